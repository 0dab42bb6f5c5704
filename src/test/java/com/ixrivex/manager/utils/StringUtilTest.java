/*
 * Pins the output of StringUtil's number and MD5 helpers and of Formatter's pattern formatting,
 * using fixed inputs and expected strings.
 */
package com.ixrivex.manager.utils;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void numToHanWritesGoldInKoreanUnits() {
		assertEquals("0", StringUtil.numToHan(0));
		// 9999.9 must print as 9999, so the fraction is cut off rather than rounded. Unit groups
		// are skipped when they are empty (1.5e12 has no 만 part), and each group drops its leading
		// zeros (-30005 gives 3만 and then 5).
		assertEquals("9999", StringUtil.numToHan(9999.9));
		assertEquals("1만", StringUtil.numToHan(10000));
		assertEquals("1억 2345만 6789", StringUtil.numToHan(123456789));
		assertEquals("1조 5000억", StringUtil.numToHan(1.5e12));
		assertEquals("-3만 5", StringUtil.numToHan(-30005));
	}

	@Test
	public void formatGroupsThousands() {
		assertEquals("0", StringUtil.format(0));
		assertEquals("999", StringUtil.format(999));
		assertEquals("1,234,567", StringUtil.format(1234567));
	}

	@Test
	public void md5IsLowerCaseHexOfTheUtf8Bytes() {
		// The first case is the known MD5 of abc. The Hangul case pins how non-ASCII text is
		// encoded before hashing.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.md5("abc"));
		assertEquals("52b8c54ab4ea672ee6cdfdfef0a31db4", StringUtil.md5("한글"));
	}

	@Test
	public void formatterUsesTheGivenSpec() {
		Formatter formatter = Formatter.getInstance();
		assertEquals("1,234.50", formatter.format("#,##0.00", 1234.5));
		// GregorianCalendar counts months from 0, so month 2 is March, which the pattern prints as
		// 03.
		assertEquals("2017/03/09", formatter.format("yyyy/MM/dd", new GregorianCalendar(2017, 2, 9).getTime()));
	}
}
