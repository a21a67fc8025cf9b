/*
 * Base type for a remote chat message row in a video call. It stores final references to the
 * avatar, the row layout, the message text and the time text. Each reference is set once from a
 * matching constructor argument.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemVideoChatRemoteBinding extends ViewDataBinding {

    /**
     * A subclass passes in its looked-up views in this parameter order, along with its observed
     * local field count.
     */
    public ItemVideoChatRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView ivRemoteChat
            , LinearLayout rlChat
            , TextView tvMessageRemoteChat
            , TextView tvTimeChat
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemoteChat = ivRemoteChat;
        this.rlChat = rlChat;
        this.tvMessageRemoteChat = tvMessageRemoteChat;
        this.tvTimeChat = tvTimeChat;
    }

    public final CircleImageView ivRemoteChat;
    public final android.widget.LinearLayout rlChat;
    public final android.widget.TextView tvMessageRemoteChat;
    public final android.widget.TextView tvTimeChat;

}
