/*
 * Gson-mapped record of one inventory image, made up of its URI, a type string and a view string,
 * each bound to the JSON key of the same name. The constants list type and view values that
 * callers can compare against, and the setters accept any string.
 */
package com.domain.model.choosecar;

import com.google.gson.annotations.SerializedName;

public class InventoryImage {

    /**
     * Candidate values for imageType, which nothing in this class enforces.
     */
    public static final String IMAGE_TYPE_CHROME = "chrome_image";
    public static final String IMAGE_TYPE_DEALER = "dealer_image";
    /**
     * Candidate values for imageView, which nothing in this class enforces.
     */
    public static final String IMAGE_VIEW_FRONT = "front_view";
    public static final String IMAGE_VIEW_REAR = "rear_view";
    public static final String IMAGE_VIEW_INTERIOR = "interior_view";
    public static final String IMAGE_VIEW_PROFILE = "profile_view";

    @SerializedName("imageUri")
    private String imageUri;

    @SerializedName("imageType")
    private String imageType;

    @SerializedName("imageView")
    private String imageView;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(final String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(final String imageType) {
        this.imageType = imageType;
    }

    public String getImageView() {
        return imageView;
    }

    public void setImageView(final String imageView) {
        this.imageView = imageView;
    }
}
