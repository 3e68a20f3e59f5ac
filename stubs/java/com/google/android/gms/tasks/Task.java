// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks): an asynchronous
// operation's outcome. Completion listeners run on the main looper, as the library's default executor runs them.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
