/*
 * Runnable that asks the AdManager instance for the given context to fetch the ad list, passing
 * the context read back from a WeakReference. The constructor sets state to 0 and nothing here
 * changes it, so run always takes case 0.
 */
package com.ixvivel;

import android.content.Context;

import java.lang.ref.WeakReference;

final class FetchAdListTask implements Runnable {
	final AdManager			manager;
	private Context			context;
	private WeakReference	contextRef;
	private int				state;

	public FetchAdListTask(AdManager adManager, Context context) {
		manager = adManager;
		this.context = context;
		contextRef = new WeakReference(context);
		state = 0;
	}

	@Override
	public final void run() {
		switch (state) {
			case 0:
				AdManager.getInstance(context).fetchAdList((Context) contextRef.get());
				break;
		}
	}
}
