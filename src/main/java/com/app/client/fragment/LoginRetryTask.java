/*
 * Runnable that obtains a Message for the fragment's handler and sends it with what 201.
 * LoginHandler answers 201 by dismissing loading and routing after login.
 */
package com.app.client.fragment;

import android.os.Message;

/**
 * 延迟任务
 * 发送消息201：关闭对话框并跳转
 */
class LoginRetryTask implements Runnable {
    private final JkxLoginFragment fragment;

    LoginRetryTask(JkxLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message msg = Message.obtain(fragment.handler);
        msg.what = 201;
        msg.sendToTarget();
    }
}
