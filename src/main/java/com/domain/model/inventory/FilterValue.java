package com.domain.model.inventory;

/**
 * One choice of a filter; a range filter has a single value whose bounds and step are given, and
 * its value becomes "min,max" or "min,-" once chosen.
 */
public class FilterValue {

    private String label;
    private String value;
    private String sublabel;
    private String addendum;
    private String colorHex;
    private String imageUri;
    private Integer minValue;
    private Integer maxValue;
    private int step;
    private MetaData metaData;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSublabel() {
        return sublabel;
    }

    public String getAddendum() {
        return addendum;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getImageUri() {
        return imageUri;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public int getStep() {
        return step;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public static class MetaData {

        private String modelId;

        public String getModelId() {
            return modelId;
        }
    }
}
