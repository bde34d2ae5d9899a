/*
 * Purges, through the DAO, the boilie type it was created with. setupActions hands it to the long
 * delayed runner, after passing the delete action to the short one.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.general.slidingmenu.Action;

class UpdateBoiliesTypeAction implements Action {

         final BoiliesTypesFragment fragment;
         final BoiliesType boiliesType;

     UpdateBoiliesTypeAction(BoiliesTypesFragment fragment, BoiliesType boiliesType)
     {
         this.fragment = fragment;
         this.boiliesType = boiliesType;
     }
     @Override
     public void run() {
       fragment.boiliesTypeDao.purge(boiliesType);
       }
    }
