/*
 * Drives one swipeable card in a stack of recommended users: it shows the user's profile and lets
 * the user tap to open their page, drag left to discard, or drag right to discard, follow and
 * maybe greet them. Its buttons start a call, open a chat bottom sheet or open a report sheet.
 * Video loading passes from card to card through LiveEventBus, keyed by uid. bindCardData
 * registers a one-shot observer on the card's uid. When a card is swiped away, the new top card's
 * uid is posted, and that card's observer fetches and plays its video. The parent
 * CardStackGuYaLayout is found lazily, and its showTopViewIndex and bindCardCount are shared by
 * all sibling cards.
 */
package com.calribex.guya.chat.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.utils.AnchorInfoGuYaUtils;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;
import com.calribex.guya.chat.utils.GSYVideoUtils;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.CardVideoGuYaBean;
import com.calribex.guya.chat.vm.RecommendBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CardChildGuYaView extends FrameLayout implements View.OnTouchListener {

    /**
     * Set lazily from getParent() in onTouch, onAttachedToWindow or setBottomHeight, so it stays
     * null until one of those runs.
     */
    public CardStackGuYaLayout cardStackLayout;

    /**
     * Sum of abs(dX)+abs(dY) over every MOVE since the last DOWN; a value of zero at UP means the
     * gesture was a tap.
     */
    public float dXY;
    /**
     * Offset of the touch from downX/downY in view coordinates. The view is shifted by this offset
     * on each MOVE, so the finger returns to about downX relative to the view, and each offset is
     * roughly the movement since the previous event.
     */
    public float dX;
    public float dY;
    //记住初始化位置
    public float downX;
    public float downY;
    //绑定手指屏幕的位置
    public float newX;
    public float newY;
    //左右边界，头像拖拽的位置，超过这个范围，就算拖拽成功，反之取消
    public float leftBoundary;
    public float rightBoundary;
    public int screenWidth;

    /**
     * 16 dp in pixels; it offsets both the top/bottom rotation split and the like/nope scale
     * factor in onTouch.
     */
    public int padding;
    /**
     * Null until bindCardData runs; the click listeners, onTouch, rightAttention and sendHelloMsg
     * all read it.
     */
    public RecommendBean.DataDTO.UserShowsDTO userShowsDTO;

    public TextView tv_name;
    public TextView tv_age;
    public ImageView ivDiscover;
    public ImageView ivLike;
    public ImageView ivNope;
    public ImageView ivCall;
    public ImageView ivChat;
    public TextView tv_self;
    public ImageView ivAnchorVideo;
    /**
     * Holds only the most recent chat sheet, so setBottomHeight can close it.
     */
    public BottomSheetDialog sheetDialog;
    public ImageView ivState;
    public TextView tv_state;
    public ImageView ivReport;
    public ImageView ivLoading;
    public ImageView ivMute;
    public FrameLayout bottomV;
    public ConstraintLayout clVideo;
    public GYVideoPlayer gyVideoPlayer;
    /**
     * One-shot observer registered under the bound uid; removeCardObserver needs this reference to
     * unregister it.
     */
    public Observer observer;

    public CardChildGuYaView(Context context) {
        this(context, null);
    }

    public CardChildGuYaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChildGuYaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * In the layout editor this returns before inflating, so the view fields stay null there.
     */
    public void init(Context context) {
        if (this.isInEditMode()) return;
        LayoutInflater.from(context).inflate(R.layout.d7, this);
        screenWidth = DisplayMetricsUtil.getScreenWidth(context);

        leftBoundary = screenWidth * 0.33333334f;
        rightBoundary = screenWidth * 0.6666667f;

        tv_name = (TextView) findViewById(R.id.a0g);
        tv_age = (TextView) findViewById(R.id.y7);

        ivDiscover = (ImageView) findViewById(R.id.lx);
        ivLike = (ImageView) findViewById(R.id.mq);
        ivReport = (ImageView) findViewById(R.id.n7);
        ivNope = (ImageView) findViewById(R.id.n1);
        ivCall = (ImageView) findViewById(R.id.ld);
        ivChat = (ImageView) findViewById(R.id.lj);
        ivLoading = (ImageView) findViewById(R.id.ms);
        ivAnchorVideo = (ImageView) findViewById(R.id.l6);
        bottomV = (FrameLayout) findViewById(R.id.a2e);
        LinearLayout llGender = (LinearLayout) findViewById(R.id.om);
        LinearLayout llAge = (LinearLayout) findViewById(R.id.pd);
        clVideo = (ConstraintLayout) findViewById(R.id.fd);
        tv_self = (TextView) findViewById(R.id.a19);
        ivState = (ImageView) findViewById(R.id.lh);
        tv_state = (TextView) findViewById(R.id.yl);

        ConstraintLayout clVoice = (ConstraintLayout) findViewById(R.id.ej);
        ivMute = (ImageView) findViewById(R.id.mz);
        gyVideoPlayer = (GYVideoPlayer) findViewById(R.id.a2q);

        padding = DisplayMetricsUtil.dip2px(context, 16);
        // The card handles its own touches through onTouch, which owns the whole drag gesture.
        setOnTouchListener(this);
    }

    /**
     * Null input is ignored and the previous binding is kept. Otherwise the old uid's observer is
     * removed before the new user is stored, so a rebound card never answers posts for its old
     * uid.
     */
    public void bindCardData(RecommendBean.DataDTO.UserShowsDTO userShowsDTO) {
        if (userShowsDTO == null) return;
        removeCardObserver();
        this.userShowsDTO = userShowsDTO;
        tv_age.setText(String.valueOf(userShowsDTO.getAge()));
        tv_self.setText(userShowsDTO.getIntro());
        tv_state.setText(GuYaCommonUtil.getUserState(userShowsDTO.getOnline()));
        tv_state.setTextColor(GuYaCommonUtil.getUserStateBG(userShowsDTO.getOnline()));
        // Online value 0 and value 1 each pick their own icon; every other value shares a third.
        ivState.setImageResource(0 == userShowsDTO.getOnline() ? R.mipmap.f_
                : 1 == userShowsDTO.getOnline() ? R.mipmap.f8 : R.mipmap.f9);
        if (!TextUtils.isEmpty(userShowsDTO.getAvatar())) {
            // The cast requires the card to be inflated with an Activity context.
            GlideGuYaUtils.loadImageGuYa((Activity) ivDiscover.getContext(), ivDiscover, userShowsDTO.getAvatar());
        }
        if (!TextUtils.isEmpty(userShowsDTO.getNickName())) {
            tv_name.setText(userShowsDTO.getNickName());
        }
        // Calls are allowed only for online values 0 and 1; any other value shows a toast instead.
        ivCall.setOnClickListener(view -> {
            if (userShowsDTO.getOnline() == 0 || userShowsDTO.getOnline() == 1) {
                PageStartInstance.getInstance().getCallPermissions(getContext(),
                        new AnchorwomanBean.DataDTO(
                                userShowsDTO.getUid(),
                                userShowsDTO.getNickName(),
                                userShowsDTO.getAge(),
                                userShowsDTO.getAvatar()));
            } else {
                ToastUtils.show(R.string.cy);
            }
        });
        ivChat.setOnClickListener(view -> popBottomSheetDialog(userShowsDTO));
        ivReport.setOnClickListener(view -> {
            QMUIUtils.showReportAnchorBottomSheet(getContext(),
                    false, userShowsDTO.getUid(), 1);
        });

        // Uses the same 0/1 rule as the click handler: a static icon when a call is not allowed,
        // an animated WebP otherwise.
        if (userShowsDTO.getOnline() != 0 && userShowsDTO.getOnline() != 1) {
            ivCall.setImageResource(R.mipmap.fv);
        } else {
            LoadWebP.loadWebPImage(getContext(), ivCall, R.mipmap.fz);
        }
        // Runs on any post to this uid and unregisters itself first, so it fires once. It then
        // requests the video of the stack's current top card, not of this card's bound uid.
        observer = o -> {
            //只响应一次，然后为当前顶部卡片加载视频
            LiveEventBus.get(userShowsDTO.getUid()).removeObserver(observer);
            LogUtils.d("hpy--card-observer", userShowsDTO.getUid());
            if (cardStackLayout != null) {
                getAnchorVideo(cardStackLayout.getCurrentCardViewData().getUid());
            }
        };
        // observeForever is not tied to a lifecycle, so the observer stays registered until it
        // fires once, the card is rebound or the card is detached.
        LiveEventBus.get(userShowsDTO.getUid()).observeForever(observer);
    }

    /**
     * Each call builds a new dialog and replaces sheetDialog. The send icon follows the text
     * through the watcher, and ivSend sends the current text.
     */
    public final void popBottomSheetDialog(RecommendBean.DataDTO.UserShowsDTO userInfo) {
        sheetDialog = new BottomSheetDialog(getContext(), R.style.ff);
        Activity mActivity = (Activity) getContext();
        @SuppressLint("InflateParams")
        View view = mActivity.getLayoutInflater().inflate(R.layout.db, null);
        ImageView ivSend = view.findViewById(R.id.ng);
        EditText etChat = view.findViewById(R.id.ha);
        ivSend.setOnClickListener(v -> sendMsg(userInfo, etChat));
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSendImgRes(s, ivSend);
            }
        });
        sheetDialog.setContentView(view);
        // BottomSheetBehavior.from needs the sheet container that holds the content view, so the
        // parent is used and forced to open fully expanded.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtils.d(newState);
                // Settling or collapsing closes the whole dialog, so a downward drag dismisses the
                // sheet instead of leaving it half open.
                if (newState == BottomSheetBehavior.STATE_SETTLING ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    QMUIUtils.closeDialog(sheetDialog);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Shows the dialog only while the Activity is still alive, so no window is opened on an
        // Activity that is finishing or destroyed.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            sheetDialog.show();
        }
        // The 200 ms delay lets the dialog show first. The resize mode is then set on its window
        // and the keyboard opened for the input field.
        view.postDelayed(() -> {
            sheetDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            AppUtils.showKeyboard(view.findViewById(R.id.ha));
        }, 200);
    }

    /**
     * Non-empty text (length at least 1) shows the ai icon; empty text shows ah.
     */
    public final void setSendImgRes(Editable s, ImageView imageView) {
        if (!TextUtils.isEmpty(s)) {
            if (s.length() >= 1) imageView.setImageResource(R.mipmap.ai);
        } else {
            if (s.length() == 0) imageView.setImageResource(R.mipmap.ah);
        }
    }

    /**
     * The text is trimmed, so blank or whitespace-only input does nothing. Otherwise the user is
     * saved to the Room table, the text is sent, the field is cleared, a toast is shown and the
     * keyboard is hidden.
     */
    public final void sendMsg(RecommendBean.DataDTO.UserShowsDTO userInfo, EditText etChat) {
        String msgContent = etChat.getText().toString().trim();
        if (!TextUtils.isEmpty(msgContent)) {
            RoomDB.getInstance(getContext()).AnchorDao().insert(
                    new AnchorEntity(userInfo.getNickName(), userInfo.getUid(), userInfo.getAvatar())
            );

            RongYunClientUtils.getInstance(etChat.getContext())
                    .sendTextMsg(userInfo.getUid(), msgContent, 0, 1, false, null);
            // Clearing the field fires afterTextChanged, which sets the send icon back to its
            // empty state.
            etChat.setText("");
            sendSuccessToastView();
            //关闭键盘
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    /**
     * Builds a short toast centred on screen from a custom layout instead of plain text.
     */
    public final void sendSuccessToastView() {
        Toast toast = new Toast(getContext());
        //显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //所处位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置要显示的view
        toast.setView(LayoutInflater.from(getContext()).inflate(R.layout.dm, null));
        //开始显示
        toast.show();
    }

    /**
     * Only the last child of the stack, which is drawn on top, handles the drag; touches on lower
     * cards go to the default onTouchEvent.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (cardStackLayout == null) {
            cardStackLayout = (CardStackGuYaLayout) view.getParent();
        }
        if (!((CardChildGuYaView) cardStackLayout.getChildAt(cardStackLayout.getChildCount() - 1))
                .equals(view)) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        switch (action) {
            // DOWN records the start point, resets the movement sum and returns true, so this view
            // receives the MOVE and UP events that follow.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                dXY = 0;
                view.clearAnimation();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                newX = event.getX();
                newY = event.getY();
                dX = newX - downX;
                dY = newY - downY;
                dXY += Math.abs(dX) + Math.abs(dY);
                float movedX = view.getX() + dX;
                view.setX(view.getX() + dX);
                view.setY(view.getY() + dY);
                float width = ((float) screenWidth);
                // The tilt scales with the card's new x: 40 degrees per screen width. With a width
                // of 1080 and movedX 540 the tilt is 20 degrees.
                float rotationAngle = 40.f * movedX / width;

                //distance from top
                //判断触摸位置，是在一半之上，还是一半之下
                int halfHeight = view.getHeight() / 2;
                // A press above halfHeight minus two paddings tilts one way, lower presses the
                // other. With a height of 1200 and padding 48 the split is at 504.
                if (downY < halfHeight - padding * 2) {
                    view.setRotation(rotationAngle);
                } else {
                    //在一半之下，就要把逻辑反过来，向下拖，要向上旋转，而向上拖要向下旋转
                    view.setRotation(-rotationAngle);
                }

                // With width 1080 and padding 48, movedX 372 gives 324/324 = 1. Positive values
                // show the like mark at twice the factor and hide nope. Values below -0.15 show
                // nope at -factor and hide like. Values from -0.15 to 0 leave both marks as the
                // previous move set them.
                float scaleFactor = (movedX - padding) / (screenWidth * 0.3f);
                if (scaleFactor > 0) {
                    ivLike.setAlpha(scaleFactor * 2);
                    ivLike.setImageResource(R.mipmap.e5);
                    ivNope.setAlpha(0);
                } else if (scaleFactor < -0.15) {
                    ivNope.setAlpha(-scaleFactor);
                    ivNope.setImageResource(R.mipmap.e7);
                    ivLike.setAlpha(0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // A tap is an UP with no movement summed over all MOVE events since ACTION_DOWN.
                if (dXY == 0) {
                    //点击跳转主页
                    PageStartInstance.showAnchorwoman(ivDiscover.getContext(), userShowsDTO.getUid(), userShowsDTO.getNickName(),
                            userShowsDTO.getAge(), userShowsDTO.getFollowed(), userShowsDTO.getOnline(), userShowsDTO.getAvatar());

                } else {
                    //判断是否左右拖动超过了约定距离
                    if (isBeyondLeftBoundary(view)) {
                        // A left swipe flies the card two screen widths off to the left; nothing
                        // else happens.
                        removeCard(view, -(screenWidth * 2));
                    } else if (isBeyondRightBoundary(view)) {
                        // A right swipe flies the card off to the right, follows the user, and
                        // sends a greeting when judgeAnchorCallStatusGuya accepts the online
                        // value.
                        removeCard(view, screenWidth * 2);
                        rightAttention();
                        //如果在线要单聊打招呼
                        if (AnchorInfoGuYaUtils.judgeAnchorCallStatusGuya(userShowsDTO.getOnline()))
                            sendHelloMsg();
                    } else {
                        // A drag that stays between the boundaries springs the card back.
                        resetCard(view);
                    }
                }
                return true;
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    //是否超过了左侧临界
    public final boolean isBeyondLeftBoundary(View view) {
        // Compares the card's centre, using integer half width. With width 1000 and a left
        // boundary of 360, any x below -140 counts.
        return (view.getX() + (view.getWidth() / 2) < leftBoundary);
    }

    //是否超过了右侧临界
    public final boolean isBeyondRightBoundary(View view) {
        // With width 1000 and a right boundary of 720, any x above 220 counts.
        return (view.getX() + (view.getWidth() / 2) > rightBoundary);
    }

    /**
     * Moves the card to the given x and to y 0 over 300 ms with acceleration; all follow-up work
     * runs when the animation ends.
     */
    public final void removeCard(final View view, int direction) {
        view.animate()
                .x(direction)
                .y(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // A null parent means the card is already out of the stack, so nothing
                        // more is done.
                        ViewGroup container = ((ViewGroup) view.getParent());
                        if (container != null) {
                            container.removeView(view);
                            int childCount = container.getChildCount();
                            // With one or no card left and a listener set, onLoad is called and
                            // the top index stays put. In every other case, including no listener,
                            // showTopViewIndex advances.
                            if (childCount <= 1 && listener != null) {
                                listener.onLoad();
                            } else {
                                cardStackLayout.showTopViewIndex++;
                            }
                            if (childCount != 0 && cardStackLayout != null) {
                                //通知新的顶部卡片加载视频
                                String uid = cardStackLayout.getCurrentCardViewData().getUid();
                                // The post's content is ignored; it only wakes the new top card's
                                // one-shot observer, which loads its video.
                                LiveEventBus.get(uid).post("");
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * The return y is half of 12 dp times showTopViewIndex; with 12 dp = 36 px and index 2 that
     * gives 72, so y is 36. The overshoot makes the card bounce past that point before it settles.
     */
    public final void resetCard(View view) {
        //根据堆叠层级决定回弹位置
        int top = DisplayMetricsUtil.dip2px(getContext(), 12) * cardStackLayout.showTopViewIndex;
        view.animate()
                .x(0)
                .y(top / 2)
                .rotation(0)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(300);

        // The like and nope marks are hidden at once instead of fading with the bounce.
        ivNope.setAlpha(0);
        ivLike.setAlpha(0);
    }

    /**
     * Called from removeCard when one or no card is left in the stack.
     */
    public interface OnLoadMoreListener {
        void onLoad();
    }

    public OnLoadMoreListener listener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Skipped when followed is 1. Otherwise a GET follow request is sent with type "0". Failures
     * are only printed, a success is ignored, and the local followed flag is left unchanged.
     */
    public final void rightAttention() {
        if (1 == userShowsDTO.getFollowed()) return;
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/user-show/detail/follow"))
                .addParams("followUid", userShowsDTO.getUid())
                .addParams("type", "0")
                .build().execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                    }
                });
    }

    public final void sendHelloMsg() {
        // Math.random() is below 1, so the index is 0, 1 or 2; the string array must hold at least
        // three entries.
        int randomIndex = (int) (Math.random() * 3);
        String hello = getContext().getResources().getStringArray(R.array.e)[randomIndex];
        // The user is saved locally before the greeting is added, as in sendMsg.
        RoomDB.getInstance(getContext()).AnchorDao().insert(
                new AnchorEntity(userShowsDTO.getNickName(), userShowsDTO.getUid(), userShowsDTO.getAvatar()));
        RongYunClientUtils.getInstance(getContext())
                .insertRemoteMessage(userShowsDTO.getUid(), userShowsDTO.getNickName(), userShowsDTO.getAvatar(), hello);
    }

    /**
     * Skips counting when DISCOVER_GUI_GUYA is set. Otherwise the first card attached to the stack
     * posts to its own uid, which starts its video. userShowsDTO must already be bound by then.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cardStackLayout == null)
            cardStackLayout = (CardStackGuYaLayout) getParent();
        if (Constant.DISCOVER_GUI_GUYA) {
            return;
        }
        ++cardStackLayout.bindCardCount;
        if (cardStackLayout.bindCardCount == 1) {
            //第一个绑定的卡片触发视频加载
            LiveEventBus.get(userShowsDTO.getUid()).post("");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in bindCardData, so a card removed from the stack gets no
        // further video requests.
        removeCardObserver();
    }

    /** Stops the bound card's one-shot observer, which observeForever keeps otherwise. */
    private void removeCardObserver() {
        if (observer != null && userShowsDTO != null) {
            LiveEventBus.get(userShowsDTO.getUid()).removeObserver(observer);
        }
    }

    /**
     * Sets only the vertical scale of the buttons, the marks and the video area, and resets the
     * avatar's horizontal scale to 1.
     */
    public void setViewScaleX(float scaleFactor) {
        ivCall.setScaleY(scaleFactor);
        ivLike.setScaleY(scaleFactor);
        ivNope.setScaleY(scaleFactor);
        ivChat.setScaleY(scaleFactor);
        clVideo.setScaleY(scaleFactor);
        ivDiscover.setScaleX(1.f);
    }

    /**
     * Hands the player and URL to the GSYVideoUtils instance. Status 0 shows the player and the
     * mute button and hides the loading image. Status 1 hides mute and fades the video area out
     * over one second, then removes it from layout. Other statuses change nothing.
     */
    public final void playCardVideo(String videoURL) {
        GSYVideoUtils gsyVideoUtils = GSYVideoUtils.getInstance(getContext());
        gsyVideoUtils.setDiscoverVideo(gyVideoPlayer, videoURL);
        gsyVideoUtils.setVideoStatueCallBack(status -> {
            if (status == 0) {
                ivLoading.setVisibility(GONE);
                gyVideoPlayer.setVisibility(VISIBLE);
                ivMute.setVisibility(VISIBLE);
            } else if (1 == status) {
                //隐藏静音按钮
                ivMute.setVisibility(GONE);
                clVideo.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clVideo.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * On success with non-null data, the video area fades in over one second. The avatar is shown
     * as a poster and the animated loading image is started. Playback begins after 1200 ms, so it
     * starts after the fade-in ends. A failed parse or empty data leaves the card unchanged.
     */
    public final void getAnchorVideo(String viewedId) {
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-show/detail/video"))
                .addParams("viewedId", viewedId)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        CardVideoGuYaBean cardVideo = JsonUtil.parseJsonToBean(response, CardVideoGuYaBean.class);
                        if (cardVideo != null) {
                            if (cardVideo.getData() != null) {
                                clVideo.setVisibility(VISIBLE);
                                clVideo.setAlpha(0.f);
                                clVideo.animate().alpha(1.f).setDuration(1000);

                                GlideGuYaUtils.loadImageGuYa((Activity) ivAnchorVideo.getContext(),
                                        ivAnchorVideo, userShowsDTO.getAvatar());
                                LoadWebP.loadWebPImage(getContext(), ivLoading, R.mipmap.ay);
                                clVideo.postDelayed(() -> {
                                    playCardVideo(cardVideo.getData().getVideoUrl());
                                }, 1200);
                            }
                        }
                    }
                });
    }

    public void setBottomHeight(int height) {
        // An unchanged height returns early, so the layout is not rebuilt for nothing.
        if (height == bottomV.getLayoutParams().height) return;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams
                (bottomV.getLayoutParams());
        // Zero is ConstraintLayout's parent id, so this pins the area's bottom to the parent's
        // bottom.
        params.bottomToBottom = 0;
        // Heights over 200 grow the bottom area by 150 plus 150 for each stack level; smaller
        // heights collapse it and close the chat sheet. The new params are then applied to bottomV.
        if (height > 200) {
            // A card that is not yet in a stack keeps its current bottom area.
            if (cardStackLayout == null) {
                cardStackLayout = (CardStackGuYaLayout) getParent();
                if (cardStackLayout == null) return;
            }
            // For a height of 600 and stack index 1 this gives 600 + 150 + 150 = 900.
            params.height = height + 150 + cardStackLayout.showTopViewIndex * 150;
        } else {
            params.height = 0;
            QMUIUtils.closeDialog(sheetDialog);
        }
        bottomV.setLayoutParams(params);
    }

}
