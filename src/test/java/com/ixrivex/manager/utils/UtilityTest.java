/*
 * Checks that Utility picks the Korean particle that fits a word's last syllable. Words ending in
 * Latin letters or digits are judged by how that ending is read aloud.
 */
package com.ixrivex.manager.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilityTest {

	@Test
	public void particleFollowsTheFinalConsonantOfTheLastSyllable() {
		assertEquals("이", Utility.getEga("신입"));
		assertEquals("가", Utility.getEga("아이돌 마스터"));
		assertEquals("을", Utility.getEulrl("명품백"));
		assertEquals("를", Utility.getEulrl("JIP 엔터테인먼트"));
		assertEquals("은", Utility.getEunnn("연예인"));
		assertEquals("는", Utility.getEunnn("루키"));
		assertEquals("과", Utility.getEwg("수진"));
		assertEquals("와", Utility.getEwg("루다"));
	}

	@Test
	public void eloTakesRoAfterRieulOrNoFinalConsonant() {
		// 팀 ends in ㅁ, so it takes 으로. 돌 ends in ㄹ, which takes 로 just like a word with no final
		// consonant.
		assertEquals("으로", Utility.getElo("핫이슈팀"));
		assertEquals("로", Utility.getElo("아이돌"));
		assertEquals("로", Utility.getElo("루다"));
	}

	@Test
	public void latinAndDigitEndingsAreReadAloud() {
		// Tom counts as ending in a consonant and team3 as ending in the ㅁ of 삼. Amy and idol2
		// (read 이) count as ending in vowels, and Bill's l is treated like ㄹ.
		assertEquals("이", Utility.getEga("Tom"));
		assertEquals("는", Utility.getEunnn("Amy"));
		assertEquals("로", Utility.getElo("Bill"));
		assertEquals("으로", Utility.getElo("team3"));
		assertEquals("와", Utility.getEwg("idol2"));
	}
}
