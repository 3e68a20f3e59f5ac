/*
 * Builds InventoryActivity the way the model screen opens it, with the user's location stored in
 * preferences, and drives it against the in-process server. The tests change the radius, sort
 * order, filters, trims, price range, model and location. They follow the activities the list
 * starts and hand their results back through returnResult or receiveResult, then wait for the list
 * text to follow. open, inventoryIntent and drag are package-level helpers, and VehicleDetailTest
 * reuses open.
 */
package com.garvolia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.data.DataConstants;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.garvolia.ui.activities.choosecar.InventorySortActivity;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity;
import com.garvolia.ui.activities.choosecar.UserLocationActivity;
import com.garvolia.ui.activities.inventory.MultiSelectActivity;
import com.garvolia.ui.views.customviews.rangeseekbar.RangeSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Dealer inventory near the user, from a model with stock nearby: radius, sort, filters, catalog. */
@Config(qualifiers = "w411dp-h2000dp")
public class InventoryTest extends AppTest {

    @Test
    public void searchesSortsAndFiltersInventory() {
        InventoryActivity inventory = open(2, "Bexley", 201, "Harbor", false);
        // Both Harbor vehicles are listed at first; the order asserted next is MSRP ascending,
        // $26,750 before $29,900.
        waitUntil(() -> texts(inventory).contains("2 vehicles"));
        // the server's order: MSRP low to high, with each dealer's distance from the user
        assertTrue(texts(inventory), texts(inventory).contains("2025 Bexley | Harbor S | MSRP* | $26,750 | Valley Auto Group | 38.6 mi | "
                + "2024 Bexley | Harbor SE | MSRP* | $29,900 | Irvine Auto Plaza | 0.3 mi"));

        // a smaller radius leaves out the dealer 38.6 miles away
        inventory.findViewById(R.id.radius_button).performClick();
        waitUntil(() -> texts(inventory).contains("30 miles |"));
        click(inventory, "30 miles");
        // Only Valley Auto Group lies beyond 30 miles, at 38.6, so one vehicle is left: the
        // $29,900 SE at 0.3 mi.
        waitUntil(() -> texts(inventory).contains("1 vehicle |"));
        // The trailing " |" keeps "Harbor S" from matching inside "Harbor SE".
        assertFalse(texts(inventory), texts(inventory).contains("Harbor S |"));
        inventory.findViewById(R.id.radius_button).performClick();
        waitUntil(() -> texts(inventory).contains("90 miles |"));
        click(inventory, "90 miles");
        // Going back to 90 miles restores both vehicles before the sort is tried.
        waitUntil(() -> texts(inventory).contains("2 vehicles"));

        // sort: the options come from the server's answer
        inventory.findViewById(R.id.sort_layout).performClick();
        InventorySortActivity sort = next(inventory, InventorySortActivity.class);
        assertEquals("Sort | Sort | MSRP | Low to High | MSRP | High to Low | Year | Newest First | Year | Oldest First | Distance | Nearest First | ",
                texts(sort));
        click(sort, "High to Low");
        // The sort screen's result goes back to the list through the AppTest helper.
        returnResult(sort, inventory);
        // High to Low puts the $29,900 SE ahead of the $26,750 S, so the SE's text index is the
        // lower one.
        waitUntil(() -> texts(inventory).indexOf("Harbor SE") < texts(inventory).indexOf("Harbor S |"));

        // filters: the groups and the live count come from the server
        inventory.findViewById(R.id.filter_layout).performClick();
        InventoryFilterActivity filter = next(inventory, InventoryFilterActivity.class);
        // The filter screen's live count matches the two listed vehicles before any value is
        // picked.
        waitUntil(() -> texts(filter).contains("See 2 vehicles"));
        assertTrue(texts(filter), texts(filter).contains("Model | Harbor | Year | 2025 | 2024 | Trim | All | MSRP | $26,500 - $30,000+ | "
                + "Exterior Color | Midnight Blue | Pearl White |"));
        click(filter, "2024");
        // Picking the year 2024 leaves only the SE, and the count updates before the filter button
        // is tapped.
        waitUntil(() -> texts(filter).contains("See 1 vehicle |"));
        filter.findViewById(R.id.filter_button).performClick();
        returnResult(filter, inventory);
        waitUntil(() -> texts(inventory).contains("1 vehicle |"));
        assertTrue(texts(inventory), texts(inventory).contains("2024 Bexley | Harbor SE |"));
        assertFalse(texts(inventory), texts(inventory).contains("Harbor S |"));

        // the catalog of the model: its trims
        click(inventory, "View Catalog");
        SelectCarTrimActivity trims = next(inventory, SelectCarTrimActivity.class);
        // The trims screen receives the model id as the string "201", although inventoryIntent put
        // it in as a long.
        assertEquals("201", trims.getIntent().getStringExtra("modelId"));
        waitUntil(() -> texts(trims).contains("SE"));
    }

