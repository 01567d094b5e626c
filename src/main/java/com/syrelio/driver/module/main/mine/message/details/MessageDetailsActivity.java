/*
 * Displays one message whose title, formatted send time and content come from the intent that
 * started it.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.util.TimeUtils;

/**
 * 消息详情：标题、时间和内容
 */
public class MessageDetailsActivity extends BaseActivity {

    /**
     * The MessageVO travels as a Serializable extra under the key message, and onCreate reads it
     * back with the same key.
     */
    public static void start(Context context, MessageVO vo) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("message", vo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // Requires an intent built by start. Without the message extra this is null, and the field
        // reads below throw a NullPointerException.
        MessageVO vo = (MessageVO) getIntent().getSerializableExtra("message");
        ((TextView) findViewById(R.id.tv_title)).setText(vo.title);
        ((TextView) findViewById(R.id.tv_time)).setText(TimeUtils.paseDateAndTime(vo.sendTime));
        ((TextView) findViewById(R.id.tv_content)).setText(vo.content);
    }
}
