package com.fg.model;

import java.util.Comparator;

/**
 * Ordonne les trajets par heuristique, la plus basse en premier
 */
public class TripComparator implements Comparator<Trip> {

	@Override
	public int compare(Trip a, Trip b) {
		// Double.compare gives a total order; a NaN heuristic sorts after all others.
		return Double.compare(a.getHeuristic(), b.getHeuristic());
	}
}
