/*
 * Carries a login reply on top of JkxResponseBase. It holds a session id, member name and identity
 * number, family, resident and record ids, an IS_REGISTERIM text and a list of card entries. The
 * scalar fields use plain setters, while the card list grows by one entry with each setmList call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxLoginAppResponse extends JkxResponseBase{
    /**
     * IS_REGISTERIM is kept as text and never turned into a boolean, so callers compare the string
     * themselves.
     */
    private String IS_REGISTERIM;
    private String mSessionId;//sessionid
    private String mName;//成员名称
    private String mIDCard;//身份证号
    private String famlyId;//家庭id
    private String residentId;//成员id
    private String healthRecordId;//健康档案编号，没有档案时为空
    /**
     * The list has no access modifier, so classes in this package can read or replace it directly
     * without going through the null filter in setmList.
     */
    ArrayList<JkxCardsInfoResponse> mList;
    public String getIS_REGISTERIM() {
        return IS_REGISTERIM;
    }
    public void setIS_REGISTERIM(String value) {
        this.IS_REGISTERIM = value;
    }
    public String getFamlyId() {
        return famlyId;
    }
    public void setFamlyId(String famlyId) {
        this.famlyId = famlyId;
    }
    public String getHealthRecordId() {
        return healthRecordId;
    }
    public void setHealthRecordId(String healthRecordId) {
        this.healthRecordId = healthRecordId;
    }
    public String getResidentId() {
        return residentId;
    }
    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }
    public String getmSessionId() {
        return mSessionId;
    }
    public void setmSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }
    public String getmName() {
        return mName;
    }
    public void setmName(String mName) {
        this.mName = mName;
    }
    public String getmIDCard() {
        return mIDCard;
    }
    public void setmIDCard(String mIDCard) {
        this.mIDCard = mIDCard;
    }
    public ArrayList<JkxCardsInfoResponse> getmList() {
        return mList;
    }
    /**
     * Despite its name, this appends one card instead of replacing the list. The list is created
     * on the first non-null card and null cards are skipped, so getmList stays null until a card
     * arrives.
     */
    public void setmList(JkxCardsInfoResponse jkxCardsInfoResponse) {
        if(jkxCardsInfoResponse != null){
            if(mList == null){
                mList = new ArrayList<>();
            }
            mList.add(jkxCardsInfoResponse);
        }

    }


}
