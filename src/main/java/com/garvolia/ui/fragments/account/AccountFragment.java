/*
 * Shows and edits the user's first name, last name and email, and handles logout and the
 * change-password request. After onCreate injects its dependencies, onCreateView binds the text
 * views, builds a UserPresenterImpl over an AccountRepositoryImpl and asks it to load the user,
 * whose details come back through showUserDetails. Saving sends the edited fields through the same
 * presenter, and the outcome arrives as hideLoading or showLoading. Account actions go to a
 * listener shared through a static field, which newInstance and onAttach set and onDetach clears.
 */
package com.garvolia.ui.fragments.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.account.UserPresenter;
import com.garvolia.presenters.impl.account.UserPresenterImpl;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.util.ResetUtil;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.account.UserAccount;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment for account settings.
 */
public class AccountFragment extends Fragment implements UserPresenter.View {
    /**
     * The injected fields are package-visible so the application component can assign them during
     * inject in onCreate. They stay null until then.
     */
    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    SecurePreferences securePreferences;

    @Inject
    Tracker tracker;

    @Inject
    MixpanelAPI mixpanel;

    @Inject
    CalculatorValues calculatorValues;

    @Inject
    Car car;

    @Inject
    Executor threadExecutor;

    @Inject
    MainThread mainThread;

    @Inject
    JavaThreadExecutor javaThreadExecutor;

    /**
     * A second Car bound under the name default. On logout it is the source used to reset car.
     */
    @Inject
    @Named("default")
    com.domain.model.selectcar.Car defaultCar;

    @Inject
    CreditApplicationRepository creditApplicationRepository;

    @BindView(R.id.firstname)
    TextView firstnameText;

    @BindView(R.id.lastName)
    TextView lastnameText;

    @BindView(R.id.email)
    TextView emailText;

    /**
     * The field is static, so it is shared by every AccountFragment and outlives any single
     * instance. The last newInstance or onAttach call wins, and onDetach on any instance clears it
     * for all of them.
     */
    private static OnAccountActionListener listener;

    private View rootView;

    private UserPresenterImpl userPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarvoliaApplication application = (GarvoliaApplication) getActivity().getApplication();
        // Injection must finish before onCreateView, which passes the injected executor, main
        // thread and preferences to the presenter.
        application.component.inject(this);
        setHasOptionsMenu(true);
        //making sure that the content of the fragment is scrolled when user is typing
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    /**
     * Returns a new instance of this fragment that reports account actions
     * to the given activity.
     */
    public static AccountFragment newInstance(LoginActivity activity) {
        AccountFragment fragment = new AccountFragment();
        // The activity is stored before the fragment is attached. onAttach later overwrites it
        // with the attaching context.
        listener = activity;
        Bundle args = new Bundle();
        args.putInt("section_number", 7);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.account);

    }

    /**
     * Inflates the options menu.
     *
     * @param menu     The options menu in which you place your items.
     * @param inflater A MenuInflater object used to inflate the menu.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_legal, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles a selected menu item; logout asks for confirmation first.
     *
     * @param item The selected menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // setCancelable(false) means the dialog closes only through yes or no. The no
                // handler does nothing beyond closing it.
                builder.setTitle(getString(R.string.logoutout))
                        .setMessage(getString(R.string.logout_info))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Session data is cleared first while keeping the email. Then the
                                // car and calculator values return to their defaults, and then the
                                // auth tokens are removed. Result code 4008 is set before finish
                                // so the calling activity receives it.
                                ResetUtil.clearSessionKeepingEmail(sharedPreferences, securePreferences, getActivity());
                                ResetUtil.resetCarDefaults(car, defaultCar, calculatorValues, sharedPreferences);
                                ResetUtil.clearAuthTokens(sharedPreferences, securePreferences);
                                getActivity().setResult(4008);
                                getActivity().finish();
                            }
                        })
                        .create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_layout, container, false);
        ButterKnife.bind(this, rootView);

        //instantiate the UserPresenterImpl with this fragment as its view
        userPresenter = new UserPresenterImpl(threadExecutor,   mainThread, this, new AccountRepositoryImpl(sharedPreferences));

        //invoke retrieveUser to retrieve the User details
        userPresenter.retrieveUser();
        return rootView;
    }

    /**
     * Shows the user's details, skipping null values.
     */
    @Override
    public void showUserDetails(String firstname, String lastname, String  email) {
        // A null value leaves that field's current text as is, so a partial user record does not
        // blank what is already shown.
        if (firstname != null) firstnameText.setText(firstname);
        if (lastname != null) lastnameText.setText(lastname);
        if (email != null)  emailText.setText(email);

    }

    @Override
    public void hideLoading() {
        // Despite its name, this reports a successful update in a long Snackbar, and its OK action
        // finishes the hosting activity.
        Snackbar.make(rootView,getString(R.string.account_update_success), Snackbar.LENGTH_LONG).setAction(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }).show();
    }

    @Override
    public void showLoading() {
        // Despite its name, this reports a failed update, and its OK action also finishes the
        // hosting activity.
        Snackbar.make(rootView,getString(R.string.account_update_failure), Snackbar.LENGTH_LONG).setAction(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }).show();
    }

    @OnClick(R.id.change_password_btn)
    public void onChangePasswordBtnClicked(){
       // Relies on the static listener, which is non-null only between attach and detach.
       listener.onAccountAction(AccountAction.CHANGE_EXISTING_PASSWORD);
    }

    @OnClick(R.id.save_changes_btn)
    public void onSaveBtnClicked(){

        String firstName=firstnameText.getText().toString();
        String lastName=lastnameText.getText().toString();
        String email=emailText. getText().toString();

        //ensure that email is not empty
        if(email.length()>0){
            UserAccount userAccount=new UserAccount(firstName,lastName,email);
            userPresenter.updateUser(userAccount);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The context is cast to Activity and then to the listener. Either failing cast is
            // rethrown as a ClassCastException whose message names the context.
            listener = (OnAccountActionListener) (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the OnAccountActionListener");
        }
    }

}
