// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.components.ComponentBase: the
// on/off switch shared by the legend and the axes.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

	boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
