/*
 * Holds the views of one theme row: the logo, the selection radio button, and four play icons with
 * four song titles, indexed 0 to 3. All of them are bound from the row view when the holder is
 * constructed.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zalmevo.carpio.R;

class AudioThemeAdapter$AudioThemeHolder {
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgMusicSong0)
    ImageView imgMusicSong0;
    @BindView(R.id.imgMusicSong1)
    ImageView imgMusicSong1;
    @BindView(R.id.imgMusicSong2)
    ImageView imgMusicSong2;
    @BindView(R.id.imgMusicSong3)
    ImageView imgMusicSong3;
    @BindView(R.id.rbSelectTheme)
    RadioButton rbSelectTheme;
    @BindView(R.id.txtSong0)
    TextView txtSong0;
    @BindView(R.id.txtSong1)
    TextView txtSong1;
    @BindView(R.id.txtSong2)
    TextView txtSong2;
    @BindView(R.id.txtSong3)
    TextView txtSong3;

    public AudioThemeAdapter$AudioThemeHolder(View v) {
        // ButterKnife fills the annotated fields from v, so every one of these views must exist in
        // the row layout.
        ButterKnife.bind(this, v);
    }
}
