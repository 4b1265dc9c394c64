/*
 * Holds eighteen string attributes of the OCCUPATION complex type shown in the schema comment, one
 * private field each, reached only through its own getter and setter pair. No method reads or
 * changes any field but its own, so setters can be called in any order and any subset can be left
 * unset. Every field starts as null and keeps whatever string was stored last, null and empty
 * included, since no setter checks or converts its value.
 */
package com.talsadex.client.rsp.obj;

/**
 * <p>Java class for OCCUPATION complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="OCCUPATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="DUST_L" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OCCUPATIONAL" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PHYSICAL_M" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OTHER_M" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PHYSICAL_L" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PHYSICAL" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OTHER_L" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CHEMICALS_L" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CHEMICALS_M" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DUST" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="WORK_T" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="JOB_OTHER" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CHEMICALS" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="WORK" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="RADIOACTIVE" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="RADIOACTIVE_M" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="RADIOACTIVE_L" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DUST_M" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class OCCUPATIONRes {

    /**
     * Fields are declared in a different order from the schema attributes; each accessor pair
     * finds its field by name, so moving declarations changes nothing the accessors return.
     */
    private String CHEMICALS_L;
    private String CHEMICALS_M;
    private String DUST_M;
    private String DUST_L;
    private String OCCUPATIONAL;
    private String PHYSICAL_M;
    private String OTHER_M;
    private String PHYSICAL_L;
    private String PHYSICAL;
    private String OTHER_L;
    /**
     * DUST, PHYSICAL, CHEMICALS and RADIOACTIVE each have separate _L and _M fields beside them,
     * while OTHER has only the _L and _M pair; setting one of these never fills or clears another.
     */
    private String DUST;
    private String WORK_T;
    private String JOB_OTHER;
    private String CHEMICALS;
    private String WORK;
    private String RADIOACTIVE;
    private String RADIOACTIVE_M;
    private String RADIOACTIVE_L;


    /**
     * Returns null until setDUST_L has been called. Because the part after "get" starts with two
     * capitals, the JavaBeans property name stays DUST_L.
     */
    public String getDUST_L() {
        return DUST_L;
    }


    /**
     * Stores the reference as given, so passing null puts DUST_L back in the unset state that
     * getDUST_L reports.
     */
    public void setDUST_L(String value) {
        this.DUST_L = value;
    }


    public String getOCCUPATIONAL() {
        return OCCUPATIONAL;
    }


    public void setOCCUPATIONAL(String value) {
        this.OCCUPATIONAL = value;
    }


    public String getPHYSICAL_M() {
        return PHYSICAL_M;
    }


    public void setPHYSICAL_M(String value) {
        this.PHYSICAL_M = value;
    }


    public String getOTHER_M() {
        return OTHER_M;
    }


    public void setOTHER_M(String value) {
        this.OTHER_M = value;
    }


    public String getPHYSICAL_L() {
        return PHYSICAL_L;
    }


    public void setPHYSICAL_L(String value) {
        this.PHYSICAL_L = value;
    }


    /**
     * Reads only the PHYSICAL field; PHYSICAL_M and PHYSICAL_L are returned by their own getters.
     */
    public String getPHYSICAL() {
        return PHYSICAL;
    }


    public void setPHYSICAL(String value) {
        this.PHYSICAL = value;
    }


    public String getOTHER_L() {
        return OTHER_L;
    }


    public void setOTHER_L(String value) {
        this.OTHER_L = value;
    }


    public String getCHEMICALS_L() {
        return CHEMICALS_L;
    }


    public void setCHEMICALS_L(String value) {
        this.CHEMICALS_L = value;
    }


    public String getCHEMICALS_M() {
        return CHEMICALS_M;
    }


    public void setCHEMICALS_M(String value) {
        this.CHEMICALS_M = value;
    }


    public String getDUST() {
        return DUST;
    }


    public void setDUST(String value) {
        this.DUST = value;
    }


    /**
     * WORK_T is independent of WORK, so a value stored through setWORK does not show up here.
     */
    public String getWORK_T() {
        return WORK_T;
    }


    public void setWORK_T(String value) {
        this.WORK_T = value;
    }


    public String getJOB_OTHER() {
        return JOB_OTHER;
    }


    /**
     * Overwrites any earlier JOB_OTHER value; nothing keeps the previous one.
     */
    public void setJOB_OTHER(String value) {
        this.JOB_OTHER = value;
    }


    public String getCHEMICALS() {
        return CHEMICALS;
    }


    public void setCHEMICALS(String value) {
        this.CHEMICALS = value;
    }


    public String getWORK() {
        return WORK;
    }


    public void setWORK(String value) {
        this.WORK = value;
    }


    /**
     * Returns only the base RADIOACTIVE value; RADIOACTIVE_M and RADIOACTIVE_L need their own
     * calls.
     */
    public String getRADIOACTIVE() {
        return RADIOACTIVE;
    }


    public void setRADIOACTIVE(String value) {
        this.RADIOACTIVE = value;
    }


    public String getRADIOACTIVE_M() {
        return RADIOACTIVE_M;
    }


    public void setRADIOACTIVE_M(String value) {
        this.RADIOACTIVE_M = value;
    }


    public String getRADIOACTIVE_L() {
        return RADIOACTIVE_L;
    }


    public void setRADIOACTIVE_L(String value) {
        this.RADIOACTIVE_L = value;
    }


    public String getDUST_M() {
        return DUST_M;
    }


    /**
     * DUST_M comes last among the accessors and schema attributes, but its field is declared near
     * the top next to DUST_L.
     */
    public void setDUST_M(String value) {
        this.DUST_M = value;
    }

}
