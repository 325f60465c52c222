/*
 * Serializable, data-binding-observable model of one comment on a status post, holding the comment
 * text and time, a review status, a read flag, and the commenter's id, name, head photo path, sex
 * and VIP flag. Each accessor reads or writes its field directly. getApHeadPhotoPath is the only
 * derived value: it turns the stored relative photo path into a full URL for display, while
 * getHeadPhotoPath still returns the raw stored value.
 */
package com.td.transdr.db.main;

import androidx.databinding.BaseObservable;

import com.td.transdr.tools.Tool;

import java.io.Serializable;

public class LifeStyleComment extends BaseObservable implements Serializable {
    //id
    private long id;
    //状态贴主键
    private long lifeStyleId;
    //评论内容
    private String commentedContent;
    //评论日期
    private String commentedDatetime;
    //评论审核
    private String checkStatus;
    //是否已读
    private boolean whetherRead;
    //评论者ID
    private String userId;
    //评论者姓名
    private String userName;
    //评论者头像
    private String headPhotoPath;
    private String transSex;
    //VIP标记
    private boolean vipFlag;

    /**
     * A non-empty path gets the fixed media host prefix, e.g. "u/1.jpg" becomes the prefix
     * followed by "u/1.jpg". When Tool.isEmpty reports the path empty, the stored value (such as
     * null or "") is returned unchanged.
     */
    public String getApHeadPhotoPath() {
        if (!Tool.isEmpty(headPhotoPath)) {
            StringBuffer sb = new StringBuffer();
            sb.append("http://media.example/").append(headPhotoPath);
            return sb.toString();
        }
        return headPhotoPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLifeStyleId() {
        return lifeStyleId;
    }

    public void setLifeStyleId(long lifeStyleId) {
        this.lifeStyleId = lifeStyleId;
    }

    public String getCommentedContent() {
        return commentedContent;
    }

    public void setCommentedContent(String commentedContent) {
        this.commentedContent = commentedContent;
    }

    public String getCommentedDatetime() {
        return commentedDatetime;
    }

    public void setCommentedDatetime(String commentedDatetime) {
        this.commentedDatetime = commentedDatetime;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isWhetherRead() {
        return whetherRead;
    }

    public void setWhetherRead(boolean whetherRead) {
        this.whetherRead = whetherRead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
    }

    public String getTransSex() {
        return transSex;
    }

    public void setTransSex(String transSex) {
        this.transSex = transSex;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }
}
