/*
 * Mutable display model for one aftermarket product: two int values, a lifestyle title and
 * description, a title and a video link. The constructor supplies all of them at once, and setters
 * can change them afterwards. No argument is checked, so null strings pass straight through.
 */
package com.domain.model.creditapplication;

public class AfterMarketProduct {

    /**
     * resIcon and resHero are primitive ints, so zero is a legal value and no null can mark an
     * absent one.
     */
    private int resIcon;
    private int resHero;
    private String lifeStyleTitle;
    private String lifeStyleDescription;
    private String title;
    private String youtubeLink;

    /**
     * The two ints come first, followed by four Strings in this order; swapping any two of those
     * Strings still compiles but stores text in the wrong field.
     */
    public AfterMarketProduct(int resIcon, int resHero,  String lifeStyleTitle, String lifeStyleDescription, String title, String youtubeLink) {
        this.resIcon = resIcon;
        this.resHero = resHero;
        this.lifeStyleTitle = lifeStyleTitle;
        this.lifeStyleDescription = lifeStyleDescription;
        this.title = title;
        this.youtubeLink = youtubeLink;
    }


    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResHero() {
        return resHero;
    }



    public void setResHero(int resHero) {
        this.resHero = resHero;
    }

    public String getLifeStyleTitle() {
        return lifeStyleTitle;
    }

    public void setLifeStyleTitle(String lifeStyleTitle) {
        this.lifeStyleTitle = lifeStyleTitle;
    }

    public String getLifeStyleDescription() {
        return lifeStyleDescription;
    }

    public void setLifeStyleDescription(String lifeStyleDescription) {
        this.lifeStyleDescription = lifeStyleDescription;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

}
