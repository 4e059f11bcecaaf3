/*
 * Animated gradient background filling the whole panel. Each update shifts the gradient's start
 * line, and each draw paints a cyclic gradient from that line to the bottom edge.
 */
package com.fg.ui.scene;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;

/**
 * Classe est le fond de couleur de la carte
 * 
 */
public class UIOcean extends AbstractAnimable {
	private int counter = 0;
	private int gradientYStart = 0;
	/**
	 * Direction of the start line, -1 or 1, applied in 10-pixel steps per update; starting at 0 it
	 * moves past -height/2, then reverses and climbs until past height/2.
	 */
	private int gradientYStartR = -1;
	private int gradientYEnd = -10;
	private int gradientYEndR = -1;
	private Color startColor = new Color(6, 255, 225);
	private Color endColor = new Color(60, 111, 176);

	private UIOcean(JScene scene) {
		super(scene);
	}

	public static UIOcean init(JScene scene) {
		return new UIOcean(scene);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#update(java.awt.event.ComponentEvent)
	 */
	@Override
	public boolean update(ComponentEvent evt) {
		//Animation de l'océan
		gradientYStart += (gradientYStartR * 10);
		if (gradientYStart > ctx.mapDimension.height / 2) {
			gradientYStartR = -1;
		}
		if (gradientYStart < -ctx.mapDimension.height / 2) {
			gradientYStartR = 1;
		}
		// -10 marks an end position not yet set; the first update replaces it with the panel
		// height.
		if (gradientYEnd == -10) {
			gradientYEnd = ctx.mapDimension.height;
		}
		gradientYEnd += (gradientYEndR * 10);
		if (gradientYEnd > ctx.mapDimension.height / 2) {
			gradientYEndR = -1;
		}
		if (gradientYEnd < ctx.mapDimension.height + 2) {
			gradientYEndR = 1;
		}

		return mustLive();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#draw(java.awt.Graphics)
	 */
	@Override
	public void draw(Graphics g) {
		//Dessine l'océan (en fonction d'un gradient de couleur calculé
		((Graphics2D) g).setPaint(new GradientPaint(ctx.mapDimension.width / 2, gradientYStart,
				startColor, ctx.mapDimension.width / 2, ctx.mapDimension.height, endColor, true));
		// The gradient is cyclic, so its colours repeat beyond its two end points instead of
		// stopping flat.
		g.fillRect(0, 0, ctx.mapDimension.width, ctx.mapDimension.height);		
	}
	
	@Override
	public void free() { }
	
	@Override
	public void setDefault() { }	
}
