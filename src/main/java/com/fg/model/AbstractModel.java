package com.fg.model;

/**
 * Classe ancetre de tout les modéles
 */
public abstract class AbstractModel {

}
