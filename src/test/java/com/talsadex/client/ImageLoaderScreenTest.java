/*
 * Opens the team's doctor list with BASEAGENCY_ID 601, waits for the server's rows and clicks the
 * first doctor. It then polls the detail fragment's ImageView until it holds the served picture.
 * The avatar is told apart from the placeholder by its bitmap width, so the test needs no hook
 * into the loader.
 */
package com.talsadex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.client.fragment.JkxSignDoctorDetailsFragment;
import com.talsadex.server.ReplacementServerRule;

/**
 * A screen that loads a picture by URL through Universal Image Loader: the family doctor's profile
 * (84, DoctorDetailView2) as the team's doctor list (83) opens it; the avatar is the picture the
 * replacement server serves for the doctor's DOCTOR_IMG (/img/doctor801.png, 120×120).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderScreenTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Test
	public void doctorProfileShowsTheAvatarFromTheServer() throws Exception {
		Bundle b = new Bundle();
		b.putString("BASEAGENCY_ID", "601");
		final FragmentActivity a = AppHost.openPage(83, b);
		final ListView list = (ListView) a.findViewById(R.id.sign_doctor_list);
		assertTrue("doctor list", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// Header views count as items, so the list is loaded once it has more items than
				// headers.
				return list.getCount() > list.getHeaderViewsCount();
			}
		}, 8000));
		// This is the first row after the headers. getChildAt uses the same index, which matches
		// only while the list is scrolled to its top. performItemClick is called directly, so
		// there is no shown-and-sized check as in AppHost.tap.
		int position = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(position), position, position);

		// A one-slot array carries the drawable out of the anonymous condition, for the assertion
		// message and the checks after it.
		final Drawable[] avatar = new Drawable[1];
		boolean loaded = AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				for (Fragment f : a.getSupportFragmentManager().getFragments()) {
					// Only a detail fragment whose view exists is read; until the click has been
					// handled there is none.
					if (f instanceof JkxSignDoctorDetailsFragment && f.getView() != null) {
						avatar[0] = ((ImageView) f.getView().findViewById(R.id.iv_image)).getDrawable();
					}
				}
				// the placeholder ic_doctor_default is a 48×48 picture
				return avatar[0] instanceof BitmapDrawable && ((BitmapDrawable) avatar[0]).getBitmap().getWidth() == 120;
			}
		}, 10000);
		assertTrue("avatar loaded, shows " + avatar[0], loaded);
		AppHost.show(a, "image-loader-doctor-profile");
		// Height is checked too, after the screenshot, so both sides are 120.
		assertEquals(120, ((BitmapDrawable) avatar[0]).getBitmap().getHeight());
	}
}
