/*
 * A model holding private name and surname fields, with no methods reading them.
 */
package com.fg.model;

public class User extends AbstractModel {

	private String name,surname;

}
