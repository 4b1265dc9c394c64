/*
 * Callbacks that receive results tagged by an int what, as a typed response, an object, text or a
 * lone int.
 */
package com.talsadex.client.net;

import com.talsadex.client.rsp.obj.JkxResponseBase;

public interface ResponseListener {
	void onResult(int what, JkxResponseBase responseBase);
	void onData(int what, Object o);

	void onText(int what, String string);

	void onCode(int loading);
}
