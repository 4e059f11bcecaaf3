/*
 * Builds a fixed permutation table once, then each noise call hashes the corners of the unit cube
 * around the point through that table. It takes a gradient dot product at each of the 8 corners
 * and blends the results with a smoothed weight along x, then y, then z.
 */
package com.fg.lib;

import java.util.Random;

/**
 * Bruit de gradient (Perlin) en 3 dimensions, déterministe, a peu près dans [-1, 1]
 */
public class ImprovedNoise {

	private static final int[] p = new int[512];

	static {
		int[] perm = new int[256];
		for (int i = 0; i < 256; i++) perm[i] = i;
		// A fixed seed makes the shuffle, and so every noise value, the same on each run.
		Random r = new Random(1983);
		for (int i = 255; i > 0; i--) {
			int j = r.nextInt(i + 1);
			int t = perm[i];
			perm[i] = perm[j];
			perm[j] = t;
		}
		// The 256 entries are stored twice, so lookups such as p[bb + 1] can reach index 511 and
		// still stay inside the array.
		for (int i = 0; i < 512; i++) p[i] = perm[i & 255];
	}

	public static double noise(double x, double y, double z) {
		int xi = (int) Math.floor(x) & 255, yi = (int) Math.floor(y) & 255, zi = (int) Math.floor(z) & 255;
		// Keeps only the position inside the cell, in [0, 1); the cell index was already taken
		// from the floor.
		x -= Math.floor(x);
		y -= Math.floor(y);
		z -= Math.floor(z);
		double u = fade(x), v = fade(y), w = fade(z);
		int a = p[xi] + yi, aa = p[a] + zi, ab = p[a + 1] + zi;
		int b = p[xi + 1] + yi, ba = p[b] + zi, bb = p[b + 1] + zi;
		return lerp(w,
				lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)),
						lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
				lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)),
						lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
	}

	private static double fade(double t) {
		// Gives 0 at t=0, 1 at t=1 and 0.5 at t=0.5, with zero slope at both ends, so neighbouring
		// cells join smoothly.
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	/**
	 * Produit scalaire avec l'un des 12 gradients pointant vers les milieux des arêtes du cube
	 */
	private static double grad(int hash, double x, double y, double z) {
		int h = hash % 12;
		double u = h < 8 ? x : y;
		double v = h < 4 ? y : z;
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}
}
