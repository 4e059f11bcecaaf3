/*
 * Animates one trip on the map. The constructor collects the UICity and UIRoad views along the
 * trip's cities, and each update restyles them in the trip's colors and moves a vehicle position
 * along the current leg. That position is a pixel point from ctx.getGeo() whose z holds a
 * direction code. Each leg becomes a list of points used one per call, and when the list is empty
 * the trip advances to its next step. UIVehicle reads getVehiclePos after each update.
 */
package com.fg.ui.scene;

import com.fg.model.City;
import com.fg.model.Trip;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.vecmath.Point3d;

public class UITrip extends AbstractAnimable {
	private Trip trip;
	private ArrayList<UICity> uiCities;
	private ArrayList<UIRoad> uiRoads;

	private City actualCity;
	private Point3d vehiclePos;
	private Color colorLight;
	private Color colorDark;

	/**
	 * Points still to visit on the current leg, taken from the front; when empty, the next update
	 * starts a new leg.
	 */
	private ArrayList<Point> posPoint;
	private BasicStroke roadStroke;
	private BasicStroke roadStrokeAfter;
	private Integer citySize;
	private Boolean wasUpdated;

	public UITrip(final Trip trip, final JScene ctx) {
	    super(ctx);

	    System.out.println("[UITrip]" + this);

		this.trip = trip;
		actualCity = null;
		uiCities = new ArrayList<UICity>();
		uiRoads = new ArrayList<UIRoad>();

		roadStroke = new BasicStroke(2);
		roadStrokeAfter = new BasicStroke(4);

		vehiclePos = null;
		posPoint = new ArrayList<Point>();

		wasUpdated = false;

		City tmpCityA = null;
		City tmpCityB = null;
		final City tmpLastCity = trip.getLastCity();

		// Walks consecutive city pairs: the first city only fills tmpCityA, then each pair adds
		// A's view and the road A to B, and B becomes the new A. For cities X, Y, Z with Z last,
		// this gives cities X, Y, Z and roads X-Y and Y-Z, while a one-city trip gives none.
		for (final City stepCity : trip.getCities()) {
			tmpCityB = stepCity;

			if (tmpCityA == null) {
				tmpCityA = tmpCityB;
				tmpCityB = null;
			}

			if (tmpCityA != null & tmpCityB != null) {
				uiCities.add(tmpCityA.getUICity(ctx));
				// The last city is never an A, so its view is added here; the match is by
				// reference.
				if (tmpCityB == tmpLastCity)
					uiCities.add(tmpCityB.getUICity(ctx));

				uiRoads.add(tmpCityA.getUIRoad(tmpCityB, ctx));

				tmpCityA = tmpCityB;
				tmpCityB = null;
			}
		}

		// Trip cities are drawn two units larger than the scene's normal city size.
		citySize = ctx.getCitySize() + 2;
	}

	public static UITrip init(final Trip trip, final JScene ctx) {
		return new UITrip(trip, ctx);
	}

	public Point3d getVehiclePos() {
		return vehiclePos;
	}

	public final Color getColorLight() {
		return colorLight;
	}

	public final void setColorLight(final Color colorLight) {
		this.colorLight = colorLight;
	}

	public final Color getColorDark() {
		return colorDark;
	}

	public final void setColorDark(final Color colorDark) {
		this.colorDark = colorDark;
	}

	@Override
	public boolean update(ComponentEvent evt) {
		for (final UICity tmpUICity : uiCities) {
			// Sealed views are skipped, so once mustBeSealed reports true this trip's styling is
			// no longer reapplied to that city.
			if (!tmpUICity.isSealed()) {
				tmpUICity.setDefault();
				tmpUICity.setCityColor(colorDark);
				tmpUICity.setShowText(true);
				tmpUICity.setCitySize(citySize);
				if (tmpUICity.mustBeSealed())
					tmpUICity.setSealed(true);
			}
		}

		// the z component of vehiclePos carries the vehicle direction
		if (vehiclePos == null) {
			// The first call only places the vehicle on the current city with the default direction
			// and does not move it yet.
			actualCity = trip.getStepCity();
			vehiclePos = new Point3d(ctx.getGeo().lonToX(ctx.mapDimension.width, actualCity.getLon()),
					ctx.getGeo().latToY(ctx.mapDimension.height, actualCity.getLat()), AbstractAnimableDirected.DEFAULT);
			return mustLive();
		} else if (posPoint.size() == 0) {
			// When there is no further step, returning false tells the caller this animable has
			// finished.
			if (!trip.goNextStep()) {
				return false;
			}
			final City prevCity = trip.getStepPrevCity();
			final City actualCity = trip.getStepCity();

			Point p1 = new Point(ctx.getGeo().lonToX(ctx.mapDimension.width, prevCity.getLon()),
					ctx.getGeo().latToY(ctx.mapDimension.height, prevCity.getLat()));

			Point p2 = new Point(ctx.getGeo().lonToX(ctx.mapDimension.width, actualCity.getLon()),
					ctx.getGeo().latToY(ctx.mapDimension.height, actualCity.getLat()));

			posPoint = getPointsBetween(p1, p2);

			// z takes the direction from the previous city's pixel to the current one; x and y are
			// overwritten just below by the first point of the leg.
			if (posPoint.size() == 0)
				vehiclePos.set(0, 0, vehiclePos.z);
			else
				vehiclePos.set(0, 0, AbstractAnimableDirected.getDirectionByPx(p1.x, p1.y, p2.x, p2.y));

			Boolean stop = false;
			for (final UIRoad tmpUIRoad : uiRoads) {
				if (!stop) {
					if (tmpUIRoad.getCityA().equals(prevCity)) {
						stop = true;
					}
				}
				// Every road is reset, but only unsealed roads get the trip's thin stroke and
				// light color.
				tmpUIRoad.setDefault();
				if (!tmpUIRoad.isSealed()) {
					tmpUIRoad.setRoadStroke(roadStroke);
					tmpUIRoad.setRoadColor(colorLight);
					if (tmpUIRoad.mustBeSealed())
						tmpUIRoad.setSealed(true);
				}
			}
		}

		// Taking one point per call moves the vehicle one step of the leg per frame.
		final Point nextPx = posPoint.remove(0);
		vehiclePos.set(nextPx.x, nextPx.y, vehiclePos.z);

		return mustLive();
	}

	@Override
	public void draw(Graphics g) {
	}

	@Override
	public void free() {
		// Resets every city and road view this trip styled and drops the references.
		for (final UICity tmpUICity : uiCities) {
			tmpUICity.setDefault();
		}
		uiCities.clear();

		for (final UIRoad tmpUIRoad : uiRoads) {
			tmpUIRoad.setDefault();
		}
		uiRoads.clear();
	}

	@Override
	public void setDefault() {
	}

}
