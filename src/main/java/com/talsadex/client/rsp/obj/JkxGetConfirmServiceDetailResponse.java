/*
 * Holds the SP_NAME and SPI_NAME strings of one entry, which serves as the element type of the
 * DETAILED list in JkxGetConfirmServiceListResponse.
 */
package com.talsadex.client.rsp.obj;

public class JkxGetConfirmServiceDetailResponse {

    private String SP_NAME;
    private String SPI_NAME;

    public String getSP_NAME() {
        return SP_NAME;
    }

    public void setSP_NAME(String value) {
        this.SP_NAME = value;
    }

    public String getSPI_NAME() {
        return SPI_NAME;
    }

    public void setSPI_NAME(String value) {
        this.SPI_NAME = value;
    }

}
