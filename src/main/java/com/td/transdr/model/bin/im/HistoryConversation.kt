/*
 * Holds one conversation record from message history: the fields of HistoryMessage plus a message
 * count, countNum. Every field is nullable and defaults to null, so a record can be built with any
 * subset of them set.
 */
package com.td.transdr.model.bin.im

data class HistoryConversation(
    var id: String? = null,               //消息id
    var localId: String? = null,          //消息本地id
    var countNum: Int? = null,            //消息数量
    var markId: Int? = null,              //标记
    var messageGroup: Int? = null,        //消息分组
    var msg: String? = null,
    var readTime: Long? = null,           //阅读时间
    var targetId: String? = null,         //接收人id
    var textType: Int? = null,            //文字类型
    var time: Long? = null,               //发送消息时间
    var userId: String? = null            //消息发送人id
)
