package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network Analyzer activity.
 * 네트워크 상세 분석 기능을 제공하는 Activity.
 * 기기의 ISP(Internet Service Provider), IP 주소, 핑, 다운로드/업로드 속도를 표시한다.
 * 전면 광고를 표시하고, 네트워크 상태에 따라 UI를 갱신한다.
 */
public class NetworkAnalyzerActivity extends AppCompatActivity {

    /**
     * Both handlers are created in onCreate. Receiver callbacks run on the main thread after
     * onCreate returns, so removeCallbacks never sees a null handler.
     */
    Handler finishHandler, progressHandler;    // 분석 작업 지연 실행용 핸들러
    Runnable finishRunnable, progressRunnable; // 핸들러로 실행되는 작업 Runnable
    Button startButton;                      // 분석 시작 버튼
    TextView downloadText,uploadText,pingText,providerText,ipText,analyzingMsg;  // 분석 결과 텍스트 뷰들
    boolean initialized = true;
    ImageView progressBar,doneIcon;          // 로딩 스피너, 완료 아이콘

    // AdMob 전면 광고. Interstitial ad for AdMob.
    InterstitialAd interstitialAd;

    // AdMob 배너 광고. Banner ad for AdMob.
    private AdView adView;

    // 네트워크 전면 광고 로드. Load the interstitial.
    private void loadInterstitial()
    {
        // Same request setup as MainActivity, but load events go to AdLoadListener.
        Log.d("TAG", "showAd");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.interstitial_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = ConsentHelper.createAdBundle(this);
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdLoadListener(this));
    }

    final void showInterstitialIfLoaded()
    {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    private BroadcastReceiver connectivityReceiver;

    // 네트워크 상태에 따라 UI 갱신. 연결 시 버튼 활성화 및 0값 표시, 미연결 시 모든 값을 "unknown"으로 표시
    void updateConnectionState(boolean state)
    {
        // Connected state shows placeholder zeros rather than earlier results, so reconnecting
        // clears any previous analysis.
        if (state)
        {
            startButton.setEnabled(true);
            downloadText.setText("0 Mb/s");
            uploadText.setText("0 Mb/s");
            providerText.setText(getResources().getString(R.string.unknown));
            ipText.setText("0.0.0.0");
            pingText.setText("0 ms");
            analyzingMsg.setVisibility(View.GONE);
        }
        else
        {
            // 네트워크 단절: 핸들러 중지, 버튼 비활성화, 모든 값 초기화
            finishHandler.removeCallbacks(finishRunnable);
            progressHandler.removeCallbacks(progressRunnable);
            startButton.setEnabled(false);
            analyzingMsg.setText(getResources().getString(R.string.no_internet_msg));
            analyzingMsg.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            downloadText.setText(getResources().getString(R.string.unknown));
            uploadText.setText(getResources().getString(R.string.unknown));
            providerText.setText(getResources().getString(R.string.unknown));
            ipText.setText(getResources().getString(R.string.unknown));
            pingText.setText(getResources().getString(R.string.unknown));

            // 부스터 상태도 리셋
            MainActivity.measured = false;
            // Clearing these makes MainActivity.updateButton show the initial start state.
            // lastUploadSpeed is cleared here too.
            MainActivity.boosted = false;
            MainActivity.measuredSpeed = 0;
            MainActivity.boostedSpeed = 0;
            MainActivity.lastUploadSpeed = 0;
        }
    }

    boolean isNetworkConnected(Context mContext)
    {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Unlike MainActivity.checkConnection, this shows no toast. A NullPointerException,
            // such as from a null ConnectivityManager, counts as disconnected.
            return (networkInfo != null && networkInfo.isConnected());
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 사용자 ISP(통신사) 이름을 가져오는 메서드
    // TelephonyManager의 getSimOperatorName()으로 통신사 정보를 조회
    final String getSimOperator()
    {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String networkInfo = tm.getSimOperatorName();
        // Only null is replaced, with a literal rather than R.string.unknown. An empty name is
        // returned as is.
        if(networkInfo==null)
        {
            networkInfo = "Unknown";
        }
        return networkInfo;
    }

    // Initialize the banner ads
    private void initBannerAd()
    {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = ConsentHelper.createAdRequest(this);
        adView.loadAd(adRequest);
    }

    // Done 아이콘 페이드아웃 애니메이션
    final void fadeOutAnalyzing()
    {
        AlphaAnimation animation1 = new AlphaAnimation(1, 0);
        animation1.setDuration(1500);
        animation1.setAnimationListener(new NetworkHideAnimationListener(this));
        doneIcon.startAnimation(animation1);
    }

    private void initReceiver()
    {
        connectivityReceiver = new NetworkConnectivityReceiver(this);
    }

    // Fade in the Done icon
    final void fadeInDone()
    {
        AlphaAnimation animation1 = new AlphaAnimation(0, 1);
        animation1.setDuration(500);
        animation1.setAnimationListener(new NetworkShowAnimationListener(this));
        doneIcon.startAnimation(animation1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_analyzer);

        initReceiver();
        // Registered before the views are looked up. Its callbacks run on the main thread after
        // onCreate returns, so the fields are set by then.
        registerReceiver(connectivityReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loadInterstitial();
        initBannerAd();
        // Cleared on every launch of this screen.
        MainActivity.lastDownloadSpeed = 0;
        finishHandler = new Handler();
        progressHandler = new Handler();
        pingText = findViewById(R.id.pingvalue);
        downloadText = findViewById(R.id.downloadcontent);
        providerText = findViewById(R.id.providervalue);
        uploadText = findViewById(R.id.uploadcontent);
        startButton = findViewById(R.id.startAnalyzer);
        ipText = findViewById(R.id.ipaddressvalue);
        analyzingMsg = findViewById(R.id.analyzing_msg);
        progressBar = findViewById(R.id.progressBar2);
        doneIcon = findViewById(R.id.done);

        startButton.setOnClickListener(new StartClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        // Pairs with registerReceiver in onCreate.
        super.onDestroy();
        // 네트워크 감지 리시버 해제
        unregisterReceiver(connectivityReceiver);
        // Pending analysis steps would otherwise run on the destroyed views.
        finishHandler.removeCallbacks(finishRunnable);
        progressHandler.removeCallbacks(progressRunnable);
    }

    // AsyncTask: 외부 API(api.myip.com)를 통해 현재 기기의 공용 IP 주소를 조회하는 비동기 작업
    // JSON 응답에서 "ip" 필드를 파싱하여 IP 주소를 표시. IO 오류 시 unknown, 그 외 오류 시 "0.0.0.0" 기본값 사용
    class FetchIpTask extends AsyncTask<Void,Void,Void>{

        /**
         * Stays the result when the URL or JSON fails. Only an IOException switches it to the
         * unknown text.
         */
        private String ipAddress = "0.0.0.0";
        @Override
        protected Void doInBackground(Void... aVoid) {
            String output = "";
            URL ip;
            try {
                ip = new URL("https://api.myip.com/");
                final URLConnection conn = ip.openConnection();
                try (InputStream inputStream = conn.getInputStream()) {
                    int ch = 0;
                    // Each byte becomes one char. ASCII JSON stays intact, but any multi-byte UTF-8
                    // character is split.
                    while((ch = inputStream.read()) != -1)
                    {
                        output += (char) ch;
                    }
                }
                final JSONObject json = new JSONObject(output);
                // getString throws JSONException when "ip" is missing, which leaves the default.
                ipAddress = json.getString("ip");
            } catch (MalformedURLException e) {
                Log.wtf("Error",e.getMessage());
            } catch (IOException e) {
                Log.e("Error",e.getMessage());
                ipAddress = getString(R.string.unknown);
            } catch (JSONException e) {
                Log.wtf("Error",e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, where the TextView may be updated.
            ipText.setText(ipAddress);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ipAddress = "0.0.0.0";
        }
    }

}
