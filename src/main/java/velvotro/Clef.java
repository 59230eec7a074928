/*
 * Holds either an asymmetric key pair or a single Blowfish secret key, wrapped from given keys or
 * generated by the second constructor, and writes their encoded bytes to binary files.
 */
package velvotro;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

import pririvo.Fichier;

public class Clef 
{
	public final static int TAILLE_COUPLE_CLEF  = 1024;
	public final static int TAILLE_CLEF_UNIQUE  = 64;
	
	public final static int COUPLE_CLEF = 0;
	public final static int CLEF_UNIQUE = 1;
	
	private int type;
	
	private PrivateKey clefPrive;
	private PublicKey clefPublic;
	private Key clefSecrete;
	
	public Clef(PrivateKey clefPrive, PublicKey clefPublic, Key clefSecrete)
	{
		this.clefPrive = clefPrive;
		this.clefPublic = clefPublic;
		this.clefSecrete = clefSecrete;
	}
	
	/**
	 * COUPLE_CLEF makes a 1024-bit pair for the algorithm named by methode. CLEF_UNIQUE ignores
	 * methode and makes a 64-bit Blowfish key. Any other value generates nothing and leaves every
	 * key null. Any failure, such as an unknown algorithm name, prints the exception and ends the
	 * process.
	 */
	public Clef(int typeClef, String methode)
	{
		try
		{
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			if(typeClef == COUPLE_CLEF)
			{
				type = COUPLE_CLEF;
				KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(methode);
				
				keyPairGen.initialize(TAILLE_COUPLE_CLEF, random);
				
				KeyPair pair = keyPairGen.generateKeyPair();
				clefPrive = pair.getPrivate();
				clefPublic = pair.getPublic();
			}
			else if(typeClef == CLEF_UNIQUE)
			{
				type = CLEF_UNIQUE;
				KeyGenerator keyGen = KeyGenerator.getInstance("BlowFish");
				keyGen.init(TAILLE_CLEF_UNIQUE, random);
				clefSecrete = keyGen.generateKey();
			}
		}
		catch(Exception e)
		{
			System.out.println(e);
			System.exit(0);
		}
	}
	
	public PrivateKey getClefPrive(){return clefPrive;}
	public PublicKey getClefPublic(){return clefPublic;}
	public Key getClefSecrete(){return clefSecrete;}
	public int getType(){return type;}
	
	
	/**
	 * The pair must already exist; the public and private parts go to two separate files.
	 */
	public void enregistrerCoupleClef(String fichCPR, String fichCPU)
	{
		Fichier.EcrireFichierBinaire(fichCPU, clefPublic.getEncoded());
		Fichier.EcrireFichierBinaire(fichCPR, clefPrive.getEncoded());
	}
	
	public void enregistrerClefSecrete(String fich)
	{
		Fichier.EcrireFichierBinaire(fich, clefSecrete.getEncoded());
	}
}
