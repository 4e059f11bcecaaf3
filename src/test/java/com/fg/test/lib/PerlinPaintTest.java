/*
 * Fills a 40 x 40 image with a PerlinPaint between two colours, then checks that every pixel stays
 * within the channel ranges those colours span and that the fill is not a single colour.
 */
package com.fg.test.lib;

import com.fg.lib.PerlinPaint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;

import org.junit.Assert;
import org.junit.Test;

public class PerlinPaintTest {

	@Test
	public void testFillBetweenColors() {
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setPaint(new PerlinPaint(new Color(0, 100, 200), new Color(100, 200, 250)));
		g.fillRect(0, 0, 40, 40);
		g.dispose();
		HashSet<Integer> seen = new HashSet<Integer>();
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 40; x++) {
				Color c = new Color(image.getRGB(x, y));
				// Red must be at most 100, green between 100 and 200, and blue between 200 and
				// 250.
				Assert.assertTrue(c.getRed() <= 100 && c.getGreen() >= 100 && c.getGreen() <= 200);
				Assert.assertTrue(c.getBlue() >= 200 && c.getBlue() <= 250);
				seen.add(c.getRGB());
			}
		}
		// More than 10 distinct colours show that the paint varies across the area.
		Assert.assertTrue(seen.size() > 10);
	}
}
