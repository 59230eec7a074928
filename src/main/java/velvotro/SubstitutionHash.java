/*
 * Implements a single-character substitution cipher kept in two tables, one mapping clear
 * characters to cipher characters and the other the reverse. chiffrer and dechiffrer each replace
 * mapped characters and pass all others through unchanged.
 */
package velvotro;

import java.util.Hashtable;
import java.util.Iterator;

public class SubstitutionHash extends MethodeChiffrement {
    private Hashtable<String, String> clair = new Hashtable<String, String>();
    private Hashtable<String, String> chiffre = new Hashtable<String, String>();

    public SubstitutionHash() {
    }

    /**
     * Each pair fills both tables; a repeated character overwrites its earlier entry in one table
     * while the other table keeps the stale pair.
     */
    public void addCorrespondance(char cla, char chi) {
        clair.put(String.valueOf(cla), String.valueOf(chi));
        chiffre.put(String.valueOf(chi), String.valueOf(cla));
    }

    public void nettoyer() {
        clair.clear();
        chiffre.clear();

    }

    @Override
    public String chiffrer(String message) {

        String t = "";

        char car = ' ';
        String cle = "";

        // e.g. after addCorrespondance('a','x'), "abc" becomes "xbc" because 'b' and 'c' have no
        // entry.
        for (int i = 0; i < message.length(); i++) {
            car = message.charAt(i);
            cle = String.valueOf(car);

            if (clair.containsKey(cle))
                t += clair.get(cle);
            else
                t += car;
        }

        return t;
    }

    @Override
    public String dechiffrer(String message) {

        String t = "";

        char car = ' ';
        String cle = "";


        for (int i = 0; i < message.length(); i++) {
            car = message.charAt(i);
            cle = String.valueOf(car);

            // Looks up the reverse table, so a cipher character maps back to the clear character
            // last paired with it.
            if (chiffre.containsKey(cle))
                t += chiffre.get(cle);
            else
                t += car;
        }

        return t;
    }

    @Override
    public String toString() {
        // Lists the clear-to-cipher pairs in the table's iteration order, which need not follow
        // insertion order.
        Iterator it = clair.keySet().iterator();
        Object key, value;
        String t = "";

        while (it.hasNext()) {
            key = it.next();
            value = clair.get(key);
            t += key.toString() + " -> " + value.toString() + "\n";
        }

        return t;
    }
}
