/*
 * Fields default to zero or null.
 */
package com.ixvivel;

/**
 * Stand-in for the bundled ad/update SDK's BindInfo (an app offered for install): plain fields.
 */
final class BindInfo {
	int id;
	String url;
	String text;
	String packageName;
}
