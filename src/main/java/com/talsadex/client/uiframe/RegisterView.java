/*
 * Collects a new account's details on the registration screen and passes them to the EventCallback
 * rather than sending anything itself. Clicks map to numbered events: 1 back, 2 submit with a
 * RecordDetailExt, 3 request a verification code with a PhoneRebindRequest, 4 open the terms, and
 * 6 code not received. reportAccountInfo sends event 5 with the account and password. The get-code
 * button is disabled when a code is requested and stays so until the caller invokes
 * resetVerificationButton; setCodeButtonText lets the caller change its label in between.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.RecordDetailExt;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.FormValidator;
import com.bramerel.client.tool.IdCardValidator;
import com.bramerel.client.tool.ToastUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class RegisterView extends BaseView implements View.OnClickListener {

    private EditText realNameInput;

    private EditText idNumberInput;

    private EditText phoneInput;

    private EditText passwordInput;

    private EditText againPasswordInput;

    private EditText verificationCodeInput;

    private CheckBox agreeCheckBox;

    /**
     * Made unclickable by requestVerificationCode and made clickable again only by
     * resetVerificationButton.
     */
    private Button getCodeButton;

    private TextView notReceiveCodeText;

    public RegisterView(Context context, EventCallback callback) {
        super(context, callback);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_regist_view, null);
    }

    @Override
    protected void initJkxData() {
        // Both helpers look up views in mJkxView, so this must run after createJkxLayout has
        // inflated it.
        initTitleBar();
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.jkx_title_left_btn:
            mEventCallBack.onEvent2(1, null);
            break;
        case R.id.btn_getValidateCode:
            requestVerificationCode();
            break;
        case R.id.reg_btn_register:
            // A ParseException from submitRegistration is only printed. The registration event is
            // then not sent and the user sees no message.
            try {
                submitRegistration();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            break;
        case R.id.tv_notReceiveSecurityCode:
            mEventCallBack.onEvent2(6, null);
            break;
        case R.id.reg_agree_terms_textview:
        	 mEventCallBack.onEvent2(4, null);
             break;
        default:
            break;
        }
    }

    /**
     * The phone number is trimmed and checked with FormValidator, whose non-null result is an
     * error text shown as a toast. The code itself is generated here with
     * DateFormatUtil.generateCode(3) and placed in the request with type "1". The caller performs
     * the actual request on event 3.
     */
    public void requestVerificationCode() {
        String phoneString = phoneInput.getText().toString().trim();
        String validateMsg = FormValidator.validate(phoneString);

        if (validateMsg != null) {

            ToastUtil.show(mContext, validateMsg, Toast.LENGTH_SHORT);
            return;
        }
        String code = DateFormatUtil.generateCode(3);
        // Disabled before the event is sent, so repeated taps cannot request several codes until
        // resetVerificationButton runs.
        getCodeButton.setClickable(false);

        PhoneRebindRequest request = new PhoneRebindRequest();
        request.setPhone(phoneString);
        request.setVerificationCode(code);
        request.setType("1");

        mEventCallBack.onEvent2(3, request);
    }

    /**
     * Checks run in a fixed order: name, ID number, ID format, password, repeated password, phone,
     * code, then agreement. The first failure shows its toast and returns, so at most one message
     * appears per tap. Inputs are trimmed first, so a field holding only spaces counts as empty.
     */
    public void submitRegistration() throws ParseException {
        String realName = realNameInput.getText().toString().trim();
        if (realName == null || realName.length() == 0) {
            ToastUtil.show(mContext, mContext.getResources().getString(
                    R.string.username_not_empty), Toast.LENGTH_SHORT);
            return;
        }

        String idNumber = idNumberInput.getText().toString().trim();
        if (idNumber == null || idNumber.length() == 0) {
            ToastUtil.show(mContext, mContext.getResources().getString(
                    R.string.sf_card_not_empty), Toast.LENGTH_SHORT);
            return;
        }

        String vald = IdCardValidator.validate(idNumber);
		// Any non-empty text returned by IdCardValidator counts as a format error. That text is
		// not shown; only the sf_card_format_wrong string is.
		if (!"".equals(vald)) {
			ToastUtil.show(mContext, mContext.getResources().getString(R.string.sf_card_format_wrong), Toast.LENGTH_SHORT);
			return ;
		}
        
        String password = passwordInput.getText().toString().trim();

        if (password == null || password.length() == 0) {
            ToastUtil.show(mContext, mContext.getResources().getString(
                    R.string.password_not_empty), Toast.LENGTH_SHORT);
            return;
        }

        String againPassword = againPasswordInput.getText().toString().trim();
        // Both values are compared after trimming, so passwords that differ only in leading or
        // trailing spaces are accepted as equal.
        if (!password.equals(againPassword)) {
            ToastUtil.show(mContext, mContext.getResources().getString(
                    R.string.password_not_same), Toast.LENGTH_SHORT);
            return;
        }

        String phoneString = phoneInput.getText().toString().trim();
        String validateMsg = FormValidator.validate(phoneString);
        if (validateMsg != null) {
            ToastUtil.show(mContext, validateMsg, Toast.LENGTH_SHORT);
            return;
        }

        String verificationCode = verificationCodeInput.getText().toString()
                .trim();
        if (verificationCode == null || verificationCode.length() == 0) {
            ToastUtil.show(mContext, mContext.getResources().getString(
                    R.string.verification_not_empty), Toast.LENGTH_SHORT);
            return;
        }

        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show(mContext, mContext.getResources().getString(
                    R.string.agree_clause), Toast.LENGTH_SHORT);
            return;
        }
        // Slots 1, 2, 4 and 5 carry the name, ID number, phone and verification code, and slot 6
        // is always "1". Slot 4 re-reads the phone field, which still holds the value validated
        // above.
        RecordDetailExt detail = new RecordDetailExt();
        detail.setSlot1(realName);
        detail.setSlot2(idNumber);
        detail.setSlot3(DateFormatUtil.formatDate(againPassword));   
        detail.setSlot4(phoneInput.getText().toString().trim());
        detail.setSlot5(verificationCode);
        detail.setSlot6("1");
        mEventCallBack.onEvent2(2, detail);
    }

    /**
     * Sends event 5 with the trimmed phone number as "Account" and the trimmed password as
     * "Password", without running any of the checks above.
     */
    public void reportAccountInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Account", phoneInput.getText().toString().trim());
        map.put("Password", passwordInput.getText().toString().trim());
        mEventCallBack.onEvent2(5, map);
    }

    public void setCodeButtonText(String text) {
        getCodeButton.setText(text);
    }

    /**
     * Restores the code field's hint and the button's label from resources, then re-enables the
     * button.
     */
    public void resetVerificationButton() {
        verificationCodeInput.setHint(R.string.regist_verification_code);
        getCodeButton.setText(R.string.regist_get_verification_code);
        getCodeButton.setClickable(true);
    }

    /**
     * Stores the inputs as fields for the validation methods. The terms text, code button,
     * register button and not-received text all share this view's onClick.
     */
    public void initViews() {
        realNameInput = (EditText) (mJkxView.findViewById(R.id.reg_realName));
        idNumberInput = (EditText) (mJkxView.findViewById(R.id.reg_idnumber));
        passwordInput = (EditText) (mJkxView.findViewById(R.id.reg_password));
        againPasswordInput = (EditText) (mJkxView.findViewById(R.id.reg_again_password));
        phoneInput = (EditText) (mJkxView.findViewById(R.id.reg_phone));
        verificationCodeInput = (EditText) (mJkxView
                .findViewById(R.id.reg_verification_code));
        agreeCheckBox = (CheckBox) (mJkxView.findViewById(R.id.reg_agree_terms));
        TextView textView=(TextView) (mJkxView
                .findViewById(R.id.reg_agree_terms_textview));
        getCodeButton = (Button) mJkxView
                .findViewById(R.id.btn_getValidateCode);

        Button btnRegister = (Button) mJkxView
                .findViewById(R.id.reg_btn_register);

        notReceiveCodeText = (TextView) mJkxView
                .findViewById(R.id.tv_notReceiveSecurityCode);
        
        textView.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        notReceiveCodeText.setOnClickListener(this);
    }

    public void initTitleBar() {
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        // On this screen the back button uses the bt_public_delete drawable.
        leftBtn.setBackgroundResource(R.drawable.bt_public_delete);
        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText(R.string.regist_title);
    }
}
