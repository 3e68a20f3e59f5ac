/*
 * Checks the debug settings reached from the home drawer: its three headers, the feature flags
 * whose shown defaults the PreferenceUtils readers then return, a Mixpanel experiment toggle, and
 * a Labs row that starts VinCaptureActivity. openHeader clicks a header and returns the fragment
 * then in place, and tap clicks preference rows inside that fragment.
 */
package com.garvolia.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.widget.ListView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.config.FeatureFlags;
import com.garvolia.ui.activities.creditapplication.VinCaptureActivity;
import com.garvolia.ui.activities.debugsettings.DebugDeveloperActivity;
import com.garvolia.ui.activities.debugsettings.PreferenceUtils;
import com.garvolia.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The debug developer settings, from the home screen's drawer. */
public class DebugDeveloperTest extends AppTest {

    /** Taps the header with this title; on a phone its fragment replaces the headers. */
    static PreferenceFragment openHeader(DebugDeveloperActivity debug, String title) {
        ListView headers = debug.getListView();
        for (int i = 0; i < headers.getAdapter().getCount(); i++) {
            // Header titles are CharSequences, so contentEquals compares their text; each header
            // whose title matches is clicked.
            if (title.contentEquals(((PreferenceActivity.Header) headers.getAdapter().getItem(i)).title)) {
                headers.performItemClick(null, i, i);
            }
        }
        idle();
        // After idle, the header's fragment has replaced the headers and is taken from index 0 of
        // the fragment manager.
        return (PreferenceFragment) debug.getFragmentManager().getFragments().get(0);
    }

    /** Taps the row of this preference in its fragment's list. */
    static void tap(PreferenceFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        ListView rows = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows match by identity with the Preference from findPreference; a key with no row
            // clicks nothing.
            if (rows.getAdapter().getItem(i) == preference) {
                rows.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void drawerOpensTheFlagsWhichThePreferenceReadersReturn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_developer_settings, 0);
        DebugDeveloperActivity debug = next(home, DebugDeveloperActivity.class);
        assertTrue(texts(debug).startsWith("Feature Flags | Mixpanel Experiments | Labs | "));

        // Demo mode reads false before the flags screen has been shown once.
        assertFalse(PreferenceUtils.isDemoModeEnabled(home));
        PreferenceFragment flags = openHeader(debug, "Feature Flags");
        List<String> summaries = new ArrayList<>();
        for (String key : new String[]{"enable_co_applicant", "enable_partial_saving", "enable_new_car_inventory",
                "enable_used_car_inventory", "enable_in_line_editing", "enable_demo_mode"}) {
            summaries.add(flags.findPreference(key).getSummary().toString());
        }
        assertEquals("[true, true, true, true, true, true]", summaries.toString());
        // Shown flags are stored with their defaults, which the readers then return.
        assertTrue(PreferenceUtils.isDemoModeEnabled(home) && PreferenceUtils.isCoApplicantEnabled(home, false)
                && PreferenceUtils.isPartialSavingEnabled(home, false) && PreferenceUtils.isInLineEditingEnabled(home, false));

        // Each tap toggles a checkbox flag. Co-applicant then reads false even with true passed as
        // its default, so the stored value wins. Partial saving is untouched and still reads true
        // against a false default.
        tap(flags, "enable_demo_mode");
        tap(flags, "enable_co_applicant");
        assertEquals("false", flags.findPreference("enable_demo_mode").getSummary().toString());
        assertFalse(PreferenceUtils.isDemoModeEnabled(home));
        assertFalse(PreferenceUtils.isCoApplicantEnabled(home, true));
        assertTrue(PreferenceUtils.isPartialSavingEnabled(home, false));
        // This is the release build: FeatureFlags keeps the release values whatever the flags say.
        tap(flags, "enable_demo_mode");
        // A second tap turns demo mode back on, while FeatureFlags still reports the fragment
        // feature as enabled.
        assertTrue(PreferenceUtils.isDemoModeEnabled(home));
        assertFalse(FeatureFlags.isFragmentFeatureDisabled(home));
    }

    @Test
    public void experimentsAndLabs() {
        DebugDeveloperActivity debug = Robolectric.buildActivity(DebugDeveloperActivity.class).setup().get();
        PreferenceFragment experiments = openHeader(debug, "Mixpanel Experiments");
        assertEquals("true", experiments.findPreference("grow_90_almost_done_prompt").getSummary().toString());
        tap(experiments, "grow_90_almost_done_prompt");
        assertEquals("false", experiments.findPreference("grow_90_almost_done_prompt").getSummary().toString());
        // Reading with true as the default shows that false was written to the default shared
        // preferences, not only shown in the summary.
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(debug).getBoolean("grow_90_almost_done_prompt", true));

        // Back returns from the experiments fragment to the header list, which openHeader needs in
        // order to find Labs.
        debug.onBackPressed();
        idle();
        PreferenceFragment labs = openHeader(debug, "Labs");
        tap(labs, "vin_capture_activity");
        // The cast picks the Activity overload of shadowOf, whose shadow records the intent the
        // Labs row started.
        Intent started = shadowOf((Activity) debug).getNextStartedActivity();
        assertEquals(VinCaptureActivity.class.getName(), started.getComponent().getClassName());
    }
}
