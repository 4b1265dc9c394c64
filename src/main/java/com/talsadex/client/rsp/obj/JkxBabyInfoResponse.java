/*
 * Holds one child entry as six independent Strings; it implements Serializable directly and does
 * not extend JkxResponseBase.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxBabyInfoResponse implements Serializable {

    /**
     * A fixed value keeps serialized instances readable across compatible changes, such as adding
     * another field.
     */
    private static final long serialVersionUID = 2669231371894492101L;
    /*"ID": id, //个人中心绑定宝宝的关联id
    "CHILD_NAME": "" //宝宝昵称
    "CHILD_BIRTHDAY": "", //宝宝生日
    "CHILD_IMG": "", //宝宝头像
    "CHILD_AGE": "" //宝宝年龄,月为单位
*/
    private String ID;
    private String CHILD_NAME;
    private String CHILD_BIRTHDAY;
    private String CHILD_IMG;
    private String CHILD_AGE;
    /**
     * Gender is not among the keys listed in the comment above, yet it is stored and exposed like
     * the other values; null here means it was never set.
     */
    private String CHILD_GENDER;


    public String getCHILD_GENDER() {
        return CHILD_GENDER;
    }

    public void setCHILD_GENDER(String CHILD_GENDER) {
        this.CHILD_GENDER = CHILD_GENDER;
    }
    public String getCHILD_NAME() {
        return CHILD_NAME;
    }

    public void setCHILD_NAME(String CHILD_NAME) {
        this.CHILD_NAME = CHILD_NAME;
    }
    public String getCHILD_BIRTHDAY() {
        return CHILD_BIRTHDAY;
    }

    public void setCHILD_BIRTHDAY(String CHILD_BIRTHDAY) {
        this.CHILD_BIRTHDAY = CHILD_BIRTHDAY;
    }
    public String getCHILD_IMG() {
        return CHILD_IMG;
    }

    public void setCHILD_IMG(String CHILD_IMG) {
        this.CHILD_IMG = CHILD_IMG;
    }
    /**
     * Returned exactly as stored; the unit given in the comment above is not enforced or converted
     * anywhere in this class.
     */
    public String getCHILD_AGE() {
        return CHILD_AGE;
    }

    public void setCHILD_AGE(String CHILD_AGE) {
        this.CHILD_AGE = CHILD_AGE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
