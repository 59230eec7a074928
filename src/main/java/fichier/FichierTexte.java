package fichier;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Gestion de fichier de type texte.
 * Permet d'ouvrir un fichier en écriture, d'y écrire des texte Ascii dedans. (voir: java.io.FileWriter).
 * Permet d'ouvrir un fichier en lecture et de lire son contenue. (voir: java.io.FileReader).
 * Utilisation de FileWriter et de PrintWriter pour l'écriture dans le fichier.
 * Utilisation de FileReader et de BufferedReader pour la lecture dans le fichier.
 */
public class FichierTexte extends Fichier{
	
	/**
	 * Permet l'écriture dans le fichier.
	 */
	private PrintWriter sortie;
	
	/**
	 * Permet de lire dans le fichier.
	 */
	private BufferedReader entree;
		
	/**
	 * Ecrit dans un fichier texte.
	 * @param nomFichier Nom du fichier.
	 * @param contenu Contenu du fichier.
	 * @return "true" si l'opération s'est effectué correctement, "false" sinon.
	 */
	public static boolean ecrireFichierTexte(String nomFichier, String contenu){
		// Opening in ECRITURE mode truncates an existing file before anything is written.
		FichierTexte fich = new FichierTexte(nomFichier, Fichier.ECRITURE);
		
		if (fich.estOuvert()){
			fich.getSortie().print(contenu); // On écrit dans le fichier.
			fich.fermer(); // On ferme le fichier.
			return true;
		}
		
		// False means the file could not be opened; nothing was written.
		return false;
	}

	/**
	 * Initialise un fichier texte.
	 * @param name Nom du fichier.
	 * @param mode Mode d'ouverture du fichier.
	 */
	public FichierTexte(String name, char mode){
		super(name, mode);
		
		// Exactly one of the two streams is non-null after a successful open; both stay null on an
		// unknown mode or an IOException, which is how estOuvert reports failure.
		try{
			if (mode == ECRITURE){
				this.entree = null;
				this.sortie = new PrintWriter(new FileWriter(name));				
			}
			else if (mode == LECTURE){
				this.sortie = null;
				this.entree = new BufferedReader(new FileReader(name));
			}
			else {
				this.sortie = null;
				this.entree = null;
			}
		}catch(IOException e){
			this.sortie = null;
			this.entree = null;
		}
	}
	
	/**
	 * Retourne le flux d'entrée.
	 * @return Entrée du fichier.
	 */
	public BufferedReader getEntree(){
		// Null unless the file was opened in LECTURE mode and the open succeeded.
		return this.entree;
	}
	
	/**
	 * Retourne le flux de sortie.
	 * @return Sortie du fichier.
	 */
	public PrintWriter getSortie(){
		// Null unless the file was opened in ECRITURE mode and the open succeeded.
		return this.sortie;
	}
		
	/**
	 * Vérifie si un fichier est ouvert.
	 * @return "true" si le fichier est ouvert, "false" sinon. 
	 */
	public boolean estOuvert(){
		// Open means at least one stream exists; the streams are not reset to null after fermer,
		// so this still returns true once closed.
		if (this.sortie == null && this.entree == null) return false;
		return true;
	}	

	/**
	 * Ferme les flux de lecture ou de sortie du fichier
	 */	
	public void fermer(){
		// Closing the PrintWriter flushes any pending output; an error on the reader's close is
		// ignored.
		try{
			if (this.sortie != null) this.sortie.close();
			if (this.entree != null) this.entree.close();
		}catch(IOException e){
			// Nothing to do.
		}
	}

}
