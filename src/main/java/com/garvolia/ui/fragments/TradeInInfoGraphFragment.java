/*
 * Builds a dialog that shows a trade-in's name, one selected value, a price range and a half pie
 * chart of how its values split. All data comes from the public fields, which the caller must set
 * before the dialog is created. onCreateDialog reads them once, so later changes to the fields do
 * not update a dialog already shown. The chart derives three slices from the three values and
 * hides its lower half by pushing the chart past the bottom of its layout with a negative margin.
 */
package com.garvolia.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvolia.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

//A TradeInInfoGraphFragment is a DialogFragment that displays information about a TradeIn.
//The TradeIn name appears at the top, the value of the TradeIn for the given valueType below that,
//then the range of values for the TradeIn, and finally a half pie chart illustrating the values.
public class TradeInInfoGraphFragment extends DialogFragment {

  //This TradeInInfoGraphFragment displays information about the TradeIn with tradeInName
  public String tradeInName = "";

  //If the valueType is Clean, the cleanValue appears in the tradeInValue TextView.
  //If the valueType is Average, the averageValue appears in the tradeInValue TextView.
  //Otherwise the minValue appears in the tradeInValue TextView.
  public String valueType = "";

  //Values displayed in the respective TextViews and in the PieChart
  public Long maxValue = null;
  public Long minValue = null;
  public Long averageValue = null;
  public Long cleanValue = null;

  private View dialogView;
  private PieChart pieChart;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater dialogInflater = getActivity().getLayoutInflater();
    dialogView = dialogInflater.inflate(R.layout.trade_in_info_graph, null);

    //Initialize TextViews and set the name, minimum (0) and maxValue since they don't change.
    TextView tradeInNameTextView = (TextView) dialogView.findViewById(R.id.trade_in_name);
    TextView tradeInValueTextView = (TextView) dialogView.findViewById(R.id.trade_in_value);
    TextView tradeInRangeTextView = (TextView) dialogView.findViewById(R.id.trade_in_range);
    TextView tradeInMinimumTextView = (TextView) dialogView.findViewById(R.id.trade_in_min);
    TextView tradeInMaximumTextView = (TextView) dialogView.findViewById(R.id.trade_in_max);

    tradeInNameTextView.setText(tradeInName);
    tradeInMinimumTextView.setText("$" + NumberFormat.getInstance().format(0));
    tradeInMaximumTextView.setText("$" + NumberFormat.getInstance().format(maxValue));

    //Depending on the valueType passed through, set the tradeInValueTextView to either cleanValue, averageValue or minValue
    if (valueType.equalsIgnoreCase(getString(R.string.clean))) {
      tradeInValueTextView.setText(String.format(Locale.getDefault(), "%s%s", "$", NumberFormat.getInstance().format(cleanValue)));
    }else if(valueType.equalsIgnoreCase(getString(R.string.average))){
      tradeInValueTextView.setText(String.format(Locale.getDefault(), "%s%s", "$", NumberFormat.getInstance().format(averageValue)));
    }else{
      tradeInValueTextView.setText(String.format(Locale.getDefault(), "%s%s", "$", NumberFormat.getInstance().format(minValue)));
    }

    //Set the textView declaring the range of prices for this TradeIn
    tradeInRangeTextView.setText(String.format(Locale.getDefault(), "%s%s - %s%s", "$", NumberFormat.getInstance().format(minValue), "$", NumberFormat.getInstance().format(cleanValue)));

    pieChart = (PieChart) dialogView.findViewById(R.id.pie_chart);

    pieChart.setBackgroundColor(Color.WHITE);
    pieChart.setOnTouchListener(null);

    //Negative bottom margin of a quarter of the screen height, so that only the upper
    //half of the pieChart is visible.
    @SuppressWarnings("deprecation")
    int bottomMargin = (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() * .25);

    //Get the RelativeLayout params and set the bottomMargin
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pieChart.getLayoutParams();
    layoutParams.setMargins(0, 0, 0, -bottomMargin);

    //Set the LayoutParams of the PieChart
    pieChart.setLayoutParams(layoutParams);

    //Set the PieChart to use percent values
    pieChart.setUsePercentValues(true);

    //Remove the description label
    pieChart.getDescription().setEnabled(false);

    //This enables the PieChart to have a center hole
    pieChart.setDrawHoleEnabled(true);
    pieChart.setHoleColor(Color.WHITE);

    pieChart.setTransparentCircleColor(Color.WHITE);
    pieChart.setTransparentCircleAlpha(110);

    // Both radii are percentages of the chart radius, so the translucent ring shows as a 3 percent
    // band between the hole at 58 and the circle at 61.
    pieChart.setHoleRadius(58f);
    pieChart.setTransparentCircleRadius(61f);

    //Set the PieChart that it should only be possible to highlight a value with a touch, not with rotation
    pieChart.setRotationEnabled(false);
    pieChart.setHighlightPerTapEnabled(true);

    //This sets the PieChart to only display a half pie
    pieChart.setMaxAngle(180f);
    // A max angle of 180 draws only a half circle, and a rotation of 180 starts it at the left.
    // Together they make it sweep across the upper half from left to right.
    pieChart.setRotationAngle(180f);

    //This moves the center text up 20dp
    pieChart.setCenterTextOffset(0, -20);

    //Prepare the entries for the Graph: the 3 ranges 0 to minValue, minValue to cleanValue
    //and cleanValue to maxValue.
    ArrayList<PieEntry> graphEntries = new ArrayList<>();

    // Example: minValue 5000, cleanValue 8000 and maxValue 10000 give slices of 5000, 3000 and
    // 2000, drawn as 50, 30 and 20 percent of the half circle. The slices follow the values only
    // while minValue <= cleanValue <= maxValue. The long differences are widened to float for
    // PieEntry.
    graphEntries.add(new PieEntry((float) minValue));
    graphEntries.add(new PieEntry(cleanValue - minValue));
    graphEntries.add(new PieEntry(maxValue - cleanValue));

    //Set the PieDataSet from the graphEntries
    PieDataSet dataSet = new PieDataSet(graphEntries, "");

    //Space of 5dp between the pie chart entries
    dataSet.setSliceSpace(5f);

    //Colors for the TradeIn graphEntries: light blue (0xFF85D2E2), black, light blue
    ArrayList<Integer> colorArrayList = new ArrayList<>();
    // The black middle slice marks the span from minValue to cleanValue, with the same colour on
    // both sides.
    colorArrayList.add(0xFF85D2E2);
    colorArrayList.add(Color.BLACK);
    colorArrayList.add(0xFF85D2E2);

    //Set the colorArrayList as the dataSet's slice colors
    dataSet.setColors(colorArrayList);

    //The PieData is the set of PieDataSets to be displayed in the PieChart.
    PieData pieData = new PieData(dataSet);
    pieData.setValueFormatter(new PercentFormatter());
    pieData.setValueTextSize(11f);
    pieData.setValueTextColor(Color.WHITE);

    //Set the PieData into the PieChart
    pieChart.setData(pieData);

    //Refresh the PieChart
    pieChart.invalidate();

    //Have the PieChart animate the data into existence
    pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    //Set the TextColor and TextSize of the PieChart EntryLabels
    pieChart.setEntryLabelColor(Color.WHITE);
    pieChart.setEntryLabelTextSize(0F);

    // Set alert dialog view
    builder.setView(dialogView);
    // create only builds the dialog. The DialogFragment shows it, which is why no show call
    // appears here.
    return builder.create();
  }

}
