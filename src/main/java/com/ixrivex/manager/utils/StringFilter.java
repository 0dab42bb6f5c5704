package com.ixrivex.manager.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * EditText 입력 필터: 영문과 숫자만, 또는 한글(자모 포함), 영문, 숫자만 받는다. An input with any
 * other character is refused as a whole, with a toast.
 */
public class StringFilter {

	private static final Pattern ALPHANUMERIC = Pattern.compile("^[a-zA-Z0-9]+$");
	private static final Pattern ALPHANUMERIC_HANGUL = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅎㅏ-ㅣ가-힣]+$");

	private Context context;

	public StringFilter(Context context) {
		this.context = context;
	}

	public InputFilter allowAlphanumeric = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			return check(ALPHANUMERIC, source, start, end, "영문과 숫자만 입력할 수 있습니다.");
		}
	};

	public InputFilter allowAlphanumericHangul = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			return check(ALPHANUMERIC_HANGUL, source, start, end, "한글, 영문, 숫자만 입력할 수 있습니다.");
		}
	};

	// null keeps the input, "" refuses it
	private CharSequence check(Pattern pattern, CharSequence source, int start, int end, String message) {
		if (start == end || pattern.matcher(source.subSequence(start, end)).matches())
			return null;
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		return "";
	}
}
