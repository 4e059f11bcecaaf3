/*
 * Layer numbers for JScene, from the ocean background at 0 up to tooltips at 5; lower numbers are
 * drawn first.
 */
package com.fg.ui.scene;

/**
 * Définit les couches de la carte
 * 
 */
public class JSceneLevel {
	//Niveaux de la carte
	public static final int OCEAN = 0;
	public static final int MAP = 1;
	public static final int ROAD = 2;
	public static final int CITY = 3;
	public static final int VEHICLE = 4;
	public static final int TOOLTIP = 5;

	/**
	 * JScene scans levels 0 to 6; getLevelName returns null for 6.
	 */
	public static Integer getMaxLevel() {
		return 7;
	}
	
	public static String getLevelName(int l) {
		if(OCEAN == l) {
			return "OCEAN";
		} else if(MAP == l) {
			return "MAP";
		} else if(ROAD == l) {
			return "ROAD";
		} else if(CITY == l) {
			return "CITY";
		} else if(VEHICLE == l) {
			return "VEHICLE";
		} else if(TOOLTIP == l) {
			return "TOOLTIP";
		}
		return null;
	}	
	
}
