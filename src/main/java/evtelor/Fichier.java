package evtelor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;

/**
  *  Classe de lecture et d'ecriture de fichiers
  */
public class Fichier {

  /**
    * lecture dans un fichier
    * @param filename est le nom du fichier
    * @return une chaine contenant le contenu du fichier
    * (lecture en mode texte)
    */
  public static String LireFichierTexte(String filename) {
    // On any exception the text read so far, possibly empty, is returned rather than null.
    String s = new String();
    try {
	BufferedReader bufin = new BufferedReader(new FileReader(filename));
	String ligne;
	ligne = bufin.readLine();
	while (ligne != null) {
	    s = s + ligne;
	    ligne = bufin.readLine();
	    if (ligne != null) {
		// The separator is added only between lines, so a trailing newline is dropped and line
		// endings become the platform's.
		s = s + System.getProperty("line.separator");
	    }
	}
	bufin.close();
    }
    catch (Exception e) {
	System.out.println("Exception : " +e.toString());
    }
    return s;
  }

  /**
    * lecture dans un fichier
    * @param filename est le nom du fichier
    * @return le tableau d'octets contenant le contenu du fichier
    * (lecture en mode binaire)
    */
  public static byte[] LireFichierBinaire(String filename) {
    // Stays null, and is returned as null, if the file cannot be opened.
    byte[] data = null;
    try {
        FileInputStream fis = new FileInputStream(filename);
        // The buffer size comes from available(), and a single read is expected to fill it.
        data = new byte[fis.available()];
        fis.read(data);
        fis.close();
    }
    catch (Exception e) {
	System.out.println("Exception : " +e.toString());
    }
    return data;
  }

  /**
    * ecriture dans un  fichier
    * @param filename est le nom du fichier
    * @param data un tableau de bytes
    */
  public static void EcrireFichierBinaire(String filename, byte[] data) {
    try {
	FileOutputStream fos = new FileOutputStream(filename);
	fos.write(data);
	fos.close();
    }
    catch (Exception e) {
	System.out.println("Exception : " +e.toString());
    }
  }

  /**
    * ecriture dans un  fichier
    * @param filename est le nom du fichier
    * @param s une chaine de caracteres
    */
  public static void EcrireFichierTexte(String filename, String s) {
    // getBytes uses the platform default charset.
    Fichier.EcrireFichierBinaire(filename, s.getBytes());
  }

}
