package com.garvolia.ui.activities.creditapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.BuildConstants;
import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.controllers.SessionTrackingController;
import com.data.remote.client.RestClientConstants;
import com.domain.model.creditapplication.EmploymentInfo;
import com.domain.model.creditapplication.LinkedInOAuthAccessToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.UUID;

import javax.inject.Inject;

import app.codec.IntMath;
import app.codec.ResourcesCompat;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LinkedInOAuthActivity extends AppCompatActivity {

    public static final String TAG = LinkedInOAuthActivity.class.getCanonicalName();

    private static int lengthBias = 15;
    private static byte[] keyBytes = {};
    private static int firstCharSeed = 784138979;
    private static int keyOffset = -536578488;

    @BindView(R.id.linkedin_oauth_web_view)
    WebView webView;

    private static String oauthState;
    private LinkedInOAuthActivity activity;
    private String authUrl;
    private String clientId;
    private Retrofit retrofit;
    private final Gson gson = new Gson();
    private String clientSecret;
    private OkHttpClient httpClient = new OkHttpClient();
    private ProgressDialog progressDialog;
    private LinkedInOAuthAccessToken accessTokenResponse;
    private String accessToken;
    private EmploymentInfo employmentInfo;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    SessionTrackingController sessionTrackingController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GarvoliaApplication app = (GarvoliaApplication) getApplication();
        app.component.inject(this);

        setContentView(R.layout.activity_linked_in_oauth);
        ButterKnife.bind(this);

        activity = this;

        webView.requestFocus(View.FOCUS_DOWN);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        retrofit = new Retrofit.Builder()
                .baseUrl("https://www.linkedin.com/oauth/v2/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        webView.setWebViewClient(new WebViewClient() {
            private char[] pairTable = {};
            private char gridWidth = '\u0005';

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                String callbackUrl = decodePairs((byte) 99, new char[]{}, 35).intern();

                if ("partnerbrand".equalsIgnoreCase("partnerbrand")) {
                    callbackUrl = "https://www.dealerportal.example";
                } else if ("partnerbrand".equalsIgnoreCase("")) {
                    callbackUrl = "https://www.lenderportal.example";
                } else if ("partnerbrand".equalsIgnoreCase("")) {
                    callbackUrl = decodePairs((byte) 43, new char[]{}, 27).intern();
                } else if ("partnerbrand".equalsIgnoreCase("")) {
                    callbackUrl = decodePairs((byte) 115, new char[]{}, 27).intern();
                } else if (ConfigUtil.isBlankFlavorB()) {
                    callbackUrl = decodePairs((byte) 41, new char[]{}, 27).intern();
                }

                // Anything outside the OAuth callback keeps loading inside the web view.
                if (!url.startsWith(callbackUrl)
                        && !url.startsWith(decodePairs((byte) 57, new char[]{}, 39).intern())) {
                    LinkedInOAuthActivity.this.webView.loadUrl(url);
                    return true;
                }

                Uri uri = Uri.parse(url);
                String state = uri.getQueryParameter("state");
                if (state == null || !state.equals(oauthState)) {
                    Log.e(TAG, "State token doesn't match");
                    return true;
                }

                String authCode = uri.getQueryParameter("code");
                if (authCode != null) {
                    String accessTokenUrl = buildAccessTokenUrl(authCode);
                    PostRequestAsyncTask postRequestAsyncTask = new PostRequestAsyncTask();
                    postRequestAsyncTask.execute(accessTokenUrl);

                } else {
                    LinkedInOAuthActivity.this.finish();
                }
                return true;
            }

            // Decodes character pairs through a square lookup grid; equal pairs and an odd last
            // character are only shifted by delta.
            private String decodePairs(byte delta, char[] encoded, int length) {
                // With an empty table there is nothing to decode.
                if (pairTable.length == 0) {
                    return "";
                }
                char[] table = pairTable;
                char width = gridWidth;
                char[] decoded = new char[length];
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (encoded[length] - delta);
                }
                if (length > 1) {
                    for (int i = 0; i < length; i += 2) {
                        char first = encoded[i];
                        char second = encoded[i + 1];
                        if (first == second) {
                            decoded[i] = (char) (first - delta);
                            decoded[i + 1] = (char) (second - delta);
                        } else {
                            int firstRow = IntMath.divide(first, width);
                            int firstColumn = IntMath.remainder(first, width);
                            int secondRow = IntMath.divide(second, width);
                            int secondColumn = IntMath.remainder(second, width);
                            if (firstColumn == secondColumn) {
                                int firstShifted = IntMath.previousIndex(firstRow, width);
                                int secondShifted = IntMath.previousIndex(secondRow, width);
                                decoded[i] = table[IntMath.multiplyAdd(firstShifted, firstColumn, width)];
                                decoded[i + 1] = table[IntMath.multiplyAdd(secondShifted, secondColumn, width)];
                            } else if (firstRow == secondRow) {
                                int firstShifted = IntMath.previousIndex(firstColumn, width);
                                int secondShifted = IntMath.previousIndex(secondColumn, width);
                                decoded[i] = table[IntMath.multiplyAdd(firstRow, firstShifted, width)];
                                decoded[i + 1] = table[IntMath.multiplyAdd(secondRow, secondShifted, width)];
                            } else {
                                decoded[i] = table[IntMath.multiplyAdd(firstRow, secondColumn, width)];
                                decoded[i + 1] = table[IntMath.multiplyAdd(secondRow, firstColumn, width)];
                            }
                        }
                    }
                }
                return new String(decoded);
            }
        });

        authUrl = buildAuthorizationUrl();
        webView.loadUrl(authUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTrackingController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    // Rebuilds a string from a seed character followed by deltas read backwards from keyBytes.
    private static String decodeString(short delta, int offset, int lengthSeed) {
        StringBuilder builder = new StringBuilder();
        // With an empty key table there is nothing to decode.
        if (keyBytes.length == 0) {
            return builder.toString();
        }
        int length = lengthBias + lengthSeed;
        boolean lengthFromKey = length == -1;
        if (lengthFromKey) {
            length = (byte) (keyBytes[keyOffset + offset] + lengthBias);
        }
        if (length <= 0) {
            return builder.toString();
        }
        int index = offset + length - 2 + keyOffset + (lengthFromKey ? 1 : 0);
        char c = (char) (firstCharSeed - 784138875);
        builder.append(c);
        for (int count = 1; count < length; count++) {
            c = (char) ((byte) (keyBytes[index--] + delta) + c);
            builder.append(c);
        }
        return builder.toString();
    }

    private String buildAuthorizationUrl() {
        String callbackUrl = "";
        try {
            short delta = (short) (getPackageName().codePointAt(19) - 111);
            Resources resources = getResources();
            callbackUrl = decodeString(delta,
                    resources.getString(R.string.com_facebook_smart_login_confirmation_continue_as)
                            .substring(0, 7).codePointAt(6) + 536578371,
                    getResources().getString(R.string.com_appboy_notification_time_twenty_four_hour_format)
                            .substring(0, 5).codePointAt(1) - 52).intern();
        } catch (IndexOutOfBoundsException e) {
            // A key string shorter than the index read: nothing is decoded, and the flavour's
            // callback below is used.
        }

        if ("partnerbrand".equalsIgnoreCase("partnerbrand")) {
            callbackUrl = "https://www.dealerportal.example";
        } else if ("partnerbrand".equalsIgnoreCase("")) {
            callbackUrl = "https://www.lenderportal.example";
        } else if ("partnerbrand".equalsIgnoreCase("")) {
            callbackUrl = decodeString((short) (getApplicationInfo().targetSdkVersion + 93),
                    getResources().getString(R.string.com_mixpanel_android_notification_image)
                            .substring(0, 5).codePointAt(3) + 536578419,
                    "By Mixpanel".substring(0, 11).codePointAt(8) - 98).intern();
        } else if ("partnerbrand".equalsIgnoreCase("")) {
            callbackUrl = decodeString((short) (getPackageName().length() - 44),
                    getPackageName().codePointAt(5) + 536578431,
                    "".substring(0, 5).codePointAt(0) - 60).intern();
        } else if (ConfigUtil.isBlankFlavorB()) {
            callbackUrl = decodeString((short) (getResources()
                            .getString(R.string.com_facebook_smart_login_confirmation_continue_as)
                            .substring(0, 7).length() - 32),
                    getPackageName().length() + 536578545,
                    "By Mixpanel".substring(0, 11).codePointAt(9) - 89).intern();
        }

        clientId = BuildConstants.getLinkedInClientId();
        oauthState = UUID.randomUUID().toString();
        return RestClientConstants.getBaseUrl() + "oauth/v2/authorization?response_type=code&client_id=" + clientId + "&"
                + "state=" + oauthState + "&redirect_uri=" + callbackUrl;
    }

    private String buildAccessTokenUrl(String authCode) {
        String callbackUrl = "";
        try {
            callbackUrl = decodeString((short) ("".substring(0, 5).codePointAt(2) - 53),
                    getPackageName().codePointAt(24) + 536578382,
                    "By Mixpanel".substring(0, 11).codePointAt(4) - 85).intern();
        } catch (IndexOutOfBoundsException e) {
            // As in buildAuthorizationUrl: nothing is decoded, and the flavour's callback is used.
        }

        if ("partnerbrand".equalsIgnoreCase("partnerbrand")) {
            callbackUrl = "https://www.dealerportal.example";
        } else if ("partnerbrand".equalsIgnoreCase("")) {
            callbackUrl = "https://www.lenderportal.example";
        } else if ("partnerbrand".equalsIgnoreCase("")) {
            String logo = getResources().getString(R.string.com_mixpanel_android_logo).substring(0, 11);
            callbackUrl = decodeString((short) (logo.codePointAt(6) + 7),
                    getResources().getString(R.string.com_appboy_notification_time_twenty_four_hour_format)
                            .substring(0, 5).length() + 536578517,
                    getResources().getString(R.string.com_mixpanel_android_notification_image)
                            .substring(0, 5).length() + 7).intern();
        } else if ("partnerbrand".equalsIgnoreCase("")) {
            callbackUrl = decodeString((short) (getPackageName().codePointAt(20) - 114),
                    getResources().getString(R.string.com_facebook_smart_login_confirmation_continue_as)
                            .substring(0, 7).codePointAt(2) + 536578438,
                    getApplicationInfo().targetSdkVersion - 14).intern();
        } else if (ConfigUtil.isBlankFlavorB()) {
            callbackUrl = decodeString((short) (getPackageName().length() - 54),
                    getPackageName().codePointAt(2) + 536578465,
                    getResources().getString(R.string.com_mixpanel_android_notification_image)
                            .substring(0, 5).codePointAt(3) - 91).intern();
        }
        clientId = BuildConstants.getLinkedInClientId();
        clientSecret = BuildConstants.getLinkedInClientSecret();

        return RestClientConstants.getBaseUrl() + "oauth/v2/accessToken?grant_type=authorization_code&code=" + authCode + "&"
                + "client_id=" + clientId + "&" + "redirect_uri=" + callbackUrl + "&client_secret=" + clientSecret;
    }

    private void fetchProfile(String accesstoken) {
        String requestUrl = RestClientConstants.getBaseUrl() + "v1/people/~:(firstName,lastName,positions)?oauth2_access_token=" + accesstoken + "&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(requestUrl).build();

        Response response = null;
        try {
            response = client.newCall(request).execute();
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());

                employmentInfo = gson.fromJson(jsonObject.toString(), EmploymentInfo.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.getMessage();
        }

        if (response != null) {
            if (!(response.code() >= 200 && response.code() < 300)) {
                try {
                    throw new IOException("Unexpected code " + response);
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

    class PostRequestAsyncTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... urls) {

            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            boolean callAPI = false;
            long dbExpiryTime = sharedPreferences.getLong("com.garvolia.employmentinfo.expiresin", 0);

            if (currentTime >= dbExpiryTime) {
                callAPI = true;
            } else {
                callAPI = false;
            }

            if (callAPI) {
                if (urls.length > 0) {
                    String url = urls[0];
                    // The parameters, the client secret among them, are posted as a form and kept out of the URL.
                    int query = url.indexOf('?');

                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(url.substring(0, query))
                            .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), url.substring(query + 1))).build();

                    Response response = null;
                    try {
                        response = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.getMessage();
                    }

                    if (response != null) {
                        if (!(response.code() >= 200 && response.code() < 300)) {
                            try {
                                throw new IOException("Unexpected code " + response);
                            } catch (IOException e) {
                                e.getMessage();
                            }
                        }
                    }

                    if (response != null) {
                        accessTokenResponse = gson.fromJson(response.body().charStream(), LinkedInOAuthAccessToken.class);
                    }

                    if (accessTokenResponse != null) {
                        if (null == accessTokenResponse.getError()) {

                            sharedPreferences.edit().putString("com.garvolia.employmentinfo.accesstoken", accessTokenResponse.getAccessToken()).apply();

                            Calendar calendar1 = Calendar.getInstance();
                            int expiresin = 0;
                            if (accessTokenResponse.getExpiresIn() < Integer.MAX_VALUE) {
                                expiresin = new BigDecimal(accessTokenResponse.getExpiresIn()).intValueExact();
                            } else {
                                expiresin = 2592000;
                            }
                            calendar1.add(Calendar.SECOND, expiresin);
                            long expiresinmilis = calendar1.getTimeInMillis();

                            sharedPreferences.edit().putLong("com.garvolia.employmentinfo.expiresin", expiresinmilis).apply();
                            fetchProfile(accessTokenResponse.getAccessToken());
                        }
                    }
                }
            } else {
                accessToken = sharedPreferences.getString("com.garvolia.employmentinfo.accesstoken", "");
                fetchProfile(accessToken);
            }

            return true;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(LinkedInOAuthActivity.this, "", getString(R.string.loading), true);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (result) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                if (null != employmentInfo && null != employmentInfo.getPositions() && null != employmentInfo.getPositions().getValues() && !employmentInfo.getPositions().getValues().isEmpty() && null != employmentInfo.getPositions().getValues().get(0)) {
                    try {
                        bundle.putString("com.garvolia.employmentinfo.companyname", employmentInfo.getPositions().getValues().get(0).getCompany().getName());
                        bundle.putString("com.garvolia.employmentinfo.jobtitle", employmentInfo.getPositions().getValues().get(0).getTitle());
                        bundle.putString("com.garvolia.employmentinfo.startdatemonth", String.valueOf(employmentInfo.getPositions().getValues().get(0).getStarteDate().getMonth()));
                        bundle.putString("com.garvolia.employmentinfo.startdateyear", String.valueOf(employmentInfo.getPositions().getValues().get(0).getStarteDate().getYear()));
                    } catch (Exception e) {
                        Log.e("LinkedIn Failure", "Exception");
                    }
                }

                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
