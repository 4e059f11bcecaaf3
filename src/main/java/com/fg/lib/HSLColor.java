package com.fg.lib;

import java.awt.Color;

/**
 * Couleurs définies en teinte, saturation et luminosité
 */
public class HSLColor {

	/**
	 * @param h teinte en degrés
	 * @param s saturation en pourcent
	 * @param l luminosité en pourcent
	 */
	public static Color toRGB(float h, float s, float l) {
		// A negative h stays negative after %; the single wrap in hueToRGB brings it back into 0
		// to 1.
		h = (h % 360f) / 360f;
		s /= 100f;
		l /= 100f;
		float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
		float p = 2 * l - q;
		return new Color(Math.round(hueToRGB(p, q, h + 1f / 3f) * 255), Math.round(hueToRGB(p, q, h) * 255),
				Math.round(hueToRGB(p, q, h - 1f / 3f) * 255));
	}

	private static float hueToRGB(float p, float q, float h) {
		if (h < 0) h += 1;
		if (h > 1) h -= 1;
		if (6 * h < 1) return p + (q - p) * 6 * h;
		if (2 * h < 1) return q;
		if (3 * h < 2) return p + (q - p) * (2f / 3f - h) * 6;
		return p;
	}

	/**
	 * Une teinte par modèle (1 a 6): [0] couleur claire, [1] couleur foncée
	 */
	public static Color[] getColor(int model) {
		// Model 1 gives hue 0 and model 6 hue 300; model 7 wraps round to model 1's colours.
		float h = (model - 1) * 60f;
		return new Color[] { toRGB(h, 80, 75), toRGB(h, 90, 30) };
	}
}
