package fichier;

/**
 * Permet de faire la lecture ou l'écriture sur un fichier.
 * La classe Fichier est une classe abstraite.
 * Pour implementer une classe permettant de lire et d'écrire un fichier, il faut 
 * spécifier de quel type est le fichier.
 * Ca peut être fichier binaire ou un fichier texte.
 */
public abstract class Fichier {
	
	/**
	 * Mode lecture sur un fichier.
	 */
	public static final char LECTURE = 'r';
	
	/**
	 * Mode écriture sur un fichier.
	 */
	public static final char ECRITURE = 'w';
	
	/**
	 * Nom du fichier.
	 */
	private String name;
	
	/**
	 * Mode du fichier. (LECTURE || ECRITURE)
	 */
	private char mode;	
	
	/**
	 * Crée un objet de type Fichier.
	 * Ce qui va permettre d'ouvrir un fichier en écriture ou en lecture.
	 * @param name Nom du fichier.
	 * @param mode Mode d'ouverture du fichier.
	 */
	public Fichier(String name, char mode){
		// The mode is stored as given and never checked here; subclasses decide what a value other
		// than LECTURE or ECRITURE means.
		this.name = name;
		this.mode = mode;
	}
	
	/**
	 * Retourne le nom du fichier.
	 * @return Nom du fichier.
	 */
	public String getNameFichier(){
		// Returns the name exactly as passed to the constructor, which may be a relative path.
		return this.name;
	}
	
	/**
	 * Retourne le mode du fichier.
	 * @return Mode.
	 */
	public char getMode(){
		return this.mode;
	}
}
