/*
 * Builds the detail screen for one health examination record: a row of tabs above a vertical
 * scroll that holds one section per part of the record. A caller requests the data through
 * requestRecordDetail, which passes a RecordCode to the event callback, and later hands the reply
 * to showDetail. showDetail checks which of thirteen parts are present. For each present part, in
 * a fixed order, it adds a tab to navigationLayout and a filled section to detailContainer, so tab
 * i and section i match. While the user scrolls, onScroll maps the vertical offset to a tab
 * through tabOffsets, highlights that tab and moves the tab strip; the title buttons report taps
 * through the same callback.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordCode;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxQuanMinExaminationDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.MySelfScrollView;

import java.util.ArrayList;

/**
 * @desc 全民体检 -- 体检报告详情界面
 */
public class ExaminationDetailPage extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener,
        MySelfScrollView.OnScrollListener {
    // tab滚动条
    private HorizontalScrollView tabScrollView;
    /**
     * Horizontal row that receives one inflated tab view per present part, in the order in which
     * showDetail builds its titles.
     */
    private LinearLayout         navigationLayout;
    /**
     * Vertical container that receives the section views in the same order as the tabs, then one
     * trailing margin view, so tab index i points at the i-th child.
     */
    private LinearLayout         detailContainer;
    /**
     * Holds the TextView inside each tab, not the whole tab view; clearTabSelection and onScroll
     * cast entries back to TextView and index them by section position.
     */
    private ArrayList<View>      tabViews;
    /**
     * Created once in the constructor and shared by requestFirstPage and reloadList, so a field
     * set by one call is still set for the next.
     */
    private RecordHint           request;
    /**
     * Set only by requestRecordDetail; onClick sends it as RECORD_ID, so it stays null if the
     * detail was never requested through this page.
     */
    private String               recordId;
    /**
     * Null until showDetail runs; every section builder dereferences it, and onClick checks it for
     * null before use.
     */
    private JkxQuanMinExaminationDetailResponse response;
    /**
     * Vertical scroll that holds the sections; initViews registers this page as its scroll
     * listener, which is what drives onScroll.
     */
    MySelfScrollView                        scrollView;
    /**
     * Upper bounds of the scroll bands read by onScroll, one per tab; they must ascend, and there
     * must be at least 13 of them before onScroll does anything.
     */
    ArrayList<Integer>                      tabOffsets;

    /**
     * Because the RecordHint is made here and not per call, requestFirstPage and reloadList both
     * send this same object.
     */
    public ExaminationDetailPage(Context context, EventCallback eventCallBack) {
        super(context, eventCallBack);
        request = new RecordHint();
    }

    /**
     * Resets the page number to "0", sets the page size from the PAGE_SIZE constant and sends the
     * shared RecordHint as event 2 through mEventCallBack.
     */
    public void requestFirstPage(String baseurl, boolean usecache) {
        request.setPAGE_NO("0");
        request.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent(2, request);
    }

    @Override
    protected void createJkxLayout() {
        // Passing a null root inflates the layout without a parent, so no container layout params
        // are applied here; every later findViewById in this page searches this tree.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_quanmin_examination_detail_view, null);
    }

    @Override
    protected void initJkxData() {
        // Both steps look up views in mJkxView, so the layout from createJkxLayout must already be
        // inflated; the two steps share no state with each other.
        initTitleBar();
        initViews();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The left button is made visible and routed to onClick, which turns a tap into event 1
        // with no payload.
        Button localLeftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        localLeftBtn.setVisibility(View.VISIBLE);

        TextView centerTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        centerTitle.setText(mContext.getResources().getString(R.string.quanmin_examination_report));
        localLeftBtn.setOnClickListener(this);

        // The right title is made visible and routed to onClick, where a tap packs RECORD_ID,
        // MEMBER_ID and RECORD_TYPE into a Bundle for event 6.
        TextView rightTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
        rightTitle.setText(mContext.getResources().getString(R.string.send_doctor));
        rightTitle.setOnClickListener(this);
        rightTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 清除所有tab标签的选中状态
     */
    final void clearTabSelection() {
        // Requires initViews to have created tabViews; each entry is a tab's TextView, so only the
        // text part loses its selected state, not the surrounding tab layout.
        for (int i = 0; i < tabViews.size(); i++) {
            ((TextView) tabViews.get(i)).setSelected(false);
        }
    }

    /**
     * 初始化控件，清空tab列表和偏移量列表
     */
    private void initViews() {
        // Sections go into navigation_detail and tabs into navigation; both lookups must succeed
        // before showDetail appends anything.
        detailContainer = (LinearLayout) mJkxView.findViewById(R.id.navigation_detail);
        navigationLayout = (LinearLayout) mJkxView.findViewById(R.id.navigation);

        // Registering this page as the listener means every vertical scroll calls onScroll with
        // the current offset.
        scrollView = ((MySelfScrollView) mJkxView.findViewById(R.id.examination_detail_scrollview));
        scrollView.setOnScrollListener(this);
        tabScrollView = ((HorizontalScrollView) mJkxView.findViewById(R.id.horizontal_scrollview));

        // The lists are created lazily and then cleared, so a second run of initViews starts with
        // no tabs and no offsets; views already added to the two containers are not removed here.
        if (tabViews == null) {
            tabViews = new ArrayList();
        }
        tabViews.clear();

        if (this.tabOffsets == null) {
            this.tabOffsets = new ArrayList();
        }
        this.tabOffsets.clear();
    }

    /**
     * Stores the id for a later right-title tap, wraps it in a fresh RecordCode and sends it as
     * event 7; showDetail is the entry point that takes the detail response.
     */
    public void requestRecordDetail(String record_id) {
        this.recordId = record_id;
        RecordCode request = new RecordCode();
        request.setRecordId(this.recordId);
        mEventCallBack.onEvent(7, request);
    }

    /**
     * Every unit helper below follows one rule: the exact text "无" becomes the R.string.none text,
     * and anything else gets a unit appended. The input must be non-null, because equals is called
     * on it. Example: "170" becomes "170cm".
     */
    private String getCmValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "cm";
            return str;
        }
    }

    /**
     * Same rule with the R.string.minute text appended; used for the exercise time per session, so
     * "30" becomes "30" followed by that text.
     */
    private String getMinuteValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + mContext.getResources().getString(R.string.minute);
            return str;
        }
    }

    /**
     * "65" becomes "65kg"; an empty string becomes just "kg", since only "无" counts as missing.
     */
    private String getKgValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "kg";
            return str;
        }
    }

    /**
     * "25" becomes "25%"; "无" maps to the R.string.none text, as in the other helpers.
     */
    private String getBaiFenHaoValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "%";
            return str;
        }
    }

    /**
     * Appends the R.string.sui text; used for the member's age and for the ages at which smoking
     * and drinking began.
     */
    private String getSuiValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + mContext.getResources().getString(R.string.sui);
            return str;
        }
    }

    /**
     * Appends the R.string.liang text; used for the daily drinking amount.
     */
    private String getLiangValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + mContext.getResources().getString(R.string.liang);
            return str;
        }
    }

    /**
     * "36.5" becomes "36.5℃"; used for the temperature in the general section.
     */
    private String getTemperatureValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "℃";
            return str;
        }
    }

    /**
     * "120" becomes "120mmHg"; "无" still maps to the R.string.none text.
     */
    private String getHgValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "mmHg";
            return str;
        }
    }

    /**
     * Appends the R.string.times_per_minute text; shared by breathing rate and pulse in the
     * general section and by heart rate in the physical section.
     */
    private String getTimesMinuteValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + mContext.getResources().getString(R.string.times_per_minute);
            return str;
        }
    }

    /**
     * "5.6" becomes "5.6mmol/L"; "无" maps to the R.string.none text.
     */
    private String getMmolLValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "mmol/L";
            return str;
        }
    }

    /**
     * "22.5" becomes "22.5kg/m^2"; used for BMI in the general section.
     */
    private String getKgMValue(String str) {
        if (str.equals("无")) {
            return mContext.getResources().getString(R.string.none);
        } else {
            str = str + "kg/m^2";
            return str;
        }
    }

    /**
     * Empty string and null both become the fixed placeholder "暂无". Checking "".equals first keeps
     * the null case from throwing, since that call returns false for null. Any other text,
     * including "无", passes through unchanged.
     */
    private String refactor(String str) {
        if ("".equals(str) || str == null) {
            str = "暂无";
        }
        return str;
    }

    /**
     * Every section builder follows one pattern. It inflates the section layout without a parent
     * and attaches a pre-draw listener built from this page and the section view. It then fills
     * the fields from one part of response and appends the view to detailContainer. It assumes
     * that part and its nested objects are non-null.
     */
    private void addGeneralSection() {
        View generalView = LayoutInflater.from(mContext).inflate(R.layout.jkx_yibanzhuangkuang_view, null);
        // The listener receives this page and the section view and is called whenever that view
        // tree is about to be drawn.
        generalView.getViewTreeObserver().addOnPreDrawListener(new PreDrawHeightRecorder(this, generalView));

        TextView temperature = (TextView) generalView.findViewById(R.id.tiwen);
        TextView breathingrate = (TextView) generalView.findViewById(R.id.huxipinlv);
        TextView height = (TextView) generalView.findViewById(R.id.shengao);
        TextView pulse = (TextView) generalView.findViewById(R.id.maibo);
        TextView bplRight = (TextView) generalView.findViewById(R.id.xueya);
        TextView weight = (TextView) generalView.findViewById(R.id.tizhong);
        TextView bmi = (TextView) generalView.findViewById(R.id.tizhizhishu);
        TextView healthy = (TextView) generalView.findViewById(R.id.laonianren_jiankangzhuangtai);
        TextView life = (TextView) generalView.findViewById(R.id.laonianren_zilinengli);

        temperature.setText(getTemperatureValue(this.response.getCOMMONLY().getM_COMMONLY().getTEMPERATURE()));
        breathingrate.setText(getTimesMinuteValue(this.response.getCOMMONLY().getM_COMMONLY().getBREATHINGRATE()));
        height.setText(getCmValue(this.response.getCOMMONLY().getM_COMMONLY().getHEIGHT()));
        pulse.setText(getTimesMinuteValue(this.response.getCOMMONLY().getM_COMMONLY().getPULSE()));
        // Blood pressure is shown as BP_LEFT, a slash, then BP_RIGHT, with no unit and no "无"
        // check. Values "120" and "80" show "120/80", and two missing values show "无/无".
        bplRight.setText(this.response.getCOMMONLY().getM_COMMONLY().getBP_LEFT() + "/" + this.response.getCOMMONLY().getM_COMMONLY().getBP_RIGHT());
        weight.setText(getKgValue(this.response.getCOMMONLY().getM_COMMONLY().getWEIGHT()));
        bmi.setText(getKgMValue(this.response.getCOMMONLY().getM_COMMONLY().getBMI()));
        // Health status and self-care ability are shown as sent, with no unit and no "无" mapping.
        healthy.setText(this.response.getCOMMONLY().getAGEDHEALTHSTATUS().getHEALTHY());
        life.setText(this.response.getCOMMONLY().getAGEDLIFE().getLIFE());

        RelativeLayout view_haverenzhi = (RelativeLayout) generalView.findViewById(R.id.renzhihave);
        TextView view_nohaverenzhi = (TextView) generalView.findViewById(R.id.renzhi_nohave);
        RelativeLayout view_haveqinggan = (RelativeLayout) generalView.findViewById(R.id.qingganhave);
        TextView view_nohaveqinggan = (TextView) generalView.findViewById(R.id.qinggan_nohave);
        TextView cognition = (TextView) generalView.findViewById(R.id.laonianren_renzhizhuangtai);
        TextView cognition_score = (TextView) generalView.findViewById(R.id.laonianren_renzhigongneng);
        TextView emotional = (TextView) generalView.findViewById(R.id.laonianren_qingganzhuangtai);
        TextView emotional_score = (TextView) generalView.findViewById(R.id.laonianren_qinggangongneng);

        cognition.setText(this.response.getCOMMONLY().getAGEDCOGNITION().getCOGNITION());
        cognition_score.setText(this.response.getCOMMONLY().getAGEDCOGNITION().getCOGNITION_S());
        emotional.setText(this.response.getCOMMONLY().getAGEDEMOTION().getEMOTION());
        emotional_score.setText(this.response.getCOMMONLY().getAGEDEMOTION().getEMOTION_S());
        // "无".equals is null-safe, so a null cognition value counts as present and shows the
        // detail layout; only the exact text "无" swaps in the no-data line.
        if ("无".equals(this.response.getCOMMONLY().getAGEDCOGNITION().getCOGNITION())) {
            view_nohaverenzhi.setVisibility(View.VISIBLE);
            view_haverenzhi.setVisibility(View.GONE);
        } else {
            view_nohaverenzhi.setVisibility(View.GONE);
            view_haverenzhi.setVisibility(View.VISIBLE);
        }

        // Same toggle for the emotion part, decided by EMOTION alone; the score field does not
        // affect it.
        if ("无".equals(this.response.getCOMMONLY().getAGEDEMOTION().getEMOTION())) {
            view_nohaveqinggan.setVisibility(View.VISIBLE);
            view_haveqinggan.setVisibility(View.GONE);
        } else {
            view_nohaveqinggan.setVisibility(View.GONE);
            view_haveqinggan.setVisibility(View.VISIBLE);
        }

        detailContainer.addView(generalView);
    }

    private void addLifestyleSection() {
        View lifeStyleView = LayoutInflater.from(mContext).inflate(R.layout.jkx_shenghuofangshi_view, null);
        ViewTreeObserver observer = lifeStyleView.getViewTreeObserver();
        observer.addOnPreDrawListener(new PreDrawHeightAccumulator(this, lifeStyleView));
        TextView duanlianpinlv = (TextView) lifeStyleView.findViewById(R.id.duanlianpinlv);
        TextView time_perone = (TextView) lifeStyleView.findViewById(R.id.time_perone);
        TextView emode = (TextView) lifeStyleView.findViewById(R.id.duanlianfangshi);
        TextView dhabit = (TextView) lifeStyleView.findViewById(R.id.yinshixiguan);
        TextView status = (TextView) lifeStyleView.findViewById(R.id.xiyanqingkuang);
        TextView samount = (TextView) lifeStyleView.findViewById(R.id.rixiyanliang);
        TextView qsage = (TextView) lifeStyleView.findViewById(R.id.kaishixiyan);
        TextView dbend = (TextView) lifeStyleView.findViewById(R.id.yinjiupinlv);
        TextView damount = (TextView) lifeStyleView.findViewById(R.id.riyinjiuliang);
        TextView qdrink = (TextView) lifeStyleView.findViewById(R.id.shifoujiejiu);
        TextView dage = (TextView) lifeStyleView.findViewById(R.id.kaishiyinjiu);
        TextView dsort = (TextView) lifeStyleView.findViewById(R.id.yinjiuzhonglei);

        // Only ETIME goes through a unit helper here; exercise frequency and mode are shown as
        // sent.
        time_perone.setText(getMinuteValue(this.response.getLIFE().getSPORTS().getETIME()));
        duanlianpinlv.setText(this.response.getLIFE().getSPORTS().getEXERCISE());
        emode.setText(this.response.getLIFE().getSPORTS().getEMODE());
        dhabit.setText(this.response.getLIFE().getDHABIT().getDHABIT());
        status.setText(this.response.getLIFE().getSMOKE().getSTATUS());
        samount.setText(this.response.getLIFE().getSMOKE().getSAMOUNT());
        // The smoking start age and, below, the drinking start age both use the sui helper, while
        // the daily smoking amount is shown raw.
        qsage.setText(getSuiValue(this.response.getLIFE().getSMOKE().getQSAGE()));
        dbend.setText(this.response.getLIFE().getDRINKWINE().getDBEND());
        damount.setText(getLiangValue(this.response.getLIFE().getDRINKWINE().getDAMOUNT()));
        qdrink.setText(this.response.getLIFE().getDRINKWINE().getQDRINK());
        dage.setText(getSuiValue(this.response.getLIFE().getDRINKWINE().getDAGE()));
        dsort.setText(this.response.getLIFE().getDRINKWINE().getDSORT());

        TextView nohave = (TextView) lifeStyleView.findViewById(R.id.nohave);
        LinearLayout have = (LinearLayout) lifeStyleView.findViewById(R.id.have);

        // Calling equals on the resource string keeps a null occupational value from throwing. Any
        // value other than the R.string.have text, null included, shows the no-exposure line.
        String occupational = this.response.getLIFE().getOCCUPATION().getOCCUPATIONAL();

        if (mContext.getResources().getString(R.string.have).equals(occupational)) {
            nohave.setVisibility(View.GONE);
            have.setVisibility(View.VISIBLE);
        } else {
            nohave.setVisibility(View.VISIBLE);
            have.setVisibility(View.GONE);
        }

        // These lookups search inside the have layout, so they succeed whether or not it is
        // visible; the fields are filled even when the layout is hidden.
        TextView work = (TextView) have.findViewById(R.id.gongzhong);
        TextView work_t = (TextView) have.findViewById(R.id.congyeshijjian);
        TextView dust = (TextView) have.findViewById(R.id.fenchen);
        TextView dust_m = (TextView) have.findViewById(R.id.fenchencuoshi);
        TextView radioactive = (TextView) have.findViewById(R.id.fangshewuzhi);
        TextView radioactive_m = (TextView) have.findViewById(R.id.fangshecuoshi);
        TextView physical = (TextView) have.findViewById(R.id.wuliyinsu);
        TextView physical_m = (TextView) have.findViewById(R.id.wulicuoshi);
        TextView chemicals = (TextView) have.findViewById(R.id.huaxueyinsu);
        TextView chemicals_m = (TextView) have.findViewById(R.id.huaxuecuoshi);
        TextView other = (TextView) have.findViewById(R.id.zhiyebingqita);
        TextView other_m = (TextView) have.findViewById(R.id.qitacuoshi);

        work.setText(this.response.getLIFE().getOCCUPATION().getWORK());
        work_t.setText(this.response.getLIFE().getOCCUPATION().getWORK_T());
        dust.setText(this.response.getLIFE().getOCCUPATION().getDUST());
        dust_m.setText(this.response.getLIFE().getOCCUPATION().getDUST_M());
        radioactive.setText(this.response.getLIFE().getOCCUPATION().getRADIOACTIVE());
        radioactive_m.setText(this.response.getLIFE().getOCCUPATION().getRADIOACTIVE_M());
        physical.setText(this.response.getLIFE().getOCCUPATION().getPHYSICAL());
        physical_m.setText(this.response.getLIFE().getOCCUPATION().getPHYSICAL_M());
        chemicals.setText(this.response.getLIFE().getOCCUPATION().getCHEMICALS());
        chemicals_m.setText(this.response.getLIFE().getOCCUPATION().getCHEMICALS_M());
        other.setText(this.response.getLIFE().getOCCUPATION().getJOB_OTHER());
        other_m.setText(this.response.getLIFE().getOCCUPATION().getOTHER_M());

        detailContainer.addView(lifeStyleView);
    }

    private void addOrganSection() {
        View organView = LayoutInflater.from(mContext).inflate(R.layout.jkx_zangqigongneng_view, null);
        ViewTreeObserver locOrganView = organView.getViewTreeObserver();
        locOrganView.addOnPreDrawListener(new PreDrawMeasureRecorder(this, organView));
        TextView oral = (TextView) organView.findViewById(R.id.kouchun);
        TextView dentition = (TextView) organView.findViewById(R.id.chilie);
        TextView pharyngeal = (TextView) organView.findViewById(R.id.yanbu);
        TextView vision_left = (TextView) organView.findViewById(R.id.zuoyan);
        TextView vision_right = (TextView) organView.findViewById(R.id.youyan);
        TextView vision_j_left = (TextView) organView.findViewById(R.id.zuoyanjiaozheng);
        TextView vision_j_right = (TextView) organView.findViewById(R.id.youyanjiaozheng);
        TextView motorfunction = (TextView) organView.findViewById(R.id.yundongnengli);

        // The organ fields are all shown as sent; none pass through a unit helper or a "无" check.
        oral.setText(this.response.getVISCERA().getORALCAVITY().getORAL());
        dentition.setText(this.response.getVISCERA().getORALCAVITY().getDENTITION());
        pharyngeal.setText(this.response.getVISCERA().getORALCAVITY().getPHARYNGEAL());
        vision_left.setText(this.response.getVISCERA().getVISION().getVISION_LEFT());
        vision_right.setText(this.response.getVISCERA().getVISION().getVISION_RIGHT());
        vision_j_left.setText(this.response.getVISCERA().getVISION().getVISION_J_LEFT());
        vision_j_right.setText(this.response.getVISCERA().getVISION().getVISION_J_RIGHT());
        motorfunction.setText(this.response.getVISCERA().getMOTION().getMOTORFUNCTION());

        detailContainer.addView(organView);
    }

    private void addPhysicalSection() {
        View physicalView = LayoutInflater.from(mContext).inflate(R.layout.jkx_chati_view, null);
        ViewTreeObserver physictlsp = physicalView.getViewTreeObserver();
        physictlsp.addOnPreDrawListener(new PreDrawMeasureTracker(this, physicalView));

        TextView ex_eye = (TextView) physicalView.findViewById(R.id.yandi);
        TextView skin = (TextView) physicalView.findViewById(R.id.pifu);
        TextView sclera = (TextView) physicalView.findViewById(R.id.gongmo);
        TextView lymph = (TextView) physicalView.findViewById(R.id.linbajie);
        TextView barrelchest = (TextView) physicalView.findViewById(R.id.tongzhuangxiong);
        TextView bsound = (TextView) physicalView.findViewById(R.id.huxiyin);
        TextView rale = (TextView) physicalView.findViewById(R.id.luoyin);
        TextView heartrate = (TextView) physicalView.findViewById(R.id.xinlv);
        TextView rhythm = (TextView) physicalView.findViewById(R.id.xinlvs);
        TextView noise = (TextView) physicalView.findViewById(R.id.zayin);
        TextView tenderness = (TextView) physicalView.findViewById(R.id.yatong);
        TextView bagpiece = (TextView) physicalView.findViewById(R.id.baokuai);
        TextView hepatomegaly = (TextView) physicalView.findViewById(R.id.ganda);
        TextView splenomegaly = (TextView) physicalView.findViewById(R.id.pida);
        TextView dullness = (TextView) physicalView.findViewById(R.id.zhuoyin);
        TextView tenderness_edema = (TextView) physicalView.findViewById(R.id.xiazhishuizhong);
        TextView pulse = (TextView) physicalView.findViewById(R.id.dongmaibodong);
        TextView theanusdre = (TextView) physicalView.findViewById(R.id.gangmenzhizhen);
        TextView breast = (TextView) physicalView.findViewById(R.id.ruxian);
        TextView vulva = (TextView) physicalView.findViewById(R.id.waiyin);
        TextView vagina = (TextView) physicalView.findViewById(R.id.yindao);
        TextView cervical = (TextView) physicalView.findViewById(R.id.gongjing);
        TextView palace = (TextView) physicalView.findViewById(R.id.gongti);
        TextView enclosure = (TextView) physicalView.findViewById(R.id.fujian);
        TextView other = (TextView) physicalView.findViewById(R.id.qita);

        ex_eye.setText(this.response.getPHYSICAL().getEYEBOTTOM().getEX_EYE());
        skin.setText(this.response.getPHYSICAL().getSKIN().getSKIN());
        sclera.setText(this.response.getPHYSICAL().getSCLERA().getSCLERA());
        lymph.setText(this.response.getPHYSICAL().getLYMPH().getLYMPH());
        barrelchest.setText(this.response.getPHYSICAL().getLUNG().getBARRELCHEST());
        bsound.setText(this.response.getPHYSICAL().getLUNG().getBSOUND());
        rale.setText(this.response.getPHYSICAL().getLUNG().getRALE());
        // Heart rate is the only field in this section formatted with a unit; the other physical
        // findings are shown as sent.
        heartrate.setText(getTimesMinuteValue(this.response.getPHYSICAL().getHEART().getHEARTRATE()));
        rhythm.setText(this.response.getPHYSICAL().getHEART().getRHYTHM());
        noise.setText(this.response.getPHYSICAL().getHEART().getNOISE());
        tenderness.setText(this.response.getPHYSICAL().getABDOMEN().getTENDERNESS());
        bagpiece.setText(this.response.getPHYSICAL().getABDOMEN().getBAGPIECE());
        hepatomegaly.setText(this.response.getPHYSICAL().getABDOMEN().getHEPATOMEGALY());
        splenomegaly.setText(this.response.getPHYSICAL().getABDOMEN().getSPLENOMEGALY());
        dullness.setText(this.response.getPHYSICAL().getABDOMEN().getDULLNESS());
        // The edema line reads the TENDERNESS field of the EDEMA part, not the abdomen field used
        // above.
        tenderness_edema.setText(this.response.getPHYSICAL().getEDEMA().getTENDERNESS());
        pulse.setText(this.response.getPHYSICAL().getPULSE().getPULSE());
        theanusdre.setText(this.response.getPHYSICAL().getANUS().getTHEANUSDRE());
        breast.setText(this.response.getPHYSICAL().getBREAST().getBREAST());
        vulva.setText(this.response.getPHYSICAL().getGYNAECOLOGY().getVULVA());
        vagina.setText(this.response.getPHYSICAL().getGYNAECOLOGY().getVAGINA());
        cervical.setText(this.response.getPHYSICAL().getGYNAECOLOGY().getCERVICAL());
        palace.setText(this.response.getPHYSICAL().getGYNAECOLOGY().getPALACE());
        enclosure.setText(this.response.getPHYSICAL().getGYNAECOLOGY().getENCLOSURE());
        other.setText(this.response.getPHYSICAL().getOTHER().getASSIST_OTHER());

        detailContainer.addView(physicalView);
    }

    private void addAuxiliarySection() {
        View auxiliarView = LayoutInflater.from(mContext).inflate(R.layout.jkx_fuzhujiancha_view, null);
        ViewTreeObserver auxiliar = auxiliarView.getViewTreeObserver();
        auxiliar.addOnPreDrawListener(new PreDrawLayoutRecorder(this, auxiliarView));

        TextView hemoglobin = (TextView) auxiliarView.findViewById(R.id.xuehongdanbai);
        TextView whiteblood = (TextView) auxiliarView.findViewById(R.id.xuexibao);
        TextView platelet = (TextView) auxiliarView.findViewById(R.id.xuexiaoban);
        TextView blood_other = (TextView) auxiliarView.findViewById(R.id.qita);
        TextView urineprotein = (TextView) auxiliarView.findViewById(R.id.niaodanbai);
        TextView urinesugar = (TextView) auxiliarView.findViewById(R.id.niaotang);
        TextView urineketone = (TextView) auxiliarView.findViewById(R.id.niaotongti);
        TextView ery = (TextView) auxiliarView.findViewById(R.id.niaoqianxue);
        TextView bloodsugar = (TextView) auxiliarView.findViewById(R.id.kongfuxuetang);
        TextView ecg = (TextView) auxiliarView.findViewById(R.id.xindiantu);
        TextView urinetrace = (TextView) auxiliarView.findViewById(R.id.niaoweiliang);
        TextView occultblood = (TextView) auxiliarView.findViewById(R.id.dabianqianxue);
        TextView hemoglobina = (TextView) auxiliarView.findViewById(R.id.tanghuaxuehongdanbai);
        TextView hbsag = (TextView) auxiliarView.findViewById(R.id.biaomiankangyuan);
        TextView serumalt = (TextView) auxiliarView.findViewById(R.id.xueqinggubingbaokuai);
        TextView serum = (TextView) auxiliarView.findViewById(R.id.xueqinggucao);
        TextView albumin = (TextView) auxiliarView.findViewById(R.id.xuedanbai);
        TextView totalbilirubin = (TextView) auxiliarView.findViewById(R.id.zongdanhongsu);
        TextView directbilirubin = (TextView) auxiliarView.findViewById(R.id.jiehedanhongsu);
        TextView serumc = (TextView) auxiliarView.findViewById(R.id.xueqingganji);
        TextView hematuresis = (TextView) auxiliarView.findViewById(R.id.xueniaosu);
        TextView potassium = (TextView) auxiliarView.findViewById(R.id.xuejianongdu);
        TextView serumsodium = (TextView) auxiliarView.findViewById(R.id.xuenanongdu);
        TextView cholesterol = (TextView) auxiliarView.findViewById(R.id.zongdanguchun);
        TextView triglycerides = (TextView) auxiliarView.findViewById(R.id.ganyousanzhi);
        TextView serumlc = (TextView) auxiliarView.findViewById(R.id.xueqingdimidu);
        TextView serumhc = (TextView) auxiliarView.findViewById(R.id.xueqinggaomidu);
        TextView xrayfilm = (TextView) auxiliarView.findViewById(R.id.xiongbuxxian);
        TextView b_scan = (TextView) auxiliarView.findViewById(R.id.bchao);
        TextView cervicalsmear = (TextView) auxiliarView.findViewById(R.id.gongjingguapian);
        TextView assist_other = (TextView) auxiliarView.findViewById(R.id.tupianqita);

        // No unit helper is applied in this section, so any units must already be part of the
        // strings in the response.
        hemoglobin.setText(this.response.getAUXILIARY().getBLOODRT().getHEMOGLOBIN());
        whiteblood.setText(this.response.getAUXILIARY().getBLOODRT().getWHITEBLOOD());
        platelet.setText(this.response.getAUXILIARY().getBLOODRT().getPLATELET());
        blood_other.setText(this.response.getAUXILIARY().getBLOODRT().getBLOOD_OTHER());
        urineprotein.setText(this.response.getAUXILIARY().getURINALYSIS().getURINEPROTEIN());
        urinesugar.setText(this.response.getAUXILIARY().getURINALYSIS().getURINESUGAR());
        urineketone.setText(this.response.getAUXILIARY().getURINALYSIS().getURINEKETONE());
        ery.setText(this.response.getAUXILIARY().getURINALYSIS().getERY());
        bloodsugar.setText(this.response.getAUXILIARY().getBLOODGLUCOSE().getBLOODSUGAR());
        ecg.setText(this.response.getAUXILIARY().getELECTROCARDIOGRAM().getECG());
        urinetrace.setText(this.response.getAUXILIARY().getURINETRACE().getURINETRACE());
        occultblood.setText(this.response.getAUXILIARY().getOCCULTBLOOD().getOCCULTBLOOD());
        // This field reads the separate HEMOGLOBIN part of AUXILIARY, not the BLOODRT hemoglobin
        // shown in the first field.
        hemoglobina.setText(this.response.getAUXILIARY().getHEMOGLOBIN().getHEMOGLOBIN());
        hbsag.setText(this.response.getAUXILIARY().getHBSAG().getHBSAG());
        serumalt.setText(this.response.getAUXILIARY().getLIVERFUNCTION().getSERUMALT());
        serum.setText(this.response.getAUXILIARY().getLIVERFUNCTION().getSERUM());
        albumin.setText(this.response.getAUXILIARY().getLIVERFUNCTION().getALBUMIN());
        totalbilirubin.setText(this.response.getAUXILIARY().getLIVERFUNCTION().getTOTALBILIRUBIN());
        directbilirubin.setText(this.response.getAUXILIARY().getLIVERFUNCTION().getDIRECTBILIRUBIN());
        serumc.setText(this.response.getAUXILIARY().getRENALFUNCTION().getSERUMC());
        hematuresis.setText(this.response.getAUXILIARY().getRENALFUNCTION().getHEMATURESIS());
        potassium.setText(this.response.getAUXILIARY().getRENALFUNCTION().getPOTASSIUM());
        serumsodium.setText(this.response.getAUXILIARY().getRENALFUNCTION().getSERUMSODIUM());
        cholesterol.setText(this.response.getAUXILIARY().getBLOODFAT().getCHOLESTEROL());
        triglycerides.setText(this.response.getAUXILIARY().getBLOODFAT().getTRIGLYCERIDES());
        serumlc.setText(this.response.getAUXILIARY().getBLOODFAT().getSERUMLC());
        serumhc.setText(this.response.getAUXILIARY().getBLOODFAT().getSERUMHC());
        xrayfilm.setText(this.response.getAUXILIARY().getXRAYFILM().getXRAYFILM());
        b_scan.setText(this.response.getAUXILIARY().getB_SCAN().getB_SCAN());
        cervicalsmear.setText(this.response.getAUXILIARY().getCERVICALSMEAR().getCERVICALSMEAR());
        assist_other.setText(this.response.getAUXILIARY().getASSIST_OTHER().getASSIST_OTHER());

        detailContainer.addView(auxiliarView);
    }

    private void addTcmSection() {
        View tcmView = LayoutInflater.from(mContext).inflate(R.layout.jkx_tizhibianshi_view, null);
        ViewTreeObserver note = tcmView.getViewTreeObserver();
        note.addOnPreDrawListener(new PreDrawLayoutTracker(this, tcmView));

        TextView phz = (TextView) tcmView.findViewById(R.id.ZY_PHZ);
        TextView qxz = (TextView) tcmView.findViewById(R.id.ZY_QXZ);
        TextView yinxz = (TextView) tcmView.findViewById(R.id.ZY_YINXZ);
        TextView yxz = (TextView) tcmView.findViewById(R.id.ZY_YXZ);
        TextView txz = (TextView) tcmView.findViewById(R.id.ZY_TXZ);
        TextView srz = (TextView) tcmView.findViewById(R.id.ZY_SRZ);
        TextView xrz = (TextView) tcmView.findViewById(R.id.ZY_XRZ);
        TextView qyz = (TextView) tcmView.findViewById(R.id.ZY_QYZ);
        TextView tbz = (TextView) tcmView.findViewById(R.id.ZY_TBZ);
        TextView nohave = (TextView) tcmView.findViewById(R.id.nohave);

        // Each constitution row is hidden when its value is "无"; otherwise it shows its resource
        // label, a space and the value.
        bindConstitutionItem(phz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_PHZ(),
                mContext.getResources().getString(R.string.progressbar_content1));
        bindConstitutionItem(qxz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_QXZ(),
                mContext.getResources().getString(R.string.progressbar_content2));
        bindConstitutionItem(yinxz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_YINXZ(),
                mContext.getResources().getString(R.string.progressbar_content4));
        bindConstitutionItem(yxz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_YXZ(),
                mContext.getResources().getString(R.string.progressbar_content3));
        bindConstitutionItem(txz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_TXZ(),
                mContext.getResources().getString(R.string.progressbar_content5));
        bindConstitutionItem(srz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_SRZ(),
                mContext.getResources().getString(R.string.progressbar_content6));
        bindConstitutionItem(xrz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_XRZ(),
                mContext.getResources().getString(R.string.progressbar_content7));
        bindConstitutionItem(qyz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_QYZ(),
                mContext.getResources().getString(R.string.progressbar_content8));
        bindConstitutionItem(tbz, this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_TBZ(),
                mContext.getResources().getString(R.string.progressbar_content9));

        // The no-data line is made visible only here, when all nine values are exactly "无";
        // otherwise its visibility stays as the layout defines it.
        if (("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_PHZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_QXZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_YINXZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_YXZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_TXZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_SRZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_XRZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_QYZ()))
                && ("无".equals(this.response.getCHINESEMEDICINE().getCONSTITUTION().getZY_TBZ()))) {
            nohave.setVisibility(View.VISIBLE);
        }

        detailContainer.addView(tcmView);
    }

    /**
     * field must be non-null, since equals is called on it. Hidden rows use GONE, so they take no
     * space; label "A" and value "B" give the text "A B".
     */
    private void bindConstitutionItem(TextView view, String field, String self) {
        if (field.equals("无")) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(self + " " + field);
        }
    }

    private void addHealthProblemSection() {
        View geophagicgroup = LayoutInflater.from(mContext).inflate(R.layout.jkx_now_health_question_view, null);
        ViewTreeObserver learn = geophagicgroup.getViewTreeObserver();
        learn.addOnPreDrawListener(new PreDrawSpanRecorder(this, geophagicgroup));
        TextView cerebrovascular = (TextView) geophagicgroup.findViewById(R.id.naoxueguanjibing);
        TextView kidneydisease = (TextView) geophagicgroup.findViewById(R.id.shenzangjibing);
        TextView heartdisease = (TextView) geophagicgroup.findViewById(R.id.xinzangjibing);
        TextView vasculardisease = (TextView) geophagicgroup.findViewById(R.id.xueguanjibing);
        TextView eyedisease = (TextView) geophagicgroup.findViewById(R.id.yanbujibing);
        TextView otherdisease = (TextView) geophagicgroup.findViewById(R.id.qitaxitong);
        TextView nervesystem = (TextView) geophagicgroup.findViewById(R.id.shenjingxitong);

        // The health problem fields are shown as sent; this section has no no-data toggle.
        kidneydisease.setText(this.response.getHEALTHPROBLEM().getKIDNEYDISEASE().getKIDNEYDISEASE());
        cerebrovascular.setText(this.response.getHEALTHPROBLEM().getCEREBROVASCULAR().getCEREBROVASCULAR());
        heartdisease.setText(this.response.getHEALTHPROBLEM().getHEARTDISEASE().getHEARTDISEASE());
        vasculardisease.setText(this.response.getHEALTHPROBLEM().getVASCULARDISEASE().getVASCULARDISEASE());
        eyedisease.setText(this.response.getHEALTHPROBLEM().getEYEDISEASE().getEYEDISEASE());
        otherdisease.setText(this.response.getHEALTHPROBLEM().getOTHERDISEASE().getOTHERDISEASE());
        nervesystem.setText(this.response.getHEALTHPROBLEM().getNERVESYSTEM().getNERVESYSTEM());

        detailContainer.addView(geophagicgroup);
    }

    private void addMedicationSection() {
        View zhuyuanqk = LayoutInflater.from(mContext).inflate(R.layout.jkx_main_zhuyuanqingkuang_view, null);
        ViewTreeObserver maintime = zhuyuanqk.getViewTreeObserver();
        maintime.addOnPreDrawListener(new PreDrawSpanTracker(this, zhuyuanqk));
        LinearLayout array = (LinearLayout) zhuyuanqk.findViewById(R.id.main_zhuyuan_array);
        LinearLayout nohave = (LinearLayout) zhuyuanqk.findViewById(R.id.nohave);

        // The list is hidden only when all three drug names are exactly "无"; the three rows below
        // are still inflated and added to it either way.
        if (("无".equals(this.response.getPHARMACY().getDRUG().getHT_NAME1())) && ("无".equals(this.response.getPHARMACY().getDRUG().getHT_NAME2()))
                && ("无".equals(this.response.getPHARMACY().getDRUG().getHT_NAME3()))) {
            array.setVisibility(View.GONE);
            nohave.setVisibility(View.VISIBLE);
        } else {
            array.setVisibility(View.VISIBLE);
            nohave.setVisibility(View.GONE);
        }
        // Builds one row per drug slot 1 to 3, picked by the index branches. Usage and dosage are
        // joined with no separator, so "A" and "B" show as "AB".
        for (int i = 0; i < 3; i++) {
            View currentDiseaseGroup = LayoutInflater.from(mContext).inflate(R.layout.jkx_main_zhuyuanqingkuang_item, null);
            TextView yaowumingcheng = (TextView) currentDiseaseGroup.findViewById(R.id.yaowumingcheng);
            TextView yongfayongliang = (TextView) currentDiseaseGroup.findViewById(R.id.yongfayongliang);
            TextView fuyaoyicongxing = (TextView) currentDiseaseGroup.findViewById(R.id.fuyaoyicongxing);

            if (i == 0) {
                yaowumingcheng.setText(this.response.getPHARMACY().getDRUG().getHT_NAME1());
                yongfayongliang.setText(this.response.getPHARMACY().getDRUG().getHT_USAGE1() + this.response.getPHARMACY().getDRUG().getHT_DOSAGE1());
                fuyaoyicongxing.setText(this.response.getPHARMACY().getDRUG().getHT_MD1());
            } else if (i == 1) {
                yaowumingcheng.setText(this.response.getPHARMACY().getDRUG().getHT_NAME2());
                yongfayongliang.setText(this.response.getPHARMACY().getDRUG().getHT_USAGE2() + this.response.getPHARMACY().getDRUG().getHT_DOSAGE2());
                fuyaoyicongxing.setText(this.response.getPHARMACY().getDRUG().getHT_MD2());
            } else if (i == 2) {
                yaowumingcheng.setText(this.response.getPHARMACY().getDRUG().getHT_NAME3());
                yongfayongliang.setText(this.response.getPHARMACY().getDRUG().getHT_USAGE3() + this.response.getPHARMACY().getDRUG().getHT_DOSAGE3());
                fuyaoyicongxing.setText(this.response.getPHARMACY().getDRUG().getHT_MD3());
            }

            array.addView(currentDiseaseGroup);
        }
        detailContainer.addView(zhuyuanqk);
    }

    private void addVaccinationSection() {
        View jiezhong = LayoutInflater.from(mContext).inflate(R.layout.jkx_yufangjiezhong_view, null);
        ViewTreeObserver jiezhongtime = jiezhong.getViewTreeObserver();
        jiezhongtime.addOnPreDrawListener(new PreDrawStackRecorder(this, jiezhong));
        LinearLayout array = (LinearLayout) jiezhong.findViewById(R.id.yufangjiezhong_array);

        // The loop runs exactly once and builds a single vaccine row from the one VACCINE record.
        for (int i = 0; i < 1; i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.jkx_quanmin_yufangjiezhong_item, null);
            TextView JZ_YNAME = (TextView) item.findViewById(R.id.jiezhong);
            TextView JZ_VDATE = (TextView) item.findViewById(R.id.date);
            TextView JZ_AGENCY = (TextView) item.findViewById(R.id.name);
            TextView noYufangjiezhong = (TextView) item.findViewById(R.id.nohave);
            LinearLayout noYufangjiezhong2 = (LinearLayout) item.findViewById(R.id.have);
            // The row shows its no-data text only when name, date and agency are all "无"; the
            // texts below are set in both cases.
            if (("无".equals(this.response.getINOCULATE().getVACCINE().getJZ_YNAME())) && ("无".equals(this.response.getINOCULATE().getVACCINE().getJZ_VDATE()))
                    && ("无".equals(this.response.getINOCULATE().getVACCINE().getJZ_AGENCY()))) {
                noYufangjiezhong.setVisibility(View.VISIBLE);
                noYufangjiezhong2.setVisibility(View.GONE);
            } else {
                noYufangjiezhong.setVisibility(View.GONE);
                noYufangjiezhong2.setVisibility(View.VISIBLE);
            }

            JZ_YNAME.setText(this.response.getINOCULATE().getVACCINE().getJZ_YNAME());
            JZ_VDATE.setText(this.response.getINOCULATE().getVACCINE().getJZ_VDATE());
            JZ_AGENCY.setText(this.response.getINOCULATE().getVACCINE().getJZ_AGENCY());

            array.addView(item);
        }

        detailContainer.addView(jiezhong);
    }

    private void addEvaluationSection() {
        View evaluate = LayoutInflater.from(mContext).inflate(R.layout.jkx_jiankangpingjia_view, null);
        ViewTreeObserver evaluatetime = evaluate.getViewTreeObserver();
        evaluatetime.addOnPreDrawListener(new PreDrawHeightTracker(this, evaluate));

        TextView abnormal_a1 = (TextView) evaluate.findViewById(R.id.yichang1);
        TextView abnormal_a2 = (TextView) evaluate.findViewById(R.id.yichang2);
        TextView abnormal_a3 = (TextView) evaluate.findViewById(R.id.yichang3);
        TextView abnormal_a4 = (TextView) evaluate.findViewById(R.id.yichang4);
        TextView noevaluatearray = (TextView) evaluate.findViewById(R.id.nohave);
        LinearLayout evaluatearray1 = (LinearLayout) evaluate.findViewById(R.id.have);

        // The have/no-have switch depends only on EVALUATE matching the R.string.no_exception
        // text. The four abnormal lines are filled regardless and are hidden with the rest of the
        // have layout.
        String result = this.response.getEVALUATE().getASSESSMENT().getEVALUATE();

        if (mContext.getResources().getString(R.string.no_exception).equals(result)) {
            noevaluatearray.setVisibility(View.VISIBLE);
            evaluatearray1.setVisibility(View.GONE);
        } else {
            noevaluatearray.setVisibility(View.GONE);
            evaluatearray1.setVisibility(View.VISIBLE);
        }

        abnormal_a1.setText(this.response.getEVALUATE().getASSESSMENT().getEVALUATE_A1());
        abnormal_a2.setText(this.response.getEVALUATE().getASSESSMENT().getEVALUATE_A2());
        abnormal_a3.setText(this.response.getEVALUATE().getASSESSMENT().getEVALUATE_A3());
        abnormal_a4.setText(this.response.getEVALUATE().getASSESSMENT().getEVALUATE_A4());
        detailContainer.addView(evaluate);
    }

    private void addGuideSection() {
        View jkzhidao = LayoutInflater.from(mContext).inflate(R.layout.jkx_jiankangzhidao_view, null);
        ViewTreeObserver jkzhidaotime = jkzhidao.getViewTreeObserver();
        jkzhidaotime.addOnPreDrawListener(new PreDrawOffsetRecorder(this, jkzhidao));
        TextView healthguide = (TextView) jkzhidao.findViewById(R.id.jianyi);
        TextView riskcontrol = (TextView) jkzhidao.findViewById(R.id.kongzhiyinsu);
        // The advice and risk-factor texts are shown as sent.
        healthguide.setText(this.response.getHEALTHGUIDE().getHEALTHGUIDE());
        riskcontrol.setText(this.response.getHEALTHGUIDE().getRISKCONTROL());
        detailContainer.addView(jkzhidao);
    }

    private void addReportSection() {
        View zonghebaogao = LayoutInflater.from(mContext).inflate(R.layout.jkx_qmtj_zonghebaogao_view, null);
        ViewTreeObserver zonghetime = zonghebaogao.getViewTreeObserver();
        zonghetime.addOnPreDrawListener(new PreDrawOffsetTracker(this, zonghebaogao));
        TextView symptom = (TextView) zonghebaogao.findViewById(R.id.zhengzhuang);
        TextView member_name = (TextView) zonghebaogao.findViewById(R.id.patient_name);
        TextView gender = (TextView) zonghebaogao.findViewById(R.id.patient_sex);
        TextView age = (TextView) zonghebaogao.findViewById(R.id.patient_age);
        TextView tijian_date = (TextView) zonghebaogao.findViewById(R.id.tijian_date);
        TextView mobile = (TextView) zonghebaogao.findViewById(R.id.mobile);
        TextView org_name = (TextView) zonghebaogao.findViewById(R.id.business_address);

        // Symptom goes through refactor, so an empty or null value shows "暂无"; the other member
        // fields are shown as sent.
        symptom.setText(refactor(this.response.getMEMBER().getSYMPTOM()));
        member_name.setText(this.response.getMEMBER().getMEMBER_NAME());

        // Only the exact value "1" shows "男"; every other value, null and empty included, shows
        // "女".
        if ("1".equals(this.response.getMEMBER().getGENDER())) {
            gender.setText("男");
        } else {
            gender.setText("女");
        }

        // Age gets the R.string.sui suffix unless it is exactly "无".
        age.setText(getSuiValue(this.response.getMEMBER().getAGE()));
        tijian_date.setText(this.response.getMEMBER().getDATETIME());
        mobile.setText(this.response.getMEMBER().getMOBILE());
        org_name.setText(this.response.getMEMBER().getORG_NAME());

        TextView detailsdesc = (TextView) zonghebaogao.findViewById(R.id.jielun_desc);
        TextView detailsadvicedesc = (TextView) zonghebaogao.findViewById(R.id.jielun_advice_desc);
        // The conclusion and advice come from EXAMREPORT, the part whose presence makes this
        // section the first tab.
        detailsdesc.setText(this.response.getEXAMREPORT().getTOTALCONCLUDE());
        detailsadvicedesc.setText(this.response.getEXAMREPORT().getTOTALSUGGEST());
        detailContainer.addView(zonghebaogao);
    }

    private void addHospitalizationSection() {
        View zhuyuanqingkuang = LayoutInflater.from(mContext).inflate(R.layout.jkx_zhuyuanqingkuang_view, null);
        ViewTreeObserver timequantum = zhuyuanqingkuang.getViewTreeObserver();
        timequantum.addOnPreDrawListener(new PreDrawHeightSummer(this, zhuyuanqingkuang));
        // Each of the two lists in this section, zhuyuanshi_array and bingchuangshi_array, gets
        // one row, and both rows are built the same way from the single HOSPITALIZED record.
        LinearLayout zhuyuanshi_array = (LinearLayout) zhuyuanqingkuang.findViewById(R.id.zhuyuanshi_array);

        for (int i = 0; i < 1; i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.jkx_zhuyuanshi_item, null);
            TextView date = (TextView) item.findViewById(R.id.date);
            TextView yuanyin = (TextView) item.findViewById(R.id.yuanyin);
            TextView bingchuanghao = (TextView) item.findViewById(R.id.bingchuanghao);
            TextView hospital = (TextView) item.findViewById(R.id.hospital);
            TextView nohave = (TextView) item.findViewById(R.id.nohave);
            LinearLayout have = (LinearLayout) item.findViewById(R.id.have);

            // ZY_DATE is not part of this check: when the other four values are all "无", the row
            // shows its no-data text even if a start date exists.
            if (("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_CDATE()))
                    && ("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_MEDICA()))
                    && ("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_AGENCY()))
                    && ("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_REASON()))) {
                nohave.setVisibility(View.VISIBLE);
                have.setVisibility(View.GONE);
            } else {
                nohave.setVisibility(View.GONE);
                have.setVisibility(View.VISIBLE);
            }

            // The date line joins ZY_DATE, the R.string.zhi text and ZY_CDATE, so start S and end
            // E show S, that text, then E.
            date.setText(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_DATE() + mContext.getResources().getString(R.string.zhi)
                    + this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_CDATE());
            // Prefixes the R.string.medical_number text and a colon, so a value "12" shows that
            // text followed by ":12".
            bingchuanghao.setText(mContext.getResources().getString(R.string.medical_number) + ":"
                    + this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_MEDICA());
            hospital.setText(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_AGENCY());
            yuanyin.setText(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_REASON());

            zhuyuanshi_array.addView(item);
        }

        LinearLayout bingchuanggai_array = (LinearLayout) zhuyuanqingkuang.findViewById(R.id.bingchuangshi_array);

        // Second list, built from the same single record; its row mirrors the first one field for
        // field.
        for (int i = 0; i < 1; i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.jkx_zhuyuanshi_item, null);
            TextView date = (TextView) item.findViewById(R.id.date);
            TextView yuanyin = (TextView) item.findViewById(R.id.yuanyin);
            TextView bingchuanghao = (TextView) item.findViewById(R.id.bingchuanghao);
            TextView hospital = (TextView) item.findViewById(R.id.hospital);
            TextView nohave = (TextView) item.findViewById(R.id.nohave);
            LinearLayout have = (LinearLayout) item.findViewById(R.id.have);

            if (("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_CDATE()))
                    && ("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_MEDICA()))
                    && ("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_AGENCY()))
                    && ("无".equals(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_REASON()))) {
                nohave.setVisibility(View.VISIBLE);
                have.setVisibility(View.GONE);
            } else {
                nohave.setVisibility(View.GONE);
                have.setVisibility(View.VISIBLE);
            }

            date.setText(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_DATE() + mContext.getResources().getString(R.string.zhi)
                    + this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_CDATE());
            bingchuanghao.setText(mContext.getResources().getString(R.string.medical_number) + ":"
                    + this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_MEDICA());
            hospital.setText(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_AGENCY());
            yuanyin.setText(this.response.getHOSPITALIZEDCASE().getHOSPITALIZED().getZY_REASON());

            bingchuanggai_array.addView(item);
        }

        detailContainer.addView(zhuyuanqingkuang);
    }

    /**
     * Must run after initViews, which creates tabViews and finds the containers. It appends
     * without removing anything, so a second call with no initViews in between adds a second set
     * of tabs and sections.
     */
    public void showDetail(JkxQuanMinExaminationDetailResponse response) {
        this.response = response;

        // Titles are added in a fixed order: report, general, lifestyle, organ, physical,
        // auxiliary, TCM, health problems, hospitalization, medication, vaccination, evaluation,
        // guide. A part is skipped when its getter returns null, which shifts later indices; with
        // all thirteen present, tab 0 is the report and tab 12 is the guide.
        final ArrayList<String> titles = new ArrayList();
        titles.clear();

        if (this.response.getEXAMREPORT() != null) {
            titles.add(mContext.getResources().getString(R.string.comprehensive_report));
        }

        if (this.response.getCOMMONLY() != null) {
            titles.add(mContext.getResources().getString(R.string.general_condition));
        }

        if (this.response.getLIFE() != null) {
            titles.add(mContext.getResources().getString(R.string.life_style));
        }

        if (this.response.getVISCERA() != null) {
            titles.add(mContext.getResources().getString(R.string.organ_function));
        }

        if (this.response.getPHYSICAL() != null) {
            titles.add(mContext.getResources().getString(R.string.cha_ti));
        }

        if (this.response.getAUXILIARY() != null) {
            titles.add(mContext.getResources().getString(R.string.supplement_examination));
        }

        if (this.response.getCHINESEMEDICINE() != null) {
            titles.add(mContext.getResources().getString(R.string.tcm_constitution_identification));
        }

        if (this.response.getHEALTHPROBLEM() != null) {
            titles.add(mContext.getResources().getString(R.string.existing_health_problem));
        }

        if (this.response.getHOSPITALIZEDCASE() != null) {
            titles.add(mContext.getResources().getString(R.string.hospitalization));
        }

        if (this.response.getPHARMACY() != null) {
            titles.add(mContext.getResources().getString(R.string.main_medication_situation));
        }

        if (this.response.getINOCULATE() != null) {
            titles.add(mContext.getResources().getString(R.string.vaccination));
        }

        if (this.response.getEVALUATE() != null) {
            titles.add(mContext.getResources().getString(R.string.health_evaluation));
        }

        if (this.response.getHEALTHGUIDE() != null) {
            titles.add(mContext.getResources().getString(R.string.health_direct));
        }

        // For each title, the loop inflates a tab, sets its label, wires its click, records it and
        // appends the matching section, so tab i and section i are added in the same pass.
        for (int i = 0; i < titles.size(); i++) {
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.jkx_selfhelp_examination_tab, null);
            TextView curTabName = (TextView) tabView.findViewById(R.id.baogao);

            // Each branch sets the text to the title it matched, so the label always equals the
            // title. If two resource strings had the same text, the earlier branch would win here
            // and in the section chain below.
            if (titles.get(i).equals(mContext.getResources().getString(R.string.general_condition))) {
                curTabName.setText(mContext.getResources().getString(R.string.general_condition));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.life_style))) {
                curTabName.setText(mContext.getResources().getString(R.string.life_style));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.organ_function))) {
                curTabName.setText(mContext.getResources().getString(R.string.organ_function));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.cha_ti))) {
                curTabName.setText(mContext.getResources().getString(R.string.cha_ti));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.supplement_examination))) {
                curTabName.setText(mContext.getResources().getString(R.string.supplement_examination));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.tcm_constitution_identification))) {
                curTabName.setText(mContext.getResources().getString(R.string.tcm_constitution_identification));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.existing_health_problem))) {
                curTabName.setText(mContext.getResources().getString(R.string.existing_health_problem));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.hospitalization))) {
                curTabName.setText(mContext.getResources().getString(R.string.hospitalization));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.main_medication_situation))) {
                curTabName.setText(mContext.getResources().getString(R.string.main_medication_situation));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.vaccination))) {
                curTabName.setText(mContext.getResources().getString(R.string.vaccination));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.health_evaluation))) {
                curTabName.setText(mContext.getResources().getString(R.string.health_evaluation));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.health_direct))) {
                curTabName.setText(mContext.getResources().getString(R.string.health_direct));
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.comprehensive_report))) {
                curTabName.setText(mContext.getResources().getString(R.string.comprehensive_report));
            }
            // The listener gets this page, the tab's TextView and index i, which is also the
            // position of the section added in this pass.
            tabView.setOnClickListener(new SectionTabClickListener(this, curTabName, i));

            // The TextView is stored, not tabView, which is why clearTabSelection and onScroll can
            // cast the entries to TextView.
            this.tabViews.add(curTabName);
            this.navigationLayout.addView(tabView);

            // Sections are matched by the same string comparisons as the labels, so the section
            // order follows the titles order.
            if (titles.get(i).equals(mContext.getResources().getString(R.string.general_condition))) {
                addGeneralSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.life_style))) {
                addLifestyleSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.organ_function))) {
                addOrganSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.cha_ti))) {
                addPhysicalSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.supplement_examination))) {
                addAuxiliarySection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.tcm_constitution_identification))) {
                addTcmSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.existing_health_problem))) {
                addHealthProblemSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.hospitalization))) {
                addHospitalizationSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.main_medication_situation))) {
                addMedicationSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.vaccination))) {
                addVaccinationSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.health_evaluation))) {
                addEvaluationSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.health_direct))) {
                addGuideSection();
            } else if (titles.get(i).equals(mContext.getResources().getString(R.string.comprehensive_report))) {
                addReportSection();
            }
        }
        // With no part present, titles is empty and get(0) throws IndexOutOfBoundsException, so
        // the response must carry at least one part.
        clearTabSelection();
        this.tabViews.get(0).setSelected(true);

        // A margin view goes after the last section and belongs to no tab.
        View container = LayoutInflater.from(mContext).inflate(R.layout.jkx_selfhelp_examination_detail_margin, null);
        detailContainer.addView(container);
    }

    /**
     * 重新刷新列表数据
     */
    public void reloadList() {
        // PAGE_SIZE ends as the PAGE_SIZE constant. The page number is not touched here, so it
        // keeps whatever the shared request already holds, for example "0" after requestFirstPage;
        // the request is then sent again as event 2.
        request.setPAGE_SIZE("0");
        request.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent(2, request);
    }

    /**
     * 设置控件复用Handler
     *
     * @param handler
     */
    public void attachHandler(Handler handler) {
        // Needs mJkxView, so it must be called after createJkxLayout; the left title button and
        // the handler are passed to ViewHandlerUtil.bindHandler.
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id other than the two title views matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent(1, null);
                break;
            // Reads response and recordId, so this path needs showDetail to have run first; before
            // that, response is null and the tap is ignored. RECORD_TYPE is always the fixed string "8".
            case R.id.jkx_title_right:
                if (response == null) {
                    break;
                }
                Bundle requestInfo = new Bundle();
                requestInfo.putString("RECORD_ID", recordId);
                // MEMBER must be non-null here, because its MEMBER_ID is read directly; recordId
                // is whatever requestRecordDetail last stored.
                requestInfo.putString("MEMBER_ID", response.getMEMBER().getMEMBER_ID());
                requestInfo.putString("RECORD_TYPE", "8");
                mEventCallBack.onEvent(6, requestInfo);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Reads tabViews and tabOffsets at every index up to 12 on each call, so it returns without
     * change until both lists hold at least 13 entries. The bands are tested one after another.
     * With ascending offsets at most one band matches; if offsets were out of order, several could
     * match and the last one would win.
     */
    @Override
    public void onScroll(int y) {
        // 13 is the number of parts showDetail can add, so the bands only take effect when every
        // part is present and tabOffsets holds an offset for each one.
        if (this.tabOffsets.size() < 13 || this.tabViews.size() < 13) {
            return;
        }
        // Band k runs from tabOffsets[k-1] (from 0 when k is 0) up to, but not including,
        // tabOffsets[k]. A negative y, or a y at or past tabOffsets[12], matches no band and
        // leaves the selection unchanged.
        if ((y >= 0) && (y < this.tabOffsets.get(0).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(0)).setSelected(true);
            // Tabs 0 to 2 keep the strip scrolled to its start.
            this.tabScrollView.scrollTo(0, 0);
        }

        if ((y >= this.tabOffsets.get(0).intValue()) && (y < this.tabOffsets.get(1).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(1)).setSelected(true);
            this.tabScrollView.scrollTo(0, 0);
        }

        if ((y >= this.tabOffsets.get(1).intValue()) && (y < this.tabOffsets.get(2).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(2)).setSelected(true);
            this.tabScrollView.scrollTo(0, 0);
        }

        if ((y >= this.tabOffsets.get(2).intValue()) && (y < this.tabOffsets.get(3).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(3)).setSelected(true);
            // The strip moves in steps of three tabs and uses tab 0's width for every tab: tabs 3
            // to 5 scroll to 3 widths, 6 to 8 to 6, 9 to 11 to 9 and tab 12 to 12. With 200 px
            // tabs and y between tabOffsets[3] and tabOffsets[4], tab 4 is selected and the strip
            // scrolls to x = 600.
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 3, 0);
        }

        if ((y >= this.tabOffsets.get(3).intValue()) && (y < this.tabOffsets.get(4).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(4)).setSelected(true);
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 3, 0);
        }

        if ((y >= this.tabOffsets.get(4).intValue()) && (y < this.tabOffsets.get(5).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(5)).setSelected(true);
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 3, 0);
        }

        if ((y >= this.tabOffsets.get(5).intValue()) && (y < this.tabOffsets.get(6).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(6)).setSelected(true);
            // Tabs 6 to 8 scroll to six tab widths, which puts the seventh tab at the left edge.
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 6, 0);
        }

        if ((y >= this.tabOffsets.get(6).intValue()) && (y < this.tabOffsets.get(7).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(7)).setSelected(true);
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 6, 0);
        }

        if ((y >= this.tabOffsets.get(7).intValue()) && (y < this.tabOffsets.get(8).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(8)).setSelected(true);
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 6, 0);
        }

        if ((y >= this.tabOffsets.get(8).intValue()) && (y < this.tabOffsets.get(9).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(9)).setSelected(true);
            // Tabs 9 to 11 scroll to nine tab widths.
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 9, 0);
        }

        if ((y >= this.tabOffsets.get(9).intValue()) && (y < this.tabOffsets.get(10).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(10)).setSelected(true);
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 9, 0);
        }

        if ((y >= this.tabOffsets.get(10).intValue()) && (y < this.tabOffsets.get(11).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(11)).setSelected(true);
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 9, 0);
        }

        if ((y >= this.tabOffsets.get(11).intValue()) && (y < this.tabOffsets.get(12).intValue())) {
            clearTabSelection();
            ((TextView) this.tabViews.get(12)).setSelected(true);
            // The last band scrolls to twelve widths; HorizontalScrollView.scrollTo clamps to its
            // scroll range, so the strip stops at its end if less content remains.
            this.tabScrollView.scrollTo(((TextView) this.tabViews.get(0)).getWidth() * 12, 0);
        }
    }

}
