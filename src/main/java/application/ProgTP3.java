/*
 * Demonstrates three exchanges using file-based keys for two parties. The first is hybrid RSA and
 * Blowfish encryption to Alice and back. The second signs a file with Alice's private key and
 * checks it with her public key. The third sends a signed, then encrypted, message to Bob, who
 * decrypts and verifies it. Each step writes files that a later step reads, so the calls must run
 * in the order shown.
 */
package application;

import velvotro.RSA_BlowFish;
import velvotro.Signer;

import pririvo.Fichier;

public class ProgTP3 
{

	public ProgTP3()
	{
		
	}
	

	public static void main(String[] args) throws Exception 
	{
		String kprivA = "exos/tp3/clefs/clefAlice/aliceKpriv.txt";
		String kpubA = "exos/tp3/clefs/clefAlice/aliceKpub.txt";
		
		String kprivB = "exos/tp3/clefs/clefBob/bobKpriv.txt";
		String kpubB = "exos/tp3/clefs/clefBob/bobKpub.txt";
		
		//-----------EXERCICE 1---------------
		System.out.println("===========================================");
		System.out.println("	E X E R C I C E   1");
		System.out.println("===========================================");
		
		String message = Fichier.LireFichierTexte("exos/tp3/exo1/message.txt");
		RSA_BlowFish bfc = new RSA_BlowFish(kpubA);
		
		System.out.println("Chiffre : "+bfc.chiffrer(message));
		bfc.enregistrerInformationChiffrement("exos/tp3/exo1/chiff.txt", "exos/tp3/exo1/Ksec.txt");
		
		
		// Decryption needs the private key that matches kpubA and the session-key file written
		// just above.
		RSA_BlowFish bfd = new RSA_BlowFish(kprivA,"exos/tp3/exo1/Ksec.txt","exos/tp3/exo1/chiff.txt" );
		System.out.println("Dechiffrer : "+bfd.dechiffrer());
		bfd.enregistrerInformationDechiffrement("exos/tp3/exo1/dechiff.txt");
		
		
		
		
		System.out.println("");
		//-----------EXERCICE 2---------------
		System.out.println("===========================================");
		System.out.println("	E X E R C I C E   2");
		System.out.println("===========================================");
		
		Signer sig0 = new Signer(kprivA, null);
		sig0.signer("exos/tp3/exo2/message.txt");
		sig0.enregistrerMessageSigne("exos/tp3/exo2/Signature.txt");
		
		Signer sig1 = new Signer(kpubA);
		System.out.println(sig1.verifierSignature("exos/tp3/exo2/message.txt", "exos/tp3/exo2/Signature.txt"));
		

		

		System.out.println("");
		//-----------EXERCICE 3---------------
		System.out.println("===========================================");
		System.out.println("	E X E R C I C E   3");
		System.out.println("===========================================");
		

		Signer st = new Signer(kprivA, null);
		st.signer("exos/tp3/exo3/message.txt");
		st.enregistrerMessageSigne("exos/tp3/exo3/signature.txt");
		
		

		RSA_BlowFish bwf = new RSA_BlowFish(kpubB);
		// The signature file is read here and then overwritten with its encrypted form by the save
		// below, so the later decryption reads it back from that same path.
		bwf.chiffrerFichierAvecClefSecrete("exos/tp3/exo3/signature.txt");
		bwf.enregistrerInformationChiffrement("exos/tp3/exo3/signature.txt", "exos/tp3/exo3/Ksec.txt");
		// Ksec.txt is written again by this second save, and both decryptions below read that one
		// file.
		bwf.chiffrerFichierAvecClefSecrete("exos/tp3/exo3/message.txt");
		bwf.enregistrerInformationChiffrement("exos/tp3/exo3/message_chiffre.txt", "exos/tp3/exo3/Ksec.txt");
		
		
		

		Signer sig = new Signer(kpubA);
		
		RSA_BlowFish bwd = new RSA_BlowFish(kprivB, "exos/tp3/exo3/Ksec.txt","exos/tp3/exo3/signature.txt" );
		bwd.dechiffrer();
		bwd.enregistrerInformationDechiffrement("exos/tp3/exo3/signature_dechiff.txt");
		
		
		
		bwd = new RSA_BlowFish(kprivB, "exos/tp3/exo3/Ksec.txt","exos/tp3/exo3/message_chiffre.txt");
		
		System.out.println(bwd.dechiffrer(""));
		bwd.enregistrerInformationDechiffrement("exos/tp3/exo3/message_dechiffre.txt");
		
		
		// Verification runs on the two decrypted files, so it passes only if both decryptions
		// restored the exact bytes that were signed.
		if(sig.verifierSignature("exos/tp3/exo3/message_dechiffre.txt","exos/tp3/exo3/signature_dechiff.txt"))
		{
			System.out.println("---");
			System.out.println("Le message est bien celui d'Alice");
		}
	}

	
}
