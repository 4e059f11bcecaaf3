/*
 * Tests the Geo helper: converting one longitude and one latitude to integer positions for a size
 * argument of 50, and the distance between two latitude/longitude pairs, which must be zero for
 * identical points.
 */
package com.fg.test.comp;

import com.fg.comp.Geo;

import junit.framework.TestCase;

import org.junit.Assert;
import org.junit.Test;

public class GeoTest extends TestCase {

	private Geo geo;

	@Override
	protected void setUp() throws Exception {
		// These four constructor values fix the mapping, so changing any of them changes the
		// expected 25 and 5.
		geo = new Geo(-5.205, 8.603, 41.54105, 51.26702);
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		geo = null;
	}

	public void testLonToX() {
		Assert.assertEquals(25, geo.lonToX(50, 1.8323901));
	}

	public void testLatToY() {
		Assert.assertEquals(5, geo.latToY(50, 50.1173825));
	}

	@Test
	public final void testDistanceBetween() {
		// The third argument is the tolerance, so a result within 1e-6 passes.
		Assert.assertEquals(115.44315626529438,
				Geo.distanceBetween(46.6693784, -1.418721, 47.22205, -1.55062),
				1e-6);
		Assert.assertEquals(115.44315626529438,
				Geo.distanceBetween(46.6693784, -1.418721, 47.22205, -1.55062),
				1e-6);
		Assert.assertEquals(0, Geo.distanceBetween(50, -1, 50, -1), 1e-6);
	}

}
