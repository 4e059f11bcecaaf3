/*
 * Runs the whole applet end to end: it serves the public files over HTTP, hosts App in a window,
 * then paints the scene into an offscreen image until one vehicle finishes. It then checks the
 * list sizes, checks that the corner pixel's colour changes and returns to its first value, and
 * checks that selecting the finished trip shows its text. The server is stopped in finally, so
 * port 9000 is freed even when an assertion fails.
 */
package main;

import com.fg.model.Map;
import com.fg.ui.scene.JScene;
import com.sun.net.httpserver.HttpServer;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Assert;
import org.junit.Test;

/**
 * Runs the applet as the stand-in host joins it; needs a display (xvfb-run).
 */
public class AppTest {

	@Test
	public void testVehiclesRunFinishAndShow() throws Exception {
		HttpServer server = AppletHost.serve();
		try {
			Map missing = new Map();
			// A file the server answers with 404 must leave the city list empty rather than throw.
			missing.loadCitiesFromFile("http://127.0.0.1:9000/public/applet/none.csv");
			Assert.assertTrue(missing.getCities().isEmpty());

			App app = new App();
			JFrame frame = AppletHost.host(app);
			// Lays the window out without showing it, so only this test paints the scene.
			frame.addNotify();
			frame.validate();

			Container content = app.getContentPane();
			// The layout order is fixed: the scene comes first, then a panel holding the current
			// list, the finished list and a text area, each inside a scroll pane.
			JScene scene = (JScene) content.getComponent(0);
			Container right = (Container) content.getComponent(1);
			JList current = (JList) ((JScrollPane) right.getComponent(0)).getViewport().getView();
			JList done = (JList) ((JScrollPane) right.getComponent(1)).getViewport().getView();
			JTextArea text = (JTextArea) ((JScrollPane) right.getComponent(2)).getViewport().getView();
			Assert.assertEquals(9, current.getModel().getSize());

			BufferedImage image = new BufferedImage(scene.getWidth(), scene.getHeight(), BufferedImage.TYPE_INT_RGB);
			// Frames are painted for at most 120 seconds, until the finished list gains an entry.
			long end = System.currentTimeMillis() + 120000;
			while (done.getModel().getSize() == 0 && System.currentTimeMillis() < end) {
				Graphics g = image.createGraphics();
				scene.paintComponent(g);
				g.dispose();
			}
			Assert.assertEquals(1, done.getModel().getSize());
			// The current list still holds all 9 entries after a vehicle has finished.
			Assert.assertEquals(9, current.getModel().getSize());

			// The ocean in the corner changes colour from frame to frame, then comes back to it.
			int first = 0;
			boolean changed = false;
			boolean back = false;
			// Up to 400 frames are drawn: the first colour is recorded, a change is noted, and the
			// loop stops once a later frame matches the first colour again.
			for (int i = 0; i < 400 && !back; i++) {
				Graphics g = image.createGraphics();
				scene.paintComponent(g);
				g.dispose();
				int rgb = image.getRGB(0, 0);
				if (i == 0) {
					first = rgb;
				} else if (rgb != first) {
					changed = true;
				} else if (changed) {
					back = true;
				}
			}
			Assert.assertTrue(back);

			// Selecting the finished entry fills the text area with its trip description.
			done.setSelectedIndex(0);
			Assert.assertTrue(text.getText().contains("Trajet de "));
			app.stopAnimation();
			frame.dispose();
		} finally {
			server.stop(0);
		}
	}
}
