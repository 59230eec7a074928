/*
 * Round-trips a text file through XOR with a random key of equal length, saving key, ciphertext
 * and result to binary files and reading the first two back before decrypting.
 */
package pririvo;

public class crypto_tp2_OneTimePad {

	public static void main(String[] args) {
		OneTimePad otp = new OneTimePad();
		// lecture de la chaine
		String s = Fichier.LireFichierTexte("document2.txt");
		System.out.println("Chaine ");
		System.out.println(s);
		System.out.println();
		byte[] messageBytes = s.getBytes();
		System.out.println("Generation de la clef");
		byte[] key = otp.generateKey(messageBytes);
		System.out.println("Sauvegarde de la clef");
		Fichier.EcrireFichierBinaire("clef.bin", key);
		System.out.println("Calcul du chiffrement");
		// XOR is symmetric and both arrays have equal length, so the argument order does not
		// change the result.
		byte[] encryptedMessageBytes = otp.encode(messageBytes,key);
		System.out.println("Sauvegarde du fichier chiffre");
		Fichier.EcrireFichierBinaire("chiffre.bin", encryptedMessageBytes);
		System.out.println("Lecture de la clef");
		key = Fichier.LireFichierBinaire("clef.bin");
		System.out.println("Lecture du fichier chiffre ");
		encryptedMessageBytes = Fichier.LireFichierBinaire("chiffre.bin");
		System.out.println("Calcul du dechiffrement");
		// XORing again with the same key restores the original bytes.
		byte[]decryptedMessageBytes=otp.encode(encryptedMessageBytes, key);
		System.out.println("Sauvegarde du fichier dechiffre");
		Fichier.EcrireFichierBinaire("dechiffre.bin", decryptedMessageBytes );
		System.out.println();
		System.out.println("Chaine dechiffree ");
		System.out.println(new String(decryptedMessageBytes));
	}
}
