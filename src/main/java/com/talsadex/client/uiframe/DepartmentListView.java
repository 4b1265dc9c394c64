/*
 * Lists the child categories of one department page by page in a pull-to-refresh DragListView.
 * readArguments stores the hospital and agency ids, and requestFirstPage puts them into a single
 * reused CategoryListRequest and sends it as event 3. Refresh and load-more send that same object
 * again with a new page number, so the ids carry over. The caller hands each page to
 * setChildItems, which replaces the list on refresh and appends only unseen items on load-more,
 * and then calls finishLoading to end the matching indicator. Picking a row sends event 1, and the
 * back button sends event 2.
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
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.rsp.obj.JkxmenResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

public class DepartmentListView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
    /**
     * Backing list for ChildItemAdapter; it stays null, and the list shows no rows, until the
     * first non-null page arrives.
     */
    private ArrayList<JkxmenResponse> childItems;
    private DragListView listView;
    private ChildItemAdapter adapter;
    private String hospitalId;// 医院id
    private String baseAgencyId;// 科室id
    private Boolean isRefresh = true; // true标识刷新，false标识加载更多
    private CategoryListRequest pageRequest = new CategoryListRequest();

    public DepartmentListView(Context context, EventCallback callBack) {
        super(context, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_department_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initListView();
    }

    /**
     * 初始化ActionBar
     */
    private void initTitleBar() {
        TextView rightView = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
        Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backBtn.setVisibility(View.VISIBLE);

        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText("科室列表");

        backBtn.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * 初始化
     */
    private void initListView() {
        listView = (DragListView) mJkxView.findViewById(R.id.hospital_list);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        adapter = new ChildItemAdapter();
        listView.setAdapter(adapter);
    }

    public void bindTitleHandler(Handler handler) {
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
    }

    /**
     * Must run before requestFirstPage, which copies these two ids into the request; a missing key
     * leaves its id null.
     */
    public void readArguments(Bundle bundle) {
        hospitalId = bundle.getString("HOSPITAL_ID");
        baseAgencyId = bundle.getString("BASEAGENCY_ID");
    }

    /**
     * Leaves isRefresh as it is; the flag starts true, so the first response replaces the list.
     */
    public void requestFirstPage() {
        PAGE_No = "0";
        pageRequest.setPAGE_NO(PAGE_No);
        pageRequest.setPAGE_SIZE(PAGE_SIZE);
        pageRequest.setHospitalId(hospitalId);
        pageRequest.setBaseAgencyId(baseAgencyId);
        mEventCallBack.onEvent2(3, pageRequest);
    }

    public void setChildItems(ArrayList<JkxmenResponse> children) {
        // A null page changes nothing and does not redraw the adapter.
        if (children != null) {
            if (childItems == null) {
                childItems = new ArrayList<JkxmenResponse>();
            }
            int size;
            if (isRefresh) {
                childItems.clear();
                childItems.addAll(children);
            } else {
                // The number of items still missing after this page. Example: 30 shown, so
                // onLoadMore asked for page 1, and 20 items came back. 1*20 + 20 - 30 = 10, so the
                // last 10 of the page are added, in page order. A result of 0 or less adds
                // nothing.
                int missingCount = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + children.size() - adapter.getCount();

                if (missingCount > 0) {
                    int i = 0;
                    size = children.size();
                    for (int j = size - missingCount; j < size; j++) {
                        childItems.add(children.get(j));
                        i++;
                        if (i == missingCount)
                            break;
                    }

                }
            }
            // Redraws in both modes, including a load-more that added nothing.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(2, null);
                break;

            default:
                break;
        }
    }

    /**
     * Relies on isRefresh still matching the request that just finished; an onRefresh or
     * onLoadMore in between would close the other indicator.
     */
    public void finishLoading() {
        if (listView != null) {
            if (isRefresh) {
                listView.onRefreshComplete(true);
            } else {
                listView.onLoadMoreComplete(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only the page fields are reset; the hospital and agency ids already in pageRequest are
        // sent again.
        isRefresh = true;
        PAGE_No = "0";
        pageRequest.setPAGE_NO(PAGE_No);
        pageRequest.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(3, pageRequest);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The adapter is null only before initListView has run; then page "0" is sent without
        // updating PAGE_No.
        if (adapter == null) {
            pageRequest.setPAGE_NO("0");
        } else {
            // The page comes from the shown row count with integer division: 45 rows at a page
            // size of 20 give "2", so a partly shown page is asked for again and setChildItems
            // adds only the rows not yet listed.
            PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
            pageRequest.setPAGE_NO(PAGE_No);
        }
        pageRequest.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(3, pageRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bl = new Bundle();
        // Row positions run one ahead of childItems, so position 1 maps to the first item; its id
        // and display name travel in the bundle.
        String id2 = childItems.get(position - 1).getPCATE_ID();
        String name = childItems.get(position - 1).getPCATE_NAME();
        bl.putString("BASEAGENCY_ID", id2);
        bl.putString("BASEAGENCY_NAME", name);
        mEventCallBack.onEvent2(1, bl);
    }

    class ChildItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the enclosing view's childItems directly, so notifyDataSetChanged is all that
            // a list change needs.
            return childItems == null ? 0 : childItems.size();
        }

        @Override
        public Object getItem(int position) {
            return childItems == null ? null : childItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildItemHolder holder = null;
            // New rows are inflated and their text view is cached in the tag; recycled rows reuse
            // that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_ment_child_item, null);
                holder = new ChildItemHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.ks_name);
                convertView.setTag(holder);
            } else {
                holder = (ChildItemHolder) convertView.getTag();
            }

            JkxmenResponse item = (JkxmenResponse) getItem(position);
            holder.nameText.setText(item.getPCATE_NAME());
            return convertView;
        }

        class ChildItemHolder {
            TextView nameText;
        }
    }
}
