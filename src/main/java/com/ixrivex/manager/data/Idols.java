/*
 * Plain mutable holder for one record: a number, a name, a rank, seven stats named statA to statG,
 * a title, an allStat total and several other int fields. Each field is read and written only
 * through its getter and setter, with no validation or other logic. allStat is stored on its own;
 * nothing here derives it from statA to statG, so setting one does not change the other.
 */
package com.ixrivex.manager.data;

public class Idols {

	private int		num;		// 번호
	private String  name;		// 이름
	private int 	rank;		// 등급
	private int		statA;		// 보컬
	private int		statB;		// 댄스
	private int 	statC;		// 비주얼
	private int 	statD;		// 버라이어티
	private int 	statE;		// 인기
	private int 	statF;		// 팬서비스
	private int 	statG;		// 연기
	private int		skill;		// 특기
	private int 	face;		// 이미지
	private int 	sound;		// 소리
	private int		step;		// 체크
	private int 	love;		// 호감도
	private int		live;		// 개막
	private int		place;		// 자리추가
	private String  title;		// 특징
	private int		allStat;	// 능력치
	private int     reward;		// 보상
	
	/**
	 * Every int field starts at zero and both strings start at null, except reward, which starts
	 * at -1; code that reads a fresh object sees -1 there rather than 0.
	 */
	public Idols() {
		num = 0;
		name = null;
		rank = 0;
		statA = 0;
		statB = 0;
		statC = 0;
		statD = 0;
		statE = 0;
		statF = 0;
		statG = 0;
		skill = 0;
		face = 0;
		sound = 0;
		step = 0;
		love = 0;
		live = 0;
		place = 0;
		title = null;
		allStat = 0;
		reward = -1;
	}
	
	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}
	
	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public int getRank() {	return rank;	}
	public void setRank(int rank) {	this.rank = rank;	}

	public int getStatA() {	return statA;	}
	public void setStatA(int statA) {	this.statA = statA;	}

	public int getStatB() {	return statB;	}
	public void setStatB(int statB) {	this.statB = statB;	}
	
	public int getStatC()
	{
		return statC;
	}

	public void setStatC( int statC )
	{
		this.statC = statC;
	}

	public int getStatD()
	{
		return statD;
	}

	public void setStatD( int statD )
	{
		this.statD = statD;
	}

	public int getStatE()
	{
		return statE;
	}

	public void setStatE( int statE )
	{
		this.statE = statE;
	}

	public int getStatF()
	{
		return statF;
	}

	public void setStatF( int statF )
	{
		this.statF = statF;
	}

	public int getStatG()
	{
		return statG;
	}

	public void setStatG( int statG )
	{
		this.statG = statG;
	}

	public int getSkill()
	{
		return skill;
	}

	public void setSkill( int skill )
	{
		this.skill = skill;
	}

	public int getFace()
	{
		return face;
	}

	public void setFace( int face )
	{
		this.face = face;
	}

	public int getSound()
	{
		return sound;
	}

	public void setSound( int sound )
	{
		this.sound = sound;
	}
	
	public int getStep() {	return step; }
	public void setStep(int step) { this.step = step;	}
	
	public int getLove()
	{
		return love;
	}

	public void setLove( int love )
	{
		this.love = love;
	}

	public int getLive()
	{
		return live;
	}

	public void setLive( int live )
	{
		this.live = live;
	}

	public int getPlace() {	return place;	}
	public void setPlace(int place) {this.place = place;}

	public String getTitle() {	return title;	}
	public void setTitle(String title) {this.title = title;	}

	/**
	 * Returns whatever was last passed to setAllStat, or 0 on a new object, regardless of the
	 * current statA to statG values.
	 */
	public int getAllStat() {	return allStat;	}
	public void setAllStat( int allStat ) {	this.allStat = allStat;	}

	/**
	 * Returns -1 until setReward is called, because of the constructor's default.
	 */
	public int getReward() {	return reward; }
	public void setReward(int reward) { this.reward = reward; }
	
}
