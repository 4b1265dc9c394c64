/*
 * Holds one examination's detail as fourteen independent section objects, each typed by its own
 * Res class and reached through a plain getter and setter pair. No section is computed from
 * another, and no setter validates its argument. A new instance starts with every section null, so
 * a reader must treat each section as optional until its setter has filled it. The accessors are
 * declared in a different order from the fields, which has no effect on behaviour.
 */
package com.talsadex.client.rsp.obj;

public class JkxQuanMinExaminationDetailResponse {
    private EXAMREPORTRes EXAMREPORT;//健康报告概要（档案同步）
    private INOCULATERes INOCULATE;//预防接种
    private EVALUATERes EVALUATE;//健康风险评估
    /**
     * VISCERA is the only section without a note here; like the others, it stays null until
     * setVISCERA is called.
     */
    private VISCERARes VISCERA;
    private PHYSICALRes PHYSICAL;//体检资料
    private PHARMACYRes PHARMACY;//西药诊断
    private CHINESEMEDICINERes CHINESEMEDICINE;//中药诊断
    private LIFERes LIFE;//社区干预记录（生活方式）
    private COMMONLYRes COMMONLY;//联合门诊(常用指标)
    private HEALTHGUIDERes HEALTHGUIDE;//健康指导
    private HOSPITALIZEDCASERes HOSPITALIZEDCASE;//住院摘要
    private HEALTHPROBLEMRes HEALTHPROBLEM;//健康问题
    private MEMBERRes MEMBER;//个人基本信息
    private AUXILIARYRes AUXILIARY;//化验资料

    /**
     * Getters return the stored reference itself, so changes a caller makes to a returned section
     * object are visible through this response.
     */
    public EXAMREPORTRes getEXAMREPORT() {
        return EXAMREPORT;
    }

    /**
     * Setters accept null and simply overwrite, so passing null clears a section that was filled
     * earlier.
     */
    public void setEXAMREPORT(EXAMREPORTRes EXAMREPORT) {
        this.EXAMREPORT = EXAMREPORT;
    }

    public LIFERes getLIFE() {
        return LIFE;
    }

    public void setLIFE(LIFERes LIFE) {
        this.LIFE = LIFE;
    }

    public COMMONLYRes getCOMMONLY() {
        return COMMONLY;
    }

    public void setCOMMONLY(COMMONLYRes COMMONLY) {
        this.COMMONLY = COMMONLY;
    }

    public HOSPITALIZEDCASERes getHOSPITALIZEDCASE() {
        return HOSPITALIZEDCASE;
    }

    public void setHOSPITALIZEDCASE(HOSPITALIZEDCASERes HOSPITALIZEDCASE) {
        this.HOSPITALIZEDCASE = HOSPITALIZEDCASE;
    }

    public HEALTHPROBLEMRes getHEALTHPROBLEM() {
        return HEALTHPROBLEM;
    }

    public void setHEALTHPROBLEM(HEALTHPROBLEMRes HEALTHPROBLEM) {
        this.HEALTHPROBLEM = HEALTHPROBLEM;
    }

    public EVALUATERes getEVALUATE() {
        return EVALUATE;
    }

    public void setEVALUATE(EVALUATERes EVALUATE) {
        this.EVALUATE = EVALUATE;
    }

    public INOCULATERes getINOCULATE() {
        return INOCULATE;
    }

    public void setINOCULATE(INOCULATERes INOCULATE) {
        this.INOCULATE = INOCULATE;
    }

    public HEALTHGUIDERes getHEALTHGUIDE() {
        return HEALTHGUIDE;
    }

    public void setHEALTHGUIDE(HEALTHGUIDERes HEALTHGUIDE) {
        this.HEALTHGUIDE = HEALTHGUIDE;
    }

    public MEMBERRes getMEMBER() {
        return MEMBER;
    }

    public void setMEMBER(MEMBERRes MEMBER) {
        this.MEMBER = MEMBER;
    }

    public AUXILIARYRes getAUXILIARY() {
        return AUXILIARY;
    }

    public void setAUXILIARY(AUXILIARYRes AUXILIARY) {
        this.AUXILIARY = AUXILIARY;
    }

    public VISCERARes getVISCERA() {
        return VISCERA;
    }

    public void setVISCERA(VISCERARes VISCERA) {
        this.VISCERA = VISCERA;
    }

    public PHYSICALRes getPHYSICAL() {
        return PHYSICAL;
    }

    public void setPHYSICAL(PHYSICALRes PHYSICAL) {
        this.PHYSICAL = PHYSICAL;
    }

    public PHARMACYRes getPHARMACY() {
        return PHARMACY;
    }

    public void setPHARMACY(PHARMACYRes PHARMACY) {
        this.PHARMACY = PHARMACY;
    }

    public CHINESEMEDICINERes getCHINESEMEDICINE() {
        return CHINESEMEDICINE;
    }

    public void setCHINESEMEDICINE(CHINESEMEDICINERes CHINESEMEDICINE) {
        this.CHINESEMEDICINE = CHINESEMEDICINE;
    }
}
