package com.garvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.Camera;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.data.remote.repository.impl.StartUpRepositoryImpl;
import com.domain.model.AccountType;
import com.domain.model.account.Login;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.dealers.Dealer;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsTrimDTO;
import com.garvolia.common.CommonBuildConstants;
import com.garvolia.deeplinks.DeepLinkActivity;
import com.garvolia.stubserver.StubServer;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.creditapplication.camera.CameraSourcePreview;
import com.garvolia.ui.activities.splash.SplashActivity;
import com.garvolia.ui.util.CarUtility;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.securepreferences.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Base of the job tests: the replacement server in-process, and the host's waiting and navigation steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The app's preferences file; its keys start with this name too. */
    public static final String PREFS = "com.garvolia.sharedpreferences.account";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            // The app reads its base URL from this setting once, when RestClient loads.
            System.setProperty("garvolia.baseUrl", server.baseUrl());
        }
    }

    /** Starts the manifest's content providers, as Android does when the app's process starts. */
    @Before
    public void startProviders() throws Exception {
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class),
                    provider.authority);
        }
    }

    /**
     * ButterKnife's click debouncer re-enables clicks from a main-looper post; a test that ended before
     * that post ran would leave every bound click of the next test ignored.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the main looper finish what a test's last tap posted (ButterKnife re-enables its clicks there). */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Waits for the activity to start another one: the intent of that screen (not created). */
    public static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The same, failing when it starts another screen than the given one. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from);
        assertNotNull(intent.getComponent());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return intent;
    }

    /** Waits for the activity to start another one, and starts it as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        T started = Robolectric.buildActivity(type, started(from, type)).setup().get();
        // Started from another screen, it is not its task's root: back finishes it and its result returns.
        shadowOf(started).setIsTaskRoot(false);
        return started;
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    public static void returnResult(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The visible texts of a screen, in layout order. */
    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under a view (a dialog's, a list's), in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the view with this id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's view with this id. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text each shown row of the list has in its view with this id. */
    public static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** Runs what the main looper has now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a button; the main looper then runs what the tap posted (ButterKnife re-enables clicks). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown view under the root whose text is exactly this, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the button, or the list row, that shows exactly this text. */
    public static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    /** Taps the view under the root showing exactly this text: its nearest parent that takes clicks, or its list row. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        idle(); // ButterKnife's debounce of the last tap
        view.performClick();
    }

    /** A tap (down, up) at the middle of a list row, for lists whose rows take taps through a touch listener. */
    public static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The app's preferences, as its screens and repositories open them. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The app's encrypted preferences, as it opens them. */
    public static SecurePreferences securePrefs() {
        return new SecurePreferences(RuntimeEnvironment.getApplication(), CommonBuildConstants.getDecodedString9(),
                "com.garvolia.sharedpreferences.secure");
    }

    /** Starts the app as the launcher does; the splash screen loads the server's calculator rates and goes on. */
    public static SplashActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).getNextStartedActivity() != null);
        return splash;
    }

    /** Registers a consumer on the server through the app's repository, without touching the app's stored session. */
    public static void register(String email, String password) {
        new AccountRepositoryImpl(RuntimeEnvironment.getApplication().getSharedPreferences("scratch", Context.MODE_PRIVATE))
                .registerUser(new RegisterOrLoginUser(email, AccountType.CONSUMER.getValue(), password));
    }

    /** Signs a consumer up as the sign-up screen does: the app's preferences keep the new session. */
    public static void signUp(String email, String password) {
        new AccountRepositoryImpl(prefs()).registerUser(new RegisterOrLoginUser(email, AccountType.CONSUMER.getValue(), password));
    }

    /** Registers a consumer, then logs in as the app does, storing the session in the app's preferences. */
    public static void registerAndLogIn(String email, String password) {
        register(email, password);
        Login login = new Login(email, password);
        login.setAccountType(AccountType.CONSUMER.getValue());
        new AccountRepositoryImpl(prefs()).login(login);
    }

    /**
     * What the app keeps once a car and a dealer are chosen, set through its repositories: the server's rates in
     * the values, the first catalog make's first model in its latest year, its first trim, on a loan (returned);
     * the nearest dealer of the make stored as DealerDetailsActivity stores the chosen one.
     */
    public static Car chooseCatalogCarAndDealer(CalculatorValues values) {
        new StartUpRepositoryImpl(null, prefs(), values).fetchPaymentCalculator();
        SelectCarRepositoryImpl catalog = new SelectCarRepositoryImpl(prefs());
        CarMake make = catalog.fetchCarMakes().getCarMakes().get(0);
        ModelNameDTO model = catalog.fetchCarModels(Long.toString(make.getMakeId())).getCarModels().get(0);
        int year = model.getModelYearsList().get(model.getModelYearsList().size() - 1);
        VmsTrimDTO trim = catalog.fetchCarTrims(Long.toString(make.getMakeId()),
                Integer.toString(model.getModelId()), Integer.toString(year)).get(0);
        Car car = new Car();
        car.setCarMake(make.getMakeName());
        car.setCarModel(model.getLabel());
        car.setCarTrim(trim);
        car.setFinanceType(Car.LOAN_FINANCE);
        CarUtility.setDefaultFinanceDetails(prefs(), values, car);
        Dealer dealer = new DealersRepositoryImpl(null, prefs())
                .findDealers(33.6846, -117.8265, 3000.0, Long.toString(make.getMakeId())).get(0);
        prefs().edit().putLong(PREFS + ".dealerid", dealer.getDealerId())
                .putString(PREFS + ".dealername", dealer.getDealerName())
                .putString(PREFS + ".dealerstate", dealer.getDealerAddress().getStateCode()).commit();
        return car;
    }

    /** The intent the inventory list and the VIN scan build for a vehicle's detail screen. */
    public static Intent detailIntent(String vin, boolean used) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryVinDetailActivity.class);
        intent.putExtra("inventoryShort", "{\"vin\":\"" + vin + "\"}");
        intent.putExtra("is_used", used);
        return intent;
    }

    /**
     * A link from outside the app: the system resolves it by the manifest's filters to DeepLinkActivity,
     * which hands it on in onCreate and finishes, so Android takes it no further.
     */
    public static DeepLinkActivity follow(Intent link) {
        assertEquals(DeepLinkActivity.class.getName(),
                link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();
        assertTrue(deepLink.isFinishing());
        return deepLink;
    }

    public static DeepLinkActivity follow(String uri) {
        return follow(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** The page loads, as the WebView reports it to the screen's client; returns its address. */
    public static String load(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return url;
    }

    /** The address is this path under the running server's base URL, and the server answers it with the page's own title. */
    public static void assertServes(String url, String path, String title) throws IOException {
        assertEquals(server.baseUrl() + path, url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream body = page.getInputStream()) {
            assertTrue(new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title.replace("&", "&amp;") + "</h1>"));
        }
    }

    /** A scanner's camera preview gets its surface, as the window system gives it once the screen shows; the camera starts. */
    public static void showPreview(Activity scanner) {
        // The device has a back camera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        SurfaceView surface = (SurfaceView) ((ViewGroup) scanner.findViewById(R.id.preview)).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    /** The barcode comes into view of the scanner's camera, which delivers its next preview frame to its detector. */
    public static void scan(Activity scanner, Barcode barcode) {
        BarcodeDetector.feedBarcodes(barcode);
        Camera camera = ReflectionHelpers.getField(((CameraSourcePreview) scanner.findViewById(R.id.preview)).cameraSource, "camera");
        shadowOf(camera).invokePreviewCallback(shadowOf(camera).getAddedCallbackBuffers().get(0));
    }

    /** A barcode as the detector reads it. */
    public static Barcode barcode(int format, String value) {
        Barcode barcode = new Barcode();
        barcode.format = format;
        barcode.rawValue = value;
        return barcode;
    }
}
