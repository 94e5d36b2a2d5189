/*
 * Tests ExportMidMifIHM.conversion end to end. Each case writes a .don/.ctr pair named paire into
 * a temporary folder, converts it to sortie.mid and sortie.mif, and checks the exact text
 * produced. The cases cover surfaces, points and lines, including several contours that share one
 * record number. A malformed or empty contour file must raise ExceptAtlas and leave no .mif.
 */
package outils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cartoj.ExceptAtlas;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConversionTest {
  @Rule
  public TemporaryFolder dossier = new TemporaryFolder();

  /**
   * Package-visible so FenetreTest can reuse it; getBytes encodes with the platform default
   * charset.
   */
  static void ecrire(File fichier, String contenu) throws IOException {
    Files.write(fichier.toPath(), contenu.getBytes());
  }

  private File sortie(String extension) {
    return new File(dossier.getRoot(), "sortie" + extension);
  }

  private String lire(String extension) throws IOException {
    return new String(Files.readAllBytes(sortie(extension).toPath()));
  }

  private void convertir(String don, String ctr) throws Exception {
    String base = new File(dossier.getRoot(), "paire").getPath();
    ecrire(new File(base + ".don"), don);
    ecrire(new File(base + ".ctr"), ctr);
    // Both the source and destination paths are passed without their extensions.
    new ExportMidMifIHM().conversion(base, sortie("").getPath());
  }

  @Test
  public void convertitUnePaireDeSurfaces() throws Exception {
    // Record 1 has two contour lines, so it must become one Region made of two polygons.
    convertir("2\nC\t5\tCode commune\nN\t8\tPopulation\n01001\t784\n01002\t256\n",
        "s\n0 0 0 10 0 10 10 0 0\n1 20 20 30 20 30 30 20 20\n1 22 22 24 22 24 24 22 22\n");
    assertEquals("\"01001\",\"784\"\n\"01002\",\"256\"\n", lire(".mid"));
    String mif = lire(".mif");
    // The space in "Code commune" must become an underscore, and a column of type N must be
    // written as Float.
    assertTrue(mif.contains("Columns 2\n\tCode_commune Char(5)\n\tPopulation Float\nData\n\n"
        + "Region 1\n  4\n0.0 0.0\n10.0 0.0\n10.0 10.0\n0.0 0.0\n"));
    assertTrue(mif.contains("Region 2\n  4\n20.0 20.0\n30.0 20.0\n30.0 30.0\n20.0 20.0\n  4\n22.0 22.0\n"));
  }

  @Test
  public void convertitUnePaireDePointsAUneVariable() throws Exception {
    // Every .mid value is quoted, numeric or not, as the expected ".mid" strings show.
    convertir("1\nC\t1\tCode\nA\nB\n", "p\n0 1 2\n1 3 4\n");
    assertEquals("\"A\"\n\"B\"\n", lire(".mid"));
    assertTrue(lire(".mif").contains("Point 1.0 2.0\n\tSymbol (35,0,12)\n\nPoint 3.0 4.0\n"));
  }

  @Test
  public void convertitUnePaireDeLignes() throws Exception {
    // Record 1 is split over two lines, so it must come out as Pline Multiple 2 rather than two
    // separate Plines.
    convertir("1\nN\t4\tLongueur\n12\n30\n", "l\n0 0 0 5 5 10 0\n1 0 0 1 1\n1 2 2 3 3\n");
    assertTrue(lire(".mif").contains("Pline 3\n0.0 0.0\n5.0 5.0\n10.0 0.0\n\tPen (7,2,27552)\n\n"
        + "Pline Multiple 2\n  2\n0.0 0.0\n1.0 1.0\n  2\n2.0 2.0\n3.0 3.0\n\tPen (7,2,27552)\n"));
  }

  @Test
  public void unContenuMalFormeArreteLaPaire() throws Exception {
    // A bad float "x" and an empty file (a null first line) must both be reported with the .ctr
    // name.
    for (String ctr : new String[] { "p\n0 1 x\n", "" }) {
      try {
        convertir("1\nC\t1\tCode\nA\n", ctr);
        fail();
      } catch (ExceptAtlas e) {
        assertTrue(e.getMessage().contains("paire.ctr"));
      }
    }
    // This is checked after both failures, so neither attempt may leave a .mif behind.
    assertFalse(sortie(".mif").exists());
  }
}
