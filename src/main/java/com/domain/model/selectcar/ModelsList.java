/*
 * A model entry that sorts by rank in ascending order, then by model name.
 */
package com.domain.model.selectcar;

import java.io.Serializable;
import java.util.List;

public class ModelsList implements Comparable<ModelsList>, Serializable {
    private Long makeId;
    private String modelName;
    private Long modelId;
    private Integer rank;
    private List<Integer> modelYearsList;
    private List<VmsImage> modelImages;

    @Override
    public int compareTo(ModelsList modelsList) {

        if (rank.intValue() == modelsList.getRank().intValue()) {
            return getModelName().compareTo(modelsList.getModelName());
        } else if (rank > modelsList.getRank()) {
            return 1;
        } else {
            return -1;
        }
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
