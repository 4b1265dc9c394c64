/*
 * Plain holder for one module entry: a position string plus four int ids, set by a constructor and
 * changed through getters and setters.
 */
package com.talsadex.client.bean;

public class ModuleInfo {
	private String POSTION;
	private int IMG_ID;
	private int TITLE_ID;
	private int MODULE_ID;
	private int DESC_ID;
	
	/**
	 * Note the argument order: DESC_ID comes before MODULE_ID, so new ModuleInfo(p, 1, 2, 3, 4)
	 * sets DESC_ID to 3 and MODULE_ID to 4.
	 */
	public ModuleInfo(String POSTION, int IMG_ID, int TITLE_ID, int DESC_ID, int MODULE_ID){
		this.POSTION = POSTION;
		this.IMG_ID = IMG_ID;
		this.TITLE_ID = TITLE_ID;
		this.DESC_ID = DESC_ID;
		this.MODULE_ID = MODULE_ID;
	}
	
	/**
	 * Leaves DESC_ID at its default 0, so getDESC_ID returns 0 for entries built this way.
	 */
	public ModuleInfo(String POSTION, int IMG_ID, int TITLE_ID, int MODULE_ID){
		this.POSTION = POSTION;
		this.IMG_ID = IMG_ID;
		this.TITLE_ID = TITLE_ID;
		this.MODULE_ID = MODULE_ID;
	}
	
	public String getPOSTION() {
		return POSTION;
	}
	public void setPOSTION(String pOSTION) {
		POSTION = pOSTION;
	}
	public int getIMG_ID() {
		return IMG_ID;
	}
	public void setIMG_ID(int iMG_ID) {
		IMG_ID = iMG_ID;
	}
	public int getTITLE_ID() {
		return TITLE_ID;
	}
	public void setTITLE_ID(int tITLE_ID) {
		TITLE_ID = tITLE_ID;
	}
	
	public int getDESC_ID() {
		return DESC_ID;
	}

	public void setDESC_ID(int dESC_ID) {
		DESC_ID = dESC_ID;
	}

	public int getMODULE_ID() {
		return MODULE_ID;
	}

	public void setMODULE_ID(int mODULE_ID) {
		MODULE_ID = mODULE_ID;
	}
	
	
}
