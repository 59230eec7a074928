/*
 * Runs each console exercise program with its output captured, then compares the files it writes,
 * or the text it prints, against expected texts stored under the exercises folder.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import outils.Console;
import pririvo.Fichier;

public class ProgTPTest {

	@Test
	public void tp1DechiffreLaSubstitution() throws Exception {
		// The output is discarded; the program is judged only by the decrypted file it writes.
		Console.sortie(() -> ProgTP1.main(new String[0]));
		String texte = Fichier.LireFichierTexte("exos/tp1/exo3/dechiffrer.txt");
		assertTrue(texte, texte.startsWith("IL Y AVAIT DANS CE VASTE DOMAINE UN ARTISTE QUI CHIFFRAIT SES LONGS"));
		assertTrue(texte, texte.endsWith("REDEVINT LISIBLE POUR TOUS LES ARTISTES DU DOMAINE."));
	}

	@Test
	public void tp2RetrouveLesTroisTextesEtLaClefEcb() throws Exception {
		// The captured output is kept because the ECB check below counts how often the plaintext
		// is printed.
		String sortie = Console.sortie(() -> ProgTP2.main(new String[0]));
		String otp = Fichier.LireFichierTexte("exos/tp2/exo1/texte.txt");
		String ecb = Fichier.LireFichierTexte("exos/tp2/exo2/texte.txt");
		String rsa = Fichier.LireFichierTexte("exos/tp2/exo3/texte.txt");
		// Each decrypted file must equal its reference text exactly, so even a trailing newline
		// difference fails.
		assertEquals(otp, Fichier.LireFichierTexte("exos/tp2/exo1/dechiffrer.txt"));
		assertEquals(ecb, Fichier.LireFichierTexte("exos/tp2/exo2/decrypt.txt"));
		assertEquals(rsa, Fichier.LireFichierTexte("exos/tp2/exo3/resultat.txt"));
		// dechiffre une fois avec la clef, une fois avec la clef retrouvee par le clair connu
		assertEquals(sortie, 2, sortie.split(ecb, -1).length - 1);
	}

	@Test
	public void tp3VerifieLaSignatureDAlice() throws Exception {
		String sortie = Console.sortie(() -> ProgTP3.main(new String[0]));
		// The decrypted message must appear right after its label, and the signature check must
		// report success.
		assertTrue(sortie, sortie.contains("Dechiffrer : " + Fichier.LireFichierTexte("exos/tp3/exo1/message.txt")));
		assertTrue(sortie, sortie.contains("Le message est bien celui d'Alice"));
	}

	@Test
	public void tp4DechiffreAvecLeCertificat() throws Exception {
		String sortie = Console.sortie(() -> ProgTP4.main(new String[0]));
		assertTrue(sortie, sortie.contains(Fichier.LireFichierTexte("exos/tp4/exo3/test.txt")));
	}
}
