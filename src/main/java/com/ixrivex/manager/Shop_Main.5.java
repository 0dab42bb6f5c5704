package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.StringFilter;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Shop_Main extends Activity {
	double money = 0;
	int cash = 0;
	
	String userId;
	String userName;
	String userNick;
	String getBuyLevel = "1";
	
	Shop_Adapter adapter;
	Shop_Adapter adapter_sp;
	Shop_Adapter adapter_ul;
	ArrayList<Shop> lstShop;
	ArrayList<Shop> lstSpon;
	ArrayList<Shop> lstUlti;
	
	boolean isShopNews = false;
	int playerLevel = 0;
	boolean isChanged = false;
	
	int storyPage = 0;
	Typeface typeFace;
	
	AsyncTask<String, Integer, String> appTask = null;
	boolean isSpeakerOff=false;
	View view_pager = null;
	boolean clickDelay=false;
	
    SoundPool soundpool;	
    int clickView;
	int sound_buy;
	int sound_buy2;
	int sound_no_money;
	int sound_business;
	int sound_news;
	int sound_noruby;
	
	class NoAscCompare implements Comparator<Shop> {
		@Override
		public int compare(Shop arg0, Shop arg1) {
			return  arg0.getNum()<arg1.getNum() ? -1 : arg0.getNum()>arg1.getNum() ? 1:0;
		}
	}
	
	
	public class MyPagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((View) object);
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			view_pager = View.inflate(getApplicationContext(), R.layout.p_tip_main, null);
			
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, getResources().getDisplayMetrics());
			final int heightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, getResources().getDisplayMetrics());
			
			switch(position) {
			case 0:
				final OnClickListener mOnClickListener = new OnClickListener() {
					@Override
					public void onClick(final View v) {
						switch(v.getId()) {
						case R.id.ok:
							int qType = 0;
							
							if(Integer.parseInt(v.getTag(R.string.shop_level).toString())>=(playerLevel*2)) {
								Toast.makeText(getApplicationContext(), "플레이어 레벨의 2배 이상 레벨을 올릴 수 없습니다!", Toast.LENGTH_SHORT).show();	
								break;
							}
							if(v.getTag(R.string.shop_level).toString().equals("0")) {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} else if (v.getTag(R.string.shop_tag).toString().equals("con") || v.getTag(R.string.shop_tag).toString().equals("alb")) {
								if(money<getItemPrice(Long.parseLong(v.getTag(R.string.shop_price).toString()), Long.parseLong(v.getTag(R.string.shop_level).toString()))) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} else {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} 
							
							if(!clickDelay) {
								clickDelay = true;
								
								switch(Integer.parseInt(v.getTag(R.string.shop_type).toString())) {
								case 1:
									qType = 1;
									break;
								case 2:
									qType = 2;
									break;
								}
								
								String qID="", qName="";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qName = URLEncoder.encode(v.getTag(R.string.shop_name).toString(), "UTF-8");
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								String resultMoney="0";
								if(v.getTag(R.string.shop_tag).toString().equals("con") ||v.getTag(R.string.shop_tag).toString().equals("alb")) {
									double rPrice = 0;
									
									if (Integer.parseInt(v.getTag(R.string.shop_level).toString())==0)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString());
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>0&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<100)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString());
								    else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=100&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<200)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*2;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=200&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<400)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*4;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=400&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<600)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*5;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=600&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<800)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*6;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=600&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<800)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*7;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=800&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<1000)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*8;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=1000)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*10;
									
									resultMoney = String.valueOf(rPrice);
								} else {
									resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString()));
									if(v.getTag(R.string.shop_level).toString().equals("0"))
										resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString()));
								}
								String qKey = StringUtil.md5(qID+resultMoney+"MONEY_SALT");
								final String strUrl = "http://203.0.113.10/PPPMember.php?Type=update_money&qID="+qID+"&qMoney="+resultMoney+"&qType="+qType+"&qMinor=1&Key="+qKey;
								final String itemUrl2 = "http://203.0.113.10/PPPInven.php?Type=create_item&qID="+qID+"&qName="+qName+"&qLevel="+v.getTag(R.string.shop_level).toString()+"&qTag="+v.getTag(R.string.shop_tag).toString()+"&qPrice="+v.getTag(R.string.shop_price).toString()+"&qType="+qType+"&qCategory="+v.getTag(R.string.shop_category).toString()+"&Key="+qKey;
								
								appTask = new AsyncTask<String, Integer, String>() {
								    String data = null;
								    
								    @Override
								    protected void onPreExecute() {
								    	showProgressDialog();
								    }
								    
									@Override
									protected String doInBackground(String... url) {
										try {	
											data = buyUrl(strUrl, itemUrl2);
										} catch (Exception e1) {			
											Log.d("Background Task", e1.toString());	
										}
										return data;
									}
				
									@Override
									protected void onPostExecute(String result) {
										stopProgress();
										try {
										    if(result.contains("ok")) {
												isChanged = true;
												
												String[] data = result.split("◀");
												try
												{
													money = Double.parseDouble(data[1]);
													cash = Integer.parseInt(data[2]);
												}
												catch(Exception e)
												{
													
												}
										    	
										    	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));	
										    	((TextView)findViewById(R.id.coin)).setText(StringUtil.format(cash));	
										    	
										    	lstShop.remove(Integer.parseInt(v.getTag(R.string.news_position).toString()));
										    	Shop schedule2 = new Shop();
										    	schedule2.setName(v.getTag(R.string.shop_name).toString());
										    	schedule2.setExplain(v.getTag(R.string.shop_explain).toString());
										    	schedule2.setSkill(v.getTag(R.string.shop_skill).toString());
										    	schedule2.setTag(v.getTag(R.string.shop_tag).toString());
										    	schedule2.setPrice(v.getTag(R.string.shop_price).toString());
										    	schedule2.setType(Integer.parseInt(v.getTag(R.string.shop_type).toString()));
										    	schedule2.setLevel(Integer.parseInt(getBuyLevel));
										    	schedule2.setCategory(Integer.parseInt(v.getTag(R.string.shop_category).toString()));
										    	schedule2.setStandard(v.getTag(R.string.shop_standard).toString());
										    	lstShop.add(Integer.parseInt(v.getTag(R.string.news_position).toString()), schedule2);	
										    	
										        if(v.getTag(R.string.shop_level).toString().equals("0")) {
											        final Dialog dialog = new Dialog(Shop_Main.this);
											        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											        dialog.setContentView(R.layout.d_story);
											        
											        ((TextView)dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
											        ((TextView)dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
											        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											        
											        storyPage = 0;
		
											        ((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
											        ((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
											        
											        if(v.getTag(R.string.shop_tag).toString().equals("con")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bg)).setImageResource(R.drawable.stage);
											        	
											        	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
											        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
											        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아요! 바로 증설하죠!");
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("공연장을 증설하면 클릭 당 얻는 금액이 증가합니다.");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("alb")) {
											        	((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("음.. 공연비 만으론 비용 충당이 안돼.. 다른 방법이 없을까?");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sla")) {
											        	((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm2);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("멤버를 방출 때 우리 회사가 받는 위약금이 너무 적은데..");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sev")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
											        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
											        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("그거 좋은 생각인데요?! 당장 실행하죠!");
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("공연할 때 숫자에 7이 들어가면 보너스를 주는 이벤트를 해볼까요?");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("exp")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
											        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
											        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아요! 한번 배워보죠!");
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("경험치 마스터리를 배우면 공연에서 얻는 경험치가 늘어나요");
											        	
											        }
											        
											        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View vv) {
															switch(storyPage) {
															case 0:
																storyPage++;
																
																if(v.getTag(R.string.shop_tag).toString().equals("con")) {
																	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
														        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);
														        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
														        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
												        		
																} else if(v.getTag(R.string.shop_tag).toString().equals("alb")) {
												        			((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_ahha);
												        			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("그래! 음원을 CD로 만들어서 공연이 끝나면 팔아보자!");
												        			
												        		} else if(v.getTag(R.string.shop_tag).toString().equals("sla")) {
												        			((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_ahha);
												        			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("그래! 계약서를 날조하는거야!");
												        			
												        		} else if(v.getTag(R.string.shop_tag).toString().equals("sev") || v.getTag(R.string.shop_tag).toString().equals("exp")) {
												        			((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_happy);
												        			
												        			((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
														        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);
														        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
														        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
														        	
												        		} else {
												        			((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
														        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
														        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
														        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
												        		}												        		
												        		
														        ((Button)dialog.findViewById(R.id.ok)).setText("구매!");
															break;
															case 1:
																dialog.dismiss();
																if(!isSpeakerOff)
																    soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
												        		break;
															}
														}
											        });
											        
											        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
														@Override
														public void onCancel(DialogInterface arg0) {
															if(!isSpeakerOff)
																soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
														}
											        });
																											        
												    dialog.show();
											        
											        
											    } else {
											        if(!isSpeakerOff)
											            soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
											    }
										        
												new Handler().postDelayed(new Runnable(){
													@Override
													public void run() {
														clickDelay = false;
													}
												}, 500);
												
												adapter.loadData(lstShop);
												
												cancel(true);
										    } else {
										    	cancel(true);
										    	Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
										        finish();
										    	}
										} catch (Exception e) {
								    		cancel(true);
								    		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
								    		finish();
								    		}
									}
								};
								appTask.execute();
							}

							break;
						case R.id.ex:
							setEx(v.getTag(R.string.shop_tag).toString(), v.getTag(R.string.shop_name).toString(), v.getTag(R.string.shop_level).toString(), v.getTag(R.string.shop_price).toString(), v.getTag(R.string.shop_explain).toString(), v.getTag(R.string.shop_standard).toString(), Integer.parseInt(v.getTag(R.string.shop_type).toString()));
					        break;
						}
					}
				};
				
				Collections.sort(lstShop, new NoAscCompare());
				adapter = new Shop_Adapter(getApplicationContext(), widthPixels, heightPixels, mOnClickListener, typeFace);
				adapter.loadData(lstShop);
				ListView listView = (ListView) view_pager.findViewById(R.id.listView);
				listView.setAdapter(adapter);
				break;
			case 1:
				final OnClickListener mOnClickListener2 = new OnClickListener() {
					@Override
					public void onClick(final View v) {
						switch(v.getId()) {
						case R.id.ok:
							if(v.getTag(R.string.shop_tag).toString().equals("wol") && playerLevel<10) {
								showStory(v.getTag(R.string.shop_tag).toString(), 10);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("mys") && playerLevel<15) {
								showStory(v.getTag(R.string.shop_tag).toString(), 15);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("ant") && playerLevel<20) {
								showStory(v.getTag(R.string.shop_tag).toString(), 20);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("fan") && playerLevel<30) {
								showStory(v.getTag(R.string.shop_tag).toString(), 30);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("jus") && playerLevel<35) {
								showStory(v.getTag(R.string.shop_tag).toString(), 35);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("ill") && playerLevel<40) {
								showStory(v.getTag(R.string.shop_tag).toString(), 40);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("roe") && playerLevel<50) {
								showStory(v.getTag(R.string.shop_tag).toString(), 50);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("sne") && playerLevel<60) {
								showStory(v.getTag(R.string.shop_tag).toString(), 60);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("jip") && playerLevel<100) {
								showStory(v.getTag(R.string.shop_tag).toString(), 100);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("yze") && playerLevel<150) {
								showStory(v.getTag(R.string.shop_tag).toString(), 150);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("knt") && playerLevel<300) {
								showStory(v.getTag(R.string.shop_tag).toString(), 300);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("sbc") && playerLevel<400) {
								showStory(v.getTag(R.string.shop_tag).toString(), 400);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("kbz") && playerLevel<400) {
								showStory(v.getTag(R.string.shop_tag).toString(), 400);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("mbs") && playerLevel<400) {
								showStory(v.getTag(R.string.shop_tag).toString(), 400);
								break;
							}
							
							if(v.getTag(R.string.shop_level).toString().equals("0")) {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} else {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} 
							
							if(!clickDelay) {
								clickDelay = true;
								
								int qType = 0;

								switch(Integer.parseInt(v.getTag(R.string.shop_type).toString())) {
								case 1:
									qType = 1;
									break;
								case 2:
									qType = 2;
									break;
								}
								
								String qID="", qName="";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qName = URLEncoder.encode(v.getTag(R.string.shop_name).toString(), "UTF-8");
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								String resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString()));
								if(v.getTag(R.string.shop_level).toString().equals("0"))
								    resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString()));
								String qKey = StringUtil.md5(qID+resultMoney+"MONEY_SALT");
								final String strUrl = "http://203.0.113.10/PPPMember.php?Type=update_money&qID="+qID+"&qMoney="+resultMoney+"&qType="+qType+"&qMinor=1&Key="+qKey;
								final String itemUrl2 = "http://203.0.113.10/PPPInven.php?Type=create_item&qID="+qID+"&qName="+qName+"&qLevel="+v.getTag(R.string.shop_level).toString()+"&qTag="+v.getTag(R.string.shop_tag).toString()+"&qPrice="+v.getTag(R.string.shop_price).toString()+"&qType="+qType+"&qCategory="+v.getTag(R.string.shop_category).toString()+"&Key="+qKey;
								
								appTask = new AsyncTask<String, Integer, String>() {
								    String data = null;
								    
								    @Override
								    protected void onPreExecute() {
								    	showProgressDialog();
								    }
								    
									@Override
									protected String doInBackground(String... url) {
										try {	
											data = buyUrl(strUrl, itemUrl2);
										} catch (Exception e1) {			
											Log.d("Background Task", e1.toString());	
										}
										return data;
									}
				
									@Override
									protected void onPostExecute(String result) {
										stopProgress();
										try {
										    if(result.contains("ok")) {
												isChanged = true;
												
												String[] data = result.split("◀");
												try
												{
													money = Double.parseDouble(data[1]);
													cash = Integer.parseInt(data[2]);
												}
												catch(Exception e)
												{
													
												}
										    	
										    	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));	
										    	((TextView)findViewById(R.id.coin)).setText(StringUtil.format(cash));	
										    	
										    	lstSpon.remove(Integer.parseInt(v.getTag(R.string.news_position).toString()));
										    	Shop schedule2 = new Shop();
										    	schedule2.setName(v.getTag(R.string.shop_name).toString());
										    	schedule2.setExplain(v.getTag(R.string.shop_explain).toString());
										    	schedule2.setSkill(v.getTag(R.string.shop_skill).toString());
										    	schedule2.setTag(v.getTag(R.string.shop_tag).toString());
										    	schedule2.setPrice(v.getTag(R.string.shop_price).toString());
										    	schedule2.setType(Integer.parseInt(v.getTag(R.string.shop_type).toString()));
										    	schedule2.setLevel(Integer.parseInt(getBuyLevel));
										    	schedule2.setCategory(Integer.parseInt(v.getTag(R.string.shop_category).toString()));
										    	schedule2.setStandard(v.getTag(R.string.shop_standard).toString());
										    	lstSpon.add(Integer.parseInt(v.getTag(R.string.news_position).toString()), schedule2);	
										    	
										        if(v.getTag(R.string.shop_level).toString().equals("9")) {
											        final Dialog dialog = new Dialog(Shop_Main.this);
											        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											        dialog.setContentView(R.layout.d_story);
											        
											        ((TextView)dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
											        ((TextView)dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
											        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											        
											        storyPage = 0;
		
											        if(v.getTag(R.string.shop_tag).toString().equals("neo")) {
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 대주주가 됐어! 네오 엔터테인먼트! 이젠 제겁니다!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("축하드립니다 대표님, 이제 네오 엔터테인먼트는 대표님의 의지대로 움직일겁니다..");					        	
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("wol")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋~~았어!! 울렁엔터! 드디어 인수했어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("축하드립니다 대표님. ^^");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("mys")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_dan);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아! 미스테리 엔터! 인수 성공이다!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("앞으로 잘 부탁드립니다 사장님 ^^");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("fan")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bg)).setImageResource(R.drawable.sky);
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_farm);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아 뮤직팝! 드디어 인수했어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("에구구 인수당해버렸네요~ 잘 부탁해요 대표님♡");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("jus")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_monkey);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아 그냥뮤직! 넌 내꺼야!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("Yo, 사장! 여기저기 부탁 나도 잘 부탁! Yeah!");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("ill")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_rapper);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아! 이제 일있네어는 일이 넘치게 될거야!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("바라던 바입니다 사장님, 앞으로도 Hustle Real Hard!");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sne")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이럴수가!\nSN 엔터를 인수했어..! 내가 해냈어!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText(userNick+" 의 대표라고 했죠.. 정말 무서운 분이군요. 앞으로 잘 부탁드립니다..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("jip")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아! JIP 인수 성공! 이제 아이돌들을 해외로 진출시킬 수 있게 됐어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("대표님으로 다시 뵙게 될 줄은 몰랐네요. 해외진출은 자제하시는게..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("yze")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("와 내가 꿈의 엔터 YZ를 인수하게 될 줄이야! 해냈어!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("반가워요, 결국 저희까지 인수하였군요. 앞으로도 잘 부탁드립니다.");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("knt")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("와 K-Net도 이제 내거야! 앞으로 우리 아이돌 분량은 방송 60분중 50분이다!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("엇... 알겠습니다, 국장님 말씀대로 따라야죠..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sbc")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 인수했어 SBC! 이제 우리 애들 예능이나 꽂아줄까..");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("하하 말만 하세요, 국민MC가 나오는 프로에 출연시켜드리겠습니다.");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("kbz")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 해냈다! 이제 음악은행 프로그램도 우리가 접수한다!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("......... 축하합니다..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("mbs")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아 인수 성공이다! 우리 소속사 애들 드라마나 출연시켜볼까..");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("말만 하시죠. 황금 시간대 드라마에 꽂아넣겠습니다!");					        	
												        
											        } else {											        	
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋았어! 드디어 인수했어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("앞으로 잘 부탁드립니다, 대표님 ^^");					        	

											        }
											        
											        ((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_happy);
											        
											        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View v) {
															switch(storyPage) {
															case 0:
																storyPage++;
																
																((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
													        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
													        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
													        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
													        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
													        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
													        	
											        	        ((Button)dialog.findViewById(R.id.ok)).setText("인수!");
												        		break;
															case 1:
																dialog.dismiss();
																if(!isSpeakerOff)
																    soundpool.play(sound_business, 1, 1, 0, 0, 1); 
												        		break;
															}
													        
														}
											        });
											        
											        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
														@Override
														public void onCancel(DialogInterface dialog) {
															if(!isSpeakerOff)
																soundpool.play(sound_business, 1, 1, 0, 0, 1); 
														}
											        });
																											        
												    dialog.show();
										        
											    } else {
										        		if(v.getTag(R.string.shop_level).toString().equals("0")) {
                    										final Dialog dialog = new Dialog(Shop_Main.this);
                            						        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            						        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            						        dialog.setContentView(R.layout.d_story);

                            						        ((TextView)dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
                            						        ((TextView)dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
                            						        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
                            						        
                            						        storyPage = 0;
                    										 
                    										if(v.getTag(R.string.shop_tag).toString().equals("neo")) {
                    											((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아직 대주주가 되기엔 부족해. 네오 엔터테인먼트의 주식을 사들이겠어요.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("알겠습니다 대표님, 10번 구매하시면 대주주가 되실 수 있습니다."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("wol")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("울렁 엔터테인먼트죠? 스폰서 계약하러 왔습니다.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("어머 빨리 오셨군요 ^^ 자, 여기 싸인해주시면 돼요."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("mys")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_dan);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("여기가 유명한 가수가 사장이라는 미스테리 엔터테인먼트..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨군요. ^^ 여기다 싸인하시면 됩니다."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("fan")) {
                    											dialog.findViewById(R.id.view).setVisibility(View.GONE);
                    											((ImageView)dialog.findViewById(R.id.bg)).setImageResource(R.drawable.sky);
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_farm);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("뮤직팝 엔터테인먼트죠? 스폰서 계약하러 왔습니다.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아차차, 어서 싸인하고 가세요~ 과일 정리좀 하게.."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("jus")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_monkey);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("여기가 그냥뮤직 엔터테인먼트인가요? 스폰서 계약하러 왔습니다.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("Yeah! 여기가 바로 그냥뮤-직! Man! 여기다- Sign!"); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("ill")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_rapper);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("여기가 그 유명한 일있네어 레코즈.. 스폰서 계약하러 왔습니다!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨군요. 여기 싸인하고 가세요. 이제 우린 가족, We Hustle!!"); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("sne")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("와 SN 엔터테인먼트랑 스폰서 계약을 하러 오다니.. 떨린다..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("오셨군요. 팀 이름이 보자.. "+userNick+"? 여기 싸인하고 가시면 되세요."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("jip")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("내가 JIP 엔터테인먼트 사무실에 와보다니.. 이건 꿈이야..!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("안녕하세요, 대표님~ 여기 싸인하시면 됩니다.");
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("yze")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 꿈의 소속사 YZ엔터.. 드디어 최종까지 왔나..!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("반가워요, 요즘 핫한 '"+userNick+"' 팀과 계약하게 되서 영광이네요. 싸인해주세요."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("knt")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 방송국과의 스폰서 계약이다.. 난 여기까지 해낸거야..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨습니까 "+userName+"님!, 이곳에 싸인하시죠..");
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("sbc")) {
                    							        		((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
                    							        		((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 지상파라니.. 점점 꿈이 이루어지고 있어!");
                            									((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨군요. ^^ 여기다 싸인하시면 됩니다.");
                            									
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("kbz")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 공영상송 KBZ.. 이 상황은 정말 꿈만같군!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("안녕하세요, 대표님~ 여기 싸인하시면 됩니다.");
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("mbs")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 문화를 주도하는 방송국 MBS.. 드디어 여기까지 왔구나..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 안녕하세요 "+userName+"씨, 이곳에 싸인하시죠.");
                        								        
                    										} else {
	                    										((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("스폰서 계약하러 왔습니다.");
	                    								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아, "+userNick+"의 대표님? 어서오세요. 여기 싸인하시면 됩니다.");
                										}
                    										((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
                    										((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
                    											@Override
                    											public void onClick(View v) {
                    												switch(storyPage) {
                    												case 0:
                    													storyPage++;
                    													((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
                    													((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
                    													((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
                    													((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
                    													((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
                    													((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
                    													
                    													((Button)dialog.findViewById(R.id.ok)).setText("계약!"); 
                    													break;
                    												case 1:
                    													dialog.dismiss();
                    													if(!isSpeakerOff)
                    													    soundpool.play(sound_buy2, 1, 1, 0, 0, 1);
                    													break;
                    												}
                    											}
                    										});

                            								dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    											@Override
                    											public void onCancel(DialogInterface dialog) {
                    												if(!isSpeakerOff)
                    													soundpool.play(sound_buy2, 1, 1, 0, 0, 1);
                    											}
                    										});

                											dialog.show();
    													} else {
    														if(!isSpeakerOff)
    														    soundpool.play(sound_buy2, 1, 1, 0, 0, 1);
    													}
											    }
											        
												new Handler().postDelayed(new Runnable(){
													@Override
													public void run() {
														clickDelay = false;
													}
												}, 500);
												
												adapter_sp.loadData(lstSpon);
												
												cancel(true);
										    } else {
										    	cancel(true);
										    	Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
										        finish();
										    	}
										} catch (Exception e) {
								    		cancel(true);
								    		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
								    		finish();
								    		}
									}
								};
								appTask.execute();
							}

							break;
						case R.id.ex:
							setEx(v.getTag(R.string.shop_tag).toString(), v.getTag(R.string.shop_name).toString(), v.getTag(R.string.shop_level).toString(), v.getTag(R.string.shop_price).toString(), v.getTag(R.string.shop_explain).toString(), v.getTag(R.string.shop_standard).toString(), Integer.parseInt(v.getTag(R.string.shop_type).toString()));
					        break;
						}
					}
				};
				
				Collections.sort(lstSpon, new NoAscCompare());
				adapter_sp = new Shop_Adapter(getApplicationContext(), widthPixels, heightPixels, mOnClickListener2, typeFace);
				adapter_sp.loadData(lstSpon);
				ListView listView2 = (ListView) view_pager.findViewById(R.id.listView);
				listView2.setAdapter(adapter_sp);
				break;
			case 2:
				final OnClickListener mOnClickListener3 = new OnClickListener() {
					@Override
					public void onClick(final View v) {
						switch(v.getId()) {
						case R.id.ok:					
							if(v.getTag(R.string.shop_level).toString().equals("0")) {
								if(cash<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									if(!isSpeakerOff)
									    soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
									
									 final Dialog dialog = new Dialog(Shop_Main.this);
						             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						             dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						             dialog.setContentView(R.layout.d_common_notice);
						             
						             ((TextView)dialog.findViewById(R.id.top_txt)).setText("루비 부족!");
						             ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						             ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						             
						             ((TextView)dialog.findViewById(R.id.text)).setText("º 루비가 부족합니다. 패키지샵으로 입장하시겠습니까?");
						             
						             ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
						             });
						          
						             ((Button)dialog.findViewById(R.id.ok)).setText("네");						             
						             ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
											dialog.dismiss();
											
											Intent intent = new Intent(Shop_Main.this, PackageShop.class);
											intent.putExtra("money", money);
											intent.putExtra("cash", cash);
											startActivityForResult(intent, 0);
										}
						             });
						             
						          	dialog.show();
									break;
								}
							} else {
								if(cash<(Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString()))) {
									final Dialog dialog = new Dialog(Shop_Main.this);
						             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						             dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						             dialog.setContentView(R.layout.d_common_notice);
						             
						             ((TextView)dialog.findViewById(R.id.top_txt)).setText("루비 부족!");
						             ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						             ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						             
						             ((TextView)dialog.findViewById(R.id.text)).setText("º 루비가 부족합니다. 패키지샵으로 입장하시겠습니까?");
						             
						             ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
						             });
						          
						             ((Button)dialog.findViewById(R.id.ok)).setText("네");						             
						             ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
											dialog.dismiss();
											
											Intent intent = new Intent(Shop_Main.this, PackageShop.class);
											intent.putExtra("money", money);
											intent.putExtra("cash", cash);
											startActivityForResult(intent, 0);
										}
						             });
						          
						          	 dialog.show();
									 if(!isSpeakerOff)
										 soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
									 
									 break;
								}
							} 
							
							if(!clickDelay) {
								clickDelay = true;
								
								int qType = 1;
								
								String qID="", qName="";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qName = URLEncoder.encode(v.getTag(R.string.shop_name).toString(), "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								
								if(v.getTag(R.string.shop_tag).toString().equals("nic")) {
									final Dialog dialog = new Dialog(Shop_Main.this);
						            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						            dialog.setContentView(R.layout.d_common_edt);
						            
						            ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						            ((TextView)dialog.findViewById(R.id.tip)).setTypeface(typeFace);
						            ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						            ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
						            ((EditText)dialog.findViewById(R.id.edt)).setTypeface(typeFace);
						             
						             ((TextView)dialog.findViewById(R.id.tip)).setText("루비 50개를 소모하여 팀명을 변경합니다. 변경할 닉네임을 적어주세요.\n\n한글, 영문 2~8자");
						             StringFilter stringFilter = new StringFilter(Shop_Main.this);
						             InputFilter[] filters = {  
						                     stringFilter.allowAlphanumericHangul, // 한글, 영문, 숫자만 입력받는 필터  
						                     new InputFilter.LengthFilter(12)                 // 입력 글자수 제한 기능   
						             };
						             ((EditText)dialog.findViewById(R.id.edt)).setFilters(filters);
						             
						             dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
										@Override
										public void onCancel(DialogInterface dialog) {
											new Handler().postDelayed(new Runnable(){
												@Override
												public void run() {
													clickDelay = false;
												}
											}, 500);
										}
									});
						          
						             ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
						
											new Handler().postDelayed(new Runnable(){
												@Override
												public void run() {
													clickDelay = false;
												}
											}, 500);
										}
						             });
									 

						             ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {	
											dialog.dismiss();
											
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
											
											new Handler().postDelayed(new Runnable(){
												@Override
												public void run() {
													clickDelay = false;
												}
											}, 500);
											
											if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().equals("")) {
												Toast.makeText(getApplicationContext(), "팀명을 입력해주세요!", Toast.LENGTH_SHORT).show();
												return;
											} else if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().length() > 8) {
												Toast.makeText(getApplicationContext(), "팀명이 너무 깁니다!", Toast.LENGTH_SHORT).show();
												return;
											} else if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().length() < 2) {
												Toast.makeText(getApplicationContext(), "팀명이 너무 짧습니다!", Toast.LENGTH_SHORT).show();
												return;
											} else if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("섹스") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("자지") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("보지") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("창녀") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("씨발") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\uc345") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\uc539") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("좆") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("걸레") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("병신") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("새끼") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ub4c9") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ub43f") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ubc3b") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ubc8f") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("시발") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("제작자") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("SampleStudio")) {
												Toast.makeText(getApplicationContext(), "부적절한 닉네임입니다!", Toast.LENGTH_SHORT).show();
												return;
											} else {
												String qADID = Settings.Secure.getString(Shop_Main.this.getContentResolver(), Settings.Secure.ANDROID_ID);
												String qNICKCH = null;
												String qID = "";
												try {
													qNICKCH = URLEncoder.encode(((EditText)dialog.findViewById(R.id.edt)).getText().toString() , "UTF-8");
												    qADID = URLEncoder.encode(qADID , "UTF-8");
												    qID = URLEncoder.encode(userId , "UTF-8");
												} catch (UnsupportedEncodingException e) {
												    e.printStackTrace();
												}
																						
												if(cash<50) {
										    		Toast.makeText(getApplicationContext(), "루비가 부족합니다!", Toast.LENGTH_SHORT).show();
												} else {
													isChanged = true;
													
													String qKey = StringUtil.md5(qID+"NICK_SALT");
													
											        final String strUrl = "http://203.0.113.10/PPPMember.php?Type=nickch&qID="+qID+"&qNICKCH="+qNICKCH+"&qADID="+qADID+"&Key="+qKey;
											        userNick = ((EditText)dialog.findViewById(R.id.edt)).getText().toString();
											        NickTask downloadTask = new NickTask();
													downloadTask.execute(strUrl);
												}												
											}
										}
						             });
						             
						             InputMethodManager ime = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						     		 ime.showSoftInputFromInputMethod(((EditText)dialog.findViewById(R.id.edt)).getWindowToken(), 
						                      InputMethodManager.SHOW_FORCED);
						     		 
						     		 dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						     		 
						          	dialog.show();
									 
									break;
								}

								String resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString()));
								String qKey = StringUtil.md5(qID+resultMoney+"MONEY_SALT");
								final String strUrl = "http://203.0.113.10/PPPMember.php?Type=update_money&qID="+qID+"&qMoney="+resultMoney+"&qType="+qType+"&qMinor=1&Key="+qKey;
								String itemUrl2 = "http://203.0.113.10/PPPInven.php?Type=create_item&qID="+qID+"&qName="+qName+"&qLevel="+v.getTag(R.string.shop_level).toString()+"&qTag="+v.getTag(R.string.shop_tag).toString()+"&qPrice="+v.getTag(R.string.shop_price).toString()+"&qType="+qType+"&qCategory="+v.getTag(R.string.shop_category).toString()+"&Key="+qKey;
								
								if(v.getTag(R.string.shop_tag).toString().equals("tra")) {
									qKey = StringUtil.md5(qID+"NEWS_SALT");
									
									itemUrl2 = "http://203.0.113.10/PPPNews.php?Type=create_news&qID="+qID+"&qType=5&qLevel="+playerLevel+"&Key="+qKey;
								}
								
								final String finalUrl = itemUrl2;
								appTask = new AsyncTask<String, Integer, String>() {
								    String data = null;
								    
								    @Override
								    protected void onPreExecute() {
								        showProgressDialog();
								    }
								    
									@Override
									protected String doInBackground(String... url) {
										try {	
											data = buyUrl(strUrl, finalUrl);
										} catch (Exception e1) {			
											Log.d("Background Task", e1.toString());	
										}
										return data;
									}
				
									@Override
									protected void onPostExecute(String result) {
										stopProgress();
										try {
										    if(result.contains("ok")) {
												isChanged = true;
												
												String[] data = result.split("◀");
												try
												{
													money = Double.parseDouble(data[1]);
													cash = Integer.parseInt(data[2]);
												}
												catch(Exception e)
												{
													
												}
										    	
										    	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));	
										    	((TextView)findViewById(R.id.coin)).setText(StringUtil.format(cash));	
										    	
										    	if(v.getTag(R.string.shop_tag).toString().equals("tra")) {
										    		if(!isSpeakerOff) {
										    			isShopNews = true;
										    			Toast.makeText(getApplicationContext(), "누군가 사무실에 찾아왔습니다", Toast.LENGTH_SHORT).show();	
										    			soundpool.play(sound_news, 1, 1, 0, 0, 1);
										    		}
										    		
													new Handler().postDelayed(new Runnable(){
														@Override
														public void run() {
															clickDelay = false;
														}
													}, 500);
										    	} else {
											    	lstUlti.remove(Integer.parseInt(v.getTag(R.string.news_position).toString()));
											    	Shop schedule2 = new Shop();
											    	schedule2.setName(v.getTag(R.string.shop_name).toString());
											    	schedule2.setExplain(v.getTag(R.string.shop_explain).toString());
											    	schedule2.setSkill(v.getTag(R.string.shop_skill).toString());
											    	schedule2.setTag(v.getTag(R.string.shop_tag).toString());
											    	schedule2.setPrice(v.getTag(R.string.shop_price).toString());
											    	schedule2.setType(Integer.parseInt(v.getTag(R.string.shop_type).toString()));
											    	schedule2.setLevel(Integer.parseInt(getBuyLevel));
											    	schedule2.setCategory(Integer.parseInt(v.getTag(R.string.shop_category).toString()));
											    	schedule2.setStandard(v.getTag(R.string.shop_standard).toString());
											    	lstUlti.add(Integer.parseInt(v.getTag(R.string.news_position).toString()), schedule2);	
											    	
											        if(!isSpeakerOff)
											            soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
											        
													new Handler().postDelayed(new Runnable(){
														@Override
														public void run() {
															clickDelay = false;
														}
													}, 500);
													
													adapter_ul.loadData(lstUlti);
										    	}
										    } else {
										    	cancel(true);
										    	Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
										        finish();
										    	}
										} catch (Exception e) {
								    		cancel(true);
								    		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
								    		finish();
								    		}
									}
								};
								appTask.execute();
							}

							break;
						case R.id.ex:
							setEx(v.getTag(R.string.shop_tag).toString(), v.getTag(R.string.shop_name).toString(), v.getTag(R.string.shop_level).toString(), v.getTag(R.string.shop_price).toString(), v.getTag(R.string.shop_explain).toString(), v.getTag(R.string.shop_standard).toString(), Integer.parseInt(v.getTag(R.string.shop_type).toString()));
					        break;
						}
					}
				};
				
				Collections.sort(lstUlti, new NoAscCompare());
				adapter_ul = new Shop_Adapter(getApplicationContext(), widthPixels, heightPixels, mOnClickListener3, typeFace);
				adapter_ul.loadData(lstUlti);
				ListView listView3 = (ListView) view_pager.findViewById(R.id.listView);
				listView3.setAdapter(adapter_ul);
				break;
			}
			
			((ListView) view_pager.findViewById(R.id.listView)).setOnItemClickListener(new OnItemClickListener() {
			    @Override
			    public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
			            long id) {
					Shop row = (Shop) parent.getItemAtPosition(position);

		            Toast.makeText(getApplicationContext(), row.getExplain(), Toast.LENGTH_SHORT).show();
			    }
			});

			
			((ViewPager) collection).addView(view_pager, 0);

			return view_pager;
		}
	}
}
