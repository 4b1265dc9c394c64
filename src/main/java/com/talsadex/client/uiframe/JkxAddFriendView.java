/*
 * One form collects a relative's profile and switches between an adult layout and a child layout
 * that adds guardian fields. setupMode decides whether the form starts empty for adding or is
 * filled from an existing record for editing. The child flag is set only through showChild and is
 * then read by validate and buildProfile. Saving runs validate first; only when it returns null
 * does buildProfile run, and its PatientProfile goes to the callback. Gender, birthday and age
 * left blank are derived from the ID number where possible.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.bramerel.client.tool.FormValidator;
import com.bramerel.client.tool.IdCardValidator;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 添加或修改亲友（就诊人）页面，视图 19。
 * setupMode 的 mode：1 添加新亲友；2 修改成人亲友；3 修改儿童亲友（有监护人）。
 * 事件：1 添加（PatientProfile），2 修改（PatientProfile，带 FRIEND_ID），3 返回，4 提示文字。
 */
@SuppressLint("InflateParams")
public class JkxAddFriendView extends BaseJkxFragment implements View.OnClickListener {

	/**
	 * Mode values passed to setupMode. Any value other than MODE_ADD, together with non-null info,
	 * is treated as an edit, and only MODE_EDIT_CHILD selects the child layout.
	 */
	public static final int MODE_ADD = 1;
	public static final int MODE_EDIT_ADULT = 2;
	public static final int MODE_EDIT_CHILD = 3;

	/**
	 * Decides in submit whether event 1 or event 2 is sent, and in buildProfile whether the record
	 * id is copied.
	 */
	private int mode = MODE_ADD;
	/**
	 * The record being edited; null when adding.
	 */
	private JkxFriendsInfoResponse friendInfo;
	/** 是否按儿童填写（儿童要填监护人信息） */
	private boolean child;

	private RadioButton adultRadio;
	private RadioButton childRadio;
	private EditText nameEdit;
	private EditText sfcodeEdit;
	private EditText mobileEdit;
	private EditText cardNumEdit;
	private EditText ageEdit;
	private EditText addrEdit;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private CheckBox marriedCheck;
	private TextView birthdayText;
	private LinearLayout guardianLayout;
	private EditText guardianNameEdit;
	private EditText guardianMobileEdit;
	private EditText guardianSfcodeEdit;

