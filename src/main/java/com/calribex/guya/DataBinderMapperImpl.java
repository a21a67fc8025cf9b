/*
 * Turns an inflated view into its data-binding object. A layout resource id is first mapped to a
 * small internal id through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then picks the concrete
 * binding class inside one of two switch methods. getDataBinder divides internal ids 1 to 50 and
 * 51 to 66 between internalGetViewDataBinding0 and internalGetViewDataBinding1 using (id - 1) /
 * 50. getLayoutId goes the other way, from a tag string to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup table. The tables
 * are filled in static initializers, and collectDependencies supplies two mappers from libraries.
 */
package com.calribex.guya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.databinding.ActivityAccountBindingImpl;
import com.calribex.guya.databinding.ActivityAibMockCallBindingImpl;
import com.calribex.guya.databinding.ActivityAnchorwomanBindingImpl;
import com.calribex.guya.databinding.ActivityBlackListBindingImpl;
import com.calribex.guya.databinding.ActivityBusyCallBindingImpl;
import com.calribex.guya.databinding.ActivityCallCalledBindingImpl;
import com.calribex.guya.databinding.ActivityCallDialingBindingImpl;
import com.calribex.guya.databinding.ActivityCallEndBindingImpl;
import com.calribex.guya.databinding.ActivityCallRecordsBindingImpl;
import com.calribex.guya.databinding.ActivityCallVirtualBindingImpl;
import com.calribex.guya.databinding.ActivityCallVirtualEndBindingImpl;
import com.calribex.guya.databinding.ActivityChatBindingImpl;
import com.calribex.guya.databinding.ActivityDatumBindingImpl;
import com.calribex.guya.databinding.ActivityDiamondDetailBindingImpl;
import com.calribex.guya.databinding.ActivityIndividualityBindingImpl;
import com.calribex.guya.databinding.ActivityLoginBindingImpl;
import com.calribex.guya.databinding.ActivityMatchBindingImpl;
import com.calribex.guya.databinding.ActivityMyPhotoBindingImpl;
import com.calribex.guya.databinding.ActivityPhotoBindingImpl;
import com.calribex.guya.databinding.ActivitySelectPictureBindingImpl;
import com.calribex.guya.databinding.ActivitySelfIntroductionBindingImpl;
import com.calribex.guya.databinding.ActivitySettingBindingImpl;
import com.calribex.guya.databinding.ActivityVideoListBindingImpl;
import com.calribex.guya.databinding.ActivityWebBindingImpl;
import com.calribex.guya.databinding.FragmentAttentionBindingImpl;
import com.calribex.guya.databinding.FragmentDiscoverGuyaBindingImpl;
import com.calribex.guya.databinding.FragmentMessageBindingImpl;
import com.calribex.guya.databinding.FragmentRecommendBindingImpl;
import com.calribex.guya.databinding.FragmentRecommendChildBindingImpl;
import com.calribex.guya.databinding.FragmentUserBindingImpl;
import com.calribex.guya.databinding.ItemAnchorCallRecommendBindingImpl;
import com.calribex.guya.databinding.ItemAttentionBindingImpl;
import com.calribex.guya.databinding.ItemBlackListBindingImpl;
import com.calribex.guya.databinding.ItemCallRecordsBindingImpl;
import com.calribex.guya.databinding.ItemChannelPayBindingImpl;
import com.calribex.guya.databinding.ItemChatMsgBindingImpl;
import com.calribex.guya.databinding.ItemCountryBindingImpl;
import com.calribex.guya.databinding.ItemCountryGuyaBindingImpl;
import com.calribex.guya.databinding.ItemDiamondDetailsBindingImpl;
import com.calribex.guya.databinding.ItemDiamondUserBindingImpl;
import com.calribex.guya.databinding.ItemEmoticonChatBindingImpl;
import com.calribex.guya.databinding.ItemEndCallBottomBindingImpl;
import com.calribex.guya.databinding.ItemGiftAnchorBindingImpl;
import com.calribex.guya.databinding.ItemGiftChatBindingImpl;
import com.calribex.guya.databinding.ItemGiftHintChatBindingImpl;
import com.calribex.guya.databinding.ItemImgBindingImpl;
import com.calribex.guya.databinding.ItemLocalChatBindingImpl;
import com.calribex.guya.databinding.ItemLocalImgChatBindingImpl;
import com.calribex.guya.databinding.ItemMessageBindingArImpl;
import com.calribex.guya.databinding.ItemMessageBindingImpl;
import com.calribex.guya.databinding.ItemPayQuickBindingImpl;
import com.calribex.guya.databinding.ItemRecommendBindingImpl;
import com.calribex.guya.databinding.ItemRemoteChatBindingImpl;
import com.calribex.guya.databinding.ItemRemoteImgChatBindingImpl;
import com.calribex.guya.databinding.ItemVideoBindingImpl;
import com.calribex.guya.databinding.ItemVideoChatLocalBindingImpl;
import com.calribex.guya.databinding.ItemVideoChatRemoteBindingImpl;
import com.calribex.guya.databinding.ItemVipChatBindingImpl;
import com.calribex.guya.databinding.ItemVipOpenBindingImpl;
import com.calribex.guya.databinding.ItemVipOpenSubBindingImpl;
import com.calribex.guya.databinding.ItemVoiceChatRemoteBindingImpl;
import com.calribex.guya.databinding.LayoutBannerTopRecommendBindingImpl;
import com.calribex.guya.databinding.LayoutCallEndTopBindingImpl;
import com.calribex.guya.databinding.LayoutEndCallAnchorBottomBindingImpl;
import com.calribex.guya.databinding.LayoutEndCallDiamondBottomBindingImpl;
import com.calribex.guya.databinding.LayoutQuestionAnswerChatBindingImpl;
import com.calribex.guya.databinding.LayoutQuickSubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding library can ask it for bindings of
 * this module's layouts. It declares no instance fields, and every table it reads is static. As a
 * result, all instances answer alike, and creating new ones costs nothing beyond the object
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Internal ids run consecutively from 1 to 66, in the same order as the puts in the static
     * block. Id 1 lands in group (1 - 1) / 50 = 0, so it is handled by
     * internalGetViewDataBinding0. No constant uses 0.
     */
    private static final int LAYOUT_ACTIVITYACCOUNT = 1;
    
    private static final int LAYOUT_ACTIVITYAIBMOCKCALL = 2;
    
    private static final int LAYOUT_ACTIVITYANCHORWOMAN = 3;
    
    private static final int LAYOUT_ACTIVITYBLACKLIST = 4;
    
    private static final int LAYOUT_ACTIVITYBUSYCALL = 5;
    
    private static final int LAYOUT_ACTIVITYCALLCALLED = 6;
    
    private static final int LAYOUT_ACTIVITYCALLDIALING = 7;
    
    private static final int LAYOUT_ACTIVITYCALLEND = 8;
    
    private static final int LAYOUT_ACTIVITYCALLRECORDS = 9;
    
    private static final int LAYOUT_ACTIVITYCALLVIRTUAL = 10;
    
    private static final int LAYOUT_ACTIVITYCALLVIRTUALEND = 11;
    
    private static final int LAYOUT_ACTIVITYCHAT = 12;
    
    private static final int LAYOUT_ACTIVITYDATUM = 13;
    
    private static final int LAYOUT_ACTIVITYDIAMONDDETAIL = 14;
    
    private static final int LAYOUT_ACTIVITYINDIVIDUALITY = 15;
    
    private static final int LAYOUT_ACTIVITYLOGIN = 16;
    
    private static final int LAYOUT_ACTIVITYMATCH = 17;
    
    private static final int LAYOUT_ACTIVITYMYPHOTO = 18;
    
    private static final int LAYOUT_ACTIVITYPHOTO = 19;
    
    private static final int LAYOUT_ACTIVITYSELECTPICTURE = 20;
    
    private static final int LAYOUT_ACTIVITYSELFINTRODUCTION = 21;
    
    private static final int LAYOUT_ACTIVITYSETTING = 22;
    
    private static final int LAYOUT_ACTIVITYVIDEOLIST = 23;
    
    private static final int LAYOUT_ACTIVITYWEB = 24;
    
    /**
     * Internal id 25. Each constant in this block appears as a case label in exactly one of the
     * two group methods, and that method must be the one (id - 1) / 50 selects. Here that is (25 -
     * 1) / 50 = 0.
     */
    private static final int LAYOUT_FRAGMENTATTENTION = 25;
    
    private static final int LAYOUT_FRAGMENTDISCOVERGUYA = 26;
    
    private static final int LAYOUT_FRAGMENTMESSAGE = 27;
    
    private static final int LAYOUT_FRAGMENTRECOMMEND = 28;
    
    private static final int LAYOUT_FRAGMENTRECOMMENDCHILD = 29;
    
    private static final int LAYOUT_FRAGMENTUSER = 30;
    
    private static final int LAYOUT_ITEMANCHORCALLRECOMMEND = 31;
    
    private static final int LAYOUT_ITEMATTENTION = 32;
    
    private static final int LAYOUT_ITEMBLACKLIST = 33;
    
    private static final int LAYOUT_ITEMCALLRECORDS = 34;
    
    private static final int LAYOUT_ITEMCHANNELPAY = 35;
    
    private static final int LAYOUT_ITEMCHATMSG = 36;
    
    private static final int LAYOUT_ITEMCOUNTRY = 37;
    
    private static final int LAYOUT_ITEMCOUNTRYGUYA = 38;
    
    private static final int LAYOUT_ITEMDIAMONDDETAILS = 39;
    
    private static final int LAYOUT_ITEMDIAMONDUSER = 40;
    
    private static final int LAYOUT_ITEMEMOTICONCHAT = 41;
    
    private static final int LAYOUT_ITEMENDCALLBOTTOM = 42;
    
    private static final int LAYOUT_ITEMGIFTANCHOR = 43;
    
    private static final int LAYOUT_ITEMGIFTCHAT = 44;
    
    private static final int LAYOUT_ITEMGIFTHINTCHAT = 45;
    
    private static final int LAYOUT_ITEMIMG = 46;
    
    private static final int LAYOUT_ITEMLOCALCHAT = 47;
    
    private static final int LAYOUT_ITEMLOCALIMGCHAT = 48;
    
    /**
     * Internal id 49. This is the only id whose case accepts two different tags, one per binding
     * class.
     */
    private static final int LAYOUT_ITEMMESSAGE = 49;
    
    /**
     * Internal id 50, the last id in the first group: (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_ITEMPAYQUICK = 50;
    
    /**
     * Internal id 51, the first id in the second group: (51 - 1) / 50 = 1. Its case therefore
     * lives in internalGetViewDataBinding1.
     */
    private static final int LAYOUT_ITEMRECOMMEND = 51;
    
    private static final int LAYOUT_ITEMREMOTECHAT = 52;
    
    private static final int LAYOUT_ITEMREMOTEIMGCHAT = 53;
    
    private static final int LAYOUT_ITEMVIDEO = 54;
    
    private static final int LAYOUT_ITEMVIDEOCHATLOCAL = 55;
    
    private static final int LAYOUT_ITEMVIDEOCHATREMOTE = 56;
    
    private static final int LAYOUT_ITEMVIPCHAT = 57;
    
    private static final int LAYOUT_ITEMVIPOPEN = 58;
    
    private static final int LAYOUT_ITEMVIPOPENSUB = 59;
    
    private static final int LAYOUT_ITEMVOICECHATREMOTE = 60;
    
    private static final int LAYOUT_LAYOUTBANNERTOPRECOMMEND = 61;
    
    private static final int LAYOUT_LAYOUTCALLENDTOP = 62;
    
    private static final int LAYOUT_LAYOUTENDCALLANCHORBOTTOM = 63;
    
    private static final int LAYOUT_LAYOUTENDCALLDIAMONDBOTTOM = 64;
    
    private static final int LAYOUT_LAYOUTQUESTIONANSWERCHAT = 65;
    
    /**
     * Internal id 66, the highest. It matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
     * the number of puts that fill it.
     */
    private static final int LAYOUT_LAYOUTQUICKSUB = 66;

    /**
     * Maps a layout resource id, as passed to getDataBinder, to the internal id used as the switch
     * key. The capacity of 66 equals the number of puts below, one per internal id. The table is
     * static and public, so every instance shares it, and it is filled when the class initializes,
     * before any method of an instance can run.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

    static {
        // Each put pairs one R.layout resource id with one internal constant. Every resource id
        // that InnerLayoutIdLookup returns also appears as a key here, so an id obtained from
        // getLayoutId resolves in getDataBinder. If a resource id were put twice, only the later
        // internal id would remain, because SparseIntArray.put replaces an existing value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a2, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a3, LAYOUT_ACTIVITYAIBMOCKCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a4, LAYOUT_ACTIVITYANCHORWOMAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a5, LAYOUT_ACTIVITYBLACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a6, LAYOUT_ACTIVITYBUSYCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a7, LAYOUT_ACTIVITYCALLCALLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a8, LAYOUT_ACTIVITYCALLDIALING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a9, LAYOUT_ACTIVITYCALLEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_, LAYOUT_ACTIVITYCALLRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa, LAYOUT_ACTIVITYCALLVIRTUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab, LAYOUT_ACTIVITYCALLVIRTUALEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad, LAYOUT_ACTIVITYDATUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae, LAYOUT_ACTIVITYDIAMONDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.af, LAYOUT_ACTIVITYINDIVIDUALITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ag, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai, LAYOUT_ACTIVITYMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aj, LAYOUT_ACTIVITYMYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ak, LAYOUT_ACTIVITYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.al, LAYOUT_ACTIVITYSELECTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am, LAYOUT_ACTIVITYSELFINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.an, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ap, LAYOUT_ACTIVITYVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aq, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bt, LAYOUT_FRAGMENTATTENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bu, LAYOUT_FRAGMENTDISCOVERGUYA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bw, LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bx, LAYOUT_FRAGMENTRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.by, LAYOUT_FRAGMENTRECOMMENDCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bz, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c1, LAYOUT_ITEMANCHORCALLRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c2, LAYOUT_ITEMATTENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c3, LAYOUT_ITEMBLACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c4, LAYOUT_ITEMCALLRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c5, LAYOUT_ITEMCHANNELPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6, LAYOUT_ITEMCHATMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c7, LAYOUT_ITEMCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c8, LAYOUT_ITEMCOUNTRYGUYA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c9, LAYOUT_ITEMDIAMONDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_, LAYOUT_ITEMDIAMONDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca, LAYOUT_ITEMEMOTICONCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cb, LAYOUT_ITEMENDCALLBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cc, LAYOUT_ITEMGIFTANCHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cd, LAYOUT_ITEMGIFTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce, LAYOUT_ITEMGIFTHINTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cg, LAYOUT_ITEMIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch, LAYOUT_ITEMLOCALCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ci, LAYOUT_ITEMLOCALIMGCHAT);
        // This resource id is the value InnerLayoutIdLookup returns for both the plain and the
        // layout-ar item_message tags. Both variants therefore reach the same internal id, 49, and
        // are told apart only by their tag inside the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cj, LAYOUT_ITEMMESSAGE);
        // Resource id for internal id 50, the last one that getDataBinder sends to the first group
        // method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck, LAYOUT_ITEMPAYQUICK);
        // Resource id for internal id 51, the first one that getDataBinder sends to
        // internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cl, LAYOUT_ITEMRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm, LAYOUT_ITEMREMOTECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cn, LAYOUT_ITEMREMOTEIMGCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs, LAYOUT_ITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ct, LAYOUT_ITEMVIDEOCHATLOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cu, LAYOUT_ITEMVIDEOCHATREMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cv, LAYOUT_ITEMVIPCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cw, LAYOUT_ITEMVIPOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx, LAYOUT_ITEMVIPOPENSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cy, LAYOUT_ITEMVOICECHATREMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d0, LAYOUT_LAYOUTBANNERTOPRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d2, LAYOUT_LAYOUTCALLENDTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d9, LAYOUT_LAYOUTENDCALLANCHORBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_, LAYOUT_LAYOUTENDCALLDIAMONDBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr, LAYOUT_LAYOUTQUESTIONANSWERCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ds, LAYOUT_LAYOUTQUICKSUB);
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case calls equals on the string literal
     * rather than on the tag, so a null tag gives false instead of a NullPointerException and ends
     * in the IllegalArgumentException reading "Received: null". A matching tag produces a new
     * binding object on every call, with nothing cached. An internal id outside 1 to 50, such as
     * 51, matches no label, and the method returns null.
     */
    public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
        // The switch key is the internal id, not the resource id. A raw R.layout value passed here
        // would hit a case only if it happened to equal one of 1 to 50.
        switch(internalId) {
            case  LAYOUT_ACTIVITYACCOUNT: {
                // The tag must equal this exact string. Any other tag on a view whose layout
                // resolved to internal id 1 is rejected with an exception that names the received
                // tag.
                if ("layout/activity_account_0".equals(tag)) {
                    return new ActivityAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
            }
            // No break is needed between cases. Every case block ends in either a return or a
            // throw, so control never falls through to the next label.
            case  LAYOUT_ACTIVITYAIBMOCKCALL: {
                if ("layout/activity_aib_mock_call_0".equals(tag)) {
                    return new ActivityAibMockCallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_aib_mock_call is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYANCHORWOMAN: {
                if ("layout/activity_anchorwoman_0".equals(tag)) {
                    return new ActivityAnchorwomanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_anchorwoman is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLACKLIST: {
                if ("layout/activity_black_list_0".equals(tag)) {
                    return new ActivityBlackListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBUSYCALL: {
                if ("layout/activity_busy_call_0".equals(tag)) {
                    return new ActivityBusyCallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_busy_call is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCALLCALLED: {
                if ("layout/activity_call_called_0".equals(tag)) {
                    return new ActivityCallCalledBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_called is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCALLDIALING: {
                if ("layout/activity_call_dialing_0".equals(tag)) {
                    return new ActivityCallDialingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_dialing is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCALLEND: {
                if ("layout/activity_call_end_0".equals(tag)) {
                    return new ActivityCallEndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_end is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCALLRECORDS: {
                if ("layout/activity_call_records_0".equals(tag)) {
                    return new ActivityCallRecordsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_records is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCALLVIRTUAL: {
                if ("layout/activity_call_virtual_0".equals(tag)) {
                    return new ActivityCallVirtualBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_virtual is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCALLVIRTUALEND: {
                if ("layout/activity_call_virtual_end_0".equals(tag)) {
                    return new ActivityCallVirtualEndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_virtual_end is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDATUM: {
                if ("layout/activity_datum_0".equals(tag)) {
                    return new ActivityDatumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_datum is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDIAMONDDETAIL: {
                if ("layout/activity_diamond_detail_0".equals(tag)) {
                    return new ActivityDiamondDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_diamond_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINDIVIDUALITY: {
                if ("layout/activity_individuality_0".equals(tag)) {
                    return new ActivityIndividualityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_individuality is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMATCH: {
                if ("layout/activity_match_0".equals(tag)) {
                    return new ActivityMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYPHOTO: {
                if ("layout/activity_my_photo_0".equals(tag)) {
                    return new ActivityMyPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPHOTO: {
                if ("layout/activity_photo_0".equals(tag)) {
                    return new ActivityPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTPICTURE: {
                if ("layout/activity_select_picture_0".equals(tag)) {
                    return new ActivitySelectPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELFINTRODUCTION: {
                if ("layout/activity_self_introduction_0".equals(tag)) {
                    return new ActivitySelfIntroductionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_self_introduction is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIDEOLIST: {
                if ("layout/activity_video_list_0".equals(tag)) {
                    return new ActivityVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEB: {
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            }
            // Internal id 25 begins the fragment entries and is still in group (25 - 1) / 50 = 0.
            case  LAYOUT_FRAGMENTATTENTION: {
                if ("layout/fragment_attention_0".equals(tag)) {
                    return new FragmentAttentionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDISCOVERGUYA: {
                if ("layout/fragment_discover_guya_0".equals(tag)) {
                    return new FragmentDiscoverGuyaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover_guya is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGE: {
                if ("layout/fragment_message_0".equals(tag)) {
                    return new FragmentMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECOMMEND: {
                if ("layout/fragment_recommend_0".equals(tag)) {
                    return new FragmentRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECOMMENDCHILD: {
                if ("layout/fragment_recommend_child_0".equals(tag)) {
                    return new FragmentRecommendChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend_child is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSER: {
                if ("layout/fragment_user_0".equals(tag)) {
                    return new FragmentUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMANCHORCALLRECOMMEND: {
                if ("layout/item_anchor_call_recommend_0".equals(tag)) {
                    return new ItemAnchorCallRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_call_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMATTENTION: {
                if ("layout/item_attention_0".equals(tag)) {
                    return new ItemAttentionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_attention is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLACKLIST: {
                if ("layout/item_black_list_0".equals(tag)) {
                    return new ItemBlackListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCALLRECORDS: {
                if ("layout/item_call_records_0".equals(tag)) {
                    return new ItemCallRecordsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_call_records is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANNELPAY: {
                if ("layout/item_channel_pay_0".equals(tag)) {
                    return new ItemChannelPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATMSG: {
                if ("layout/item_chat_msg_0".equals(tag)) {
                    return new ItemChatMsgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_msg is invalid. Received: " + tag);
            }
            // Ids 37 and 38 have tags that differ only by a suffix. Because equals compares the
            // whole string, layout/item_country_guya_0 is rejected here and accepted only by case
            // 38.
            case  LAYOUT_ITEMCOUNTRY: {
                if ("layout/item_country_0".equals(tag)) {
                    return new ItemCountryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
            }
            // Accepts only its own tag. A view tagged layout/item_country_0 that reaches this case
            // through a resource id mapped to 38 ends in the exception below.
            case  LAYOUT_ITEMCOUNTRYGUYA: {
                if ("layout/item_country_guya_0".equals(tag)) {
                    return new ItemCountryGuyaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_country_guya is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDIAMONDDETAILS: {
                if ("layout/item_diamond_details_0".equals(tag)) {
                    return new ItemDiamondDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_diamond_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDIAMONDUSER: {
                if ("layout/item_diamond_user_0".equals(tag)) {
                    return new ItemDiamondUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_diamond_user is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMEMOTICONCHAT: {
                if ("layout/item_emoticon_chat_0".equals(tag)) {
                    return new ItemEmoticonChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_emoticon_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMENDCALLBOTTOM: {
                if ("layout/item_end_call_bottom_0".equals(tag)) {
                    return new ItemEndCallBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_end_call_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGIFTANCHOR: {
                if ("layout/item_gift_anchor_0".equals(tag)) {
                    return new ItemGiftAnchorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift_anchor is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGIFTCHAT: {
                if ("layout/item_gift_chat_0".equals(tag)) {
                    return new ItemGiftChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGIFTHINTCHAT: {
                if ("layout/item_gift_hint_chat_0".equals(tag)) {
                    return new ItemGiftHintChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift_hint_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMIMG: {
                if ("layout/item_img_0".equals(tag)) {
                    return new ItemImgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCALCHAT: {
                if ("layout/item_local_chat_0".equals(tag)) {
                    return new ItemLocalChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCALIMGCHAT: {
                if ("layout/item_local_img_chat_0".equals(tag)) {
                    return new ItemLocalImgChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local_img_chat is invalid. Received: " + tag);
            }
            // The plain layout tag yields ItemMessageBindingImpl, and the layout-ar tag yields
            // ItemMessageBindingArImpl. The plain string is tested first, but the two strings
            // differ, so the order does not affect which binding is built.
            case  LAYOUT_ITEMMESSAGE: {
                if ("layout/item_message_0".equals(tag)) {
                    return new ItemMessageBindingImpl(component, view);
                }
                // Tested only after the plain tag failed. A tag matching neither string falls
                // through to the throw below.
                if ("layout-ar/item_message_0".equals(tag)) {
                    return new ItemMessageBindingArImpl(component, view);
                }
                // The message names the layout without any folder prefix, so it reads the same
                // whichever of the two accepted tags was expected.
                throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            }
            // Last case of this method. Internal id 50 gives (50 - 1) / 50 = 0, while 51 gives (51
            // - 1) / 50 = 1 and is routed to the other method, so a case for 51 placed here would
            // never be reached through getDataBinder.
            case  LAYOUT_ITEMPAYQUICK: {
                if ("layout/item_pay_quick_0".equals(tag)) {
                    return new ItemPayQuickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pay_quick is invalid. Received: " + tag);
            }
        }
        // Reached only when internalId is none of the 50 case labels, because every listed case
        // returns or throws before this point.
        return null;
    }

    /**
     * Second group, covering the sixteen internal ids 51 to 66 that getDataBinder routes here. An
     * id below 51, even a valid one such as 49, matches no label and returns null. Direct callers
     * must therefore pick the method with the same (id - 1) / 50 rule getDataBinder applies. Tag
     * checking and the exception on a mismatch follow the first group's pattern.
     */
    public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int internalId, Object tag) {
        switch(internalId) {
            // Internal id 51 opens this group: (51 - 1) / 50 = 1.
            case  LAYOUT_ITEMRECOMMEND: {
                if ("layout/item_recommend_0".equals(tag)) {
                    return new ItemRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREMOTECHAT: {
                if ("layout/item_remote_chat_0".equals(tag)) {
                    return new ItemRemoteChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_remote_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREMOTEIMGCHAT: {
                if ("layout/item_remote_img_chat_0".equals(tag)) {
                    return new ItemRemoteImgChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_remote_img_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIDEO: {
                if ("layout/item_video_0".equals(tag)) {
                    return new ItemVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
            }
            // Ids 55 and 56 have tags that differ only by local versus remote, and each case
            // accepts only its own full string. A local tag on a view resolved to 56 is therefore
            // rejected rather than bound with the local class.
            case  LAYOUT_ITEMVIDEOCHATLOCAL: {
                if ("layout/item_video_chat_local_0".equals(tag)) {
                    return new ItemVideoChatLocalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video_chat_local is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIDEOCHATREMOTE: {
                if ("layout/item_video_chat_remote_0".equals(tag)) {
                    return new ItemVideoChatRemoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video_chat_remote is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIPCHAT: {
                if ("layout/item_vip_chat_0".equals(tag)) {
                    return new ItemVipChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIPOPEN: {
                if ("layout/item_vip_open_0".equals(tag)) {
                    return new ItemVipOpenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_open is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIPOPENSUB: {
                if ("layout/item_vip_open_sub_0".equals(tag)) {
                    return new ItemVipOpenSubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_open_sub is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOICECHATREMOTE: {
                if ("layout/item_voice_chat_remote_0".equals(tag)) {
                    return new ItemVoiceChatRemoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_voice_chat_remote is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBANNERTOPRECOMMEND: {
                if ("layout/layout_banner_top_recommend_0".equals(tag)) {
                    return new LayoutBannerTopRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_banner_top_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALLENDTOP: {
                if ("layout/layout_call_end_top_0".equals(tag)) {
                    return new LayoutCallEndTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_call_end_top is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTENDCALLANCHORBOTTOM: {
                if ("layout/layout_end_call_anchor_bottom_0".equals(tag)) {
                    return new LayoutEndCallAnchorBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_end_call_anchor_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTENDCALLDIAMONDBOTTOM: {
                if ("layout/layout_end_call_diamond_bottom_0".equals(tag)) {
                    return new LayoutEndCallDiamondBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_end_call_diamond_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTQUESTIONANSWERCHAT: {
                if ("layout/layout_question_answer_chat_0".equals(tag)) {
                    return new LayoutQuestionAnswerChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_question_answer_chat is invalid. Received: " + tag);
            }
            // Internal id 66, the highest: (66 - 1) / 50 = 1. An internal id of 101 or more would
            // give methodIndex 2, which getDataBinder has no branch for, so such an id would come
            // back null.
            case  LAYOUT_LAYOUTQUICKSUB: {
                if ("layout/layout_quick_sub_0".equals(tag)) {
                    return new LayoutQuickSubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_quick_sub is invalid. Received: " + tag);
            }
        }
        // Reached for internal ids outside 51 to 66.
        return null;
    }

    /**
     * Resolves a binding for a single root view. A resource id absent from
     * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view, so a layout this mapper
     * does not know is not an error here. For a known layout, an untagged view throws
     * RuntimeException before dispatch, and a tag that does not match its case throws
     * IllegalArgumentException from the group method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. Because internal ids start at 1, the
        // check below can tell an unknown resource id from a known one.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down as an Object. The group methods compare it
            // against string literals, so a tag that is not a String never matches and ends in an
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are split into groups of 50 per lookup method
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked routing: internal id 1 gives 0 / 50 = 0, and 50 gives 49 / 50 = 0, so both go
            // to the first method. 51 gives 50 / 50 = 1, and 66 gives 65 / 50 = 1, so both go to
            // the second.
            if (methodIndex == 0) {
                return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
            }
            // Covers internal ids 51 to 100. Only 51 to 66 have cases, so any other id here
            // returns null from the group method.
            if (methodIndex == 1) {
                return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
            }
        }
        // Every id put in the static block gives methodIndex 0 or 1. In practice, this line
        // returns null for resource ids unknown to INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Handles a layout with several root views. A null or empty array returns null at once. For a
     * known resource id it checks that the first view carries a tag and throws RuntimeException if
     * it does not. In all remaining paths it returns null, since this method contains no case that
     * builds a binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Tested before views[0] is read, which would throw for a null or zero-length array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. Tags on the remaining views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag string to a layout resource id. It returns 0 for a null tag
     * or for a tag not in InnerLayoutIdLookup, and both item_message tags return the same id. The
     * first call that reads sKeys initializes the nested InnerLayoutIdLookup class, because Java
     * initializes a nested class only on first use.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here for a null tag also avoids touching InnerLayoutIdLookup, so a null tag
        // never triggers the map's initialization.
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null test on the next line, so an unknown tag
        // yields 0 instead of a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a binding-variable id from InnerBrLookup. Only id 0 is present and
     * yields _all. Any other id gives null, because SparseArray.get returns null for a missing
     * key, and callers must be ready for that.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of two other modules so their layouts can be resolved too, since this
     * mapper's tables list only its own layouts. Every call builds a new list holding two new
     * mapper instances, and the capacity of 2 matches the two adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds binding-variable names keyed by id. The class is private and nested, so its table is
     * built the first time convertBrIdToString reads sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // The only entry, which matches the capacity of 1 given above.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps view tag strings back to layout resource ids for getLayoutId. The capacity of 67 equals
     * the number of puts below: one per internal id, plus the extra layout-ar tag for
     * item_message. The map is public and static, so code outside this class can read it directly.
     * It is built the first time the nested class is used.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

        static {
            // Each tag here matches the literal tested in the corresponding switch case, and each
            // value is also a key in INTERNAL_LAYOUT_ID_LOOKUP. For example,
            // layout/activity_account_0 gives a resource id that maps to internal id 1. That id
            // routes to group (1 - 1) / 50 = 0, where case LAYOUT_ACTIVITYACCOUNT accepts the same
            // tag.
            sKeys.put("layout/activity_account_0", R.layout.a2);
            sKeys.put("layout/activity_aib_mock_call_0", R.layout.a3);
            sKeys.put("layout/activity_anchorwoman_0", R.layout.a4);
            sKeys.put("layout/activity_black_list_0", R.layout.a5);
            sKeys.put("layout/activity_busy_call_0", R.layout.a6);
            sKeys.put("layout/activity_call_called_0", R.layout.a7);
            sKeys.put("layout/activity_call_dialing_0", R.layout.a8);
            sKeys.put("layout/activity_call_end_0", R.layout.a9);
            sKeys.put("layout/activity_call_records_0", R.layout.a_);
            sKeys.put("layout/activity_call_virtual_0", R.layout.aa);
            sKeys.put("layout/activity_call_virtual_end_0", R.layout.ab);
            sKeys.put("layout/activity_chat_0", R.layout.ac);
            sKeys.put("layout/activity_datum_0", R.layout.ad);
            sKeys.put("layout/activity_diamond_detail_0", R.layout.ae);
            sKeys.put("layout/activity_individuality_0", R.layout.af);
            sKeys.put("layout/activity_login_0", R.layout.ag);
            sKeys.put("layout/activity_match_0", R.layout.ai);
            sKeys.put("layout/activity_my_photo_0", R.layout.aj);
            sKeys.put("layout/activity_photo_0", R.layout.ak);
            sKeys.put("layout/activity_select_picture_0", R.layout.al);
            sKeys.put("layout/activity_self_introduction_0", R.layout.am);
            sKeys.put("layout/activity_setting_0", R.layout.an);
            sKeys.put("layout/activity_video_list_0", R.layout.ap);
            sKeys.put("layout/activity_web_0", R.layout.aq);
            sKeys.put("layout/fragment_attention_0", R.layout.bt);
            sKeys.put("layout/fragment_discover_guya_0", R.layout.bu);
            sKeys.put("layout/fragment_message_0", R.layout.bw);
            sKeys.put("layout/fragment_recommend_0", R.layout.bx);
            sKeys.put("layout/fragment_recommend_child_0", R.layout.by);
            sKeys.put("layout/fragment_user_0", R.layout.bz);
            sKeys.put("layout/item_anchor_call_recommend_0", R.layout.c1);
            sKeys.put("layout/item_attention_0", R.layout.c2);
            sKeys.put("layout/item_black_list_0", R.layout.c3);
            sKeys.put("layout/item_call_records_0", R.layout.c4);
            sKeys.put("layout/item_channel_pay_0", R.layout.c5);
            sKeys.put("layout/item_chat_msg_0", R.layout.c6);
            sKeys.put("layout/item_country_0", R.layout.c7);
            sKeys.put("layout/item_country_guya_0", R.layout.c8);
            sKeys.put("layout/item_diamond_details_0", R.layout.c9);
            sKeys.put("layout/item_diamond_user_0", R.layout.c_);
            sKeys.put("layout/item_emoticon_chat_0", R.layout.ca);
            sKeys.put("layout/item_end_call_bottom_0", R.layout.cb);
            sKeys.put("layout/item_gift_anchor_0", R.layout.cc);
            sKeys.put("layout/item_gift_chat_0", R.layout.cd);
            sKeys.put("layout/item_gift_hint_chat_0", R.layout.ce);
            sKeys.put("layout/item_img_0", R.layout.cg);
            sKeys.put("layout/item_local_chat_0", R.layout.ch);
            sKeys.put("layout/item_local_img_chat_0", R.layout.ci);
            // Two keys share one value. getLayoutId returns the same resource id for this tag and
            // the layout-ar tag on the next line, and only the tag later selects
            // ItemMessageBindingImpl or ItemMessageBindingArImpl.
            sKeys.put("layout/item_message_0", R.layout.cj);
            // The only key whose folder prefix is not plain layout. Its value, and the internal id
            // it leads to, are the same as for the line above.
            sKeys.put("layout-ar/item_message_0", R.layout.cj);
            sKeys.put("layout/item_pay_quick_0", R.layout.ck);
            // The first tag whose resource id leads to an internal id above 50. Through
            // getDataBinder it is served by internalGetViewDataBinding1, not by the first group.
            sKeys.put("layout/item_recommend_0", R.layout.cl);
            sKeys.put("layout/item_remote_chat_0", R.layout.cm);
            sKeys.put("layout/item_remote_img_chat_0", R.layout.cn);
            sKeys.put("layout/item_video_0", R.layout.cs);
            sKeys.put("layout/item_video_chat_local_0", R.layout.ct);
            sKeys.put("layout/item_video_chat_remote_0", R.layout.cu);
            sKeys.put("layout/item_vip_chat_0", R.layout.cv);
            sKeys.put("layout/item_vip_open_0", R.layout.cw);
            sKeys.put("layout/item_vip_open_sub_0", R.layout.cx);
            sKeys.put("layout/item_voice_chat_remote_0", R.layout.cy);
            sKeys.put("layout/layout_banner_top_recommend_0", R.layout.d0);
            sKeys.put("layout/layout_call_end_top_0", R.layout.d2);
            sKeys.put("layout/layout_end_call_anchor_bottom_0", R.layout.d9);
            sKeys.put("layout/layout_end_call_diamond_bottom_0", R.layout.d_);
            sKeys.put("layout/layout_question_answer_chat_0", R.layout.dr);
            // Last of the 67 entries. A tag absent from this map makes getLayoutId return 0, even
            // if a switch case would accept that tag.
            sKeys.put("layout/layout_quick_sub_0", R.layout.ds);
        }
    }
}
