package com.garvolia.cloudmessaging;

import android.content.res.Resources;
import android.util.Log;

import com.appboy.Appboy;
import com.garvolia.BuildConstants;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.codec.ResourcesCompat;

public class AGFirebaseInstanceIDService extends FirebaseInstanceIdService {
	private static final String TAG = CloudMessaging.class.getSimpleName();

	@Override
	public final void onTokenRefresh() {
		FirebaseInstanceId.getInstance().getToken();
		try {
			// Forward the token to Appboy
			final String senderId = BuildConstants.getDecodedString8();
			String token;
			FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
			token = firebaseInstanceId.getToken(senderId, "");
			Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(token);
		} catch (Exception e) {
			Log.e(TAG, "Exception while automatically registering Firebase token with Appboy.", e);
		}
	}

	@Override
	public Resources getResources() {
		return ResourcesCompat.wrapResources(super.getResources());
	}
}
