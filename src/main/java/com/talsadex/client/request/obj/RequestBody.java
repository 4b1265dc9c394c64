/*
 * Carries twelve free-form String values on top of whatever AccountRequest holds, each with a
 * plain getter and setter and no checks. Nothing here converts, trims or validates, so a value
 * comes back exactly as it was set, and an unset one reads as null. Unlike the other request
 * classes here, it defines no named views over these fields, so callers use the field accessors
 * directly.
 */
package com.talsadex.client.request.obj;

public class RequestBody extends AccountRequest {
    /**
     * Every field starts as null, and the setters also accept null, so a caller cannot tell an
     * unset field from one cleared with null.
     */
    private String alias;
    private String grade;
    private String stage;
    private String sector;
    private String zone;
    private String ward;
    private String bed;
    private String dose;
    private String route;
    private String frequency;
    private String duration;
    private String remark;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
