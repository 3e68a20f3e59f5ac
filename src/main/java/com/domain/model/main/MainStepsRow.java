/*
 * Describes one row of a steps list with an int type and three texts: title, subtitle and more
 * information. It also has three int fields named as image resources and an int background color.
 * Two constructors exist: a short one for the texts alone and a full one that also sets the images
 * and color. Every field can be changed afterwards through its setter.
 */
package com.domain.model.main;

public class MainStepsRow {

    private int type;
    private String title;
    private String subtitle;
    private String moreInformation;

    private int rightImageResource;
    private int numberImageResource;
    private int decorationImageResource;

    private int rowBackgroundColor;

    /**
     * Sets only the type and the texts. The three image fields and rowBackgroundColor stay 0 until
     * their setters run, so a reader gets 0 for each of them. Here type is the last argument.
     */
    public MainStepsRow(String title, String subtitle, String moreInformation, int type) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.moreInformation = moreInformation;
    }

    /**
     * Here type comes first, unlike the four-argument constructor where it comes last. Keep this
     * ordering in mind when switching a call from one constructor to the other.
     */
    public MainStepsRow(int type,
                        String title,
                        String subtitle,
                        String moreInformation,
                        int rightImageResource,
                        int numberImageResource,
                        int decorationImageResource,
                        int rowBackgroundColor) {
        this.type = type;

        this.title = title;
        this.subtitle = subtitle;
        this.moreInformation = moreInformation;

        this.rightImageResource = rightImageResource;
        this.numberImageResource = numberImageResource;
        this.decorationImageResource = decorationImageResource;

        this.rowBackgroundColor = rowBackgroundColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMoreInformation() {
        return moreInformation;
    }

    public void setMoreInformation(String moreInformation) {
        this.moreInformation = moreInformation;
    }

    public int getRightImageResource() {
        return rightImageResource;
    }

    public void setRightImageResource(int rightImageResource) {
        this.rightImageResource = rightImageResource;
    }

    public int getNumberImageResource() {
        return numberImageResource;
    }

    public void setNumberImageResource(int numberImageResource) {
        this.numberImageResource = numberImageResource;
    }

    public int getDecorationImageResource() {
        return decorationImageResource;
    }

    public void setDecorationImageResource(int decorationImageResource) {
        this.decorationImageResource = decorationImageResource;
    }

    public int getRowBackgroundColor() {
        return rowBackgroundColor;
    }

    public void setRowBackgroundColor(int rowBackgroundColor) {
        this.rowBackgroundColor = rowBackgroundColor;
    }
}
