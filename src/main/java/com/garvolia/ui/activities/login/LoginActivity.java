/*
 * Hosts the account screens (log in, sign up, change or reset password, account) in one container.
 * onCreate picks the first screen from the intent's action code; a password-reset deep link forces
 * code 4 and carries its token. createFragment maps a code to a cached fragment and a toolbar
 * title and stores it in currentAction, which onPrepareOptionsMenu reads to toggle the login and
 * signup items in modal mode. Fragments report back through onAccountAction, where code 6 finishes
 * with RESULT_OK and any other code switches screens. The static intent builders write the extras
 * that onCreate reads.
 */
package com.garvolia.ui.activities.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.deeplinks.AppDeepLink;
import com.garvolia.deeplinks.WebDeepLink;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.fragments.account.AccountAction;
import com.garvolia.ui.fragments.account.AccountFragment;
import com.garvolia.ui.fragments.account.AccountRegisterFragment;
import com.garvolia.ui.fragments.account.ChangeExistingPasswordFragment;
import com.garvolia.ui.fragments.account.ChangePasswordFragment;
import com.garvolia.ui.fragments.account.LoginFragment;
import com.garvolia.ui.fragments.account.OnAccountActionListener;
import com.garvolia.ui.fragments.account.ResetPasswordFragment;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import java.util.regex.Pattern;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@AppDeepLink({"/resetPassword/{token}"})
@WebDeepLink({"/resetPassword/{token}"})
public class LoginActivity extends AppCompatActivity implements OnAccountActionListener {

    // Single-character classes; find() on each tells whether a string holds at least one such
    // character, e.g. "abc1" matches LOWERCASE_PATTERN and DIGIT_PATTERN but not
    // UPPERCASE_PATTERN.
    public static final Pattern LOWERCASE_PATTERN = Pattern.compile("[a-z]");
    public static final Pattern UPPERCASE_PATTERN = Pattern.compile("[A-Z]");
    public static final Pattern DIGIT_PATTERN = Pattern.compile("[0-9]");

    @Inject
    Executor threadExecutor;
    @Inject
    MainThread mainThread;
    @Inject
    SharedPreferences secureSharedPreferences;
    @Inject
    SessionTrackingController sessionTrackingController;

    // ui stuff
    @BindView(R.id.account_container) FrameLayout accountFragmentContainer;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindDrawable(R.drawable.ic_close_black_24dp) Drawable close;
    @BindView(R.id.appbar) AppBarLayout appbar;

    private LoginFragment loginFragment;
    private AccountRegisterFragment accountRegisterFragment;
    private ChangeExistingPasswordFragment changeExistingPasswordFragment;
    private ChangePasswordFragment changePasswordFragment;
    private AccountFragment accountFragment;
    private ResetPasswordFragment resetPasswordFragment;
    // Set only from a deep link's token extra; when non-null, onCreate forces action 4 and
    // createFragment passes it to ChangePasswordFragment.
    private String deepLinkToken = null;
    private boolean showSettings = false;
    // Origin written by both intent builders; public so other code can read where the flow
    // started.
    public String openedFromSettings = "";
    // Modal mode from USE_MODEL_VIEW: white toolbar with the close drawable, the login/signup swap
    // items, and a slide-down exit on back.
    public boolean useModelView = false;
    // Last code given to createFragment; it starts at 0, which hides both swap items until a
    // screen is chosen.
    private int currentAction = 0;

