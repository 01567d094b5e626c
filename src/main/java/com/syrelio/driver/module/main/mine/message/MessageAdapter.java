/*
 * Binds each MessageVO to an item row with an icon, a title, a send time, content and an unread
 * marker, and trims the content to two lines after layout. setRead stores one uuid, and on later
 * binds the item with that uuid is forced to status 2, which hides its marker.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class MessageAdapter extends RefreshAdapter<MessageVO> {
    /**
     * uuid of the message most recently marked read through setRead; it stays null until setRead
     * is called.
     */
    private String uuid;

    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO item) {
        // This writes to the item object itself, so the changed status stays on the item after
        // this bind.
        if (uuid != null && uuid.equals(item.uuid)) {
            item.status = 2;
        }
        // The marker shows only for status 1 or 4, so the forced status 2 above hides it.
        if (item.status == 1 || item.status == 4) {
            holder.setVisibility(R.id.img_status, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.img_status, View.GONE);
        }
        // Type 1 rows get a fixed system-message label and the notice icon; every other type shows
        // its title with the pay icon.
        holder.setText(R.id.tv_type, item.type == 1 ? "系统消息" : item.title);
        holder.setBackgroundResource(R.id.img_system, item.type == 1 ? R.drawable.system_icon_notice : R.drawable.system_icon_pay);
        holder.setText(R.id.tv_time, TimeUtils.paseDateAndTime(item.sendTime));
        // Rows with sendType 1 show the message body; any other sendType shows the title instead.
        if (item.sendType == 1) {
            holder.setText(R.id.tv_content, item.content);
        } else {
            holder.setText(R.id.tv_content, item.title);
        }
        TextView tv = holder.getView(R.id.tv_content);
        setLines(tv);
    }

    /**
     * Waits for the next layout pass so the line count is known, and removes the listener at once
     * so it runs only once per call. If the text takes more than two lines, it is cut at the end
     * of the second line minus three characters and "..." is added. For example, if line two ends
     * at index 40, the row shows the first 37 characters plus "...".
     */
    private void setLines(TextView tv) {//设置一个TextView最多显示的行数
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (tv.getLineCount() > 2) {
                    int lineEndIndex = tv.getLayout().getLineEnd(1);
                    String text = tv.getText().toString().substring(0, lineEndIndex - 3) + "...";
                    tv.setText(text);
                }
            }
        });
    }

    /**
     * The change shows only after the rows are bound again; the fragment calls
     * notifyDataSetChanged right after this.
     */
    void setRead(String uuid) {
        this.uuid = uuid;
    }
}
