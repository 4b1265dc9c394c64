/*
 * Describes one home template entry: an id, a menu code and name, a template code and name, and a
 * FUNCTION list of items. It is Serializable, so it can travel inside the TEMPLATE list of
 * JkxHomeTemplateResponse. Every accessor is a plain get or set.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.List;

public class JkxHomeTemplateBean implements Serializable {
    /**
     * Keeping this fixed at 1 lets streams written earlier still be read after fields are added,
     * with any added field left at its default.
     */
    private static final long serialVersionUID = 1L;

    private String ID;
    private String MENU_CODE;
    private String MENU_NAME;
    private String TEMPLATE_CODE;
    private String TEMPLATE_NAME;
    /**
     * Starts null, and stays null unless setFUNCTION is called.
     */
    private List<JkxConsultationDynamicResponse> FUNCTION ;
    public String getID() {
        return ID;
    }
    public void setID(String value) {
        this.ID = value;
    }
    public String getMENU_CODE() {
        return MENU_CODE;
    }
    public void setMENU_CODE(String value) {
        this.MENU_CODE = value;
    }
    public String getMENU_NAME() {
        return MENU_NAME;
    }
    public void setMENU_NAME(String value) {
        this.MENU_NAME = value;
    }
    public String getTEMPLATE_CODE() {
        return TEMPLATE_CODE;
    }
    public void setTEMPLATE_CODE(String value) {
        this.TEMPLATE_CODE = value;
    }
    public String getTEMPLATE_NAME() {
        return TEMPLATE_NAME;
    }
    public void setTEMPLATE_NAME(String value) {
        this.TEMPLATE_NAME = value;
    }

    public List<JkxConsultationDynamicResponse> getFUNCTION() {
        return FUNCTION;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list also show through
     * getFUNCTION.
     */
    public void setFUNCTION(List<JkxConsultationDynamicResponse> FUNCTION) {
        this.FUNCTION = FUNCTION;
    }
}
