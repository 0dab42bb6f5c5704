/*
 * Checks the local news store that NewsMineDAOFactory builds under Robolectric's application
 * context. News rows are created, then read back field by field, filtered by type and good flag,
 * listed, and deleted.
 */
package com.ixrivex.manager.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrivex.manager.data.News;
import com.ixrivex.manager.data.NewsMineDAO;
import com.ixrivex.manager.data.NewsMineDAOFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewsMineDAOLocalTest {

	/**
	 * Content, amount, name, chnum and etc are fixed, and only subject, type and good vary. Both
	 * test rows share type 3, so the good flag alone tells them apart in the type query.
	 */
	private News news(String subject, int type, int good) {
		News news = new News();
		news.setSubject(subject);
		news.setContent("mm, 영입금");
		news.setType(type);
		news.setAmount("1500000");
		news.setGood(good);
		news.setName("루다");
		news.setChnum(7);
		news.setEtc("1");
		return news;
	}

	@Test
	public void storesReadsAndDeletesNews() {
		NewsMineDAO dao = NewsMineDAOFactory.create(RuntimeEnvironment.getApplication());
		int first = dao.create(news("오디션", 3, 1));
		int second = dao.create(news("스카우트", 3, 0));

		News read = dao.read(first);
		assertEquals("오디션", read.getSubject());
		assertEquals("1500000", read.getAmount());
		assertEquals(7, read.getChnum());
		assertEquals("1", read.getEtc());

		// Both rows have type 3 but only the first has good 1, so getting exactly one match shows
		// that good is part of the filter.
		ArrayList<News> good = dao.readType(3, 1, 5);
		assertEquals(1, good.size());
		assertEquals(first, good.get(0).get_id());
		// The second row was created later but must come first in readAll.
		assertEquals(second, dao.readAll().get(0).get_id());

		// Deleting the same id twice must give true and then false. Reading a deleted id must give
		// null, and only the first row should remain.
		assertTrue(dao.delete(second));
		assertNull(dao.read(second));
		assertFalse(dao.delete(second));
		assertEquals(1, dao.readAll().size());
	}
}
