/*
 * Reports failed speech engine initialization by showing any non-zero onInit code in a toast,
 * using the owning PurchaseApplyView's context.
 */
package com.talsadex.client.uiframe;

import com.iflytek.cloud.InitListener;
import com.bramerel.client.tool.ToastUtil;

class SpeechInitListener implements InitListener {

	final PurchaseApplyView owner ;
	
	SpeechInitListener(PurchaseApplyView context){
		owner = context;
	}
    @Override
	public void onInit(int code) {
        if (code != 0) {
              ToastUtil.show(owner.mContext, "初始化失败，错误码："+code,
            		  0);
        }
	}
}
