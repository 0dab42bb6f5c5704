package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.manager.utils.AnimatedImageView;

public class Boss extends Activity {

	Typeface typeFace;
	String name="미나";
	int rank = 1;
	int skill = 0;
	boolean isChanged = false;
	boolean isOver = false;
	
	@Override
	public void onBackPressed() {
		// Back press first closes the d_scout overlay and clears its fields. Only when the overlay
		// is not visible does it leave the screen.
		switch (((RelativeLayout) findViewById(R.id.d_scout)).getVisibility()) {
		case View.VISIBLE:
			// Once set, later back presses exit without the confirmation dialog. Nothing here
			// resets it.
			isOver = true;
			((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.GONE);
					
			((TextView)findViewById(R.id.name)).setText(null);
			((TextView)findViewById(R.id.skill)).setText(null);
			((TextView) findViewById(R.id.text1v)).setText(null);
			((TextView)findViewById(R.id.text2v)).setText(null);
			((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
			// 캐릭터 이미지
			((AnimatedImageView)findViewById(R.id.img)).setVisibility(View.GONE);
			((AnimatedImageView)findViewById(R.id.img)).setImageDrawable(null);
			
			break;
			
		default:
			if(! isOver){
				
				final Dialog dialog = new Dialog(this);
		        // This must come before setContentView, or Android throws.
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A transparent window background means only the layout's own drawing shows.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		        dialog.setContentView(R.layout.d_common_notice);
		        ((TextView)dialog.findViewById(R.id.top_txt)).setText("정말 끝내시겠습니까?");
		        ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		        ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
		        ((TextView)dialog.findViewById(R.id.text)).setText("º 보스전 도중에 나가시면 아무런 보상을 얻을 수 없습니다.\n\n그래도 나가시겠습니까?");
		        ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {dialog.dismiss();}
				});
		        
				((Button) dialog.findViewById(R.id.ok)).setText("네");
		        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						if (isChanged) {
							Intent intent = new Intent();
							// Result code 8 is sent only when isChanged is set. Otherwise no
							// result is set, so the caller gets RESULT_CANCELED.
							setResult(8, intent);
							finish();
						} else {
							finish();
						}
					}
				});
		        
		        dialog.show();
				
			}
			else{
				if(isChanged){
					Intent intent = new Intent();
					setResult(8, intent);
					finish();
				}
				else{
					finish();
				}
				super.onBackPressed();
			}
		}

		
	}
	

}
