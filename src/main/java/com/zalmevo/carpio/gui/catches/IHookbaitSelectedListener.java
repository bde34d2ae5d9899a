/*
 * Callback interface with one method that receives a selected hook bait.
 */
package com.zalmevo.carpio.gui.catches;

import com.zalmevo.carpio.db.model.HookBait;

public interface IHookbaitSelectedListener
{
    public void onHookbaitSelected(HookBait hookbait);
}
