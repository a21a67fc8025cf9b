/*
 * Hosts the app's four-tab home screen and keeps the app's background services running while it is
 * open. onCreate builds the tabs, restores saved fragments, wires LiveEventBus handlers, connects
 * billing, chat and RTM clients, loads sounds and starts a repeating timer. Each timer tick that
 * lands on 1 or a multiple of 60 sends a heartbeat and fires the order-report event; that handler
 * uploads stored payment orders, then triggers receipt upload through a delayed event. Tab
 * switching adds each fragment once and hides every other one, and onSaveInstanceState and
 * initFragment share the fragment tags used by addFragment.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.notification.NotificationLocalGuYaUtils;
import com.calribex.guya.chat.pay.GuYaGlReceiptParams;
import com.calribex.guya.chat.pay.GuYaGooglePayUtil;
import com.calribex.guya.chat.pay.GuYaGooglePaymentOrder;
import com.calribex.guya.chat.room.dao.PayDao;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.fragment.DiscoverGuYaFragment;
import com.calribex.guya.chat.ui.fragment.MessageFragment;
import com.calribex.guya.chat.ui.fragment.RecommendFragment;
import com.calribex.guya.chat.ui.fragment.UserFragment;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.BaseUserGuYaUtil;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.GuYaSoundPlayerMatch;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.views.CustomTabView;
import com.calribex.guya.chat.views.HintNormalDlg;
import com.calribex.guya.chat.vm.HeartbeatParams;
import com.calribex.guya.chat.vm.OnClickBean;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements CustomTabView.OnTabCheckListener, TimerTaskHelper.OnTimerListener, PurchasesUpdatedListener {
    public CustomTabView mCustomTabView;
    public RecommendFragment recommendFragment;
    public DiscoverGuYaFragment discoverGuYaFragment;
    public MessageFragment messageFragment;
    public UserFragment userFragment;
    /**
     * Every fragment added or restored so far; showFragment hides each entry that is not the
     * target.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public FragmentManager supportFragmentManager;
    /**
     * Fragment currently shown; showFragment compares against it to skip a redundant show
     * transaction.
     */
    public Fragment showFragment;
    public TimerTaskHelper timerTaskHelper;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 until the first press.
     */
    public long firstTime = 0;
    /**
     * Cleared by onSchedule when the app is found in the background, and set again in onResume.
     */
    public boolean appOnForeground = true;
    /**
     * Latest "openType" extra from onNewIntent, 0 when absent.
     */
    public int openType = 0;



    @Override
    public int getLayoutId() {
        // The layout is set directly with setContentView in onCreate rather than through this
        // value.
        return 0;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ah);
        setTransparencyStatusBar();
        // Must be assigned before initView, because selecting the first tab there can reach
        // addFragment and showFragment, which both use this manager.
        supportFragmentManager = getSupportFragmentManager();
        initView(bundle);
        initLiveEvent();
        GuYaGooglePayUtil.getInstance().guYaInitAndConnect(this, this);
        RongYunClientUtils.getInstance(this);
        // The chat client is initialised with the app key before connectRY is called on it.
        RongYunClientUtils.initRongyun(getBaseContext(), Constant.getRongAppKey());
        RongYunClientUtils.getInstance(this).connectRY();
        AgoraRTMInstanceUtils.getInstance(this).loginRtm(this);
        GuYaCommonUtil.updateVersion(this, false);
        // The timer drives onSchedule, which sends heartbeats and triggers order reporting.
        TimerTaskHelper helper = new TimerTaskHelper();
        helper.setOnTimerListener(this::onSchedule);
        timerTaskHelper = helper;
        timerTaskHelper.startTiming();
        gySetSoundPlayer();
        setNotificationPermissionsGuYa();

    }

    public final void setNotificationPermissionsGuYa(){
        // In app review mode the notification prompt is never shown.
        if (BaseUserGuYaUtil.getInstance().getBasicInfo().isAppReviewMode()) {
            return;
        }
        if (!NotificationLocalGuYaUtils.enabledNotifications(this)){
            HintNormalDlg dlg = HintNormalDlg.showgyIng(this);
            dlg.setgyContentC(R.string.fz);
            dlg.setgyPositiveC(R.string.da);
            dlg.setNegativeC(R.string.em);
            // The dialog's listener opens this app's notification settings so the user can turn
            // notifications on.
            dlg.setnListener(()->{
                AppUtils.openNotificationSettingsForApp(this);
            });
        }
    }



    public Disposable soundgyDisposable;
    public Disposable soundgyDisposableMatch;
    /**
     *  gy 加载声音库
     */
    public final void gySetSoundPlayer(){
        // If the player is ready, the sound loads at once; otherwise a poll retries it.
        if (GuYaSoundPlayer.getInstance().soundInitSuccess()) {
            GuYaSoundPlayer.getInstance().loadSound(this,R.raw.a);
        }else {
            // Polls every 2 s for at most 5 ticks (2, 4, 6, 8 and 10 s); a ready player loads the
            // sound and ends the poll, otherwise initSound is retried. After 5 failed ticks no
            // sound is loaded.
            soundgyDisposable = Observable.interval(2, 2, TimeUnit.SECONDS).take(5).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                if (GuYaSoundPlayer.getInstance().soundInitSuccess()) {
                    GuYaSoundPlayer.getInstance().loadSound(this,R.raw.a);
                    soundgyDisposable.dispose();
                } else {
                    GuYaSoundPlayer.getInstance().initSound();
                }
            });
        }

        // The match player gets its own poll and disposable, so one player's failure does not hold
        // back the other.
        if (GuYaSoundPlayerMatch.getInstance().soundInitSuccess()) {
            GuYaSoundPlayerMatch.getInstance().loadSound(this,R.raw.c);
        }else {
            soundgyDisposableMatch = Observable.interval(2, 2, TimeUnit.SECONDS).take(5).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                if (GuYaSoundPlayerMatch.getInstance().soundInitSuccess()) {
                    GuYaSoundPlayerMatch.getInstance().loadSound(this,R.raw.c);
                    soundgyDisposableMatch.dispose();
                } else {
                    GuYaSoundPlayerMatch.getInstance().initSound();
                }
            });
        }


    }



    public final void initView(Bundle bundle) {
        initFragment(bundle);
        initTab();
        // The first-login flag defaults to true and is cleared right away, so the hint shows only
        // on the first launch after it is stored.
        boolean first_ln = (boolean) SPUtils.get(this, Constant.FIRST_LOGIN, true);
        if (first_ln) {
            SPUtils.put(this, Constant.FIRST_LOGIN,false);
            HintDialogUtils hintDialogUtils = new HintDialogUtils(this);
            hintDialogUtils.showSexyHint();
        }
        // The diamond dialog shows only when total cost is exactly 0 and balance exactly 60; any
        // other pair skips it.
        if (getUserInfo().getTotalCost()==0&&getUserInfo().getBalance()==60L){
            HintDialogUtils hintDialogUtils = new HintDialogUtils(this);
            hintDialogUtils.showGiveDiamond();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // greenrobot EventBus throws if the same subscriber is registered twice, so registration
        // is guarded on every resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RongYunClientUtils.getInstance(this);
        if (RongYunClientUtils.isConnect){
            // The message list is fetched only once the chat client reports a connection.
            RongYunClientUtils.getInstance(this).getMsgList();
        }
        //GuYa获取谷歌购买信息
        GuYaGooglePayUtil.getInstance().queryGuYaPurchases();
        // True only after onSchedule saw the app in the background; the helper's schedule is set
        // to 0 before the flag is restored.
        if (!appOnForeground) {
            timerTaskHelper.setSchedule(0);
            appOnForeground = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no tick runs while the clients below are being released.
        timerTaskHelper.onTimerCancel();
        RongYunClientUtils.getInstance(this).logout();
        GuYaGooglePayUtil.getInstance().destroy();
        AgoraRTCInstanceUtils.getInstance(this).destroy();
        AgoraRTMInstanceUtils.getInstance(this).destroy();
        GuYaSoundPlayer.getInstance().destroy();
        GuYaSoundPlayerMatch.getInstance().destroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


    public final void initTab() {
        // Four tabs are added in order; their positions 0 to 3 match the cases in onTabSelected.
        mCustomTabView = findViewById(R.id.g_);

        //init tab item
        CustomTabView.Tab tab1 = new CustomTabView.Tab();
        tab1.setColor(getResources().getColor(R.color.i9));
        tab1.setCheckedColor(getResources().getColor(R.color.bw));
        tab1.setNormalIcon(R.mipmap.fi);
        tab1.setPressedIcon(R.mipmap.fj);
        mCustomTabView.addTab(tab1);

        CustomTabView.Tab tab2 = new CustomTabView.Tab();
        tab2.setColor(getResources().getColor(R.color.i9));
        tab2.setCheckedColor(getResources().getColor(R.color.bw));
        tab2.setNormalIcon(R.mipmap.fe);
        tab2.setPressedIcon(R.mipmap.ff);
        mCustomTabView.addTab(tab2);

        CustomTabView.Tab tab4 = new CustomTabView.Tab();
        tab4.setColor(getResources().getColor(R.color.i9));
        tab4.setCheckedColor(getResources().getColor(R.color.bw));
        tab4.setNormalIcon(R.mipmap.fg);
        tab4.setPressedIcon(R.mipmap.fh);
        mCustomTabView.addTab(tab4);


        CustomTabView.Tab tab5 = new CustomTabView.Tab();
        tab5.setColor(getResources().getColor(R.color.i9));
        tab5.setCheckedColor(getResources().getColor(R.color.bw));
        tab5.setNormalIcon(R.mipmap.fk);
        tab5.setPressedIcon(R.mipmap.fl);
        mCustomTabView.addTab(tab5);
        //set listener
        mCustomTabView.setOnTabCheckListener(this);
        mCustomTabView.setCurrentItem(0);
        setUnreadMessageCountListener();
    }

    /**
     * 监听接受到新消息通知，更新我的tab处未读消息数目
     */
    public final void setUnreadMessageCountListener() {
        // The event payload must be an Integer, because it is cast to int. For example, 5 shows
        // "5", 150 shows "99+", and 0 or below hides the badge.
        LiveEventBus.get("unread_count").observe(this, o -> {
            int count = (int) o;
            TextView mesCountView = mCustomTabView.getMesCountView();
            if (count > 0) {
                mesCountView.setVisibility(View.VISIBLE);
                if (count > 99){
                    mesCountView.setText("99+");
                }else {
                    mesCountView.setText(String.valueOf(count));
                }
            } else {
                mesCountView.setVisibility(View.GONE);
            }
        });

    }


    public final void addToList(Fragment fragment) {
        // Null entries are skipped, since a fragment that was never created has nothing to
        // restore.
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    public final void initFragment(Bundle savedInstanceState) {
        // Fragments come back under the same keys that onSaveInstanceState wrote; changing a key
        // in one place means changing it in the other.
        if (savedInstanceState != null) {
            recommendFragment = (RecommendFragment)getSupportFragmentManager().getFragment(savedInstanceState,"RecommendFragment");
            discoverGuYaFragment = (DiscoverGuYaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "discoverGuYaFragment");
            messageFragment = (MessageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MessageFragment");
            userFragment = (UserFragment) getSupportFragmentManager().getFragment(savedInstanceState, "userFragment");
            addToList(recommendFragment);
            addToList(discoverGuYaFragment);
            addToList(messageFragment);
            addToList(userFragment);
        }
    }

    public final void addFragment(Fragment fragment, String tag) {
        // Checking both isAdded and the tag stops a restored fragment, already in the manager
        // under that tag, from being added a second time.
        if (!fragment.isAdded() && supportFragmentManager.findFragmentByTag(tag) == null) {
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, instead of throwing.
            supportFragmentManager.beginTransaction().add(R.id.i6,fragment,tag).commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    public final void showFragment(Fragment fragment) {
        // Every other known fragment is hidden, each in its own transaction.
        for (Fragment item: fragmentList) {
            if (item != fragment)
                supportFragmentManager.beginTransaction().hide(item).commitAllowingStateLoss();
        }
        // Show is skipped when the target is already the current fragment.
        if (showFragment != fragment)
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        showFragment = fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getIntent returns the new extras rather than the ones from
        // launch.
        setIntent(intent);
        int startIndex = getIntent().getIntExtra("startIndex", 0);
        openType = getIntent().getIntExtra("openType", 0);
        // Missing extras fall back to tab 0.
        mCustomTabView.setCurrentItem(startIndex);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != recommendFragment) {
            getSupportFragmentManager().putFragment(outState,"RecommendFragment",recommendFragment);
        }
        if (discoverGuYaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "discoverGuYaFragment", discoverGuYaFragment);
        }
        if (messageFragment != null) {
            getSupportFragmentManager().putFragment(outState, "MessageFragment", messageFragment);
        }
        if (userFragment != null) {
            getSupportFragmentManager().putFragment(outState, "userFragment", userFragment);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onTabSelected(View view, int position) {
        // Each case creates its fragment lazily on first selection, then adds it once and shows
        // it; an unknown position does nothing.
        switch (position) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    Bundle bundle = new Bundle();
                    recommendFragment.setArguments(bundle);
                }
                addFragment(recommendFragment,"RecommendFragment");
                showFragment(recommendFragment);
                break;
            case 1:
                if (discoverGuYaFragment == null) {
                    discoverGuYaFragment = new DiscoverGuYaFragment();
                    Bundle bundle = new Bundle();
                    discoverGuYaFragment.setArguments(bundle);
                }
                addFragment(discoverGuYaFragment, "discoverGuYaFragment");
                showFragment(discoverGuYaFragment);
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }
                addFragment(messageFragment, "MessageFragment");
                showFragment(messageFragment);
                break;
            case 3:
                if (userFragment == null) {
                    userFragment = new UserFragment();
                }
                addFragment(userFragment, "userFragment");
                showFragment(userFragment);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    public final void exitApp() {
        long secondTime = System.currentTimeMillis();
        // Double-press exit: with firstTime 0, a press at 10,000 ms differs by 10,000 > 2000, so a
        // toast shows and firstTime becomes 10,000; a press at 11,500 differs by 1,500, so every
        // activity is finished. A gap of exactly 2000 ms also exits.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this,getString(R.string.dn),Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            appActivityStack.finishAllActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalMsgList(List<Conversation> list) {
        try {
            if (messageFragment != null) {
                messageFragment.addLocalMsgList(list);
            }
        }catch (Exception e){

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteConversation(OnClickBean onClickBean){
        // Only events of type EVENT_COUNT_0 trigger removal of the conversation item.
        if (Constant.EVENT_COUNT_0 == onClickBean.getType()) {
            try {
                messageFragment.deleteConversationDataItem();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Built on the first heartbeat and reused for every later one.
     */
    public HeartbeatParams heartbeatParams;

    @Override
    public void onSchedule(int timer) {
        // In the background the tick only records that state; onResume uses it when the app
        // returns.
        if (!appOnForeground()) {
            appOnForeground = false;
            return;
        }
        if (Constant.doNotDisturb) {
            return;
        }
        // Runs on the first tick and on every 60th one: timer 1, 60 and 120 fire, while 2 and 59
        // do not.
        if (1 == timer || timer % 60 == 0) {
            LiveEventBus.get("guya_google_order_reported").post("report google order");
            if (heartbeatParams == null){
                heartbeatParams = new HeartbeatParams();
                // App info joins the app name, version name and language with "#" separators.
                heartbeatParams.setAppInfo(getString(R.string.a8)+"#"+ AppUtils.getVersionName(this)+"#"+Constant.LANG);
                heartbeatParams.setOnline(0);
                heartbeatParams.setRole(Constant.CALLER_ROLE);
            }
            // The heartbeat response and any failure are both ignored.
            OkHttpUtils.postString()
                    .url(Constant.getFullUrl("/nuwa/guya/report/heartbeat"))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(JsonUtil.parseBeanToJson(heartbeatParams))
                    .build()
                    .execute(new GYCallBack() {
                        @Override
                        public void onSuccess(String response, int id) {

                        }

                        @Override
                        public void onFailure(Call call, Exception e, int id) {

                        }
                    });
        }
    }

    public final void initLiveEvent() {
        //本地保存谷歌订单上报
        PayDao guYaPayDao = RoomDB.getInstance(this).PayDao();
        LiveEventBus.get("guya_google_order_reported").observe(this, s -> {
            List<GuYaGooglePaymentOrder> guYaGooglePaymentOrderList = guYaPayDao.getAllPaymentOrder();
            // With no stored orders, nothing is reported and receipt upload is not triggered.
            if (guYaGooglePaymentOrderList == null || guYaGooglePaymentOrderList.size() == 0) return;
            // Receipt upload runs 2300 ms after orders are found, through the guya_consume_success
            // handler.
            LiveEventBus.get("guya_consume_success").postDelay("report consume success", 2300);
            for (GuYaGooglePaymentOrder order : guYaGooglePaymentOrderList) {
                // Orders already reported are deleted once older than 1800*1000 ms; for example,
                // one created 31 minutes ago differs by 1,860,000 ms and is removed. Younger ones
                // stay and are skipped.
                if (order.getReported() > 0) {
                    if (System.currentTimeMillis() - order.getCreatedTime() > 1800 * 1000) {
                        guYaPayDao.deleteGoogleOrder(order.getOrderId());
                    }
                    continue;
                }
                OkHttpUtils.postString()
                        .url(Constant.getFullUrl("/nuwa/guya/report/google-order"))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(JsonUtil.parseBeanToJson(order))
                        .build()
                        .execute(new GYCallBack() {
                            @Override
                            public void onSuccess(String response, int id2) {
                                // Only a successful upload marks the order reported and writes it
                                // back; a failed upload leaves it at 0, so the next report event
                                // retries it.
                                order.setReported(1);
                                guYaPayDao.insertGoogleOrder(order);
                            }

                            @Override
                            public void onFailure(Call call, Exception e, int id) {
                            }
                        });
            }
        });


        //发送消耗成功的消息
        LiveEventBus.get("guya_consume_success").observe(this, s -> sendGooglePaymentToServer());
        //重新连接服务和初始化服务完成
        LiveEventBus.get("guya_gplay_reconnect_msg").observe(this, s -> GuYaGooglePayUtil.getInstance().guYaInitAndConnect(this, this));
    }

    /**
     * 发送消耗调用服务端成功
     */
    public final void sendGooglePaymentToServer() {
        // Each stored receipt is posted separately and removed by order id only after success, so
        // failed ones are resent on the next consume-success event.
        PayDao payDao = RoomDB.getInstance(this).PayDao();

        List<GuYaGlReceiptParams> googleReceiptParamsList = payDao.getAllGlReceiptParams();
        if (GuYaCommonUtil.isEmpty(googleReceiptParamsList)) {
            return;
        }
        for (GuYaGlReceiptParams receiptInfo : googleReceiptParamsList) {
            OkHttpUtils.postString()
                    .url(Constant.getFullUrl("/nuwa/guya/submit/google-receipt"))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(JsonUtil.parseBeanToJson(receiptInfo))
                    .build()
                    .execute(new GYCallBack() {
                        @Override
                        public void onSuccess(String response2, int id2) {
                            payDao.deleteGlReceiptParams(receiptInfo.getOrderId());
                        }

                        @Override
                        public void onFailure(Call call, Exception e, int id2) {
                        }
                    });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Each purchase is consumed only when the result code is OK and the list is non-null and
        // non-empty; any other update is ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() != 0) {
            for (Purchase purchase : purchases) {
                GuYaGooglePayUtil.getInstance().consumeGuYaAsync(purchase);
            }
        }

    }
}
