/*
 * Bean for one offer in the app list: twelve private fields, each read and written by a plain
 * getter and setter with no checks.
 */
package com.ixrivex.manager.data;

/**
 * Plain holder for one offer of the app list.
 */
public class Apps {

	private int	num;	// 번호
	private String	name;	// 이름
	private String	detail;	// 설명
	private String	pack;	// 패키지
	private String	imgurl;	// 이미지 주소
	/**
	 * onoff and isApp are int flags rather than booleans, while join is a real boolean.
	 */
	private int	onoff;	// 사용
	/**
	 * The reward is kept as text; its kind is stored separately in the int rewardType.
	 */
	private String	reward;	// 보상
	private int	rewardType;	// 보상 종류
	private int	isApp;	// 앱 여부
	private String	web;	// 주소
	private String	keyword;	// 검색어
	private boolean	join;	// 참여

	/**
	 * Starts every int at 0, every String at null and join at false, so a field never set reads
	 * back as one of these defaults.
	 */
	public Apps() {
		num = 0;
		name = null;
		detail = null;
		pack = null;
		imgurl = null;
		onoff = 0;
		reward = null;
		rewardType = 0;
		isApp = 0;
		web = null;
		keyword = null;
		join = false;
	}

	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}

	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public String getDetail() {	return detail;	}
	public void setDetail(String detail) {	this.detail = detail;	}

	public String getPack() {	return pack;	}
	public void setPack(String pack) {	this.pack = pack;	}

	public String getImgurl() {	return imgurl;	}
	public void setImgurl(String imgurl) {	this.imgurl = imgurl;	}

	public int getOnoff() {	return onoff;	}
	public void setOnoff(int onoff) {	this.onoff = onoff;	}

	public String getReward() {	return reward;	}
	public void setReward(String reward) {	this.reward = reward;	}

	public int getRewardType() {	return rewardType;	}
	public void setRewardType(int rewardType) {	this.rewardType = rewardType;	}

	public int getIsApp() {	return isApp;	}
	public void setIsApp(int isApp) {	this.isApp = isApp;	}

	public String getWeb() {	return web;	}
	public void setWeb(String web) {	this.web = web;	}

	public String getKeyword() {	return keyword;	}
	public void setKeyword(String keyword) {	this.keyword = keyword;	}

	public boolean getJoin() {	return join;	}
	public void setJoin(boolean join) {	this.join = join;	}

}
