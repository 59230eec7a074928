/*
 * Each test gets a fresh window from the Pilote rule and its own temporary folder. Ciphers that
 * work on files save the result with its key beside it under a _Ksec suffix, then read both back
 * to decrypt. Bad parameters must raise the exact dialog texts held in the constants.
 */
package jalteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static outils.Pilote.OK;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import outils.Pilote;

/** Chaque methode de chiffrement, dans les deux sens, par la fenetre. */
public class ChiffrementTest {

	/**
	 * This text is 41 bytes, so it spans several 8-byte blocks; four copies make 164 bytes, which
	 * is too long for the RSA key built in these tests.
	 */
	static final String TEXTE = "Un texte assez long pour plusieurs blocs.";
	static final List<String> PARAMETRES_DECHIFFREMENT = List.of("Attention: Verifier les parametres de dechiffrement !");
	static final List<String> PARAMETRES_CHIFFREMENT = List.of("Attention: Verifier les parametres de chiffrement !");
	static final List<String> PAS_UN_NOMBRE = List.of("Erreur: Vous devez spécifier un nombre !");

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Rule
	public Pilote p = new Pilote();

	/**
	 * Encrypts with the chosen method and checks the exact ciphertext. It then feeds that
	 * ciphertext to the same method in the decrypt direction and expects the plaintext back. The
	 * method's other fields must already be set.
	 */
	private void allerRetour(String methode, String clair, String chiffre) throws Exception {
		p.choisir("Chiffrer", methode);
		p.taper("saisie", clair);
		p.appliquer();
		assertEquals(chiffre, p.genere());
		p.choisir("Déchiffrer", methode);
		p.taper("saisie", chiffre);
		p.appliquer();
		assertEquals(clair, p.genere());
	}

	@Test
	public void substitutionEcarteUneLigneInvalide() throws Exception {
		// Rows 1 and 2 of the substitution table are used; row 2 maps two letters to one, which
		// the window must reject.
		JTextField[] clair = p.champ("clair"), chiffre = p.champ("chiffre");
		SwingUtilities.invokeAndWait(() -> {
			clair[1].setText("a");
			chiffre[1].setText("x");
			clair[2].setText("bc");
			chiffre[2].setText("y");
		});
		p.taper("saisie", "abc");
		// Applying shows the warning and keeps only the mapping from a to x, so abc becomes xbc;
		// it also empties the source field of the invalid row.
		assertEquals(List.of("Attention: Verifier certain paramtre de substitution !"), p.appliquer(OK));
		assertEquals("xbc", p.genere());
		assertEquals("", clair[2].getText());
		allerRetour("Substitution", "abc", "xbc");
	}

	@Test
	public void decalageEtRetourAZeroSurUnTexteNonNumerique() throws Exception {
		p.taper("decalage", "2");
		// A shift of 2 turns A into C and b into d, and z wraps round to b.
		allerRetour("Decalage", "Abz", "Cdb");
		p.taper("decalage", "deux");
		assertEquals(PAS_UN_NOMBRE, p.appliquer(OK));
		// A non-numeric shift is reset to 0, and the input Cdb is then shown unchanged.
		assertEquals("0", p.<JTextField>champ("decalage").getText());
		assertEquals("Cdb", p.genere());
	}

	@Test
	public void cesar() throws Exception {
		// A fixed shift of 3 with wrap-around: X becomes A, y becomes b, z becomes c and a becomes
		// d, while the space is kept.
		allerRetour("Cesar", "Xyz abc", "Abc def");
	}

	@Test
	public void vernam() throws Exception {
		p.taper("cle", "clef");
		p.choisir("Chiffrer", "Vernam");
		p.taper("saisie", TEXTE);
		p.appliquer();
		// The ciphertext depends on the key, so it is read back and only required to differ from
		// the input before the round trip.
		String chiffre = p.genere();
		assertNotEquals(TEXTE, chiffre);
		allerRetour("Vernam", TEXTE, chiffre);
	}

	/** Chiffre le texte, puis l'enregistre : le fichier rendu, et sa clef en _Ksec. */
	private File chiffrerEtEnregistrer(String methode, String texte) throws Exception {
		p.choisir("Chiffrer", methode);
		p.taper("saisie", texte);
		p.appliquer();
		File chiffre = new File(dossier.getRoot(), "chiffre");
		p.menu("Enregistrer", chiffre);
		return chiffre;
	}

	@Test
	public void oneTimePadParFichiers() throws Exception {
		File chiffre = chiffrerEtEnregistrer("One Time Pad", TEXTE);
		p.choisir("Déchiffrer", "One Time Pad");
		// Decrypting before any file is chosen must warn about the parameters.
		assertEquals(PARAMETRES_DECHIFFREMENT, p.appliquer(OK));
		p.fichier("fich_otp", chiffre);
		p.fichier("cle_otp", new File(chiffre + "_Ksec"));
		p.appliquer();
		assertEquals(TEXTE, p.genere());
	}

