/*
 * Wraps the current user of the Appboy SDK for an activity and sets profile fields through chained
 * calls. Each call skips null or empty values, swallows any exception and returns the same object.
 */
package com.garvolia.analytics;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.appboy.Appboy;
import com.appboy.AppboyUser;

public class AppboyAttributes
{

  public AppboyUser user;
  private FragmentActivity activity;


  public AppboyAttributes(FragmentActivity activity) {
    this.activity = activity;
    // The user is captured once here, and changeUser below does not refresh this field.
    user = Appboy.getInstance(activity).getCurrentUser();
  }

  public final AppboyAttributes withFirstName(String firstName) {
    try
    {
      if (!TextUtils.isEmpty(firstName)) {
        user.setFirstName(firstName);
      }

    } catch (Exception ignored) {}
    return this;
  }

  public final AppboyAttributes withEmail(String email) {
    try {
      if (!TextUtils.isEmpty(email)) {
        user.setEmail(email);
      }
    }catch (Exception ignored) {}
    return this;
  }

  public final AppboyAttributes withHomeCity(String location) {
    try {
      if (!TextUtils.isEmpty(location)) {
        user.setHomeCity(location);
      }
    }catch (Exception ignored) {}
    return this;
  }

  /**
   * Switches the SDK's current user to one keyed by the given email; null or empty input leaves
   * the current user unchanged.
   */
  public final AppboyAttributes changeUser(String email) {
    try {
      if (!TextUtils.isEmpty(email)) {
        Appboy.getInstance(activity).changeUser(email);
      }
    }catch (Exception ignored) {}
    return this;
  }
}
