/*
 * Encrypts a file for the public key in Alice's PEM certificate. A fresh object then loads the
 * private key from her PKCS#12 store to decrypt it.
 */
package application;

import velvotro.RSA_BlowFish;

public class ProgTP4 
{
	public ProgTP4()
	{
		
	}
	

	public static void main(String[] args) throws Exception 
	{
		//-----------EXERCICE 3---------------
		RSA_BlowFish rsa = new RSA_BlowFish();
		
		rsa.lireClefPubliqueDansCertificat("exos/certificats/Alice/alice.pem");
		rsa.chiffrerFichierAvecClefSecrete("exos/tp4/exo3/test.txt");
		
		rsa.enregistrerInformationChiffrement("exos/tp4/exo3/chiff.txt", "exos/tp4/exo3/ksession.txt");
		
		
		rsa = new RSA_BlowFish();
		// A false return is reported as a wrong password.
		if(!rsa.lireClefPriveeDansCertificat("exos/certificats/Alice/alice.p12", "pass", "exos/tp4/exo3/ksession.txt", "exos/tp4/exo3/chiff.txt"))
		{
			System.out.println("Le mot de passe est incorrect !");
		}
		else
		{
			System.out.println(rsa.dechiffrer());
		}
	}

	
}
