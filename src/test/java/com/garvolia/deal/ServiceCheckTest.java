package com.garvolia.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The pre-approval button of an inventory car checks the service, then applies (VehicleDetailTest ends
 * that way) or signs up for news.
 */
public class ServiceCheckTest extends DealScreens {

    /** Opens a dealer's car as the inventory list does and asks to be pre-approved. */
    private static InventoryVinDetailActivity askPreApproval(String vin, String stockNumber) {
        startApp();
        InventoryVinDetailActivity car = Robolectric.buildActivity(InventoryVinDetailActivity.class, detailIntent(vin, false)).setup().get();
        waitUntil(() -> texts(car).contains(stockNumber));
        car.findViewById(R.id.next_button).performClick();
        return car;
    }

    @Test
    public void unservedFinanceTypeSignsUpAFutureCustomer() {
        // Coastline Motors offers loans only; this trim is checked as a lease.
        askPreApproval("7CLBB25B9SC300009", "CLM-4009");
        waitUntil(() -> dialog() instanceof AlertDialog);
        AlertDialog updateMe = (AlertDialog) dialog();
        assertTrue(texts(updateMe.getWindow().getDecorView()).contains("coming soon"));
        EditText email = updateMe.findViewById(R.id.update_me_email);
        int before = server.state().futureCustomers().size();

        email.setText("pat.lee@example");
        updateMe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(email.getError());
        assertTrue(updateMe.isShowing());

        email.setText("pat.lee@example.com");
        ((CheckBox) updateMe.findViewById(R.id.update_me_subscribe)).setChecked(true);
        updateMe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !updateMe.isShowing());
        State.FutureCustomer stored = server.state().futureCustomers().get(before);
        assertEquals("pat.lee@example.com", stored.email);
        assertTrue(stored.subscribe);
        assertEquals(before + 1, server.state().futureCustomers().size());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
