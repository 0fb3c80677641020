/*
 * Confirm and cancel callbacks that receive the dialog and an untyped result.
 */
package com.velrolio.dialog;

import android.app.Dialog;

public interface InputInfoListener {
	
	public void onDialogOk(Dialog dialog, Object result);

	public void onDialogCancel(Dialog dialog, Object result);

}
