/*
 * Serializable record of one relationship from an operating user to a friend user, holding a
 * numeric row id, the two user ids, several long timestamps and read, matched and blocked flags.
 * No field has an initializer, so a new instance has zero times, false flags and null ids. Every
 * accessor reads or writes its field as-is, and nothing here keeps related fields consistent with
 * each other.
 */
package com.td.transdr.db.main;

import java.io.Serializable;

public class Friend implements Serializable {
    /**
     * The row key is an int, while the two user ids below are Strings.
     */
    private int id;
    private String operateUserId;
    private String friendUserId;
    /**
     * Stored as a raw long; nothing in this class sets or checks its unit or range.
     */
    private long operateDatetime;
    //最新聊天时间
    private long latestChartDatetime;
    //对方最后读消息时间
    private long friendReadDatetime;
    //是否已对方阅读
    private boolean whetherFriendRead;
    //是否相互添加为好友：若为false，则表示没有接受好友申请；若true则刚为相互好友
    private boolean whetherMatched;
    //是否已拉黑
    private boolean whetherBlocked;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperateUserId() {
        return operateUserId;
    }

    public void setOperateUserId(String operateUserId) {
        this.operateUserId = operateUserId;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public long getOperateDatetime() {
        return operateDatetime;
    }

    public void setOperateDatetime(long operateDatetime) {
        this.operateDatetime = operateDatetime;
    }

    public long getLatestChartDatetime() {
        return latestChartDatetime;
    }

    public void setLatestChartDatetime(long latestChartDatetime) {
        this.latestChartDatetime = latestChartDatetime;
    }

    /**
     * This flag and friendReadDatetime are set separately, so callers must update both when a read
     * is recorded.
     */
    public boolean isWhetherFriendRead() {
        return whetherFriendRead;
    }

    public void setWhetherFriendRead(boolean whetherFriendRead) {
        this.whetherFriendRead = whetherFriendRead;
    }

    public long getFriendReadDatetime() {
        return friendReadDatetime;
    }

    public void setFriendReadDatetime(long friendReadDatetime) {
        this.friendReadDatetime = friendReadDatetime;
    }

    /**
     * Defaults to false, which by the field comment means the friend request has not yet been
     * accepted.
     */
    public boolean isWhetherMatched() {
        return whetherMatched;
    }

    public void setWhetherMatched(boolean whetherMatched) {
        this.whetherMatched = whetherMatched;
    }

    public boolean isWhetherBlocked() {
        return whetherBlocked;
    }

    public void setWhetherBlocked(boolean whetherBlocked) {
        this.whetherBlocked = whetherBlocked;
    }
}
