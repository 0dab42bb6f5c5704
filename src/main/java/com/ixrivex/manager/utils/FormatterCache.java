/*
 * Keeps one formatter per pattern string for the life of the process, built on the first request
 * and handed back to every later caller of the same pattern. Both getters lock the class, so a
 * lookup and its insertion never interleave between threads.
 */
package com.ixrivex.manager.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * One SimpleDateFormat and one DecimalFormat per format spec, made on first use and kept.
 */
public class FormatterCache {

	private static final HashMap<String, SimpleDateFormat> dateFormats = new HashMap<String, SimpleDateFormat>();
	private static final HashMap<String, DecimalFormat> decimalFormats = new HashMap<String, DecimalFormat>();

	public static synchronized SimpleDateFormat getDateFormat(String formatSpec) {
		SimpleDateFormat format = dateFormats.get(formatSpec);
		if (format == null) {
			format = new SimpleDateFormat(formatSpec);
			dateFormats.put(formatSpec, format);
		}
		return format;
	}

	public static synchronized DecimalFormat getDecimalFormat(String formatSpec) {
		DecimalFormat format = decimalFormats.get(formatSpec);
		if (format == null) {
			format = new DecimalFormat(formatSpec);
			decimalFormats.put(formatSpec, format);
		}
		return format;
	}
}
