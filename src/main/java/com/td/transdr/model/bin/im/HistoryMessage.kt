package com.td.transdr.model.bin.im

/**
* id 消息id
 * localId 本地消息id
 * markId 标记
 * messageGroup 消息分组
 * msg 消息内容
* readTime 阅读时间
 * targetId 接收人id
 * textType 文字类型
 * time 发送消息时间
 * userId 消息发送人id
* */

data class HistoryMessage(
    var id: String? = null,
    var localId: String? = null,
    var markId: Int? = null,
    var messageGroup: Int? = null,
    var msg: String? = null,
    var readTime: Long? = null,
    var targetId: String? = null,
    var textType: Int? = null,
    var time: Long? = null,
    var userId: String? = null
)
