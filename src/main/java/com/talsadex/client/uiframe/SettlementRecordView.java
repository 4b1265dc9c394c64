/*
 * Shows settlement records for one card and date range, where each row has a summary and a
 * collapsible HTML detail block toggled by DetailToggleListener. readArguments stores the card
 * number and dates, requestSettlements sends them as event 3, and the reply comes back through
 * setRecords. setRecords replaces the rows after a refresh and, after a load-more, appends only
 * the rows the list lacks. onRefresh and onLoadMore decide that choice through the shared
 * refreshing flag and PAGE_No, so one of them must run before the reply it governs.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算记录查询
 */
@SuppressLint("InflateParams")
public class SettlementRecordView extends BaseView implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener
{

    private DragListView listView;
    private SettlementAdapter adapter;
    private TextView statusText;
    /**
     * Backing rows for SettlementAdapter. A refresh reply clears and refills them, and a load-more
     * reply appends to them.
     */
    private List<JkxC020007Response> records;
    /**
     * Starts true, so the first setRecords replaces the rows instead of merging them.
     */
    private boolean refreshing = true;
    /**
     * cardNumber, startDate and endDate are set only by readArguments and read only by
     * requestSettlements.
     */
    private String cardNumber;
    private String startDate;
    private String endDate;

    public SettlementRecordView(Context context, EventCallback eventCallback)
    {
        super(context, eventCallback);
    }

    @Override
    protected void createJkxLayout()
    {

        // Inflated with no parent view. initTitleBar and initViews search this tree, so it must
        // exist before initJkxData runs.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_c020007_view, null);
    }

    @Override
    protected void initJkxData()
    {

        initTitleBar();
        initViews();
    }

