/*
 * Checks that a vehicle built with 2 as its second argument accepts two friends, refuses a third
 * with false, and keeps only the two it accepted.
 */
package com.fg.test.model;

import com.fg.model.User;
import com.fg.model.Vehicle;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class VehicleTest {

	@Test
	public void testAddFriend() {
		Vehicle v = new Vehicle(new Date(), 2);
		Assert.assertTrue(v.addFriend(new User()));
		Assert.assertTrue(v.addFriend(new User()));
		Assert.assertFalse(v.addFriend(new User()));
		Assert.assertEquals(2, v.getFriends().size());
	}
}
