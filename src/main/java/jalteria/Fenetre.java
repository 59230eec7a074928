/*
 * Builds and drives a Swing window that encrypts, decrypts and breaks text with classical and
 * public-key ciphers, signs files and checks signatures. The constructor creates every parameter
 * panel first, then the menu, the option column, the toolbar, the two text areas and the footer.
 * The action and method combo boxes change which parameter panel is shown, through reponseAction
 * and reponseMethode. Menu items, toolbar buttons and combos each register an Ecouteur built from
 * this window and a command string. generer reads the source area and the visible panel's fields,
 * stores a cipher or signer in methode and writes the result to the output area; enregistrer later
 * uses methode with lastAction and lastMethode to decide how and where to save.
 */
package jalteria;

import velvotro.AnalyseFrequentielle;
import velvotro.Clef;
import velvotro.Decalage;
import velvotro.ECB;
import velvotro.MethodeChiffrement;
import velvotro.MyRSA;
import velvotro.OTP;
import velvotro.RSA_BlowFish;
import velvotro.Signer;
import velvotro.SubstitutionHash;
import velvotro.Vernam;

import fichier.FichierTexte;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.io.File;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

import pririvo.Fichier;

/**
 * Fenetre : Fenetre de l'interface graphique.
 * 
 */

public class Fenetre extends JFrame
{
    /**
     * Labels of the action combo, in the order its indexes are tested throughout: 0 encrypt, 1
     * decrypt with a key, 2 break without the key, 3 sign, 4 verify a signature. Reordering this
     * array changes the meaning of every index test in reponseAction, reponseMethode, generer and
     * enregistrer.
     */
    public static final String[] NOM_ACTION = {"Chiffrer","Déchiffrer","Decrypter","Signer","Verifier signature"    };
    /**
     * Initial frame size in pixels, applied once by the constructor.
     */
    public static final int DIM_X 			= 680;
    public static final int DIM_Y 			= 470;
    /**
     * Preferred width of the panels in the left option column; the combo boxes inside it are fixed
     * at 180 pixels.
     */
    public static final int DIM_OP 			= 200;
    /**
     * Number of rows in the substitution table. Row 0 is a bold read-only header, so the user gets
     * 26 - 1 = 25 editable letter pairs.
     */
    public static final int NB_DEC 			= 26;
    /**
     * Fixed shift for the Caesar choice. It is shown read-only in its panel and passed to Decalage
     * when that method is applied.
     */
    public static final int CESAR 			= 3;
    /**
     * The three regions of the content pane: panBas holds the status bar above the footer,
     * panGauche the option tab, and panCentre the output and source text tabs.
     */
    private JPanel panBas;
    private JPanel panGauche;
    private JPanel panCentre;    
    /**
     * Status bar whose content ecrireBarreEtat replaces wholesale. It must exist before the
     * constructor's first call to ecrireBarreEtat.
     */
    private JToolBar barreEtat;
    private Container contenu;
    /**
     * Cipher or signer from the latest generer call that got far enough to build one. enregistrer
     * tests its runtime type to pick a saving routine, so it can outlive a later generer call that
     * returned early.
     */
    private MethodeChiffrement methode;
    

      
    /******************** Partie Option ********************/

    // section option
  	private JPanel 			panOption;
    /**
     * Container inside the Paramètres box that holds exactly one parameter panel at a time;
     * reponseMethode empties it and refills it.
     */
    private JPanel 			panParametre;
	/**
	 * Read-only result area: generer writes it, enregistrer saves it and imprimer prints it.
	 */
	private JTextArea		affichage;
	/**
	 * Editable source text. ouvrir loads files into it, and most methods in generer take it as
	 * their input.
	 */
	private JTextArea		saisie;
	/**
	 * Action selector whose indexes follow NOM_ACTION. It is created in creerPanneauOption, so
	 * nothing may read it before that call.
	 */
	private JComboBox		boxAct;
	/**
	 * Method selector whose item list reponseAction rebuilds each time the action changes.
	 */
	private JComboBox		boxMeth;
	
	// section paramètre
    private JPanel           panParSub;
    /**
     * Parallel arrays of the substitution table: clair[i] and chiffre[i] form one mapping pair,
     * and index 0 is the header row.
     */
    private JTextField[]		clair;
    private JTextField[]		chiffre;   
    private JPanel           panParDec;
    /**
     * Shift amount typed by the user. Only generer checks it, parsing it as an int and resetting
     * it to 0 on bad input.
     */
    private JTextField       decalage;
    private JPanel           panParCes;
    private JPanel           panParVer;
    /**
     * Key text passed unchanged to the Vernam constructor.
     */
    private JTextArea        cle;
    private JPanel           panParOTP_D;
    /**
     * The user cannot type into the read-only path fields from here on. Their text is set in code,
     * such as the Ecouteur given each field with the "affect" command, and cleared by nouveau;
     * generer refuses to run when a field it needs is empty.
     */
    private JTextField		fich_otp;
    private JTextField		cle_otp;
    private JPanel           panParECB_C;
    /**
     * Key size for ECB encryption; generer falls back to 8 when this text does not parse.
     */
    private JTextField		ecbNbO;
    private JPanel			   panParECB_D;
    private JTextField      fich_ecb;
    private JTextField      cle_ecb;
    private JPanel			panParRSA_C;
    private JTextField      cle_rsa_c;
    private JTextField      mod_rsa_c;
    private JPanel          panParRSA_D;
    private JTextField		cle_rsa;
    private JTextField		fich_rsa;
    private JTextField      mod_rsa;    
    private JPanel 			panParClair;
    /**
     * Ciphertext path and typed known plaintext, used together by the ECB known-plaintext attack
     * in generer.
     */
    private JTextField		clair_chiff;
    private JTextArea		clairConnu;
    private JPanel			panParBF_C;
    /**
     * When a certificate box is ticked, generer loads the key from a certificate instead of a
     * plain key file. The private-key cases, hybrid decryption and signing, also prompt for a
     * password.
     */
    private JCheckBox		certif_bf_c;
    private JTextField		clebf_c;
    private JTextField		fichbf_c;   
    private JPanel			panParBF_D;
    private JCheckBox		certif_bf_d;
	private JTextField      clebf_d;
    private JTextField		kbf_d;
    private JTextField		messbf_d;   
    private JPanel    panParSig_C;
    private JCheckBox certif_sig_c;
    private JTextField ksecsig;
    private JTextField fichSig;   
    private JPanel           panParSig_V;
    private JCheckBox       certif_sig_v;
    private JTextField      sigvclef;
    private JTextField      sigvmess;
    private JTextField      sigvsig;
    
    // dernier param choisi
    public int lastAction = 0;
    public int lastMethode = 0;

    
/**********************************************************************/
    /******************************************************************/
    /**************************** CONSTRUCTEUR ************************/
    /******************************************************************/
    /**********************************************************************/
    /**
     * Constructeur par défaut de la classe <CODE> Fenetre </CODE>
     * @param   titre String : titre
     */	
    public Fenetre(String titre)
    {
        // Paramétrage de la fenêtre
        this.setSize(DIM_X,DIM_Y);
        this.setTitle(titre);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);        
        // Centres the frame on the screen; it comes after setSize so the centring uses the final
        // size.
        this.setLocationRelativeTo(null);
        
        // Préparation du contenu        
        this.contenu = this.getContentPane();
        
        // The status bar is built here, before the panels, because the next lines write into it
        // and creerPanneauBas later places it in panBas.
        this.barreEtat   = new JToolBar();
        this.barreEtat.setFloatable(false);
        // The welcome label is held by the bar until creerPanneauBas adds the bar to the bottom
        // panel, so it shows as soon as the frame is displayed.
        this.ecrireBarreEtat("Master Chiff   |   Bienvenue...");
        
        this.panGauche = new JPanel();
        this.panGauche.setLayout(new BorderLayout());
        
        
        this.panBas    = new JPanel();
        this.panBas.setLayout(new BorderLayout());
        
        this.panCentre = new JPanel();
        this.panCentre.setLayout(new BorderLayout());
        // The content pane's default BorderLayout takes these region strings. North stays free for
        // the toolbar that creerBarreOutil adds.
        this.contenu.add(this.panCentre,"Center");
        this.contenu.add(this.panGauche ,"West");
        this.contenu.add(this.panBas,"South"); 
        
        
        
        // La section Option
        this.panOption	= new JPanel();
        
        // Choix des routines
        this.affichage  = new JTextArea ();        
        // Both text areas must exist before creerPanneauCentre wraps them in scroll panes and
        // before zoom or generer touches them.
        this.saisie   	= new JTextArea ();
        
        // Chargement de la liste des parametres
        this.initPanParSub();
        // Each parameter panel is built once and kept in a field, and reponseMethode only swaps
        // them in and out, so values typed into one survive a change of method. The substitution
        // panel must exist before creerPanneauOption, which shows it first.
        this.initPanParDec();
        this.initPanParCes();
        this.initPanParVer();
        this.initPanParECB_C();
        this.initPanParClair();
        this.initPanParOTP_D();
        this.initPanParECB_D();
        this.initPanParRSA_D();
        this.initPanParRSA_C();
        this.initPanParBF_C();
        this.initPanParBF_D();
        this.initPanParSig_C();
        this.initPanParSig_V();
            
        
        // Creation de la barre du menu
        //--------------------------------------------
        this.creerBarreMenu();
                
        // Creation du panneau gauche
        //--------------------------------------------
       	this.creerPanneauOption();

        // Creation de la barre de tache classique
        //--------------------------------------------
        this.creerBarreOutil();
        