    // 事件监听方法
    @Override
    public void onClick(View view)
    {

        switch (view.getId()) {

            case R.id.jkx_title_left_btn:
                // As in the inpatient view, a press with the soft keyboard open only hides the
                // keyboard. Event 1 goes out when nothing was hidden or there is no decor view.
                View v = ((JkxContentActivity) mContext).getWindow().peekDecorView();
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    boolean returnValue = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (!returnValue) {
                        mEventCallBack.onEvent2(1, null);
                    }
                } else {
                    mEventCallBack.onEvent2(1, null);
                }
                break;

        }
    }

    @Override
    public void onRefresh()
    {

        // Makes the next setRecords clear the rows before filling them.
        refreshing = true;
        PAGE_No = "1";
        listView.onRefreshComplete(true);
    }

    @Override
    public void onLoadMore()
    {

        refreshing = false;
        // PAGE_No stays "1" here too, which zeroes the page term in setRecords' load-more count.
        PAGE_No = "1";
        listView.onLoadMoreComplete(true);
    }

    public void finishLoading()
    {

    }

    public void setRecords(List<JkxC020007Response> newRecords)
    {

        // The list is created here on first use, whichever branch follows.
        if (records == null) {
            records = new ArrayList<JkxC020007Response>();
        }
        if (refreshing) {

            // Rows are cleared before the null check, so a null refresh also empties them. The
            // adapter is not notified then, but the list is hidden anyway.
            records.clear();

            // A null response hides the list. A non-null one fills it and makes it visible
            // again.
            if (newRecords == null) {

                statusText.setVisibility(View.VISIBLE);
                statusText.setText("没检索到数据!");
                listView.setVisibility(View.GONE);
            } else {
                records.addAll(newRecords);
                statusText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
            }
        } else { // 加载更多
            // A null reply to a load-more changes neither the rows nor the views.
            if (newRecords != null) {

                // Counts rows the list lacks, taking the reply as covering everything up to this
                // page at 10 per page. With PAGE_No "1", 25 rows shown and 30 returned: 0*10 + 30
                // - 25 = 5. With PAGE_No "3", 25 shown and 10 returned: 20 + 10 - 25 = 5.
                int newItemCount = (Integer.parseInt(PAGE_No) - 1)
                        * Integer.parseInt("10") + newRecords.size()
                        - adapter.getCount();

                // Zero or fewer means nothing new, but the adapter is still notified below.
                if (newItemCount > 0) {

                    int n = 0;
                    // The response's last rows are added in page order.
                    for (int i = Math.max(0, newRecords.size() - newItemCount); i < newRecords.size(); i++) {
                        records.add(newRecords.get(i));
                        if (++n == newItemCount) {
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // This branch can only hide the list. It never shows it again, so a list hidden by
                // an empty refresh stays hidden after a load-more adds rows.
                if (records.isEmpty()) {

                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("没检索到数据!");
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    // 初始化View
    public void initViews()
    {

        statusText = (TextView) mJkxView.findViewById(R.id.rh_C020007_text);
        listView = (DragListView) mJkxView.findViewById(R.id.rh_C020007_list);
        // The page limit of 10 matches the literal 10 used in setRecords' load-more count.
        listView.setLimitPage("10");
        // No item click listener is set. Rows react only through their 更多 label.
        listView.setOnRefreshListener(this);
        adapter = new SettlementAdapter();
        listView.setAdapter(adapter);
    }

    public void initTitleBar()
    {

        Button btnBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);

        TextView mTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        mTitle.setText("结算记录查询");
    }

    // 设置handler
    public void setHandler(Handler handler)
    {

        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    public void requestSettlements()
    {

        CardQueryRequest2 request = new CardQueryRequest2();
        request.setCardNumber(cardNumber);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        // Missing arguments are sent as null, because readArguments stores whatever the bundle
        // returns.
        mEventCallBack.onEvent2(3, request);
    }

    public void readArguments(Bundle args)
    {

        // args must not be null. Bundle.getString returns null for a missing key, and that null is
        // stored as is.
        cardNumber = args.getString("CardNumber");
        startDate = args.getString("StartDate");
        endDate = args.getString("EndDate");
    }

    @SuppressLint("InflateParams")
    class SettlementAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {

            // Reports 0 before the first setRecords call, so the list never asks getItem for a row
            // before records exists.
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int position)
        {

            return records == null ? null : records.get(position);
        }

        @Override
        public long getItemId(int position)
        {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            SettlementViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_c020007_detail,
                        null);
                holder = new SettlementViewHolder();
                holder.statusText = (TextView) convertView.findViewById(R.id.c020007_d506_25);
                holder.hospitalNoText = (TextView) convertView.findViewById(R.id.c020007_d504_09);
                holder.compensationText = (TextView) convertView
                        .findViewById(R.id.c020007_d506_24);
                holder.paidDateText = (TextView) convertView.findViewById(R.id.c020007_d506_26);
                holder.totalCostText = (TextView) convertView.findViewById(R.id.c020007_d506_03);

                holder.openMoreText = (TextView) convertView.findViewById(R.id.open_more);
                holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_bom);
                holder.detailText = (ExpandableTextView) convertView
                        .findViewById(R.id.c020007_detail);

                convertView.setTag(holder);
            } else {
                holder = (SettlementViewHolder) convertView.getTag();
            }

            final JkxC020007Response data = (JkxC020007Response) getItem(position);

            String hospitalNO = "住院号: " + data.getD504_09();
            holder.hospitalNoText.setText(hospitalNO);

            String statusT = "";
            // Only the exact string "1" shows 已达封顶. Any other value, null included, shows 未达封顶.
            if ("1".equals(data.getD506_25())) {
                statusT = "已达封顶";
            } else {
                statusT = "未达封顶";
            }
            holder.statusText.setText(statusT);

            holder.totalCostText.setText("总费用(元): " + data.getD506_03());
            holder.compensationText.setText("补偿金额(元): " + data.getD506_24());

            String pay = "<div>实付起付线(元): " + data.getD506_92() + "<div>";
            // Each optional line is dropped when its field is exactly empty. equals is called on
            // the getter's result, so that field must not be null.
            pay = data.getD506_92().equals("") ? "" : pay;

            String payTwo = "<div>家庭账户冲抵金额(元): " + data.getD506_57() + "<div>";
            payTwo = data.getD506_57().equals("") ? "" : payTwo;

            String payThree = "<div>其它保险补偿(元): " + data.getD506_29() + "<div>";
            payThree = data.getD506_29().equals("") ? "" : payThree;

            String payFour = "<div>并发症补偿金额（元）: " + data.getD506_149() + "<div>";
            payFour = data.getD506_149().equals("") ? "" : payFour;

            String payFive = "<div>重大疾病补偿金额（元）: " + data.getD506_150() + "<div>";
            payFive = data.getD506_150().equals("") ? "" : payFive;

            String paySix = "<div>特殊重大疾病补偿金额(元): " + data.getD506_58() + "<div>";
            paySix = data.getD506_58().equals("") ? "" : paySix;

            String paySeven = "<div>第三方大额救助补偿金额(元): " + data.getD506_60() + "<div>";
            paySeven = data.getD506_60().equals("") ? "" : paySeven;

            String payEight = "<div>第三方补充医疗保险补偿金额(元): " + data.getD506_59() + "<div>";
            payEight = data.getD506_59().equals("") ? "" : payEight;

            // Five fixed lines come first, then whichever optional lines were kept. Each one sits
            // in its own div block so that Html.fromHtml renders them on separate lines.
            String detail = "详细信息:<div>医疗证号: " + data.getD504_02() + "<div>"
                    + "<div>姓名: " + data.getD504_03() + "<div>"
                    + "<div>实际住院天数(天): " + data.getD504_13() + "<div>"
                    + "<div>住院可报总费用(元): " + data.getD506_19() + "<div>"
                    + "<div>自付金额(元): " + data.getD506_32() + "<div>" + pay + payTwo + payThree
                    + payFour + payFive + paySix + paySeven + payEight;
            holder.detailText.setText(Html.fromHtml(detail));
            holder.paidDateText.setText("补偿日期: " + data.getD506_26());
            holder.openMoreText.setTag(position);
            // The listener shares this holder, so it changes this row's label, arrow and detail
            // view. It is replaced on every bind along with the text.
            holder.openMoreText.setOnClickListener(new DetailToggleListener(this, holder));

            return convertView;
        }

        /**
         * Holds the views of one inflated row. DetailToggleListener also reads openMoreText,
         * arrowImage and detailText from it.
         */
        class SettlementViewHolder
        {

            TextView statusText;
            TextView hospitalNoText;
            TextView compensationText;
            TextView paidDateText;
            TextView totalCostText;
            TextView openMoreText;
            ImageView arrowImage;
            ExpandableTextView detailText;
        }

    }
}
