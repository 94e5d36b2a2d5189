/*
 * Converts pairs of .don/.ctr files into pairs of MID/MIF text files, either from a single
 * directory or from a whole directory tree, and builds the AWT/Swing window and dialogs that start
 * this work. goIhm builds the main window and two dialogs, and the directory dialog fills the
 * source and destination text fields. verifierRepertoire then walks the source tree through
 * conversionRepertoire and calls conversion for each file it finds. conversion opens the .don and
 * .ctr inputs and creates the .mif and .mid outputs, then writes the MIF header. It then writes
 * one MID row and one MIF object per record and closes both writers. The reader and writer fields
 * are replaced on each conversion call, so conversions must run one after another.
 */
package outils;

import cartoj.Enregistrement;
import cartoj.EntGeo;
import cartoj.ExceptAtlas;
import cartoj.FichierContFichierString;
import cartoj.FichierDonFichierString;
import cartoj.IFichierCont;
import cartoj.IFichierDon;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

public class ExportMidMifIHM {
  private char SEPARATOR = '\t';
  private char delimiteurParDefaut = '\t';
  private TextField tfligne, tfthem, tfnctr, tfnbvar;
  private Choice chtypfic, chtypvar[];
  private Dialog ffichier;
  private TextField[] tfnomvar, tfcomvar;
  private Panel pnord, psud, pcentre, pnord1, pnord2, pnord3, pnord4, pnord5, pnord6, pnord7, fpnord, fpouest, fpest, fpcentre, fpsud;
  private ScrollPane pcentres;
  private Panel[] pcentrei;
  private List flsep;
  private boolean conversionLLtoUTM = true;
  private int nbvar, taillevar[], posvar;
  private JFrame f;
  private MenuBar mb;
  private Menu mfile;
  private MenuItem mfileo, mfiles, mfileq, mdiro;
  private FileDialog fd;
  private Label lbligne, lbthem, lbnctr, lbnbvar, lbtypfic, lbentete, lbvarn[], lberr, fldon, flmid, flmif, flctr;
  private Button verif, okerr, fbok, fbanul, fbmid, fbmif, fbdon, fbctr;
  private Dialog derr;
  private Panel perr;
  private JToolBar toolbar;
  private JButton jbFichier, jbRepertoire;
  private Dialog fRepertoire;
  private TextField ftRepDonCtr, ftRepMidMif;
  private Label flRepDonCtr, flRepMidMif;
  private Button fbRepDonCtr, fbRepMidMif;
  private JCheckBox jckbConversion;
  private TextField ftmid, ftmif, ftdon, ftctr;
  /**
   * Writers for the current conversion's outputs. creerFichierMif and creerFichierMid open them,
   * ecrire and the header methods fill them, and fermetureFichiers closes them.
   */
  private FileWriter fichierMid, fichierMif;
  /**
   * Contour entities of the current .ctr file. Entity i is read alongside record i of fichierDon,
   * so both files must list their items in the same order.
   */
  private IFichierCont fichierCont;
  /**
   * Attribute records and variable definitions of the current .don file. These give both the MIF
   * column list and the MID rows.
   */
  private IFichierDon fichierDon;
  /**
   * These counters and the four path strings are not read or written by any method here.
   */
  private int nblignemid, nblignemif;
  private String fomid, fomif, femid, femif;

