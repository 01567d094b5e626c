/*
 * Activity that hosts the message list. actionStart opens it from any Context, and onCreate sets a
 * layout with a fragment container and places one MessageFragment in it.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class MessageActivity extends BaseActivity {
    private MessageFragment mMessageFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // When the activity is recreated, restored fragments attach during super.onCreate and
        // onAttachFragment sets the field first, so this check stops a second MessageFragment from
        // being added.
        if (mMessageFragment == null) {
            mMessageFragment = MessageFragment.newInstance();
            addFragment(R.id.fragment_container, mMessageFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at whichever MessageFragment instance the fragment manager
        // attaches.
        if (fragment instanceof MessageFragment) {
            mMessageFragment = (MessageFragment) fragment;
        }
    }
}
