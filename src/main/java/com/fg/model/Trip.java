/*
 * An ordered list of cities forming a path, with its running length, a score used by aStar, and a
 * cursor for walking the path one city at a time. aStar grows candidate trips by cloning one and
 * appending a neighbour: addCity mutates in place, so the clone must come before each extension.
 * getRandomTrip picks two cities from a MapForTrip and searches between them.
 */
package com.fg.model;

import com.fg.ui.scene.JScene;
import com.fg.ui.scene.UITrip;

import java.util.ArrayList;
import java.util.TreeSet;

public class Trip implements Cloneable{
		
	private ArrayList<City> cities;
	private double distance;
	private double heuristic;
	/**
	 * Index of the current city; the private copying constructor leaves it at 0.
	 */
	private int currentStep;

	public Trip(){
		this.cities = new ArrayList<City>();
		this.distance = 0d;
		this.heuristic = 0d;
		this.currentStep = 0;
	}

	public Trip(City from, double heuristic){
		this.cities = new ArrayList<City>();
		this.distance = 0d;
		this.heuristic = heuristic;
		this.cities.add(from);
		this.currentStep = 0;
	}

	private Trip(ArrayList<City> cities, double distance, double heuristic) {
		this.cities = cities;
		this.distance = distance;
		this.heuristic = heuristic;
	}

	public boolean goNextStep(){
		// Stops at the last index: with three cities the cursor moves 0 to 1 to 2, then returns
		// false.
		if(this.currentStep+1 == this.getStep()) return false;
		this.currentStep++;
		return true;
	}

	public City getStepCity() {
		return this.cities.get(this.currentStep);
	}

	public City getStepNextCity() {
		if(this.currentStep+1 >= this.cities.size()) return null;
		return this.cities.get(this.currentStep+1);
	}
	
	public City getStepPrevCity() {
		// At step 0 this asks for index -1 and throws.
		return this.cities.get(this.currentStep-1);
	}

	public UITrip getUITrip(JScene map) {
		return UITrip.init(this, map);
	}

	public double getDistance() {
		return distance;
	}

	private void setDistance(double distance) {
		this.distance = distance;
	}

	public double getHeuristic() {
		return heuristic;
	}

	private void setHeuristic(double heuristic) {
		this.heuristic = heuristic;
	}
	
	public int getStep(){
		return this.cities.size();
	}

	public Trip addCity(City a, double heuristic){
		City lastCity = this.getLastCity();
		double distance = 0d;
		if( lastCity != null ) distance = lastCity.distanceBetween(a);
		this.setDistance(this.getDistance() + distance);
		// The score is the length including the new leg plus the given estimate: with 10 travelled
		// and an estimate of 4 it becomes 14.
		this.setHeuristic(this.getDistance() + heuristic);
		
		this.cities.add(a);
		return this;
	}
	
	public ArrayList<City> getCities(){
		return this.cities;
	}
	
	public City getLastCity(){
		if(this.cities.size() == 0) return null;
		return this.cities.get(this.cities.size()-1);
	}

	@Override
	public Trip clone() {
		return Trip.clone(this);
	}

	@Override
	public String toString(){
		String str;
		str = "Trajet de " + cities.get(0).getName() +"(" + cities.get(0).getInseeCode() + ") ";
		str += "à " + cities.get(cities.size()-1).getName() + "(" + cities.get(cities.size()-1).getInseeCode() + "):\n";

		for (City c : cities) {
			str += "\n - " + c.getInseeCode() + "\t" + c.getName();
		}
		
		return str;
	}

	public String getFirstAndLastCity() {
		return cities.get(0).getName() + " -> " + cities.get(cities.size()-1).getName();
	}

	public String serialize(){
		String str = "";
		for (City c : cities) {
			// Each code is followed by a colon, for example "101:202:".
			str += c.getInseeCode() + ":";
		}
		return str;
	}

	public static Trip aStar(City from, City to){

		if(from == null || to == null)return null;
		else if(from.equals(to)) return new Trip(from,0d);
		
		Trip curTrip = null;
		City curCity = null;
		
		// Ordered by TripComparator; a TreeSet keeps only one of any two trips that comparator
		// ranks equal.
		TreeSet<Trip> fileOpen = new TreeSet<Trip>(new TripComparator());
		fileOpen.add(new Trip(from, City.distanceBetween(from, to)));
		
		do{
		curTrip = fileOpen.first();
		fileOpen.remove(curTrip);
		curCity = curTrip.getLastCity();
		
			// Skips neighbours already on this trip so paths do not loop; contains uses
			// equals(Object), which compares City references.
			for (City neighbour : curCity.getNeighborhood())
				if(!curTrip.getCities().contains(neighbour))
					fileOpen.add(curTrip.clone().addCity(neighbour, City.distanceBetween(neighbour, to)));
		}while(!fileOpen.isEmpty() && !fileOpen.first().getLastCity().equals(to));
		
		// If the open set ran empty, there is no path.
		if(fileOpen.isEmpty()) return null;
		return fileOpen.first().clone();

	}
	
	public static Trip clone(Trip a){
		// The list copy is shallow: the new Trip shares City objects but grows independently, and
		// its currentStep starts at 0.
		return new Trip((ArrayList<City>) a.getCities().clone(),a.getDistance(),a.getHeuristic());
	}
	
	public static Trip getRandomTrip(MapForTrip map){
		City a = null, b = null;

		// Redraws until the two cities have different INSEE codes, so the map needs at least two
		// such cities for this loop to end.
		do{
			a = map.getRandomCity();
			b = map.getRandomCity();
		} while(a.equals(b));

		// aStar returns null when no road path joins the two cities.
		return aStar(a, b);
	}

}
