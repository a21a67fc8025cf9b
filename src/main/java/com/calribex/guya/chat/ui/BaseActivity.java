/*
 * Base for data-bound activities. It inflates the subclass layout, locks portrait, styles the
 * system bars and registers with the activity stack and EventBus, and onDestroy undoes these
 * registrations. It also gives cached accessors for the current user, basic settings and product
 * list: each reads Room once, then keeps the result in a static field on Constant so every
 * activity shares the same object. Network helpers send preference, busy-mode and heartbeat
 * requests through OkHttpUtils. appOnForeground tracks foreground and background changes and
 * toggles a local notification. The first MainActivity created while Constant.isOneStart is set
 * also starts a background task thread.
 */
package com.calribex.guya.chat.ui;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.notification.NotificationLocalGuYaUtils;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.BasicEntity;
import com.calribex.guya.chat.room.data.ProductEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.utils.AIBMockCalTaskGuYa;
import com.calribex.guya.chat.utils.AppActivityStack;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.StatusBarUtil;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.views.LoadingDialog;
import com.calribex.guya.chat.vm.HeartbeatParams;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.chat.vm.ProductInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * B is the generated binding class for the layout that getLayoutId returns, and mViewBinding has
 * that type.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public ActivityManager activityManager;
    public String packageName;
    public LoadingDialog dialog;
    public B mViewBinding;
    public AppActivityStack appActivityStack;
    /**
     * Holds the latest event received by createOrder and is null until one has been posted.
     */
    public PayChannelCallBean payChannelCallBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips data binding, so mViewBinding stays null and the subclass must
        // set its own content.
        if (getLayoutId() != 0) {
            mViewBinding = DataBindingUtil.setContentView(BaseActivity.this, getLayoutId());
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        StatusBarUtil.setLightStatusBar(this, true, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.ja));//底部导航栏
        }
        appActivityStack = AppActivityStack.create();
        appActivityStack.addActivity(this);
        // EventBus throws if the same subscriber registers twice, so the check comes first.
        // register also needs at least one @Subscribe method, and onRequest and createOrder give
        // every subclass one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        packageName = getPackageName();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only a MainActivity created while the flag is still true starts the task. The flag is
        // cleared before the thread starts, so later MainActivity instances and all other activity
        // classes skip this block.
        if (Constant.isOneStart && MainActivity.class == BaseActivity.this.getClass()){
            Constant.isOneStart = false;
            AIBMockCalTaskGuYa.mStopRunnable = false;
            new Thread(new AIBMockCalTaskGuYa(this)).start();
        }
    }

    /**
     * Subclasses return their layout resource, or 0 to skip data binding.
     */
    public abstract int getLayoutId();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //透明状态栏
    public void setTransparencyStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets content draw behind the now transparent status bar, and
            // LAYOUT_STABLE keeps the layout insets steady as the bars show and hide.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //浅色状态栏图标，内容延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Empty default handler for OnClickBean events, which subclasses can override to react to
     * them.
     */
    @Subscribe
    public void onRequest(OnClickBean onClickBean) {

    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before the window goes away. cancelTag(this) then drops
        // any OkHttpUtils request tagged with this activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        appActivityStack.removeActivity(this);
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * parseData calls this with null when parsing fails. It is empty here, so a failed parse has
     * no visible effect unless a subclass overrides it.
     */
    public void requestFailed(Exception call) {

    }

    /**
     * Creates the dialog on first use and reuses it afterwards, and onDestroy dismisses this same
     * instance.
     */
    public void showLoading() {
        if (null == dialog) {
            dialog = new LoadingDialog(this, R.style.fx);
        }
        dialog.show();
    }

    public void showLoading(boolean cancel) {
        if (null == dialog) {
            dialog = new LoadingDialog(this, R.style.fx);
        }
        // The cancelable setting stays on the reused dialog, so a later showLoading() call keeps
        // whatever was last set here.
        dialog.setCancelable(cancel);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Sets the shared cache before writing to Room, so any later getUserInfo call in any activity
     * returns this object.
     */
    public void upUserInfo(UserEntity mUserEntity) {
        Constant.mUserEntity = mUserEntity;
        RoomDB.getInstance(getApplication()).UserDao().updateUser(mUserEntity);
    }
    /**
     * Returns the cached user if set. Otherwise it takes the first stored row, or a new user with
     * balance 0 if there is none, and caches the result in Constant, so Room is read only while
     * the cache is empty.
     */
    public UserEntity getUserInfo() {
        UserEntity mUserEntity = Constant.mUserEntity;
        if (null == mUserEntity) {
            final List<UserEntity> all = RoomDB.getInstance(getApplication()).UserDao().getAll();
            if (all != null && all.size() > 0) mUserEntity = all.get(0);
            else {
                mUserEntity = new UserEntity();
                mUserEntity.setBalance(0L);
            }
            Constant.mUserEntity = mUserEntity;
        }
        return mUserEntity;
    }
    /**
     * Subtracts cb and clamps the result at zero. With a balance of 30 and cb of 50, 30 - 50 = -20
     * becomes 0. The new balance is then saved to both the cache and Room.
     */
    public void decreaseUserBalance(int cb) {
        UserEntity userEntity = getUserInfo();
        userEntity.setBalance(Math.max(userEntity.getBalance() - cb, 0L));
        upUserInfo(userEntity);
    }
    /**
     * Follows the same cache, then Room, then default order as getUserInfo, except that the
     * default entity has no fields set.
     */
    public BasicEntity getBasicInfo() {
        BasicEntity mBasicEntity = Constant.mBasicEntity;
        if (null == mBasicEntity) {
            final List<BasicEntity> all = RoomDB.getInstance(getApplication()).BasicDao().getAll();
            if (all != null && all.size() > 0) mBasicEntity = all.get(0);
            else {
                mBasicEntity = new BasicEntity();
            }
            Constant.mBasicEntity = mBasicEntity;
        }
        return mBasicEntity;
    }
    /**
     * Parses the product JSON stored in the first ProductEntity and caches the bean in Constant.
     * If there is no row, or the parse fails, it builds a bean whose diamond and VIP lists are
     * empty.
     */
    public ProductInfoBean getProductInfo() {
        ProductInfoBean mProductInfo = Constant.mProductInfo;
        if (null == mProductInfo) {
            final List<ProductEntity> all = RoomDB.getInstance(getApplication()).ProductDao().getAll();
            if (all != null && all.size() > 0) {
                ProductEntity productEntity = all.get(0);
                // Doubled single quotes are stripped before parsing, and a failed parse also calls
                // requestFailed(null) through parseData.
                mProductInfo = parseData(productEntity.getProduct().replace("''", ""), ProductInfoBean.class);
                if (null == mProductInfo) {
                    mProductInfo = new ProductInfoBean();
                    mProductInfo.setDiamonds(new ArrayList<>());
                    mProductInfo.setVipMembers(new ArrayList<>());
                }
                // The service and whats ids are copied from the entity's own columns and replace
                // any values parsed from the JSON.
                mProductInfo.setServiceId(productEntity.getServiceId());
                mProductInfo.setWhatsId(productEntity.getWhatsId());
            } else {
                mProductInfo = new ProductInfoBean();
                mProductInfo.setDiamonds(new ArrayList<>());
                mProductInfo.setVipMembers(new ArrayList<>());
            }
            Constant.mProductInfo = mProductInfo;
        }
        return mProductInfo;
    }

    /**
     * Writes the bean as Gson JSON into the first stored ProductEntity and inserts it again. With
     * no stored row nothing is written. Constant.mProductInfo is not touched, so getProductInfo
     * keeps returning the cached bean.
     */
    public void putProductInfo(ProductInfoBean productInfoBean) {
        List<ProductEntity> allEntities = RoomDB.getInstance(this.getApplication()).ProductDao().getAll();
        if (allEntities != null && allEntities.size() > 0) {
            ProductEntity productEntity = allEntities.get(0);
            productEntity.setProduct(new Gson().toJson(productInfoBean));
            RoomDB.getInstance((this).getApplication()).ProductDao().insert(productEntity);
        }
    }

    /**
     * Picks the diamond packages at positions 0, 1 and 4 and tags each with an icon resource id
     * stored as a string, which changes the shared cached objects. With 5 or more packages it
     * returns 3 entries, with 2 to 4 it returns 2, and with 1 it returns that one plus two blank
     * placeholders, 3 in all. With 0 packages it returns two placeholders.
     */
    public List<GuYaProductInfo> getQuickDiamond() {
        List<GuYaProductInfo> diamonds = getProductInfo().getDiamonds();
        List<GuYaProductInfo> newDiamonds = new ArrayList<>();
        if (diamonds.size() > 0) {
            diamonds.get(0).setIconUrl(String.valueOf(R.mipmap.bg));
            newDiamonds.add(diamonds.get(0));
        }
        if (diamonds.size() > 1) {
            diamonds.get(1).setIconUrl(String.valueOf(R.mipmap.bh));
            newDiamonds.add(diamonds.get(1));
        }
        if (diamonds.size() > 4) {
            diamonds.get(4).setIconUrl(String.valueOf(R.mipmap.bk));
            newDiamonds.add(diamonds.get(4));
        }
        if (newDiamonds.size() < 2) {
            newDiamonds.add(new GuYaProductInfo());
            newDiamonds.add(new GuYaProductInfo());
        }
        return newDiamonds;
    }

    /**
     * Returns the parsed bean. If JsonUtil gives null, it calls requestFailed(null) and returns
     * null.
     */
    public <T> T parseData(final String resp, final Class<T> clazz) {
        T t = JsonUtil.parseJsonToBean(resp, clazz);
        if (null != t) {
            return t;
        }
        requestFailed(null);
        return null;
    }

    /**
     * Works like the two-argument form, but requestFailed is called only when isShowError is true.
     */
    public <T> T parseData(final String resp, final Class<T> clazz, boolean isShowError) {
        T t = JsonUtil.parseJsonToBean(resp, clazz);
        if (null != t) {
            return t;
        }
        if (isShowError) {
            requestFailed(null);
        }
        return null;
    }

    /**
     * Adds the CHAT_HEAD_ID prefix unless the id already contains it anywhere. A null UId throws
     * at contains.
     */
    public String addHeadId(String UId) {
        if (!UId.contains(Constant.CHAT_HEAD_ID))
            return Constant.CHAT_HEAD_ID + UId;
        return UId;
    }

    /**
     * Reverses addHeadId. A null or empty id gives "", and otherwise every occurrence of
     * CHAT_HEAD_ID is removed, with replaceAll treating it as a regular expression pattern.
     */
    public String getUId(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (!id.contains(Constant.CHAT_HEAD_ID)) {
                return id;
            } else {
                return id.replaceAll(Constant.CHAT_HEAD_ID, "");
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the trimmed text of the view, or "0" when the view is null.
     */
    public String getViewString(View textView) {
        if (textView != null) {
            String typeValue;
            try {
                typeValue = ((TextView) textView).getText().toString().trim();
            } catch (Exception e) {
                typeValue = ((EditText) textView).getText().toString().trim();
            }
            return typeValue;
        } else {
            return "0";
        }
    }

    /**
     * Runs on the main thread for each posted PayChannelCallBean and keeps only the most recent
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createOrder(PayChannelCallBean bean) {
        payChannelCallBean = bean;
    }

    public PayChannelCallBean getPayChannelCallBean(){
        return payChannelCallBean;
    }

    /**
     * Sends a name and value preference as GET parameters, and failures are only logged. On
     * success with the name dont_disturb, the value opened sets Constant.doNotDisturb; any other
     * value clears it and sends a heartbeat at once.
     */
    public void setUserPreference(final String name, final String value) {
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/pref/save"))
                .addParams("name", name)
                .addParams("value", value)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (TextUtils.equals(name, "dont_disturb")){
                            if (TextUtils.equals(value, "opened")){
                                Constant.doNotDisturb = true;
                            } else {
                                Constant.doNotDisturb = false;
                                reportHeart();
                            }
                        }
                    }
                });
    }

    /**
     * A busyMode of true is sent as status 0 and false as status 1. Neither success nor failure
     * changes any local state.
     */
    public void setUserBusyModeGuYa(boolean busyMode, String type) {
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/call/change-dontdisturb"))
                .addParams("status", busyMode ? "0" : "1")
                .addParams("type", type)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {

                    }
                });
    }

    /**
     * Posts a JSON heartbeat with online set to 0, the caller role, and an app-info string. That
     * string joins the a8 string resource, the version name and Constant.LANG with "#". Both
     * callbacks ignore the result.
     */
    public final void reportHeart(){
        HeartbeatParams params = new HeartbeatParams();
        params.setAppInfo(getString(R.string.a8) + "#" + AppUtils.getVersionName(this) + "#" + Constant.LANG);
        params.setOnline(0);
        params.setRole(Constant.CALLER_ROLE);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpUtils
                .postString()
                .url(Constant.getFullUrl("/nuwa/guya/report/heartbeat"))
                .mediaType(JSON)
                .content(JsonUtil.parseBeanToJson(params))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String result, int id) {

                    }
                });
    }

    /**
     * 判断App是否在前台，并在前后台切换时更新状态与本地通知
     * @return true if foreground
     */
    public boolean appOnForeground() {
        // Needs activityManager and packageName, which onCreate sets. It acts only on a change of
        // state. The first foreground detection after being in the background records the time and
        // stops the local notification, and the first background detection sets that time to 0 and
        // starts the notification. Repeated calls in the same state only return the result.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            //IMPORTANCE_FOREGROUND只是知道进程处于前台，但不代表某一个用户界面在前台
            // The app is on the foreground when IMPORTANCE_FOREGROUND only know that the process is in the foreground, but it does not mean that a user interface in the foreground
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (!Constant.appOnForeground){
                    Constant.appOnForeground = true;
                    MxApplication.recordAppForegroundTime = TimeUtils.getCurrentTimeInLong();
                    NotificationLocalGuYaUtils.stopNotificationGuYa();
                }
                return true;
            }
        }
        if (Constant.appOnForeground){
            Constant.appOnForeground = false;
            MxApplication.recordAppForegroundTime = 0;
            NotificationLocalGuYaUtils.startNotificationGuYa();
        }
        return false;
    }

}
