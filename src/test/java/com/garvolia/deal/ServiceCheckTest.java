package com.garvolia.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J14: the pre-approval button of an inventory car checks the service, then applies or signs up for news. */
public class ServiceCheckTest extends ScreenTest {

    /** Opens a dealer's car as the inventory list does and asks to be pre-approved. */
    private static InventoryVinDetailActivity askPreApproval(String vin, String stockNumber) {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryVinDetailActivity.class)
                .putExtra("inventoryShort", "{\"vin\":\"" + vin + "\"}").putExtra("is_used", false);
        InventoryVinDetailActivity car = Robolectric.buildActivity(InventoryVinDetailActivity.class, intent).setup().get();
        waitUntil(() -> texts(car).contains(stockNumber));
        car.findViewById(R.id.next_button).performClick();
        return car;
    }

    @Test
    public void servedDealerCarOpensTheCreditApplication() {
        // Irvine Auto Plaza sells Aurora leases in California.
        InventoryVinDetailActivity car = askPreApproval("3AUCM25L1SA100001", "IAP-1001");
        next(car, CreditAppActivity.class);
        assertEquals(1001L, prefs().getLong("com.garvolia.sharedpreferences.account.dealerid", 0));
        assertEquals(1, prefs().getInt("com.garvolia.main.step.applyforfinancing", 0));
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
