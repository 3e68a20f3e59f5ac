/*
 * Builds a debug settings screen from preference headers, whose entries open fragments for lab
 * tools, feature flags and experiments, each inflating its own preference XML. The activity uses
 * the delegate inherited from its superclass to show an Up arrow, and both the activity and each
 * fragment treat Home as Back. The flag and experiment toggles share one static change listener
 * that writes a readable summary under each preference. Each fragment attaches that listener and
 * then calls it once by hand with the stored value, so the summary is filled in before the user
 * changes anything. isValidFragment limits which fragment classes the headers may launch to these
 * three.
 */
package com.garvolia.ui.activities.debugsettings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.MenuItem;

import app.codec.ResourcesCompat;

import com.garvolia.R;
import com.garvolia.ui.activities.creditapplication.VinCaptureActivity;

import java.util.List;

public class DebugDeveloperActivity extends AppCompatPreferenceActivity {


    /**
     * Shared by every flag and experiment preference below; it only updates the summary and
     * returns true, so each new value is accepted and stored.
     */
    private static Preference.OnPreferenceChangeListener summaryListener =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object value) {
                    // For the boolean values the fragments pass in, this becomes "true" or
                    // "false".
                    String stringValue = value.toString();
                    if(preference instanceof ListPreference) {
                        ListPreference listPreference = (ListPreference)preference;
                        // For a list, the summary is the display entry matching the stored value:
                        // a value found at index 1 shows entries[1], while an unknown value gives
                        // index -1 and clears the summary.
                        int index = listPreference.findIndexOfValue(stringValue);
                        CharSequence[] entries = listPreference.getEntries();
                        preference.setSummary(index >= 0?entries[index]:null);
                    } else if(preference instanceof RingtonePreference) {
                        // An empty ringtone URI means no sound was chosen, so the summary reads
                        // Silent without looking up a ringtone.
                        if(TextUtils.isEmpty(stringValue)) {
                            preference.setSummary("Silent");
                        } else {
                            Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                            // A URI that no longer resolves to a ringtone leaves the summary
                            // blank.
                            if(ringtone == null) {
                                preference.setSummary(null);
                            } else {
                                preference.setSummary(ringtone.getTitle(preference.getContext()));
                            }
                        }
                    } else {
                        // Any other preference, including the boolean toggles below, shows the raw
                        // value, so a toggle's summary reads true or false.
                        preference.setSummary(stringValue);
                    }

                    return true;
                }
            };

    static {
        new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                String stringValue = preference.toString();
                if(preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference)preference;
                    int index = listPreference.findIndexOfValue(stringValue);
                    CharSequence[] entries = listPreference.getEntries();
                    preference.setSummary(index >= 0?entries[index]:null);
                } else if(preference instanceof RingtonePreference) {
                    if(TextUtils.isEmpty(stringValue)) {
                        preference.setSummary("Silent");
                    } else {
                        Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                        if(ringtone == null) {
                            preference.setSummary(null);
                        } else {
                            preference.setSummary(ringtone.getTitle(preference.getContext()));
                        }
                    }
                } else {
                    preference.setSummary(stringValue);
                }

                return true;
            }
        };
    }

    public DebugDeveloperActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate has already created the delegate; the check keeps the
        // lazy-creation rule used throughout.
        super.onCreate(savedInstanceState);
        if(this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, null);
        }

        // The bar comes from the delegate because the AppCompat bar is the one shown; it is null
        // when the theme has no action bar, and then no Up arrow is set.
        ActionBar actionBar = this.appCompatDelegate.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onIsMultiPane() {
        // 15 is the screen-size mask of screenLayout and 4 is the extra-large size, so only
        // extra-large screens show headers and content side by side; for example, a large screen
        // gives 3 and stays single-pane.
        return (this.getResources().getConfiguration().screenLayout & 15) >= 4;
    }

    @Override
    @TargetApi(11)
    public void onBuildHeaders(List<Header> target) {
        // The platform calls isValidFragment before it instantiates any fragment a header names,
        // so a header pointing at another class is refused.
        this.loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Full class names are compared, so only these three fragments can be launched by this
        // activity; any other name, including one supplied through an intent, returns false.
        return MixpanelExperimentsPreferenceFragment.class.getName().equals(fragmentName)
                || FeatureFlagsPreferenceFragment.class.getName().equals(fragmentName)
                || LabsPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and is treated as Back,
        // returning true to mark it handled.
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public Resources getResources() {
        // Same wrapping as the superclass, so lookups made through this class also go through the
        // wrapper.
        return ResourcesCompat.wrapResources(super.getResources());
    }

    @TargetApi(11)
    public static class LabsPreferenceFragment extends PreferenceFragment {
        public LabsPreferenceFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preferences must be added before findPreference is called, because it returns null
            // for keys that are not in the inflated hierarchy.
            this.addPreferencesFromResource(R.xml.pref_labs);
            // Without this the fragment's onOptionsItemSelected would not receive menu items such
            // as Home.
            this.setHasOptionsMenu(true);
            Preference vinCaptureActPref = this.findPreference("vin_capture_activity");
            // The key may be absent from the XML, so the listener is attached only when the
            // preference is found.
            if (vinCaptureActPref != null) {
                vinCaptureActPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
                {
                    // Captured when the listener is built inside onCreate, where getActivity() is
                    // non-null because the fragment is already attached.
                    private Activity activity = getActivity();
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        Intent i = new Intent(activity, VinCaptureActivity.class);
                        // Returning true marks the click as consumed, so no further click handling
                        // runs for this preference.
                        activity.startActivity(i);
                        return true;
                    }
                });
            }

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            if(item.getItemId() == android.R.id.home) {
                this.getActivity().onBackPressed();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @TargetApi(11)
    public static class FeatureFlagsPreferenceFragment extends PreferenceFragment {
        public FeatureFlagsPreferenceFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.addPreferencesFromResource(R.xml.pref_featureflags);
            this.setHasOptionsMenu(true);
            // Each flag follows the same steps: attach the shared listener, then call it once with
            // the stored value so the summary shows the current state on opening.
            Preference preference = this.findPreference("enable_co_applicant");
            if(preference != null) {
                preference.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                // getBoolean falls back to true when the key has never been stored, so an unset
                // flag is summarised as true here.
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                preference,
                                PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getBoolean(preference.getKey(), true)
                        );
            }

            // Same attach-then-seed steps for partial saving; the listener sees a boxed Boolean,
            // which falls into its plain-value branch.
            Preference partialPref = this.findPreference("enable_partial_saving");
            if(partialPref != null) {
                partialPref.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                partialPref,
                                PreferenceManager.getDefaultSharedPreferences(partialPref.getContext()).getBoolean(partialPref.getKey(), true)
                        );
            }

            // Same pattern for new-car inventory, and the two blocks below repeat it for used-car
            // inventory and in-line editing.
            Preference newCarInventoryPref = this.findPreference("enable_new_car_inventory");
            if(newCarInventoryPref != null) {
                newCarInventoryPref.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                newCarInventoryPref,
                                PreferenceManager.getDefaultSharedPreferences(newCarInventoryPref.getContext()).getBoolean(newCarInventoryPref.getKey(), true)
                        );
            }

            Preference usedCarInventoryPref = this.findPreference("enable_used_car_inventory");
            if(usedCarInventoryPref != null) {
                usedCarInventoryPref.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                usedCarInventoryPref,
                                PreferenceManager.getDefaultSharedPreferences(usedCarInventoryPref.getContext()).getBoolean(usedCarInventoryPref.getKey(), true)
                        );
            }

            Preference inLineEditing = this.findPreference("enable_in_line_editing");
            if(inLineEditing != null) {
                inLineEditing.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                inLineEditing,
                                PreferenceManager.getDefaultSharedPreferences(inLineEditing.getContext()).getBoolean(inLineEditing.getKey(), true)
                        );
            }

            // Demo mode uses the same listener, so its summary shows true or false like the other
            // toggles.
            Preference demoMode = this.findPreference("enable_demo_mode");
            if (demoMode != null){
                demoMode.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                demoMode,
                                PreferenceManager.getDefaultSharedPreferences(demoMode.getContext()).getBoolean(demoMode.getKey(), true)
                        );
            }

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Home is sent to the host activity's back handling; any other item falls through to
            // the default handling.
            if(item.getItemId() == android.R.id.home) {
                getActivity().onBackPressed();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @TargetApi(11)
    public static class MixpanelExperimentsPreferenceFragment extends PreferenceFragment {
        public MixpanelExperimentsPreferenceFragment() {
            super();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_experiments);
            setHasOptionsMenu(true);

            // Experiment toggles use the same attach-then-seed steps as the feature flags, and
            // unset keys are also seeded as true.
            Preference eidPref = this.findPreference("eid_41_fj_location_prompt");
            if (eidPref != null) {
                eidPref.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                eidPref,
                                PreferenceManager.getDefaultSharedPreferences(eidPref.getContext()).getBoolean(eidPref.getKey(), true)
                        );
            }

            // Seeded the same way; this key is also read by isAlmostDonePromptEnabled in
            // PreferenceUtils.
            Preference growPref = this.findPreference("grow_90_almost_done_prompt");
            if (growPref != null) {
                growPref.setOnPreferenceChangeListener(DebugDeveloperActivity.summaryListener);
                DebugDeveloperActivity
                        .summaryListener
                        .onPreferenceChange(
                                growPref,
                                PreferenceManager.getDefaultSharedPreferences(growPref.getContext()).getBoolean(growPref.getKey(), true)
                        );
            }
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            if(item.getItemId() == android.R.id.home) {
                getActivity().onBackPressed();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
