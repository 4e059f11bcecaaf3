/*
 * Checks one HSL-to-RGB conversion channel by channel.
 */
package com.fg.test.lib;

import com.fg.lib.HSLColor;

import java.awt.Color;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HSLColorTest extends TestCase {

	@Override
	@Before
	public void setUp() throws Exception {

	}

	@Override
	@After
	public void tearDown() throws Exception {

	}

	@Test
	public final void testToRGBFloatFloatFloat() {
		// Read as degrees and percentages, standard HSL gives the fractions 0.944, 0.939 and
		// 0.656, which times 255 round to 241, 239 and 167.
		Color c = HSLColor.toRGB(59, 72, 80);
		Assert.assertEquals(c.getRed(), 241);
		Assert.assertEquals(c.getGreen(), 239);
		Assert.assertEquals(c.getBlue(), 167);
	}

}
