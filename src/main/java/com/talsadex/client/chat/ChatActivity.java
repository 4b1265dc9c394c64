/*
 * Hosts the chat screens in one fragment container. onCreate reads the peer's userId from the
 * intent bundle and shows the fragment chosen by the FragmentActionKey extra, or 0 if it is
 * absent, and showFragment swaps in others. A static instance points at the live activity and is
 * cleared in onDestroy.
 */
package com.talsadex.client.chat;

import android.content.Intent;
import android.os.Bundle;

import com.app.client.fragment.FragmentNavigator;
import com.talsadex.client.R;

public class ChatActivity extends BaseActivity {

	public static final String FRAGMENT_ACTION_KEY = "FragmentActionKey";
	public static final String INTENT_BUNDLE_KEY = "intent_bundle";

	public static ChatActivity instance;
	private FragmentNavigator fragmentManager;
	String userId;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jkx_public_no_bottom);
		instance = this;
		Bundle bundle = getIntentBundle();
		if (bundle != null) {
			userId = bundle.getString("userId");
		}

		this.fragmentManager = FragmentNavigator.fromContext(this);
		this.fragmentManager.initialize(4, getSupportFragmentManager());

		this.fragmentManager.showFragment(R.id.jkx_fragment_contain,getFragmentAction());
	}

	public void showFragment(int fragmentAction, Bundle bundle) {
		this.fragmentManager.replaceFragment(R.id.jkx_fragment_contain,fragmentAction, bundle);
	}

	public int getFragmentAction() {
		getIntent().getIntExtra("FragmentActionKey", 0);
		return getIntent().getIntExtra("FragmentActionKey", 0);
	}

	public Bundle getIntentBundle() {
		return getIntent().getBundleExtra("intent_bundle");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}


	@Override
	protected void onNewIntent(Intent intent) {
		Bundle bundle = intent.getBundleExtra(INTENT_BUNDLE_KEY);
		String newUserId = bundle != null ? bundle.getString("userId") : null;
		// Null-safe comparison of user ids. With a different peer, say current "a" and new "b",
		// this activity finishes and a fresh one is started with the new intent.
		if(this.userId == null ? newUserId == null : this.userId.equals(newUserId)){
			super.onNewIntent(intent);
		}else{
			finish();
			startActivity(intent);
		}
	}

	public void finishIfFragmentGone() {
		// When nothing is left to pop from the container's back stack, the activity closes.
		if (!this.fragmentManager.popBackStack(
				4,
				R.id.jkx_fragment_contain))
			finish();
	}

}
