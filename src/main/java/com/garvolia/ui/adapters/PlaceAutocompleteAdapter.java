package com.garvolia.ui.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Feeds Places autocomplete predictions to a dropdown through its Filter.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter
      implements Filterable{

    /** the list of items the adapter will present */
    public List<AutocompletePrediction> predictions;
    /** the api client used to query the Places API */
    private GoogleApiClient apiClient;
    /** google places api filter */
    private AutocompleteFilter filter;
    /** bold style formatting applied to the predicted location text */
    private static final StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);

    /** the adapter constructor */
    public PlaceAutocompleteAdapter(Activity context,
                                    GoogleApiClient apiClient,
                                    AutocompleteFilter filter){

        // The built-in two-line layout supplies text1 and text2, which getView fills with the
        // primary and secondary text.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.apiClient = apiClient;
        this.filter = filter;

    }

    @Override
    public int getCount() {
        // predictions stays null until the first non-empty result is published, so the count is 0
        // before then.
        return predictions == null ? 0 : predictions.size();
    }
    @Override
    public Object getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // let the superclass create the view and populate it
        View row = super.getView(position, convertView, parent);

        // get the data object properties
        AutocompletePrediction prediction = predictions.get(position);

        // get the text boxes to be updated
        TextView primaryText = (TextView) row.findViewById(android.R.id.text1);
        TextView secondaryText = (TextView) row.findViewById(android.R.id.text2);

        // Matched parts of the prediction text are drawn with boldStyle.
        primaryText.setText(prediction.getPrimaryText(boldStyle));
        secondaryText.setText(prediction.getSecondaryText(boldStyle));

        return row;
    }

    /** queries the Places API for the constraint; returns null if not connected or the query failed */
    private ArrayList getAutocomplete(CharSequence constraint) {
        // Queries only while the client reports it is connected; otherwise null is returned.
        if(apiClient.isConnected()){

            // query API to get predictions for the current search constraint and wait on the results
            AutocompletePredictionBuffer bf =
                    Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(), null, filter).await(60, TimeUnit.SECONDS);

            // attach predictions if the query succeeded
            if(bf.getStatus().isSuccess()){
                // Copies the predictions out of the buffer, so the returned list stays usable
                // after the buffer is freed.
                return DataBufferUtils.freezeAndClose(bf);
            }
            // otherwise release the autocompleteprediction buffer
            bf.release();
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        final PlaceAutocompleteAdapter adapter = this;

        return new Filter(){

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                // An empty list stands in for a null constraint, which makes count 0.
                List<AutocompletePrediction> predictions = new ArrayList<AutocompletePrediction>();
                if(constraint != null){
                    // Runs on the Filter's worker thread, so the blocking wait in getAutocomplete
                    // stays off the UI thread.
                    predictions = getAutocomplete(constraint);
                }

                // add the predictions for this query the the filter results
                results.values = predictions;
                // getAutocomplete may return null, so count falls back to 0 rather than
                // dereferencing it.
                if(results.values != null){
                    //noinspection unchecked
                    results.count = ((List<AutocompletePrediction>)results.values).size();
                }else{
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Empty results keep the previous predictions and only invalidate the list, so
                // stale entries are never swapped for an empty list.
                if(results != null && results.count > 0){
                    adapter.predictions = (List<AutocompletePrediction>)results.values;
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if(resultValue instanceof AutocompletePrediction){
                    // The selected prediction is turned into the text placed in the input field.
                    return ((AutocompletePrediction)resultValue).getFullText(null);
                }else{
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }
}
