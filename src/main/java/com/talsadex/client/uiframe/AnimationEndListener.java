/*
 * Ties the hospital view's reload to the end of the animation; start and repeat do nothing, so the
 * reload runs once per completed animation.
 */
package com.talsadex.client.uiframe;

import android.view.animation.Animation;

/**
 * 医院列表滑出动画结束后，从第一页重新加载列表。
 */
class AnimationEndListener implements Animation.AnimationListener {
	final SelectHospitalView hospitalView;

	AnimationEndListener(SelectHospitalView hospitalView) {
		this.hospitalView = hospitalView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		hospitalView.onRefresh();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
