/*
 * Each test works on a fresh window from the Pilote rule and a temporary folder. It answers
 * dialogs in order and reads results from the output area or from the dialog messages. Some tests
 * also check the files the window writes, either with the JDK's own signature API or by their
 * sizes.
 */
package jalteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static outils.Pilote.OK;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

import javax.print.PrintServiceLookup;
import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import outils.Pilote;
import pririvo.OneTimePad;

/** Decryptage, signature, clefs, fichiers, impression, zoom et dialogues d'aide. */
public class FenetreTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Rule
	public Pilote p = new Pilote();

	@Test
	public void analyseFrequentielleSuitLeRangDesLettres() throws Exception {
		p.choisir("Decrypter", "A. Fréquentielle");
		p.taper("saisie", "XQXZQX");
		p.appliquer();
		// Letters are ranked by count: X three times, Q twice, Z once, giving E, S and A in that
		// order.
		assertEquals("ESEASE", p.genere());
	}

	@Test
	public void clairConnuRetrouveLaClefEcb() throws Exception {
		String html = "<html><head></head><body>Message en clair</body></html>";
		File chiffre = dossier.newFile("ecb");
		// The ciphertext is built with the library's ECB XOR routine and the 8-byte key clef1234,
		// so the test controls the key.
		Files.write(chiffre.toPath(), new OneTimePad().encode_ECB_XOR("clef1234".getBytes(), html.getBytes()));
		p.choisir("Decrypter", "Clair Connu");
		p.fichier("clair_chiff", chiffre);
		p.taper("clairConnu", "<html>");
		// Six known bytes do not cover the eight-byte key, so no key is found; the 19 bytes below
		// are enough.
		assertEquals(List.of("La clef n'a pas pu etre trouvé...\nAugmenter la taille du message connu."), p.appliquer(OK));
		p.taper("clairConnu", "<html><head></head>");
		p.appliquer();
		assertEquals(html, p.genere());
	}

	/** Signe message par la clef privee, enregistre la signature, puis la verifie. */
	private void signerPuisVerifier(boolean certificat, String clefPrivee, String clefPublique, Object... motDePasse) throws Exception {
		File message = dossier.newFile("message.txt");
		Files.write(message.toPath(), "Message a signer".getBytes());
		p.choisir("Signer", "DSA");
		assertEquals(List.of("Attention: Verifier les parametres de signature !"), p.appliquer(OK));
		if (certificat) {
			Pilote.cliquer(p.champ("certif_sig_c"));
			Pilote.cliquer(p.champ("certif_sig_v"));
		}
		p.fichier("ksecsig", new File(clefPrivee));
		p.fichier("fichSig", message);
		if (certificat)
			assertEquals(List.of("Mot de passe : ", "Erreur: Le mot de passe est incorrect !"), p.appliquer("faux", OK));
		// The remaining answers are passed on as dialog responses: the correct password when a
		// certificate is used, otherwise none.
		p.appliquer(motDePasse);
		File absent = new File(dossier.getRoot(), "absent/signature");
		// Saving into a missing directory must report the failure with the full path.
		assertEquals(List.of("Erreur : Echec enregistrement " + absent + " !"), p.menu("Enregistrer", absent, OK));
		File signature = new File(dossier.getRoot(), "signature");
		p.menu("Enregistrer", signature);
		p.choisir("Verifier signature", "DSA");
		p.fichier("sigvclef", new File(clefPublique));
		p.fichier("sigvmess", message);
		p.fichier("sigvsig", signature);
		assertEquals(List.of("Ce message est valide !"), p.appliquer(OK));
		Files.write(message.toPath(), "Message altere".getBytes());
		// Verification rereads the message file on each apply, so changing the file's contents
		// makes the same signature fail.
		assertEquals(List.of("Attention: Ce message n'est pas valide !"), p.appliquer(OK));
	}

	@Test
	public void signatureParFichiersDeClefs() throws Exception {
		signerPuisVerifier(false, "exos/tp3/clefs/clefAlice/aliceKpriv.txt", "exos/tp3/clefs/clefAlice/aliceKpub.txt");
		// la signature enregistree est un SHA-256 avec RSA
		Signature sha256 = Signature.getInstance("SHA256withRSA");
		byte[] clef = Files.readAllBytes(new File("exos/tp3/clefs/clefAlice/aliceKpub.txt").toPath());
		// The public key file must parse as an X.509-encoded RSA public key.
		sha256.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(clef)));
		sha256.update("Message a signer".getBytes());
		assertTrue(sha256.verify(Files.readAllBytes(new File(dossier.getRoot(), "signature").toPath())));
	}

	@Test
	public void signatureParCertificats() throws Exception {
		// Both certificate boxes are ticked, and the PKCS#12 file needs its password, answered
		// here with pass.
		signerPuisVerifier(true, "exos/certificats/Alice/alice.p12", "exos/certificats/Alice/alice.pem", "pass");
	}

	@Test
	public void clefBlowFish() throws Exception {
		File clef = new File(dossier.getRoot(), "bf");
		p.menu("Clef BlowFish", clef);
		// The generated BlowFish key is written as 8 raw bytes.
		assertEquals(8, new File(clef + "_Ksec").length());
	}

	@Test
	public void ouvrirEnregistrerNouveau() throws Exception {
		File source = dossier.newFile("source.txt");
		Files.write(source.toPath(), "ligne 1\nligne 2".getBytes());
		// Saving before any transformation only shows a warning.
		assertEquals(List.of("Attention : Aucune transformation n'a été effectuée !"), p.menu("Enregistrer", OK));
		p.outil("Ouvrir", source);
		// Opening adds a newline after each line read, including the last one.
		assertEquals("ligne 1\nligne 2\n", p.<JTextArea>champ("saisie").getText());
		p.choisir("Chiffrer", "Cesar");
		p.appliquer();
		File resultat = new File(dossier.getRoot(), "resultat.txt");
		p.menu("Enregistrer sous...", resultat);
		String fin = System.lineSeparator();
		// Cesar with its default shift of 3 turns l into o, i into l, g into j, n into q and e
		// into h. Digits and spaces stay as they are, and lines are written with the platform
		// separator.
		assertEquals("oljqh 1" + fin + "oljqh 2" + fin, Files.readString(resultat.toPath()));
		p.outil("Nouveau");
		// Nouveau clears both the input area and the output area.
		assertEquals("", p.<JTextArea>champ("saisie").getText());
		assertEquals("", p.genere());
	}

	@Test
	public void imprimerSansImprimanteAfficheLErreur() throws Exception {
		// The test is skipped when a printer is installed, since the job could then succeed.
		assumeTrue(PrintServiceLookup.lookupPrintServices(null, null).length == 0);
		List<String> messages = p.menu("Imprimer", OK, OK);
		// The first dialog is answered with OK, and the second message must be the print failure.
		assertTrue(messages.toString(), messages.get(1).startsWith("Erreur : La tache d'impression n'a pas pu etre envoyée."));
	}

	@Test
	public void zoomResteEntre1Et40() throws Exception {
		JTextArea saisie = p.champ("saisie");
		int taille = saisie.getFont().getSize();
		p.outil("Zoom avant");
		assertEquals(taille + 1, saisie.getFont().getSize());
		for (int i = 0; i < 40; i++)
			p.menu("Zoom avant");
		// Zooming in stops at size 40, however many times it is applied.
		assertEquals(40, saisie.getFont().getSize());
		for (int i = 0; i < 40; i++)
			p.outil("Zoom arriere");
		// Forty steps down from 40 stop at 1, and the output area follows the input area's size.
		assertEquals(1, saisie.getFont().getSize());
		assertEquals(1, p.<JTextArea>champ("affichage").getFont().getSize());
	}

	@Test
	public void dialoguesDAideEtDeReglages() throws Exception {
		// The welcome dialog's message is an icon, whose string form is its image path.
		assertEquals("[image/intro/intro.png]", p.menu("Bienvenue", OK).toString());
		assertTrue(p.menu("Aide", OK).get(0).startsWith("MasterChiff V1.0"));
		assertTrue(p.menu("Visiter mon site", OK).get(0).startsWith("Exemple Logiciels"));
		assertTrue(p.menu("A propos de.", OK).get(0).contains("Version : 1.0"));
		// The menu entry and the toolbar button for settings, and likewise for properties, must
		// open the same dialog.
		assertEquals(List.of("Reglages"), p.menu("Réglages Avancés", OK));
		assertEquals(List.of("Reglages"), p.outil("Parametre", OK));
		assertEquals(List.of("Propiétés"), p.menu("Propriété", OK));
		assertEquals(List.of("Propiétés"), p.outil("Propriete", OK));
	}
}
