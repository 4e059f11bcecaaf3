/*
 * Draws one city as a filled circle, optionally labelled with its name, at the pixel position the
 * scene's Geo projects from its longitude and latitude. Its colours, font, size and label flag
 * start as copies of the scene's settings and can then be overridden per city.
 */
package com.fg.ui.scene;

import com.fg.model.City;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;

/**
 * Définition d'une ville dans un JScene
 * 
 */
public class UICity extends AbstractAnimable {
	private City city;
	private int x;
	private int y;

	private Color cityColorText;
	private Color cityColor;
	private Font cityFont;
	private Integer citySize;

	private boolean showText;

	/**
	 * Position stays -1 until the first update; setDefault is skipped for a null scene because it
	 * reads from that scene.
	 */
	private UICity(City city, JScene map) {
		super(map);

		this.city = city;
		this.x = -1;
		this.y = -1;

		if (map != null) {
			setDefault();
		}
	}

	public static UICity init(City city, JScene map) {
		return new UICity(city, map);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#update(java.awt.event.ComponentEvent)
	 */
	@Override
	public boolean update(ComponentEvent evt) {
		// Shifts the circle by half its size so it centers on the projected point; with size 4 and
		// projected x 100, x becomes 98.
		this.x = ctx.getGeo().lonToX(ctx.mapDimension.width, city.getLon()) - (getCitySize() / 2);
		this.y = ctx.getGeo().latToY(ctx.mapDimension.height, city.getLat()) - (getCitySize() / 2);	
		
		return mustLive();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#draw(java.awt.Graphics)
	 */
	@Override
	public void draw(Graphics g) {
		//Affichage de la ville
		g.setColor(getCityColor());
		g.fillOval(this.x, this.y, getCitySize(), getCitySize());

		//Affichage du nom de la ville
		if (this.showText) {
			g.setFont(getCityFont());
			g.setColor(getCityColorText());
			// The name is centered horizontally on x and placed one line height below y, measured
			// with the metrics the scene cached.
			g.drawString(city.getName(),
					this.x - ctx.getFontMetrics().stringWidth(city.getName()) / 2, this.y
							+ ctx.getFontMetrics().getHeight());
		}
	}

	public final Color getCityColorText() {
		return cityColorText;
	}

	public final void setCityColorText(Color cityColorText) {
		this.cityColorText = cityColorText;
	}

	public final Color getCityColor() {
		return cityColor;
	}

	public final void setCityColor(Color cityColor) {
		this.cityColor = cityColor;
	}

	public final Font getCityFont() {
		return cityFont;
	}

	public final void setCityFont(Font cityFont) {
		this.cityFont = cityFont;
	}

	public final int getCitySize() {
		return citySize;
	}

	public final void setCitySize(int citySize) {
		this.citySize = citySize;
	}

	public final boolean isShowText() {
		return showText;
	}

	public final void setShowText(boolean showText) {
		this.showText = showText;
	}

	@Override
	public void free() {
		setDefault();
	}

	@Override
	public void setDefault() {
		setCityColor(ctx.getCityColor());
		setCityColorText(ctx.getCityColorText());
		setCityFont(ctx.getCityFont());
		setCitySize(ctx.getCitySize());
		setShowText(false);
	}
}
