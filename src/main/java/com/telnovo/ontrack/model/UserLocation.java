/*
 * Data holder for one user's location record: creator and creation date, the last update date and
 * time as separate strings, a group code, a status, and the coordinates as doubles. The start-map
 * test reads it from USER_LOCATION under the user's email with dots removed and expects lat and
 * lug to hold a fix's latitude and longitude. The join test reads the groupCode child of that same
 * record.
 */
package com.telnovo.ontrack.model;

public class UserLocation {
    private String name;
    private String createdBy;
    private String createdDate;
    private String lastUpdateDate;
    private String lastUpdateTime;
    private String groupCode;
    private String status;
    private double lat;
    /**
     * Holds the longitude, as the start-map test checks. The getter and setter use the same
     * spelling, so lug is also the property name a bean mapper reads and writes.
     */
    private double lug;

    public UserLocation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLug() {
        return lug;
    }

    public void setLug(double lug) {
        this.lug = lug;
    }
}
