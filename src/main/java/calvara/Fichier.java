/*
 * Reads a whole text file into one String, rejoining its lines.
 */
package calvara;

import java.io.BufferedReader;
import java.io.FileReader;

public class Fichier {
	
	// renvoie le contenu du fichier filename sous forme de String
	public static String LireFichierTexte(String filename) {
		String s = new String();
		try {
			BufferedReader bufin = new BufferedReader(new FileReader(filename));
			String ligne =bufin.readLine(); 
			while(ligne!=null) {
				s += ligne; 
				ligne = bufin.readLine();
				// The separator goes only between lines, so a final line break is dropped.
				if(ligne!=null) s += System.getProperty("line.separator"); 
			}
			bufin.close(); 
		} catch(Exception e) {
			// On any failure, such as a missing file, it prints the error and returns what was
			// read so far, possibly empty.
			System.out.println("Exception : "+e.toString()); 
		}
		return s; 
	} 

}
