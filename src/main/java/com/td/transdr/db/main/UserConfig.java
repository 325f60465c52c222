/*
 * Holds one user's search-filter settings, plus stored bookkeeping for reject batches, likes and
 * the welcome message, as a serializable data-binding observable. The five filter properties have
 * @Bindable getters and setters that call notifyPropertyChanged, so views bound to them refresh on
 * change. Every other setter only stores its value. The defaults describe an unfiltered search:
 * seeking "All", ages "18 - 99", the all-countries value from Common, and no state or city.
 */
package com.td.transdr.db.main;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.td.transdr.tools.Common;

import java.io.Serializable;

// 用户查询条件配置
public class UserConfig extends BaseObservable implements Serializable {
    /**
     * Every new instance starts at 1; setId is the only way to change it.
     */
    private int id = 1;
    private String filterSeeking = "All";
    /**
     * Both age bounds are kept here in one string, unlike the separate begin and end strings of
     * User.PersonInformation.
     */
    private String filterAge = "18 - 99";
    private String filterCountry = Common.mAllCountries;
    /**
     * State and city start as null rather than empty, so readers see null until a value is set.
     */
    private String filterCity;
    private String filterState;
    /**
     * Each of these holds its ids as one plain string; this class neither splits nor checks them.
     */
    private String chatUserIds;
    private String profileUserIds;
    // 扩展字段
    private long hateTime;
    /**
     * The four time fields are plain longs that start at 0 and are only stored and returned here.
     */
    private long lateTime;
    private long freeLaunchHateTime;
    private long freeLaunchLateTime;
    // 是否发送过WelcomeMsg
    private boolean welcomeMsgSend = false;
    // 是否只查询带头像用户，false为均可搜索
    private boolean photoOnly = false;
    // 最新批量不喜欢用户的类型"HATE"和"LATER"
    private String rejectType;
    // 点击过like profile的人
    private String likeProfileIds;
    // 上次更新点击likeProfile Date
    private String lastLikeProfileDate;
    // 点击过like moment的人
    private String likeMomentIds;
    // 上次更新点击like Date
    private String lastLikeMomentDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getFilterSeeking() {
        return filterSeeking;
    }

    /**
     * Each filter setter stores the value first and then notifies data binding with its property
     * id, so bound controls show the new filter.
     */
    public void setFilterSeeking(String filterSeeking) {
        this.filterSeeking = filterSeeking;
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getFilterAge() {
        return filterAge;
    }

    public void setFilterAge(String filterAge) {
        this.filterAge = filterAge;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getFilterCountry() {
        return filterCountry;
    }

    public void setFilterCountry(String filterCountry) {
        this.filterCountry = filterCountry;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getFilterState() {
        return filterState;
    }

    public void setFilterState(String filterState) {
        this.filterState = filterState;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getFilterCity() {
        return filterCity;
    }

    public void setFilterCity(String filterCity) {
        this.filterCity = filterCity;
        notifyPropertyChanged(23);
    }

    public String getChatUserIds() {
        return chatUserIds;
    }

    public void setChatUserIds(String chatUserIds) {
        this.chatUserIds = chatUserIds;
    }

    public String getProfileUserIds() {
        return profileUserIds;
    }

    public void setProfileUserIds(String profileUserIds) {
        this.profileUserIds = profileUserIds;
    }

    public long getHateTime() {
        return hateTime;
    }

    public void setHateTime(long hateTime) {
        this.hateTime = hateTime;
    }

    public long getLateTime() {
        return lateTime;
    }

    public void setLateTime(long lateTime) {
        this.lateTime = lateTime;
    }

    @Bindable
    public boolean isWelcomeMsgSend() {
        return welcomeMsgSend;
    }

    /**
     * Stores the flag without calling notifyPropertyChanged, so views bound to isWelcomeMsgSend
     * are not told of this change.
     */
    public void setWelcomeMsgSend(boolean welcomeMsgSend) {
        this.welcomeMsgSend = welcomeMsgSend;
    }

    public boolean isPhotoOnly() {
        return photoOnly;
    }

    public void setPhotoOnly(boolean photoOnly) {
        this.photoOnly = photoOnly;
    }

    public long getFreeLaunchHateTime() {
        return freeLaunchHateTime;
    }

    public void setFreeLaunchHateTime(long freeLaunchHateTime) {
        this.freeLaunchHateTime = freeLaunchHateTime;
    }

    public long getFreeLaunchLateTime() {
        return freeLaunchLateTime;
    }

    public void setFreeLaunchLateTime(long freeLaunchLateTime) {
        this.freeLaunchLateTime = freeLaunchLateTime;
    }

    public String getRejectType() {
        return rejectType;
    }

    public void setRejectType(String rejectType) {
        this.rejectType = rejectType;
    }

    public String getLastLikeProfileDate() {
        return lastLikeProfileDate;
    }

    public void setLastLikeProfileDate(String lastLikeProfileDate) {
        this.lastLikeProfileDate = lastLikeProfileDate;
    }

    public String getLikeProfileIds() {
        return likeProfileIds;
    }

    public void setLikeProfileIds(String likeProfileIds) {
        this.likeProfileIds = likeProfileIds;
    }

    public String getLastLikeMomentDate() {
        return lastLikeMomentDate;
    }

    public void setLastLikeMomentDate(String lastLikeMomentDate) {
        this.lastLikeMomentDate = lastLikeMomentDate;
    }

    public String getLikeMomentIds() {
        return likeMomentIds;
    }

    public void setLikeMomentIds(String likeMomentIds) {
        this.likeMomentIds = likeMomentIds;
    }

    /**
     * Plain string constants for rejectType, so a stored value can be compared with them using
     * equals.
     */
    public static class RejectType {
        public static final String HATE = "HATE";
        public static final String LATER = "LATER";
    }
}
