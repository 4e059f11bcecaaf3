package com.fg.lib;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Lit une URL ou un fichier local en UTF-8; un fichier absent ou une URL en 404 donne
 * FileNotFoundException
 */
public class FileGetUrlContent {

	public static BufferedReader getBufferedReader(String src) throws IOException {
		InputStream in;
		// A string with no URL scheme makes new URL throw MalformedURLException, so it is read as
		// a local path.
		try {
			in = new URL(src).openStream();
		} catch (MalformedURLException e) {
			in = new FileInputStream(src);
		}
		// The caller must close the reader, which also closes the stream.
		return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
	}
}
