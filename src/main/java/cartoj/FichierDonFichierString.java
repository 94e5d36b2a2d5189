/*
 * Reads a data file entirely in the constructor: a count line, then that many variable
 * descriptions, then every remaining non-empty line as a record. The arrays are filled once, and
 * the getters return them as held. Any failure becomes ExceptAtlas with the path in its message.
 */
package cartoj;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lecture d'un fichier .don, champs separes par des tabulations : le nombre de variables, une
 * ligne par variable (type, longueur, commentaire), puis une ligne par enregistrement.
 */
public class FichierDonFichierString implements IFichierDon {
  private Variable[] variables;
  private Enregistrement[] enregistrements;

  public FichierDonFichierString(String chemin) throws ExceptAtlas {
    ArrayList<Enregistrement> liste = new ArrayList<Enregistrement>();
    try (BufferedReader lecteur = new BufferedReader(new FileReader(chemin))) {
      variables = new Variable[Integer.parseInt(lecteur.readLine().trim())];
      for (int i = 0; i < variables.length; i++) {
        // Limit 3 keeps any tabs inside the comment in the last field; a line with fewer than
        // three fields throws IndexOutOfBounds, which is reported as malformed.
        String[] champs = lecteur.readLine().split("\t", 3);
        variables[i] = new Variable(champs[0].charAt(0), Integer.parseInt(champs[1].trim()), champs[2]);
      }
      String ligne;
      while ((ligne = lecteur.readLine()) != null) {
        if (ligne.length() > 0) {
          // Limit -1 keeps trailing empty fields, so "A\t\t" gives three values ("A", "", "")
          // instead of one.
          liste.add(new Enregistrement(ligne.split("\t", -1)));
        }
      }
    } catch (IOException e) {
      throw new ExceptAtlas("Lecture impossible du fichier " + chemin, e);
    } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
      throw new ExceptAtlas("Contenu mal forme dans le fichier " + chemin, e);
    }
    // Runs only after a successful read, so a failed constructor never exposes a partial record
    // array.
    enregistrements = liste.toArray(new Enregistrement[liste.size()]);
  }

  public int getNbvar() {
    return variables.length;
  }

  public Variable getVar(int i) {
    return variables[i];
  }

  public Enregistrement[] getAllEnreg() {
    return enregistrements;
  }
}
