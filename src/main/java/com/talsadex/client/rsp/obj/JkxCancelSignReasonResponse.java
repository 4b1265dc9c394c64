/*
 * Represents one cancellation reason and adapts it to the picker view, mapping CONTENT to the
 * displayed text and ID to the picker id.
 */
package com.talsadex.client.rsp.obj;

import com.talsadex.client.view.pickerview.IPickerViewData;

/**
 * 退约原因响应实体
 */
public class JkxCancelSignReasonResponse extends JkxResponseBase implements IPickerViewData {
    private String ID;// 退约原因编号
    private String CONTENT;// 退约原因

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String cONTENT) {
        CONTENT = cONTENT;
    }

    /**
     * Returns null when CONTENT was never set.
     */
    @Override
    public String getPickerViewText() {
        return CONTENT;
    }

    /**
     * The picker id is this ID string unchanged, so two reasons that share an ID are
     * indistinguishable by id.
     */
    @Override
    public String getPickerViewId() {
        return ID;
    }

}
