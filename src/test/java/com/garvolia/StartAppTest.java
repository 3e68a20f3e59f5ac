package com.garvolia;

import android.app.Activity;

import com.garvolia.ui.activities.onboarding.OnBoardingActivity;
import com.garvolia.ui.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartAppTest extends AppTest {

    @Test
    public void splashLoadsRatesThenOpensOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity reached = next(splash, OnBoardingActivity.class);
        System.out.println("Reached " + reached.getClass().getSimpleName() + ": " + texts(reached));
    }
}
