/*
 * Runs the PKCS#12 reading program and checks that it prints the certificate holder's common name
 * and email field.
 */
package evlalor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import outils.Console;

public class TestPKCS12Test {

	@Test
	public void afficheLeTitulaireDuCertificat() throws Exception {
		String sortie = Console.sortie(() -> TestPKCS12.main(new String[0]));
		assertTrue(sortie, sortie.contains("CommonName : Bob"));
		assertTrue(sortie, sortie.contains("EmailAdresse : bob@example.org"));
	}
}
