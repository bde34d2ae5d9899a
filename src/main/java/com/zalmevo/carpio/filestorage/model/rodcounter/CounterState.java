/*
 * Whether a rod counter is idle or timing a launch.
 */
package com.zalmevo.carpio.filestorage.model.rodcounter;

public enum CounterState {
    STOPED, STARTED;
}
