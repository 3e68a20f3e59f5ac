/*
 * Walks through the splash screen, closing the tour, a tap on a home step and the calculator
 * button. It then reads what the two analytics sinks recorded: event names from the database where
 * Mixpanel queues its events, and hits from the home screen's tracker field, read by reflection.
 */
package com.garvolia.home;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity;
import com.garvolia.ui.activities.splash.SplashActivity;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The events the start and home screens send reach Mixpanel and the analytics tracker. */
public class AnalyticsTest extends AppTest {

    /** The event names Mixpanel has stored to send. */
    private static String mixpanelEvents() {
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("mixpanel").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        StringBuilder names = new StringBuilder();
        try (Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
            while (rows.moveToNext()) {
                // Keeps each row's JSON up to its "properties" key, a prefix that holds the event
                // name. A row without that key gives -1, and the append throws.
                names.append(rows.getString(0), 0, rows.getString(0).indexOf("\"properties\"")).append('\n');
            }
        } finally {
            // The cursor is closed first by try-with-resources, then the database, even when a
            // read throws.
            db.close();
        }
        return names.toString();
    }

    @Test
    public void startTourAndHomeTapsAreTracked() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OnBoardingActivity tour = next(splash, OnBoardingActivity.class);
        click(tour.findViewById(R.id.close_btn));
        MainActivity home = next(tour, MainActivity.class);
        HomeTest.tapRow(home, 0);
        click(home.findViewById(R.id.calculator_button));

        // Clicked Calculator comes from the last tap, so once it is stored the earlier tour and
        // step events are checked as well.
        waitUntil(() -> mixpanelEvents().contains("Clicked Calculator"));
        String events = mixpanelEvents();
        assertTrue(events, events.contains("\"Onboarding Tour\"") && events.contains("\"Clicked Home Step\""));
        List<String> actions = new ArrayList<>();
        for (Map<String, String> hit : ReflectionHelpers.<Tracker>getField(home, "tracker").getSentHits()) {
            // &ea is the event action parameter of a Google Analytics hit.
            actions.add(hit.get("&ea"));
        }
        assertTrue(actions.toString(), actions.contains("Tapped Step 1") && actions.contains("Tapped Calculator"));
    }
}
