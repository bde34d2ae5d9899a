/*
 * Callback that OptionMenuPopup invokes with the PopupItem whose row was tapped.
 */
package com.zalmevo.carpio.gui.catches.sortmenu;

public abstract interface OnPopupItemClickListener
{
  public abstract void onItemClick(PopupItem item);
}
