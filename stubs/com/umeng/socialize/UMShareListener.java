// Stand-in for the umeng share SDK's com.umeng.socialize.UMShareListener: the outcome of a share.
// The type of the listener the app hands to ShareAction#setCallback (ShareMenuActivity's
// shareListener, a class still to be written).
package com.umeng.socialize;

import com.umeng.socialize.b.f;

public interface UMShareListener {

	void onResult(f platform);

	void onError(f platform, Throwable error);

	void onCancel(f platform);
}
