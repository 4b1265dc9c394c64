package com.talsadex.client.chat;

import android.support.v4.app.FragmentActivity;

/**
 * 聊天一侧界面（ChatActivity、VideoCallActivity）的基类，片段用 support 包的 FragmentManager。
 */
public class BaseActivity extends FragmentActivity {

}
