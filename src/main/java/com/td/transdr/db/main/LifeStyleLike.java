/*
 * Serializable, data-binding-observable model of one like on a status post, holding the parent
 * post id, the like time, a read flag, and the liker's id and head photo path. Accessors read and
 * write fields directly. getApHeadPhotoPath derives a display URL from the stored relative photo
 * path.
 */
package com.td.transdr.db.main;

import androidx.databinding.BaseObservable;

import com.td.transdr.tools.Tool;

import java.io.Serializable;

public class LifeStyleLike extends BaseObservable implements Serializable {
    //id
    private long id;
    //状态贴主键
    private long lifeStyleId;
    //点赞日期
    private String likeDatetime;
    //是否已读
    private boolean whetherRead;
    //点赞者ID
    private String userId;
    //点赞者头像
    private String headPhotoPath;

    /**
     * Adds the fixed media host prefix to a non-empty path, e.g. "u/2.jpg"; a path that
     * Tool.isEmpty treats as empty is returned unchanged.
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

    public String getLikeDatetime() {
        return likeDatetime;
    }

    public void setLikeDatetime(String likeDatetime) {
        this.likeDatetime = likeDatetime;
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

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
    }
}
