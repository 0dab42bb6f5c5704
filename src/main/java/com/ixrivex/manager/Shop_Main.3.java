package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.CustomViewPager;
import com.ixrivex.manager.utils.PagerSlidingTabStrip;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Shop_Main extends Activity {
	private PagerSlidingTabStrip tabs;
	private CustomViewPager vp_main;
	private MyPagerAdapter adapter_myPage;
	int nowPage = 0;
	String getBuyLevel = "1";
	
	Typeface typeFace;

	SoundPool soundpool, soundpool2, soundpool3;
	/**
	 * This annotation applies to readData below; the blank line does not detach it.
	 */
	@SuppressWarnings("deprecation")

	void readData()
	{		
		// dataSetting runs before the adapter is created and attached to the pager.
		dataSetting();
		
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs); 
		vp_main = (CustomViewPager) findViewById(R.id.pager);
		adapter_myPage = new MyPagerAdapter();
		vp_main.setAdapter(adapter_myPage);
		// nowPage starts at 0 and is kept current by onPageSelected, so this reopens the last
		// selected tab.
		vp_main.setCurrentItem(nowPage);
		
		// The listener goes on the tab strip, which takes over the pager's own listener and passes
		// page events on to this one.
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			public void onPageSelected(int position) {
				nowPage=position;
			}

			public void onPageScrollStateChanged(int state) {
				
			}

		});
			
		tabs.setViewPager(vp_main);
		
		// Colors are ARGB, so an alpha of 00 hides the divider and the underline.
		tabs.setDividerColor(0x00000000);
		tabs.setIndicatorColor(0xffffffff);
		tabs.setSmoothScrollingEnabled(true);
		tabs.setUnderlineColor(0x00000000);
		tabs.setTextColor(0xffffffff);
		tabs.setTypeface(typeFace, 0);
		// getDimension returns pixels as a float; the cast truncates it, so 14.7 becomes 14.
		tabs.setTextSize((int) getResources().getDimension(R.dimen.tab_Size));
		tabs.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_indicator));
		tabs.setAllCaps(true);
		tabs.setShouldExpand(false);
	}
	
	private String buyUrl(String MyURL, String MyURL2)  throws IOException { 
		
		// Reads the buy level from the second address, then returns the body of the first one.
		
		InputStream iStream2 = null;
		try {
			URL url2 = new URL(MyURL2); 
			HttpURLConnection conn2 = (HttpURLConnection) url2.openConnection();
			conn2.connect(); 
			
			iStream2 = conn2.getInputStream();

			BufferedReader br2 = new BufferedReader(	
					new InputStreamReader(iStream2));		
			
			StringBuffer sb2 = new StringBuffer();

			String line2 = "";
			while ((line2 = br2.readLine()) != null) {

				sb2.append(line2);
			}

			String data2 = sb2.toString();
			
			br2.close();
			
			// The whole body becomes the buy level, with its line breaks dropped by readLine.
			getBuyLevel = data2;
		
		}   catch(Exception e) { 
			Log.d("Exception while downloading url", e.toString());  
			// If the level request fails, the first address is never fetched and the caller gets
			// "no".
			return "no";
		} finally { 
			// An IOException from close is not caught here and leaves the method.
			if (iStream2 != null) iStream2.close(); 
		}
		
		
		String data = "";
		InputStream iStream = null; 
		try {
			URL url = new URL(MyURL); 
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only this request sets a connect timeout, 15000 ms; the level request uses the
			// default.
			conn.setConnectTimeout(15000);
			conn.connect();        
			iStream = conn.getInputStream(); 
			
			BufferedReader br = new BufferedReader(	
					new InputStreamReader(iStream));		
			
			StringBuffer sb = new StringBuffer();

			String line = "";
			while ((line = br.readLine()) != null) {

				sb.append(line);
			}

			data = sb.toString();

			br.close();

		}   catch(Exception e) { 
			Log.d("Exception while downloading url", e.toString());  
		} finally { 			
			if (iStream != null) iStream.close(); 
		}
		// Returns an empty string if this request failed, or the body with line breaks removed.
		return data; 
	}
	
	void setItems(int num, String name, String explain, String skill, String tag, String price, int type, int category, int level,
			String standard, ArrayList<Shop> shopList) //아이템 등록
	{
		// Each call makes a new Shop, so shopItem always holds the last item added. Duplicates are
		// appended as well.
		shopItem = new Shop();
		shopItem.setNum(num);
		shopItem.setName(name);
		shopItem.setExplain(explain);
		shopItem.setSkill(skill);
		shopItem.setTag(tag);
		shopItem.setPrice(price);
		shopItem.setType(type);
		shopItem.setCategory(category);
		shopItem.setLevel(level);
		shopItem.setStandard(standard);
		shopList.add(shopItem);
	}
		
	Shop shopItem;
	
	@SuppressWarnings("deprecation")
	
	void setEx(String tag, String name, String level, String price, String explain, String standard, int type) //아이템 상세
	{
		final Dialog dialog = new Dialog(this);
		// The title feature must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// A transparent window background leaves only the layout's own background visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.d_shop_notice);
		((TextView)dialog.findViewById(R.id.top_txt)).setText(name);
		((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.name)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.explain)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		
		// A tag that matches none of these keeps the image set in the layout.
		if(tag.equals("con"))//콘서트
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_concert);
		}else if(tag.equals("alb"))//cd
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_cd);
		}else if(tag.equals("sla"))//노예계약
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_slave);
		}else if(tag.equals("sev"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_7);
		}else if(tag.equals("exp"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_exp);
		}else if(tag.equals("neo"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_neo);
		}else if(tag.equals("wol"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_wol);
		}else if(tag.equals("mys"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_mt);
		}else if(tag.equals("ant"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_ant);
		}else if(tag.equals("fan"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_fang);
		}else if(tag.equals("jus"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_j);
		}else if(tag.equals("ill"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_1not);
		}else if(tag.equals("roe"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_roem);
		}else if(tag.equals("sne"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_sn);
		}else if(tag.equals("jip"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_jip);
		}else if(tag.equals("yze"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_yz);
		}else if(tag.equals("knt"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_knet);
		}else if(tag.equals("sbc"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_sbc);
		}else if(tag.equals("kbz"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_kbz);
		}else if(tag.equals("mbs"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_mbs);
		}else if(tag.equals("pop"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_papa);
		}else if(tag.equals("fev"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_fev);
		}else if(tag.equals("bla"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_bla);
		}else if(tag.equals("tra"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_tra);
		}else if(tag.equals("nic"))//닉네임
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_nic);
		}
		
		// Level "0" means not yet bought, and the cost shown is the base price.
		if(level.equals("0"))
		{
			if(tag.equals("nic")) //닉네임 변경
			{
				((TextView)dialog.findViewById(R.id.name)).setText("닉네임 변경");
			}else{
				((TextView)dialog.findViewById(R.id.name)).setText("미구매");
			}
	
			switch(type)
			{
			// Type 1 prices are a count of items, shown as they are with no parsing.
			case 1 : //수량
				((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + price + "개");
				break;
			// Money prices must parse as a number, or a NumberFormatException ends the dialog
			// setup.
			default : //돈
				((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + StringUtil.numToHan(Double.parseDouble(price)));
				break;

			
			}
		}else{
			((TextView)dialog.findViewById(R.id.name)).setText("Lv. " + level);

			switch(type)
			{
			case 1 : //수량
				((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + price + "개");
				break;
			default : //돈
				if(tag.equals("con") || tag.equals("alb")) //콘서트권과, 앨범 CD
				{
					// Concert and album cost price times level, with higher bands raising the
					// multiplier: ×2 from 100, ×4 from 200, ×5 from 400, ×6 from 600, ×8 from 800,
					// ×10 from 1000. For price 500 and level 250 the cost is 500 × 250 × 4 =
					// 500000.
					double rPrice = Double.parseDouble(price) * Integer.parseInt(level);
					
					if(Integer.parseInt(level) == 0)
						rPrice = Double.parseDouble(price);
					else if(Integer.parseInt(level) >= 100 && Integer.parseInt(level) < 200)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 2;
					else if(Integer.parseInt(level) >= 200 && Integer.parseInt(level) < 400)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 4;
					else if(Integer.parseInt(level) >= 400 && Integer.parseInt(level) < 600)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 5;
					else if(Integer.parseInt(level) >= 600 && Integer.parseInt(level) < 800)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 6;
					else if(Integer.parseInt(level) >= 600 && Integer.parseInt(level) < 800)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 7;
					else if(Integer.parseInt(level) >= 800 && Integer.parseInt(level) < 1000)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 8;
					else if(Integer.parseInt(level) >= 1000)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 10;					

					((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + StringUtil.numToHan(rPrice));
				
				}else((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + StringUtil.numToHan(Double.parseDouble(price)*Integer.parseInt(level)));
				break;
			
			
			}			
		}
		// The "mn" placeholder becomes standard times level. At level 0 this is 0, and level must
		// be a whole number here.
		double numtohan = Double.parseDouble(standard)*Integer.parseInt(level);

		if(tag.equals("con"))
		{
			// For concerts "lv" shows twice the level, and 2 when the level is 0.
			if(Integer.parseInt(level)==0)
			{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv","2").replaceAll("mn", StringUtil.numToHan(numtohan)));
			}else{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv",String.valueOf(Integer.parseInt(level)*2)).replaceAll("mn", StringUtil.numToHan(numtohan)));
			}
		} else if(tag.equals("bla")) {
			
			// For "bla", "lv" shows half the level as a double, so level 2 shows "1.0" and level 3
			// shows "1.5". Level 0 shows "0.5".
			if(Integer.parseInt(level)==0)
			{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv","0.5").replaceAll("mn", StringUtil.numToHan(numtohan)));
			}else{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv",String.valueOf(Integer.parseInt(level)*0.5)).replaceAll("mn", StringUtil.numToHan(numtohan)));
			}
			
		}else{
			((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv",level).replaceAll("mn", StringUtil.numToHan(numtohan)));
		}

		((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	@SuppressWarnings("deprecation")
	protected void createSoundPool() {
		// SoundPool.Builder exists only from API 21. Older devices use the deprecated constructor.
		if (Build.VERSION.SDK_INT >= 21) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}

	}

	@TargetApi(21)
	protected void createNewSoundPool() {
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// The three pools share one set of attributes and leave max streams at the builder's
		// default.
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
		
		soundpool2 = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
		
		soundpool3 = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		
		// Each pool plays up to 5 streams on the music stream; srcQuality 0 is the usual value.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundpool2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundpool3 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}
}
