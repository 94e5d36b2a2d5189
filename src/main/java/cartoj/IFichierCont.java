/*
 * Contract for a contour source: its entity type, its entities by index, and every entity that
 * shares one record number.
 */
package cartoj;

/**
 * Fichier de contours : des entites geographiques d'un meme type, p (points), l (lignes) ou s
 * (surfaces), chacune rattachee a un enregistrement du fichier de donnees par son numero.
 */
public interface IFichierCont {
  char getType();

  int getNbent();

  EntGeo getEnt(int i);

  EntGeo[] getEntitesNumeros(int numero);
}
