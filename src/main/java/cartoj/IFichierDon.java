/*
 * Contract for a data source: variables by index and all records at once.
 */
package cartoj;

/**
 * Fichier de donnees : ses variables et ses enregistrements.
 */
public interface IFichierDon {
  int getNbvar();

  Variable getVar(int i);

  Enregistrement[] getAllEnreg();
}
