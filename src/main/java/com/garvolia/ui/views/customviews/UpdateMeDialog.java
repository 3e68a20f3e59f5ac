/*
 * "Coming soon" dialog shown when the service check finds the dealer, vehicle, zip code or finance
 * type not yet served. It shows the message the caller built, asks for an email address and
 * whether the user wants news, and posts the sign-up as a future customer through
 * FutureCustomersPresenterImpl. The answer comes back in onFutureCustomersRetrieved or
 * onFutureCustomersRetrieveFailure. The dealer and its zip code are the ones stored in the
 * preferences, the trim is the car's.
 */
package com.garvolia.ui.views.customviews;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.presenters.dealers.ServiceCheckPresenter;
import com.garvolia.presenters.futurecustomers.FutureCustomersPresenter;
import com.garvolia.presenters.impl.futurecustomers.FutureCustomersPresenterImpl;
import com.data.remote.repository.impl.FutureCustomerRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.marketing.FutureCustomers;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class UpdateMeDialog implements FutureCustomersPresenter.View {

    private Activity activity;
    private MixpanelAPI mixpanel;
    /**
     * The screen that ran the service check; told when this dialog closes so its check is over.
     */
    private ServiceCheckPresenter.View listener;
    private AlertDialog dialog;
    private EditText emailView;
    private CheckBox subscribeView;
    private boolean subscribe;

    /**
     * Builds and shows the dialog. The submit button keeps the dialog open until the sign-up is
     * stored; an email that is not a valid address is refused before anything is sent.
     */
    public void showDialog(final Activity activity, final Executor executor, final MainThread mainThread,
                           final SharedPreferences sharedPreferences, String body, final Tracker tracker,
                           final MixpanelAPI mixpanel, final Car car, ServiceCheckPresenter.View listener) {
        this.activity = activity;
        this.mixpanel = mixpanel;
        this.listener = listener;

        View content = activity.getLayoutInflater().inflate(R.layout.dialog_update_me, null);
        ((TextView) content.findViewById(R.id.update_me_body)).setText(body);
        emailView = (EditText) content.findViewById(R.id.update_me_email);
        subscribeView = (CheckBox) content.findViewById(R.id.update_me_subscribe);
        // A signed-in user's address is offered; it can still be changed.
        emailView.setText(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));

        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_me_title)
                .setView(content)
                .setPositiveButton(R.string.update_me_submit, null)
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != UpdateMeDialog.this.listener) {
                    UpdateMeDialog.this.listener.hideServiceCheckLoading();
                }
            }
        });
        dialog.show();

        // Set after show so a click does not close the dialog by itself.
        final Button submitButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailView.getText().toString().trim();
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailView.setError(activity.getString(R.string.enter_valid_email));
                    return;
                }
                emailView.setError(null);
                subscribe = subscribeView.isChecked();
                AGAnalytics.trackKeepUpdatedSubmit(tracker);

                Long trimId = null != car && null != car.getCarTrim() ? car.getCarTrim().getTrimId() : null;
                long dealerId = sharedPreferences.getLong("com.garvolia.sharedpreferences.account.dealerid", 0L);
                String dealerCode = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercode", "");
                String zipCode = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerzip", "").trim();

                // One request at a time; the button comes back if the request fails.
                submitButton.setEnabled(false);
                new FutureCustomersPresenterImpl(executor, mainThread, UpdateMeDialog.this,
                        new FutureCustomerRepositoryImpl(activity))
                        .loadFutureCustomers(email, zipCode, trimId, dealerId, dealerCode, subscribe);
            }
        });
    }

    /**
     * The server stored the sign-up: the user is thanked and the dialog closes.
     */
    @Override
    public void onFutureCustomersRetrieved(FutureCustomers futureCustomers) {
        AGAnalytics.trackMarketingOptIn(mixpanel, subscribe, true);
        Toast.makeText(activity, R.string.update_me_success, Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }

    /**
     * Nothing was stored: the dialog stays open so the user can try again or cancel.
     */
    @Override
    public void onFutureCustomersRetrieveFailure() {
        AGAnalytics.trackMarketingOptIn(mixpanel, subscribe, false);
        showError(activity.getString(R.string.update_me_failure));
    }

    @Override
    public void showError(String errorMessage) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
}