    //---------------------------------------------------------------------------------------------
    // LifeCycle
    //---------------------------------------------------------------------------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_container);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Must come after setContentView so the binding can find the container, toolbar, title and
        // appbar in the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        showSettings = intent.getBooleanExtra("SHOW_SETTINGS", false);
        useModelView = intent.getBooleanExtra("USE_MODEL_VIEW", false);
        // The catch resets the origin to empty if reading the extra throws; an absent extra still
        // leaves null.
        try {
            openedFromSettings = intent.getStringExtra("OPENED_FROM_SETTINGS");
        } catch (Exception ex) {
            openedFromSettings = "";
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // In modal mode the toolbar background turns white and the close drawable is given to the
        // action bar.
        if (useModelView) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(close);
                actionBar.setTitle(null);
            }
        }
        Fragment fragment;

        // On recreation currentAction is never set and stays 0, so in modal mode both swap items
        // stay hidden.
        if (accountFragmentContainer == null || savedInstanceState != null) {
            // we're recreating this activity, don't need fragment, ignore deep link
            return;
        }

        Intent myIntent = getIntent();
        if (myIntent == null) {
            fragment = null;
        } else {
            // Stays 1 (log in) only when the intent has no extras; extras without the action key
            // make getInt return 0, which falls to createFragment's default case.
            int action = 1;
            Bundle bundle = myIntent.getExtras();

            // The token is read only when is_deep_link_flag is true, and then it overrides any
            // action code in the extras.
            boolean isFromDeepLink = myIntent.getBooleanExtra("is_deep_link_flag", false);
            if (isFromDeepLink) {
                deepLinkToken = bundle.getString("token");
            }
            if (deepLinkToken != null) {
                // we came from a deep link and we want to override
                // the action that's being passed in and set it to change password
                action = 4;
            } else if (bundle != null) {
                action = bundle.getInt("com.garvolia.account.action");
            }
            fragment = createFragment(action);
        }

        // The chosen fragment receives the whole extras bundle as arguments: action, origin, flags
        // and, for deep links, the token.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.account_container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session tracking is started and stopped with the activity's visible lifetime through
        // this onResume/onPause pair.
        sessionTrackingController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy applies its font handling to views inflated
        // through this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bars_settings_and_login_swap, menu);
        // The action views are looked up by id and recolored only when found as TextViews;
        // otherwise the items keep their default color.
        View loginMenuItem = findViewById(R.id.action_login);
        if (loginMenuItem != null && loginMenuItem instanceof TextView) {
            ((TextView)loginMenuItem).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        View signupMenuItem = findViewById(R.id.action_signup);
        if (signupMenuItem != null && signupMenuItem instanceof TextView) {
            ((TextView)signupMenuItem).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem loginMenuItem = menu.findItem(R.id.action_login);
        MenuItem signupMenuItem = menu.findItem(R.id.action_signup);
        MenuItem settingsMenuItem = menu.findItem(R.id.action_settings);

        // Modal cases: currentAction 1 (log in) shows only the signup item, 2 (sign up) shows only
        // the login item, any other code hides both; outside modal mode both are always hidden.
        if (useModelView) {
            if (currentAction == 1) {
                loginMenuItem.setVisible(false);
                signupMenuItem.setVisible(true);
            } else if (currentAction == 2) {
                loginMenuItem.setVisible(true);
                signupMenuItem.setVisible(false);
            } else {
                loginMenuItem.setVisible(false);
                signupMenuItem.setVisible(false);
            }

        } else {
            loginMenuItem.setVisible(false);
            signupMenuItem.setVisible(false);
        }

        //By default, this menu item is not visible
        if (showSettings && "dealerflavor".equalsIgnoreCase("lenderflavor")) {
            settingsMenuItem.setVisible(true);
        } else {
            settingsMenuItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button goes through onBackPressed, so in modal mode it also gets the slide-down
        // exit.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(LoginActivity.this, SettingsActivity.class));
            return true;
        } else if (id == R.id.action_login) {
            // Login and signup menu items take the same path fragments use, so the toolbar title
            // and menu update with the screen.
            onAccountAction(AccountAction.LOGIN);
            return true;
        }  else if (id == R.id.action_signup) {
            onAccountAction(AccountAction.REGISTER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only modal mode replaces the transition: R.anim.stay for the screen coming in and
        // R.anim.slide_down for this one.
        if (useModelView) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }
    }

    // Keeps one cached instance per screen, so showing a screen again reuses its fragment object;
    // case 4 passes deepLinkToken only on first creation. Setting currentAction and then calling
    // invalidateOptionsMenu makes onPrepareOptionsMenu rerun with the new code. Unlisted codes,
    // e.g. 0 or 6, fall to default and show the change-existing-password fragment titled Reset
    // Password.
    private Fragment createFragment(final int action) {
        Fragment fragment;
        this.currentAction = action;

        switch (action) {
            case 1:
                if (loginFragment == null) {
                    loginFragment = LoginFragment.newInstance(this);
                }
                fragment = loginFragment;
                toolbarTitle.setText("Log In");
                break;

            case 2:
                if (accountRegisterFragment == null) {
                    accountRegisterFragment = AccountRegisterFragment.newInstance(this);
                }
                fragment = accountRegisterFragment;
                toolbarTitle.setText("Sign Up");
                break;

            case 3:
                if (changeExistingPasswordFragment == null) {
                    changeExistingPasswordFragment = ChangeExistingPasswordFragment.newInstance();
                }
                fragment = changeExistingPasswordFragment;
                toolbarTitle.setText("Change Password");
                break;

            case 4:
                if (changePasswordFragment == null) {
                    changePasswordFragment = ChangePasswordFragment.newInstance(deepLinkToken);
                }
                fragment = changePasswordFragment;
                toolbarTitle.setText("Change Password");
                break;

            case 5:
                if (resetPasswordFragment == null) {
                    resetPasswordFragment = ResetPasswordFragment.newInstance();
                }
                fragment = resetPasswordFragment;
                toolbarTitle.setText("Reset Password");
                break;

            case 7:
                if (accountFragment == null) {
                    accountFragment = AccountFragment.newInstance(this);
                }
                fragment = accountFragment;
                toolbarTitle.setText("Account");
                break;

            default:
                if (changeExistingPasswordFragment == null) {
                    changeExistingPasswordFragment = ChangeExistingPasswordFragment.newInstance();
                }
                fragment = changeExistingPasswordFragment;
                toolbarTitle.setText("Reset Password");
                break;
        }
        invalidateOptionsMenu();
        return fragment;
    }

    @Override
    public final void onAccountAction(final AccountAction action) {
        // Code 6 ends the flow and reports success to the caller; every other code, unknown ones
        // included, goes through createFragment and then a new transaction on the account
        // container.
        if (6 == action.code) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Fragment fragment = createFragment(action.code);
            getSupportFragmentManager().beginTransaction().replace(R.id.account_container, fragment).commit();
        }
    }

    // Builds the non-modal launch intent: action selects the first screen, origin becomes
    // openedFromSettings, and showSettings feeds the settings-item check; USE_MODEL_VIEW is
    // omitted, so onCreate reads it as false.
    public static Intent createSettingsIntent(AppCompatActivity activity, final int action, String origin, boolean showSettings) {
        Intent intent = new Intent(activity, LoginActivity.class);
        Bundle args = new Bundle();
        args.putInt("com.garvolia.account.action", action);
        args.putString("OPENED_FROM_SETTINGS", origin);
        args.putBoolean("SHOW_SETTINGS", showSettings);
        intent.putExtras(args);
        return intent;
    }

    // Same extras as createSettingsIntent, but SHOW_SETTINGS is fixed to false and USE_MODEL_VIEW
    // to true, giving the modal variant with close icon and slide-down exit.
    public static Intent createModelViewIntent(FragmentActivity activity, final int action, String origin) {
        Intent intent = new Intent(activity, LoginActivity.class);
        Bundle args = new Bundle();
        args.putInt("com.garvolia.account.action", action);
        args.putString("OPENED_FROM_SETTINGS", origin);
        args.putBoolean("SHOW_SETTINGS", false);
        args.putBoolean("USE_MODEL_VIEW", true);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public Resources getResources() {
        // Every resource read through this activity's getResources returns the
        // ResourcesCompat-wrapped object.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
