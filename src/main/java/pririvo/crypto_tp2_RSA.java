/*
 * Exercises an RSA helper with one numeric and one string message, each encrypted with the public
 * key and decrypted with the private key from the same instance, printing all three values.
 */
package pririvo;

import java.math.BigInteger;

public class crypto_tp2_RSA {

	public static void main(String[] args) {
		int N = 1024;
		RSATP2 myRsa = new RSATP2(N);
		myRsa.printAll();
		BigInteger publicKey = myRsa.getPublicKey();
		BigInteger modulus  = myRsa.getModulus();
		BigInteger privateKey  = myRsa.getPrivateKey();
		BigInteger message = new BigInteger("9");
		BigInteger encrypted = myRsa.encrypt(message,publicKey,modulus);
		BigInteger decrypted = myRsa.decypher(encrypted,privateKey,modulus);
		System.out.println("message : "+message.toString());
		System.out.println("chiffre : "+encrypted.toString());
		System.out.println("dechiffre : "+decrypted.toString());
		
		// The string goes through overloads that return a BigInteger ciphertext and a String
		// result.
		String messageS = "toto";
		BigInteger encryptedS = myRsa.encrypt(messageS,publicKey,modulus);
		String decryptedS = myRsa.decrypt(encryptedS,privateKey,modulus);
		System.out.println("message : "+messageS);
		System.out.println("chiffre : "+encryptedS);
		System.out.println("dechiffre : "+decryptedS);
	}
}
