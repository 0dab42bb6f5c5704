package com.ixrivex.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;

public class Member_Main extends Activity implements
        IUnityAdsListener {
    String userId;

    boolean isChanged;
    int curPlace;
    int arrayCode;
    ArrayList<Shop> getList;
    double money, cash;
    int level, starpoint, maxCh, mont, Ac2, Ac3, Ac4, Ac5;
    int Ab1, Ab2, Ab3, As1, As2, As3, As4;
    int Aa1, Aa3;
    int Aa4;
    int slaveLevel;
    int auCount;

    TextView moneyView, coinView;
    int lovecount;

    int getChNum;
    int getChLove;
    int getChFace;
    String getChName;

    /**
     * Loads the account values, fills the money views, then chains DownloadTask2 to load
     * characters. Any failure toasts and closes the activity.
     */
    private class FirstTask extends AsyncTask<String, Integer, String> {
        String data = null;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                // Needs at least two arguments. With fewer, or if the download throws, the error
                // is only logged and null is returned.
                data = downloadUrl2(url[0], url[1]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // A null result (failed download) throws here. The outer catch then shows the
                // network toast and finishes the activity.
                if (result.contains("ok")) {
                    // Fields are read by position in the ◀-split response. Indexes 0, 3, 5, 7, 8,
                    // 11, 19, 20, 22, 25 and 26 are not read here.
                    String[] data = result.split("◀");
                    // All parses share one try. If one index is missing or not a number, the
                    // fields before it are already updated and the fields after it keep their old
                    // values.
                    try {
                        money = Double.parseDouble(data[1]);
                        cash = Double.parseDouble(data[2]);
                        level = Integer.parseInt(data[4]);
                        maxCh = Integer.parseInt(data[6]);
                        starpoint = Integer.parseInt(data[9]);
                        mont = Integer.parseInt(data[10]);
                        Ac2 = Integer.parseInt(data[12]);
                        Ac3 = Integer.parseInt(data[13]);
                        Ac4 = Integer.parseInt(data[14]);
                        Ac5 = Integer.parseInt(data[15]);
                        Ab1 = Integer.parseInt(data[16]);
                        Ab2 = Integer.parseInt(data[17]);
                        Ab3 = Integer.parseInt(data[18]);
                        Aa1 = Integer.parseInt(data[21]);
                        Aa3 = Integer.parseInt(data[23]);
                        Aa4 = Integer.parseInt(data[24]);
                        As1 = Integer.parseInt(data[27]);
                        As2 = Integer.parseInt(data[28]);
                        As3 = Integer.parseInt(data[29]);
                        As4 = Integer.parseInt(data[30]);
                    } catch (Exception e) {
                        // values missing from the response keep what they had
                    }

                    moneyView.setText(StringUtil.numToHan(money));
                    coinView.setText(StringUtil.format(cash));

                    int getSize = getList.size();

                    // Only the last "con" and the last "sla" item in the list count. A "con" item
                    // at level 3 gives auCount 6.
                    for (int i = 0; i < getSize; i++) {
                        if (getList.get(i).getTag().equals("con"))
                            auCount = getList.get(i).getLevel() * 2;
                        else if (getList.get(i).getTag().equals("sla"))
                            slaveLevel = getList.get(i).getLevel();
                    }

                    cancel(true);

                    String qID = "";
                    try {
                        // A null userId makes encode throw NullPointerException, not
                        // UnsupportedEncodingException. That lands in the outer catch and closes
                        // the activity.
                        qID = URLEncoder.encode(userId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=load_ch&qID=" + qID;
                    DownloadTask2 task = new DownloadTask2();
                    task.execute(new String[]{strUrl});

                } else {
                    cancel(true);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!", 0);
                    toast.show();
                    finish();
                }
            } catch (Exception e) {
                cancel(true);
                Toast toast = Toast.makeText(getApplicationContext(),
                        "네트워크 상태를 확인해주세요!", 0);
                toast.show();
                finish();
            }
        }
    }

    /**
     * Passes the raw character response to DownloadTask3 without checking it, so a failed download
     * hands on null.
     */
    private class DownloadTask2 extends AsyncTask<String, Integer, String> {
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
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {

            DownloadTask3 task = new DownloadTask3();
            task.execute(new String[]{result});

            cancel(true);
        }
    }

    /**
     * Checks the daily talk count from the server before opening Talk. A response without "ok"
     * only stops the progress dialog and shows nothing.
     */
    private class LoveTask extends AsyncTask<String, Integer, String> {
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
            try {
                if (result.contains("ok")) {
                    String[] data = result.split("◀");
                    try {
                        // If parsing fails, lovecount keeps its previous value and the limit check
                        // uses that value.
                        lovecount = Integer.parseInt(data[1]);
                    } catch (Exception e) {
                        // a missing value keeps the previous count
                    }
                    cancel(true);

                    // The limit is exclusive. A talk is allowed only while lovecount is below
                    // talkMaxFinal.
                    int talkMaxFinal = 12;
                    if (mont == 0) {
                        if (lovecount >= talkMaxFinal) {
                            Toast.makeText(getApplicationContext(),
                                    "면담은 하루 10회만 가능합니다.", 0).show();
                            return;
                        }
                    } else {
                        // mont 1 allows counts 0 to 20 (the message shows 20), and mont 2 allows 0
                        // to 30. Any other nonzero mont keeps 12, and its message shows 11.
                        switch (mont) {
                            case 1:
                                talkMaxFinal = 21;
                                break;
                            case 2:
                                talkMaxFinal = 31;
                                break;
                            default:
                                break;
                        }

                        if (lovecount >= talkMaxFinal) {
                            Toast.makeText(getApplicationContext(),
                                    "면담은 하루 " + String.valueOf(talkMaxFinal - 1) + "회만 가능합니다.", 0).show();
                            return;
                        }
                    }

                    // Set before Talk starts, so the flag is already true when the result comes
                    // back for request code 0.
                    isChanged = true;

                    Intent intent = new Intent(getApplicationContext(), Talk.class);
                    intent.putExtra("getChNum", getChNum);
                    intent.putExtra("getChLove", getChLove);
                    intent.putExtra("getChFace", getChFace);
                    intent.putExtra("getChName", getChName);
                    intent.putExtra("getStarPoint", starpoint);
                    intent.putExtra("Ab1", Ab1);
                    intent.putExtra("Ab2", Ab2);
                    intent.putExtra("Ab3", Ab3);
                    startActivityForResult(intent, 0);
                    // Zero resource ids turn off the open animation for Talk.
                    Member_Main.this.overridePendingTransition(0, 0);

                    ((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.name)).setText(null);
                    ((TextView) findViewById(R.id.skill)).setText(null);
                    ((TextView) findViewById(R.id.text1v)).setText(null);
                    ((TextView) findViewById(R.id.text2v)).setText(null);
                    ((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
                    ((ImageView) findViewById(R.id.img_mem)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.dice)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                    ((ImageView) findViewById(R.id.dice)).setImageDrawable(null);
                }
            } catch (Exception e) {
                // Anything thrown after the limit checks, such as a missing view, also lands here.
                // It shows the network toast but, unlike the other tasks, does not finish the
                // activity.
                cancel(true);
                Toast.makeText(getApplicationContext(),
                        "네트워크를 확인해주세요!", 0).show();
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String exceptionAsStrting = sw.toString();
                Log.e("GODK", exceptionAsStrting);
                e.printStackTrace();
            }
            cancel(true);
        }
    }


    /**
     * Reports a place change. On "ok" it reloads the screen. Otherwise, or on a null result, it
     * toasts and finishes the activity.
     */
    private class PlaceTask extends AsyncTask<String, Integer, String> {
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
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.contains("ok")) {
                    reload();
                    // A curPlace of 0 skips clearing the face image.
                    if (curPlace != 0)
                        setFaceImageClear(curPlace);
                    cancel(true);
                } else {
                    cancel(true);
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!", 0);
                    toast.show();
                    finish();
                }
            } catch (Exception e) {
                cancel(true);
                Toast toast = Toast.makeText(getApplicationContext(),
                        "네트워크 상태를 확인해주세요!", 0);
                toast.show();
                finish();
            }
        }
    }

    /**
     * Sorts Idols from high to low on the key chosen by arrayCode: 1 all stats, 2 to 8 stats A to
     * G, 9 love, any other value rank. arrayCode is read on every compare, so it must not change
     * while a sort runs, or the ordering stops being consistent.
     */
    class NoDescCompare implements Comparator<Idols> {

        @Override
        public int compare(Idols arg0, Idols arg1) {
            // Starts at -1, which stands for "arg0 is higher". For example, stat 50 against 40
            // returns -1, so 50 is placed first.
            int compareCode = -1;

            switch (arrayCode) {
                case 1:
                    if (arg0.getAllStat() < arg1.getAllStat()) {
                        compareCode = 1;
                    } else if (arg0.getAllStat() == arg1.getAllStat()) {
                        compareCode = 0;
                    }
                    break;
                case 2:
                    if (arg0.getStatA() < arg1.getStatA()) {
                        compareCode = 1;
                    } else if (arg0.getStatA() == arg1.getStatA()) {
                        compareCode = 0;
                    }
                    break;
                case 3:
                    if (arg0.getStatB() < arg1.getStatB()) {
                        compareCode = 1;
                    } else if (arg0.getStatB() == arg1.getStatB()) {
                        compareCode = 0;
                    }
                    break;
                case 4:
                    if (arg0.getStatC() < arg1.getStatC()) {
                        compareCode = 1;
                    } else if (arg0.getStatC() == arg1.getStatC()) {
                        compareCode = 0;
                    }
                    break;
                case 5:
                    if (arg0.getStatD() < arg1.getStatD()) {
                        compareCode = 1;
                    } else if (arg0.getStatD() == arg1.getStatD()) {
                        compareCode = 0;
                    }
                    break;
                case 6:
                    if (arg0.getStatE() < arg1.getStatE()) {
                        compareCode = 1;
                    } else if (arg0.getStatE() == arg1.getStatE()) {
                        compareCode = 0;
                    }
                    break;
                case 7:
                    if (arg0.getStatF() < arg1.getStatF()) {
                        compareCode = 1;
                    } else if (arg0.getStatF() == arg1.getStatF()) {
                        compareCode = 0;
                    }
                    break;
                case 8:
                    if (arg0.getStatG() < arg1.getStatG()) {
                        compareCode = 1;
                    } else if (arg0.getStatG() == arg1.getStatG()) {
                        compareCode = 0;
                    }
                    break;
                case 9:
                    if (arg0.getLove() < arg1.getLove()) {
                        compareCode = 1;
                    } else if (arg0.getLove() == arg1.getLove()) {
                        compareCode = 0;
                    }
                    break;
                default:
                    if (arg0.getRank() < arg1.getRank()) {
                        compareCode = 1;
                    } else if (arg0.getRank() == arg1.getRank()) {
                        compareCode = 0;
                    }
                    break;
            }
            return compareCode;
        }
    }

    /**
     * Mirror of NoDescCompare. It uses the same arrayCode keys but sorts from low to high.
     */
    class NoAscCompare implements Comparator<Idols> {

        @Override
        public int compare(Idols arg0, Idols arg1) {
            // Starts at -1, which stands for "arg0 is lower". For example, stat 40 against 50
            // returns -1, so 40 is placed first.
            int compareCode = -1;

            switch (arrayCode) {
                case 1:
                    if (arg0.getAllStat() > arg1.getAllStat()) {
                        compareCode = 1;
                    } else if (arg0.getAllStat() == arg1.getAllStat()) {
                        compareCode = 0;
                    }
                    break;
                case 2:
                    if (arg0.getStatA() > arg1.getStatA()) {
                        compareCode = 1;
                    } else if (arg0.getStatA() == arg1.getStatA()) {
                        compareCode = 0;
                    }
                    break;
                case 3:
                    if (arg0.getStatB() > arg1.getStatB()) {
                        compareCode = 1;
                    } else if (arg0.getStatB() == arg1.getStatB()) {
                        compareCode = 0;
                    }
                    break;
                case 4:
                    if (arg0.getStatC() > arg1.getStatC()) {
                        compareCode = 1;
                    } else if (arg0.getStatC() == arg1.getStatC()) {
                        compareCode = 0;
                    }
                    break;
                case 5:
                    if (arg0.getStatD() > arg1.getStatD()) {
                        compareCode = 1;
                    } else if (arg0.getStatD() == arg1.getStatD()) {
                        compareCode = 0;
                    }
                    break;
                case 6:
                    if (arg0.getStatE() > arg1.getStatE()) {
                        compareCode = 1;
                    } else if (arg0.getStatE() == arg1.getStatE()) {
                        compareCode = 0;
                    }
                    break;
                case 7:
                    if (arg0.getStatF() > arg1.getStatF()) {
                        compareCode = 1;
                    } else if (arg0.getStatF() == arg1.getStatF()) {
                        compareCode = 0;
                    }
                    break;
                case 8:
                    if (arg0.getStatG() > arg1.getStatG()) {
                        compareCode = 1;
                    } else if (arg0.getStatG() == arg1.getStatG()) {
                        compareCode = 0;
                    }
                    break;
                case 9:
                    if (arg0.getLove() > arg1.getLove()) {
                        compareCode = 1;
                    } else if (arg0.getLove() == arg1.getLove()) {
                        compareCode = 0;
                    }
                    break;
                default:
                    if (arg0.getRank() > arg1.getRank()) {
                        compareCode = 1;
                    } else if (arg0.getRank() == arg1.getRank()) {
                        compareCode = 0;
                    }
                    break;
            }
            return compareCode;
        }
    }
}
