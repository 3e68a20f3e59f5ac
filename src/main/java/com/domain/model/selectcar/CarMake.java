/*
 * Describes a vehicle make for a listing: its id, name, models, rank, images and a view type taken
 * from the CAR_ constants. One constructor builds a plain make from an id and a name. The other
 * builds an entry that carries a list of featured makes; that list has a getter but no setter.
 */
package com.domain.model.selectcar;

import java.util.List;

public class CarMake {

    private Long makeId;
    private String makeName;
    private List<ModelsList> modelsList;
    private int rank;
    private List<CarMake> featuredCars;
    /**
     * Row kinds for viewType; each new CarMake starts as CAR_ROW until setViewType changes it.
     */
    public static final int CAR_ROW = 0;
    public static final int CAR_HEADER = 1;
    public static final int CAR_FAVORITE = 2;
    private int viewType=CAR_ROW;
    private List<VmsImage> makeImages;

    /**
     * The primitive long is boxed into makeId, and makeName stays null.
     */
    public CarMake(long makeId, List<CarMake> featuredCars) {
        this.makeId = makeId;
        this.featuredCars = featuredCars;
    }


    public CarMake(Long makeId,String makeName) {
        this.makeId=makeId;
        this.makeName=makeName;
    }

    public List<VmsImage> getMakeImages() {
        return makeImages;
    }

    public void setMakeImages(List<VmsImage> makeImages) {
        this.makeImages = makeImages;
    }

    public List<ModelsList> getModelsList() {
        return modelsList;
    }
    public void setModelsList(List<ModelsList> modelsList) {
        this.modelsList = modelsList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public int getViewType() {
        return viewType;
    }
    public String getMakeName() {
        return makeName;
    }
    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }
    public Long getMakeId() {
        return makeId;
    }
    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }
    public int getRank() {
        return rank;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<CarMake> getFeaturedCars() {
        return featuredCars;
    }
}
