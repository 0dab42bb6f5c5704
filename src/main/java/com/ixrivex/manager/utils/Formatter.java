/*
 * Formats dates and numbers as strings, either with a shared default pattern ("yyyy.MM.dd" for
 * dates, "#,##0.###" for numbers) or with a format looked up in FormatterCache by a pattern
 * string. getInstance lazily creates one shared instance. expireConfiguration clears that instance
 * and the defaults, so the next construction rebuilds them.
 */
package com.ixrivex.manager.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SimpleDateFormat and DecimalFormat instances
 */
public class Formatter {

    private static SimpleDateFormat defaultDateFormat = null;
    private static DecimalFormat defaultDecimalFormat = null;

    private static Formatter theInstance = null;

    private SimpleDateFormat dateFormat = null;
    private DecimalFormat decimalFormat = null;

    public Formatter() {

        // Only the date default is checked, because both defaults are created together and cleared
        // together.
        if(defaultDateFormat == null) {
            defaultDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            defaultDecimalFormat =  new DecimalFormat("#,##0.###");
        }
        // Each instance keeps its own reference, so one built before expireConfiguration keeps the
        // old formats.
        this.dateFormat = this.defaultDateFormat;
        this.decimalFormat = this.defaultDecimalFormat;
    }


    public static Formatter getInstance() {

        if(theInstance == null) {
            theInstance = new Formatter();
        }
        return theInstance;
    }

    public static void expireConfiguration() {

        theInstance = null;
        defaultDateFormat = null;
        defaultDecimalFormat = null;
    }


    public String format(Date date) {
        // A null Date or BigDecimal gives an empty string instead of failing.
        return (date == null) ? "" : this.dateFormat.format(date);
    }
    public String format(BigDecimal number) {
        return (number == null) ? "" : this.decimalFormat.format(number);
    }
    public String format(double number) {
        // In an English locale, 1234.5678 becomes "1,234.568", rounded to three decimals.
        return this.decimalFormat.format(number);
    }
    public String format(long number) {
        return this.decimalFormat.format(number);
    }

    public String format(String formatSpec, Date date) {
        // The pattern is passed as given to FormatterCache.
        return (date == null) ? "" : FormatterCache.getDateFormat(formatSpec).format(date);
    }
    public String format(String formatSpec, BigDecimal number) {
        return (number == null) ? "" : FormatterCache.getDecimalFormat(formatSpec).format(number);
    }
    public String format(String formatSpec, double number) {
        return FormatterCache.getDecimalFormat(formatSpec).format(number);
    }
    public String format(String formatSpec, long number) {
        return FormatterCache.getDecimalFormat(formatSpec).format(number);
    }

    // the following methods return the requested formatter directly

    public Format getDateFormatter(String formatSpec) {
        return FormatterCache.getDateFormat(formatSpec);
    }
    public Format getDecimalFormatter(String formatSpec) {
        return FormatterCache.getDecimalFormat(formatSpec);
    }

}
