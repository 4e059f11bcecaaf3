/*
 * Builds a JUnit 3 suite, named after this class, that runs the city, geo, map, trip comparator
 * and trip test cases in that order.
 */
package com.fg.test;

import com.fg.test.comp.GeoTest;
import com.fg.test.comp.TripComparatorTest;
import com.fg.test.comp.TripTest;
import com.fg.test.controller.MapTest;
import com.fg.test.model.CityTest;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	/**
	 * JUnit 3 runners look up this static method by name.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite(
				AllTests.class.getName());
		suite.addTestSuite(CityTest.class);
		suite.addTestSuite(GeoTest.class);
		suite.addTestSuite(MapTest.class);
		suite.addTestSuite(TripComparatorTest.class);
		suite.addTestSuite(TripTest.class);
		return suite;
	}

}
