package outils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Lance un programme console et rend ce qu'il a ecrit sur la sortie standard.
 */
public final class Console {

	public interface Programme {
		void lancer() throws Exception;
	}

	public static String sortie(Programme programme) throws Exception {
		PrintStream avant = System.out;
		ByteArrayOutputStream tampon = new ByteArrayOutputStream();
		// Autoflush is on, so everything printed is in the buffer when the program returns.
		System.setOut(new PrintStream(tampon, true));
		try {
			programme.lancer();
		} finally {
			// The standard output is restored even when the program throws.
			System.setOut(avant);
		}
		// The buffer is decoded with the platform charset.
		return tampon.toString();
	}
}
