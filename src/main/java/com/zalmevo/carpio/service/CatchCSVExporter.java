/*
 * Builds a CSV export of catches as one string. It writes a header row, one row per catch, a blank
 * line, then four summary rows from CatchStatistics: biggest weight, count, total and average.
 * When weather tracking is on in GlobalSettings, the header and rows gain seven weather columns.
 * Every field is quoted.
 */
package com.zalmevo.carpio.service;

import android.content.Context;

import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchStatisticsPresenter;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.db.model.statistics.CatchStatistics;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.util.DateUtils;

import java.util.List;

public class CatchCSVExporter {


    /**
     * Returns the CSV text without writing it anywhere. An empty list still yields the header, the
     * blank line and the four summary rows.
     */
    public String exportToCsv(List<Catch> catches, Context context, CatchTypes catchTypes) {
        StringBuffer out = new StringBuffer();
        CatchStatisticsPresenter presenter = new CatchStatisticsPresenter(context.getResources());
        if (!GlobalSettings.getInstance().isTrackWeather()) {
            out.append(joinCsvRow(presenter.getDateHeader(),
                    presenter.getTypeHeader(),
                    presenter.getWeightHeader(),
                    presenter.getRodNoHeader(),
                    presenter.getHookbaitHeader()));
        } else {
            out.append(joinCsvRow(presenter.getDateHeader(),
                    presenter.getTypeHeader(),
                    presenter.getWeightHeader(),
                    presenter.getRodNoHeader(),
                    presenter.getHookbaitHeader(),
                    presenter.getWeatherTypeHeader(),
                    presenter.getWindDirectionHeader(),
                    presenter.getWindSpeedHeader(),
                    presenter.getAirTemperatureHeader(),
                    presenter.getWaterTemperatureHeader(),
                    presenter.getPressureHeader(),
                    presenter.getHumidityHeader()));
        }
        out.append("\n");
        for (Catch c : catches) {
            String t = catchTypes.getCatchTypeName(c, context);
            Weather w = c.getWeather();
            // A catch without weather gets only the five base columns even when tracking is on, so
            // its row is shorter than the twelve-column header.
            if (GlobalSettings.getInstance().isTrackWeather() && w != null) {
                // A reading of -1.0 marks an unknown value and is exported as an empty quoted
                // field. For example, wind speed -1.0 becomes "" while 12.5 becomes "12.5".
                out.append(joinCsvRow(DateUtils.formatMediumDateTime(c.getCatchDate()),
                        t,
                        c.getWeight(),
                        c.getRodNumber(),
                        c.getHookBaitDisplay().getDisplayWithPopup(),
                        w.getWeatherType(),
                        (w.getWindDegrees() != -1.0) ? w.getWindDegrees() : "",
                        (w.getWindSpeed() != -1.0) ? w.getWindSpeed() : "",
                        (w.getAirTemperature() != -1.0) ? w.getAirTemperature() : "",
                        (w.getWaterTemperature() != -1.0) ? w.getWaterTemperature() : "",
                        (w.getPressure() != -1.0) ? w.getPressure() : "",
                        (w.getHumidity() != -1.0) ? w.getHumidity() : "")
                );
            } else {
                out.append(joinCsvRow(DateUtils.formatMediumDateTime(c.getCatchDate()),
                        t,
                        c.getWeight(),
                        c.getRodNumber(),
                        c.getHookBaitDisplay().getDisplayWithPopup())
                );
            }
            out.append("\n");
        }
        out.append("\n");
        CatchStatistics stats = new CatchStatistics(catches);
        // Each summary row is a label and value pair followed by its own newline.
        out.append(joinCsvRow(presenter.getBiggestFish(), stats.getBiggestWeight())).append("\n").
                append(joinCsvRow(presenter.getTotalNo(), stats.getCatchCount())).append("\n").
                append(joinCsvRow(presenter.getTotalWeight(), stats.getTotalWeight())).append("\n").
                append(joinCsvRow(presenter.getAvgWeight(), stats.getAverageWeight())).append("\n");
        return out.toString();
    }

    /**
     * Example: the text 5 "mirror" becomes "5 ""mirror""".
     */
    private static String quoteField(String str) {
        // embedded quotes are doubled so the field stays one CSV value
        return "\"" + str.replace("\"", "\"\"") + "\"";
    }

    /**
     * Converts each argument with toCsvField and joins them with commas, so ("a", 3) yields
     * "a","3". With no arguments it returns an empty string.
     */
    private static String joinCsvRow(Object... vars) {
        StringBuffer sb = new StringBuffer();
        for (Object o : vars) {
            sb.append(toCsvField(o)).append(",");
        }
        String ret = sb.toString();
        if (ret.length() > 0) {
            //remove last comma
            ret = ret.substring(0, ret.length() - 1);
        }

        return ret;
    }

    /**
     * String concatenation turns null into the text null, so a null value is exported as "null"
     * instead of failing.
     */
    private static String toCsvField(Object o) {
        return quoteField(""+o);
    }
}
