package com.fg.test.lib;

public class StringLib {

	/**
	 * Première lettre en majuscule, le reste en minuscules: VEHICLE donne Vehicle
	 */
	public static String ucfirst(String s) {
		// An empty string throws StringIndexOutOfBoundsException; a single letter is just
		// upper-cased.
		return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
	}
}
