package pririvo;

import java.security.SecureRandom;

public class OneTimePad {
	SecureRandom random;
	
	public OneTimePad() {
		try {
			// If the algorithm is unavailable, random stays null and the generateKey methods will
			// throw.
			random = SecureRandom.getInstance("SHA1PRNG");
		} catch(Exception e) {
			System.out.println("Exception : "+e.toString()); 
		}
	}
	
	// chiffre le tableau de byte message avec la clef key en utilisant un XOR
	public byte[] encode(byte[] key, byte[] message) {
		// Only the first message.length bytes of the key are used; extra key bytes are ignored.
		if(key.length<message.length) {
			throw new IllegalArgumentException ("length of key must be >= length of message");
		}
		byte[] c = new byte[message.length];
		for(int i = 0; i < message.length; i++) {
			// XOR is its own inverse, so the same method both encrypts and decrypts.
			c[i]=(byte) (key[i]^message[i]);
		}
		return c;
	}
	
	// genere une clef de nbOctets octets
	public byte[] generateKey(int nbOctets) {
		byte[] key = new byte[nbOctets]; 
		random.nextBytes(key);
		return key;
	}
	
	// genere une clef ayant la meme taille que message
	public byte[] generateKey(byte[] message) {
		byte[] key = new byte[message.length]; 
		random.nextBytes(key);
		return key;
	}
	
	// illustration ici du mode chiffrement ECB
	// mais il ne respecte pas le principe du one time pad que la cle ait une taille au moins aussi grande que la taille du message
	// ECB : une seule cle qui utilisee plusieurs fois# repetition de blocs 00000...

	// chiffre le tableau de byte message avec la clef key en utilisant un XOR
	// chiffrement ECB : (Electronique Code Book) : definitin de blocs :ici taille du bloc = taille de la cle
	// voir danger chiffrement ECB => transposer
	// =>> créer un vecteur IV qui dois être envoyé au déchiffreur
	public byte[] encode_ECB_XOR(byte[] key, byte[] message) {
		byte[] encryptedMessage = new byte[message.length];
		int tailleClef = key.length;
		byte[] bloc = new byte[tailleClef];
		// One extra block is always counted for the remainder; with length 10 and key 4 that gives
		// 3 blocks, the last of 2 bytes.
		int nbBlocks = message.length/tailleClef +1;
		int tailleBlock = tailleClef;
		for(int i=0; i < nbBlocks ; i++) {
			if(i == nbBlocks -1) {
				tailleBlock = message.length%tailleClef;
			}
			System.arraycopy (message,i*tailleClef,bloc,0,tailleBlock);
			byte[]encryptedMessageBloc = encode(bloc,key);
			System.arraycopy (encryptedMessageBloc,0,encryptedMessage,i*tailleClef,tailleBlock);
		}
		return encryptedMessage;
	}
	
	// dechiffre le tableau de byte message avec la clef key en utilisant un XOR
	public byte[] decode_ECB_XOR(byte[] key, byte[] message) {
		// Decryption is the same operation because XOR with the same key cancels out.
		return encode_ECB_XOR(key, message);
	}
	
}
