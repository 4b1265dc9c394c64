// Stand-in implementation of the watchdata sharkey SDK (ISharkeyFunc): it IS the bracelet. A scan
// finds one bracelet when it is in reach, handshake and pairing succeed (a type-0 bracelet also
// wants its PIN confirmed), and the data the bracelet reports comes from settings. Reading data
// takes the bracelet's answer time, as over Bluetooth. JkxApp#getSharkeyFunc() is
// expected to hand out one instance (new SharkeyFunc(context)) for the whole app.
//
// Settings (system properties):
//   sharkey.mac          MAC address of the bracelet       (default C8:0F:10:5A:21:3E)
//   sharkey.name         its name                          (default Sharkey B1)
//   sharkey.pairType     0 = pairConfirm(PIN) needed, 1 = not (default 0)
//   sharkey.pin          the PIN pairConfirm accepts       (default 5050)
//   sharkey.inReach      false = no bracelet in reach: a scan finds none (default true)
//   sharkey.battery      battery charge, percent           (default 80); reported as the
//                        bracelet's level 0-4 (percent / 25), -1 while none is connected
//   sharkey.answerMillis time the bracelet takes to answer a data read (default 300)
//   sharkey.pedo         steps per day, today first, "walk/run,walk/run,..."
//                        (default 4520/1210,6033/800,3120/0,8002/2100,2500/300,7010/1500,5230/900)
//   sharkey.sleep        last night's sleep span "HH:mm-HH:mm" (default 23:10-06:50)
//   sharkey.sleep.deep   its deep-sleep periods, "HH:mm-HH:mm,..." (default 00:20-02:05,04:30-05:40)
// A clock time from 12:00 on belongs to yesterday, an earlier one to today.
// Data and reminder calls answer res -1 while no bracelet is connected.
package com.watchdata.sharkey.sdk;

import android.content.Context;

