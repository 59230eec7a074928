/*
 * Round-trips one file through hybrid encryption. A random 128-bit Blowfish key encrypts the file
 * in CBC mode into chiffre.bin, and a fresh 2048-bit RSA pair wraps that key with OAEP into
 * secretKey. The private key then unwraps it, and the recovered key decrypts chiffre.bin into
 * dechiffre.bin. One SecureRandom feeds key generation and both encrypting inits. The IV from the
 * first cipher is held in memory and must reach the decrypting cipher, so the steps only work in
 * this order within one run.
 */
package evtelor;

import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Chiffre {

  public static void main ( String [] args ) {
    if (args.length!=1) {
      System.out.println ("Usage : Chiffrement nomDuFichierASigner");
      return;
    } 
    try {   
    
      // Initaliser (ou réinitialiser) la chaîne aléatoire
      SecureRandom random = SecureRandom.getInstance("SHA1PRNG");

      System.out.println("Generation de la paire publique privee");

      // Générer une paire de clefs aléatoires RSA de 2048 bits
      KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
      int keyLength = 2048;
      keyPairGen.initialize(keyLength, random);
      KeyPair pair = keyPairGen.generateKeyPair();
      PrivateKey priv = pair.getPrivate();
      PublicKey pub = pair.getPublic();

      System.out.println("Generation de la clef secrete");
      // Générer une clef secrète Blowfish aléatoire
      KeyGenerator keyGen = KeyGenerator.getInstance("BlowFish");
      int secretKeyLength = 128;  // longueur de la cle
      keyGen.init(secretKeyLength, random);
      Key secretKey = keyGen.generateKey();
      
      byte[]input ;
      byte[] encrypted;
      byte[]decrypted;
      Cipher cipher;

      System.out.println("Chiffrement avec la clef secrete");
	  cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
	  cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
	  // init above chose this IV; the decrypting cipher must get these same bytes through its
	  // IvParameterSpec, or the first block comes out wrong.
	  byte[] iv = cipher.getIV();
	  input = Fichier.LireFichierBinaire(args[0]);
      // PKCS5 padding with 8-byte Blowfish blocks rounds the length up to the next block, e.g. 20
      // input bytes give 24, and 16 also give 24 because a full padding block is added.
      encrypted = new byte[cipher.getOutputSize(input.length)];
	  // Calcul partiel  
	  int ctLength = cipher.update(input, 0, input.length, encrypted, 0);
	  // Fin du calcul
	  ctLength += cipher.doFinal(encrypted, ctLength);
      System.out.println("Sauvegarde du fichier chiffre ");
      FileOutputStream fos = new FileOutputStream("chiffre.bin");
      fos.write(encrypted);
      fos.close();
      
      // rappel : on ne peut chiffrer que de petits fichiers.. à cause du rapport "longueur en bit clef asymétrique / longueur bit clef secrete"
      System.out.println("Chiffrement de la clef secrete");
      // RAW format yields the 16 key bytes, well under the 190-byte limit of OAEP with SHA-256 on
      // a 2048-bit key (256 - 2*32 - 2).
      byte[] key = secretKey.getEncoded();
      System.out.println("Spec :" +secretKey.getFormat());


	  cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
	  cipher.init(Cipher.ENCRYPT_MODE, pub, random);
	  cipher.update(key);
	  encrypted = cipher.doFinal();

 	  System.out.println("sauvegarde de la clef secrete");
      FileOutputStream keyfos = new FileOutputStream("secretKey");
      keyfos.write(encrypted);
      keyfos.close();	
   
	  cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
	  cipher.init(Cipher.DECRYPT_MODE, priv);
	  System.out.println("dechiffrement de la clef secrete");
	  cipher.update(encrypted);
      decrypted = cipher.doFinal();
      SecretKeySpec decryptedKey = new SecretKeySpec(decrypted, "BlowFish");
     
      System.out.println("dechiffrement du message");
      
      cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
	  cipher.init(Cipher.DECRYPT_MODE, decryptedKey, new IvParameterSpec(iv));
      // Reads the saved file back instead of reusing the in-memory array, so the round trip goes
      // through disk.
      input = Fichier.LireFichierBinaire("chiffre.bin");
      byte[] decryptedMessage = new byte[cipher.getOutputSize(input.length)];
      System.out.println("longueur prevue: " + cipher.getOutputSize(input.length));
	  
	  ctLength = cipher.update(input, 0, input.length, decryptedMessage, 0);

      System.out.println("longueur : " + ctLength);
	  ctLength += cipher.doFinal(decryptedMessage, ctLength);
      System.out.println("longueur : " + ctLength);

      // The decrypt buffer is sized from the padded length, e.g. 24, while update plus doFinal
      // count only the real bytes, e.g. 20 once padding is stripped, so the copy keeps exactly
      // ctLength bytes.
      byte [] plainText = new byte[ctLength];
      System.arraycopy(decryptedMessage, 0, plainText, 0, ctLength);

      System.out.println("Sauvegarde du fichier dechiffre ");
      fos = new FileOutputStream("dechiffre.bin");
      fos.write(plainText);
      fos.close();
   
    } 
      catch (Exception e) { 
      System.out.println("Exception : " +e.toString()); 
    } 
  }	
}
