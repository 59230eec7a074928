/*
 * Shift cipher built as a SubstitutionHash of 52 pairs, shifting lower and upper case separately;
 * with dec 3, 'a' maps to 'd' and 'x' wraps round to 'a'.
 */
package velvotro;

public class Decalage extends MethodeChiffrement
{
	private int decalage;
	private SubstitutionHash sub;
	
	public Decalage(int dec)
	{
		decalage = dec;
		
		sub = new SubstitutionHash();
		for(int i = 0; i <= 25; i++)
		{
			sub.addCorrespondance((char)('a' + i) , (char)('a' + (i + decalage) % 26));
			sub.addCorrespondance((char)('A' + i) , (char)('A' + (i + decalage) % 26));
		}
		
	}
	
	public String toString()
	{
		return sub.toString();
	}
	
	public String chiffrer(String ch){return sub.chiffrer(ch);}
	public String dechiffrer(String ch){return sub.dechiffrer(ch);}
	
	
}
