package com.garvolia.cloudmessaging;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.appboy.Appboy;
import com.garvolia.BuildConstants;
import com.google.android.gms.common.internal.zzbo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import codec.ResourcesWrapper;

public class AGFirebaseInstanceIDService extends FirebaseInstanceIdService {
	private static final String TAG = CloudMessaging.class.getSimpleName();

	@Override
	public final void onTokenRefresh() {
		FirebaseInstanceId.getInstance().ॱ();
		try {
			// Forward the token to Appboy
			final String senderId = BuildConstants.getDecodedString8();
			String token;
			Bundle extras = new Bundle();
			FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
			FirebaseApp firebaseApp = firebaseInstanceId.ˏ;
			zzbo.ˏ(!firebaseApp.ˏ.get(), "FirebaseApp was deleted");
			extras.putString("", firebaseApp.ˊ.ˋ);
			token = firebaseInstanceId.ˎ.ˋ(senderId, "", extras);
			Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(token);
		} catch (Exception e) {
			Log.e(TAG, "Exception while automatically registering Firebase token with Appboy.", e);
		}
	}

	@Override
	public Resources getResources() {
		return ResourcesWrapper.wrapResources(super.getResources());
	}
}
