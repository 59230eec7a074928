/*
 * Base type for string ciphers, with two fixed label lists naming encryption and cryptanalysis
 * methods.
 */
package velvotro;

public abstract class MethodeChiffrement 
{
	public static final String[] NOM_METHODE_CHIFFREMENT = {"Substitution", "Decalage", "Cesar", "Vernam", "One Time Pad", "ECB", "RSA", "RSA / BlowFish"};
	public static final String[] NOM_METHODE_DECRYPTAGE = {"A. Fréquentielle", "Clair Connu"};
	
	
	public abstract String chiffrer(String texte);
	public abstract String dechiffrer(String texte);
}
