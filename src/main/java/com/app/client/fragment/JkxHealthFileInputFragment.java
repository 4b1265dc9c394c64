/*
 * Form for uploading a medical record, with attached images. onCreateView builds frame 69 with
 * FileInputActionHandler as its callback. State is shared with other screens in three places: the
 * static AlbumSelection list of chosen images, the "zhuanzhenHospital" preferences holding the
 * selected hospital and doctor, and GlobalState.cache. onHiddenChanged reloads the image grid and
 * the form from that shared state. onDestroyView wipes it. On submit, the chosen images are
 * compressed and saved, then sent together with a Medicine built by the view and stamped with the
 * MEMBER_ID argument.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.net.RequestParams;
import com.talsadex.client.request.obj.Medicine;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.PhotoStorage;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthFileInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 病历输入面板，用于上传病历信息。
 * 
 */
public class JkxHealthFileInputFragment extends FragmentParent {

	/**
	 * Codes the frame sends to onEvent2. ACTION_START is an Integer, which is unboxed when it is
	 * used as a message what.
	 */
	public static final int ACTION_SELECT_HOSPITAL = 2;
	public static final int ACTION_SELECT_DOCTOR = 3;
	public static final int ACTION_CLEAR_FORM = 4;
	public static final int ACTION_OPEN_GALLERY = 5;
	public static final int ACTION_REFER_BOOK = 6;
	public static final int ACTION_SELECT_HOSPITAL_ID = 7;
	public static final int ACTION_SUBMIT = 8;

	public static final Integer ACTION_START = 1;

	private final int stateIdle = 1;
	private final int stateLoading = 2;

	Handler messageHandler = new HealthFileInputHandler(this);
	JkxSignAddFriendsFragment.ResultCallback listener;
	/**
	 * Hospital and doctor ids copied from preferences in onHiddenChanged.
	 * ACTION_SELECT_HOSPITAL_ID reads hospitalId.
	 */
	private String hospitalId;
	private String doctorId;
	/**
	 * Taken from the "MEMBER_ID" argument and written into every submitted Medicine.
	 */
	private String memberId;

	public JkxHealthFileInputFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ResultCallback. Otherwise attaching fails at once, with
		// a ClassCastException that names the activity.
		try {
			listener = (JkxSignAddFriendsFragment.ResultCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onOkButtonPressed");
		}		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Sets the soft input mode on the whole host window, so the window pans to keep the
		// focused field visible. The setting stays after this fragment leaves.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				69, getActivity(), new FileInputActionHandler());
		// Inflate the layout for this fragment
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle arguments = this.getArguments();
		// The fragment must be created with arguments, or this throws. A missing key leaves
		// memberId null.
		memberId = arguments.getString("MEMBER_ID");
	}

