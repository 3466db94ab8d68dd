package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

/**
 * Stands in for the step counter library's manager (TodayStepCounter, not served): init starts the
 * counting service for the running application.
 */
public class TodayStepManager {

    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
