/*
 * Binds an anchorwoman profile object and a video list object to the views of a profile screen.
 * Each setter stores its model, registers it for change callbacks and sets a bit in mDirtyFlags.
 * onFieldChange adds bits when an observed object, or the anchor's followed or fansNumber field,
 * changes. executeBindings then takes and clears those bits under the lock and redraws only the
 * views whose masks overlap them. Up to three album URLs and three video cover URLs fill fixed
 * image slots, shown or hidden by list size, and one shared click listener forwards each tap to
 * the anchor model.
 */
package com.calribex.guya.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.RecommendBean;
import com.calribex.guya.chat.vm.VideoListBean;

import java.util.List;

/**
 * 女主播详情界面
 */
public class ActivityAnchorwomanBindingImpl extends ActivityAnchorwomanBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression.
     * Those views take slots 35 to 52, after the bound views in slots 0 to 34.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps one resource id to its fixed array index, which the constructors below
        // rely on when casting bindings[35] through bindings[52].
        sViewsWithIds.put(R.id.uf, 35);
        sViewsWithIds.put(R.id.km, 36);
        sViewsWithIds.put(R.id.om, 37);
        sViewsWithIds.put(R.id.a2c, 38);
        sViewsWithIds.put(R.id.xn, 39);
        sViewsWithIds.put(R.id.xw, 40);
        sViewsWithIds.put(R.id.tv, 41);
        sViewsWithIds.put(R.id.oj, 42);
        sViewsWithIds.put(R.id.wo, 43);
        sViewsWithIds.put(R.id.de, 44);
        sViewsWithIds.put(R.id.dg, 45);
        sViewsWithIds.put(R.id.di, 46);
        sViewsWithIds.put(R.id.wm, 47);
        sViewsWithIds.put(R.id.a08, 48);
        sViewsWithIds.put(R.id.dd, 49);
        sViewsWithIds.put(R.id.em, 50);
        sViewsWithIds.put(R.id.wp, 51);
        sViewsWithIds.put(R.id.lc, 52);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView23;
    @NonNull
    public final android.widget.ImageView mboundView26;
    @NonNull
    public final android.widget.ImageView mboundView27;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    public OnClickListenerImpl mAnchorClickAndroidViewViewOnClickListener;

    /**
     * Entry point used when the layout is inflated: mapBindings walks the view tree and fills a
     * 53-slot array, indices 0 to 52, one per bound or id-only view.
     */
    public ActivityAnchorwomanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled view array and hands each slot to the base class. The literal 5 is the
     * number of observable slots, matching the local field ids 0 to 4 handled by onFieldChange.
     */
    public ActivityAnchorwomanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.to.aboomy.banner.Banner) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.calribex.guya.chat.views.GYScrollView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[38]
            );
        // Clears the tag that mapBindings used to find each bound view, so later code that reads
        // view tags does not see layout markers.
        this.bannerTopAnchorwoman.setTag(null);
        this.btnCallAnchor.setTag(null);
        this.btnFollowAnchor.setTag(null);
        this.btnSayAnchor.setTag(null);
        this.card2.setTag(null);
        this.card3.setTag(null);
        this.cl1An.setTag(null);
        this.cl2An.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.iv6.setTag(null);
        this.ivBackAnchor.setTag(null);
        this.ivEmptyGift.setTag(null);
        this.ivMoreAnchor.setTag(null);
        // Views bound only through expressions, not through named base-class fields, are kept here
        // as mboundView fields indexed by their slot.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlGiftAnchor.setTag(null);
        this.textView3.setTag(null);
        this.tv2.setTag(null);
        this.tvGiftAnchor.setTag(null);
        this.tvIdAnchorwoman.setTag(null);
        this.tvNameAnchorwoman.setTag(null);
        this.tvPhotoAnchor.setTag(null);
        this.tvPhotoMore.setTag(null);
        this.tvTitleAnchor.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a full first bind: the constructor ends with only the invalidate-all bit set, and
        // requestRebind schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x80 is included in every mask that executeBindings tests, so this single bit makes
        // every view block run on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means a model or field change has been recorded but not yet rendered;
        // no included bindings exist, so only this field is checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout; wrong object types would fail in the casts below.
        boolean variableSet = true;
        // 3: anchor, 55: videos
        if (3 == variableId) {
            setAnchor((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO) variable);
        }
        else if (55 == variableId) {
            setVideos((com.calribex.guya.chat.vm.VideoListBean.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnchor(@Nullable com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO Anchor) {
        // Registers the anchor as observable under local field id 1, replacing any earlier
        // registration, so its property changes arrive in onFieldChange case 1.
        updateRegistration(1, Anchor);
        this.mAnchor = Anchor;
        synchronized(this) {
            // Bit 0x2 is part of every anchor-related mask (0x82, 0x8a, 0xa2, 0xc2, 0xea), so
            // setting a new anchor refreshes all anchor views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVideos(@Nullable com.calribex.guya.chat.vm.VideoListBean.DataDTO Videos) {
        // Registers the video list under local id 3; the three list elements are registered
        // separately during executeBindings, under ids 0, 2 and 4.
        updateRegistration(3, Videos);
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, so each case routes to the
        // handler for the object registered there. A true result tells the framework to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideosVideos0((com.calribex.guya.chat.vm.VideoListBean.DataDTO.VideosDTO) object, fieldId);
            case 1 :
                return onChangeAnchor((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO) object, fieldId);
            case 2 :
                return onChangeVideosVideos2((com.calribex.guya.chat.vm.VideoListBean.DataDTO.VideosDTO) object, fieldId);
            case 3 :
                return onChangeVideos((com.calribex.guya.chat.vm.VideoListBean.DataDTO) object, fieldId);
            case 4 :
                return onChangeVideosVideos1((com.calribex.guya.chat.vm.VideoListBean.DataDTO.VideosDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVideosVideos0(com.calribex.guya.chat.vm.VideoListBean.DataDTO.VideosDTO VideosVideos0, int fieldId) {
        // Field id 0 means the whole object reported a change, not one named property; only that
        // case marks slot 0 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnchor(com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO Anchor, int fieldId) {
        // A whole-object change marks every anchor view dirty, while the two named fields below
        // set narrower bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // followed
        else if (fieldId == 24) {
            // 0x20 appears only in masks 0xa2 and 0xea, so a followed change redraws just the
            // follow button image.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fansNumber
        else if (fieldId == 23) {
            // Example: a fansNumber change sets 0x40; executeBindings then enters only the 0xea
            // and 0xc2 blocks and re-sets only the fans count text.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideosVideos2(com.calribex.guya.chat.vm.VideoListBean.DataDTO.VideosDTO VideosVideos2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideos(com.calribex.guya.chat.vm.VideoListBean.DataDTO Videos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideosVideos1(com.calribex.guya.chat.vm.VideoListBean.DataDTO.VideosDTO VideosVideos1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnchorwomanBean.DataDTO anchor = mAnchor;
        VideoListBean.DataDTO videos = mVideos;
        int albumSize = 0;
        List<String> anchorAlbumResUrls = null;
        String album0 = null;
        String album1 = null;
        String album2 = null;
        int cl1AnVisibility = 0;
        int iv2Visibility = 0;
        int iv3Visibility = 0;
        int anchorFollowed = 0;
        OnClickListenerImpl anchorClickListener = null;
        int anchorOnline = 0;
        boolean anchorOffline = false;
        boolean anchorOfflineBackground = false;
        boolean hasIntro = false;
        String anchorState = null;
        String anchorAgeText = null;
        String anchorStrUid = null;
        int ivEmptyGiftVisibility = 0;
        List<AnchorwomanBean.DataDTO.GiftWalls> anchorGiftWalls = null;
        List<String> anchorImgUrls = null;
        String anchorFansNumberText = null;
        String anchorIntro = null;
        String anchorNickName = null;

        // 0xea joins the anchor, videos, followed, fansNumber and invalidate-all bits; anchor
        // values are read only when one of them is set.
        if ((dirtyFlags & 0xeaL) != 0) {
            // Album URLs are also read when only videos changed (0x8a), because the no-data
            // indicator below needs both lists.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (anchor != null) {
                    anchorAlbumResUrls = anchor.getAlbumResUrls();
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    boolean albumEmpty = GuYaCommonUtil.isEmpty(anchorAlbumResUrls);
                    dirtyFlags |= albumEmpty ? 0x20000000L : 0x10000000L;
                    if (anchorAlbumResUrls != null) {
                        // getFromList returns null for an index past the end. For example, with
                        // two URLs album2 stays null and iv3 is hidden below.
                        album0 = ViewDataBinding.getFromList(anchorAlbumResUrls, 0);
                        albumSize = anchorAlbumResUrls.size();
                        album1 = ViewDataBinding.getFromList(anchorAlbumResUrls, 1);
                        album2 = ViewDataBinding.getFromList(anchorAlbumResUrls, 2);
                    }
                    // Visibility values are View constants: 0 visible, 4 invisible (space kept), 8
                    // gone. An empty or null album collapses the whole album group.
                    cl1AnVisibility = albumEmpty ? 8 : 0;
                    boolean albumMoreThanTwo = albumSize > 2;
                    boolean albumMoreThanOne = albumSize > 1;
                    if ((dirtyFlags & 0x82L) != 0) {
                        dirtyFlags |= albumMoreThanTwo ? 0x800000000L : 0x400000000L;
                    }
                    if ((dirtyFlags & 0x82L) != 0) {
                        dirtyFlags |= albumMoreThanOne ? 0x800L : 0x400L;
                    }
                    // Example: albumSize 2 gives iv2 visible and iv3 invisible; albumSize 1 hides
                    // both, leaving only iv1.
                    iv3Visibility = albumMoreThanTwo ? 0 : 4;
                    iv2Visibility = albumMoreThanOne ? 0 : 4;
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                // safeUnbox turns a null followed value, or a null anchor, into 0 before it
                // reaches the follow-image helper.
                anchorFollowed = ViewDataBinding.safeUnbox(anchor != null ? anchor.getFollowed() : null);
            }
            if ((dirtyFlags & 0x82L) != 0) {
                Integer anchorOnlineValue = null;
                Integer anchorAge = null;
                if (anchor != null) {
                    anchorState = anchor.getState();
                    anchorOnlineValue = anchor.getOnline();
                    anchorStrUid = anchor.getStrUid();
                    anchorAge = anchor.getAge();
                    anchorGiftWalls = anchor.getGiftWalls();
                    anchorNickName = anchor.getNickName();
                    anchorImgUrls = anchor.getImgUrls();
                    anchorIntro = anchor.getIntro();
                    // One listener instance is created lazily and reused on every rebind; only its
                    // target anchor is swapped.
                    if (mAnchorClickAndroidViewViewOnClickListener == null) {
                        mAnchorClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null when the anchor is null, so every button below
                    // receives a null listener rather than one with no target.
                    anchorClickListener = mAnchorClickAndroidViewViewOnClickListener.setValue(anchor);
                }
                // A null anchor or null online value becomes 0, which the code below treats as
                // offline.
                anchorOnline = ViewDataBinding.safeUnbox(anchorOnlineValue);
                int anchorAgeNumber = ViewDataBinding.safeUnbox(anchorAge);
                boolean giftWallsEmpty = GuYaCommonUtil.isEmpty(anchorGiftWalls);
                boolean introEmpty = TextUtils.isEmpty(anchorIntro);
                dirtyFlags |= giftWallsEmpty ? 0x200000L : 0x100000L;
                anchorOffline = anchorOnline == 0;
                anchorOfflineBackground = anchorOnline == 0;
                // A missing age is shown as "0", because safeUnbox turns null into 0 first.
                anchorAgeText = String.valueOf(anchorAgeNumber);
                // The empty-gift image is the reverse of the gift wall: shown when the list is
                // empty or null, gone otherwise.
                ivEmptyGiftVisibility = giftWallsEmpty ? 0 : 8;
                hasIntro = !introEmpty;
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= anchorOffline ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= anchorOfflineBackground ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= hasIntro ? 0x800000L : 0x400000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // With no anchor the fans count text shows "0".
                anchorFansNumberText = String.valueOf(anchor != null ? anchor.getFansNumber() : 0);
            }
        }

        int cl2AnVisibility = 0;
        int card2Visibility = 0;
        int card3Visibility = 0;
        int mboundView23Visibility = 0;
        int mboundView26Visibility = 0;
        int noDataVisible = 0;
        String videos0CoverUrl = null;
        String videos1CoverUrl = null;
        String videos2CoverUrl = null;

        // 0x9f covers the three element slots, the list itself and invalidate-all, so any of them
        // re-reads the current video list.
        if ((dirtyFlags & 0x9fL) != 0) {
            List<VideoListBean.DataDTO.VideosDTO> videosVideos = null;
            if (videos != null) {
                videosVideos = videos.getVideos();
            }
            int videosSize = 0;
            if ((dirtyFlags & 0x89L) != 0) {
                VideoListBean.DataDTO.VideosDTO videos0 = null;
                if (videosVideos != null) {
                    videos0 = ViewDataBinding.getFromList(videosVideos, 0);
                }
                // Re-registers slot 0 to whatever element now sits at index 0, so a change to an
                // element that was removed from the list no longer triggers rebinds.
                updateRegistration(0, videos0);
                if (videos0 != null) {
                    videos0CoverUrl = videos0.getCoverUrl();
                }
            }
            // Card visibility depends only on the list size, so it is recomputed when the list or
            // everything changes, not when a single element changes.
            if ((dirtyFlags & 0x88L) != 0) {
                if (videosVideos != null) {
                    videosSize = videosVideos.size();
                }
                boolean videosEmpty = GuYaCommonUtil.isEmpty(videosVideos);
                dirtyFlags |= videosEmpty ? 0x20000L : 0x10000L;
                boolean videosMoreThanTwo = videosSize > 2;
                boolean videosMoreThanOne = videosSize > 1;
                cl2AnVisibility = videosEmpty ? 8 : 0;
                if ((dirtyFlags & 0x88L) != 0) {
                    if (videosMoreThanTwo) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    if (videosMoreThanOne) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Example: three videos show every card. Two videos make card3 invisible and
                // mboundView26 gone but keep card2. One video hides card2 and mboundView23 too.
                card3Visibility = videosMoreThanTwo ? 0 : 4;
                mboundView26Visibility = videosMoreThanTwo ? 0 : 8;
                mboundView23Visibility = videosMoreThanOne ? 0 : 8;
                card2Visibility = videosMoreThanOne ? 0 : 4;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                VideoListBean.DataDTO.VideosDTO videos2 = null;
                if (videosVideos != null) {
                    videos2 = ViewDataBinding.getFromList(videosVideos, 2);
                }
                // Index 2 uses slot 2 and index 1 uses slot 4, matching the case routing in
                // onFieldChange.
                updateRegistration(2, videos2);
                if (videos2 != null) {
                    videos2CoverUrl = videos2.getCoverUrl();
                }
            }
            // Visibility of mboundView13 comes from a shared helper that considers the album list
            // and the video list together.
            if ((dirtyFlags & 0x8aL) != 0) {
                noDataVisible = GuYaCommonUtil.getNoDataVisible(anchorAlbumResUrls, videosVideos);
            }
            if ((dirtyFlags & 0x98L) != 0) {
                VideoListBean.DataDTO.VideosDTO videos1 = null;
                if (videosVideos != null) {
                    videos1 = ViewDataBinding.getFromList(videosVideos, 1);
                }
                updateRegistration(4, videos1);
                if (videos1 != null) {
                    videos1CoverUrl = videos1.getCoverUrl();
                }
            }
        }

        // text color of the state while the anchor is not offline
        int stateOnlineColor = 0;
        // Bit 0x4000000 was set above only when the anchor is not offline, so this color is chosen
        // only for non-zero online values.
        if ((dirtyFlags & 0x4000000L) != 0) {
            boolean anchorOnlineOne = 1 == anchorOnline;
            dirtyFlags |= anchorOnlineOne ? 0x8000L : 0x4000L;
            // The two ARGB constants tell an online value of exactly 1 from any other non-zero
            // value.
            stateOnlineColor = anchorOnlineOne ? -16384 : -1913857;
        }
        // Without an intro, the text view shows a fixed string resource in its place.
        if ((dirtyFlags & 0x82L) != 0) {
            if (!hasIntro) {
                anchorIntro = this.tv2.getResources().getString(R.string.g6);
            }
        } else {
            anchorIntro = null;
        }
        Drawable mboundView5Background = null;
        // Bit 0x40000 marks the not-offline case. Online value 1 picks one background drawable,
        // other non-zero values pick another, and offline uses a third drawable set below.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean anchorOnlineOne = anchorOnline == 1;
            dirtyFlags |= anchorOnlineOne ? 0x80000000L : 0x40000000L;
            mboundView5Background = AppCompatResources.getDrawable(this.mboundView5.getContext(),
                    anchorOnlineOne ? R.drawable.bv : R.drawable.d2);
        }
        int stateTextColor = 0;
        if ((dirtyFlags & 0x82L) != 0) {
            if (anchorOfflineBackground) {
                mboundView5Background = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.d4);
            }
            // Offline uses a fixed color; otherwise the color picked at the online check above is
            // used.
            stateTextColor = anchorOffline ? -14745773 : stateOnlineColor;
        } else {
            mboundView5Background = null;
        }

        // Every view fed from the anchor object is set in one block, and all of them share the
        // same click listener.
        if ((dirtyFlags & 0x82L) != 0) {
            AnchorwomanBean.DataDTO.sBannerData(this.bannerTopAnchorwoman, anchorImgUrls);
            // The same listener serves every button; the anchor model's click method receives the
            // tapped view to tell them apart.
            this.btnCallAnchor.setOnClickListener(anchorClickListener);
            this.btnFollowAnchor.setOnClickListener(anchorClickListener);
            this.btnSayAnchor.setOnClickListener(anchorClickListener);
            this.cl1An.setVisibility(cl1AnVisibility);
            this.iv1.setOnClickListener(anchorClickListener);
            // Each album slot gets its URL from the list (null past its end) through the shared
            // image helper.
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.iv1, album0);
            this.iv2.setOnClickListener(anchorClickListener);
            this.iv2.setVisibility(iv2Visibility);
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.iv2, album1);
            this.iv3.setOnClickListener(anchorClickListener);
            this.iv3.setVisibility(iv3Visibility);
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.iv3, album2);
            this.ivBackAnchor.setOnClickListener(anchorClickListener);
            this.ivEmptyGift.setVisibility(ivEmptyGiftVisibility);
            this.ivMoreAnchor.setOnClickListener(anchorClickListener);
            // Age text goes to mboundView4, and the online state drives mboundView5's background
            // and mboundView6's image.
            TextViewBindingAdapter.setText(this.mboundView4, anchorAgeText);
            ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.mboundView6, anchorOnline);
            TextViewBindingAdapter.setText(this.mboundView7, anchorState);
            this.mboundView7.setTextColor(stateTextColor);
            AnchorwomanBean.DataDTO.sGiftData(this.rlGiftAnchor, anchorGiftWalls);
            TextViewBindingAdapter.setText(this.tv2, anchorIntro);
            this.tvGiftAnchor.setOnClickListener(anchorClickListener);
            TextViewBindingAdapter.setText(this.tvIdAnchorwoman, anchorStrUid);
            TextViewBindingAdapter.setText(this.tvNameAnchorwoman, anchorNickName);
            this.tvPhotoAnchor.setOnClickListener(anchorClickListener);
            this.tvPhotoMore.setOnClickListener(anchorClickListener);
            TextViewBindingAdapter.setText(this.tvTitleAnchor, anchorNickName);
        }
        // Runs on a followed change alone, without redoing the rest of the anchor views.
        if ((dirtyFlags & 0xa2L) != 0) {
            AnchorwomanBean.DataDTO.setFollowedImg(this.btnFollowAnchor, anchorFollowed);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.card2.setVisibility(card2Visibility);
            this.card3.setVisibility(card3Visibility);
            this.cl2An.setVisibility(cl2AnVisibility);
            this.mboundView23.setVisibility(mboundView23Visibility);
            this.mboundView26.setVisibility(mboundView26Visibility);
            // mboundView27 reuses mboundView26's value, so both appear only when there are more
            // than two videos.
            this.mboundView27.setVisibility(mboundView26Visibility);
        }
        // Each cover image redraws when its own element, the list or everything changes; for
        // example, a change to element 1 (0x10) refreshes only iv5.
        if ((dirtyFlags & 0x89L) != 0) {
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.iv4, videos0CoverUrl);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.iv5, videos1CoverUrl);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.iv6, videos2CoverUrl);
        }
        // Re-evaluated when either the anchor or the videos change, since the result depends on
        // both lists.
        if ((dirtyFlags & 0x8aL) != 0) {
            this.mboundView13.setVisibility(noDataVisible);
        }
        // Runs on a fansNumber change alone, leaving the other anchor views untouched.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, anchorFansNumberText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO value;
        /**
         * Stores the anchor that taps are forwarded to. Returning null for a null anchor lets the
         * caller clear click handling in the same call.
         */
        public OnClickListenerImpl setValue(com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the anchor model, which decides the action per view.
            value.click(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videos.videos[0]
        flag 1 (0x2L): anchor
        flag 2 (0x4L): videos.videos[2]
        flag 3 (0x8L): videos
        flag 4 (0x10L): videos.videos[1]
        flag 5 (0x20L): anchor.followed
        flag 6 (0x40L): anchor.fansNumber
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
