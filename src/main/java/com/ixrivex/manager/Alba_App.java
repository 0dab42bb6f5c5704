/*
 * Shows a grid of reward offers (apps to install or web pages to visit) and reports completed
 * offers to a server that credits the user. onCreate fetches the member balance and the list of
 * offers the user already joined in one background task. On success it chains AppLoadTask, which
 * builds the offer list, marks joined offers and hands the list to the adapter. Tapping an offer
 * either opens the store and sets isGoMarket, so that onResume checks the install on return, or
 * opens the web page and reports it at once. A completion report runs CompleteTask, which posts
 * the reward through DownloadTask; that task's reply refreshes the balance and reloads the grid.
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
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Apps;
import com.ixrivex.manager.data.Apps_Mine;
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

public class Alba_App extends Activity {

    /**
     * When a reward was credited in this session (isChanged), the caller receives result code 8
     * with an empty intent. Otherwise the activity finishes with no result set.
     */
    @Override
    public void onBackPressed() {
        if (isChanged) {
            Intent intent = new Intent();
            setResult(8, intent);
            finish();
        } else {
            finish();
        }
        super.onBackPressed();

    }

    /**
     * One progress dialog is shared by all tasks, and null means none is showing. A second show
     * call while a dialog is open therefore does nothing, and the first stopProgress hides it for
     * every task.
     */
    private MyProg progressDialog = null;

    /**
     * Any exception is swallowed, so a failed show leaves progressDialog null and the calling task
     * still continues.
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
     * The field is cleared after dismissing so that the next showProgressDialog creates a fresh
     * dialog.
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
        // The install check runs only once per store visit. isGoMarket is set when an install
        // offer opens the store and is cleared here, so later resumes skip the check.
        if (isGoMarket) {
            isGoMarket = false;
            // Success is judged only by whether getPack now appears among the installed packages.
            // Returning before the install finishes shows the not-installed toast and credits
            // nothing, because isGoMarket is already cleared and the next resume will not check
            // again.
            if (isInstalledApp(getApplicationContext(), getPack)) {
                Toast.makeText(getApplicationContext(), "참여완료", Toast.LENGTH_SHORT).show();

                String qID = "", qADID = "";
                // Stays "0" when reading ANDROID_ID throws; a null result is mapped to "0" when
                // encoding.
                String getADID = "0";
                try {
                    getADID = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } catch (Exception e) {

                }

                try {
                    qID = URLEncoder.encode(userId, "UTF-8");
                    if (getADID != null) {
                        qADID = URLEncoder.encode(getADID, "UTF-8");
                    } else {
                        qADID = "0";
                    }
                    // getName is replaced by its URL-encoded form in the field itself, not in a
                    // local copy.
                    getName = URLEncoder.encode(getName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Tracker t = ((ApplicationController) this.getApplication())
                        .getTracker(ApplicationController.TrackerName.APP_TRACKER);
                t
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("알바_쉬운 알바 참여완료")
                                .setAction("버튼 클릭")
                                .setLabel("알바_쉬운 알바 참여완료_" + userId)
                                .build());

                // The first URL reports the completed offer and the second re-reads the user's
                // joined-offer list. CompleteTask fetches them in that order on one worker thread.
                String strUrl = getString(R.string.server_url) + "App.php?Type=click_apps2&qID="
                        + qID + "&qName=" + getName + "&qPack=" + getPack
                        + "&qReward=" + reward + "&qRewardType=" + rewardType
                        + "&qIsApp=" + isApp + "&qWeb=" + getWeb + "&qApp=Idol&qADID=" + qADID;
                String strUrl2 = getString(R.string.server_url) + "App.php?Type=load_app_mine2&qID="
                        + qID + "&qApp=Idol&qADID=" + qADID;
                CompleteTask downloadTask = new CompleteTask();
                downloadTask.execute(strUrl, strUrl2);

            } else {
                Toast.makeText(getApplicationContext(), "어플이 설치되지 않았습니다!",
                        Toast.LENGTH_SHORT).show();
            }
        }
        isGoMarket = false;

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with reportActivityStop in onStop so that Google Analytics sees when this screen
        // starts and stops.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    ArrayList<Apps> appList;
    private SharedPreferences myPrefs;
    String userId;
    Typeface typeFace;
    /**
     * Set once a completion report succeeds, and read by onBackPressed to return result code 8.
     */
    boolean isChanged = false;
    /**
     * 1 when the tapped offer's reward type is 1, otherwise 0. It is sent as qType with the reward
     * update.
     */
    int moneyType = 0;
    int rewardType = 0;
    /**
     * The balance fields are parsed from the ◀-split member reply: money from field 1, cash from
     * 2, level from 4 and exp from 5. Level and exp are sent back with update_money.
     */
    double money = 0;
    TextView moneyView, coinView;
    int cash = 0;
    int level = 1;
    double exp = 0;

    /**
     * Details of the most recently tapped offer, set in the click listener. They are read later by
     * onResume, showWebUrl and CompleteTask, so they always describe the last tap.
     */
    String reward, getName, getPack, getWeb;
    int isApp = 0;
    /**
     * True between opening the store for an install offer and the next onResume.
     */
    boolean isGoMarket = false;
    /**
     * Offers the user already joined. The list is rebuilt by downloadUrl2 on a worker thread and
     * read by AppLoadTask to mark rows as joined.
     */
    ArrayList<Apps_Mine> appMineList;

    Alba_App_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apps);

        myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
        // The user id comes from the "idol" preferences and defaults to an empty string, which is
        // still sent to the server.
        userId = myPrefs.getString("UserID", "");

        Tracker t = ((ApplicationController) this.getApplication())
                .getTracker(ApplicationController.TrackerName.APP_TRACKER);
        t.setScreenName("쉬운 알바");
        t.send(new HitBuilders.AppViewBuilder().build());

        moneyView = (TextView) findViewById(R.id.money);
        coinView = (TextView) findViewById(R.id.coin);

        // The asset font is loaded once and passed to the adapter, so the header and every row use
        // the same face.
        typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
        setFont();

        String qID = "", qADID = "";

        String getADID = "0";
        try {
            getADID = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }

        try {
            qID = URLEncoder.encode(userId, "UTF-8");
            qADID = URLEncoder.encode(getADID, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The first URL loads the member balance and the second loads the joined-offer list.
        // DownloadTask2 fetches both before the grid is built, so joined offers can be marked on
        // the first load.
        String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddon&qID="
                + qID;
        String strUrl2 = getString(R.string.server_url) + "App.php?Type=load_app_mine2&qID="
                + qID + "&qApp=Idol&qADID=" + qADID;
        DownloadTask2 downloadTask = new DownloadTask2();
        downloadTask.execute(strUrl, strUrl2);

    }

    /**
     * Web offers are reported as completed at once, before the page opens, unlike install offers,
     * which wait for onResume. The page then opens in an external viewer with a fade transition.
     */
    void showWebUrl(String web) {
        String qID = "", qADID = "", qWeb = "";
        String getADID = "0";
        try {
            getADID = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }

        try {
            qID = URLEncoder.encode(userId, "UTF-8");
            if (getADID != null) {
                qADID = URLEncoder.encode(getADID, "UTF-8");
            } else {
                qADID = "0";
            }
            getName = URLEncoder.encode(getName, "UTF-8");
            // Here the web address is encoded into qWeb before it goes into the query.
            qWeb = URLEncoder.encode(getWeb, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String strUrl = getString(R.string.server_url) + "App.php?Type=click_apps2&qID="
                + qID + "&qName=" + getName + "&qPack=" + getPack + "&qReward="
                + reward + "&qRewardType=" + rewardType + "&qIsApp=" + isApp
                + "&qWeb=" + qWeb + "&qApp=Idol&qADID=" + qADID;
        String strUrl2 = getString(R.string.server_url) + "App.php?Type=load_app_mine2&qID="
                + qID + "&qApp=Idol&qADID=" + qADID;
        CompleteTask downloadTask = new CompleteTask();
        downloadTask.execute(strUrl, strUrl2);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    /**
     * Fetches one URL, used for the reward update. On a reply containing "ok" it refreshes the
     * balance views from that reply and reloads the offer grid. Any other reply shows a network
     * toast and closes the screen.
     */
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
            if (result.contains("ok")) {
                // For example, "ok◀1500◀30◀x◀3◀12.5" gives money 1500, cash 30, level 3 and exp
                // 12.5, with index 3 unused. A parse failure stops at the failing field: earlier
                // fields keep the new values and later ones keep the old.
                String[] data = result.split("◀");
                try {
                    money = Double.parseDouble(data[1]);
                    cash = Integer.parseInt(data[2]);
                    level = Integer.parseInt(data[4]);
                    exp = Double.parseDouble(data[5]);
                } catch (Exception e) {
                }
                moneyView.setText(StringUtil.numToHan(money));
                coinView.setText(StringUtil.format(cash));
                // AppLoadTask does not show the progress dialog, so the grid fills in after the
                // spinner is already gone.
                String strUrl = getString(R.string.server_url) + "App.php?Type=load_app2";
                AppLoadTask downloadTask = new AppLoadTask();
                downloadTask.execute(strUrl);
            } else {
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Handles the reply the same way as DownloadTask, but it fetches two URLs through
     * downloadUrl2, so appMineList is rebuilt before AppLoadTask reads it.
     */
    private class DownloadTask2 extends AsyncTask<String, Integer, String> {
        String data = null;

        @Override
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
            if (result.contains("ok")) {
                String[] data = result.split("◀");
                try {
                    money = Double.parseDouble(data[1]);
                    cash = Integer.parseInt(data[2]);
                    level = Integer.parseInt(data[4]);
                    exp = Double.parseDouble(data[5]);
                } catch (Exception e) {
                }
                moneyView.setText(StringUtil.numToHan(money));
                coinView.setText(StringUtil.format(cash));
                String strUrl = getString(R.string.server_url) + "App.php?Type=load_app2";
                AppLoadTask downloadTask = new AppLoadTask();
                downloadTask.execute(strUrl);
            } else {
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Reads the whole response body into one string. Any failure is logged and yields an empty
     * string, so callers get "" rather than an exception. Only the connect timeout is set, at 15
     * seconds.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setConnectTimeout(15000);
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            // readLine strips line terminators, so a reply spread over several lines is joined
            // with no separator.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();

            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
        }
        return data;
    }

    // Returns the first response; the second one fills appMineList.
    private String downloadUrl2(String strUrl, String strUrl2)
            throws IOException {
        // Neither request here sets a connect timeout.
        String data = "";
        InputStream iStream = null;
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();

            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
        }

        // The second request runs even if the first failed. A failure in it leaves appMineList
        // unchanged if it happens before the list is recreated, or partly filled if it happens
        // during parsing.
        iStream = null;
        try {
            URL url = new URL(strUrl2);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String data2 = sb.toString();

            br.close();

            // Each ◀-separated record is name▼package▼isApp; for example, "Game▼com.ex.game▼0"
            // becomes one Apps_Mine with isApp 0. A short or non-numeric record throws and ends
            // the loop, keeping the records already added. An empty reply therefore yields an
            // empty list.
            String[] getData = data2.split("◀");

            appMineList = new ArrayList<Apps_Mine>(0);
            Apps_Mine schedule;

            for (int i = 0; i < getData.length; i++) {
                String[] sub = getData[i].split("▼");

                schedule = new Apps_Mine();

                schedule.setName(sub[0]);
                schedule.setPack(sub[1]);
                schedule.setIsApp(Integer.parseInt(sub[2]));
                appMineList.add(schedule);
            }
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
        }

        return data;
    }

    /**
     * Builds the offer list from the load_app2 reply and installs a fresh adapter and click
     * listener on the grid. An empty reply leaves the grid as it was.
     */
    private class AppLoadTask extends AsyncTask<String, Integer, String> {
        String data = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (!result.equals("")) {

                    String[] data = result.split("◀");

                    ArrayList<Apps> lstData = new ArrayList<Apps>(0);
                    Apps schedule;

                    // appMineList is still null if no joined-list reply has been parsed yet, and
                    // then no row is marked joined.
                    int appSize = appMineList == null ? 0 : appMineList.size();

                    for (int i = 0; i < data.length; i++) {
                        try {
                        // Each ◀-separated record has ten ▼-separated fields: name, detail,
                        // package, image URL, on/off, reward, reward type, isApp, web and keyword.
                        // A record that fails to parse is logged and skipped, and the others still
                        // load.
                        String[] sub = data[i].split("▼");

                        schedule = new Apps();

                        // Install offers (isApp 0) match a joined entry by package, and all other
                        // offers match by name. For example, a web offer named "Survey" is joined
                        // if any joined entry has the name "Survey".
                        for (int j = 0; j < appSize; j++) {
                            if (Integer.parseInt(sub[7]) == 0) {
                                if (appMineList.get(j).getPack().equals(sub[2])) {
                                    schedule.setJoin(true);
                                }
                            } else {
                                if (appMineList.get(j).getName().equals(sub[0])) {
                                    schedule.setJoin(true);
                                }
                            }
                        }

                        // Num is the row's index in lstData, so skipped records leave no gaps in
                        // the numbering.
                        schedule.setNum(lstData.size());
                        schedule.setName(sub[0]);
                        schedule.setDetail(sub[1]);
                        schedule.setPack(sub[2]);
                        schedule.setImgurl(sub[3]);
                        schedule.setOnoff(Integer.parseInt(sub[4]));
                        schedule.setReward(sub[5]);
                        schedule.setRewardType(Integer.parseInt(sub[6]));
                        schedule.setIsApp(Integer.parseInt(sub[7]));
                        schedule.setWeb(sub[8]);
                        schedule.setKeyword(sub[9]);
                        lstData.add(schedule);
                        } catch (Exception e) {
                            Log.d("AppLoadTask", e.toString());
                        }
                    }

                    // The listener reads the tapped offer's details from tags the adapter set on
                    // its button. It copies them into the activity fields that the completion flow
                    // reads later.
                    View.OnClickListener mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.ok:
                                    reward = v.getTag(R.string.apps_reward)
                                            .toString();
                                    getName = v.getTag(R.string.apps_name)
                                            .toString();
                                    isApp = Integer.parseInt(v.getTag(
                                            R.string.apps_isapp).toString());
                                    rewardType = Integer.parseInt(v.getTag(
                                            R.string.apps_rewardType)
                                            .toString());

                                    // Reward type 1 sets moneyType to 1; any other value, such as
                                    // 0 or 2, sets it to 0.
                                    switch (Integer.parseInt(v.getTag(
                                            R.string.apps_rewardType)
                                            .toString())) {
                                        case 1:
                                            moneyType = 1;
                                            break;
                                        default:
                                            moneyType = 0;
                                            break;
                                    }

                                    if (isApp == 0) {
                                        isGoMarket = true;
                                        getPack = v.getTag(R.string.apps_package).toString();

                                        getWeb = "";

                                        Toast.makeText(getApplicationContext(), "반드시 설치가 끝난 후 이 화면으로 되돌아와주세요!\n\n설치가 끝나기 전에 돌아오면 보상을 받을 수 없습니다!", Toast.LENGTH_LONG).show();
                                        if (v.getTag(R.string.apps_keyword).toString().equals("0")) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPack));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(v.getTag(R.string.apps_keyword).toString())));
                                            startActivity(intent);
                                        }

                                    } else {
                                        getWeb = v.getTag(R.string.apps_web).toString();
                                        showWebUrl(getWeb);
                                    }
                                    break;
                            }
                        }
                    };

                    // A new adapter replaces the old one on each load, so the grid always shows
                    // the latest reply.
                    adapter = new Alba_App_Adapter(getApplicationContext(), mOnClickListener, typeFace);
                    adapter.loadData(lstData);
                    ((GridView) findViewById(R.id.listView)).setAdapter(adapter);


                }
            } catch (Exception e) {
                Log.d("AppLoadTask", e.toString());
            }
        }
    }

    /**
     * Sends the completion report and refreshes the joined list. On an "ok" reply it marks the
     * session as changed and posts the reward with update_money through DownloadTask.
     */
    private class CompleteTask extends AsyncTask<String, Integer, String> {
        String data = null;

        @Override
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
            if (result.contains("ok")) {
                isChanged = true;

                String qID = "";
                try {
                    qID = URLEncoder.encode(userId, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The key is the MD5 hash of the encoded user id, the reward string and a fixed
                // suffix, joined in that order. The same values and order must be used as are sent
                // in qID and qMoney.
                String qKey = StringUtil.md5(qID + reward + "YOUR_SALT");
                String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money&qID="
                        + qID
                        + "&qMoney="
                        + reward
                        + "&qLevel="
                        + level
                        + "&qExp=" + exp + "&qType=" + moneyType + "&qMinor=0&Key=" + qKey;
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(strUrl);
            } else {
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Scans the installed applications for an exact package-name match and stops at the first hit.
     * It returns false when nothing matches or the list is empty.
     */
    private boolean isInstalledApp(Context context, String packageName) {
        boolean isInstalled = false;
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applications = packageManager
                .getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appInfo : applications) {
            if (appInfo.packageName.equals(packageName)) {
                isInstalled = true;
                break;
            } else {
                isInstalled = false;
            }
        }
        return isInstalled;
    }

    /**
     * Applies the asset font to the header and both balance views. It must run after
     * setContentView, because it looks the views up by id.
     */
    void setFont() {
        ((TextView) findViewById(R.id.top_txt)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.money)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.coin)).setTypeface(typeFace);
    }

}
