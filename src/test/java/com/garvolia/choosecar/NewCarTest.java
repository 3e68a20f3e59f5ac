/*
 * Drives the new-car choice through real activities under Robolectric, first from the home list's
 * first step through make, model and trim lists, then from a vehicles deep link straight to a
 * model's trims. Each screen is reached from the intent the one before it started, so the steps
 * must run in order. A far location is stored before any screen is built, and it decides where the
 * model tap leads. The end state is read back from shared preferences: the selected car as JSON
 * and the home step counter.
 */
package com.garvolia.choosecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.domain.model.selectcar.Car;
import com.garvolia.R;
import com.garvolia.deeplinks.DeepLinkActivity;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewCarTest extends CarScreens {

    @Test
    public void choosesNewCarFromHome() {
        // Stored before MainActivity is built, so the model screen already sees this location when
        // the user taps a model.
        storeFarLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView steps = main.findViewById(R.id.main_recycler_view);
        // The recycler binds its rows after setup, so tapping child 0 any earlier would find no
        // view.
        waitUntil(() -> steps.getChildCount() > 0);
        tap(steps, steps.getChildAt(0));
        SelectMakeActivity makes = next(main, SelectMakeActivity.class);
        waitUntil(() -> texts(makes).contains("Aurora"));
        click(makes, "Aurora");
        SelectModelActivity models = next(makes, SelectModelActivity.class);
        waitUntil(() -> texts(models).contains("Comet"));
        // Row texts join their fields with " | ", so this checks that the model's name and
        // starting price sit on one row; the message prints every text on failure.
        assertTrue(texts(models), texts(models).contains("Comet | $24,500* | "));
        click(models, "Comet");
        // No Comet in stock near the stored location: the model's trims open, by year.
        SelectCarTrimActivity trims = next(models, SelectCarTrimActivity.class);
        waitUntil(() -> texts(trims).contains("EX"));
        assertTrue(texts(trims), texts(trims).contains("2025 | "));
        click(trims, "EX");
        // Dealer flavour: the trim is saved as the selected car and the credit application opens.
        assertEquals(CreditAppActivity.class.getName(), started(trims).getComponent().getClassName());
        // The car comes back from preferences as JSON; with a null default, a missing entry makes
        // Gson return null and the getters below throw.
        Car saved = new Gson().fromJson(prefs().getString("com.garvolia.selectedCar", null), Car.class);
        assertEquals("Aurora Comet 2025 EX", saved.getCarMake() + " " + saved.getCarModel() + " " + saved.getYear()
                + " " + saved.getCarTrim().getTrimName());
        // The choose-car step reads 2 after a car is saved; 0 is only the default for a key never
        // written.
        assertEquals(2, prefs().getInt("com.garvolia.main.step.choosecar", 0));
    }

    @Test
    public void vehiclesDeepLinkOpensTheModelsTrimsOfItsYear() {
        storeFarLocation();
        // Make id, model id and year travel as query parameters; the dispatcher, make and model
        // screens each start the next in turn.
        DeepLinkActivity dispatcher = follow("fjdrive:///vehicles?make_id=2&model_id=201&year=2024");
        SelectMakeActivity makes = next(dispatcher, SelectMakeActivity.class);
        SelectModelActivity models = next(makes, SelectModelActivity.class);
        SelectCarTrimActivity trims = next(models, SelectCarTrimActivity.class);
        // The model name reaches the trims as an intent extra, so the screen was opened for the
        // model the link's id names.
        assertEquals("Harbor", trims.getIntent().getStringExtra("modelName"));
        TabLayout years = trims.findViewById(R.id.tabs);
        // The link's year picks the selected year tab, not the first one.
        assertEquals("2024", years.getTabAt(years.getSelectedTabPosition()).getText().toString());
        // Trims load after the tab is chosen, so the test waits for one of that year.
        waitUntil(() -> texts(trims).contains("SE"));
    }
}
