/*
 * Contract for storing and querying News records: create returns an id, changes report success,
 * reads return lists.
 */
package com.ixrivex.manager.data;

import java.util.ArrayList;

public interface NewsMineDAO {

	int create(News schedule);
	
	boolean update(int memoId, News schedule);
	
	boolean delete(int id);
	
	boolean deleteAll();
	
	News read(int id);
	
	ArrayList<News> readDate(String date);
	
	ArrayList<News> readType(int type, int good, int count);
	
	ArrayList<News> readAll();
	
}
