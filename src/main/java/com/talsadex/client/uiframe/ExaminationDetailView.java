/*
 * Shows one examination report as a vertical stack of up to four sections (comprehensive, body
 * composition, blood oxygen, blood pressure), with a horizontal strip of tabs above it.
 * populateDetail takes the detail response and adds, for each part that is present, one tab and
 * one section, in the same order. A one-shot pre-draw listener on each section appends that
 * section's top to sectionOffsets, and the list index is treated as the tab index. Tab clicks
 * scroll the vertical view to the stored offset, and vertical scroll events in onScroll move the
 * selected tab and the tab strip. initJkxData, which finds the containers and creates the lists,
 * must run before populateDetail, and populateDetail must run before the section builders or the
 * send button read detailResponse.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxSelfHelpDetailResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.MySelfScrollView;

import java.util.ArrayList;

/**
 * 描述:体检报告详情
 */
public class ExaminationDetailView extends BaseJkxFragment implements
    View.OnClickListener, AdapterView.OnItemClickListener, MySelfScrollView.OnScrollListener {
  /**
   * Receives one inflated section per report part and then a trailing margin view, in the order
   * populateDetail builds them.
   */
  private LinearLayout reportContainer;
  /**
   * Holds the inflated tab views in the same order as the titles list in populateDetail.
   */
  private LinearLayout navigationContainer;
  /**
   * Scrolled horizontally by onScroll so that later tabs come into view.
   */
  private HorizontalScrollView navScrollView;
  /**
   * The vertical scroller. Its scroll events drive tab selection, and tab clicks drive its
   * position.
   */
  MySelfScrollView scrollView;
  /**
   * Holds the title TextView of each tab, not the whole tab view. Its index matches the titles
   * list, and selection state is toggled on these views.
   */
  private ArrayList<View> tabViews;
  /**
   * Paging request that is reused on every send with event code 2. Only its page fields are set
   * here.
   */
  private RecordHint request = new RecordHint();
  /**
   * Set by populateDetail. Every section builder and the send-to-doctor branch of onClick read it,
   * so they depend on populateDetail having run.
   */
  private JkxSelfHelpDetailResponse detailResponse;
  private String selectedTitle;

  /**
   * Bound to one tab index. A click selects that tab's title and smooth-scrolls the report to the
   * section top stored at the same index in sectionOffsets. The lookup happens at click time, so
   * it relies on the pre-draw listeners having recorded that section's top by then.
   */
  private class TabClickListener implements View.OnClickListener {
    private View tabView;
    int index;
    /**
     * tabView is the title TextView passed in from populateDetail, and itemIndex is its position
     * in the titles list.
     */
    private TabClickListener(View tabView, int itemIndex) {
      this.tabView = tabView;
      index = itemIndex;
    }
    
    @Override
    public void onClick(View view) {
      // Deselects every tab first, so that only the clicked one stays selected.
      clearTabSelection();
      tabView.setSelected(true);
      
      // x stays 0. y is the top recorded for section index, in the coordinates getTop returns
      // relative to the section's parent container.
      scrollView.smoothScrollTo(0, sectionOffsets.get(index));
    }
  }

  /**
   * One-shot listener attached to the blood-pressure section. On the first pre-draw pass it
   * appends the view's top to sectionOffsets and then unregisters itself. Returning true lets that
   * frame draw normally.
   */
  private class TabHeightPreDrawListener implements
      ViewTreeObserver.OnPreDrawListener {

    private View view;

    public TabHeightPreDrawListener(View view) {
      this.view = view;
    }

    @Override
    public boolean onPreDraw() {
      if (view != null) {
        sectionOffsets.add(view.getTop());
      }

      // Removing itself after the first call keeps one offset per section. Without this, every
      // redraw would append another entry and the indexes would no longer line up with the tabs.
      view.getViewTreeObserver().removeOnPreDrawListener(this);

      return true;
    }
  }

  /**
   * Same one-shot offset recording, attached to the comprehensive section. Entries are appended in
   * the order the listeners fire, and both tab clicks and onScroll read the list position as the
   * tab index.
   */
  private class ItemHeightPreDrawListener1 implements
      ViewTreeObserver.OnPreDrawListener {

    private View view;

    public ItemHeightPreDrawListener1(View view) {
      this.view = view;
    }

    @Override
    public boolean onPreDraw() {
      if (view != null) {
        sectionOffsets.add(view.getTop());
      }

      view.getViewTreeObserver().removeOnPreDrawListener(this);
      return true;
    }
  }

  /**
   * Same one-shot offset recording, attached to the body-composition section.
   */
  private class ItemHeightPreDrawListener2 implements
      ViewTreeObserver.OnPreDrawListener {

    private View view;

    public ItemHeightPreDrawListener2(View view) {
      this.view = view;
    }

    @Override
    public boolean onPreDraw() {
      if (view != null) {
        sectionOffsets.add(view.getTop());
      }

      view.getViewTreeObserver().removeOnPreDrawListener(this);
      return true;
    }
  }

  /**
   * Same one-shot offset recording, attached to the blood-oxygen section.
   */
  private class ItemHeightPreDrawListener3 implements
      ViewTreeObserver.OnPreDrawListener {

    private View view;

    public ItemHeightPreDrawListener3(View view) {
      this.view = view;
    }

    @Override
    public boolean onPreDraw() {
      if (view != null) {
        sectionOffsets.add(view.getTop());
      }

      view.getViewTreeObserver().removeOnPreDrawListener(this);
      return true;
    }
  }

  /**
   * Section tops in pixels, appended by the pre-draw listeners. Entry i is read as the top of tab
   * i's section. The list is created once and emptied in initViews.
   */
  ArrayList<Integer> sectionOffsets;

  /**
   * Context and event callback go to the base class, which exposes them as mContext and
   * mEventCallBack.
   */
  public ExaminationDetailView(Context context, EventCallback eventCallBack) {
    super(context, eventCallBack);
  }

  /**
   * Requests the first page: it sets page number "0" and the page size to the base class's
   * PAGE_SIZE, then sends the shared request with event code 2.
   */
  public void requestReportPage(String keyword, boolean refresh) {
    request.setPAGE_NO("0");
    request.setPAGE_SIZE(PAGE_SIZE);
    mEventCallBack.onEvent2(2, request);
  }

  /**
   * Inflates the root layout with no parent. mJkxView is the view every later findViewById
   * searches.
   */
  @Override
  protected void createJkxLayout() {
    mJkxView = LayoutInflater.from(mContext).inflate(
        R.layout.jkx_selfhelp_examination_detail_view, null);

  }

  /**
   * Title bar first, then the content views. Both search mJkxView, so createJkxLayout must have
   * run.
   */
  @Override
  protected void initJkxData() {
    initTitleBar();
    initViews();
  }

  /**
   * Shows the left button and the right "send to doctor" text, and routes both clicks to this
   * class's onClick, which tells them apart by view id.
   */
  private void initTitleBar() {
    Button btnLeft = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
    btnLeft.setVisibility(View.VISIBLE);
    TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
    title.setText(mContext.getResources().getString(
        R.string.selfhelp_examination_report));
    btnLeft.setOnClickListener(this);
    TextView rightBtn = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
    rightBtn.setText(mContext.getResources().getString(R.string.send_doctor));
    rightBtn.setOnClickListener(this);
    rightBtn.setVisibility(View.VISIBLE);
  }

  /**
   * Deselects every stored title view. Callers run this before selecting a single tab, so at most
   * one tab stays selected.
   */
  final void clearTabSelection() {
    for (int i = 0; i < this.tabViews.size(); i++) {
      tabViews.get(i).setSelected(false);
    }
  }

  /**
   * Finds the report container, the tab container and both scrollers, and registers for vertical
   * scroll events. The two lists are created on the first call and emptied on every call, so a
   * repeated init starts with no tabs and no offsets.
   */
  private void initViews() {

    reportContainer = (LinearLayout) mJkxView.findViewById(R.id.navigation_detail);
    navigationContainer = (LinearLayout) mJkxView.findViewById(R.id.navigation);
    scrollView = (MySelfScrollView) mJkxView.findViewById(R.id.examination_detail_scrollview);
    // Registering this object makes onScroll run whenever the vertical view scrolls.
    scrollView.setOnScrollListener(this);
    navScrollView = (HorizontalScrollView) mJkxView.findViewById(R.id.horizontal_scrollview);
    if (tabViews == null) {
      tabViews = new ArrayList<View>();
    }
    tabViews.clear();
    if (sectionOffsets == null) {
      sectionOffsets = new ArrayList<Integer>();
    }
    sectionOffsets.clear();
  }

  /**
   * The resource "none" string passes through unchanged, and any other value gets "cm" appended,
   * e.g. "172" becomes "172cm". The formatters below follow the same pattern with other units.
   */
  private String formatHeight(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "cm";
    }
  }

  /**
   * Example: "65" becomes "65kg", while the resource none text is returned as it is.
   */
  private String formatWeight(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "kg";
    }
  }

  /**
   * Example: "22.5" becomes "22.5%".
   */
  private String formatPercent(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "%";
    }
  }

  /**
   * Example: "36.5" becomes "36.5℃".
   */
  private String formatTemperature(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "℃";
    }
  }

  /**
   * Example: "120" becomes "120mmHg".
   */
  private String formatPressure(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "mmHg";
    }
  }

  /**
   * Example: "72" becomes "72次/分".
   */
  private String formatPulse(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "次/分";
    }
  }

  /**
   * Example: "5.6" becomes "5.6mmol/L".
   */
  private String formatConcentration(String mes) {
    if (mes.equals(mContext.getResources().getString(R.string.none))) {
      return mContext.getResources().getString(R.string.none);
    } else {
      return mes + "mmol/L";
    }
  }

  /**
   * Builds the comprehensive section. For each block, the block is hidden with GONE when its part
   * of COMPREHENSIVE is null, and otherwise its text views are filled. The filled view is then
   * appended to reportContainer.
   */
  private void addComprehensiveSection() {
    View zonghebaogao = LayoutInflater.from(mContext).inflate(
        R.layout.jkx_zonghebaogao_view, null);
    // The listener is registered before the view is attached, so the section's top is recorded on
    // its first pre-draw after layout.
    zonghebaogao.getViewTreeObserver().addOnPreDrawListener(
        new ItemHeightPreDrawListener1(zonghebaogao));
    LinearLayout beizhuTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.bei_zhu_title);
    // GONE removes the block from layout entirely, so a missing part leaves no empty gap in the
    // section.
    if (detailResponse.getCOMPREHENSIVE().getCOMMENTS() == null) {
      beizhuTitle.setVisibility(View.GONE);
    } else {
      TextView beizhuInfo = (TextView) beizhuTitle.findViewById(R.id.beizhu_info);
      beizhuInfo.setText(detailResponse.getCOMPREHENSIVE().getCOMMENTS()
          .getDESC_CONTENT());
    }
    LinearLayout heightweightTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.height_weight_title);
    if (detailResponse.getCOMPREHENSIVE().getHW() == null) {
      heightweightTitle.setVisibility(View.GONE);
    } else {
      TextView bodyHeight = (TextView) heightweightTitle
          .findViewById(R.id.body_height);
      bodyHeight.setText(formatHeight(detailResponse.getCOMPREHENSIVE().getHW()
          .getHEIGHT_HEIGHT()));
      TextView bodyWeight = (TextView) heightweightTitle
          .findViewById(R.id.body_weight);
      bodyWeight.setText(formatWeight(detailResponse.getCOMPREHENSIVE().getHW()
          .getHEIGHT_WEIGHT()));
      TextView bodyBMI = (TextView) heightweightTitle
          .findViewById(R.id.body_bmi);
      // BMI is shown as the raw value with no unit formatter.
      bodyBMI.setText(detailResponse.getCOMPREHENSIVE().getHW().getHEIGHT_BMI());
    }
    LinearLayout rentiTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.renti_title);
    if (detailResponse.getCOMPREHENSIVE().getFAT() == null) {
      rentiTitle.setVisibility(View.GONE);
    } else {
      TextView cellInfluid = (TextView) rentiTitle
          .findViewById(R.id.cell_in_liquid);
      // Both cell fluid values, protein, bone mass, fat and muscle all use the kg formatter.
      cellInfluid.setText(formatWeight(detailResponse.getCOMPREHENSIVE()
          .getFAT().getFAT_FIC()));
      TextView cellOutfluid = (TextView) rentiTitle
          .findViewById(R.id.cell_out_liquid);
      cellOutfluid.setText(formatWeight(detailResponse.getCOMPREHENSIVE()
          .getFAT().getFAT_FOC()));
      TextView proteid = (TextView) rentiTitle.findViewById(R.id.proteid);
      proteid.setText(formatWeight(detailResponse.getCOMPREHENSIVE().getFAT()
          .getFAT_PROTEIN()));
      TextView bonemass = (TextView) rentiTitle.findViewById(R.id.bonemass);
      bonemass.setText(formatWeight(detailResponse.getCOMPREHENSIVE().getFAT()
          .getFAT_BMC()));
      TextView fatrate = (TextView) rentiTitle.findViewById(R.id.fatrate);
      // Fat rate, and water further below, use the percent formatter.
      fatrate.setText(formatPercent(detailResponse.getCOMPREHENSIVE().getFAT()
          .getMINFAT_FATRATE()));
      TextView fatsum = (TextView) rentiTitle.findViewById(R.id.fatsum);
      fatsum.setText(formatWeight(detailResponse.getCOMPREHENSIVE().getFAT()
          .getFAT_FAT()));
      TextView muscle = (TextView) rentiTitle.findViewById(R.id.muscle);
      muscle.setText(formatWeight(detailResponse.getCOMPREHENSIVE().getFAT()
          .getFAT_MUSCLE()));
      TextView water = (TextView) rentiTitle.findViewById(R.id.water);
      water.setText(formatPercent(detailResponse.getCOMPREHENSIVE().getFAT()
          .getFAT_WATER()));
    }
    LinearLayout yaotunTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.yao_tun_title);
    if (detailResponse.getCOMPREHENSIVE().getWHR() == null) {
      yaotunTitle.setVisibility(View.GONE);
    } else {
      TextView waist = (TextView) yaotunTitle.findViewById(R.id.waist);
      // Waist and hip use the cm formatter, and their ratio uses the percent formatter.
      waist.setText(formatHeight(detailResponse.getCOMPREHENSIVE().getWHR()
          .getWHR_WAISTLINE()));
      TextView buttocks = (TextView) yaotunTitle.findViewById(R.id.buttocks);
      buttocks.setText(formatHeight(detailResponse.getCOMPREHENSIVE().getWHR()
          .getWHR_HIPLINE()));
      TextView percent = (TextView) yaotunTitle.findViewById(R.id.percent);
      percent.setText(formatPercent(detailResponse.getCOMPREHENSIVE().getWHR()
          .getWHR_WHR()));
    }
    LinearLayout xueyaTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.xue_ya_title);
    if (detailResponse.getCOMPREHENSIVE().getBLOODPRESSURE() == null) {
      xueyaTitle.setVisibility(View.GONE);
    } else {
      TextView shousuo = (TextView) xueyaTitle
          .findViewById(R.id.shousuo_pressure);
      // Both pressures go through the mmHg formatter, and the pulse through the per-minute
      // formatter.
      shousuo.setText(formatPressure(detailResponse.getCOMPREHENSIVE()
          .getBLOODPRESSURE().getBLOODPRESSURE_HIGHPRESSURE()));
      TextView shuzhang = (TextView) xueyaTitle
          .findViewById(R.id.shuzhang_pressure);
      shuzhang.setText(formatPressure(detailResponse.getCOMPREHENSIVE()
          .getBLOODPRESSURE().getBLOODPRESSURE_LOWPRESSURE()));
      TextView maibo = (TextView) xueyaTitle.findViewById(R.id.maibo);
      maibo.setText(formatPulse(detailResponse.getCOMPREHENSIVE()
          .getBLOODPRESSURE().getBLOODPRESSURE_PULSE()));
    }
    LinearLayout tiwenTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.ti_wen_title);
    if (detailResponse.getCOMPREHENSIVE().getOXYGEN() == null) {
      tiwenTitle.setVisibility(View.GONE);
    } else {
      TextView xueyang = (TextView) tiwenTitle.findViewById(R.id.xueyang);
      // Oxygen uses percent, temperature uses ℃, and the ECG heart rate uses the per-minute
      // formatter.
      xueyang.setText(formatPercent(detailResponse.getCOMPREHENSIVE()
          .getOXYGEN().getBO_OXYGEN()));
      TextView tiwen = (TextView) tiwenTitle.findViewById(R.id.tiwen);
      tiwen.setText(formatTemperature(detailResponse.getCOMPREHENSIVE()
          .getOXYGEN().getTEMPERATURE_TEMPERATURE()));
      TextView xindian = (TextView) tiwenTitle.findViewById(R.id.xindian);
      xindian.setText(formatPulse(detailResponse.getCOMPREHENSIVE().getOXYGEN()
          .getECG_HR()));
    }
    LinearLayout niaosuanTitle = (LinearLayout) zonghebaogao
        .findViewById(R.id.niaosuan_title);
    if (detailResponse.getCOMPREHENSIVE().getBLOODSUGAR() == null) {
      niaosuanTitle.setVisibility(View.GONE);
    } else {
      TextView xuetang = (TextView) niaosuanTitle.findViewById(R.id.xuetang);
      // All three values in this block use the mmol/L formatter.
      xuetang.setText(formatConcentration(detailResponse.getCOMPREHENSIVE()
          .getBLOODSUGAR().getBLOODSUGAR_BLOODSUGAR()));
      TextView niaosuan = (TextView) niaosuanTitle.findViewById(R.id.niaosuan);
      niaosuan.setText(formatConcentration(detailResponse.getCOMPREHENSIVE()
          .getBLOODSUGAR().getCHOL_CHOL()));
      TextView danguchun = (TextView) niaosuanTitle
          .findViewById(R.id.danguchun);
      danguchun.setText(formatConcentration(detailResponse.getCOMPREHENSIVE()
          .getBLOODSUGAR().getUA_UA()));
    }
    // Appended after filling. Its position in the container follows the call order in
    // populateDetail.
    reportContainer.addView(zonghebaogao);
  }

  /**
   * Builds the body-composition section from four blocks of COMPOSITION. Each block is hidden when
   * its part is null and filled otherwise, and the filled section is then appended to
   * reportContainer.
   */
  private void addCompositionSection() {
    View rentifenxi = LayoutInflater.from(mContext).inflate(
        R.layout.jkx_rentifenxi_view, null);
    rentifenxi.getViewTreeObserver().addOnPreDrawListener(
        new ItemHeightPreDrawListener2(rentifenxi));
    // 肥胖分析
    LinearLayout feipang_title = (LinearLayout) rentifenxi
        .findViewById(R.id.fei_pang_title);
    if (detailResponse.getCOMPOSITION().getOBESITY() == null) {
      feipang_title.setVisibility(View.GONE);
    } else {
      TextView bodyfat = (TextView) feipang_title.findViewById(R.id.body_fat);
      bodyfat.setText(formatPercent(detailResponse.getCOMPOSITION()
          .getOBESITY().getMINFAT_FATRATE()));
      TextView bodyfatSum = (TextView) feipang_title
          .findViewById(R.id.body_fat_sum);
      bodyfatSum.setText(formatWeight(detailResponse.getCOMPOSITION()
          .getOBESITY().getFAT_FAT()));
      TextView bodymuscle = (TextView) feipang_title
          .findViewById(R.id.body_muscle);
      bodymuscle.setText(formatWeight(detailResponse.getCOMPOSITION()
          .getOBESITY().getFAT_MUSCLE()));
      TextView bodywater = (TextView) feipang_title
          .findViewById(R.id.body_water);
      bodywater.setText(formatPercent(detailResponse.getCOMPOSITION()
          .getOBESITY().getFAT_WATER()));

      TextView fatlevel = (TextView) feipang_title.findViewById(R.id.fat_level);
      fatlevel.setText(detailResponse.getCOMPOSITION().getOBESITY()
          .getFAT_WEIGHTADJUST());
      TextView zhifang_biaozhun = (TextView) feipang_title
          .findViewById(R.id.zhifang_biaozhun);
      TextView zhifang_piangao = (TextView) feipang_title
          .findViewById(R.id.zhifang_piangao);
      TextView zhifang_gao = (TextView) feipang_title
          .findViewById(R.id.zhifang_gao);
      // The same adjustment value that is shown as text is parsed here to decide how many bar
      // segments to color. Text that is not a number makes parseFloat throw NumberFormatException.
      float weightjustFloat = Float.parseFloat(detailResponse.getCOMPOSITION()
          .getOBESITY().getFAT_WEIGHTADJUST());
      // Segments fill cumulatively. Below 3 only the first segment is colored, from 3 up to 4
      // (exclusive) the first two are, and otherwise all three are, e.g. 3.5 colors two. NaN fails
      // both comparisons and so colors all three.
      if (weightjustFloat < 3) {
        zhifang_biaozhun.setBackgroundColor(Color.parseColor("#FFCB5B"));
      } else if (weightjustFloat >= 3 && weightjustFloat < 4) {
        zhifang_biaozhun.setBackgroundColor(Color.parseColor("#FFCB5B"));
        zhifang_piangao.setBackgroundColor(Color.parseColor("#FFBB28"));
      } else {
        zhifang_biaozhun.setBackgroundColor(Color.parseColor("#FFCB5B"));
        zhifang_piangao.setBackgroundColor(Color.parseColor("#FFBB28"));
        zhifang_gao.setBackgroundColor(Color.parseColor("#FFAE00"));
      }
    }
    // 体型分析
    LinearLayout tipang_title = (LinearLayout) rentifenxi
        .findViewById(R.id.ti_xing_title);
    if (detailResponse.getCOMPOSITION().getSHAPE() == null) {
      tipang_title.setVisibility(View.GONE);
    } else {
      TextView regularEdit = (TextView) tipang_title
          .findViewById(R.id.lixiang_tizhong);
      // Here the literal "无" marks an absent value and is swapped for the resource none text. Any
      // other value gets "kg" appended, e.g. "60" becomes "60kg". The next three fields follow the
      // same rule.
      regularEdit.setText((detailResponse.getCOMPOSITION().getSHAPE()
          .getHEIGHT_IDEALWEIGHT().equals("无") ? mContext.getResources()
          .getString(R.string.none) : detailResponse.getCOMPOSITION()
          .getSHAPE().getHEIGHT_IDEALWEIGHT() + "kg"));
      TextView regularInfo = (TextView) tipang_title
          .findViewById(R.id.tizhong_tiaojie);
      regularInfo.setText((detailResponse.getCOMPOSITION().getSHAPE()
          .getFAT_WEIGHTADJUST().equals("无") ? mContext.getResources()
          .getString(R.string.none) : detailResponse.getCOMPOSITION()
          .getSHAPE().getFAT_WEIGHTADJUST() + "kg"));
      TextView zhifangtiaojie = (TextView) tipang_title
          .findViewById(R.id.zhifang_tiaojie);
      zhifangtiaojie.setText((detailResponse.getCOMPOSITION().getSHAPE()
          .getFAT_FATADJUST().equals("无") ? mContext.getResources().getString(
          R.string.none) : detailResponse.getCOMPOSITION().getSHAPE()
          .getFAT_FATADJUST() + "kg"));
      TextView jirouTiaojie = (TextView) tipang_title
          .findViewById(R.id.jirou_tiaojie);
      jirouTiaojie.setText((detailResponse.getCOMPOSITION().getSHAPE()
          .getFAT_MUSCLEADJUST().equals("无") ? mContext.getResources()
          .getString(R.string.none) : detailResponse.getCOMPOSITION()
          .getSHAPE().getFAT_MUSCLEADJUST() + "kg"));

      TextView tixing = (TextView) tipang_title.findViewById(R.id.ti_xing_regular);
      // Codes "1" to "5" each select a label, shown as the evaluate_somatotype text, ":" and the
      // label. Any other code leaves the text the layout already had.
      final String minfat_SHAPE = detailResponse.getCOMPOSITION().getSHAPE().getMINFAT_SHAPE();
      if (minfat_SHAPE.equals("1")) {
        tixing.setText(mContext.getResources().getString(R.string.evaluate_somatotype) + ":" + mContext.getResources().getString(R.string.emaciation));
      } else if (minfat_SHAPE.equals("2")) {
        tixing.setText(mContext.getResources().getString(R.string.evaluate_somatotype) + ":" + mContext.getResources().getString(R.string.standard));
      } else if (minfat_SHAPE.equals("3")) {
        tixing.setText(mContext.getResources().getString(R.string.evaluate_somatotype) + ":" + mContext.getResources().getString(R.string.invisible_obesity));
      } else if (minfat_SHAPE.equals("4")) {
        tixing.setText(mContext.getResources().getString(R.string.evaluate_somatotype) + ":" + mContext.getResources().getString(R.string.muscle_obesity));
      } else if (minfat_SHAPE.equals("5")) {
        tixing.setText(mContext.getResources().getString(R.string.evaluate_somatotype) + ":" + mContext.getResources().getString(R.string.obesity));
      }

    }
    // 身体组成
    LinearLayout bodyZucheng_title = (LinearLayout) rentifenxi
        .findViewById(R.id.body_zucheng_title);
    if (detailResponse.getCOMPOSITION().getBODYCOMPOSITION() == null) {
      bodyZucheng_title.setVisibility(View.GONE);
    } else {
      TextView zhifang = (TextView) bodyZucheng_title
          .findViewById(R.id.zhifang);
      // Each of these three lines is a resource label, a space, and then the value with "kg" or
      // the none text when the value is "无", e.g. the non-fat-mass label followed by " 45kg".
      zhifang.setText((new StringBuilder().append(mContext.getResources().getString(
          R.string.non_fat_mass) + " ").append(detailResponse
          .getCOMPOSITION().getBODYCOMPOSITION().getFAT_EXCEPTFAT()
          .equals("无") ? mContext.getResources().getString(R.string.none)
          : detailResponse.getCOMPOSITION().getBODYCOMPOSITION()
              .getFAT_EXCEPTFAT()
              + "kg")).toString());
      TextView muscle_sum = (TextView) bodyZucheng_title
          .findViewById(R.id.jirou);
      muscle_sum.setText((new StringBuilder().append(mContext.getResources().getString(
          R.string.muscle) + " ").append(detailResponse.getCOMPOSITION()
          .getBODYCOMPOSITION().getFAT_MUSCLE().equals("无") ? mContext
          .getResources().getString(R.string.none) : detailResponse
          .getCOMPOSITION().getBODYCOMPOSITION().getFAT_MUSCLE() + "kg"))
          .toString());
      TextView water_sum = (TextView) bodyZucheng_title
          .findViewById(R.id.shuifen);
      water_sum.setText((new StringBuilder().append(mContext.getResources().getString(
          R.string.water) + " ").append(detailResponse.getCOMPOSITION()
          .getBODYCOMPOSITION().getFAT_WATER().equals("无") ? mContext
          .getResources().getString(R.string.none) : detailResponse
          .getCOMPOSITION().getBODYCOMPOSITION().getFAT_WATER() + "kg"))
          .toString());
      TextView cell_in = (TextView) bodyZucheng_title
          .findViewById(R.id.cell_in_liquid);
      // Cell fluid values and protein get the same "无" test but no label prefix.
      cell_in.setText(detailResponse.getCOMPOSITION().getBODYCOMPOSITION()
          .getFAT_FIC().equals("无") ? mContext.getResources().getString(
          R.string.none) : detailResponse.getCOMPOSITION()
          .getBODYCOMPOSITION().getFAT_FIC()
          + "kg");
      TextView cell_out = (TextView) bodyZucheng_title
          .findViewById(R.id.cell_out_liquid);
      cell_out.setText(detailResponse.getCOMPOSITION().getBODYCOMPOSITION()
          .getFAT_FOC().equals("无") ? mContext.getResources().getString(
          R.string.none) : detailResponse.getCOMPOSITION()
          .getBODYCOMPOSITION().getFAT_FOC()
          + "kg");
      TextView protein = (TextView) bodyZucheng_title
          .findViewById(R.id.protein);
      protein.setText(detailResponse.getCOMPOSITION().getBODYCOMPOSITION()
          .getFAT_PROTEIN().equals("无") ? mContext.getResources().getString(
          R.string.none) : detailResponse.getCOMPOSITION()
          .getBODYCOMPOSITION().getFAT_PROTEIN()
          + "kg");

      TextView muscle = (TextView) bodyZucheng_title
          .findViewById(R.id.muscle);
      // Muscle and water are shown a second time through formatWeight, which tests for the
      // resource none string instead of the literal "无".
      muscle.setText(formatWeight(detailResponse.getCOMPOSITION().getBODYCOMPOSITION()
          .getFAT_MUSCLE()));
      TextView water = (TextView) bodyZucheng_title
          .findViewById(R.id.ti_water);
      water.setText(formatWeight(detailResponse.getCOMPOSITION().getBODYCOMPOSITION()
          .getFAT_WATER()));
      TextView dongxie = (TextView) bodyZucheng_title
          .findViewById(R.id.base_daixie);
      // Basal metabolism is shown raw after the kcal label and a space.
      dongxie.setText(mContext.getResources().getString(R.string.kcal) + " " + detailResponse
          .getCOMPOSITION().getBODYCOMPOSITION().getFAT_BASICMETABOLISM());
      TextView fenxi_di = (TextView) bodyZucheng_title
          .findViewById(R.id.fenxi_di);
      TextView fenxi_biaozhun = (TextView) bodyZucheng_title
          .findViewById(R.id.fenxi_biaozhun);
      TextView fenxi_gao = (TextView) bodyZucheng_title
          .findViewById(R.id.fenxi_gao);
      // Three separate checks against 1434 give one colored segment below it, two at exactly 1434
      // and three above it, e.g. 1500 colors all three. NaN matches none of the checks, so no
      // segment is colored.
      float basicFloat = Float.parseFloat(detailResponse.getCOMPOSITION()
          .getBODYCOMPOSITION().getFAT_BASICMETABOLISM());
      if (basicFloat < 1434) {
        fenxi_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
      }
      if (basicFloat == 1434) {
        fenxi_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
        fenxi_biaozhun.setBackgroundColor(Color.parseColor("#FFBB28"));
      }
      if (basicFloat > 1434) {
        fenxi_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
        fenxi_biaozhun.setBackgroundColor(Color.parseColor("#FFBB28"));
        fenxi_gao.setBackgroundColor(Color.parseColor("#FFAE00"));
      }

    }
    // 脂肪肌肉
    LinearLayout zhifangTitle = (LinearLayout) rentifenxi
        .findViewById(R.id.zhifang_jirou_title);
    if (detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION() == null) {
      zhifangTitle.setVisibility(View.GONE);
    } else {
      TextView left_top_muscle = (TextView) zhifangTitle
          .findViewById(R.id.muscle_sum_left_top);
      // Each of the five segment pairs in this block shows a muscle line and a fat line, each made
      // of a label, a space and the kg-formatted value.
      left_top_muscle.setText(mContext.getResources().getString(R.string.muscle)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION()
              .getPHYSICALEXAMINATION().getFAT_ZUOBIMUSCLE()));
      TextView left_top_fat = (TextView) zhifangTitle
          .findViewById(R.id.zhifang_sum_left_top);
      left_top_fat.setText(mContext.getResources().getString(R.string.fat)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_ZUOBIFAT()));
      TextView left_bottom_muscle = (TextView) zhifangTitle
          .findViewById(R.id.muscle_sum_left_bottom);
      left_bottom_muscle.setText(mContext.getResources().getString(R.string.muscle)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_ZUOTUIMUSCLE()));
      TextView left_bottom_fat = (TextView) zhifangTitle
          .findViewById(R.id.zhifang_sum_left_bottom);
      left_bottom_fat.setText(mContext.getResources().getString(R.string.fat) + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_ZUOTUIFAT()));

      TextView middle_top_muscle = (TextView) zhifangTitle
          .findViewById(R.id.muscle_sum_right_top);
      middle_top_muscle.setText(mContext.getResources().getString(R.string.muscle)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_YOUBIMUSCLE()));
      TextView middle_top_fat = (TextView) zhifangTitle
          .findViewById(R.id.zhifang_sum_right_top);
      middle_top_fat.setText(mContext.getResources().getString(R.string.fat) + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_YOUBIFAT()));
      TextView middle_bottom_muscle = (TextView) zhifangTitle
          .findViewById(R.id.muscle_sum_right_bottom);
      middle_bottom_muscle.setText(mContext.getResources().getString(R.string.muscle)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_YOUTUIMUSCLE()));
      TextView middle_bottom_fat = (TextView) zhifangTitle
          .findViewById(R.id.zhifang_sum_right_bottom);
      middle_bottom_fat.setText(mContext.getResources().getString(R.string.fat)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_YOUTUIFAT()));

      // The fifth pair fills the qugan views with the same label and kg format.
      TextView right_top_middle_muscle = (TextView) zhifangTitle
          .findViewById(R.id.qugan_muscle_sum);
      right_top_middle_muscle.setText(mContext.getResources().getString(
          R.string.muscle) + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_QUGANMUSCLE()));
      TextView right_top_middle_fat = (TextView) zhifangTitle
          .findViewById(R.id.qugan_zhifang_sum);
      right_top_middle_fat.setText(mContext.getResources().getString(R.string.fat)
          + " "
          + formatWeight(detailResponse.getCOMPOSITION().getPHYSICALEXAMINATION()
              .getFAT_QUGANFAT()));

    }
    // Appended after the comprehensive section when both parts are present, because of the title
    // order in populateDetail.
    reportContainer.addView(rentifenxi);
  }

  /**
   * Builds the blood-oxygen section from BO's analysis part: a saturation bar, min, max and
   * average of two comma-separated series, and start, end and duration texts. The block is hidden
   * when the analysis part is null.
   */
  private void addBloodOxygenSection() {
    View xueyangbaogao = LayoutInflater.from(mContext).inflate(
        R.layout.jkx_xueyangbaogao_view, null);
    xueyangbaogao.getViewTreeObserver().addOnPreDrawListener(
        new ItemHeightPreDrawListener3(xueyangbaogao));
    LinearLayout xueyangTitle = (LinearLayout) xueyangbaogao
        .findViewById(R.id.xue_yang_title);
    if (detailResponse.getBO().getBOANALYSIS() == null) {
      xueyangTitle.setVisibility(View.GONE);
    } else {
      TextView biz_sug_xueyang = (TextView) xueyangTitle
          .findViewById(R.id.xueyang_level);
      // The saturation label is joined to the percent-formatted value with no separator between
      // them.
      biz_sug_xueyang
          .setText(mContext.getResources().getString(R.string.blood_oxygen_saturation)
              + formatPercent(detailResponse.getBO().getBOANALYSIS()
                  .getBO_OXYGEN()));
      TextView xueyang_di = (TextView) xueyangTitle.findViewById(R.id.xueyang_di);
      TextView xueyang_biaozhun = (TextView) xueyangTitle
          .findViewById(R.id.xueyang_biaozhun);
      TextView xueyang_gao = (TextView) xueyangTitle
          .findViewById(R.id.xueyang_gao);
      float oxygenFloat = Float.parseFloat(detailResponse.getBO()
          .getBOANALYSIS().getBO_OXYGEN());
      // Below 95 one segment is colored, from 95 to 100 inclusive two are, and above 100 three
      // are, e.g. 97 colors two. NaN matches none of these checks.
      if (oxygenFloat < 95) {
        xueyang_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
      }
      if (oxygenFloat >= 95 && oxygenFloat <= 100) {
        xueyang_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
        xueyang_biaozhun.setBackgroundColor(Color.parseColor("#FFBB28"));
      }
      if (oxygenFloat > 100) {
        xueyang_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
        xueyang_biaozhun.setBackgroundColor(Color.parseColor("#FFBB28"));
        xueyang_gao.setBackgroundColor(Color.parseColor("#FFAE00"));
      }

      // The pulse list is comma-split and each item is parsed as an int. Min and max start from
      // the first item, and the average uses integer division: "70,80,75" gives min 70, max 80 and
      // average 225/3 = 75, while "70,71" gives an average of 70. An empty string splits to one
      // empty item, and parseInt then throws.
      String[] parts = detailResponse.getBO().getBOANALYSIS().getBO_BPMLIST()
          .split(",");
      int valueMin = Integer.parseInt(parts[0]);
      int valueMax = Integer.parseInt(parts[0]);
      int valueSum = 0;
      for (int i = 0; i < parts.length; i++) {
        int value = Integer.parseInt(parts[i]);
        valueSum = valueSum + value;
        if (value > valueMax) {
          valueMax = value;
        }
        if (value < valueMin) {
          valueMin = value;
        }
      }
      int valueAverage = valueSum / parts.length;
      // The oxygen list is reduced in the same way to min, max and truncated average.
      String[] oxygenParts = detailResponse.getBO().getBOANALYSIS()
          .getBO_OXYGENLIST().split(",");
      int oxygenMin = Integer.parseInt(oxygenParts[0]);
      int oxygenMax = Integer.parseInt(oxygenParts[0]);
      int oxygenSum = 0;
      for (int i = 0; i < oxygenParts.length; i++) {
        int oxygenValue = Integer.parseInt(oxygenParts[i]);
        oxygenSum = oxygenSum + oxygenValue;
        if (oxygenValue > oxygenMax) {
          oxygenMax = oxygenValue;
        }
        if (oxygenValue < oxygenMin) {
          oxygenMin = oxygenValue;
        }
      }
      int oxygenAverage = oxygenSum / oxygenParts.length;
      TextView max_mai = (TextView) xueyangTitle.findViewById(R.id.max_mailv);
      TextView min_mai = (TextView) xueyangTitle.findViewById(R.id.min_mailv);
      TextView pingjun_mai = (TextView) xueyangTitle
          .findViewById(R.id.pingjun_mailv);
      TextView max_xueyang = (TextView) xueyangTitle
          .findViewById(R.id.max_xueyang);
      TextView min_xueyang = (TextView) xueyangTitle
          .findViewById(R.id.min_xueyang);
      TextView pingjun_xueyang = (TextView) xueyangTitle
          .findViewById(R.id.pingjun_xueyang);
      // Appending "" turns each int into a String. TextView.setText(int) would instead treat the
      // number as a string resource id.
      max_mai.setText(valueMax + "");
      min_mai.setText(valueMin + "");
      pingjun_mai.setText(valueAverage + "");
      max_xueyang.setText(oxygenMax + "");
      min_xueyang.setText(oxygenMin + "");
      pingjun_xueyang.setText(oxygenAverage + "");

      TextView begin_time = (TextView) xueyangTitle
          .findViewById(R.id.begin_time);
      // Start and end times follow their labels directly. The duration is the raw second count
      // followed by "s".
      begin_time.setText(mContext.getResources().getString(R.string.begin_time)
          + detailResponse.getBO().getBOANALYSIS().getBO_STARTTIME());
      TextView end_time = (TextView) xueyangTitle
          .findViewById(R.id.end_time);
      end_time.setText(mContext.getResources().getString(R.string.end_time)
          + detailResponse.getBO().getBOANALYSIS().getBO_ENDTIME());

      TextView dur_time = (TextView) xueyangTitle
          .findViewById(R.id.dur_time);
      dur_time.setText(mContext.getResources().getString(R.string.duration_time)
          + detailResponse.getBO().getBOANALYSIS().getBO_SECONDCOUNT() + "s");
    }
    reportContainer.addView(xueyangbaogao);
  }

  /**
   * Builds the blood-pressure section from BP's assessment and measurement parts, hiding each
   * block when its part is null, and records its top through TabHeightPreDrawListener.
   */
  private void addBloodPressureSection() {

    View xueyabaogao = LayoutInflater.from(mContext).inflate(
        R.layout.jkx_xueyabaogao_view, null);
    xueyabaogao.getViewTreeObserver().addOnPreDrawListener(
        new TabHeightPreDrawListener(xueyabaogao));
    LinearLayout healthpingguTitle = (LinearLayout) xueyabaogao
        .findViewById(R.id.health_pinggu_title);
    if (detailResponse.getBP().getBPASSESSMENT() == null) {
      healthpingguTitle.setVisibility(View.GONE);
    } else {
      TextView xueya_state = (TextView) healthpingguTitle
          .findViewById(R.id.xueya_pinggu_status);
      // Result codes "-1" to "4" map to labels from low blood pressure to heavy high blood
      // pressure. Any other value leaves the layout's text in place. The constant-first equals
      // calls do not throw on a null result.
      if ("-1"
          .equals(detailResponse.getBP().getBPASSESSMENT()
              .getBLOODPRESSURE_RESULT())) {
        xueya_state.setText(mContext.getResources().getString(R.string.low_blood_ya));
      } else if ("0".equals(detailResponse.getBP().getBPASSESSMENT()
          .getBLOODPRESSURE_RESULT())) {
        xueya_state.setText(mContext.getResources().getString(R.string.normal));
      } else if ("1".equals(detailResponse.getBP().getBPASSESSMENT()
          .getBLOODPRESSURE_RESULT())) {
        xueya_state.setText(mContext.getResources().getString(R.string.normal_high_ya));
      } else if ("2".equals(detailResponse.getBP().getBPASSESSMENT()
          .getBLOODPRESSURE_RESULT())) {
        xueya_state.setText(mContext.getResources().getString(R.string.light_high_ya));
      } else if ("3".equals(detailResponse.getBP().getBPASSESSMENT()
          .getBLOODPRESSURE_RESULT())) {
        xueya_state.setText(mContext.getResources().getString(R.string.moderate_high_ya));
      } else if ("4".equals(detailResponse.getBP().getBPASSESSMENT()
          .getBLOODPRESSURE_RESULT())) {
        xueya_state.setText(mContext.getResources().getString(R.string.heavy_high_ya));
      }

      TextView xueya_di = (TextView) healthpingguTitle.findViewById(R.id.xueya_di);
      TextView xueya_biaozhun = (TextView) healthpingguTitle
          .findViewById(R.id.xueya_biaozhun);
      TextView xueya_gao = (TextView) healthpingguTitle
          .findViewById(R.id.xueya_gao);
      // The same code string is parsed as a number to fill the bar. Below 0 one segment is
      // colored, 0 gives two, and above 0 gives three, e.g. "-1" colors one and "2" colors all
      // three.
      float bpFloat = Float.parseFloat(detailResponse.getBP()
          .getBPASSESSMENT().getBLOODPRESSURE_RESULT());
      if (bpFloat < 0) {
        xueya_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
      }
      if (bpFloat == 0) {
        xueya_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
        xueya_biaozhun.setBackgroundColor(Color.parseColor("#FFBB28"));
      }
      if (bpFloat > 0) {
        xueya_di.setBackgroundColor(Color.parseColor("#FFCB5B"));
        xueya_biaozhun.setBackgroundColor(Color.parseColor("#FFBB28"));
        xueya_gao.setBackgroundColor(Color.parseColor("#FFAE00"));
      }

      TextView mubiao_xueya = (TextView) healthpingguTitle
          .findViewById(R.id.mubiao_xueya);
      // Shown as high and low joined by "/", e.g. "120/80", with no unit.
      mubiao_xueya.setText(detailResponse.getBP().getBPASSESSMENT()
          .getBLOODPRESSURE_HIGHPRESSURE()
          + "/"
          + detailResponse.getBP().getBPASSESSMENT().getBLOODPRESSURE_LOWPRESSURE());
    }
    LinearLayout celiangTitle = (LinearLayout) xueyabaogao
        .findViewById(R.id.xueya_celiang_title);
    if (detailResponse.getBP().getBPMEASURE() == null) {
      celiangTitle.setVisibility(View.GONE);
    } else {
      // The measured systolic and diastolic values both go through the mmHg formatter.
      TextView shousuo_pressure = (TextView) celiangTitle
          .findViewById(R.id.shousuo_pressure);
      shousuo_pressure.setText(formatPressure(detailResponse.getBP()
          .getBPMEASURE().getBLOODPRESSURE_HIGHPRESSURE()));
      TextView shuzhang_pressure = (TextView) celiangTitle
          .findViewById(R.id.shuzhang_pressure);
      shuzhang_pressure.setText(formatPressure(detailResponse.getBP()
          .getBPMEASURE().getBLOODPRESSURE_LOWPRESSURE()));
    }
    reportContainer.addView(xueyabaogao);
  }

  /**
   * Stores the response and lists titles for the parts that are present. For each title it
   * inflates a tab, sets its label, binds a click listener with the tab's index, records the title
   * view and builds the matching section. Finally it selects the first tab, appends a margin view
   * and sends event code 7. initViews must have run, because the containers and lists are used
   * here.
   */
  public void populateDetail(JkxSelfHelpDetailResponse detailResponse) {
    this.detailResponse = detailResponse;
    ArrayList<String> titles = new ArrayList<String>();
    titles.clear();
    // The order is fixed as comprehensive, composition, oxygen, pressure. Index i in titles is
    // also index i in tabViews and the offset index the tab is expected to use.
    if (detailResponse.getCOMPREHENSIVE() != null) {
      titles.add("综合报告");
    }
    if (detailResponse.getCOMPOSITION() != null) {
      titles.add("人体成分");
    }
    if (detailResponse.getBO() != null) {
      titles.add("血氧");
    }
    if (detailResponse.getBP() != null) {
      titles.add("血压");
    }
    for (int i = 0; i < titles.size(); i++) {
      View tabView = LayoutInflater.from(mContext).inflate(R.layout.jkx_selfhelp_examination_tab, null);
      TextView title = (TextView) tabView.findViewById(R.id.baogao);
      
      // The label is set, and the section built, only when the literal title equals one of the
      // four resource strings. A title that matches none of them still gets a tab, but with the
      // layout's default text and no section.
      if (titles.get(i).equals(mContext.getResources().getString(R.string.comprehensive_report))) {
        title.setText(mContext.getResources().getString(R.string.comprehensive_report));
      } else if (titles.get(i).equals(mContext.getResources().getString(R.string.body_composition))) {
        title.setText(mContext.getResources().getString(R.string.body_composition));
      } else if (titles.get(i).equals(mContext.getResources().getString(R.string.blood_oxygen))) {
        title.setText(mContext.getResources().getString(R.string.blood_oxygen));
      } else if (titles.get(i).equals(mContext.getResources().getString(R.string.blood_pressure))) {
        title.setText(mContext.getResources().getString(R.string.blood_pressure));
      }
      // The listener holds the title view rather than the tab container, so selection is toggled
      // on the TextView stored in tabViews.
      tabView.setOnClickListener(new TabClickListener(title, i));
      tabViews.add(title);
      navigationContainer.addView(tabView);
      // Each section is built right after its tab, so sections are added to reportContainer in tab
      // order.
      if (titles.get(i).equals(mContext.getResources().getString(R.string.comprehensive_report))) {
        addComprehensiveSection();
      } else if (titles.get(i).equals(mContext.getResources().getString(R.string.body_composition))) {
        addCompositionSection();
      } else if (titles.get(i).equals(mContext.getResources().getString(R.string.blood_oxygen))) {
        addBloodOxygenSection();
      } else if (titles.get(i).equals(mContext.getResources().getString(R.string.blood_pressure))) {
        addBloodPressureSection();
      }
    }
    clearTabSelection();
    // Starts with the first tab selected. If no part is present and no earlier tab exists,
    // tabViews is empty and get(0) throws IndexOutOfBoundsException.
    tabViews.get(0).setSelected(true);
    // Appended after the last section, so it is never given a tab or an offset.
    View margin = LayoutInflater.from(mContext).inflate(R.layout.jkx_selfhelp_examination_detail_margin, null);
    reportContainer.addView(margin);
    mEventCallBack.onEvent2(7, null);
  }

  /**
   * Sets the shared request's page size to PAGE_SIZE and sends it with event code 2.
   */
  public void requestReport() {
    request.setPAGE_SIZE("0");
    request.setPAGE_SIZE(PAGE_SIZE);
    mEventCallBack.onEvent2(2, request);
  }

  /**
   * Hands the title bar's left button and the given handler to ViewHandlerUtil.attach. mJkxView
   * must already be inflated.
   */
  public void attachHandler(Handler handler) {
    View btnLeft = mJkxView.findViewById(R.id.jkx_title_left_btn);
    ViewHandlerUtil.attach(btnLeft, handler);
  }

  /**
   * The left button sends event code 1. The right button reads the MEMBER part of detailResponse:
   * a send status of "1" shows the already-sent toast, and anything else sends event code 6 with
   * the record id, member id and record type "6".
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.jkx_title_left_btn:
        mEventCallBack.onEvent2(1, null);
        break;

      case R.id.jkx_title_right:
        // equals is called on SEND_STATUS itself, so this branch requires MEMBER and its send
        // status to be set.
        if(detailResponse.getMEMBER().getSEND_STATUS().equals("1")){
          ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.record_sended), Toast.LENGTH_SHORT);
        }else{
          Bundle args = new Bundle();
          args.putString("RECORD_ID", detailResponse.getMEMBER().getID());
          args.putString("MEMBER_ID", detailResponse.getMEMBER().getMEMBER_ID());
          args.putString("RECORD_TYPE", "6");
          mEventCallBack.onEvent2(6, args);
        }
        
      default:
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public void onScroll(int offset) {
    
    // The section whose top is the last one at or above the offset is the one on screen, and its
    // tab is selected; a report has only as many sections as it has parts (at most four). With
    // tops [0, 1200, 2000, 2600], an offset of 1500 selects tab 1 and 2700 selects tab 3. From tab 3
    // onward the navigation strip scrolls by three times the width of the first tab's title.
    for (int i = sectionOffsets.size() - 1; i >= 0; i--) {
      // Scanning from the last offset down makes the first match the greatest top that is at or
      // below the offset. An offset above every top, or an empty list, matches nothing and leaves
      // the selection unchanged.
      if (offset >= sectionOffsets.get(i)) {
        clearTabSelection();
        tabViews.get(i).setSelected(true);
        navScrollView.scrollTo(i < 3 ? 0 : tabViews.get(0).getWidth() * 3, 0);
        break;
      }
    }

  }
  
}
