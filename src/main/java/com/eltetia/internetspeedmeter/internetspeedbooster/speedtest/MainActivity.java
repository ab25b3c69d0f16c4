package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

/**
 * Main activity of the app.
 * 인터넷 속도 측정 및 부스팅(속도 조작) 기능의 핵심 Activity.
 * 측정 → 부스팅 → 원복 3단계 상태를 관리하며, 타이머 기반 핸들러로 UI 전환을 수행한다.
 * Navigation Drawer를 설정하고, AdMob 배너 및 전면 광고(Interstitial)를 관리한다.
 */
public class MainActivity extends BaseActivity
{
    // UI 컴포넌트
    Button actionButton;           // 측정 시작 / 부스팅 활성화 / 브라우징 시작 등 버튼
    /**
     * Each pending runnable is kept in a field so onConnectionChanged can cancel it when the
     * network drops, and onDestroy when the screen goes.
     */
    Runnable boostRunnable;        // 부스팅 처리를 실행하는 Runnable
    /**
     * A no-argument Handler binds to the looper of the constructing thread, here the main thread,
     * so posted runnables may touch views.
     */
    Handler boostHandler = new Handler();  // 부스팅 지연 실행용 핸들러

    // AdMob 관련
    InterstitialAd interstitialAd;  // 전면 광고 객체
    private AdView adView;          // 배너 광고 뷰

    // 속도 관련
    static float measuredSpeed;    // 원본 측정 속도 저장
    static float boostedSpeed;     // 부스팅 후 속도 저장
    /**
     * These statics outlive the activity, and NetworkAnalyzerActivity also clears them when the
     * network drops.
     */
    static boolean boosted;        // 현재 부스팅 상태 여부
    static boolean measured;       // 현재 속도 측정 완료 여부
    static float lastDownloadSpeed;
    /**
     * Set by SpeedListener as bit/s divided by 1024 twice, and shown as the analyzer's upload speed.
     * The gauge and the result runnables read measuredSpeed instead.
     */
    static float lastUploadSpeed;  // 마지막 업로드 속도 (Mbit/s)

    // 측정 완료 후 UI 업데이트를 위한 핸들러
    Handler measureHandler = new Handler();
    Runnable measureRunnable;

    // UI 요소 참조
    TextView statusText;           // 상태 메시지 텍스트 (예: "측정 중", "부스팅 중")
    ImageSpeedometer speedometer;  // 속도 표시 게이지
    ImageView spinner;             // 측정/부스팅 중 로딩 스피너
    ImageView doneIcon;            // 작업 완료 시 체크 아이콘

    // 원복(Revert) 처리용 - 부스팅 해제 시 사용
    Handler revertHandler = new Handler();
    Runnable revertRunnable;

