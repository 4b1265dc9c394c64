/*
 * Records nine String values, one per field, each reached through a plain getter and setter.
 * Nothing links or checks the fields, so any subset may be null, and no total or ranking is
 * derived here. A caller that wants to compare the values has to parse each String itself. The
 * class does not implement Serializable.
 */
package com.talsadex.client.rsp.obj;

public class CONSTITUTIONRes {

	private String ZY_YINXZ;//阴虚质
	private String ZY_TXZ;//痰湿质
	private String ZY_PHZ;//平和质
	private String ZY_QYZ;//气郁质
	private String ZY_QXZ;//气虚质
	private String ZY_XRZ;//湿热质
	private String ZY_TBZ;//特禀质
	private String ZY_YXZ;//瘀血质
	private String ZY_SRZ;//阳虚质
	public String getZY_YINXZ() {
		return ZY_YINXZ;
	}
	public void setZY_YINXZ(String zY_YINXZ) {
		ZY_YINXZ = zY_YINXZ;
	}
	public String getZY_TXZ() {
		return ZY_TXZ;
	}
	public void setZY_TXZ(String zY_TXZ) {
		ZY_TXZ = zY_TXZ;
	}
	public String getZY_PHZ() {
		return ZY_PHZ;
	}
	public void setZY_PHZ(String zY_PHZ) {
		ZY_PHZ = zY_PHZ;
	}
	public String getZY_QYZ() {
		return ZY_QYZ;
	}
	public void setZY_QYZ(String zY_QYZ) {
		ZY_QYZ = zY_QYZ;
	}
	public String getZY_QXZ() {
		return ZY_QXZ;
	}
	public void setZY_QXZ(String zY_QXZ) {
		ZY_QXZ = zY_QXZ;
	}
	public String getZY_XRZ() {
		return ZY_XRZ;
	}
	public void setZY_XRZ(String zY_XRZ) {
		ZY_XRZ = zY_XRZ;
	}
	public String getZY_TBZ() {
		return ZY_TBZ;
	}
	public void setZY_TBZ(String zY_TBZ) {
		ZY_TBZ = zY_TBZ;
	}
	public String getZY_YXZ() {
		return ZY_YXZ;
	}
	public void setZY_YXZ(String zY_YXZ) {
		ZY_YXZ = zY_YXZ;
	}
	public String getZY_SRZ() {
		return ZY_SRZ;
	}
	public void setZY_SRZ(String zY_SRZ) {
		ZY_SRZ = zY_SRZ;
	}
	
}
