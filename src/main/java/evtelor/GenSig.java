/*
 * Signs a file with a freshly generated 1024-bit DSA key pair using SHA1withDSA. It writes the
 * signature to signature and the X.509-encoded public key to publicKey. It then verifies the
 * signature against the same file and prints the boolean result. Signing and verification read the
 * file separately, so the check passes when its bytes are unchanged between the two reads.
 */
package evtelor;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

class GenSig {

  public static void main ( String [] args ) {
    if (args.length!=1) {
      System.out.println ("Usage : GenSig nomDuFichierASigner");
      return;
    } 
    try {    
      SecureRandom random = SecureRandom.getInstance("SHA1PRNG");

      // Generate a 1024-bit Digital Signature Algorithm (DSA) key pair
      KeyPairGenerator keyGen = KeyPairGenerator.getInstance("DSA");
      int keyLength = 1024;
      keyGen.initialize(keyLength, random);
      KeyPair pair = keyGen.generateKeyPair();
      PrivateKey priv = pair.getPrivate();
      PublicKey pub = pair.getPublic();

      // Create a Signature object and initialize it with the private key
      Signature dsa = Signature.getInstance("SHA1withDSA"); 
      dsa.initSign(priv);
      FileInputStream fis = new FileInputStream(args[0]);
      BufferedInputStream bufin = new BufferedInputStream(fis);
      byte[] buffer = new byte[512];
      // read may return fewer than 512 bytes, so only the first len bytes go into the signature;
      // the loop stops once available reports nothing left.
      while (bufin.available() != 0) { 
          int len = bufin.read(buffer); 
          dsa.update(buffer, 0, len); 
      };
      bufin.close();
      byte[] realSign = dsa.sign(); 
      // Concatenating a byte array prints its type and hash code, not its contents.
      System.out.println( "Signature : longueur :" + realSign.length
                        + " Valeur : " + realSign.toString() );
      // sauvegarde de la signature dans un fichier signature
      FileOutputStream sigfos = new FileOutputStream("signature");
      sigfos.write(realSign);
      sigfos.close();

      // Sauvegarde de la clef publique
      byte[] key = pub.getEncoded();
      FileOutputStream keyfos = new FileOutputStream("publicKey");
      keyfos.write(key);
      keyfos.close();
      // X509EncodedKeySpec matches the format getEncoded produced, so KeyFactory can turn these
      // bytes back into a DSA public key.
      EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(key);
      KeyFactory keyFactory = KeyFactory.getInstance("DSA");
      keyFactory.generatePublic(pubKeySpec);
      System.out.println( "clef publique : longueur :" + key.length
                        + " Valeur : " + key.toString() );

      // Verify a Signature object and initialize it with the public key
      dsa = Signature.getInstance("SHA1withDSA"); 
      dsa.initVerify(pub);
      fis = new FileInputStream(args[0]);
      // Feeds the file one byte at a time; the digest is the same as with 512-byte chunks, so
      // verification matches the signing pass.
      while (fis.available() != 0) { 
          byte b = (byte)fis.read(); 
          dsa.update(b); 
      } 
      fis.close();
	  System.out.println(dsa.verify(realSign));
   
    } 
      catch (Exception e) { 
      System.out.println("Exception : " +e.toString()); 
    } 
  }	
}
