package com.ixrivex.manager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class Join extends Activity {

	private class LoginTask extends AsyncTask<String, Integer, String> {
		String data = null;

		// 알림창이 띄워짐
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		// 파라미터는 execute메소드의 매개변수에 따라 달라진다.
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
			if (result != null) {
				if (result.contains("ok")) {
					stopProgress();
					String[] data = result.split("◀");
					s_NICK = data[1];

					SharedPreferences.Editor editor = myPrefs.edit();
					editor.putString("UserID", t_ID.getText().toString());
					editor.putString("Nick", s_NICK);
					editor.commit();

					final Dialog dialog = new Dialog(Join.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.setContentView(R.layout.d_common_edt);

					((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog.findViewById(R.id.tip)).setTypeface(typeFace);
					((EditText) dialog.findViewById(R.id.edt)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

					((TextView) dialog.findViewById(R.id.top_txt)).setText("당신의 이름은?");
					((TextView) dialog.findViewById(R.id.tip)).setText(s_NICK + Utility.getEulrl(s_NICK)
							+ " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
					((EditText) dialog.findViewById(R.id.edt)).setHint("당신의 이름을 적어주세요");
					((EditText) dialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);
					((Button) dialog.findViewById(R.id.ok)).setText("생성");
					((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (((EditText) dialog.findViewById(R.id.edt)).getText().toString().equals("")) {
								Toast.makeText(Join.this.getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
							} else {
								soundpool.play(sound_click, 1, 1, 0, 0, 1);
								s_Me = ((EditText) dialog.findViewById(R.id.edt)).getText().toString();

								SharedPreferences.Editor editor = myPrefs.edit();
								editor.putString("Me", s_Me);
								editor.commit();

								dialog.dismiss();

								final Dialog dialog = new Dialog(Join.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
								dialog.setContentView(R.layout.d_common_ok);

								((TextView) dialog.findViewById(R.id.top_txt)).setText("준비 완료!");
								((TextView) dialog.findViewById(R.id.text)).setText("환영합니다! " + s_Me + "님!\n\n이제 " + s_NICK
										+ Utility.getEulrl(s_NICK) + " 최고의 아이돌로 키워주세요!");

								((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										soundpool.play(sound_click, 1, 1, 0, 0, 1);

										Intent intent = new Intent(getApplicationContext(), Main.class);
										startActivity(intent);
										Join.this.finish();
										Intro.IntroAct.finish();

										overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
									}
								});

								dialog.show();
							}
						}
					});

					((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							stopProgress();
							dialog.dismiss();
						}
					});

					InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					ime.showSoftInputFromInputMethod(((EditText) dialog.findViewById(R.id.edt)).getWindowToken(),
							InputMethodManager.SHOW_FORCED);
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					dialog.show();
				} else if (result.contains("update")) {
					String[] data = result.split("◀");
					s_NICK = data[1];

					SharedPreferences.Editor editor = myPrefs.edit();
					editor.putString("UserID", t_ID.getText().toString());
					editor.putString("Nick", s_NICK);
					editor.commit();

					final Dialog dialog = new Dialog(Join.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.setContentView(R.layout.d_common_edt);

					((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog.findViewById(R.id.tip)).setTypeface(typeFace);
					((EditText) dialog.findViewById(R.id.edt)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

					((TextView) dialog.findViewById(R.id.top_txt)).setText("당신의 이름은?");
					((TextView) dialog.findViewById(R.id.tip)).setText(s_NICK + Utility.getEulrl(s_NICK)
							+ " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
					((EditText) dialog.findViewById(R.id.edt)).setHint("당신의 이름을 적어주세요");
					((EditText) dialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);
					((Button) dialog.findViewById(R.id.ok)).setText("생성");
					((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (((EditText) dialog.findViewById(R.id.edt)).getText().toString().equals("")) {
								Toast.makeText(Join.this.getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
							} else {
								soundpool.play(sound_click, 1, 1, 0, 0, 1);
								s_Me = ((EditText) dialog.findViewById(R.id.edt)).getText().toString();

								SharedPreferences.Editor editor = myPrefs.edit();
								editor.putString("Me", s_Me);
								editor.commit();

								dialog.dismiss();

								final Dialog dialog = new Dialog(Join.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
								dialog.setContentView(R.layout.d_common_ok);

								((TextView) dialog.findViewById(R.id.top_txt)).setText("준비 완료!");
								((TextView) dialog.findViewById(R.id.text)).setText("환영합니다! " + s_Me + "님!\n\n이제 " + s_NICK
										+ Utility.getEulrl(s_NICK) + " 최고의 아이돌로 키워주세요!");

								((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										soundpool.play(sound_click, 1, 1, 0, 0, 1);

										String qID = "";
										try {
											qID = URLEncoder.encode(t_ID.getText().toString(), "UTF-8");
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}

										Random r = new Random();
										newsCount = r.nextInt(2) + 1;

										String qKey = StringUtil.md5(qID + "SALT_PLACEHOLDER");
										String strUrl = "http://203.0.113.1/PPPNews.php?Type=get_news&qType=1&qCount="
												+ newsCount + "&qRe=1&qID=" + qID + "&Key=" + qKey;

										LoginTask2 downloadTask = new LoginTask2();
										downloadTask.execute(strUrl);
									}
								});

								dialog.show();
							}
						}
					});

					((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							stopProgress();
							dialog.dismiss();
						}
					});

					InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					ime.showSoftInputFromInputMethod(((EditText) dialog.findViewById(R.id.edt)).getWindowToken(),
							InputMethodManager.SHOW_FORCED);
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					dialog.show();
				} else if (result.equals("333")) {// 비밀번호 틀림
					stopProgress();
					Toast.makeText(getApplicationContext(), "로그인 실패!\n비밀번호를 잘못 입력하셨습니다!", Toast.LENGTH_SHORT).show();
					Join.this.finish();
				} else if (result.equals("222")) {// id없음
					stopProgress();
					Toast.makeText(getApplicationContext(), "로그인 실패!\n존재하지 않는 아이디입니다!", Toast.LENGTH_SHORT).show();
					Join.this.finish();
				}
			} else {
				stopProgress();
				AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);
				alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafe.example/notice"));
						startActivity(intent);
						overridePendingTransition(0, 0);
						Join.this.finish();
					}
				});
				alert.setMessage("서버에 접속할 수 없습니다.\n\n네트워크 상태를 확인하시거나 카페 공지사항을 확인해주세요.");
				alert.show();
			}
		}
	}

	private class LoginTask2 extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		// 파라미터는 execute메소드의 매개변수에 따라 달라진다.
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
			if (result != null) {
				try {
					Intent intent = new Intent(getApplicationContext(), Main.class);
					intent.putExtra("getNews", result);
					intent.putExtra("newsCount", Integer.parseInt(result));
					startActivity(intent);
					Join.this.finish();
					Intro.IntroAct.finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "네트워크 에러입니다. 다시 시도해주세요!", Toast.LENGTH_SHORT).show();
					Join.this.finish();
				}
			}
		}
	}

	String s_Me = "";
	String s_NICK;
	int newsCount = 0;

	EditText t_ID;

	Typeface typeFace;
	final InputFilter[] allowAlphanumericHangul = new InputFilter[1];

	private SharedPreferences myPrefs;
	SoundPool soundpool;
	int sound_click;

}
