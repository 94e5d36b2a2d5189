/*
 * Checked exception that wraps a read or parse failure and keeps the underlying cause.
 */
package cartoj;

/**
 * Erreur de lecture d'un fichier .don ou .ctr : fichier illisible ou mal forme.
 */
public class ExceptAtlas extends Exception {
  public ExceptAtlas(String message, Throwable cause) {
    super(message, cause);
  }
}
