/*
 * Checks the version request MainActivity makes on start. With the default version name, the
 * server is asked about "1.0" and no dialog appears. With the version name forced to "0.9", an
 * update dialog appears, and its positive button starts a VIEW intent aimed at the app's own
 * package id.
 */
package com.garvolia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home asks the server whether this app version is still supported. */
public class VersionCheckTest extends AppTest {

    /**
     * True once any request recorded by the in-process server has a path ending in the version
     * route followed by the given version; server comes from AppTest.
     */
    private static boolean asked(String version) {
        for (State.RequestRecord request : server.state().requests()) {
            if (request.path.endsWith("v1/utms/util/version/" + version)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void currentVersionShowsNoPrompt() {
        MainActivity home = HomeTest.home();
        waitUntil(() -> asked("1.0"));
        waitUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionBelowTheServersMinimumPromptsForTheUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the version name that the shadow package manager reports for the app before home is
        // built, so the check sends "0.9".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity home = HomeTest.home();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update_required_message),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertTrue(asked("0.9"));
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=" + app.getPackageName()));
    }
}
