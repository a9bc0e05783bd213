/*
 * Binds each LiveMsgItem to the single text view of item_live_chat. When a nickname is present it
 * is put in front of the message in a highlight colour.
 */
package com.telnotix.amdphone.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.live.module.LiveMsgItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Chat lines of the live room: the sender's nickname in colour, then the message.
 */
public class LiveChatAdapter extends BaseQuickAdapter<LiveMsgItem, BaseViewHolder> {

    public LiveChatAdapter(Context context, List<LiveMsgItem> data) {
        super(R.layout.item_live_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMsgItem item) {
        // A null message shows as empty text, so a line never reads "null".
        String msg = item.Msg == null ? "" : item.Msg;
        // Without a nickname the message is shown plain, with no colon and no span.
        if (TextUtils.isEmpty(item.NickName)) {
            helper.setText(R.id.txt_live_chat, msg);
            return;
        }
        String name = item.NickName + "：";
        SpannableString line = new SpannableString(name + msg);
        // The span covers only the name and its full-width colon. For nickname "abc" the prefix is
        // 4 characters, so 0 to 3 are coloured and the message keeps the default colour.
        line.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD24D")), 0, name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.txt_live_chat, line);
    }
}
