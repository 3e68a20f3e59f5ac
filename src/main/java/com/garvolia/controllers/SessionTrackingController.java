package com.garvolia.controllers;

import android.os.Handler;

import com.garvolia.analytics.AGAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SessionTrackingController {

    private MixpanelAPI mixpanel;
    public int activeCount = 0; // count number of active activities
    private Handler handler;
    private boolean sessionStarted = false;
    private long sessionStartTime = 0;
    private Runnable sessionEndRunnable;

    public SessionTrackingController(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
        handler = new Handler();
        sessionEndRunnable = new Runnable() {
            @Override
            public void run() {
                if (activeCount == 0) {
                    sessionStarted = false;

                    final long timeInMs = System.currentTimeMillis() - sessionStartTime;

                    String startDate;
                    SimpleDateFormat startStringDate = new SimpleDateFormat("");
                    Date date = new Date();
                    date.setTime(sessionStartTime);
                    startDate = startStringDate.format(date);

                    final String duration = String.format("",
                            TimeUnit.MILLISECONDS.toHours(timeInMs),
                            TimeUnit.MILLISECONDS.toMinutes(timeInMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeInMs)),
                            TimeUnit.MILLISECONDS.toSeconds(timeInMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMs))

                    );

                    AGAnalytics.trackSessionEnded(mixpanel, startDate, duration);
                }
            }
        };
    }

    public final void onStart() {
        activeCount++;
        if (!sessionStarted && activeCount > 0) { // check if session is already started
            sessionStarted = true;
            sessionStartTime = System.currentTimeMillis();
        }
    }

    public final void onStop() {
        activeCount--;
        if (activeCount == 0) {
            handler.removeCallbacks(sessionEndRunnable);
            handler.postDelayed(sessionEndRunnable, 500);
        }
    }
}
