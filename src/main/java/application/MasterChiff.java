/*
 * Shows the intro image in a splash window for three seconds, disposes of it, then opens the main
 * Fenetre.
 */
package application;

import jalteria.Fenetre;

public class MasterChiff 
{
	public static void main(String[] args) 
	{
		try{
			FenetreIntro intro = new FenetreIntro(398, 185, "Master Chiff");
			intro.afficherImageCentre("image/intro/intro.png");
			intro.setUndecorated(true);
			intro.setVisible(true);
			Thread.sleep(3000);
			intro.dispose();
		}
		catch(InterruptedException e)
		{}
		
		Fenetre fen = new Fenetre("Master Chiff");
		fen.setVisible(true);
	}
}
