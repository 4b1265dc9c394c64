// Stand-in for the iflytek statistics SDK's com.iflytek.sunflower.FlowerCollector. Nothing is
// reported: the call is a no-op.
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

	public static void onEvent(Context context, String eventId) {
	}
}
