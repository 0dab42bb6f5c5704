package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AnimatedImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Battle extends Activity{


	MediaPlayer musicPlayer;
	TextView moneyView , yourMoneyView , levelView ,expView ;
	
	AnimatedImageView idol1 , idol2 , idol3 , idol4 , idol5;
	AnimatedImageView idol1_2 , idol2_2 , idol3_2 , idol4_2 , idol5_2;
	
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	HashMap<Integer, String> memberMap2 = new HashMap<Integer, String>();
	ArrayList<Idols> lstIdol;
	
	String yourTeam;
	int temResult , temType;
	
	Typeface typeFace;
	
	SoundPool soundpool 
    , soundpool2 
    , soundpool3;
	
	@Override
	protected void onDestroy(){
		super.onDestroy();

		
		// Exceptions from stopping the player or cancelling the ready timer are caught here, so
		// the sound pool releases and view cleanup below still run.
		try {
				if(musicPlayer.isPlaying())
					musicPlayer.stop();
			
				if(musicPlayer != null){
					
					musicPlayer.release();
					
					musicPlayer = null;

				}
				
				_timer_ready.cancel();
				_timer_ready = null;
				
		}
		catch (Exception e) {
			
		}

		soundpool.release();
		soundpool2.release();
		soundpool3.release();
		
		shake_Ani_audience = null;
        shake_Ani_audience_fv = null;
        scale_Ani_money = null;
        scale_character = null;
        scale_character2 = null;
        scale_character3 = null;
        scale_character4 = null;
        scale_character5 = null;
        defeatEnemy = null;
        defeatMine = null;
        money1 = null;
        money2 = null;
        
        typeFace = null;
        
	   ((ImageView)findViewById(R.id.bg)).setImageDrawable(null);
	   ((ImageView)findViewById(R.id.timer)).setImageDrawable(null);
	   
	   ((ImageView)findViewById(R.id.myCup)).setImageDrawable(null);
	   ((ImageView)findViewById(R.id.yourCup)).setImageDrawable(null);
	   
	   // Slots 0 to 4 map to idol1 through idol5; a slot with no member leaves its view alone.
	   if(memberMap.get(0)!=null){
			  idol1.onDetachedFromWindow();
			  idol1.setImageDrawable(null);
		  }
		  if(memberMap.get(1)!=null){
			  idol2.onDetachedFromWindow();
			  idol2.setImageDrawable(null);
		  }
		  if(memberMap.get(2)!=null){
			  idol3.onDetachedFromWindow();
			  idol3.setImageDrawable(null);
		  }
		  if(memberMap.get(3)!=null){
			  idol4.onDetachedFromWindow();
			  idol4.setImageDrawable(null);
		  }
		  if(memberMap.get(4)!=null){
			  idol5.onDetachedFromWindow();
			  idol5.setImageDrawable(null);
		  }
		  
		  if(memberMap2.get(0)!=null){
			  idol1_2.onDetachedFromWindow();
			  idol1_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(1)!=null){
			  idol2_2.onDetachedFromWindow();
			  idol2_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(2)!=null){
			  idol3_2.onDetachedFromWindow();
			  idol3_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(3)!=null){
			  idol4_2.onDetachedFromWindow();
			  idol4_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(4)!=null){
			  idol5_2.onDetachedFromWindow();
			  idol5_2.setImageDrawable(null);
		  }

		  memberMap.clear();
		  memberMap = null;
		  memberMap2.clear();
		  memberMap2 = null;
		  
		  if(lstIdol != null){
			  lstIdol.clear();
			  lstIdol = null;
		  }
		  
		  ((AnimatedImageView)findViewById(R.id.explosion1)).setImageDrawable(null);
		  ((AnimatedImageView)findViewById(R.id.explosion2)).setImageDrawable(null);
		  
		  ((ImageView)findViewById(R.id.moneys)).setImageDrawable(null);
		  ((ImageView)findViewById(R.id.moneys2)).setImageDrawable(null);
		  
		  ((ImageView)findViewById(R.id.audience)).setImageDrawable(null);
		  
		  // Walks the whole tree from the root, clearing background callbacks depth-first before
		  // each group drops its children.
		  unbindDrawables(findViewById(R.id.RootView));
		  
		   System.gc();
	}
	
	/**
	 * Runs downloadUrl on the first argument off the UI thread; if it throws, the result is null.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
    private class DownloadTask extends AsyncTask<String, Integer, String>{
		                  
        String data = null;
                          
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
       
        }
        @Override
        protected String doInBackground(String... url) {
                try{
                        data = downloadUrl(url[0]);
                }catch(Exception e){
                        Log.d("Background Task",e.toString());
                }
                return data;
        }
    }
	
	/**
	 * typeFace and the four text view fields must be set before this is called.
	 */
	void setFont(){
		
		((TextView)findViewById(R.id.exp_txt)).setTypeface(typeFace);
		
		moneyView.setTypeface(typeFace);
		yourMoneyView.setTypeface(typeFace);
		levelView.setTypeface(typeFace);
		expView.setTypeface(typeFace);
		
		((TextView)findViewById(R.id.myNick)).setTypeface(typeFace);
		((TextView)findViewById(R.id.vs)).setTypeface(typeFace);
		((TextView)findViewById(R.id.myStat)).setTypeface(typeFace);
		((TextView)findViewById(R.id.yourNick)).setTypeface(typeFace);
		((TextView)findViewById(R.id.yourStat)).setTypeface(typeFace);
		
	}
	
	private CountDownTimer _timer_ready;
	
	Animation shake_Ani_audience = null;
	Animation shake_Ani_audience_fv = null;
	
	Animation scale_Ani_money = null;
	
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	
	
	Animation defeatEnemy = null;
	Animation defeatMine = null;

	Animation money1 = null;
	Animation money2 = null;
	

	double money = 0;
	double yourMoney = 0;
	/**
	 * At most two decimals, trailing zeros dropped: 3.456 gives "3.46", 2.0 gives "2".
	 */
	DecimalFormat df = new DecimalFormat("#.##"); 
	
	public String formatD(double p) {
	    return df.format(p);
	}
	
	boolean isOver = false;
	@Override
	public  void onBackPressed() {
		
		// Back is ignored until the battle is over; before that the press does nothing.
		if(isOver){
			Intent i = new Intent();
			// Only a strictly higher score sets the flag; a tie sends nothing.
			if(money > yourMoney)
				i.putExtra("isShowTnk", true);
			
			// Team extras are sent only for a nonzero type.
			if(temType !=0){
				i.putExtra("temResult", temResult);
				i.putExtra("temType", temType);
				i.putExtra("eeh", yourTeam);
			}
				
			// The caller receives result code 8 in onActivityResult.
			setResult(8, i);
			finish();
			
			super.onBackPressed();
		}
		
	}
	
	/**
	 * Rounds to a whole number, half to even: 2.5 gives "2", 3.5 gives "4".
	 */
	DecimalFormat df2 = new DecimalFormat("#"); 
	
	public String formatD2(double p) {
	    return df2.format(p);
	}
	
	private void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        // The child count is read on every pass, and children are removed only after the loop,
	        // so indexes stay valid while recursing.
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	    else
	    	return;
	}
}
