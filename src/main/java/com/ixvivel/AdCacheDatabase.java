/*
 * Keeps a local SQLite store with two tables: adcache, which holds one batch of ad entries that is
 * replaced as a whole, and sign, which holds one row per package keyed by pkg. The name of the ad
 * id column is stored only in encrypted form. onCreate, saveAds and loadAds each decrypt it
 * through Crypto before use, so table creation, writes and reads agree on the same column.
 * saveSign chooses between insert and update by querying first. clearAds, saveAds, loadAds and
 * loadSigns are synchronized on the helper and close the database they open. A schema version
 * change drops both tables and resets the cached ad version in the Config preferences.
 */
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
	/**
	 * Ciphertext of the ad id column name, decrypted into idColumn each time the column is needed.
	 */
	private String encryptedIdColumn;
	/**
	 * Holds the last decrypted column name. If decryption throws, it keeps whatever it held
	 * before, which starts as null.
	 */
	private String idColumn;
	/**
	 * Kept so that onUpgrade can reach the Config preferences.
	 */
	private Context context;

	public AdCacheDatabase(Context context) {
		// Any existing database at a lower version is rebuilt by onUpgrade, which discards both
		// tables.
		super(context, "adcache.db", null, 300);
		encryptedIdColumn = "08E36143289B35EC5F407D899E50420C";
		this.context = context;
	}

	/**
	 * When no row with this pkg exists, it returns the new row id from insert, cast to int and -1
	 * on failure. Otherwise it returns the number of rows updated, normally 1 because pkg is the
	 * primary key. date and date2 are stored as epoch milliseconds, so both must be non-null.
	 */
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
		// A null cursor is treated like an empty result, so the row is inserted.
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

	/**
	 * Returns the number of rows removed, or 0 when pkg has no row. A null pkg becomes the text
	 * null through String.valueOf, so it matches only a row with that literal key.
	 */
	public int deleteSign(String pkg) {
		SQLiteDatabase db = getReadableDatabase();
		return db.delete("sign", "pkg = ?", new String[] { String.valueOf(pkg) });
	}

	/**
	 * updateAds calls this just before saveAds, so the cache ends up holding only the newest
	 * batch.
	 */
	public synchronized void clearAds() {
		try {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("adcache", null, null);
			db.close();
		}catch (SQLException exception) {
			Logger.error(exception.getMessage());
		}		
	}

	/**
	 * Inserts every AdItem of the list inside one transaction. If the loop throws before
	 * setTransactionSuccessful, endTransaction rolls back every row written so far. Every element
	 * must be an AdItem, or the cast throws ClassCastException, which this method does not catch.
	 */
	public synchronized void saveAds(List list) {
		try{
			SQLiteDatabase sqLiteDatabase = getWritableDatabase();
			sqLiteDatabase.beginTransaction();
			try {
				try {
					// Resolved before the loop so every row is written under the same column name
					// that onCreate used.
					idColumn = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", encryptedIdColumn);
				}catch(Exception exception) {
					exception.printStackTrace();
					
				}
				Iterator iterator = list.iterator();
				
				while(iterator.hasNext()) {
					AdItem adItem = (AdItem)iterator.next();
					ContentValues contentValues = new ContentValues();
					contentValues.put(idColumn, Integer.valueOf(adItem.id));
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
				
				// Reached only after every insert has run. Without it, endTransaction would
				// discard all of them.
				sqLiteDatabase.setTransactionSuccessful();
			} finally {
				sqLiteDatabase.endTransaction();
			}
			sqLiteDatabase.close();
			
		}catch(SQLException exception) {
			Logger.error(exception.getMessage());
		}

	}

	/**
	 * Rebuilds AdItem objects from every adcache row in table order. It returns an empty list for
	 * an empty table or on SQLException. Only the columns that saveAds writes are read back, so
	 * fields such as message and picture1 are not set here.
	 */
	public synchronized List loadAds() {
		ArrayList<AdItem> list = new ArrayList<AdItem>();
		
		try {
			AdItem adItem;
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("adcache", null, null, null, null, null, null);
			
			if(cursor != null) {				
				try {
					idColumn = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", this.encryptedIdColumn);
				}catch(Exception exception) {
					exception.printStackTrace();
					
				}
				// On an empty table, moveToFirst leaves the cursor after the last row, so the loop
				// body never runs.
				cursor.moveToFirst();
				
				while(!cursor.isAfterLast()) {
					int idIndex = cursor.getColumnIndex(idColumn);
					int logoIndex = cursor.getColumnIndex("logo");
					int captionIndex = cursor.getColumnIndex("caption");
					int packageNameIndex = cursor.getColumnIndex("packagName");
					int titleIndex = cursor.getColumnIndex("title");
					int linkIndex = cursor.getColumnIndex("link");
					int memoIndex = cursor.getColumnIndex("memo");
					int pointIndex = cursor.getColumnIndex("point");
					int netTypeIndex = cursor.getColumnIndex("netType");
					
					adItem = new AdItem();
					
					adItem.id = cursor.getInt(idIndex);
					adItem.logo = cursor.getString(logoIndex);
					adItem.caption = cursor.getString(captionIndex);
					adItem.packageName = cursor.getString(packageNameIndex);
					adItem.title = cursor.getString(titleIndex);
					adItem.link = cursor.getString(linkIndex);
					adItem.memo = cursor.getString(memoIndex);
					adItem.point = cursor.getInt(pointIndex);
					adItem.netType = cursor.getInt(netTypeIndex);
					list.add(adItem);
					cursor.moveToNext();
				}				
				cursor.close();
			}
			
			db.close();
			
		}catch(SQLException exception) {
			Logger.error(exception.getMessage());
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
					// Each row is turned into an AdSign by AdSign.loadFrom, which reads from the
					// cursor's current position.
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
		// The column name is decrypted here too, because onCreate can run on the first
		// getWritableDatabase call before saveAds or loadAds has set idColumn.
		try {
			idColumn = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", encryptedIdColumn);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// _id is the row key that SQLite assigns. The decrypted column holds the ad's own id
		// without a uniqueness constraint, so repeated ad ids become separate rows.
		String sql = "CREATE TABLE adcache (_id INTEGER PRIMARY KEY,"+ idColumn +" INTEGER,logo TEXT,caption TEXT,packagName TEXT,title TEXT,link TEXT,memo TEXT,point INTEGER,netType INTEGER,bmp BLOB);";
		db.execSQL(sql);
		// Making pkg the primary key is what lets saveSign choose between insert and update.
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
		// Errors from the DROP statements are ignored before recreating the tables. Afterwards,
		// version in Config is set to -1 so that AdStore.getVersion reports no cached ads.
		onCreate(db);
		
		SharedPreferences pref = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("version", -1);
		editor.commit();
		
	}

}
