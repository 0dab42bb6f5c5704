/*
 * Lists apps to install for a reward and credits the user after an install. onCreate reads the
 * user id and the '#'-joined list of credited packages (tocList) from preferences, then reload
 * starts LoadTask. LoadTask fetches the balance and the app list off the UI thread, marks packages
 * already in tocList as done, then shows the balance and binds the adapter. Tapping an eligible
 * row records it in the getPack/getResult fields, sets isGoMarket and opens the market page. When
 * the screen comes back, onResume checks the install, appends the package to tocList and sends the
 * reward requests through DownloadTask, which reloads the list on an "ok" reply.
 */
package com.ixrivex.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Apps_We;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Alba_App_New extends Activity {

    /**
     * Set once a reward request finishes; onBackPressed then returns result code 8 to the caller.
     */
    boolean isChanged = false;

    String userId;
    ArrayList<Apps_We> appMineList;
    TextView moneyView, coinView;

    Alba_App_Adapter_New adapter;
    Typeface typeFace;

    /**
     * getPack, getName, getResult and getRuby hold state from the last tapped row, which onResume
     * reads after the market visit. getResult starts at -1, so onResume credits nothing before a
     * tap.
     */
    String getPack;
    String getName;
    int getResult = -1;
    /**
     * Sent as qMoney and included in the request hash; every assignment in the shown code sets it
     * to 4.
     */
    int getRuby = 4;
    /**
     * Package names already credited, joined by '#' and persisted under "tocList". Appending "a.b"
     * to "" gives "a.b", then appending "c.d" gives "a.b#c.d".
     */
    String tocList;
    private SharedPreferences myPrefs;

    double money = 0;
    int cash = 0;

    /**
     * True only between tapping an eligible row and the next onResume.
     */
    boolean isGoMarket = false;

    private MyProg progressDialog = null;

    /**
     * Creates a dialog only when none is showing, so overlapping tasks share one dialog;
     * exceptions are ignored.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = MyProg.show(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nulling the field lets the next showProgressDialog create a fresh dialog.
     */
    public void stopProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {

        // Runs the install check only after returning from a market visit started by an eligible
        // tap. The flag is cleared below on every resume, so other resumes do nothing.
        if (isGoMarket) {
            if (isInstalledApp(getApplicationContext(), getPack) && (getResult == 1 || getResult == 2)) {
                Toast.makeText(getApplicationContext(), "참여완료", Toast.LENGTH_SHORT).show();

                String qID = "";
                try {
                    // The id goes into query strings; if encoding fails, qID stays "".
                    qID = URLEncoder.encode(userId, "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                // tocList is saved before the requests are sent. The next downloadUrl2 therefore
                // marks this package as result 0, whatever the server replies.
                if (tocList.equals(""))
                    tocList = tocList + getPack;
                else
                    tocList = tocList + "#" + getPack;

                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putString("tocList", tocList);
                // commit writes synchronously, so the preference is stored before the background
                // requests start.
                editor.commit();

                // The signature is the MD5 of the encoded id, the amount and a fixed salt. It must
                // be built from the same qID and getRuby that go into the URL.
                String qKey = StringUtil.md5(qID + getRuby+"YOUR_KEY_SALT");

                String tmp1 = getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss&qID=" + qID + "&qMoney=" + getRuby + "&qType=" + 1 + "&Key="+qKey;
                String tmp2 = getString(R.string.applist_url) + "GetList.php?Type=SetPoint&ID=YOUR_PARTNER_ID&MyPackage=com.ixrivex.manager&User=" + qID + "&Package=" + getPack;//서버

                // Both URLs are fetched in the background; on an "ok" reply, onPostExecute reloads
                // the balance and the list.
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(tmp1, tmp2);

            } else {
                Toast.makeText(getApplicationContext(), "어플이 설치되지 않았습니다!", Toast.LENGTH_SHORT).show();
            }
        }
        isGoMarket = false;
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apps2);

        // Mode 0 is MODE_PRIVATE; a missing UserID defaults to "".
        myPrefs = getSharedPreferences("idol", 0);
        userId = myPrefs.getString("UserID", "");
        tocList = myPrefs.getString("tocList", "");

        Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
        t.setScreenName("얼라이언스");
        t.send(new HitBuilders.AppViewBuilder().build());

        moneyView = (TextView) findViewById(R.id.money);
        coinView = (TextView) findViewById(R.id.coin);

        typeFace = Typeface.createFromAsset(this.getAssets(),
                "hg.ttf");

        // Grey spacers of divider height are added as header and footer. The header shifts click
        // positions by one, which is why onItemClick goes through getItemAtPosition.
        View tv1 = new View(this);
        tv1.setBackgroundColor(0xffeeeeee);
        tv1.setMinimumHeight((int) getResources().getDimension(R.dimen.list_dividers));
        ((ListView) findViewById(R.id.listView)).addHeaderView(tv1);
        View tv2 = new View(this);
        tv2.setBackgroundColor(0xffeeeeee);
        tv2.setMinimumHeight((int) getResources().getDimension(R.dimen.list_dividers));
        ((ListView) findViewById(R.id.listView)).addFooterView(tv2);

        // setFont needs moneyView, coinView and typeFace assigned first.
        setFont();
        reload();
    }

    /**
     * Builds the balance URL and the app-list URL and hands both to LoadTask.
     */
    void reload() {

        String qID = "";
        try {
            qID = URLEncoder.encode(userId, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String tmp1 = getString(R.string.server_url) + "PPPMember.php?Type=loaddon&qID=" + qID;
        String tmp2 = getString(R.string.applist_url) + "GetList.php?Type=GetList_V2&ID=YOUR_PARTNER_ID&User=" + qID + "&MyPackage=com.ixrivex.manager";//서버

        LoadTask downloadTask = new LoadTask();
        downloadTask.execute(tmp1, tmp2);
    }

    /**
     * Each URL is read line by line with the line breaks dropped. Only the first body is returned;
     * the second request is sent and its body read. A failed first request leaves data as "", so
     * the caller's "ok" check fails.
     */
    private String downloadUrl(String strUrl, String strUrl2) throws IOException {

        String data = "";
        InputStream iStream = null;
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) iStream.close();
        }

        iStream = null;
        try {
            URL url = new URL(strUrl2);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) iStream.close();
        }

        return data;
    }

    // Fetches data from url passed
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Stays null if downloadUrl throws, for example when closing a stream fails.
         */
        String data = null;

        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                data = downloadUrl(url[0], url[1]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            stopProgress();
            // isChanged is set even when the reply lacks "ok".
            isChanged = true;
            if (result.contains("ok")) {
                reload();
            }
        }
    }

    /**
     * The first response is returned for the balance. The second is parsed as a JSON object whose
     * "list" array fills appMineList. Any exception, such as bad JSON or a non-numeric Result,
     * resets data to "", so LoadTask shows the network error and closes the screen.
     */
    private String downloadUrl2(String strUrl, String strUrl2) throws IOException {

        String data = "";
        InputStream iStream = null;
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) iStream.close();
        }

        iStream = null;
        try {
            URL url = new URL(strUrl2);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String jsonString = sb.toString();
            json = new JSONObject(jsonString);

            JSONArray resultArray = json.getJSONArray("list");

            int count = resultArray.length();
            // A new list replaces the old one on the background thread; onPostExecute reads it on
            // the UI thread after doInBackground returns.
            appMineList = new ArrayList<Apps_We>(count);
            for (int i = 0, j = count; i < j; i++) {
                Apps_We schedule = new Apps_We();
                // Numbering starts at 1, and the adapter highlights the row numbered 1.
                schedule.setNum(i + 1);
                schedule.setName(resultArray.getJSONObject(i)
                        .getString("AppName").toString());
                schedule.setPack(resultArray.getJSONObject(i)
                        .getString("Package").toString());
                schedule.setIcon(resultArray.getJSONObject(i)
                        .getString("Icon").toString());
                schedule.setFeatured(resultArray.getJSONObject(i)
                        .getString("Featured").toString());
                schedule.setResult(Integer.parseInt(resultArray.getJSONObject(i)
                        .getString("Result").toString()));


                // An empty tocList splits to [""], so no package matches unless it is itself
                // empty. With tocList "a#b", a package "b" whose Result is 1 becomes 0.
                String[] dataToc = tocList.split("#");

                for(int k=0; k<dataToc.length;k++){
                    if(resultArray.getJSONObject(i)
                            .getString("Package").toString().equals(dataToc[k])) {
                        schedule.setResult(0);
                        break;
                    }
                }
                appMineList.add(schedule);
            }
            br.close();
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
            data = "";
        } finally {
            if (iStream != null) iStream.close();
        }

        return data;
    }

    /**
     * Holds the last parsed app-list response.
     */
    JSONObject json = null;

    private class LoadTask extends AsyncTask<String, Integer, String> {

        String data = null;

        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                data = downloadUrl2(url[0], url[1]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            stopProgress();

            // Fields are separated by '◀'. For the reply "ok◀1500.5◀30", data[1] is "1500.5" and
            // data[2] is "30". A parse failure keeps the previous money and cash values.
            if (result.contains("ok")) {
                String[] data = result.split("◀");

                try {
                    money = Double.parseDouble(data[1]);
                    cash = Integer.parseInt(data[2]);
                } catch (Exception e) {

                }
                moneyView.setText(StringUtil.numToHan(money));
                coinView.setText(StringUtil.format(cash));

                // A new adapter is built on each load, so each reload rebinds the list from
                // scratch.
                adapter = new Alba_App_Adapter_New(getApplicationContext(), typeFace);
                adapter.loadData(appMineList);
                ((ListView) findViewById(R.id.listView)).setAdapter(adapter);

                ((ListView) findViewById(R.id.listView)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {

                        // getItemAtPosition maps the position through the header wrapper, so the
                        // header does not offset the row.
                        Apps_We row = (Apps_We) parent.getItemAtPosition(position);
                        getPack = row.getPack();
                        getResult = row.getResult();

                        switch (row.getResult()) {
                            case 2:
                                getRuby = 4;
                                break;
                            default:
                                getRuby = 4;
                                break;
                        }

                        // Only results 1 and 2 arm the install check. Result 0 still opens the
                        // market page, but nothing is credited on return.
                        if (row.getResult() == 1 || row.getResult() == 2) {
                            isGoMarket = true;
                            Toast.makeText(getApplicationContext(), "반드시 설치와 실행이 끝난 후 이 화면으로 되돌아와주세요!\n\n설치와 실행이 끝나기 전에 돌아오면 보상을 받을 수 없습니다!", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPack));
                            startActivity(intent);
                        } else {
                            isGoMarket = false;
                            Toast.makeText(getApplicationContext(), "이미 참여한 게임입니다.", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPack));
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // Any reply without "ok", including "" from a failed download or parse, ends the
                // screen.
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Scans every installed application for an exact package-name match; an unmatched name returns
     * false.
     */
    private boolean isInstalledApp(Context context, String packageName) {
        List<ApplicationInfo> appList = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appInfo : appList) {
            if (appInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    void setFont() {
        ((TextView) findViewById(R.id.top_txt)).setTypeface(typeFace);
        moneyView.setTypeface(typeFace);
        coinView.setTypeface(typeFace);
    }

    @Override
    public void onBackPressed() {
        // Result code 8 tells the calling activity that a reward request was made during this
        // visit.
        if (isChanged) {
            Intent intent = new Intent();
            this.setResult(8, intent);
            finish();
        } else {
            finish();
        }
        super.onBackPressed();
    }
}
