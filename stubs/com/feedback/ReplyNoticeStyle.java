/*
 * Holds the single constant AlertDialog.
 */
package com.feedback;

/**
 * Stand-in for the feedback SDK's reply notice style.
 */
public enum ReplyNoticeStyle {
	AlertDialog
}
