/*
 * Contract for entities that expose an integer id and a picture URI string.
 */
package com.zalmevo.carpio.db.model;

public interface IEntityWithPicture {
	int getId();
	
	String getPictureURI();
}
