package com.ixrivex.manager.data;

/**
 * Plain holder for one partner app of the list read as JSON.
 */
public class Apps_We {

	private int	num;	// 번호
	private String	name;	// 이름
	private String	pack;	// 패키지
	private String	icon;	// 아이콘 주소
	private String	featured;	// 추천
	private int	result;	// 참여 상태

	public Apps_We() {
		num = 0;
		name = null;
		pack = null;
		icon = null;
		featured = null;
		result = 0;
	}

	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}

	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public String getPack() {	return pack;	}
	public void setPack(String pack) {	this.pack = pack;	}

	public String getIcon() {	return icon;	}
	public void setIcon(String icon) {	this.icon = icon;	}

	public String getFeatured() {	return featured;	}
	public void setFeatured(String featured) {	this.featured = featured;	}

	public int getResult() {	return result;	}
	public void setResult(int result) {	this.result = result;	}

}
