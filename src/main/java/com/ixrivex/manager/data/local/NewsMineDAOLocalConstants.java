/*
 * Holds the database file name, schema version, news table name and SQL text shared by the local
 * data access code. The columns in SQL_CREATE are the ones storeFromCursor reads and
 * storeToContentValues writes, so a column added here needs matching code there.
 */
package com.ixrivex.manager.data.local;

public interface NewsMineDAOLocalConstants {
	
	static final String DATABASE_NAME = "idol.db";
	static final int DATABASE_VERSION = 22;
	static final String TABLE_SCHEDULE = "news";
	
	static final String SQL_DROP = "drop table if exists "+TABLE_SCHEDULE;
	static final String SQL_LASTROWID = "select last_insert_rowid()";

	static final String SQL_CREATE = "create table if not exists " + TABLE_SCHEDULE +" ("
		+ "  _id \t\t\t\tinteger primary key autoincrement, "
		+ "  subject text, "
		+ "  content text, "
		+ "  type integer, "
		+ "  amount text, "
		+ "  good integer, "
		+ "  qa1 text, "
		+ "  qa2 text, "
		+ "  btn text, "
		+ "  btn2 text, "
		+ "  name text, "
		+ "  rank integer, "
		+ "  stat integer, "
		+ "  val integer, "
		+ "  chnum integer, "
		+ "  etc text, "
		+ "  etc2 text"
		+" )";
}
