/*
 * Response wrapper in which Gson maps the JSON key "response" onto the model field, which holds
 * one ModelNameDTO.
 */
package com.domain.model.selectcar;

import com.domain.model.AGBaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetModelResponse extends AGBaseResponse {
    @SerializedName("response")
    private ModelNameDTO model;


    public ModelNameDTO getModel() {
        return this.model;
    }
    public void setModel(ModelNameDTO model) {
         this.model = model;
    }
}
