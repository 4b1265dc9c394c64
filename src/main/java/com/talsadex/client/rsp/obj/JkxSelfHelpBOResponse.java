/*
 * Groups three result objects, BOCURVE, BOANALYSIS and BOCHANGECURVE, behind plain getters and
 * setters with no checks. It implements Serializable, and Java serialization of an instance also
 * requires the classes of its non-null fields to be serializable.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxSelfHelpBOResponse implements Serializable {
    private BOCURVEResponse BOCURVE;
    private BOANALYSISResponse BOANALYSIS;
    private BOCHANGECURVEResponse BOCHANGECURVE;

    public BOCURVEResponse getBOCURVE() {
        return BOCURVE;
    }

    public void setBOCURVE(BOCURVEResponse BOCURVE) {
        this.BOCURVE = BOCURVE;
    }

    public BOANALYSISResponse getBOANALYSIS() {
        return BOANALYSIS;
    }

    public void setBOANALYSIS(BOANALYSISResponse BOANALYSIS) {
        this.BOANALYSIS = BOANALYSIS;
    }

    public BOCHANGECURVEResponse getBOCHANGECURVE() {
        return BOCHANGECURVE;
    }

    public void setBOCHANGECURVE(BOCHANGECURVEResponse BOCHANGECURVE) {
        this.BOCHANGECURVE = BOCHANGECURVE;
    }
}