        // Creation du panneau central
        //--------------------------------------------
        this.creerPanneauCentre();
        
		// Création du panneau Bas
		//----------------------------------------------
		this.creerPanneauBas("Jean Martin - Studio Exemple (c) 2002",Color.ORANGE);
    }    
     
/**********************************************************************/
    /******************************************************************/
    /**************************** METHODE STANDART ********************/
    /******************************************************************/
    /**********************************************************************/
    /**
     * Méthode creerBarreMenu.
     * Crée la barre de menu.    
     * @param   void
     * @return  void
     */    
    public void creerBarreMenu()
	{
		// Builds the menu bar. Each working item gets its own Ecouteur carrying this window and a
		// command string. Several strings (new, ouvrir, save, print, reglage, prop, z_arr, z_avt)
		// are shared with the toolbar buttons, so both routes issue the same command.
		JMenuBar bar = new JMenuBar();
    	this.setJMenuBar(bar);
    	
		JMenu fichier      = new JMenu("Fichier");
    	bar.add(fichier);

        // Sous menu clef
        //------------------------
        JMenu genClef = new JMenu("Generer clef");
        // The key-generation submenu is the first entry of Fichier.
        fichier.add(genClef);

        JMenuItem coupleBlowF = new JMenuItem("Clef BlowFish");
        // The submenu issues three separate commands, cbf, coupleRsa and ksec, one for each kind
        // of key file genererClef can write.
        coupleBlowF.addActionListener(new Ecouteur(this,"cbf"));
        genClef.add(coupleBlowF);
        
        genClef.addSeparator();

        JMenuItem coupleRsa = new JMenuItem("Clefs RSA (TP2)");
        coupleRsa.addActionListener(new Ecouteur(this,"coupleRsa"));
        genClef.add(coupleRsa);
        
        JMenuItem cleSec = new JMenuItem("Clefs RSA (TP3)");
        cleSec.addActionListener(new Ecouteur(this,"ksec"));
        genClef.add(cleSec);
        
		fichier.addSeparator();

    	JMenuItem nouveau = new JMenuItem("Nouveau");
    	nouveau.addActionListener(new Ecouteur(this,"new"));
    	fichier.add(nouveau);
		
		JMenuItem ouvrir   = new JMenuItem("Ouvrir");
		ouvrir.addActionListener(new Ecouteur(this,"ouvrir"));
    	fichier.add(ouvrir);    	
    	
    	fichier.addSeparator();
    	
    	JMenuItem save     = new JMenuItem("Enregistrer");
    	save.addActionListener(new Ecouteur(this,"save"));
        fichier.add(save);    
		JMenuItem savesous = new JMenuItem("Enregistrer sous...");
    	// Enregistrer sous sends the same save command as Enregistrer, so the two items cannot be
    	// told apart by their listener.
    	savesous.addActionListener(new Ecouteur(this,"save"));
        fichier.add(savesous);		
 
    	fichier.addSeparator();

    	JMenuItem imp      = new JMenuItem("Imprimer");
        fichier.add(imp);
        imp.addActionListener(new Ecouteur(this,"print"));
        
    	JMenuItem avt      = new JMenuItem("Apercu avant impression");
        fichier.add(avt);
		  		
    	fichier.addSeparator();
    	
   		JMenuItem pro      = new JMenuItem("Propriété");
    	// The properties command is also reachable from the toolbar's prop button.
    	pro.addActionListener(new Ecouteur(this,"prop"));
        fichier.add(pro);    
        
    	fichier.addSeparator();

		JMenuItem fermer  = new JMenuItem("Quitter");
		fermer.addActionListener(new Ecouteur(this,"quit"));
    	fichier.add(fermer);

    	JMenu edition      = new JMenu("Edition");
    	bar.add(edition);
    	
    	JMenu affi      = new JMenu("Affichage");
    	bar.add(affi);

	JMenuItem zar = new JMenuItem("Zoom arriere");
	// Zoom commands. The zoom method below shrinks the font when given 0 and enlarges it for any
	// other value.
	zar.addActionListener(new Ecouteur(this,"z_arr"));
        affi.add(zar);
        
    	JMenuItem zav = new JMenuItem("Zoom avant");
    	zav.addActionListener(new Ecouteur(this,"z_avt"));
        affi.add(zav);
        
    	JMenu option       = new JMenu("Options");
    	bar.add(option);
    	
		JMenuItem reglage = new JMenuItem("Réglages Avancés");
    	option.add(reglage);
		// Réglages Avancés and the toolbar's param button both send reglage.
		reglage.addActionListener(new Ecouteur(this,"reglage"));
    	
    	JMenu aide          = new JMenu("Aide");
    	bar.add(aide);
       	
        JMenuItem welcome   = new JMenuItem("Bienvenue");
        aide.add(welcome);
        // The help menu items each carry their own command: welcome, aide, visiter and about.
        welcome.addActionListener(new Ecouteur(this,"welcome"));
        
        aide.addSeparator();

    	JMenuItem help      = new JMenuItem("Aide");
        aide.add(help);
        help.addActionListener(new Ecouteur(this,"aide"));

    	JMenuItem visit      = new JMenuItem("Visiter mon site");
        visit.addActionListener(new Ecouteur(this,"visiter"));
        aide.add(visit);
        
        aide.addSeparator();
        
    	JMenuItem about     = new JMenuItem("A propos de.");
        aide.add(about);
        about.addActionListener(new Ecouteur(this,"about"));
	}

    /**
     * Méthode creerBarreOutil.
     * Crée la barre d'outil classique de l'interface graphique.
     * @param   void
     * @return  void
     */
	public void creerBarreOutil()
	{
		// The toolbar goes into the North region; setFloatable(false) keeps it from being dragged
		// out of the frame.
		JToolBar bar = new JToolBar();
		bar.setFloatable(false);
		
		// Icon paths are relative to the working directory. ImageIcon does not throw for a missing
		// file, so a button may show no image and be identifiable only by its tooltip.
		JButton nouveau = new JButton(new ImageIcon("image/icone/new.png"));
		nouveau.addActionListener(new Ecouteur(this,"new"));
		nouveau.setToolTipText("Nouveau");
		bar.add(nouveau);
		JButton open = new JButton(new ImageIcon("image/icone/ouvrir.png"));
		open.addActionListener(new Ecouteur(this,"ouvrir"));
		open.setToolTipText("Ouvrir");
		bar.add(open);
		JButton save = new JButton(new ImageIcon("image/icone/save.png"));
		save.addActionListener(new Ecouteur(this,"save"));
		save.setToolTipText("Enregistrer");
		bar.add(save);
		JButton print = new JButton(new ImageIcon("image/icone/print.png"));
		print.addActionListener(new Ecouteur(this,"print"));
		print.setToolTipText("Imprimer");
		bar.add(print);
		JButton param = new JButton(new ImageIcon("image/icone/param.png"));
		param.addActionListener(new Ecouteur(this,"reglage"));
		param.setToolTipText("Parametre");
		bar.add(param);
		JButton prop = new JButton(new ImageIcon("image/icone/prop.png"));
		prop.addActionListener(new Ecouteur(this,"prop"));
		prop.setToolTipText("Propriete");
		bar.add(prop);
		JButton gen = new JButton(new ImageIcon("image/icone/clef.png"));
		// The key button sends the same generer command as the Appliquer button in the option
		// column.
		gen.addActionListener(new Ecouteur(this,"generer"));
		gen.setToolTipText("Generer");
		bar.add(gen);
		bar.addSeparator();
		JButton z_arr = new JButton(new ImageIcon("image/icone/moins.png"));
		z_arr.addActionListener(new Ecouteur(this,"z_arr"));
		z_arr.setToolTipText("Zoom arriere");
		bar.add(z_arr);
		JButton z_avt = new JButton(new ImageIcon("image/icone/plus.png"));
		z_avt.addActionListener(new Ecouteur(this,"z_avt"));
		z_avt.setToolTipText("Zoom avant");
		bar.add(z_avt);

		this.contenu.add(bar, "North");
	}
		
    /**
     * Méthode creerPanneauCentre.
     * Crée un panneau Texte.
     * @param   void
     * @return  void
     */    
    public void creerPanneauCentre()
	{
		// The output area is read-only so that it changes only through code, mainly generer
		// writing results and nouveau clearing it.
		this.affichage.setEditable(false);
		// Vertical scroll bars always show, and horizontal ones appear only for long lines, since
		// JTextArea does not wrap by default.
		JScrollPane scr1 = new JScrollPane(affichage,
												           JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                     							       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scr2 = new JScrollPane(saisie,
												           JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                     							       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
				
		// Each text area sits in its own single-tab pane. Output goes above source in a vertical
		// Box with a 10-pixel gap between them.
		JTabbedPane ongletAff = new JTabbedPane();
		JTabbedPane ongletSai = new JTabbedPane();				
							
        JPanel p1 	= new JPanel();
        JPanel p2 	= new JPanel();        

        p1.setLayout(new BorderLayout());
        p2.setLayout(new BorderLayout());
        
		p1.add(scr1);
		p2.add(scr2);
                
		ongletAff.add( "Texte Généré", p1);
        ongletSai.add( "Texte Source", p2);
    	 		
    	Box b = Box.createVerticalBox();
    	b.add(ongletAff);
        b.add(Box.createVerticalStrut(10));
    	b.add(ongletSai);
        this.panCentre.add(b); 
	}
	
	/**
     * Méthode getPanneauTitre.
     * Crée un panneau spécial.
     * @param   void
     * @return  JPanel
     */    
	 private JPanel getPanneauTitre()
    {
        JPanel titre = new JPanel();
        titre.setLayout(new FlowLayout());
        // Fixed 18-pixel height across the option column width. creerPanneauOption later changes
        // the height to fit the Appliquer button.
        titre.setPreferredSize(new Dimension(DIM_OP,18));        
        return titre;        
    }
   
    /**
     * Left-aligned row of the option column width, with the caller's preferred height.
     * reponseMethode passes 0 for its notice row; that height does not matter there because the
     * centre region of the parameter container stretches the row.
     */
    private JPanel getPanneauElement(int hau)
    {
        JPanel titre = new JPanel();
        titre.setLayout(new FlowLayout(FlowLayout.LEFT));
        titre.setPreferredSize(new Dimension(DIM_OP,hau));
        return titre;
    }
	/**
     * Méthode creerPanneauOption.
     * Crée le panneau des options.
     * @param   void
     * @return  void
     */    
    public void creerPanneauOption()
	{

        this.panOption.setLayout(new BorderLayout());
            
        // Builds the left column: an action combo, a method combo, a bordered Paramètres box whose
        // content changes at run time, and an Appliquer button, all inside one tab.
        JTabbedPane ongletOpt 	= new JTabbedPane();
        JPanel oper               = null;
        JPanel meth               = null;
        JPanel para               = null;
        JButton generer      = null;
        
        Box box 					= Box.createVerticalBox();
        
        // operation
        //-------------------------
        oper    = new JPanel();
        oper.setBorder(BorderFactory.createTitledBorder("Opérations : "));
        oper.setPreferredSize(new Dimension(DIM_OP,60));
        this.boxAct    = new JComboBox<>(NOM_ACTION);
		this.boxAct.addActionListener(new Ecouteur(this,"action"));
        // The combo size is fixed at 180x20, so long labels do not widen the 200-pixel column.
        this.boxAct.setPreferredSize(new Dimension(180,20));        
        oper.add(this.boxAct);
        box.add(oper);
        
        box.add(Box.createVerticalStrut(5));
        
         // methode
        //-------------------------
        meth    = new JPanel();
        meth.setBorder(BorderFactory.createTitledBorder("Méthodes : "));
        meth.setPreferredSize(new Dimension(DIM_OP,60));
        // The method combo starts with the encryption list, which is what reponseAction also loads
        // for the initially selected action 0.
        this.boxMeth   = new JComboBox<>(MethodeChiffrement.NOM_METHODE_CHIFFREMENT);
        this.boxMeth.addActionListener(new Ecouteur(this,"methode"));
        this.boxMeth.setPreferredSize(new Dimension(180,20));        
        meth.add(this.boxMeth);
        box.add(meth);
        
        box.add(Box.createVerticalStrut(5));
        
        // Parametre
        para    = new JPanel(); 
        para.setLayout(new BorderLayout());
        para.setBorder(BorderFactory.createTitledBorder("Paramètres : "));
        // The Paramètres box asks for 80 pixels, but as the centre of panOption it is stretched to
        // whatever height remains between the combos and the button.
        para.setPreferredSize(new Dimension(DIM_OP,80));
        
        this.panParametre = new JPanel(); 
        this.panParametre.setLayout(new BorderLayout());
        // Starts on the substitution panel, which is what reponseMethode shows for action 0 with
        // method 0, the initial selection of both combos.
        this.panParametre.add(this.panParSub);
        para.add(this.panParametre);
                 
        // Generer
        //-----------------------        
        generer = new JButton("Appliquer");
        generer.addActionListener(new Ecouteur(this,"generer"));
        JPanel t = this.getPanneauTitre();
          generer.setPreferredSize(new Dimension(160,30));
        // The button row is 10 pixels taller than the button's preferred height; with the 30-pixel
        // height set above, that gives 40 pixels.
        t.setPreferredSize(new Dimension(DIM_OP,generer.getPreferredSize().height+10));
          t.add(generer);
          
          // North takes the two combo boxes, the centre holds the parameter box, and South holds
          // the Appliquer row.
          this.panOption.add(box    ,"North");
          this.panOption.add(para);
        this.panOption.add(t      ,"South");
                        
        // The option panel is the only tab of the left pane.
        ongletOpt.add( "Transformations", this.panOption);
        this.panGauche.add(ongletOpt);
	}  
    

	public void initPanParSub()
    {
        this.panParSub   = new JPanel();
        this.panParSub.setLayout(new BorderLayout());
                
        Box box = Box.createVerticalBox();
        
        // Both arrays hold NB_DEC fields. Row 0 becomes the header, and the loops in generer and
        // nouveau start at 1 to skip it.
        this.clair   = new JTextField[NB_DEC];
        this.chiffre = new JTextField[NB_DEC];
    
        for(int i=0;i<NB_DEC;i++)
        {
            JPanel tmp = new JPanel();
            tmp.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.clair[i]  = new JTextField();
            this.clair[i].setPreferredSize(new Dimension(80,18));
            this.chiffre[i]  = new JTextField();
            this.chiffre[i].setPreferredSize(new Dimension(80,18));
            tmp.add(this.clair[i]);
            tmp.add(this.chiffre[i]);
            box.add(tmp);
    
            // The header row is made read-only, bold, centred and borderless so it reads as column
            // titles. The chiffre header takes its bold font from the clair field.
            if(i==0)
            {
                this.clair[i].setText("Clair");
                this.chiffre[i].setText("Chiffré");
                this.clair[i].setEditable(false);
                this.chiffre[i].setEditable(false);
                this.clair[i].setFont(this.clair[i].getFont().deriveFont(Font.BOLD));
                this.clair[i].setHorizontalAlignment(JTextField.CENTER);
                this.chiffre[i].setFont(this.clair[i].getFont().deriveFont(Font.BOLD));
                this.chiffre[i].setHorizontalAlignment(JTextField.CENTER);
                this.clair[i].setBorder(null);
                this.chiffre[i].setBorder(null);
            }
        }
    
    // Horizontal scrolling is disabled so that the 26 rows scroll only vertically inside the small
    // parameter box.
    JScrollPane scroll = new JScrollPane(box,
                                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);    
    // The scroll pane's own border is removed, so the table sits directly inside the titled
    // Paramètres border.
    scroll.setBorder(null);
    this.panParSub.add(scroll);
        
    }        
    
    public void initPanParDec()
    {
        this.panParDec = new JPanel();
        this.panParDec.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The text is free-form here; generer alone checks that it parses as an integer.
        this.decalage = new JTextField();
        this.decalage.setPreferredSize(new Dimension(80,20));
        this.panParDec.add(new JLabel("Decalage : "));
        this.panParDec.add(this.decalage);
    }
    
    public void initPanParCes()
    {
        this.panParCes = new JPanel();
        this.panParCes.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Shows the fixed Caesar shift as a label, since that method takes no input.
        this.panParCes.add(new JLabel("Decalage : "+CESAR));
    }
    
    public void initPanParVer()
    {
        this.panParVer = new JPanel();
        this.panParVer.setLayout(new BorderLayout());
        // Multi-line key area with a lowered bevel border. Its whole text, line breaks included,
        // is passed to Vernam.
        this.cle = new JTextArea();
        this.cle.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        JPanel tm = new JPanel();
        tm.setLayout(new FlowLayout(FlowLayout.LEFT));
        tm.add(new JLabel("Clef : "));
        JScrollPane scroll = new JScrollPane(this.cle,
                                             JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);    
        scroll.setBorder(null);
        this.panParVer.add(tm,"North");
        this.panParVer.add(scroll);
    }
    
        
    public void initPanParECB_C()
    {
        this.panParECB_C = new JPanel();
        this.ecbNbO = new JTextField();
        this.ecbNbO.setPreferredSize(new Dimension(70,20));
        this.panParECB_C.add(new JLabel("Taille de la clef : "));       
        // The label is added before the layout is set. A JPanel already has a FlowLayout, and
        // replacing it with a left-aligned one still places the label before the size field.
        this.panParECB_C.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.panParECB_C.add(this.ecbNbO);
    }        
    
    public void initPanParClair()
    {
        this.panParClair = new JPanel();
        this.panParClair.setLayout(new BorderLayout());
        this.clair_chiff = new JTextField();
        // The ciphertext path is read-only; the "..." button's Ecouteur receives this field so it
        // can fill it.
        this.clair_chiff.setEditable(false);
        this.clair_chiff.setForeground(Color.BLACK);
        this.clair_chiff.setBackground(Color.WHITE);
        this.clair_chiff.setPreferredSize(new Dimension(160,18));
        JButton bt = new JButton("...");
        bt.addActionListener(new Ecouteur(this,"affect",this.clair_chiff));
        bt.setPreferredSize(new Dimension(20,17));
        JPanel tmp = new JPanel();
        tmp.setLayout(new FlowLayout(FlowLayout.LEFT));
        tmp.add(this.clair_chiff);
        tmp.add(bt);
        
        // Known plaintext typed by the user for the ECB attack. generer requires both it and the
        // ciphertext path to be non-empty.
        this.clairConnu = new JTextArea();
        this.clairConnu.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        
        Box b = Box.createVerticalBox();
        
        JPanel t = new JPanel();
        t.setPreferredSize(new Dimension(0,18));
        t.setLayout(new FlowLayout(FlowLayout.LEFT));
        t.add(new JLabel("Fichier chiffre :"));
        b.add(t);
        b.add(tmp);
        
        JPanel tm = new JPanel();
        tm.setLayout(new FlowLayout(FlowLayout.LEFT));
        tm.add(new JLabel("Partie connu : "));
        b.add(tm);
        
        JScrollPane scroll = new JScrollPane(this.clairConnu,
                                             JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);    
        scroll.setBorder(null);
        this.panParClair.add(b,"North");
        this.panParClair.add(scroll);
        
    }
    
    /**
     * Decryption panel for OTP: a ciphertext path and a key path, each a read-only field beside a
     * "..." button whose Ecouteur receives that field.
     */
    public void initPanParOTP_D()
    {
        this.panParOTP_D = new JPanel();
        this.panParOTP_D.setLayout(new BorderLayout());

        this.fich_otp = new JTextField();
        this.fich_otp.setEditable(false);
        this.fich_otp.setForeground(Color.BLACK);
        this.fich_otp.setBackground(Color.WHITE);
        this.fich_otp.setPreferredSize(new Dimension(160,18));
                
        this.cle_otp = new JTextField();
        this.cle_otp.setPreferredSize(new Dimension(160,18));
        this.cle_otp.setEditable(false);
        this.cle_otp.setForeground(Color.BLACK);
        this.cle_otp.setBackground(Color.WHITE);  
        
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.fich_otp));
        btfich.setPreferredSize(new Dimension(20,17));  
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.cle_otp));
        btcle.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,18));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Fichier chiffre : "));
        box.add(p0);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.fich_otp);        
        p1.add(btfich);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,18));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Fichier clef : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.cle_otp);        
        p3.add(btcle);
        box.add(p3);
        
        this.panParOTP_D.add(box,"North");
    }        
    
    /**
     * Same layout as the OTP panel, for the ECB ciphertext and key file paths used by ECB
     * decryption.
     */
    public void initPanParECB_D()
    {
        this.panParECB_D = new JPanel();
        this.panParECB_D.setLayout(new BorderLayout());

        this.fich_ecb = new JTextField();
        this.fich_ecb.setEditable(false);
        this.fich_ecb.setForeground(Color.BLACK);
        this.fich_ecb.setBackground(Color.WHITE);
        this.fich_ecb.setPreferredSize(new Dimension(160,18));
                
        this.cle_ecb = new JTextField();
        this.cle_ecb.setPreferredSize(new Dimension(160,18));
        this.cle_ecb.setEditable(false);
        this.cle_ecb.setForeground(Color.BLACK);
        this.cle_ecb.setBackground(Color.WHITE);  
        
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.fich_ecb));
        btfich.setPreferredSize(new Dimension(20,17));  
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.cle_ecb));
        btcle.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,18));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Fichier chiffre : "));
        box.add(p0);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.fich_ecb);        
        p1.add(btfich);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,18));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Fichier clef : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.cle_ecb);        
        p3.add(btcle);
        box.add(p3);
        
        this.panParECB_D.add(box,"North");
    }             
    
    
    /**
     * Encryption panel for RSA (TP2): public key and modulus paths, both of which generer requires
     * before it builds a MyRSA.
     */
    public void initPanParRSA_C()
    {
        this.panParRSA_C = new JPanel();
        this.panParRSA_C.setLayout(new BorderLayout());
        
        
        
        this.cle_rsa_c = new JTextField();
        this.cle_rsa_c.setEditable(false);
        this.cle_rsa_c.setForeground(Color.BLACK);
        this.cle_rsa_c.setBackground(Color.WHITE);
        this.cle_rsa_c.setPreferredSize(new Dimension(160,18));
                
        this.mod_rsa_c = new JTextField();
        this.mod_rsa_c.setPreferredSize(new Dimension(160,18));
        this.mod_rsa_c.setEditable(false);
        this.mod_rsa_c.setForeground(Color.BLACK);
        this.mod_rsa_c.setBackground(Color.WHITE);  
        
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.cle_rsa_c));
        btcle.setPreferredSize(new Dimension(20,17));  
        JButton btmod = new JButton("...");
        btmod.addActionListener(new Ecouteur(this,"affect",this.mod_rsa_c));
        btmod.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,20));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Clef publique : "));
        box.add(p0);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.cle_rsa_c);        
        p1.add(btcle);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,18));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Modulus : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.mod_rsa_c);        
        p3.add(btmod);
        box.add(p3);
        
        this.panParRSA_C.add(box,"North");
    }        
    
    /**
     * Three path rows for RSA decryption: ciphertext, private key and modulus. Generer needs all
     * three non-empty.
     */
    public void initPanParRSA_D()
    {
        this.panParRSA_D = new JPanel();
        this.panParRSA_D.setLayout(new BorderLayout());
        
        this.fich_rsa = new JTextField();
        this.fich_rsa.setEditable(false);
        this.fich_rsa.setForeground(Color.BLACK);
        this.fich_rsa.setBackground(Color.WHITE);
        this.fich_rsa.setPreferredSize(new Dimension(135,18));
                
        this.cle_rsa = new JTextField();
        this.cle_rsa.setPreferredSize(new Dimension(135,18));
        this.cle_rsa.setEditable(false);
        this.cle_rsa.setForeground(Color.BLACK);
        this.cle_rsa.setBackground(Color.WHITE);  
        
        this.mod_rsa = new JTextField();
        this.mod_rsa.setPreferredSize(new Dimension(135,18));
        this.mod_rsa.setEditable(false);
        this.mod_rsa.setForeground(Color.BLACK);
        this.mod_rsa.setBackground(Color.WHITE);  
        
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.fich_rsa));
        btfich.setPreferredSize(new Dimension(20,17));  
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.cle_rsa));
        btcle.setPreferredSize(new Dimension(20,17));
        JButton btmod = new JButton("...");
        btmod.addActionListener(new Ecouteur(this,"affect",this.mod_rsa));
        btmod.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,7));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Fichier chiffre : "));
        box.add(p0);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,12));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.fich_rsa);        
        p1.add(btfich);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,7));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Fichier clef prive : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,12));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.cle_rsa);        
        p3.add(btcle);
        box.add(p3);
        
        JPanel p4 = new JPanel();
        p4.setPreferredSize(new Dimension(0,7));
        p4.setLayout(new FlowLayout(FlowLayout.LEFT));
        p4.add(new JLabel("Fichier modulus : "));
        box.add(p4);
        
        JPanel p5 = new JPanel();
        p5.setPreferredSize(new Dimension(0,12));
        p5.setLayout(new FlowLayout(FlowLayout.LEFT));
        p5.add(this.mod_rsa);        
        p5.add(btmod);
        box.add(p5);
        
        JPanel tmp = new JPanel();
        tmp.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The rows get small preferred heights and the Box a fixed 200x150 size inside a
        // vertically scrolling pane, so the six rows stay reachable when the parameter box is
        // shorter than that.
        box.setPreferredSize(new Dimension(200,150));
        tmp.add(box);        
        JScrollPane scroll = new JScrollPane(tmp,
                                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);    
        scroll.setBorder(null);
        
        
        this.panParRSA_D.add(scroll);
    }       
    
    /**
     * Hybrid encryption panel: a public key file, or a certificate when the box is ticked, plus
     * the path of the file to encrypt. generer encrypts that file rather than the source text.
     */
    public void initPanParBF_C()
    {
        
        this.panParBF_C = new JPanel();
        this.panParBF_C.setLayout(new BorderLayout());
        
        
        
        this.clebf_c = new JTextField();
        this.clebf_c.setEditable(false);
        this.clebf_c.setForeground(Color.BLACK);
        this.clebf_c.setBackground(Color.WHITE);
        this.clebf_c.setPreferredSize(new Dimension(160,18));
                
        this.fichbf_c = new JTextField();
        this.fichbf_c.setPreferredSize(new Dimension(160,18));
        this.fichbf_c.setEditable(false);
        this.fichbf_c.setForeground(Color.BLACK);
        this.fichbf_c.setBackground(Color.WHITE);  
        
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.clebf_c));
        btcle.setPreferredSize(new Dimension(20,17));  
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.fichbf_c));
        btfich.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,25));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Clef publique : "));
        box.add(p0);
        // The certificate checkbox shares the label row beside "Clef publique".
        this.certif_bf_c = new JCheckBox("Certificat");
        p0.add(this.certif_bf_c);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.clebf_c);        
        p1.add(btcle);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,18));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Fichier a chiffrer : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.fichbf_c);        
        p3.add(btfich);
        box.add(p3);

        
        this.panParBF_C.add(box,"North");
    }        
    
    /**
     * Hybrid decryption panel with three inputs: the private key or certificate, the secret key
     * file and the encrypted message file. All three must be filled before generer builds the
     * RSA_BlowFish.
     */
    public void initPanParBF_D()
    {
        this.panParBF_D = new JPanel();
        this.panParBF_D.setLayout(new BorderLayout());
        
        this.clebf_d = new JTextField();
        this.clebf_d.setEditable(false);
        this.clebf_d.setForeground(Color.BLACK);
        this.clebf_d.setBackground(Color.WHITE);
        this.clebf_d.setPreferredSize(new Dimension(135,18));
                
        this.messbf_d = new JTextField();
        this.messbf_d.setPreferredSize(new Dimension(135,18));
        this.messbf_d.setEditable(false);
        this.messbf_d.setForeground(Color.BLACK);
        this.messbf_d.setBackground(Color.WHITE);  
        
        this.kbf_d = new JTextField();
        this.kbf_d.setPreferredSize(new Dimension(135,18));
        this.kbf_d.setEditable(false);
        this.kbf_d.setForeground(Color.BLACK);
        this.kbf_d.setBackground(Color.WHITE);  
        
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.clebf_d));
        btcle.setPreferredSize(new Dimension(20,17));  
        JButton btksec = new JButton("...");
        btksec.addActionListener(new Ecouteur(this,"affect",this.kbf_d));
        btksec.setPreferredSize(new Dimension(20,17));
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.messbf_d));
        btfich.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,20));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Clef privee : "));
        box.add(p0);
        this.certif_bf_d = new JCheckBox("Certificat");
        p0.add(this.certif_bf_d);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.clebf_d);        
        p1.add(btcle);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,18));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Clef secrete : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.kbf_d);        
        p3.add(btksec);
        box.add(p3);
        
        JPanel p4 = new JPanel();
        p4.setPreferredSize(new Dimension(0,18));
        p4.setLayout(new FlowLayout(FlowLayout.LEFT));
        p4.add(new JLabel("Message chiffré : "));
        box.add(p4);
        
        JPanel p5 = new JPanel();
        p5.setPreferredSize(new Dimension(0,23));
        p5.setLayout(new FlowLayout(FlowLayout.LEFT));
        p5.add(this.messbf_d);        
        p5.add(btfich);
        box.add(p5);
        
        JPanel tmp = new JPanel();
        tmp.setLayout(new FlowLayout(FlowLayout.LEFT));
        // As in the RSA decryption panel, a fixed 200x150 Box inside a vertically scrolling pane
        // keeps all three rows reachable.
        box.setPreferredSize(new Dimension(200,150));
        tmp.add(box);        
        JScrollPane scroll = new JScrollPane(tmp,
                                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);    
        scroll.setBorder(null);
        

        this.panParBF_D.add(scroll);
    }    
    
    
    /**
     * Signing panel: a private key or certificate path and the file to sign; generer requires
     * both.
     */
    public void initPanParSig_C()
    {
        this.panParSig_C = new JPanel();
        this.panParSig_C.setLayout(new BorderLayout());
        
        
        
        this.ksecsig = new JTextField();
        this.ksecsig.setEditable(false);
        this.ksecsig.setForeground(Color.BLACK);
        this.ksecsig.setBackground(Color.WHITE);
        this.ksecsig.setPreferredSize(new Dimension(160,18));
                
        this.fichSig = new JTextField();
        this.fichSig.setPreferredSize(new Dimension(160,18));
        this.fichSig.setEditable(false);
        this.fichSig.setForeground(Color.BLACK);
        this.fichSig.setBackground(Color.WHITE);  
        
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.ksecsig));
        btcle.setPreferredSize(new Dimension(20,17));  
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.fichSig));
        btfich.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,25));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Clef privee : "));
        box.add(p0);
        this.certif_sig_c = new JCheckBox("Certificat");
        p0.add(this.certif_sig_c);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.ksecsig);        
        p1.add(btcle);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,20));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Fichier a signer : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.fichSig);        
        p3.add(btfich);
        box.add(p3);

        
        this.panParSig_C.add(box,"North");
    }        

    /**
     * Verification panel: public key or certificate, message path and signature path; generer
     * requires all three.
     */
    public void initPanParSig_V()
    {
        this.panParSig_V = new JPanel();
        this.panParSig_V.setLayout(new BorderLayout());
        
        
        
        this.sigvclef = new JTextField();
        this.sigvclef.setEditable(false);
        this.sigvclef.setForeground(Color.BLACK);
        this.sigvclef.setBackground(Color.WHITE);
        this.sigvclef.setPreferredSize(new Dimension(135,18));
                
        this.sigvmess = new JTextField();
        this.sigvmess.setPreferredSize(new Dimension(135,18));
        this.sigvmess.setEditable(false);
        this.sigvmess.setForeground(Color.BLACK);
        this.sigvmess.setBackground(Color.WHITE);  
        
        this.sigvsig = new JTextField();
        this.sigvsig.setPreferredSize(new Dimension(135,18));
        this.sigvsig.setEditable(false);
        this.sigvsig.setForeground(Color.BLACK);
        this.sigvsig.setBackground(Color.WHITE);  
        
        JButton btcle = new JButton("...");
        btcle.addActionListener(new Ecouteur(this,"affect",this.sigvclef));
        btcle.setPreferredSize(new Dimension(20,17));  
        JButton btfich = new JButton("...");
        btfich.addActionListener(new Ecouteur(this,"affect",this.sigvmess));
        btfich.setPreferredSize(new Dimension(20,17));
        JButton btsig = new JButton("...");
        btsig.addActionListener(new Ecouteur(this,"affect",this.sigvsig));
        btsig.setPreferredSize(new Dimension(20,17));
        
        Box box = Box.createVerticalBox();
        
        JPanel p0 = new JPanel();
        p0.setPreferredSize(new Dimension(0,25));
        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        p0.add(new JLabel("Clef publique : "));
        box.add(p0);
        this.certif_sig_v = new JCheckBox("Certificat");
        p0.add(this.certif_sig_v);
        
        JPanel p1 = new JPanel();
        p1.setPreferredSize(new Dimension(0,23));
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(this.sigvclef);        
        p1.add(btcle);
        box.add(p1);
        
        JPanel p2 = new JPanel();
        p2.setPreferredSize(new Dimension(0,20));
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Message : "));
        box.add(p2);
        
        JPanel p3 = new JPanel();
        p3.setPreferredSize(new Dimension(0,23));
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(this.sigvmess);        
        p3.add(btfich);
        box.add(p3);
        
        JPanel p4 = new JPanel();
        p4.setPreferredSize(new Dimension(0,20));
        p4.setLayout(new FlowLayout(FlowLayout.LEFT));
        p4.add(new JLabel("Signature : "));
        box.add(p4);
        
        JPanel p5 = new JPanel();
        p5.setPreferredSize(new Dimension(0,23));
        p5.setLayout(new FlowLayout(FlowLayout.LEFT));
        p5.add(this.sigvsig);        
        p5.add(btsig);
        box.add(p5);
        
        JPanel tmp = new JPanel();
        tmp.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Same fixed-size, scrollable arrangement as the other three-row panels.
        box.setPreferredSize(new Dimension(200,150));
        tmp.add(box);        
        JScrollPane scroll = new JScrollPane(tmp,
                                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);    
        scroll.setBorder(null);
        

        this.panParSig_V.add(scroll);
    }
    
	/**
     * Méthode creerPanneauBas.
     * Crée le panneau bas avec la barre d'état.
     * @param   t String : texte affiché
     * @param   col Color : couleur de fond
     * @return  void
     */    
	
	public void creerPanneauBas(String t, Color col)
	{
		JPanel auteur = new JPanel();
        auteur.setBackground(col);
        auteur.add(new JLabel(t));
        // The status bar fills the centre of panBas with the coloured footer below it, so
        // ecrireBarreEtat can change the status text without touching the footer.
        this.panBas.add(barreEtat,"Center");
        this.panBas.add(auteur,"South");
	}
		
	/**
     * Méthode ecrireBarreEtat.
     * Permet d'écrire dans la barre d'état.
     * @param   t String
     * @return  void
     */        
	 public void ecrireBarreEtat(String t)
    {
        // Clears the bar before adding the new label, so only one message shows at a time; the two
        // leading spaces keep the text off the edge.
        this.barreEtat.removeAll();
        this.barreEtat.add(new JLabel("  "+t));        
    }
   
   public void reponseAction()
   {
     // Rebuilds the method list from scratch to match the chosen action. Indexes 0 and 1 share the
     // encryption list, 2 uses the attack list, and 3 and 4 both use the signature list. The
     // single empty item covers any other index, such as -1.
     this.boxMeth.removeAllItems();
     String[] element;
     
     if(this.boxAct.getSelectedIndex() == 0 || this.boxAct.getSelectedIndex() == 1)
       element = MethodeChiffrement.NOM_METHODE_CHIFFREMENT;
     else if(this.boxAct.getSelectedIndex() == 2)
       element = MethodeChiffrement.NOM_METHODE_DECRYPTAGE;
     else if(this.boxAct.getSelectedIndex() == 3 )
         element = Signer.NOM_METHODE_SIGNATURE;
     else if(this.boxAct.getSelectedIndex() == 4 )
         element = Signer.NOM_METHODE_SIGNATURE;
     else
     {
         element = new String[1];
         element[0] = "";
     }
     
     for(int i=0;i<element.length;i++)
     {
         this.boxMeth.addItem(element[i]);
     }
     
   }
   
   public void reponseMethode()
   {
       // Hiding the container while its child is swapped, then showing it again at the end, makes
       // Swing lay it out and repaint it with the new panel.
       panParametre.setVisible(false);
         this.panParametre.removeAll();

         // The method indexes tested here must match those in generer: 0 substitution table, 1
         // free shift, 2 Caesar, 3 Vernam key, 4 OTP, 5 ECB, 6 RSA, 7 RSA with BlowFish.
         if(this.boxAct.getSelectedIndex() == 0 || this.boxAct.getSelectedIndex() == 1)
         {
             if(this.boxMeth.getSelectedIndex() == 0)
             {
                 this.panParametre.add(this.panParSub);
             }            
             else if(this.boxMeth.getSelectedIndex() == 1)
             {
                 this.panParametre.add(this.panParDec);
             }            
             else if(this.boxMeth.getSelectedIndex() == 2)
             {
                 this.panParametre.add(this.panParCes);
             }
             else if(this.boxMeth.getSelectedIndex() == 3)
             {
                 this.panParametre.add(this.panParVer);
             }
             else if(this.boxMeth.getSelectedIndex() == 4)
             {
                 // OTP encryption takes no input, so action 0 shows a notice while action 1 shows
                 // the ciphertext and key path fields.
                 if(this.boxAct.getSelectedIndex() == 0)
                 {
                     JPanel tp = getPanneauElement(0);
                   
                     tp.add(new JLabel("Aucun parametre !"));
                     this.panParametre.add(tp);
                 }
                 else
                     this.panParametre.add(this.panParOTP_D);
             }
             else if(this.boxMeth.getSelectedIndex() == 5)
             {
                 // From ECB onward, each method has separate encryption and decryption panels,
                 // chosen by the action index.
                 if(this.boxAct.getSelectedIndex() == 0)
                     this.panParametre.add(this.panParECB_C);
                 else
                     this.panParametre.add(this.panParECB_D);
             }
             else if(this.boxMeth.getSelectedIndex() == 6)
             {
                 if(this.boxAct.getSelectedIndex() == 0)
                     this.panParametre.add(this.panParRSA_C);
                 else
                     this.panParametre.add(this.panParRSA_D);
             }     
             else if(this.boxMeth.getSelectedIndex() == 7)
             {
                 if(this.boxAct.getSelectedIndex() == 0)
                     this.panParametre.add(this.panParBF_C);
                 else
                     this.panParametre.add(this.panParBF_D);
             }   
         }
         else if(this.boxAct.getSelectedIndex() == 2)
         {
             // For the attack action, method 0 (frequency analysis) needs no input; method 1 needs
             // the ciphertext file and the known plaintext.
             if(this.boxMeth.getSelectedIndex() == 0)
             {
                 JPanel tp = getPanneauElement(0);
                 tp.add(new JLabel("Aucun parametre !"));
                 this.panParametre.add(tp);
             }
             else if(this.boxMeth.getSelectedIndex() == 1)
                 this.panParametre.add(this.panParClair);
         }
         else if(this.boxAct.getSelectedIndex() == 3)
         {
             // Signing and verification each have only method 0; any other index leaves the
             // parameter box empty.
             if(this.boxMeth.getSelectedIndex() == 0)
                 this.panParametre.add(this.panParSig_C);
         }
         else if(this.boxAct.getSelectedIndex() == 4)
         {
             if(this.boxMeth.getSelectedIndex() == 0)
                 this.panParametre.add(this.panParSig_V);
         }
                
         panParametre.setVisible(true);
     }
     
     
     public void generer()
     {
         // Clears the previous result first, so any early return below leaves the output area
         // empty.
         this.affichage.setText("");
         this.lastAction = this.boxAct.getSelectedIndex();
         this.lastMethode = this.boxMeth.getSelectedIndex();
         
         // Actions 0 and 1 share one branch. It first builds methode from the selected method's
         // panel, then applies chiffrer or dechiffrer, except for hybrid encryption, which
         // encrypts a file.
         if((lastAction==0) || (lastAction==1))
         {
             if(this.boxMeth.getSelectedIndex() == 0)
             {             
                 // Builds the substitution from the table rows.
                 SubstitutionHash sub = new SubstitutionHash();
                 boolean err = false;
                 
                 // Starts at 1 to skip the header. A row counts only when both cells hold exactly
                 // one character; a half-filled or longer row is cleared and flagged. Example:
                 // 'a'/'x' adds a→x, 'ab'/'x' clears both cells, and two empty cells are ignored.
                 for(int i=1;i<this.clair.length;i++)
                 {
                     if(this.clair[i].getText().length()!=0 || this.chiffre[i].getText().length() != 0)
                     {
                         if(this.clair[i].getText().length()==1 && this.chiffre[i].getText().length()==1)
                         {
                             sub.addCorrespondance(this.clair[i].getText().charAt(0),this.chiffre[i].getText().charAt(0));
                         }
                         else
                         {
                             this.clair[i].setText("");
                             this.chiffre[i].setText("");
                             err = true;
                         }
                     }
                 }
                 
                 // The warning is only informative: the substitution still applies, built from the
                 // valid rows.
                 if(err)
                     JOptionPane.showMessageDialog(this,"Attention: Verifier certain paramtre de substitution !","Attention",JOptionPane.WARNING_MESSAGE);
                 // methode is replaced even when some rows were rejected.
                 this.methode = sub;
             }
             
             else if(this.boxMeth.getSelectedIndex() == 1)
             {
                 int n = 0;
                 try
                 {
                     // A non-integer such as "abc", or an empty field, shows the error dialog,
                     // resets the field to 0 and encrypts with shift 0. Negative numbers are
                     // passed through as typed.
                     n = Integer.parseInt(this.decalage.getText());
                 }
                 catch(NumberFormatException e)
                 {
                     JOptionPane.showMessageDialog(this,"Erreur: Vous devez spécifier un nombre !","Erreur",JOptionPane.ERROR_MESSAGE);
                     this.decalage.setText("0");
                     n = 0;
                 }
                
                 this.methode = new Decalage(n);
             }
             else if(this.boxMeth.getSelectedIndex() == 2)
             {
                 // Caesar reuses Decalage with the constant shift, so it differs from method 1
                 // only in ignoring the shift field.
                 this.methode = new Decalage(CESAR);
             }
             else if(this.boxMeth.getSelectedIndex() == 3)
             {
                 // The Vernam key comes from the text area as typed; nothing checks its length
                 // against the source.
                 this.methode = new Vernam(this.cle.getText());
             }  
             else if(this.boxMeth.getSelectedIndex() == 4)
             {
                 // OTP encryption takes no parameters. Decryption needs both the key path and the
                 // ciphertext path, and passes the key path first.
                 if(this.lastAction == 0)
                     this.methode = new OTP();
                 else
                 {
                     if(this.fich_otp.getText().equals("") || this.cle_otp.getText().equals("") )
                     {
                         JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de dechiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                         return;
                     }
                     this.methode = new OTP(this.cle_otp.getText(),this.fich_otp.getText());
                 }
             }     
             else if(this.boxMeth.getSelectedIndex() == 5)
             {
                 if(this.lastAction == 0)
                 {
                     int n = 0;
                     try
                     {
                         // A size that does not parse falls back to 8, both in the field and in
                         // the constructor; for example, an empty field yields ECB(8).
                         n = Integer.parseInt(this.ecbNbO.getText());
                     }
                     catch(NumberFormatException e)
                     {
                         JOptionPane.showMessageDialog(this,"Erreur: Vous devez spécifier un nombre !","Erreur",JOptionPane.ERROR_MESSAGE);
                         this.ecbNbO.setText("8");
                         n = 8;
                     }
             
                     this.methode = new ECB(n);
                 }
                 else
                 {
                     if(this.fich_ecb.getText().equals("") || this.cle_ecb.getText().equals("") )
                     {
                         JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de dechiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                         return;
                     }
                     // Decryption passes the key path first, then the ciphertext path, as OTP
                     // does.
                     this.methode = new ECB(this.cle_ecb.getText(),this.fich_ecb.getText());
                 }
             }      
             else if(this.boxMeth.getSelectedIndex() == 6)
             {
                 if(this.lastAction == 0)
                 {
                     // Both paths are required. An empty one shows a warning and returns, leaving
                     // methode unchanged.
                     if(this.cle_rsa_c.getText().equals("") || this.mod_rsa_c.getText().equals(""))
                     {
                         JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de dechiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                        return;
                     }
                     // Encryption passes the public key path, then the modulus path. Decryption
                     // below passes the private key, ciphertext and modulus paths in that order.
                     methode = new MyRSA(this.cle_rsa_c.getText(),this.mod_rsa_c.getText());
                 }
                 
                 else
                 {
                     if(this.cle_rsa.getText().equals("") || this.fich_rsa.getText().equals("") || this.mod_rsa.getText().equals(""))
                     {
                         JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de dechiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                        return;
                     }
                     methode = new MyRSA(this.cle_rsa.getText(),this.fich_rsa.getText(),this.mod_rsa.getText());
                 }
             }   
             else if(this.boxMeth.getSelectedIndex() == 7)
             {
                 if(this.lastAction == 0)
                 {
                     if(this.clebf_c.getText().equals("") || this.fichbf_c.getText().equals(""))
                     {
                         JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de chiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                        return;
                     }
                     RSA_BlowFish rbf;
                     
                     // With a certificate, the public key is read after construction and a false
                     // result aborts; otherwise the key path goes straight to the constructor.
                     if(this.certif_bf_c.isSelected())
                     {
                        rbf = new RSA_BlowFish();
                        if(!rbf.lireClefPubliqueDansCertificat(this.clebf_c.getText()))
                        {
                            JOptionPane.showMessageDialog(this,"Erreur: Verifier les parametres de chiffrement !","Erreur",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                     }
                     else
                       rbf = new RSA_BlowFish(this.clebf_c.getText());
                     methode = rbf; 
                 }
                 else // dechiffrement
                 {
                     if(this.clebf_d.getText().equals("") ||this.messbf_d.getText().equals("") || this.kbf_d.getText().equals(""))
                     {
                         JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de chiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                        return;
                     }
                     
					 // Construction and certificate reading are wrapped so that any exception,
					 // such as an unreadable file, ends in an error dialog with methode unchanged.
					 try{
                     RSA_BlowFish rbf;

                     if(this.certif_bf_d.isSelected())
                     {
                        // Cancelling the password dialog returns null and aborts without a
                        // message. A wrong password makes the certificate read return false, which
                        // shows the password error.
                        String mdp = JOptionPane.showInputDialog(this,"Mot de passe : ");
                        if(mdp == null)
                            return;
                        rbf = new RSA_BlowFish();
                        
                        if(!rbf.lireClefPriveeDansCertificat(this.clebf_d.getText(),mdp,this.kbf_d.getText(),this.messbf_d.getText()))
                        {
                            JOptionPane.showMessageDialog(this,"Erreur: Le mot de passe est incorrect !","Erreur",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                     }
                     else
                     rbf = new RSA_BlowFish(this.clebf_d.getText(),this.kbf_d.getText(),this.messbf_d.getText());
                    
                     methode = rbf; 
					 }catch(Exception e) { 
						 JOptionPane.showMessageDialog(this,"Erreur: Verifier les parametres de chiffrement !","Erreur",JOptionPane.ERROR_MESSAGE);
                     return; 
                     }
                 }
             }
             // Applies the object just built: encryption writes into the output area, and
             // decryption passes the source area through dechiffrer.
             if(this.lastAction == 0)
             {              
                 if(this.boxMeth.getSelectedIndex() == 7)
                 {
                     // The cast holds because the method 7 branch above either set methode to an
                     // RSA_BlowFish or returned.
                     RSA_BlowFish rbf = (RSA_BlowFish)this.methode;
					 try{
                       // Hybrid encryption encrypts the file named in its parameter panel, not the
                       // source text, and shows the returned text. Any exception gives a warning
                       // and leaves the output empty.
                       this.affichage.setText(rbf.chiffrerFichierAvecClefSecrete(this.fichbf_c.getText()));
					 } catch (Exception e)  
                    {
						JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de chiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                        return; 
                    }
                 }
                 else
                 {
                     // RSA (TP2) refuses a message that does not fit below its modulus.
                     try
                     {
                         this.affichage.setText(this.methode.chiffrer(this.saisie.getText()));
                     }
                     catch(IllegalArgumentException e)
                     {
                         JOptionPane.showMessageDialog(this,"Erreur: "+e.getMessage(),"Erreur",JOptionPane.ERROR_MESSAGE);
                     }
                 }
             }
             else
             {
                 // Decryption has no handler here, so an exception thrown by dechiffrer goes to
                 // whatever code called generer.
                 this.affichage.setText(this.methode.dechiffrer(this.saisie.getText()));
             }
         }
         
         else if((lastAction==2))
         {             
             // Frequency analysis counts the characters of the source text, derives a supposed
             // substitution from the counts and decrypts the same text with it. The guess becomes
             // methode.
             if(this.boxMeth.getSelectedIndex() == 0) // Substitution
             {   
                 AnalyseFrequentielle tab = new AnalyseFrequentielle();
                 
                 tab.compterCaractereChaine(this.saisie.getText());
                 this.methode = tab.getSubstitutionSuposee();                 
                 this.affichage.setText(this.methode.dechiffrer(this.saisie.getText()));
             }
             else if(this.boxMeth.getSelectedIndex() == 1) // ECB
             {
                 
                 if(this.clair_chiff.getText().equals("") || this.clairConnu.getText().equals(""))
                 {
                     JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de dechiffrement !","Attention",JOptionPane.WARNING_MESSAGE);
                     return;
                 }
                 // The ECB attack works on the ciphertext file. decrypterClairConnu looks for the
                 // key from the known plaintext and returns null when it finds none; the user is
                 // then asked for a longer known part. methode is not set on this path.
                 ECB eclair = new ECB(this.clair_chiff.getText());
                 byte[] rep = eclair.decrypterClairConnu(this.clairConnu.getText());
                 if(rep == null)
                 {
                     JOptionPane.showMessageDialog(this,"La clef n'a pas pu etre trouvé...\nAugmenter la taille du message connu.","Attention",JOptionPane.WARNING_MESSAGE);
                     return;
                 }
                 // The recovered bytes go back through dechiffrer on the same ECB object to
                 // produce the text shown.
                 this.affichage.setText(eclair.dechiffrer(rep));
             }
         }
         
        else if((lastAction==3)) // Signature d'un fichier
        {
            // Signature d'un document
           if(this.boxMeth.getSelectedIndex() == 0) 
            {
                // Both the key path and the file path are required before anything is built.
                if(this.ksecsig.getText().equals("") || this.fichSig.getText().equals("") )
                {
                    JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de signature !","Attention",JOptionPane.WARNING_MESSAGE);
                    return;
                }
                Signer sig;

                // The certificate box chooses how the private key is loaded. Without it, the key
                // path goes to the constructor with a null second argument.
                if(this.certif_sig_c.isSelected())
                {
                    // With a certificate, the password prompt comes after the Signer is built;
                    // cancelling, or a wrong password, leaves methode unchanged.
                    sig = new Signer();
                     String mdp = JOptionPane.showInputDialog(this,"Mot de passe : ");
                    if(mdp == null)
                        return ;
                    if(!sig.lireClefPriveeDansCertificat(this.ksecsig.getText(),mdp))
                    {
                        JOptionPane.showMessageDialog(this,"Erreur: Le mot de passe est incorrect !","Erreur",JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                else
                    sig = new Signer(this.ksecsig.getText(),null);

                // methode is set before signing, so even if signer throws, enregistrer later sees
                // a Signer and, with lastAction 3, calls enregistrerMessageSigne.
                this.methode = sig;     
                try{  
                    // The signature text goes to the output area; any exception produces a generic
                    // error dialog instead.
                    this.affichage.setText(sig.signer(this.fichSig.getText()));
                }catch (Exception e){
                    JOptionPane.showMessageDialog(this,"Erreur: Erreur signature message !","Erreur",JOptionPane.ERROR_MESSAGE);
                }
            }
       
		}     
     
		else if((lastAction==4)) // verification de la signature d'un fichier
		{
            // Verification de la signature d'un document
           if(this.boxMeth.getSelectedIndex() == 0) 
            {
                if(this.sigvclef.getText().equals("") || this.sigvmess.getText().equals("") || this.sigvsig.getText().equals("") )
                {
                    JOptionPane.showMessageDialog(this,"Attention: Verifier les parametres de signature !","Attention",JOptionPane.WARNING_MESSAGE);
                    return;
                }

                try
                {
                    Signer sig;
                    // With a certificate, the public key is read from it after an empty Signer is
                    // built; otherwise the key path goes to the constructor.
                    if(this.certif_sig_v.isSelected())
                    {
                        sig = new Signer();
                        sig.lireClefPubliqueDansCertificat(this.sigvclef.getText());
                    }
                    else
                    sig = new Signer(this.sigvclef.getText());
                    // The result appears only as a dialog. The output area stays empty, and
                    // methode is not changed by verification. Any exception is reported as an
                    // invalid message.
                    if(sig.verifierSignature(this.sigvmess.getText(),this.sigvsig.getText())) 
                        JOptionPane.showMessageDialog(this,"Ce message est valide !","Attention",JOptionPane.INFORMATION_MESSAGE);
                    else
                        JOptionPane.showMessageDialog(this,"Attention: Ce message n'est pas valide !","Attention",JOptionPane.WARNING_MESSAGE);     
                }catch(Exception e)
                {
                    JOptionPane.showMessageDialog(this,"Attention: Ce message n'est pas valide !","Attention",JOptionPane.WARNING_MESSAGE);     
                }
            }
        }
     }
         
         //**************************************** NOUVEAU *****
         public void nouveau()
         {
            // Resets the text areas, every parameter field and every certificate box, so the next
            // generer starts from empty inputs. Combo selections and methode are kept, and row 0
            // of the substitution table keeps its headers because the loop starts at 1.
            this.saisie.setText("");            
            this.affichage.setText("");
			for(int i=1;i<this.clair.length;i++)
            {
              this.clair[i].setText("");
              this.chiffre[i].setText("");              
            }
            this.decalage.setText("");
            this.cle.setText("");
            this.fich_otp.setText("");
            this.cle_otp.setText("");
            this.ecbNbO.setText("");
            this.fich_ecb.setText("");
            this.cle_ecb.setText("");
            this.cle_rsa.setText("");
            this.fich_rsa.setText("");
            this.mod_rsa.setText("");
            this.clairConnu.setText("");
            this.clair_chiff.setText("");
            this.cle_rsa_c.setText("");
            this.mod_rsa_c.setText("");
            this.clebf_c.setText("");
            this.clebf_d.setText("");
            this.ksecsig.setText("");
            this.fichSig.setText("");
            this.sigvclef.setText("");
            this.sigvmess.setText("");
            this.sigvsig.setText("");

            this.fichbf_c.setText("");
            this.kbf_d.setText("");            
            this.clebf_d.setText("");           
            this.messbf_d.setText("");           
            this.certif_bf_c.setSelected(false);
            this.certif_bf_d.setSelected(false);
            this.certif_sig_c.setSelected(false);
            this.certif_sig_v.setSelected(false);

         }
         
         //**************************************** OUVRIR *****
         public void ouvrir()
         {
             // Opens a chooser in the working directory and, on approval, loads the chosen text
             // file into the source area. The output area is not touched.
             JFileChooser f = new JFileChooser();
             f.setCurrentDirectory(new File("."));
             int retour=f.showOpenDialog(this);
             if(retour == JFileChooser.APPROVE_OPTION)
             {
                 File tmp = new File(f.getSelectedFile().getAbsolutePath());
                 // Only an existing file is read; a typed name for a missing file gets the error
                 // dialog.
                 if(tmp.exists())
                 {
                     FichierTexte fich = new FichierTexte(tmp.getAbsolutePath(),FichierTexte.LECTURE);
                     // A file that exists but cannot be opened is skipped without any message.
                     if(fich.estOuvert())
                     {
                         String lu = "";
                         try
                         {
                             // Reads line by line and appends "\n" after each line, so a file
                             // holding the lines "a" and "b" becomes "a\nb\n". Read errors are
                             // swallowed, and the lines read before the error are still shown.
                             for(String t=fich.getEntree().readLine();t!=null;t=fich.getEntree().readLine())
                             {
                                 lu = lu + t + "\n";
                             }
                         }
                         catch(Exception e){}
                         // The file is closed after the loop even when an exception was swallowed.
                         fich.fermer();                    
                         this.saisie.setText(lu);
                     }
                 }
                 else
                 {
                     JOptionPane.showMessageDialog(this,"Erreur : Echec ouverture "+f.getSelectedFile()+" !","Erreur",JOptionPane.ERROR_MESSAGE);
                 }
             }
         }


/**********************************************************************/
    /******************************************************************/
    /**************************** SAUVEGARDE **************************/
    /******************************************************************/
    /**********************************************************************/
    /**
    * Sauvegarde le message dans un fichier
    *
    **/  
    public void enregistrer()
    {
        // Nothing is saved while the output area is empty, which is also the case after a
        // verification or an early return from generer.
        if(this.affichage.getText().equals(""))
        {
            JOptionPane.showMessageDialog(this,"Attention : Aucune transformation n'a été effectuée !","Attention",JOptionPane.WARNING_MESSAGE);
			return;
        }
        JFileChooser f = new JFileChooser(".");
        int retour=f.showSaveDialog(this);
        if(retour == JFileChooser.APPROVE_OPTION)
        {
			String nomf = f.getSelectedFile().getAbsolutePath();
			
			// verification d'existance
			File tmp = new File (nomf);
			// Declining the overwrite prompt, or closing it, cancels the save.
			if(tmp.exists())
			{
				int q = JOptionPane.showConfirmDialog(this,"Un fichier du meme nom est déja présent, voulez vous l'écraser ?","Confirmation",JOptionPane.YES_NO_OPTION);
				if(q!=JOptionPane.YES_OPTION)
					return;
			}
			
            // le decryptage ECB par clair connu est enregistre en binaire
            if(this.lastAction == 2 && this.lastMethode == 1)
            {
                // getBytes() uses the platform default charset. This return comes before the
                // methode tests, so the attack result is saved no matter which object methode
                // still holds.
                Fichier.EcrireFichierBinaire(nomf,this.affichage.getText().getBytes());
                return;
            }

            // A Signer is saved only after a signing action, as the signed message; for any other
            // lastAction the method returns without writing.
            if(this.methode instanceof Signer)
            {
                if(this.lastAction == 3)
                {
                     Signer sig = (Signer)this.methode;
                     try {
                         sig.enregistrerMessageSigne(nomf);
                     } catch(Exception e) {
                         JOptionPane.showMessageDialog(this,"Erreur : Echec enregistrement "+nomf+" !","Erreur",JOptionPane.ERROR_MESSAGE);
                     }
                     return;
                }
                else
                    return ;

            }

            // For OTP and ECB, encryption passes the chosen name with "_Ksec" appended, then the
            // chosen name, so choosing "msg" involves "msg_Ksec" and "msg". Decryption passes the
            // chosen name only, and any other action returns without writing.
            if(this.methode instanceof OTP)
            {
                OTP otp = (OTP)this.methode;
                if(this.lastAction == 0)
                    otp.enregistrerInformationChiffrement(nomf+"_Ksec",nomf);
                else if(this.lastAction == 1)
                    otp.enregistrerInformationDechiffrement(nomf);
                else
                    return;
            }
            else if(this.methode instanceof ECB)
            {
                ECB ecb = (ECB)this.methode;
                if(this.lastAction == 0)
                    ecb.enregistrerInformationChiffrement(nomf+"_Ksec",nomf);
                else if(this.lastAction == 1)
                    ecb.enregistrerInformationDechiffrement(nomf);
                else
                    return;
            }
            else if(this.methode instanceof MyRSA)
            {
                // MyRSA receives only the chosen name, for both encryption and decryption.
                MyRSA rsa = (MyRSA)this.methode;
                if(this.lastAction == 0)
                    rsa.enregistrerInformationChiffrement(nomf);
                else if(this.lastAction == 1)
                    rsa.enregistrerInformationDechiffrement(nomf);
                else
                    return;
            }
            else if(this.methode instanceof RSA_BlowFish)
            {
                RSA_BlowFish rbf = (RSA_BlowFish)this.methode;
                // RSA_BlowFish receives the chosen name first and the _Ksec name second, the
                // reverse of the OTP and ECB order. Only decryption reports a failure to save.
                if(this.lastAction == 0)
                    rbf.enregistrerInformationChiffrement(nomf,nomf+"_Ksec");
                else if(this.lastAction == 1)
                {
                    try {
                        rbf.enregistrerInformationDechiffrement(nomf);
                    } catch(Exception e) {
                        JOptionPane.showMessageDialog(this,"Erreur : Echec enregistrement "+nomf+" !","Erreur",JOptionPane.ERROR_MESSAGE);
                    }
                }
                else
                    return;
            }
            else
            {  
                // Ecriture du fichier
                FichierTexte fich = new FichierTexte(nomf,FichierTexte.ECRITURE);
                // Fallback for any other methode: writes the output text line by line. Each '\n'
                // ends a println of the characters gathered so far, and the remainder is printed
                // without a final newline; for example "ab\ncd" becomes println("ab") then
                // print("cd").
                String t = "";
                char car=' ';

                for(int i=0;i<this.affichage.getText().length();i++)
                {
                    car = this.affichage.getText().charAt(i);
                    if(car!='\n')
                        t = t + car;
                    else
                    {
                        fich.getSortie().println(t);
                        t = "";
                    }
                }
                fich.getSortie().print(t);
                fich.fermer();
            }
        }
    }

    /**
     * Méthode quitter.
     * Sortie du programme.
     * @param   void
     * @return  void
     */        
	public void quitter()
	{
		// Ends the JVM with status 0, the same outcome as closing the frame under EXIT_ON_CLOSE.
		System.exit(0);
	}
	
	/**********************************************************************/
    /******************************************************************/
    /**************************** IMPRESSION **************************/
    /******************************************************************/
    /**********************************************************************/
    /**
     * Impression.
     * Lance l'impression du programme.
     * @param   void
     * @return  void
     */    
	public void imprimer()
	{ 
    	// Requests an A4 print job through the AWT PrintJob API with these properties. getPrintJob
    	// returns null when the user cancels the dialog, which leads to the error message below.
    	Properties props = new Properties();
        props.put("awt.print.paperSize", "a4");
        props.put("awt.print.destination", "printer");
        PrintJob pJob = getToolkit().getPrintJob(this, "Impression Atelier Exemple",props);

        if (pJob != null)
        {
    		// Only the output area is drawn, onto the Graphics of the job's first page. Disposing
    		// it and then ending the job releases the page and sends it.
    		Graphics pg = pJob.getGraphics();
     		// On imprime la zone de texte
    		this.affichage.printAll(pg); //  Objet Graphics
     		pg.dispose();   // On libere les ressources graphiques 
    		pJob.end();     // Fin de l'impression
        } 
		else
     		JOptionPane.showMessageDialog(this,"Erreur : La tache d'impression n'a pas pu etre envoyée.\n\tVerifier vos parametres d'impression !","Imprimer",JOptionPane.ERROR_MESSAGE);
	}
	
	public void zoom(int n)
	{
		// Uses the source area's font as the reference. n == 0 shrinks the size by one point, and
		// any other value grows it by one.
		Font f = this.saisie.getFont();
		int taille = f.getSize();
		if(n==0)
			taille--;
		else
			taille++;
		// The new size is applied to both areas only within 1..40. At 12 with n == 0 both become
		// 11; at 40 with n == 1 the result 41 is rejected and nothing changes.
		if(taille>0 && taille<=40)
		{
			this.saisie.setFont(new Font(f.getFamily(),f.getStyle(),taille));
			this.affichage.setFont(new Font(f.getFamily(),f.getStyle(),taille));
		}
	}
	
	public void genererClef(String type)
	{
		// Asks for a base file name, and the key files get suffixes appended to it; for example,
		// choosing "cles" with type rsa writes cles_Kpriv, cles_Kpub and cles_Modu.
		JFileChooser f = new JFileChooser(".");
      int retour=f.showSaveDialog(this);
      if(retour == JFileChooser.APPROVE_OPTION)
      {
      	String nomf = f.getSelectedFile().getAbsolutePath();
      	
      	// The overwrite check looks at the base name itself, not at the suffixed files that are
      	// actually written.
      	File tmp = new File (nomf);
			if(tmp.exists())
			{
				int q = JOptionPane.showConfirmDialog(this,"Un fichier du meme nom est déja présent, voulez vous l'écraser ?","Confirmation",JOptionPane.YES_NO_OPTION);
				if(q!=JOptionPane.YES_OPTION)
					return;
			}
         // Handles three type strings: rsa writes a MyRSA key trio, bf writes one secret key to
         // _Ksec, and ksec writes an RSA key pair to _Kpriv and _Kpub. Any other string writes
         // nothing once the prompt is passed.
         if(type.equals("rsa"))
      	{	
      		MyRSA r=new MyRSA();
      		r.enregistrerClef(nomf+"_Kpriv",nomf+"_Kpub",nomf+"_Modu");
      	}
      	else if(type.equals("bf"))
      	{
      		// clef secrete
      		Clef c = new Clef(Clef.CLEF_UNIQUE,"");
      		c.enregistrerClefSecrete(nomf+"_Ksec");
      	}
		else if (type.equals("ksec"))
		{
			// couple de clefs RSA
			Clef c = new Clef(Clef.COUPLE_CLEF,"RSA");
			c.enregistrerCoupleClef(nomf+"_Kpriv",nomf+"_Kpub");
		}
      }
	}
		 
} // FIN Fenetre
