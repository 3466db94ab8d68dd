/*
 * Saves one HToolSportsBean per calendar day as Gson JSON in the private step_records preferences
 * file. The key is the day's yyyy-MM-dd string from today(). getRecord and saveRecord each work
 * out the key when called, so a record read before midnight and saved after it is stored under the
 * new day. Nothing here removes entries for earlier days.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilix.common.bean.HToolSportsBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the step record of each day: getRecord gives today's (a new one when none was saved
 * today), saveRecord stores it under today's date.
 */
public class StepRecordStore {
    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;

    public StepRecordStore(Context context) {
        prefs = context.getSharedPreferences("step_records", Context.MODE_PRIVATE);
    }

    public HToolSportsBean getRecord() {
        String json = prefs.getString(today(), null);
        return json == null ? new HToolSportsBean() : GSON.fromJson(json, HToolSportsBean.class);
    }

    public void saveRecord(HToolSportsBean record) {
        if (record == null) return;
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a getRecord right after this already sees the saved JSON.
        prefs.edit().putString(today(), GSON.toJson(record)).apply();
    }

    private static String today() {
        // Locale.US keeps the key's digits ASCII on any device locale, and the day boundary
        // follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
