package com.td.transdr.ui.main

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing.PurchaseListener
import app.friend.BillingSetupListener
import app.friend.FriendContainerFragment
import app.friend.LifestyleFragment
import app.friend.LoggerHolder
import app.friend.MainActivityMessageListener
import app.friend.ProfileFragment
import app.friend.TabPagerAdapter
import app.friend.UserFlowLauncher
import app.friend.UserListFragment
import app.login.NetworkStateCallback
import androidx.work.WorkManager
import app.ui.binding.MainActivityBinding
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.td.transdr.ui.base.BaseBlogActivity
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.FileLogger

/**
 * The main screen after sign-in: four tabs in a pager (users, lifestyle feed, chats, profile)
 * switched by the bottom bar. It keeps a Play Billing client to finish subscriptions bought
 * earlier, shows the chat unread count and the new-activity dot, and follows the signed-in user's
 * row in the database while started.
 */
class MainActivity : BaseBlogActivity() {

    val binding: MainActivityBinding by lazy { MainActivityBinding.inflate(layoutInflater) }

    /** The tabs in pager order; BadgeRefreshAction reads index 0 and 3. */
    val mFragments: List<Fragment> = listOf(
        UserListFragment(),
        LifestyleFragment(),
        FriendContainerFragment(),
        ProfileFragment()
    )

    @JvmField
    var billingClient: BillingClient? = null

    private val messageListener = MainActivityMessageListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.vpMain.adapter = TabPagerAdapter(this, mFragments, 0)
        // Tabs change only through the bottom bar, and all four pages stay alive.
        binding.vpMain.isUserInputEnabled = false
        binding.vpMain.offscreenPageLimit = mFragments.size - 1
        val tabs = listOf(binding.acrbCupid, binding.acrbLifeStyle, binding.acrbChat, binding.acrbInfo)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.vpMain.setCurrentItem(index, false) }
        }
        binding.acrbCupid.isChecked = true

        // The post-login sync (LoginWorker) runs whenever the network is validated.
        NetworkStateCallback.workManager = WorkManager.getInstance(this)
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(NetworkStateCallback.INSTANCE)

        RongIMClient.addOnReceiveMessageListener(messageListener)
        refreshUnreadCount()

        // Purchases bought before (for example on another screen that closed too early) are
        // checked once billing is set up, and acknowledged when Play still waits for it.
        val purchaseListener = PurchaseListener(this, PurchaseListener.MAIN_ACTIVITY)
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(BillingSetupListener(this, 0))

        lifecycleScope.launch(Dispatchers.IO) {
            UserFlowLauncher(this@MainActivity, Gson()).run()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadCount()
    }

    /** Shows the total unread chat count on the chat tab, hidden when zero. */
    fun refreshUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int?) {
                runOnUiThread {
                    val unread = count ?: 0
                    binding.actvUnReadMessageCount.text = if (unread > 99) "99+" else unread.toString()
                    binding.actvUnReadMessageCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                FileLogger.debug(mainLogger, "getTotalUnreadCount error = $errorCode")
            }
        })
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(NetworkStateCallback.INSTANCE)
        RongIMClient.removeOnReceiveMessageListener(messageListener)
        billingClient?.endConnection()
        billingClient = null
        super.onDestroy()
    }
}

/** The main screen's file logger (held by LoggerHolder), shared with its pieces in app.friend. */
val mainLogger: FileLogger get() = LoggerHolder.getLogger()
