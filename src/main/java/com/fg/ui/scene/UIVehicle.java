/*
 * Draws one vehicle as a 40-pixel sprite that follows its trip's animation. The constructor
 * registers the trip's UITrip with the scene and gives it this vehicle's colors. Each update lets
 * the trip advance, reads its position, and picks the sprite cell: the row is the vehicle model
 * and the column is the direction in z. Nothing moves or is drawn before the vehicle's start date.
 */
package com.fg.ui.scene;

import com.fg.lib.HSLColor;
import com.fg.model.Vehicle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import javax.vecmath.Point3d;

public class UIVehicle extends AbstractAnimable {
	private final Vehicle vehicle;
	private final UITrip uiTrip;
	private Color colorDark;
	private Color colorLight;
	private Point3d vehiclePos;
	private final Point spritePos;
	private final Integer spriteModel;
	private Image spriteImage;
	private final Integer spriteSize;
	/**
	 * Counter shared by all instances and incremented before use, so the first vehicle gets model
	 * 2, the next ones 3 to 6, and then the count wraps back to 1.
	 */
	public static int spriteModelInt = 1;

	public UIVehicle(final Vehicle vehicle, final JScene ctx) {
		super(ctx);

		this.vehicle = vehicle;
		uiTrip = (UITrip) ctx.addExternAnimable(vehicle.getTrip().getUITrip(ctx));

		spriteModelInt++;
		if (spriteModelInt > 6)
			spriteModelInt = 1;
		spriteModel = spriteModelInt;

		spriteSize = 40;
		spriteImage = null;
		spritePos = new Point(0, 0);

		// Index 0 becomes the light color used for roads, and index 1 the dark color used for
		// cities.
		final Color[] vehicleColor = HSLColor.getColor(spriteModel);
		uiTrip.setColorLight(colorLight = vehicleColor[0]);
		uiTrip.setColorDark(colorDark = vehicleColor[1]);
	}

	@Override
	public boolean update(ComponentEvent evt) {
		// Returning true keeps a vehicle that has not started yet alive, without advancing its
		// trip.
		if (this.vehicle.getStartDate().after(new Date()))
			return true;
		// The vehicle ends as soon as its trip has no more steps.
		if (!uiTrip.update(evt))
			return false;

		if (spriteImage == null) {
			// The sprite sheet is requested once and then reused; draw paints nothing while it is
			// null.
			try {
				spriteImage = ctx.getToolkit().createImage(new URL("http://127.0.0.1:9000/public/applet/vehicles.png"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		// For model 3 heading south the cell is at x = 4*40 = 160 and y = (3-1)*40 = 80. Columns
		// step by two cells, and a z that matches no case keeps the previous cell.
		vehiclePos = uiTrip.getVehiclePos();
		// pick the sprite column from the direction, the row from the model
		if (vehiclePos.z == AbstractAnimableDirected.DEFAULT || vehiclePos.z == AbstractAnimableDirected.NORTH)
			spritePos.setLocation(spriteSize * 12, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.NORTHEAST)
			spritePos.setLocation(spriteSize * 14, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.EAST)
			spritePos.setLocation(spriteSize * 0, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.SOUTHEAST)
			spritePos.setLocation(spriteSize * 2, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.SOUTH)
			spritePos.setLocation(spriteSize * 4, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.SOUTHWEST)
			spritePos.setLocation(spriteSize * 6, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.WEST)
			spritePos.setLocation(spriteSize * 8, (spriteModel - 1) * spriteSize);
		if (vehiclePos.z == AbstractAnimableDirected.NORTHWEST)
			spritePos.setLocation(spriteSize * 10, (spriteModel - 1) * spriteSize);

		return this.mustLive();
	}

	@Override
	public void kill() {
		super.kill();
		// Killing the vehicle also ends its trip animation, which the scene holds as a separate
		// animable.
		uiTrip.kill();
		System.out.println("KILL() enfant !");
	}

	@Override
	public void draw(Graphics g) {
		if (vehicle.getStartDate().after(new Date()))
			return;
		// Scales the 40x40 sheet cell into a box centered on the position; for a position of (100,
		// 50) the box runs from 80,30 to 120,70.
		if (spriteImage != null)
			g.drawImage(spriteImage, (int) (vehiclePos.x - spriteSize / 2), (int) (vehiclePos.y - spriteSize / 2),
					(int) (vehiclePos.x + spriteSize / 2), (int) (vehiclePos.y + spriteSize / 2), spritePos.x, spritePos.y,
					spritePos.x + spriteSize, spritePos.y + spriteSize, ctx);
	}

	public static UIVehicle init(final Vehicle v, final JScene ctx) {
		return new UIVehicle(v, ctx);
	}

	public Integer getIdVehicle() {
		return vehicle.getId();
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	@Override
	public void free() {
		// Releasing the vehicle resets the cities and roads its trip styled.
		uiTrip.free();
	}

	@Override
	public void setDefault() {
	}

	public final Color getColorDark() {
		return colorDark;
	}

	public final Color getColorLight() {
		return colorLight;
	}
}