	@Test
	public void ecbParFichiersEtTailleParDefaut() throws Exception {
		p.taper("ecbNbO", "huit");
		p.choisir("Chiffrer", "ECB");
		p.taper("saisie", TEXTE);
		// A non-numeric block size is refused and reset to 8, which the next encryption then uses;
		// hence the 8-byte key file.
		assertEquals(PAS_UN_NOMBRE, p.appliquer(OK));
		assertEquals("8", p.<JTextField>champ("ecbNbO").getText());
		File chiffre = chiffrerEtEnregistrer("ECB", TEXTE);
		assertEquals(8, new File(chiffre + "_Ksec").length());
		p.choisir("Déchiffrer", "ECB");
		p.fichier("fich_ecb", chiffre);
		p.fichier("cle_ecb", new File(chiffre + "_Ksec"));
		p.appliquer();
		assertEquals(TEXTE, p.genere());
	}

	@Test
	public void rsaAvecLesClefsDuTp2() throws Exception {
		File clefs = new File(dossier.getRoot(), "rsa");
		p.menu("Clefs RSA (TP2)", clefs);
		p.choisir("Chiffrer", "RSA");
		// Without key and modulus files, the window warns instead of encrypting.
		assertEquals(PARAMETRES_DECHIFFREMENT, p.appliquer(OK));
		p.fichier("cle_rsa_c", new File(clefs + "_Kpub"));
		p.fichier("mod_rsa_c", new File(clefs + "_Modu"));
		// un premier octet au-dessus de 127 ne doit pas rendre le nombre negatif
		String accentue = "Été : " + TEXTE;
		File chiffre = chiffrerEtEnregistrer("RSA", accentue);
		p.choisir("Déchiffrer", "RSA");
		p.fichier("fich_rsa", chiffre);
		p.fichier("cle_rsa", new File(clefs + "_Kpriv"));
		p.fichier("mod_rsa", new File(clefs + "_Modu"));
		p.appliquer();
		assertEquals(accentue, p.genere());
		p.choisir("Chiffrer", "RSA");
		p.taper("saisie", TEXTE.repeat(4));
		// The 164 bytes exceed what the generated key can take, so encryption is refused with an
		// error.
		assertEquals(List.of("Erreur: Le message est trop long pour la clef RSA !"), p.appliquer(OK));
	}

	/** Chiffre un fichier par RSA / BlowFish, l'enregistre, et le donne avec sa clef au dechiffrement. */
	private void chiffrerFichier(File clefPublique, boolean certificat) throws Exception {
		File clair = dossier.newFile("clair.txt");
		Files.write(clair.toPath(), TEXTE.getBytes());
		p.choisir("Chiffrer", "RSA / BlowFish");
		// The first apply, before any file is chosen, only warns.
		assertEquals(PARAMETRES_CHIFFREMENT, p.appliquer(OK));
		// With a certificate, the public key comes from a PEM file, so the checkbox is ticked
		// before that file is chosen.
		if (certificat)
			Pilote.cliquer(p.champ("certif_bf_c"));
		p.fichier("clebf_c", clefPublique);
		p.fichier("fichbf_c", clair);
		p.appliquer();
		File chiffre = new File(dossier.getRoot(), "chiffre");
		// The result is saved through the toolbar button rather than the menu, and the session key
		// must be written beside it.
		p.outil("Enregistrer", chiffre);
		assertTrue(new File(chiffre + "_Ksec").exists());
		p.choisir("Déchiffrer", "RSA / BlowFish");
		p.fichier("kbf_d", new File(chiffre + "_Ksec"));
		// Leaves the private key unchosen; each caller picks it in the form it tests and then
		// applies.
		p.fichier("messbf_d", chiffre);
	}

	@Test
	public void rsaBlowFishAvecLesClefsDuTp3() throws Exception {
		File clefs = new File(dossier.getRoot(), "bf");
		p.menu("Clefs RSA (TP3)", clefs);
		chiffrerFichier(new File(clefs + "_Kpub"), false);
		p.fichier("clebf_d", new File(clefs + "_Kpriv"));
		p.appliquer();
		assertEquals(TEXTE, p.genere());
	}

	@Test
	public void rsaBlowFishAvecLeCertificatEtSonMotDePasse() throws Exception {
		// The encrypting side reads the public key from a PEM certificate, and the decrypting side
		// reads the private key from a password-protected PKCS#12 file.
		chiffrerFichier(new File("exos/certificats/Alice/alice.pem"), true);
		Pilote.cliquer(p.champ("certif_bf_d"));
		p.fichier("clebf_d", new File("exos/certificats/Alice/alice.p12"));
		// A wrong password is asked for once, rejected with an error, and leaves the output empty;
		// the next apply answers with the correct password.
		assertEquals(List.of("Mot de passe : ", "Erreur: Le mot de passe est incorrect !"), p.appliquer("faux", OK));
		assertEquals("", p.genere());
		p.appliquer("pass");
		assertEquals(TEXTE, p.genere());
	}
}
