package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Join extends Activity {
		
		EditText t_ID,t_PW;
		String s_NICK;
		private SharedPreferences myPrefs;
		Typeface typeFace;
		String s_Me = "";
		
		/* 메세지 필터 */
		final InputFilter[] allowAlphanumericHangul = new InputFilter[1];
		
		private class DownloadTask extends AsyncTask<String, Integer, String> {
			String data = null;
			@Override
			protected void onPreExecute() {
				showProgressDialog();
				super.onPreExecute();
			}
			
			@Override
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl(url[0]);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {
				stopProgress();
				
				try{
					if(result.equals("111"))
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);     
				    	alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				    	
				    	alert.setMessage("이미 존재하는 아이디입니다.\n\n아이디를 다시 입력한 뒤 팀명을 설정해주세요.");
				    	
				    	alert.show(); 
				    	t_ID.setText("");
					}
					else if(result.equals("222"))
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);     
				    	alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				    	
				    	alert.setMessage("이미 존재하는 팀명입니다.\n\n다른 팀명으로 설정해주세요.");
				    	
				    	alert.show(); 
				    	s_NICK = "";
					}
					else if(result.equals("333"))
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);     
				    	alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				    	
				    	alert.setMessage("아이디/패스워드가 올바르지 않습니다.");
				    	
				    	alert.show(); 
				    	t_PW.setText("");
					}
					else
					{
						/*
						 * Me값 설정하는 다이얼로그로 이어져야 함*/
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putString("UserID", t_ID.getText().toString());
						prefsEditor.putString("Nick", s_NICK);
						prefsEditor.commit();
						
						final Dialog nameDialog =  new Dialog(Join.this);
						nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						nameDialog.setContentView(R.layout.d_common_edt);
						((TextView)nameDialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						((TextView)nameDialog.findViewById(R.id.tip)).setTypeface(typeFace);
						((EditText)nameDialog.findViewById(R.id.edt)).setTypeface(typeFace);
						((Button)nameDialog.findViewById(R.id.ok)).setTypeface(typeFace);
						((Button)nameDialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						
						((TextView)nameDialog.findViewById(R.id.top_txt)).setText("당신의 이름은?");
						((TextView)nameDialog.findViewById(R.id.tip)).setText(s_NICK + Utility.getEulrl(s_NICK) + " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
						((EditText)nameDialog.findViewById(R.id.edt)).setHint("당신의 이름을 적어주세요");
						((EditText)nameDialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);
						
						((Button)nameDialog.findViewById(R.id.ok)).setText("생성");
						((Button)nameDialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if(((EditText)nameDialog.findViewById(R.id.edt)).getText().toString().equals(""))
								{
									Toast.makeText(getApplicationContext(), "이름을 입력해주세요!", 0).show();
								}
								else
								{
									soundpool.play(sound_click, 1, 1, 0, 0, 1);
									s_Me = ((EditText)nameDialog.findViewById(R.id.edt)).getText().toString();
									
									//값을 SharedPrefences값에 저장하는 부분.
									SharedPreferences.Editor prefsEditor = myPrefs.edit();
									prefsEditor.putString("Me", s_Me);
									prefsEditor.commit();
									
									nameDialog.dismiss();
									
									final Dialog greeting = new Dialog(Join.this);
						        	greeting.requestWindowFeature(Window.FEATURE_NO_TITLE);
						        	greeting.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						        	greeting.setContentView(R.layout.d_common_ok);
						        	((TextView)greeting.findViewById(R.id.top_txt)).setText("준비 완료!");
						        	((TextView)greeting.findViewById(R.id.text)).setText("환영합니다! " + s_Me + "님!\n\n이제 " + s_NICK+ Utility.getEulrl(s_NICK) + " 최고의 아이돌로 키워주세요!");
						        	((Button)greeting.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
											greeting.dismiss();
											
											soundpool.play(sound_click, 1, 1, 0, 0, 1);
											String qID ="";
											try {
												qID = URLEncoder.encode(t_ID.getText().toString(), "UTF-8");
											} catch (UnsupportedEncodingException e) {
												e.printStackTrace();
											}
											String qKey = StringUtil.md5(qID+"YOUR_KEY_SALT");
											final String strUrl = "http://203.0.113.10/PPPNews.php?Type=get_news_first&qID=" + qID +"&Key="+qKey;	

											DownloadTask2 downloadTask2 = new DownloadTask2();
											downloadTask2.execute(new String[] { strUrl });
										}
									});
						        	greeting.show();
								}
							}
						});
			           	((Button)nameDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								nameDialog.dismiss();
							}
						});
			           	//softkeyboard 추가
						InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.showSoftInputFromInputMethod(((EditText)nameDialog.findViewById(R.id.edt)).getWindowToken(), InputMethodManager.SHOW_FORCED);
						nameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			           	nameDialog.show();
					}
				}catch(Exception e){
					Toast.makeText(getApplicationContext(),  "네트워크 상태를 확인해주세요!", 0).show();
					finish();
				}
			}
		}
		
		
	       private class DownloadTask2 extends AsyncTask<String, Integer, String> {
	    	   String data = null;
	    	   @Override
	    	   protected void onPreExecute() {	
	    		   showProgressDialog();
	    		   super.onPreExecute();
	    	   }
	
	    	   @Override     
	    	   protected String doInBackground(String... url) {
	    		   try{
	    			   data = downloadUrl(url[0]);
	    		   }catch(Exception e){
	    			   Log.d("Background Task", e.toString());	
	    		   }
	    		   return data;
	    	   }
	
	    	   @Override   
	    	   protected void onPostExecute(String result) { 
	    		   stopProgress();
	    		   
	    		   if(result == null || result.equals(""))
	    		   {
	    			   Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요", 0).show();
	    			   finish();
	    		   }
	    		   else
	    		   {
						Intent intent = new Intent(getApplicationContext(), Main.class);
						intent.putExtra("isFirst", true);
						intent.putExtra("getNews", result);
        				startActivity(intent);
        				finish();
        				
        				Intro.IntroAct.finish();
        				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	    		   }
	    	   }
	       }
		
		
		private String downloadUrl(String strUrl) throws IOException {

	    	   String data = "";
	
	    	   InputStream iStream = null; 
	
	    	   try{
	
	    		   URL url = new URL(strUrl);
	
	    		   HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	
	    		   urlConnection.connect();
	
	    		   iStream = urlConnection.getInputStream();
     
	    		   BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
	
	    		   StringBuffer sb = new StringBuffer();
	
	    		   String line = "";
	    		   while( ( line = br.readLine()) != null){
	    			   sb.append(line);
	    		   }
	
	    		   data = sb.toString(); 
	
	    		   br.close();
	
	    	   }catch(Exception e){
	    		   Log.d("Exception while downloading url", e.toString());  
	    	   }finally{
	    		   iStream.close();
	
	    	   }
	
	    	   return data;  
	       }
		
		
		SoundPool soundpool;
		int sound_click;
		protected void createSoundPool(){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				createNewSoundPool();
			} else {
				createOldSoundPool();
			}
		}
		
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		protected void createNewSoundPool(){
			AudioAttributes attributes = new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_GAME)
			.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
			.build();
			soundpool = new SoundPool.Builder()
			.setAudioAttributes(attributes)
			.build();
		}
		
		@SuppressWarnings("deprecation")
		protected void createOldSoundPool(){
			soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		}
		
		
		void setFont()
		{
			((Button)findViewById(R.id.ok)).setTypeface(typeFace);
			( t_ID).setTypeface(typeFace);
		
			((TextView)findViewById(R.id.top_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.id_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.pass_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.pass2_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.tip)).setTypeface(typeFace);
		}
		
		
		public String md5(String s) {
		    try {
		        // Create MD5 Hash
		        MessageDigest digest = java.security.MessageDigest
		                .getInstance("MD5");
		        digest.reset();
		        digest.update(s.getBytes());
		        byte[] messageDigest = digest.digest();

		        // Create Hex String
		        StringBuilder sb = new StringBuilder(messageDigest.length << 1);

		        for (byte b : messageDigest) {
		            sb.append(Character.forDigit((b & 0xf0) >> 4, 16));
		            sb.append(Character.forDigit(b & 0x0f, 16));
		        }
		        return sb.toString();
		    } catch (NoSuchAlgorithmException e) {
		        e.printStackTrace();
		    }
		    return null;
		}
}
