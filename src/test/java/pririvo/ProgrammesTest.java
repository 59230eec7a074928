/*
 * Runs the one-time-pad and RSA exercise programs. It checks that the pad program writes a
 * decrypted file equal to its source document, and that the RSA program prints back both a number
 * and a string.
 */
package pririvo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import outils.Console;

public class ProgrammesTest {

	@Test
	public void oneTimePadRendLeDocument() throws Exception {
		Console.sortie(() -> crypto_tp2_OneTimePad.main(new String[0]));
		assertArrayEquals(Files.readAllBytes(new File("document2.txt").toPath()), Files.readAllBytes(new File("dechiffre.bin").toPath()));
	}

	@Test
	public void rsaRendLeNombreEtLaChaine() throws Exception {
		String sortie = Console.sortie(() -> crypto_tp2_RSA.main(new String[0]));
		assertTrue(sortie, sortie.contains("dechiffre : 9"));
		assertTrue(sortie, sortie.contains("dechiffre : toto"));
	}
}
