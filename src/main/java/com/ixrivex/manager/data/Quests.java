/*
 * Bean for one milestone row: seven fields with getter and setter pairs and no logic.
 */
package com.ixrivex.manager.data;

/**
 * Plain holder for one team-level milestone of the grow screen.
 */
public class Quests {

	private String	sub;	// 칭호
	private String	content;	// 내용
	/**
	 * randomQuest, attendance and randomReward are plain ints; nothing in this class ties them to
	 * cur or type.
	 */
	private int	randomQuest;	// 목표 레벨
	private int	attendance;	// 진행 상태
	private int	randomReward;	// 보상 단계
	private int	cur;	// 현재 레벨
	private int	type;	// 종류

	/**
	 * sub and content start at null and the five int fields at 0, so an unfilled row reads as
	 * these values.
	 */
	public Quests() {
		sub = null;
		content = null;
		randomQuest = 0;
		attendance = 0;
		randomReward = 0;
		cur = 0;
		type = 0;
	}

	public String getSub() {	return sub;	}
	public void setSub(String sub) {	this.sub = sub;	}

	public String getContent() {	return content;	}
	public void setContent(String content) {	this.content = content;	}

	public int getRandomQuest() {	return randomQuest;	}
	public void setRandomQuest(int randomQuest) {	this.randomQuest = randomQuest;	}

	public int getAttendance() {	return attendance;	}
	public void setAttendance(int attendance) {	this.attendance = attendance;	}

	public int getRandomReward() {	return randomReward;	}
	public void setRandomReward(int randomReward) {	this.randomReward = randomReward;	}

	public int getCur() {	return cur;	}
	public void setCur(int cur) {	this.cur = cur;	}

	public int getType() {	return type;	}
	public void setType(int type) {	this.type = type;	}

}
