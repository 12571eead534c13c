package com.ixvivel;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ixvivel.common.Crypto;

class AdCacheDatabase extends SQLiteOpenHelper {
	private String keyName;
	private String columnKey;
	private Context context;

	public AdCacheDatabase(Context context) {
		super(context, "adcache.db", null, 300);
		keyName = "08E36143289B35EC5F407D899E50420C";
		this.context = context;
	}

	public int saveSign(AdSign sign) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkg", sign.pkg);											
		values.put("memo", sign.memo);
		values.put("logo", sign.logo);
		values.put("date", Long.valueOf(sign.date.getTime()));
		values.put("date2", Long.valueOf(sign.date2.getTime()));
		values.put("apkType", Integer.valueOf(sign.apkType));
		values.put("sign", Integer.valueOf(sign.sign));
		Cursor cursor = db.query("sign", null, "pkg = ?", new String[] { String.valueOf(sign.pkg) }, null, null, null);
		int code;
		if ((cursor == null) || (cursor.getCount() <= 0)) {
			if (cursor != null) {
				cursor.close();
			}
			code = (int) db.insert("sign", null, values);
		} else {
			cursor.close();
			code = db.update("sign", values, "pkg = ?", new String[] { String.valueOf(sign.pkg) });
		}
		return code;
	}

	public int deleteSign(String pkg) {
		SQLiteDatabase db = getReadableDatabase();
		int code = db.delete("sign", "pkg = ?", new String[] { String.valueOf(pkg) });
		return code;
	}

	public synchronized void clearAds() {
		try {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("adcache", null, null);
			db.close();
		}catch (SQLException exception) {
			Logger.error(exception.getMessage());
		}		
	}

	public synchronized void saveAds(List list) {
		try{
			SQLiteDatabase sqLiteDatabase = getWritableDatabase();
			sqLiteDatabase.beginTransaction();
			try {
				try {
					columnKey = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", keyName);
				}catch(Exception exception) {
					exception.printStackTrace();
					
				}
				Iterator iterator = list.iterator();
				
				while(iterator.hasNext()) {
					AdItem adItem = (AdItem)iterator.next();
					ContentValues contentValues = new ContentValues();
					contentValues.put(columnKey, Integer.valueOf(adItem.id));
					contentValues.put("logo", adItem.logo);
					contentValues.put("caption", adItem.caption);
					contentValues.put("packagName", adItem.packageName);
					contentValues.put("title", adItem.title);
					contentValues.put("link", adItem.link);
					contentValues.put("memo", adItem.memo);
					contentValues.put("point", adItem.point);
					contentValues.put("netType", Integer.valueOf(adItem.netType));
					sqLiteDatabase.insert("adcache", null, contentValues);				
				}
				
				sqLiteDatabase.setTransactionSuccessful();
			} finally {
				sqLiteDatabase.endTransaction();
			}
			sqLiteDatabase.close();
			
		}catch(SQLException exception2) {
			Logger.error(exception2.getMessage());
		}

	}

	public synchronized List loadAds() {
		ArrayList<AdItem> list = new ArrayList<AdItem>();
		
		try {
			AdItem adItem;
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("adcache", null, null, null, null, null, null);
			
			if(cursor != null) {				
				try {
					columnKey = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", this.keyName);
				}catch(Exception exception) {
					exception.printStackTrace();
					
				}
				cursor.moveToFirst();
				
				while(!cursor.isAfterLast()) {
					int index = cursor.getColumnIndex(columnKey);
					int nIndex = cursor.getColumnIndex("logo");
					int caption = cursor.getColumnIndex("caption");
					int packagname = cursor.getColumnIndex("packagName");
					int title = cursor.getColumnIndex("title");
					int link = cursor.getColumnIndex("link");
					int memo = cursor.getColumnIndex("memo");
					int point = cursor.getColumnIndex("point");
					int netType = cursor.getColumnIndex("netType");
					
					adItem = new AdItem();
					
					adItem.id = cursor.getInt(index);
					adItem.logo = cursor.getString(nIndex);
					adItem.caption = cursor.getString(caption);
					adItem.packageName = cursor.getString(packagname);
					adItem.title = cursor.getString(title);
					adItem.link = cursor.getString(link);
					adItem.memo = cursor.getString(memo);
					adItem.point = cursor.getInt(point);
					adItem.netType = cursor.getInt(netType);
					list.add(adItem);
					cursor.moveToNext();
				}				
				cursor.close();
			}
			
			db.close();
			
		}catch(SQLException sQLException) {
			Logger.error(sQLException.getMessage());
		}
		
		return list;
		
	}

	public synchronized List loadSigns() {
		ArrayList<AdSign> list = new ArrayList<AdSign>();
		
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("sign", null, null, null, null, null, null);
			
			if(cursor != null) {
				cursor.moveToFirst();
				
				while(!cursor.isAfterLast()) {
					AdSign adSign = new AdSign();
					adSign.loadFrom(cursor);
					list.add(adSign);
					cursor.moveToNext();
				}
				
				cursor.close();
			}
			
			db.close();
			
		}catch(SQLException ex) {
			Logger.error(ex.getMessage());
		}
		
		return list;		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			columnKey = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", keyName);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		String sql = "CREATE TABLE adcache (_id INTEGER PRIMARY KEY,"+ columnKey +" INTEGER,logo TEXT,caption TEXT,packagName TEXT,title TEXT,link TEXT,memo TEXT,point INTEGER,netType INTEGER,bmp BLOB);";
		db.execSQL(sql);
		String sql2 = "CREATE TABLE sign (pkg TEXT PRIMARY KEY,logo TEXT, memo TEXT,date INTEGER, date2 INTEGER,apkType INTEGER,sign INTEGER);";
		db.execSQL(sql2);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.warn(AdCacheDatabase.class, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		try{
			db.execSQL("DROP TABLE IF EXISTS adcache");
			db.execSQL("DROP TABLE IF EXISTS sign");			
		}catch(Exception ex) {}
		onCreate(db);
		
		SharedPreferences pref = context.getSharedPreferences("Config", 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("version", -1);
		editor.commit();
		
	}

}
