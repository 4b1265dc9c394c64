/*
 * Adds only the FragmentHandlers.HandlerListener type to MedicalCareListener; the constructor just
 * passes the fragment up.
 */
package com.app.client.fragment;

/**
 * 就医服务首页的消息监听：交给 FragmentHandlers.create 的名字，处理逻辑在 MedicalCareListener。
 */
class MedicalCareHandlerListener extends MedicalCareListener implements FragmentHandlers.HandlerListener {

	MedicalCareHandlerListener(JkxMedicalCareFragment fragment) {
		super(fragment);
	}
}
