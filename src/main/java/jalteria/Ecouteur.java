package jalteria;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/*
 * Classe "Ecouteur".
 * Definie les fonctions integres à la barre de menu et aux boutons de la classe "Fenetre"
 */
public class Ecouteur implements ActionListener{
	/**
	 * Each listener is bound to one action name; actionPerformed matches that name, and an unknown
	 * name does nothing.
	 */
	private Fenetre fen;//La fenetre a piloter (handle).
	private String action;//Le nom de l'action a executer.
	private JTextField champ;//Parametre suplementaire pour completer une action.
	
	//Constructeur: Ecouteur normal.
	public Ecouteur(Fenetre f, String act){
		this.action = act;
		this.fen = f;
	}
	
	//Constructeur: Ecouteur sur un bouton en complement d'information.
	public Ecouteur(Fenetre f, String act, JTextField c){
		// champ stays null with the two-argument constructor, so only listeners built with a text
		// field may use the "affect" action.
		this(f, act);//Appel de lecouteur normal.
		champ = c;
	}
	
	
	//Fonctions reagissant à l'activation d'un composant de la classe Fenetre.
	public void actionPerformed(ActionEvent ev){
		//Cryptage.
		if(action.equals("generer")) {
			fen.generer();
		}
		else
		if(action.equals("action")) {
			fen.reponseAction();
		}
		else
		if(action.equals("methode")) {
			fen.reponseMethode();
		}
		else 
		
		//Barre du haut.
		if(action.equals("ouvrir")) {
			fen.ouvrir();
		}
		else 
		if(action.equals("new")) {
			fen.nouveau();
		}
		else 
		if(action.equals("save")) {
			fen.enregistrer();
		}
		else 
		if(action.equals("quit")) {
			fen.quitter();
		}
		else 
		if(action.equals("print")) {
			fen.imprimer();
		}
	    else 
		if(action.equals("z_arr")) { // Reduire, ou zoom en arriere.
			// The zoom direction is an integer code: 0 zooms out, 1 zooms in.
			fen.zoom(0);
		}
	    else 
		if(action.equals("z_avt")) { // Agrandir, ou zoom en avant.
			fen.zoom(1);
		}
		else 
		
		//Openfile. Choix d'un fichier.
		if(action.equals("affect")) {
			// The chooser starts in the process working directory.
			JFileChooser f = new JFileChooser();
			f.setCurrentDirectory(new File("."));
			int retour = f.showOpenDialog(fen);
			if (retour == JFileChooser.APPROVE_OPTION) {
				// The selection is checked for existence because the dialog can return a typed
				// name that does not exist; only an existing file fills the field.
				File tmp = new File(f.getSelectedFile().getAbsolutePath());
				if (tmp.exists())
				this.champ.setText(tmp.getAbsolutePath());
				else 
				JOptionPane.showMessageDialog(fen, "Erreur: Le fichier " + tmp.getName() + " n'existe pas !", "Erreur", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
		
		//Generation des clefs.
		if(action.equals("coupleRsa")) {
			// The key kind is passed as a short string ("rsa", "bf", "ksec") that Fenetre must
			// recognise.
			fen.genererClef("rsa");
		}
		else 
		if(action.equals("cbf")) {
			fen.genererClef("bf");//BlowFish
		}
		else 
		if(action.equals("ksec")) {
			fen.genererClef("ksec");//Clef secrete standard.
		}
		else
		
		//À propos de la barre du haut.
		if(action.equals("visiter")) {
			JOptionPane.showMessageDialog(fen, "Exemple Logiciels\nhttp://www.exemple-logiciels.example        ", "Visite", JOptionPane.INFORMATION_MESSAGE);		
		}
		else 
		if(action.equals("aide")) {
			JOptionPane.showMessageDialog(fen, 
									"MasterChiff V1.0                                                           \n\nCe programme permet de chiffrer des textes et des fichiers en utilisant\ndifferents algorithmes de chiffrement.\n\nCe programme implemente plusieur algorithmes de chiffrement, de \ndechiffrement, de decryptages, de signature, et de verification de signature. \n\nVous pouvez obtenir plus d'aide sur le programme en lisant le mode d'emploie.\n", 
									"Aide", JOptionPane.INFORMATION_MESSAGE);
		}
		else 
		if(action.equals("prop")) {
			JOptionPane.showMessageDialog(fen, "Propi\u00e9t\u00e9s", "Proprietes", JOptionPane.INFORMATION_MESSAGE);		
		}
		else 
		if(action.equals("welcome")) {
			// The image path is relative to the working directory; ImageIcon does not throw on a
			// missing file, so the dialog shows an empty icon instead.
			JOptionPane.showMessageDialog(fen, new ImageIcon("image/intro/intro.png"), "Welcome", JOptionPane.PLAIN_MESSAGE);		
		}
		else 
		if(action.equals("reglage")) {
			JOptionPane.showMessageDialog(fen, "Reglages", "Reglages", JOptionPane.INFORMATION_MESSAGE);		
		}
		else 
		if(action.equals("about")) {
			JOptionPane.showMessageDialog(fen, 
					"MasterChiff                                                            \n\nVersion : 1.0\nSortie officielle : Le 09/04/2009\nPour Mr MARTIN\n\nCe programme a \u00e9t\u00e9 d\u00e9velopp\u00e9 par\nJean DUPONT\n\nExemple Logiciels (C) 2002-2009\nhttp://www.exemple-logiciels.example\n\n", 
					"A propos de.", JOptionPane.INFORMATION_MESSAGE);		
		}		
	}
}
