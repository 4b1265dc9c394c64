/*
 * Describes one entry of a purchase application list as fourteen independent String values with
 * plain getters and setters. Each entry itself extends JkxResponseBase, so every element in the
 * PAGE list of JkxApplyPurchaseListResponse also carries the base response members. Nothing here
 * parses, validates or links the values.
 */
package com.talsadex.client.rsp.obj;

public class JkxApplyPurchaseResponse extends JkxResponseBase {

   /**
    * The time values UTIME, CTIME, VTIME, DTIME and VALID_TIME are all plain text, so ordering or
    * comparing them needs parsing by the caller, and any of them may be null if never set.
    */
   private String UTIME;
   private String ID;
   /**
    * RECIPE_STATUS and STATUS are separate fields with separate setters, so updating one leaves
    * the other unchanged.
    */
   private String RECIPE_STATUS;
   private String DOCTOR_OPERATE;
   private String CTIME;
   private String REASON;
   private String PATIENT_NAME;
   private String VTIME;
   private String VALID_TIME;
   private String STATUS;
   private String DTIME;
   /**
    * Held as a String, so its exact characters, including any leading zeros, are kept.
    */
   private String RECIPE_NUMBER;
   /**
    * DOCTOR_ID and DOCTOR_NAME are set independently, and no check keeps the name matching the
    * identifier.
    */
   private String DOCTOR_ID;
   private String DOCTOR_NAME;
    public String getRECIPE_NUMBER() {
        return RECIPE_NUMBER;
    }

    public void setRECIPE_NUMBER(String RECIPE_NUMBER) {
        this.RECIPE_NUMBER = RECIPE_NUMBER;
    }
    public String getVTIME() {
        return VTIME;
    }

    public void setVTIME(String VTIME) {
        this.VTIME = VTIME;
    }
    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }
    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }
    public String getCTIME() {
        return CTIME;
    }

    public void setCTIME(String CTIME) {
        this.CTIME = CTIME;
    }
    public String getVALID_TIME() {
        return VALID_TIME;
    }

    public void setVALID_TIME(String VALID_TIME) {
        this.VALID_TIME = VALID_TIME;
    }
    public String getRECIPE_STATUS() {
        return RECIPE_STATUS;
    }

    public void setRECIPE_STATUS(String RECIPE_STATUS) {
        this.RECIPE_STATUS = RECIPE_STATUS;
    }
    public String getDOCTOR_OPERATE() {
        return DOCTOR_OPERATE;
    }

    public void setDOCTOR_OPERATE(String DOCTOR_OPERATE) {
        this.DOCTOR_OPERATE = DOCTOR_OPERATE;
    }
    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
    public String getDTIME() {
        return DTIME;
    }

    public void setDTIME(String DTIME) {
        this.DTIME = DTIME;
    }
    public String getUTIME() {
        return UTIME;
    }

    public void setUTIME(String UTIME) {
        this.UTIME = UTIME;
    }
    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }
}
