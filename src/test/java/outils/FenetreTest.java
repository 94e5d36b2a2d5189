/*
 * Drives the real window through its OK action to convert a directory tree: two complete pairs,
 * one of them in a subfolder, plus a .don with no .ctr. A timer closes each modal message dialog
 * as it appears and counts it, so that the call blocked on the event thread can return.
 */
package outils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FenetreTest {
  @Rule
  public TemporaryFolder dossier = new TemporaryFolder();

  @Test
  public void leDialogueConvertitUneArborescence() throws Exception {
    File source = dossier.newFolder("donctr");
    File zone = new File(source, "zone1");
    zone.mkdir();
    String don = "1\nC\t5\tCode commune\n01001\n";
    ConversionTest.ecrire(new File(source, "a.don"), don);
    ConversionTest.ecrire(new File(source, "a.ctr"), "p\n0 1 2\n");
    ConversionTest.ecrire(new File(zone, "b.don"), don);
    ConversionTest.ecrire(new File(zone, "b.ctr"), "p\n0 3 4\n");
    // This .don has no matching .ctr, so it must produce an error dialog and no output files.
    ConversionTest.ecrire(new File(source, "seul.don"), don);
    File dest = dossier.newFolder("midmif");

    ExportMidMifIHM ihm = new ExportMidMifIHM();
    ihm.goIhm();
    ihm.getTextFieldRepDonCtr().setText(source.getPath());
    ihm.getTextFieldRepMidMif().setText(dest.getPath());
    // Ferme les boites "Conversion terminee", une par repertoire parcouru, et celle de l'erreur de seul.don
    final int[] boites = { 0 };
    // The Swing Timer fires on the event thread, and it keeps running while invokeAndWait is
    // blocked, because each modal dialog pumps events in its own nested loop.
    Timer fermeture = new Timer(100, e -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          w.dispose();
          boites[0]++;
        }
      }
    });
    fermeture.start();
    // Sur le fil des evenements, comme un clic sur OK
    SwingUtilities.invokeAndWait(() -> new EcouteExportMidMif('7', ihm)
        .actionPerformed(new ActionEvent(ihm, ActionEvent.ACTION_PERFORMED, "OK")));
    // Stopped only after invokeAndWait returns, so every dialog shown during the conversion has
    // been counted.
    fermeture.stop();

    assertEquals(3, boites[0]);
    assertTrue(new File(dest, "a.mid").exists() && new File(dest, "a.mif").exists());
    // The subfolder layout of the source must be mirrored under the destination.
    assertTrue(new File(dest, "zone1/b.mid").exists() && new File(dest, "zone1/b.mif").exists());
    assertFalse(new File(dest, "seul.mid").exists() || new File(dest, "seul.mif").exists());
  }
}
