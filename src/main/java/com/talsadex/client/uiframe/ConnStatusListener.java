/*
 * Listens to connection status changes from the bracelet SDK for SearchBraceletSuccessPresenter.
 * It logs every status and, only when the status equals 1, calls getSharkey on the same connection
 * API.
 */
package com.talsadex.client.uiframe;

import android.util.Log;

import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnListener;

class ConnStatusListener implements ISharkeyConnListener {

    final SearchBraceletSuccessPresenter owner;

    final ISharkeyConnApi connApi;

    ConnStatusListener(SearchBraceletSuccessPresenter owner, ISharkeyConnApi connApi) {
        this.owner = owner;
        this.connApi = connApi;
    }

    @Override
    public void connStatus(int status) {
        Log.w("connFuncDemo", "connStatus:" + status);
        if (status == 1) {
            connApi.getSharkey();
        }
    }

}
