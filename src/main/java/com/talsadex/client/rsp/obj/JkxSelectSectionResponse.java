/*
 * Holds one section with its id, name and mSectionPId, plus a list of child sections of the same
 * type, so entries can nest to any depth. setmListJg appends one child per call, ignores null and
 * creates the list on the first add. getmList returns null for a section with no children.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSelectSectionResponse {
    private String mSectionId;
    private String mSectionName;
    private String mSectionPId;
    private ArrayList<JkxSelectSectionResponse> mList;

    public String getmSectionId() {
        return mSectionId;
    }

    public void setmSectionId(String mSectionId) {
        this.mSectionId = mSectionId;
    }

    public String getmSectionName() {
        return mSectionName;
    }

    public void setmSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    public String getmSectionPId() {
        return mSectionPId;
    }

    public void setmSectionPId(String mSectionPId) {
        this.mSectionPId = mSectionPId;
    }

    public ArrayList<JkxSelectSectionResponse> getmList() {
        return mList;
    }

    public void setmListJg(JkxSelectSectionResponse section) {
        if (section != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.add(section);
        }
    }
}
