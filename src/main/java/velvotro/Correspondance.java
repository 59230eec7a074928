/*
 * Pairs one clear character with its cipher character; two pairs are equal only when both
 * characters match.
 */
package velvotro;

public class Correspondance 
{
	private char clair;
	private char chiffre;
	
	public Correspondance(char clair, char chiffre)
	{
		this.clair = clair;
		this.chiffre = chiffre;
	}
	
	public char getTextClair() {return clair;}
	public char getTextChiffre(){return chiffre;}
	
	public boolean equals(Object obj)
	{
		Correspondance autre = (Correspondance)obj;
		if(clair == autre.getTextClair() && chiffre == autre.getTextChiffre())
			return true;
		return false;
	}
}
