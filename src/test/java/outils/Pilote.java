/*
 * Reads Fenetre's private fields by reflection to reach its widgets, and turns button, toolbar and
 * menu clicks into calls to cliquer, which returns the messages of the option panes it answered.
 * The finders walk the component tree depth first and return the first match, so the order of
 * widgets in the window decides which button or field is used. Both attendre and cliquer poll with
 * a 30 s limit and fail the test on timeout.
 */
package outils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.rules.ExternalResource;

import jalteria.Fenetre;

/**
 * Pilote la fenetre comme un utilisateur : chaque clic passe par le fil d'evenements, et les
 * dialogues modaux qu'il ouvre sont remplis depuis le fil du test, dans l'ordre des reponses :
 * un File est choisi dans un JFileChooser, un String est tape dans un dialogue de saisie, OK
 * presse seulement le premier bouton (OK, Oui). Comme regle JUnit, ouvre une fenetre par test.
 */
public final class Pilote extends ExternalResource {

	/**
	 * A marker answer that is neither a File nor a String, so repondre only clicks the first
	 * button.
	 */
	public static final Object OK = new Object();

	private Fenetre fen;

	@Override
	protected void before() throws Exception {
		// The window is built and shown on the event thread, and kept for the whole test until
		// after disposes it.
		SwingUtilities.invokeAndWait(() -> {
			fen = new Fenetre("Master Chiff");
			fen.setVisible(true);
		});
	}

	@Override
	protected void after() {
		fen.dispose();
	}

	@SuppressWarnings("unchecked")
	public <T> T champ(String nom) throws Exception {
		// Only fields declared in Fenetre itself are found, not inherited ones; the cast is
		// unchecked, so a wrong type fails where the result is used.
		Field f = Fenetre.class.getDeclaredField(nom);
		f.setAccessible(true);
		return (T) f.get(fen);
	}

	public String genere() throws Exception {
		return this.<JTextArea>champ("affichage").getText();
	}

	public void choisir(String action, String methode) throws Exception {
		JComboBox<?> act = champ("boxAct"), meth = champ("boxMeth");
		// Item strings must match the combo entries exactly, or the selection is left unchanged.
		SwingUtilities.invokeAndWait(() -> {
			act.setSelectedItem(action);
			meth.setSelectedItem(methode);
		});
	}

	public void taper(String nom, String texte) throws Exception {
		JTextComponent zone = champ(nom);
		SwingUtilities.invokeAndWait(() -> zone.setText(texte));
	}

	/** Choisit le fichier d'un champ par son bouton "..." voisin. */
	public void fichier(String nom, File f) throws Exception {
		JTextField zone = champ(nom);
		// Takes the first button inside the field's parent, so the chooser button must come before
		// any other button there.
		cliquer(trouver(zone.getParent(), JButton.class), f);
	}

	public List<String> appliquer(Object... reponses) throws Exception {
		return cliquer(trouver(fen, JButton.class, b -> "Appliquer".equals(b.getText())), reponses);
	}

	public List<String> outil(String bulle, Object... reponses) throws Exception {
		return cliquer(trouver(fen, JButton.class, b -> bulle.equals(b.getToolTipText())), reponses);
	}

	public List<String> menu(String texte, Object... reponses) throws Exception {
		return cliquer(article(fen.getJMenuBar(), texte), reponses);
	}

	/**
	 * Searches depth first through menus and their popups. JMenu entries are stepped into but
	 * never returned, so only leaf items match. Null means no item has that text, and cliquer then
	 * rejects it.
	 */
	private static JMenuItem article(MenuElement menu, String texte) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem && !(e instanceof JMenu) && texte.equals(((JMenuItem) e).getText()))
				return (JMenuItem) e;
			JMenuItem trouve = article(e, texte);
			if (trouve != null)
				return trouve;
		}
		return null;
	}

	/** Clique, repond aux dialogues, attend la fin de l'action ; rend les messages affiches. */
	public static List<String> cliquer(AbstractButton bouton, Object... reponses) throws Exception {
		assertNotNull(bouton);
		CountDownLatch fini = new CountDownLatch(1);
		// The click is queued rather than run with invokeAndWait, because a modal dialog it opens
		// blocks the event thread until this thread answers it.
		SwingUtilities.invokeLater(() -> {
			try {
				bouton.doClick(0);
			} finally {
				// Counted down even if the action throws, so the wait below ends.
				fini.countDown();
			}
		});
		List<String> messages = new ArrayList<>();
		try {
			for (Object reponse : reponses) {
				// Takes any showing dialog, so the answers must follow the order in which the
				// action opens the dialogs.
				Dialog d = attendre(Dialog.class, w -> true);
				// Filling the dialog runs on the event thread, which a modal dialog keeps pumping.
				SwingUtilities.invokeAndWait(() -> repondre(d, reponse, messages));
				// Waits for the dialog to close before the next answer, so the same dialog is not
				// found twice.
				while (d.isShowing())
					Thread.sleep(10);
			}
			// Fails if the action is still running after 30 s, reporting the messages seen so far.
			assertTrue("un dialogue attend encore : " + messages, fini.await(30, TimeUnit.SECONDS));
		} finally {
			// If the action never finished, closes any showing dialogs for up to 10 s, so a
			// blocked event thread does not stall later tests.
			for (int i = 0; fini.getCount() > 0 && i < 100; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof Dialog && w.isShowing())
						SwingUtilities.invokeLater(w::dispose);
				Thread.sleep(100);
			}
		}
		return messages;
	}

	private static void repondre(Dialog d, Object reponse, List<String> messages) {
		// A file chooser takes a File answer and accepts it. Anything else goes to an option pane:
		// a String is typed into its first text field, and then the first button is pressed.
		JFileChooser choix = trouver(d, JFileChooser.class);
		if (choix != null) {
			choix.setSelectedFile((File) reponse);
			choix.approveSelection();
			return;
		}
		JOptionPane panneau = trouver(d, JOptionPane.class);
		if (reponse instanceof String)
			trouver(panneau, JTextField.class).setText((String) reponse);
		messages.add(String.valueOf(panneau.getMessage()));
		trouver(panneau, JButton.class).doClick(0);
	}

	/** Attend jusqu'a 30 s qu'une fenetre de ce type soit affichee. */
	public static <T extends Window> T attendre(Class<T> type, Predicate<T> filtre) throws InterruptedException {
		// 3000 rounds of 10 ms give the 30 s limit; the first showing window of the type that
		// passes the filter is returned.
		for (int i = 0; i < 3000; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && filtre.test(type.cast(w)))
					return type.cast(w);
			Thread.sleep(10);
		}
		throw new AssertionError("aucune fenetre " + type.getSimpleName());
	}

	public static <T extends Component> T trouver(Container c, Class<T> type) {
		return trouver(c, type, x -> true);
	}

	/**
	 * Pre-order: a component is tested before its children, and the first match wins.
	 */
	public static <T extends Component> T trouver(Container c, Class<T> type, Predicate<T> filtre) {
		for (Component e : c.getComponents()) {
			if (type.isInstance(e) && filtre.test(type.cast(e)))
				return type.cast(e);
			if (e instanceof Container) {
				T trouve = trouver((Container) e, type, filtre);
				if (trouve != null)
					return trouve;
			}
		}
		return null;
	}
}