    @Test
    public void filtersByTrimsPriceRangeAndModel() {
        InventoryActivity inventory = open(2, "Bexley", 201, "Harbor", false);
        waitUntil(() -> texts(inventory).contains("2 vehicles"));
        inventory.findViewById(R.id.filter_layout).performClick();
        InventoryFilterActivity filter = next(inventory, InventoryFilterActivity.class);
        waitUntil(() -> texts(filter).contains("See 2 vehicles"));

        // trims: several values of one group, picked on their own screen
        click(filter, "All");
        MultiSelectActivity trims = next(filter, MultiSelectActivity.class);
        // Each trim row shows its name, its year and model, and its count in parentheses.
        assertTrue(texts(trims), texts(trims).contains("S | 2025 Harbor | (1) | SE | 2024 Harbor | (1) | Select All"));
        click(trims, "SE");
        assertTrue(texts(trims), texts(trims).contains("Select 1"));
        trims.findViewById(R.id.select_button).performClick();
        returnResult(trims, filter);
        waitUntil(() -> texts(filter).contains("See 1 vehicle |"));
        assertTrue(texts(filter), texts(filter).contains("Trim | 1 selected |"));

        // price: the upper thumb dragged down leaves no vehicle, and the button takes nobody anywhere
        RangeSeekBar<?> price = filter.findViewById(R.id.seekbar);
        // Grabs near the right end, where the upper thumb sits, and drops it 40 px from the left,
        // pulling the upper bound down to $27,000.
        drag(price, price.getWidth() - 30, 40);
        // With only SE picked at $29,900, a range that ends at $27,000 matches nothing.
        waitUntil(() -> texts(filter).contains("No Matches"));
        assertTrue(texts(filter), texts(filter).contains("MSRP | $26,500 - $27,000 |"));
        filter.findViewById(R.id.filter_button).performClick();
        // With no match, the filter button leaves the screen open instead of returning a result.
        assertFalse(filter.isFinishing());
        // the banner offers the model's catalog instead
        click(filter, "Select Trim");
        // started reads the intent that the filter screen launched for the catalog; it carries the
        // same model id.
        assertEquals("201", started(filter).getStringExtra("modelId"));

        // another model: its groups are computed again, and the list shows its vehicles
        click(filter, "Harbor");
        // Tapping the model row opens an AlertDialog listing the make's models; idle runs before
        // its rows are read.
        ListView models = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        idle();
        assertEquals("Summit", models.getAdapter().getItem(1));
        // Clicks the row at position 1, Summit, passing the row view, its position and an id of 1.
        models.performItemClick(models.getChildAt(1), 1, 1);
        waitUntil(() -> texts(filter).contains("See 1 vehicle |"));
        // The groups are rebuilt for Summit: only the year 2025 and a $48,500 - $49,000+ MSRP
        // range.
        assertTrue(texts(filter), texts(filter).contains("Model | Summit | Year | 2025 | Trim | All | MSRP | $48,500 - $49,000+ |"));
        filter.findViewById(R.id.filter_button).performClick();
        returnResult(filter, inventory);
        waitUntil(() -> texts(inventory).contains("Summit Crew"));
        assertTrue(texts(inventory), texts(inventory).contains("1 vehicle | Financing Disclosures | 2025 Bexley | Summit Crew | MSRP* | $48,900 | Valley Auto Group"));
    }

