/*
 * Runs the medicine-application form: it binds the inputs, lets the user fill in the patient,
 * pharmacy and doctor through callback events, picks a chronic-disease type in a dialog, and
 * dictates the symptom description by speech. initJkxData sets up the title bar, the views and the
 * recognizer; the click handlers need the fields initViews binds. Picks from other screens return
 * through the fill methods, which also store the pharmacy and doctor ids. Speech fragments are
 * merged by appendRecognizedText into resultMap and the symptom field. The commit button validates
 * the form and sends a RecordCore built from the fields with code 1.
 */
package com.talsadex.client.uiframe;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.RecordCore;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxPurchasePharmacyResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ResultParser;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.MyImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

//用药申请页面
//添加家庭成员、选择附近药房、智能语音
public class PurchaseApplyView extends BaseView
        implements
        View.OnClickListener, MyImageView.onTouchEvents {
    private EditText patientName;//患者姓名  个人或家庭成员
    private EditText phone;
    private EditText sfCode;
    private EditText address;
    TextView chronicType;//慢性病类型
    private EditText symptomDescription;
    private EditText historicalMedication;
    private EditText pastHistory;
    private TextView purchasePharmacy;
    private TextView doctorNameView;
    private TextView subordinateInstitution;// 所属机构
    private TextView nameView;
    private TextView telView;
    /**
     * This field is package-private and is not set within this class. buildRequest sends its
     * current value, possibly null, as slot 7.
     */
    String areaCode;
    private RecordCore request;
    /**
     * doctorId and pharmacyId are set only by fillDoctor and fillPharmacy and are null until then.
     * buildRequest sends them as slots 12 and 11.
     */
    private String doctorId;
    private String pharmacyId;
    private ChronicTypeDialog chronicTypeDialog;
    // 语音有关的代码
    private ImageView voiceToggleButton;// 可以进入语音输入或者输入文本
    private LinearLayout voiceLayout;// The voice-UI layout component.
    private SpeechRecognizer speechRecognizer;// recognition object
    private RecognizerDialog recognizerDialog;// recognition dialog
    private SharedPreferences preferences;
    /**
     * Tracks which input mode the toggle last switched to. It starts false to match the
     * showTextInput call in initViews.
     */
    private boolean voiceMode = false;
    /**
     * The LinkedHashMap keeps insertion order, so fragments are joined in the order each sn first
     * arrived, and a repeated sn replaces its text in place. The map is cleared only when onTouchs
     * reports a release.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<String, String>();// 解析语音得到的字符串
    /**
     * Applied as the engine_type parameter each time configureRecognizer runs.
     */
    private String engineType = "cloud";
    /**
     * Refreshed from preferences in every configureRecognizer call.
     */
    boolean translateEnabled = false;
    /**
     * Both listeners are built with this view at field initialization, so initListener exists
     * before initSpeech passes it on.
     */
    private InitListener initListener = new SpeechInitListener(this);
    private RecognizerDialogListener recognizerListener =
            new SpeechResultListener(this);

    public PurchaseApplyView(Context context, EventCallback eventCallBack) {
        super(context, eventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        // The layout is inflated with no parent, so the XML root's layout parameters are not
        // applied here.
        mJkxView =
                LayoutInflater.from(mContext).inflate(R.layout.jkx_apply_purchase_list_view, null);
    }

    @Override
    protected void initJkxData() {
        // The order matters. initViews binds the fields and sets text mode, and initSpeech creates
        // the recognizer, dialog and preferences that voice_record and onTouchs use.
        initTitleBar();
        initViews();
        initSpeech();
    }

    private void initViews() {
        patientName = (EditText) mJkxView.findViewById(R.id.tv_patient);
        LinearLayout ll_chronic_type =
                (LinearLayout) mJkxView.findViewById(R.id.ll_chronic_type);
        ll_chronic_type.setOnClickListener(this);
        ImageView nearby_pharmacy =
                (ImageView) mJkxView.findViewById(R.id.nearby_pharmacy);
        nearby_pharmacy.setOnClickListener(this);
        ImageView iv_select_family =
                (ImageView) mJkxView.findViewById(R.id.iv_select_family);
        iv_select_family.setOnClickListener(this);
        ImageView iv_select_doctor =
                (ImageView) mJkxView.findViewById(R.id.iv_select_doctor);
        iv_select_doctor.setOnClickListener(this);
        phone = (EditText) mJkxView.findViewById(R.id.phone);
        sfCode = (EditText) mJkxView.findViewById(R.id.sfcode);
        address = (EditText) mJkxView.findViewById(R.id.address);
        chronicType = (TextView) mJkxView.findViewById(R.id.chronic_type);
        symptomDescription =
                (EditText) mJkxView.findViewById(R.id.symptom_description);
        historicalMedication =
                (EditText) mJkxView.findViewById(R.id.historical_medication);
        pastHistory = (EditText) mJkxView.findViewById(R.id.past_history);
        purchasePharmacy =
                (TextView) mJkxView.findViewById(R.id.purchase_pharmacy);
        doctorNameView = (TextView) mJkxView.findViewById(R.id.tv_doctor);
        subordinateInstitution =
                (TextView) mJkxView.findViewById(R.id.subordinate_institution);
        nameView = (TextView) mJkxView.findViewById(R.id.tv_name);
        telView = (TextView) mJkxView.findViewById(R.id.tel);
        // 语音输入有关的UI
        voiceToggleButton = (ImageView) mJkxView.findViewById(R.id.voice_or_text);
        voiceToggleButton.setOnClickListener(this);
        voiceLayout = (LinearLayout) mJkxView.findViewById(R.id.voice_function);
        ImageView voice_record = (ImageView) mJkxView.findViewById(R.id.voice_record);
        voice_record.setOnClickListener(this);
        showTextInput();
    }

    private void showTextInput() {
        symptomDescription.setEnabled(true);
        voiceToggleButton.setBackgroundResource(R.drawable.icon_mkf);
        voiceLayout.setVisibility(View.GONE);// 不显示"语音助手"
    }

    private void showVoiceInput() {
        // In voice mode the symptom field is disabled, and appendRecognizedText enables it again
        // after each result.
        symptomDescription.setEnabled(false);
        voiceToggleButton.setBackgroundResource(R.drawable.icon_sdsr);
        voiceLayout.setVisibility(View.VISIBLE);// 显示"语音助手"
    }

    private void initTitleBar() {
        Button title_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        title_left.setVisibility(View.VISIBLE);
        title_left.setOnClickListener(this);
        TextView title_content =
                (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title_content.setText(mContext.getResources().getString(R.string.medicine_apply));
        Button title_right = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        title_right.setText(mContext.getResources().getString(R.string.commit));
        title_right.setVisibility(View.VISIBLE);
        title_right.setOnClickListener(this);
    }

    public void showKeyboard(Handler handler) {
        View title_content = mJkxView.findViewById(R.id.jkx_title_center);
        // The title text view is the view handed to the soft-input helper, together with the
        // caller's handler.
        ViewHandlerUtil.showSoftInput(title_content, handler);
    }

    private void initSpeech() {
        speechRecognizer = SpeechRecognizer.createRecognizer(mContext, initListener);
        recognizerDialog = new RecognizerDialog(mContext, initListener);
        // This preferences file supplies the translation, language, endpoint and punctuation
        // settings to configureRecognizer. Nothing in this class writes to it.
        preferences =
                mContext.getSharedPreferences("xunfei_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Called right before each recognition dialog opens, so preference changes take effect at the
     * next session.
     */
    public void configureRecognizer() {
        // 清空参数
        speechRecognizer.setParameter("params", null);
        // 设置听写引擎
        speechRecognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json");
        // With translation on, the source and target languages are set in the language branch
        // below.
        translateEnabled =
                preferences.getBoolean("translate", false);
        if (translateEnabled) {
            speechRecognizer.setParameter("asr_sch", "1");
            speechRecognizer.setParameter("addcap", "translate");
            speechRecognizer.setParameter("trssrc", "its");
        }
        String lag =
                preferences.getString("iat_language_preference", "mandarin");
        // Only "en_us" selects English. Any other stored value, including the "mandarin" default,
        // selects zh_cn and is passed on as the accent.
        if (lag.equals("en_us")) {// 设置语言
            speechRecognizer.setParameter("language", "en_us");
            speechRecognizer.setParameter("accent", null);
            if (translateEnabled) {
                speechRecognizer.setParameter("orilang", "en");
                speechRecognizer.setParameter("translang", "cn");
            }
        } else {
            speechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter("accent", lag);
            if (translateEnabled) {
                speechRecognizer.setParameter("orilang", "cn");
                speechRecognizer.setParameter("translang", "en");
            }
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos",
                preferences.getString("iat_vadbos_preference", "4000"));
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        speechRecognizer.setParameter("vad_eos",
                preferences.getString("iat_vadeos_preference", "4000"));
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt",
                preferences.getString("iat_punc_preference", "0"));
        // 设置音频保存格式和路径
        speechRecognizer.setParameter("audio_format", "wav");
        speechRecognizer.setParameter("asr_audio_path",
                Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Shows a toast if either the translated or the original text in the result is empty. It does
     * not change the form.
     */
    void checkTranslationResult(RecognizerResult results) {
        // Translation results
        String trans = ResultParser.parseTransResult(results.getResultString(), "dst");
        // Results before translation
        String oris = ResultParser.parseTransResult(results.getResultString(), "src");
        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.show(mContext,
                    "解析结果失败，请确认是否已开通翻译功能。", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Each result's text is stored under its sn, then the whole map is joined in order and written
     * to the symptom field, so the field shows every fragment of the session. For example, sn 1
     * "头痛" then sn 2 "三天" gives "头痛三天", and a later sn 2 would replace "三天". If the JSON fails to
     * parse, sn stays null and the text goes under the null key, which LinkedHashMap accepts.
     */
    final void appendRecognizedText(RecognizerResult results) {
        String text = ResultParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        symptomDescription.setText(resultBuffer);
        symptomDescription.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Callback codes are 0 for the left title button, 1 for commit, 2 for family selection, 3
        // for the nearby pharmacy and 4 for doctor selection.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                // 返回
                mEventCallBack.onEvent2(0, null);
                break;
            case R.id.ll_chronic_type:
                // 弹出一个Dialog，选择慢性病的类型
                if (null == chronicTypeDialog) {
                    chronicTypeDialog = new ChronicTypeDialog(mContext);
                }
                chronicTypeDialog.show();
                break;
            case R.id.iv_select_family:
                // The keyboard is hidden before the family-member picker opens, and the bundle's
                // inletType value "purchase" goes with the event.
                DateFormatUtil.hideSoftInput(mContext, v);
                Bundle bundle = new Bundle();
                bundle.putString("inletType", "purchase");
                mEventCallBack.onEvent2(2, bundle);
                break;
            case R.id.voice_or_text:
                // The view and voiceMode change together, so the next click switches the other
                // way.
                if (!voiceMode) {
                    showVoiceInput();
                    voiceMode = true;
                } else {
                    showTextInput();
                    voiceMode = false;
                }
                break;
            case R.id.voice_record:
                // Logs an event with FlowerCollector, reapplies the recognizer parameters, then
                // opens the dialog with the result listener.
                FlowerCollector.onEvent(mContext, "iat_recognize");
                configureRecognizer();
                recognizerDialog.setListener(recognizerListener);
                recognizerDialog.show();
                break;
            case R.id.nearby_pharmacy:
                DateFormatUtil.hideSoftInput(mContext, v);
                mEventCallBack
                        .onEvent2(3, null);
                break;
            case R.id.iv_select_doctor:
                DateFormatUtil.hideSoftInput(mContext, v);
                Bundle doctorBundle = new Bundle();
                doctorBundle.putString("come_from_purchase",
                        "purchase");
                mEventCallBack
                        .onEvent2(4, doctorBundle);
                break;
            case R.id.jkx_title_right_btn:
                // 提交请求
                if (TextUtils.isEmpty(patientName.getText().toString())) {
                    ToastUtil.show(mContext,
                            mContext.getResources().getString(R.string.not_input_name), Toast.LENGTH_SHORT);
                    break;
                }
                if (patientName.getText().toString().length() < 2) {
                    ToastUtil.show(mContext,
                            mContext.getResources().getString(R.string.name_is_two), Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(symptomDescription.getText().toString())) {
                    ToastUtil.show(mContext,
                            mContext.getResources().getString(R.string.not_input_zhengzhuang_desc), Toast.LENGTH_SHORT);
                    break;
                }
                if (symptomDescription.getText().length() < 5) {
                    ToastUtil.show(mContext,
                            mContext.getResources().getString(R.string.desc_less_fifteen), Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(purchasePharmacy.getText().toString())) {
                    ToastUtil.show(mContext,
                            mContext.getResources().getString(R.string.please_select_drug), Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(doctorNameView.getText().toString())) {
                    ToastUtil.show(mContext,
                            mContext.getResources().getString(R.string.please_select_doctor), Toast.LENGTH_SHORT);
                    break;
                }
                mEventCallBack.onEvent2(1, buildRequest());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new RecordCore on every commit and also keeps it in the request field. Phone and
     * sfCode are not copied, and slots 11 and 12 take the ids stored by fillPharmacy and
     * fillDoctor.
     */
    private RecordCore buildRequest() {
        request = new RecordCore();
        request.setSlot1(patientName.getText().toString());
        request.setSlot6(address.getText().toString());
        request.setSlot7(areaCode);
        request.setSlot8(symptomDescription.getText().toString());// 症状描述
        request.setSlot9(historicalMedication.getText().toString());// 历史用药
        request.setSlot10(pastHistory.getText().toString());// 既往病史
        request.setSlot12(doctorId);
        request.setSlot11(pharmacyId);
        return request;
    }

    /**
     * Overwrites whatever the user typed in these four fields.
     */
    public void fillFamilyMember(JkxFamilyMemberResponse jfmr) {
        patientName.setText(jfmr.getMEMBER_NAME());
        phone.setText(jfmr.getMOBILE());
        sfCode.setText(jfmr.getSFCODE());
        address.setText(jfmr.getADDRESS());
    }

    /**
     * The commit check reads only the shown name, and buildRequest sends the stored id.
     */
    public void fillPharmacy(JkxPurchasePharmacyResponse res) {
        purchasePharmacy.setText(res.getNAME());
        pharmacyId = res.getID();
    }

    /**
     * Like fillPharmacy, the name view satisfies the commit check and the stored id is what gets
     * sent.
     */
    public void fillDoctor(JkxSignDoctorResponse jsd) {
        doctorNameView.setText(jsd.getDOCTOR_NAME());
        subordinateInstitution.setText(jsd.getBASEAGENCY_NAME());
        doctorId = jsd.getDOCTOR_ID();
    }

    /**
     * Writes to separate display views, not the form inputs, so it affects neither validation nor
     * the request.
     */
    public void fillPersonInfo(UserInfo userInfo) {
        nameView.setText(userInfo.name);
        telView.setText(userInfo.tel);
    }

    /**
     * Dialog for choosing the chronic-disease type. It keeps a reference to the enclosing view in
     * outer.
     */
    class ChronicTypeDialog extends Dialog {
        final PurchaseApplyView outer = PurchaseApplyView.this;

        public ChronicTypeDialog(Context context) {
            super(context, R.style.MyDialogTheme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Dialog calls onCreate on the first show, so the layout and its checkboxes are built
            // once and stay with this dialog for as long as it is reused.
            View contentView =
                    LayoutInflater.from(mContext).inflate(R.layout.jkx_purchase_list_popviews, null);
            final CheckBox cb_pressure =
                    (CheckBox) contentView.findViewById(R.id.cb_pressure);
            final CheckBox cb_sugar = (CheckBox) contentView.findViewById(R.id.cb_sugar);
            final CheckBox cb_other = (CheckBox) contentView.findViewById(R.id.cb_other);
            TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
            // The cancel and confirm labels each get a listener holding this dialog and the same
            // three checkboxes.
            tv_cancle.setOnClickListener(new HistoryOptionClickListener(this, cb_pressure, cb_sugar, cb_other));
            TextView tv_confirm =
                    (TextView) contentView.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(new DiseaseCheckListener(this, cb_pressure, cb_sugar, cb_other));
            setContentView(contentView);
            // Touches outside the dialog do not cancel it.
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutp = dialogWindow.getAttributes();
            // The width is fixed at 280 dp converted to pixels, and the height follows the
            // content. These attributes are set after setContentView.
            layoutp.width = DateFormatUtil.dip2px(280.0F, mContext);
            layoutp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutp);
        }
    }

    @Override
    public void onTouchs(boolean isTalk) {
        if (isTalk) {
            FlowerCollector.onEvent(mContext, "iat_recognize");
            configureRecognizer();
            recognizerDialog.setListener(recognizerListener);
            recognizerDialog.show();
        } else {
            recognizerDialog.dismiss();
            resultMap.clear();
        }
    }
}
