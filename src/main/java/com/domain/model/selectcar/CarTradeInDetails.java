/*
 * Records a vehicle offered for trade-in: make, model, trim, year, mileage, condition and payoff
 * amount, plus a flag for whether these details are in use. Setting the condition also stores an
 * upper-case translated form, which has no setter of its own. isValid checks the identifying
 * fields and mileage in a fixed order. clone gives a field-by-field copy.
 */
package com.domain.model.selectcar;

public class CarTradeInDetails implements Cloneable{

    private Long makeId;
    private String makeName;
    private Long year;
    private Long mileage;
    private String condition;
    private String conditionTranslated;
    private int modelId;
    private String modelName;
    private Long trimId;
    private String trimName;
    private int payoffAmt;
    private boolean usingTradeInDetails = false;

    public Long getMakeId() {
        return makeId;
    }
    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public int getModelId() {
        return modelId;
    }
    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public Long getYear() {
        return year;
    }
    public void setYear(Long year) {
        this.year = year;
    }
    public Long getTrimId() {
        return trimId;
    }
    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public Long getMileage() {
        return mileage;
    }
    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }
    public String getCondition() {
        return condition;
    }

    /**
     * conditionObj must be non-null, because equalsIgnoreCase is called on it. Clean, Average or
     * Rough, in any letter case, sets conditionTranslated to CLEAN, AVERAGE or ROUGH; for example
     * "average" gives AVERAGE. Any other value leaves conditionTranslated at whatever it held
     * before.
     */
    public void setCondition(String conditionObj) {
        this.condition = conditionObj;

        if(this.condition.equalsIgnoreCase("Clean")){
            this.conditionTranslated = "CLEAN";
        }else if(this.condition.equalsIgnoreCase("Average")){
            this.conditionTranslated = "AVERAGE";
        }else if(this.condition.equalsIgnoreCase("Rough")){
            this.conditionTranslated = "ROUGH";
        }
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getTrimName() {
        return trimName;
    }

    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    /**
     * No setter exists, so this value changes only through setCondition.
     */
    public String getConditionTranslated() {
        return conditionTranslated;
    }

    public int getPayoffAmt() {
        return payoffAmt;
    }

    public void setPayoffAmt(int payoffAmt) {
        this.payoffAmt = payoffAmt;
    }

    public boolean isUsingTradeInDetails() {
        return usingTradeInDetails;
    }

    public void setUsingTradeInDetails(boolean usingTradeInDetails) {
        this.usingTradeInDetails = usingTradeInDetails;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Checks the fields in order and stops at the first failure. makeId, year and trimId must be
     * non-null and at least 0, modelId at least 0, mileage non-null and above 0, and condition not
     * empty. Once the earlier checks pass, a null condition throws NullPointerException at
     * equalsIgnoreCase. Example: makeId 5, modelId 0, year 2018, trimId 7 and mileage 0 return
     * false at the mileage check.
     */
    public boolean isValid() {
        boolean isValid = true;
        if (makeId == null || makeId < 0) {
            isValid = false;
        } else if (modelId < 0) {
            isValid = false;
        } else if (year == null || year < 0) {
            isValid = false;
        } else if (trimId == null || trimId < 0) {
            isValid = false;
        } else if (mileage == null || mileage <= 0) {
            isValid = false;
        } else if (condition.equalsIgnoreCase("")){
            isValid = false;
        }

        return isValid;
    }
}
