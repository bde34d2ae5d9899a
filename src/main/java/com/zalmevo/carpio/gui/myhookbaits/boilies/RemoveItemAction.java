/*
 * Undoes a delete: restores the type in the DAO, reinserts it at its old index, scrolls there and
 * lowers the add button through hideAddButton.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import com.zalmevo.carpio.gui.general.slidingmenu.Action;

class RemoveItemAction implements Action {

        final DeleteBoiliesTypeAction parent;
        final int position;

        RemoveItemAction(DeleteBoiliesTypeAction parent, int position)
        {
            this.parent = parent;
            this.position = position;
        }
        @Override
        public void run() {
            // Uses the delete action's own boiliesType, which stays set after the fragment's field
            // is cleared.
            parent.fragment.boiliesTypeDao.restore(parent.boiliesType);
            parent.fragment.boiliesTypeAdapter.addItem(parent.boiliesType, position);
            parent.fragment.recyclerView.scrollToPosition(position);
            parent.fragment.hideAddButton();
        }
    }
