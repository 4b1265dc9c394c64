/*
 * Plain holder for three independent strings, DENTITION, ORAL and PHARYNGEAL. Each is null until
 * its setter runs and is returned unchanged by its getter; no value is checked or derived.
 */
package com.talsadex.client.rsp.obj;

/**
 * oralcavity. <p>
 * 口腔 
 */
public class ORALCAVITYRes {

    private String DENTITION;
    private String ORAL;
    private String PHARYNGEAL;


    public String getDENTITION() {
        return DENTITION;
    }


    public void setDENTITION(String value) {
        this.DENTITION = value;
    }


    public String getORAL() {
        return ORAL;
    }


    public void setORAL(String value) {
        this.ORAL = value;
    }


    public String getPHARYNGEAL() {
        return PHARYNGEAL;
    }


    public void setPHARYNGEAL(String value) {
        this.PHARYNGEAL = value;
    }

}
