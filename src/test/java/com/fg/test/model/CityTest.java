/*
 * Tests City: its five constructor values and setters, distance, two-way roads, equality, reuse of
 * UI objects, and the ordering used by max, min and compare. setUp gives each test three new
 * cities, and the last two are placed almost on the same spot.
 */
package com.fg.test.model;

import com.fg.model.City;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CityTest extends TestCase {

	private City c = null;
	private City cc = null;
	private City ccc = null;

	@Override
	@Before
	public void setUp() throws Exception {
		c = new City("Roche sur yon", 85110, 85191, 46.6693784, -1.418721);
		cc = new City("Nantes", 44000, 44109, 47.22205, -1.418721);
		ccc = new City("Bourges", 44001, 44108, 47.22204, -1.41872);
	}

	@Override
	@After
	public void tearDown() throws Exception {
		c = null;
	}

	@Test
	public final void testCity() {
		Assert.assertEquals("Roche sur yon", c.getName());
		Assert.assertEquals(85110, c.getPostalCode());
		Assert.assertEquals(85191, c.getInseeCode());
		// junit.framework.Assert has no assertEquals for two doubles, so these values are boxed
		// and compared exactly, with no tolerance.
		Assert.assertEquals(46.6693784, c.getLat());
		Assert.assertEquals(-1.418721, c.getLon());

		c.setName("La roche sur yon");
		Assert.assertEquals("La roche sur yon", c.getName());
		c.setPostalCode(86110);
		Assert.assertEquals(86110, c.getPostalCode());
		c.setInseeCode(86191);
		Assert.assertEquals(86191, c.getInseeCode());
		c.setLat(-46.6693784);
		Assert.assertEquals(-46.6693784, c.getLat());
		c.setLon(-1.418721);
		Assert.assertEquals(-1.418721, c.getLon());
	}

	@Test
	public final void testDistanceBetween() {
		// The static and instance forms must agree exactly even with the arguments swapped, so the
		// distance must be symmetric down to the last bit.
		Assert.assertEquals(113.94078452643846, City.distanceBetween(c, cc));
		Assert.assertEquals(113.94078452643846, cc.distanceBetween(c));
	}

	@Test
	public final void testMakeRoad() {
		Assert.assertFalse(c.hasNeighbour(cc));
		Assert.assertTrue(City.makeRoad(c, cc));
		Assert.assertTrue(c.hasNeighbour(cc));
		Assert.assertTrue(cc.hasNeighbour(c));
		// Adding the same road a second time returns false, so a duplicate road is refused.
		Assert.assertFalse(City.makeRoad(c, cc));
	}

	@Test
	public void testHasNeighbour() {
		Assert.assertFalse(c.hasNeighbour(cc));
		Assert.assertTrue(City.makeRoad(c, cc));
		Assert.assertTrue(c.hasNeighbour(cc));
		Assert.assertTrue(cc.hasNeighbour(c));
	}

	@Test
	public void testEquals() {
		// Equality holds for the same instance and fails for two cities with different names and
		// codes.
		Assert.assertTrue(City.equals(cc, cc));
		Assert.assertFalse(City.equals(cc, c));
		Assert.assertTrue(cc.equals(cc));
		Assert.assertFalse(cc.equals(c));
	}

	@Test
	public void testGetUIRoad() {
		// A null second argument is accepted. The road looks the same from either end, while ccc's
		// roads to two different cities must be distinct objects.
		Assert.assertEquals(c.getUIRoad(cc, null), c.getUIRoad(cc, null));
		Assert.assertEquals(cc.getUIRoad(c, null), c.getUIRoad(cc, null));
		Assert.assertNotSame(ccc.getUIRoad(c, null), ccc.getUIRoad(cc, null));
	}

	@Test
	public void testGetUICity() {
		Assert.assertEquals(c.getUICity(null), c.getUICity(null));
		Assert.assertNotSame(c.getUICity(null), cc.getUICity(null));
	}

	@Test
	public void testMax() {

		// Together these asserts fix the strict order c > cc > ccc, and max, min and compare all
		// follow it.
		Assert.assertEquals(City.max(c, cc), c);
		Assert.assertEquals(City.max(cc, c), c);
		Assert.assertEquals(City.max(ccc, cc), cc);
		Assert.assertEquals(City.max(ccc, c), c);
	}

	@Test
	public void testMin() {
		Assert.assertEquals(City.min(c, cc), cc);
		Assert.assertEquals(City.min(cc, c), cc);
		Assert.assertEquals(City.min(ccc, cc), ccc);
		Assert.assertEquals(City.min(ccc, c), ccc);
	}

	@Test
	public void testCompare() {
		// compare gives 1.0 when the first city ranks higher, -1.0 when it ranks lower, and 0.0
		// for the same city.
		Assert.assertEquals(Double.valueOf(City.compare(c, cc)), Double.valueOf(1.0));
		Assert.assertEquals(Double.valueOf(City.compare(cc, c)), Double.valueOf(-1.0));
		Assert.assertEquals(Double.valueOf(City.compare(c, c)), Double.valueOf(0.0));
		
	}

}
