/*
 * Implements hybrid encryption: message bytes are encrypted with a Blowfish session key in ECB
 * mode with PKCS5 padding, and that session key is RSA-encrypted with a public key for storage.
 * The encrypting side is set up by the no-argument or public-key-file constructor, or by
 * lireClefPubliqueDansCertificat, and then calls chiffrer and enregistrerInformationChiffrement.
 * The decrypting side is set up by the three-file constructor or lireClefPriveeDansCertificat,
 * which recover the session key with the private key and load the cipher bytes, and then calls
 * dechiffrer and enregistrerInformationDechiffrement. The fields messageChiffre and messageClair
 * carry data between these calls.
 */
package velvotro;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import pririvo.Fichier;

public class RSA_BlowFish extends MethodeChiffrement {

    public static final int CHIFFRER = 0;
    public static final int DECHIFFRER = 1;


    /**
     * RSA key holder: it holds the public key when encrypting and the private key when decrypting.
     */
    public Clef clef;

    /**
     * Blowfish secret key wrapper used by chiffrer and dechiffrer.
     */
    public Clef session;
    private byte[] messageChiffre;
    private byte[] messageClair;

    public RSA_BlowFish() {
        session = new Clef(Clef.CLEF_UNIQUE, "");
    }

    /**
     * Expects the public key in X.509 encoded form; any failure prints the error and ends the
     * process with status -1.
     */
    public RSA_BlowFish(String fichClePub) {
        try {
            byte[] bin = Fichier.LireFichierBinaire(fichClePub);

            KeyFactory KF = KeyFactory.getInstance("RSA");
            PublicKey k = KF.generatePublic(new X509EncodedKeySpec(bin));
            clef = new Clef(null, k, null);

            session = new Clef(Clef.CLEF_UNIQUE, "");

        } catch (Exception e) {
            System.out.println("Erreur : " + e.toString());
            System.exit(-1);
        }
    }

    /**
     * Reads the cipher bytes, decodes a PKCS8 private key, and RSA-decrypts the session-key file
     * to rebuild the Blowfish key from its raw bytes; unlike the other constructors, failures are
     * thrown to the caller.
     */
    public RSA_BlowFish(String fichClePriv, String fichCleSession,
                        String messageChiff) throws Exception {

        messageChiffre = Fichier.LireFichierBinaire(messageChiff);

        byte[] rslt = Fichier.LireFichierBinaire(fichClePriv);
        KeyFactory KF = KeyFactory.getInstance("RSA");
        PrivateKey priv_key = KF.generatePrivate(new PKCS8EncodedKeySpec(rslt));
        clef = new Clef(priv_key, null, null);
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, priv_key);
        cipher.update(Fichier.LireFichierBinaire(fichCleSession));
        byte[] decrypted = cipher.doFinal();

