/*
 * Builds and shows a bottom-sheet gift picker for one chat target, sends the chosen gift to the
 * server, then plays its SVGA animation and posts a gift chat message. showGift inflates the sheet
 * once, starts downloads for gifts not yet cached, and lays the gifts out through initGifBanner in
 * pages of eight. Taps on the grid come back through IOnClickListener and replace gifInfo. The
 * send button calls sendNetGift; a successful response leads to showSVGPlay, which decodes from
 * assets or from the downloaded file and, once decoded, calls sendGiftImg. svgDialog doubles as an
 * "animation on screen" flag: showSVGPlay sets it, and the repeat callback or a missing file
 * clears it.
 */
package com.calribex.guya.chat.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallGuYaVirtualActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.adapter.GiftAdapter;
import com.calribex.guya.chat.ui.adapter.ViewPageAdapter;
import com.calribex.guya.chat.views.BannerIndicator;
import com.calribex.guya.chat.views.MyDialog;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.GiftParams;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.ResultBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 类名: GiftDialogUtils
 * 功能: 礼物弹框
 */

public class GiftDialogUtils implements IOnClickListener {

    /**
     * Holds one adapter per page of eight gifts, in page order, so global gift index i belongs to
     * adapters.get(i / 8); initGifBanner fills it and also hands it to the host activity.
     */
    public List<GiftAdapter> adapters = new ArrayList<>();
    public BottomSheetDialog dialog;
    public View viewGift;
    public UserEntity userEntity;
    /**
     * The currently selected gift, preset to the first gift when the sheet is built and replaced
     * on each grid tap; it stays null when the gift table is empty, and then sending does nothing.
     */
    public OnClickBean gifInfo;//选择礼物
    /**
     * Non-null while a gift animation dialog exists; showSVGPlay refuses to start another until
     * this is reset to null.
     */
    public MyDialog svgDialog;
    public BaseActivity mActivity;
    /**
     * Chat target id, possibly carrying the Constant.CHAT_HEAD_ID prefix; getUId strips the prefix
     * for the server request and addHeadId ensures it for the chat message.
     */
    public String targetId;

    public GiftDialogUtils(BaseActivity mActivity, UserEntity userEntity, String targetId) {
        this.mActivity = mActivity;
        this.userEntity = userEntity;
        this.targetId = targetId;
    }

