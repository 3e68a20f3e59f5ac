/*
 * Shows a dialog that collects a first name, last name, mobile phone and email, checks them, and
 * hands them as a CreditCheck, with the inventoryItem, to the presenter of the hosting inventory
 * activity. The public fields inventoryItem, inventoryActivity, sharedPreferences and mixpanel are
 * read by the click handlers but are not set here, so the code that creates the fragment has to
 * fill them. A submit that reaches the host hides the form panel and shows a thank-you panel. That
 * panel's continue button stores the captured name and phone in SharedPreferences, tells the
 * activity a lead was submitted and closes the dialog.
 */
package com.garvolia.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.presenters.impl.creditapplication.CreditApplicationPresenterImpl;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.data.DataConstants;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserInformation;
import com.domain.model.inventory.InventoryItem;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class EPriceFragment extends DialogFragment implements CATextInputListener
{
    /**
     * Name and phone fields are filled only by a submit that passes validation with a non-null
     * inventoryItem, and the continue button later writes them to preferences; until then they are
     * null.
     */
    private String firstName;
    private String lastName;
    private String cellPhone;
    /**
     * Set on the first submit click and never reset, so from then on onInputChanged revalidates
     * the form after each edit.
     */
    private boolean submitAttempted = false;

    //region private view references
    private TextView consentText;
    private CATextInputLayout firstNameLayout;
    private CATextInputLayout lastNameLayout;
    private CATextInputLayout phoneNumberLayout;
    private CATextInputLayout emailLayout;
    private LinearLayout leadInfoHolder;
    private LinearLayout thankYouHolder;
    private Button submitButton;
    private Button closeButton;
    private Button continueButton;
    //endregion

    //region public references
    public InventoryItem inventoryItem;
    public SharedPreferences sharedPreferences;
    public InventoryVinDetailActivity inventoryActivity;
    public MixpanelAPI mixpanel;
    //endregion

    private View dialogView;

    /**
     * Contract for a host that supplies a credit application presenter and is told when a lead has
     * been submitted.
     */
    public interface EPriceListener
    {
        CreditApplicationPresenterImpl getPresenter();

        void onLeadSubmitted();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Inflated with a null parent because the view becomes the AlertDialog's content below;
        // kept in a field so the views can be looked up from it.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_e_price, null);

        //bind the views
        leadInfoHolder = (LinearLayout)dialogView.findViewById(R.id.lead_info_holder);
        thankYouHolder = (LinearLayout)dialogView.findViewById(R.id.thank_you_holder);
        consentText = (TextView)dialogView.findViewById(R.id.consent_text);
        firstNameLayout = (CATextInputLayout)dialogView.findViewById(R.id.first_name);
        lastNameLayout = (CATextInputLayout)dialogView.findViewById(R.id.last_name);
        phoneNumberLayout = (CATextInputLayout)dialogView.findViewById(R.id.phone_number);
        emailLayout = (CATextInputLayout)dialogView.findViewById(R.id.email_address);
        submitButton = (Button)dialogView.findViewById(R.id.submit_lead);
        closeButton = (Button)dialogView.findViewById(R.id.close_button);
        continueButton = (Button)dialogView.findViewById(R.id.continue_button);


        // Each input layout is set up through chained setters; the type code passed to setType is
        // read by CATextInputLayout, and registering this fragment as the input listener routes
        // edits to onInputChanged.
        firstNameLayout.setType(1000)
                .setTitle(getString(R.string.ca_first_name_title))
                .setHint(getString(R.string.ca_first_name_hint))
                .setErrorMessage(getString(R.string.ca_first_name_error))
                .setKeyboardType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .setInputListener(this);
        lastNameLayout.setType(1000)
                .setTitle(getString(R.string.ca_last_name_title))
                .setHint(getString(R.string.ca_last_name_hint))
                .setErrorMessage(getString(R.string.ca_last_name_error))
                .setKeyboardType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .setInputListener(this);
        // Phone input accepts only digits and the formatting characters listed and is capped at 14
        // characters, which exactly fits a formatted number such as (555) 123-4567.
        phoneNumberLayout.setType(1003)
                .setTitle(getString(R.string.ca_mobile_phone_title))
                .setHint(getString(R.string.ca_mobile_phone_hint))
                .setErrorMessage(getString(R.string.ca_mobile_phone_error))
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setInputDigits("0123456789-() .")
                .setInputListener(this)
                .addPhoneNumberWatcher()
                .setMaxLength(14);
        emailLayout.setType(1001)
                .setTitle(getString(R.string.ca_email_title))
                .setHint(getString(R.string.ca_email_hint))
                .setErrorMessage(getString(R.string.ca_email_error))
                .setKeyboardType(InputType.TYPE_CLASS_TEXT)
                .setInputListener(this);

        //#region Listeners
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Set before validation so that later edits revalidate even if this submit fails.
                submitAttempted = true;
                // The keyboard is hidden first so the result, either field errors or the thank-you
                // panel, is not covered by it.
                InputMethodManager imm = (InputMethodManager)consentText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive())
                {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if (validateFields())
                {
                    // With no inventory item there is nothing to attach the lead to, so the dialog
                    // is dismissed and the failure event below is tracked.
                    if (null != inventoryItem)
                    {
                        firstName = firstNameLayout.getInputText();
                        lastName = lastNameLayout.getInputText();
                        cellPhone = phoneNumberLayout.getInputText();
                        String emailAddress = emailLayout.getInputText();

                        if (!TextUtils.isEmpty(cellPhone))
                        {
                            // Example: 1-555-123-4567 becomes 15551234567, which has 11 digits and
                            // is cut to 5551234567; a 10-digit result is left unchanged.
                            cellPhone = cellPhone.replaceAll("[^0-9]","");// removing non-digit characters
                            if (cellPhone.length() == 11) // drop the leading digit of an 11-digit number
                                cellPhone = cellPhone.substring(1);
                        }

                        // UserInformation is created first so that the getter chain below has an
                        // object to set values on.
                        CreditCheck creditCheck = new CreditCheck();
                        creditCheck.setUserInformation(new UserInformation());
                        creditCheck.getUserInformation().setFirstName(firstName);
                        creditCheck.getUserInformation().setLastName(lastName);
                        creditCheck.getUserInformation().setCellPhone(cellPhone);
                        creditCheck.getUserInformation().setEmail(emailAddress);

                        // The lead is sent and the thank-you panel shown only when a host activity
                        // is set; without one the form stays visible, but the success event is
                        // still tracked.
                        if (inventoryActivity != null)
                        {
                            inventoryActivity.getPresenter().submitCreditCheckForItem(creditCheck, inventoryItem);
                            leadInfoHolder.setVisibility(View.GONE);
                            thankYouHolder.setVisibility(View.VISIBLE);
                        }

                        AGAnalytics.trackSubmitEPriceSuccess(mixpanel, true);
                        // Returning here keeps the failure event below from also being tracked.
                        return;
                    }
                    else
                    {
                        dismiss();
                    }

                }

                // Reached when validation fails or when there was no inventory item.
                AGAnalytics.trackSubmitEPriceSuccess(mixpanel, false);
            }
        });

        // Closing from the thank-you panel dismisses the dialog without writing preferences and is
        // tracked as a declined confirmation.
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();

                AGAnalytics.trackEPriceConfirmation(mixpanel, false);
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stores the values captured by the last successful submit; apply writes them to
                // disk in the background, while reads from the same preferences object see them at
                // once.
                SharedPreferences.Editor prefEdit = sharedPreferences.edit();
                prefEdit.putString(DataConstants.KEY_FIRST_NAME, firstName);
                prefEdit.putString(DataConstants.KEY_LAST_NAME, lastName);
                prefEdit.putString(DataConstants.KEY_CELL_PHONE, cellPhone);
                prefEdit.apply();

                // The host activity is told about the lead before the dialog is dismissed.
                inventoryActivity.onLeadSubmitted();

                dismiss();

                AGAnalytics.trackEPriceConfirmation(mixpanel, true);
            }
        });
        //#endregion

        getResources();
        consentText.setLinkTextColor(0xFF4992E5);
        // LinkMovementMethod makes links inside the consent text respond to taps.
        consentText.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        final Dialog dialog = builder.create();

        try
        {
            // ADJUST_RESIZE shrinks the dialog when the keyboard opens, so the lower fields and
            // buttons stay reachable; if setting it throws, the dialog keeps its default
            // soft-input mode.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        catch (Exception e)
        {
            //do nothing
        }

        return dialog;
    }

    /** Validates the fields in the form
     * @return {@code true} if the fields are valid, {@code false} otherwise.
     */
    private boolean validateFields()
    {
        // All four fields are checked even after one fails, so each field shows its own error
        // state at once; the result is true only if none of them failed.
        boolean valid = true;

        if (!CAValidationUtil.isValidName(firstNameLayout.getInputText()))
        {
            firstNameLayout.setError();
            valid = false;
        }
        else
        {
            firstNameLayout.removeError();
        }
        // evaluateState is called whether or not an error was set, so the layout redraws to match
        // the current error flag.
        firstNameLayout.evaluateState();

        if (!CAValidationUtil.isValidName(lastNameLayout.getInputText()))
        {
            lastNameLayout.setError();
            valid = false;
        }
        else
        {
            lastNameLayout.removeError();
        }
        lastNameLayout.evaluateState();

        //validate phone numbers
        if (!CAValidationUtil.isValidPhone(phoneNumberLayout.getInputText(), phoneNumberLayout.isOptional()))
        {
            phoneNumberLayout.setError();
            valid = false;
        }
        else
        {
            phoneNumberLayout.removeError();
        }
        phoneNumberLayout.evaluateState();


        if (!CAValidationUtil.isValidEmail(emailLayout.getInputText()))
        {
            emailLayout.setError();
            valid = false;
        }
        else
        {
            emailLayout.removeError();
        }
        emailLayout.evaluateState();


        return valid;
    }


    //region Listener implementation
    @Override
    public final void onInputChanged(CATextInputLayout catiLayout)
    {
        // Before the first submit, typing shows no errors; after it, each edit in any field
        // revalidates all four fields.
        if (submitAttempted)
        {
            validateFields();
        }
    }

    @Override
    public final void onInputFocused(CATextInputLayout catiLayout)
    {

    }

    //endregion


}
