/*
 * Callback interface with one method that receives a chosen date and time.
 */
package com.zalmevo.carpio.gui.catches;

import java.util.Date;

public interface IDateTimeListener
{
    public void onDateTimeSelected(final Date dateTime);
}
