/*
 * Checks that an ArrayListSized built with 3 accepts three elements and then refuses a fourth by
 * returning false instead of throwing.
 */
package com.fg.test.lib;

import com.fg.lib.ArrayListSized;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ArrayListSizedTest extends TestCase {

	ArrayListSized<Integer> a;

	@Override
	@Before
	public void setUp() throws Exception {
		// Each test gets a new list, so the count starts at zero.
		a = new ArrayListSized<Integer>(3);
	}

	@Override
	@After
	public void tearDown() throws Exception {
		a.clear();
		a = null;
	}

	@Test
	public void testAdd() {
		Assert.assertTrue(a.add(1));
		Assert.assertTrue(a.add(2));
		Assert.assertTrue(a.add(3));
		Assert.assertFalse(a.add(4));
	}

}
