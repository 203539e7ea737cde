/*
 * Data holder for a user profile: 21 string fields covering contact details, a postal address,
 * society and admin access values, status, language, device id and office location. Each field has
 * a getter and setter and no logic. Every value, including roles, status and the creation date, is
 * free text, so nothing here checks format or allowed values, and a field never set stays null.
 * The public no-argument constructor with matching getter/setter pairs suits bean-style mappers
 * such as the getValue reads the tests use for the other models.
 */
package com.telnovo.ontrack.model;

public class User {
    private String name;
    private String email;
    /**
     * Kept as text so a leading plus sign or zero stays in the stored number.
     */
    private String mobile;
    private String building;
    private String flatNo;
    /**
     * Kept as text so leading zeros in a code such as 011234 survive, which a numeric type would
     * drop.
     */
    private String pinCode;
    /**
     * The role and access values here are plain strings. Any meaning comes from callers, and
     * comparisons must match the stored text exactly, including case.
     */
    private String adminRole;
    private String societyAccess;
    private String status;
    private String society;
    private String societyAdmin;
    private String tenantMapping;
    /**
     * Stored as a string and never parsed. Its format is whatever the writer used, and sorting on
     * it sorts as text rather than by time.
     */
    private String createdDate;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String country;
    private String language;
    private String deviceID;
    private String officeLocation;

    /**
     * Required together with the setters by reflection-based mappers that build a User from stored
     * data.
     */
    public User() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getAdminRole() {
        return adminRole;
    }

    public void setAdminRole(String adminRole) {
        this.adminRole = adminRole;
    }

    public String getSocietyAccess() {
        return societyAccess;
    }

    public void setSocietyAccess(String societyAccess) {
        this.societyAccess = societyAccess;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getSocietyAdmin() {
        return societyAdmin;
    }

    public void setSocietyAdmin(String societyAdmin) {
        this.societyAdmin = societyAdmin;
    }

    public String getTenantMapping() {
        return tenantMapping;
    }

    public void setTenantMapping(String tenantMapping) {
        this.tenantMapping = tenantMapping;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }
}
