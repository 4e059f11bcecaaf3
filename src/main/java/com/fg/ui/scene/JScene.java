/*
 * Swing panel that holds animated map elements grouped by numbered layer and repaints them in
 * layer order. Each paint records the panel size and font metrics, asks every element to update,
 * and drops those whose update returns false. It then draws the survivors from layer 0 upward, so
 * higher layers cover lower ones. Elements join through addAnimable, which binds them to this
 * panel, and reflectively named methods on a callback object are told when one is added or
 * deleted. While updating and drawing, elements read the shared colours, fonts, Geo and
 * mapDimension from this panel.
 */
package com.fg.ui.scene;

import com.fg.comp.Geo;
import com.fg.test.lib.StringLib;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Definition d'un composant d'affichage
 * 
 */
public class JScene extends JPanel implements MouseMotionListener {
	private static final long serialVersionUID = 7495764492024852083L;
	
	/**
	 * La contexte d'execution de l'affichage
	 */
	private Geo geo;
	
	/**
	 * Scene de l'objet
	 */
	private Hashtable<Integer, ArrayList<AbstractAnimable>> scene;
	
	/**
	 * Graphics fournis par le JPanel
	 */
	private Graphics g;
	
	/**
	 * Taken from the first Graphics painted and kept afterward; it stays null until then, and
	 * UICity reads it to place labels.
	 */
	private FontMetrics fontMetrics;

	/** Les couleurs & les Fonts */
	private Color cityColorText = new Color(15, 15, 15);
	private Color cityColor = new Color(77, 79, 83);
	private Font cityFont = new Font("Helvetica", Font.BOLD, 8);
	private Integer citySize = 4;
	
	private Color roadColor = new Color(154, 155, 156);
	private BasicStroke roadStroke = new BasicStroke(1f);
		
	/**
	 * Dimension du composant contenant la carte
	 */
	Dimension mapDimension;	
	
	/**
	 * Any object; fireCallback looks up its public methods by name, so it needs no common
	 * interface.
	 */
	private Object callback;
	
	/**
	 * Constructeur
	 */
	public JScene(Geo geo, Object objCallback) {
		this.geo = geo;
		fontMetrics = null;
		g = null;
		
		scene = new Hashtable<Integer, ArrayList<AbstractAnimable>>();		
		this.callback = objCallback;
		
		// Paint requests coming from the operating system are ignored; painting still happens
		// through repaint calls made in code.
		this.setIgnoreRepaint(true);
		this.addMouseMotionListener(this);
	}
	
	/**
	 * Permet de dessiner dans le composant
	 * 
	 * @param g
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		//Initiliatisation des attributs
		this.g = g;
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
		
		//Mise a jour de la map
		int i;
		AbstractAnimable el;		
		// Recomputed before any update, so elements position themselves against the current panel
		// size.
		mapDimension = new Dimension(getWidth(), getHeight());
		
		if(fontMetrics == null) {
        	fontMetrics = g.getFontMetrics();
        }
		
		//Suppresion des objets qui ne doivent plus vivre
		for(int level = 0; level < JSceneLevel.getMaxLevel(); level++) {
			if(scene.containsKey(level)) {
				ArrayList<AbstractAnimable> levelElements = scene.get(level);
				int iM = levelElements.size();
				// Removing at i shifts later items down, so i and the bound iM step back to
				// revisit the same index; e.g. removing index 2 of 5 leaves iM at 4 and rechecks
				// index 2.
				for (i = 0; i < iM; i++) { //Update
					el = levelElements.get(i);
					if (!el.update(null)) {
						System.out.println("Suppression de " + JSceneLevel.getLevelName(level));
						levelElements.remove(i);
						iM--;
						i--;
						el.free();
						fireCallback(el, level, "Deleted");
					}
				}				
			}
		}
		
		//Dessin des objets		
		el = null;
		// Second pass over the same layers; because pruning finished first, only elements that
		// survived this paint are drawn.
		for(int level = 0; level < JSceneLevel.getMaxLevel(); level++) {
			if(scene.containsKey(level)) {
				ArrayList<AbstractAnimable> levelElements = scene.get(level);
				int iM = levelElements.size();
				for (i = 0; i < iM; i++) { //Draw		
					el = levelElements.get(i);
					el.draw(g);
					// For elements flagged mustBeSealed, the sealed flag is cleared after each
					// draw.
					if (el.mustBeSealed()) {
						el.setSealed(false);
					}
				}
			}
		}		
	}	
	
	private void fireCallback(AbstractAnimable el, int level, String action) {
		try {
			Class[] paramTypes = new Class[] { AbstractAnimable.class };
			Object[] args = new Object[] { el };
			// Builds the method name from "on", the ucfirst form of the layer name and the action,
			// then calls it with the element if the callback has such a public one-argument
			// method; a missing method is silently skipped.
			this.callback.getClass().getMethod("on" + StringLib.ucfirst(JSceneLevel.getLevelName(level)) + action, paramTypes).invoke(this.callback, args);
		} catch(NoSuchMethodException e) {
			
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		} catch(SecurityException e) {
			e.printStackTrace();
		} catch(IllegalAccessException e) {
			e.printStackTrace();
		} catch(InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @param level
	 * @param animable
	 */
	public void addAnimable(Integer level, AbstractAnimable animable) {
		// A layer's list is created on first use, so layers with nothing added stay absent from
		// the table.
		if(!scene.containsKey(level)) {
			scene.put(level, new ArrayList<AbstractAnimable>());
		}		
		animable.setMapContext(this);
		scene.get(level).add(animable);
		fireCallback(animable, level, "Added");
	}
	
	/**
	 * Binds the element to this panel without storing it, so paintComponent never updates or draws
	 * it.
	 */
	public AbstractAnimable addExternAnimable(AbstractAnimable animable) {
		animable.setMapContext(this);	
		return animable;
	}	
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseDragged(MouseEvent evt) {
		System.out.println(""+ evt.getX() + ":" + evt.getY());
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseMoved(MouseEvent evt) {
		System.out.println(""+ evt.getX() + ":" + evt.getY());
	}
	
	public Color getCityColorText() {
		return cityColorText;
	}

	public void setCityColorText(Color cityColorText) {
		this.cityColorText = cityColorText;
	}

	public Color getCityColor() {
		return cityColor;
	}

	public void setCityColor(Color cityColor) {
		this.cityColor = cityColor;
	}

	public Font getCityFont() {
		return cityFont;
	}

	public void setCityFont(Font cityFont) {
		this.cityFont = cityFont;
	}

	/**
	 * @return the geo
	 */
	public final Geo getGeo() {
		return geo;
	}

	/**
	 * @param geo the geo to set
	 */
	public final void setGeo(Geo geo) {
		this.geo = geo;
	}

	/**
	 * @return the fontMetrics
	 */
	public final FontMetrics getFontMetrics() {
		return fontMetrics;
	}

	/**
	 * @return the citySize
	 */
	public final Integer getCitySize() {
		return citySize;
	}

	/**
	 * @param citySize the citySize to set
	 */
	public final void setCitySize(Integer citySize) {
		this.citySize = citySize;
	}

	/**
	 * @return the roadColor
	 */
	public final Color getRoadColor() {
		return roadColor;
	}

	/**
	 * @param roadColor the roadColor to set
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
	 * @param roadStroke the roadStroke to set
	 */
	public final void setRoadStroke(BasicStroke roadStroke) {
		this.roadStroke = roadStroke;
	}
}
