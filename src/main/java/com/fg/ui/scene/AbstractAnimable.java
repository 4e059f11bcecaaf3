package com.fg.ui.scene;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

/**
 * Base of everything drawn in a JScene: each frame the scene calls update, removes the object when
 * it returns false, then calls draw.
 */
public abstract class AbstractAnimable {
	protected boolean live;
	protected JScene ctx;
	protected boolean isSealed;
	protected boolean mustBeSealed;

	protected AbstractAnimable(JScene scene) {
		ctx = scene;
		live = true;
		isSealed = false;
		mustBeSealed = false;
	}

	/**
	 * Rétablit les valeurs de base du rendu
	 */
	public abstract void setDefault();

	/**
	 * Permet de mettre a jour l'objet dans la scene
	 * 
	 * @param evt
	 * @return
	 */
	public abstract boolean update(ComponentEvent evt);

	/**
	 * Permet de dessiner dans le composant les changement intervenu a l'objet
	 * 
	 * @param g
	 */
	public abstract void draw(Graphics g);

	public abstract void free();

	/**
	 * Permet de tuer l'objet dans la scene
	 */
	public void kill() {
		live = false;
	}

	/**
	 * Permet de savoir si l'objet doit être en vie dans la scene
	 * 
	 * @return
	 */
	public boolean mustLive() {
		return live;
	}

	/**
	 * Fonction pour obtenir tous les points entre 2 points
	 * (le point de départ est inclus, le point d'arrivée ne l'est pas)
	 * 
	 * @param from
	 * @param to
	 * @return
	 */
	public ArrayList<Point> getPointsBetween(Point from, Point to) {
		// The start point is always added first, so equal endpoints yield a one-element list
		// holding from itself.
		ArrayList<Point> points = new ArrayList<Point>();
		points.add(from);
		int x1 = (int) from.getX();
		int y1 = (int) from.getY();
		int x2 = (int) to.getX();
		int y2 = (int) to.getY();
		int x;
		// Bresenham line walk split by octant; each branch steps along the major axis and adjusts
		// the minor axis when the error term changes sign.
		if ((x = x2 - x1) != 0) {
			if (x > 0) {
				int y;
				if ((y = y2 - y1) != 0) {
					if (y > 0) {
						// Example: from (0,0) to (4,2) the loop adds (1,0), (2,1), (3,1) and stops
						// before (4,2); the minor axis is adjusted before each point is added.
						if (x > y) {
							int e = x;
							x *= 2;
							y *= 2;
							while (++x1 != x2) {
								if ((e -= y) < 0) {
									y1++;
									e += x;
								}
								points.add(new Point(x1, y1));
							}
							return points;
						}
						int e = y;
						y *= 2;
						x *= 2;
						while (++y1 != y2) {
							if ((e -= x) < 0) {
								x1++;
								e += y;
							}
							points.add(new Point(x1, y1));
						}
						return points;
					}
					if (x >= -y) {
						int e = x;
						x *= 2;
						y *= 2;
						while (++x1 != x2) {
							if ((e += y) < 0) {
								y1--;
								e += x;
							}
							points.add(new Point(x1, y1));
						}
						return points;
					}
					int e = y;
					y *= 2;
					x *= 2;
					while (--y1 != y2) {
						if ((e += x) > 0) {
							x1++;
							e += y;
						}
						points.add(new Point(x1, y1));
					}
					return points;
				}
				// Horizontal or vertical segments need no error term.
				while (++x1 != x2) {
					points.add(new Point(x1, y1));
				}
				return points;
			}
			int y;
			if ((y = y2 - y1) != 0) {
				if (y > 0) {
					if (-x >= y) {
						int e = x;
						x *= 2;
						y *= 2;
						while (--x1 != x2) {
							if ((e += y) >= 0) {
								y1++;
								e += x;
							}
							points.add(new Point(x1, y1));
						}
						return points;
					}
					int e = y;
					y *= 2;
					x *= 2;
					while (++y1 != y2) {
						if ((e += x) <= 0) {
							x1--;
							e += y;
						}
						points.add(new Point(x1, y1));
					}
					return points;
				}
				if (x <= y) {
					int e = x;
					x *= 2;
					y *= 2;
					while (--x1 != x2) {
						if ((e -= y) >= 0) {
							y1--;
							e += x;
						}
						points.add(new Point(x1, y1));
					}
					return points;
				}
				int e = y;
				y *= 2;
				x *= 2;
				while (--y1 != y2) {
					if ((e -= x) >= 0) {
						x1--;
						e += y;
					}
					points.add(new Point(x1, y1));
				}
				return points;
			}
			while (--x1 != x2) {
				points.add(new Point(x1, y1));
			}
			return points;
		}
		int y;
		if ((y = y2 - y1) != 0) {
			if (y > 0) {
				while (++y1 != y2) {
					points.add(new Point(x1, y1));
				}
				return points;
			}
			while (--y1 != y2) {
				points.add(new Point(x1, y1));
			}
			return points;
		}
		return points;
	}

	/**
	 * Called by JScene when the object is added, so ctx follows the scene that holds the object.
	 */
	public void setMapContext(JScene uiMap) {
		this.ctx = uiMap;
	}

	public final boolean isSealed() {
		return isSealed;
	}

	protected final void setSealed(boolean isSealed) {
		this.isSealed = isSealed;
	}

	public final boolean mustBeSealed() {
		return mustBeSealed;
	}

	protected final void setMustBeSealed(boolean mustBeSealed) {
		this.mustBeSealed = mustBeSealed;
	}
}
