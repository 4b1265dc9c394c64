/*
 * Holds one product entry as twelve string fields: ids and names, description, price, extra text,
 * time and period values, and IN_ fields. Each field has a getter and a setter that assigns it
 * directly. Null or empty input is stored as is, and every field starts null.
 */
package com.talsadex.client.rsp.obj;

public class JkxHyResponse {
    private String PRODUCT_ID;
    private String PRODUCT_NAME;
    /**
     * IN_CTY and IN_SURPLUS are both text, and no relation between them is enforced. A caller
     * comparing them must parse both.
     */
    private String IN_CTY;
    private String IN_SURPLUS;
    private String PCATE_NAME;
    private String PRODUCT_DESC;
    /**
     * PRODUCT_PRICE is text, so arithmetic needs parsing first, for example into a decimal type so
     * that cents stay exact.
     */
    private String PRODUCT_PRICE;
    private String PRODUCT_EXT;
    private String PRODUCT_TIME;
    /**
     * PRODUCT_PERIOD and PRODUCT_PERIOD2 are independent; setting one never changes the other.
     */
    private String PRODUCT_PERIOD;
    private String PRODUCT_PERIOD2;
    /**
     * IN_STATUS is free text, and no set of allowed values is checked here.
     */
    private String IN_STATUS;

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String value) {
        PRODUCT_ID = value;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String value) {
        PRODUCT_NAME = value;
    }

    public String getIN_CTY() {
        return IN_CTY;
    }

    public void setIN_CTY(String value) {
        IN_CTY = value;
    }

    public String getIN_SURPLUS() {
        return IN_SURPLUS;
    }

    public void setIN_SURPLUS(String value) {
        IN_SURPLUS = value;
    }

    public String getPCATE_NAME() {
        return PCATE_NAME;
    }

    public void setPCATE_NAME(String value) {
        PCATE_NAME = value;
    }

    public String getPRODUCT_DESC() {
        return PRODUCT_DESC;
    }

    public void setPRODUCT_DESC(String value) {
        PRODUCT_DESC = value;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public void setPRODUCT_PRICE(String value) {
        PRODUCT_PRICE = value;
    }

    public String getPRODUCT_EXT() {
        return PRODUCT_EXT;
    }

    public void setPRODUCT_EXT(String value) {
        PRODUCT_EXT = value;
    }

    public String getPRODUCT_TIME() {
        return PRODUCT_TIME;
    }

    public void setPRODUCT_TIME(String value) {
        PRODUCT_TIME = value;
    }

    public String getPRODUCT_PERIOD() {
        return PRODUCT_PERIOD;
    }

    public void setPRODUCT_PERIOD(String value) {
        PRODUCT_PERIOD = value;
    }

    public String getPRODUCT_PERIOD2() {
        return PRODUCT_PERIOD2;
    }

    public void setPRODUCT_PERIOD2(String value) {
        PRODUCT_PERIOD2 = value;
    }

    public String getIN_STATUS() {
        return IN_STATUS;
    }

    public void setIN_STATUS(String value) {
        IN_STATUS = value;
    }

}
