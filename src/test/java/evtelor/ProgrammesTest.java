/*
 * Runs two console programs: one encrypts a given file and writes its decryption to a fixed file,
 * and the other signs a file and prints whether its own signature verifies.
 */
package evtelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import outils.Console;

public class ProgrammesTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void chiffreLeFichierDonneEnArgument() throws Exception {
		File secret = dossier.newFile("secret.txt");
		Files.write(secret.toPath(), "Un fichier qui n'est pas document.txt".getBytes());
		Console.sortie(() -> Chiffre.main(new String[] {secret.getPath()}));
		// The decrypted copy lands in the working directory, not in the temporary folder, and must
		// match the input byte for byte.
		assertArrayEquals(Files.readAllBytes(secret.toPath()), Files.readAllBytes(new File("dechiffre.bin").toPath()));
	}

	@Test
	public void genSigVerifieSaSignature() throws Exception {
		String sortie = Console.sortie(() -> GenSig.main(new String[] {"README.md"}));
		assertTrue(sortie, sortie.endsWith("true" + System.lineSeparator()));
	}
}
