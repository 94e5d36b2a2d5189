/*
 * Parses a contour file entirely in the constructor into two parallel lists, one of entities and
 * one of their record numbers, so that index i of each describes the same line. The first line
 * gives the type character, and each later non-blank line becomes one entity. The getters then
 * only read these lists. Any I/O or format failure is rethrown as ExceptAtlas with the path in its
 * message.
 */
package cartoj;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lecture d'un fichier .ctr, champs separes par des espaces : le type des entites (p, l ou s), puis
 * une ligne par entite, le numero de son enregistrement (a partir de 0) suivi de ses couples x y.
 * Une surface de plusieurs contours a une ligne par contour, chacune avec le numero.
 */
public class FichierContFichierString implements IFichierCont {
  private char type;
  private ArrayList<EntGeo> entites = new ArrayList<EntGeo>();
  private ArrayList<Integer> numeros = new ArrayList<Integer>();

  public FichierContFichierString(String chemin) throws ExceptAtlas {
    try (BufferedReader lecteur = new BufferedReader(new FileReader(chemin))) {
      // A missing first line makes readLine return null and trim throw, while a blank one makes
      // charAt throw; both end in the malformed-content catch.
      type = lecteur.readLine().trim().charAt(0);
      String ligne;
      while ((ligne = lecteur.readLine()) != null) {
        if (ligne.trim().length() > 0) {
          String[] champs = ligne.trim().split("\\s+");
          // Field 0 is the number, so an odd trailing field is dropped: "0 1 2 3" has 4 fields and
          // gives (4-1)/2 = 1 point, (1,2).
          float[] x = new float[(champs.length - 1) / 2], y = new float[x.length];
          for (int i = 0; i < x.length; i++) {
            x[i] = Float.parseFloat(champs[2 * i + 1]);
            y[i] = Float.parseFloat(champs[2 * i + 2]);
          }
          numeros.add(Integer.valueOf(champs[0]));
          entites.add(new EntGeo(x, y));
        }
      }
    } catch (IOException e) {
      throw new ExceptAtlas("Lecture impossible du fichier " + chemin, e);
    } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
      throw new ExceptAtlas("Contenu mal forme dans le fichier " + chemin, e);
    }
  }

  public char getType() {
    return type;
  }

  public int getNbent() {
    return entites.size();
  }

  public EntGeo getEnt(int i) {
    return entites.get(i);
  }

  public EntGeo[] getEntitesNumeros(int numero) {
    ArrayList<EntGeo> trouvees = new ArrayList<EntGeo>();
    for (int i = 0; i < entites.size(); i++) {
      // The Integer is unboxed against the int, so numbers compare by value; the result keeps file
      // order and is empty when no line carries the number.
      if (numeros.get(i) == numero) {
        trouvees.add(entites.get(i));
      }
    }
    return trouvees.toArray(new EntGeo[trouvees.size()]);
  }
}
