/*
 * Static helper that builds and shows a platform AlertDialog. Every button or menu pick goes to
 * one of two callback methods, which receive the caller's type back, so one callback can tell
 * several dialogs apart.
 */
package com.talsadex.client.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框。type 4 为操作菜单（没有正文，默认两项“修改”“删除”，第一项当确认、第二项当取消）；
 * 其他 type 为正文加按钮：buttons[0] 确认，buttons[1]（有的话）取消。回调参数是 type。
 */
public class CustomAlertDialog {

	public interface UzCustomAlertDialogCallBack {
		void onClickConfirm(int id);

		void onClickCancel(int id);
	}

	private static final String[] DEFAULT_MENU = { "修改", "删除" };
	private static final String[] DEFAULT_BUTTONS = { "确定", "取消" };

	private CustomAlertDialog() {
	}

	public static AlertDialog show(Context context, final int type, String message, String title, String[] buttons,
			final UzCustomAlertDialogCallBack callback) {
		// Nothing is shown on an activity that is finishing, and the caller gets null instead of a
		// dialog.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title != null) {
			builder.setTitle(title);
		}
		if (type == 4) {
			// Only index 0 counts as confirm; every other item, including a third or later one,
			// goes to onClickCancel.
			builder.setItems(buttons != null ? buttons : DEFAULT_MENU, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog is dismissed before the callback, so the callback may open
					// another dialog.
					dialog.dismiss();
					if (callback == null) {
						return;
					}
					if (which == 0) {
						callback.onClickConfirm(type);
					} else {
						callback.onClickCancel(type);
					}
				}
			});
		} else {
			// A null or empty array falls back to the defaults. Only the first two labels are
			// used.
			String[] labels = buttons != null && buttons.length > 0 ? buttons : DEFAULT_BUTTONS;
			if (message != null) {
				builder.setMessage(message);
			}
			builder.setPositiveButton(labels[0], new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (callback != null) {
						callback.onClickConfirm(type);
					}
				}
			});
			if (labels.length > 1) {
				builder.setNegativeButton(labels[1], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (callback != null) {
							callback.onClickCancel(type);
						}
					}
				});
			}
			// Button dialogs ignore back and outside taps, so one of the two callbacks fires when
			// a button closes them. Menu dialogs stay cancelable, and cancelling one calls neither
			// callback.
			builder.setCancelable(false);
		}
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
}
