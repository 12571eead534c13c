/*
 * notifyNewReplies ignores both arguments; openFeedback only shows a toast.
 */
package com.feedback;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the feedback SDK: no replies to show, and opening feedback only shows a toast
 * (no network).
 */
public final class FeedbackAgent {

	public static void notifyNewReplies(Activity activity, ReplyNoticeStyle style) {
	}

	public static void openFeedback(Activity activity) {
		Toast.makeText(activity, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
	}
}
