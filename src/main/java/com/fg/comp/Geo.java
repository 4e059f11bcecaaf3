package com.fg.comp;

/**
 * Projection des coordonnées géographiques sur l'écran, et distance entre deux points
 */
public class Geo {

	private double lonMin;
	private double lonMax;
	private double latMin;
	private double latMax;

	public Geo(double lonMin, double lonMax, double latMin, double latMax) {
		this.lonMin = lonMin;
		this.lonMax = lonMax;
		this.latMin = latMin;
		this.latMax = latMax;
	}

	/**
	 * Ouest en 0, est en width
	 */
	public int lonToX(int width, double lon) {
		// The int cast truncates toward zero, so a point less than one pixel west of lonMin still
		// maps to 0. Example: width 800, lon halfway gives 400.
		return (int) ((lon - lonMin) / (lonMax - lonMin) * width);
	}

	/**
	 * Nord en 0, sud en height
	 */
	public int latToY(int height, double lat) {
		// Taken from latMax because screen y grows downward.
		return (int) ((latMax - lat) / (latMax - latMin) * height);
	}

	/**
	 * Loi des cosinus sphérique; la somme est bornée a 1 pour que deux points identiques donnent 0
	 */
	public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
		double k = 3.1415926536 / 180;
		double cos = Math.sin(lat1 * k) * Math.sin(lat2 * k) + Math.cos(lat1 * k) * Math.cos(lat2 * k) * Math.cos((lon1 - lon2) * k);
		return Math.acos(Math.min(cos, 1d)) * (6378.135 * 1.852);
	}
}
