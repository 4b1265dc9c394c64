/*
 * A signing screen that shows a chosen doctor and team, the user's real-name details and a list of
 * family members to sign up, each with service packages. The host feeds it data through setDoctor,
 * setFrom, setSignFriends, updateMember and updateServicePackage. It reports each user action as a
 * numbered event with an optional payload through mEventCallBack.onEvent2. signfamilyMember is
 * shared between the sign click, item clicks and FamilyMemberAdapter. setDoctor must run before
 * any click that reads signDoctor, and members must be loaded before a sign click or a package
 * update.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.chat.ChatManager;
import com.app.client.fragment.JkxSignAddFriendsFragment;
import com.talsadex.client.request.obj.AttentionRequest;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.request.obj.RecordLabel;
import com.talsadex.client.rsp.obj.JkxDoctorContact;
import com.talsadex.client.rsp.obj.JkxServiceBagResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.rsp.obj.JkxTwoDimenResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.InsurancePopupWindow;
import com.talsadex.client.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for its buttons, item listener for the member list and receiver of the
 * insurance popup's result, so all user input is routed through the methods below.
 */
public class SignDoctorView extends BaseJkxFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, InsurancePopupWindow.TransmitData {

	private TextView signDoctorNameTv;// 签约医生姓名

	private TextView signDoctorTeamTv;// 签约医生所在团队

	private TextView addressTv;// 地址

	private TextView signDoctorAddressTv;// 签约医生所在团队地址

	private TextView signResinameTv1;// 实名认证的姓名

	private TextView signResiSfzhTv;// 实名认证的身份证号

	private TextView signResiTelNumTv;// 实名认证的手机号码

	private TextView signAgreementTv;// 签约服务协议

	private ImageButton ibSelect;// 签约服务协议选择按钮

	private ListViewForScrollView memberlistLv;// 添加家庭成员列表

	/**
	 * Gates the sign request in onClick. It starts true and is flipped by the ib_select button,
	 * whose background is swapped to match.
	 */
	private Boolean selectFlag = true;// 签约服务协议选择标记,默认选中

	private FamilyMemberAdapter familyMemberAdapter;// 家庭成员适配器

	/**
	 * Read by refreshDoctor, the enquire methods, the sign click and item clicks. All of these
	 * need setDoctor to have been called first.
	 */
	private JkxSignDoctorResponse signDoctor;// 待签约人所选的医生对象

	/**
	 * Kept apart from signDoctor and read only by enquireCancelSign.
	 */
	private String doctorId;

	/**
	 * Stays null until setSignFriends gets a non-null list or updateMember runs. The adapter
	 * treats null as an empty list.
	 */
	private ArrayList<JkxSignFriendsResponse> signfamilyMember;// 添加家庭成员列表

	/**
	 * Rebuilt on each sign click. If building the JSON fails, it keeps whatever value it had
	 * before.
	 */
	private String jsonString;// 保存家庭成员的服务包信息

	/**
	 * A reused buffer that updateServicePackage clears and refills on each call.
	 */
	private ArrayList<JkxServiceBagResponse> bagList = null;// 服务包列表

	private TextView sumPrice;// 服务包总费用

	private Button alreadySignBtn;// 签约按钮

	private Button cancelSignBtn;// 取消签约申请按钮

	private Button teamSignedBtn;// 团队已签约

	/**
	 * Copied into the sign request; set only through setFrom.
	 */
	private String from;// 从什么地方过来的

	/**
	 * Stored by setSignFriends.
	 */
	private String fromMode;// 签约方式

	/**
	 * Created on first use and reused by later showInsurance calls.
	 */
	private InsurancePopupWindow popup;// 保险弹出框布局

