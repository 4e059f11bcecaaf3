package com.fg.ui.scene;

import com.fg.model.City;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.util.Hashtable;

public class UIRoad extends AbstractAnimable {
	private City cityA;
	private City cityB;

	private Color roadColor;
	private BasicStroke roadStroke;

	private UIRoad(City cityA, City cityB, JScene scene) {
		super(scene);

		this.cityA = cityA;
		this.cityB = cityB;
		
		// Roads ask for sealing, which the scene clears after each draw.
		this.setMustBeSealed(true);

		if(scene != null)
			setDefault();
	}

	// Cache permettant d'obtenir la route directement sans réfléchir
	private static Hashtable<String, UIRoad> cache = new Hashtable<String, UIRoad>();

	/**
	 * 
	 * Obtenir la route en fonction des 2 citées (on force la condensation)
	 * 
	 * @param cityA
	 * @param cityB
	 * @param scene
	 * @return
	 */
	public static UIRoad init(City cityA, City cityB, JScene scene) {
		// Names ordered by max then min make the key identical for (A,B) and (B,A); names that
		// concatenate alike would collide.
		String key = String.format("%s%s",
				City.max(cityA, cityB).getName(),
				City.min(cityA, cityB).getName());

		if (cache.containsKey(key)) {
			return cache.get(key);
		}

		// Only the first call creates the road; later calls with any scene return the cached
		// instance.
		UIRoad r = new UIRoad(cityA, cityB, scene);
		cache.put(key, r);

		return r;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#update(java.awt.event.ComponentEvent)
	 */
	@Override
	public boolean update(ComponentEvent evt) {
		// TODO : Permettre d'animer les routes
		return mustLive();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fg.ui.scene.AbstractAnimable#draw(java.awt.Graphics)
	 */
	@Override
	public void draw(Graphics g) {
		((Graphics2D) g).setStroke(getRoadStroke());
		g.setColor(getRoadColor());
		g.drawLine(
				ctx.getGeo().lonToX(this.ctx.mapDimension.width, cityA.getLon()),
				ctx.getGeo().latToY(this.ctx.mapDimension.height, cityA.getLat()),
				ctx.getGeo().lonToX(this.ctx.mapDimension.width, cityB.getLon()),
				ctx.getGeo().latToY(this.ctx.mapDimension.height, cityB.getLat()));
	}

	/**
	 * @return the roadColor
	 */
	public final Color getRoadColor() {
		return roadColor;
	}

	/**
	 * @param roadColor
	 *            the roadColor to set
	 */
	public final void setRoadColor(Color roadColor) {
		this.roadColor = roadColor;
	}

	/**
	 * @return the roadStroke
	 */
	public final BasicStroke getRoadStroke() {
		return roadStroke;
	}

	/**
	 * @param roadStroke
	 *            the roadStroke to set
	 */
	public final void setRoadStroke(BasicStroke roadStroke) {
		this.roadStroke = roadStroke;
	}

	/**
	 * @return the cityA
	 */
	public City getCityA() {
		return cityA;
	}

	@Override
	public void free() {
	}

	@Override
	public void setDefault() {
		setRoadColor(ctx.getRoadColor());
		setRoadStroke(ctx.getRoadStroke());		
	}
}
