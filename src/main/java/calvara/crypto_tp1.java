/*
 * Demonstrates the substitution cipher: a three-letter table, a shift of 3, then a partial
 * decryption of a file guided by its letter counts.
 */
package calvara;

public class crypto_tp1 {
	public static void main(String[] args) {
		Substitution sub = new Substitution();
		sub.addToTable('T','Z');
		sub.addToTable('A','B');
		sub.addToTable('C','D');
		sub.printEncryptTable();
		sub.printDecryptTable();
		String chaine ="TUTU A ENCORE FRAPPE";
		System.out.println(" Chaine a chiffrer "+chaine);
		// With T to Z, A to B and C to D this gives "ZUZU B ENDORE FRBPPE"; decrypting yields
		// "T_T_ A __C___ __A___" since other letters have no reverse entry.
		String chaineChiffree = sub.encrypt(chaine);
		System.out.println(" Chaine chiffree "+chaineChiffree);
		System.out.println(" Chaine dechiffree "+sub.decrypt(chaineChiffree));
		int n = 3;
		System.out.println("Test translation de "+ n+" char");
		sub.translation(n);
		chaineChiffree = sub.encrypt(chaine);
		System.out.println(" Chaine chiffree ");
		System.out.println(chaineChiffree);
		System.out.println(" Chaine dechiffree ");
		System.out.println(sub.decrypt(chaineChiffree));
		System.out.println("Test Dechiffrement de Texte (DUR)");
		String s = Fichier.LireFichierTexte("document.txt"); 
		sub.compteOccurencesLettres(s);
		System.out.println("Ordre decroissant des frequences : ESANTURILO");
		sub.clearDecryptTable();
		// Only M is mapped, so every other letter of the file decrypts as '_'.
		sub.addToDecryptTable('M','E');
		System.out.println(" Chaine chiffree ");
		System.out.println(s);
		sub.printDecryptTable();
		System.out.println(" Chaine dechiffree ");
		System.out.println(sub.decrypt(s));
	}
}
