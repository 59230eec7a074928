/*
 * Counts ASCII letters in a string or a text file, keeping two parallel lists of letters and
 * counts sorted by count, highest first. It can turn that ranking into a guessed substitution.
 * Counts add up across calls, so one object given two inputs reports their combined totals. Upper
 * and lower case are counted as separate letters.
 */
package velvotro;

import fichier.FichierTexte;

import java.util.ArrayList;

public class AnalyseFrequentielle 
{
	/**
	 * Position i gives the clear letter assumed for the cipher letter at rank i of the counts.
	 */
	public static final char[] TABLE_FREQUENCE = {'E', 'S', 'A', 'N', 'T', 'I', 'R','U', 'L', 'O', 'D', 'M', 'P', 'C', 'V', 'Q', 'G', 'B', 'F', 'J', 'H', 'Z', 'X', 'Y', 'K', 'W'};
	
	private ArrayList<Character> listeChar;
	private ArrayList<Integer> nbOcc;
	
	public AnalyseFrequentielle()
	{
		listeChar = new ArrayList<Character>();
		nbOcc = new ArrayList<Integer>();
	}
	
	public ArrayList<Character> getListeChar(){return listeChar;}
	public ArrayList<Integer> getNbOcc(){return nbOcc;}
	
	public String toString()
	{
		String t = "";
		for(int i = 0; i < listeChar.size(); i++)
		{
			t += listeChar.get(i) + " : ";
			t += nbOcc.get(i);
			if(i != listeChar.size()-1)
				t += "\n";
		}
		return t;
	}
	
	public void compterCaractereChaine(String t)
	{
		for(int i = 0; i < t.length(); i++)
		{
			if(((t.charAt(i) >= 'A' && t.charAt(i) <= 'Z')
					|| (t.charAt(i) >= 'a' && t.charAt(i) <= 'z')) == false)
			{
				continue;
			}
			
			if(listeChar.contains(t.charAt(i)) == true)
			{
				
				for(int j = 0; j < listeChar.size(); j++)
				{
					if(listeChar.get(j) == t.charAt(i))
					{
						nbOcc.set(j, nbOcc.get(j)+1);
						// Setting j past the end leaves the loop once the letter is counted.
						j = listeChar.size();
					}
				}
			}
			else
			{
				listeChar.add(t.charAt(i));
				nbOcc.add(1);
			}
		}
		trierTableau();
	}
	
	public void compterCaractereFichier(String nameFich)
	{
		FichierTexte fich = new FichierTexte(nameFich, FichierTexte.LECTURE);
		if(fich.estOuvert())
		{
			try
			{
				String t = new String();
				t = fich.getEntree().readLine();
				while(t != null)
				{
					this.compterCaractereChaine(t);
					t = fich.getEntree().readLine();
					
				}
			}
			catch(Exception e)
			{
				
			}
		}
		// fermer runs even when opening failed. A read error only stops reading and keeps the
		// counts gathered so far.
		fich.fermer();
		
		
		trierTableau();
	}
	
	
	/**
	 * Bubble sort on nbOcc that swaps listeChar in step and stops after a pass with no swap. The
	 * strict < keeps equal counts in first-seen order. Example: counts 2,5,3 become 5,2,3 and then
	 * 5,3,2 within one pass.
	 */
	private void trierTableau()
	{
		int j = 0;
		int tmp_occ = 0;
		char tmp_car = ' ';
		int max = nbOcc.size();
		boolean change = true;
		
		for (int i = 0; i < max && change; i++)
		{
			change = false;
			for (j = 0; j < max - 1; j++)
			{
				if (nbOcc.get(j) < nbOcc.get(j+1))
				{
					tmp_occ = nbOcc.get(j);
					nbOcc.set(j, nbOcc.get(j+1));
					nbOcc.set(j+1, tmp_occ);
					
					tmp_car = listeChar.get(j);
					listeChar.set(j, listeChar.get(j+1));
					listeChar.set(j+1, tmp_car);
					
					change = true;
				}
			}
		}
	}
	
	public SubstitutionHash getSubstitutionSuposee()
	{
		SubstitutionHash sub = new SubstitutionHash();
		int max = listeChar.size();
		for(int i = 0; i < max && i < TABLE_FREQUENCE.length; i++)
		{
			sub.addCorrespondance(TABLE_FREQUENCE[i], listeChar.get(i));
		}
		
		return sub;
	}
	
}
