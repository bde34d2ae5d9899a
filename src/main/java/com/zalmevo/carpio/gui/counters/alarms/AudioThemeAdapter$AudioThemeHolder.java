package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds one list row's views. ButterKnife fills the fields through the matching _ViewBinding class
 * and throws if any view is missing.
 */
class AudioThemeAdapter$AudioThemeHolder {
    @BindView(2131296427)
    ImageView imgLogo;
    @BindView(2131296428)
    ImageView imgMusicSong0;
    @BindView(2131296429)
    ImageView imgMusicSong1;
    @BindView(2131296430)
    ImageView imgMusicSong2;
    @BindView(2131296431)
    ImageView imgMusicSong3;
    @BindView(2131296539)
    RadioButton rbSelectTheme;
    @BindView(2131296692)
    TextView txtSong0;
    @BindView(2131296693)
    TextView txtSong1;
    @BindView(2131296694)
    TextView txtSong2;
    @BindView(2131296695)
    TextView txtSong3;

    /**
     * Binding in the constructor ties each holder to exactly one row view.
     */
    public AudioThemeAdapter$AudioThemeHolder(View v) {
        ButterKnife.bind(this, v);
    }
}
