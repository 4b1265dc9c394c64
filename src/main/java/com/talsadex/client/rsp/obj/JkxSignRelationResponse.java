/*
 * Models one relation option as an ID and a display NAME. IPickerViewData exposes these two values
 * to a picker, and compareTo orders options by the numeric value of ID. The isSelected flag is
 * separate state for marking a chosen entry, and JkxSignRelationResponseList gathers the options.
 */
package com.talsadex.client.rsp.obj;

import com.talsadex.client.view.pickerview.IPickerViewData;

public class JkxSignRelationResponse extends JkxResponseBase implements IPickerViewData,Comparable<JkxSignRelationResponse> {
    /*
     "ID":"00000000000000000001",
     "NAME":"配偶",
     */
    private Boolean isSelected=false;

    private String ID;
    private String NAME;

    public JkxSignRelationResponse() {
    }

    public JkxSignRelationResponse(String ID, String NAME) {
        this.ID = ID;
        this.NAME = NAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * isSelected is a boxed Boolean that starts at false, but setIsSelected can still store null,
     * so unboxing this result straight into a boolean may throw.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int compareTo(JkxSignRelationResponse another) {
        // Parses both IDs as int and subtracts, with leading zeros dropped. For example, "…03"
        // against "…01" gives 3-1=2, so this entry sorts after the other. A null or non-numeric ID
        // makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(this.getID())-Integer.parseInt(another.getID());
    }

    /**
     * The picker keys each entry by ID and shows NAME as its text.
     */
    @Override
    public String getPickerViewId() {
        return ID;
    }

    @Override
    public String getPickerViewText() {
        return NAME;
    }
}
