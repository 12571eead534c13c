package com.feedback;

/**
 * Stand-in for the feedback SDK's reply notice style.
 */
public enum a_2 {
	AlertDialog
}
