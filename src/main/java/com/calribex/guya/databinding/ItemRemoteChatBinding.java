/*
 * Base type for a remote chat message row, holding final references to its avatar image, message
 * text and time text. The references are assigned once in the constructor and never change
 * afterwards.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRemoteChatBinding extends ViewDataBinding {

    /**
     * A subclass passes in the view instances it looked up; _localFieldCount tells ViewDataBinding
     * how many observables the subclass tracks.
     */
    public ItemRemoteChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView ivRemoteChat
            , RelativeLayout rlChat
            , TextView tvMessageRemoteChat
            , TextView tvNameChat
            , TextView tvTimeChat
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemoteChat = ivRemoteChat;
        this.tvMessageRemoteChat = tvMessageRemoteChat;
        this.tvTimeChat = tvTimeChat;
    }

    public final CircleImageView ivRemoteChat;
    public final android.widget.TextView tvMessageRemoteChat;
    public final android.widget.TextView tvTimeChat;

}
