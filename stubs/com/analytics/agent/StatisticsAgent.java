/*
 * Both hooks ignore their context.
 */
package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the statistics SDK's StatisticsAgent: records nothing.
 */
public final class StatisticsAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
