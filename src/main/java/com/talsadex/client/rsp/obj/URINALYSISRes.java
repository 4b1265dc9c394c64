/*
 * Holds five independent strings, URINESUGAR, URINEPROTEIN, URINE_OTHER, URINEKETONE and ERY, each
 * with one getter and setter pair. Values are stored as given, with no parsing or range check, and
 * a getter returns null until its setter has run.
 */
package com.talsadex.client.rsp.obj;

/**
 * urinalysis.
 */

public class URINALYSISRes {

    private String URINESUGAR;
    private String URINEPROTEIN;
    private String URINE_OTHER;
    private String URINEKETONE;
    /**
     * ERY has no URINE prefix but is reached the same way as the others, through getERY and
     * setERY.
     */
    private String ERY;


    public String getURINESUGAR() {
        return URINESUGAR;
    }


    public void setURINESUGAR(String value) {
        this.URINESUGAR = value;
    }


    public String getURINEPROTEIN() {
        return URINEPROTEIN;
    }


    public void setURINEPROTEIN(String value) {
        this.URINEPROTEIN = value;
    }


    public String getURINE_OTHER() {
        return URINE_OTHER;
    }


    public void setURINE_OTHER(String value) {
        this.URINE_OTHER = value;
    }


    public String getURINEKETONE() {
        return URINEKETONE;
    }


    public void setURINEKETONE(String value) {
        this.URINEKETONE = value;
    }


    public String getERY() {
        return ERY;
    }


    public void setERY(String value) {
        this.ERY = value;
    }

}
