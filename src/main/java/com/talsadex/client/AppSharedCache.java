/*
 * Adds only loginArgs; the other static fields are inherited from GlobalState and are the same
 * variables.
 */
package com.talsadex.client;

import java.util.HashMap;

/**
 * GlobalState 的另一个名字：继承后 AppSharedCache.tempParams、cache、loading 与 GlobalState
 * 的是同一个字段。loginArgs 只在这里：登录页读取预填的 "Account"、"IDCard"、"Password"，
 * 用完后置 null。
 */
public class AppSharedCache extends GlobalState {

	public static HashMap<String, Object> loginArgs;
}
