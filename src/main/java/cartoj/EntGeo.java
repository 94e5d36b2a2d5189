/*
 * Holds one geographic entity as two parallel coordinate arrays, where x[i] and y[i] together form
 * point i, stored as given.
 */
package cartoj;

/**
 * Entite geographique : ses coordonnees x et y, point par point.
 */
public class EntGeo {
  private float[] x, y;

  public EntGeo(float[] x, float[] y) {
    this.x = x;
    this.y = y;
  }

  public float[] getX() {
    return x;
  }

  public float[] getY() {
    return y;
  }
}
