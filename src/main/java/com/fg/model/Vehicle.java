/*
 * A vehicle with a start date, an optional trip, an owner, and a passenger list capped at the seat
 * count given at construction. Each instance takes a fresh id from a static counter when created,
 * and Map uses that id as its key.
 */
package com.fg.model;

import com.fg.lib.ArrayListSized;
import com.fg.ui.scene.JScene;
import com.fg.ui.scene.UIVehicle;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Vehicle extends AbstractModel{
	
	private Trip trip;
	
	/**
	 * Field initialisers run at construction, so the first Vehicle gets 1, the second 2, and so
	 * on.
	 */
	private Integer id = _getId();
	private Date startDate;
	
	private ArrayListSized<User> friends;
	private User owner;
	
	public Vehicle(Date startDate, int numberOfPlace){
		this.friends= new ArrayListSized<User>(numberOfPlace);
		this.setStartDate(startDate);
	}
	
	public Vehicle(Date startDate, int numberOfPlace, Trip trip){
		this.friends= new ArrayListSized<User>(numberOfPlace);
		this.trip = trip;
		this.setStartDate(startDate);
	}

	public void setTrip(Trip trip) {
		this.trip = trip;
	}
	
	public Trip getTrip() {
		return trip;
	}

	/**
	 * Ajoute un ami tant qu'il reste une place
	 * @param friend
	 * @return false si toutes les places sont prises
	 */
	public boolean addFriend(User friend){
			
		return this.friends.add(friend);
	}

	public UIVehicle getUIVehicle(JScene scene){
		return UIVehicle.init(this, scene);
	}

	//GETS

	public ArrayList<User> getFriends(){
		return this.friends;
	}


	public final Integer getId() {
		return id;
	}

	/**
	 * Changing the id after the vehicle is in a Map leaves it stored there under its old key.
	 */
	public final void setId(Integer id) {
		this.id = id;
	}

	public final Date getStartDate() {
		return startDate;
	}

	public final void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public final User getOwner() {
		return owner;
	}

	public final void setOwner(User owner) {
		this.owner = owner;
	}
	
	private static Integer _id = 0;
	
	private static Integer _getId(){
		return ++_id;
	}
	
	@Override
	public String toString(){
		// The seat figure printed is the total passed at construction, whatever friends currently
		// holds.
		return "Date de départ: "+ DateFormat.getDateInstance().format(startDate)+"\n"+
				"Nombre de places disponible: "+friends.getMaxSize()+"\n";
	}

}
