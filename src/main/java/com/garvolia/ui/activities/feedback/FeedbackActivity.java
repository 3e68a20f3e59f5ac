/*
 * Collects free-text feedback with an optional name and email and files it as a Zendesk support
 * request. onCreate injects dependencies and binds views. When a stored account token has not
 * expired, it asks UserPresenterImpl to load the user, whose reply arrives in showUserDetails and
 * prefills the name and email fields. onSubmitFeedbackPressed validates the input, sets a global
 * Zendesk identity and sends the request, then closes the screen through onBackPressed, which
 * reports to Mixpanel whether feedback was sent. The feedbackSent flag is the only state carried
 * from submission to that report.
 */
package com.garvolia.ui.activities.feedback;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.account.UserPresenter;
import com.garvolia.presenters.impl.account.UserPresenterImpl;
import com.garvolia.ui.activities.AGBaseActivity;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.Arrays;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class FeedbackActivity extends AGBaseActivity implements UserPresenter.View
{
    /**
     * Filled by FeedbackActivity_MembersInjector during the component inject call in onCreate, so
     * they are unusable before that call.
     */
    @Inject MainThread mainThread;
    @Inject Executor threadExecutor;
    @Inject SharedPreferences sharedPreferences;
    @Inject MixpanelAPI mixpanel;

    /**
     * These fields are assigned by FeedbackActivity_ViewBinding when ButterKnife.bind runs, and
     * the views are null again after unbind.
     */
    @BindDrawable(R.drawable.ic_close) Drawable close;

    @BindString(R.string.title_activity_feedback)
    String activityTitle;

    @BindView(R.id.feedback_message) EditText feedbackET;
    @BindView(R.id.feedback_name) EditText nameET;
    @BindView(R.id.feedback_email) EditText emailET;
    @BindView(R.id.send_feedback) Button feedbackBtn;

    /**
     * Set only after a request has been handed to Zendesk; onBackPressed reads it to choose the
     * analytics outcome.
     */
    private boolean feedbackSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; close is read right after it.
        ButterKnife.bind(this);

        Drawable closeDrawable = close;

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(closeDrawable);
        }

        // Both values must be present and non-empty before the expiry is parsed; with either
        // missing, the form simply stays blank.
        String savedToken = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", null);
        String expiresAt = sharedPreferences.getString("com.garvolia.sharedpreferences.account.expires_in", null);
        boolean tokenStillValid = false;
        if (savedToken != null && !savedToken.equalsIgnoreCase("") &&
                expiresAt != null && !expiresAt.equalsIgnoreCase(""))
        {
            // The expiry is held as a string of epoch milliseconds and counts as valid up to and
            // including that instant, e.g. expiry 5000 with now 5000 gives true, and now 5001
            // gives false.
            long expirationTime = Long.parseLong(expiresAt);
            long nowTime = System.currentTimeMillis();
            tokenStillValid = nowTime <= expirationTime;
        }

        if(tokenStillValid)
        {
            // The presenter reports back through this activity's UserPresenter.View methods; only
            // showUserDetails acts on the result.
            UserPresenterImpl userPresenter = new UserPresenterImpl(threadExecutor,
                    mainThread,
                    this,
                    new AccountRepositoryImpl(sharedPreferences));

            userPresenter.retrieveUser();
        }
    }

    @Override
    protected final String getToolbarTitle()
    {
        return activityTitle;
    }

    @Override
    public void onBackPressed()
    {
        // The finish and its slide-down exit animation come first; analytics are sent afterwards
        // from the fields as they stand.
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);

        // After a successful submit this runs with true, because onSubmitFeedbackPressed sets
        // feedbackSent before calling onBackPressed; a plain back press sends false.
        if(feedbackSent)
        {
            sendFeedbackAnalytics(true);
        }
        else
        {
            sendFeedbackAnalytics(false);
        }
    }

    @OnClick(R.id.send_feedback)
    public void onSubmitFeedbackPressed()
    {
        String feedback = feedbackET.getText().toString();
        String email = emailET.getText().toString();

        boolean cancel = false;

        // Check for a valid feedback
        if(TextUtils.isEmpty(feedback))
        {
            // An empty message logs an unsent attempt on every tap and shows the required-field
            // error; nothing is sent.
            sendFeedbackAnalytics(false);

            feedbackET.setError(getString(R.string.error_field_required));
        }
        else
        {
            CreateRequest request = new CreateRequest();
            request.setSubject(getString(R.string.android_feedback));
            request.setDescription(feedback);
            request.setTags(Arrays.asList(getString(R.string.android_feedback_tag)));
            // Email takes precedence over name. A valid email sets both the request email and the
            // identity, and the name is then ignored.
            if(!TextUtils.isEmpty(email))
            {
                if(Patterns.EMAIL_ADDRESS.matcher(email).matches())
                {
                    request.setEmail(emailET.getText().toString());

                    Identity identity = new AnonymousIdentity.Builder()
                            .withNameIdentifier(emailET.getText().toString())
                            .build();
                    ZendeskConfig.INSTANCE.setIdentity(identity);
                }
                else
                {
                    // An invalid email blocks sending but leaves any identity set earlier in
                    // place.
                    cancel = true;

                    emailET.setError(getString(R.string.enter_valid_email));
                }
            }
            else
            {
                // With no email, the name, if given, becomes the anonymous identity; with neither,
                // the request goes out under whatever identity ZendeskConfig already holds.
                if(!TextUtils.isEmpty(nameET.getText()))
                {
                    Identity identity = new AnonymousIdentity.Builder()
                            .withNameIdentifier(nameET.getText().toString())
                            .build();
                    ZendeskConfig.INSTANCE.setIdentity(identity);
                }
            }

            // Second verification of some cases.
            if(!cancel)
            {
                // The null callback means the request's outcome is never observed; the screen
                // closes as if it had succeeded.
                ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(request, null);

                setResult(RESULT_OK);
                feedbackSent = true;

                // Closing through onBackPressed reuses its animation and analytics path.
                onBackPressed();
            }
        }
    }

    /**
     * Loading state is not shown on this screen; the presenter's calls land in these empty bodies.
     */
    @Override
    public final void showLoading(){}

    @Override
    public final void hideLoading(){}

    @Override
    public final void showUserDetails(String firstName, String lastName, String email)
    {
        // The name is filled only when both parts are non-empty, e.g. ("Ann", "Lee") gives "Ann
        // Lee", while ("Ann", "") leaves the field as it was.
        if(!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))
        {
            String fullName = firstName + " " + lastName;
            nameET.setText(fullName);
        }

        if(!TextUtils.isEmpty(email))
        {
            emailET.setText(email);
        }
    }

    /*
    * Sending the feedback Analytics info to Mixpanel.
    * */
    private void sendFeedbackAnalytics(boolean sentFeedback)
    {
        try
        {
            // Each flag records whether its field held text at the moment of this call.
            boolean feedbackSection = !TextUtils.isEmpty(feedbackET.getText().toString());
            boolean nameSection = !TextUtils.isEmpty(nameET.getText().toString());
            boolean emailSection = !TextUtils.isEmpty(emailET.getText().toString());

            // Any exception from reading the fields or tracking is swallowed, so analytics never
            // interrupt validation or closing.
            AGAnalytics.trackFeedbackSubmitted(mixpanel, sentFeedback, feedbackSection,
                    nameSection, emailSection);
        }
        catch(Exception e){}
    }

	/**
	 * Every lookup made through this activity's getResources, getString included, goes through
	 * ResourcesCompat.wrapResources applied to the platform Resources.
	 */
	@Override
    public Resources getResources() 
    {
        return ResourcesCompat.wrapResources(super.getResources());
    }

}
