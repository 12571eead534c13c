/*
 * loadFrom copies the cursor's current row by column name; the dates come from millisecond longs.
 */
package com.ixvivel;

import android.database.Cursor;

import java.util.Date;

/**
 * Stand-in for the bundled ad/update SDK's AdSign (a row of the "sign" table): plain fields read
 * from a cursor.
 */
final class AdSign {
	String pkg;
	String memo;
	String logo;
	Date date;
	Date date2;
	int apkType;
	int sign;

	void loadFrom(Cursor cursor) {
		pkg = cursor.getString(cursor.getColumnIndex("pkg"));
		memo = cursor.getString(cursor.getColumnIndex("memo"));
		logo = cursor.getString(cursor.getColumnIndex("logo"));
		date = new Date(cursor.getLong(cursor.getColumnIndex("date")));
		date2 = new Date(cursor.getLong(cursor.getColumnIndex("date2")));
		apkType = cursor.getInt(cursor.getColumnIndex("apkType"));
		sign = cursor.getInt(cursor.getColumnIndex("sign"));
	}
}
