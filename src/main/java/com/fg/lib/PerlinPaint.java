/*
 * Fills shapes with a two-colour noise pattern. createContext hands out a Context whose getRaster
 * maps each device pixel through this paint's own transform field (the transform passed in by
 * Graphics2D is not used). It feeds the point to ImprovedNoise.noise and blends colorA and colorB
 * by the result. The default transform scales coordinates by 0.15, so one noise unit spans about
 * 6.7 pixels.
 */
package com.fg.lib;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class PerlinPaint implements Paint{

	static final AffineTransform defaultXForm 
	= AffineTransform.getScaleInstance(0.15, 0.15);

	private float[] colorA;
	private float[] colorB;
	private AffineTransform transform;

	public PerlinPaint(Color a, Color b){
		// For an RGB colour this gives red, green, blue and alpha in 0..1; getRaster reads exactly
		// four of them.
		this.colorA = a.getComponents(null);
		this.colorB = b.getComponents(null);
		this.transform = defaultXForm;
	}

	public PerlinPaint(Color a, Color b, AffineTransform transformArg){
		this.colorA = a.getComponents(null);
		this.colorB = b.getComponents(null);
		this.transform = transformArg;
	}

	@Override
	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
			Rectangle2D userBounds, AffineTransform transform, RenderingHints hints) {
		return new Context(cm, transform);
	}

	@Override
	public int getTransparency() {
		 return Transparency.OPAQUE;
	}

	class Context implements PaintContext{

		public Context(ColorModel cm, AffineTransform transform){
		}

		@Override
		public void dispose() {}

		@Override
		public ColorModel getColorModel() {
			 return ColorModel.getRGBdefault();
		}

		@Override
		public Raster getRaster(int xOffset, int yOffset, int w, int h) {

			WritableRaster raster = getColorModel().
					createCompatibleWritableRaster(w, h);
			float[] color = new float[4];
			for (int y=0; y<h; y++) {
				for (int x=0; x<w; x++) {
					float[] p = new float[] { x + xOffset, y + yOffset };
					transform.transform(p, 0, p, 0, 1);
					float t = (float)ImprovedNoise.noise(p[0], p[1], 2.718);
					// Shifts a -1..1 value into 0..1: -1 gives 0 (pure colorA), 0 gives 0.5 (an
					// even mix), 1 gives 1 (pure colorB).
					t = (1f + t) / 2f;
					for (int c=0; c<4; c++) {
						color[c] = lerp(t, colorA[c], colorB[c]);
						// Scales each 0..1 component, alpha included, to the 0..255 samples of the
						// default RGB model.
						color[c] *= 255f;
					}
					raster.setPixel(x, y, color);
				}
			}

			return raster;
		}

		float lerp(float t, float a, float b){
			return a + t * (b - a);
		}

	}


}
