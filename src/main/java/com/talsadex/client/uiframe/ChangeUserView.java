/*
 * Lists the user's family members in a pull-to-refresh list so that one can be chosen as the
 * current user. requestFriends and onRefresh send a Location with code "1" as event 2, onLoadMore
 * sends event 2 with no payload after computing PAGE_No, and each returned page goes to
 * setFriends, which replaces or appends depending on isRefresh. Tapping a row leaves only that
 * member selected; the choice is accepted, closing the view with event 1 and passing the member to
 * the listener, only when sourceFrom is "from_health_certificate_list" or the member has an ID
 * number. cardId decides which row shows as checked before any tap.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.app.client.fragment.JkxSignAddFriendsFragment;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangeUserView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

    private ArrayList<JkxSignFriendsResponse> friends;
    private FriendsAdapter friendAdapter;
    private DragListView friendList;
    /**
     * Starts true so the first setFriends call replaces the list; onRefresh and onLoadMore set it
     * to choose between replacing and appending.
     */
    private Boolean isRefresh = true;
    private JkxSignAddFriendsFragment.ResultCallback listener;
    private JkxSignFriendsResponse selectedFriend;
    private String selectedCode = ""; // 默认代码为空串
    private String sourceId;
    private String cardId = ""; // 与成员的 SFCODE 比较，用于默认选中
    private String sourceFrom = ""; // 管理健康档案传来，不用搜索是否实名认证

    public ChangeUserView(Context pcContext, EventCallback pcEventCallBack) {
        super(pcContext, pcEventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(this.mContext).inflate(
                R.layout.jkx_sign_change_user_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initFriendList();
    }

    private void initTitleBar() {
        Button mBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn); //返回
        mBack.setVisibility(View.VISIBLE);
        TextView tvTitile = (TextView) mJkxView.findViewById(R.id.jkx_title_center); //标题
        tvTitile.setText(mContext.getResources().getString(R.string.select_user));
        mBack.setOnClickListener(this);
    }

    private void initFriendList() {
        friendList = (DragListView) mJkxView.findViewById(R.id.member_list);
        friendList.setOnRefreshListener(this);
        friendList.setOnItemClickListener(this);
        friendAdapter = new FriendsAdapter();
        friendList.setAdapter(friendAdapter);
    }

    public void setHandler(Handler pcHandler) {
        View mBack = mJkxView.findViewById(R.id.jkx_title_left_btn); //返回
        ViewHandlerUtil.bindHandler(mBack, pcHandler);
    }

    public void requestFriends() {
        Location locationName = new Location();
        locationName.setLocationName("");
        locationName.setLocationCode("1");
        mEventCallBack.onEvent2(2, locationName);
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setCardAndSource(String cardId, String sourceFrom) {
        this.cardId = cardId;
        this.sourceFrom = sourceFrom;
    }

    class FriendsAdapter extends BaseAdapter {
        HashMap<String, Boolean> checkedStates = new HashMap<>();

        @Override
        public int getCount() {
            return friends == null ? 0 : friends.size();
        }

        @Override
        public Object getItem(int i) {
            return friends == null ? null : friends.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            FriendViewHolder mHolder;
            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_friends_item, null);
                mHolder = new FriendViewHolder();
                mHolder.avatarView = (ImageView) v.findViewById(R.id.iv_image);
                mHolder.nameView = (TextView) v.findViewById(R.id.tv_name);
                mHolder.phoneView = (TextView) v.findViewById(R.id.tv_telephone_number);
                mHolder.idCardView = (TextView) v.findViewById(R.id.tv_sfzh);
                mHolder.relationView = (TextView) v.findViewById(R.id.tv_relation);
                mHolder.checkBox = (RadioButton) v.findViewById(R.id.rb_friend_check);
                v.setTag(mHolder);
            } else {
                mHolder = (FriendViewHolder) v.getTag();
            }
            JkxSignFriendsResponse item = (JkxSignFriendsResponse) this.getItem(i);
            mHolder.nameView.setText(item.getMEMBER_NAME());
            // 身份证号为空串时 展示zhanwu
            mHolder.idCardView.setText(valueOrEmpty(DateUtil.formatIdCard(item.getSFCODE())));
            mHolder.phoneView.setText(valueOrEmpty(DateUtil.formatPhone(item.getMOBILE())));
            mHolder.relationView.setText(valueOrEmpty(item.getSALUATION_NAME()));
            // Taps on the radio button are disabled so they fall through to the list's
            // onItemClick, which owns selection.
            mHolder.checkBox.setClickable(false);
            // A row whose ID number equals cardId is shown checked whatever its own flag says,
            // while other rows follow getIsSelected. The comparison uses the
            // placeholder-substituted code, so a member without an ID number is compared as the
            // placeholder text.
            if (cardId.equals(valueOrEmpty(item.getSFCODE())) && !mHolder.checkBox.isSelected()) {
                mHolder.checkBox.setChecked(true);
            } else {
                mHolder.checkBox.setChecked(item.getIsSelected());
            }
            return v;
        }

        class FriendViewHolder {
            ImageView avatarView;
            TextView nameView;
            TextView phoneView;
            TextView idCardView;
            TextView relationView;
            RelativeLayout container;
            RadioButton checkBox;
        }
    }

    /**
     * 空值时显示默认文字
     */
    private String valueOrEmpty(String value) {
        // Null and the empty string both map to the zan_wu string resource; any other text,
        // whitespace included, is returned unchanged.
        if (value == null || "".equals(value)) {
            value = mContext.getResources().getString(R.string.zan_wu);
        }
        return value;
    }

    /**
     * A null argument is ignored. A refresh replaces the list. On load-more, total minus the
     * current count is the number of new rows. For example, with PAGE_No "1", 25 rows shown and 20
     * received, total is 40 and loads is 15. The last loads rows of the page are appended in
     * page order.
     */
    public void setFriends(ArrayList<JkxSignFriendsResponse> friends) {
        if (friends != null) {
            // The backing list is created on the first non-null delivery; until then getCount
            // reports 0.
            if (this.friends == null) this.friends = new ArrayList<>();
            if (isRefresh) {
                this.friends.clear();
                this.friends.addAll(friends);
            } else {
                if (friends == null) {
                    return;
                }
                int total = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE)
                        + friends.size();
                // Example: 40 rows shown, PAGE_No "2", PAGE_SIZE "20" and 20 received give total
                // 60 and loads 20, so the whole page is appended; loads of 0 or less appends
                // nothing.
                int loads = total - friendAdapter.getCount();
                if (loads > 0) {
                    int count = 0;
                    int size = friends.size();
                    // Starting at size minus loads picks the tail of the page, clamped to 0 when
                    // loads exceeds the page length; the count check stops after loads rows.
                    for (int i = Math.max(0, size - loads); i < size; i++) {
                        this.friends.add(friends.get(i));
                        count++;
                        if (count == loads)
                            break;
                    }
                }
            }

            friendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn: // 返回
                mEventCallBack.onEvent2(1, null);
                break;
            default:
                break;
        }
    }
    public void completeRefreshing() {
        // friendList is null until initJkxData has run, and then nothing is stopped.
        if (friendList != null) {
            if(isRefresh){
                friendList.onRefreshComplete(true);
            }else{
                friendList.onLoadMoreComplete(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        Location locationName = new Location();
        locationName.setLocationName("");
        locationName.setLocationCode("1");
        mEventCallBack.onEvent2(2, locationName);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if(friendAdapter!=null){
            // Integer division by the page size gives the page to ask for: with 40 rows shown and
            // PAGE_SIZE "20", PAGE_No becomes "2"; 45 rows also gives "2", and setFriends then
            // appends only the rows beyond those already shown.
            PAGE_No = String.valueOf(friendAdapter.getCount() / Integer.parseInt(PAGE_SIZE));
        }
        // Unlike onRefresh, no Location is passed; the page is chosen through the inherited
        // PAGE_No.
        mEventCallBack.onEvent2(2, null);
    }

    public void setListener(JkxSignAddFriendsFragment.ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        selectedFriend = (JkxSignFriendsResponse) friendAdapter.getItem(i - 1); // 列表带头部，位置减一
        selectedCode = selectedFriend.getSFCODE();
        // All flags are cleared before the tapped one is set, so at most one member carries the
        // selected flag at a time.
        for (JkxSignFriendsResponse item : friends) {
            item.setIsSelected(false);
        }
        friends.get(i - 1).setIsSelected(true);
        friendAdapter.notifyDataSetChanged();
        // 来自健康档案列表，或所选成员有身份证号时才能切换
        if("from_health_certificate_list".equals(sourceFrom) || (!(selectedCode == null) && !"".equals(selectedCode))) {
            // setListener must have been called before an accepted tap; the listener receives the
            // chosen member and null.
            mEventCallBack.onEvent2(1, null);
            listener.onResult(selectedFriend,null);
        } else {
            // A rejected choice clears the tapped member's flag again and keeps the view open with
            // a toast.
            friends.get(i - 1).setIsSelected(false);
            Toast.makeText(mContext, mContext.getResources().getString(R.string.sf_card_not_switch), Toast.LENGTH_SHORT).show();
        }
    }
}
