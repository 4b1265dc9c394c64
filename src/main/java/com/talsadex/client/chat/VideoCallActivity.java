/*
 * Shows a video call screen and tracks the call state locally. onCreate reads the extras and shows
 * answer and reject buttons for an incoming call, or a single hang-up button for an outgoing one.
 * Answering stores connectedAt and starts a ticker that redraws the elapsed time each second.
 * Hang-up and back both go through endCall, which runs once, stops the ticker and saves a text
 * message tagged is_video_call into the peer's conversation.
 */
package com.talsadex.client.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 视频通话界面。extras：usernumber 对方聊天账号，username 对方名字，isComingCall 是否来电。
 * 去电显示“正在呼叫”和挂断；来电显示接听和挂断。挂断时把这次通话记成一条 is_video_call 消息存进和对方的会话，
 * 聊天页用 CallChatRow 显示它。
 */
public class VideoCallActivity extends BaseActivity implements View.OnClickListener {

	private String userNumber;
	private String userName;
	private boolean isComingCall;
	/** 接通的时刻，未接通时为 0 */
	private long connectedAt;
	/**
	 * Set by the first endCall; stops the ticker and keeps a second hang-up or back from saving a
	 * second record.
	 */
	private boolean ended;

	private TextView statusView;
	private Button answerButton;
	private Button hangupButton;
	/**
	 * Created with the activity on the main thread, so ticker runs there and may touch statusView.
	 */
	private final Handler handler = new Handler();
	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			// Reposts itself every 1000 ms until ended is set; 65,000 ms after answering the text
			// reads "通话中 01:05".
			if (connectedAt > 0 && !ended) {
				statusView.setText("通话中 " + formatDuration(SystemClock.elapsedRealtime() - connectedAt));
				handler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userNumber = getIntent().getStringExtra("usernumber");
		userName = getIntent().getStringExtra("username");
		// A missing extra means an outgoing call.
		isComingCall = getIntent().getBooleanExtra("isComingCall", false);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		root.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
		// 24 dp in pixels; the top padding is three times that and the button row's margin four
		// times.
		int padding = (int) (24 * getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding * 3, padding, padding);

		TextView nameView = new TextView(this);
		nameView.setTextColor(Color.WHITE);
		nameView.setTextSize(22);
		nameView.setText(userName != null ? userName : userNumber);
		root.addView(nameView);

		statusView = new TextView(this);
		statusView.setTextColor(Color.LTGRAY);
		statusView.setText(isComingCall ? "邀请你进行视频通话" : "正在呼叫…");
		root.addView(statusView);

		LinearLayout buttons = new LinearLayout(this);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.CENTER);
		answerButton = new Button(this);
		answerButton.setText("接听");
		answerButton.setOnClickListener(this);
		// Only an incoming call can be answered.
		answerButton.setVisibility(isComingCall ? View.VISIBLE : View.GONE);
		buttons.addView(answerButton);
		hangupButton = new Button(this);
		hangupButton.setText(isComingCall ? "拒绝" : "挂断");
		hangupButton.setOnClickListener(this);
		buttons.addView(hangupButton);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = padding * 4;
		root.addView(buttons, params);

		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		if (v == answerButton) {
			// elapsedRealtime ignores changes to the wall clock, so the measured duration stays
			// right.
			connectedAt = SystemClock.elapsedRealtime();
			answerButton.setVisibility(View.GONE);
			// From here on the same button ends a connected call.
			hangupButton.setText("挂断");
			// Runs the first tick on the next loop pass, so the timer shows at once.
			handler.post(ticker);
		} else if (v == hangupButton) {
			// The record is saved before finish closes the screen.
			endCall();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Saves the same record as the hang-up button; super then finishes the activity.
		endCall();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Drops a pending tick when the activity goes away without endCall.
		handler.removeCallbacks(ticker);
		super.onDestroy();
	}

	/**
	 * 结束通话并记下通话记录：接通过的记时长，否则记已取消（去电）或已拒绝（来电）。
	 */
	private void endCall() {
		if (ended) {
			return;
		}
		ended = true;
		handler.removeCallbacks(ticker);
		// With no peer account there is nothing to record into, though the call still counts as
		// ended.
		if (userNumber == null) {
			return;
		}
		String text;
		if (connectedAt > 0) {
			text = "通话时长 " + formatDuration(SystemClock.elapsedRealtime() - connectedAt);
		} else {
			// A call that never connected counts as refused when incoming and cancelled when
			// outgoing.
			text = isComingCall ? "已拒绝" : "已取消";
		}
		EMMessage message;
		// Incoming calls are recorded as received from the peer and outgoing ones as sent to the
		// peer, so the record sits on the matching side of the chat.
		if (isComingCall) {
			message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
			message.setFrom(userNumber);
		} else {
			message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			message.setReceipt(userNumber);
		}
		message.addBody(new TextMessageBody(text));
		message.setAttribute("is_video_call", "true");
		// Passed to saveMessage rather than sendMessage.
		EMChatManager.getInstance().saveMessage(message);
	}

	/** 毫秒 → mm:ss */
	private static String formatDuration(long millis) {
		// Integer division drops partial seconds: 59,999 ms shows "00:59"; minutes are not capped,
		// so 3,700,000 ms gives "61:40".
		long seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
