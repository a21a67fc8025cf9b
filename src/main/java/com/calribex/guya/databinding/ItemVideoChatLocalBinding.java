/*
 * Base type for a local chat message row with a video image. It keeps final references to the
 * avatar, the row layout, the message text and the time text, all assigned once from constructor
 * arguments. Subclasses supply these views from their bindings arrays and pass a local field count
 * through to ViewDataBinding.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemVideoChatLocalBinding extends ViewDataBinding {

    /**
     * Receives six views in this parameter order, of which four are kept in fields.
     */
    public ItemVideoChatLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView ivLocalChat
            , ImageView ivVideo
            , LinearLayout rlChat
            , TextView tvMsgChat
            , TextView tvNameChat
            , TextView tvTimeChat
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocalChat = ivLocalChat;
        this.rlChat = rlChat;
        this.tvMsgChat = tvMsgChat;
        this.tvTimeChat = tvTimeChat;
    }

    public final CircleImageView ivLocalChat;
    public final android.widget.LinearLayout rlChat;
    public final android.widget.TextView tvMsgChat;
    public final android.widget.TextView tvTimeChat;

}
