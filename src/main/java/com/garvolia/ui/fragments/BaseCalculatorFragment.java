/*
 * Lets calculator fragments check whether the activity that started their host for a result is
 * MainActivity or ConfirmDetailsActivity. onCreate puts both simple class names into a static map
 * shared by every instance, and isCallingActivityListed looks up the caller's name in that map.
 */
package com.garvolia.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.main.MainActivity;

import java.util.HashMap;

/**
 * Base calculator Fragment class have common functionality
 * for identifying activity from where this fragment is going to present
 */
public class BaseCalculatorFragment extends Fragment {

    private static HashMap calledFromActivities = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeated onCreate calls just overwrite the same two keys with true.
        calledFromActivities.put(MainActivity.class.getSimpleName(), true);
        calledFromActivities.put(ConfirmDetailsActivity.class.getSimpleName(), true);
    }

    protected final Boolean isCallingActivityListed() {
        String calledFromActivity = "";
        try {
            // getCallingActivity is null when the host was not started for a result; the
            // NullPointerException is swallowed and the name stays "".
            calledFromActivity = getActivity().getCallingActivity().getShortClassName();
            // A short name such as ".ui.activities.main.MainActivity" is cut to "MainActivity" so
            // it matches getSimpleName keys.
            calledFromActivity = calledFromActivity.substring(calledFromActivity.lastIndexOf(".") + 1);
        } catch (Exception ex) {

        }
        // Returns TRUE for a listed caller and null otherwise, never FALSE, so callers that unbox
        // the result need a null check.
        return (Boolean) calledFromActivities.get(calledFromActivity);
    }
}
