/*
 * Lets Trip.getRandomTrip draw cities from any source able to pick one.
 */
package com.fg.model;

public interface MapForTrip {

	City getRandomCity();

}
