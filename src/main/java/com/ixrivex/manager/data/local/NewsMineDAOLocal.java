/*
 * Stores News records in a local SQLite table and reads them back, implementing NewsMineDAO. Each
 * public operation opens the writable database through a lazily built DataHelper, runs inside a
 * transaction, and closes the database in a finally block. Writes turn a News into ContentValues
 * through storeToContentValues; reads query one fixed column list and map each cursor row back
 * into a News through cursorToSchedule and storeFromCursor. DataHelper creates the news table and
 * an idol table when the database file is first made.
 */
package com.ixrivex.manager.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixrivex.manager.data.News;
import com.ixrivex.manager.data.NewsMineDAO;

import java.util.ArrayList;
import java.util.List;

public class NewsMineDAOLocal implements NewsMineDAO, NewsMineDAOLocalConstants {

	private Context context = null;

	/**
	 * Built on first use by getDataHelper and cleared by close, so a later call builds a new
	 * helper.
	 */
	DataHelper dataHelper = null;
	
	public NewsMineDAOLocal( Context context )
	{
		this.context = context;
	}
	
	public DataHelper getDataHelper() {
		if(dataHelper==null)
			dataHelper = new DataHelper(context);
		return dataHelper;
	}
	
	/**
	 * Asks the helper for a writable database on every call; the first open of a new file runs
	 * DataHelper.onCreate before returning.
	 */
	public SQLiteDatabase getDatabase() {
		return getDataHelper().getWritableDatabase();
	}

	/**
	 * Both statements use create if not exists, so on existing tables this changes nothing and
	 * keeps their rows.
	 */
	public void regenerateTable() {
		DataHelper helper = getDataHelper();
		helper.regenerateTable(helper.getWritableDatabase());
	}
	
	public void close() {
		if(dataHelper!=null)
			dataHelper.close();
		dataHelper = null;
	}
	
