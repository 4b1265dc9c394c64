/*
 * Drives a form for adding or editing a family member: it inflates the layout, wires the title
 * bar, fields and pickers, and reports user actions to the host through mEventCallBack.onEvent2
 * with integer event codes (1 back, 2 create, 3 cancel, 4 update, 5 delete, 6 contacts). A fresh
 * view is in create mode, and bindMember switches it to edit mode by setting member, filling the
 * fields, hiding the adult/child choice and showing the delete button. Saving validates the
 * fields, then builds an AddFamilyRequest when member is null or a ClinicInfo otherwise. When an
 * ID number is entered, the request is sent only after checkIdCard matches that number's sex digit
 * and birth date against the form. setRelations must run before the relation field is tapped,
 * since it creates the relation picker. Helper listener classes in the same package read and write
 * the package-private fields directly.
 */
package com.talsadex.client.uiframe;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.bean.Interval;
import com.app.client.fragment.JkxSignAddFriendsFragment;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.ClinicInfo;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.rsp.obj.JkxSignRelationResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.IdCardValidator;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.pickerview.Constant;
import com.talsadex.client.view.pickerview.MesureTimePickerView;
import com.talsadex.client.view.pickerview.TimePickerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class AddFamilyView extends BaseView implements
        View.OnClickListener {

    private EditText nameEdit;
    TextView relationView;
    private EditText phoneEdit;
    EditText idEdit;
    private EditText motherIdEdit;
    TextView birthdayView;
    private Button deleteButton;
    private RadioButton adultRadio;
    private RadioButton childrenRadio;
    private EditText addressEdit;
    private ImageView contactsIcon;
    private RadioGroup categoryGroup;
    private LinearLayout categoryLayout;
    TextView titleView;
    private TimePickerView birthdayPicker;
    /**
     * Holds the mother ID field, visible only while the member is a child.
     */
    LinearLayout motherLayout;
    private MesureTimePickerView sexPicker;
    /**
     * Two options built in initSexPicker; SexPickSelectListener reads them by the picker's index.
     */
    ArrayList<Interval> sexOptions;
    String salutationId;
    String salutationName;
    /**
     * Set by SexPickSelectListener to the id of the chosen sex option, then copied into sex by
     * buildCreateRequest.
     */
    String relationId;
    ArrayList<JkxSignRelationResponse> relations;
    private MesureTimePickerView relationPicker;
    TextView sexView;
    /**
     * Sex code compared with the ID card's sex digit in checkIdCard15 and checkIdCard18; written
     * by bindMember, buildCreateRequest or buildUpdateRequest before any save check runs.
     */
    private String sex;
    private String sexCode;
    /**
     * "1" for an odd sex digit and "2" for an even one, rewritten on each 15- or 18-character
     * check.
     */
    private String sexFromCard;
    /**
     * Null in create mode; bindMember sets it, which switches onClick's save branch and the delete
     * flow to edit mode.
     */
    JkxFamilyMemberResponse member = null;
    private Button extraButton;
    /**
     * Last create request built on save, kept so notifyAddFriend can read it back after the server
     * answers.
     */
    private AddFamilyRequest pendingMember;

    public AddFamilyView(Context context, EventCallback inc) {
        super(context, inc);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_add_friends_view, null);
    }

    @Override
    protected void initJkxData() {
        // initViews must run before bindMember or any setter, since those write into the views it
        // looks up.
        initTitleBar();
        initViews();
        initSexPicker();
    }

    private void initSexPicker() {
        sexOptions = new ArrayList<Interval>();

        // Ids 1 and 2 pair with the man and woman labels; setSelectOptions(0) preselects the first
        // entry.
        sexOptions.add(new Interval(1L, mContext.getResources().getString(R.string.man)));
        sexOptions.add(new Interval(2L, mContext.getResources().getString(R.string.woman)));
        sexPicker = new MesureTimePickerView<Interval>(mContext, Constant.TypeW.TIME_INTERVAL);
        sexPicker.setPicker(sexOptions);
        sexPicker.setCyclic(false);
        sexPicker.setCancelable(false);
        sexPicker.setSelectOptions(0);
        // SexPickSelectListener shows the chosen label and stores the option's id in relationId.
        sexPicker.setOnoptionsSelectListener(new SexPickSelectListener(this));
    }

    public void setSexCode(String code) {
        sexCode = code;
    }

    /**
     * Call after initJkxData, since it writes into the views found there; after this call member
     * is non-null and saves go out as updates.
     */
    public void bindMember(JkxFamilyMemberResponse member2) {
        member = member2;
        titleView.setText(mContext.getResources().getString(R.string.edit_family_info));
        relationView.setText(member.getSALUATION_NAME());
        salutationId = member.getSALUATION_ID();
        nameEdit.setText(member2.getMEMBER_NAME());

        idEdit.setText(member2.getSFCODE());

        addressEdit.setText(member2.getADDRESS());
        sex = member2.getSEX();
        // "1" shows the man label; any other value, null included, shows the woman label.
        if ("1".equals(member2.getSEX()))
            sexView.setText(mContext.getResources().getString(R.string.man));
        else
            sexView.setText(mContext.getResources().getString(R.string.woman));
        // MEMBER_TYPE "1" is adult; anything else is treated as a child, so the mother section is
        // shown and filled from M_SFCODE.
        if ("1".equals(member2.getMEMBER_TYPE())) {
            adultRadio.setChecked(true);
            motherLayout.setVisibility(View.GONE);
        } else {
            childrenRadio.setChecked(true);
            motherLayout.setVisibility(View.VISIBLE);
            motherIdEdit.setText(member2.getM_SFCODE());
        }
        birthdayView.setText(member2.getBIRTHDAY());
        // The adult/child group is hidden in edit mode, so the type stays as loaded and
        // buildUpdateRequest sends member.getMEMBER_TYPE() rather than the radio state.
        categoryLayout.setVisibility(View.GONE);
        phoneEdit.setText(member2.getMOBILE());
        deleteButton.setVisibility(View.VISIBLE);
    }

    //初始化标题
    private void initTitleBar() {
        // The left button goes back and the right button saves; both are routed through onClick.
        Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        titleView.setText(mContext.getResources().getString(R.string.add_family));
        Button rightButton = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(mContext.getResources().getString(R.string.save));
        rightButton.setOnClickListener(this);
    }

    //初始化视图
    private void initViews() {
        categoryLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_category);
        motherLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_mother_sfzh);
        deleteButton = (Button) mJkxView.findViewById(R.id.bt_delete);
        deleteButton.setOnClickListener(this);
        relationView = (TextView) mJkxView.findViewById(R.id.tv_relation);
        relationView.setOnClickListener(this);
        nameEdit = (EditText) mJkxView.findViewById(R.id.et_name);
        idEdit = (EditText) mJkxView.findViewById(R.id.et_sfzh);
        motherIdEdit = (EditText) mJkxView.findViewById(R.id.et_mother_sfzh);
        phoneEdit = (EditText) mJkxView.findViewById(R.id.et_telephone_number);
        addressEdit = (EditText) mJkxView.findViewById(R.id.et_address);
        categoryGroup = (RadioGroup) mJkxView.findViewById(R.id.rg_category);
        adultRadio = (RadioButton) mJkxView.findViewById(R.id.rb_adult);
        childrenRadio = (RadioButton) mJkxView.findViewById(R.id.rb_children);
        contactsIcon = (ImageView) mJkxView.findViewById(R.id.iv_contacts);
        contactsIcon.setOnClickListener(this);
        RelativeLayout birthdayLayout = (RelativeLayout) mJkxView.findViewById(R.id.rl_birthday);
        RelativeLayout sexLayout = (RelativeLayout) mJkxView.findViewById(R.id.rl_sex);
        sexView = (TextView) mJkxView.findViewById(R.id.tv_sex);
        birthdayView = (TextView) mJkxView.findViewById(R.id.tv_birthday);
        birthdayLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        // RelationCheckListener swaps the hints and the mother section when adult or child is
        // chosen.
        categoryGroup.setOnCheckedChangeListener(new RelationCheckListener(this));
    }

    public void bindTitleHandler(Handler handler) {
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    //新建请求
    private AddFamilyRequest buildCreateRequest() {
        AddFamilyRequest createRequest = new AddFamilyRequest();
        String memberType = "";
        // Any checked id other than rb_adult, including none (-1), yields type "2" and attaches
        // the mother ID.
        if (R.id.rb_adult == categoryGroup.getCheckedRadioButtonId()) {
            memberType = "1";
        } else {
            memberType = "2";
            createRequest.setMotherIdCard(motherIdEdit.getText().toString());
        }
        createRequest.setSalutationId(salutationId);
        createRequest.setMemberType(memberType);
        createRequest.setName(nameEdit.getText().toString());
        createRequest.setIdCard(idEdit.getText().toString());
        createRequest.setPhone(phoneEdit.getText().toString());
        createRequest.setAddress(addressEdit.getText().toString());
        createRequest.setBirthday(birthdayView.getText().toString());
        // relationId holds the id last chosen in the sex picker, and copying it into sex here lets
        // the later ID-card check compare against that choice.
        sex = relationId;
        createRequest.setRelationId(relationId);
        return createRequest;
    }

    /**
     * Requires member to have been set by bindMember. The salutation id goes in as the clinic zip,
     * the member id as the clinic phone, the name as the clinic code, the ID number as the clinic
     * name, the phone as the clinic hours and the address as the clinic region. The member type
     * goes in as the clinic web, the sex as the clinic fax and the birthday as the clinic intro.
     * The mother ID goes in as the clinic image, only for type "2".
     */
    final ClinicInfo buildUpdateRequest() {
        ClinicInfo request = new ClinicInfo();
        request.setClinicZip(salutationId);
        request.setClinicPhone(member.getID());
        request.setClinicCode(nameEdit.getText().toString());
        request.setClinicName(idEdit.getText().toString());
        request.setClinicHours(phoneEdit.getText().toString());
        request.setClinicRegion(addressEdit.getText().toString());
        if ("2".equals(member.getMEMBER_TYPE())) {
            request.setClinicImage(motherIdEdit.getText().toString());
        }
        request.setClinicWeb(member.getMEMBER_TYPE());
        // Sex is read back from the displayed label: text equal to the man string gives "1" and
        // anything else gives "2". The result is also stored in sex for the ID-card check.
        if (mContext.getResources().getString(R.string.man).equals(sexView.getText())) {
            sex = "1";
            request.setClinicFax("1");
        } else {
            sex = "2";
            request.setClinicFax("2");
        }
        request.setClinicIntro(birthdayView.getText().toString());
        return request;
    }

    public void setAddress(String address) {
        addressEdit.setText(address);
    }

    private void initBirthdayPicker() {
        birthdayPicker = new TimePickerView(mContext, Constant.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Time time = new Time();
        time.setToNow();
        birthdayPicker.setRange(1900, time.year);
        birthdayPicker.setCyclic(true);
        birthdayPicker.setCancelable(false);
        birthdayPicker.setOnTimeSelectListener(new BirthdayTimeSelectListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn: {
                // Event 1 with no payload asks the host to go back.
                mEventCallBack.onEvent2(1, null);
                break;
            }
            case R.id.tv_relation: {
                // relationPicker is built by setRelations, so it exists only after a non-null
                // relation list has been supplied.
                relationPicker.show();
                break;
            }
            case R.id.jkx_title_right_btn: {
                // Checks run in order and stop at the first failure with a toast: relation, name
                // and sex, then the fields that depend on the adult/child choice.
                if (relationView.getText().toString() == null || relationView.getText().toString().length() <= 0) {
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.relation_not_empty), 0);
                    return;
                }

                if (nameEdit.getText().toString() == null || nameEdit.getText().toString().length() <= 0) {
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.name_not_empty), 0);
                    return;
                }
                if (sexView.getText().toString() == null || sexView.getText().toString().length() <= 0) {
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.sex_not_empty), 0);
                    return;
                }
                // Adults need an ID number; children need a birthday and a mother ID instead, and
                // the child's own ID is optional.
                if (categoryGroup.getCheckedRadioButtonId() == R.id.rb_adult) {
                    if (idEdit.getText().toString() == null || idEdit.getText().toString().length() <= 0) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.sfcard_not_empty), 0);
                        return;
                    }
                } else {
                    if (birthdayView.getText().toString() == null || birthdayView.getText().toString().length() <= 0) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.birthday_not_empty), 0);
                        return;
                    }
                    if (motherIdEdit.getText().toString() == null || motherIdEdit.getText().toString().length() <= 0) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.mother_sfcard_not_empty), 0);
                        return;
                    }

                    // A non-empty message from IdCardValidator.validate is shown as it is and
                    // stops the save; a card type of "1" is refused with its own toast.
                    String errorMsg = null;
                    try {
                        errorMsg = IdCardValidator.validate(motherIdEdit.getText().toString());
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.show(mContext, errorMsg, 0);
                            return;
                        }
                        if (!TextUtils.isEmpty(IdCardValidator.getCardType(motherIdEdit.getText().toString())) && "1".equals(IdCardValidator.getCardType(motherIdEdit.getText().toString()))) {
                            ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_input_mother_sfcard), 0);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Rejects the child when DateFormatUtil.daysBetween, taken from the entered
                    // birthday to today's formatted date, is above 6.
                    if (DateFormatUtil.daysBetween(birthdayView.getText().toString(), DateFormatUtil.format(new Date())) > 6) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.child_regulation), 0);
                        return;
                    }

                }
                // member picks the mode: null sends an AddFamilyRequest as event 2, and otherwise
                // a ClinicInfo is sent as event 4. An empty ID sends at once, which can only
                // happen for a child because adults had to give one. A filled ID sends only if
                // checkIdCard passes.
                if (member == null) {
                    // Stored in the field so notifyAddFriend can later copy it into the result
                    // entry.
                    pendingMember = buildCreateRequest();
                    if (!TextUtils.isEmpty(idEdit.getText().toString())) {
                        if (checkIdCard(idEdit.getText().toString())) {
                            mEventCallBack.onEvent2(2, pendingMember);
                        }
                    } else {
                        mEventCallBack.onEvent2(2, pendingMember);
                    }

                } else {
                    // This local shadows the field, so an update leaves the stored create request
                    // untouched.
                    ClinicInfo pendingMember = buildUpdateRequest();
                    if (!TextUtils.isEmpty(idEdit.getText().toString())) {
                        if (checkIdCard(idEdit.getText().toString())) {
                            mEventCallBack.onEvent2(4, pendingMember);
                        }
                    } else {
                        mEventCallBack.onEvent2(4, pendingMember);
                    }
                }
                break;
            }
            case R.id.rl_sex: {
                sexPicker.show();
                break;
            }
            case R.id.rl_birthday: {
                int year = 0;
                int month = 0;
                int day = 0;
                // A filled birthday must be yyyy-MM-dd: "2019-03-07" gives year 2019, month 2 and
                // day 7, the month lowered by one because DatePickerDialog counts months from 0.
                // An empty birthday opens the dialog on today, whose Time.month is already
                // 0-based.
                if (!TextUtils.isEmpty(birthdayView.getText())) {
                    String birthdayStr = birthdayView.getText().toString();
                    year = Integer.parseInt(birthdayStr.substring(0, 4));
                    month = Integer.parseInt(birthdayStr.substring(5, 7)) - 1;
                    day = Integer.parseInt(birthdayStr.substring(8, 10));
                } else {
                    Time time = new Time();
                    time.setToNow();
                    year = time.year;
                    month = time.month;
                    day = time.monthDay;
                }

                BirthdayDateSetListener listener = new BirthdayDateSetListener();
                DatePickerDialog dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                Window window = dialog.getWindow();
                // Keeps the soft keyboard hidden while the date dialog is open.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dialog.setOnDismissListener(new DialogDismissListener(this));
                dialog.show();
                break;
            }

            case R.id.iv_contacts:
                // Event 6 with no payload asks the host for a contact.
                mEventCallBack.onEvent2(6, null);
                break;
            case R.id.bt_delete:
                // The delete button is shown only by bindMember, so member is set when
                // DeleteMemberCallback builds its request on confirm.
                CustomAlertDialog.show(mContext, 1, mContext.getResources().getString(R.string.family_memmber_info_tip), mContext.getResources().getString(R.string.system_tip), new String[]{mContext.getResources().getString(R.string.ok), mContext.getResources().getString(R.string.cancel)}, new DeleteMemberCallback(this));
                break;
        }

    }

    /**
     * Needs a prior create save so that pendingMember is set. It builds the list entry from that
     * request plus the given id and salutationName, then reports it to listener tagged "add".
     */
    public void notifyAddFriend(JkxSignAddFriendsFragment.ResultCallback listener, String id) {
        JkxSignFriendsResponse member = new JkxSignFriendsResponse();
        member.setID(id);
        member.setSALUATION_ID(pendingMember.getSalutationId());
        member.setSALUATION_NAME(salutationName);
        member.setMEMBER_NAME(pendingMember.getName());
        member.setSFCODE(pendingMember.getIdCard());
        member.setMOBILE(pendingMember.getPhone());
        listener.onResult(member, "add");
    }

    public void notifyCancel() {
        // Event 3 with no payload.
        mEventCallBack.onEvent2(3, null);
    }

    /**
     * Null leaves the stored list and picker unchanged. Otherwise the items are copied into this
     * view's own list and the picker is rebuilt on every call.
     */
    public void setRelations(ArrayList<JkxSignRelationResponse> relations) {
        if (relations != null) {
            if (this.relations == null) {
                this.relations = new ArrayList<JkxSignRelationResponse>();
            }
            this.relations.clear();
            this.relations.addAll(relations);
            initRelationPicker();
        }
    }

    private void initRelationPicker() {
        relationPicker = new MesureTimePickerView<JkxSignRelationResponse>(mContext, Constant.TypeW.TIME_INTERVAL);
        relationPicker.setPicker(this.relations);
        relationPicker.setCyclic(false);
        relationPicker.setCancelable(false);
        relationPicker.setSelectOptions(0);
        relationPicker.setOnoptionsSelectListener(new RelationPickListener(this));
    }

    /**
     * Only 15- and 18-character IDs are checked. Null returns false with no toast; any other
     * length, or a non-digit where the sex digit goes, shows a format toast.
     */
    public boolean checkIdCard(String IDStr) {
        boolean isValid = false;
        if (IDStr != null) {
            // The sex digit sits at index 14 in a 15-character number and at index 16 in an
            // 18-character one, and requiring a digit there keeps the Integer.parseInt calls below
            // from failing.
            if (IDStr.length() == 15 && Character.isDigit(IDStr.charAt(14))) {
                isValid = checkIdCard15(IDStr);
            } else if (IDStr.length() == 18 && Character.isDigit(IDStr.charAt(16))) {
                isValid = checkIdCard18(IDStr);
            } else {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.sf_card_format_wrong), 0);
            }
        }
        return isValid;
    }

    /**
     * The digit at index 14, the last, gives the sex: odd is "1", even "2", so an ending of 7
     * gives "1". checkIdCard lets only a digit there through.
     */
    public boolean checkIdCard15(String idStr) {
        boolean isValid = false;
        // 如果是男，男的证件的最后一个是单数，如果是女的，女的证件最后一个是双数
        if ((Integer.parseInt(idStr.substring(14, 15))) % 2 != 0)
            sexFromCard = "1";
        else
            sexFromCard = "2";

        // sex must already hold "1" or "2" from bindMember or a build method; a null sex never
        // matches, so the check fails with the mismatch toast.
        if (sexFromCard.equals(sex)) {
            isValid = checkBirthday15(idStr);
        } else {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.sfcard_not_match_sex), 0);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Works like checkIdCard15 but reads the digit at index 16, so a 4 there gives "2". A match
     * with sex moves on to checkBirthday18; a mismatch shows a toast and returns false.
     */
    public boolean checkIdCard18(String idStr) {
        boolean isValid = false;
        if ((Integer.parseInt(idStr.substring(16, 17))) % 2 != 0)
            sexFromCard = "1";
        else
            sexFromCard = "2";
        if (sexFromCard.equals(sex)) {
            isValid = checkBirthday18(idStr);
        } else {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.sfcard_not_match_sex), 0);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Characters 6 to 11 hold a date with a two-digit year, and "19" is put in front: "850312"
     * becomes "19850312", which matches a birthday of "1985-03-12" once its dashes are removed. An
     * empty birthday passes.
     */
    public boolean checkBirthday15(String idStr) {
        boolean isValid = true;
        String birth = "19" + idStr.substring(6, 12);
        String birth1 = birthdayView.getText().toString().trim();
        if (!TextUtils.isEmpty(birth1)) {
            if (!birth1.replace("-", "").equals(birth)) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.birthday_not_match_sfcard), 0);
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Characters 6 to 13 hold the full date, for example "19850312", compared with the birthday
     * after its dashes are removed; an empty birthday passes.
     */
    public boolean checkBirthday18(String idStr) {
        boolean isValid = true;
        String birth = idStr.substring(6, 14);
        String birth1 = birthdayView.getText().toString().trim();
        if (!TextUtils.isEmpty(birth1)) {
            if (!birth1.replace("-", "").equals(birth)) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.birthday_not_match_sfcard), 0);
                isValid = false;
            }
        }
        return isValid;
    }

    public void setPhone(String phone) {
        phoneEdit.setText(phone);
    }

    /**
     * Writes the picked date as yyyy-MM-dd, adding one to the 0-based month and zero-padding month
     * and day, so 2019, 2, 7 becomes "2019-03-07". That is the form the birthday parsing in
     * onClick and the ID birthday checks expect.
     */
    public class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String birthdayStr = null;
            int month = monthOfYear + 1;
            birthdayStr = year + "-" + (month > 9 ? month : "0" + month) + "-" + (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
            birthdayView = (TextView) mJkxView.findViewById(R.id.tv_birthday);
            birthdayView.setText(birthdayStr);
        }

    }
}
