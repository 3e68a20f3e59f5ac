/*
 * Walks the car picker started from the credit-application history screen through make, new or
 * used, model and trim. Each screen is taken as the one its predecessor started, ending with the
 * credit application screen that the trim screen starts. An OK result is then passed back screen
 * by screen with returnResult until the history screen finishes with it.
 */
package com.garvolia.choosecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.FJNewOrUsedActivity;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AlternatePickerTest extends CarScreens {

    @Test
    public void creditHistoryBrowsesCarsAndTheChosenCarComesBack() {
        // Precondition: a logged-in user (the history screen asks for one) and a stored location.
        registerAndLogIn("picker@example.com", "Secret#123");
        storeFarLocation();

        CAHistoryActivity history = Robolectric.buildActivity(CAHistoryActivity.class).setup().get();
        history.findViewById(R.id.search_cars).performClick();
        FJSelectMakeActivity makes = next(history, FJSelectMakeActivity.class);
        // Makes load after the screen opens, so the test waits for the expected make before
        // clicking it.
        waitUntil(() -> texts(makes).contains("Calloway"));
        click(makes, "Calloway");
        FJNewOrUsedActivity newOrUsed = next(makes, FJNewOrUsedActivity.class);
        // The new-or-used screen's text includes the chosen make followed by " | ".
        assertTrue(texts(newOrUsed), texts(newOrUsed).contains("Calloway | "));
        newOrUsed.findViewById(R.id.fj_new_button).performClick();
        SelectModelActivity models = next(newOrUsed, SelectModelActivity.class);
        waitUntil(() -> texts(models).contains("Breeze"));
        click(models, "Breeze");
        SelectCarTrimActivity trims = next(models, SelectCarTrimActivity.class);
        waitUntil(() -> texts(trims).contains("Base"));
        click(trims, "Base");
        // Choosing a trim starts the credit application rather than another picker screen.
        Intent creditApp = started(trims);
        assertEquals(CreditAppActivity.class.getName(), creditApp.getComponent().getClassName());

        // The credit application ends well: RESULT_OK travels back on 4011 through every picker screen.
        shadowOf(trims).receiveResult(creditApp, Activity.RESULT_OK, null);
        returnResult(trims, models);
        returnResult(models, newOrUsed);
        returnResult(newOrUsed, makes);
        returnResult(makes, history);
        // The history screen finishes itself once the OK result arrives from the make screen.
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
    }
}
