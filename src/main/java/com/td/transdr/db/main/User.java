/*
 * Models one app user as a data-binding observable that is also serializable and cloneable. Plain
 * fields carry profile, registration, verification, membership and relationship state, and several
 * derived getters build display strings from them. Setters whose getters are @Bindable call
 * notifyPropertyChanged so bound views refresh; the other setters only store the value. Search
 * preferences exist twice: as the JSON string personInformation, which getSeekingSexs parses with
 * Gson on each call, and as the separate PersonInformation object personInformationJson, and
 * neither setter updates the other. getPhotoList creates the photo list when it is null and
 * reorders it so the current face photo comes first.
 */
package com.td.transdr.db.main;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.im.ImInit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class User extends BaseObservable implements Serializable, Cloneable {
    private String id;
    private String userName;
    private String transSex;
    private int age;
    private String country;
    private String state;
    private String city;
    private String aboutMe;
    private String storyMe;
    private String registerDatetime;
    private String registerPlatform;
    private String registerPlatformModel;
    private String registerPlatformSystemVersion;
    private String registerIp;
    private String activePlatform;
    private String activeDatetime;
    private String activeIp;
    // 该用户是否被自己block了
    private boolean whetherBlocked;

    private String userPassword;
    private String passwordSalt;
    private String systemToken;
    private String chartToken;

    // 头像照片
    private String headPhotoPath;
    /**
     * Pending replacement head photo; when it is non-empty, getPhotoList treats it, not
     * headPhotoPath, as the current face photo.
     */
    private String modifyHeadPhotoPath;
    // 该用户有没有给自己review过
    private boolean whetherCommented;
    /**
     * Only two exact literals are checked: "verified" in isVerified and "pending" in verifyText;
     * any other value counts as neither.
     */
    private String verifiedStatus;
    private String verifiedPhotoPath;
    private long verifiedSentDatetime;
    private long verifiedCheckedDatetime;
    // 提交注册信息时间
    private long registerCheckedDatetime;
    private boolean whetherRegisterChecked;
    // 上次更新个人信息时间
    private long lastProfileUpdateDatetime;
    // 上次获取更新个人信息时间
    private long lastCheckedDatetime;
    // vip用户过期日期
    private long memberExpireDate;

    //其他字段
    private boolean vipFlag = false;
    // 功能免费使用
    private boolean freeUse = false;
    private boolean whetherFriend = false;
    private boolean whetherMatch = false;
    // 自己是不是block了对方
    private boolean isBlockedByMySelf = false;
    // 对方是不是block了自己
    private boolean whetherBlockedByOther;
    private String emailAddress;
    /**
     * Object form of the search preferences, set independently of the personInformation JSON
     * string; getSeekingSexs below does not read it.
     */
    private PersonInformation personInformationJson;
    // PersonInformation内容json
    private String personInformation;
    // 有新的人看了自己
    private boolean hasNewViewedMe = false;
    // 有人添加自己为好友
    private boolean hasNewFriendMe = false;
    // 有新的匹配
    private boolean hasNewMatch = false;
    // 好友未读消息小红点
    private boolean whetherFriendRead = true;
    // Viewed me小红点
    private boolean whetherViewedRed = true;
    private long orderValue;

    /**
     * Stays null until setPhotoList or the first getPhotoList call, which replaces null with an
     * empty list.
     */
    private ArrayList<Attachment> photoList;

    /**
     * Parses personInformation with Gson on every call and joins the seeking sexes with ", ". For
     * example, entries "A" and "B" build "A, B, ", which is trimmed to "A, B". Empty JSON, a null
     * parse result or an empty set each give "All".
     */
    public String getSeekingSexs() {
        if (Tool.isEmpty(personInformation)) return "All";
        PersonInformation pi = new Gson().fromJson(personInformation, PersonInformation.class);
        if (pi != null && pi.transSexs != null && pi.transSexs.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String sex : pi.transSexs) {
                stringBuffer.append(sex);
                stringBuffer.append(", ");
            }
            // Drops the ", " appended after the last entry; the size check above guarantees at
            // least one entry, so the buffer holds at least two characters.
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 2);
        } else {
            return "All";
        }
    }

    /**
     * Starts with the age and adds ", " and transSex only when transSex is non-empty: age 25 with
     * "X" gives "25, X", and with no sex it gives just "25".
     */
    public String getAgeAndSex() {
        StringBuffer stringBuffer = new StringBuffer(Integer.toString(this.age));
        if (!Tool.isEmpty(this.transSex)) {
            stringBuffer.append(", ");
            stringBuffer.append(this.transSex);
        }
        return stringBuffer.toString();
    }

    /**
     * Unlike getAgeAndSex, this appends transSex without an emptiness check. It then appends only
     * the most specific non-empty location: city, else state, else country. Age 30, sex "X", empty
     * city and state "S" give "30, X, S"; with no location the string ends in ", ".
     */
    public String getAgeSexAddress() {
        StringBuffer stringBuffer = new StringBuffer(Integer.toString(this.age));
        stringBuffer.append(", ");
        stringBuffer.append(this.transSex);
        stringBuffer.append(", ");
        if (!Tool.isEmpty(this.city)) {
            stringBuffer.append(this.city);
        } else if (!Tool.isEmpty(this.state)) {
            stringBuffer.append(this.state);
        } else if (!Tool.isEmpty(this.country)) {
            stringBuffer.append(this.country);
        }
        return stringBuffer.toString();
    }

    /**
     * Joins the non-empty parts in city, state, country order, putting ", " after each of the
     * first two. City "C" with country "K" gives "C, K". An empty country leaves a trailing ", ",
     * and all parts empty give "".
     */
    public String getAddress() {
        StringBuffer stringBuffer = new StringBuffer();
        if (!Tool.isEmpty(city)) {
            stringBuffer.append(city);
            stringBuffer.append(", ");
        }
        if (!Tool.isEmpty(state)) {
            stringBuffer.append(state);
            stringBuffer.append(", ");
        }
        if (!Tool.isEmpty(country)) {
            stringBuffer.append(country);
        }
        return stringBuffer.toString();
    }

    /**
     * Falls back to the id when userName is empty, so a user without a name is shown by id.
     */
    public String getShowName() {
        if(Tool.isEmpty(this.userName)) {
            return this.id;
        }else{
            return this.userName;
        }
    }

    /**
     * When the id is in the IM layer's invalid-user set, headPhotoPath is returned unchanged.
     * Every other user gets headPhotoPath appended to a fixed base address.
     */
    public String getApHeadPhotoPath(){
        if(ImInit.getInstance().getInvalidUserIds().contains(this.id)){
            return this.headPhotoPath;
        }else{
            return new StringBuffer("http://photos.example/").append(this.headPhotoPath).toString();
        }
    }

    /**
     * Counts as VIP when either vipFlag or freeUse is set.
     */
    public boolean isTrueVip () {
        return vipFlag || freeUse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    @Bindable
    public String getTransSex() {
        return transSex;
    }

    public void setTransSex(String transSex) {
        this.transSex = transSex;
        // Each setter paired with an @Bindable getter passes that property's data-binding id to
        // notifyPropertyChanged so bound views update; setters of plain properties, such as
        // setAboutMe, skip this.
        notifyPropertyChanged(62);
    }

    @Bindable
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(59);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(14);
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getStoryMe() {
        return storyMe;
    }

    public void setStoryMe(String storyMe) {
        this.storyMe = storyMe;
    }

    public String getRegisterPlatform() {
        return registerPlatform;
    }

    public void setRegisterPlatform(String registerPlatform) {
        this.registerPlatform = registerPlatform;
    }

    public String getRegisterDatetime() {
        return registerDatetime;
    }

    public void setRegisterDatetime(String registerDatetime) {
        this.registerDatetime = registerDatetime;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public String getActivePlatform() {
        return activePlatform;
    }

    public void setActivePlatform(String activePlatform) {
        this.activePlatform = activePlatform;
    }

    public String getActiveDatetime() {
        return activeDatetime;
    }

    public void setActiveDatetime(String activeDatetime) {
        this.activeDatetime = activeDatetime;
    }

    public String getActiveIp() {
        return activeIp;
    }

    public void setActiveIp(String activeIp) {
        this.activeIp = activeIp;
    }

    public boolean isWhetherBlocked() {
        return whetherBlocked;
    }

    public void setWhetherBlocked(boolean whetherBlocked) {
        this.whetherBlocked = whetherBlocked;
    }

    public boolean isWhetherRegisterChecked() {
        return whetherRegisterChecked;
    }

    public void setWhetherRegisterChecked(boolean whetherRegisterChecked) {
        this.whetherRegisterChecked = whetherRegisterChecked;
    }

    public long getRegisterCheckedDatetime() {
        return registerCheckedDatetime;
    }

    public void setRegisterCheckedDatetime(long registerCheckedDatetime) {
        this.registerCheckedDatetime = registerCheckedDatetime;
    }

    public long getLastCheckedDatetime() {
        return lastCheckedDatetime;
    }

    public void setLastCheckedDatetime(long lastCheckedDatetime) {
        this.lastCheckedDatetime = lastCheckedDatetime;
    }

    public long getLastProfileUpdateDatetime() {
        return lastProfileUpdateDatetime;
    }

    public void setLastProfileUpdateDatetime(long lastProfileUpdateDatetime) {
        this.lastProfileUpdateDatetime = lastProfileUpdateDatetime;
    }

    public String getSystemToken() {
        return systemToken;
    }

    public void setSystemToken(String systemToken) {
        this.systemToken = systemToken;
    }

    public String getChartToken() {
        return chartToken;
    }

    public void setChartToken(String chartToken) {
        this.chartToken = chartToken;
    }

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
    }

    public String getModifyHeadPhotoPath() {
        return modifyHeadPhotoPath;
    }

    public void setModifyHeadPhotoPath(String modifyHeadPhotoPath) {
        this.modifyHeadPhotoPath = modifyHeadPhotoPath;
    }

    public long getMemberExpireDate() {
        return memberExpireDate;
    }

    public void setMemberExpireDate(long memberExpireDate) {
        this.memberExpireDate = memberExpireDate;
    }

    public boolean isWhetherCommented() {
        return whetherCommented;
    }

    public void setWhetherCommented(boolean whetherCommented) {
        this.whetherCommented = whetherCommented;
    }

    public String getVerifiedStatus() {
        return this.verifiedStatus;
    }

    public void setVerifiedStatus(String verifiedStatus) {
        this.verifiedStatus = verifiedStatus;
    }

    public String getVerifiedPhotoPath() {
        return this.verifiedPhotoPath;
    }

    public void setVerifiedPhotoPath(String verifiedPhotoPath) {
        this.verifiedPhotoPath = verifiedPhotoPath;
    }

    public long getVerifiedSentDatetime() {
        return this.verifiedSentDatetime;
    }

    public void setVerifiedSentDatetime(long verifiedSentDatetime) {
        this.verifiedSentDatetime = verifiedSentDatetime;
    }

    public long getVerifiedCheckedDatetime() {
        return this.verifiedCheckedDatetime;
    }

    public void setVerifiedCheckedDatetime(long verifiedCheckedDatetime) {
        this.verifiedCheckedDatetime = verifiedCheckedDatetime;
    }

    public String getRegisterPlatformModel() {
        return registerPlatformModel;
    }

    public void setRegisterPlatformModel(String registerPlatformModel) {
        this.registerPlatformModel = registerPlatformModel;
    }

    public String getRegisterPlatformSystemVersion() {
        return registerPlatformSystemVersion;
    }

    public void setRegisterPlatformSystemVersion(String registerPlatformSystemVersion) {
        this.registerPlatformSystemVersion = registerPlatformSystemVersion;
    }

    public boolean isWhetherBlockedByOther() {
        return whetherBlockedByOther;
    }

    public void setWhetherBlockedByOther(boolean whetherBlockedByOther) {
        this.whetherBlockedByOther = whetherBlockedByOther;
    }

    public String getPersonInformation() {
        return personInformation;
    }

    public void setPersonInformation(String personInformation) {
        this.personInformation = personInformation;
    }

    @Bindable
    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
        notifyPropertyChanged(67);
    }

    @Bindable
    public boolean isFreeUse() {
        return freeUse;
    }

    public void setFreeUse(boolean freeUse) {
        this.freeUse = freeUse;
        notifyPropertyChanged(27);
    }

    @Bindable
    public boolean isWhetherFriend() {
        return whetherFriend;
    }

    public void setWhetherFriend(boolean whetherFriend) {
        this.whetherFriend = whetherFriend;
        notifyPropertyChanged(69);
    }

    @Bindable
    public boolean isWhetherMatch() {
        return whetherMatch;
    }

    public void setWhetherMatch(boolean whetherMatch) {
        this.whetherMatch = whetherMatch;
        notifyPropertyChanged(70);
    }

    public PersonInformation getPersonInformationJson() {
        return personInformationJson;
    }

    public void setPersonInformationJson(PersonInformation personInformationJson) {
        this.personInformationJson = personInformationJson;
    }

    public boolean isBlockedByMySelf() {
        return isBlockedByMySelf;
    }

    /**
     * The field keeps its "is" prefix, so the accessors are named isBlockedByMySelf and
     * setBlockedByMySelf.
     */
    public void setBlockedByMySelf(boolean blockedByMySelf) {
        isBlockedByMySelf = blockedByMySelf;
    }

    @Bindable
    public boolean isHasNewViewedMe() {
        return hasNewViewedMe;
    }

    public void setHasNewViewedMe(boolean hasNewViewedMe) {
        this.hasNewViewedMe = hasNewViewedMe;
        // 更新红点
        notifyPropertyChanged(34);
    }

    @Bindable
    public boolean isHasNewFriendMe() {
        return hasNewFriendMe;
    }

    public void setHasNewFriendMe(boolean hasNewFriendMe) {
        this.hasNewFriendMe = hasNewFriendMe;
        // 更新红点
        notifyPropertyChanged(32);
    }

    @Bindable
    public boolean isHasNewMatch() {
        return hasNewMatch;
    }

    public void setHasNewMatch(boolean hasNewMatch) {
        this.hasNewMatch = hasNewMatch;
        // 更新红点
        notifyPropertyChanged(33);
    }

    public boolean isWhetherFriendRead() {
        return whetherFriendRead;
    }

    public void setWhetherFriendRead(boolean whetherFriendRead) {
        this.whetherFriendRead = whetherFriendRead;
    }

    public boolean isWhetherViewedRed() {
        return whetherViewedRed;
    }

    public void setWhetherViewedRed(boolean whetherViewedRed) {
        this.whetherViewedRed = whetherViewedRed;
    }

    public long getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(long orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * Chooses the face photo as modifyHeadPhotoPath when non-empty, else headPhotoPath, then sorts
     * the stored list in place. The returned list is the field itself, so callers that change it
     * change this user's list.
     */
    public ArrayList<Attachment> getPhotoList() {
        final String curFacePhoto = Tool.isEmpty(modifyHeadPhotoPath) ? headPhotoPath : modifyHeadPhotoPath;
        if (photoList != null) {
            // 当前face photo放到第一位
            Collections.sort(photoList, new Comparator<Attachment>() {
                @Override
                public int compare(Attachment o1, Attachment o2) {
                    if (o1.getFilePath().equals(curFacePhoto)) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        } else {
            // A null list is replaced by an empty one and stored, so later calls and callers share
            // that same list.
            photoList = new ArrayList<>();
        }
        return photoList;
    }

    public boolean isVerified() {
        // The emptiness check runs before equals; only the exact, case-sensitive status "verified"
        // counts.
        return !Tool.isEmpty(verifiedStatus) && verifiedStatus.equals("verified");
    }

    /**
     * Returns "Pending" only for the exact status "pending"; an empty status, "verified" or any
     * other value shows "Verify photo".
     */
    public String verifyText() {
        if (Tool.isEmpty(verifiedStatus) || !verifiedStatus.equals("pending")) {
            return "Verify photo";
        } else {
            return "Pending";
        }
    }

    public void setPhotoList(ArrayList<Attachment> photoList) {
        this.photoList = photoList;
    }

    /**
     * Makes a shallow copy through Object.clone: photoList and personInformationJson are shared by
     * both copies, so changing their contents through the clone also changes the original. If the
     * exception is caught, the stack trace is printed and null is returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // 重写toString方法
    @Override
    public String toString() {
        // Lists only the id, name, age, sex, location, head photo and the vip, friend and match
        // flags; tokens, password and salt are left out.
        return "User{" +
                "id='" + id + '\'' +
                ", userName='" + userName + '\'' +
                ", transSex='" + transSex + '\'' +
                ", age=" + age +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", headPhotoPath='" + headPhotoPath + '\'' +
                ", vipFlag=" + vipFlag +
                ", whetherFriend=" + whetherFriend +
                ", whetherMatch=" + whetherMatch +
                '}';
    }

    /**
     * Search preferences of a user, filled by Gson from the personInformation JSON in
     * getSeekingSexs, so field names double as JSON keys. The class has a no-argument constructor,
     * so Gson runs the field initializers and any key missing from the JSON keeps its default
     * here.
     */
    public static class PersonInformation implements Serializable {
        private boolean searchHeadPhotoOnly = false;
        private Set<String> transSexs;
        /**
         * Age bounds are kept as strings and default to the range 18 to 99; the location filters
         * start as empty strings.
         */
        private String searchAgeBegin = "18";
        private String searchAgeEnd = "99";
        private String searchCountry = "";
        private String searchState = "";
        private String searchCity = "";

        public boolean isSearchHeadPhotoOnly() {
            return searchHeadPhotoOnly;
        }

        public void setSearchHeadPhotoOnly(boolean searchHeadPhotoOnly) {
            this.searchHeadPhotoOnly = searchHeadPhotoOnly;
        }

        /**
         * Creates and stores an empty HashSet when the field is null, so callers can add to the
         * result without a null check and the additions persist.
         */
        public Set<String> getTransSexs() {
            if (transSexs == null) {
                transSexs = new HashSet<>();
            }
            return transSexs;
        }

        public void setTransSexs(Set<String> transSexs) {
            this.transSexs = transSexs;
        }

        public String getSearchAgeBegin() {
            return searchAgeBegin;
        }

        public void setSearchAgeBegin(String searchAgeBegin) {
            this.searchAgeBegin = searchAgeBegin;
        }

        public String getSearchAgeEnd() {
            return searchAgeEnd;
        }

        public void setSearchAgeEnd(String searchAgeEnd) {
            this.searchAgeEnd = searchAgeEnd;
        }

        public String getSearchCountry() {
            return searchCountry;
        }

        public void setSearchCountry(String searchCountry) {
            this.searchCountry = searchCountry;
        }

        public String getSearchState() {
            return searchState;
        }

        public void setSearchState(String searchState) {
            this.searchState = searchState;
        }

        public String getSearchCity() {
            return searchCity;
        }

        public void setSearchCity(String searchCity) {
            this.searchCity = searchCity;
        }

        public String getSeekingSexs() {
            // Reads the field directly rather than through getTransSexs, so no set is created
            // here. A null or empty set gives "All"; otherwise the entries are joined and trimmed
            // as in the outer getSeekingSexs.
            if (Tool.isEmpty(this.transSexs)) return "All";
            if (this.transSexs != null && this.transSexs.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String sex : this.transSexs) {
                    stringBuffer.append(sex);
                    stringBuffer.append(", ");
                }
                return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 2);
            } else {
                return "All";
            }
        }

    }

}
