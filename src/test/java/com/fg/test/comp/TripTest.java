package com.fg.test.comp;

import com.fg.model.City;
import com.fg.model.Trip;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TripTest extends TestCase {

	private Trip c = null;
	private Trip cc = null;
	private City cA = null;
	private City cB = null;

	@Override
	@Before
	public void setUp() throws Exception {
		c = new Trip();
		cc = new Trip();
		cA = new City("Roche sur yon", 85110, 85191, 46.6693784, -1.418721);
		cB = new City("Nantes", 44000, 44109, 47.22205, -1.418721);
	}

	@Override
	@After
	public void tearDown() throws Exception {
		c = null;
	}

	@Test
	public void testClone() {
		// A clone must be a distinct object of the same class, yet equals is expected to be false
		// against the original, so Trip equality is identity here, not content.
		Assert.assertTrue(c.clone() != c);
		Assert.assertTrue(c.clone().getClass() == c.getClass());
		Assert.assertTrue(c.equals(c));
		Assert.assertFalse(c.equals(cc));
		Assert.assertFalse(c.clone().equals(c));
	}

	@Test
	public void testGetStep() {
		Assert.assertEquals(0, c.getStep());
		c.addCity(cA, 0).addCity(cB, 0);
		Assert.assertEquals(2, c.getStep());
		Assert.assertTrue(c.goNextStep());
		Assert.assertTrue(c.getStepCity().equals(cB));
		Assert.assertFalse(c.goNextStep());
	}

	@Test
	public void testAStarShortestRoute() {
		// S-A-T is 304.0 long, S-B-T 300.2: A lies nearer the straight line, so only the
		// distance so far plus the estimate to T ranks them right.
		City s = new City("S", 1, 1, 45, 0);
		City t = new City("T", 2, 2, 45, 2);
		City a = new City("A", 3, 3, 45.160, 0.313);
		City b = new City("B", 4, 4, 44.878, 0.280);
		City.makeRoad(s, a);
		City.makeRoad(a, t);
		City.makeRoad(s, b);
		City.makeRoad(b, t);
		Assert.assertEquals("1:4:2:", Trip.aStar(s, t).serialize());
	}

	@Test
	public void testAStarUnreachable() {
		// Once every trip from the start is expanded, the open set is empty: there is no route.
		City.makeRoad(cA, cB);
		Assert.assertNull(Trip.aStar(cA, new City("Paris", 75000, 75056, 48.85, 2.35)));
	}

	@Test
	public void testGetLastCity() {
		// An empty trip has no last city and returns null.
		Assert.assertEquals(c.getLastCity(), null);
		c.addCity(cA, 0);
		Assert.assertNotNull(c.getLastCity());
		Assert.assertTrue(c.getLastCity().equals(cA));
		// Adding a city moves it to the end, so getLastCity follows the most recent addCity.
		c.addCity(cB, 0);
		Assert.assertTrue(c.getLastCity().equals(cB));
	}

}
