/*
 * Base type for a remote image chat row. It stores final references to the message image, the
 * avatar and the time text, assigned once from constructor arguments.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRemoteImgChatBinding extends ViewDataBinding {

    /**
     * Receives the card and the three views from the subclass's bindings array, in this parameter
     * order.
     */
    public ItemRemoteImgChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cvRemoteImg
            , ImageView ivChat
            , CircleImageView ivRemoteChat
            , TextView tvTimeChat
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChat = ivChat;
        this.ivRemoteChat = ivRemoteChat;
        this.tvTimeChat = tvTimeChat;
    }

    public final android.widget.ImageView ivChat;
    public final CircleImageView ivRemoteChat;
    public final android.widget.TextView tvTimeChat;

}
