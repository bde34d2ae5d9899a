package com.zalmevo.carpio.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizationUtils {

  /**
   * Forces the localization with the wanted language, keeping the current country.
   * Does nothing for an empty locale code.
   */
  public static void setLocale(String localeCode, Resources res) {
    // localeCode must not be null. An empty code leaves the locale and resources unchanged.
    if (!localeCode.equalsIgnoreCase("")) {
      // Get country
      String country = Locale.getDefault().getCountry();
      Locale locale = new Locale(localeCode, country);
      // This also changes the process-wide default, which later Locale.getDefault() calls see.
      Locale.setDefault(locale);
      Configuration config = new Configuration();
      config.locale = locale;
      res.updateConfiguration(config, null);
    }
  }

}
