package com.garvolia.cloudmessaging;

import android.content.res.Resources;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.codec.ResourcesCompat;

public class AGFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public final void onMessageReceived(RemoteMessage remoteMessage) {
		remoteMessage.getFrom();
	}

	@Override
	public Resources getResources() {
		return ResourcesCompat.wrapResources(super.getResources());
	}
}
