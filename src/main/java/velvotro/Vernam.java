/*
 * Applies a Vigenère-style shift to ASCII letters using a repeating key, keeping case and passing
 * other characters through; an empty key leaves the text unchanged.
 */
package velvotro;

public class Vernam extends MethodeChiffrement {
    private String cle;

    public Vernam(String c) {
        // The key is lowercased, and each key character shifts by its code modulo 26, so 'a' (97)
        // shifts by 19 and 'h' (104) by 0.
        cle = c.toLowerCase();
    }

    @Override
    public String chiffrer(String ch) {

        if (cle.equals("")) return ch;

        String t = "";
        int j = 0;
        int max = cle.length();
        char car = ' ';

        for (int i = 0; i < ch.length(); i++) {
            if (j == max) j = 0;

            car = ch.charAt(i);

            if (car >= 'A' && car <= 'Z') {
                t += (char) (((car - 'A' + cle.charAt(j) % 26) % 26) + 'A');
                // The key index advances only on letters, so spaces and punctuation do not consume
                // key characters.
                j++;
            } else if (car >= 'a' && car <= 'z') {
                t += (char) (((car - 'a' + cle.charAt(j) % 26) % 26) + 'a');
                j++;
            } else
                t += car;
        }
        return t;
    }

    @Override
    public String dechiffrer(String ch) {
        if (cle.equals("")) return ch;

        String t = "";
        int j = 0;
        int max = cle.length();
        char car = ' ';

        for (int i = 0; i < ch.length(); i++) {
            if (j == max) j = 0;

            car = ch.charAt(i);

            if (car >= 'A' && car <= 'Z') {
                // e.g. 'Z' with key 'b' (shift 20) encrypts to 'T', and here 19 - 20 = -1 gives
                // '[' - 1 = 'Z'.
                int tmp = (car - 'A' - cle.charAt(j) % 26);
                // wrap below 'A' back from the character after 'Z'
                if (tmp < 0)
                    t += (char) ('[' + tmp);
                else
                    t += (char) ((tmp % 26) + 'A');

                j++;
            } else if (car >= 'a' && car <= 'z') {
                int tmp = (car - 'a' - cle.charAt(j) % 26);
                // wrap below 'a' back from the character after 'z'
                if (tmp < 0)
                    t += (char) ('{' + tmp);
                else
                    t += (char) ((tmp % 26) + 'a');
                j++;
            } else
                t += car;
        }
        return t;
    }

}