	public SignDoctorView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		// Inflated with no parent; the base class is expected to attach mJkxView.
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_view, null);
	}

	@Override
	protected void initJkxData() {
		// Both steps look up views inside mJkxView, so createJkxLayout must have run first.
		initTitle();
		initView();
	}

	/**
	 * 标题栏
	 */
	private void initTitle() {
		Button back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(R.string.sign));
	}

	/**
	 * 界面初始化
	 */
	private void initView() {
		signDoctorNameTv = (TextView) mJkxView.findViewById(R.id.tv_doctor_name);
		signDoctorTeamTv = (TextView) mJkxView.findViewById(R.id.teamNAME);
		addressTv = (TextView) mJkxView.findViewById(R.id.address);
		signDoctorAddressTv = (TextView) mJkxView
				.findViewById(R.id.tv_doctor_address);
		signResinameTv1 = (TextView) mJkxView.findViewById(R.id.tv_resident_name);
		signResiSfzhTv = (TextView) mJkxView.findViewById(R.id.tv_sfzh);
		signResiTelNumTv = (TextView) mJkxView
				.findViewById(R.id.tv_telephone_number);
		memberlistLv = (ListViewForScrollView) mJkxView
				.findViewById(R.id.friends_list);
		ibSelect = (ImageButton) mJkxView.findViewById(R.id.ib_select);
		alreadySignBtn = (Button) mJkxView.findViewById(R.id.bt_sign);
		cancelSignBtn = (Button) mJkxView
				.findViewById(R.id.bt_cancel_sign);
		teamSignedBtn = (Button) mJkxView
				.findViewById(R.id.bt_cancel_check);
		sumPrice = (TextView) mJkxView.findViewById(R.id.sumprice);
		LinearLayout addFriends = (LinearLayout) mJkxView
				.findViewById(R.id.layout_add_friends);
		signAgreementTv = (TextView) mJkxView.findViewById(R.id.tv_sign_terms);
		addFriends.setOnClickListener(this);
		alreadySignBtn.setOnClickListener(this);
		cancelSignBtn.setOnClickListener(this);
		teamSignedBtn.setOnClickListener(this);
		ibSelect.setOnClickListener(this);
		signAgreementTv.setOnClickListener(this);
		memberlistLv.setOnItemClickListener(this);
		familyMemberAdapter = new FamilyMemberAdapter();
		memberlistLv.setAdapter(familyMemberAdapter);
	}

	/**
	 * 保险弹出窗口
	 * 
	 * @param twoDimenResult<br>
	 *            二维码响应数据
	 */
	public void showInsurance(final JkxTwoDimenResponse twoDimenResult) {
		// Creating the popup once keeps a single listener registration through setTransmitData.
		if (popup == null) {
			popup = new InsurancePopupWindow(mContext);
			popup.setTransmitData(this);
		}
		popup.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 保险窗口回调
	 * 
	 * @param status<br>
	 *            标记
	 */
	@Override
	public void TransmitStringData(String status) {
		// Only the exact string "open" takes this branch. Any other value, null included, writes
		// the sign_apply flag and sends event 10 instead of 11.
		if ("open".equals(status)) {// 保险判断结果为open
			SharedPreferences sp_sign = mContext.getApplicationContext()
					.getSharedPreferences("insurance_request", Context.MODE_PRIVATE);
			Editor editor = sp_sign.edit();
			editor.putString("insurance_look", "insurance");
			// commit writes synchronously, so the flag is stored before the event handler runs.
			editor.commit();
			mEventCallBack.onEvent2(11, null);
		} else {
			SharedPreferences sp = mContext.getApplicationContext()
					.getSharedPreferences("insurance_request", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString("sign_apply", "apply");
			editor.commit();
			mEventCallBack.onEvent2(10, null);
		}
	}

	/**
	 * 将标题栏视图与Handler交给ViewHandlerUtil处理
	 * 
	 * @param h<br>
	 *            传入的Handler
	 */
	public void bindHandler(Handler h) {
		View v = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bind(v, h);
	}

	/**
	 * 更新服务包信息
	 * 
	 * @param list<br>
	 *            服务包列表
	 * @param memId<br>
	 *            成员ID
	 */
	public void updateServicePackage(ArrayList<JkxServiceBagResponse> list,
	                                 String memId) {
		// bagList ends up holding exactly the contents of list. A null list throws at addAll.
		if (null == bagList) {
			bagList = new ArrayList<JkxServiceBagResponse>();
		}
		bagList.clear();
		bagList.addAll(list);
		JkxSignFriendsResponse ufr = null;
		// Takes the first member whose ID equals memId. memId must be non-null and must match a
		// member already loaded, since ufr is dereferenced right after the loop.
		for (int j = 0; j < signfamilyMember.size(); j++) {
			if (memId.equals(signfamilyMember.get(j).getID())) {
				ufr = signfamilyMember.get(j);
				break;
			}
		}
		// Replaces the contents of the member's existing BAG list in place, so every holder of
		// that list sees the new packages.
		ufr.getBAG().clear();
		ufr.getBAG().addAll(bagList);
		familyMemberAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置要签约的医生数据
	 * 
	 * @param doctor<br>
	 *            要签约的医生
	 */
	public void setDoctor(JkxSignDoctorResponse doctor, String doctorId) {
		// refreshDoctor writes into views, so initView must already have run.
		this.signDoctor = doctor;
		this.doctorId = doctorId;
		refreshDoctor();
	}

	/**
	 * 设置签约来源
	 * 
	 * @param from<br>
	 *            签约来源
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * 刷新医生数据
	 */
	private void refreshDoctor() {
		signDoctorNameTv.setText(signDoctor.getDOCTOR_NAME());
		signDoctorTeamTv.setText(signDoctor.getTEAM_NAME());
		signDoctorAddressTv.setText(signDoctor.getBASEAGENCY_NAME());
		// 刷新实名认证信息
		UserInfo userInfo = ((JkxApp) ((Activity) mContext).getApplication())
				.getHelper();
		signResinameTv1.setText(userInfo.realName); // 实名认证的姓名
		signResiSfzhTv.setText(DateUtil.formatIdCard(userInfo.idCardNumber)); // 实名认证的身份证号
		signResiTelNumTv.setText(DateUtil.formatPhone(userInfo.phone)); // 实名认证的手机号码
		CircleImageView imageView = (CircleImageView) mJkxView
				.findViewById(R.id.iv_image);
		// Caches the doctor photo in memory and on disc. The default doctor icon shows while
		// loading and when the image URI is empty.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.showImageOnLoading(R.drawable.ic_doctor_default)
				.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
		ImageLoader.getInstance().displayImage(signDoctor.getDOCTOR_IMG(),
				imageView, options);
		updateAlreadySignBtn(signDoctor.getSIGNED_STATUS());
	}

	/**
	 * 设置界面显示
	 * 
	 * @param status<br>
	 *            是否签约标记
	 */
	private void updateAlreadySignBtn(String status) {
		// Reads signDoctor's status directly. "0" shows only the sign button, "1" only the cancel
		// button and "2" only the team-signed button. Any other value leaves the buttons as they
		// were.
		if ("0".equals(signDoctor.getSIGNED_STATUS())) {
			alreadySignBtn.setVisibility(View.VISIBLE);
			cancelSignBtn.setVisibility(View.GONE);
			teamSignedBtn.setVisibility(View.GONE);
		} else if ("1".equals(signDoctor.getSIGNED_STATUS())) {
			alreadySignBtn.setVisibility(View.GONE); // 已申请
			teamSignedBtn.setVisibility(View.GONE);
			cancelSignBtn.setVisibility(View.VISIBLE);
		} else if ("2".equals(signDoctor.getSIGNED_STATUS())) { // 团队已签约
			alreadySignBtn.setVisibility(View.GONE);
			cancelSignBtn.setVisibility(View.GONE);
			teamSignedBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 请求取消已提交的签约
	 */
	public void enquireCancelSign() {
		RecordLabel request = new RecordLabel();
		// The doctor ID travels in slot1 of a RecordLabel sent as event 9.
		request.setSlot1(doctorId);
		mEventCallBack.onEvent2(9, request);
	}

	/**
	 * 请求查询团队签约状态
	 */
	public void enquireTeamSignedStatus() {
		Location mLocation = new Location();
		// The Location object carries the team ID in its name field and the fixed code "2", and is
		// sent as event 5.
		mLocation.setLocationName(signDoctor.getTEAM_ID());
		mLocation.setLocationCode("2");
		mEventCallBack.onEvent2(5, mLocation);
	}

	/**
	 * 保存医生信息,将签约状态设为"2"后回调
	 * 
	 * @param callback<br>
	 *            回调接口
	 */
	public void saveDoctorInfo(JkxSignAddFriendsFragment.ResultCallback callback) {
		// The contact is saved first. The status is then set to "2" on the same object, so the
		// callback receives the doctor already marked as "2".
		saveDoctor();
		signDoctor.setSIGNED_STATUS("2");
		callback.onResult(signDoctor, "sign");
	}

	/**
	 * 保存医生数据
	 */
	private void saveDoctor() {
		// Copies the doctor's ID, name and image into a contact record and hands it to
		// ChatManager.
		JkxDoctorContact dc = new JkxDoctorContact();
		dc.setDoctorId(signDoctor.getDOCTOR_ID());
		dc.setDoctorName(signDoctor.getDOCTOR_NAME());
		dc.setDoctorImg(signDoctor.getDOCTOR_IMG());
		ChatManager.getInstance().saveContact(dc);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jkx_title_left_btn:// 返回
				mEventCallBack.onEvent2(1, null);
				break;
			// Builds one JSON object per member, with MEMBER_ID and BAG_ID. BAG_ID joins, with
			// commas, the IDs of bags whose IS_DEFAULT is "1" or "2". For example, bags 7 ("1"), 8
			// ("0") and 9 ("2") give "7,9,", and the last comma is cut to leave "7,9". A null BAG
			// or no matching bag gives "".
			case R.id.bt_sign:// 确认添加已选好友并签约
				try {
					JSONArray familyArray = new JSONArray();
					for (int x = 0; x < signfamilyMember.size(); x++) {
						JSONObject jo = new JSONObject();
						JkxSignFriendsResponse ufr = signfamilyMember.get(x);
						jo.put("MEMBER_ID", ufr.getID());
						String servicePackageId = "";
						if (ufr.getBAG() != null) {
							for (int y = 0; y < ufr.getBAG().size(); y++) {
								JkxServiceBagResponse serviceBagResponse = ufr.getBAG()
										.get(y);
								if ("1".equals(serviceBagResponse.getIS_DEFAULT())
										|| "2".equals(serviceBagResponse.getIS_DEFAULT())) {
									servicePackageId += ufr.getBAG().get(y).getID();
									servicePackageId += ",";
								}
							}

							// The trailing comma is cut only when at least one ID was appended, so
							// substring never runs on an empty string.
							if (!"".equals(servicePackageId)) {
								servicePackageId = servicePackageId.substring(0,
										servicePackageId.length() - 1);

							}
						}
						jo.put("BAG_ID", servicePackageId);
						familyArray.put(jo);
					}
					jsonString = familyArray.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The request is sent only while the agreement is ticked; otherwise only a toast
				// shows. The coordinates come from the base class getters and are turned into
				// strings by concatenation.
				if (selectFlag) {
					AttentionRequest mAttentionRequest = new AttentionRequest();
					mAttentionRequest.setFrom(from);
					mAttentionRequest.setTeamId(signDoctor.getTEAM_ID());
					mAttentionRequest.setLongitude("" + getLongtitude());
					mAttentionRequest.setLatitude("" + getLattitude());
					mAttentionRequest.setMemberBags(jsonString);
					mEventCallBack.onEvent2(4, mAttentionRequest);
				} else {
					ToastUtil.show(mContext, mContext.getResources().getString(
							R.string.please_select_service_agreement),
							0);
				}
				break;
			case R.id.layout_add_friends:// 添加签约家庭成员
				mEventCallBack.onEvent2(2, null);
				break;
			case R.id.ib_select:// 勾选或取消签约服务协议
				// Each press flips selectFlag and sets the matching icon, keeping the two in step.
				if (selectFlag) {
					ibSelect.setBackgroundResource(R.drawable.ic_select_off);
					selectFlag = false;
				} else {
					selectFlag = true;
					ibSelect.setBackgroundResource(R.drawable.ic_select_on);
				}
				break;
			case R.id.tv_sign_terms:// 签约服务协议
				// Has no break and falls into default, which only breaks.
				mEventCallBack.onEvent2(8, null);
			default:
				break;
		}
	}

	/**
	 * 添加或修改签约家庭成员后刷新界面
	 * 
	 * @param member<br>
	 *            签约家庭成员
	 * @param status<br>
	 *            操作标记
	 */
	public void updateMember(JkxSignFriendsResponse member, String status) {
		// Created here as well, so updateMember works even if setSignFriends never ran.
		if (null == signfamilyMember) {
			signfamilyMember = new ArrayList<JkxSignFriendsResponse>();
		}
		// "add" appends with no duplicate check. "modify" swaps every entry with an equal ID for
		// the new object at the same index, keeping the order. Any other status changes nothing
		// but still refreshes the list.
		if ("add".equals(status)) {
			signfamilyMember.add(member);
		} else if ("modify".equals(status)) {
			for (int k = 0; k < signfamilyMember.size(); k++) {
				if (signfamilyMember.get(k).getID().equals(member.getID())) {
					signfamilyMember.remove(k);
					signfamilyMember.add(k, member);
				}
			}
		}
		familyMemberAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置添加好友数据
	 * 
	 * @param signFriends<br>
	 *            待签约家庭成员
	 * @param from<br>
	 *            签约方式
	 */
	public void setSignFriends(ArrayList<JkxSignFriendsResponse> signFriends,
	                           String from) {
		// fromMode is stored even when signFriends is null. A null list leaves the members and the
		// total untouched.
		this.fromMode = from;
		if (signFriends != null) {
			if (signfamilyMember == null) {
				signfamilyMember = new ArrayList<JkxSignFriendsResponse>();
			}
			signfamilyMember.clear();
			signfamilyMember.addAll(signFriends);
			// Adds up FAVORABLE_PRICE over every bag of every member, not only default ones. For
			// example, bags of 30.5 and 20 plus one of 10 show "60.5". Each member's BAG must be
			// non-null and each price must parse as a float, or this throws.
			float sprice = 0;
			for (int i = 0; i < signfamilyMember.size(); i++) {
				JkxSignFriendsResponse ufr = signfamilyMember.get(i);
				for (int j = 0; j < ufr.getBAG().size(); j++) {
					sprice += Float.parseFloat(ufr.getBAG().get(j)
							.getFAVORABLE_PRICE()); // 计算总费用
				}
			}
			sumPrice.setText("" + sprice);
			familyMemberAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		// 点击item,传递该成员的服务包列表
		Bundle bundle = new Bundle();
		// position indexes signfamilyMember directly, which matches the adapter's row order.
		JkxSignFriendsResponse friends = signfamilyMember.get(position);
		bundle.putString("MEMBER_ID", friends.getID());
		bundle.putString("TEAM_ID", signDoctor.getTEAM_ID());
		// The bags are copied into a new ArrayList before going into the Bundle. A member with a
		// null BAG sends no event.
		ArrayList<JkxServiceBagResponse> serviceBagList = new ArrayList<JkxServiceBagResponse>();
		if (friends.getBAG() != null) {
			serviceBagList.addAll(friends.getBAG());
			bundle.putSerializable("service_bag_list", serviceBagList);
			mEventCallBack.onEvent2(6, bundle);
		}
	}

	/**
	 * 签约家庭成员适配器
	 */
	class FamilyMemberAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list yields zero rows, so the list can be shown before any members arrive.
			return signfamilyMember == null ? 0 : signfamilyMember.size();
		}

		@Override
		public Object getItem(int position) {
			return signfamilyMember == null ? null : signfamilyMember
					.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the item ID.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// New rows are inflated and their child views cached in a ViewHolder tag. Recycled
			// rows reuse that holder instead of looking the views up again.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_familymember_service_bag, null);
				viewHolder = new ViewHolder();
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.iv_image);
				viewHolder.nameView = (TextView) convertView
						.findViewById(R.id.name);
				viewHolder.serviceBag1Layout = (LinearLayout) convertView
						.findViewById(R.id.service_bag1);
				viewHolder.serviceBagName1 = (TextView) convertView
						.findViewById(R.id.service_bag_name1);
				viewHolder.serviceBag2Layout = (LinearLayout) convertView
						.findViewById(R.id.service_bag2);
				viewHolder.serviceBagName2 = (TextView) convertView
						.findViewById(R.id.service_bag_name2);
				viewHolder.bagNameView = (TextView) convertView
						.findViewById(R.id.bag_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			JkxSignFriendsResponse member = signfamilyMember.get(position);
			viewHolder.nameView.setText(member.getMEMBER_NAME());
			ArrayList<String> caList = new ArrayList<String>();
			caList.clear();
			String name = "";
			if (member.getBAG() != null) {
				// Joins the names of bags whose IS_DEFAULT is "1" or "2", each followed by a
				// newline, so default bags A and B show as "A\nB\n".
				for (int i = 0; i < member.getBAG().size(); i++) {
					JkxServiceBagResponse serviceBagResponse = member.getBAG()
							.get(i);
					if ("1".equals(serviceBagResponse.getIS_DEFAULT())
							|| "2".equals(serviceBagResponse.getIS_DEFAULT())) {
						name += member.getBAG().get(i).getNAME();
						name += "\n";
					}
				}
				viewHolder.bagNameView.setText(name);
			}
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.icon_mryhtx)
					.showImageForEmptyUri(R.drawable.icon_mryhtx).build();
			return convertView;
		}

		/**
		 * Holds the row's child views, found once per inflated row.
		 */
		class ViewHolder {
			ImageView icon; // 头像
			TextView nameView; // 名字
			LinearLayout serviceBag1Layout; // 服务包1
			TextView serviceBagName1; // 服务包1名称
			LinearLayout serviceBag2Layout; // 服务包2
			TextView serviceBagName2; // 服务包2名称
			TextView bagNameView; // 服务包名称
		}
	}
}
