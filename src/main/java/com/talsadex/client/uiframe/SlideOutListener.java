/*
 * Guards the slide-out of DoctorScreenView's list: while it runs, row taps and the hospital radio
 * are disabled. At its end the parent index is posted to the handler, which shows that section's
 * children and enables taps again.
 */
package com.talsadex.client.uiframe;

import android.view.animation.Animation;

class SlideOutListener implements Animation.AnimationListener
{
	final DoctorScreenView screen;
	final int position;

	SlideOutListener(DoctorScreenView screen, int position)
	{
		this.screen = screen;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Posting queues the swap on the handler instead of running it inside this callback.
		screen.handler.sendEmptyMessage(position);
		screen.hospitalRadio.setClickable(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		screen.hospitalRadio.setClickable(false);
		screen.selectable = false;
	}
}
