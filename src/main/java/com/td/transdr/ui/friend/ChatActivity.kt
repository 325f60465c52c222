/*
 * Runs a one-to-one chat screen on the RongIM kit, for either another user or the system
 * conversation, and decides whether each outgoing message may be sent. onCreate attaches the chat
 * fragment and loads the other user from the intent's targetId. It then pushes that user's name
 * and portrait into RongIM's user cache and installs a click listener and a message interceptor in
 * RongIM's process-wide config. The companion field registeredInterceptor records which activity's
 * interceptor is installed, so onResume can reclaim it and onDestroy releases it only while it
 * still owns it. vipCheckData comes from loadHistoryMessages or the subscription result and is
 * read by canSendMessage; a blocked send opens the subscription screen, and messages to the system
 * conversation go through view model calls instead of the normal send.
 */
package com.td.transdr.ui.friend

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope

import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.bin.VipCheckData
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.subscription.SubscriptionActivity
import com.td.transdr.viewmodel.SupportViewModel

import app.ui.binding.ActivityChatBinding
import com.google.gson.Gson
import util.getFileExtension
import logging.FileLogger
import app.resources.DrawableIds
import app.resources.Ids
import app.resources.Strings
import androidx.appcompat.content.res.AppCompatResources

import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import java.io.File
import java.nio.charset.StandardCharsets

/** The chat screen's file logger. */
private val service: FileLogger get() = LazyServiceHolder.getService()

/**
 * Lives only while one conversation is open; all sending rules come from the interceptor built in
 * onCreate.
 */
