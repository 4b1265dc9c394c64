/*
 * Shows a paged, pull-to-refresh list of family members. It turns user actions and page requests
 * into numbered events on mEventCallBack, and the host sends results back through setMembers and
 * completeRefresh. The isRefreshing flag, set by onRefresh, onLoadMore and initJkxData, decides
 * whether setMembers replaces or appends rows. It also decides which completion completeRefresh
 * signals. Outside purchase mode, rows of TYPE "1" are left out, and hiddenCount keeps paging
 * arithmetic counting them. selectedPosition and guardState are shared with
 * FamilyInfoDialogCallback and FamilyMenuCreator.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuCreator;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyInfoPage extends BaseView implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        DragListView.OnRefreshLoadingMoreListener {
    private SwipeMenuListView listView;
    private ArrayList<JkxFamilyMemberResponse> members;
    private boolean isEditMode;
    private String mode;
    private boolean isRefreshing;
    /**
     * Number of server rows skipped since the last refresh. It is added back when working out page
     * numbers and how many rows to append.
     */
    private int hiddenCount;
    /**
     * -1 means no row is selected. getSelectedMember, removeSelectedMember and showDeleteDialog
     * check for it before using it as an index into members.
     */
    int selectedPosition = -1;
    /**
     * Written by FamilyInfoDialogCallback (3 when the selected row has a guardian name, 2
     * otherwise) and read through getGuardState.
     */
    int guardState;
    FamilyMemberAdapter adapter;

    public FamilyInfoPage(Context context, EventCallback eventHandler) {
        super(context, eventHandler);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_family_info_view, null);
    }

    @Override
    protected void initJkxData() {
        // Starts in refresh mode, so the first setMembers call replaces the list rather than
        // appending to it.
        isRefreshing = true;
        initTitleBar();
        initListView();
    }

    /**
     * Needs initJkxData to have run first, because both branches use views found or created there.
     * Edit mode turns the right title button into a save button; otherwise the swipe delete menu
     * is installed.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;

        if (isEditMode) {
            Button editBtn = (Button) mJkxView
                    .findViewById(R.id.jkx_title_right_btn);
            editBtn.setVisibility(View.VISIBLE);
            editBtn.setText(mContext.getResources().getString(R.string.save));
            editBtn.setOnClickListener(this);
        } else {
            setSwipeMenu();
        }
    }

    /**
     * Binds the handler to the centre title view, not to a button.
     */
    public void bindTitleHandler(Handler messageHandler) {
        View leftView = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bindHandler(leftView, messageHandler);
    }

    /**
     * Sends event 6 with the current PAGE_No. Unlike onRefresh, it neither resets the page nor
     * changes isRefreshing.
     */
    public void requestMemberList() {
        RecordTimes recordTimes = new RecordTimes();
        recordTimes.setSlot1(PAGE_No);
        recordTimes.setSlot2(PAGE_SIZE);
        mEventCallBack.onEvent2(6, recordTimes);
    }

    @Override
    public void onClick(final View v) {

        // The right title button and the add layout both send event 1, and the back button sends
        // event 9.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(9, null);
                break;
            case R.id.jkx_title_right_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.friend_add_layout:
                mEventCallBack.onEvent2(1, null);
                break;

            default:
                break;
        }

    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // List positions are shifted by one (position 1 maps to members index 0), so the list is
        // taken to have one leading header row.
        final JkxFamilyMemberResponse ffi = members.get(position - 1);

        // In purchase mode every row is returned as event 12 in a map. Otherwise TYPE "1" rows
        // only show a toast, and other rows open as event 2.
        if ("purchase".equals(mode)) {
            Map<String, Object> objs = new HashMap<String, Object>();
            objs.put("family_member_info", ffi);
            mEventCallBack.onEvent2(12, objs);
        } else {
            if ("1".equals(ffi.getTYPE())) {
                Toast.makeText(
                        mContext,
                        mContext.getResources().getString(
                                R.string.login_user_info_not_alter),
                        Toast.LENGTH_SHORT).show();
            } else {
                mEventCallBack.onEvent2(2, ffi);
            }
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view,
                                   final int position, final long id) {
        // Returning true consumes the long press, so it does nothing beyond blocking the default
        // handling.
        return true;
    }

    public JkxFriendsInfoResponse getSelectedMember() {
        return selectedPosition == -1 ? null : (JkxFriendsInfoResponse) adapter
                .getItem(selectedPosition);
    }

    public void removeSelectedMember() {
        if (selectedPosition != -1) {

            // members backs the adapter directly, so an adapter position is also an index into
            // this list.
            members.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    public void setMembers(final List<JkxFamilyMemberResponse> members_) {
        // A null or empty page is ignored completely. Even on refresh, the rows already shown stay
        // on screen.
        if (members_ == null || members_.size() < 1) {
            return;
        }

        if (members == null) {
            members = new ArrayList<JkxFamilyMemberResponse>();
        }

        if (isRefreshing) {
            members.clear();
            hiddenCount = 0;

            /*
             * 增加就诊人列表--去掉本人
             */
            if ("purchase".equals(mode)) {
                members.addAll(members_);
            } else {

                // Outside purchase mode, TYPE "1" rows are dropped here and counted, so later page
                // arithmetic still accounts for them.
                for (int i = 0; i < members_.size(); i++) {
                    if (!"1".equals(members_.get(i).getTYPE())) {
                        members.add(members_.get(i));
                    } else {
                        hiddenCount++;
                    }
                }
            }
        } else {
            // append only the entries not shown yet, taken from the end of the page
            int pageCount = Integer.parseInt(PAGE_No)
                    * Integer.parseInt(PAGE_SIZE);
            int total = members_.size() + pageCount;
            // Rows the server has sent minus rows already seen. For example, with PAGE_No "1" and
            // PAGE_SIZE "20", pageCount is 20. A 20-row page gives total 40, and 24 shown plus 1
            // hidden leaves 15.
            int incrementCount = total - adapter.getCount() - hiddenCount;
            // Zero or less means this page is already fully displayed, so nothing is appended.
            if (incrementCount > 0) {
                int size = members_.size();

                // Takes the page's last incrementCount entries in server order. With 15 new rows,
                // indexes 5 to 19 are taken.
                for (int i = Math.max(0, size - incrementCount); i < size; ++i) {
                    members.add(members_.get(i));
                }
            }
        }

        // Runs for both refresh and append, and after an append that adds nothing.
        adapter.notifyDataSetChanged();
    }

    public void addMember(final PatientProfile editPatient) {
        if (editPatient != null) {
            JkxFriendsInfoResponse ffi = new JkxFriendsInfoResponse();
            ffi.setmFriendId(editPatient.getBloodType());
            ffi.setmFriendName(editPatient.getAllergy());
            ffi.setmFriendSfCode(editPatient.getDiagnosis());
            ffi.setmFriendMobile(editPatient.getMedication());
            ffi.setmFriendCardNum(editPatient.getHistory());
            ffi.setmFriendAge(editPatient.getGuardian());
            ffi.setmFriendAddr(editPatient.getInsurance());
            ffi.setmFriendGender(editPatient.getOccupation());
            ffi.setmFriendMaritalStatus(editPatient.getMaritalStatus());
            ffi.setmGuardianName(editPatient.getEducation());
            ffi.setmGuardianMobile(editPatient.getReligion());
            ffi.setmGuardianSfCode(editPatient.getResidence());
            ffi.setmFriendBirthDay(editPatient.getRemark());
            ffi.setmFriendType("1");
        }
    }

    /**
     * Requires a valid selectedPosition; with -1, getItem reaches members.get(-1) and throws. It
     * edits the adapter's object in place and then redraws.
     */
    public void updateSelectedMember(final PatientProfile editPatient) {
        if (editPatient != null) {
            JkxFriendsInfoResponse ffi = (JkxFriendsInfoResponse) adapter
                    .getItem(selectedPosition);

            ffi.setmFriendId(editPatient.getBloodType());
            ffi.setmFriendName(editPatient.getAllergy());
            ffi.setmFriendSfCode(editPatient.getDiagnosis());
            ffi.setmFriendMobile(editPatient.getMedication());
            ffi.setmFriendCardNum(editPatient.getHistory());
            ffi.setmFriendAge(editPatient.getGuardian());
            ffi.setmFriendAddr(editPatient.getInsurance());
            ffi.setmFriendGender(editPatient.getOccupation());
            ffi.setmFriendMaritalStatus(editPatient.getMaritalStatus());
            ffi.setmGuardianName(editPatient.getEducation());
            ffi.setmGuardianMobile(editPatient.getReligion());
            ffi.setmGuardianSfCode(editPatient.getResidence());
            ffi.setmFriendBirthDay(editPatient.getRemark());

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Overwrites the selected row's name and ID code with the logged-in user's values from the
     * application helper. mContext must be an Activity whose Application is a JkxApp, and a row
     * must be selected.
     */
    public void fillMemberFromUser() {
        JkxFamilyMemberResponse ffi = (JkxFamilyMemberResponse) adapter
                .getItem(selectedPosition);

        UserInfo user = ((JkxApp) ((Activity) mContext).getApplication())
                .getHelper();
        ffi.setMEMBER_NAME(user.name);
        ffi.setSFCODE(user.sfCode);

        adapter.notifyDataSetChanged();
    }

    public int getGuardState() {
        return guardState;
    }

    /**
     * Opens the dialog only when a row is selected. FamilyInfoDialogCallback then reads that same
     * row on confirm or cancel.
     */
    public void showDeleteDialog() {
        if (selectedPosition != -1) {
            CustomAlertDialog.show(
                    mContext,
                    4,
                    null,
                    mContext.getResources().getString(R.string.operate),
                    null, new FamilyInfoDialogCallback(this));
        }
    }

    public void clearSelection() {
    }

    /**
     * Call this after the host has delivered results. It stops the spinner that matches the last
     * request kind.
     */
    public void completeRefresh() {
        if (isRefreshing) {
            listView.onRefreshComplete(true);
        } else {
            listView.onLoadMoreComplete(true);
        }
    }

    /**
     * Must run before setMembers, onLoadMore and setSwipeMenu, which all rely on listView or
     * adapter being set here.
     */
    public void initListView() {
        LinearLayout addBtn = (LinearLayout) mJkxView
                .findViewById(R.id.friend_add_layout);
        addBtn.setOnClickListener(this);
        listView = (SwipeMenuListView) mJkxView
                .findViewById(R.id.friends_list);
        // The list is told the page size, the same PAGE_SIZE used in every request.
        listView.setLimitPage(PAGE_SIZE);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnRefreshListener(this);

        adapter = new FamilyMemberAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Installs the delete swipe menu and registers the item click listener again on the existing
     * listView.
     */
    public void setSwipeMenu() {
        SwipeMenuCreator creator = new FamilyMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnItemClickListener(this);
    }

    public void initTitleBar() {
        Button back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        back.setVisibility(View.VISIBLE);
        back.setBackgroundResource(R.drawable.bt_back);
        back.setOnClickListener(this);

        TextView title = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        title.setText(mContext.getResources().getString(R.string.my_family));

        Button next = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        next.setBackgroundResource(R.drawable.ico_tj);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(this);
    }

    public void postRequest(final Employee ed) {
        mEventCallBack.onEvent2(11, ed);
    }

    /**
     * Resets the shared PAGE_No to "0" so setMembers replaces the list, then requests the first
     * page as event 3.
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        RecordTimes recordTimes = new RecordTimes();
        PAGE_No = "0";
        recordTimes.setSlot1(PAGE_No);
        recordTimes.setSlot2(PAGE_SIZE);
        mEventCallBack.onEvent2(3, recordTimes);
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        RecordTimes recordTimes = new RecordTimes();
        if (adapter == null) {
            // With no adapter yet, page "0" is requested but PAGE_No is left unchanged.
            recordTimes.setSlot1("0");
        } else {

            // Counts every row received, shown or hidden, then divides by the page size. With
            // PAGE_SIZE "20", 24 shown and 1 hidden give page 1. A partly seen page is therefore
            // requested again, and setMembers appends only its unseen tail.
            PAGE_No = String.valueOf((adapter.getCount() + hiddenCount)
                    / Integer.parseInt(PAGE_SIZE));
            recordTimes.setSlot1(PAGE_No);
        }

        recordTimes.setSlot2(PAGE_SIZE);
        mEventCallBack.onEvent2(4, recordTimes);
    }

    public void setMode(final String mode_) {
        mode = mode_;

        // Purchase mode hides the right title button. setMembers and onItemClick also branch on
        // this mode.
        if ("purchase".equals(mode)) {
            Button edit = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
            edit.setVisibility(View.GONE);
        }
    }

    class FamilyMemberAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the page's members list live, and treats a list not yet created as empty.
            return members == null ? 0 : members.size();
        }

        @Override
        public Object getItem(final int position) {
            return members == null ? null : members.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, final View convertView,
                            final ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            // Inflates a row only when there is no view to recycle. The holder is stored as the
            // view's tag so later calls skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_family_info_item, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) view
                        .findViewById(R.id.fridens_name);
                holder.salutationView = (TextView) view
                        .findViewById(R.id.saluation_name);
                holder.phoneView = (TextView) view
                        .findViewById(R.id.friends_phone);
                holder.sfCardView = (TextView) view
                        .findViewById(R.id.friends_phoncard);
                holder.selectView = (ImageView) view
                        .findViewById(R.id.image_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            JkxFamilyMemberResponse ffi = (JkxFamilyMemberResponse) getItem(position);
            holder.nameView.setText(ffi.getMEMBER_NAME());
            // Shows the salutation in parentheses only when it is non-empty; otherwise it clears
            // the recycled text.
            if (!TextUtils.isEmpty(ffi.getSALUATION_NAME())) {
                holder.salutationView.setText("("
                        + ffi.getSALUATION_NAME() + ")");
            } else {
                holder.salutationView.setText("");
            }
            // Phone and ID code are shown after their localized labels, formatted by DateUtil.
            holder.phoneView.setText(mContext.getResources().getString(
                    R.string.phone)
                    + " " + DateUtil.formatMobile(ffi.getMOBILE()));
            holder.sfCardView.setText(mContext.getResources().getString(
                    R.string.sf_card)
                    + " " + DateUtil.formatIdCard(ffi.getSFCODE()));

            return view;
        }

        class ViewHolder {
            TextView nameView;
            TextView salutationView;
            TextView phoneView;
            TextView sfCardView;
            ImageView selectView;
        }
    }

}
