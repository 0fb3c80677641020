/*
 * Callbacks for a dialog's confirm, cancel, control and creation events, each handing over the
 * dialog and an untyped result.
 */
package com.velrolio.dialog;

import android.app.Dialog;

public interface DialogAlertListener {

	public void onDialogOk(Dialog dialog, Object result);

	public void onDialogCancel(Dialog dialog, Object result);
	
	public void onDialogControl(Dialog dialog, Object result);
	
	//创建后的回调
	public void onDialogCreate(Dialog dialog, Object result);

}
