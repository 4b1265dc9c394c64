/*
 * Adds nothing of its own; all callback handling is inherited from WXCallbackActivity.
 */
package com.talsadex.client.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
