/*
 * Holds one data record as the array of its field values, kept exactly as passed, one per
 * variable.
 */
package cartoj;

/**
 * Enregistrement d'un fichier de donnees : une valeur par variable.
 */
public class Enregistrement {
  private String[] valeurs;

  public Enregistrement(String[] valeurs) {
    this.valeurs = valeurs;
  }

  public String[] getValeurs() {
    return valeurs;
  }
}
