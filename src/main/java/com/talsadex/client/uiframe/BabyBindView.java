/*
 * Lets the user enter or edit a child's name, birthday and gender and passes them on through the
 * event callback. BaseView's constructor runs createJkxLayout and then initJkxData, so the layout
 * exists before the title bar and form views are looked up. fillBabyInfo can later prefill the
 * form and set babyId, which picks the title and is sent in the request. The confirm button checks
 * that name and birthday are not blank, then sends a new BabyInfoRequest as event 2; the back
 * button sends event 1 with no data.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.BabyInfoRequest;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.pickerview.Constant;
import com.talsadex.client.view.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BabyBindView extends BaseView implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	TextView birthdayText;
	private TimePickerView timePicker;
	/**
	 * Formats a date as year, month and day joined by hyphens, building a new SimpleDateFormat on
	 * each call so no formatter instance is shared.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
	private TextView titleText;
	private EditText nameEdit;
	private Button confirmButton;
	private RadioGroup genderGroup;
	/**
	 * Holds "1" or "2", matching RadioButton1 and RadioButton2; onCheckedChanged and fillBabyInfo
	 * keep it in step with the radio group.
	 */
	private String gender = "1";
	/**
	 * Empty means a new binding; fillBabyInfo sets it from the response and onClick copies it into
	 * the request id.
	 */
	private String babyId = "";
	private BabyInfoRequest babyInfo = new BabyInfoRequest();

	public BabyBindView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_baby_bind_view, null);
	}

	private void initTimePicker() {
		timePicker = new TimePickerView(mContext, Constant.Type.YEAR_MONTH_DAY);
		timePicker.setCyclic(true);

		timePicker.setCancelable(false);
		timePicker.setOnTimeSelectListener(new TimeSelectListener2(this));
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		Button btnBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);
		titleText = ((TextView) mJkxView.findViewById(R.id.jkx_title_center));
		titleText.setText("绑定宝宝信息");

	}

	private void initViews() {
		nameEdit = (EditText) mJkxView.findViewById(R.id.name);
		birthdayText = (TextView) mJkxView.findViewById(R.id.date);
		initTimePicker();
		birthdayText.setOnClickListener(this);
		confirmButton = (Button) mJkxView.findViewById(R.id.btn_OK);
		confirmButton.setOnClickListener(this);
		genderGroup = (RadioGroup) mJkxView.findViewById(R.id.radioGroup);
		// The default check happens before the listener is set, so it does not go through
		// onCheckedChanged; gender already starts at "1".
		genderGroup.check(R.id.RadioButton1);
		genderGroup.setOnCheckedChangeListener(this);
	}

	public void fillBabyInfo(JkxBabyInfoResponse response) {
		nameEdit.setText(response.getCHILD_NAME());
		birthdayText.setText(response.getCHILD_BIRTHDAY());
		babyId = response.getID();
		// An empty id keeps the bind title; any other id, null included, shows the edit title.
		if ("".equals(babyId)) {
			titleText.setText("绑定宝宝信息");
		} else {
			titleText.setText("编辑宝宝信息");
		}
		// An empty gender leaves the current choice; "1" selects the first button and every other
		// value the second.
		if (!"".equals(response.getCHILD_GENDER())) {
			if ("1".equals(response.getCHILD_GENDER())) {
				gender = "1";
				genderGroup.check(R.id.RadioButton1);
			} else {
				gender = "2";
				genderGroup.check(R.id.RadioButton2);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.date:
			timePicker.startThread();
			timePicker.show();
			break;
		case R.id.btn_OK:
			// Blank checks use the trimmed text, but the request below gets the untrimmed text.
			if (nameEdit.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入宝宝姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			if (birthdayText.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入出生日期", Toast.LENGTH_SHORT).show();
				return;
			}
			BabyInfoRequest babyInfo = new BabyInfoRequest();
			babyInfo.setBirthday(birthdayText.getText().toString());
			babyInfo.setName(nameEdit.getText().toString());
			babyInfo.setGender(gender);
			babyInfo.setId(babyId);

			mEventCallBack.onEvent2(2, babyInfo);
			break;
		default:
			break;
		}
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.RadioButton1:
			gender = "1";
			break;
		case R.id.RadioButton2:
			gender = "2";
			break;
		default:
			break;
		}
	}
}
