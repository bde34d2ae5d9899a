/*
 * Holds one process-wide stack of HistoryState objects. The single eagerly created instance keeps
 * its states in an ArrayList that is used as a last-in, first-out stack, with the end of the list
 * as the top.
 */
package com.zalmevo.carpio.gui.util.history;

import java.util.ArrayList;

public class History {
	
    private static History mInstance = new History();
	private ArrayList<HistoryState> mStates;

    private History() {
    	mStates = new ArrayList<HistoryState>();
    }
 
    public static History getInstance() {
        return mInstance;
    }
    
    /**
     * Returns the live list, so changes made by the caller affect the history directly.
     */
    public ArrayList<HistoryState> getStates() {
    	return mStates;
    }
    
    public void setStates(ArrayList<HistoryState> values) {
    	mStates = values;
    }
    
    public void clear() {
    	mStates.clear();
    }
    
    public void push(HistoryState state) {
    	mStates.add(state);
    }
    
    public HistoryState pop() {
    	int size = mStates.size();
    	int lastStateIndex = size - 1;
    	// Removes the newest state. On an empty history this index is -1, so remove throws
    	// IndexOutOfBoundsException; callers check isEmpty first.
    	return mStates.remove(lastStateIndex);
    }
    
    public boolean isEmpty() {
    	return mStates.isEmpty();
    }
}
