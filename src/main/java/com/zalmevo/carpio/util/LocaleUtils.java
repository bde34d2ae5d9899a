package com.zalmevo.carpio.util;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;

import java.util.Locale;

public class LocaleUtils {

  /**
   * Filled on the first call and kept after that, so later calls ignore res and any later language
   * change.
   */
  private static String[] displayNames = null;

  public static String[] getDisplayNames(Resources res) {
    if (displayNames != null) {
      return displayNames;
    }
    String[] values = res.getStringArray(R.array.countries);
    String[] names = new String[values.length];
    int i = 0;
    for (String value : values) {
      // Entries are "code|name". The split stops at the first "|", so a name may contain "|". An
      // entry without "|" throws.
      names[i++] = value.split("\\|", 2)[1];
    }
    displayNames = names;
    return names;
  }

  /**
   * Returns the index of the current country/locale in the countries String array,
   * or -1 if it is not found.
   */
  public static int getCurrentCountryIndex() {
    String countryCode = getCountryCode();
    int index = indexOfCountry(countryCode);
    return index;
  }

  /**
   * Returns the index of the country with the given countryCode in the countries String array,
   * or -1 if the country code is unknown.
   *
   * @param countryCode the country code to look up
   */
  public static int indexOfCountry(String countryCode) {
    int i = 0;
    String[] countries = CarpIOApplication.getInstance().getResources().getStringArray(R.array.countries);
    int result = -1;
    for (String code : countries) {
      // countryCode must not be null. The comparison is case-sensitive against the part before
      // "|".
      if (countryCode.equals(code.split("\\|", 2)[0])) {
        result = i;
        break; //from for each loop
      }
      i++;
    }
    return result;
  }

  /**
   * Returns the code at the given index in the country list or null for invalid indexes.
   *
   * @param index index of the country in the list (see also {@link #getCurrentCountryIndex()}).
   */
  public static String getCountryCodeAt(int index) {
    String[] countries = CarpIOApplication.getInstance().getResources().getStringArray(R.array.countries);
    String countryCode = null;
    // A negative or too-large index gives null instead of an exception.
    try {
      countryCode = countries[index].split("\\|", 2)[0];
    } catch (Exception ignore) {
      //might be out of bounds
    }
    return countryCode;
  }

  /**
   * Returns the current country code from the operator network or -- when not available from the locale.
   */
  public static String getCountryCode() {
    String countryCodeFromLocale = getNetworkCountry();

    // The network country wins. The locale fallback can be empty when the default locale has no
    // country.
    if (countryCodeFromLocale == null) {
      countryCodeFromLocale = Locale.getDefault().getCountry();
    }

    return countryCodeFromLocale;
  }

  /**
   * Retrieves ISO 3166-1 alpha-2 country code from the operator network.
   *
   * @return the upper-case country code, or null if not available
   */
  private static String getNetworkCountry() {
    TelephonyManager telMgr = (TelephonyManager)
        CarpIOApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
    if (telMgr != null) {
      String iso = telMgr.getNetworkCountryIso();
      if (iso != null && !"".equals(iso)) {
        // Locale.ENGLISH keeps upper-casing independent of the device language, for example the
        // Turkish dotted i.
        return iso.toUpperCase(Locale.ENGLISH);
      }
    }
    return null;
  }

  /**
   * Returns <code>true</code> when the network country or, if not available, the country
   * of the default locale is GB.
   *
   * @return <code>true</code> when user is in UK
   */
  public static boolean isUnitedKingdom() {
    String countryCode = getCountryCode();
    return Locale.UK.getCountry().equals(countryCode);
  }

  public static boolean isUkOrCanada() {
    String countryCode = getCountryCode();
    return Locale.UK.getCountry().equals(countryCode) || Locale.CANADA.getCountry().equals(countryCode);
  }

}
