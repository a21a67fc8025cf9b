/*
 * Holds the five views of a received voice message row, which the adapter fills directly; the
 * layout binds no data to them.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for a received voice message row: avatar, the voice bubble with its icon and
 * duration, and the time label.
 */
public abstract class ItemVoiceChatRemoteBinding extends ViewDataBinding {

    /**
     * The Impl passes these from its mapped slots in this order: ivRemoteChat 2, ivVoice 4, llChat
     * 3, tvTimeChat 1, tvVoiceRemoteChat 5, so any change to the argument order must follow those
     * indices.
     */
    public ItemVoiceChatRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView ivRemoteChat
            , ImageView ivVoice
            , LinearLayout llChat
            , TextView tvTimeChat
            , TextView tvVoiceRemoteChat
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemoteChat = ivRemoteChat;
        this.ivVoice = ivVoice;
        this.llChat = llChat;
        this.tvTimeChat = tvTimeChat;
        this.tvVoiceRemoteChat = tvVoiceRemoteChat;
    }

    public final CircleImageView ivRemoteChat;
    public final android.widget.ImageView ivVoice;
    public final android.widget.LinearLayout llChat;
    public final android.widget.TextView tvTimeChat;
    public final android.widget.TextView tvVoiceRemoteChat;

}
