/*
 * Follows one vehicle from the inventory list into InventoryVinDetailActivity and checks its text,
 * the dealer's map marker, the gallery and the options list. Next is expected to start
 * CreditAppActivity and to leave the vehicle, its dealer and a financing step in the shared
 * preferences. The test reads these back: the car as Gson JSON, the dealer name and id, and the
 * step as 1.
 */
package com.garvolia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.domain.model.selectcar.Car;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.GalleryActivity;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.InventoryMoreInfoActivity;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A vehicle of the inventory list, in detail: photos, specs, options, dealer and its map; Next goes on with it. */
@Config(qualifiers = "w411dp-h2000dp")
public class VehicleDetailTest extends AppTest {

    @Test
    public void showsVehicleAndGoesOnWithIt() {
        InventoryActivity inventory = InventoryTest.open(1, "Aurora", 101, "Comet", false);
        waitUntil(() -> texts(inventory).contains("Comet EX"));
        click(inventory, "Comet EX");
        InventoryVinDetailActivity detail = next(inventory, InventoryVinDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Irvine Auto Plaza"));
        // MSRP, the dealer's price and the saving; specs; VIN rows; the dealer
        assertTrue(texts(detail), texts(detail).contains("2025 Aurora Comet | EX | $28,900 | $28,400 | $500 | AWD | Hybrid | Automatic | "
                + "Midnight Blue | Gray | 8 mi | VIN | 3AUCM25E2SA100002 | Stock Number | IAP-1002 | Options | Irvine Auto Plaza | "
                + "100 Spectrum Center Dr | Irvine, CA 92618 | Directions | https://irvineautoplaza.example | sales@irvineautoplaza.example | 949-555-0101 |"));
        // A one-element array, because the map callback's lambda can assign to an array slot but
        // not to a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map_lite)).getMapAsync(m -> map[0] = m);
        // Waits for both the callback and a marker on the map, since either may come later.
        waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        // The first marker's latitude must equal 33.6695 to within 1e-6 degrees.
        assertEquals(33.6695, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);

        // the second photo opens the gallery on it
        ViewPager photos = detail.findViewById(R.id.viewpager);
        photos.setCurrentItem(1);
        // idle lets the pager settle on page 1 before its children are read.
        idle();
        // Child index 1 is the second photo's page; its image opens the gallery, which then reads
        // "2 of 3".
        photos.getChildAt(1).findViewById(R.id.trim_image).performClick();
        assertEquals("2 of 3 | ", texts(next(detail, GalleryActivity.class)));

        detail.findViewById(R.id.options_row).performClick();
        assertEquals("Heated Seats | Sunroof | Adaptive Cruise Control | ", texts(next(detail, InventoryMoreInfoActivity.class)));

        // Next (pre-approval flavour): the service check passes, the vehicle and its dealer are kept, the application opens
        detail.findViewById(R.id.next_button).performClick();
        started(detail, CreditAppActivity.class);
        // The chosen car is kept in preferences as JSON; Gson turns it back into a Car so the VIN,
        // stock number, model and trim can be checked.
        Car car = new Gson().fromJson(prefs().getString("com.garvolia.selectedCar", null), Car.class);
        assertEquals("3AUCM25E2SA100002 IAP-1002 Comet EX", car.getInventoryVinNumber() + " " + car.getInventoryStockNumber() + " "
                + car.getCarModel() + " " + car.getCarTrim().getTrimName());
        assertEquals(Car.TYPE.INVENTORY, car.getType());
        assertEquals("Irvine Auto Plaza", prefs().getString(PREFS + ".dealername", null));
        assertEquals(1001L, prefs().getLong(PREFS + ".dealerid", 0));
        assertEquals(1, prefs().getInt("com.garvolia.main.step.applyforfinancing", 0));
    }
}
