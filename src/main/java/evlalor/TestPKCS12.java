/*
 * Opens a PKCS#12 keystore from a fixed path with a fixed password, takes the first alias that
 * holds a key entry, and loads that entry's private key and X.509 certificate. It then splits the
 * subject and issuer names into fields and prints chosen ones, followed by the whole certificate.
 * A load failure prints an error and ends main, and any later failure prints its stack trace.
 */
package evlalor;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Vector;

public class TestPKCS12 {


  /**
   * lecture du contenu d'un fichier pkcs#12
   */
  public static void main(String args[] ) {
    KeyStore ks=null;
    char[] password=null;
    // on lit les infos de la premiere entree contenant une clef
    X509Certificate cert;
    PrivateKey privatekey;
    // clef publique du certificat
    PublicKey publickey;

    try {
      ks = KeyStore.getInstance("PKCS12");
      // mot de passe du fichier pkcs#12
      password = "<keystore-password>".toCharArray();
      // try-with-resources closes the stream whether load returns or throws; the same password
      // array unlocks the file here and the key at getKey below.
      try (FileInputStream fis = new FileInputStream("exos/tp4/certificat/Bob/pkcs12/newcert.p12")) {
        ks.load(fis, password) ;
      }
    } catch(Exception e) {
      e.printStackTrace();
      System.out.println("Erreur: fichier " + "exos/tp4/certificat/Bob/pkcs12/newcert.p12" + " n'est pas un fichier pkcs#12 valide ou passphrase incorrect");
      return;
    }
    try {
      Enumeration en = ks.aliases();

      String ALIAS="";

      // les certificats contenus dans le fichier pkcs#12 sont identifies 
      // à l'aide d'un alias. Consulter leur contenu:
      Vector vectaliases = new Vector();

      while (en.hasMoreElements())
        vectaliases.add(en.nextElement());
      
      String[] aliases = (String[]) vectaliases.toArray(new String[0]);

      // Keeps only the first alias in enumeration order that is a key entry; if none is, ALIAS
      // stays empty and the lookups below find no entry.
      for (int i = 0; i < aliases.length; i++) {
        if (ks.isKeyEntry(aliases[i])) {
          ALIAS = aliases[i];
          break;
        }
      }

      System.out.println("Alias : " + ALIAS);

	  privatekey = (PrivateKey)ks.getKey(ALIAS, password);
	  cert = (X509Certificate)ks.getCertificate(ALIAS);
	  publickey = ks.getCertificate(ALIAS).getPublicKey();
      
      // Splitting on '=' or ', ' alternates attribute names and values: a name like E=x, CN=y
      // gives [E, x, CN, y], so index 1 is the first value and index 3 the second.
      String[] infos_emetteur = cert.getIssuerDN().getName().split("(=|, )", -1);
	  String[] infos_titulaire = cert.getSubjectDN().getName().split("(=|, )", -1);

		System.out.println("CommonName : " + infos_titulaire[3] );
		System.out.println("EmailAdresse : " + infos_titulaire[1] + "\n" );
		System.out.println("Issueur : " + infos_emetteur[3] + "\n" );

		System.out.println("Got them !");
		System.out.println("ALL CONTENTS");
		System.out.println("----------------------------------------------------------");
		System.out.println(cert.toString());


    } catch(Exception ex) {
      ex.printStackTrace();

    }
  }
}
