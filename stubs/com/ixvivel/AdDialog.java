/*
 * Ignores its listener; isConfirmed always answers false.
 */
package com.ixvivel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the bundled ad/update SDK's AdDialog (the offer to install a bound app): a plain
 * dialog that is never confirmed.
 */
final class AdDialog extends Dialog {

	AdDialog(Context context) {
		super(context);
	}

	AdDialog setConfirmListener(View.OnClickListener listener) {
		return this;
	}

	boolean isConfirmed() {
		return false;
	}
}
