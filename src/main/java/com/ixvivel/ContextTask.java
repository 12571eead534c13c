package com.ixvivel;

import android.content.Context;

import java.lang.ref.WeakReference;

final class ContextTask implements Runnable {
	final AdManager			manager;
	private Context			context;
	private WeakReference	contextRef;
	private int				state;

	public ContextTask(AdManager adManager, Context context2) {
		this(adManager, context2, (byte) 0);
	}
	
	private ContextTask(AdManager adManager, Context context2, byte unused) {
		manager = adManager;
		context = context2;
		contextRef = new WeakReference(context2);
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
