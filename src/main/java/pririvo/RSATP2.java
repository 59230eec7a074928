package pririvo;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RSATP2 {
	BigInteger publicKey;
	BigInteger privateKey;
	BigInteger modulus;

	// genere un couple de clefs dont le modulus fait nbBits bits
	public RSATP2(int nbBits) {
		SecureRandom random = new SecureRandom();
		BigInteger un = BigInteger.ONE;
		BigInteger p, q, phi;
		// 65537 is only usable if it shares no factor with phi; the loop below redraws the primes
		// until gcd(phi, 65537) = 1.
		publicKey = BigInteger.valueOf(65537);
		// Redraws when p equals q or when the product is one bit short: two 512-bit primes can
		// give a 1023-bit modulus.
		do {
			p = BigInteger.probablePrime(nbBits/2, random);
			// q takes the remaining bits so odd sizes still add up: nbBits 1025 gives a 512-bit p
			// and a 513-bit q.
			q = BigInteger.probablePrime(nbBits - nbBits/2, random);
			modulus = p.multiply(q);
			phi = p.subtract(un).multiply(q.subtract(un));
		} while(p.equals(q) || modulus.bitLength() != nbBits || !phi.gcd(publicKey).equals(un));
		// The inverse always exists because the loop only ends with gcd(phi, 65537) = 1.
		privateKey = publicKey.modInverse(phi);
	}

	// clef relue dans un fichier : type 1 pour une clef publique, 0 pour une clef privee
	public RSATP2(BigInteger clef, BigInteger modulus, int type) {
		this.modulus = modulus;
		// Any type other than 1 is stored as the private key; the other key stays null.
		if(type == 1) {
			publicKey = clef;
		} else {
			privateKey = clef;
		}
	}

	public BigInteger getPublicKey() {
		return publicKey;
	}

	public BigInteger getPrivateKey() {
		return privateKey;
	}

	public BigInteger getModulus() {
		return modulus;
	}

	// affiche les elements de la clef
	public void printAll() {
		System.out.println("modulus : "+modulus);
		System.out.println("clef publique : "+publicKey);
		System.out.println("clef privee : "+privateKey);
	}

	// chiffre le nombre m : m^clef mod modulus
	public BigInteger encrypt(BigInteger m, BigInteger clef, BigInteger modulus) {
		return m.modPow(clef, modulus);
	}

	// chiffre la chaine s, dont les octets forment un seul nombre positif
	public BigInteger encrypt(String s, BigInteger clef, BigInteger modulus) {
		// Signum 1 keeps the number positive even when the first byte is above 127. The bytes use
		// the platform charset, so decrypt must run with the same one.
		return encrypt(new BigInteger(1, s.getBytes()), clef, modulus);
	}

	// dechiffre le nombre c : c^clef mod modulus
	public BigInteger decypher(BigInteger c, BigInteger clef, BigInteger modulus) {
		return c.modPow(clef, modulus);
	}

	// dechiffre c et rend la chaine dont les octets forment le nombre obtenu, sans l'octet de signe
	public String decrypt(BigInteger c, BigInteger clef, BigInteger modulus) {
		byte[] octets = decypher(c, clef, modulus).toByteArray();
		// toByteArray prepends a zero byte when the top bit is set; skipping it gives back the
		// bytes passed to encrypt.
		int signe = octets[0] == 0 ? 1 : 0;
		return new String(octets, signe, octets.length - signe);
	}

}
