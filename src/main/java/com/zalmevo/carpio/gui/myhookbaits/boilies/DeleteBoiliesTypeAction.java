/*
 * Deletes the fragment's pending boilie type from the DAO and from the list, then shows an undo
 * snackbar carrying a RemoveItemAction with the index of the removed row.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.general.slidingmenu.Action;

class DeleteBoiliesTypeAction implements Action {

        final BoiliesTypesFragment fragment;
        final BoiliesType boiliesType;

        DeleteBoiliesTypeAction(BoiliesTypesFragment fragment, BoiliesType boiliesType) {
            this.fragment = fragment;
            this.boiliesType = boiliesType;
        }
        @Override
        public void run() {
        	// Reads fragment.boiliesType, not this action's own field; clearing it at the end
        	// turns later runs into no-ops.
        	if(fragment.boiliesType!=null){
	        	fragment.boiliesTypeDao.deleteType(fragment.boiliesType);
	        	int index = fragment.boiliesTypeAdapter.getViewType(fragment.boiliesType);
	
	        	fragment.boiliesTypeAdapter.removeItem(index);
	            fragment.runAction(new RemoveItemAction(this, index));
	            fragment.boiliesType = null;
        	}
        }
    }
