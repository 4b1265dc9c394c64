/*
 * Passes the result of an evaluation request back to the fragment: code 2 toasts msg.obj as error
 * text, and code 1 hands the JkxEvaluateResponse to fragment.showResult without a null check.
 * Every message dismisses the shared loading indicator first.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxEvaluateResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class EvaluateHandler extends Handler {
    final JkxEvaluateFragment fragment;

    EvaluateHandler(JkxEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 1:
                JkxEvaluateResponse rsp = (JkxEvaluateResponse) msg.obj;
                fragment.showResult(rsp);
                break;
            default:
                break;
        }
    }
}
