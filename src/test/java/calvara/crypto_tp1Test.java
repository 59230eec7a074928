/*
 * Runs the first exercise program and checks that its output holds both a shifted text and a
 * pattern in which only the letter E is placed.
 */
package calvara;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import outils.Console;

public class crypto_tp1Test {

	@Test
	public void translationEtSuppositionDuE() throws Exception {
		String sortie = Console.sortie(() -> crypto_tp1.main(new String[0]));
		assertTrue(sortie, sortie.contains("WXWX D HQFRUH IUDSSH"));
		assertTrue(sortie, sortie.contains("__ _E____E _E__E_ _E ____E ____ _E _E__E."));
	}
}
