/*
 * An ArrayList whose add(E) returns false once size reaches the limit given at construction; a
 * limit of 0 rejects every add. Other inherited methods are unchanged.
 */
package com.fg.lib;

import java.util.ArrayList;

/**
 * Liste avec une capacité maximale
 * @param <E> Type Element
 */
public class ArrayListSized<E> extends ArrayList<E>{
	private static final long serialVersionUID = -4734894521025991764L;
	
	private int maxSize = 0;
	
	public ArrayListSized(int maxSize) {
		this.maxSize = maxSize;
	}

	public int getMaxSize(){
		return this.maxSize;
	}

	
	@Override
	public boolean add(E e) {
		if(this.size() == this.maxSize){
			return false;
		}

		return super.add(e);
	}
}
