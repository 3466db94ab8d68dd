package com.today.step.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.garrilix.common.bean.walk.OpenNotifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stands in for the step counter library's service (TodayStepCounter, not served). It counts from
 * Android's step counter sensor (Sensor.TYPE_STEP_COUNTER, steps since boot): today's steps are the
 * sensor value minus the value when the day began. The day's count and the last seven days' totals
 * are kept in SharedPreferences. With the extra "enableNotification" (default on) a notification
 * shows today's steps; the app's OpenNotifyEvent (EventBus) shows or hides it. Bound, it answers ISportStepInterface.
 */
public class TodayStepService extends Service implements SensorEventListener {
    public static final String EXTRA_ENABLE_NOTIFICATION = "enableNotification";
    private static final String PREFS = "today_step_service";
    private static final String CHANNEL_ID = "today_step";
    private static final int NOTIFICATION_ID = 1001;
    private static final int DAYS_KEPT = 7;

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private boolean notificationEnabled = true;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }

        @Override
        public String getTodaySportStepArray() {
            return dayList().toString();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step counter sensor no steps are ever counted here, whereas the library then
        // falls back to counting from the accelerometer.
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
        EventBus.getDefault().register(this);
    }

    /** The settings' notification switch: show (true) or hide today's step notification. */
    @Subscribe
    public void onOpenNotify(OpenNotifyEvent event) {
        notificationEnabled = event.isOpen();
        updateNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_ENABLE_NOTIFICATION)) {
            notificationEnabled = intent.getBooleanExtra(EXTRA_ENABLE_NOTIFICATION, true);
        }
        updateNotification();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) return;
        int counter = (int) event.values[0];
        String today = today();
        int steps = prefs.getInt("steps", 0);
        int base;
        if (!today.equals(prefs.getString("date", ""))) {
            // A new day (or the first reading ever) starts from the current sensor value.
            steps = 0;
            base = counter;
        } else {
            base = prefs.getInt("base", counter);
            // The sensor restarts from 0 after a reboot: keep what was already counted today.
            if (counter < base) base = counter - steps;
        }
        steps = counter - base;
        JSONArray days = dayList();
        prefs.edit()
                .putString("date", today)
                .putInt("base", base)
                .putInt("steps", steps)
                .putString("days", withDay(days, today, steps).toString())
                .apply();
        updateNotification();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int todaySteps() {
        return today().equals(prefs.getString("date", "")) ? prefs.getInt("steps", 0) : 0;
    }

    /** The kept day totals, dropping those older than the last seven days. */
    private JSONArray dayList() {
        JSONArray kept = new JSONArray();
        try {
            JSONArray days = new JSONArray(prefs.getString("days", "[]"));
            String oldest = dayBefore(DAYS_KEPT - 1);
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                if (day.getString("today").compareTo(oldest) >= 0) kept.put(day);
            }
        } catch (JSONException e) {
            // An unreadable list starts again empty.
        }
        return kept;
    }

    private static JSONArray withDay(JSONArray days, String date, int steps) {
        try {
            for (int i = 0; i < days.length(); i++) {
                if (days.getJSONObject(i).getString("today").equals(date)) {
                    days.getJSONObject(i).put("step", steps);
                    return days;
                }
            }
            days.put(new JSONObject().put("today", date).put("step", steps));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return days;
    }

    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (!notificationEnabled) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "今日步数", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("今日步数")
                .setContentText(todaySteps() + "步")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build());
    }

    private static String today() {
        return dayBefore(0);
    }

    private static String dayBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
