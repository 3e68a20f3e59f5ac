package com.domain.model.selectcar;

/**
 * An image of a trim; imageType is the view, e.g. front_view.
 */
public class VmsTrimImage {

    private String imageType;
    private String imageUrl;

    public String getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
