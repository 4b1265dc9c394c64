// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.EMGroupManager. The stand-in has no
// groups; loading them does nothing.
package com.easemob.chat;

public class EMGroupManager {

	private static final EMGroupManager INSTANCE = new EMGroupManager();

	private EMGroupManager() {
	}

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Empty here, so no groups are ever loaded; the SDK loads the groups saved on the device into
	 * memory.
	 */
	public void loadAllGroups() {
	}
}
