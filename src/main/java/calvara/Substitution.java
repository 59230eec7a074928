/*
 * Keeps a letter substitution cipher as two maps of one-character strings, one for encryption and
 * one for decryption, plus a letter frequency count. addToTable fills both directions at once,
 * translation rebuilds both as a shift cipher, and encrypt and decrypt walk a message character by
 * character through the matching map.
 */
package calvara;

import java.util.Hashtable;
import java.util.Iterator;

public class Substitution {
	// attributs
	Hashtable encryptTable = new Hashtable();
	Hashtable decryptTable = new Hashtable();
	/**
	 * Letter counts keyed by uppercase letter; never cleared, so counts add up over successive
	 * calls.
	 */
	Hashtable occurences  = new Hashtable();
	
	protected void printTable( Hashtable h ) {
		// Hashtable iteration order is unspecified, so entries do not print alphabetically.
		Iterator it = h.keySet().iterator();
		while(it.hasNext()) {
			Object key = it.next();
			Object value = h.get(key);
			System.out.println("clef "+key.toString()+" valeur "+value.toString());
		}
}
	
	public void printDecryptTable() {
		System.out.println("Table de dechiffrement ");
		printTable(decryptTable);
	}
	
	public void printEncryptTable() {
		System.out.println("Table de chiffrement ");
		printTable(encryptTable);
	}
	
	public void compteOccurencesLettres(String message) {
		// occurences des lettres
		String s =message.toUpperCase();
		for(int i=0;i<s.length();i++) {
			char c = s.charAt(i);
			if(Character.isLetter(c)) {
				String key = String.valueOf(c);
				if(occurences.containsKey(key)) {
					Integer value = (Integer) (occurences.get(key));
					value++;
					occurences.put(key,value);
				} else {
					occurences.put(key,1);
				}
			}
		}
		printTable(occurences);
	}
	
	public void addToTable(char c, char e) {
		encryptTable.put(String.valueOf(c),String.valueOf(e));
		// If two letters map to the same e, the later call overwrites the reverse entry.
		decryptTable.put(String.valueOf(e),String.valueOf(c));
	}
	
	public void addToEncryptTable(char c, char e) {
		encryptTable.put(String.valueOf(c),String.valueOf(e));
	}
	
	public void addToDecryptTable(char c, char e) {
		decryptTable.put(String.valueOf(c),String.valueOf(e));
	}

	// chiffre message en remplacant les car par leur codage dans encryptTable
	public String encrypt(String message) {
		String encryptedMessage = new String();
		for(int i=0;i<message.length();i++) {
			char c = message.charAt(i);
			String key = String.valueOf(c);
			// Lookup is case-sensitive; letters with no entry and non-letters pass through
			// unchanged.
			if(Character.isLetter(c) && encryptTable.containsKey(key)) {
				String value = (String) (encryptTable.get(key));
				encryptedMessage = encryptedMessage.concat(value );
			} else {
				encryptedMessage = encryptedMessage.concat(key);
			}
		}
		return encryptedMessage;
	}

	// de chiffre message en remplacant les car par leur codage dans decryptTable
	public String decrypt(String message) {
		String decryptedMessage = new String();
		for(int i=0;i<message.length();i++) {
			char c = message.charAt(i);
			String key = String.valueOf(c);
			if(!Character.isLetter(c)) {
				decryptedMessage = decryptedMessage.concat(key);
			} else if(decryptTable.containsKey(key)) {
				String value = (String) (decryptTable.get(key));
				decryptedMessage = decryptedMessage.concat(value );
			} else {
				// Unmapped letters become '_', so a partial table shows its gaps.
				decryptedMessage = decryptedMessage.concat(String.valueOf('_'));
			}
		}
		return decryptedMessage;
	}
	
	// effectue une translation à n chiffre
	public void translation(int n) {
		encryptTable.clear();
		decryptTable.clear();
		for(char c = 'A'; c <= 'Z' ; c++) {
			char e = c;
			// Shifts by one step n times, wrapping after 'Z'; for n = 3, 'Y' goes Z, A, B. A
			// negative n leaves each letter unchanged.
			for(int j =0; j < n; j++) {
				e++;
				if(e > 'Z') {
					e = 'A';
				}
			}
			addToTable(c, e);
		}
	}
	
	public void clearDecryptTable() {
		//notamment pour decrypter plusieurs fois!
		decryptTable.clear();
	}
	
	public void clearEncryptTable() {
		encryptTable.clear();
	}
	
}
