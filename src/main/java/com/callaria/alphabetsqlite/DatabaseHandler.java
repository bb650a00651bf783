/*
 * Keeps a SQLite dictionary whose rows hold a name in four languages, an image file name and four
 * audio file names, loaded from comma-separated text files on external storage. The Categories
 * table is created with a seed row whose createdate records when data was last refreshed. Each
 * load method reads a file and inserts one row per line; if the last insert succeeded, it writes
 * the given date into the matching Categories row, which getUpdatedDate later reads back. Other
 * tables are created by name through createTable, and getCursor hands their rows to the caller.
 * The load, create, check and date methods close the database before returning.
 */
package com.callaria.alphabetsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
	 * rebuilds only the Categories table; tables made by createTable stay.
	 */
	private static final int DATABASE_VERSION = 7;
	private static final String DATABASE_NAME = "Dictionary";

	// Categories table name
	static final String TABLE_CATEGORIES = "Categories";

	// Category Table Columns names
	private static final String KEY_ID = "_id";
	static final String KEY_ENGLISHNAME = "englishname";
	private static final String KEY_TAMILNAME = "tamilname";
	private static final String KEY_HINDINAME = "hindiname";
	private static final String KEY_TELEGUNAME = "teluguname";
	private static final String KEY_IMAGE = "image";
	private static final String KEY_ENGAUDIO = "engaudio";
	private static final String KEY_TAMILAUDIO = "tamilaudio";
	private static final String KEY_HINDIAUDIO = "hindiaudio";
	private static final String KEY_TELUGUAUDIO = "teluguaudio";
	private static final String KEY_CREATEDDATE = "createdate";

	// Handler variables
	Cursor cursor = null;
	int index = 0;
	String updatedDate = "";

	/**
	 * createdDate is kept only to seed the Categories row when onCreate runs, on first open of a
	 * new database file or inside onUpgrade.
	 */
	public DatabaseHandler(Context context, String createdDate) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		updatedDate = createdDate;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {

		// SQLite does not enforce the VARCHAR(100) length; _id as INTEGER PRIMARY KEY is the
		// rowid, so the seed row inserted below into the new, empty table gets _id 1.
		String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_CATEGORIES
				+ "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ENGLISHNAME
				+ " VARCHAR(100)," + KEY_TAMILNAME + " VARCHAR(100), "
				+ KEY_HINDINAME + " VARCHAR(100), "+ KEY_TELEGUNAME
				+  " VARCHAR(100), "+ KEY_IMAGE
				+ " VARCHAR(100), " + KEY_ENGAUDIO + " VARCHAR(100)," + KEY_TAMILAUDIO
				+ " VARCHAR(100)," + KEY_HINDIAUDIO + " VARCHAR(100), " +KEY_TELUGUAUDIO
				 + "  VARCHAR(100), " + KEY_CREATEDDATE
				+ " VARCHAR(100) ) ";
		db.execSQL(CREATE_CATEGORIES_TABLE);

		// The seed row is keyed by englishname 'Categories', so insertCategoryValues called with
		// table Categories updates its createdate, and getCursor hides it by excluding _id 1.
		String INSERT_CATEGORIES_TABLE = " INSERT INTO " + TABLE_CATEGORIES
				+ "(" + KEY_ENGLISHNAME + ", " + KEY_TAMILNAME + ", "
				+ KEY_HINDINAME + ", "+ KEY_TELEGUNAME + ", "  
				+ KEY_IMAGE + ", " + KEY_ENGAUDIO + ", "
				+ KEY_TAMILAUDIO + ", " + KEY_HINDIAUDIO + ", "+KEY_TELUGUAUDIO+", "
				+ KEY_CREATEDDATE + ") " + " VALUES ( 'Categories', '', '', '', '', ''," + "'','','',?) ";
		db.execSQL(INSERT_CATEGORIES_TABLE, new Object[] { updatedDate });

	}

	// Upgrading Tables
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop the older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);

		// Secondly, create the new table
		onCreate(db);

	}

	/**
	 * Inserts the lines of <table>.txt into the Categories table whatever table is; table only
	 * names the folder and file and picks the row whose createdate is updated. Returns false when
	 * opening, reading or closing the file fails; an insert returning -1 does not change the
	 * result.
	 */
	public boolean insertCategoryValues(String table, String date) {
		boolean isInsertSuccess = true;

		SQLiteDatabase db = this.getReadableDatabase();
		BufferedReader br = null;

		// Target columns in file order; the first field of each line is skipped, so field i (from
		// 1) goes to the i-th column listed here.
		List<String> COLUMNS1 = new ArrayList<String>();
		COLUMNS1.add(KEY_ENGLISHNAME);
		COLUMNS1.add(KEY_TAMILNAME);
		COLUMNS1.add(KEY_HINDINAME);
		COLUMNS1.add(KEY_TELEGUNAME);
		COLUMNS1.add(KEY_IMAGE);
		COLUMNS1.add(KEY_ENGAUDIO);
		COLUMNS1.add(KEY_TAMILAUDIO);
		COLUMNS1.add(KEY_HINDIAUDIO);
		COLUMNS1.add(KEY_TELUGUAUDIO);
		COLUMNS1.add(KEY_CREATEDDATE);

		try {

			br = new BufferedReader(new FileReader(
					Environment.getExternalStorageDirectory() + "/.Geniekid"
							+ "/files/" + table + "/" + table + ".txt"));

		
			long ret = -1; // -1 can be considered as an error
			String line;
			while ((line = br.readLine()) != null) {

				final Iterator<String> cols = COLUMNS1.iterator();
				// Splits on commas, dropping whitespace before each comma but not after it, and
				// String.split drops trailing empty fields; e.g. "3 ,Dog ,Naai" gives ["3", "Dog",
				// "Naai"].
				String[] vals = line.split("\\s*,"); 
				ContentValues cv = new ContentValues();
				if (vals.length > 0) {
					for (int i = 1; i < vals.length; ++i) // start from index 1
															// but not zero
						cv.put(cols.next(), vals[i]);
					// The column after the last filled one gets an empty string, so a line may
					// hold at most nine fields after the first; for ["3", "Dog", "Naai"],
					// englishname=Dog, tamilname=Naai and hindiname=''.
					cv.put(cols.next(), "");
					// Only the last line's result decides whether the date update below runs;
					// earlier failed inserts are not tracked.
					ret = db.insert(TABLE_CATEGORIES, null, cv);
				}

			}
			// If update is success, then set a new updated date
			if (ret != -1) {
				ContentValues cv = new ContentValues();
				cv.put(KEY_CREATEDDATE, date);
				// Matches the Categories row whose englishname equals table; if none matches,
				// nothing changes.
				db.update(TABLE_CATEGORIES, cv, KEY_ENGLISHNAME + "=?",
						new String[] { String.valueOf(table) });
			}
		} catch (FileNotFoundException e) {
			isInsertSuccess = false;
			e.printStackTrace();
		} catch (IOException e) {
			isInsertSuccess = false;
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					isInsertSuccess = false;
					e.printStackTrace();
				}
			}
			// Runs on every path, including after an exception, so callers never close the
			// database themselves.
			db.close();
		}

		return isInsertSuccess;

	}

	/**
	 * Same flow as insertCategoryValues, but rows go into tableName itself, which must already
	 * exist with the createTable columns, and lines may hold at most nine fields after the first
	 * since there is no createdate column.
	 */
	public boolean insertValues(String tableName, String date) {
		BufferedReader br = null;
		boolean isInsertSuccess = true;
		SQLiteDatabase db = this.getReadableDatabase();
		List<String> COLUMNS1 = new ArrayList<String>();
		COLUMNS1.add(KEY_ENGLISHNAME);
		COLUMNS1.add(KEY_TAMILNAME);
		COLUMNS1.add(KEY_HINDINAME);
		COLUMNS1.add(KEY_TELEGUNAME);
		COLUMNS1.add(KEY_IMAGE);
		COLUMNS1.add(KEY_ENGAUDIO);
		COLUMNS1.add(KEY_TAMILAUDIO);
		COLUMNS1.add(KEY_HINDIAUDIO);
		COLUMNS1.add(KEY_TELUGUAUDIO);

		try {
			br = new BufferedReader(new FileReader(
					Environment.getExternalStorageDirectory() + "/.Geniekid"
							+ "/files/" + tableName + "/" + tableName + ".txt"));

			String line;
			long ret = -1; // -1 can be considered as an error
			while ((line = br.readLine()) != null) {

				final Iterator<String> cols = COLUMNS1.iterator();
				String[] vals = line.split("\\s*,"); // from the line you read
				ContentValues cv = new ContentValues();
				if (vals.length > 0) {
					for (int i = 1; i < vals.length; ++i) // start from index 1
															// but not zero
						cv.put(cols.next(), vals[i]);
					ret = db.insert(tableName, null, cv);
				}

			}
			// If update is success, then set a new updated date
			if (ret != -1) {
				ContentValues cv = new ContentValues();
				cv.put(KEY_CREATEDDATE, date);
				// The Categories row is found by tableName with underscores turned into spaces,
				// e.g. Farm_Animals matches englishname 'Farm Animals'.
				db.update(TABLE_CATEGORIES, cv, KEY_ENGLISHNAME + "=?",
						new String[] { tableName.replace("_", " ") });
			}

		} catch (FileNotFoundException e) {
			isInsertSuccess = false;
			e.printStackTrace();
		} catch (IOException e) {
			isInsertSuccess = false;
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					isInsertSuccess = false;
					e.printStackTrace();
				}
			}
			db.close();
		}

		return isInsertSuccess;

	}

	/**
	 * tableName must be a valid unquoted SQLite identifier; returns false when execSQL throws,
	 * e.g. when the table already exists.
	 */
	public boolean createTable(String tableName) {
		SQLiteDatabase db = this.getReadableDatabase();
		boolean isTableCreated = true;

		String CREATE_TABLE = "CREATE TABLE "
				+ tableName
				+ "("
				+ KEY_ID
				+ " INTEGER PRIMARY KEY,"
				+ KEY_ENGLISHNAME
				+ " TEXT, "
				+ KEY_TAMILNAME
				+ " TEXT, "
				+ KEY_HINDINAME
				+ " TEXT, "
				+ KEY_TELEGUNAME
				+ " TEXT, "
				+ KEY_IMAGE
				+ " TEXT, "
				+ KEY_ENGAUDIO
				+ " VARCHAR(100),"
				+ KEY_TAMILAUDIO
				+ " VARCHAR(100),"
				+ KEY_HINDIAUDIO
				+ " VARCHAR(100), "
				+ KEY_TELUGUAUDIO + "  VARCHAR(100)) ";

		try {
			db.execSQL(CREATE_TABLE);

		} catch (SQLiteException e) {
			isTableCreated = false;
		} finally {
			db.close();
		}

		return isTableCreated;

	}

	public boolean checkTableExisits(String table) {
		SQLiteDatabase db = this.getReadableDatabase();
		boolean isTableFound;
		// Looks the exact name up in sqlite_master, where the default comparison is
		// case-sensitive.
		Cursor cursor = db
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table' AND name=?",
						new String[] { String.valueOf(table) });
		if (cursor.getCount() > 0)
			isTableFound = true;
		else
			isTableFound = false;
		cursor.close();
		db.close();
		return isTableFound;

	}

	/**
	 * Returns the createdate of the first Categories row whose englishname equals table, or ""
	 * when no row matches.
	 */
	public String getUpdatedDate(String table) {
		String ret = "";
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT " + KEY_CREATEDDATE + " FROM "
				+ TABLE_CATEGORIES + " WHERE " + KEY_ENGLISHNAME + " =?";
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { String.valueOf(table) });
		if (cursor.moveToFirst()) {

			ret = cursor.getString(cursor
					.getColumnIndexOrThrow(DatabaseHandler.KEY_CREATEDDATE));

		}
		cursor.close();
		db.close();
		return ret;

	}

	/**
	 * The caller owns the returned cursor and must close it; the database is left open while the
	 * cursor is in use. For Categories the seed row (_id 1) is left out.
	 */
	public Cursor getCursor(String table) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getReadableDatabase();
		// Cursor return with data
		if (table.equals(DatabaseHandler.TABLE_CATEGORIES)) {
			String selectQuery = "SELECT  * FROM " + TABLE_CATEGORIES
					+ " WHERE " + KEY_ID + " <> 1";
			cursor = db.rawQuery(selectQuery, null);
		} else {
			String selectQuery = "SELECT  * FROM " + table;
			cursor = db.rawQuery(selectQuery, null);
		}

		return cursor;

	}
}
