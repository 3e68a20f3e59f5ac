package com.garvolia.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garvolia.AppTest;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J41: links from outside the app, through DeepLinkActivity and DeepLinkDelegate to their screens. */
public class DeepLinkTest extends AppTest {

    /** The system resolves the link by the manifest's filters and starts the activity it finds. */
    static DeepLinkActivity follow(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        assertEquals(DeepLinkActivity.class.getName(), view.resolveActivity(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        assertTrue(link.isFinishing());
        return link;
    }

    @Test
    public void vehiclesLinkOpensTheModelOfItsMakeAndYear() {
        SelectMakeActivity makes = next(follow("fjdrive:///vehicles?type=new&make_id=1&model_id=101&year=2018"), SelectMakeActivity.class);
        assertTrue(makes.getIntent().getBooleanExtra("is_deep_link_flag", false));
        // Once the makes are loaded from the server, the link's make and model are opened.
        Intent[] model = new Intent[1];
        waitUntil(() -> (model[0] = shadowOf(makes).getNextStartedActivity()) != null);
        assertEquals(SelectModelActivity.class.getName(), model[0].getComponent().getClassName());
        assertTrue(model[0].getStringExtra("com.garvolia.sharedpreferences.account.carmake").contains("\"makeName\":\"Aurora\""));
        assertEquals("{\"modelId\":101,\"years\":2018}", model[0].getStringExtra("com.garvolia.sharedpreferences.account.carmodel"));

        // A used make alone opens the used models of that make.
        SelectMakeActivity used = next(follow("fjdrive:///vehicles?type=used&make_id=2"), SelectMakeActivity.class);
        Intent[] usedModels = new Intent[1];
        waitUntil(() -> (usedModels[0] = shadowOf(used).getNextStartedActivity()) != null);
        assertEquals(SelectUsedModelActivity.class.getName(), usedModels[0].getComponent().getClassName());
        assertTrue(usedModels[0].getStringExtra("com.garvolia.sharedpreferences.account.carmake").contains("\"makeName\":\"Bexley\""));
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