class ChatActivity : BaseActivity() {
    // Lazy so the binding is inflated on first use in onCreate, after the activity has a
    // layoutInflater.
    private val binding by lazy {
        ActivityChatBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<SupportViewModel>()

    // Stays null until loadHistoryMessages or a subscription result fills it. While it is null,
    // both canSendMessage checks evaluate to null == false, which is false, so sends are not
    // blocked.
    private var vipCheckData: VipCheckData? = null
    // Set to true only as a side effect of canSendMessage when data.canFreeChat is true.
    // interceptOnSentMessage consumes it after the message has gone out.
    private var freeChatAvailable = false

    // lateinit, because it is registered near the end of onCreate. The interceptor captures it
    // earlier in onCreate but only launches it later, when a send happens.
    private lateinit var mSubscriptionLauncher: ActivityResultLauncher<Unit>

    // 会话id
    private var targetId: String? = null
    // 会话用户
    private var targetUser: User? = null

    // Per-user database. It stays null when there is no current user or the user has no id, and
    // userMoreProcess then treats the target as not blocked.
    private var database: AppDatabase? = null // 数据库

    // Built only after the target user loads. Until then it is null, and onResume and onDestroy
    // skip it.
    private var portraitClickListener: ConversationClickListener? = null
    private var messageInterceptor: MessageInterceptor? = null

    // Runs the base back handling, then finishes. onCreate also uses this as its exit path when
    // the intent, targetId or user lookup is missing or fails.
    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onDestroy() {
        // Clears the shared interceptor only if this instance still owns it. A newer ChatActivity
        // that has since installed its own interceptor keeps it when an older one is destroyed.
        if (registeredInterceptor === messageInterceptor) {
            IMCenter.getInstance().setMessageInterceptor(null)
            registeredInterceptor = null
        }
        // Compares by identity for the same reason: it removes the global click listener only if
        // it is still this activity's listener.
        if (portraitClickListener != null &&
            RongConfigCenter.conversationConfig().conversationClickListener === portraitClickListener) {
            RongConfigCenter.conversationConfig().conversationClickListener = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The chat on screen owns the shared interceptor and click listener again.
        messageInterceptor?.let {
            // Reinstalls on every resume, because another chat screen may have replaced the global
            // interceptor while this one was in the background.
            IMCenter.getInstance().setMessageInterceptor(it)
            registeredInterceptor = it
        }
        portraitClickListener?.let { RongConfigCenter.conversationConfig().conversationClickListener = it }
    }

    // Order matters here. targetId is read synchronously before the title's right-icon check uses
    // it. The user lookup runs in a coroutine and finishes later. The interceptor and subscription
    // launcher are set up at the end, before any user input can reach them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 加入聊天组件
        chatFragment = supportFragmentManager.findFragmentById(Ids.flContainer) as? FriendChatFragment
        if (chatFragment == null) {
            chatFragment = FriendChatFragment()
            supportFragmentManager.beginTransaction()
                .add(Ids.flContainer, chatFragment!!)
                .commit()
        }

        // 会话id
        val intent = intent
        if (intent != null) {
            val currentUser = DisplayUtils.currentUser
            if (currentUser != null) {
                val userId = currentUser.id
                if (userId != null) {
                    // The database is opened per user id, so each account reads its own
                    // blocked-user records.
                    database = AppDatabase.getDatabase(this@ChatActivity, userId)
                }
            }
            targetId = intent.getStringExtra("targetId")
            if (targetId != null) {
                // 会话对象
                lifecycleScope.launch(Dispatchers.Main){
                    // Suspends on the main dispatcher. The title, cache refresh and click listener
                    // below run only when the lookup reports success; otherwise the screen closes.
                    val userResult = mFriendViewModel.getOtherUserInfo(targetId!!)
                    if (userResult.isSuccess) {
                        targetUser = userResult.user
                        binding.laiTitle.setCenterText(
                            targetUser?.userName ?: "",
                            targetUser != null && targetUser!!.vipFlag
                        )
                        // Called only after targetUser is set, because loadHistoryMessages needs
                        // targetUser.id to query history.
                        loadHistoryMessages()

                        var userImageUrl: Uri? = null
                        // For the first CUSTOM_USER_ID_LIST entry, headPhotoPath is parsed as a
                        // full URI. Every other user gets a path appended to the image host.
                        if (targetUser?.id == User.CUSTOM_USER_ID_LIST[0]) {
                            userImageUrl = Uri.parse(targetUser?.headPhotoPath)
                        } else {
                            val cacheUrl = buildString {
                                append("https://images.example/")
                                append(targetUser?.headPhotoPath)
                            }
                            val urlBuilder = StringBuilder(cacheUrl)
                            // Adds a size suffix only when AppHelper.smallImageSize is set and the
                            // extension is non-empty. For example, a path of a/b.jpg with size 200
                            // and extension jpg becomes the host followed by a/b.jpg!t200.jpg.
                            // With no extension, the plain URL is used.
                            AppHelper.smallImageSize?.let { d ->
                                val prefix = "!t"
                                val extension = getFileExtension(cacheUrl)
                                if (!extension.isNullOrEmpty()) {
                                    urlBuilder.append(prefix).append(d).append(".").append(extension)
                                }
                            }
                            userImageUrl = Uri.parse(urlBuilder.toString())
                        }

                        val userInfo = UserInfo(
                            targetUser?.id,
                            targetUser?.userName,
                            userImageUrl
                        )

                        FileLogger.debug(service, "refreshUserInfoCache ${userInfo.userId},${userInfo.name},${userInfo.portraitUri}")

                        // Refreshing RongIM's cache lets the conversation UI show this name and
                        // portrait for the target id.
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)

                        // 设置会话点击监听
                        portraitClickListener = object : ConversationClickListener {
                            override fun onUserPortraitClick(
                                context: Context?,
                                conversationType: Conversation.ConversationType?,
                                userInfo: UserInfo?,
                                targetId: String?
                            ): Boolean {
                                // 处理用户头像点击事件
                                if (userInfo?.userId == User.CUSTOM_USER_ID_LIST[0]) return true
                                // Portrait taps on the system user or on oneself are consumed with
                                // no action. Any other tap opens targetUser's profile, whichever
                                // UserInfo the kit passed in.
                                if (userInfo?.userId == DisplayUtils.currentUser?.id) return true
                                FileLogger.debug(service, "点击好友头像")
                                targetUser?.let {
                                    startActivity(Intent(this@ChatActivity, FriendProfileActivity::class.java)
                                        .apply { putExtra("mUser", it) })
                                }
                                return true // 返回 true 表示已处理，阻止默认行为
                            }
                            override fun onMessageClick(
                                context: Context?,
                                view: View?,
                                message: Message?
                            ): Boolean {
                               // The remaining callbacks return false, so RongIM keeps its default
                               // handling for message, link, long-press and read-receipt clicks.
                               return false
                            }
                            override fun onMessageLinkClick(
                                context: Context?,
                                link: String?,
                                message: Message?
                            ): Boolean {
                               return false
                            }
                            override fun onMessageLongClick(
                                context: Context?,
                                view: View?,
                                message: Message?
                            ): Boolean {
                                return false
                            }
                            override fun onReadReceiptStateClick(
                                context: Context?,
                                message: Message?
                            ): Boolean {
                                return false
                            }
                            override fun onUserPortraitLongClick(
                                context: Context?,
                                conversationType: Conversation.ConversationType?,
                                user: UserInfo?,
                                targetId: String?
                            ): Boolean {
                                return false
                            }
                        }
                        RongConfigCenter.conversationConfig().conversationClickListener = portraitClickListener

                    } else {
                        onBackClick()
                    }
                }
            } else {
                onBackClick()
            }
        } else {
            onBackClick()
        }

        // Pushes the title bar down by the status bar height so it starts below the status bar.
        val layoutParams = binding.laiTitle.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.topMargin = DisplayUtils.statusBarHeight
        binding.laiTitle.layoutParams = layoutParams

        binding.laiTitle.apply {
            setLeftClick {
                onBackClick()
            }
            // The more menu is added only for conversations other than the first
            // CUSTOM_USER_ID_LIST entry, so the system conversation has no profile, report or
            // block options.
            if (User.CUSTOM_USER_ID_LIST[0] != targetId) {
                setRightIcon(AppCompatResources.getDrawable(this@ChatActivity, DrawableIds.selector_menu_more))
                setRightClick {
                    // 浏览对方用户主页
                    val viewProfile = getString(Strings.view_profile)
                    // 举报对方用户
                    val report = getString(Strings.report)
                    // 取消屏蔽用户
                    val unblockStr = getString(Strings.unblock)
                    // 屏蔽对方用户
                    val blockStr = getString(Strings.block)
                    // Labels are passed in as strings, and userMoreProcess matches the tapped item
                    // by string value.
                    userMoreProcess(viewProfile, report, unblockStr, blockStr)
                }
            }
        }

        messageInterceptor = object : MessageInterceptor {
            // Runs before each send. Returning true stops RongIM's own send, and false lets it
            // proceed.
            override fun interceptOnSendMessage(message: Message?): Boolean {
                // 系统消息
                if (message?.targetId == User.CUSTOM_USER_ID_LIST[0]) {
                    FileLogger.debug(service, "系统消息")

                    // A local helper that reroutes a system-conversation text message. The text
                    // goes to the server through the view model, and a local SENT copy is inserted
                    // into the conversation only on success.
                    fun sendTextSystemMsg(message: Message?) {
                        FileLogger.debug(service, "sendTextSystemMsg ${message?.content}")
                        if (message != null) {
                            val msgContent = message.content
                            if (msgContent is TextMessage) {
                                // The TextMessage is encoded to its JSON bytes, decoded as UTF-8
                                // and parsed into ChatMessage to pull out its content field. For
                                // example, JSON with content "hi" gives contactContent "hi".
                                // Non-text content and null content are ignored.
                                val text = msgContent.encode()
                                val textStr = String(text, StandardCharsets.UTF_8)
                                val contact = Gson().fromJson(textStr, ChatMessage::class.java)
                                contact?.let {
                                    val contactContent = it.content
                                    if (contactContent != null) {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            val success = viewModel.sendContactProblem(contactContent)

                                            if (success) {
                                                // Inserts the message locally as SENT with the
                                                // current time, because the real send was suppressed
                                                // by returning true below. If sendContactProblem
                                                // fails, nothing is inserted.
                                                RongIM.getInstance().insertOutgoingMessage(
                                                    message.conversationType,
                                                    message.targetId, Message.SentStatus.SENT,
                                                    message.content, System.currentTimeMillis(),
                                                    object : RongIMClient.ResultCallback<Message>() {
                                                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                                                            service.error("插入消息失败：${errorCode}", true)
                                                        }

                                                        override fun onSuccess(message: Message?) {
                                                            FileLogger.debug(service, "sendTextSystemMsg 插入消息成功")
                                                            lifecycleScope.launch(Dispatchers.Main){
                                                                // Waits half a second after a successful insert
                                                                // before asking the view model to check the
                                                                // connection.
                                                                delay(500)
                                                                viewModel.checkConnection()
                                                            }
                                                        }
                                                    })
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    sendTextSystemMsg(message)
                    // Always true for the system conversation, so RongIM never sends these
                    // messages itself, whatever the helper's outcome.
                    return true
                }

                // Blocks the send only when vipCheckData is known and canSendMessage returns
                // false. It then opens the subscription screen.
                if (this@ChatActivity.vipCheckData?.let { canSendMessage(this@ChatActivity, it) } == false) {
                    mSubscriptionLauncher.launch(Unit)
                    return true
                }

                return false
            }

            // Runs after a send. If canSendMessage granted a free chat for this message, that free
            // chat is consumed here.
            override fun interceptOnSentMessage(message: Message?): Boolean {
                FileLogger.debug(service, "useFreeChat ${this@ChatActivity.freeChatAvailable}")
                if (this@ChatActivity.freeChatAvailable) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Checked again inside the coroutine, because an earlier coroutine may
                        // already have consumed the free chat before this one ran.
                        if (!this@ChatActivity.freeChatAvailable) return@launch
                        val data = this@ChatActivity.vipCheckData
                        // The flags are cleared before the call so a second message cannot use the
                        // same free chat. If it fails, the free chat stays available for the next message.
                        this@ChatActivity.freeChatAvailable = false
                        data?.canFreeChat = false
                        // On failure, both flags are restored so the next send can use the free
                        // chat again.
                        val result = viewModel.resendVerification()
                        if (!result.isSuccess) {
                            this@ChatActivity.freeChatAvailable = true
                            data?.canFreeChat = true
                        }
                    }
                }

                return false
            }

            // The overload without a callback only logs and never intercepts.
            override fun interceptOnInsertOutgoingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                sentStatus: Message.SentStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean {
                FileLogger.debug(service, "interceptOnInsertOutgoingMessage 1 $content")
                return false
            }

            // Covers inserted outgoing messages, including images. Returning true with
            // callback.onError reports the original insert as failed to the caller.
            override fun interceptOnInsertOutgoingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                sentStatus: Message.SentStatus?,
                content: MessageContent?,
                sentTime: Long,
                callback: RongIMClient.ResultCallback<Message>
            ): Boolean {
                FileLogger.debug(service, "interceptOnInsertOutgoingMessage 2")
                if (content != null) {
                    // 已插入过的消息不再拦截
                    if (content.extra == "Inserted") {
                        return false
                    }
                    if (content is ImageMessage) {
                        if (targetId == User.CUSTOM_USER_ID_LIST[0]) {
                            FileLogger.debug(service, "系统消息，直接发送图片 ${content.localPath}")
                            // The caller's insert is reported as failed first, and the image is
                            // then inserted as a marked copy by sendImgSystemMsg.
                            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
                            fun sendImgSystemMsg(message: ImageMessage) {
                                FileLogger.debug(service, "sendImgSystemMsg ${message.localPath}")
                                FileLogger.debug(service, "type = $type, targetId = $targetId, sentStatus = ${Message.SentStatus.SENT}, imageMessage = $message, sentTime = $sentTime")
                                // The marker is set before insertion so the check above lets the
                                // copy through.
                                message.extra = "Inserted"
                                IMCenter.getInstance().insertOutgoingMessage(type,targetId, Message.SentStatus.SENT,message,sentTime,
                                    object :RongIMClient.ResultCallback<Message>(){
                                        override fun onError(e: RongIMClient.ErrorCode?) {
                                            service.error("插入消息失败：${e?.message}", true)
                                        }

                                        override fun onSuccess(t: Message?) {
                                            FileLogger.debug(service, "插入消息成功")
                                            // 获取真实文件路径
                                            fun Uri.getRealPathFromURI(context: Context): String? {
                                                var result: String? = null
                                                val contentUri = this
                                                val proj = arrayOf(MediaStore.Images.Media.DATA)
                                                val cursor: Cursor? = context.contentResolver.query(contentUri, proj, null, null, null)
                                                if (cursor != null) {
                                                    if (cursor.moveToFirst()) {
                                                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                                                        result = cursor.getString(columnIndex)
                                                    }
                                                    cursor.close()
                                                } else {
                                                    result = contentUri.toString()
                                                }
                                                return result
                                            }

                                            lifecycleScope.launch(Dispatchers.Main){
                                                val uri = message.localPath
                                                // The content resolver query runs on the IO
                                                // dispatcher, off the main thread.
                                                var path = withContext(Dispatchers.IO){
                                                    uri.getRealPathFromURI(this@ChatActivity)
                                                }
                                                if (path.isNullOrEmpty()) {
                                                    return@launch
                                                }

                                                var uploadSuccess = false
                                                var newFile = File(path)

                                                if (!newFile.exists()){
                                                    val index = path.indexOf("file:///")
                                                    if (index >= 0) {
                                                        path = path.substring(7)
                                                        newFile = File(path)
                                                        if (newFile.exists()) {
                                                            uploadSuccess = viewModel.uploadImage(newFile)
                                                        }
                                                    }
                                                } else  {
                                                    uploadSuccess = viewModel.uploadImage(newFile)
                                                }

                                                // The connection check runs only after a successful
                                                // upload, again half a second later.
                                                if (!uploadSuccess) return@launch

                                                delay(500)
                                                viewModel.checkConnection()
                                            }
                                        }
                                    })
                            }
                            sendImgSystemMsg(content)
                            // Consumes the insert, so the kit does not also store the unmarked
                            // image message.
                            return true
                        }
                    }
                }

                // Applies the same subscription gate as normal sends. Here the callback also gets
                // an error, so the caller sees the insert fail.
                if (this@ChatActivity.vipCheckData?.let { canSendMessage(this@ChatActivity, it) } == false) {
                    mSubscriptionLauncher.launch(Unit)
                    callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
                    return true
                }

                return false
            }

            override fun interceptOnInsertIncomingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                senderId: String?,
                receivedStatus: Message.ReceivedStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean {
                // Incoming messages are never intercepted.
                return false
            }

            override fun interceptReceivedMessage(
                message: Message?,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {
                return false
            }
        }
        // Installed in the process-wide IMCenter and recorded in the companion, so onDestroy and
        // onResume can tell whether this instance owns it.
        IMCenter.getInstance().setMessageInterceptor(messageInterceptor)
        registeredInterceptor = messageInterceptor

        // Registered during onCreate, before the activity starts, as the activity result API
        // requires.
        mSubscriptionLauncher = registerForActivityResult(
            object : ActivityResultContract<Unit, Boolean>() {
                override fun createIntent(context: Context, input: Unit): Intent {
                    return Intent(this@ChatActivity, SubscriptionActivity::class.java)
                }

                override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                    FileLogger.debug(service, "订阅：$resultCode")
                    // Only RESULT_OK counts as subscribed. Any other result code leaves
                    // vipCheckData as it was.
                    return resultCode == RESULT_OK
                }
            }
        ) { isSubscribed ->
            if (isSubscribed) {
                // Replaces any earlier data after a successful subscription.
                vipCheckData = VipCheckData(true)
            }
        }
    }

    // Fills vipCheckData. A current user with vipFlag gets VipCheckData(true) with no lookup.
    // Otherwise the presence of at least one history message decides the value.
    private fun loadHistoryMessages() {
        if (DisplayUtils.currentUser?.vipFlag == true) {
            vipCheckData = VipCheckData(true)
            return
        }

        targetUser?.let {
            // The system conversation is queried as SYSTEM and others as PRIVATE. At most one
            // message is requested, which is enough to tell whether any history exists.
            it.id?.let { targetId ->
                RongIMClient.getInstance().getHistoryMessages(
                    if (targetId == User.CUSTOM_USER_ID_LIST[0])
                        Conversation.ConversationType.SYSTEM
                    else
                        Conversation.ConversationType.PRIVATE,
                    targetId, -1, 1,
                    object : RongIMClient.ResultCallback<List<Message>>() {
                        override fun onError(e: RongIMClient.ErrorCode) {
                            service.error("getHistoryMessages onError ${e.message}", true)
                            // If history cannot be read, the VIP status is fetched instead, and
                            // vipCheckData stays unchanged if that call also fails.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val result = mUserViewModel.checkVipStatus(targetId)
                                if (result.isSuccess) {
                                    vipCheckData = result.vipCheckData
                                }
                            }
                        }

                        override fun onSuccess(messages: List<Message>?) {
                            FileLogger.debug(service, "是否存在历史消息：${messages?.size ?: "null"}")
                            // An empty or null list gives VipCheckData(false), and any message
                            // gives VipCheckData(true).
                            vipCheckData = if (messages.isNullOrEmpty()) {
                                VipCheckData(false)
                            } else {
                                VipCheckData(true)
                            }
                        }
                    }
                )
            }
        }
    }

    // Set in onCreate and read by canSendMessage for the chat adapter's item count.
    private var chatFragment: FriendChatFragment? = null

    companion object {
        /**
         * Shared by every ChatActivity instance. It holds the interceptor most recently installed
         * by one of them.
         */
        private var registeredInterceptor: MessageInterceptor? = null

        // 客服用户、会员、已匹配或已有聊天记录时可发送；否则需可用的免费聊天
        private fun canSendMessage(activity: ChatActivity, data: VipCheckData): Boolean {
            // The checks run in order and short-circuit. A first-list custom user id, isVip,
            // whetherMatch or a non-empty adapter each allow the send before canFreeChat is read.
            // Only when all of them fail and canFreeChat is true is freeChatAvailable set, so
            // interceptOnSentMessage consumes the free chat just for that message.
            return (User.CUSTOM_USER_ID_LIST.contains(activity.targetUser?.id))
                    || data.isVip
                    || data.whetherMatch
                    || ((activity.chatFragment?.getAdapterItemCount()?:0) > 0)
                    || (data.canFreeChat.also { if (it) activity.freeChatAvailable = true })
        }
    }

    // Gson parses the system text message JSON into this class; only its content field is read.
    @Parcelize
    data class ChatMessage(var content: String? = null) : Parcelable

    /** 好友更多操作列表 */
    private fun userMoreProcess(
        viewProfile: String,
        report: String,
        unblock: String,
        block: String
    ) {
        // Runs in a coroutine because the blocked-user lookup is a suspend DAO call.
        lifecycleScope.launch(Dispatchers.Main) {
            val menuList = mutableListOf(
                viewProfile,
                report
            )

            // Without a target id, no menu is shown.
            val id = targetUser?.id ?: return@launch
            val user = database?.productDao()?.getBlockedUser(id)

            // No blocked record, including when the database is null, offers block; a stored
            // record offers unblock.
            if (user == null) {
                menuList.add(block)
            } else {
                menuList.add(unblock)
            }
            showMenuDialog(menuList, { pos ->
                when (menuList[pos]) {
                    viewProfile -> {
                        targetUser?.let {
                            startActivity(Intent(this@ChatActivity, FriendProfileActivity::class.java)
                                .apply { putExtra("mUser", it) })
                        }
                        cancelDialog()
                    }
                    report -> {
                        startActivity(Intent(this@ChatActivity, ReportActivity::class.java)
                            .apply { putExtra("mUser", targetUser) })
                        cancelDialog()
                    }
                    unblock -> {
                        // Each action is started in a fresh coroutine, and the dialog is closed
                        // right away without waiting for it to finish.
                        lifecycleScope.launch(Dispatchers.Main) { unBlockUser(targetUser) }
                        cancelDialog()
                    }
                    block -> {
                        lifecycleScope.launch(Dispatchers.Main) { blockUser(targetUser) }
                        cancelDialog()
                    }
                }
            })
        }
    }
}