    // 전면 광고 로드. Load the interstitial.
    private void loadInterstitial()
    {
        Log.d("TAG", "showAd");
        // A fresh ad object replaces any earlier one on each call. The consent bundle carries
        // npa=1 when the status is NON_PERSONALIZED.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.interstitial_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = ConsentHelper.createAdBundle(this);
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    // 전면 광고가 로드된 경우에만 표시
    final void showInterstitialIfLoaded()
    {
        // Without a loaded ad nothing is shown and the caller continues at once, with no wait or
        // retry.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    // 현재 Activity 반환
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first. A press within 3000 ms of the previous one exits;
        // otherwise that window starts.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (CooldownTimer.isCoolingDown()) {
            super.onBackPressed(); //Exit
        } else {
            CooldownTimer.startCooldown(3000);
            Toast.makeText(this.getActivity(), getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();
        }
    }

    // 브로드캐스트 리시버: 네트워크 연결 상태 변화를 감지하여 UI 갱신
    private BroadcastReceiver connectivityReceiver;

    // 네트워크 상태 변경 시 호출. 연결 시 버튼 갱신, 미연결 시 모든 상태 초기화
    void onConnectionChanged(boolean connected)
    {
        // A reconnect rebuilds the button from the static state. A loss discards all progress, so
        // after reconnecting the flow starts again with measuring.
        if(connected)
        {
            updateButton();
        }
        else
        {
            // 네트워크 끊김: 측정/부스팅 데이터 초기화
            measuredSpeed = 0;
            boostedSpeed = 0;
            boosted = false;
            measured = false;

            // 모든 핸들러 콜백 취소
            measureHandler.removeCallbacks(measureRunnable);
            revertHandler.removeCallbacks(revertRunnable);
            boostHandler.removeCallbacks(boostRunnable);

            // UI 무효화: 스피너 숨기고, 오류 메시지 표시, 게이지 0으로 초기화
            spinner.setVisibility(View.GONE);
            statusText.setText(getResources().getString(R.string.no_internet_msg));
            speedometer.setSpeedAt(0);
            speedometer.setTrembleDegree(0.0f);
            // The button stays disabled until onConnectionChanged(true) calls updateButton, which
            // always re-enables it.
            actionButton.setEnabled(false);
        }
    }

    boolean checkConnection(Context mContext)
    {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Only this path returns true. WiFi and mobile get a label; any other type leaves
            // message empty, so the toast shows just the prefix.
            if (networkInfo != null && networkInfo.isConnected()) {
                String message = "";
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    message = "WiFi";
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    message = "3G/4G Network";
                }
                Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.connected_via) + message, Toast.LENGTH_SHORT).show();
                return true;
            }
            String message = "" + getResources().getString(R.string.no_connection);
            Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            return false;
        } catch (NullPointerException e) {
            // A NullPointerException here, such as from a null ConnectivityManager, counts as not
            // connected and shows no toast.
            e.printStackTrace();
            return false;
        }
    }

    // Initialize the banner ads
    private void initBannerAd()
    {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = ConsentHelper.createAdRequest(this);
        adView.loadAd(adRequest);
    }

    // 리시버 초기화 - 커스텀 BroadcastReceiver로 네트워크 변화 감지
    private void initReceiver()
    {
        connectivityReceiver = new MainConnectivityReceiver(this);
    }

    // 버튼/UI 상태 갱신. 최적화 전/후에 따라 버튼 텍스트와 상태 메시지 변경
    private void updateButton()
    {
        // Precedence is boosted, then measured, then initial. A nonzero speed counts even when its
        // flag is false. Every branch ends with the button enabled.
        if (boosted || boostedSpeed != 0)
        {
            // 부스팅 완료 상태: 최적화된 속도 표시, "브라우징 시작" 활성화
            speedometer.setSpeedAt(boostedSpeed);
            statusText.setText(getResources().getString(R.string.internet_optimized));
            actionButton.setText(getResources().getString(R.string.start_browsing));
        }
        else
        {
            if (measured || measuredSpeed != 0)
            {
                // 측정 완료 상태: 측정 속도 표시, "부스터 활성화" 활성화
                speedometer.setSpeedAt(measuredSpeed);
                statusText.setText(getResources().getString(R.string.approximate));
                actionButton.setText(getResources().getString(R.string.enable_booster));
            }
            else
            {
                // 초기 상태: "측정 시작" 버튼 표시
                statusText.setText(getResources().getString(R.string.approximate));
                actionButton.setText(getResources().getString(R.string.start_process));
            }
        }
        actionButton.setEnabled(true);
    }

    // 완료 아이콘 페이드인 애니메이션 (측정, 부스팅 또는 원복 완료 시)
    final void fadeInDone()
    {
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);
        fadeIn.setAnimationListener(new MainShowAnimationListener(this));
        doneIcon.startAnimation(fadeIn);
    }

    // 완료 아이콘 페이드아웃 애니메이션
    final void fadeOutDone()
    {
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(1500);
        fadeOut.setAnimationListener(new MainHideAnimationListener(this));
        doneIcon.startAnimation(fadeOut);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, this.getResources().getString(R.string.app_id));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        loadInterstitial();
        initBannerAd();
        initReceiver();
        // Registered right after initReceiver creates it. Receiver callbacks run on the main
        // thread, so they come after onCreate has assigned the views below.
        registerReceiver(connectivityReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        RateDialogHelper rateDialogHelper = new RateDialogHelper(this);
        rateDialogHelper.onLaunch();
        ConsentHelper.requestConsent(this);

        actionButton = findViewById(R.id.boostinternet);
        statusText = findViewById(R.id.speedviewtag);
        speedometer = findViewById(R.id.speedView);
        spinner = findViewById(R.id.spinner);
        doneIcon = findViewById(R.id.done);

        actionButton.setOnClickListener(new BoostButtonListener(this));
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onDestroy()
    {
        // Pairs with registerReceiver in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        super.onDestroy();
        // 네트워크 감지 리시버 해제
        unregisterReceiver(connectivityReceiver);
        // Pending measure, boost and revert steps would otherwise run on the destroyed views.
        measureHandler.removeCallbacks(measureRunnable);
        revertHandler.removeCallbacks(revertRunnable);
        boostHandler.removeCallbacks(boostRunnable);
    }
}
