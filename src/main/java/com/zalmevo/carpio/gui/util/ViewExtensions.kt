/*
 * Helpers for setting a View's visibility and for inflating a layout into a ViewGroup.
 */
package com.zalmevo.carpio.gui.util

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.setViewVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        // GONE also releases the view's layout space.
        this.visibility = View.GONE
    }
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)
