/*
 * Keeps one process-wide manager that runs each request on its own NetTaskThread. It tracks
 * pending and running work so that cancelAll can reach all of it. startRequest gives each thread a
 * TaskFinished callback that removes the thread from mTasks when the thread reports back. All list
 * access is synchronized on the manager.
 */
package com.talsadex.client.net;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络任务管理器：全局唯一，为每个请求开一个 NetTaskThread，记着还没结束的任务，以便一次全部取消。
 */
public class NetTaskManager {

	private static NetTaskManager mInstance;

	private Context mContext;
	// 下一个启动的任务用Gson解析到这个类，启动后清空
	private Class<?> mTaskClass;
	// 已加入、还没启动的请求
	private List<BasePacket> mRequests = new ArrayList<BasePacket>();
	// 正在运行的任务
	private List<NetTaskThread> mTasks = new ArrayList<NetTaskThread>();

	/**
	 * 任务结束（成功、失败或取消）时回调一次
	 */
	public interface TaskCallback {
		void onTaskFinished(int code);
	}

	private NetTaskManager(Context context) {
		mContext = context;
	}

	public static synchronized NetTaskManager getInstance(Context context) {
		if (mInstance == null) {
			// Only the first caller's context is used; later calls ignore their argument.
			mInstance = new NetTaskManager(context.getApplicationContext() != null
					? context.getApplicationContext() : context);
		}
		return mInstance;
	}

	/**
	 * 设置下一个启动的任务的Gson目标类；null表示按请求代码解析
	 */
	public synchronized void setTaskClass(Class<?> cls) {
		mTaskClass = cls;
	}

	public synchronized void addRequest(BasePacket packet) {
		// contains uses equals, so adding the same packet twice keeps one entry.
		if (!mRequests.contains(packet)) {
			mRequests.add(packet);
		}
	}

	/**
	 * 在新线程中执行请求，结果由请求的listener收到
	 */
	public synchronized void startRequest(BasePacket packet) {
		mRequests.remove(packet);
		TaskFinished callback = new TaskFinished();
		NetTaskThread task = new NetTaskThread(mContext, packet, callback);
		// Linked before start so that the callback knows its task even if the thread finishes at
		// once.
		callback.task = task;
		task.setClassT(mTaskClass);
		// One-shot: a class set through setTaskClass applies only to the next task started.
		mTaskClass = null;
		mTasks.add(task);
		task.start();
	}

	/**
	 * 取消所有还没结束的任务：正在运行的任务结束时报告取消，还没启动的请求丢弃
	 */
	public synchronized void cancelAll() {
		mRequests.clear();
		// Cancelled tasks stay in mTasks until their own callback removes them.
		for (NetTaskThread task : mTasks) {
			task.cancel();
		}
	}

	private synchronized void finished(NetTaskThread task) {
		mTasks.remove(task);
	}

	private class TaskFinished implements TaskCallback {
		NetTaskThread task;

		@Override
		public void onTaskFinished(int code) {
			finished(task);
		}
	}
}
