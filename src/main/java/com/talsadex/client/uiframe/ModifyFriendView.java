/*
 * Edits a relative's details. showFriend fills the text fields and remembers the relative's id and
 * relation id. setRelations loads and sorts the relation choices and preselects the one matching
 * that id, and the spinner listener records the chosen relation. Save builds a fresh request from
 * the fields, keeps it and sends it as event 2; back sends event 1 and cancel sends event 3.
 * submitFriend then turns the kept request and the chosen relation name into a response object for
 * the result callback, so it can only follow a save.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talsadex.client.R;
import com.app.client.fragment.JkxSignAddFriendsFragment;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.rsp.obj.JkxSignRelationResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 功能: 修改亲友信息
 */
public class ModifyFriendView extends BaseView implements View.OnClickListener{
    private Button saveButton;
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private Spinner relationSpinner;

    /**
     * Assigned only when save is clicked; submitFriend reads it and depends on that save having
     * happened.
     */
    private AddFamilyRequest request;
    private String friendId;

    /**
     * Package-private because RelationSelectListener writes salutationId and salutationName and
     * reads relations directly.
     */
    String salutationId;
    String salutationName;
    ArrayList<JkxSignRelationResponse> relations;
    private RelationAdapter adapter;

    public ModifyFriendView(Context context, EventCallback eventCallBack) {
        super(context, eventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_add_friends_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("修改亲友信息");
        // This local button carries the save action; onClick tells it apart from back by view id.
        Button saveButton = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        saveButton.setOnClickListener(this);
    }


    private void initViews() {
        relationSpinner = (Spinner) mJkxView.findViewById(R.id.sp_relation);
        relationSpinner = (Spinner) mJkxView.findViewById(R.id.sp_relation);
        nameEdit = (EditText) mJkxView.findViewById(R.id.et_name);
        idCardEdit = (EditText) mJkxView.findViewById(R.id.et_sfzh);
        addressEdit = (EditText) mJkxView.findViewById(R.id.et_address);
        phoneEdit = (EditText) mJkxView.findViewById(R.id.et_telephone_number);

        // The listener is given this view so it can write the chosen relation back into its
        // fields.
        relationSpinner.setOnItemSelectedListener(new RelationSelectListener(this));
        adapter = new RelationAdapter();
        relationSpinner.setAdapter(adapter);
    }

    public void bindHandler(Handler handler) {
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    public void showFriend(JkxSignFriendsResponse response){
        // showFriend should run before setRelations, since only setRelations moves the spinner to
        // the relation matching this id.
        friendId = response.getID();
        salutationId = response.getSALUATION_ID();
        nameEdit.setText(response.getMEMBER_NAME());
        idCardEdit.setText(response.getSFCODE());
        phoneEdit.setText(response.getMOBILE());
        addressEdit.setText(response.getADDRESS());
    }

    public void cancel(){
        mEventCallBack.onEvent2(3, null);
    }

    private AddFamilyRequest buildRequest() {
        // A new object on each save, so a second save never carries values from the first; empty
        // fields go out as empty strings.
        AddFamilyRequest request = new AddFamilyRequest();
        request.setSalutationId(salutationId);
        request.setId(friendId);
        request.setMemberName(nameEdit.getText().toString());
        request.setSfCode(idCardEdit.getText().toString());
        request.setMobile(phoneEdit.getText().toString());
        request.setAddress(addressEdit.getText().toString());
        return request;
    }

    /**
     * 设置关系数据
     * @param relations
     */
    public void setRelations(ArrayList<JkxSignRelationResponse> relations){
        if(relations != null) {
            if (this.relations == null) {
                this.relations = new ArrayList<JkxSignRelationResponse>();
            }
            this.relations.clear();
            this.relations.addAll(relations);
            // Sorting uses the relation type's own ordering and happens before the index search,
            // so each index found matches the adapter position that reads the same list.
            Collections.sort(this.relations);
            adapter.notifyDataSetChanged();
            // Every entry is compared, so if several share the id the last match wins; if none
            // matches, the spinner keeps its current position.
            for(int i=0; i<this.relations.size(); i++){
                if(this.relations.get(i).getID().equals(salutationId)){
                    // The listener then reports this entry, which is how salutationName gets
                    // filled for a preselected relation.
                    relationSpinner.setSelection(i, true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            //保存
            case R.id.jkx_title_right_btn:
                // The built request is kept in the field so submitFriend can later copy it into a
                // response.
                request = buildRequest();
                mEventCallBack.onEvent2(2, request);

                break;
            default:
                break;
        }
    }

    public void submitFriend(JkxSignAddFriendsFragment.ResultCallback resultCallback){
        JkxSignFriendsResponse response = new JkxSignFriendsResponse();
        // Every field comes from the saved request except the relation name, which only the
        // spinner listener sets.
        response.setID(request.getMemberId());
        response.setSALUATION_ID(request.getSalutationId());
        response.setSALUATION_NAME(salutationName);
        response.setMEMBER_NAME(request.getMemberName());
        response.setSFCODE(request.getSfCode());
        response.setMOBILE(request.getMobile());
        response.setADDRESS(request.getAddress());
        // The response goes to the callback tagged "modify".
        resultCallback.onResult(response, "modify");

    }




    class RelationAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return relations == null ? 0 : relations.size();
        }

        @Override
        public Object getItem(int position) {
            return relations == null ? null : relations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The open spinner list uses the platform dropdown row, while getView below uses the
         * closed-spinner row; both show the relation NAME.
         */
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {

            View view;
            ViewHolder vh;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(
                        android.R.layout.simple_spinner_dropdown_item, null);
                vh = new ViewHolder();
                vh.label = (TextView) view.findViewById(android.R.id.text1);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            JkxSignRelationResponse group = (JkxSignRelationResponse) getItem(position);
            vh.label.setText(group.getNAME());

            return view;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {

            View view;
            ViewHolder vh;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(
                        android.R.layout.simple_spinner_item, null);
                vh = new ViewHolder();

                vh.label = (TextView) view.findViewById(android.R.id.text1);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            JkxSignRelationResponse group = (JkxSignRelationResponse) getItem(position);
            vh.label.setText(group.getNAME());

            return view;
        }

        class ViewHolder {
            TextView label;
        }
    }

}
