/*
 * Bean for one shop item: ten fields exposed through getter and setter pairs with no checks.
 */
package com.ixrivex.manager.data;

/**
 * Plain holder for one shop item; the constructor starts numbers at zero and texts at null.
 */
public class Shop {

	private int	num;	// 번호
	private String	name;	// 이름
	private String	explain;	// 설명
	private String	skill;	// 효과
	private String	tag;	// 코드
	/**
	 * price and standard are Strings, so any arithmetic on them has to happen outside this class.
	 */
	private String	price;	// 가격
	/**
	 * type, category and level are ints with no range checks.
	 */
	private int	type;	// 종류
	private int	category;	// 분류
	private int	level;	// 레벨
	private String	standard;	// 기준가

	public Shop() {
		num = 0;
		name = null;
		explain = null;
		skill = null;
		tag = null;
		price = null;
		type = 0;
		category = 0;
		level = 0;
		standard = null;
	}

	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}

	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public String getExplain() {	return explain;	}
	public void setExplain(String explain) {	this.explain = explain;	}

	public String getSkill() {	return skill;	}
	public void setSkill(String skill) {	this.skill = skill;	}

	public String getTag() {	return tag;	}
	public void setTag(String tag) {	this.tag = tag;	}

	public String getPrice() {	return price;	}
	public void setPrice(String price) {	this.price = price;	}

	public int getType() {	return type;	}
	public void setType(int type) {	this.type = type;	}

	public int getCategory() {	return category;	}
	public void setCategory(int category) {	this.category = category;	}

	public int getLevel() {	return level;	}
	public void setLevel(int level) {	this.level = level;	}

	public String getStandard() {	return standard;	}
	public void setStandard(String standard) {	this.standard = standard;	}

}
