/*
 * Shows one image full screen. start puts the image path into the launching intent under the key
 * "path", onCreate reads it back and loads it into ivBig through Glide, and a tap on the outer
 * layout closes the screen.
 */
package com.syrelio.driver.module.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import com.zenmevex.utils.GlideUtils

class BigImageActivity : BaseActivity() {
    companion object {
        fun start(context: Context, path:String) {
            val intent = Intent(context, BigImageActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_image)

        // Null when the activity was started without the extra; it is still passed to the loader
        // as is.
        val path = intent.getStringExtra("path")
        GlideUtils.getInstance().with(this).load(path).into(findViewById<ImageView>(R.id.ivBig))
        findViewById<LinearLayout>(R.id.layout).setOnClickListener {
            finish()
        }
    }
}
