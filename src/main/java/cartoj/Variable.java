/*
 * Describes one data-file column as read from its header line: a type character, a declared length
 * and a free comment, all fixed at construction.
 */
package cartoj;

/**
 * Variable d'un fichier de donnees : son type (C caracteres, N nombre), sa longueur et son
 * commentaire.
 */
public class Variable {
  private char type;
  private int longueur;
  private String comm;

  public Variable(char type, int longueur, String comm) {
    this.type = type;
    this.longueur = longueur;
    this.comm = comm;
  }

  public String getComm() {
    return comm;
  }

  public char getType() {
    return type;
  }

  public int getLongueur() {
    return longueur;
  }
}
