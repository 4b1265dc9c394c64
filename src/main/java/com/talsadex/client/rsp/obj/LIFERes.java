/*
 * Groups five nested result objects for sports, drinking, occupation, smoking and DHABIT. Each
 * field starts as null and each setter stores the reference it is given, so this holder and the
 * caller share the same object. Reading a nested value therefore needs a null check on the outer
 * getter first.
 */
package com.talsadex.client.rsp.obj;

public class LIFERes {
	private SPORTSRes SPORTS;
	private DRINKWINERes DRINKWINE;
	private OCCUPATIONRes OCCUPATION;
	private SMOKERes SMOKE;
	private DHABITRes DHABIT;
	
	public SPORTSRes getSPORTS() {
		return SPORTS;
	}
	public void setSPORTS(SPORTSRes sPORTS) {
		SPORTS = sPORTS;
	}
	public DRINKWINERes getDRINKWINE() {
		return DRINKWINE;
	}
	public void setDRINKWINE(DRINKWINERes dRINKWINE) {
		DRINKWINE = dRINKWINE;
	}
	public OCCUPATIONRes getOCCUPATION() {
		return OCCUPATION;
	}
	public void setOCCUPATION(OCCUPATIONRes oCCUPATION) {
		OCCUPATION = oCCUPATION;
	}
	public SMOKERes getSMOKE() {
		return SMOKE;
	}
	public void setSMOKE(SMOKERes sMOKE) {
		SMOKE = sMOKE;
	}
	public DHABITRes getDHABIT() {
		return DHABIT;
	}
	public void setDHABIT(DHABITRes dHABIT) {
		DHABIT = dHABIT;
	}
	
	
}
