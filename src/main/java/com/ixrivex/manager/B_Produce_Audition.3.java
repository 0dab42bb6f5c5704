package com.ixrivex.manager;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Handler;
import android.provider.Settings;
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

public class B_Produce_Audition extends Activity {
	String userId;
	int currentTower, rank=1, poc;
	
	int clickSuccess;
	SoundPool soundpool3;
	Animation center_scale = null;
	Animation money2 = null;
	boolean isSpeakerOff=false;
	
	void getBox(final boolean isWin){
		((RelativeLayout)findViewById(R.id.reward)).setVisibility(View.VISIBLE);
		if(!isOpen){
			((ImageView)findViewById(R.id.box1)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isOpen=true;
					Glide.with(getApplicationContext()).load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box1));
					randomReward(isWin);
					
				}
			});
		}
	}
	
	boolean isOpen=false;
	void randomReward(boolean isWin){
		if(!isSpeakerOff){
			soundpool3.play(clickSuccess, 1, 1, 0, 0, 1);	
		}
		((ImageView)findViewById(R.id.box1)).setEnabled(false);
		
		((ImageView)findViewById(R.id.center)).setVisibility(View.VISIBLE);
		((ImageView)findViewById(R.id.center)).startAnimation(center_scale);
		switch(currentTower){
		case 1:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("5000만원 획득!");
				}
			});
			break;
		case 2:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 20개 획득!");
				}
			});
			break;
		case 3:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=4;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 4:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((TextView)findViewById(R.id.reward_txt)).setText("아티팩트 조각 20개 획득!");
					getReward();
				}
			});
			break;
		case 5:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((TextView)findViewById(R.id.reward_txt)).setText("아티팩트 조각 20개 획득!");
					getReward();
				}
			});
			break;
		case 6:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("1억원 획득!");
				}
			});
			break;
		case 7:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 30개 획득!");
				}
			});
			break;
		case 8:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=4;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 9:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=4;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 10:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("아티펙트 조각 30개 획득!");
				}
			});
			break;
		case 11:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("50억원 획득!");
				}
			});
			break;
		case 12:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 30개 획득!");
				}
			});
			break;
		case 13:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					if(new Random().nextInt(10)<9){
						rank=4;
					}else{
						rank=5;
					}
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 14:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("100억원 획득!");
				}
			});
			break;
		case 15:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=5;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 16:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 40개 획득!");
				}
			});
			break;
		case 17:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 40개 획득!");
				}
			});
			break;
		case 18:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("아티펙트 조각 40개 획득!");
				}
			});
			break;
		case 19:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("아티펙트 조각 40개 획득!");
				}
			});
			break;
		case 20:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=5;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);

				}
			});
			break;
		default:
			break;
		}
	}

	void getReward(){
		((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
		String qID="";
		String qADID= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		try{
			qID= URLEncoder.encode(userId, "UTF-8");
			qADID= URLEncoder.encode(qADID, "UTF-8");
		}catch(UnsupportedEncodingException  e){
			e.printStackTrace();
		}
		String qKey=StringUtil.md5(qID+"SALT_PLACEHOLDER");
		String Url="http://203.0.113.10/PPPMember.php?Type=reward_produce2"
				+"&qID="+qID
				+"&qTower="+currentTower
				+"&qPoc="+poc
				+"&Key="+qKey
				+"&qADID="+qADID;
		
		UpdateMoneyTask downloadTask = new UpdateMoneyTask();
		downloadTask.execute(Url);
	}	
}
