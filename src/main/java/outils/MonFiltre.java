/*
 * Filter for directory listings: directories always pass, and other files pass if their name ends
 * with any string held in the raw Vector.
 */
package outils;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

/**
 * Accepte les repertoires, pour parcourir l'arborescence, et les fichiers dont le nom finit par
 * une des extensions.
 */
public class MonFiltre implements FileFilter {
  private Vector extensions;

  public MonFiltre(Vector extensions) {
    this.extensions = extensions;
  }

  public boolean accept(File fichier) {
    if (fichier.isDirectory()) {
      return true;
    }
    for (int i = 0; i < extensions.size(); i++) {
      // Plain case-sensitive suffix test, so ".don" matches "a.don" but not "A.DON"; an empty
      // Vector rejects every file.
      if (fichier.getName().endsWith((String) extensions.get(i))) {
        return true;
      }
    }
    return false;
  }
}
