/*
 * Shows the user's evaluations in a swipe-menu list, with five rate-filter buttons and their
 * counters. All server work is sent out through mEventCallBack.onEvent2 with an integer code.
 * showEvaluationCounts fills the counters and requests the first page. updateEvaluations replaces
 * or appends rows depending on the refreshing flag, and finishRefreshing ends the matching list
 * indicator. A swipe delete, or a confirmed long press, stores selectedDcId and sends code 5.
 * deleteSelectedEvaluation then removes that row locally and decrements the counters. The
 * evaluations list is shared by the adapter and by the helper listener classes.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.RequestBody;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.rsp.obj.JkxMyEvaluationItemResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNumberResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.swipeMenulistview.SwipeMenu;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuCreator;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluationPage extends BaseJkxFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        DragListView.OnRefreshLoadingMoreListener, SwipeMenuListView.OnMenuItemClickListener {

    private SwipeMenuListView listView;
    private EvaluationAdapter adapter;
    /**
     * 滚动加载或者下拉刷新
     */
    private boolean refreshing =true;
    /**
     * One of A, D, G, M or B, set by the matching filter button in onClick and reset to A by
     * showEvaluationCounts. It is null until one of those runs, and every list request sends it.
     */
    private String rateFilter;

    public MyEvaluationPage(Context context, EventCallback eventCallback) {
        super(context, eventCallback);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void createJkxLayout() {
        // Inflated with no parent, so the root's XML layout params are not applied; the
        // InflateParams suppression covers this.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_query_my_valuate, null);
    }

    @Override
    protected void initJkxData() {
        // Both steps look views up in mJkxView, so createJkxLayout must already have inflated it.
        initTitleBar();
        initListAndFilters();
    }

    public void openEvaluationPage() {
        mEventCallBack.onEvent2(2, null);
    }

    /**
     * Id of the row chosen for deletion. It is set by onMenuItemClick or DeleteConfirmCallback and
     * read by deleteSelectedEvaluation.
     */
    String selectedDcId;
    public void deleteSelectedEvaluation() {
        // Nothing to do if no row was chosen or no list has been loaded yet.
        if(selectedDcId== null || evaluations== null){
            return;
        }

        // refresh UI:不重新获取数据刷新，删除本地数据
        boolean found=false;
        int index;
        // Linear search by DC_ID. After the break, index points at the first match; if the id is
        // no longer present, nothing changes.
        for (index = 0; index < evaluations.size(); index++) {
            String dc_ID = evaluations.get(index).getDC_ID() ;
            if(selectedDcId.equals(dc_ID)){
                found=true;
                break;
            }
        }

        if(found){
            // 删除条目有关评估信息都要修改
            TextView allCount = (TextView) mJkxView.findViewById(R.id.all_pj_num);
            // The counters hold only their displayed text, so each one is parsed, reduced by one
            // and written back. This relies on the text being an integer, as showEvaluationCounts
            // sets it.
            allCount.setText(String.valueOf(Integer.parseInt(allCount.getText().toString()) - 1));

            // RATE 1, 2 and 3 map to the good, middle and bad counters. Other values change only
            // the total. A RATE that is not numeric throws NumberFormatException.
            switch (Integer.parseInt(evaluations.get(index).getRATE())) {
                case 1:
                    TextView goodCount = (TextView) mJkxView.findViewById(R.id.good_pj_num);
                    goodCount.setText(String.valueOf(Integer.parseInt(goodCount.getText().toString()) - 1));
                    break;
                case 2:
                    TextView midCount = (TextView) mJkxView.findViewById(R.id.mid_pj_num);
                    midCount.setText(String.valueOf(Integer.parseInt(midCount.getText().toString()) - 1));
                    break;
                case 3:
                    TextView badCount = (TextView) mJkxView.findViewById(R.id.low_pj_num);
                    badCount.setText(String.valueOf(Integer.parseInt(badCount.getText().toString()) - 1));
                    break;
                default:
                    break;
            }

            String isDiagnosis = evaluations.get(index).getISDIAGNOSIS();
            // Only the exact value "1" lowers the after-diagnosis counter.
            if (isDiagnosis != null && isDiagnosis.equals("1")) {
                TextView afterCount = (TextView) mJkxView.findViewById(R.id.after_pj_num);
                afterCount.setText(String.valueOf(Integer.parseInt(afterCount.getText().toString()) - 1));
            }

            // 最后删除条目
            evaluations.remove(index);

            // The adapter reads this same list, so notifying after the removal drops the row
            // without a server reload.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Merges a page of items into the shared list. When refreshing is true, the list is replaced;
     * otherwise only the items not yet shown are appended.
     */
    public void updateEvaluations(List<JkxMyEvaluationItemResponse> evaluations) {
        // Created on first use so that later adds and clears always have a list.
        if (this.evaluations == null) {
            this.evaluations = new ArrayList<>();
        }

        // A null or empty input on refresh leaves an empty list, which still gets notified below.
        if (refreshing) { // 刷新
            this.evaluations.clear();
            if (evaluations != null && evaluations.size() > 0) {
                this.evaluations.addAll(evaluations);

            }
        } else {    // 加载更多
            // Returning here skips the notify, so the list stays unchanged.
            if (evaluations == null) {
                return;
            }
            // Expected total minus the rows shown. With PAGE_No "2", PAGE_SIZE "10", 10 incoming
            // items and 20 rows, moreSize is 20+10-20=10 and all 10 are added. With 25 rows it is
            // 5, and only the last 5 incoming items are added.
            int moreSize = (Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE)) + evaluations.size() - adapter
                    .getCount();
            if (moreSize > 0) {
                int count = 0;
                int size = evaluations.size();
                // Walks forwards from the first missing incoming item. Items are appended in page
                // order, and when moreSize is smaller than the page, only the tail of the page is
                // taken.
                for (int i = Math.max(0, size - moreSize); i < size; i++) {
                    JkxMyEvaluationItemResponse jkxEvaluation = evaluations.get(i);
                    this.evaluations.add(jkxEvaluation);
                    if (++count == moreSize) {
                        break;
                    }
                }
            }
        }
        // Runs after both branches so the list view redraws from the updated data.
        adapter.notifyDataSetChanged();

    }

    /**
     * Backing list for the adapter and the helper listeners. It is null until updateEvaluations
     * first runs.
     */
    List<JkxMyEvaluationItemResponse> evaluations;

    /**
     * Writes the five counters from the response, showing "0" for any null field. It then selects
     * filter A and requests its first page. A null response changes nothing.
     */
    public void showEvaluationCounts(JkxUserEvaluationNumberResponse evaluationNumber) {
        if (evaluationNumber != null) {
            TextView allCount = (TextView) mJkxView.findViewById(R.id.all_pj_num);
            TextView afterCount = (TextView) mJkxView.findViewById(R.id.after_pj_num);
            TextView goodCount = (TextView) mJkxView.findViewById(R.id.good_pj_num);
            TextView midCount = (TextView) mJkxView.findViewById(R.id.mid_pj_num);
            TextView badCount = (TextView) mJkxView.findViewById(R.id.low_pj_num);

            allCount.setText(evaluationNumber.getTOTAL_ITME() == null ? "0" : evaluationNumber
                    .getTOTAL_ITME());
            afterCount.setText(evaluationNumber.getDIAGNOSIS_ITEM() == null ? "0" : evaluationNumber
                    .getDIAGNOSIS_ITEM());
            goodCount.setText(evaluationNumber.getGOOD_COMMENT_ITEMS() == null ? "0" : evaluationNumber
                    .getGOOD_COMMENT_ITEMS());
            midCount.setText(evaluationNumber.getMIDDLE_COMMENT_ITEM() == null ? "0" : evaluationNumber
                    .getMIDDLE_COMMENT_ITEM());
            badCount.setText(evaluationNumber.getBAD_COMMENT_ITEM() == null ? "0" : evaluationNumber
                    .getBAD_COMMENT_ITEM());

            rateFilter = "A";
            // A null or blank total means there is nothing to list, so no request is sent.
            if (evaluationNumber.getTOTAL_ITME() == null || evaluationNumber.getTOTAL_ITME().trim().length() < 1) {
                return;
            }
            // The false flag sends event code 3. The refreshing field is not touched here, so
            // updateEvaluations uses its current value, which is true initially.
            requestEvaluations(rateFilter, false);
        }

    }

    /**
     * Ends whichever indicator matches the last operation, as recorded by the refreshing field.
     */
    public void finishRefreshing() {
        if (listView != null) {
           if(refreshing) {
               listView.onRefreshComplete(true);
           }else{
               listView.onLoadMoreComplete(true);
           }
        }
    }

    /**
     * The parameter shadows the field and only chooses the event code: 4 when true, 3 when false.
     * Callers must set the refreshing field themselves before calling.
     */
    private void requestEvaluations(String rateFilter,boolean refreshing) {
        // Every request from here asks for page "0"; only onLoadMore computes a later page.
        this.PAGE_No="0";
        MyEvaluationRequest requestBody = new MyEvaluationRequest();
        requestBody.setRateFilter(rateFilter);
        requestBody.setPAGE_NO(PAGE_No);
        requestBody.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(refreshing ? 4 : 3, requestBody);
    }

    /**
     * Shows both title buttons and routes their clicks to onClick; the right button is labelled
     * with a fixed string.
     */
    public void initTitleBar() {
        // 返回按钮
        Button backbutton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backbutton.setVisibility(View.VISIBLE);
        backbutton.setOnClickListener(this);
        // 标题
        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText(R.string.my_evaluation);
        // 右边 找医生
        Button rightButton = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("找医生");
        rightButton.setOnClickListener(this);
    }

    /**
     * Wires the five filter buttons and the list. The list gets the swipe menu, the adapter, menu
     * clicks, item clicks, refresh and load-more callbacks, and long-press delete.
     */
    private void initListAndFilters() {
        RelativeLayout allButton = (RelativeLayout) mJkxView.findViewById(R.id.all_pj_button);
        RelativeLayout afterButton = (RelativeLayout) mJkxView.findViewById(R.id.after_pj_button);
        RelativeLayout goodButton = (RelativeLayout) mJkxView.findViewById(R.id.good_pj_button);
        RelativeLayout midButton = (RelativeLayout) mJkxView.findViewById(R.id.mid_pj_button);
        RelativeLayout badButton = (RelativeLayout) mJkxView.findViewById(R.id.low_pj_button);
        allButton.setOnClickListener(this);
        afterButton.setOnClickListener(this);
        goodButton.setOnClickListener(this);
        midButton.setOnClickListener(this);
        badButton.setOnClickListener(this);

        listView = (SwipeMenuListView) mJkxView.findViewById(R.id.my_evealuation_list);
        adapter = new EvaluationAdapter();
        // the swipe menu creator is built and attached to the list
        SwipeMenuCreator creator = new MenuCreatorImpl(this);
        listView.setMenuCreator(creator);
        listView.setAdapter(adapter);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnItemLongClickListener(new LongClickListenerImpl(this));
    }

    /**
     * Binds the given handler to the title's center text view through ViewHandlerUtil.
     */
    public void bindTitleHandler(Handler handler) {
        View centerText = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bindHandler(centerText, handler);
    }

    /**
     * The left title button sends code 1 and the right one sends code 7. Any other clicked view is
     * treated as a filter button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jkx_title_left_btn) {
            mEventCallBack.onEvent2(1, null);
        } else if (v.getId() == R.id.jkx_title_right_btn) {
            mEventCallBack.onEvent2(7, null);    // 找医生
        } else {
            // All filters are drawn unselected first, then only the clicked one is highlighted. An
            // unknown view leaves rateFilter unchanged but still triggers a request.
            resetRateFilters();
            switch (v.getId()) {
                case R.id.all_pj_button:
                    this.rateFilter = "A";
                    break;
                case R.id.after_pj_button:
                    this.rateFilter = "D";
                    break;
                case R.id.good_pj_button:
                    this.rateFilter = "G";
                    break;
                case R.id.mid_pj_button:
                    this.rateFilter = "M";
                    break;
                case R.id.low_pj_button:
                    this.rateFilter = "B";
                    break;
                default:
                    break;
            }
            highlightRateFilter(v.getId());
            // Set before the request so the incoming list replaces the current rows instead of
            // being appended.
            refreshing = true;
            requestEvaluations(rateFilter, false);
        }
    }

    /**
     * Takes a view id, not a filter letter. It draws the selected background and white text for
     * that button, and does nothing for any other id.
     */
    private void highlightRateFilter(int rateFilter) {
        switch (rateFilter) {
            case R.id.all_pj_button:
                RelativeLayout allButton = (RelativeLayout) mJkxView.findViewById(R.id.all_pj_button);
                allButton.setBackgroundResource(R.drawable.bg_evalyation_select);
                TextView allText = (TextView) mJkxView.findViewById(R.id.all_pj_des);
                allText.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                TextView allCount = (TextView) mJkxView.findViewById(R.id.all_pj_num);
                allCount.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                break;
            case R.id.after_pj_button:
                RelativeLayout afterButton = (RelativeLayout) mJkxView.findViewById(R.id.after_pj_button);
                afterButton.setBackgroundResource(R.drawable.bg_evalyation_select);
                TextView afterText = (TextView) mJkxView.findViewById(R.id.after_pj_des);
                afterText.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                TextView afterCount = (TextView) mJkxView.findViewById(R.id.after_pj_num);
                afterCount.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                break;
            case R.id.good_pj_button:
                RelativeLayout goodButton = (RelativeLayout) mJkxView.findViewById(R.id.good_pj_button);
                goodButton.setBackgroundResource(R.drawable.bg_evalyation_select);
                TextView goodText = (TextView) mJkxView.findViewById(R.id.good_pj_des);
                goodText.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                TextView goodCount = (TextView) mJkxView.findViewById(R.id.good_pj_num);
                goodCount.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                break;
            case R.id.mid_pj_button:
                RelativeLayout midButton = (RelativeLayout) mJkxView.findViewById(R.id.mid_pj_button);
                midButton.setBackgroundResource(R.drawable.bg_evalyation_select);
                TextView midText = (TextView) mJkxView.findViewById(R.id.mid_pj_des);
                midText.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                TextView midCount = (TextView) mJkxView.findViewById(R.id.mid_pj_num);
                midCount.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                break;
            case R.id.low_pj_button:
                RelativeLayout lowButton = (RelativeLayout) mJkxView.findViewById(R.id.low_pj_button);
                lowButton.setBackgroundResource(R.drawable.bg_evalyation_select);
                TextView lowText = (TextView) mJkxView.findViewById(R.id.low_pj_des);
                lowText.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                TextView lowCount = (TextView) mJkxView.findViewById(R.id.low_pj_num);
                lowCount.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
                break;
            default:
                break;
        }
    }

    /**
     * Draws all five filter buttons in the unselected style; highlightRateFilter then marks one of
     * them.
     */
    private void resetRateFilters() {
        RelativeLayout allButton = (RelativeLayout) mJkxView.findViewById(R.id.all_pj_button);
        allButton.setBackgroundResource(R.drawable.bg_evaluation_un_select);
        TextView allText = (TextView) mJkxView.findViewById(R.id.all_pj_des);
        allText.setTextColor(mContext.getResources().getColor(R.color.bg_black));
        TextView allCount = (TextView) mJkxView.findViewById(R.id.all_pj_num);
        allCount.setTextColor(mContext.getResources().getColor(R.color.pj_number));

        RelativeLayout afterButton = (RelativeLayout) mJkxView.findViewById(R.id.after_pj_button);
        afterButton.setBackgroundResource(R.drawable.bg_evaluation_un_select);
        TextView afterText = (TextView) mJkxView.findViewById(R.id.after_pj_des);
        afterText.setTextColor(mContext.getResources().getColor(R.color.bg_black));
        TextView afterCount = (TextView) mJkxView.findViewById(R.id.after_pj_num);
        afterCount.setTextColor(mContext.getResources().getColor(R.color.pj_number));

        RelativeLayout goodButton = (RelativeLayout) mJkxView.findViewById(R.id.good_pj_button);
        goodButton.setBackgroundResource(R.drawable.bg_evaluation_un_select);
        TextView goodText = (TextView) mJkxView.findViewById(R.id.good_pj_des);
        goodText.setTextColor(mContext.getResources().getColor(R.color.bg_black));
        TextView goodCount = (TextView) mJkxView.findViewById(R.id.good_pj_num);
        goodCount.setTextColor(mContext.getResources().getColor(R.color.pj_number));

        RelativeLayout midButton = (RelativeLayout) mJkxView.findViewById(R.id.mid_pj_button);
        midButton.setBackgroundResource(R.drawable.bg_evaluation_un_select);
        TextView midText = (TextView) mJkxView.findViewById(R.id.mid_pj_des);
        midText.setTextColor(mContext.getResources().getColor(R.color.bg_black));
        TextView midCount = (TextView) mJkxView.findViewById(R.id.mid_pj_num);
        midCount.setTextColor(mContext.getResources().getColor(R.color.pj_number));

        RelativeLayout badButton = (RelativeLayout) mJkxView.findViewById(R.id.low_pj_button);
        badButton.setBackgroundResource(R.drawable.bg_evaluation_un_select);
        TextView badText = (TextView) mJkxView.findViewById(R.id.low_pj_des);
        badText.setTextColor(mContext.getResources().getColor(R.color.bg_black));
        TextView badCount = (TextView) mJkxView.findViewById(R.id.low_pj_num);
        badCount.setTextColor(mContext.getResources().getColor(R.color.pj_number));
    }

    /**
     * Index 0 is the delete item, the only one MenuCreatorImpl adds. Unlike a long press, it sends
     * delete code 5 with no confirmation dialog.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // 删除
                JkxMyEvaluationItemResponse evaluation = evaluations.get(position);
                selectedDcId = evaluation.getDC_ID();

                RequestBody requestBody = new RequestBody();
                requestBody.setText(selectedDcId);
                mEventCallBack.onEvent2(5, requestBody);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Pull-to-refresh reloads page 0 of the current filter with event code 4, replacing the rows.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        requestEvaluations(rateFilter, true);
    }

    /**
     * Requests the next page with code 4 and sets refreshing to false so the result is appended.
     */
    @Override
    public void onLoadMore() {
        refreshing=false;
        MyEvaluationRequest requestBody = new MyEvaluationRequest();
        requestBody.setRateFilter(rateFilter);
        if(adapter == null) {
            requestBody.setPAGE_NO("0");
        }
        else {
            // Integer division of the row count by the page size. For example, 20 rows at size 10
            // gives page "2". 25 rows also gives "2", and updateEvaluations' moreSize keeps the 5
            // rows already shown from being added twice.
            PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
            requestBody.setPAGE_NO(PAGE_No);
        }
        requestBody.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(4, requestBody);
    }

    /**
     * Reads the page's evaluations list directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    class EvaluationAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getEvaluation(position);
        }

        @Override
        public int getCount() {
            return evaluations == null ? 0 : evaluations.size();
        }

        public JkxMyEvaluationItemResponse getEvaluation(int position) {
            // Returns null only when no list exists, which cannot happen while getCount returns a
            // positive number.
            return evaluations == null ? null : evaluations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids change as rows are removed.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows reuse the holder stored in the view's tag, which avoids repeating the
            // findViewById lookups.
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_evaluation_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) view.findViewById(R.id.evealuation_doctor_name);
                viewHolder.titleText = (TextView) view.findViewById(R.id.evealuation_doctor_zc);
                viewHolder.diagnosisText = (TextView) view.findViewById(R.id.is_diagnosis);
                viewHolder.rateText = (TextView) view.findViewById(R.id.user_rate);
                viewHolder.rateImage = (ImageView) view.findViewById(R.id.user_rate_image);
                viewHolder.ratingBar = (RatingBar) view.findViewById(R.id.user_rating_xing);
                viewHolder.timeText = (TextView) view.findViewById(R.id.user_pj_time);
                viewHolder.contentText = (TextView) view.findViewById(R.id.user_pj_content);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            JkxMyEvaluationItemResponse evaluation = getEvaluation(position);
            viewHolder.nameText.setText(evaluation.getDOCTOR_NAME());
            viewHolder.titleText.setText(evaluation.getDOCTOR_TITLE());
            String isDiagnosis = evaluation.getISDIAGNOSIS();
            // Any non-null value other than "0" shows the diagnosis marker.
            if (isDiagnosis != null && !isDiagnosis.equals("0")) {
                viewHolder.diagnosisText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.diagnosisText.setVisibility(View.GONE);
            }
            // RATE must parse as an integer here, or getView throws.
            switch (Integer.parseInt(evaluation.getRATE())) {
                case 1:
                    viewHolder.rateText.setText("好评");
                    viewHolder.rateImage.setImageResource(R.drawable.ic_good_pj);
                    break;
                case 2:
                    viewHolder.rateText.setText("中评");
                    viewHolder.rateImage.setImageResource(R.drawable.ic_mid_pj);
                    break;
                case 3:
                    viewHolder.rateText.setText("差评");
                    viewHolder.rateImage.setImageResource(R.drawable.ic_bad_pj);
                    break;
                default:
                    break;
            }
            // DOCTOR_SCORE must parse as a float for the star rating.
            viewHolder.ratingBar.setRating(Float.parseFloat(evaluation.getDOCTOR_SCORE()));
            viewHolder.timeText.setText(evaluation.getCOMMENT_TIME());
            viewHolder.contentText.setText(evaluation.getCOMMENT_COTENT());

            return view;
        }

        /**
         * Caches one row's child views and is stored as that row's tag.
         */
        class ViewHolder {
            TextView nameText;
            TextView titleText;
            TextView diagnosisText;
            TextView rateText;
            ImageView rateImage;
            RatingBar ratingBar;
            TextView timeText;
            TextView contentText;
        }
    }

    /**
     * Forwards the employee unchanged with event code 8.
     */
    public void submitEmployee(Employee employee) {
        mEventCallBack.onEvent2(8, employee);
    }
}
