/*
 * Dispatches AWT events to an ExportMidMifIHM according to the one-character code given at
 * construction, so one class serves every button and menu item. Only action events do anything;
 * text and item changes are ignored.
 */
package outils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Ecouteur des controles de la fenetre, chacun reconnu par son code.
 */
public class EcouteExportMidMif implements ActionListener, TextListener, ItemListener {
  private char code;
  private ExportMidMifIHM ihm;

  public EcouteExportMidMif(char code, ExportMidMifIHM ihm) {
    this.code = code;
    this.ihm = ihm;
  }

  public void actionPerformed(ActionEvent e) {
    switch (code) {
    case 'd':
      ihm.afficheFramefRepertoire();
      break;
    case 's':
      ihm.recupRepertoire("Repertoire DON/CTR", ihm.getTextFieldRepDonCtr());
      break;
    case 'r':
      ihm.recupRepertoire("Repertoire MID/MIF", ihm.getTextFieldRepMidMif());
      break;
    case '7':
      // The directory fields are checked before the dialog is closed; FenetreTest drives the
      // conversion of a whole tree through this case.
      ihm.verifierRepertoire();
      ihm.fermetureFramefRepertoire(true);
      break;
    case '8':
      ihm.fermetureFramefRepertoire(false);
      break;
    case 'e':
      ihm.fermetureDerr();
      break;
    case 'q':
      // Ends the JVM at once, without disposing of any window first.
      System.exit(0);
      break;
    default:
      // 'o' (menu Ouvrir) : sans effet ; 'v', '1' a '6' : controles que cette fenetre n'affiche pas
      break;
    }
  }

  public void textValueChanged(TextEvent e) {
    // 'k' : controles que cette fenetre n'affiche pas
  }

  public void itemStateChanged(ItemEvent e) {
    // 'k' : controles que cette fenetre n'affiche pas
  }
}
