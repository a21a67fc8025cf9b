/*
 * Shows recommendation cards as a stack of at most three CardChildGuYaView children over a list of
 * user entries. setCardDatas filters the incoming list, resets the counters and builds the first
 * cards. Each new card is inserted at child index 0, so the last child is the top card. dataIndex
 * points at the next entry to bind, and onLoad, the children's load-more callback, appends up to
 * two further cards from there. Every relayout places the child at depth d at y = d × scaleY with
 * scaleX = 1 − d/50. When the list runs out and no card remains, the ILoadCardData callback asks
 * the host for more data.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.vm.RecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片层布局,最多加载3个
 */
public class CardStackGuYaLayout extends FrameLayout implements CardChildGuYaView.OnLoadMoreListener {
    /**
     * Shared match-parent layout params used for every card added to the stack.
     */
    public ViewGroup.LayoutParams params = null;
    //卡片数据列表
    public List<RecommendBean.DataDTO.UserShowsDTO> mCardList = new ArrayList<>();
    /**
     * Scratch copy used by reSetFiltrationDatas so the data handed to setCardDatas does not alias
     * mCardList, which setCardDatas clears.
     */
    public List<RecommendBean.DataDTO.UserShowsDTO> mFiltrationList = new ArrayList<>();
    public int bindCardCount = 0;
    //下一个要绑定的数据下标
    public int dataIndex = 0;
    /**
     * Vertical pixel step between stacked cards, 12dp converted in init, so a card two levels deep
     * sits 2 × scaleY lower.
     */
    public int scaleY;
    public CardChildGuYaView cardView;
    /**
     * Counts cards added by setCardDatas since the last initializeParam; onLoad does not increment
     * it.
     */
    public int currentPageSize = 0;
    public int showTopViewIndex = 0;

    public CardStackGuYaLayout(Context context) {
        this(context, null);
    }

    public CardStackGuYaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackGuYaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化参数
     */
    public void init() {
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scaleY = DisplayMetricsUtil.dip2px(getContext(), 12);
    }

    //更新数据 重新设置数据
    public void reSetFiltrationDatas(){
        mFiltrationList.clear();
        // subList is a view of mCardList, so it must be copied out here before setCardDatas clears
        // and refills mCardList.
        mFiltrationList.addAll(mCardList.subList(showTopViewIndex + (bindCardCount -currentPageSize),mCardList.size()));
        removeAllViews();
        setCardDatas(mFiltrationList,iLoadCardData);
    }

    /**
     * 绑定绑定背景页卡内容
     *
     * @param data
     */
    public void setCardDatas(List<RecommendBean.DataDTO.UserShowsDTO> data,ILoadCardData iLoadCardData) {
        // An empty result after blacklist filtering posts the "no_card" event and returns before
        // any counter or list is touched.
        if (mCardList == null || FiltrationBlackListDataGuYaUtil.getInstance().getFiltrationDiscoverCardGuYa(data).size() == 0){
            LiveEventBus.get("no_card").post("");
            return;
        }
        // Resets dataIndex and the other counters to 0, so binding always restarts at the first
        // filtered entry.
        initializeParam();
        mCardList.clear();
        mCardList.addAll(FiltrationBlackListDataGuYaUtil.getInstance().getFiltrationDiscoverCardGuYa(data));
        this.iLoadCardData = iLoadCardData;
        //数据未被过滤时,补足到3张卡片
        if (mCardList.size() == data.size()){
            int currentIndex = getChildCount();
            // Fills the stack up to three children: with 0 children this gives minxCount = 0 + 3,
            // binding entries 0, 1 and 2, and it stops early if the list is shorter.
            int minxCount = dataIndex + (3 - currentIndex);
            while (dataIndex < minxCount) {
                if (mCardList.size() == dataIndex){
                    return;
                }
                cardView = new CardChildGuYaView(getContext());
                cardView.bindCardData(mCardList.get(dataIndex));
                cardView.setOnLoadMoreListener(this);
                addCard(cardView);
                currentPageSize = currentPageSize + 1;
                dataIndex = dataIndex + 1;
            }
        }else {
            //防止下标超出数据大小
            int minxCount = dataIndex + (3 - 1);
            while (dataIndex < minxCount) {
                if (mCardList.size() == dataIndex){
                    return;
                }
                cardView = new CardChildGuYaView(getContext());
                cardView.bindCardData(mCardList.get(dataIndex));
                cardView.setOnLoadMoreListener(this);
                addView(cardView, 0, params);
                currentPageSize = currentPageSize + 1;
                dataIndex = dataIndex + 1;
            }
            int childCount = getChildCount();
            for (int index = childCount - 1; index >= 0; index--) {
                CardChildGuYaView view = (CardChildGuYaView) getChildAt(index);
                if (view != null) {
                    // leave is the depth from the top: the last child gets 0 (y 0, scale 1) and
                    // the one below gets 1 (y = scaleY, scale 0.98).
                    int leave = childCount - 1 - index;
                    float itemScale = (float) (1 - (float) (leave / 50.0f));
                    view.animate().x(0).y(leave * scaleY)
                            .scaleX(itemScale)
                            .rotation(0)
                            .setInterpolator(new AnticipateOvershootInterpolator())
                            .setDuration(300);
                }
            }
        }
    }

