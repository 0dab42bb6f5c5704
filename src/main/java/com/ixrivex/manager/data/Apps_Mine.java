package com.ixrivex.manager.data;

/**
 * Plain holder for one offer the player has already joined.
 */
public class Apps_Mine {

	private String	name;	// 이름
	private String	pack;	// 패키지
	private int	isApp;	// 앱 여부

	public Apps_Mine() {
		name = null;
		pack = null;
		isApp = 0;
	}

	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public String getPack() {	return pack;	}
	public void setPack(String pack) {	this.pack = pack;	}

	public int getIsApp() {	return isApp;	}
	public void setIsApp(int isApp) {	this.isApp = isApp;	}

}
