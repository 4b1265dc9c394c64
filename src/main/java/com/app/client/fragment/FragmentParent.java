/*
 * Serves as the base for the app's screen fragments. It wraps network requests, saves and loads
 * the chosen area and location in the "provinceName" preferences, and reports page starts and ends
 * to StatService. Subclasses send a BasePacket through sendNetRequest, which posts a
 * FragmentRequestTask on the fragment's Handler. Replies come back through the single lazily made
 * ResponseCallback, which forwards each listener method to one of the four abstract hooks. Every
 * fragment shares the page counter GlobalState.pageIndex, which onResume raises and onPause
 * lowers.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;
import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.net.NetTaskManager;
import com.talsadex.client.net.ResponseListener;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.FunctionRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.storage.LoginInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.BaseView;
import com.tencent.android.tpush.XGPushConfig;

public abstract class FragmentParent extends Fragment {

    protected String requestType = "10";

    protected ResponseCallback callback;
    public BaseView uiFrame;

    /**
     * Created in the constructor, so it is bound to the Looper of the thread that builds the
     * fragment; sendNetRequest posts its tasks here, so they run later on that thread and not
     * inside the call.
     */
    private Handler handler;
    /**
     * Null until a subclass calls setTargetClass, which happens just before the request is sent.
     */
    Class<?> targetClass = null;
    protected final int delayMillis = 500;

    public FragmentParent() {
        handler = new Handler();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates the callback on first use and then returns the same instance, so every request this
     * fragment sends reports to one ResponseCallback.
     */
    public ResponseCallback getCallback() {
        if (callback == null) {
            callback = new ResponseCallback();
        }
        return callback;
    }

    /**
     * Returns false without reading preferences when the helper's userId is null or empty;
     * otherwise returns the "isLoingRunning" flag from the "xmpp_login_config" preferences, or
     * false when that key is missing.
     */
    public boolean isLoginRunning() {
        UserInfo winfo = ((JkxApp) this.getActivity().getApplication()).getHelper();

        boolean runningLogin = false;
        if (null != winfo.userId && winfo.userId.length() > 0) {
            SharedPreferences preferences = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE);
            if (preferences != null) {
                runningLogin = preferences.getBoolean("isLoingRunning", false);
            }
        }
        return runningLogin;
    }

    public String getPageName() {
        return "";
    }

    public void refresh() {
    }

    /**
     * Coordinates are cast to float because SharedPreferences has no double setter, so
     * loadLocation returns the narrowed values; each put is committed on its own, synchronously.
     */
    public void saveLocation(LocationInfo info) {
        Activity activity = getActivity();
        SharedPreferences preferences = activity.getSharedPreferences("provinceName",
                Activity.MODE_PRIVATE);
        preferences.edit().putFloat("Longitude", (float) info.getLongitude()).commit();
        preferences.edit().putFloat("Latitude", (float) info.getLatitude()).commit();
    }

    /**
     * Looks up the version code of the package named here, not the activity's own package name,
     * and returns -1 when that package is not found.
     */
    public int getAppVersionCode() {
        int _v = -1;
        try {
            Activity activity = getActivity();
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    "com.talsadex.client", 0);
            _v = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return _v;
    }

    /**
     * Missing keys come back as 0, so a location that was never saved reads as longitude 0 and
     * latitude 0.
     */
    public LocationInfo loadLocation() {
        LocationInfo position = new LocationInfo();
        SharedPreferences preferences = getActivity().getSharedPreferences("provinceName",
                Activity.MODE_PRIVATE);
        if (preferences != null) {
            position.setLongitude(preferences.getFloat("Longitude", 0));
            position.setLatitude(preferences.getFloat("Latitude", 0));
        }
        return position;
    }

    /**
     * Wraps the function name in a FunctionRequest and sends it silently, with no loading view;
     * the reply goes to the shared callback.
     */
    public void sendRequest(String function) {
        FunctionRequest obj = new FunctionRequest();
        obj.setFunctionName(function);
        NetClient client = NetClient.getInstance(getActivity());
        BasePacket packet = client.requestFunction(getCallback(), obj);

        sendNetRequest(packet, true);
    }

    /**
     * Writes the eight area fields under the same keys that loadArea reads, each with its own
     * synchronous commit.
     */
    public void saveArea(AreaInfo area) {
        Activity activity = getActivity();
        SharedPreferences preferences = activity.getSharedPreferences("provinceName",
                Activity.MODE_PRIVATE);

        preferences.edit().putString("area_id", area.getAreaId()).commit();
        preferences.edit().putString("area_name", area.getAreaName()).commit();
        preferences.edit().putString("area_level", area.getAreaLevel()).commit();
        preferences.edit().putString("XNH", area.getXnh()).commit();
        preferences.edit().putString("DRUG", area.getDrug()).commit();
        preferences.edit().putString("YYGH", area.getYygh()).commit();
        preferences.edit().putString("RECORD", area.getRecord()).commit();
        preferences.edit().putString("isshow", area.getIsShow()).commit();
    }

    /**
     * A key that was never written comes back as an empty string, so before any saveArea every
     * field of the returned AreaInfo is empty.
     */
    public AreaInfo loadArea() {
        AreaInfo position = new AreaInfo();
        SharedPreferences preferences = getActivity().getSharedPreferences("provinceName",
                Activity.MODE_PRIVATE);
        if (preferences != null) {
            position.setAreaId(preferences.getString("area_id", ""));
            position.setAreaName(preferences.getString("area_name", ""));
            position.setAreaLevel(preferences.getString("area_level", ""));
            position.setXnh(preferences.getString("XNH", ""));
            position.setDrug(preferences.getString("DRUG", ""));
            position.setYygh(preferences.getString("YYGH", ""));
            position.setRecord(preferences.getString("RECORD", ""));
            position.setIsShow(preferences.getString("isshow", ""));
        }
        return position;
    }

    /**
     * Copies only the id, level and name of the saved area into a new LocationInfo; each getter
     * call runs loadArea again, so the preferences are read three times.
     */
    public LocationInfo loadLocationRequest() {
        LocationInfo info = new LocationInfo();
        info.setAreaId(loadArea().getAreaId());
        info.setAreaLevel(loadArea().getAreaLevel());
        info.setAreaName(loadArea().getAreaName());
        return info;
    }

    /**
     * Decrements the shared counter before ending the page, so it closes the same name that
     * onResume opened: with pageIndex at 1 after a resume, pause lowers it to 0 and ends
     * "details0".
     */
    public void onPause() {
        super.onPause();

        Activity activity = getActivity();
        --GlobalState.pageIndex;
        int index = GlobalState.pageIndex;
        String indexName = "details" + index;
        StatService.onPageEnd(activity, indexName);
    }

    /**
     * Starts the page under the current counter and then increments it; for example, pageIndex 0
     * starts "details0" and leaves the counter at 1.
     */
    public void onResume() {
        super.onResume();
        int current = GlobalState.pageIndex;
        String indexValue = "details" + current;
        StatService.onPageStart(getActivity(), indexValue);
        ++GlobalState.pageIndex;
    }

    /**
     * Builds the login request from the stored login info.
     *
     * @return request instance object
     */
    public Employee buildLoginRequest() {
        PrefsCache spfs = PrefsCache.getInstance(getActivity());
        // Reads the LoginInfo saved under "key_login"; the cast relies on that type having been
        // stored there.
        LoginInfo info = (LoginInfo) spfs.load("key_login");
        String empName = info.getUserName();
        String pasword = info.getPassword();
        // The stored password is passed through DateFormatUtil.format, and the request carries
        // that result as the employee role, not the plain password.
        String encrypt = DateFormatUtil.format(pasword);
        Employee request = new Employee();
        request.setEmployeeName(empName);
        request.setEmployeeRole(encrypt);
        request.setEmployeeNote("1");
        // The device's push token from XGPushConfig travels in the shift field.
        String deviceToken = XGPushConfig.getToken(getActivity());
        request.setEmployeeShift(deviceToken);
        return request;
    }

    public void setTargetClass(Class<?> cls) {
        targetClass = cls;
    }

    /**
     * Shows the loading view only when isSlient is false; the request is not started here but
     * posted as a FragmentRequestTask to run later on the handler's thread.
     */
    public void sendNetRequest(BasePacket packet, boolean isSlient){
        if (!isSlient) {
            ViewHandlerUtil.showLoading(getActivity());
        }
        FragmentRequestTask requestTask = new FragmentRequestTask(this, packet);
        handler.post(requestTask);
    }

    /**
     * Asks the NetTaskManager for this activity to cancel all of its tasks; nothing here tracks
     * which tasks this fragment started.
     */
    public void cancelRequests(){
        NetTaskManager requestManager = NetTaskManager.getInstance(getActivity());
        requestManager.cancelAll();
    }

    protected abstract void onStatus(int type);

    protected abstract void onResponse(int requestType, JkxResponseBase dataObj);

    protected abstract void onResult(int type, Object dataObj);

    protected abstract void onError(int type, String message);

    /**
     * Adapts ResponseListener to the abstract hooks: onCode goes to onStatus, onResult to
     * onResponse, onText to onError and onData to onResult. The constructor has package access, so
     * code outside the package gets an instance only through getCallback.
     */
    public class ResponseCallback implements ResponseListener {
        ResponseCallback() {
        }

        @Override
        public void onCode(int error) {
            onStatus(error);
        }

        @Override
        public void onResult(int type, JkxResponseBase object) {
            onResponse(type, object);
        }

        @Override
        public void onText(int requestType, String error) {
            onError(requestType, error);
        }

        @Override
        public void onData(int requestType, Object object) {
            // Qualified with FragmentParent.this because the unqualified name would pick this
            // class's own onResult; the names cross over here, so data replies reach the
            // fragment's onResult.
            FragmentParent.this.onResult(requestType, object);
        }
    }
}
