/*
 * All fields keep their zero or null defaults until assigned.
 */
package com.ixvivel;

/**
 * Stand-in for the bundled ad/update SDK's AdItem (one cached ad): plain fields.
 */
final class AdItem {
	int id;
	String logo;
	String caption;
	String packageName;
	String title;
	String link;
	String memo;
	int point;
	int netType;
	String message;
	String apkName;
	String picture1;
	String picture2;
	String showDetail;
	String pkSize;
	String pkVer;
	int type;
}
