/*
 * Runnable that hands one BasePacket to the NetTaskManager obtained for the parent's activity,
 * tagged with the parent's targetClass. Afterwards it clears that field, so the class applies to
 * this request only.
 */
package com.app.client.fragment;

import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetTaskManager;

/**
 * 网络请求任务
 * 用于发送网络请求
 */
class FragmentRequestTask implements Runnable {

    /**
     * This parent's targetClass field is both read and written by run, so the parent and this task
     * share it.
     */
    private final FragmentParent parent;
    private final BasePacket request;

    FragmentRequestTask(FragmentParent parent, BasePacket request) {
        this.parent = parent;
        this.request = request;
    }

    /**
     * The task class is set on the manager before the request is added and started. targetClass is
     * reset only after both calls.
     */
    @Override
    public void run() {
        // 获取网络任务管理器
        NetTaskManager taskManager = NetTaskManager.getInstance(parent.getActivity());
        // 设置任务类
        taskManager.setTaskClass(parent.targetClass);
        // 添加请求
        taskManager.addRequest(request);
        // 开始请求
        taskManager.startRequest(request);
        // 重置目标类
        parent.targetClass = null;
    }
}
