/*
 * Receives the pedometer result that SportDataView's loader posts, copies its per-day entries into
 * the view's pedoList and shows the entry at the view's current dayOffset.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.app.client.fragment.MessageHandlers;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoData;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoRes;

import java.util.ArrayList;
import java.util.List;

/** Handles the messages posted by the pedometer data loader.*/

class PedoMessageHandler implements MessageHandlers.MessageListener {

    final SportDataView owner;

    PedoMessageHandler(final SportDataView owner) {
        this.owner = owner;
    }
    @Override
    public void onMessage(final Message msg) {
        // The progress indicator is closed for every message, so failure code 2 also ends it.
        ViewHandlerUtil.dismissProgress();

        switch (msg.what) {
        case 1:
            PedoRes res = (PedoRes) msg.obj;

            List<PedoData> list = res.getPedoInfos();

            if(owner.pedoList == null){
            	owner.pedoList = new ArrayList<PedoData>();
            }
            owner.pedoList.clear();
            owner.pedoList.addAll(list);
            // dayOffset must be a valid index into the list just returned.
            PedoData data = list.get(owner.dayOffset);
            
           owner.showPedoData(data);
            break;


        default:
            break;
        }
    }

}
