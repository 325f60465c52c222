/*
 * Launch screen: it installs the splash, derives device-dependent image size strings and a half
 * width into AppHelper, then starts startup work. A pre-draw listener blocks the first frame until
 * isReady is set by a posted main-thread coroutine. Meanwhile an IO coroutine clears log files,
 * queues the LogPushWorker upload and runs autoLogin, in that order.
 */
package com.td.transdr.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import app.ui.binding.WelcomeBinding
import app.startup.autoLogin
import app.startup.clearLogFiles
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.td.transdr.common.log.LogPushWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeActivity : AppCompatActivity() {
    /**
     * Read on every pre-draw pass; once it is true, the listener lets drawing go on and removes
     * itself.
     */
    var isReady = false

    private val binding by lazy {
        WelcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        val splash = installSplashScreen()
        super.onCreate(savedInstanceState)
        DisplayUtils.selectedIndex = 0
        DisplayUtils.scaleDisplayMetrics(this)
        DisplayUtils.loadStatusBarHeight()
        DisplayUtils.hideSystemUi(this)
        //预先加载图片规格
        val screenLarge = (this.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        if(screenLarge){
            AppHelper.listImageSize = "${DisplayUtils.vpToFloat(this,72f).toInt()}x${DisplayUtils.vpToFloat(this,72f).toInt()}"
            AppHelper.logVersion=60
        }else{
            AppHelper.listImageSize = "${DisplayUtils.vpToFloat(this,120f).toInt()}x${DisplayUtils.vpToFloat(this,120f).toInt()}"
            AppHelper.logVersion=45
        }
        AppHelper.smallImageSize = "${DisplayUtils.vpToFloat(this,48f).toInt()}x${DisplayUtils.vpToFloat(this,48f).toInt()}"
        // Half of the screen width less 16vp, truncated; for example, a width of 1080 with 16vp =
        // 48 gives 516.
        AppHelper.halfScreenWidth = ((DisplayUtils.screenWidth - DisplayUtils.vpToFloat(this, 16f)) / 2).toInt()
        AppHelper.largeImageSize = "${DisplayUtils.vpToFloat(this,120f).toInt()}x${DisplayUtils.vpToFloat(this,120f).toInt()}"
        AppHelper.mediumImageSize = "${DisplayUtils.vpToFloat(this,80f).toInt()}x${DisplayUtils.vpToFloat(this,80f).toInt()}"
        val intA= DisplayUtils.vpToFloat(this, 148f).toInt()
        val intB= DisplayUtils.vpToFloat(this, 148f).toInt()
        val intC= DisplayUtils.vpToFloat(this, 68f).toInt()
        setContentView(binding.root)
        // Returning false keeps the splash only until the first frame draws, so how long the wait
        // lasts is governed by isReady.
        splash.setKeepOnScreenCondition{
            return@setKeepOnScreenCondition false
        }
        val content: View = findViewById(android.R.id.content)!!
        // Hold the first frame until startup work marks the screen ready
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (isReady) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )
        // Dispatchers.Main posts this block rather than running it inline, so isReady becomes true
        // on a later main-thread turn, after onCreate has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            isReady=true
        }

        // The steps run one after another off the main thread; an exception in one skips the rest,
        // and leaving the activity cancels the coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            clearLogFiles(this@WelcomeActivity)
            // The log files kept for upload (a crash's) go to the server (LogPushWorker).
            WorkManager.getInstance(this@WelcomeActivity).enqueueUniqueWork("LogPushWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(LogPushWorker::class.java))
            autoLogin(this@WelcomeActivity)
        }
    }
}
