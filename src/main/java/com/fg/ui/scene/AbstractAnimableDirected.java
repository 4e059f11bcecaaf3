package com.fg.ui.scene;

import java.awt.Graphics;
import java.lang.reflect.InvocationTargetException;

/**
 * Directions are whole-number doubles so that valueOf can compare them after a cast to int.
 */
public abstract class AbstractAnimableDirected {
	//Direction possible pour le déplacement de cette objet
	public static final double NORTH = 1d;
	public static final double NORTHEAST = 2d;
	public static final double EAST = 3d;
	public static final double SOUTHEAST = 4d;
	public static final double SOUTH = 5d;
	public static final double SOUTHWEST = 6d;
	public static final double WEST = 7d;
	public static final double NORTHWEST = 8d;
	public static final double DEFAULT = 9d;	
	/**
	 * Tolerance in pixels: a move whose sideways drift is below this counts as a pure cardinal
	 * direction.
	 */
	private static double tolerance = 20d;

	/**
	 * Permet d'avoir la direction en fonction des points
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static double getDirectionByPx(double x1, double y1, double x2, double y2) {
		double d = DEFAULT;
				
        // Cardinal tests come first, so a diagonal move only wins when both offsets differ by at
        // least tolerance on the cross axis.
        if(y1 > y2 && Math.abs(x1 - x2) < tolerance){
			//deplacement vers le nord
			d = AbstractAnimableDirected.NORTH;	
		} else if(x1 < x2 && Math.abs(y1 - y2) < tolerance) {
			//deplacement vers l'est
			d = AbstractAnimableDirected.EAST;
		} else if(y1 < y2 && Math.abs(x1 - x2) < tolerance) {
			//deplacement vers le sud
			d = AbstractAnimableDirected.SOUTH;
		} else if(x1 > x2 && Math.abs(y1 - y2) < tolerance) {
			//deplacement vers l'ouest
			d = AbstractAnimableDirected.WEST;
		} else if(x1 < x2 && y1 > y2) {
			//deplacement vers le nord est
			d = AbstractAnimableDirected.NORTHEAST;
		} else if(x1 < x2 && y1 < y2) {
			//deplacement vers le sud est
			d = AbstractAnimableDirected.SOUTHEAST;
		} else if(x1 > x2 && y1 < y2) {
			//deplacement vers le sud ouest
			d = AbstractAnimableDirected.SOUTHWEST;
		} else if(x1 > x2 && y1 > y2) {
			//deplacement vers le nord ouest
			d = AbstractAnimableDirected.NORTHWEST;
		} else {
			// Reached when both points are equal, or when only one axis differs and that
			// difference is within tolerance.
			d = AbstractAnimableDirected.DEFAULT;
		}	
        return d;
	}	
	
	public static String valueOf(int direction) {
		if(direction == AbstractAnimableDirected.NORTH) {
			return "north";
		} else if(direction == AbstractAnimableDirected.NORTHEAST) {
			return "northeast";
		} else if(direction == AbstractAnimableDirected.EAST) {
			return "east";
		} else if(direction == AbstractAnimableDirected.SOUTHEAST) {
			return "southeast";
		} else if(direction == AbstractAnimableDirected.SOUTH) {
			return "south";
		} else if(direction == AbstractAnimableDirected.SOUTHWEST) {
			return "southwest";
		} else if(direction == AbstractAnimableDirected.WEST) {
			return "west";
		} else if(direction == AbstractAnimableDirected.NORTHWEST) {
			return "northwest";
		} else if(direction == AbstractAnimableDirected.DEFAULT) {
			return "default";
		}
		
		// Any value outside 1 to 9 gives null, which then becomes part of the method name looked
		// up by reflection.
		return null;
	}
	
	protected Object invokeAnimateFunction(Object ctx, Graphics g, double direction) {
		try {
			//Invoke la methode correspondant a la direction
			Class[] paramTypes = new Class[] { Graphics.class };
			Object[] args = new Object[] { g };
			// Looked up where the animate_ methods are declared, so the protected overrides of ctx are found.
			return AbstractAnimableDirected.class.getDeclaredMethod("animate_" + valueOf((int)direction), paramTypes).invoke(ctx, args);
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		} catch(SecurityException e) {
			e.printStackTrace();
		} catch(IllegalAccessException e) {
			e.printStackTrace();
		} catch(InvocationTargetException e) {
			e.printStackTrace();
		} catch(NoSuchMethodException e) {
			System.out.println("La méthode 'animate_" + valueOf((int)direction) + "' de la classe " + ctx.getClass().getName() + " n'existe pas");
			e.printStackTrace();
		}
		// Every reflection failure is printed and turned into a null result.
		return null;
	}	
	
	protected abstract void animate_north(Graphics g);
	protected abstract void animate_northeast(Graphics g);
	protected abstract void animate_east(Graphics g);
	protected abstract void animate_southeast(Graphics g);
	protected abstract void animate_south(Graphics g);
	protected abstract void animate_southwest(Graphics g);
	protected abstract void animate_west(Graphics g);
	protected abstract void animate_northwest(Graphics g);
	protected abstract void animate_default(Graphics g);
}
