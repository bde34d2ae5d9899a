/*
 * Finds each view of a theme row by id and assigns it to the matching holder field, failing at
 * once when a view is missing or has the wrong type. unbind drops all of those references and may
 * be called only once.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class AudioThemeAdapter$AudioThemeHolder_ViewBinding implements Unbinder {
    private AudioThemeAdapter$AudioThemeHolder target;

    public AudioThemeAdapter$AudioThemeHolder_ViewBinding(AudioThemeAdapter$AudioThemeHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogotipo, "field 'imgLogo'", ImageView.class);
        target.rbSelectTheme = Utils.findRequiredViewAsType(source, R.id.rdAudioTheme, "field 'rbSelectTheme'", RadioButton.class);
        target.imgMusicSong0 = Utils.findRequiredViewAsType(source, R.id.imgMusicSong0, "field 'imgMusicSong0'", ImageView.class);
        target.imgMusicSong1 = Utils.findRequiredViewAsType(source, R.id.imgMusicSong1, "field 'imgMusicSong1'", ImageView.class);
        target.imgMusicSong2 = Utils.findRequiredViewAsType(source, R.id.imgMusicSong2, "field 'imgMusicSong2'", ImageView.class);
        target.imgMusicSong3 = Utils.findRequiredViewAsType(source, R.id.imgMusicSong3, "field 'imgMusicSong3'", ImageView.class);
        target.txtSong0 = Utils.findRequiredViewAsType(source, R.id.txtSong0, "field 'txtSong0'", TextView.class);
        target.txtSong1 = Utils.findRequiredViewAsType(source, R.id.txtSong1, "field 'txtSong1'", TextView.class);
        target.txtSong2 = Utils.findRequiredViewAsType(source, R.id.txtSong2, "field 'txtSong2'", TextView.class);
        target.txtSong3 = Utils.findRequiredViewAsType(source, R.id.txtSong3, "field 'txtSong3'", TextView.class);
    }

    @Override
    public void unbind() {
        AudioThemeAdapter$AudioThemeHolder target = this.target;
        // A second call to unbind throws instead of doing nothing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later call hit the check above.
        this.target = null;

        // Nulling each field means the holder no longer keeps the row's views reachable.
        target.imgLogo = null;
        target.rbSelectTheme = null;
        target.imgMusicSong0 = null;
        target.imgMusicSong1 = null;
        target.imgMusicSong2 = null;
        target.imgMusicSong3 = null;
        target.txtSong0 = null;
        target.txtSong1 = null;
        target.txtSong2 = null;
        target.txtSong3 = null;
    }
}
