/*
 * Breaks a substitution cipher in a fixed file and writes the result back to disk. Letter counts
 * from AnalyseFrequentielle pair the top ranks with TABLE_FREQUENCE, then hand-chosen pairs are
 * added, and a second SubstitutionHash refines the text.
 */
package application;

import velvotro.AnalyseFrequentielle;
import velvotro.SubstitutionHash;

public class ProgTP1 {
	

	
	
	public static void main(String[] args) 
	{
		
		//Substitution Simple
		String nomFich = "exos/tp1/exo3/document.txt";
		String texte = pririvo.Fichier.LireFichierTexte(nomFich);
		
		AnalyseFrequentielle tab = new AnalyseFrequentielle();
		tab.compterCaractereFichier(nomFich);
		
		SubstitutionHash sub = new SubstitutionHash();
		
		
		// At most eleven ranks are paired, or fewer if the file holds fewer distinct letters.
		// Index i pairs rank i of TABLE_FREQUENCE as the clear letter with rank i of the counts as
		// the cipher letter.
		for(int i = 0; i < 11 && i < tab.getListeChar().size(); i++)
		{
			sub.addCorrespondance(AnalyseFrequentielle.TABLE_FREQUENCE[i], tab.getListeChar().get(i));
		}
		sub.addCorrespondance('V', 'E');
		sub.addCorrespondance('P', 'Y');
		sub.addCorrespondance('H', 'R');
		sub.addCorrespondance('Y', 'O');
		sub.addCorrespondance('F', 'N');
		sub.addCorrespondance('M', 'I');
		sub.addCorrespondance('J', 'T');
		
		

		texte = sub.dechiffrer(texte);
		
		
		SubstitutionHash sub2 = new SubstitutionHash();
		sub2.addCorrespondance('A', 'T');
		sub2.addCorrespondance('C', 'X');
		sub2.addCorrespondance('Q', 'Z');
		sub2.addCorrespondance('O', 'L');
		sub2.addCorrespondance('L', 'O');
		sub2.addCorrespondance('I', 'A');
		sub2.addCorrespondance('T', 'I');
		sub2.addCorrespondance('B', 'W');
		sub2.addCorrespondance('X', 'G');
		sub2.addCorrespondance('G', 'Q');
		
		texte = sub2.dechiffrer(texte);
		
		System.out.println(texte);
		
		pririvo.Fichier.EcrireFichierTexte("exos/tp1/exo3/dechiffrer.txt", texte);
		
		
	}

}
