/*
 * Signs a file's bytes with SHA256withRSA and checks such signatures, taking RSA keys from PKCS8
 * and X.509 encoded files or from a PKCS12 store and an X.509 certificate. signer keeps the last
 * signature in messageSigne for enregistrerMessageSigne to write, while verifierSignature reads
 * both the data and the signature from files. The inherited chiffrer and dechiffrer do no work and
 * return an empty string.
 */
package velvotro;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;
import java.util.Vector;

import pririvo.Fichier;

public class Signer extends MethodeChiffrement {

    public static final String[] NOM_METHODE_SIGNATURE = {"DSA"};

    /**
     * Holds the private key for signing and the public key for verifying; each loader replaces the
     * whole object.
     */
    public Clef clef;

    private byte[] messageSigne;


    public Signer() {
    }


    /**
     * fichClePub may be null, which leaves the public key unset; any failure prints the error and
     * ends the process with status -1.
     */
    public Signer(String fichClePriv, String fichClePub) {
        try {

            byte[] bin = Fichier.LireFichierBinaire(fichClePriv);
            KeyFactory KF = KeyFactory.getInstance("RSA");
            PrivateKey k1 = KF.generatePrivate(new PKCS8EncodedKeySpec(bin));
            PublicKey k2 = null;
            if (fichClePub != null) {

                bin = Fichier.LireFichierBinaire(fichClePub);
                k2 = KF.generatePublic(new X509EncodedKeySpec(bin));

            }
            clef = new Clef(k1, k2, null);

        } catch (Exception e) {
            System.out.println("Erreur : " + e.toString());
            System.exit(-1);
        }
    }


    public Signer(String fichClePub) {
        try {
            byte[] bin = Fichier.LireFichierBinaire(fichClePub);
            KeyFactory KF = KeyFactory.getInstance("RSA");
            PublicKey k2 = KF.generatePublic(new X509EncodedKeySpec(bin));
            clef = new Clef(null, k2, null);

        } catch (Exception e) {
            System.out.println("Erreur : " + e.toString());
            System.exit(-1);
        }
    }

    /**
     * Writes the bytes of the last signature, so signer must run first.
     */
    public void enregistrerMessageSigne(String dest) throws Exception {
        try (FileOutputStream sigfos = new FileOutputStream(dest)) {
            sigfos.write(messageSigne);
        }
    }


    /**
     * Feeds the file to the signature in chunks of up to 512 bytes; the returned string only
     * renders the signature bytes, which stay in messageSigne.
     */
    public String signer(String fich) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(clef.getClefPrive());
        FileInputStream fis = new FileInputStream(fich);
        BufferedInputStream bufin = new BufferedInputStream(fis);
        byte[] buffer = new byte[512];
        int len;
        while (bufin.available() != 0) {
            len = bufin.read(buffer);
            signature.update(buffer, 0, len);
        }
        bufin.close();
        messageSigne = signature.sign();
        return new String(messageSigne);
    }


    /**
     * Needs a public key in clef; the whole signed file and the signature are read into memory and
     * checked against each other.
     */
    public boolean verifierSignature(String fichierSigne, String fichierSignature) throws Exception {

        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(clef.getClefPublic());
        byte data[] = Fichier.LireFichierBinaire(fichierSigne);
        signature.update(data);
        return signature.verify(Fichier.LireFichierBinaire(fichierSignature));
    }

    @Override
    public String chiffrer(String t) {
        return "";
    }

    @Override
    public String dechiffrer(String t) {
        return "";
    }

    /**
     * Opens the store with pass, which also unlocks the key, and keeps the private key of the
     * first alias that is a key entry; any failure returns false without printing a message.
     */
    public boolean lireClefPriveeDansCertificat(String certificat, String pass) {
        KeyStore ks = null;
        try {
            ks = KeyStore.getInstance("PKCS12");
            char mdp[] = pass.toCharArray();

            try (FileInputStream fis = new FileInputStream(certificat)) {
                ks.load(fis, mdp);
            }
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
            clef = new Clef(privatekey, null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Replaces clef with the certificate's public key, which drops any private key held before;
     * errors are only printed.
     */
    public void lireClefPubliqueDansCertificat(String certificat) {
        try (FileInputStream fis = new FileInputStream(certificat)) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) cf
                    .generateCertificate(fis);

            PublicKey publicKey = cert.getPublicKey();

            clef = new Clef(null, publicKey, null);
        } catch (Exception e) {
            System.out.println("Erreur : " + e);
        }
    }
}
