package pririvo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
				if(ligne!=null) s += System.getProperty("line.separator"); 
			}
			bufin.close(); 
		} catch(Exception e) {
			System.out.println("Exception : "+e.toString()); 
		}
		return s; 
	} 

	// renvoie le contenu du fichier filename sous forme de tableau de byte
	public static byte[] LireFichierBinaire(String filename) {
		byte[] data=null;
		try {
			FileInputStream fis = new FileInputStream(filename);
			// available() is used as the file size and a single read call fills the array; on an
			// error data stays null, which callers receive.
			data = new byte[fis.available()];
			fis.read(data);
			fis.close();
		} catch(Exception e) {
			System.out.println("Exception : "+e.toString()); 
		}
		return data; 
	} 

	// ecrit le tableau de byte data dans le fichier filename
	public static void EcrireFichierBinaire(String filename, byte[] data) {
		try (FileOutputStream fos  = new FileOutputStream(filename)) {
			// Existing content is overwritten; a null data array throws inside the try and is only
			// printed.
			fos.write(data);
		} catch(Exception e) {
			System.out.println("Exception : "+e.toString()); 
		}
	}
	
	// ecrit la chaine s dans le fichier filename
	public static void EcrireFichierTexte(String filename, String s) {
		// getBytes uses the platform default charset, so the bytes depend on the system.
		EcrireFichierBinaire(filename, s.getBytes());
	}

}
