/*
 * Walks the app's start as a user sees it, against the replacement server the rule starts for each
 * test. Each step waits through AppHost for the next activity or fragment, then saves a
 * screenshot. The screenshots are numbered in visiting order, so the pictures sort as the walk
 * went. NATIVE graphics mode makes those screenshots real drawings.
 */
package com.talsadex.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talsadex.client.activity.JkxInitNavActivity;
import com.talsadex.client.activity.JkxLanuachActivity;
import com.talsadex.client.activity.JkxMainActivity;
import com.app.client.fragment.JkxMainFindFragment;
import com.app.client.fragment.JkxMedicalCareFragment;
import com.app.client.fragment.JkxMySpaceFragment;
import com.app.client.fragment.JkxNewFragment;
import com.app.client.fragment.JkxSignHospitalListFragment;
import com.talsadex.server.ReplacementServerRule;

/**
 * The start: the launcher, the splash (42), the guide (43) on a first run, then the main screen
 * with its bottom menu and the home page (5) loaded from the server; then each bottom tab as a
 * user taps it: doctor (87), news (9), find (190), my space (6) and home again. Also the README's
 * start command, which prints each screen and saves it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	/**
	 * Returns the first visible fragment in the manager's list, or null when none is visible.
	 */
	private static Fragment shown(FragmentActivity a) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isVisible()) {
				return f;
			}
		}
		return null;
	}

	@Test
	public void launcherReachesTheMainScreenWithTheHomePage() throws Exception {
		Activity launcher = Robolectric.buildActivity(JkxLanuachActivity.class).setup().get();
		// The launcher starts the next activity and closes itself at once, so there is an intent
		// to follow.
		assertTrue(launcher.isFinishing());
		final Activity init = AppHost.follow(launcher);
		assertTrue(init instanceof JkxInitNavActivity);
		AppHost.show(init, "1-splash");

		// the splash asks the server for banners and the version, then shows the guide on a first run
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return init.findViewById(R.id.guide_viewPager) != null;
			}
		}, 10000);
		Activity main = null;
		// The wait above is not asserted: the guide appears only on a first run, and without it
		// the test goes straight on to wait for the main screen.
		View pager = init.findViewById(R.id.guide_viewPager);
		if (pager != null) {
			AppHost.show(init, "2-guide");
			ViewGroup dots = (ViewGroup) init.findViewById(R.id.guide_dots_LinearLayout);
			// Taps the last dot, then pauses 300 ms for the pager to settle before its pictures
			// are checked.
			AppHost.tap(dots.getChildAt(dots.getChildCount() - 1));
			AppHost.waitUntil(new AppHost.Condition() {
				public boolean met() {
					return false;
				}
			}, 300);
			// the last guide picture carries the finish tap
			ViewGroup pages = (ViewGroup) pager;
			for (int i = 0; i < pages.getChildCount(); i++) {
				// Each pager child is a group whose first child is the picture. Only pictures with
				// a click listener are tapped, and tap fails if such a picture is not on screen.
				View picture = ((ViewGroup) pages.getChildAt(i)).getChildAt(0);
				if (picture.hasOnClickListeners()) {
					AppHost.tap(picture);
				}
			}
		}
		main = AppHost.followWhenStarted(init, 10000);
		assertTrue("main screen started", main instanceof JkxMainActivity);
		final FragmentActivity m = (FragmentActivity) main;
		assertNotNull("bottom menu", m.findViewById(R.id.jkx_bottom_menu));
		// the home page locates the user, matches the area, then loads the news list from the server
		assertTrue("home page loaded", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				ListView news = (ListView) m.findViewById(R.id.rh_news_list);
				return shown(m) instanceof JkxMedicalCareFragment && news != null && news.getCount() > 0;
			}
		}, 15000));
		// A further second lets pictures and the list settle before the screenshot.
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, 1000);
		assertNotNull(AppHost.show(main, "3-home"));

		// each bottom tab as a user taps it; the find page is the separate find icon when the area has no template
		View find = m.findViewById(R.id.jkx_find);
		openTab(m, R.id.jkx_doctor, JkxSignHospitalListFragment.class, "4-doctor");
		openTab(m, R.id.jkx_news, JkxNewFragment.class, "5-news");
		// jkx_find is read before any tab is opened; when it is hidden, the find page is reached
		// through ic_jkx_finds instead.
		openTab(m, find.getVisibility() == View.VISIBLE ? R.id.jkx_find : R.id.ic_jkx_finds, JkxMainFindFragment.class, "6-find");
		openTab(m, R.id.jkx_more, JkxMySpaceFragment.class, "7-myspace");
		openTab(m, R.id.jkx_home, JkxMedicalCareFragment.class, "8-home-again");
	}

	private static void openTab(final FragmentActivity m, int button, final Class<? extends Fragment> page, String name) throws Exception {
		// Waits up to 10 s for a fragment of the expected class to be the visible one, then a
		// second more before the picture, as on the home page.
		AppHost.tap(m.findViewById(button));
		assertTrue(name + " shown", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return page.isInstance(shown(m));
			}
		}, 10000));
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, 1000);
		AppHost.show(m, name);
	}
}
