/*
 * Holds THEANUSDRE and THEANUSDRE_O as two independent Strings with plain accessors and no check
 * between them.
 */
package com.talsadex.client.rsp.obj;

public class ANUSRes {
    private String THEANUSDRE;
    private String THEANUSDRE_O;

    public String getTHEANUSDRE() {
        return THEANUSDRE;
    }

    public void setTHEANUSDRE(String THEANUSDRE) {
        this.THEANUSDRE = THEANUSDRE;
    }

    public String getTHEANUSDRE_O() {
        return THEANUSDRE_O;
    }

    public void setTHEANUSDRE_O(String THEANUSDRE_O) {
        this.THEANUSDRE_O = THEANUSDRE_O;
    }
}