  /**
   * Builds the main JFrame, the menu, the buttons and the error dialog, then shows the frame.
   * Closing the frame exits the JVM. A menu item and a button with the same listener char code,
   * such as 'o' or 'd', share one listener code and so reach the same listener action.
   */
  public void goIhm() {
    f = new JFrame();
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent ev) {
        System.exit(0);
      }
    });
    // Creation menu
    mb = new MenuBar();
    mfile = new Menu("Fichier");
    mfileo = new MenuItem("Ouvrir");
    mfileo.addActionListener(new EcouteExportMidMif('o', this));
    mdiro = new MenuItem("Ouvrir un r\ufffdpertoire");
    mdiro.addActionListener(new EcouteExportMidMif('d', this));
    mfileq = new MenuItem("Quitter");
    mfileq.addActionListener(new EcouteExportMidMif('q', this));
    mfile.add(mfileo);
    mfile.add(mdiro);
    mfile.add(mfileq);
    mb.add(mfile);
    f.setMenuBar(mb);
    // Fin menu

    // Creation toolbar
    toolbar = new JToolBar();
    jbFichier = new JButton("Fichier");
    jbFichier.addActionListener(new EcouteExportMidMif('o', this));
    jbRepertoire = new JButton("Conversion");
    jbRepertoire.addActionListener(new EcouteExportMidMif('d', this));
    f.getContentPane().add(jbRepertoire);
    // Fin toolbar
    // Debut Creation fenetre fichier
    fd = new FileDialog(f);
    // Fin Creation fenetre fichier
    pnord = new Panel();
    pnord.setLayout(new GridLayout(8, 1));
    pnord.add(toolbar);
    pnord1 = new Panel();
    pnord1.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnord2 = new Panel();
    pnord2.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnord3 = new Panel();
    pnord3.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnord4 = new Panel();
    pnord4.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnord5 = new Panel();
    pnord5.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnord6 = new Panel();
    pnord6.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnord7 = new Panel();
    pnord7.setLayout(new FlowLayout(FlowLayout.LEFT));

    // fenetre choix fichier DON CTR, fenetre choix
    // fichier MID MIF et afficher repertoire DON CTR et MID MIF
    initChoixFichierDonCtr();
    initChoixRepertoire();
    lbligne = new Label("Contenu de la premi\ufffdre ligne :");
    tfligne = new TextField(50);
    tfligne.setEditable(false);
    lbnbvar = new Label("Nombre de variables trouv\ufffdes :");
    tfnbvar = new TextField(3);
    tfnbvar.setEditable(false);
    lbthem = new Label("Nom du th\ufffdme en un seul mot :");
    tfthem = new TextField(10);
    // The theme name field, the contour name field and the file type choice all register listener
    // code 'k'.
    tfthem.addTextListener(new EcouteExportMidMif('k', this));
    lbnctr = new Label("Nom du contour en un seul mot :");
    tfnctr = new TextField(10);
    tfnctr.addTextListener(new EcouteExportMidMif('k', this));
    lbtypfic = new Label("Type du fichier :");
    chtypfic = new Choice();
    chtypfic.addItem("Statique");
    chtypfic.addItem("Flux");
    chtypfic.addItemListener(new EcouteExportMidMif('k', this));
    lbentete = new Label(
        "                               Nom Var                        Commentaire                                            Type");
    lbentete.setForeground(Color.blue);
    psud = new Panel();
    psud.setLayout(new FlowLayout(FlowLayout.RIGHT));
    verif = new Button("Creation des fichiers");
    verif.addActionListener(new EcouteExportMidMif('v', this));
    pcentre = new Panel();
    pcentres = new ScrollPane();
    pcentres.add(pcentre);
    // Modal error dialog. Its OK button uses listener code 'e', and fermetureDerr hides it again.
    derr = new Dialog(f, "Erreur", true);
    perr = new Panel();
    lberr = new Label("   ", Label.CENTER);
    lberr.setBackground(Color.lightGray);
    okerr = new Button("OK");
    okerr.addActionListener(new EcouteExportMidMif('e', this));
    derr.add("Center", lberr);
    derr.add("South", perr);
    perr.add(okerr);
    f.addWindowListener(new ImportMifMidWindowListener());
    f.setSize(100, 100);
    f.setVisible(true);
  }

  /**
   * Builds the file dialog, with its MID, MIF, DON and CTR path rows, the separator list and the
   * OK/Cancel buttons. The rows sit in three 4x1 grids (labels, text fields, buttons), so row k of
   * each grid lines up.
   */
  private void initChoixFichierDonCtr() {
    ffichier = new Dialog(f);
    flsep = new List(3);
    flsep.add("Virgule");
    flsep.select(0);
    fbmid = new Button("Ouvrir fichier MID");
    // Each button gets its own digit code, '1' to '6', which the shared listener class receives.
    fbmid.addActionListener(new EcouteExportMidMif('1', this));
    fbmif = new Button("Ouvrir fichier MIF");
    fbmif.addActionListener(new EcouteExportMidMif('2', this));
    fbdon = new Button("Sauvegarder fichier DON");
    fbdon.addActionListener(new EcouteExportMidMif('3', this));
    fbctr = new Button("Sauvegarder fichier CTR");
    fbctr.addActionListener(new EcouteExportMidMif('4', this));
    fbok = new Button("OK");
    fbok.addActionListener(new EcouteExportMidMif('5', this));
    fbanul = new Button("Annuler");
    fbanul.addActionListener(new EcouteExportMidMif('6', this));
    ftmid = new TextField(50);
    ftmif = new TextField(50);
    ftdon = new TextField(50);
    ftctr = new TextField(50);
    flmid = new Label("Fichier MID : ");
    flmif = new Label("Fichier MIF : ");
    fldon = new Label("Fichier DON : ");
    flctr = new Label("Fichier CTR : ");
    fpcentre = new Panel();
    fpouest = new Panel();
    fpest = new Panel();
    fpsud = new Panel();
    fpnord = new Panel();
    fpouest.setLayout(new GridLayout(4, 1));
    fpcentre.setLayout(new GridLayout(4, 1));
    fpest.setLayout(new GridLayout(4, 1));
    fpouest.add(flmid);
    fpcentre.add(ftmid);
    fpest.add(fbmid);
    fpouest.add(flmif);
    fpcentre.add(ftmif);
    fpest.add(fbmif);
    fpouest.add(fldon);
    fpcentre.add(ftdon);
    fpest.add(fbdon);
    fpouest.add(flctr);
    fpcentre.add(ftctr);
    fpest.add(fbctr);
    fpsud.add(fbanul);
    fpsud.add(fbok);
    fpnord.add(new Label("Separteur champs fichier MID : "));
    fpnord.add(flsep);
    ffichier.add("North", fpnord);
    ffichier.add("West", fpouest);
    ffichier.add("Center", fpcentre);
    ffichier.add("East", fpest);
    ffichier.add("South", fpsud);
  }

  /**
   * Builds the directory dialog. It has a DON/CTR source row and a MID/MIF destination row, and
   * its OK and Cancel buttons use codes '7' and '8'. The two directory buttons use 'r' (MID/MIF)
   * and 's' (DON/CTR).
   */
  private void initChoixRepertoire() {
    fRepertoire = new Dialog(f);
    // This replaces the list created in initChoixFichierDonCtr, so flsep afterwards holds three
    // separator entries with the first one selected.
    flsep = new List(3);
    flsep.add("Tabulation");
    flsep.add("Point virgule");
    flsep.add("Virgule");
    flsep.select(0);
    jckbConversion = new JCheckBox("Conversion en UTM");
    fbRepMidMif = new Button("Ouvrir r\ufffdpertoire");
    fbRepMidMif.addActionListener(new EcouteExportMidMif('r', this));
    fbRepDonCtr = new Button("Ouvrir r\ufffdpertoire");
    fbRepDonCtr.addActionListener(new EcouteExportMidMif('s', this));
    fbok = new Button("OK");
    fbok.addActionListener(new EcouteExportMidMif('7', this));
    fbanul = new Button("Annuler");
    fbanul.addActionListener(new EcouteExportMidMif('8', this));
    ftRepMidMif = new TextField(50);
    ftRepDonCtr = new TextField(50);
    flRepMidMif = new Label("R\ufffdpertoire MID/MIF : ");
    flRepDonCtr = new Label("R\ufffdpertoire DON/CTR : ");
    fpcentre = new Panel();
    fpouest = new Panel();
    fpest = new Panel();
    fpsud = new Panel();
    fpnord = new Panel();
    fpouest.setLayout(new GridLayout(4, 1));
    fpcentre.setLayout(new GridLayout(4, 1));
    fpest.setLayout(new GridLayout(4, 1));
    fpouest.add(flRepDonCtr);
    fpcentre.add(ftRepDonCtr);
    fpest.add(fbRepDonCtr);
    fpouest.add(flRepMidMif);
    fpcentre.add(ftRepMidMif);
    fpest.add(fbRepMidMif);
    fpsud.add(fbanul);
    fpsud.add(fbok);
    fRepertoire.add("North", fpnord);
    fRepertoire.add("West", fpouest);
    fRepertoire.add("Center", fpcentre);
    fRepertoire.add("East", fpest);
    fRepertoire.add("South", fpsud);
  }

  /**
   * Clears the four path fields of the file dialog, not the directory fields, then shows the
   * directory dialog. Because the dialog is modal, setVisible blocks the caller until the dialog
   * is hidden, for example by fermetureFramefRepertoire.
   */
  public void afficheFramefRepertoire() {
    ftmid.setText("");
    ftmif.setText("");
    ftctr.setText("");
    ftdon.setText("");
    fRepertoire.pack();
    fRepertoire.setModal(true);
    fRepertoire.setVisible(true);
  }

  public TextField getTextFieldRepMidMif() {
    return ftRepMidMif;
  }

  public TextField getTextFieldRepDonCtr() {
    return ftRepDonCtr;
  }

  /**
   * Opens a directories-only chooser over the main frame and writes the chosen path into tf. If
   * the user cancels, or no file is selected, tf keeps its previous text.
   */
  public void recupRepertoire(String titre, TextField tf) {
    JFileChooser jfc = new JFileChooser();
    jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // Rien a faire si l'utilisateur annule le choix
    if (jfc.showOpenDialog(f) == JFileChooser.APPROVE_OPTION && jfc.getSelectedFile() != null) {
      tf.setText(jfc.getSelectedFile().getPath());
    }
  }

  public void fermetureDerr() {
    derr.setVisible(false);
  }

  /**
   * @param fichierDep
   * @param fichierDest
   * @throws IOException
   * @throws ExceptAtlas
   */
  public void conversion(String fichierDep, String fichierDest) throws ExceptAtlas, IOException {
    this.ouvertureFichierDon(fichierDep); // fichier don
    this.ouvertureFichierCont(fichierDep); // fichier ctr
    this.creerFichierMif(fichierDest); // fichier mif
    this.creerFichierMid(fichierDest); // fichier mid
    this.ecrireEnteteMid();
    this.ecrireEnteteMif(fichierDon);
    this.ecrire();
    this.fermetureFichiers();
  }

  private void fermetureFichiers() throws IOException {
    fichierMif.close();
    fichierMid.close();
  }

  /**
   * For each record index i, appends one MID row and then one MIF object taken from contour entry
   * i. The contour type chooses the writer: 'p' for points, 'l' for polylines, 's' for regions.
   * For any other type, only a console message is printed and no MIF object is written for that
   * record.
   */
  private void ecrire() throws IOException {

    Enregistrement[] enregistrements = fichierDon.getAllEnreg();

    // Record and entity counts go to the console, where they can be compared by hand.
    System.out.println(enregistrements.length);
    System.out.println(fichierCont.getNbent());

    for (int i = 0; i < enregistrements.length; i++) {
      // Creation du fichier mid
      String[] tab = enregistrements[i].getValeurs();
      // Each value is wrapped in double quotes and joined with ",", so values {"12", "Nord"}
      // become "12","Nord" followed by a newline. tab[0] is read unconditionally, so every record
      // needs at least one value.
      StringBuffer buff = new StringBuffer("\"" + tab[0]);
      for (int j = 1; j < tab.length; j++) {
        buff.append("\",\"");
        buff.append(tab[j]);
      }
      buff.append("\"\n");
      fichierMid.write(buff.toString());
      // Creation du fichier mif
      EntGeo[] geos = fichierCont.getEntitesNumeros(i);
      if (fichierCont.getType() == 'p') {
        // Point contours are read with getEnt(i) and passed as a one-element array, so ecrirePoint
        // always takes its single-point branch from here.
        EntGeo[] ent = { fichierCont.getEnt(i) };
        this.ecrirePoint(ent);
      } else if (fichierCont.getType() == 'l') {
        this.ecrireLigne(geos);
      } else if (fichierCont.getType() == 's') {
        this.ecrireSurface(geos);
      } else {
        System.out.println("Errrrrreeeeuuuuurrrr !!!!!    " + fichierCont.getType());
      }
    }

  }

  /**
   * Writes one region object, then a fixed Pen and Brush and a Center equal to the mean of all the
   * vertices. For the square (0,0), (2,0), (2,2), (0,2), the sums are sx = 4 and sy = 4 over 4
   * points, giving "Center 1.0 1.0".
   */
  private void ecrireSurface(EntGeo[] geos) throws IOException {
    // indice du point courant
    int basse = 0;
    // Une region !!!!!!!!!!
    if (geos.length == 1) {
      float[] tabx, taby;
      basse = 0;
      tabx = geos[0].getX();
      taby = geos[0].getY();
      float sx = 0, sy = 0;

      String ligne = "Region 1\n  " + tabx.length + "\n";
      fichierMif.write(ligne);
      // ecriture de x et y pour le moment
      while (basse < tabx.length) {
        ligne = tabx[basse] + " " + taby[basse] + "\n";
        fichierMif.write(ligne);
        sx += tabx[basse];
        sy += taby[basse];
        basse++;
      }
      // La couleur de la surface
      fichierMif.write("Pen (1,2,12632256)\n");
      fichierMif.write("Brush (2,16774352,16777215)\n");
      fichierMif.write("Center " + sx / tabx.length + " " + sy / tabx.length + "\n\n");
    } else // plusieurs regions!!!!!!!!!!!!!!!!!!!!!!!!!
    {
      int i;
      float[] tabx, taby;
      float sx = 0, sy = 0;
      int nb = 0;
      basse = 0;
      i = 0;
      String ligne = "Region " + geos.length + "\n";
      fichierMif.write(ligne);
      while (i < geos.length) {
        basse = 0;
        tabx = geos[i].getX();
        taby = geos[i].getY();
        ligne = "  " + tabx.length + "\n";
        fichierMif.write(ligne);
        while (basse < tabx.length) {
          ligne = tabx[basse] + " " + taby[basse] + "\n";
          fichierMif.write(ligne);
          sx += tabx[basse];
          sy += taby[basse];
          basse++;
        }
        nb += tabx.length;
        i++;
      }
      // La couleur de la surface
      fichierMif.write("Pen (1,2,12632256)\n");
      fichierMif.write("Brush (2,16774352,16777215)\n");
      fichierMif.write("Center " + sx / nb + " " + sy / nb + "\n\n");
    }
  }

  /**
   * Writes a polyline object. One entity gives "Pline n" followed by its n vertices. Several
   * entities give "Pline Multiple k" followed by, for each section, its vertex count and vertices.
   * An empty array writes nothing to the MIF file and only logs to the console.
   */
  private void ecrireLigne(EntGeo[] geos) throws IOException {
    // UNE SEULE POLYLIGNE AU TOTAL!!!!!!!!!!
    if (geos.length == 1) {
      int basse = 0;
      float[] tabx = geos[0].getX(), taby = geos[0].getY();
      String ligne;

      ligne = "Pline " + tabx.length + "\n";
      fichierMif.write(ligne);
      while (basse < tabx.length) {
        ligne = tabx[basse] + " " + taby[basse] + "\n";
        fichierMif.write(ligne);
        basse++;
      }
      fichierMif.write("\tPen (7,2,27552)\n\n");
    } else if (geos.length > 1) // PLUSIEURS POLYLIGNES!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    {
      // One "Pline Multiple" object, then each polyline as its point count and its points.
      fichierMif.write("Pline Multiple " + geos.length + "\n");
      for (int i = 0; i < geos.length; i++) {
        float[] tabx = geos[i].getX(), taby = geos[i].getY();
        fichierMif.write("  " + tabx.length + "\n");
        for (int basse = 0; basse < tabx.length; basse++) {
          fichierMif.write(tabx[basse] + " " + taby[basse] + "\n");
        }
      }
      fichierMif.write("\tPen (7,2,27552)\n\n");
    } else {
      System.out.println("Erreur !!!!!!: " + geos.length);
    }
  }

  /**
   * Writes one Point object, with its Symbol line, for each entity. Only the first coordinate of
   * each entity is used, so any further vertices are ignored. An empty array only logs to the
   * console.
   */
  private void ecrirePoint(EntGeo[] geos) throws IOException {
    // PAS DE GEO!!!!!!!!!!!!!
    if (geos.length == 0) {
      System.out.println("Errreeeeuuurrrrr! !!!!!");
      // UNE SEULE GEO!!!!
    } else if (geos.length == 1) {
      String ligne = "Point " + geos[0].getX()[0] + " " + geos[0].getY()[0] + "\n";
      fichierMif.write(ligne);
      fichierMif.write("\tSymbol (35,0,12)\n\n");
    } else // PLUSIEURS POINTS
    {
      for (int i = 0; i < geos.length; i++) {
        String ligne = "Point " + geos[i].getX()[0] + " " + geos[i].getY()[0] + "\n";
        fichierMif.write(ligne);
        fichierMif.write("\tSymbol (35,0,12)\n\n");
      }
    }
  }

  /**
   * @param fichierDest
   * @throws IOException
   */
  private void creerFichierMif(String fichierDest) throws IOException {
    // The ".mif" suffix is appended to the destination base path, and FileWriter replaces any
    // existing file of that name.
    fichierMif = new FileWriter(fichierDest + ".mif");
  }

  /**
   * @param fichierDest
   * @throws IOException
   */
  private void creerFichierMid(String fichierDest) throws IOException {
    fichierMid = new FileWriter(fichierDest + ".mid");
  }

  /**
   * @param fichierDon
   * @throws IOException
   */
  private void ecrireEnteteMif(IFichierDon fichierDon) throws IOException {
    // Ecriture entete
    fichierMif.write("Version 300\n");
    fichierMif.write("Charset \"WindowsLatin1\"\n");
    fichierMif.write("Delimiter \",\"\n");
    fichierMif.write("CoordSys Earth Projection 8, 104, \"m\", -3, 0, 0.9996, 500000, 0 "
        + "Bounds (-7745844.29597, -9997964.94324) " + "(8745844.29597, 9997964.94324)\n");
    // Ecriture des colonnes
    int nbVar = fichierDon.getNbvar();
    fichierMif.write("Columns " + nbVar + "\n");
    for (int i = 0; i < nbVar; i++) {
      StringBuffer buff = new StringBuffer("\t");
      buff.append(fichierDon.getVar(i).getComm().replace(' ', '_')).append(" ");
      // Type 'C' gets a Char(length) declaration; other types, numbers, are declared Float.
      if (fichierDon.getVar(i).getType() == 'C') {
        buff.append("Char(");
        buff.append(fichierDon.getVar(i).getLongueur());
        buff.append(")");
      } else {
        buff.append("Float");
      }
      fichierMif.write(buff.toString() + "\n");

    }
    // "Data" closes the header. The objects written by ecrire follow it, in record order.
    fichierMif.write("Data\n\n");
  }

  /**
   * @param fichierDep
   * @throws ExceptAtlas
   */
  private void ouvertureFichierDon(String fichierDep) throws ExceptAtlas {
    // The ".don" suffix is added here and ".ctr" in ouvertureFichierCont, so both inputs must
    // share the same base path.
    fichierDon = new FichierDonFichierString(fichierDep + ".don");
  }

  /**
   * @param fichierDep
   * @throws ExceptAtlas
   */
  private void ouvertureFichierCont(String fichierDep) throws ExceptAtlas {
    fichierCont = new FichierContFichierString(fichierDep + ".ctr");
  }

  /**
   * Methode qui verifie si l'emplacement des fichiers CTR DON (
   * repertoireSource) et l'emplacement des fichiers MIF et MID (
   * repertoireDest ) sont bien des repertoires
   *
   * @param repertoireSource
   *          DON/CTR
   * @param repertoireDest
   *          MIF/MID
   */
  public void verifierRepertoire(String repertoireSource, String repertoireDest) {
    // The destination is created, if missing, before the source is checked. If the source is not a
    // directory, the JVM exits with status 1, and the destination directory may already have been
    // created.
    File source = new File(repertoireSource);
    File dest = new File(repertoireDest);
    if (!dest.exists()) {
      dest.mkdirs();
    }
    if (!source.isDirectory()) {
      System.out.println("Ce n'est pas r\ufffdpertoire " + source.getName());
      System.exit(1);
    } else {
      // Ajout de filtre
      Vector vec = new Vector();
      vec.add(".don");
      MonFiltre filtre = new MonFiltre(vec);
      System.out.println("Conversion");
      conversionRepertoire(source, dest, filtre);
    }
  }

  /**
   * Verifie les repertoires saisis dans la fenetre puis lance la conversion
   */
  public void verifierRepertoire() {
    // The .don files are read from the directory typed in ftRepDonCtr, and output goes to the one
    // typed in ftRepMidMif.
    String source = ftRepDonCtr.getText();
    String dest = ftRepMidMif.getText();
    File sourceDir = new File(source);
    File destDir = new File(dest);
    if (!destDir.exists()) {
      destDir.mkdirs();
    }
    // As in the two-argument version, this exits the whole application with status 1 when the
    // source path is not a directory.
    if (!sourceDir.isDirectory()) {
      System.out.println("Ce n'est pas r\ufffdpertoire " + sourceDir.getName());
      System.exit(1);
    } else {
      // Application de filtre
      Vector vec = new Vector();
      vec.add(".don");
      MonFiltre filtre = new MonFiltre(vec);
      System.out.println("Conversion");
      conversionRepertoire(sourceDir, destDir, filtre);
    }
  }

  /**
   * @param sourceDir
   * @param destDir
   * @param filtre
   */
  private void conversionRepertoire(File sourceDir, File destDir, MonFiltre filtre) {
    // Changement du curseur durant le traitement
    f.setCursor(Frame.WAIT_CURSOR);
    // Recuperation des fichiers du repertoire courant
    File[] fichier = sourceDir.listFiles(filtre);
    for (int i = 0; i < fichier.length; i++) {
      // s'il s'agit d'un repertoire, apeler la meme
      // methode
      if (fichier[i].isDirectory()) {
        System.out.println(fichier[i].getPath());
        // The last path segment is taken after turning backslashes into slashes, so "C:\data\nord"
        // gives "nord" and the output goes to destDir/nord.
        String[] name = fichier[i].getPath().replace('\\', '/').split("/");
        File nvDest = new File(destDir.getPath() + "/" + name[name.length - 1]);
        if (!nvDest.exists()) {
          nvDest.mkdirs();
        }
        conversionRepertoire(fichier[i], nvDest, filtre);
      } else {
        System.out.println("Conversion en cours....");
        // The last four characters are dropped, assuming a ".don" extension. "commune.don" under
        // /src becomes the base name "commune" and the path "/src/commune".
        String nomDest = fichier[i].getName().substring(0, fichier[i].getName().length() - 4);
        String chemin = fichier[i].getPath().substring(0, fichier[i].getPath().length() - 4);
        try {
          this.conversion(chemin, destDir.getPath() + "/" + nomDest);
        } catch (ExceptAtlas | IOException e) {
          e.printStackTrace();
          JOptionPane.showMessageDialog(null, e.getMessage(), "Erreur", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    // Affichage des informations de conversion
    JOptionPane.showMessageDialog(null, "Conversion termin\ufffde");
    f.setCursor(Frame.DEFAULT_CURSOR);
  }

  /**
   * Hiding the dialog ends the blocking modal display started in afficheFramefRepertoire.
   */
  public void fermetureFramefRepertoire(boolean exit) {
    fRepertoire.setVisible(false);
  }

  /**
   * @param args
   */
  public static void main(String[] args) {
    ExportMidMifIHM ihm = new ExportMidMifIHM();
    ihm.goIhm();
  }

  /**
   * Writes nothing, so the MID file starts directly with the first data row written by ecrire.
   */
  private void ecrireEnteteMid() {
  }

}
