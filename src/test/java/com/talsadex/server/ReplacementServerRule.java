/*
 * JUnit calls before() ahead of each test and after() when it ends, so every test talks to a new
 * ReplacementServer instance; port 0 asks the system for any free port.
 */
package com.talsadex.server;

import com.talsadex.client.net.NetClient;

import org.junit.rules.ExternalResource;

/**
 * Starts the replacement server (stand-in for the app's backend) in this process on a free
 * loopback port, points NetClient.BASE_URL / baseUrl at it, and stops it afterwards.
 */
public class ReplacementServerRule extends ExternalResource {

	private ReplacementServer server;

	@Override
	protected void before() throws Throwable {
		server = new ReplacementServer();
		server.start(0);
		// Both static URL fields are overwritten each time, which also undoes a test that pointed
		// them elsewhere.
		NetClient.BASE_URL = server.getUrl();
		NetClient.baseUrl = server.getUrl();
	}

	@Override
	protected void after() {
		// the next test starts as a new app process: no loading dialog or page flag is left from this one
		com.bramerel.client.tool.ViewHandlerUtil.dismissLoading();
		com.talsadex.client.activity.JkxContentActivity.finishOnExit = false;
		com.talsadex.client.activity.JkxContentActivity.isFragmentLocked = false;
		server.stop();
		server = null;
	}

	/**
	 * getServer and getUrl are usable only between before() and after(), since after() sets the
	 * field to null.
	 */
	public ReplacementServer getServer() {
		return server;
	}

	public String getUrl() {
		return server.getUrl();
	}
}