        Key k = new SecretKeySpec(decrypted, "BlowFish");
        session = new Clef(null, null, k);

    }

    public Clef getClef() {
        return clef;
    }

    public Clef getSession() {
        return session;
    }

    /**
     * Needs a prior chiffrer call to fill messageChiffre and a public key in clef; the session
     * key's encoded bytes are RSA-encrypted so the three-file constructor or
     * lireClefPriveeDansCertificat can recover them with the private key.
     */
    public void enregistrerInformationChiffrement(String fichMessageChiffre, String fichKSecrete) {
        try {
            FileOutputStream fos = new FileOutputStream(fichMessageChiffre);
            fos.write(messageChiffre);
            fos.close();

            byte[] key = session.getClefSecrete().getEncoded();
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, clef.getClefPublic());
            cipher.update(key);
            byte[] encrypted = cipher.doFinal();

            fos = new FileOutputStream(fichKSecrete);
            fos.write(encrypted);
            fos.close();
        } catch (Exception e) {
            System.out.println("Erreur : " + e.toString());
            System.exit(-1);
        }
    }

    private String chiffrer(byte[] message) {
        try {

            messageClair = message;

            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, session.getClefSecrete());

            byte[] input = messageClair;

            // getOutputSize allows for padding: PKCS5 fills to a multiple of the 8-byte Blowfish
            // block, so 10 input bytes give 16 and 16 give 24.
            byte[] encrypted = new byte[cipher.getOutputSize(input.length)];

            int ctLength = cipher.update(input, 0, input.length, encrypted, 0);

            ctLength = ctLength + cipher.doFinal(encrypted, ctLength);

            cipher.doFinal(encrypted);

            messageChiffre = encrypted;

            // The raw cipher bytes are kept in messageChiffre; the returned string is only a
            // platform-charset rendering of them, and null is returned on any error.
            return new String(encrypted);

        } catch (Exception e) {
            System.out.println("Erreur : " + e.toString());
            return null;
        }
    }

    @Override
    public String chiffrer(String message) {
        return this.chiffrer(message.getBytes());
    }

    /**
     * Encrypts the raw bytes of a file instead of a string's bytes.
     */
    public String chiffrerFichierAvecClefSecrete(String fichier) throws Exception {
        return chiffrer(Fichier.LireFichierBinaire(fichier));
    }

    public void enregistrerInformationDechiffrement(String fich) throws Exception {
        try (FileOutputStream fos = new FileOutputStream(fich)) {
            fos.write(this.messageClair);
        }
    }

    @Override
    public String dechiffrer(String message) {
        try {

            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, session.getClefSecrete());

            byte[] input = messageChiffre;

            // getOutputSize may exceed the real plaintext because padding is removed, so ctLength
            // counts the bytes actually written and the copy below trims to that count; e.g. 16
            // cipher bytes for a 10-byte text leave 10.
            byte[] decryptedMessage = new byte[cipher.getOutputSize(input.length)];

            int ctLength = cipher.update(input, 0, input.length,
                    decryptedMessage, 0);

            ctLength = ctLength
                    + cipher.doFinal(decryptedMessage, ctLength);

            byte[] plainText = new byte[ctLength];

            System.arraycopy(decryptedMessage, 0, plainText, 0, ctLength);

            messageClair = plainText;

            return new String(plainText);

        } catch (Exception e) {
            System.out.println("Erreur : " + e.toString());
            return null;
        }
    }

    /**
     * Replaces the loaded cipher bytes with the file's content before decrypting with the current
     * session key.
     */
    public String dechiffrerAvecFichier(String fichier) {

        messageChiffre = Fichier.LireFichierBinaire(fichier);
        return dechiffrer("");

    }

    public String dechiffrer() throws Exception {
        return dechiffrer("");
    }

    /**
     * Opens a PKCS12 store with pass, which also unlocks the key, and takes the first alias
     * holding a key entry. It then recovers the session key and loads the cipher bytes as the
     * three-file constructor does. Any failure returns false without printing a message.
     */
    public boolean lireClefPriveeDansCertificat(String certificat, String pass,
                                                String clefSession, String messChiffre) {

        KeyStore ks = null;
        try {
            ks = KeyStore.getInstance("PKCS12");
            char mdp[] = pass.toCharArray();
            try (FileInputStream fis = new FileInputStream(certificat)) {
                ks.load(fis, mdp);
            }

            if (ks == null)
                return false;

            Enumeration en = ks.aliases();

            String ALIAS = "";
            Vector<Object> vectaliases = new Vector<Object>();

            while (en.hasMoreElements()) {
                vectaliases.add(en.nextElement());
            }

            String aliases[] = vectaliases.toArray(new String[0]);

            // first alias holding a private key
            for (int i = 0; i < aliases.length; i++) {
                if (ks.isKeyEntry(aliases[i])) {
                    ALIAS = aliases[i];
                    break;
                }
            }

            PrivateKey privatekey = (PrivateKey) ks
                    .getKey(ALIAS, mdp);



            this.clef = new Clef(privatekey, null, null);
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, this.clef.getClefPrive());
            cipher.update(Fichier.LireFichierBinaire(clefSession));
            byte[] decrypted = cipher.doFinal();

            Key k = new SecretKeySpec(decrypted, "BlowFish");
            this.session = new Clef(null, null, k);
            this.messageChiffre = Fichier.LireFichierBinaire(messChiffre);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Takes the public key from an X.509 certificate file and replaces clef with it; errors are
     * printed and give false.
     */
    public boolean lireClefPubliqueDansCertificat(String certificat) {
        try (FileInputStream fis = new FileInputStream(certificat)) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) cf
                    .generateCertificate(fis);

            PublicKey publicKey = cert.getPublicKey();

            this.clef = new Clef(null, publicKey, null);
            return true;
        } catch (Exception e) {
            System.out.println("Erreur : " + e);
            return false;
        }
    }
}
