/*
 * Presents the main screen's checklist of steps. loadMainMenu asks the overridable buildSteps for
 * rows and hands them to the activity. Each row comes from an integer step state kept in
 * SharedPreferences, plus the selected Car, and is turned into a title, subtitle, price text and
 * drawable or color resource ids for a MainStepsRow. The base list has four rows: car, dealer,
 * financing and lender. Subclasses can replace the list or any row method and share the
 * preferences, car and months table. Dates come from stored millisecond timestamps, and prices use
 * the default locale's number format.
 */
package com.garvolia.presenters.impl.main;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvolia.R;
import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.main.MainPresenter;
import com.garvolia.ui.activities.main.MainActivity;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.main.MainStepsRow;
import com.domain.model.selectcar.Car;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MainPresenterImpl extends AbstractPresenter implements MainPresenter {

	private MainActivity activity;
	private MainActivity secondActivity;
	/**
	 * These fields are protected so that subclasses read the step states and the car directly.
	 */
	protected SharedPreferences preferences;
	protected Car car;

    /**
     * Indexed by Calendar.MONTH, from 0 for Jan to 11 for Dec. The table is package-private so the
     * subclass in this package uses the same one.
     */
    String []months={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
	
	public MainPresenterImpl(Executor executor, MainThread mainThread, MainActivity activity, MainActivity secondActivity, SharedPreferences preferences, Car car) {
		super(executor, mainThread);
		this.activity = activity;
		this.secondActivity = secondActivity;
		this.preferences = preferences;
		this.car = car;
	}

	@Override
	public final void loadMainMenu() {
		activity.showMenuItems(buildSteps());
	}

	// Step states 2 and 3 count as finished, 0 and 1 mark the step to work on.
	public ArrayList buildSteps() {
		// The rows go car, dealer, financing, lender. The dealer row is built inline, so a
		// subclass can drop it only by overriding this whole method.
		ArrayList<MainStepsRow> menuItems = new ArrayList<>();
		menuItems.add(chooseCarRow());

		// Find a dealer row
		String title = "Find a Dealer";
		String subtitle = "";
		String msrp = "";
		int chevronIcon = -1;
		int buttonDrawable = R.drawable.home_step_num_default;
		int buttonText = -1;
		int leftRowDrawable = R.color.main_row_default_color;
		// A missing dealer state reads as 4, which matches neither branch and keeps the plain
		// default look.
		int status = preferences.getInt("com.garvolia.main.step.finddealership", 4);
		if (2 == status || 3 == status) {
			title = "Dealer Selected";
			buttonDrawable = R.drawable.home_step_num_complete;
			buttonText = R.drawable.checkmark_icon;
			// The dealer name defaults to empty, so a finished step with no stored name shows no
			// subtitle.
			subtitle = preferences.getString("com.garvolia.sharedpreferences.account.dealername", "");
		} else if (0 == status || 1 == status) {
			chevronIcon = R.drawable.right_arrow_white;
			buttonDrawable = R.drawable.home_step_num_progress;
			leftRowDrawable = R.drawable.main_row_background_primary;
		}
		menuItems.add(new MainStepsRow(status, title, subtitle, msrp, chevronIcon, buttonDrawable, buttonText, leftRowDrawable));


		menuItems.add(financingRow());
		menuItems.add(lenderRow());
		return menuItems;
	}

	/**
	 * State 2 or 3 always gives "Car Selected" here, even when car is null or incomplete; the
	 * subtitle holds only the parts that are present.
	 */
	protected MainStepsRow chooseCarRow() {
		String title = "Choose Your Car";
		String subtitle = "";
		String priceText = "";
		int chevronIcon = -1;
		int buttonDrawable = R.drawable.home_step_num_default;
		int buttonText = -1;
		int leftRowDrawable = R.color.main_row_default_color;
		int status = preferences.getInt("com.garvolia.main.step.choosecar", 0);
		if ((2 == status || 3 == status)) {
			title = "Car Selected";
			buttonDrawable = R.drawable.home_step_num_complete;
			buttonText = R.drawable.checkmark_icon;

			if (car != null) {
				// If any getter below throws, the catch keeps the subtitle words added so far and
				// leaves priceText as it was.
				try {
					// A year of 0 counts as unset and is skipped. Each present part goes through
					// joinWords, so make X with no year gives "X", and model Y then gives "X Y".
					if (car.getYear() != 0) {
						subtitle = joinWords(subtitle, Integer.toString(car.getYear()));
					}

					if (!TextUtils.isEmpty(car.getCarMake())) {
						subtitle = joinWords(subtitle, car.getCarMake());
					}

					if (!TextUtils.isEmpty(car.getCarModel())) {
						subtitle = joinWords(subtitle, car.getCarModel());
					}

					if (null != car.getCarTrim() && !TextUtils.isEmpty(car.getCarTrim().getTrimName())) {
						subtitle = joinWords(subtitle, car.getCarTrim().getTrimName());
					}

					// A NEW car always shows the trim MSRP. A non-new inventory car shows the trim
					// price labeled Price, and any other non-new car shows the user-selected used
					// price, widened to double.
					if(car.getType() == Car.TYPE.INVENTORY){
						if(car.getCondition() == Car.CONDITION.NEW){
							priceText = formatMsrp(car.getCarTrim().getMsrp());
						}else{
							priceText = formatPrice(car.getCarTrim().getMsrp());
						}
					}else{
						if(car.getCondition() == Car.CONDITION.NEW){
							priceText = formatMsrp(car.getCarTrim().getMsrp());
						}else{
							priceText = formatPrice((double) car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice());
						}
					}

				} catch (Exception ex) {
				}
			}

		} else if (0 == status || 1 == status) {
			chevronIcon = R.drawable.right_arrow_white;
			buttonDrawable = R.drawable.home_step_num_progress;
			leftRowDrawable = R.drawable.main_row_background_primary;
		}
		return new MainStepsRow(status, title, subtitle, priceText, chevronIcon, buttonDrawable, buttonText, leftRowDrawable);
	}

	protected MainStepsRow financingRow() {
		String title = "Search for Financing";
		String subtitle = "";
		String msrp = "";
		int chevronIcon = -1;
		int buttonDrawable = R.drawable.home_step_num_default;
		int buttonText = -1;
		int leftRowDrawable = R.color.main_row_default_color;
		int status = preferences.getInt("com.garvolia.main.step.applyforfinancing", 4);

		if (2 == status || 3 == status) {
			title = "Credit Inquiry Complete";
			buttonDrawable = R.drawable.home_step_num_complete;
			buttonText = R.drawable.checkmark_icon;
		} else if (0 == status || 1 == status) {
			buttonText = R.drawable.progress_icon;
			chevronIcon = R.drawable.right_arrow_white;
			buttonDrawable = R.drawable.home_step_num_progress;
			leftRowDrawable = R.drawable.main_row_background_primary;
		}
		// If the flag is set but the date string is missing or not numeric, parseLong throws. The
		// catch leaves the subtitle empty while the title and icons stand.
		try{
			if(preferences.getBoolean("com.garvolia.appsubmitted",false)){
				String format = preferences.getString("com.garvolia.appsubmitteddate", null);
				long timeStamp=Long.parseLong(format);
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(timeStamp);
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				subtitle="Submitted on ";
				if(month>=0&&month<=11)
					subtitle+=months[month];
				subtitle+=" "+day+", "+year;
			}
		}catch (Exception e){

		}
		return new MainStepsRow(status, title, subtitle, msrp, chevronIcon, buttonDrawable, buttonText, leftRowDrawable);
	}
	
	/**
	 * States 0 through 3 all read the update timestamp and switch the title to "View Lender
	 * Responses". Only states outside that range keep "Select Your Lender", since msrp then stays
	 * empty.
	 */
	protected MainStepsRow lenderRow() {
		String title = "Select Your Lender";
		String subtitle = "";
		String msrp = "";
		int chevronIcon = -1;
		int buttonDrawable = R.drawable.home_step_num_default;
		int buttonText = -1;
		int leftRowDrawable = R.color.main_row_default_color;
		int status = preferences.getInt("com.garvolia.main.step.chooselender", 4);

		if (2 == status  || 3 == status) {
			title = "View Lender Responses";
			buttonDrawable = R.drawable.home_step_num_complete;
			buttonText = R.drawable.checkmark_icon;
			msrp = preferences.getString("com.garvolia.creditappupdatedate", null);

		} else if (0 == status || 1 == status) {
			title = "View Lender Responses";
			buttonText = R.drawable.progress_icon;
			chevronIcon = R.drawable.right_arrow_white;
			buttonDrawable = R.drawable.home_step_num_progress;
			leftRowDrawable = R.drawable.main_row_background_primary;
			msrp = preferences.getString("com.garvolia.creditappupdatedate", null);
		}

		if(3==preferences.getInt("com.garvolia.main.step.applyforfinancing", 4))
			subtitle="Under Review";
		if(!TextUtils.isEmpty(msrp))	{
			title="View Lender Responses";
			// The string is read as epoch milliseconds and shown in the default time zone as
			// "Updated " plus the month abbreviation, day and year.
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

		return new MainStepsRow(status, title, subtitle, "", chevronIcon, buttonDrawable, buttonText, leftRowDrawable);
	}

	/**
	 * This method is public and static so the subclass can reuse it. For a null Double,
	 * String.valueOf gives the text null, which fails to parse; the catch then returns an empty
	 * string. Otherwise the default locale's NumberFormat adds grouping and drops a zero fraction,
	 * so 25999.0 becomes "MSRP $25,999*" under a US-style locale.
	 */
	public static String formatMsrp(Double msrp) {
		try {
			String value = String.valueOf(msrp);
			if (value.isEmpty()) {
				return "";
			}

			NumberFormat numberFormat = NumberFormat.getInstance();
			return String.format("MSRP $%s*", numberFormat.format(Double.parseDouble(value)));
		} catch (Exception ex) {
		}
		return "";
	}

	/**
	 * Works the same way as formatMsrp but with the Price label, so 18500.5 gives "Price
	 * $18,500.5*". It is private, so only this class calls it.
	 */
	private static String formatPrice(Double msrp) {
		try {
			String value = String.valueOf(msrp);
			if (value.isEmpty()) {
				return "";
			}

			NumberFormat numberFormat = NumberFormat.getInstance();
			return String.format("Price $%s*", numberFormat.format(Double.parseDouble(value)));
		} catch (Exception ex) {
		}
		return "";

	}

	/**
	 * Returns word alone when text is null or empty, so the first part gets no leading space; word
	 * itself is not checked.
	 */
	private static String joinWords(String text, String word) {
		if (TextUtils.isEmpty(text)) {
			return word;
		}
		return text + " " + word;
	}
}
