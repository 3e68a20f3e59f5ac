package com.domain.model.inventory;

import java.util.List;

/**
 * One inventory filter: key is the query parameter it sets, type how it is shown (button,
 * imagebutton, range, color, dropdown, multiselect dropdown), formatType how a range reads
 * (currency, mileage).
 */
public class FilterGroup {

    private String key;
    private String label;
    private String type;
    private String formatType;
    private List<FilterValue> values;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getFormatType() {
        return formatType;
    }

    public List<FilterValue> getValues() {
        return values;
    }
}
