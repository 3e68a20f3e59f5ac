/*
 * Describes a vehicle model for a listing: id, label, rank, model years, images, counts, starting
 * MSRP, nested popular models and a view type taken from the constants. Two constructors build a
 * plain entry or one that carries popular models. The copy constructor builds new lists and
 * recurses into the popular models.
 */
package com.domain.model.selectcar;

import java.util.ArrayList;
import java.util.List;

public class ModelNameDTO {
    /**
     * viewType is declared before ROW but reads a compile-time constant, so every instance starts
     * at ROW (0).
     */
    private int viewType=ROW;
    public static final int ROW = 0;
    public static final int HEADER = 1;
    public static final int POPULAR = 2;
    public static final int FEATURED = 3;
    public static final int HEADER_ACTION = 4;
    private int modelId;
    private String label;
    private int rank;
    private Long countAtDealerId ;

    private List<Integer> modelYearsList;
    private List<ModelNameDTO> popularModelsList;

    private Integer count;
    private List<VmsImage> modelImages;
    private Double startMsrp;

    /**
     * The long id is narrowed to int by a cast, so ids outside the int range wrap to a different
     * value.
     */
    public ModelNameDTO(long modelId, String label) {
        this.modelId=(int)modelId;
        this.label=label;
    }


    public ModelNameDTO(long modelId, List<ModelNameDTO> popularModelsList) {
        this.modelId=(int)modelId;
        this.popularModelsList=popularModelsList;
    }

    /**
     * Copies the scalar fields and builds new lists for years, images and popular models, so
     * adding to or removing from the copy's lists leaves the source's lists alone. Images are
     * copied through VmsImage's copy constructor, and popular models through this constructor
     * recursively. viewType is not copied and stays ROW. startMsrp is read through its getter, so
     * a null source value becomes 0.0 in the copy.
     */
    public ModelNameDTO(ModelNameDTO modelNameDTO) {
        this.modelId = modelNameDTO.getModelId();
        this.rank =modelNameDTO.getRank();
        this.label =modelNameDTO.getLabel();
        this.startMsrp =modelNameDTO.getStartMsrp();
        this.count =modelNameDTO.getCount();
        this.countAtDealerId =modelNameDTO.getCountAtDealerId();
        if (null !=modelNameDTO.getModelYearsList()){
            this.modelYearsList = new ArrayList<>();
            for (Integer modelYear : modelNameDTO.getModelYearsList()) {
                this.modelYearsList.add(modelYear);
            }
        }

        if (null !=modelNameDTO.getModelImages()){
            this.modelImages  = new ArrayList<>();
            for (VmsImage vmsImage : modelNameDTO.getModelImages()) {
                this.modelImages.add(new VmsImage(vmsImage));
            }
        }

        if (null !=modelNameDTO.getPopularModelsList()){
            this.popularModelsList  = new ArrayList<>();
            for (ModelNameDTO modelName : modelNameDTO.getPopularModelsList()) {
                this.popularModelsList.add(new ModelNameDTO(modelName));
            }
        }

    }
    public int getViewType() {
        return viewType;
    }

    public List<ModelNameDTO> getPopularModelsList() {
        return popularModelsList;
    }
    public void setPopularModelsList(List<ModelNameDTO> popularModelsList) {
        this.popularModelsList = popularModelsList;
    }

    /**
     * Returns 0.0 instead of null when the value is unset, though the field itself can still hold
     * null.
     */
    public Double getStartMsrp() {
        return startMsrp==null? 0.0:startMsrp;
    }

    public void setStartMsrp(Double startMsrp) {
        this.startMsrp = startMsrp;
    }



    public List<VmsImage> getModelImages() {
        return modelImages;
    }

    public void setModelImages(List<VmsImage> modelImages) {
        this.modelImages = modelImages;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public List<Integer> getModelYearsList() {
        return modelYearsList;
    }

    /**
     * Accepts only an ArrayList, while the getter returns a List.
     */
    public void setModelYearsList(ArrayList<Integer> modelYearsList) {
        this.modelYearsList = modelYearsList;
    }
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }





    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountAtDealerId() {
        return countAtDealerId;
    }

    public void setCountAtDealerId(Long countAtDealerId) {
        this.countAtDealerId = countAtDealerId;
    }
}
