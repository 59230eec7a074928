/*
 * Encrypts a string as a single big integer with an RSATP2 instance and decrypts a stored cipher
 * value. Keys, modulus and results are read and written as binary files through Fichier. Each
 * constructor prepares one role, and chiffrer or dechiffrer leave their result in fields that the
 * matching enregistrer method writes out later.
 */
package velvotro;

import java.math.BigInteger;

import pririvo.Fichier;
import pririvo.RSATP2;

public class MyRSA extends MethodeChiffrement {

    public static final int TAILLE_CLEF_DEFAUT = 1024;

    private RSATP2 rsa;

    private BigInteger clepriv;

    private BigInteger clepub;

    private BigInteger messageClair;

    private BigInteger messageChiffre;

    public MyRSA() {
        rsa = new RSATP2(TAILLE_CLEF_DEFAUT);
        clepriv = rsa.getPrivateKey();
        clepub = rsa.getPublicKey();
    }

    /**
     * Only clepub is set here, so enregistrerClef returns false on an instance built this way.
     */
    public MyRSA(String fich, String mod) {
        rsa = new RSATP2(new BigInteger(Fichier.LireFichierBinaire(fich)),
                new BigInteger(Fichier.LireFichierBinaire(mod)),
                1);
        clepub = rsa.getPublicKey();
    }


    /**
     * Sets up decryption: the cipher value is read now because dechiffrer works on messageChiffre,
     * not on its argument; clepub stays null.
     */
    public MyRSA(String fichClef, String fichMessChiff, String mod) {
        rsa = new RSATP2(new BigInteger(Fichier.LireFichierBinaire(fichClef)),
                new BigInteger(Fichier.LireFichierBinaire(mod)),
                0);
        clepriv = rsa.getPrivateKey();
        messageChiffre = new BigInteger(Fichier.LireFichierBinaire(fichMessChiff));
    }

    public String getClefPublic() {
        return rsa.getPublicKey().toString();
    }

    public String getClefPrivee() {
        return rsa.getPrivateKey().toString();
    }

    /**
     * Writes the three files only when both keys are set; otherwise nothing is written and false
     * is returned.
     */
    public boolean enregistrerClef(String clepriv_dest, String clepub_dest, String FichModulus) {
        if (clepriv != null && clepub != null) {
            Fichier.EcrireFichierBinaire(clepriv_dest, clepriv.toByteArray());
            Fichier.EcrireFichierBinaire(clepub_dest, clepub.toByteArray());
            Fichier.EcrireFichierBinaire(FichModulus, rsa.getModulus().toByteArray());
            return true;
        }
        return false;
    }

    @Override
    public String chiffrer(String message) {
        if (!message.equals("")) {
            // Signum 1 makes the bytes a non-negative magnitude, and RSA needs that value below
            // the modulus; e.g. a 200-byte text is far above any 1024-bit modulus and is rejected
            // by the check below.
            messageClair = new BigInteger(1, message.getBytes());
            if (messageClair.compareTo(rsa.getModulus()) >= 0)
                throw new IllegalArgumentException("Le message est trop long pour la clef RSA !");
            messageChiffre = rsa.encrypt(messageClair, clepub, rsa.getModulus());
            return messageChiffre.toString();
        } else
            return "";

    }

    public boolean enregistrerInformationChiffrement(String nomFich) {
        if (messageChiffre != null) {
            Fichier.EcrireFichierBinaire(nomFich, messageChiffre.toByteArray());
            return true;
        }
        return false;
    }

    @Override
    public String dechiffrer(String mess) {
        // The argument is ignored and the stored messageChiffre is decrypted; the resulting text
        // is also kept as a big integer so enregistrerInformationDechiffrement can write its
        // bytes.
        String tmp = rsa.decrypt(messageChiffre, clepriv, rsa.getModulus());

        messageClair = new BigInteger(tmp.getBytes());

        return tmp;
    }

    public String dechiffrer() {
        return dechiffrer("");
    }

    public boolean enregistrerInformationDechiffrement(String messDechiff_dest) {
        if (messageClair != null) {
            Fichier.EcrireFichierBinaire(messDechiff_dest, messageClair.toByteArray());
            return true;
        }
        return false;
    }
}
