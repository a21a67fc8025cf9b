/*
 * Shows a chat conversation in a RecyclerView, picking a data-binding layout for each message type
 * and wiring that row's avatar, text, image, voice, call, gift, question and VIP views.
 * getItemViewType maps a message's type to a layout resource id, which onCreateViewHolder inflates
 * directly. onBindViewHolder then casts the holder's binding to the matching class by the same
 * type, so the two switches must stay in step. The adapter works on the list given to its
 * constructor, and addItem, removeItem, setDataList and upItemStatue change that list and send the
 * matching RecyclerView notification. Taps are handed on through the IOnClickListener set by
 * setItemOnClick, posted on EventBus, or used to start screens through PageStartInstance.
 */
package com.calribex.guya.chat.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.PhotoActivity;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.JudeGuYaUtils;
import com.calribex.guya.chat.utils.MessageChatUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.VideoCacheUtil;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.QuestionAnswersBean;
import com.calribex.guya.chat.voice.GuYaHttpCacheTool;
import com.calribex.guya.databinding.ItemGiftHintChatBinding;
import com.calribex.guya.databinding.ItemLocalChatBinding;
import com.calribex.guya.databinding.ItemLocalImgChatBinding;
import com.calribex.guya.databinding.ItemRemoteChatBinding;
import com.calribex.guya.databinding.ItemRemoteImgChatBinding;
import com.calribex.guya.databinding.ItemVideoChatLocalBinding;
import com.calribex.guya.databinding.ItemVideoChatRemoteBinding;
import com.calribex.guya.databinding.ItemVipChatBinding;
import com.calribex.guya.databinding.ItemVoiceChatRemoteBinding;
import com.calribex.guya.databinding.LayoutQuestionAnswerChatBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Receives retry taps on local text rows and taps on gift slots; those handlers call it with
     * no null check, so set it through setItemOnClick before such rows can be tapped.
     */
    public IOnClickListener iOnClickListener;

    public void setItemOnClick(IOnClickListener onClickListener) {
        this.iOnClickListener = onClickListener;
    }

    /**
     * Keeps the row's binding as the generic ViewDataBinding; onBindViewHolder casts it to the
     * concrete class for the row's type, which only works because the layout was inflated from
     * getItemViewType for that same type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Used for inflating views, Glide loads and starting screens; several click handlers cast it
     * to Activity, so it must be one.
     */
    public Context context;

    /**
     * The caller's own list, not a copy, so every mutator below changes the list the caller holds.
     */
    public List<ChatMsgBean> mData;

    /**
     * The conversation's target message given at construction; setCallListener reads name, age,
     * avatar and target id from this field, not from the row's message.
     */
    public ChatMsgBean chatMsgBean;

    /**
     * Supplies the remote side's portrait for the remote rows.
     */
    public AnchorEntity anchorEntity;

    public ChatAdapter(List<ChatMsgBean> data, Context context, ChatMsgBean chatMsgBean, AnchorEntity anchorEntity) {
        this.mData = data;
        this.context = context;
        this.chatMsgBean = chatMsgBean;
        this.anchorEntity = anchorEntity;
    }

    @NonNull
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is already the layout resource id returned by getItemViewType, so it is
        // inflated as is with no second lookup.
        return new ViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatAdapter.ViewHolder holder, int position) {
        // Shadows the field of the same name; inside this method chatMsgBean means the row's
        // message.
        ChatMsgBean chatMsgBean = mData.get(position);
        // Passes the row's layout id as the binding variable id and the number from getValue as
        // its value.
        holder.binding.setVariable(getItemViewType(position), getValue(position));
        switch (chatMsgBean.type) {
            case 1:
                ItemLocalChatBinding localChatBinding = (ItemLocalChatBinding) holder.binding;
                setUser(localChatBinding.ivLocalChat, chatMsgBean.getAvatar(), localChatBinding.tvMsgChat, chatMsgBean.getMsg());
                // A failed send (sendStatue false) shows the retry icon; upItemStatue changes the
                // flag and rebinds the row.
                localChatBinding.ivRetryChat.setVisibility(chatMsgBean.sendStatue ? View.GONE : View.VISIBLE);
                localChatBinding.ivRetryChat.setOnClickListener(v -> {
                    // The position is read at click time, so it stays correct after items are
                    // inserted or removed before this row.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Hands the listener the live position, the value 1, the message text and the
                    // message id.
                    iOnClickListener.IOnClickListener(null, new OnClickBean(currentPosition, 1, chatMsgBean.msg, chatMsgBean.getMsgId()));
                });
                setChatTime(position, localChatBinding.tvTimeChat);
                break;
            case 2:
                ItemRemoteChatBinding remoteChatBinding = (ItemRemoteChatBinding) holder.binding;
                remoteChatBinding.tvMessageRemoteChat.setText(chatMsgBean.getMsg());
                // The anchor's portrait is loaded, with the message's own avatar resource as
                // placeholder and fallback.
                Glide.with(context).load(anchorEntity.getPortrait()).placeholder(chatMsgBean.getAvatarId()).error(chatMsgBean.getAvatarId()).into(remoteChatBinding.ivRemoteChat);
                remoteChatBinding.ivRemoteChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the profile only when the target id, once stripped by getUId, is
                        // not a service or system sender.
                        if (!JudeGuYaUtils.isServiceOrSystemMessage(getUId(chatMsgBean.getTargetId()))) {
                            PageStartInstance.showAnchorwoman(v.getContext(), getUId(chatMsgBean.getTargetId()), chatMsgBean.getName(), 0, 0, 1, chatMsgBean.getAvatar());
                        }
                    }
                });
                setChatTime(position, remoteChatBinding.tvTimeChat);
                break;
            case 3:
            // Type 9 shares the local image layout and binding with type 3.
            case 9:
                ItemLocalImgChatBinding localImgChatBinding = (ItemLocalImgChatBinding) holder.binding;
                setImgChat(chatMsgBean, chatMsgBean.getAvatar(), position, localImgChatBinding.ivChat, localImgChatBinding.ivLocalChat, localImgChatBinding.tvTimeChat, false);
                break;
            case 4:
                ItemRemoteImgChatBinding remoteImgChatBinding = (ItemRemoteImgChatBinding) holder.binding;
                // Passing true lets the photo viewer receive the sender's uid.
                setImgChat(chatMsgBean, anchorEntity.getPortrait(), position, remoteImgChatBinding.ivChat, remoteImgChatBinding.ivRemoteChat, remoteImgChatBinding.tvTimeChat, true);
                remoteImgChatBinding.ivRemoteChat.setOnClickListener(v -> {
                    if (!JudeGuYaUtils.isServiceOrSystemMessage(getUId(chatMsgBean.getTargetId()))) {
                        PageStartInstance.showAnchorwoman(v.getContext(), getUId(chatMsgBean.getTargetId()), chatMsgBean.getName(), 0, 0, 1, anchorEntity.getPortrait());
                    }
                });
                break;
            case 5:
                ItemVideoChatLocalBinding videoChatLocalBinding = (ItemVideoChatLocalBinding) holder.binding;
                setUser(videoChatLocalBinding.ivLocalChat, chatMsgBean.getAvatar(), videoChatLocalBinding.tvMsgChat, chatMsgBean.getMsg());
                setCallListener(chatMsgBean, videoChatLocalBinding.rlChat);
                setChatTime(position, videoChatLocalBinding.tvTimeChat);
                break;
            case 6:
                ItemVideoChatRemoteBinding videoChatRemoteBinding = (ItemVideoChatRemoteBinding) holder.binding;
                setUser(videoChatRemoteBinding.ivRemoteChat, anchorEntity.getPortrait(), videoChatRemoteBinding.tvMessageRemoteChat, chatMsgBean.getMsg());
                setCallListener(chatMsgBean, videoChatRemoteBinding.rlChat);
                setChatTime(position, videoChatRemoteBinding.tvTimeChat);
                videoChatRemoteBinding.ivRemoteChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageStartInstance.showAnchorwoman(v.getContext(), getUId(chatMsgBean.getTargetId()), chatMsgBean.getName(), 0, 0, 1, anchorEntity.getPortrait());
                    }
                });
                break;
            case 7:
                ItemVoiceChatRemoteBinding voiceChatRemoteBinding = (ItemVoiceChatRemoteBinding) holder.binding;
                // The message text holds the clip length as an integer string; a null text counts
                // as 0.
                int duration = chatMsgBean.getMsg() != null ? Integer.parseInt(chatMsgBean.getMsg()) : 0;
                setUser(voiceChatRemoteBinding.ivRemoteChat, anchorEntity.getPortrait(), voiceChatRemoteBinding.tvVoiceRemoteChat, GuYaCommonUtil.getDuration(duration) + "''");
                setChatTime(position, voiceChatRemoteBinding.tvTimeChat);
                voiceChatRemoteBinding.ivRemoteChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!JudeGuYaUtils.isServiceOrSystemMessage(getUId(chatMsgBean.getTargetId()))) {
                            PageStartInstance.showAnchorwoman(v.getContext(), getUId(chatMsgBean.getTargetId()), chatMsgBean.getName(), 0, 0, 1, anchorEntity.getPortrait());
                        }
                    }
                });
                voiceChatRemoteBinding.llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the animated WebP on tap and swaps back to the still image after a
                        // fixed 5000 ms, whatever the clip length.
                        LoadWebP.loadWebPImage(context, voiceChatRemoteBinding.ivVoice, R.mipmap.g3);
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        voiceChatRemoteBinding.ivVoice.setImageResource(R.mipmap.g4);
                                    }
                                });
                            }
                        }, 5000);
                    }
                });
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voiceChatRemoteBinding.llChat.getLayoutParams();
                // The bubble widens with clip length; see calculateVoiceWidth for the numbers.
                params.width = calculateVoiceWidth(context, (float) duration);
                voiceChatRemoteBinding.llChat.setLayoutParams(params);
                String url = chatMsgBean.getUrl();
                // Remote http URLs are routed through the cache proxy, and a proxied URL that does
                // not start with file: is also handed to downResource.
                if (url.startsWith("http")) {
                    url = new VideoCacheUtil().getProxy(context).getProxyUrl(url);
                    if (!url.startsWith("file:")) {
                        GuYaHttpCacheTool.downResource(url, null);
                    }
                }
                MessageChatUtils.setVoiceOnClick(voiceChatRemoteBinding.llChat, url, context, voiceChatRemoteBinding.tvVoiceRemoteChat, voiceChatRemoteBinding.ivVoice);
                break;
            case 10:
                // Reads all stored gifts from the Room database each time this row is bound.
                RoomDB roomDB = RoomDB.getInstance(context);
                ItemGiftHintChatBinding giftHintChatBinding = (ItemGiftHintChatBinding) holder.binding;
                setGiftHint(giftHintChatBinding, roomDB.GiftsDao().getAll());
                break;
            case 11:
                LayoutQuestionAnswerChatBinding answerChatBinding = (LayoutQuestionAnswerChatBinding) holder.binding;
                setQuestionAnswers(chatMsgBean, answerChatBinding);
                break;
            case 12:
                ItemVipChatBinding vipChatBinding = (ItemVipChatBinding) holder.binding;
                vipChatBinding.setVip(chatMsgBean);
                vipChatBinding.ivCloseVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes index 0, the first item of the list, rather than this holder's
                        // position.
                        removeItem(0);
                    }
                });
                vipChatBinding.btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HintDialogUtils.getInstance((Activity) context).quickSub(3);
                    }
                });
                break;
        }
    }

    public void setDataList(List<ChatMsgBean> list) {
        // Puts the new page in front of the existing messages and redraws everything, since every
        // later position shifts.
        mData.addAll(0, list);
        notifyDataSetChanged();
    }

    public final void setChatTime(int position, TextView t) {
        long time = 0;
        // The first row is checked against time 0 and every other row against the previous
        // message's time; isVisibility decides from that whether the timestamp is shown.
        if (position > 0) {
            time = mData.get(position - 1).time;
        }
        t.setText(mData.get(position).getTime());
        boolean visibility = mData.get(position).isVisibility(time);
        t.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public ChatMsgBean getLastMsg() {
        // Returns null when the list is empty.
        if (this.mData.size() > 0) {
            return mData.get(this.mData.size() - 1);
        }
        return null;
    }


    public final void setQuestionAnswers(ChatMsgBean chatMsgBean, LayoutQuestionAnswerChatBinding binding) {
        // The message text is JSON; if parsing gives null or the list is missing, the row is left
        // as it was.
        QuestionAnswersBean questionAnswersBean = JsonUtil.parseJsonToBean(chatMsgBean.getMsg(), QuestionAnswersBean.class);
        if (questionAnswersBean == null || questionAnswersBean.getData().getQuestionAnswers() == null) {
            return;
        }
        final List<QuestionAnswersBean.DataDTO.QuestionAnswersDTO> questionAnswersBeans = questionAnswersBean.getData().getQuestionAnswers();
        // Cleared first because a recycled row would otherwise keep the questions of the message
        // it showed before.
        binding.llParentChat.removeAllViews();
        // Shows at most three entries: with five, entries 1 to 3 are added now and 4 and 5 wait
        // for the "more" view.
        for (int i = 0; i < (questionAnswersBeans.size() > 3 ? 3 : questionAnswersBeans.size()); i++) {
            setItemQuestion(binding.llParentChat, questionAnswersBeans, i + 1);
        }
        if (questionAnswersBeans.size() > 3) {
            TextView tv_more = new TextView(context);
            tv_more.setText(context.getString(R.string.ed));
            tv_more.setTextColor(context.getResources().getColor(R.color.ja));
            tv_more.setAlpha(0.4f);
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the entries from the fourth on, below the "more" view, then hides that
                    // view so the extra entries cannot be added twice.
                    for (int i = 3; i < questionAnswersBeans.size(); i++) {
                        setItemQuestion(binding.llParentChat, questionAnswersBeans, i + 1);
                    }
                    tv_more.setVisibility(View.GONE);
                }
            });
            binding.llParentChat.addView(tv_more);
        }

    }

    /**
     * Builds the call request at tap time, so it reflects the field's current values; the age is
     * parsed with Integer.valueOf and must be a numeric string.
     */
    public final void setCallListener(ChatMsgBean chatMsgBean, LinearLayout linearLayout) {
        // Uses the adapter's own chat target, not the bound message
        linearLayout.setOnClickListener(v ->
                PageStartInstance.getInstance().getCallPermissions(context, new AnchorwomanBean.DataDTO(
                        getUId(this.chatMsgBean.getTargetId()),
                        this.chatMsgBean.getName(),
                        Integer.valueOf(this.chatMsgBean.getAge()),
                        this.chatMsgBean.getAvatar())
                )
        );
    }

    /**
     * Loads the avatar with the shared placeholder and sets the text; the text, video and voice
     * rows all go through here.
     */
    public final void setUser(ImageView imageView, String url, TextView textView, String text) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.du)
                .error(R.mipmap.du)
                .into(imageView);
        textView.setText(text);
    }

    public final void setGiftHint(ItemGiftHintChatBinding giftHintChatBinding, List<GiftsEntity> list) {
        // Fills up to three gift slots from the start of the list; with fewer gifts, the remaining
        // slots keep whatever they showed before.
        for (int i = 0; i < 3; i++) {
            if (list.size() > i) {
                GiftsEntity giftsEntity = list.get(i);
                switch (i) {
                    case 0:
                        giftHintChatBinding.tv1GiftChat.setText(String.valueOf(giftsEntity.getDiamond()));
                        giftHintChatBinding.iv1GiftChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bean carries 10, a slot number, and the gift's name,
                                // resource URL, id, diamond price and icon URL.
                                iOnClickListener.IOnClickListener(null, new OnClickBean(10, 0,
                                        giftsEntity.getName(), giftsEntity.getResUrl(), giftsEntity.getGiftId(), giftsEntity.getDiamond(), giftsEntity.getIconUrl()));
                            }
                        });
                        break;
                    case 1:
                        giftHintChatBinding.tv2GiftChat.setText(String.valueOf(giftsEntity.getDiamond()));
                        giftHintChatBinding.iv2GiftChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iOnClickListener.IOnClickListener(null, new OnClickBean(10, 1,
                                        giftsEntity.getName(), giftsEntity.getResUrl(), giftsEntity.getGiftId(), giftsEntity.getDiamond(), giftsEntity.getIconUrl()));
                            }
                        });
                        break;
                    case 2:
                        giftHintChatBinding.tv3GiftChat.setText(String.valueOf(giftsEntity.getDiamond()));
                        giftHintChatBinding.iv3GiftChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iOnClickListener.IOnClickListener(null, new OnClickBean(10, 0, giftsEntity.getName(),
                                        giftsEntity.getResUrl(), giftsEntity.getGiftId(), giftsEntity.getDiamond(), giftsEntity.getIconUrl()));

                            }
                        });
                        break;
                }
            }
        }
    }

    public final void setItemQuestion(LinearLayout linearLayout, List<QuestionAnswersBean.DataDTO.QuestionAnswersDTO> questionAnswersBeans, final int indexPosition) {
        // indexPosition is 1-based: it labels the row as "n.question" and reads list entry n − 1.
        QuestionAnswersBean.DataDTO.QuestionAnswersDTO questionAnswersDTO = questionAnswersBeans.get(indexPosition - 1);
        View view = LayoutInflater.from(context).inflate(R.layout.cr, null, false);
        TextView textView = view.findViewById(R.id.a02);
        textView.setText(indexPosition + "." + questionAnswersDTO.getQuestion());
        textView.setBackgroundResource(R.drawable.circle17_rollon_bg1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the entry whose id matches this question on the default EventBus.
                EventBus.getDefault().post(setAnswers(questionAnswersDTO.getId(), questionAnswersBeans));
            }
        });
        linearLayout.addView(view);
    }

    public final QuestionAnswersBean.DataDTO.QuestionAnswersDTO setAnswers(String id, List<QuestionAnswersBean.DataDTO.QuestionAnswersDTO> questionAnswersBeans) {
        // Linear search by id; TextUtils.equals treats two nulls as equal.
        for (int i = 0; i < questionAnswersBeans.size(); i++) {
            if (TextUtils.equals(id, questionAnswersBeans.get(i).getId())) {
                return questionAnswersBeans.get(i);
            }
        }
        // Returns an empty entry rather than null when no id matches.
        return new QuestionAnswersBean.DataDTO.QuestionAnswersDTO();
    }

    public final void setImgChat(ChatMsgBean chatMsgBean, String url, int position, ImageView ivChat, ImageView iv, TextView tv, boolean bool) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.du)
                .error(R.mipmap.du)
                .into(iv);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivChat.getLayoutParams();
        // Default height is 100 dp, kept when the message does not encode a size.
        int height = DisplayMetricsUtil.dip2px(context, 100);
        params.height = height;
        try {
            // For "img_720_1280.jpg" the parts are img, 720 and 1280.jpg: f1 = 1280 (the last part
            // cut at its last dot), f2 = 720, a ≈ 1.78, and the height becomes about 178 dp. Any
            // parse error, including a null message, lands in the catch and keeps 100 dp.
            String[] str = chatMsgBean.getMsg().split("_");
            if (str.length > 2) {
                float f1 = Float.parseFloat(str[str.length - 1].substring(0, str[str.length - 1].lastIndexOf(".")));
                float f2 = Float.parseFloat(str[str.length - 2]);
                float a = f1 / f2;
                height = DisplayMetricsUtil.dip2px(context, a * 100);
                params.height = height;
            }
        } catch (Exception e) {

        }
        ivChat.setLayoutParams(params);
        // A five-character message is treated as the name of a bundled image resolved by
        // getImgResId; any other message is loaded by Glide as a URL or path.
        if (chatMsgBean.getMsg() != null && chatMsgBean.getMsg().length() == 5) {
            int id = GuYaCommonUtil.getImgResId(chatMsgBean.getMsg());
            Glide.with(context)
                    .load(id)
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .into(ivChat);
        } else {
            Glide.with(context)
                    .load(chatMsgBean.getMsg())
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .into(ivChat);
        }
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoActivity.class);
                Bundle bundle = new Bundle();
                // The same five-character rule decides whether the viewer gets a resource id or a
                // one-item URL list.
                if (chatMsgBean.getMsg() != null && chatMsgBean.getMsg().length() == 5) {
                    bundle.putInt("imgResId", GuYaCommonUtil.getImgResId(chatMsgBean.getMsg()));
                } else {
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(chatMsgBean.getMsg());
                    bundle.putStringArrayList("urlList", urlList);
                    if (bool) {
                        // Only remote images pass on the sender's uid.
                        bundle.putString("uid", getUId(chatMsgBean.getTargetId()));
                    }
                }
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                // Opens the viewer with a shared-element transition named "openImg" from the
                // tapped view.
                PageStartInstance.showSceneTransition((Activity) context, intent, v, "openImg");
            }
        });
        setChatTime(position, tv);
    }

    public final int calculateVoiceWidth(Context context, Float voiceTime) {
        int MAX_VOICE_SIZE = 240;
        int MIM_VOICE_SIZE = 100;
        // A length of zero or less gives the 100-dp minimum.
        int voiceWidth = DisplayMetricsUtil.dip2px(context, MIM_VOICE_SIZE);
        if (voiceTime > 0) {
            int voiceSize = DisplayMetricsUtil.dip2px(context, voiceTime);
            int controlSize = DisplayMetricsUtil.dip2px(context, MAX_VOICE_SIZE);
            // For 10 s the width is 100 dp + 3 × 10 dp, about 130 dp; for 60 s it would be 280 dp,
            // so it is capped at 240 dp. Each dip2px call rounds on its own.
            voiceWidth = DisplayMetricsUtil.dip2px(context, MIM_VOICE_SIZE) + voiceSize * 3;
            if (voiceWidth > controlSize)
                return controlSize;
        }
        return voiceWidth;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int layoutId;
        // The layout id returned here also serves as the view type and is inflated directly; types
        // that are not listed, such as 8, yield 1.
        switch (mData.get(position).getType()) {
            case 1:
                layoutId = R.layout.ch;
                break;
            case 2:
                layoutId = R.layout.cm;
                break;
            case 3:
            case 9:
                layoutId = R.layout.ci;
                break;
            case 4:
                layoutId = R.layout.cn;
                break;
            case 5:
                layoutId = R.layout.ct;
                break;
            case 6:
                layoutId = R.layout.cu;
                break;
            case 10:
                layoutId = R.layout.ce;
                break;
            case 11:
                layoutId = R.layout.dr;
                break;
            case 7:
                layoutId = R.layout.cy;
                break;
            case 12:
                layoutId = R.layout.cv;
                break;
            default:
                layoutId = 1;
        }
        return layoutId;
    }

    public int getValue(int position) {
        int layoutValue = 1;
        // Types that are not listed, 11 among them, give 1.
        switch (mData.get(position).getType()) {
            case 1:
                layoutValue = 32;
                break;
            case 2:
                layoutValue = 46;
                break;
            case 3:
            case 9:
                layoutValue = 34;
                break;
            case 4:
                layoutValue = 48;
                break;
            case 5:
                layoutValue = 33;
                break;
            case 6:
                layoutValue = 47;
                break;
            case 10:
                layoutValue = 26;
                break;
            case 7:
                layoutValue = 31;
                break;
            case 12:
                layoutValue = 56;
                break;
        }
        return layoutValue;
    }

    public void removeItem(int position) {
        mData.remove(position);   //删除数据
        notifyItemRemoved(position);    //刷新被删除的地方
    }

    public void addItem(int position, ChatMsgBean chatMsgBean) {
        mData.add(position, chatMsgBean);   //添加数据
        notifyItemInserted(position);    //刷新插入的地方
    }

    public List<ChatMsgBean> getData() {
        return mData;
    }

    /**
     * Rebinding reruns onBindViewHolder, so on a local text row the retry icon follows the new
     * status.
     */
    public void upItemStatue(int position, boolean statue) {
        mData.get(position).setSendStatue(statue);
        notifyItemChanged(position);
    }

    /**
     * Removes every occurrence of CHAT_HEAD_ID from the id; replaceAll reads that constant as a
     * regular expression.
     */
    public String getUId(String uid) {
        if (uid.contains(Constant.CHAT_HEAD_ID)) {
            uid = uid.replaceAll(Constant.CHAT_HEAD_ID, "");
        }
        return uid;
    }
}
