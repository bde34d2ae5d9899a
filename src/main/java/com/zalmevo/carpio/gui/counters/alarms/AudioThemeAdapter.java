/*
 * Turns each audio theme into a row showing its logo, four song titles with preview icons, and a
 * radio button for the current selection. A row is shown as selected when it matches
 * selectedThemeId, the pick made in this screen, or the stored global theme when no pick has been
 * made. The checked listeners update that pick and report it to the listener. The preview
 * listeners share the playing flag.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;

public class AudioThemeAdapter extends ArrayAdapter<AudioTheme> {

	Context context;
	AudioTheme[] themes = null;
	IAudioThemeChangedListener listener;

	/**
	 * This stays null until the user checks a theme here; from then on it overrides the stored
	 * setting for display.
	 */
	String selectedThemeId = null;
	/**
	 * Every song icon in every row reads and flips this single flag.
	 */
	boolean playing = false;

	public AudioThemeAdapter(Context context, IAudioThemeChangedListener listener, AudioTheme[] theme) {
		super(context, R.layout.audio_theme_row, theme);
		this.listener = listener;
		this.context = context;
		this.themes = theme;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// inflate the layout for each list row
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.audio_theme_row, parent, false);
			// The holder is stored as the row's tag.
			AudioThemeAdapter$AudioThemeHolder holder = new AudioThemeAdapter$AudioThemeHolder(convertView);
			convertView.setTag(holder);
		final AudioTheme theme = themes[position];
		// The value returned by theme.getCount() is used as the drawable resource id for the logo.
		holder.imgLogo.setImageDrawable(context.getResources().getDrawable(theme.getCount()));

		String settingsTheme = GlobalSettings.getInstance().getSelectedAudioTheme();
		// Example: the stored theme is A and nothing has been picked, so row A is checked. After
		// the user checks B, selectedThemeId is B and row B is checked on the next redraw.
		String currentSelection = selectedThemeId != null ? selectedThemeId : settingsTheme;
		updateSelection(holder, theme, currentSelection);

		// Titles are read at indexes 0 to 3, so each theme must supply four of them.
		holder.txtSong0.setText(theme.getTitle(0));
		holder.txtSong1.setText(theme.getTitle(1));
		holder.txtSong2.setText(theme.getTitle(2));
		holder.txtSong3.setText(theme.getTitle(3));

		// A new listener is created on every redraw and carries the row's theme and song index.
		holder.imgMusicSong0.setOnClickListener(new AudioThemeAdapter$OnOffMusicClickListener(this, theme, 0));
		holder.imgMusicSong1.setOnClickListener(new AudioThemeAdapter$OnOffMusicClickListener(this, theme, 1));
		holder.imgMusicSong2.setOnClickListener(new AudioThemeAdapter$OnOffMusicClickListener(this, theme, 2));
		holder.imgMusicSong3.setOnClickListener(new AudioThemeAdapter$OnOffMusicClickListener(this, theme, 3));

		return convertView;
	}

	private void updateSelection(AudioThemeAdapter$AudioThemeHolder holder, final AudioTheme theme, String currentSelection) {
		// currentSelection must be non-null here. When nothing has been picked in this screen, it
		// comes from the stored setting.
		if (currentSelection.equals(theme.getName())) {
			holder.rbSelectTheme.setChecked(true);
			// The selected row's button cannot be clicked, so tapping it cannot uncheck the
			// current theme.
			holder.rbSelectTheme.setClickable(false);
		} else {
			holder.rbSelectTheme.setChecked(false);
			// Only rows that are not selected get a listener. Checking one of them runs the
			// selection update.
			holder.rbSelectTheme.setOnCheckedChangeListener(new AudioThemeAdapter$ThemeCheckedListener(this, theme));
		}
	}
}