	public JkxAddFriendView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_add_friend_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	/**
	 * Both title buttons are shown and routed to onClick: the left one backs out and the right one
	 * saves. The title set here is the add title; setupMode replaces it for edits.
	 */
	public void initTitleBar() {
		Button left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);
		Button right = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		right.setVisibility(View.VISIBLE);
		right.setText("保存");
		right.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("添加亲友");
	}

	/**
	 * Must run before setupMode and showChild, because both use the fields looked up here.
	 */
	public void initViews() {
		adultRadio = (RadioButton) mJkxView.findViewById(R.id.add_friend_adult);
		childRadio = (RadioButton) mJkxView.findViewById(R.id.add_friend_children);
		nameEdit = (EditText) mJkxView.findViewById(R.id.add_friend_name);
		sfcodeEdit = (EditText) mJkxView.findViewById(R.id.add_friend_sfcode);
		mobileEdit = (EditText) mJkxView.findViewById(R.id.add_friend_mobile);
		cardNumEdit = (EditText) mJkxView.findViewById(R.id.add_friend_card_num);
		ageEdit = (EditText) mJkxView.findViewById(R.id.add_friend_age);
		addrEdit = (EditText) mJkxView.findViewById(R.id.add_friend_addr);
		maleRadio = (RadioButton) mJkxView.findViewById(R.id.add_friend_male);
		femaleRadio = (RadioButton) mJkxView.findViewById(R.id.add_friend_female);
		marriedCheck = (CheckBox) mJkxView.findViewById(R.id.add_friend_married);
		birthdayText = (TextView) mJkxView.findViewById(R.id.add_birthday);
		guardianLayout = (LinearLayout) mJkxView.findViewById(R.id.add_friend_guardian_layout);
		guardianNameEdit = (EditText) mJkxView.findViewById(R.id.add_friend_guardian_name);
		guardianMobileEdit = (EditText) mJkxView.findViewById(R.id.add_friend_guardian_mobile);
		guardianSfcodeEdit = (EditText) mJkxView.findViewById(R.id.add_friend_guardian_sfcode);

		adultRadio.setText(R.string.adult);
		childRadio.setText(R.string.children);
		nameEdit.setHint("姓名");
		sfcodeEdit.setHint("身份证号码");
		mobileEdit.setHint("手机号码");
		cardNumEdit.setHint("医保卡号（选填）");
		ageEdit.setHint("年龄（选填，不填按生日计算）");
		addrEdit.setHint("住址（选填）");
		maleRadio.setText("男");
		femaleRadio.setText("女");
		marriedCheck.setText("已婚");
		birthdayText.setHint("出生日期（点击选择）");
		guardianNameEdit.setHint("监护人姓名");
		guardianMobileEdit.setHint("监护人手机号码");
		guardianSfcodeEdit.setHint("监护人身份证号码（选填）");

		birthdayText.setOnClickListener(this);
		// 单选按钮自己管互斥，不依赖它们是否放在同一个 RadioGroup 里
		adultRadio.setOnClickListener(this);
		childRadio.setOnClickListener(this);
		maleRadio.setOnClickListener(this);
		femaleRadio.setOnClickListener(this);
		// Starts in the adult state: adult checked and guardian fields hidden, which also sets
		// child to false.
		adultRadio.setChecked(true);
		showChild(false);
	}

	/**
	 * 由 Fragment 在 onActivityCreated 里调用：mode 见类说明，info 是要修改的亲友（添加时为 null）。
	 */
	public void setupMode(int mode, JkxFriendsInfoResponse info) {
		this.mode = mode;
		this.friendInfo = info;
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		// An edit request without a record falls back to adding, so submit then sends the add
		// event.
		if (mode == MODE_ADD || info == null) {
			this.mode = MODE_ADD;
			title.setText("添加亲友");
			return;
		}
		title.setText("修改亲友信息");
		// 修改时成人/儿童不能再切换
		boolean isChild = mode == MODE_EDIT_CHILD;
		// Only the radio that matches the record stays clickable, so tapping it just reapplies the
		// same state.
		childRadio.setChecked(isChild);
		adultRadio.setChecked(!isChild);
		adultRadio.setClickable(!isChild);
		childRadio.setClickable(isChild);
		showChild(isChild);

		nameEdit.setText(emptyIfNull(info.getmFriendName()));
		sfcodeEdit.setText(emptyIfNull(info.getmFriendSfCode()));
		mobileEdit.setText(emptyIfNull(info.getmFriendMobile()));
		cardNumEdit.setText(emptyIfNull(info.getmFriendCardNum()));
		ageEdit.setText(emptyIfNull(info.getmFriendAge()));
		addrEdit.setText(emptyIfNull(info.getmFriendAddr()));
		// Gender code 1 checks male and 2 checks female. Any other value leaves both unchecked, so
		// buildProfile falls back to the ID number. Marital status 2 means married, matching what
		// buildProfile writes.
		maleRadio.setChecked("1".equals(info.getmFriendGender()));
		femaleRadio.setChecked("2".equals(info.getmFriendGender()));
		marriedCheck.setChecked("2".equals(info.getmFriendMaritalStatus()));
		birthdayText.setText(emptyIfNull(info.getmFriendBirthDay()));
		guardianNameEdit.setText(emptyIfNull(info.getmGuardianName()));
		guardianMobileEdit.setText(emptyIfNull(info.getmGuardianMobile()));
		guardianSfcodeEdit.setText(emptyIfNull(info.getmGuardianSfCode()));
	}

	private String emptyIfNull(String s) {
		// Missing record fields show as empty text.
		return s == null ? "" : s;
	}

	/**
	 * 儿童显示监护人一栏，成人隐藏。
	 */
	private void showChild(boolean isChild) {
		// The child flag changes only here, so validate and buildProfile always follow the layout
		// that was applied last.
		child = isChild;
		int guardian = isChild ? View.VISIBLE : View.GONE;
		guardianLayout.setVisibility(guardian);
		guardianNameEdit.setVisibility(guardian);
		guardianMobileEdit.setVisibility(guardian);
		guardianSfcodeEdit.setVisibility(guardian);
		// 儿童用监护人的手机号，不填自己的手机号和婚姻状况
		mobileEdit.setVisibility(isChild ? View.GONE : View.VISIBLE);
		marriedCheck.setVisibility(isChild ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. The gender radios only toggle each other; nothing else happens
		// until buildProfile reads them.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.jkx_title_right_btn:
			submit();
			break;
		case R.id.add_birthday:
			showDatePicker();
			break;
		case R.id.add_friend_adult:
			adultRadio.setChecked(true);
			childRadio.setChecked(false);
			showChild(false);
			break;
		case R.id.add_friend_children:
			childRadio.setChecked(true);
			adultRadio.setChecked(false);
			showChild(true);
			break;
		case R.id.add_friend_male:
			maleRadio.setChecked(true);
			femaleRadio.setChecked(false);
			break;
		case R.id.add_friend_female:
			femaleRadio.setChecked(true);
			maleRadio.setChecked(false);
			break;
		default:
			break;
		}
	}

	private void showDatePicker() {
		// The picker opens on today's date. onDateSet writes the choice zero-padded as yyyy-MM-dd,
		// the same format birthdayOf produces and ageOf expects.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// DatePicker 的月份从 0 开始
				birthdayText.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1,
						dayOfMonth));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 校验后发出添加（事件 1）或修改（事件 2）；不合格时用事件 4 提示原因，不发请求。
	 */
	private void submit() {
		String error = validate();
		if (error != null) {
			mEventCallBack.onEvent2(4, error);
			return;
		}
		PatientProfile profile = buildProfile();
		if (mode == MODE_ADD) {
			mEventCallBack.onEvent2(1, profile);
		} else {
			mEventCallBack.onEvent2(2, profile);
		}
	}

	/**
	 * 合格返回 null，否则返回要提示的文字。
	 */
	private String validate() {
		// Checks run in a fixed order and the first failure is returned, so the user sees one
		// message at a time.
		String name = nameEdit.getText().toString().trim();
		if (name.length() == 0) {
			return "请输入姓名";
		}
		String sfcode = sfcodeEdit.getText().toString().trim();
		// 成人必须填身份证号，儿童可以不填，填了就要合法
		if (!child || sfcode.length() > 0) {
			String idError = checkIdCard(sfcode);
			if (idError != null) {
				return idError;
			}
		}
		// For adults the mobile check is the last one. Whatever FormValidator.validate returns
		// becomes the result, so a null from it means the form is valid.
		if (!child) {
			return FormValidator.validate(mobileEdit.getText().toString());
		}
		// Children are checked for guardian name, then guardian mobile, then an optional guardian
		// ID whose error gets a prefix naming the guardian.
		if (guardianNameEdit.getText().toString().trim().length() == 0) {
			return "请输入监护人姓名";
		}
		String mobileError = FormValidator.validate(guardianMobileEdit.getText().toString());
		if (mobileError != null) {
			return mobileError;
		}
		String guardianSfcode = guardianSfcodeEdit.getText().toString().trim();
		if (guardianSfcode.length() > 0) {
			String idError = checkIdCard(guardianSfcode);
			if (idError != null) {
				return "监护人" + idError;
			}
		}
		// A child without an ID number must have a picked birthday, because buildProfile can
		// derive the birthday only from the ID.
		if (sfcode.length() == 0 && birthdayText.getText().toString().trim().length() == 0) {
			return "请选择出生日期";
		}
		return null;
	}

	private String checkIdCard(String sfcode) {
		// An empty code is an error here, so callers that allow an empty code skip this call.
		if (sfcode.length() == 0) {
			return "请输入身份证号码";
		}
		try {
			String result = IdCardValidator.validate(sfcode);
			// An empty or null validator result counts as valid. A ParseException is turned into
			// an invalid-birthday message instead of propagating.
			return TextUtils.isEmpty(result) ? null : result;
		} catch (ParseException e) {
			return "身份证生日无效。";
		}
	}

	private PatientProfile buildProfile() {
		PatientProfile profile = new PatientProfile();
		// Only edits carry the record id.
		if (mode != MODE_ADD && friendInfo != null) {
			// FRIEND_ID 借 bloodType 存放
			profile.setBloodType(friendInfo.getmFriendId());
		}
		String sfcode = sfcodeEdit.getText().toString().trim();
		profile.setFriendName(nameEdit.getText().toString().trim());
		profile.setFriendSfcode(sfcode);
		profile.setFriendCardNum(cardNumEdit.getText().toString().trim());
		profile.setFriendAddr(addrEdit.getText().toString().trim());

		// 性别：选了按选的，没选按身份证号码
		String gender;
		if (maleRadio.isChecked()) {
			gender = "1";
		} else if (femaleRadio.isChecked()) {
			gender = "2";
		} else {
			// When neither radio is checked, as after loading a record with no gender, the value
			// IdCardValidator.getCardType takes from the ID number is used.
			gender = IdCardValidator.getCardType(sfcode);
		}
		profile.setFriendGender(gender);

		// 生日：选了按选的，没选按身份证号码
		String birthday = birthdayText.getText().toString().trim();
		// birthdayOf returns an empty string for codes that are neither 15 nor 18 characters long,
		// and then the birthday stays empty.
		if (birthday.length() == 0 && sfcode.length() > 0) {
			birthday = birthdayOf(sfcode);
		}
		profile.setFriendBirthday(birthday);

		String age = ageEdit.getText().toString().trim();
		// A blank age is computed from the birthday. ageOf returns an empty string when the
		// birthday is not yyyy-MM-dd, so the age may stay empty.
		if (age.length() == 0) {
			age = ageOf(birthday);
		}
		profile.setFriendAge(age);

		// A child's own mobile is the guardian's, and marital status is fixed to 1 (not married).
		// Adults get empty guardian fields rather than unset ones.
		if (child) {
			profile.setFriendMobile(guardianMobileEdit.getText().toString().trim());
			profile.setFriendMaritalStatus("1");
			profile.setGuardianName(guardianNameEdit.getText().toString().trim());
			profile.setGuardianMobile(guardianMobileEdit.getText().toString().trim());
			profile.setGuardianSfcode(guardianSfcodeEdit.getText().toString().trim());
		} else {
			profile.setFriendMobile(mobileEdit.getText().toString().trim());
			profile.setFriendMaritalStatus(marriedCheck.isChecked() ? "2" : "1");
			profile.setGuardianName("");
			profile.setGuardianMobile("");
			profile.setGuardianSfcode("");
		}
		return profile;
	}

	/**
	 * 身份证号码里的生日，格式 yyyy-MM-dd。
	 */
	private String birthdayOf(String sfcode) {
		String birth;
		// An 18-character code whose characters 6 to 13 read YYYYMMDD gives YYYY-MM-DD. A
		// 15-character code holds only YYMMDD at characters 6 to 11, so 19 is prefixed before the
		// same split.
		if (sfcode.length() == 18) {
			birth = sfcode.substring(6, 14);
		} else if (sfcode.length() == 15) {
			birth = "19" + sfcode.substring(6, 12);
		} else {
			return "";
		}
		return birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8);
	}

	/**
	 * 按 yyyy-MM-dd 的生日算周岁；生日不对时为空串。
	 */
	private String ageOf(String birthday) {
		// The pattern check keeps the parseInt calls below from seeing non-numeric input.
		if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return "";
		}
		int year = Integer.parseInt(birthday.substring(0, 4));
		int month = Integer.parseInt(birthday.substring(5, 7));
		int day = Integer.parseInt(birthday.substring(8, 10));
		Calendar now = Calendar.getInstance();
		// Example: birth month 6, day 15, with today in month 3, day 10, gives the year difference
		// minus one, because the birthday has not yet come this year. A birth date in the future
		// gives a negative number, which is clamped to 0.
		int age = now.get(Calendar.YEAR) - year;
		// Calendar.MONTH counts from 0, so 1 is added before comparing with the birth month.
		int nowMonth = now.get(Calendar.MONTH) + 1;
		if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
			age--;
		}
		return String.valueOf(Math.max(age, 0));
	}
}
