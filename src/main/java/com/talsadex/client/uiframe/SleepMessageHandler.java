/*
 * Handles the sleep loader's messages for SleepDataView. Every message closes the progress
 * indicator. On code 1 the SDK analyses the raw bean, its detail list replaces the view's rows,
 * and the analysed bean fills the summary.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.JkxApp;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDetailBean;

import java.util.ArrayList;

/** Handles the messages posted by the sleep data loader.*/

class SleepMessageHandler implements MessageHandlers.MessageListener {

    final SleepDataView owner;

    SleepMessageHandler(final SleepDataView owner) {
        this.owner = owner;
    }
    @Override
    public void onMessage(final Message msg) {
        ViewHandlerUtil.dismissProgress();

        SleepDataBean bean = null;

        switch (msg.what) {
        case 1:

            SleepDataBean sleep = (SleepDataBean) msg.obj;
            // The analysed bean, not the raw one, supplies both the rows and the totals.
            bean =JkxApp.getInstance().getSharkeyFunc().sleep().analysisSleepData(sleep);

            if(owner.sleepDetails == null){
                owner.sleepDetails = new ArrayList<SleepDetailBean>();
            }
            // The same list instance is cleared and refilled, because the adapter reads
            // owner.sleepDetails on every call after notifyDataSetChanged.
            owner.sleepDetails.clear();

            owner.sleepDetails.addAll(bean.getDetailList());
            owner.adapter.notifyDataSetChanged();

           
           owner.showSleepData(bean);
            break;


        default:
            break;
        }
    }

}
