/*
 * Runs a form for binding a device to a resident. The user picks a resident and an information
 * receiver, and either uses a device set from outside or, in manual mode, types a device code and
 * chooses a type. setResident, setDevice, setRelation and setBindMode store ids in fields and show
 * names on screen. onClick passes taps to the event callback as numeric codes, and on Confirm
 * checks the fields before firing code 2. buildBindRequest packs the same fields into a request.
 * findViews, run from initJkxData, must come before any setter that touches a view.
 */
package com.talsadex.client.uiframe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.BindDeviceRequest;
import com.talsadex.client.request.obj.RecordName;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class BindDeviceView extends BaseJkxFragment implements View.OnClickListener {

    private TextView residentNameView;
    private TextView deviceIdView;
    private TextView deviceNameView;
    private TextView relationView;
    private EditText deviceIdInput;
    private TextView deviceSnView;
    private LinearLayout deviceInfoLayout;
    /**
     * Starts as an empty string, which the Confirm check reads as "no resident chosen yet".
     */
    private String residentId = "";
    private String deviceId = "";
    /**
     * Package-visible so DeviceTypeClickListener can write "1" or "2" here. setDevice reads "1" as
     * a blood glucose meter and any other non-null value as a sphygmomanometer.
     */
    String deviceType = "";
    /**
     * Only the exact value "1" turns on the manual-code checks in Confirm and the manual-input
     * layout in setBindMode.
     */
    private String bindMode = "";
    private ArrayList<JkxFamilyMemberResponse> familyMembers;
    private FamilyMemberAdapter memberAdapter;
    private Spinner deviceTypeSpinner;
    /**
     * Package-visible because DeviceTypeClickListener writes the chosen type's label into it.
     */
    TextView deviceTypeView;
    /**
     * Null until setRelation runs; Confirm uses TextUtils.isEmpty, so null and "" both block
     * submission.
     */
    private String relationId;
    private String relationName;

    public BindDeviceView(Context ctx, EventCallback cb) {
        super(ctx, cb);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated with no parent; the base class owns mJkxView from here on.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_bind_device, null);
    }

    public void bindTitleHandler(Handler handler) {
        ViewHandlerUtil.attachHandler(mJkxView.findViewById(com.talsadex.client.R.id.jkx_title_center), handler);
    }

    /**
     * Builds an unpadded year-month-day string. Calendar months count from 0, so a month index of
     * 2 is shown as 3, and single-digit months and days keep one digit.
     */
    public String getCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1) +"-"+calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Looks up every view field and sets this object as click listener for the back button,
     * resident row, device type label, relation row and Confirm. Every setter below needs these
     * fields, so this must run first.
     */
    public void findViews() {
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        TextView centerTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        centerTitle.setText(mContext.getResources().getString(R.string.bind_device));

        LinearLayout selectResident = (LinearLayout) mJkxView.findViewById(R.id.selectResident);
        selectResident.setOnClickListener(this);

        deviceSnView = (TextView) mJkxView.findViewById(R.id.device_sn);
        deviceIdInput = (EditText) mJkxView.findViewById(R.id.device_id);
        deviceInfoLayout = (LinearLayout)mJkxView.findViewById(R.id.ly_select_device);
        residentNameView = (TextView) mJkxView.findViewById(R.id.residentName);
        deviceIdView = (TextView) mJkxView.findViewById(R.id.deviceID);
        deviceNameView = (TextView) mJkxView.findViewById(R.id.deviceName);
        TextView createTime = (TextView)mJkxView.findViewById(R.id.CreateTime);
        // The creation time label is set once, when the views are looked up, and does not refresh
        // later.
        createTime.setText(getCurrentDate());

        Button confirmButton = (Button) mJkxView.findViewById(R.id.Confirm);
        confirmButton.setOnClickListener(this);

        deviceTypeView = (TextView) mJkxView.findViewById(R.id.tv_device_type);
        deviceTypeView.setOnClickListener(this);

        RelativeLayout selectRelationName = (RelativeLayout)mJkxView.findViewById(R.id.rl_relation_name);
        selectRelationName.setOnClickListener(this);

        relationView = (TextView)mJkxView.findViewById(R.id.tv_relation);
    }

    /**
     * String.matches must match the whole string, so "AB12" passes while "AB-12" and "" fail; the
     * + needs at least one character.
     */
    private boolean isAlphanumeric(String str) {
        return str.matches("^[A-Za-z0-9]+");
    }

    /**
     * Wraps the given user id in a RecordName by storing it in slot 1.
     */
    public RecordName buildResidentRequest(String userId) {
        RecordName record = new RecordName();
        record.setSlot1(userId);
        return record;
    }

    /**
     * Copies the current field values as they stand. In manual mode, deviceId takes the typed code
     * only after Confirm's checks pass.
     */
    public BindDeviceRequest buildBindRequest() {
        BindDeviceRequest device = new BindDeviceRequest();
        device.setResidentId(residentId);
        device.setDeviceId(deviceId);
        device.setRelationId(relationId);
        device.setDeviceType(deviceType);
        return device;
    }

    public void setResident(String residentName, String residentId) {
        this.residentId = residentId;
        residentNameView.setText(residentName);
    }

    public void setDevice(String deviceId,String deviceType) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        deviceIdView.setText(deviceId);

        // A null deviceType updates the id label but leaves the device name label unchanged.
        if(deviceType != null) {
            if (deviceType.equals("1")) {
                deviceNameView.setText(mContext.getResources().getString(R.string.blood_glucose_meter));
            } else {
                deviceNameView.setText(mContext.getResources().getString(R.string.sphygmomanometer));
            }
        }

    }

    // Mode "1" shows the manual device code input instead of the selected device info
    public void setBindMode(String mode) {
        this.bindMode = mode;
        // A non-null mode other than "1" changes no visibility at all; only null restores the
        // layout for a device set from outside.
        if(mode != null) {
            if (mode.equals("1")) {
                deviceSnView.setVisibility(View.VISIBLE);
                deviceIdInput.setVisibility(View.VISIBLE);
                deviceInfoLayout.setVisibility(View.VISIBLE);
                deviceNameView.setVisibility(View.GONE);
                deviceIdView.setVisibility(View.GONE);
            }
        }else{
            deviceSnView.setVisibility(View.GONE);
            deviceIdInput.setVisibility(View.GONE);
            deviceInfoLayout.setVisibility(View.GONE);
            deviceNameView.setVisibility(View.VISIBLE);
            deviceIdView.setVisibility(View.VISIBLE);
        }
    }

    public String getRelationName(){
        return relationName;
    }

    @Override
    public void onClick(View v) {
        // Event codes sent to the callback: 1 goes back, 2 confirms the form, 3 asks for a picker,
        // with its kind given by the TYPE entry.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                // The back button also calls DateFormatUtil.hideSoftInput on the tapped view
                // before sending event 1.
                DateFormatUtil.hideSoftInput(mContext,v);
                mEventCallBack.onEvent2(1, null);
                break;

            case R.id.tv_device_type:
                AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                alert.setTitle(mContext.getResources().getString(R.string.select_device_type));
                final String[] types = new String[]{mContext.getResources().getString(R.string.blood_glucose_meter),mContext.getResources().getString(R.string.sphygmomanometer)};
                // The dialog checks index 0 at first, but deviceType changes only when the user
                // taps an entry. If the dialog is closed without a tap, the type stays as it was.
                alert.setSingleChoiceItems(types, 0, new DeviceTypeClickListener(this,types));
                alert.show();
                break;

            case R.id.selectResident:
                Bundle b = new Bundle();
                // TYPE "1" asks for a resident picker and TYPE "2" below asks for a relation
                // picker; both are sent as event 3.
                b.putString("TYPE", "1");
                mEventCallBack.onEvent2(3, b);
                break;

            case R.id.rl_relation_name:
                Bundle b2 = new Bundle();
                b2.putString("TYPE", "2");
                mEventCallBack.onEvent2(3, b2);
                break;


            case R.id.Confirm:
                // Manual-mode checks run in order: non-empty code, letters and digits only, then a
                // chosen type. Each failure shows a toast and returns, and only a code that passes
                // all three is stored as deviceId.
                if (bindMode != null && bindMode.equals("1")) {
                    String sSN = deviceIdInput.getText().toString();
                    if (sSN == null || sSN.equals("")) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.input_device_code), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!isAlphanumeric(deviceIdInput.getText().toString())) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.input_right_device_code), Toast.LENGTH_SHORT).show();
                        return;
                    } else if(deviceType == null || deviceType.equals("")){
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.select_device_type), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        deviceId = sSN;
                    }
                }
                // These checks apply in both modes. Outside manual mode, deviceId comes from
                // setDevice and is not checked here.
                if(residentId.equals("")){
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.select_device_resident), Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(relationId)){
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.select_info_receiver), Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Event 2 carries no bundle; the values checked above stay in this object's
                    // fields, which buildBindRequest reads.
                    mEventCallBack.onEvent2(2,null);
                }
        }
    }

    @Override
    protected void initJkxData() {
        findViews();
    }

    /**
     * A null argument is ignored. Otherwise the list is cleared and refilled from the argument, so
     * this object keeps its own list rather than the caller's.
     */
    public void setFamilyMembers(ArrayList<JkxFamilyMemberResponse> familyMembers){
        if(familyMembers != null) {
            if(this.familyMembers == null){
                this.familyMembers = new ArrayList<>();
            }
            this.familyMembers.clear();
            this.familyMembers.addAll(familyMembers);
            if (memberAdapter != null) {
                // Only refreshes when an adapter exists; memberAdapter reads familyMembers
                // directly through the outer class.
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setRelation(String relationName,String relationId){
        this.relationId = relationId;
        this.relationName = relationName;
        relationView.setText(relationName);
    }

    /**
     * Renders family members from the outer familyMembers list. getView and getDropDownView fill
     * each row the same way: relation name, member name, and a phone line.
     */
    class FamilyMemberAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // An unset list counts as zero rows.
            return familyMembers == null ? 0 : familyMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return familyMembers == null ? null : familyMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, so ids shift when the list is refilled.
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            FamilyMemberViewHolder holder = null;

            // A recycled row already holds its FamilyMemberViewHolder in its tag; only a fresh
            // inflate looks up the child views.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_members_item, null);
                holder = new FamilyMemberViewHolder();
                holder.nameView = (TextView)convertView.findViewById(R.id.name);
                holder.mobileView = (TextView)convertView.findViewById(R.id.mobile);
                holder.relationNameView = (TextView)convertView.findViewById(R.id.relationName);
                convertView.setTag(holder);
            } else {
                holder = (FamilyMemberViewHolder) convertView.getTag();
            }

            JkxFamilyMemberResponse familyMember = (JkxFamilyMemberResponse)getItem(position);
            holder.relationNameView.setText(familyMember.getSALUATION_NAME());
            holder.nameView.setText(familyMember.getMEMBER_NAME());
            // The phone line is the localized label, a colon, then the number as returned by
            // DateUtil.formatMobile.
            holder.mobileView.setText(mContext.getResources().getString(R.string.telephone_number)+":"+ DateUtil.formatMobile(familyMember.getMOBILE()));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FamilyMemberViewHolder holder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_members_item, null);
                holder = new FamilyMemberViewHolder();

                holder.nameView = (TextView)convertView.findViewById(R.id.name);
                holder.mobileView = (TextView)convertView.findViewById(R.id.mobile);
                holder.relationNameView = (TextView)convertView.findViewById(R.id.relationName);
                convertView.setTag(holder);
            } else {
                holder = (FamilyMemberViewHolder) convertView.getTag();
            }

            JkxFamilyMemberResponse familyMember = (JkxFamilyMemberResponse)getItem(position);
            holder.relationNameView.setText(familyMember.getSALUATION_NAME());
            holder.nameView.setText(familyMember.getMEMBER_NAME());
            holder.mobileView.setText(mContext.getResources().getString(R.string.telephone_number)+":"+ DateUtil.formatMobile(familyMember.getMOBILE()));
           return convertView;
        }

        /**
         * Caches a row's three child views so recycled rows skip findViewById.
         */
        class FamilyMemberViewHolder{
            TextView nameView;
            TextView mobileView;
            TextView relationNameView;
        }
    }



}
