/*
 * The test class extends AbstractAnimableDirected itself and overrides each animate_ method to
 * record a direction name in a field. This shows which method invokeAnimateFunction dispatched to
 * for a direction computed from a pixel offset.
 */
package com.fg.test.ui;

import com.fg.ui.scene.AbstractAnimableDirected;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Assert;
import org.junit.Test;

public class AbstractAnimableDirectedTest extends AbstractAnimableDirected {

	private String called;

	@Test
	public void testInvokeAnimateFunction() {
		Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		// Moving 100 px along x with no change in y must select east.
		invokeAnimateFunction(this, g, getDirectionByPx(0, 0, 100, 0));
		Assert.assertEquals("east", called);
		// Equal offsets of 100 on both axes must select the diagonal southeast, with y growing
		// downward.
		invokeAnimateFunction(this, g, getDirectionByPx(0, 0, 100, 100));
		Assert.assertEquals("southeast", called);
	}

	protected void animate_north(Graphics g) { called = "north"; }
	protected void animate_northeast(Graphics g) { called = "northeast"; }
	protected void animate_east(Graphics g) { called = "east"; }
	protected void animate_southeast(Graphics g) { called = "southeast"; }
	protected void animate_south(Graphics g) { called = "south"; }
	protected void animate_southwest(Graphics g) { called = "southwest"; }
	protected void animate_west(Graphics g) { called = "west"; }
	protected void animate_northwest(Graphics g) { called = "northwest"; }
	protected void animate_default(Graphics g) { called = "default"; }
}