    /**
     * 初始化礼物弹框
     */
    public void showGift(String channelId, int sourceType) {
        // The dialog and its content view are created only on the first call and reused
        // afterwards, so the click listeners keep the channelId and sourceType from that first
        // call and the balance label is not refreshed.
        if (dialog == null) {
            dialog = new BottomSheetDialog(mActivity, R.style.in);
        }
        if (viewGift == null) {
            viewGift = mActivity.getLayoutInflater().inflate(R.layout.df, null);
            // Stored order decides both the default selection (index 0) and page placement (index
            // i goes on page i / 8).
            List<GiftsEntity> all = RoomDB.getInstance(mActivity).GiftsDao().getAll();//原数据
            for (int i = 0; i < all.size(); i++) {
                GiftsEntity giftsEntity = all.get(i);
                //默认第一个礼物为选中
                if (i == 0) {
                    gifInfo = new OnClickBean(0, giftsEntity.getName(), giftsEntity.getResUrl(), giftsEntity.getGiftId(), giftsEntity.getDiamond(), giftsEntity.getIconUrl());
                }
                //下载未缓存的礼物
                if (!TextUtils.equals("10001", giftsEntity.getGiftId())) {
                    if (giftsEntity.getIsCache() == 0) {
                        // Copied into an effectively final local so the anonymous callback can
                        // find the page adapter.
                        int finalI = i;
                        new FileDownLoadUtils(mActivity, "svg", giftsEntity.getName()).downGiftFile(giftsEntity.getResUrl(), giftsEntity.getGiftId(), i, new IOnClickListener() {
                            @Override
                            public void IOnClickListener(View.OnClickListener v, OnClickBean onClickBean) {
                                // Finds the page adapter through finalI / 8, so adapters must
                                // already hold that page when the callback runs; the item is then
                                // marked cached, redrawn and written back so the next showGift
                                // skips downloading it.
                                GiftAdapter adapter = adapters.get(finalI / 8);
                                GiftsEntity giftsEntityCache = (GiftsEntity) adapter.getData().get(onClickBean.getPosition());
                                giftsEntityCache.setIsCache(1);//是否缓存=1
                                adapter.notifyItemChanged(onClickBean.getPosition());

                                //更新数据库
                                RoomDB.getInstance(mActivity).GiftsDao().updateGifts(giftsEntityCache);
                                LogUtils.d("gift--下载完成--getPosition", onClickBean.getPosition() + "/" + onClickBean.getName());

                            }

                            @Override
                            public void IOnLongClickListener(View.OnLongClickListener v, OnClickBean onClickBean) {

                            }
                        });
                    }
                }
            }
            ((TextView) viewGift.findViewById(R.id.z5)).setText((userEntity.getBalance() - MxApplication.callBalance) + "");
            LogUtils.d("hpy--展示", userEntity.getBalance());
            initGifBanner(all);
            viewGift.findViewById(R.id.a1_).setOnClickListener(new View.OnClickListener() {//发送礼物
                @Override
                public void onClick(View v) {
                    // The sheet is closed before the request starts.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    sendNetGift(gifInfo, channelId, sourceType);
                }
            });
            viewGift.findViewById(R.id.a1t).setOnClickListener(new View.OnClickListener() {// 充值
                @Override
                public void onClick(View v) {
                    //先充值
                    ShowPayQuickUtils.getInstance().quickPayDiamond(mActivity, 0);
                }
            });
            dialog.setContentView(viewGift);
        }
        // setContentView wraps viewGift in the sheet's container, so its parent carries the
        // BottomSheetBehavior; forcing STATE_EXPANDED shows the whole grid instead of a peek
        // height.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) viewGift.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
    }


