/*
 * Schedules and shows local notifications. startNotificationGuYa shuffles three types (recharge,
 * guide, detail) and schedules each on a staggered RxJava timer. It also arms a cycle timer that
 * fires 30 minutes after startTimePushGuYa, resets the per-type guards and starts again, which
 * repeats the cycle. Each show method picks random text from a string array; the detail and
 * message variants load an avatar with Glide and post from its callback. All timers live in
 * comDisposable, and stopNotificationGuYa cancels them. Every post goes through
 * mNotificationManagerCompat, which only enabledNotifications creates, so that method must run
 * first.
 */
package com.calribex.guya.chat.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.JudeGuYaUtils;
import com.calribex.guya.chat.utils.MessageGuYaUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.ChatMsgBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NotificationLocalGuYaUtils {

    /**
     * Created lazily in enabledNotifications from the application context, and used by every
     * notify call in this class.
     */
    @SuppressLint("StaticFieldLeak")
    public static NotificationManagerCompat mNotificationManagerCompat;

    /**
     * Holds every timer scheduled here. clear() disposes the pending timers but leaves the
     * container usable for the next startNotificationGuYa.
     */
    public final static CompositeDisposable comDisposable = new CompositeDisposable();
    /**
     * Once-per-cycle guard for the recharge type: set to 1 when it is shown and reset to 0 only by
     * the cycle timer in setDelayStartGuYa.
     */
    public static int indexRechargeGuYa = 0;

    /**
     * Once-per-cycle guard for the detail type. It is set before the anchor lookup, so a cycle
     * with no available anchor still counts as shown.
     */
    public static int indexDetailGuYa = 0;

    /**
     * Incremented before each notification attempt, so every PendingIntent gets its own request
     * code. With FLAG_UPDATE_CURRENT, an equal code and equal intent would overwrite the extras of
     * the earlier notification's intent.
     */
    public static int requestCodeGuYa;

    /**
     * Once-per-cycle guard for the guide type, reset with the other two.
     */
    public static int indexGuideGuya = 0;

    /**
     * 移除定时器
     */
    public static void stopNotificationGuYa() {
        // This also cancels the pending cycle timer, so nothing more is scheduled until
        // startNotificationGuYa is called again.
        comDisposable.clear();
    }

    /**
     * 开始今日推送
     */
    public static void startNotificationGuYa() {
        // 0 充值, 1 引导, 2 详情
        List<Integer> typeList = new ArrayList<>();
        typeList.add(0);
        typeList.add(1);
        typeList.add(2);
        // Each cycle shows the three types in a random order.
        Collections.shuffle(typeList); //打乱顺序

        // Only the first start of a cycle sets the timestamp. A restart within a cycle keeps the
        // original 30-minute window, because getDelayTimeGuYa measures from it.
        if (0 == MxApplication.startTimePushGuYa) {
            MxApplication.startTimePushGuYa = TimeUtils.getCurrentTimeInLong();
        }

        Random random = new Random();
        int delayTime = 0;
        // The first notification comes 10 to 29 seconds after start.
        int interval = random.nextInt(20) + 10;
        delayTime += interval;
        // The lambda captures the loop's type, and delayTime is read when each timer is created,
        // so each type gets its own offset.
        for (int type : typeList) {
            Disposable disposable = Observable.timer(delayTime, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignore -> {
                        //等await时间到了再显示推送
                        showNotification(type);
                    });
            comDisposable.add(disposable);
            // Later notifications follow at gaps of 15 to 19 seconds. For example, interval 12
            // with gaps 17 and 15 fires at 12, 29 and 44 seconds.
            int interval2 = random.nextInt(5) + 15;
            delayTime += interval2;
        }
        //延迟定时显示推送
        setDelayStartGuYa();
    }

    /**
     * 延迟时间
     *
     * @return time
     */
    public static long getDelayTimeGuYa() {
        // Milliseconds until the current 30-minute cycle ends (1800000 ms).
        long delayTime = 0;
        if (MxApplication.startTimePushGuYa <= 0) {
            delayTime = 1800000L;
        } else {
            // For example, a cycle started 600000 ms ago gives 1200000. Once the window has passed
            // the result is negative, and RxJava 2's timer treats a negative delay as zero.
            delayTime = (MxApplication.startTimePushGuYa + 1800000L) - TimeUtils.getCurrentTimeInLong();
        }
        return delayTime;
    }


    /**
     * 延迟定时设置
     */
    public static void setDelayStartGuYa() {
        Disposable disposable = Observable.timer(getDelayTimeGuYa(), TimeUnit.MILLISECONDS)
                //在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignor -> {
                    // The cycle reset clears all three guards, so each type may show once more.
                    indexRechargeGuYa = 0;
                    indexDetailGuYa = 0;
                    indexGuideGuya = 0;
                    // Clearing the start time makes the next startNotificationGuYa record a fresh
                    // cycle start.
                    MxApplication.startTimePushGuYa = 0;
                    // Also forgets which anchors got message notifications this cycle.
                    MxApplication.anchorPushMessage.clear();
                    // startNotificationGuYa arms a new setDelayStartGuYa, so cycles repeat until
                    // stopNotificationGuYa clears them.
                    startNotificationGuYa();
                });
        //RxJava核心类,将订阅关系管理
        comDisposable.add(disposable);
    }


    /**
     * 展示通知
     */
    public static void showNotification(int type) {
        // The request code advances even when the checks below return early.
        requestCodeGuYa++;
        if (JudeGuYaUtils.isOffNotificationGuYa()) {
            return;
        }
        Context context = MxApplication.context;
        // Type 0 is recharge, 1 is guide and 2 is detail. Each shows at most once per cycle, and
        // any other value does nothing.
        switch (type) {
            case 0:
                if (indexRechargeGuYa > 0) {
                    return;
                }
                indexRechargeGuYa++;
                showRechargeNotification(context);
                break;
            case 2:
                if (indexDetailGuYa > 0) {
                    return;
                }
                indexDetailGuYa++;
                showDetailNotification(context);
                break;
            case 1:
                if (indexGuideGuya > 0) {
                    return;
                }
                indexGuideGuya++;
                showGuideNotification(context);
                break;
        }

    }

    /**
     * 弹出引导推送
     */
    public static void showGuideNotification(Context context) {
        String[] strings = context.getResources().getStringArray(R.array.c);
        String title = context.getString(R.string.fw);
        String channelDesc = context.getString(R.string.fs);
        // The returned value is used as an index into the string array.
        int index = AppUtils.getRemainderRandomGuYa(strings.length);
        String content = strings[index];
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(title);
        style.bigText(content);
        //跳转到首页
        Intent intent = new Intent(MxApplication.context, MainActivity.class);
        String channelId = "guideChannelId";
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.e3);
        // The title is used both as the channel name and as the content title. The fixed notify id
        // 333 makes a new guide notification replace the previous one.
        pushNotificationGuYa(bitmap, style, intent, context,
                channelId, title, title, channelDesc, content,
                333);
    }


    /**
     * 弹出充值推送
     *
     * @param context
     */
    public static void showRechargeNotification(Context context) {
        // Built inline instead of through pushNotificationGuYa because it uses BigPictureStyle,
        // while pushNotificationGuYa takes only a BigTextStyle.
        String[] strings = context.getResources().getStringArray(R.array.d);
        String title = context.getString(R.string.fy);
        String channelDesc = context.getString(R.string.fu);
        int index = AppUtils.getRemainderRandomGuYa(strings.length);
        String content = strings[index];
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        Resources resources = context.getResources();
        // The bound 3 matches the three entries in imgRes.
        int num = AppUtils.getRemainderRandomGuYa(3);
        int[] imgRes = new int[]{R.mipmap.e8, R.mipmap.e9, R.mipmap.e_};
        Bitmap bitmap = BitmapFactory.decodeResource(resources, imgRes[num]);
        style.bigPicture(bitmap);
        style.setBigContentTitle(title);
        Intent intent = new Intent(context, MainActivity.class);
        // Extras read by MainActivity when the notification is tapped.
        intent.putExtra("startIndex", 3);
        intent.putExtra("openType", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //点击的意图ACTION是跳转到Intent
        Context appContext = context.getApplicationContext();
        String channelId = "rechargeChannelId";
        NotificationChannelId.createChannelId(context.getApplicationContext(),
                channelId, title, channelDesc);
        //创建Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId);
        builder.setAutoCancel(true);
        builder.setStyle(style);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.bv);
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.e3);
        builder.setLargeIcon(largeBitmap);
        PendingIntent pendingIntent = getPendingIntent(intent, context);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.ja));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        setCategory(builder);
        Notification notification = builder.build();
        // The fixed id 222 means a later recharge notification replaces an earlier one.
        mNotificationManagerCompat.notify(222, notification);
    }


    /**
     * 弹出 当前在线可聊推送消息
     *
     * @param context
     * @param message
     */
    public static void showMessageNotification(Context context, Message message) {
        requestCodeGuYa++;
        // The message's target id is turned into the numeric anchor id. That id drives the push
        // check, the local lookup, the chat extras and the notify id.
        long anchorId = GuYaCommonUtil.getUId(message.getTargetId());
        if (!JudeGuYaUtils.isPushMessageGuYa(anchorId)) {
            return;
        }
        String msg = MessageGuYaUtils.getMessageCountGuYa(message.getContent());
        // Only anchors already saved locally can produce a message notification; for an unknown id
        // nothing is shown.
        AnchorEntity anchorEntity = RoomDB.getInstance(MxApplication.context).AnchorDao().queryAnchor(anchorId);
        if (anchorEntity != null) {
            final String nikeName = anchorEntity.getName();
            final String avatar = anchorEntity.getPortrait();
            String title = context.getString(R.string.fx);
            String channelDesc = context.getString(R.string.ft);
            // The avatar is needed as the large icon, so an anchor without one gets no
            // notification.
            if (TextUtils.isEmpty(avatar)) {
                return;
            }
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap();
            requestBuilder.load(avatar);
            // Glide delivers the bitmap asynchronously, so the foreground check runs when the
            // image arrives, not when the message arrived. SimpleTarget ignores load failures, so
            // a failed load shows nothing.
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    boolean appOnForeground = Constant.appOnForeground;
                    if (appOnForeground) {
                        return;
                    }
                    //异步处理
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.setBigContentTitle(nikeName);
                    style.bigText(msg);
                    //首先选择跳转到那个页面
                    Intent intent = new Intent(context, ChatActivity.class);
                    ChatMsgBean chatMsgBean = new ChatMsgBean(String.valueOf(anchorId),
                            nikeName, avatar, anchorEntity.getAge());
                    intent.putExtra("msgBean", chatMsgBean);
                    String channelId = "messageChannelId";
                    // The anchor id, cast to int, is the notify id, so a new message from the same
                    // anchor replaces that anchor's previous notification.
                    pushNotificationGuYa(resource, style, intent, context, channelId, title,
                            nikeName, channelDesc, msg, (int) anchorId);
                    // The anchor is recorded only after a notification is actually posted. The
                    // record is cleared at the next cycle reset.
                    MxApplication.anchorPushMessage.put(anchorId, true);
                }
            });
        }
    }


    /**
     * 详情弹出推送消息
     *
     * @param context
     */

    public static void showDetailNotification(Context context) {
        // Takes the next anchor not yet shown from the latest recommended batch. When none is
        // left, this cycle gets no detail notification, because its guard was already set.
        AnchorEntity anchorEntity = NotificationAnchorsInfoGuYaUtils.getNotificationAnchors();
        if (anchorEntity == null) {
            return;
        }
        String[] strings = context.getResources().getStringArray(R.array.b);
        String title = context.getString(R.string.fv);
        String channelDesc = context.getString(R.string.fr);
        int index = AppUtils.getRemainderRandomGuYa(strings.length);
        String content = strings[index];
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(anchorEntity.getPortrait());
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                boolean appOnForeground = Constant.appOnForeground;
                if (appOnForeground) {
                    return;
                }
                //异步处理
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.setBigContentTitle(title);
                style.bigText(content);
                // The empty-id check must come before Integer.parseInt below.
                if (TextUtils.isEmpty(anchorEntity.getId())) {
                    return;
                }
                //首先选择跳转到那个页面
                Intent intent = new Intent(context, AnchorwomanActivity.class);
                intent.putExtra("AnchorwomanBean", new AnchorwomanBean.DataDTO(anchorEntity.getId(), anchorEntity.getName(),
                        anchorEntity.getAge(), 0, 0, anchorEntity.getPortrait()));
                intent.putExtra("anchorId", anchorEntity.getId());
                String channelId = "messageChannelId";
                pushNotificationGuYa(resource, style, intent, context, channelId,
                        title, title, channelDesc, content, Integer.parseInt(anchorEntity.getId()));
            }
        });
    }


    /**
     * 推送消息
     *
     * @param resource       头像资源
     * @param intent         通知的跳转
     */
    public static void pushNotificationGuYa(Bitmap resource, NotificationCompat.BigTextStyle style, Intent intent,
                                            Context context, String channelId, String title, String nikeName,
                                            String channelDesc, String msg, int id) {

        // The channel is created or refreshed on every post, with title as its name. nikeName is
        // what appears as the content title.
        Context appContext = context.getApplicationContext();
        NotificationChannelId.createChannelId(context.getApplicationContext(),
                channelId, title, channelDesc);
        //创建Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId);
        builder.setAutoCancel(true);
        builder.setStyle(style);
        builder.setContentTitle(nikeName);
        builder.setContentText(msg);
        builder.setSmallIcon(R.mipmap.bv);
        builder.setLargeIcon(resource);
        // The current requestCodeGuYa keys the PendingIntent, which is why callers increment it
        // first.
        PendingIntent pendingIntent = getPendingIntent(intent, context);
        builder.setContentIntent(pendingIntent);
        // DEFAULT_ALL applies sound, vibration and lights only before Android O; from O on, the
        // channel settings govern.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.ja));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        setCategory(builder);
        Notification notification = builder.build();
        // Posting with an id already on screen replaces that notification.
        mNotificationManagerCompat.notify(id, notification);
    }

    public static NotificationCompat.Builder setCategory(NotificationCompat.Builder builder) {
        // CATEGORY_REMINDER exists only from API 23, so older devices get no category.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setCategory(Notification.CATEGORY_REMINDER);
        }
        return builder;
    }

    /**
     * pendingIntent
     *
     * @param context
     * @return
     */
    public static PendingIntent getPendingIntent(Intent intent, Context context) {
        // The tap intent is keyed by requestCodeGuYa. FLAG_UPDATE_CURRENT refreshes the extras
        // when a matching PendingIntent already exists.
        final PendingIntent pendingIntent =
                PendingIntent.getActivity(context, requestCodeGuYa, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 判断系统是否开启通知
     */

    public static boolean enabledNotifications(Context context) {
        // This is the only place mNotificationManagerCompat is created, so it must run before any
        // show method posts a notification.
        if (mNotificationManagerCompat == null) {
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }
        return mNotificationManagerCompat.areNotificationsEnabled();
    }


}
