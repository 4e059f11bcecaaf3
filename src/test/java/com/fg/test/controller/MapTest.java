/*
 * Tests Map loading from CSV files, adding cities and roads, and Trip.aStar routing over the
 * loaded graph. Cities are looked up by the third City constructor value, the INSEE code. Several
 * tests first call testLoadMap or testAddCities to fill the new Map that setUp builds. Those tests
 * therefore depend on the fixture files and fail as soon as the earlier asserts fail.
 */
package com.fg.test.controller;

import com.fg.model.City;
import com.fg.model.Map;
import com.fg.model.Trip;

import java.util.ArrayList;

import junit.framework.TestCase;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class MapTest extends TestCase {

	private Map m = null;

	@Override
	@Before
	public void setUp() throws Exception {
		this.m = new Map();
	}

	@Override
	@After
	public void tearDown() throws Exception {
		this.m = null;
	}

	@Test
	public void testLoadMap() {
		m.loadCitiesFromFile("res/testCities.csv");
		m.loadRoadsFromFile("res/testRoads.csv");
		Assert.assertEquals(18, m.getCities().size());
		Assert.assertEquals("Chalon-sur-Saône", m.getCity(71076).getName());
		// 18 roads, each listed once per direction
		Assert.assertEquals(36, m.getRoads().size());
		Assert.assertTrue(m.getCity(69123).hasNeighbour(m.getCity(38185)));
	}

	@Test
	public void testLoadMissingFile() {
		// A missing file must not throw, and the map stays empty.
		m.loadCitiesFromFile("res/none.csv");
		m.loadRoadsFromFile("res/none.csv");
		Assert.assertTrue(m.getCities().isEmpty());
	}

	@Test
	public void testPublicDataConnected() {
		m.loadCitiesFromFile("public/applet/cities.csv");
		m.loadRoadsFromFile("public/applet/roads.csv");
		City from = m.getCity(75056);
		// This needs the public graph to be connected from 75056. For an unreachable city aStar
		// returns null, and calling getLastCity on it then throws.
		for (City to : m.getCities()) {
			Assert.assertEquals(to, Trip.aStar(from, to).getLastCity());
		}
	}

	@Test
	public void testGetCity() {
		testLoadMap();
		Assert.assertNotNull(m.getCity(85191));
		Assert.assertNotNull(m.getCity(44109));
	}

	@Test
	public void testAddCity() {
		Assert.assertTrue(m.addCity(new City("Nantes", 44000, 44109, 47.22205, -1.418721)));
		// A second city with an INSEE code already present is refused, and the first entry's name
		// is kept.
		Assert.assertFalse(m.addCity(new City("Nantes bis", 44000, 44109, 47.2, -1.4)));
		Assert.assertEquals("Nantes", m.getCity(44109).getName());
	}

	@Test
	public final void testAStar() {
		testLoadMap();
		// Neither of these cities gets a road, so the route cannot pass through them.
		m.addCity(new City("BAYONNE", 64100, 64102, 43.5031621, -1.4724751));
		m.addCity(new City("BRIVE-LA-GAILLARDE", 19100, 19031, 45.1487308,
				1.5195771));
		System.out.println(this.m.getCity(85191).getName());

		// The serialized trip gives each city's INSEE code followed by a colon, from start to
		// goal.
		Assert.assertEquals("80002:75101:77333:45115:89024:21231:21054:71076:71270:69123:26362:84007:30189:34172:34032:",
				Trip.aStar(this.m.getCity(80002), this.m.getCity(34032))
						.serialize());
	}

	@Test
	public void testAddCities() {
		ArrayList<City> cities = new ArrayList<City>();
		cities.add(new City("Roche sur yon", 85110, 85191, 46.6693784, -1.418721));
		cities.add(new City("Nantes", 44000, 44109, 47.22205, -1.418721));
		Assert.assertTrue(m.addCities(cities));
	}

	@Test
	public void testAddRoads() {
		testAddCities();
		ArrayList<Integer[]> roads = new ArrayList<Integer[]>();
		// Each road is a pair of INSEE codes, so both cities must already be in the map, which
		// testAddCities ensures.
		roads.add(new Integer[] { 85191, 44109 });
		Assert.assertTrue(m.addRoads(roads));
	}

}
