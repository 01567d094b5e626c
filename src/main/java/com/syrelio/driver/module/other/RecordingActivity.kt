/*
 * Shows two explanation texts built from HTML string resources, plus a link to the recording
 * policy page. Each tap on tvWeb fetches the privacy config on an IO thread and switches back to
 * the main thread. There it parses the config as JSON and passes the recordingPolicyUrl field to
 * the web screen; a failure is only logged.
 */
package com.syrelio.driver.module.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.socks.library.KLog
import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity
import com.syrelio.driver.config.H5Type
import com.syrelio.driver.data.config.ConfigRepository
import com.syrelio.driver.module.web.H5Activity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class RecordingActivity : BaseActivity() {
    companion object {
        fun starter(context: Context) {
            val intent = Intent(context, RecordingActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var configRepository: ConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)
        // Injection fills the lateinit configRepository; it is read only inside the click
        // listener, so it is set before any tap can reach it.
        Application.getAppComponent().inject(this)

        findViewById<TextView>(R.id.tvIndex0).text = Html.fromHtml(getString(R.string.recording_index0))
        findViewById<TextView>(R.id.tvIndex1).text = Html.fromHtml(getString(R.string.recording_index1))

        findViewById<TextView>(R.id.tvWeb).setOnClickListener {
            configRepository.privacy
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // PrivacyFragment parses the same privacy config string but reads other
                        // URL keys from it.
                        val obj = JSONObject.parseObject(it)
                        H5Activity.actionStart(this, H5Type.RECORDING, obj.getString("recordingPolicyUrl"))
                    }, {
                        KLog.e(it)
                    })
        }
    }
}
