package com.garvolia.deeplinks;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.codec.ResourcesCompat;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final DeepLinkDelegate deepLinkDelegate =
                new DeepLinkDelegate(new AppDeepLinkModuleLoader());

        if (this == null) {
            throw new NullPointerException("activity == null");
        }
        deepLinkDelegate.dispatchFrom(this, getIntent());

        finish();
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
