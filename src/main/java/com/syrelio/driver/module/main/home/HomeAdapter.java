/*
 * Binds home-screen messages into item_home_list rows. The icon, heading and body are chosen by
 * message type and the send time is stamped on each row. The body is cut to two lines once layout
 * has measured it. Type 1 rows get the message icon and a fixed heading, while type 3 rows get the
 * pay icon and use the message's own title as heading.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeAdapter extends SuperAdapter<MessageVO> {


    /**
     * One formatter serves every bind, and sendTime is read as epoch milliseconds; a message sent
     * at 14:05 on 3 March shows as 03-03 14:05.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public HomeAdapter(Context context) {
        super(context, new ArrayList<>(),R.layout.item_home_list);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO messageVO) {

        //message type 1-系统消息，3-流水消息
        if (messageVO.type == 1){
            holder.setBackgroundResource(R.id.img_message,R.drawable.home_icon_message);
            holder.setText(R.id.tv_type,"系统消息");
            // For type 1, a sendType of 1 shows the full content, and any other sendType shows
            // only the title.
            if (messageVO.sendType == 1){ //1-消息
                holder.setText(R.id.tv_content,messageVO.content);
            }else {
                holder.setText(R.id.tv_content,messageVO.title);
            }

        }else if (messageVO.type == 3){
            holder.setBackgroundResource(R.id.img_message,R.drawable.home_icon_pay);
            holder.setText(R.id.tv_type,messageVO.title);
            holder.setText(R.id.tv_content,messageVO.content);
        }

        // For types other than 1 and 3 the icon, heading and body are not set, so they keep
        // whatever the recycled row last showed.
        holder.setText(R.id.tv_time,sdf.format(new Date(messageVO.sendTime)));

        TextView tv = holder.getView(R.id.tv_content);
        setLines(tv);

    }

    /**
     * Line counts exist only after the text is laid out, so the check waits for the next global
     * layout. The listener then removes itself first, so each bind trims at most once.
     */
    private void setLines(TextView tv) {
        ViewTreeObserver observer = tv.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // When text runs past two lines, it is cut three characters before the end of line
                // two and "..." is appended. For example, if line two ends at index 40, characters
                // 0 to 36 are kept, followed by "...".
                if (tv.getLineCount() > 2) {
                    int lineEndIndex = tv.getLayout().getLineEnd(1);
                    String text = tv.getText().toString().substring(0, lineEndIndex - 3) + "...";
                    tv.setText(text);
                }

            }
        });
    }

}
