/*
 * Shows a form for editing the user's personal details, filled from the UserInfo object the
 * application holds and sent out through the event callback. createJkxLayout inflates the view and
 * fetches that UserInfo; initJkxData then sets up the title bar and calls fillForm. The save
 * button calls buildPersonInfoRequest, which records the chosen sex position and the resolved card
 * number in fields. The ID card checks read those fields, so they only give correct results after
 * that build. Area pickers return through setHealthArea and setRuralArea, which update the codes
 * that the next request sends. After a successful edit, saveUserInfoLocally copies the form back
 * into UserInfo.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordDetail;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.view.ClickEditText;
import com.talsadex.client.view.SpinnerText;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangePersonInfoView extends BaseJkxFragment implements View.OnClickListener {

	/**
	 * Sex spinner position taken at the last buildPersonInfoRequest; 0 means none chosen and makes
	 * the card sex checks skip the comparison.
	 */
	private int sexCode;
	/**
	 * Sex derived from the card's sex digit by the last check: 1 for odd, 2 for even.
	 */
	private int sexFromCard;
	private String ageText;
	/**
	 * Card number chosen by the last buildPersonInfoRequest, either the stored number or the typed
	 * text; isValidIdCard and saveUserInfoLocally both read it.
	 */
	private String cardNumber = "";
	TextView publicHealthArea;
	TextView ruralArea;
	EditText ruralNumber;
	private String healthAreaName;
	private String ruralAreaName;
	private String ruralNumberValue;
	private String healthAreaCode;
	private String ruralAreaCode;
	UserInfo userInfo;
	
	/**
	 * Unmasked number loaded from UserInfo; package-private so CardResetListener can put it back
	 * into the field.
	 */
	String originalCardNumber;
	ClickEditText cardNumberEdit;

	public ChangePersonInfoView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_modify_person_info, null);
		// The form and the save flow share this UserInfo instance, so changes written to it are
		// seen by the rest of the app.
		userInfo= ((JkxApp)((Activity)mContext).getApplication()).getHelper();
	}
	
	 /**编辑成功后本地缓存数据*/
	public void saveUserInfoLocally(){
		// Hides the form and the save button and shows the success text, so the same edit cannot
		// be saved again from this screen.
		ScrollView change_info = (ScrollView) mJkxView
				.findViewById(R.id.change_info);
		change_info.setVisibility(View.GONE);
		Button save_info = (Button) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		save_info.setVisibility(View.GONE);
		TextView change_succes_info = (TextView) mJkxView
				.findViewById(R.id.change_succes_info);
		change_succes_info.setVisibility(View.VISIBLE);
		
		EditText name=(EditText)mJkxView.findViewById(R.id.person_name);
		userInfo.name=name.getText()+"";
		// The area codes come from the fields set by fillForm or the pickers, and the names come
		// from the visible labels. A null code concatenated with "" becomes the text "null".
		userInfo.gwAcCode=healthAreaCode+"";
		userInfo.gwAcName=publicHealthArea.getText()+"";
		userInfo.nhAcCode=ruralAreaCode+"";
		userInfo.nhAcName=ruralArea.getText()+"";
		userInfo.nhCode=ruralNumber.getText()+"";
		
		SpinnerText sex = (SpinnerText) mJkxView.findViewById(R.id.sex);
		int currentPosition = sex.getCurrentSpinnerPos();
		// Spinner positions are stored as decimal strings. fillForm parses them back, so the two
		// methods must agree on the spinner order.
		userInfo.sex=currentPosition+"";
		
		EditText address = (EditText) mJkxView.findViewById(R.id.address);
		userInfo.address= address.getText()+"";
		// The address is also written to its own preferences file under key "address", apart from
		// UserInfo.
		mContext.getSharedPreferences("USER_ASSRESS", Context.MODE_PRIVATE).edit().putString("address", userInfo.address).commit();
		SpinnerText marriage = (SpinnerText) mJkxView.findViewById(R.id.marriage);
		currentPosition = marriage.getCurrentSpinnerPos();
		userInfo.marriage=currentPosition+"";
		
		// Uses the number chosen by the last buildPersonInfoRequest rather than the field text, so
		// a masked display is not stored.
		userInfo.idCard=cardNumber;
		SpinnerText  education= (SpinnerText) mJkxView.findViewById(R.id.education);
		currentPosition = education.getCurrentSpinnerPos();
		userInfo.education=currentPosition+"";
		
		SpinnerText  profession= (SpinnerText) mJkxView.findViewById(R.id.profession);
		currentPosition = profession.getCurrentSpinnerPos();
		userInfo.profession=currentPosition+"";
		
		EditText  mail= (EditText) mJkxView.findViewById(R.id.mail);
		userInfo.mail=mail.getText()+"";;
		
		EditText  medical_card= (EditText) mJkxView.findViewById(R.id.medical_card);
		userInfo.medicalCard=medical_card.getText()+"";
	}

	public void initTitleBar() {
		Button left_btn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		left_btn.setVisibility(View.VISIBLE);
		left_btn.setOnClickListener(this);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.change_info_title);

		Button save_btn = (Button) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		save_btn.setVisibility(View.VISIBLE);
		save_btn.setText(mContext.getResources().getString(R.string.save));
		save_btn.setOnClickListener(this);
	}

	@Override
	protected void initJkxData() {
		// The title bar is wired first. fillForm then fills the fields and sets the area listeners
		// that onClick handles.
		initTitleBar();
		fillForm();
	}

	private void fillForm() {
		UserInfo userInfo = ((JkxApp) (((Activity) mContext).getApplication()))
				.getHelper();

		EditText name = (EditText) mJkxView.findViewById(R.id.person_name);
		name.setText(userInfo.name.trim());
		name.setSelection(name.length());

		SpinnerText sex = (SpinnerText) mJkxView.findViewById(R.id.sex);
		// A numeric value selects that spinner position and any other text selects position 0; a
		// blank or null value leaves the spinner untouched.
		if (userInfo.sex != null && userInfo.sex.trim().length() > 0) {
			if (DateUtil.isNumeric(userInfo.sex)) {
				sex.setSpinnerDes(Integer.parseInt(userInfo.sex));
			} else {
				sex.setSpinnerDes(Integer.parseInt("0"));
			}
		}

		EditText address = (EditText) mJkxView.findViewById(R.id.address);
		if (userInfo.address != null && userInfo.address.trim().length() > 0) {
			address.setText(userInfo.address);
		}

		EditText age = (EditText) mJkxView.findViewById(R.id.age);
		if (userInfo.age != null && userInfo.age.trim().length() > 0) {
			age.setText(userInfo.age);
		}

		SpinnerText marriage = (SpinnerText) mJkxView
				.findViewById(R.id.marriage);
		if (userInfo.marriage != null && userInfo.marriage.trim().length() > 0) {
			if (DateUtil.isNumeric(userInfo.marriage)) {
				marriage.setSpinnerDes(Integer.parseInt(userInfo.marriage));
			} else {
				marriage.setSpinnerDes(Integer.parseInt("0"));
			}
		}

		cardNumberEdit = (ClickEditText) mJkxView.findViewById(R.id.edit_card);
		if (userInfo.idCard != null && userInfo.idCard.trim().length() > 0) {
			originalCardNumber=userInfo.idCard;
			// The field shows the masked form. buildPersonInfoRequest compares against the same
			// masked text to detect that the number is unchanged.
			cardNumberEdit.setText(DateUtil.maskCardNumber(originalCardNumber));
			// clicking the masked card number shows the full number for editing
			cardNumberEdit.setOnClick(new CardResetListener(this));
		}

		SpinnerText education = (SpinnerText) mJkxView
				.findViewById(R.id.education);
		if (userInfo.education != null && userInfo.education.trim().length() > 0) {
			if (DateUtil.isNumeric(userInfo.education)) {
				education.setSpinnerDes(Integer.parseInt(userInfo.education));
			} else {
				// A non-numeric education falls back to position 1, unlike sex and marriage, which
				// fall back to 0.
				education.setSpinnerDes(Integer.parseInt("1"));
			}
		}

		SpinnerText profession = (SpinnerText) mJkxView
				.findViewById(R.id.profession);
		if (userInfo.profession != null && userInfo.profession.trim().length() > 0) {
			 if (DateUtil.isNumeric(userInfo.profession)) {
			int position = Integer.parseInt(userInfo.profession);
			// Only positions 1 to 8 are kept. For example, a stored "9" or "abc" gives -1.
			if (position >= 1 && position <= 8) {
				profession.setSpinnerDes(Integer.parseInt(userInfo.profession));
			} else {
				profession.setSpinnerDes(-1);
			}
			  }
			 else{
				 profession.setSpinnerDes(-1);
			 }
		}

		EditText mail = (EditText) mJkxView.findViewById(R.id.mail);
		if (userInfo.mail != null && userInfo.mail.trim().length() > 0) {
			mail.setText(userInfo.mail);
		}

		EditText medical_card = (EditText) mJkxView
				.findViewById(R.id.medical_card);
		if (userInfo.medicalCard != null && userInfo.medicalCard.trim().length() > 0) {
			medical_card.setText(userInfo.medicalCard);
		}
		// The stored codes are copied first, so a save without opening the pickers still sends the
		// existing areas.
		healthAreaCode = userInfo.gwAcCode;
		ruralAreaCode = userInfo.nhAcCode;
		publicHealthArea = (TextView) mJkxView
				.findViewById(R.id.public_health_area);
		ruralArea = (TextView) mJkxView.findViewById(R.id.rural_area);
		ruralNumber = (EditText) mJkxView.findViewById(R.id.rural_number);
		publicHealthArea.setOnClickListener(this);
		ruralArea.setOnClickListener(this);
		ruralNumber.setOnClickListener(this);
		if (userInfo.gwAcName != null && userInfo.gwAcName.trim().length() > 0) {
			publicHealthArea.setText(userInfo.gwAcName);
		}
		if (userInfo.nhAcName != null && userInfo.nhAcName.trim().length() > 0) {
			ruralArea.setText(userInfo.nhAcName);
		}
		if (userInfo.nhCode != null && userInfo.nhCode.trim().length() > 0) {
			ruralNumber.setText(userInfo.nhCode);
		}

	}

	/**
	 * Reads every field into a RecordDetail. Spinner position 0 becomes an empty string, so
	 * position 2 is sent as "2" but nothing selected is sent as "". As side effects it sets
	 * sexCode and cardNumber, which the validation in onClick relies on.
	 */
	private RecordDetail buildPersonInfoRequest() {
		RecordDetail personInfo = new RecordDetail();
		String userName = ((EditText) mJkxView.findViewById(R.id.person_name))
				.getText().toString();
		String user_name = (userName == null ? "" : userName);
		personInfo.setName(user_name);
		sexCode = ((SpinnerText) mJkxView.findViewById(R.id.sex))
				.getCurrentSpinnerPos();
		String sex = (sexCode == 0 ? "" : String.valueOf(sexCode));
		personInfo.setSex(sex);
		int maritalStatus = ((SpinnerText) mJkxView
				.findViewById(R.id.marriage)).getCurrentSpinnerPos();
		String marital = (maritalStatus == 0 ? "" : String
				.valueOf(maritalStatus));
		personInfo.setMarriage(marital);
		ClickEditText cardNumberEdit = (ClickEditText) mJkxView.findViewById(R.id.edit_card);
		// an unchanged masked number means the stored number is kept
		if (DateUtil.maskCardNumber(originalCardNumber).equals(cardNumberEdit.getText().toString().trim())) {
			cardNumber = originalCardNumber;
		} else {
			cardNumber = cardNumberEdit.getText().toString();
		}
		String card = (cardNumber == null ? "" : cardNumber);
		personInfo.setIdCard(card);
		int educationLevel = ((SpinnerText) mJkxView.findViewById(R.id.education)).getCurrentSpinnerPos();
		String education = (educationLevel == 0 ? "" : String.valueOf(educationLevel));
		personInfo.setEducation(education);
		int occupationType = ((SpinnerText) mJkxView.findViewById(R.id.profession))
				.getCurrentSpinnerPos();
		String occupation = (occupationType == 0 ? "" : String
				.valueOf(occupationType));
		personInfo.setProfession(occupation);
		String myEmail = ((EditText) mJkxView.findViewById(R.id.mail))
				.getText().toString();
		String user_email = (myEmail == null ? "" : myEmail);
		personInfo.setEmail(user_email);
		String medicalCardNo = ((EditText) mJkxView
				.findViewById(R.id.medical_card)).getText().toString();
		String medical_card_no = (medicalCardNo == null ? "" : medicalCardNo);
		personInfo.setMedicalCard(medical_card_no);

		String myAddress = ((EditText) mJkxView.findViewById(R.id.address))
				.getText().toString().trim();
		personInfo.setAddress(myAddress);
		ruralNumberValue = ruralNumber.getText().toString();
		String ruralNumberV = (ruralNumberValue == null ? ""
				: ruralNumberValue);
		personInfo.setRuralNumber(ruralNumberV);
		ruralAreaName = ruralArea.getText().toString();
		String ruralAreaV = (ruralAreaName == null ? "" : ruralAreaName);
		personInfo.setRuralArea(ruralAreaV);
		// These name setters are replaced a few lines below: the area values finally sent are the
		// codes, and the rural number is sent as raw text.
		healthAreaName = publicHealthArea.getText().toString();
		String healthAreaV = (healthAreaName == null ? "" : healthAreaName);
		personInfo.setHealthArea(healthAreaV);
		personInfo.setExtraInfo("");
		personInfo.setExtraNote("");
		personInfo.setExtraRemark("");
		personInfo.setHealthArea(healthAreaCode);
		personInfo.setRuralArea(ruralAreaCode);
		personInfo.setRuralNumber(ruralNumberValue);

		return personInfo;
	}

	/**
	 * Title buttons and area rows all route through the event callback: 1 goes back, 2 submits a
	 * valid request, and 4 opens an area picker with a "GW" or "NH" tag.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right_btn:
			// Checks run in order and stop at the first failure: name, card present, card sex
			// check, health area code. Only when all pass is event 2 sent.
			RecordDetail personInfo = buildPersonInfoRequest();
			if ("".equals(personInfo.getName())) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.please_input_name),
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(personInfo.getIdCard())) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.input_sf_card_no),
						Toast.LENGTH_SHORT).show();
			} else if (!isValidIdCard(cardNumber)) {
				return;
			} else {
				// getHealthArea now holds the health area code, so a chosen area label without a
				// code still blocks the save.
				if (!((personInfo.getHealthArea()) != null && personInfo.getHealthArea().length() > 0)) {
					Toast.makeText(
							mContext,
							mContext.getResources().getString(
									R.string.not_write_gongwei),
							Toast.LENGTH_SHORT).show();
					break;
				}
				mEventCallBack.onEvent2(2, personInfo);
			}
			break;
		case R.id.public_health_area:
			mEventCallBack.onEvent2(4, "GW");
			break;
		case R.id.rural_area:
			mEventCallBack.onEvent2(4, "NH");
			break;
		case R.id.rural_number:
			mEventCallBack.onEvent2(4, "NH");
			break;
		}

	}

	/**
	 * Passes a result to the host as event 3.
	 */
	public void forwardResult(Employee employee) {
		mEventCallBack
				.onEvent2(3, employee);
	}

	/**
	 * Sends the current form as event 2 directly, without the checks that the save button applies.
	 */
	public void submitPersonInfo(){
		RecordDetail personInfo = buildPersonInfoRequest();
		mEventCallBack.onEvent2(2, personInfo);
	}
	/**
	 * Called when a health area is picked. The code is always replaced, but the label changes only
	 * for a non-blank name.
	 */
	public void setHealthArea(String code, String name) {
		this.healthAreaCode = code;
		this.healthAreaName = name;
		if (healthAreaName != null && healthAreaName.trim().length() > 0) {
			publicHealthArea.setText(healthAreaName);
		}
	}

	/**
	 * Same as setHealthArea for the rural area; it also reloads ruralNumberValue from the rural
	 * number field.
	 */
	public void setRuralArea(String code, String name) {
		this.ruralAreaCode = code;
		this.ruralAreaName = name;
		if (ruralAreaName != null && ruralAreaName.trim().length() > 0) {
			ruralArea.setText(ruralAreaName);
		}
		ruralNumberValue = ruralNumber.getText().toString();
		if (ruralNumberValue != null && ruralNumberValue.trim().length() == 0) {
		}
	}

	/**
	 * A null card or a length other than 15 or 18 returns false. Otherwise the result depends only
	 * on the sex digit matching the chosen sex.
	 */
	public boolean isValidIdCard(final String aCardId) {
		boolean result = false;
		if (aCardId == null) {

		} else {
			if (aCardId.length() == 15) {
				result = checkSexFifteen(aCardId);
			} else if (aCardId.length() == 18) {
				result = checkSexEighteen(aCardId);
			}
		}

		return result;
	}

	/** Odd sex digit means 1, even means 2; compared with the selected sex. */
	public boolean checkSexFifteen(String cardid) {
		boolean result = true;
		// The 15th character is the sex digit; a non-digit there fails the check.
		// Example: digit 3 is odd, so 1; digit 4 gives 2.
		String sexString = cardid.substring(14, 15);
		int sex;
		try {
			sex = Integer.parseInt(sexString);
		} catch (NumberFormatException e) {
			ToastUtil.showToast(
					mContext,
					mContext.getResources().getString(
							R.string.input_sf_card_no),
					Toast.LENGTH_SHORT);
			return false;
		}
		if ((sex % 2) != 0) {
			sexFromCard = 1;
		} else {
			sexFromCard = 2;
		}
		// With no sex chosen the card is accepted as is; otherwise, for example, digit 4 (sex 2)
		// against spinner position 1 is rejected with a toast.
		if (sexCode == 0) {

		} else if (sexFromCard != sexCode) {
			ToastUtil.showToast(
					mContext,
					mContext.getResources().getString(
							R.string.sf_card_not_match_input_sex),
					Toast.LENGTH_SHORT);
			return false;
		}
		return result;
	}

	public boolean checkSexEighteen(String cardid) {
		boolean result = true;
		// In an 18-character number the sex digit is the 17th character (index 16). The digit 7 is
		// odd, so it gives 1 and matches spinner position 1.
		String sexString = cardid.substring(16, 17);
		int sex;
		try {
			sex = Integer.parseInt(sexString);
		} catch (NumberFormatException e) {
			ToastUtil.showToast(
					mContext,
					mContext.getResources().getString(
							R.string.input_sf_card_no),
					Toast.LENGTH_SHORT);
			return false;
		}
		if ((sex % 2) != 0) {
			sexFromCard = 1;
		} else {
			sexFromCard = 2;
		}
		if (sexCode == 0) {

		} else if (sexFromCard != sexCode) {
			ToastUtil.showToast(
					mContext,
					mContext.getResources().getString(
							R.string.sf_card_not_match_input_sex),
					Toast.LENGTH_SHORT);
			return false;
		}
		return result;
	}

	public boolean checkAgeFifteen(String cardid) {

		boolean result = true;
		// Builds a year by prefixing "19" to characters 7 and 8. Non-digits there throw
		// NumberFormatException, which is not caught.
		String ageFromCard = "19" + cardid.substring(6, 8);
		int age = Integer.parseInt(ageFromCard);
		int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy")
				.format(new Date()));
		// Age is a plain year difference with no month or day. If the difference is 30 and ageText
		// is "31", the check fails; an empty ageText skips the check.
		int finaAge = currentYear - age;
		if (TextUtils.isEmpty(ageText)) {

		} else if (finaAge != Integer.parseInt(ageText)) {
			ToastUtil.showToast(
					mContext,
					mContext.getResources().getString(
							R.string.sf_card_not_match_input_sex),
					Toast.LENGTH_SHORT);
			return false;
		}
		return result;
	}

	public boolean checkAgeEighteen(String cardid) {
		boolean result = true;
		// Characters 7 to 10 are read as a four-digit year, and the age is compared with ageText
		// in the same way as checkAgeFifteen.
		String ageFromCard = cardid.substring(6, 10);
		int age = Integer.parseInt(ageFromCard);
		int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy")
				.format(new Date()));
		int finaAge = currentYear - age;
		if (TextUtils.isEmpty(ageText)) {

		} else if (finaAge != Integer.parseInt(ageText)) {
			ToastUtil.showToast(
					mContext,
					mContext.getResources().getString(
							R.string.sf_card_not_match_input_sex),
					Toast.LENGTH_SHORT);
			return false;
		}
		return result;
	}
}
