/*
 * Each test builds a request packet through NetClient with a fresh Outcome as its listener. It
 * runs NetTaskThread by calling run() on the test thread, so the whole exchange is over when run()
 * returns. The static NetClient.sessionId is shared by all packets, and tests that set it clear it
 * again at the end. A NetClient.BASE_URL changed by a test is set back by the rule before the next
 * one.
 */
package com.talsadex.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.net.ConnectivityManager;

import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.Feedback;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.talsadex.server.ReplacementServerRule;

/** NetClient packets run through NetTaskThread and a real NetConnection against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class NetTaskThreadTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	/** Records what reaches the listener and how often the task reports finished. */
	static class Outcome implements ResponseListener, NetTaskManager.TaskCallback {
		/**
		 * Each entry is the callback kind and the request code, such as "result 104" for login;
		 * only the last value of each kind is kept.
		 */
		final List<String> calls = new ArrayList<String>();
		JkxResponseBase result;
		Object data;
		String text;
		int finished;

		public void onResult(int what, JkxResponseBase rsp) { calls.add("result " + what); result = rsp; }
		public void onData(int what, Object o) { calls.add("data " + what); data = o; }
		public void onText(int what, String s) { calls.add("text " + what); text = s; }
		public void onCode(int what) { calls.add("code " + what); }
		/**
		 * Counted to check that every path, success, error or cancel, reports finished exactly
		 * once.
		 */
		public void onTaskFinished(int code) { finished++; }
	}

	private Context context() {
		return RuntimeEnvironment.getApplication();
	}

	private Outcome run(BasePacket packet, Class<?> target, boolean cancel) {
		// The packet must have been built with an Outcome as its listener, as every caller here
		// does.
		Outcome o = (Outcome) packet.listener;
		NetTaskThread task = new NetTaskThread(context(), packet, o);
		// With no target class the reply comes through onResult; with one it comes through onData
		// as an instance of that class, as the tests show.
		task.setClassT(target);
		// Cancelling before run() means run() only reports the cancel.
		if (cancel) {
			task.cancel();
		}
		task.run();
		assertEquals("every exit reports finished once", 1, o.finished);
		// Exactly one listener call: a reply reaches only one of the four callbacks.
		assertEquals(1, o.calls.size());
		return o;
	}

	private BasePacket login(String name, String passwordMd5) {
		Employee e = new Employee();
		e.setEmployeeName(name);
		// The password value goes in through setEmployeeRole, and login succeeds with it in the
		// first test.
		e.setEmployeeRole(passwordMd5);
		return NetClient.getInstance(context()).login(new Outcome(), e);
	}

	@Test
	public void loginIsParsedToItsResponseAndSessionIsUsedAfterwards() {
		Outcome o = run(login("13800000001", "e14fcd72fc01736928c70c08a0328de5"), null, false);
		assertEquals("result 104", o.calls.get(0));
		String session = ((JkxLoginAppResponse) o.result).getmSessionId();
		assertNotNull(session);

		// a session-bound code fails without the session and passes with it
		NetClient.sessionId = null;
		Outcome denied = run(NetClient.getInstance(context()).getUserInfo(new Outcome(), null), null, false);
		assertEquals("session已过期!", denied.text);
		NetClient.sessionId = session;
		Outcome allowed = run(NetClient.getInstance(context()).getUserInfo(new Outcome(), null), null, false);
		assertNull(allowed.text);
		// Cleared so later tests start without a session.
		NetClient.sessionId = null;
	}

	@Test
	public void errorsReachOnTextWithTheServersMessageOrANetworkText() {
		assertEquals("用户名或密码错误", run(login("13800000001", "wrong"), null, false).text);

		// Port 1 on loopback is expected to refuse the connection, which comes back as a network
		// text instead of a server message.
		NetClient.BASE_URL = "http://127.0.0.1:1";
		assertEquals("网络连接错误", run(login("13800000001", "wrong"), null, false).text);

		// The no-network text comes back although BASE_URL still points at the refusing port, so
		// the network check runs before any connection.
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("当前无可用网络,请设置网络", run(login("13800000001", "wrong"), null, false).text);
	}

	@Test
	public void cancelledTaskReportsCancelAndNothingElse() {
		Outcome o = run(login("13800000001", "e14fcd72fc01736928c70c08a0328de5"), null, true);
		// Only the cancel code reaches the listener; run() has already asserted there is nothing
		// else.
		assertEquals("code 104", o.calls.get(0));
	}

	@Test
	public void gsonTargetClassIsFilledFromTheReply() {
		HospitalRequest r = new HospitalRequest();
		r.setPAGE_NO("0");
		r.setPAGE_SIZE("20");
		// queryHospitals needs no session; with hospitalResponseList as target, the parsed page
		// arrives through onData under code 170.
		Outcome o = run(NetClient.getInstance(context()).queryHospitals(new Outcome(), r), hospitalResponseList.class, false);
		assertEquals("data 170", o.calls.get(0));
		hospitalResponseList list = (hospitalResponseList) o.data;
		assertFalse(list.getPAGE().isEmpty());
		assertTrue(list.getPAGE().get(0).getBASEAGENCY_NAME().length() > 0);
	}

	@Test
	public void fetalRecordUploadReportsItsOwnSuccessOnce() {
		// The session from a real login is stored in the static field before the upload packet is
		// built and run.
		NetClient.sessionId = ((JkxLoginAppResponse) run(login("13800000001", "e14fcd72fc01736928c70c08a0328de5"), null, false).result).getmSessionId();
		Feedback f = new Feedback();
		f.setMemberId("12");
		Outcome o = run(NetClient.getInstance(context()).submitFeedback(new Outcome(), f, new RequestParams()), JkxSignResultResponse.class, false);
		assertEquals("data 235", o.calls.get(0));
		assertEquals("1", ((JkxSignResultResponse) o.data).getRESULT());
		NetClient.sessionId = null;
	}
}
