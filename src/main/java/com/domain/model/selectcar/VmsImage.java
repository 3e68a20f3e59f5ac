package com.domain.model.selectcar;

/**
 * An image of a make or model; imageType is e.g. logo_featured, logo_all.
 */
public class VmsImage {

    private String imageType;
    private String imageUrl;

    public VmsImage() {
    }

    public VmsImage(VmsImage vmsImage) {
        this.imageType = vmsImage.getImageType();
        this.imageUrl = vmsImage.getImageUrl();
    }

    public String getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
