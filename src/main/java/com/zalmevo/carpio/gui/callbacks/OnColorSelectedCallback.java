/*
 * Wraps one color string, set only by the constructor and read through getColor.
 */
package com.zalmevo.carpio.gui.callbacks;

public class OnColorSelectedCallback
{
    private String color;

    public OnColorSelectedCallback(String color)
    {
        this.color = color;
    }

    public String getColor()
    {
        return color;
    }
}