import com.watchdata.sharkey.sdk.api.comm.ISharkeyCommApi;
import com.watchdata.sharkey.sdk.api.comm.bean.CommRes;
import com.watchdata.sharkey.sdk.api.comm.bean.ElecQuantityRes;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoData;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoRes;
import com.watchdata.sharkey.sdk.api.conn.IScanListener;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnListener;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyScanApi;
import com.watchdata.sharkey.sdk.api.pedo.ISharkeyPedoApi;
import com.watchdata.sharkey.sdk.api.pedo.bean.SportsRes;
import com.watchdata.sharkey.sdk.api.sleep.ISharkeySleepApi;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDetailBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SharkeyFunc implements ISharkeyFunc {

	static final int STATUS_DISCONNECTED = 0;
	static final int STATUS_CONNECTED = 1;
	static final int RES_OK = 0;
	static final int RES_FAIL = -1;

	private static final String DEFAULT_PEDO = "4520/1210,6033/800,3120/0,8002/2100,2500/300,7010/1500,5230/900";

	private final Conn conn = new Conn();
	private final Comm comm = new Comm();
	private final Pedo pedo = new Pedo();
	private final Sleep sleep = new Sleep();
	private final Scan scan = new Scan();

	/**
	 * The context is ignored: everything reported comes from system properties, where the SDK
	 * talks to a real bracelet over Bluetooth.
	 */
	public SharkeyFunc(Context context) {
	}

	@Override
	public ISharkeyConnApi conn() {
		return conn;
	}

	@Override
	public ISharkeyCommApi comm() {
		return comm;
	}

	@Override
	public ISharkeyPedoApi pedo() {
		return pedo;
	}

	@Override
	public ISharkeySleepApi sleep() {
		return sleep;
	}

	@Override
	public ISharkeyScanApi scan() {
		return scan;
	}

	/** 设置里的那只手环 */
	static Sharkey bracelet() {
		return new Sharkey(System.getProperty("sharkey.mac", "C8:0F:10:5A:21:3E"),
				System.getProperty("sharkey.name", "Sharkey B1"), intSetting("sharkey.pairType", 0));
	}

	static boolean inReach() {
		return !"false".equalsIgnoreCase(System.getProperty("sharkey.inReach", "true").trim());
	}

	/** 手环回答一次读数据要的时间（蓝牙往返），读数据的调用在这段时间里阻塞 */
	static void awaitAnswer() {
		try {
			// A fixed sleep of sharkey.answerMillis (default 300 ms, negatives become 0) stands
			// for the bracelet's reply; no device is asked.
			Thread.sleep(Math.max(0, intSetting("sharkey.answerMillis", 300)));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	static int intSetting(String key, int def) {
		try {
			return Integer.parseInt(System.getProperty(key, String.valueOf(def)).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	class Scan implements ISharkeyScanApi {
		@Override
		public void scan(final IScanListener listener) {
			if (listener == null) {
				return;
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					Sharkey found = bracelet();
					List<String> except = listener.exceptMac();
					if (inReach() && (except == null || !except.contains(found.getMac()))) {
						listener.onScan(found, 1);
					}
					listener.onScan(null, 0);
				}
			}, "sharkey-scan").start();
		}
	}

	class Conn implements ISharkeyConnApi {
		private Sharkey target;
		private Sharkey connected;
		private boolean paired;
		private ISharkeyConnListener listener;

		@Override
		public synchronized int getConnStatus() {
			return connected != null ? STATUS_CONNECTED : STATUS_DISCONNECTED;
		}

		@Override
		public synchronized Sharkey getSharkey() {
			return connected;
		}

		/** 只有搜索到的那只手环能握手成功 */
		@Override
		public synchronized int handShake(Sharkey sharkey) {
			// Succeeds only for the configured MAC, case ignored, while in reach; nothing is
			// exchanged with a device.
			if (sharkey == null || !inReach() || !bracelet().getMac().equalsIgnoreCase(sharkey.getMac())) {
				return RES_FAIL;
			}
			target = sharkey;
			paired = false;
			return RES_OK;
		}

		@Override
		public int pair() {
			synchronized (this) {
				if (target == null) {
					return RES_FAIL;
				}
				paired = true;
				connected = target;
			}
			notifyStatus(STATUS_CONNECTED);
			return RES_OK;
		}

		@Override
		public int pairConfirm(String pin) {
			synchronized (this) {
				if (!paired || connected == null) {
					return RES_FAIL;
				}
				// The PIN is compared with the sharkey.pin property (default 5050), not checked by
				// a bracelet; a wrong one disconnects.
				if (System.getProperty("sharkey.pin", "5050").equals(pin)) {
					return RES_OK;
				}
			}
			disConnect();
			return RES_FAIL;
		}

		@Override
		public synchronized void setConnStatusListener(ISharkeyConnListener listener) {
			this.listener = listener;
		}

		@Override
		public void disConnect() {
			boolean was;
			synchronized (this) {
				was = connected != null;
				connected = null;
				target = null;
				paired = false;
			}
			if (was) {
				notifyStatus(STATUS_DISCONNECTED);
			}
		}

		private void notifyStatus(int status) {
			ISharkeyConnListener l;
			synchronized (this) {
				l = listener;
			}
			if (l != null) {
				l.connStatus(status);
			}
		}
	}

	class Comm implements ISharkeyCommApi {
		@Override
		public ElecQuantityRes queryElecQuantity() {
			if (conn.getConnStatus() != STATUS_CONNECTED) {
				return new ElecQuantityRes(RES_FAIL);
			}
			awaitAnswer();
			// The sharkey.battery percent, clamped to 0–100, divided by 25: 80 gives 3, 100 gives
			// 4.
			return new ElecQuantityRes(Math.max(0, Math.min(100, intSetting("sharkey.battery", 80))) / 25);
		}

		@Override
		public SleepDataBean getSleepData() {
			if (conn.getConnStatus() != STATUS_CONNECTED) {
				return new SleepDataBean(RES_FAIL, 0, 0, null, 0, 0, 0);
			}
			awaitAnswer();
			long[] span = period(System.getProperty("sharkey.sleep", "23:10-06:50"));
			if (span == null) {
				return new SleepDataBean(RES_FAIL, 0, 0, null, 0, 0, 0);
			}
			List<SleepDetailBean> details = new ArrayList<SleepDetailBean>();
			String deep = System.getProperty("sharkey.sleep.deep", "00:20-02:05,04:30-05:40");
			for (String part : deep.split(",")) {
				long[] p = period(part);
				if (p != null) {
					details.add(new SleepDetailBean(p[0], p[1]));
				}
			}
			return new SleepDataBean(RES_OK, span[0], span[1], details, 0, 0, 0);
		}

		@Override
		public PedoRes getPedo(int days) {
			if (conn.getConnStatus() != STATUS_CONNECTED || days <= 0) {
				return new PedoRes(RES_FAIL, null);
			}
			awaitAnswer();
			List<PedoData> list = new ArrayList<PedoData>();
			// Days come from sharkey.pedo, today first, one walk/run pair each, at most days of
			// them; one bad number fails the whole read.
			String[] parts = System.getProperty("sharkey.pedo", DEFAULT_PEDO).split(",");
			for (int i = 0; i < parts.length && list.size() < days; i++) {
				String[] counts = parts[i].trim().split("/");
				PedoData data = new PedoData();
				data.setType(1);
				try {
					data.setWalkNumData(Integer.parseInt(counts[0].trim()));
					data.setRunNumData(counts.length > 1 ? Integer.parseInt(counts[1].trim()) : 0);
				} catch (NumberFormatException e) {
					return new PedoRes(RES_FAIL, null);
				}
				list.add(data);
			}
			return new PedoRes(RES_OK, list);
		}

		/** 手环收到短信提醒；没连接时失败 */
		@Override
		public CommRes smsReminder(int fun, int smsType, int smsTotalId, String sms) {
			if (conn.getConnStatus() != STATUS_CONNECTED || sms == null) {
				return new CommRes(RES_FAIL);
			}
			// Nothing reaches a bracelet: while connected, any non-null text returns RES_OK.
			return new CommRes(RES_OK);
		}

		/** 手环收到来电提醒；没连接时失败 */
		@Override
		public CommRes callReminder(String time, String number, String name) {
			if (conn.getConnStatus() != STATUS_CONNECTED || number == null) {
				return new CommRes(RES_FAIL);
			}
			return new CommRes(RES_OK);
		}
	}

	/**
	 * "HH:mm-HH:mm" as epoch ms; a time from 12:00 on is yesterday, an earlier one today. Null when
	 * the text is not such a period.
	 */
	static long[] period(String text) {
		String[] ends = text.trim().split("-");
		if (ends.length != 2) {
			return null;
		}
		long start = clock(ends[0]);
		long end = clock(ends[1]);
		if (start < 0 || end < 0 || end < start) {
			return null;
		}
		return new long[] { start, end };
	}

	private static long clock(String text) {
		String[] hm = text.trim().split(":");
		if (hm.length != 2) {
			return -1;
		}
		int hour;
		int minute;
		try {
			hour = Integer.parseInt(hm[0].trim());
			minute = Integer.parseInt(hm[1].trim());
		} catch (NumberFormatException e) {
			return -1;
		}
		if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
			return -1;
		}
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (hour >= 12) {
			c.add(Calendar.DAY_OF_MONTH, -1);
		}
		return c.getTimeInMillis();
	}

	/**
	 * 步数换算：步长按身高估算（走路 0.415×身高，跑步 0.65×身高），热量按体重和距离估算
	 * （走路每公斤每公里 0.8 千卡，跑步 1.036 千卡）。
	 */
	class Pedo implements ISharkeyPedoApi {
		@Override
		public SportsRes getSportsRes(PedoData data, int heightCm, int weightKg) {
			if (data == null) {
				return new SportsRes(0, 0, 0, 0);
			}
			float walkKm = data.getWalkNumData() * heightCm * 0.415f / 100000f;
			float runKm = data.getRunNumData() * heightCm * 0.65f / 100000f;
			return new SportsRes(walkKm, weightKg * walkKm * 0.8f, runKm, weightKg * runKm * 1.036f);
		}
	}

	/** 睡眠分析：总时长为入睡到醒来，深睡为各深睡段之和（限在睡眠时段内），其余为浅睡 */
	class Sleep implements ISharkeySleepApi {
		@Override
		public SleepDataBean analysisSleepData(SleepDataBean raw) {
			if (raw == null) {
				return new SleepDataBean(RES_FAIL, 0, 0, null, 0, 0, 0);
			}
			if (raw.getRes() != RES_OK) {
				return raw;
			}
			long start = raw.getSleepStart();
			long end = raw.getSleepEnd();
			int total = (int) ((end - start) / 60000L);
			List<SleepDetailBean> details = new ArrayList<SleepDetailBean>();
			int deep = 0;
			for (SleepDetailBean d : raw.getDetailList()) {
				long s = Math.max(start, d.getSleepStartMinutes());
				long e = Math.min(end, d.getSleepEndMinutes());
				if (e > s) {
					SleepDetailBean clipped = new SleepDetailBean(s, e);
					details.add(clipped);
					deep += clipped.getDeep();
				}
			}
			deep = Math.min(deep, total);
			return new SleepDataBean(RES_OK, start, end, details, total, deep, total - deep);
		}
	}
}
