/*
 * Sorts four trips with TripComparator and checks that they come out in ascending order of the
 * number given to each Trip, read back through each last city's name.
 */
package com.fg.test.comp;

import com.fg.model.City;
import com.fg.model.Trip;
import com.fg.model.TripComparator;

import java.util.ArrayList;
import java.util.Collections;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TripComparatorTest extends TestCase {

	/**
	 * setUp makes a new empty list before each test method, so trips from one test never carry
	 * into another.
	 */
	ArrayList<Trip> a = null;

	@Override
	@Before
	/**
	 * Set up before test.
	 */
	public void setUp() throws Exception {
		a = new ArrayList<Trip>();
	}

	@Test
	/**
	 * Test the trip comparator ordering.
	 */
	public final void testMain() {

		// All four cities share codes and coordinates, and each name repeats its trip's number, so
		// the names 1, 2, 5, 8 after sorting show ascending order.
		a.add(new Trip(new City("5", 44000, 44109, 47.22205, -1.418721), 5));
		a.add(new Trip(new City("2", 44000, 44109, 47.22205, -1.418721), 2));
		a.add(new Trip(new City("8", 44000, 44109, 47.22205, -1.418721), 8));
		a.add(new Trip(new City("1", 44000, 44109, 47.22205, -1.418721), 1));

		Collections.sort(a, new TripComparator());

		Assert.assertEquals("1", a.get(0).getLastCity().getName());
		Assert.assertEquals("2", a.get(1).getLastCity().getName());
		Assert.assertEquals("5", a.get(2).getLastCity().getName());
		Assert.assertEquals("8", a.get(3).getLastCity().getName());
	}

	@Override
	@After
	/**
	 * Tear down after test.
	 */
	public void tearDown() throws Exception {
		a = null;
	}

}
