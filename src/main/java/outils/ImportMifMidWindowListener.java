/*
 * Window listener that ends the whole JVM with status 0 when the user closes the window.
 */
package outils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * La fermeture de la fenetre termine le programme.
 */
public class ImportMifMidWindowListener extends WindowAdapter {
  public void windowClosing(WindowEvent e) {
    System.exit(0);
  }
}
