/*
 * Shows a pageable list of self-service examination records and lets the user open one. Each page
 * is requested by handing the shared RecordHint to the event callback with code 2; the host is
 * expected to pass the returned records to setRecords and then call finishLoading. setRecords
 * prunes empty sections from each record, then replaces or extends the details list depending on
 * the refreshing flag that onRefresh and onLoadMore set before each request. RecordAdapter reads
 * details directly, so every change to that list is followed by notifyDataSetChanged.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.BLOODPRESSUREResponse;
import com.talsadex.client.rsp.obj.BLOODSUGARResponse;
import com.talsadex.client.rsp.obj.BOANALYSISResponse;
import com.talsadex.client.rsp.obj.BOCHANGECURVEResponse;
import com.talsadex.client.rsp.obj.BOCURVEResponse;
import com.talsadex.client.rsp.obj.BODYCOMPOSITIONResponse;
import com.talsadex.client.rsp.obj.BPASSESSMENTResponse;
import com.talsadex.client.rsp.obj.BPCURVEResponse;
import com.talsadex.client.rsp.obj.BPMEASUREResponse;
import com.talsadex.client.rsp.obj.COMMENTSResponse;
import com.talsadex.client.rsp.obj.FATCURVEResponse;
import com.talsadex.client.rsp.obj.FATResponse;
import com.talsadex.client.rsp.obj.HWResponse;
import com.talsadex.client.rsp.obj.JkxSelfHelpBOResponse;
import com.talsadex.client.rsp.obj.JkxSelfHelpBPResponse;
import com.talsadex.client.rsp.obj.JkxSelfHelpCOMPOSITIONResponse;
import com.talsadex.client.rsp.obj.JkxSelfHelpCOMPREHENSIVEResponse;
import com.talsadex.client.rsp.obj.JkxSelfHelpDetailResponse;
import com.talsadex.client.rsp.obj.OBESITYResponse;
import com.talsadex.client.rsp.obj.OXYGENResponse;
import com.talsadex.client.rsp.obj.PHYSICALEXAMINATIONResponse;
import com.talsadex.client.rsp.obj.SHAPEResponse;
import com.talsadex.client.rsp.obj.WHRResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class SelfHelpRecordFragment extends BaseJkxFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener,
    DragListView.OnRefreshLoadingMoreListener {

  private DragListView listView;
  private RecordAdapter adapter;
  /**
   * One request object reused for every page request; each sending method overwrites its keyword
   * and paging fields before handing it to the callback.
   */
  private RecordHint request = new RecordHint();
  /**
   * Zero-based number of the last page requested; loadRecords resets it to 0 and onLoadMore
   * advances it by one per call.
   */
  int pageIndex = 0;
  private String keyword;
  /**
   * Records backing the adapter, created lazily on the first setRecords call, so the adapter
   * treats null as an empty list.
   */
  private List<JkxSelfHelpDetailResponse> details;

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  /**
   * Requests the first page again: it resets pageIndex and sends page 0 with the keyword stored by
   * setKeyword. It leaves refreshing as it is, so that flag decides whether the reply replaces or
   * extends the list.
   */
  public void loadRecords(String keyword, boolean refresh) {
    pageIndex = 0;
    request.setKeyword(this.keyword);
    request.setPAGE_NO("0");
    request.setPAGE_SIZE(PAGE_SIZE);
    // Code 2 is the same event code that reloadRecords and onLoadMore use to ask the host for a
    // page.
    mEventCallBack.onEvent2(2, request);
  }

  public SelfHelpRecordFragment(Context context, EventCallback eventCallback) {
    super(context, eventCallback);
  }

  @Override
  protected void createJkxLayout() {
    mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_selfhelp_examination_view, null);
  }


  /**
   * Cleans and stores one page of records. Each record's COMPREHENSIVE, BP, BO and COMPOSITION
   * groups are dereferenced directly, so the server must always supply them. A group whose
   * sub-sections are all null is dropped from the record. Otherwise each sub-section whose value
   * fields are all null is dropped, so later screens see only sections with data. The records are
   * edited in place before they are added.
   */
  public void setRecords(List<JkxSelfHelpDetailResponse> records) {
    if (details == null)
      details = new ArrayList<JkxSelfHelpDetailResponse>();
    if (records != null && records.size() > 0) {
      // Drop every section whose values are all missing
      for (int i = 0; i < records.size(); i++) {
        JkxSelfHelpDetailResponse c = records.get(i);
        JkxSelfHelpCOMPREHENSIVEResponse comprehensive_response =
            c.getCOMPREHENSIVE();
        WHRResponse whr_response = comprehensive_response.getWHR();
        FATResponse f = comprehensive_response.getFAT();
        HWResponse h = comprehensive_response.getHW();
        OXYGENResponse o = comprehensive_response.getOXYGEN();
        BLOODSUGARResponse b = comprehensive_response.getBLOODSUGAR();
        BLOODPRESSUREResponse bp = comprehensive_response.getBLOODPRESSURE();
        COMMENTSResponse co = comprehensive_response.getCOMMENTS();
        // Example: a record whose only section is COMMENTS with a null DESC_CONTENT keeps
        // COMPREHENSIVE here, because co is non-null; only COMMENTS is cleared below, leaving an
        // empty COMPREHENSIVE.
        if (whr_response == null && f == null && h == null && o == null && b == null && bp == null
            && co == null) {
          c.setCOMPREHENSIVE(null);
        } else {
          if (co != null && co.getDESC_CONTENT() == null)
            comprehensive_response.setCOMMENTS(null);

          if (whr_response != null && whr_response.getWHR_HIPLINE() == null
              && whr_response.getWHR_WAISTLINE() == null
              && whr_response.getWHR_WHR() == null)
            comprehensive_response.setWHR(null);

          if (f != null && f.getFAT_BMC() == null && f.getFAT_FAT() == null && f.getFAT_FIC() == null
              && f.getFAT_FOC() == null && f.getFAT_MUSCLE() == null && f.getFAT_PROTEIN() == null
              && f.getFAT_WATER() == null && f.getMINFAT_FATRATE() == null)
            comprehensive_response.setFAT(null);

          if (h != null && h.getHEIGHT_BMI() == null && h.getHEIGHT_HEIGHT() == null
              && h.getHEIGHT_WEIGHT() == null)
            comprehensive_response.setHW(null);

          if (o != null && o.getBO_OXYGEN() == null && o.getECG_HR() == null
              && o.getTEMPERATURE_TEMPERATURE() == null)
            comprehensive_response.setOXYGEN(null);

          if (b != null && b.getBLOODSUGAR_BLOODSUGAR() == null && b.getCHOL_CHOL() == null
              && b.getUA_UA() == null)
            comprehensive_response.setBLOODSUGAR(null);

          if (bp != null && bp.getBLOODPRESSURE_HIGHPRESSURE() == null
              && bp.getBLOODPRESSURE_LOWPRESSURE() == null
              && bp.getBLOODPRESSURE_PULSE() == null)
            comprehensive_response.setBLOODPRESSURE(null);
        }
        JkxSelfHelpBPResponse bpResponse = c.getBP();
        BPASSESSMENTResponse bpa = bpResponse.getBPASSESSMENT();
        BPCURVEResponse bpc = bpResponse.getBPCURVE();
        BPMEASUREResponse bpm = bpResponse.getBPMEASURE();
        // Same two-level rule as above: the whole BP group is cleared if all three parts are
        // missing, otherwise each part whose pressure values are all null is cleared.
        if (bpa == null && bpc == null && bpm == null)
          c.setBP(null);
        else {
          if (bpa != null && bpa.getBLOODPRESSURE_HIGHPRESSURE() == null
              && bpa.getBLOODPRESSURE_LOWPRESSURE() == null && bpa.getBLOODPRESSURE_RESULT() == null)
            bpResponse.setBPASSESSMENT(null);
          if (bpc != null && bpc.getBLOODPRESSURE_CHANGHIGHPRESSURE() == null
              && bpc.getBLOODPRESSURE_CHANGLOWPRESSURE() == null)
            bpResponse.setBPCURVE(null);
          if (bpm != null && bpm.getBLOODPRESSURE_HIGHPRESSURE() == null
              && bpm.getBLOODPRESSURE_LOWPRESSURE() == null)
            bpResponse.setBPMEASURE(null);
        }

        JkxSelfHelpBOResponse bo = c.getBO();
        BOCURVEResponse bocurve = bo.getBOCURVE();
        BOANALYSISResponse boanalysis = bo.getBOANALYSIS();
        BOCHANGECURVEResponse bochangecurve = bo.getBOCHANGECURVE();
        if (bocurve == null && boanalysis == null && bochangecurve == null)
          c.setBO(null);
        else {
          // A curve counts as empty only when its list reference is null; an empty but non-null
          // list is kept.
          if (bocurve != null && bocurve.getBO_OXYGENLIST() == null)
            bo.setBOCURVE(null);
          if (boanalysis != null && boanalysis.getBO_ENDTIME() == null
              && boanalysis.getBO_OXYGEN() == null
              && boanalysis.getBO_OXYGENLIST() == null && boanalysis.getBO_SECONDCOUNT() == null
              && boanalysis.getBO_STARTTIME() == null)
            bo.setBOANALYSIS(null);
          if (bochangecurve != null && bochangecurve.getBO_CHANGEOXYGENLIST() == null)
            bo.setBOCHANGECURVE(null);
        }

        JkxSelfHelpCOMPOSITIONResponse co_response = c.getCOMPOSITION();
        FATCURVEResponse f_response = co_response.getFATCURVE();
        OBESITYResponse obesity_response = co_response.getOBESITY();
        SHAPEResponse shape = co_response.getSHAPE();
        BODYCOMPOSITIONResponse bodycomposition_response = co_response.getBODYCOMPOSITION();
        PHYSICALEXAMINATIONResponse physicalexamination_response =
            co_response.getPHYSICALEXAMINATION();

        // Same rule again for the five composition sub-sections.
        if (f_response == null && obesity_response == null && shape == null
            && bodycomposition_response == null && physicalexamination_response == null)
          c.setCOMPOSITION(null);
        else {
          if (f_response != null && f_response.getFAT_FATRATE() == null)
            co_response.setFATCURVE(null);
          if (obesity_response != null && obesity_response.getFAT_FAT() == null
              && obesity_response.getFAT_MUSCLE() == null
              && obesity_response.getFAT_WATER() == null
              && obesity_response.getFAT_WEIGHTADJUST() == null
              && obesity_response.getMINFAT_FATRATE() == null)
            co_response.setOBESITY(null);
          if (shape != null && shape.getFAT_FATADJUST() == null
              && shape.getFAT_MUSCLEADJUST() == null
              && shape.getFAT_WEIGHTADJUST() == null && shape.getHEIGHT_IDEALWEIGHT() == null
              && shape.getMINFAT_SHAPE() == null)
            co_response.setSHAPE(null);
          if (bodycomposition_response != null
              && bodycomposition_response.getFAT_BASICMETABOLISM() == null
              && bodycomposition_response.getFAT_BMC() == null
              && bodycomposition_response.getFAT_EXCEPTFAT() == null
              && bodycomposition_response.getFAT_FAT() == null
              && bodycomposition_response.getFAT_FIC() == null
              && bodycomposition_response.getFAT_FOC() == null
              && bodycomposition_response.getFAT_MUSCLE() == null
              && bodycomposition_response.getFAT_PROTEIN() == null
              && bodycomposition_response.getFAT_WATER() == null)
            co_response.setBODYCOMPOSITION(null);
          if (physicalexamination_response != null
              && physicalexamination_response.getFAT_QUGANFAT() == null
              && physicalexamination_response.getFAT_QUGANMUSCLE() == null
              && physicalexamination_response.getFAT_YOUBIFAT() == null
              && physicalexamination_response.getFAT_YOUBIMUSCLE() == null
              && physicalexamination_response.getFAT_YOUTUIFAT() == null
              && physicalexamination_response.getFAT_YOUTUIMUSCLE() == null
              && physicalexamination_response.getFAT_ZUOBIFAT() == null
              && physicalexamination_response.getFAT_ZUOBIMUSCLE() == null
              && physicalexamination_response.getFAT_ZUOTUIFAT() == null
              && physicalexamination_response.getFAT_ZUOTUIMUSCLE() == null)
            co_response.setPHYSICALEXAMINATION(null);
        }
      }
    }
    // A refresh replaces the list. A null page on refresh still clears it and redraws, so the list
    // shows its empty view.
    if (refreshing) {
      details.clear();
      if (records == null) {
        adapter.notifyDataSetChanged();
        return;
      }
      details.addAll(records);
    } else {
      // When appending, a null page leaves both the list and the adapter untouched.
      if (records == null)
        return;
      for (int i = 0; i < records.size(); i++) {
        details.add(records.get(i));
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void initJkxData() {
    // Title bar first, then the list; initListView creates the adapter that setRecords notifies,
    // so records must not arrive before this runs.
    initTitleBar();
    initListView();
    initExtras();
  }

  private void initTitleBar() {
    Button lBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
    lBtn.setVisibility(View.VISIBLE);
    TextView mTv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
    mTv.setText(mContext.getResources().getString(R.string.examination_record));

    lBtn.setOnClickListener(this);
  }

  private void initListView() {
    listView = (DragListView) mJkxView.findViewById(R.id.health_records_list);
    TextView emptyView = (TextView) mJkxView.findViewById(R.id.empty);
    // The empty text view is shown while the adapter count is 0, including before the first page
    // arrives.
    listView.setEmptyView(emptyView);
    listView.setOnRefreshListener(this);
    listView.setOnItemClickListener(this);
    adapter = new RecordAdapter(mContext);
    listView.setAdapter(adapter);
  }

  private void initExtras() {

  }

  /**
   * Re-sends the request with the stored keyword and the PAGE_SIZE value, without touching PAGE_NO
   * or pageIndex, so the page that was last requested is fetched again.
   */
  public void reloadRecords() {
    request.setPAGE_SIZE("0");
    request.setPAGE_SIZE(PAGE_SIZE);
    request.setKeyword(keyword);
    mEventCallBack.onEvent2(2, request);
  }

  public void bindHandler(Handler handler) {
    // Ties the title's back button to the given handler through ViewHandlerUtil; mJkxView must
    // already be inflated.
    ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.jkx_title_left_btn:
        // Code 1 with no payload tells the host the back button was pressed.
        mEventCallBack.onEvent2(1, null);
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
    // Row positions run one ahead of details, so position 1 selects details.get(0).
    JkxSelfHelpDetailResponse record = details.get(pos - 1);
    Bundle bundle = new Bundle();
    // The whole record goes under the key self_examination_detail with code 5, which requires
    // JkxSelfHelpDetailResponse to be Serializable.
    bundle.putSerializable("self_examination_detail", record);
    mEventCallBack.onEvent2(5, bundle);
  }

  /**
   * Ends the loading indicator of whichever kind was last started (onRefresh sets refreshing true,
   * onLoadMore sets it false), so call this after the reply to that request.
   */
  public void finishLoading() {
    if (refreshing) {
      listView.onRefreshComplete(true);
    } else {
      listView.onLoadMoreComplete(true);
    }
  }

  public class RecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    public RecordAdapter(Context context) {
      // mContext here is the enclosing fragment's field, because the adapter declares none of its
      // own.
      mContext = context;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int pos) {
      return details == null ? null : details.get(pos);
    }

    @Override
    public long getItemId(int pos) {
      return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // Row views are recycled: a row is inflated and its TextViews cached in a ViewHolder tag
      // only when convertView is null.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.jkx_selfhelp_examination_item, null);
        holder = new ViewHolder();
        holder.date = (TextView) convertView.findViewById(R.id.tv_date);
        holder.examination_code = (TextView) convertView.findViewById(R.id.examination_code);
        holder.member_name = (TextView) convertView.findViewById(R.id.name);
        holder.member_gender = (TextView) convertView.findViewById(R.id.sex);
        holder.member_age = (TextView) convertView.findViewById(R.id.age);
        holder.unit_name = (TextView) convertView.findViewById(R.id.shequ);
        holder.advice = (TextView) convertView.findViewById(R.id.advice);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      JkxSelfHelpDetailResponse examination_detail = details.get(pos);
      // getMEMBER() must be non-null for every record, because all row fields come from it.
      holder.date.setText(examination_detail.getMEMBER().getMEASURE_TIME());
      holder.examination_code.setText(examination_detail.getMEMBER().getRECORD_NO());
      holder.member_name.setText(examination_detail.getMEMBER().getMEMBER_NAME());
      // A gender of "1" shows the man string; any other value, including null, shows the woman
      // string.
      if ("1".equals(examination_detail.getMEMBER().getMEMBER_GENDER()))
        holder.member_gender.setText(mContext.getResources().getString(R.string.man));
      else
        holder.member_gender.setText(mContext.getResources().getString(R.string.woman));
      // Advice equal to this literal hides the advice row. Otherwise the row shows the
      // direct_advice label, a colon and the text. Visibility is set in both branches because a
      // recycled row keeps its previous state.
      if ("无".equals(examination_detail.getMEMBER().getADVICE())) {
        holder.advice.setVisibility(View.GONE);
      } else {
        holder.advice.setText(mContext.getResources().getString(R.string.direct_advice) + ":"
            + examination_detail.getMEMBER().getADVICE());
        holder.advice.setVisibility(View.VISIBLE);
      }
      holder.member_age.setText(examination_detail.getMEMBER().getMEMBER_AGE());
      holder.unit_name.setText(examination_detail.getMEMBER().getUNIT_NAME());
      return convertView;
    }

    public class ViewHolder {
      TextView date;
      TextView examination_code;
      TextView member_name;
      TextView member_gender;
      TextView member_age;
      TextView unit_name;
      TextView advice;
    }
  }

  /**
   * Tells setRecords and finishLoading whether the pending reply belongs to a refresh (true) or a
   * load-more (false); it starts true, so the first page replaces the list.
   */
  private boolean refreshing = true;

  @Override
  public void onRefresh() {
    refreshing = true;
    loadRecords("", true);
  }

  @Override
  public void onLoadMore() {
    // Requests the page after the last one: after a refresh pageIndex is 0, so the first load-more
    // sends PAGE_NO "1" and the next sends "2". PAGE_SIZE must parse as an integer, or parseInt
    // throws here.
    refreshing = false;
    if (adapter == null) {
      // Before initListView creates the adapter, page 0 is requested instead.
      request.setPAGE_NO("0");
    } else {
      adapter.getCount();
      int maxPageIndex = adapter.getCount() / Integer.parseInt(PAGE_SIZE);
      pageIndex = pageIndex + 1;
      request.setPAGE_NO("" + pageIndex);
    }
    request.setPAGE_SIZE(PAGE_SIZE);
    mEventCallBack.onEvent2(2, request);
  }
}
