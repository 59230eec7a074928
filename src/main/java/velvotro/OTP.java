/*
 * Applies one-time-pad encryption to a string's bytes through OneTimePad. The key, cipher bytes
 * and clear bytes are kept in fields so they can be written to binary files or, with the file
 * constructor, read back for decryption.
 */
package velvotro;

import pririvo.Fichier;
import pririvo.OneTimePad;

public class OTP extends MethodeChiffrement {

    private OneTimePad otp = new OneTimePad();

    private byte[] messageClairBinaire;

    private byte[] clef = null;

    private byte[] messageChiffreBinaire = null;

    public OTP() {
        messageClairBinaire = null;
    }

    /**
     * Chains to the public constructor first so messageClairBinaire starts null before the key and
     * cipher bytes are stored.
     */
    private OTP(byte[] clef, byte[] messChiff) {
        this();
        this.clef = clef;
        messageChiffreBinaire = messChiff;

    }

    public OTP(String fichClef, String fichMessChiff) {
        this(Fichier.LireFichierBinaire(fichClef), Fichier.LireFichierBinaire(fichMessChiff));
    }

    public byte[] getClef() {
        return clef;
    }

    @Override
    public String chiffrer(String message) {
        messageClairBinaire = message.getBytes();
        // A new key is generated from the message on every call, replacing any earlier key.
        clef = otp.generateKey(messageClairBinaire);
        messageChiffreBinaire = otp.encode(messageClairBinaire, clef);
        return new String(messageChiffreBinaire);
    }

    public boolean enregistrerInformationChiffrement(String cle_dest, String messChiff_dest) {
        if (messageChiffreBinaire != null) {

            Fichier.EcrireFichierBinaire(cle_dest, this.clef);
            Fichier.EcrireFichierBinaire(messChiff_dest, this.messageChiffreBinaire);
            return true;
        }
        return false;
    }

    @Override
    public String dechiffrer(String mess) {
        // Ignores the argument and applies encode again, with the stored key, to the stored cipher
        // bytes.
        messageClairBinaire = otp.encode(messageChiffreBinaire, clef);
        return new String(messageClairBinaire);
    }

    public String dechiffrer() {
        return dechiffrer("");
    }

    public boolean enregistrerInformationDechiffrement(String messDechiff_dest) {
        if (messageClairBinaire != null) {
            Fichier.EcrireFichierBinaire(messDechiff_dest, messageClairBinaire);
            return true;
        }
        return false;
    }
}
