/*
 * Stores player names and scores in a local SQLite database with six identically shaped tables,
 * one for each value 1 to 6 of MenuIntro.menuSelection. The constructor picks the active table
 * from that selection and puts it in a static field that every instance shares, and each read or
 * write goes to that table. Callers must call openDatabase before any insert, query, update or
 * delete, because db stays null until then, and call closeDatabase when done.
 */
package galsavio.game_helicopter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GameDatabase extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "studentdb" ;
	SQLiteDatabase db ;
	
	private static final String COL_ROWID = "rowid";
	private static final String COL_SNAME = "sname";
	private static final String COL_SCORE = "score";
	/**
	 * Because this is static, constructing a new instance changes the table used by all existing
	 * ones; if menuSelection is outside 1 to 6 it keeps its last value, or null if it was never
	 * set.
	 */
	private static String TABLE_NAME ;
	
	
		
	private static final int DATABASE_VERSION = 1;
	/**
	 * All six schemas match: an autoincrement rowid, a required name and a required integer score.
	 */
	String CREATE_TABLE_CLASSIC_EASY = "create table classiceasy(rowid integer primary key autoincrement,sname text not null,score integer not null) ";
	String CREATE_TABLE_CLASSIC_MEDIUM = "create table classicmedium(rowid integer primary key autoincrement,sname text not null,score integer not null) ";
	String CREATE_TABLE_CLASSIC_HARD = "create table classichard(rowid integer primary key autoincrement,sname text not null,score integer not null) ";
	String CREATE_TABLE_TIMER_EASY = "create table timereasy(rowid integer primary key autoincrement,sname text not null,score integer not null) ";
	String CREATE_TABLE_TIMER_MEDIUM = "create table timermedium(rowid integer primary key autoincrement,sname text not null,score integer not null) ";
	String CREATE_TABLE_TIMER_HARD = "create table timerhard(rowid integer primary key autoincrement,sname text not null,score integer not null) ";
	public GameDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Selections 1 to 3 map to the classic tables and 4 to 6 to the timer tables; for example,
		// selection 5 makes every later call target timermedium.
		if(MenuIntro.menuSelection == 1){
			TABLE_NAME = "classiceasy" ;
		}else if(MenuIntro.menuSelection == 2){
			TABLE_NAME = "classicmedium" ;
		}else if(MenuIntro.menuSelection == 3){
			TABLE_NAME = "classichard" ;
		}else if(MenuIntro.menuSelection == 4){
			TABLE_NAME = "timereasy" ;
		}else if(MenuIntro.menuSelection == 5){
			TABLE_NAME = "timermedium" ;
		}else if(MenuIntro.menuSelection == 6){
			TABLE_NAME = "timerhard" ;
		}
				
	}

	/**
	 * Runs only when the database file is first created, so all six tables exist from the start
	 * whatever the current selection is.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_CLASSIC_EASY);
		db.execSQL(CREATE_TABLE_CLASSIC_MEDIUM);
		db.execSQL(CREATE_TABLE_CLASSIC_HARD);
		db.execSQL(CREATE_TABLE_TIMER_EASY);
		db.execSQL(CREATE_TABLE_TIMER_MEDIUM);
		db.execSQL(CREATE_TABLE_TIMER_HARD);
	}

	/**
	 * Only ensures that the table for the current selection exists; "if not exists" keeps existing
	 * tables and their scores, and tables for other selections are left untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Make sure the table for the current mode exists
		if(MenuIntro.menuSelection == 1){
			db.execSQL("create table if not exists classiceasy(rowid integer primary key autoincrement,sname text not null,score integer not null) ");
		}else if(MenuIntro.menuSelection == 2){
			db.execSQL("create table if not exists classicmedium(rowid integer primary key autoincrement,sname text not null,score integer not null) ");
		}else if(MenuIntro.menuSelection == 3){
			db.execSQL("create table if not exists classichard(rowid integer primary key autoincrement,sname text not null,score integer not null) ");
		}else if(MenuIntro.menuSelection == 4){
			db.execSQL("create table if not exists timereasy(rowid integer primary key autoincrement,sname text not null,score integer not null) ");
		}else if(MenuIntro.menuSelection == 5){
			db.execSQL("create table if not exists timermedium(rowid integer primary key autoincrement,sname text not null,score integer not null) ");
		}else if(MenuIntro.menuSelection == 6){
			db.execSQL("create table if not exists timerhard(rowid integer primary key autoincrement,sname text not null,score integer not null) ");
		}
	}

	// open database connection
	void openDatabase() {
		// Opens or creates the file, which triggers onCreate the first time; the handle is kept in
		// db for the other methods.
		db = this.getWritableDatabase();
	}

	// close database connection
	void closeDatabase() {
		db.close();
	}

	// Insert record
	void insertValues(String name, int score) {
		ContentValues values = new ContentValues();
		values.put(COL_SNAME, name);
		values.put(COL_SCORE, score);
		// SQLite assigns rowid through autoincrement; the returned row id is not kept.
		db.insert(TABLE_NAME, null, values);
	}

	// Get all records
	Cursor getAllRecords() {
		String[] columns = { COL_ROWID, COL_SNAME, COL_SCORE };
		// Orders by score ascending, so the lowest score comes first; the caller owns the returned
		// cursor.
		return db.query(TABLE_NAME, columns, null, null, null, null,
				COL_SCORE);

	}

	// update record
	void updateRecord(String rowId, String name, String score) {
		ContentValues values = new ContentValues();
		values.put(COL_SNAME, name);
		// Here score is put as a String, while insertValues stores an int; SQLite's integer
		// affinity stores numeric text such as "42" as the integer 42.
		values.put(COL_SCORE, score);
		// Only the row whose rowid equals rowId changes; rowId is placed directly into the where
		// clause, so it must be a plain number.
		db.update(TABLE_NAME, values, COL_ROWID + "=" + rowId, null);
	}

	// delete single record
	void deleteOneRecord(String rowId) {
		// The operands are written in the opposite order from updateRecord, but the equality
		// matches the same single row.
		db.delete(TABLE_NAME, rowId + "=" + COL_ROWID, null);
	}

	// delete all records
	void deleteAllRecords() {
		// A null where clause removes every row of the active table only; the other modes' tables
		// keep their scores.
		db.delete(TABLE_NAME, null, null);
	}
}
