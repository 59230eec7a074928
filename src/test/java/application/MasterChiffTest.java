/*
 * Launches the application on a side thread, checks the size of the image in the intro window,
 * then expects the intro to be closed and a main window with the expected title to appear, and
 * disposes that window.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Test;

import jalteria.Fenetre;
import outils.Pilote;

public class MasterChiffTest {

	@Test
	public void introPuisFenetrePrincipale() throws Exception {
		Thread lancement = new Thread(() -> MasterChiff.main(new String[0]));
		lancement.start();
		FenetreIntro intro = Pilote.attendre(FenetreIntro.class, f -> Pilote.trouver(f, JLabel.class) != null);
		Icon image = Pilote.trouver(intro, JLabel.class).getIcon();
		assertEquals(398, image.getIconWidth());
		assertEquals(185, image.getIconHeight());
		// Waits at most 30 s; the intro must be gone afterwards whether or not main has returned
		// by then.
		lancement.join(30000);
		assertFalse(intro.isDisplayable());
		Pilote.attendre(Fenetre.class, f -> "Master Chiff".equals(f.getTitle())).dispose();
	}
}
