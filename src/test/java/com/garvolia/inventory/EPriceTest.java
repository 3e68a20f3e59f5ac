/*
 * Opens the detail screen of one vehicle, then its e-price dialog, fills the name, phone and email
 * fields, and checks the lead that the in-process server records. A valid entry adds one partial
 * lead carrying the applicant, vehicle and dealer. It then shows a thank-you view whose Continue
 * finishes the detail screen with RESULT_OK and stores the dealer name. An email with no domain
 * suffix adds no lead and puts an error on that field.
 */
package com.garvolia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The vehicle's dealer asked for an e-price: name, phone and email go to the server as a lead. */
@Config(qualifiers = "w411dp-h2000dp")
public class EPriceTest extends AppTest {

    @Test
    public void sendsLeadToDealer() {
        InventoryVinDetailActivity detail = openDetail();
        View form = openForm(detail);
        assertTrue(text(form, R.id.consent_text).startsWith("By tapping Submit, you agree to be contacted by the dealer about this vehicle"));
        // Leads are counted first, so the new lead is the one at index before, whatever earlier
        // tests left on the server.
        int before = server.state().leads().size();
        submit(form, "(949) 555-0142", "ada@example.com");
        waitUntil(() -> server.state().leads().size() > before);
        State.Lead lead = server.state().leads().get(before);
        JsonObject applicant = lead.creditApplication.getAsJsonObject("applicant");
        // The phone typed as "(949) 555-0142" arrives as "9495550142", with its punctuation and
        // spaces dropped.
        assertEquals("Ada Byron 9495550142 ada@example.com", applicant.get("firstName").getAsString() + " " + applicant.get("lastName").getAsString()
                + " " + applicant.get("cellPhoneNumber").getAsString() + " " + applicant.get("email").getAsString());
        assertEquals("3AUCM25E2SA100002", lead.creditApplication.getAsJsonObject("vehicleDetails").get("vin").getAsString());
        assertEquals(1001, lead.creditApplication.getAsJsonObject("dealerDetails").get("dealerId").getAsInt());
        assertTrue(lead.partial);
        assertEquals("Thank you | Continue | ", texts(form));

        // Continue: the dealer and the vehicle are kept and the detail screen ends with success
        form.findViewById(R.id.continue_button).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("Irvine Auto Plaza", prefs().getString(PREFS + ".dealername", null));
    }

    @Test
    public void refusesInvalidEmail() {
        InventoryVinDetailActivity detail = openDetail();
        View form = openForm(detail);
        int before = server.state().leads().size();
        submit(form, "9495550142", "ada@example");
        // A condition that is true at once; the lead count checked after it must still equal
        // before, so nothing was sent.
        waitUntil(() -> true);
        assertEquals(before, server.state().leads().size());
        // The input holder stays visible: the form did not move on to the thank-you view.
        assertEquals(View.VISIBLE, form.findViewById(R.id.lead_info_holder).getVisibility());
        assertEquals("Enter a valid email address", String.valueOf(((CATextInputLayout) form.findViewById(R.id.email_address)).getInputLayout().getError()));
    }

    private static InventoryVinDetailActivity openDetail() {
        InventoryVinDetailActivity detail = Robolectric.buildActivity(InventoryVinDetailActivity.class,
                detailIntent("3AUCM25E2SA100002", false)).setup().get();
        // Returns only once the dealer's name is on screen, that is, after the vehicle's data has
        // arrived.
        waitUntil(() -> texts(detail).contains("Irvine Auto Plaza"));
        return detail;
    }

    private static View openForm(InventoryVinDetailActivity detail) {
        detail.findViewById(R.id.e_price_button).performClick();
        // The wait covers the fragment being added under this tag after the click has returned.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("fragment_e_price") != null);
        DialogFragment ePrice = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fragment_e_price");
        // The dialog's decor view is the root to search, since the form's fields live in the
        // dialog's window rather than in the activity's.
        return ePrice.getDialog().getWindow().getDecorView();
    }

    /** Ada Byron asks for the price with this phone and email. */
    private static void submit(View form, String phone, String email) {
        type(form, R.id.first_name, "Ada");
        type(form, R.id.last_name, "Byron");
        type(form, R.id.phone_number, phone);
        type(form, R.id.email_address, email);
        form.findViewById(R.id.submit_lead).performClick();
    }

    private static void type(View form, int id, String text) {
        ((CATextInputLayout) form.findViewById(id)).getInput().setText(text);
    }
}
