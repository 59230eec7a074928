package pririvo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import outils.Console;

public class ProgrammesTest {

	@Test
	public void rsaRendLeNombreEtLaChaine() throws Exception {
		String sortie = Console.sortie(() -> crypto_tp2_RSA.main(new String[0]));
		assertTrue(sortie, sortie.contains("dechiffre : 9"));
		assertTrue(sortie, sortie.contains("dechiffre : toto"));
	}
}
