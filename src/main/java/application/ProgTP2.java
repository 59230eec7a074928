/*
 * Runs three round trips: one-time pad, repeating-key ECB XOR, and RSA. Each one encrypts a text
 * file and saves key and ciphertext, then builds a fresh object from those files to decrypt and
 * save the result.
 */
package application;

import velvotro.ECB;
import velvotro.MyRSA;
import velvotro.OTP;

import pririvo.Fichier;

public class ProgTP2 
{
	public ProgTP2() 
	{

	}
	
	public static void main(String[] args)
	{
		//ONE TIME PAD
		OTP otpChiff = new OTP();
		System.out.println(otpChiff.chiffrer(Fichier.LireFichierTexte("exos/tp2/exo1/texte.txt")));
		otpChiff.enregistrerInformationChiffrement("exos/tp2/exo1/clef.txt", "exos/tp2/exo1/mess.txt");
		
		OTP otpDechiff = new OTP("exos/tp2/exo1/clef.txt", "exos/tp2/exo1/mess.txt");
		System.out.println(otpDechiff.dechiffrer());
		otpDechiff.enregistrerInformationDechiffrement("exos/tp2/exo1/dechiffrer.txt");
		
		
		
		
		//ECB
		ECB ecbChiff = new ECB(8);
		// The ECB(8) object keeps its random 8-byte key and the ciphertext, so the save call below
		// has both to write.
		ecbChiff.chiffrer(Fichier.LireFichierTexte("exos/tp2/exo2/texte.txt"));
		ecbChiff.enregistrerInformationChiffrement("exos/tp2/exo2/test_Ksec", "exos/tp2/exo2/test_bin");
		
		ECB ecbDechiff = new ECB("exos/tp2/exo2/test_Ksec", "exos/tp2/exo2/test_bin");
		System.out.println(ecbDechiff.dechiffrer());
		ecbDechiff.enregistrerInformationDechiffrement("exos/tp2/exo2/decrypt.txt");
		
		// This object is built from the ciphertext alone. The known page start is used to recover
		// the key, and decryption runs only if a repeating key was found.
		ECB ecbCC = new ECB("exos/tp2/exo2/test_bin");
		byte[] cle = ecbCC.decrypterClairConnu("<html><head></head>");
		if(cle != null)
			System.out.println(ecbCC.dechiffrer(cle));	
		
		
		//RSA
		MyRSA gen = new MyRSA();
		
		// The keys must be saved here before the two RSA objects below read them back from these
		// files.
		gen.enregistrerClef("exos/tp2/exo3/Kpriv.txt", "exos/tp2/exo3/Kpub.txt", "exos/tp2/exo3/Modu.txt");
		
		MyRSA rsaChiff = new MyRSA("exos/tp2/exo3/Kpub.txt", "exos/tp2/exo3/Modu.txt");
		System.out.println(rsaChiff.chiffrer(Fichier.LireFichierTexte("exos/tp2/exo3/texte.txt")));
		rsaChiff.enregistrerInformationChiffrement("exos/tp2/exo3/chiff.txt");
		
		MyRSA rsaDechiff = new MyRSA("exos/tp2/exo3/Kpriv.txt", "exos/tp2/exo3/chiff.txt", "exos/tp2/exo3/Modu.txt");
		System.out.println(rsaDechiff.dechiffrer());
		rsaDechiff.enregistrerInformationDechiffrement("exos/tp2/exo3/resultat.txt");
		
	}
}
