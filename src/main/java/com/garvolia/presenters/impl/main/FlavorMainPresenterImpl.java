/*
 * Builds the main screen's three-row step list of car, financing and lender, in place of the base
 * presenter's list, which also has a dealer row. Each row method reads its step state from the
 * shared preferences and maps it to a title, subtitle, price text and drawable ids for a
 * MainStepsRow. Any state outside 0 to 3, such as the default 4, keeps the plain default look.
 * financingRow can also write a new state back to preferences, so calling it changes what later
 * reads of that key return.
 */
package com.garvolia.presenters.impl.main;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvolia.R;
import com.garvolia.ui.activities.main.MainActivity;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.main.MainStepsRow;
import com.domain.model.selectcar.Car;

import java.util.ArrayList;
import java.util.Calendar;

public class FlavorMainPresenterImpl extends MainPresenterImpl {

    public FlavorMainPresenterImpl(Executor executor, MainThread mainThread, MainActivity activity, MainActivity secondActivity, SharedPreferences preferences, Car car) {
        super(executor, mainThread, activity, secondActivity, preferences, car);
    }

    @Override
    public final ArrayList buildSteps() {
        ArrayList<MainStepsRow> menuItems = new ArrayList<>();
        menuItems.add(chooseCarRow());
        menuItems.add(financingRow());
        menuItems.add(lenderRow());
        return menuItems;
    }

    @Override
    protected final MainStepsRow chooseCarRow() {
        String title = "Choose Your Car";
        String subtitle = "";
        String msrp = "";
        // -1 stays in place whenever no branch below picks an icon; only the in-progress branch
        // sets a chevron here.
        int chevronIcon = -1;
        int buttonDrawable = R.drawable.home_step_num_default;
        int buttonText = -1;
        int leftRowDrawable = R.color.main_row_default_color;
        // A missing key reads as 0, so with nothing stored this row takes the in-progress look.
        int status = preferences.getInt("com.garvolia.main.step.choosecar", 0);
        // The completed look needs state 2 or 3 and also a model, trim and trim name. If one of
        // these is null, the else-if fails as well, so the row keeps the default title and look
        // while still carrying state 2 or 3.
        if ((2 == status || 3 == status) && null != car.getCarModel() && null != car.getCarTrim() && null != car.getCarTrim().getTrimName()) {
            title = "Car Selected";
            buttonDrawable = R.drawable.home_step_num_complete;
            buttonText = R.drawable.checkmark_icon;

            // Make, model and trim name are joined with single spaces as they are, without the
            // empty-part skipping that the base version does.
            subtitle = car.getCarMake() + " " + car.getCarModel() + " " + car.getCarTrim().getTrimName();

            // Price text is filled only when a finance type is set and it is not USED in any
            // letter case; otherwise msrp stays empty.
            if (car != null && null != car.getFinanceType() && !car.getFinanceType().equalsIgnoreCase("USED"))
                msrp = formatMsrp(car.getCarTrim().getMsrp());
        } else if (0 == status || 1 == status) {
            chevronIcon = R.drawable.right_arrow_white;
            buttonDrawable = R.drawable.home_step_num_progress;
            leftRowDrawable = R.drawable.main_row_background_primary;
        }
        return new MainStepsRow(status, title, subtitle, msrp, chevronIcon, buttonDrawable, buttonText, leftRowDrawable);
    }

    @Override
    protected final MainStepsRow financingRow() {
        String title = "Search for Financing";
        String subtitle = "";
        String msrp = "";
        int chevronIcon = -1;
        int buttonDrawable = R.drawable.home_step_num_default;
        int buttonText = -1;
        int leftRowDrawable = R.color.main_row_default_color;
        int status = preferences.getInt("com.garvolia.main.step.applyforfinancing", 4);
        int chooseCarStatus = preferences.getInt("com.garvolia.main.step.choosecar", 0);
        // a finished car choice moves a financing step that was never touched (4) to state 1
        if (2 == chooseCarStatus && 4 == status) {
            // Only a car state of exactly 2 triggers this, not 3. The apply() call persists the
            // new value, so later builds read 1 directly and skip this branch.
            status = 1;
            preferences.edit()
                    .putInt("com.garvolia.main.step.applyforfinancing", 1)
                    .apply();
        }

        if (2 == status || 3 == status) {
            title = "Credit Inquiry Complete";
            buttonDrawable = R.drawable.home_step_num_complete;
            buttonText = R.drawable.checkmark_icon;
        } else if (0 == status || 1 == status) {
            chevronIcon = R.drawable.right_arrow_white;
            buttonDrawable = R.drawable.home_step_num_progress;
            leftRowDrawable = R.drawable.main_row_background_primary;
            buttonText = R.drawable.progress_icon;
        }
        // If the submitted flag is set but the date string is missing or not numeric, parseLong
        // throws. The empty catch then leaves the subtitle blank while the title and icons stay as
        // chosen above.
        try{
            if(preferences.getBoolean("com.garvolia.appsubmitted",false)){
                String format = preferences.getString("com.garvolia.appsubmitteddate", null);
                long timeStamp=Long.parseLong(format);
                Calendar calendar = Calendar.getInstance();
                // The stored string is read as epoch milliseconds and split into fields in the
                // device's default time zone.
                calendar.setTimeInMillis(timeStamp);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                subtitle="Submitted on ";
                // Calendar.MONTH gives 0 to 11 here, matching the months table, so 2 gives "Mar".
                // The range check keeps any other index from throwing.
                if(month>=0&&month<=11)
                    subtitle+=months[month];
                subtitle+=" "+day+", "+year;
            }
        }catch (Exception e){

        }

        return new MainStepsRow(status, title, subtitle, msrp, chevronIcon, buttonDrawable, buttonText, leftRowDrawable);
    }


    @Override
    protected final MainStepsRow lenderRow() {
        String title = "Select Your Lender";
        String subtitle = "";
        String msrp = "";
        int chevronIcon = -1;
        int buttonDrawable = R.drawable.home_step_num_default;
        int buttonText = -1;
        int leftRowDrawable = R.color.main_row_default_color;
        int status = preferences.getInt("com.garvolia.main.step.chooselender", 4);

        if (2 == status || 3 == status ) {
            title = "View Lender Responses";
            buttonDrawable = R.drawable.home_step_num_complete;
            buttonText = R.drawable.checkmark_icon;
            // In this method msrp holds the stored lender-update timestamp string, not a price.
            // This version reads it only for states 2 and 3.
            msrp = preferences.getString("com.garvolia.creditappupdatedate", null);
        } else if (0 == status || 1 == status) {
            chevronIcon = R.drawable.right_arrow_white;
            buttonDrawable = R.drawable.home_step_num_progress;
            leftRowDrawable = R.drawable.main_row_background_primary;
            buttonText = R.drawable.progress_icon;
        }
        // Financing state 3 sets "Under Review", but a stored update timestamp below replaces that
        // subtitle.
        if(3==preferences.getInt("com.garvolia.main.step.applyforfinancing", 4))
            subtitle="Under Review";
        if(!TextUtils.isEmpty(msrp)){
            title="View Lender Responses";
            // The result reads "Updated " plus the month abbreviation, day and year.
            long timeStamp=Long.parseLong(msrp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            subtitle="Updated ";
            if(month>=0&&month<=11)
                subtitle+=months[month];
            subtitle+=" "+day+", "+year;
        }

        // The price column is always empty for this row; the timestamp only feeds the subtitle.
        return new MainStepsRow(status, title, subtitle, "", chevronIcon, buttonDrawable, buttonText, leftRowDrawable);

    }

}
