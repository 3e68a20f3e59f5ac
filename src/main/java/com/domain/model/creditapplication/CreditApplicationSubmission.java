/*
 * Holds one lender submission as read from or written to JSON with Gson, where each field's key is
 * fixed by its SerializedName annotation, so Java names can change without altering the wire
 * format. The object is a plain mutable bean: getters and setters only store and return values,
 * with no validation or copying, and it nests a LenderOffer. LenderMatchStatusResponse keeps a
 * list of these.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditApplicationSubmission {
    @SerializedName("creditApplicationSubmissionId")
    private Long creditApplicationSubmissionId;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Boxed Boolean with three states: null when the key is absent, true or false otherwise.
     * Unboxing it in a condition throws NullPointerException when it is null.
     */
    @SerializedName("isExpired")
    private Boolean isExpired;

    @SerializedName("lenderCode")
    private String lenderCode;

    @SerializedName("lenderId")
    private Long lenderId;

    @SerializedName("lenderName")
    private String lenderName;

    @SerializedName("lenderOffer")
    private LenderOffer lenderOffer;

    @SerializedName("lenderPhoneNumber")
    private Long lenderPhoneNumber;

    /**
     * Per-lender error messages as plain strings. Gson leaves this null, not an empty list, when
     * the JSON has no such key, so check it before iterating.
     */
    @SerializedName("submissionErrorsList")
    private List<String> submissionErrorsList;


    public Long getCreditApplicationSubmissionId() {
        return creditApplicationSubmissionId;
    }

    public void setCreditApplicationSubmissionId(Long creditApplicationSubmissionId) {
        this.creditApplicationSubmissionId = creditApplicationSubmissionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Boolean expired) {
        isExpired = expired;
    }

    public String getLenderCode() {
        return lenderCode;
    }

    public void setLenderCode(String lenderCode) {
        this.lenderCode = lenderCode;
    }

    public Long getLenderId() {
        return lenderId;
    }

    public void setLenderId(Long lenderId) {
        this.lenderId = lenderId;
    }

    public String getLenderName() {
        return lenderName;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public LenderOffer getLenderOffer() {
        return lenderOffer;
    }

    public void setLenderOffer(LenderOffer lenderOffer) {
        this.lenderOffer = lenderOffer;
    }

    public Long getLenderPhoneNumber() {
        return lenderPhoneNumber;
    }

    public void setLenderPhoneNumber(Long lenderPhoneNumber) {
        this.lenderPhoneNumber = lenderPhoneNumber;
    }

    public List<String> getSubmissionErrorsList() {
        return submissionErrorsList;
    }

    public void setSubmissionErrorsList(List<String> submissionErrorsList) {
        this.submissionErrorsList = submissionErrorsList;
    }
}
