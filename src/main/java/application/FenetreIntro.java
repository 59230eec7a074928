/*
 * Builds a borderless frame centred on screen whose content pane holds one BorderLayout panel;
 * afficherImageCentre puts an image label into that panel, and closing the frame exits the
 * program.
 */
package application;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FenetreIntro extends JFrame 
{
	private JPanel panCentre;
	private Container contenu;
	
	public FenetreIntro(int L, int H, String titre)
	{
		this.setSize(L, H);
		this.setTitle(titre);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setUndecorated(true);
		// This is called after setSize so that the centring uses the final width and height.
		this.setLocationRelativeTo(null);
		
		contenu = this.getContentPane();
		panCentre = new JPanel();
		panCentre.setLayout(new BorderLayout());
		contenu.add(panCentre, BorderLayout.CENTER);
	}
	
	public void afficherImageCentre(String chemin)
	{
		panCentre.add(new JLabel(new ImageIcon(chemin)));
	}
}
