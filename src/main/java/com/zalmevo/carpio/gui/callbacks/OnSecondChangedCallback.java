/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.zalmevo.carpio.gui.callbacks;

public class OnSecondChangedCallback
{
}
