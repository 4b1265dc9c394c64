/*
 * Lets the user pick one child from a list. setChildren copies the supplied children into the list
 * that ChildAdapter renders with name, age and gender. Tapping a row that has a non-empty CHILD_ID
 * stores that child in GlobalState.tempParams under "CHILDRENINFO" and fires event code 0, the
 * same code the back button sends, so the receiver tells a pick from a plain back by tempParams.
 * onCancel fires code 1.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ChildChangeView extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ArrayList<JkxVaccinationPageResponse> children;
	private ListView memberList;
	private ChildAdapter adapter;

	public ChildChangeView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_change_children_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initList();
	}

	/**
	 * 初始化头部视图
	 */
	private void initTitle() {
		Button leftbutton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftbutton.setVisibility(View.VISIBLE);

		TextView tv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		tv.setText("选择宝宝");
		leftbutton.setOnClickListener(this);
	}

	private void initList() {
		memberList = (ListView) mJkxView.findViewById(R.id.member_list);
		memberList.setOnItemClickListener(this);
		adapter = new ChildAdapter();
		memberList.setAdapter(adapter);
	}

	/**
	 * Here the handler is attached to the back button, not to the title view.
	 */
	public void bindHandler(Handler handler) {
		Button button = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.attachHandler(button, handler);
	}

	/**
	 * Null input is ignored. Otherwise the children are copied into this view's own list and the
	 * adapter is redrawn, which needs initList to have created the adapter already.
	 */
	public void setChildren(ArrayList<JkxVaccinationPageResponse> chs) {
		if (chs != null) {
			if (this.children == null) {
				this.children = new ArrayList<JkxVaccinationPageResponse>();
			}
			this.children.clear();
			this.children.addAll(chs);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 选中一项，将数据存入GlobalState.tempParams
		String childid = children.get(position).getCHILD_ID();
		// A child without an id is rejected with a short toast, and nothing is stored or sent.
		if (TextUtils.isEmpty(childid)) {
			ToastUtil.show(mContext, "宝宝异常，不允许切换！", 0);
		} else {
			// tempParams is replaced by a fresh map that holds only this child, so whatever it
			// held before is dropped.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("CHILDRENINFO", children.get(position));
			GlobalState.tempParams = map;
			mEventCallBack.onEvent2(0, null);
		}

	}

	public void onCancel() {
		mEventCallBack.onEvent2(1, null);
	}

	class ChildAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return children == null ? 0 : children.size();
		}

		@Override
		public Object getItem(int position) {
			return children == null ? null : children.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ChildViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_change_chaildren_item, null);
				holder = new ChildViewHolder();
				holder.nameText = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.ageText = (TextView) convertView
						.findViewById(R.id.tv_age);
				holder.genderText = (TextView) convertView
						.findViewById(R.id.tv_sex);
				convertView.setTag(holder);
			} else {
				holder = (ChildViewHolder) convertView.getTag();
			}

			JkxVaccinationPageResponse child = (JkxVaccinationPageResponse) getItem(position);
			holder.nameText.setText(child.getCHILD_NAME());
			// Age is shown as the raw value followed by 岁.
			holder.ageText.setText(child.getCHILD_AGE() + "岁");
			String gender = child.getCHILD_GENDER();
			// Only "1" shows 男; any other value, null included, shows 女.
			if ("1".equals(gender)) {
				holder.genderText.setText("男");
			} else {
				holder.genderText.setText("女");
			}
			return convertView;
		}

		class ChildViewHolder {
			TextView nameText;
			TextView ageText;
			TextView genderText;
		}

	}
}
