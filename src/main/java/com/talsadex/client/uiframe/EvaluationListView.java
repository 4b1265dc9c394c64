/*
 * Lists a doctor's evaluations in a pull-to-refresh, load-more list. search stores the doctor id
 * on one shared request and sends page 0. onRefresh and onLoadMore reuse that request, set the
 * page fields and send event 2, and the caller feeds results back through setEvaluations and then
 * finishRefresh. The isRefresh flag, set by whichever of onRefresh or onLoadMore ran last, decides
 * whether setEvaluations replaces or appends and which completion finishRefresh signals. Ratings
 * come from the SCORE string, with 0 for anything that is not a whole number.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

public class EvaluationListView extends BaseView implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener{
    private String keyword;
    /**
     * Shared across search, refresh and load-more, so a field set by one call carries into the
     * next.
     */
    private DoctorDetailRequest request = new DoctorDetailRequest();
    /**
     * True after onRefresh and false after onLoadMore; it starts true so the first results replace
     * the list.
     */
    private Boolean isRefresh=true;
    private DragListView listView;
    private EvaluationAdapter adapter;
    private ArrayList<JkxSignDoctorEvaluationResponse> evaluations;
    public EvaluationListView(Context context, EventCallback eventCallBack) {
        super(context, eventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_more_evaluation_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initList();
    }

    private void initTitleBar(){
        Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backButton.setVisibility(View.VISIBLE);
        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("更多评价");
        backButton.setOnClickListener(this);
    }

    private void initList(){
        listView = (DragListView) mJkxView.findViewById(R.id.evaluation_list);
        listView.setOnRefreshListener(this);
        adapter = new EvaluationAdapter();
        listView.setAdapter(adapter);
    }

    public void bindHandler(Handler handler) {
        // Here the handler is bound to the back button rather than to the title text.
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
    }

    /**
     * 关键字
     * @param keyword
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    /**
     * 显示评论详情
     */
    public void setEvaluations(ArrayList<JkxSignDoctorEvaluationResponse> evaluations){
        // A null result leaves the list unchanged and skips the redraw.
        if(evaluations != null) {
            if (this.evaluations == null) {
                this.evaluations = new ArrayList<JkxSignDoctorEvaluationResponse>();
            }
            if (isRefresh) {
                this.evaluations.clear();
                this.evaluations.addAll(evaluations);
            } else {
                if (evaluations == null) {
                    return;
                }
                // PAGE_No and PAGE_SIZE are strings inherited from BaseView; their product is how
                // many items the pages before this one hold. Example: PAGE_No "2" and PAGE_SIZE
                // "10" give 20; with a 10-item page and 25 items already shown, start is 20+10-25
                // = 5, so the loop copies page items 5 to 9.
                int totalNumber = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE);
                // number of items in this page not yet shown
                int start = totalNumber + evaluations.size() - adapter.getCount();
                if(start > 0){
                    int size = 0;
                    // This walks the page forwards from its first unseen item. It adds only the
                    // last start items, in server order.
                    for (int i = Math.max(0, evaluations.size() - start); i < evaluations.size(); i++) {
                        this.evaluations.add(evaluations.get(i));
                        if (++size == start) {
                            break;
                        }
                    }
                }
            }
            // Runs after both replace and append, including when start was not positive and
            // nothing was added.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            default:
                break;
        }

    }

    public void finishRefresh(){
        if(listView!=null){
            // Signals the completion that matches the last request type, so it belongs after the
            // matching setEvaluations.
            if (isRefresh) {
                listView.onRefreshComplete(true);
            } else {
                listView.onLoadMoreComplete(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Page 0 with the current page size fetches from the start again; the doctor id set by
        // search stays on the request.
        PAGE_No = "0";
        request.setPAGE_NO(PAGE_No);
        request.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, request);

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (adapter == null) {
            // With no adapter the request asks for page 0, but PAGE_No keeps its old value.
            request.setPAGE_NO("0");
        } else {
            // The next page is the shown count divided by the page size, rounded down: 25 items at
            // size 10 gives page "2", so a partly shown page is fetched again and setEvaluations
            // keeps only its unseen tail. PAGE_SIZE is not written here, so the value from the
            // last search or refresh applies.
            PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
            request.setPAGE_NO(PAGE_No);
        }
        mEventCallBack.onEvent2(2, request);
    }

    /**
     * The doctor id (kept as keyword) stays on the shared request, so later refreshes and
     * load-more calls keep filtering by it.
     */
    public void search(){
        request.setPAGE_NO("0");
        request.setPAGE_SIZE(PAGE_SIZE);
        request.setDoctorId(keyword);
        mEventCallBack.onEvent2(2, request);
    }



    class EvaluationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return evaluations == null ? 0 : evaluations.size();
        }

        @Override
        public Object getItem(int position) {
            return evaluations == null ? null : evaluations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            View view;
            ViewHolder vh;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_evaluation_item, null);
                vh = new ViewHolder();
                vh.nameView = (TextView) view.findViewById(R.id.tv_name);
                vh.timeView = (TextView) view.findViewById(R.id.tv_time);
                vh.contentView = (TextView) view.findViewById(R.id.tv_content);
                vh.ratingBar = (RatingBar) view.findViewById(R.id.doctor_rating);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            // getItem reads the outer list, which is non-null whenever getCount has reported rows.
            JkxSignDoctorEvaluationResponse group = (JkxSignDoctorEvaluationResponse) getItem(position);
            vh.nameView.setText(group.getRESIDENT_NAME());
            vh.timeView.setText(group.getTIME());
            vh.contentView.setText(group.getCONTENT());
            int score = 0;
            // Any SCORE that is not a plain integer, null included, leaves the rating at 0: "4"
            // shows four stars, while "4.5" shows none.
            try {
                score = Integer.valueOf(group.getSCORE());
            } catch (NumberFormatException e) {
                ;
            }
            vh.ratingBar.setRating(score);

            return view;
        }

        class ViewHolder {
            TextView nameView;
            TextView timeView;
            TextView contentView;
            RatingBar ratingBar;
        }
    }
}
