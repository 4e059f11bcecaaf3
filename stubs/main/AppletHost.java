package main;

import com.sun.net.httpserver.HttpServer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

import javax.swing.JFrame;

/**
 * Stand-in host, not part of the applet: it replaces the web application on 127.0.0.1:9000 and the
 * browser's Java plug-in. It serves the files under public/ at http://127.0.0.1:9000/public/...
 * (404 for a missing file), then creates main.App in a 1318 x 700 window, calls init() and start()
 * and shows it; closing the window calls stopAnimation() and ends the program.
 */
public class AppletHost {

	public static HttpServer serve() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9000), 0);
		server.createContext("/public/", exchange -> {
			File file = new File(exchange.getRequestURI().getPath().substring(1));
			if (file.isFile()) {
				byte[] content = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.getName()));
				exchange.sendResponseHeaders(200, content.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(content);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	/**
	 * Does the plug-in's part: puts the applet in its window, then calls init() and start().
	 */
	public static JFrame host(App app) {
		JFrame frame = new JFrame("App");
		frame.add(app);
		frame.setSize(1318, 700);
		app.init();
		app.start();
		return frame;
	}

	public static void main(String[] args) throws IOException {
		serve();
		final App app = new App();
		JFrame frame = host(app);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// The browser plug-in also calls stop() and destroy() on an applet; this host
				// calls only stopAnimation(), then exits.
				app.stopAnimation();
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
