/*
 * Builds the main health screen: a header with the signed-in user's name, three shortcut tiles and
 * a four-entry menu list, with each click turned into a numbered event on mEventCallBack.
 * initViews reads the user from the application object, wires the click listeners and builds the
 * menu entries from two parallel arrays of titles and icons. Each entry carries an action code
 * that onItemClick forwards with the event. setContentVisible switches the header between a full
 * growth-and-level display and a plain background.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;

import java.util.ArrayList;

/**
 * A header click raises event 6, and the three tiles raise events 1, 2 and 3.
 */
@SuppressLint("InflateParams")
public class HealthPage extends BaseJkxFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private UserInfo userInfo;

	private TextView userNameView;
	private TextView valueView;
	private ProgressBar growthProgress;
	private TextView memberLevelView;
	private TextView upgradeView;
	private TextView growthNextView;

	private String memberLevel;
	private String levelName;

	private String[] menuTitles;
	private int[] menuIcons;

	private MenuAdapter menuAdapter;
	private ArrayList<MenuItem> menuItems;

	private LinearLayout headLayout;

	/**
	 * One menu entry; buildMenuItems assigns actionCode by index, and onItemClick reads it back.
	 */
	class MenuItem {
		public String title;
		public int iconRes;
		public int actionCode;
	}

	class MenuAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return menuItems == null ? 0 : menuItems.size();
		}

		@Override
		public Object getItem(int position) {

			return menuItems == null ? null : menuItems.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			MenuViewHolder holder = null;

			if (convertView == null) {

				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_health_item, null);
				holder = new MenuViewHolder();
				holder.iconView = (ImageView) convertView
						.findViewById(R.id.health_item_icon);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.health_item_content);
				convertView.setTag(holder);
			} else {
				holder = (MenuViewHolder) convertView.getTag();
			}

			// Rows come straight from menuItems by adapter position, with no offset.
			MenuItem menuItem = menuItems.get(position);
			holder.iconView.setImageResource(menuItem.iconRes);
			holder.contentView.setText(menuItem.title);

			return convertView;
		}

		class MenuViewHolder {

			ImageView iconView;
			TextView contentView;
		}

	}

	public HealthPage(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void initJkxData() {

		initTitleBar();
		initViews();
	}

	@Override
	protected void createJkxLayout() {

		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_view, null);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.LinearLayoutHead:
			mEventCallBack.onEvent2(6, null);
			break;
		case R.id.health_all_order:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.health_wait:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.health_relatives_friends:
			mEventCallBack.onEvent2(3, null);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		MenuItem menuItem = (MenuItem) menuAdapter.getItem(position);

		// Codes 14, 38, 62 and 68 are passed on with event 4, and 37 and 40 raise event 5 with a
		// fixed message text; any other code does nothing.
		switch (menuItem.actionCode) {
		case 14:
		case 38:
		case 62:
		case 68:
			mEventCallBack.onEvent2(4, menuItem.actionCode);
			break;
		case 37:
		case 40:
			mEventCallBack.onEvent2(5, "正在建设中,敬请期待...");
			break;
		}
	}

	/**
	 * Updates only the name text, and needs initViews to have run so that userNameView is set.
	 */
	public void bindUserInfo(UserInfo userInfo) {
		userNameView.setText(userInfo.userName);
	}

	public void initViews() {

		// mContext must be an Activity whose Application is a JkxApp; otherwise these casts throw
		// ClassCastException.
		userInfo = ((JkxApp) ((Activity) mContext).getApplication())
				.getHelper();
		
		growthProgress = (ProgressBar) mJkxView
				.findViewById(R.id.Growth_progressBar);
		userNameView = (TextView) mJkxView.findViewById(R.id.health_user_name);
		userNameView.setText(userInfo.userName);
		valueView = (TextView) mJkxView.findViewById(R.id.TV_Value);
		memberLevelView = (TextView) mJkxView.findViewById(R.id.TV_Member_Level);
		upgradeView = (TextView) mJkxView.findViewById(R.id.TV_Upgrade);
		growthNextView = (TextView) mJkxView.findViewById(R.id.TV_Growth_Next);

		LinearLayout all = (LinearLayout) mJkxView
				.findViewById(R.id.health_all_order);
		LinearLayout wait = (LinearLayout) mJkxView
				.findViewById(R.id.health_wait);
		LinearLayout relatives_friends = (LinearLayout) mJkxView
				.findViewById(R.id.health_relatives_friends);
		all.setOnClickListener(this);
		wait.setOnClickListener(this);
		relatives_friends.setOnClickListener(this);
		ListView menuListView = (ListView) mJkxView
				.findViewById(R.id.health_list);
		headLayout = (LinearLayout) mJkxView
				.findViewById(R.id.LinearLayoutHead);
		headLayout.setOnClickListener(this);
		// Titles and icons are parallel arrays that buildMenuItems reads with the same index, so
		// they must keep the same length and order.
		menuTitles = new String[] { "预约挂号", "健康指标", "检查检验", "我的评价" };
		menuIcons = new int[] { R.drawable.ic_health_register,
				R.drawable.ic_health_target,
				R.drawable.ic_health_medical_record,
				R.drawable.ic_health_pingjia };

		buildMenuItems();

		menuAdapter = new MenuAdapter();
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(this);
	}

	private void updateMemberLevel(int level) {

		// Points map to four label bands: below 2000, 2000–8999, 9000–29999, and 30000 up, where
		// the last two branches set the same label. For example, 9000 falls in the third band.
		if (level < 2000) {
			memberLevel = "铜牌会员";
		} else if (level >= 2000 && level < 9000) {
			memberLevel = "银牌会员";
		} else if (level >= 9000 && level < 30000) {
			memberLevel = "金牌会员";
		} else if (level >= 30000 && level < 60000) {
			memberLevel = "钻石会员";
		} else if (level >= 60000) {
			memberLevel = "钻石会员";
		}
	}

	public void setContentVisible(boolean visible) {

		// Hiding gives the header a plain color and hides the growth widgets; showing reverses
		// both and restores the drawable background.
		if (visible == false) {

			headLayout.setBackgroundColor(mContext.getResources().getColor(
					R.color.bg_more_page));
			memberLevelView.setVisibility(View.GONE);
			valueView.setVisibility(View.GONE);
			upgradeView.setVisibility(View.GONE);
			growthNextView.setVisibility(View.GONE);
			growthProgress.setVisibility(View.GONE);
		} else {

			memberLevelView.setVisibility(View.VISIBLE);
			valueView.setVisibility(View.VISIBLE);
			upgradeView.setVisibility(View.VISIBLE);
			growthNextView.setVisibility(View.VISIBLE);
			growthProgress.setVisibility(View.VISIBLE);
			headLayout.setBackgroundResource(R.drawable.bg_health);
		}
	}

	private void buildMenuItems() {

		// Appends to any existing menuItems instead of replacing them.
		if (menuItems == null) {
			menuItems = new ArrayList<MenuItem>();
		}

		int size = menuTitles.length;

		for (int i = 0; i < size; i++) {

			MenuItem item = new MenuItem();
			item.title = menuTitles[i];
			item.iconRes = menuIcons[i];

			// Action codes by menu index are 0→14, 1→38, 2→68 and 3→62; an index past 3 keeps code
			// 0, which onItemClick ignores.
			switch (i) {

			case 0:
				item.actionCode = 14;
				break;
			case 1:
				item.actionCode = 38;
				break;
			case 2:
				item.actionCode = 68;
				break;
			case 3:
				item.actionCode = 62;
				break;

			}

			menuItems.add(item);
		}
	}

	private void initTitleBar() {

		((TextView) mJkxView.findViewById(R.id.jkx_title_center))
				.setText(R.string.health_title);
	}
}
