/*
 * Holds cities keyed by INSEE code and vehicles keyed by id, and builds the road network on the
 * City objects themselves. Cities must be loaded first, from CSV or through addCity/addCities,
 * because roads name them by INSEE code. addRoad returns false for an unknown code, and
 * loadRoadsFromFile drops such pairs. getRoads reads the resulting links and caches them on its
 * first call.
 */
package com.fg.model;

import com.fg.lib.FileGetUrlContent;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class Map extends AbstractModel implements MapForTrip{

	private final Hashtable<Integer, City> cities;
	private Hashtable<Integer, Vehicle> vehicles;

	public Map(){
		this.cities = new Hashtable<Integer, City>();
		this.vehicles = new Hashtable<Integer, Vehicle>();
	}
	
	@Deprecated
	public Map(Hashtable<Integer, City> cities){
		this.cities = cities;
		this.vehicles = new Hashtable<Integer, Vehicle>();
	}

	public City getCity(Integer inseeCode){
		return this.cities.get(inseeCode);
	}

	@Override
	public City getRandomCity(){
		Object[] a = this.cities.values().toArray();
		// Every city has the same chance; an empty map throws here.
		return (City)a[(int) (Math.random()*a.length)];
	}
	
	public boolean addCity(City a){
		if(this.cities.containsKey(a.getInseeCode())){
			return false;
		}

		this.cities.put(a.getInseeCode(), a);
		
		return true;
	}
	
	/**
	 * Stops at the first INSEE code already present, empties the whole map, including cities added
	 * before this call, and returns false.
	 */
	public boolean addCities(ArrayList<City> cities){
		for (City c : cities) {
			if(this.cities.containsKey(c.getInseeCode())){
				this.clear();
				return false;
			}

			this.cities.put(c.getInseeCode(), c);

		}
		
		return true;
	}

	public boolean addRoad(Integer inseeA, Integer inseeB){
		City a = this.getCity(inseeA);
		City b = this.getCity(inseeB);
		if(a == null || b == null) return false;

		return City.makeRoad(a, b);
	}
	
	/**
	 * A pair naming an unknown city empties the city table and returns false, while roads already
	 * linked stay on the City objects. Pairs that are already linked are skipped silently, because
	 * makeRoad's result is ignored.
	 */
	public boolean addRoads(ArrayList<Integer[]> roads){
		City a = null, b = null;
		for (Integer[] r : roads) {
			a = this.getCity(r[0]);
			b = this.getCity(r[1]);
			
			if(a == null || b == null) {
				this.clear();
				return false;
			}
			
			City.makeRoad(a, b);
		}
		
		return true;
	}

	public boolean addVehicle(Vehicle a){
		if(this.vehicles.containsKey(a.getId()))return false;
		
		this.vehicles.put(a.getId(), a);
		
		return true;
	}

	public Boolean delVehicle(Integer idVehicle) {
		if(this.vehicles.remove(idVehicle) != null)return true;
		else return false;
	}

	private void clear(){
		this.cities.clear();
	}

	public void loadCitiesFromFile(String srcCSV){
		String line;
		
		try (BufferedReader fichier = new BufferedReader(FileGetUrlContent.getBufferedReader(srcCSV))) {
			// Reading ends at end of file or at the first line without a semicolon, such as a
			// blank line.
			while ((line = fichier.readLine()) != null && line.contains(";")){
				String[] tab = line.split(";");
				// Columns are postal code, INSEE code, name, latitude and longitude. addCity drops
				// a duplicate INSEE code, and a malformed number throws out of this method.
				this.addCity(new City(tab[2], Integer.parseInt(tab[0]), Integer.parseInt(tab[1]),  Double.valueOf(tab[3]), Double.valueOf(tab[4]) ));
			}
		} catch (FileNotFoundException e) {
			System.out.println("Error: Fichier "+srcCSV+" non trouvé !");
		} catch (IOException e) {
			e.printStackTrace();
		}  
		
	}

	public void loadRoadsFromFile(String srcCSV) {
		String line;
		
		try (BufferedReader fichier = new BufferedReader(FileGetUrlContent.getBufferedReader(srcCSV))) {
			while ((line = fichier.readLine()) != null && line.contains(";")){
				StringTokenizer st = new StringTokenizer(line, ";");
				Integer cityA = 0;
		        Integer cityB = 0;
		        
				// Each line is a chain of INSEE codes linked pairwise. For "1;2;3" the first token
				// sets cityA to 1, then 1-2 and 2-3 are linked. A token of 0 is skipped.
				while (st.hasMoreTokens()) {
					cityB = Integer.valueOf(st.nextToken());
					if(cityA == 0) {
						cityA = cityB;
						cityB = 0;
					}
					
					if(cityA != 0  && cityB != 0) {
						this.addRoad(cityA, cityB);
						cityA = cityB;
						cityB = 0;
					}
		        }
				
			}
		} catch (FileNotFoundException e) {
			System.out.println("Error: Fichier non trouvé !");
		} catch (IOException e) {
			e.printStackTrace();
		}  
		
	} 
	
	public Collection<City> getCities(){
		return this.cities.values();
	}

	private ArrayList<City[]> getRoads_cache = null;

	public ArrayList<City[]> getRoads() {

		// Computed once; roads added after the first call do not appear in the cached list.
		if(this.getRoads_cache != null) return getRoads_cache;

		ArrayList<City[]> roads = new ArrayList<City[]>();

		for(City curCity : this.cities.values()){
			for(City neighborCity : curCity.getNeighborhood()){
				// Each two-way road appears twice, once from each end.
				roads.add(new City[]{curCity,neighborCity});
			}
		}

		this.getRoads_cache = roads;
		return roads;
	}

	public Collection<Vehicle> getVehicles() {
		return this.vehicles.values();
	}

}
