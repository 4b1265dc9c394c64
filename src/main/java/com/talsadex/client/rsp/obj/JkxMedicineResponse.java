/*
 * Holds one drug entry as string fields plus an isChecked flag. Most accessors are plain; only
 * getDRUG_STANDARD substitutes a default.
 */
package com.talsadex.client.rsp.obj;

public class JkxMedicineResponse {
    private String ID;
    private String DRUG_NAME;
    private String PLACE;
    /**
     * The spelling TREATMNENT is part of getTREATMNENT and setTREATMNENT, so renaming the field
     * renames those methods.
     */
    private String TREATMNENT;
    private String DRUG_STANDARD;
    private String BOPOMOFO;
    private String DRUG_IMG;
    /**
     * Starts false, and only setChecked changes it. It is selection state held with the entry and
     * is separate from the drug text fields.
     */
    private boolean isChecked;
    public String getID() {
        return ID;
    }
    public void setID(String value) {
        this.ID = value;
    }
    public String getDRUG_NAME() {
        return DRUG_NAME;
    }
    public void setDRUG_NAME(String value) {
        this.DRUG_NAME = value;
    }
    public String getPLACE() {
        return PLACE;
    }
    public void setPLACE(String value) {
        this.PLACE = value;
    }
    public String getDRUG_IMG() {
        return DRUG_IMG;
    }
    public void setDRUG_IMG(String value) {
        this.DRUG_IMG = value;
    }
    public String getTREATMNENT() {
        return TREATMNENT;
    }
    public void setTREATMNENT(String value) {
        this.TREATMNENT = value;
    }
    public String getBOPOMOFO() {
        return BOPOMOFO;
    }
    public void setBOPOMOFO(String value) {
        this.BOPOMOFO = value;
    }
    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    /**
     * When the field is null on read, this writes a fixed placeholder text into it and returns
     * that, so the getter never returns null. Setting null again brings the placeholder back on
     * the next read.
     */
    public String getDRUG_STANDARD() {
        if(DRUG_STANDARD == null){
            DRUG_STANDARD = "无";
        }
        return DRUG_STANDARD;
    }
    public void setDRUG_STANDARD(String value) {
        this.DRUG_STANDARD = value;
    }

}
