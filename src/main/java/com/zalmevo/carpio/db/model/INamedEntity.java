/*
 * Contract for entities that can supply a formatted name string.
 */
package com.zalmevo.carpio.db.model;

public interface INamedEntity {
	String getNameFormatted();
}
