/*
 * Checks StringFilter's two input filters by fitting each one onto a real EditText and appending
 * text. The assertions compare what the field kept after filtering, and a rejected input must also
 * raise a toast.
 */
package com.ixrivex.manager.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StringFilterTest {

	/**
	 * Appending sends the text through the filter as typing would. An empty result means the whole
	 * appended chunk was dropped.
	 */
	private String typeInto(InputFilter filter, String text) {
		EditText edit = new EditText(RuntimeEnvironment.getApplication());
		edit.setFilters(new InputFilter[] { filter });
		edit.append(text);
		return edit.getText().toString();
	}

	@Test
	public void idFilterTakesOnlyLettersAndDigits() {
		StringFilter filter = new StringFilter(RuntimeEnvironment.getApplication());
		assertEquals("idol123", typeInto(filter.allowAlphanumeric, "idol123"));
		// Hangul is refused by the id filter, and the latest toast must carry the warning text.
		assertEquals("", typeInto(filter.allowAlphanumeric, "아이돌"));
		assertEquals("영문과 숫자만 입력할 수 있습니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nameFilterAlsoTakesHangulButNoSymbols() {
		StringFilter filter = new StringFilter(RuntimeEnvironment.getApplication());
		assertEquals("루다Team7", typeInto(filter.allowAlphanumericHangul, "루다Team7"));
		// A lone jamo is kept. A space or symbol anywhere in the chunk drops the whole chunk, not
		// just those characters.
		assertEquals("ㄹ", typeInto(filter.allowAlphanumericHangul, "ㄹ"));
		assertEquals("", typeInto(filter.allowAlphanumericHangul, "루다 팀!"));
	}
}
