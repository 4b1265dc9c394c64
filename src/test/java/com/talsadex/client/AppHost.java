/*
 * Helpers that drive app screens in Robolectric from the test thread. waitUntil is the one loop
 * everything else waits in: it advances the main looper in 100 ms steps and sleeps in real time so
 * the app's background threads can answer, and a condition that is never met turns it into a plain
 * pause. Pages opened by openPage keep their ActivityController in a map, which destroyIfFinishing
 * later uses to take a finished page through pause, stop and destroy. tap and longPress first
 * check through reach that a user could touch the view.
 */
package com.talsadex.client;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talsadex.client.activity.JkxContentActivity;

/**
 * The app's host here: Robolectric plays the device. It starts the activities the app asks for,
 * lets the main looper and the network threads run, taps views as a user does, prints what a
 * screen shows and saves it as a picture. It creates nothing the app creates itself.
 */
public final class AppHost {

	/**
	 * Polled once after each looper step; it may also record what it saw, as followWhenStarted
	 * does with the next intent.
	 */
	public interface Condition {
		boolean met();
	}

	private AppHost() {
	}

	/** The controllers of the pages openPage started, to drive their end. */
	private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.WeakHashMap<Activity, ActivityController<?>>();

	/** Runs the main looper (and its clock) until the condition holds or the time is up. */
	public static boolean waitUntil(Condition condition, long millis) {
		// The deadline is in real time, while each round also moves the looper's clock 100 ms; the
		// condition is tested before the deadline, so even millis 0 gives one step and one check.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			if (condition.met()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the caller and reports the wait as not met.
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/** Starts the activity that the given one asked for, or returns null when it asked for none. */
	public static Activity follow(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
		// the next one; an intent without a component, such as an implicit one, yields null.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return null;
		}
		Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// setup brings the new activity up to resumed and visible, as a launch does.
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** Waits until the activity asks for another one, then starts that. */
	public static Activity followWhenStarted(final Activity from, long millis) throws ClassNotFoundException {
		final Intent[] next = new Intent[1];
		waitUntil(new Condition() {
			public boolean met() {
				// peek leaves the intent queued so that follow can still take it; if the time runs
				// out, follow returns null.
				next[0] = shadowOf(from).peekNextStartedActivity();
				return next[0] != null;
			}
		}, millis);
		return follow(from);
	}

	/**
	 * Opens a page (fragment id) the way the app's 998 action does: in a new JkxContentActivity
	 * with the id under FragmentActionKey and the bundle under intent_bundle.
	 */
	public static FragmentActivity openPage(int fragmentId, Bundle bundle) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JkxContentActivity.class);
		intent.putExtra(JkxContentActivity.EXTRA_FRAGMENT_ACTION, fragmentId);
		if (bundle != null) {
			intent.putExtra(JkxContentActivity.EXTRA_INTENT_BUNDLE, bundle);
		}
		ActivityController<JkxContentActivity> controller = Robolectric.buildActivity(JkxContentActivity.class, intent).setup();
		FragmentActivity a = controller.get();
		CONTROLLERS.put(a, controller);
		// Idles 500 ms with a condition that is never met, so the page's first posted work and
		// server calls can run before the caller looks at it.
		waitUntil(new Condition() {
			public boolean met() {
				return false;
			}
		}, 500);
		return a;
	}

	/** Logs in on the login page (2) as a user does, with a seeded account of the replacement server. */
	public static void logIn(String mobile, String password) {
		final FragmentActivity a = openPage(2, null);
		((EditText) a.findViewById(R.id.edit_account)).setText(mobile);
		((EditText) a.findViewById(R.id.edit_password)).setText(password);
		tap(a.findViewById(R.id.login_entry));
		if (!waitUntil(new Condition() {
			public boolean met() {
				// The session id in the app's helper is the sign that the login reply was handled;
				// on timeout the error lists the screen's texts to show what the page said
				// instead.
				String s = JkxApp.getInstance().getHelper().sessionId;
				return s != null && s.length() > 0;
			}
		}, 10000)) {
			throw new AssertionError("login failed: " + texts(a.getWindow().getDecorView()));
		}
		// the login page closes itself; a device then destroys it (its pages leave the shared
		// navigator's stack), Robolectric does not on its own
		waitUntil(new Condition() {
			public boolean met() {
				return a.isFinishing();
			}
		}, 5000);
		destroyIfFinishing(a);
	}

	/** Destroys a page opened by openPage once it has finished, as a device does. */
	public static void destroyIfFinishing(Activity a) {
		// The entry is removed whether or not the page is finishing, so only the first call for a
		// page can destroy it.
		ActivityController<?> controller = CONTROLLERS.remove(a);
		if (controller != null && a.isFinishing()) {
			controller.pause().stop().destroy();
			// A short idle lets anything posted during destroy run.
			waitUntil(new Condition() {
				public boolean met() {
					return false;
				}
			}, 200);
		}
	}

	/**
	 * Taps a view as a user does. It fails when the view is not shown on the screen or has no width
	 * or height, as a user could not tap it; a row of a list without a listener of its own is tapped
	 * as the list's item.
	 */
	public static void tap(View v) {
		reach(v, "tap");
		// Rows of an AdapterView are tapped through the list's item listener, which is given the
		// row's adapter position and the adapter's id for it.
		if (v.getParent() instanceof android.widget.AdapterView && !v.hasOnClickListeners()) {
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
			int p = list.getPositionForView(v);
			list.performItemClick(v, p, list.getItemIdAtPosition(p));
		} else {
			v.performClick();
		}
	}

	/**
	 * Long-presses a view as a user does; it fails as tap does. A row of a list without a long-click
	 * listener of its own goes to its list, which calls the list's long item click for that row.
	 */
	public static void longPress(View v) {
		reach(v, "long-press");
		v.performLongClick();
	}

	/** Idles, then fails when a user could not touch v: none, not shown, or no width or height. */
	private static void reach(View v, String touch) {
		if (v == null) {
			throw new AssertionError("no view to " + touch);
		}
		// Idling first lets pending layout finish, so width and height are measured before they
		// are checked.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// Views with an id are named by their resource entry in the message; views without one
		// (View.NO_ID is -1) fall back to toString.
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
		if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
			throw new AssertionError("a user cannot " + touch + " " + name + ": shown " + v.isShown() + ", " + v.getWidth() + "x" + v.getHeight());
		}
	}

	/** The first shown view under v whose text is exactly this, or null. */
	public static View find(View v, String text) {
		// The search is depth first in child order. A view that is not shown hides its whole
		// subtree, and the match is on the whole text, not a part.
		if (v == null || !v.isShown()) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Logs in with the first demo account (13800000001 / 123456). */
	public static void logIn() {
		logIn("13800000001", "123456");
	}

	/** The texts of the visible text views, in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// Unlike find, this checks only the view's own visibility, but since the walk stops at any
		// invisible or gone view, ancestors are covered too; texts are trimmed and blank ones
		// dropped.
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** Prints what the activity's screen shows and saves a picture of it under target/screens/. */
	public static File show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
		// A window not yet laid out has width 0, so 480×800 is used to still get a picture.
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// The path is relative to the working directory, and a picture with the same name replaces
		// the older one.
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file;
	}
}
