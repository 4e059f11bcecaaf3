/*
 * A named place with postal and INSEE codes and latitude/longitude, linked to other cities by
 * two-way roads. Identity for equals, compare and hasNeighbour rests on the INSEE code, and the
 * neighbour table is keyed by it. Links are made through makeRoad, which writes both sides, and
 * distances go through Geo using the stored coordinates.
 */
package com.fg.model;

import com.fg.comp.Geo;
import com.fg.ui.scene.JScene;
import com.fg.ui.scene.UICity;
import com.fg.ui.scene.UIRoad;

import java.util.Collection;
import java.util.Hashtable;

public class City extends AbstractModel implements Comparable<City>{

	protected String name;
	protected int postalCode;
	protected int inseeCode;
	protected double lat;
	protected double lon;
	/**
	 * Keyed by the neighbour's INSEE code, so linking a second city with the same code replaces
	 * the first.
	 */
	protected Hashtable<Integer,City> neighborhood;

	public City(String name, int postalCode, int inseeCode, double lat, double lon) {
		this.name = name;
		this.postalCode = postalCode;
		this.inseeCode = inseeCode;
		this.lat = lat;
		this.lon = lon;
		this.neighborhood = new Hashtable<>();
	}

	@Override
	public String toString(){
		return this.getName()+"("+this.getInseeCode()+")";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(int postalCode) {
		this.postalCode = postalCode;
	}

	public int getInseeCode() {
		return inseeCode;
	}
	
	public void setInseeCode(int inseeCode) {
		this.inseeCode = inseeCode;
	}
	
	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	/**
	 * A live view of the Hashtable's values; its iteration order follows the Hashtable, not
	 * insertion order.
	 */
	public Collection<City> getNeighborhood(){
		return this.neighborhood.values();
	}

	public boolean hasNeighbour(City neighbour){
		return this.neighborhood.containsKey(neighbour.getInseeCode());
	}
	
	public double distanceBetween(City to){
		return City.distanceBetween(this, to);
	}

	/**
	 * The UICity is built once, with the first scene passed; later calls return it even when given
	 * another scene.
	 */
	public UICity getUICity(JScene scene) {
		if(this.uiCity == null){
			this.uiCity = UICity.init(this, scene);
		}
		
		return this.uiCity;
	}
	/** Cache */
	private UICity uiCity = null;
	
	public UIRoad getUIRoad(City b, JScene map){
		return UIRoad.init(this, b, map);
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so lookups such as ArrayList.contains still
	 * compare cities by reference.
	 */
	public boolean equals(City b){
		return City.equals(this, b);
	}

	/**
	 * Make one-way link
	 * @param neighbour City on link point
	 * @return State to link
	 */
	private boolean addNeighbour(City neighbour){
		this.neighborhood.put(neighbour.getInseeCode(), neighbour);
		return this.neighborhood.containsKey(neighbour.getInseeCode());
	}

	public static double distanceBetween(City a, City b){
		return Geo.distanceBetween(a.getLat(), a.getLon(), b.getLat(), b.getLon());
	}

	/**
	 * Make two-way link
	 * @param a City on link point
	 * @param b City on link point
	 * @return State
	 */
	public static boolean makeRoad(City a, City b){
		// Refuses a link already present on either side, so calling makeRoad twice for the same
		// pair returns false the second time.
		if(	a.hasNeighbour(b) || b.hasNeighbour(a) )return false;

		if(!a.addNeighbour(b) || !b.addNeighbour(a)) return false;

		return true;
	}
	
	public static boolean equals(City a, City b){
		if(a == b)return true;
		if(a == null || b == null) return false;
		if(!(a instanceof City) || !(b instanceof City)) return false;
		if(a.getInseeCode() != b.getInseeCode()) return false;
		return true;
	}

	@Override
	public int compareTo(City cityB) {
		return City.compare(this, cityB);
	}
	
	public static Integer compare(City cityA, City cityB){	
		if(cityA.equals(cityB)) return 0;
		// Equal codes were already caught by equals, so this orders strictly by INSEE code: 1000
		// against 2000 gives -1, and 2000 against 1000 gives 1.
		return cityA.getInseeCode() <= cityB.getInseeCode() ? -1 : 1;
	}
	
	public static City max(City cityA, City cityB){
		// Returns the city with the larger INSEE code; min returns the one with the smaller code.
		return City.compare(cityA, cityB) == 1 ? cityA : cityB;
	}

	public static City min(City cityA, City cityB){
		return City.compare(cityA, cityB) == 1 ? cityB : cityA;
	}
	
}