	/**
	 * Returns an empty list for a null or empty cursor, and closes any non-null cursor once its
	 * rows are copied, so callers must not reuse it.
	 */
	private ArrayList<News> cursorToSchedule(Cursor cursor) 
	{
		ArrayList<News> list = new ArrayList<News>();
		if(cursor!=null && cursor.moveToFirst()) {
			do {
				News schedule = new News();
				storeFromCursor(cursor, schedule);
				list.add(schedule);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return list;
	}
	
	/**
	 * getColumnIndex gives -1 for a column missing from the query, so each field is set only when
	 * its column was selected and otherwise keeps the News default.
	 */
	private void storeFromCursor(Cursor cursor, News schedule) 
	{
		int i;
		
		i = cursor.getColumnIndex("_id");
		if(i>=0) schedule.set_id(cursor.getInt(i));
		
		i = cursor.getColumnIndex("subject");
		if(i>=0) schedule.setSubject(cursor.getString(i));
		
		i = cursor.getColumnIndex("content");
		if(i>=0) schedule.setContent(cursor.getString(i));

		i = cursor.getColumnIndex("type");
		if(i>=0) schedule.setType(cursor.getInt(i));

		i = cursor.getColumnIndex("amount");
		if(i>=0) schedule.setAmount(cursor.getString(i));
		
		i = cursor.getColumnIndex("good");
		if(i>=0) schedule.setGood(cursor.getInt(i));

		i = cursor.getColumnIndex("qa1");
		if(i>=0) schedule.setQa1(cursor.getString(i));
		
		i = cursor.getColumnIndex("qa2");
		if(i>=0) schedule.setQa2(cursor.getString(i));
		
		i = cursor.getColumnIndex("btn");
		if(i>=0) schedule.setBtn(cursor.getString(i));
		
		i = cursor.getColumnIndex("btn2");
		if(i>=0) schedule.setBtn2(cursor.getString(i));
		
		i = cursor.getColumnIndex("name");
		if(i>=0) schedule.setName(cursor.getString(i));
		
		i = cursor.getColumnIndex("rank");
		if(i>=0) schedule.setRank(cursor.getInt(i));
		
		i = cursor.getColumnIndex("stat");
		if(i>=0) schedule.setStat(cursor.getInt(i));
		
		i = cursor.getColumnIndex("val");
		if(i>=0) schedule.setVal(cursor.getInt(i));
		
		i = cursor.getColumnIndex("chnum");
		if(i>=0) schedule.setChnum(cursor.getInt(i));
		
		i = cursor.getColumnIndex("etc");
		if(i>=0) schedule.setEtc(cursor.getString(i));
		
		i = cursor.getColumnIndex("etc2");
		if(i>=0) schedule.setEtc2(cursor.getString(i));
		
	}
	
	/**
	 * _id is never put, so insert lets SQLite assign the next autoincrement key and update leaves
	 * the row's key unchanged.
	 */
	private void storeToContentValues(ContentValues values, News schedule) 
	{
		values.put("subject", schedule.getSubject());
		values.put("content", schedule.getContent());
		values.put("type", schedule.getType());
		values.put("amount", schedule.getAmount());
		values.put("good", schedule.getGood());
		values.put("qa1", schedule.getQa1());
		values.put("qa2", schedule.getQa2());
		values.put("btn", schedule.getBtn());
		values.put("btn2", schedule.getBtn2());
		values.put("name", schedule.getName());
		values.put("rank", schedule.getRank());
		values.put("stat", schedule.getStat());
		values.put("val", schedule.getVal());
		values.put("chnum", schedule.getChnum());
		values.put("etc", schedule.getEtc());
		values.put("etc2", schedule.getEtc2());
	}

	@Override
	public int create( News schedule )
	{
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			storeToContentValues(values, schedule);
			
			// SQLiteDatabase.insert returns the new row id, or -1 on failure; the cast to int
			// keeps only the low 32 bits of that long.
			int ret = (int) db.insert(TABLE_SCHEDULE, null, values);
			db.setTransactionSuccessful();
			return ret;
		} finally {
			db.endTransaction();
			// Closing here means the next call's getDatabase opens the database again through the
			// helper.
			db.close();
		}
	}

	@Override
	public boolean update(int memoId, News schedule)
	{
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			storeToContentValues(values, schedule);
			// Every column but _id is overwritten from schedule; true means at least one row had
			// this _id.
			int cnt = db.update(TABLE_SCHEDULE, values, "_id=" + memoId, null);
			boolean ret = cnt > 0;
			db.setTransactionSuccessful();
			return ret;
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	@Override
	public boolean delete(int id) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			int cnt = db.delete(TABLE_SCHEDULE, "_id=" + id, null);
			boolean ret = cnt > 0;
			db.setTransactionSuccessful();
			return ret;
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	@Override
	public boolean deleteAll() 
	{
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			
			// A null where clause deletes every row; the result is false when the table was
			// already empty.
			int cnt = db.delete(TABLE_SCHEDULE, null, null);
			boolean ret = cnt > 0;
			db.setTransactionSuccessful();
			return ret;
		} finally {
			db.endTransaction();
			db.close();
		}
		
	}
	
	@Override
	public News read(int id) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			Cursor cursor = 
					db.query(TABLE_SCHEDULE, new String[] { "_id", "subject", "content", "type", "amount", "good", "qa1", "qa2", "btn", "btn2", "name", "rank", "stat", "val", "chnum", "etc", "etc2" }, 
					("_id=" + id), null, null, null, null);
			List<News> list = cursorToSchedule(cursor);
			// Returning here skips setTransactionSuccessful, so endTransaction rolls back; only a
			// query ran, so no data is lost.
			if(list.size()<1)
				return null;
			
			News memo = list.get(0);
			db.setTransactionSuccessful();
			return memo;
			
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	@Override
	public ArrayList<News> readDate(String date)
	{
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			// 날짜로 뉴스 읽기
			String whereCondition = "(date like ?)";
			
			// The argument is wrapped in % on both sides, so a date of "12" becomes the pattern
			// "%12%" and matches any value containing 12; rows come newest _id first.
			Cursor cursor = db.query(TABLE_SCHEDULE, new String[] { "_id", "subject", "content", "type", "amount", "good", "qa1", "qa2", "btn", "btn2", "name", "rank", "stat", "val", "chnum", "etc", "etc2" }, 
					whereCondition, new String[] { "%"+date+"%" }, null, null, "_id DESC");
			ArrayList<News> list = cursorToSchedule(cursor);
			db.setTransactionSuccessful();
			return list;
			
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	@Override
	public ArrayList<News> readType(int type, int good, int count)
	{
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			// 유형으로 뉴스 읽기 (10은 good 조건 없음)
			String whereCondition = "type='"+type+"' and good='"+good+"'";
			// Type 10 drops the good filter: readType(10, 1, 5) queries type='10' only, while
			// readType(3, 1, 5) queries type='3' and good='1'; both keep the five highest _id
			// rows.
			if( type == 10 )
				whereCondition = "type='"+type+"'";
			
			Cursor cursor = db.query(TABLE_SCHEDULE, new String[] { "_id", "subject", "content", "type", "amount", "good", "qa1", "qa2", "btn", "btn2", "name", "rank", "stat", "val", "chnum", "etc", "etc2" }, 
					whereCondition, null, null, null, "_id DESC LIMIT " + count );
			ArrayList<News> list = cursorToSchedule(cursor);
			db.setTransactionSuccessful();
			return list;
			
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	@Override
	public ArrayList<News> readAll()
	{
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			// 상위 30개 읽기
			Cursor cursor = db.query(TABLE_SCHEDULE, new String[] { "_id", "subject", "content", "type", "amount", "good", "qa1", "qa2", "btn", "btn2", "name", "rank", "stat", "val", "chnum", "etc", "etc2" }, 
					null, null, null, null, "_id DESC LIMIT 30");
			ArrayList<News> list = cursorToSchedule(cursor);
			db.setTransactionSuccessful();
			return list;
			
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Opens the database named in the constants; onCreate runs once, when the file is new, and
	 * onUpgrade does nothing, so a higher DATABASE_VERSION leaves existing tables as they are.
	 */
	public static class DataHelper extends SQLiteOpenHelper {
		
		DataHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			regenerateTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
		
		private void regenerateTable(SQLiteDatabase db)
		{
			Log.i("INFO", "REGENERATE SQLite DB");
			db.execSQL(SQL_CREATE);
			// A second table, idol, lives in the same database file and is created alongside news.
			db.execSQL("create table if not exists idol (  _id \t\t\t\tinteger primary key autoincrement,   name text,   date text,   rank integer,   status text,   power text,   skill integer,   face integer,   sound integer,   step integer,   love integer,   etc text,   etc2 text )");
		}

	}
	
}
