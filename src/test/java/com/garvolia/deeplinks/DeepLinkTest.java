package com.garvolia.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvolia.AppTest;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;

import org.junit.Test;

/** Links from outside the app, through DeepLinkActivity and DeepLinkDelegate to their screens. */
public class DeepLinkTest extends AppTest {

    @Test
    public void vehiclesLinkOpensTheModelOfItsMakeAndYear() {
        SelectMakeActivity makes = next(follow("fjdrive:///vehicles?type=new&make_id=1&model_id=101&year=2018"), SelectMakeActivity.class);
        // Once the makes are loaded from the server, the link's make and model are opened, once:
        // the flag is gone, so a later load of the makes does not open them again.
        Intent model = started(makes, SelectModelActivity.class);
        assertFalse(makes.getIntent().hasExtra("is_deep_link_flag"));
        assertTrue(model.getStringExtra("com.garvolia.sharedpreferences.account.carmake").contains("\"makeName\":\"Aurora\""));
        assertEquals("{\"modelId\":101,\"years\":2018}", model.getStringExtra("com.garvolia.sharedpreferences.account.carmodel"));

        // A used make alone opens the used models of that make.
        SelectMakeActivity used = next(follow("fjdrive:///vehicles?type=used&make_id=2"), SelectMakeActivity.class);
        Intent usedModels = started(used, SelectUsedModelActivity.class);
        assertTrue(usedModels.getStringExtra("com.garvolia.sharedpreferences.account.carmake").contains("\"makeName\":\"Bexley\""));
    }

    @Test
    public void homeOffersAndResetPasswordLinksOpenTheirScreens() {
        assertTrue(texts(next(follow("fjdrive://home"), MainActivity.class)).contains("Choose Your Car"));
        next(follow("fjdrive:///offers"), LenderMatchActivity.class);
        LoginActivity reset = next(follow("fjdrive:///resetPassword/abc123"), LoginActivity.class);
        assertEquals("abc123", reset.getIntent().getStringExtra("token"));
    }

    @Test
    public void unknownLinkEndsWithoutOpeningAnything() {
        assertNull(shadowOf(follow("fjdrive://nowhere/at/all")).getNextStartedActivity());
    }
}
