package com.ixrivex.manager;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class Boss extends Activity {
	String userId;
	Animation center_scale = null;
	boolean isSpeakerOff = false;

	int bossType = 0;
	
	SoundPool soundpool;
	int sound_card_get;
	
	void getBox(final boolean isWin){
		RelativeLayout reward = (RelativeLayout)findViewById(R.id.reward);
		reward.setVisibility(View.VISIBLE);
		
		if(!isOpen){
			ImageView box1 = (ImageView)findViewById(R.id.box1);
			box1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isOpen = true;
					Glide
					.with(getApplicationContext())
					.load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box1));
					
					randomReward(isWin);
				}
			});
			
			ImageView box2 = (ImageView)findViewById(R.id.box2);
			box2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isOpen = true;
					Glide
					.with(getApplicationContext())
					.load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box2));
					
					randomReward(isWin);
				}
			});

			ImageView box3 = (ImageView)findViewById(R.id.box3);
			box3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isOpen = true;
					Glide
					.with(getApplicationContext())
					.load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box3));
					
					randomReward(isWin);
				}
			});
		}
	}

	int rank = 1;
	boolean isOpen = false;
	void randomReward(final boolean isWin){
		if(!isSpeakerOff)
			soundpool.play(sound_card_get, 1, 1, 0, 0, 1);
		
		ImageView b1 = (ImageView)findViewById(R.id.box1);
		ImageView b2 = (ImageView)findViewById(R.id.box2);
		ImageView b3 = (ImageView)findViewById(R.id.box3);
		
		b1.setEnabled(false);
		b2.setEnabled(false);
		b3.setEnabled(false);
		
		Random r = new Random();
		int randomStat = r.nextInt(100);
		
		if(randomStat >= 0 && randomStat < 25){
			int minA = 100000000;
			int maxA = 500000000;
			
			if(!isWin){
				minA = 1000000;
				maxA = 10000000;
			}

			switch(bossType){
			case 1:
				minA = 1000000000;
				maxA = 1500000000;

				if(!isWin){
					minA = 40000000;
					maxA = 80000000;
				}
				break;
			case 2:
				minA = 1500000000;
				maxA = 2000000000;

				if(!isWin){
					minA = 40000000;
					maxA = 80000000;
				}
				break;
			case 3:
				minA = 1800000000;
				maxA = 2000000000;

				if(!isWin){
					minA = 50000000;
					maxA = 100000000;
				}
				break;
			case 4:
				minA = 2000000000;
				maxA = 2100000000;

				if(!isWin){
					minA = 70000000;
					maxA = 150000000;
				}
				break;
			}
			
			final int rReward = (int) (Math.random() * (maxA - minA + 1)) + minA;
			
			final ImageView iv = (ImageView)findViewById(R.id.center);
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					TextView reward_txt = (TextView)findViewById(R.id.reward_txt);
					reward_txt.setText(StringUtil.numToHan(rReward)+" 획득!");
					
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					// request signature: md5 of id, amount and shared salt
					String qKey = StringUtil.md5(qID + rReward + "SALT_PLACEHOLDER");
					StringBuffer sb = new StringBuffer();
					sb.append("http://203.0.113.10/PPPMember.php?Type=update_money_boss");
					sb.append("&qID=");
					sb.append(qID);
					sb.append("&qMoney=");
					sb.append(rReward);
					sb.append("&qType=0");
					sb.append("&Key=");
					sb.append(qKey);
					
					String strUrl = sb.toString();
			    	UpdateMoneyTask downloadTask = new UpdateMoneyTask();
			    	downloadTask.execute(strUrl);
				}
			});
		}else if(randomStat >= 25 && randomStat < 50){
			final ImageView iv = (ImageView)findViewById(R.id.center);
			
			int minA = 3;
			int maxA = 10;

			if(!isWin){
				minA = 1;
				maxA = 3;
			}

			switch(bossType){
			case 1:
				minA = 5;
				maxA = 12;

				if(!isWin){
					minA = 1;
					maxA = 5;
				}
				break;
			case 2:
				minA = 8;
				maxA = 20;

				if(!isWin){
					minA = 2;
					maxA = 5;
				}
				break;
			case 3:
				minA = 15;
				maxA = 28;

				if(!isWin){
					minA = 3;
					maxA = 5;
				}
				break;
			case 4:
				minA = 20;
				maxA = 30;

				if(!isWin){
					minA = 4;
					maxA = 5;
				}
				break;
			}
			
			final int rReward = (int) (Math.random() * (maxA - minA + 1)) + minA;
			
			Glide
			.with(getApplicationContext())
			.load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(iv);
			
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					TextView reward_txt = (TextView)findViewById(R.id.reward_txt);
					reward_txt.setText("루비 : "+rReward+"개 획득!");
					
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					String qKey = StringUtil.md5(qID + rReward + "SALT_PLACEHOLDER");
					StringBuffer sb = new StringBuffer();
					sb.append("http://203.0.113.10/PPPMember.php?Type=update_money_boss");
					sb.append("&qID=");
					sb.append(qID);
					sb.append("&qMoney=");
					sb.append(rReward);
					sb.append("&qType=1");
					sb.append("&Key=");
					sb.append(qKey);
					
					String strUrl = sb.toString();
			    	UpdateMoneyTask downloadTask = new UpdateMoneyTask();
			    	downloadTask.execute(strUrl);
				}
			});
		}else if(randomStat >= 50 && randomStat < 75){
			final ImageView iv = (ImageView)findViewById(R.id.center);
			
			int minA = 30;
			int maxA = 50;

			if(!isWin){
				minA = 5;
				maxA = 10;
			}

			switch(bossType){
			case 1:
				minA = 30;
				maxA = 80;

				if(!isWin){
					minA = 10;
					maxA = 20;
				}
				break;
			case 2:
				minA = 50;
				maxA = 100;

				if(!isWin){
					minA = 10;
					maxA = 20;
				}
				break;
			case 3:
				minA = 70;
				maxA = 120;

				if(!isWin){
					minA = 12;
					maxA = 20;
				}
				break;
			case 4:
				minA = 80;
				maxA = 130;

				if(!isWin){
					minA = 15;
					maxA = 20;
				}
				break;
			}
			
			final int rReward = (int) (Math.random()*(maxA - minA + 1)) + minA;
			
			Glide
			.with(getApplicationContext())
			.load("")
			.fitCenter()
			.placeholder(R.drawable.cup)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(iv);
			
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					TextView reward_txt = (TextView)findViewById(R.id.reward_txt);
					reward_txt.setText("랭킹 포인트 : "+rReward+"점 획득!");
					
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					String qKey = StringUtil.md5(qID + rReward + "SALT_PLACEHOLDER");
					StringBuffer sb = new StringBuffer();
					sb.append("http://203.0.113.10/PPPMember.php?Type=update_money_boss");
					sb.append("&qID=");
					sb.append(qID);
					sb.append("&qMoney=");
					sb.append(rReward);
					sb.append("&qType=2");
					sb.append("&Key=");
					sb.append(qKey);
					
					String strUrl = sb.toString();
			    	UpdateMoneyTask downloadTask = new UpdateMoneyTask();
			    	downloadTask.execute(strUrl);
				}
			});
		}else{
			final ImageView iv = (ImageView)findViewById(R.id.center);
			
			Glide
			.with(getApplicationContext())
			.load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(iv);
			
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					rank = 4;
					
					if(!isWin)
						rank = 3;
					
					switch(bossType){
					case 1:
						if(isWin){
							rank = 4;
						}else{
							int randomStatA = new Random().nextInt(50);
							if(randomStatA < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					case 2:
						if(isWin){
							rank = 4;
						}else{
							int randomStatA = new Random().nextInt(50);
							if(randomStatA < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					case 3:
						if(isWin){
							rank = 4;
						}else{
							int randomStatA = new Random().nextInt(50);
							if(randomStatA < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					case 4:
						int randomStatA = new Random().nextInt(1000);
						if(randomStatA < 5)
							rank = 5;
						else
							rank = 4;
						
						if(!isWin){
							int randomStatA2 = new Random().nextInt(50);
							if(randomStatA2 < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					}
					
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							viewDialog();
						}
					}, 300);
				}
			});
		}
	}
}