    /**
     * 发送礼物-接口
     */
    public void sendNetGift(OnClickBean gifInfo, String channelId, int sourceType) {
        // The checks run in order: no selection, not enough balance, never spent anything, then
        // the request. For example, with 100 stored, 30 in callBalance and an 80-diamond gift, 70
        // < 80 opens quick pay and nothing is sent.
        if (gifInfo == null) {
            return;
        }
        //余额-消耗
        if (userEntity.getBalance() - MxApplication.callBalance < gifInfo.getDiamond()) {
            ShowPayQuickUtils.getInstance().quickPayDiamond(mActivity, 0);
            return;
        }
        // A user whose total cost is zero gets a hint dialog instead of a send, even with enough
        // balance.
        if (userEntity.getTotalCost() == 0) {//未消费过需要提示
            HintDialogUtils.getInstance(mActivity).textHintDialog(mActivity.getString(R.string.eq));
            return;
        }
        // The balance left after the gift must be zero or more; with 70 available, a 70-diamond
        // gift passes because 0 > -1.
        if ((userEntity.getBalance() - MxApplication.callBalance - gifInfo.getDiamond()) > -1) {
            String userId = getUId(targetId);
            // The body carries the channel, the gift param, the stripped user id, and an MD5
            // signature built from userId + Constant.SIGN_MIX_CK + param in that order.
            GiftParams giftParams = new GiftParams(channelId, gifInfo.getParam(), userId,
                    AppUtils.md5(userId + Constant.SIGN_MIX_CK + gifInfo.getParam()));
            OkHttpUtils.postString()
                    .url(Constant.getFullUrl("/nuwa/guya/gift/send"))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(JsonUtil.parseBeanToJson(giftParams))
                    .build()
                    .execute(new GYCallBack() {
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                            e.printStackTrace();
                            LogUtils.d("gift-发送礼物接口-onFailure", e.getMessage());
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                            LogUtils.d("gift-发送礼物接口", response);
                            ResultBean resultBean = JsonUtil.parseJsonToBean(response, ResultBean.class);
                            // Only code 0 counts as success; a null parse result or any other code
                            // leaves everything unchanged.
                            if (resultBean != null && resultBean.getCode() == 0) {
                                //播放动画
                                showSVGPlay(gifInfo);
                                // sourceType 2 deducts through the activity; any other source adds
                                // to MxApplication.callBalance, which lowers the shown and checked
                                // balance through the subtraction used in showGift and
                                // sendNetGift.
                                if (2 == sourceType) {
                                    mActivity.decreaseUserBalance(gifInfo.getDiamond());
                                } else {
                                    MxApplication.callBalance += gifInfo.getDiamond();
                                }
                            }
                        }
                    });
        } else {
            ShowPayQuickUtils.getInstance().quickPayDiamond(mActivity, 0);
        }
    }


    /**
     * 播放SVG动画
     */
    public void showSVGPlay(OnClickBean onClickBean) {
        // 如果当前正在播放动画，返回
        if (svgDialog != null) {
            return;
        }
        // Assigned before decoding starts, so a second send during decoding or playback is ignored
        // by the check above.
        svgDialog = new MyDialog(mActivity, R.layout.br, R.style.gl);
        final SVGAImageView svgaImageView = svgDialog.getDialogView().findViewById(R.id.vv);
        // Only position 0 together with param "10001" uses the bundled asset mg.svga; every other
        // case reads the downloaded file named after the gift.
        if (onClickBean.getPosition() != 0) {
            loadFileAnimation(onClickBean, svgaImageView);
        } else {
            if (TextUtils.equals("10001", onClickBean.getParam())) {
                loadAssetsAnimation("mg.svga", onClickBean, svgaImageView);
            } else {
                loadFileAnimation(onClickBean, svgaImageView);
            }
        }
        // The dialog is not shown while the activity is finishing or destroyed, yet svgDialog
        // stays set in that case.
        if (svgDialog != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            svgDialog.show();
        }
    }

    /**
     * 加载assets目录下svga
     */
    public final void loadAssetsAnimation(String svgaPath, OnClickBean onClickBean, SVGAImageView svgaImageView) {
        // Decoding reports through a callback, and the chat message is sent only on success, so a
        // decode error sends no message; stepToFrame(0, true) starts playback from the first
        // frame.
        SVGAParser.Companion.shareParser().decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.stepToFrame(0, true);
                //发送消息
                sendGiftImg(onClickBean.getParam(), onClickBean.getName(), onClickBean.getParam2(), onClickBean.getDiamond());
            }

            @Override
            public void onError() {
            }

        });
        // Registered right away rather than in onComplete, so the dialog-closing callback is in
        // place before playback begins.
        setSVGCallBack(svgaImageView);
    }

    /**
     * 加载本地svga
     */
    public final void loadFileAnimation(OnClickBean onClickBean, SVGAImageView svgaImageView) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        LogUtils.d("gift--", "play");
        try {
            // Built with the same "svg" folder and gift name as the download in showGift, so
            // getFilePath points at that downloaded file.
            FileDownLoadUtils fileDownLoadUtils = new FileDownLoadUtils(mActivity.getApplicationContext(), "svg", onClickBean.getName());
            FileInputStream fileInputStream = new FileInputStream(new File(fileDownLoadUtils.getFilePath()));
            // The file path also serves as the parser's cache key, and the trailing true has the
            // parser close the stream after decoding.
            parser.decodeFromInputStream(fileInputStream, fileDownLoadUtils.getFilePath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.startAnimation();
                    sendGiftImg(onClickBean.getParam(), onClickBean.getName(), onClickBean.getParam2(), onClickBean.getDiamond());
                }

                @Override
                public void onError() {
                    LogUtils.d("gift--", "playError");
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.d("gift--", "playError" + e.getMessage());
            // Clearing svgDialog lets later gifts animate again, and it also makes showSVGPlay
            // skip showing this dialog.
            svgDialog = null;
        }
        // The callback is set even when decoding failed.
        setSVGCallBack(svgaImageView);
    }

    //SVG播放回调
    public final void setSVGCallBack(SVGAImageView svgaImageView) {
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onRepeat() {
                // onRepeat fires when one loop of the animation ends, so each gift plays once;
                // stopping playback and dropping svgDialog lets the next gift animate. While the
                // activity is finishing, svgDialog is left set.
                svgaImageView.stopAnimation();
                if (svgDialog != null) {
                    if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                        svgDialog.cancel();
                        svgDialog.dismiss();
                        svgDialog = null;
                    }
                }
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    /**
     * 初始化Gift-Banner
     *
     * @param list 礼物数据
     */
    public final void initGifBanner(List<GiftsEntity> list) {
        int page;
        // Eight gifts per page, rounded up: 19 gifts give size 2 and other 3, so page is 3; 16
        // gifts give exactly 2 pages; an empty list gives 0 pages and no adapters.
        int size = list.size() / 8;
        int other = list.size() % 8;
        page = size + (other > 0 ? 1 : 0);
        ViewPager viewPager = viewGift.findViewById(R.id.a3b);
        List<View> views = new ArrayList<>();
        BannerIndicator indicator = viewGift.findViewById(R.id.k0);
        // Pages are counted from 1 here, and currentPage is the matching zero-based index.
        for (int i = 1; i < page + 1; i++) {
            RecyclerView recyclerView = new RecyclerView(mActivity);
            List<GiftsEntity> mList;
            int currentPage = i - 1;
            //防止最后一页数组下标越界
            if (i * 8 > list.size()) {
                mList = list.subList(currentPage * 8, list.size());
            } else {
                mList = list.subList(currentPage * 8, i * 8);
            }
            GiftAdapter adapter = new GiftAdapter(mList);
            // Grid taps come back to this class, which stores the choice in gifInfo.
            adapter.setiOnClickListener(this);
            adapter.getData();
            adapter.setPage(page);
            adapter.setIndex(currentPage);
            recyclerView.setAdapter(adapter);
            // Four columns, so a full page of eight shows as two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            views.add(recyclerView);
            adapters.add(adapter);
        }
        // Host activities of these three types receive the same adapters list; any other activity
        // gets none.
        if (mActivity instanceof ChatActivity) {
            ((ChatActivity) mActivity).setAdapters(adapters);
        } else if (mActivity instanceof CallBusyActivity) {
            ((CallBusyActivity) mActivity).setAdapters(adapters);
        } else if (mActivity instanceof CallGuYaVirtualActivity) {
            ((CallGuYaVirtualActivity) mActivity).setAdapters(adapters);
        }
        viewPager.setAdapter(new ViewPageAdapter(views));
        indicator.setUpWidthViewPager(viewPager);
    }


    /**
     * 发送礼物-聊天消息
     */
    public final void sendGiftImg(String icon, String content, String giftId, int diamond) {
        // The message goes to the prefixed target id, and the returned bean is posted on EventBus
        // for subscribers to display.
        ChatMsgBean msgImg1 = RongYunClientUtils.getInstance(mActivity).sendGiftImgMsg(icon, content, addHeadId(targetId), giftId, diamond);
        EventBus.getDefault().post(msgImg1);
    }


    @Override
    public void IOnClickListener(View.OnClickListener v, OnClickBean onClickBean) {
        // A tap only records the selection; sending waits for the send button.
        gifInfo = onClickBean;
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener v, OnClickBean onClickBean) {
    }


    /**
     * Prepends Constant.CHAT_HEAD_ID unless the id already contains it anywhere.
     */
    public String addHeadId(String userId) {
        if (!userId.contains(Constant.CHAT_HEAD_ID)) {
            userId = Constant.CHAT_HEAD_ID + userId;
        }
        return userId;
    }

    public String getUId(String userId) {
        // replaceAll treats CHAT_HEAD_ID as a regular expression and removes every match, not only
        // a leading one.
        if (userId.contains(Constant.CHAT_HEAD_ID)) {
            userId = userId.replaceAll(Constant.CHAT_HEAD_ID, "");
        }
        return userId;
    }
}