	@Override
	public void onStart() {
		super.onStart();
		Intent capturedIntent = ((JkxContentActivity)getActivity()).getCapturedIntent();
		// The photo intent captured by the activity is used once, then cleared, so a later onStart
		// does not add the same photo again.
		if (capturedIntent != null) {
			((HealthFileInputView)uiFrame).onPhotoTaken(capturedIntent);
			((JkxContentActivity)getActivity()).capturedIntent = null;
		}			
	}
	
	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden); 
        
       // This runs on every change of visibility, both hide and show. The grid is refreshed only
       // when at least one image is selected.
       if (AlbumSelection.selectedImages.size() > 0)
        	((HealthFileInputView)uiFrame).refreshImageGrid();
       
       //转诊预约
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"zhuanzhenHospital", Activity.MODE_PRIVATE);
		// Missing keys read as "", so a form with no selection is filled with blanks and
		// hospitalId becomes "". ACTION_SELECT_HOSPITAL_ID treats that value as no hospital
		// chosen.
		String hospitalName = prefs.getString("hospitalName", "");
		String hospitalID = prefs.getString("hospitalID", "");
		String mentName = prefs.getString("mentName", "");
		String mentID = prefs.getString("mentID", "");
		String jiuzhenNO = prefs.getString("ch_content", "");
		String jiuzhenMember = prefs.getString("ch_name", "");
		
		((HealthFileInputView) uiFrame).fillForm(hospitalName, mentName, jiuzhenNO, jiuzhenMember);
		hospitalId = hospitalID;
		doctorId = mentID;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes every key from the shared preferences, and clears the static selection so the
		// next form starts empty.
		getActivity().getSharedPreferences("zhuanzhenHospital",
				Activity.MODE_PRIVATE).edit().clear().commit();

		
		AlbumSelection.selectedImages.clear();
		AlbumSelection.selectedCount = 0;
	}

	private RequestParams buildImageParams() {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();

		// For each selected image, the JPEG bytes are saved as "ImageName"+i and the path is sent
		// under the 1-based key "IMG"+(i+1). With two images the keys are IMG1 with
		// PHOTO_DIR+"ImageName0.png" and IMG2 with PHOTO_DIR+"ImageName1.png". With no selection
		// the list is empty.
		int len = AlbumSelection.selectedImages.size();

		for (int i = 0; i < len; ++i) {
			byte[] imgBytes = PhotoStorage.compressToJpegBytes(AlbumSelection.selectedImages.get(i).getImage());

			String imageName = "ImageName" + i;
			PhotoStorage.saveImage(imgBytes, imageName);
			nameValuePairs.add(new BasicNameValuePair("IMG" + (i + 1),
					PhotoStorage.PHOTO_DIR + imageName + ".png"));
		}

		params.setParams(nameValuePairs);
		return params;
	}

	@Override
	protected void onResponse(int flag, JkxResponseBase response) {
		Message msg = Message.obtain(messageHandler);
		// Replies are posted with what stateLoading (2), and errors with ACTION_START (1). Neither
		// uses the request flag.
		msg.what = stateLoading;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int flag, String response) {
		Message msg = Message.obtain(messageHandler);
		msg.what = ACTION_START;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int flag) {

	}
	
	/**
	 * Writes blank strings instead of removing the keys. Reads that default to "" therefore see
	 * the same values as after a full clear.
	 */
	final void clearHospitalPrefs() {
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"zhuanzhenHospital", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("hospitalName", "");
		editor.putString("hospitalID", "");
		editor.putString("mentName", "");
		editor.putString("menID", "");
		editor.putString("JiuzhenMobile", "");
		editor.putString("JiuzhenName", "");
		editor.putString("JiuzhenShenfenNO", "");
		editor.commit();
	}
	@Override
	protected void onResult(int flag, Object response) {
		
	}

	class FileInputActionHandler implements EventCallback {

		@Override
		public void onEvent2(int flag, Object args) {

			Bundle bundle;
			SharedPreferences prefs;
			SharedPreferences.Editor editor;
			switch (flag) {
			case ACTION_CLEAR_FORM:
				bundle = (Bundle)args;
				((JkxContentActivity) getActivity()).showFragment(71, bundle);
				break;
			case ACTION_SELECT_HOSPITAL:
				((JkxContentActivity) getActivity()).handleAction(3, null);
				break;
			case ACTION_SELECT_DOCTOR:
				// The stored hospital and doctor are blanked before the screen closes.
				clearHospitalPrefs();
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_OPEN_GALLERY:
				((JkxContentActivity) getActivity()).showFragment(70, null);
				break;
			case ACTION_REFER_BOOK:
				prefs = getActivity().getSharedPreferences("zhuanzhenHospital",
						Activity.MODE_PRIVATE);
				editor = prefs.edit();
				// Blanks the doctor, marks "IfBookReferFragment" as "YES" in the shared
				// preferences, and opens fragment 14 with type "1".
				editor.putString("mentName", "");
				editor.putString("menID", "");
				
				editor.putString("IfBookReferFragment", "YES");
				editor.commit();
				bundle = new Bundle();
				bundle.putString("type", "1");
				((JkxContentActivity) getActivity()).showFragment(14, bundle);
				break;
			case ACTION_SELECT_HOSPITAL_ID:
				
				// The shared cache is created on first use.
				if (GlobalState.cache == null) {
					GlobalState.cache = new HashMap<String, Object>();					
				}
				if (hospitalId == null || hospitalId.length() <= 0) {
					ToastUtil.show(getActivity(), "请选择医院！", 0);
				} else {
					// The hospital id and this form's frame id 69 are passed both through
					// GlobalState.cache and through the bundle for fragment 118.
					GlobalState.cache.put("hospitalID", hospitalId);
					GlobalState.cache.put("fragmentId", 69);
					bundle = new Bundle();
					bundle.putString("hospitalID", hospitalId);
					bundle.putInt("fragmentId", 69);
					((JkxContentActivity) getActivity()).showFragment(118, bundle);
				}
				break;
			case ACTION_SUBMIT:
				// The images are compressed and written on the calling thread before the packet is
				// built. args must be a Medicine, and its maker is replaced by memberId.
				RequestParams params = buildImageParams();
				Medicine medicine = (Medicine)args;
				medicine.setMedicineMaker(memberId);
				BasePacket packet = NetClient.getInstance(getActivity()).uploadHealthFile(getCallback(), medicine, params);

				sendNetRequest(packet, false);
				break;
			}
		}
	}
}