    @Test
    public void followsNewLocationAndListsUsedCars() {
        InventoryActivity inventory = open(1, "Aurora", 102, "Ridge", false);
        waitUntil(() -> texts(inventory).contains("Ridge Sport | MSRP* | $33,900 | Irvine Auto Plaza"));
        // a new location from the radius list: the location screen stores it, the list follows it
        inventory.findViewById(R.id.radius_button).performClick();
        waitUntil(() -> texts(inventory).contains("Update Location"));
        click(inventory, "Update Location");
        Intent location = started(inventory);
        assertEquals(UserLocationActivity.class.getName(), location.getComponent().getClassName());
        // Stores new coordinates the way the location screen would, since that screen itself is
        // not run here.
        prefs().edit().putFloat(DataConstants.USER_LATITUDE, 32.78f).putFloat(DataConstants.USER_LONGITUDE, -96.80f).commit();
        // Delivering RESULT_OK for the location intent makes the list search again around the
        // stored point.
        shadowOf(inventory).receiveResult(location, Activity.RESULT_OK, null);
        waitUntil(() -> texts(inventory).contains("Ridge Touring | MSRP* | $38,950 | Lone Star Cars"));
        // The Irvine dealer's Ridge Sport drops out at the new location.
        assertFalse(texts(inventory), texts(inventory).contains("Ridge Sport"));

        // used cars: list price and mileage, and used sort options
        InventoryActivity used = open(2, "Bexley", 201, "Harbor", true);
        waitUntil(() -> texts(used).contains("1 vehicle |"));
        // A used listing shows Price instead of MSRP*, and shows the mileage, 33,100, after the
        // dealer's distance.
        assertTrue(texts(used), texts(used).contains("2022 Bexley | Harbor S | Price | $19,800 | Valley Auto Group | 38.6 mi | 33,100 |"));
        used.findViewById(R.id.sort_layout).performClick();
        assertTrue(texts(next(used, InventorySortActivity.class)).contains("Mileage | Low to High"));
        // none within 30 miles: the empty state (dealer flavour, used: no catalog button)
        used.findViewById(R.id.radius_button).performClick();
        waitUntil(() -> texts(used).contains("30 miles |"));
        click(used, "30 miles");
        waitUntil(() -> texts(used).contains("No vehicles were found"));
        // Used stock gets no catalog button in the empty state.
        assertEquals(View.GONE, used.findViewById(R.id.catalog_button).getVisibility());
    }

    /** InventoryActivity as SelectModelActivity opens it, for a user in Irvine. */
    static InventoryActivity open(long makeId, String makeName, long modelId, String modelName, boolean used) {
        // The location is committed before the activity is built, so the stored point is in place
        // when setup creates the activity.
        prefs().edit().putFloat(DataConstants.USER_LATITUDE, 33.67f).putFloat(DataConstants.USER_LONGITUDE, -117.76f).commit();
        return Robolectric.buildActivity(InventoryActivity.class, inventoryIntent(makeId, makeName, modelId, modelName, used)).setup().get();
    }

    /** The intent SelectModelActivity builds for a model with stock nearby. */
    static Intent inventoryIntent(long makeId, String makeName, long modelId, String modelName, boolean used) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryActivity.class);
        intent.putExtra("makeName", makeName);
        intent.putExtra("makeId", makeId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("modelId", modelId);
        intent.putIntegerArrayListExtra("years", new ArrayList<>(Arrays.asList(2025)));
        intent.putExtra("is_used", used);
        // The chosen make as a JSON string under the account preferences key, with makeId as a
        // number and makeName as a string.
        intent.putExtra("com.garvolia.sharedpreferences.account.carmake", "{\"makeId\":" + makeId + ",\"makeName\":\"" + makeName + "\"}");
        return intent;
    }

    /** A finger pressed at one x of the view, moved to another and lifted. */
    static void drag(View view, float fromX, float toX) {
        // One timestamp serves as downTime for all three events; the move and the up follow at 50
        // and 100 ms.
        long now = SystemClock.uptimeMillis();
        // All three events run along the view's vertical middle, so only x changes.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
