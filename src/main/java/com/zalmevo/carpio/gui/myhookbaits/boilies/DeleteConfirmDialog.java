/*
 * Confirmation dialog for a long-pressed boilie type. Confirming makes that type the fragment's
 * pending one and starts the delete and purge sequence in setupActions; only onConfirm touches the
 * fragment here.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.content.Context;

import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.util.DeleteDialog;

class DeleteConfirmDialog extends DeleteDialog {

    final ItemLongClickListener parent;
    final BoiliesType offline;

    DeleteConfirmDialog(ItemLongClickListener parent, Context context, String title, BoiliesType offline) {
        super(context, title);
        this.parent = parent;
        this.offline = offline;
    }
    @Override
    protected void onConfirm() {
    	parent.fragment.boiliesType = offline;
        parent.fragment.setupActions();
    }
}
