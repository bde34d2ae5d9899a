/*
 * Shared constants for counter defaults. Interface fields are implicitly public static final, so
 * implementors such as CountersStorage use them unqualified.
 */
package com.zalmevo.carpio.filestorage;

import com.zalmevo.carpio.filestorage.model.rodcounter.CounterProgress;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterState;

public interface Defaults {

    final CounterState defaultState = CounterState.STOPED;

    final CounterProgress defaultProgress = CounterProgress.NONE;
}
