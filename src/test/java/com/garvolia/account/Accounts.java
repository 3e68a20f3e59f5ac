package com.garvolia.account;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.data.remote.repository.impl.DocumentsRepositoryImpl;
import com.domain.model.AccountType;
import com.domain.model.account.Login;
import com.domain.model.account.RegisterOrLoginUser;
import com.garvolia.R;

import org.robolectric.RuntimeEnvironment;

/** Preconditions of the account jobs, set through the app's own repositories, and list-row taps. */
final class Accounts {

    static final String PREFS = "com.garvolia.sharedpreferences.account";
    static final String TOKEN = PREFS + ".token";

    private Accounts() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * ButterKnife's click debouncer re-enables clicks from a main-looper post; a test that ends
     * right after a click leaves that post unrun and every bound click of the next test ignored.
     */
    static void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Registers an account on the server without touching the app's stored session. */
    static void register(String email, String password) {
        new AccountRepositoryImpl(RuntimeEnvironment.getApplication().getSharedPreferences("scratch", Context.MODE_PRIVATE))
                .registerUser(new RegisterOrLoginUser(email, AccountType.CONSUMER.getValue(), password));
    }

    /** Registers an account and logs it in as the app does, storing the session in the app's preferences. */
    static void registerAndLogIn(String email, String password) {
        register(email, password);
        Login login = new Login(email, password);
        login.setAccountType(AccountType.CONSUMER.getValue());
        new AccountRepositoryImpl(prefs()).login(login);
    }

    /** Accepts the documents a user action requires, as the consent pages do. */
    static void acceptDocuments(String userAction) {
        DocumentsRepositoryImpl documents = new DocumentsRepositoryImpl(prefs());
        for (com.domain.model.documents.Document document : documents.fetchDocuments(userAction, true).getDocuments()) {
            documents.removeDocument(document.getId());
        }
    }

    /** Taps the row of the screen's list whose title is the given text. */
    static void clickRow(Activity activity, String title) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row " + title);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
