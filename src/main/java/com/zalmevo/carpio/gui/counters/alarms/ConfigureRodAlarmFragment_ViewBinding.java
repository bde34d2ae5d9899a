/*
 * Finds the fragment's time picker, timeout text, edit icon and tone text by id and assigns them,
 * throwing if any view is missing or has the wrong type. unbind clears those fields and may be
 * called only once.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class ConfigureRodAlarmFragment_ViewBinding implements Unbinder {
    private ConfigureRodAlarmFragment target;

    public ConfigureRodAlarmFragment_ViewBinding(ConfigureRodAlarmFragment target, View source) {
        this.target = target;

        target.tpTimeout = Utils.findRequiredViewAsType(source, R.id.tpCounterTimeout, "field 'tpTimeout'", TimePicker.class);
        target.txtTimeoutText = Utils.findRequiredViewAsType(source, R.id.txtCounterTimeout, "field 'txtTimeoutText'", TextView.class);
        target.imgEditTone = Utils.findRequiredViewAsType(source, R.id.imgEditTone, "field 'imgEditTone'", ImageView.class);
        target.txtSong = Utils.findRequiredViewAsType(source, R.id.txtRodTone, "field 'txtSong'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfigureRodAlarmFragment target = this.target;
        // A second call to unbind throws instead of doing nothing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer keeps the destroyed views reachable.
        target.tpTimeout = null;
        target.txtTimeoutText = null;
        target.imgEditTone = null;
        target.txtSong = null;
    }
}
