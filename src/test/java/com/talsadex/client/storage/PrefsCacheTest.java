/*
 * Writes a LoginInfo into PrefsCache under CacheRecord.typeLogin and reads it back through a
 * second getInstance call. Fields that were set come back, and an unset one stays null. The second
 * test shows that a blank key and an unknown key both load null rather than throwing.
 */
package com.talsadex.client.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class PrefsCacheTest {

	/**
	 * Wraps a key and a value in the CacheRecord that save takes.
	 */
	private static CacheRecord record(String key, Object value) {
		CacheRecord cr = new CacheRecord();
		cr.setKey(key);
		cr.setValue(value);
		return cr;
	}

	@Test
	public void loginIsSavedAndReadBackThroughSharedPreferences() {
		Context context = RuntimeEnvironment.getApplication();
		LoginInfo li = new LoginInfo();
		li.setUserName("13800000001");
		li.setPassword("secret");
		li.setRemember(true);
		PrefsCache.getInstance(context).save(record(CacheRecord.typeLogin, li));

		LoginInfo back = (LoginInfo) PrefsCache.getInstance(context).load(CacheRecord.typeLogin);
		assertEquals("13800000001", back.getUserName());
		assertEquals("secret", back.getPassword());
		assertTrue(back.getRemember());
		assertNull(back.getIdCard());
	}

	@Test
	public void unknownOrBlankKeyLoadsNothing() {
		PrefsCache cache = PrefsCache.getInstance(RuntimeEnvironment.getApplication());
		assertNull(cache.load(" "));
		assertNull(cache.load("no_such_key"));
	}
}
