/*
 * Turns the bracelet page's background-thread messages into screen updates and an upload payload.
 * Code 1 carries a battery level string and sets the battery icon, percentage and link text. Code
 * 2 carries parsed sleep data, starts a fresh syncJson on the page and launches a PedometerThread.
 * Code 3 carries step data, adds the SPORT array to that same syncJson and hands the whole JSON to
 * the page's event callback as event 7. Code 3 relies on code 2 having run first in the same sync,
 * and this holds because only the code 2 branch starts the pedometer read.
 */
package com.talsadex.client.uiframe;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.request.obj.DataRequest;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.watchdata.sharkey.sdk.ISharkeyFunc;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoData;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoRes;
import com.watchdata.sharkey.sdk.api.pedo.bean.SportsRes;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDetailBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BraceletMessageCallback implements MessageHandlers.MessageListener {
    final BraceletPage parent;
    BraceletMessageCallback(BraceletPage parent) {
        this.parent = parent;
    }
	@Override
	public void onMessage(Message msg) {
		// Every message closes the loading dialog here, including code 4 and any other value that
		// falls to default. Branches that still have work to wait on reopen it.
		ViewHandlerUtil.dismissLoading();
		switch(msg.what) {
		case 1: // 电池电量
			// BatteryThread sends the level as a String, so the cast and parse follow that form. A
			// value such as "3" picks the 75% branch below, and any value outside 0 to 4 is
			// treated as no linked bracelet.
			int index = Integer.parseInt((String) msg.obj);
			if (index == 0) {  // 空，闪烁0格
				parent.batteryIcon.setBackgroundResource(R.drawable.battery_remaining_1);
				parent.batteryPercentText.setText("0%");
				parent.connectDeviceView.setText(parent.mContext.getResources().getString(R.string.device_linked));
			} else if (index == 1) { // 低电量，亮1格
				parent.batteryIcon.setBackgroundResource(R.drawable.battery_remaining_2);
				parent.batteryPercentText.setText("25%");
				parent.connectDeviceView.setText(parent.mContext.getResources().getString(R.string.device_linked));
			} else if (index == 2) { // 中电量，亮2格
				parent.batteryIcon.setBackgroundResource(R.drawable.battery_remaining_5);
				parent.batteryPercentText.setText("50%");
				parent.connectDeviceView.setText(parent.mContext.getResources().getString(R.string.device_linked));
			} else if (index == 3) { // 高电量，亮3格
				parent.batteryIcon.setBackgroundResource(R.drawable.battery_remaining_6);
				parent.batteryPercentText.setText("75%");
				parent.connectDeviceView.setText(parent.mContext.getResources().getString(R.string.device_linked));
			} else if (index == 4) { // 充电完成，亮4格
				parent.batteryIcon.setBackgroundResource(R.drawable.battery_remaining_7);
				parent.batteryPercentText.setText("100%");
				parent.connectDeviceView.setText(parent.mContext.getResources().getString(R.string.device_linked));
			} else { // 默认，没有手环
				parent.connectDeviceView.setText(parent.mContext.getResources().getString(R.string.click_to_link_device));
				parent.batteryIcon.setBackgroundResource(R.drawable.battery_remaining_1);
				parent.batteryPercentText.setText("0%");
				ToastUtil.show(parent.mContext, parent.mContext.getResources().getString(R.string.please_link_device), Toast.LENGTH_SHORT);
			}
			break;
		case 2: // 睡眠数据
			SleepDataBean sleepDataBean = (SleepDataBean) msg.obj;
			// A new object replaces the previous sync's data, so entries from an earlier upload
			// are not carried into this one.
			parent.syncJson = new JSONObject();
			try {
				parent.syncJson.put("SLEEP_LIGHT", sleepDataBean.getSleep_time_light() + "");
				parent.syncJson.put("SLEEP_ALL", sleepDataBean.getSleep_time_total() + "");
				parent.syncJson.put("SLEEP_DEEP", sleepDataBean.getSleep_time_deep() + "");
				JSONArray sleepDetailList = new JSONArray();
				for (int i = 0; i < sleepDataBean.getDetailList().size(); ++i) {
					SleepDetailBean detailBean = sleepDataBean.getDetailList().get(i);
					JSONObject sleepDetailJson = new JSONObject();
					sleepDetailJson.put("SLEEP_DEEP_TIME", detailBean.getDeep() + "");
					sleepDetailJson.put("SLEEP_DEEP_START", detailBean.getSleepStartMinutes() + "");
					sleepDetailJson.put("SLEEP_DEEP_END", detailBean.getSleepEndMinutes() + "");
					sleepDetailList.put(sleepDetailJson);
				}
				parent.syncJson.put("SLEEP", sleepDetailList);
				
				// The dialog closed at the top of onMessage is reopened with the sport-data text,
				// so the user sees one continuous wait while PedometerThread reads the steps.
				ViewHandlerUtil.showLoading(parent.mContext);
				ViewHandlerUtil.loadingDialog.setLoadingText(parent.mContext.getResources().getString(R.string.loading_sport_data));
				BraceletPage.PedometerThread pedometerThread = parent.new PedometerThread();
				pedometerThread.start();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3: // 运动数据
			List<PedoData> pedoList = ((PedoRes) msg.obj).getPedoInfos();
			try {
				JSONArray pedoArray = new JSONArray();
				for (int i = 0; i < pedoList.size(); ++i) {
					JSONObject pedoObject = new JSONObject();
					PedoData pedo = pedoList.get(i);
					//计算数据对象
					JkxApp app = JkxApp.getInstance();
					ISharkeyFunc sharkeyFunc = app.getSharkeyFunc();
					// The SDK is given a new PedoData of type 1 that holds only this entry's run
					// and walk counts. It also receives the height and weight that applyUserInfo
					// stored on the page.
					PedoData  data = new   PedoData();
					data.setType(1);
					data.setRunNumData(pedo.getRunNumData());
					data.setWalkNumData(pedo.getWalkNumData());
					
					SportsRes sportsRes= sharkeyFunc.pedo().getSportsRes(data, parent.heightCm, parent.weightKg);
					// The total is the sum of both counts, e.g. 300 run steps and 1200 walk steps
					// give "1500". Distance and calories come from sportsRes.
					pedoObject.put("STEP_ALL", (pedo.getRunNumData() + pedo.getWalkNumData()) + "");
					pedoObject.put("KILO_ALL", sportsRes.getDistance() + "");
					pedoObject.put("QIANKA_ALL",sportsRes.getkCal() + "");
					pedoObject.put("STEP_WALK", pedo.getWalkNumData() + "");
					pedoObject.put("KILO_WALK", sportsRes.getDistanceWalk() + "");
					pedoObject.put("QIANKA_WALK",  sportsRes.getkCalWalk()+ "");
					pedoObject.put("STEP_RUN", pedo.getRunNumData() + "");
					pedoObject.put("KILO_RUN", sportsRes.getDistanceRun() + "");
					pedoObject.put("QIANKA_RUN", sportsRes.getkCalRun()+ "");
					pedoArray.put(pedoObject);
				}
				parent.syncJson.put("SPORT", pedoArray);
				
				DataRequest request = new DataRequest();
				request.setData(parent.syncJson.toString());
				// The serialized JSON, now holding the sleep totals, the SLEEP details and the
				// SPORT array, is passed to the host as event 7.
				parent.mEventCallBack.onEvent2(7, request);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}		
	}
}
