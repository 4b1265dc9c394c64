package com.talsadex.client.rsp.obj;

/**
 * Java class for VISION complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="VISION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="VISION_J_LEFT" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="VISION_J_RIGHT" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="VISION_LEFT" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="VISION_RIGHT" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class VISIONRes {

    /**
     * Four separate strings, a plain and a J value for LEFT and for RIGHT. Setting a left value
     * never touches the right one or its J variant. None is parsed, so readers must handle null
     * and any text format. Declaration order differs from the schema, which is harmless for XML
     * attributes.
     */
    private String VISION_J_RIGHT;
    private String VISION_LEFT;
    private String VISION_J_LEFT;
    private String VISION_RIGHT;


    public String getVISION_J_RIGHT() {
        return VISION_J_RIGHT;
    }


    public void setVISION_J_RIGHT(String value) {
        this.VISION_J_RIGHT = value;
    }


    public String getVISION_LEFT() {
        return VISION_LEFT;
    }


    public void setVISION_LEFT(String value) {
        this.VISION_LEFT = value;
    }


    public String getVISION_J_LEFT() {
        return VISION_J_LEFT;
    }


    public void setVISION_J_LEFT(String value) {
        this.VISION_J_LEFT = value;
    }


    public String getVISION_RIGHT() {
        return VISION_RIGHT;
    }


    public void setVISION_RIGHT(String value) {
        this.VISION_RIGHT = value;
    }

}
