// Stand-in for the iflytek MSC SDK's com.iflytek.cloud.InitListener: told when an engine object
// is ready (code 0 = success).
package com.iflytek.cloud;

public interface InitListener {

	void onInit(int code);
}
