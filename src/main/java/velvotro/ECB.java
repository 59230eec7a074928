/*
 * Repeating-key XOR over bytes. A key is generated or read from a file, and the message bytes are
 * combined with it through OneTimePad. The ciphertext, key and clear bytes are kept in fields that
 * the save methods write out. decrypterClairConnu recovers the key from the ciphertext and a known
 * opening, and dechiffrer(byte[]) can then use it.
 */
package velvotro;

import pririvo.Fichier;
import pririvo.OneTimePad;

public class ECB extends MethodeChiffrement
{
	private OneTimePad otp = new  OneTimePad();
	private byte[] messageClairBinaire;
	private byte[] clef;
	private byte [] messageChiffreBinaire = null;
	
	
	private ECB()
	{
		messageClairBinaire = null;
	}
	
	public ECB(int tailleClef)
	{
		this();
		clef = otp.generateKey(tailleClef);
	}
	
	/**
	 * Receives both byte arrays read by the two-path constructor.
	 */
	private ECB(byte[] messClef, byte[] messChiff)
	{
		this();
		clef = messClef;
		messageChiffreBinaire = messChiff;
	}
	
	public ECB(String fichClef, String fichMessChiff)
	{
		this(Fichier.LireFichierBinaire(fichClef), Fichier.LireFichierBinaire(fichMessChiff));
	}
	
	/**
	 * Loads the ciphertext only and leaves clef null, so decryption then needs the
	 * dechiffrer(byte[]) form.
	 */
	public ECB(String fichMessChiff)
	{
		this();
		messageChiffreBinaire = Fichier.LireFichierBinaire(fichMessChiff);
	}
	
	public byte[] getClef(){return clef;}
	
	public String chiffrer(String message)
	{
		messageClairBinaire = message.getBytes();
		messageChiffreBinaire = otp.encode_ECB_XOR(clef, messageClairBinaire);
		
		return new String(messageChiffreBinaire);
	}
	
	public boolean enregistrerClef(String cle_dest)
	{
		if(clef != null)
		{
			Fichier.EcrireFichierBinaire(cle_dest, clef);
			return true;
		}
		return false;
	}
	
	public boolean enregistrerFichierChiffre(String messChiff_dest)
	{
		if(messageChiffreBinaire != null)
		{
			Fichier.EcrireFichierBinaire(messChiff_dest, messageChiffreBinaire);
			return true;
		}
		return false;
	}
	
	public boolean enregistrerInformationChiffrement(String cle_dest, String messChiff_dest)
	{
		if(messageChiffreBinaire != null)
		{
			Fichier.EcrireFichierBinaire(cle_dest, clef);
			Fichier.EcrireFichierBinaire(messChiff_dest,  messageChiffreBinaire);
			return true;
		}
		
		return false;
	}
	
	public String dechiffrer(String mess) 
	{
		messageClairBinaire = otp.decode_ECB_XOR(clef, messageChiffreBinaire);
		return new String(messageClairBinaire);
	}
	
	public String dechiffrer(byte[] clef) 
	{
		messageClairBinaire = otp.decode_ECB_XOR(clef, messageChiffreBinaire);
		return new String(messageClairBinaire);
	}
	
	public String dechiffrer() 
	{
		return dechiffrer("");
	}
	
	private byte[] extraireN(byte[] chaine, int debut, int fin)
	{
		int max = fin - debut;
		byte[] tmp = new byte[max];
		int j = debut;
		for(int i = 0; i < max; i++)
		{
			tmp[i] = chaine[j];
			j++;
		}
		return tmp;
	}
	
	private boolean sontEgaux(byte[] ch1, byte[] ch2)
	{
		for(int i = 0; i < ch1.length; i++)
		{
			if(ch1[i] != ch2[i])
				return false;
		}
		return true;
	}
	
	/**
	 * Returns true when the bytes of ch2 from ch1.length up to twice that length equal ch1,
	 * meaning the block repeats right away.
	 */
	private boolean estRepete(byte[] ch1, byte[] ch2)
	{
		byte[] tmp = extraireN(ch2, ch1.length, 2*ch1.length);
		if(sontEgaux(tmp, ch1))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Tries prefixes of growing length and returns the first one followed by an identical copy, so
	 * the shortest repeating block wins. i stays below half the length so the compared slice fits.
	 * Example: for abcabc, the prefixes a and ab fail, and abc matches bytes 3 to 5. Returns null
	 * when no prefix repeats.
	 */
	public byte[] possedeRepetition(byte[] ch)
	{	
		for(int i = 0; i < ch.length/2; i++)
		{
			byte[] rep = extraireN(ch, 0, i+1);
			if(estRepete(rep, ch))
			{
				return rep;
			}	
		}
		return null;
	}
	
	public byte[] decrypterClairConnu(String messConnu)
	{
		byte[] connu = messConnu.getBytes();
		// The ciphertext must be at least as long as the known text.
		byte[] etude = new byte[connu.length];
		for(int i = 0; i < connu.length; i++)
		{
			etude[i] = messageChiffreBinaire[i];
		}
		// XOR du clair connu avec le debut du chiffre : donne la clef repetee
		byte[] clefProbable = otp.encode(connu, etude);
		
		// Only keys no longer than half the known text can be found.
		return possedeRepetition(clefProbable);
	}
	
	public boolean enregistrerInformationDechiffrement(String messDechiff_dest)
	{
		if(messageClairBinaire != null)
		{
			Fichier.EcrireFichierBinaire(messDechiff_dest, messageClairBinaire);
			return true;
		}
		
		return false;
	}

}
