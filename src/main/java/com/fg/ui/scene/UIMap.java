/*
 * Background layer that loads an image from a URL once and stretches it over the whole panel on
 * every draw; it stays until killed.
 */
package com.fg.ui.scene;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Cette classe permet de condenser la définition, préparer l'image de background
 * 
 */
public class UIMap extends AbstractAnimable {
	private final Image mapImage;

	private UIMap(String strBackgroundImage, JScene scene)
			throws MalformedURLException {
		super(scene);
		// The string must be a well-formed URL or MalformedURLException is thrown; the toolkit
		// loads the pixels lazily.
		mapImage = scene.getToolkit().createImage(new URL(strBackgroundImage));
	}

	public static UIMap init(String strBackgroundImage, JScene map)
			throws MalformedURLException {
		return new UIMap(strBackgroundImage, map);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#update(java.awt.event.ComponentEvent)
	 */
	@Override
	public boolean update(ComponentEvent evt) {
		return mustLive();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#draw(java.awt.Graphics)
	 */
	@Override
	public void draw(Graphics g) {
		// Passing the panel as image observer lets it repaint as the image finishes loading.
		g.drawImage(mapImage, 0, 0, ctx.mapDimension.width, ctx.mapDimension.height, ctx);
	}
	
	@Override
	public void free() { }
	
	@Override
	public void setDefault() { }
}