    /**
     * 初始化参数
     */
    public final void initializeParam() {
        dataIndex = 0;
        bindCardCount = 0;
        showTopViewIndex = 0;
        currentPageSize = 0;
    }

    /**
     * 添加卡片到背景
     *
     * @param child
     */
    public final void addCard(CardChildGuYaView child) {
        // Child count before insertion is the new card's depth, since it goes to index 0, beneath
        // the cards already present.
        int childCount = getChildCount();
        addView(child, 0, params);
        // For example, with two cards already present the new one gets y = 2 × scaleY and scaleX =
        // 1 − 2/50 = 0.96.
        float itemScale = (float) (1 - (float) (childCount / 50.0f));
        child.animate()
                .x(0)
                .y(childCount * scaleY)
                .scaleX(itemScale)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(300);
        // Passes the same scale to the card itself as well as animating it.
        child.setViewScaleX(itemScale);
    }

    /**
     * 获取当前显示的views
     *
     * @return
     */
    public RecommendBean.DataDTO.UserShowsDTO getCurrentCardViewData() {
        // Returns a fresh empty entry instead of null when the index checks fail.
        if (mCardList != null && mCardList.size() > dataIndex - (3 - showTopViewIndex)) {
            if (mCardList.size() > dataIndex - (currentPageSize - showTopViewIndex)) {
                LogUtils.d("hpp-1", dataIndex - (currentPageSize - showTopViewIndex));
                // For example, with dataIndex 2 and showTopViewIndex 0, 2 − 3 < 0, so the first
                // entry is returned.
                if (dataIndex - (3 - showTopViewIndex) < 0) {
                    return mCardList.get(0);
                } else {
                    // Odd and even dataIndex use different offsets: for example, dataIndex 3 with
                    // currentPageSize 3 and showTopViewIndex 0 gives index 0.
                    if (dataIndex % 2 == 1){
                        return mCardList.get(dataIndex - (currentPageSize - showTopViewIndex));
                    }else {
                        if (dataIndex == 0){
                            return mCardList.get(0);
                        }else {
                            return mCardList.get(dataIndex - getChildCount());
                        }
                    }
                }
            }else {
                return new RecommendBean.DataDTO.UserShowsDTO();
            }
        }else {
            return new RecommendBean.DataDTO.UserShowsDTO();
        }
    }

    /**
     * 设置顶部卡片的底部高度
     *
     * @param height
     */
    public void setBottomEditTextHeight(int height) {
        // The top card is the last child; on an empty stack getChildAt(-1) yields null and nothing
        // happens.
        CardChildGuYaView currentTopCard = (CardChildGuYaView) getChildAt(getChildCount() - 1);
        if (currentTopCard != null)
            currentTopCard.setBottomHeight(height);
    }

    @Override
    public void onLoad() {
        showTopViewIndex = 0;
        // Loads at most two entries, starting at dataIndex, and advances dataIndex past each bound
        // entry.
        int currentIndex = dataIndex + 2;
        int minxCount = dataIndex;
        while (minxCount < currentIndex) {
            if (minxCount != mCardList.size()) {
                cardView = new CardChildGuYaView(getContext());
                cardView.bindCardData(mCardList.get(minxCount));
                cardView.setOnLoadMoreListener(this);
                addCard(cardView);
                dataIndex = minxCount + 1;
            } else {
                // Asks the host for more data only when the list is exhausted and no card is left
                // on screen.
                if (getChildCount() == 0){
                    iLoadCardData.iILoadCardData();
                }
                break;
            }

            minxCount++;
        }
        // Re-stacks every remaining card by depth and also tells each card its new scale.
        int childCount = getChildCount();
        for (int index = childCount - 1; index >= 0; index--) {
            CardChildGuYaView view = (CardChildGuYaView) getChildAt(index);
            if (view != null) {
                int leave = childCount - 1 - index;
                float itemScale = (float) (1 - (float) (leave / 50.0f));
                view.setViewScaleX(itemScale);
                view.animate().x(0).y(leave * scaleY)
                        .scaleX(itemScale)
                        .rotation(0)
                        .setInterpolator(new AnticipateOvershootInterpolator())
                        .setDuration(300);
            }
        }
    }

    public ILoadCardData iLoadCardData;

    public interface ILoadCardData{
        void iILoadCardData();
    }
}
