package com.garvolia.cloudmessaging;

import android.content.res.Resources;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import codec.ResourcesWrapper;

public class AGFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public final void onMessageReceived(RemoteMessage remoteMessage) {
		remoteMessage.ˋ.getString("from");
	}

	@Override
	public Resources getResources() {
		return ResourcesWrapper.wrapResources(super.getResources());
	}
}
