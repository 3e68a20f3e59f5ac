// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (firebase-config, 11.x line).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
