/*
 * Holds one system message (ID, title, type, text, creation time and URL) together with child
 * items of type JkxSystemMessageChildResponse. There is one second-level child, messageTwo, and a
 * growing list of third-level children. The class is Serializable with a fixed serialVersionUID,
 * and JkxSystemMessageResponseList collects its instances.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

//三层架构

public class JkxSystemMessageResponse implements Serializable {

    /**
     * A fixed ID keeps serialized instances readable across compatible field changes; changing it
     * makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 4886547799119871235L;

    private String MSG_ID;
    private String titile;

    private String MSG_TYPE;
    private String MSG_TEXT;

    private String MSG_CTIME1;
    private String MSG_URL;

    public String getMSG_ID() {
        return MSG_ID;
    }

    public void setMSG_ID(String MSG_ID) {
        this.MSG_ID = MSG_ID;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getMSG_TYPE() {
        return MSG_TYPE;
    }

    public void setMSG_TYPE(String MSG_TYPE) {
        this.MSG_TYPE = MSG_TYPE;
    }

    public String getMSG_TEXT() {
        return MSG_TEXT;
    }

    public void setMSG_TEXT(String MSG_TEXT) {
        this.MSG_TEXT = MSG_TEXT;
    }

    /**
     * The pair is named MSG_CTIME but reads and writes the field MSG_CTIME1, so the property name
     * and the field name differ.
     */
    public String getMSG_CTIME() {
        return MSG_CTIME1;
    }

    public void setMSG_CTIME(String MSG_CTIME) {
        this.MSG_CTIME1 = MSG_CTIME;
    }

    public String getMSG_URL() {
        return MSG_URL;
    }

    public void setMSG_URL(String MSG_URL) {
        this.MSG_URL = MSG_URL;
    }

    /**
     * These child fields are declared after the accessors above but belong to the serialized state
     * like every other field.
     */
    private JkxSystemMessageChildResponse messageTwo;
    private ArrayList<JkxSystemMessageChildResponse> messageThreeList;

    public JkxSystemMessageChildResponse getMessageTwo() {
        return messageTwo;
    }

    public void setMessageTwo(JkxSystemMessageChildResponse messageTwo) {
        this.messageTwo = messageTwo;
    }

    public ArrayList<JkxSystemMessageChildResponse> getMessageThreeList() {
        return messageThreeList;
    }

    /**
     * Appends one child per call and creates the list on the first call. Unlike the list wrappers
     * in this package, it does not filter null, which is stored as an element.
     */
    public void setMessageThreeList( JkxSystemMessageChildResponse messageThreeList) {
        if(this.messageThreeList==null){
            this.messageThreeList=new ArrayList<>();
        }
        this.messageThreeList.add(messageThreeList);
    }
}
