/*
 * Checks WebviewActivity as built by its static factories, plus two screens started here with
 * plain intents. The plain page loads its URL and hands links to other apps. It opens a mail
 * chooser for `mailto:`, the dialer for `tel:`, and the maps app for map links only when one is
 * installed. The consent page returns OK on agree, and it asks before a decline or back press
 * finishes it as cancelled. The error page keeps agree and decline hidden until the page is
 * scrolled to its end. The last test checks the offers page's Authorization header and the
 * thank-you screen's Done button.
 */
package com.garvolia.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.activities.webview.WebviewOffersActivity;
import com.garvolia.ui.views.customviews.ThankYouActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The in-app web pages (WebviewActivity's factories and links), and the two screens only the injector names. */
public class WebviewTest extends AppTest {

    /** The screen that opens the page: the factories take only its context. */
    static FragmentActivity host() {
        // Built but not set up: the factories only need it as a context.
        return Robolectric.buildActivity(FragmentActivity.class).get();
    }

    static WebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    static WebView web(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Both factories get the same title, URL and texts; only the scroll-to-agree behaviour
     * differs.
     */
    static Intent consentIntent(boolean scrollNeeded) {
        String url = server.baseUrl() + "terms.html";
        return scrollNeeded
                ? WebviewActivity.createErrorIntent(host(), "Terms of Service", url, "Updated Terms", "You must accept", "Decline", "Go back")
                : WebviewActivity.createConsentIntent(host(), "Terms of Service", url, "Updated Terms", "You must accept", "Decline", "Go back");
    }

    @Test
    public void plainPageLoadsAndHandsMailPhoneAndMapLinksOn() {
        String url = server.baseUrl() + "privacy-policy.html";
        WebviewActivity page = open(WebviewActivity.createIntent(host(), "Privacy Policy", url));
        WebView webView = web(page);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(texts(page).startsWith("Privacy Policy | "));
        // A plain page has no footer with buttons.
        assertTrue(!shown(page, R.id.footer_holder));
        load(webView);
        // After loading, the web view is visible and the spinner is hidden.
        assertTrue(shown(page, R.id.webview) && !shown(page, R.id.spinner));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the web view does not load the link itself; the app starts a
        // chooser wrapping a send intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.com"));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient is the app's `support_email` string resource, with `help_subject` as the
        // subject.
        assertArrayEquals(new String[]{page.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(page.getString(R.string.help_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // A `tel:` link is passed to the dialer with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:5550100199"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:5550100199"), dial.getData());

        // A map link opens the maps app, only where it is installed.
        String map = "https://www.google.com/maps/place/Irvine";
        // The map link is claimed even with no maps app, but nothing is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, map));
        assertNull(shadowOf(page).getNextStartedActivity());
        // Registers a maps activity with a VIEW filter for `https`, so the package manager can
        // resolve the link to it.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(maps, filter);
        assertTrue(client.shouldOverrideUrlLoading(webView, map));
        Intent opened = shadowOf(page).getNextStartedActivity();
        // The started intent is pinned to the maps package and carries the link.
        assertEquals("com.google.android.apps.maps", opened.getPackage());
        assertEquals(Uri.parse(map), opened.getData());
    }

    @Test
    public void consentPageAgreesOrConfirmsTheDecline() {
        WebviewActivity agreed = open(consentIntent(false));
        load(web(agreed));
        // Without the scroll rule, agree and decline show at once and the scroll helper stays
        // hidden.
        assertTrue(shown(agreed, R.id.accept_decline_view) && !shown(agreed, R.id.helper_holder));
        agreed.findViewById(R.id.agree_button).performClick();
        // Agreeing sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(agreed).getResultCode());
        assertTrue(agreed.isFinishing());

        WebviewActivity declined = open(consentIntent(false));
        load(web(declined));
        declined.findViewById(R.id.decline_button).performClick();
        // Declining first shows a confirmation, and the page stays open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && !declined.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's dismissal is awaited before checking that the page is still open.
        waitUntil(() -> !dialog.isShowing());
        assertTrue(!declined.isFinishing());
        // Back also asks; confirming finishes with RESULT_CANCELED.
        declined.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(declined::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
    }

    @Test
    public void errorPageShowsAgreeOnlyAtTheEndOfThePage() {
        WebviewActivity page = open(consentIntent(true));
        // The error page adds a "Please read" text naming the document.
        assertTrue(texts(page).contains("Please read the Terms of Service"));
        load(web(page));
        // Until the end is reached, the helper shows and the buttons stay hidden.
        assertTrue(shown(page, R.id.helper_holder) && !shown(page, R.id.accept_decline_view));
        // The loaded page is three screens tall (Robolectric's WebView lays out no content); the
        // scroll view reports its scrolls as the view system does after a frame.
        ScrollView scroll = page.findViewById(R.id.scroll_view);
        // With scroll height H, the web view's bottom is set to 3H. Scrolling to H shows content
        // down to 2H, short of the end. Scrolling to 2H shows down to 3H, the end.
        ReflectionHelpers.setField(web(page), "mBottom", 3 * scroll.getHeight());
        scroll.scrollTo(0, scroll.getHeight());
        // Scroll listeners are fired by hand, since no frame runs here to fire them.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertTrue(!shown(page, R.id.accept_decline_view));
        scroll.scrollTo(0, 2 * scroll.getHeight());
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertTrue(shown(page, R.id.accept_decline_view) && !shown(page, R.id.helper_holder));
    }

    @Test
    public void diOnlyScreensShowWhatTheirInjectorsGive() {
        // `commit` writes the token at once, before the activity that reads it is built.
        prefs().edit().putString(PREFS + ".token", "Bearer abc").commit();
        String url = server.baseUrl() + "terms.html";
        // The offers page takes its title and URL from the `name` and `url` extras.
        Intent offers = new Intent(RuntimeEnvironment.getApplication(), WebviewOffersActivity.class)
                .putExtra("name", "Your Offers").putExtra("url", url);
        WebviewOffersActivity offersPage = Robolectric.buildActivity(WebviewOffersActivity.class, offers).setup().get();
        assertTrue(texts(offersPage).startsWith("Your Offers | "));
        assertEquals(url, shadowOf(web(offersPage)).getLastLoadedUrl());
        // The stored token, with its `Bearer` prefix, is sent unchanged as the Authorization
        // header.
        assertEquals("Bearer abc", shadowOf(web(offersPage)).getLastAdditionalHttpHeaders().get("Authorization"));

        // The thank-you screen shows its `message` extra above a Done button.
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThankYouActivity.class).putExtra("message", "Thanks, Ann")).setup().get();
        assertTrue(texts(thanks).startsWith("Thanks, Ann | Done"));
        thanks.findViewById(R.id.thank_you_done_button).performClick();
        // Done sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(thanks).getResultCode());
        assertTrue(thanks.isFinishing());
    }
}
