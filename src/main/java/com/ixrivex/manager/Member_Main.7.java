package com.ixrivex.manager;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Member_Main extends Activity implements IUnityAdsListener
{
    String userId;

    double money=0.0;
    double cash=0;
    double power =0.0;

    TextView coinView;
    TextView moneyView;

    int starpoint=0;
    int maxCh=0;
    int getDice=0;
    int mont=0;

    // Loads the user's account data, then starts loading the character list
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        String data = null;
        protected void onPreExecute(){
            super.onPreExecute();
        }
        protected String doInBackground(String... url) {
            try{
                data = downloadUrl(url[0]);
            }catch(Exception e){
                Log.d("Background Task",e.toString());
            }
            return data;
        }
        protected void onPostExecute(String result) {
            try {
                if (result.contains("ok")) {
                    power = 0.0;
                    String[] data = result.split("◀");
                    try {
                        money = Double.parseDouble(data[1]);
                        cash = Double.parseDouble(data[2]);
                        maxCh = Integer.parseInt(data[6]);
                        starpoint = Integer.parseInt(data[9]);
                        mont = Integer.parseInt(data[10]);
                    } catch (Exception e) {
                    }

                    moneyView.setText(StringUtil.numToHan(money));
                    coinView.setText(StringUtil.format(cash));

                    String qID = "";
                    try {
                        qID = URLEncoder.encode(userId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    cancel(true);
                    String strUrl = "http://203.0.113.1/PPPCharacter.php?Type=load_ch&qID=" + qID;
                    DownloadTask2 networkTask = new DownloadTask2();
                    networkTask.execute(strUrl);
                }else{
                    cancel(true);
                    Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                    finish();
                }

            } catch (Exception e) {
                cancel(true);
                Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }



    // Downloads the character list and hands it on for parsing
    private class DownloadTask2 extends AsyncTask<String, Integer, String> {
        String data = null;
        protected void onPreExecute(){
            super.onPreExecute();
        }
        protected String doInBackground(String... url) {
            try{
                data = downloadUrl(url[0]);
            }catch(Exception e){
                Log.d("Background Task",e.toString());
            }
            return data;
        }
        protected void onPostExecute(String result) {
            DownloadTask3 networkTask = new DownloadTask3();
            networkTask.execute(result);
            cancel(true);
        }
    }
    // Parses the downloaded character data in the background
    private class DownloadTask3 extends AsyncTask<String, Void, Void> {
        protected void onPreExecute(){
            super.onPreExecute();
        }
        protected Void doInBackground(String... date) {
            readData(date[0]);
            return null;
        }
    }

    @Override
    public void onUnityAdsFinish(String arg0, UnityAds.FinishState arg1) {
        if(getDice != 0) getDice_resume = getDice;
    }

    @Override
    public void onUnityAdsReady(String arg0) {
    }

    @Override
    public void onUnityAdsStart(String arg0) {
        getDice_resume=0;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError arg0, String arg1) { }

    int getDice_resume=0;

}
