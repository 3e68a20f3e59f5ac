/*
 * Mutable holder for dealer search parameters: a latitude and longitude with a radius, a franchise
 * name, a state, an agEnabled string, and a make ID that is filled in separately.
 */
package com.domain.model.dealers;

public class DealerRequest {
    /**
     * Not a constructor argument, so it stays null until setMakeId is called.
     */
    private String makeId;
    private Double latitude;
    private Double longitude;
    private Double radius;

    private String franchisesName;
    private String state;
    private String agEnabled;

    /**
     * Sets every field except makeId. The location and radius are boxed Doubles, so any of them
     * may be passed as null, and the getters then return null.
     */
    public DealerRequest(
            Double latitude,
            Double longitude,
            Double radius,
            String franchisesName,
            String state,
            String agEnabled){
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.franchisesName = franchisesName;
        this.state = state;
        this.agEnabled = agEnabled;
    }


    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getFranchisesName() {
        return franchisesName;
    }

    public void setFranchisesName(String franchisesName) {
        this.franchisesName = franchisesName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAgEnabled() {
        return agEnabled;
    }

    public void setAgEnabled(String agEnabled) {
        this.agEnabled = agEnabled;
    }
}
