/*
 * Serializable, data-binding-observable model of one status post, combining the post's own fields
 * with display fields about its author. Photos are kept as one comma-separated string, and
 * getPhotoCount splits it. The other derived getters build on that count or on the comment and
 * like totals to decide what the post layout shows. The setters assign fields directly and never
 * call notifyPropertyChanged.
 */
package com.td.transdr.db.main;

import androidx.databinding.BaseObservable;

import com.td.transdr.tools.Tool;

import java.io.Serializable;

public class LifeStyle extends BaseObservable implements Serializable {
    //状态贴 id
    private long id;
    //状态贴 内容
    private String lifeStyleContent;
    //状态贴 照片存放路径
    private String lifeStylePhotos;
    //状态贴 审核状态
    private String checkStatus;
    //状态贴 发帖时间
    private String postedDatetime;
    //用户ID
    private String userId;
    //用户的 头像路径
    private String headPhotoPath;
    //是否已点赞
    private boolean hasLiked;
    //是否显示长按菜单
    private boolean showMenu = false;
    //以下是用户字段
    //用户年龄
    private int age;
    //用户相互关系
    private boolean approveOrBlock;
    //用户评论总数
    private int commentsTotal;
    //点赞总数
    private int likesTotal;
    //性别
    private String transSex;
    //用户名字
    private String userName;
    //vip：true为VIP用户，否则为普通用户
    private boolean vipFlag;
    //用于删除本地媒体文件
    private String[] deletePhotoList;
    //审核通过状态
    private String verifiedStatus;


    /**
     * Returns 0 when Tool.isEmpty reports the photo string empty; otherwise returns the number of
     * comma-separated parts, e.g. "a.jpg,b.jpg" gives 2. Because String.split drops trailing empty
     * parts, "a.jpg," gives 1, but a leading comma in ",a.jpg" still counts as 2.
     */
    public int getPhotoCount() {
        if (Tool.isEmpty(lifeStylePhotos)) {
            return 0;
        } else {
            String[] strArray = lifeStylePhotos.split(",");
            return strArray.length;
        }
    }

    /**
     * True when either total is above zero, e.g. 0 comments and 3 likes gives true; only both
     * being zero or negative gives false.
     */
    public boolean showLikeComments() {
        return (commentsTotal > 0 || likesTotal > 0);
    }

    //没有照片、评论以及点赞时，底部间距变大
    public boolean blogBottomMarginTop() {
        // True only when comments, likes and photos are all absent, e.g. zero totals with photos
        // "a.jpg" gives false, because the photo count is 1.
        return !(commentsTotal > 0 || likesTotal > 0 || getPhotoCount() > 0);
    }

    /**
     * The result begins with a separator so it can follow other text, e.g. age 25 and transSex "X"
     * give ", 25, X"; a null transSex is appended as the text "null".
     */
    public String showBlogUserInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append(", ").append(age).append(", ").append(transSex);
        return sb.toString();
    }

    /**
     * A single photo is shown by a full URL formed from the fixed media host prefix and the stored
     * relative name, e.g. "a.jpg" becomes the prefix followed by "a.jpg". Zero or several photos
     * give "".
     */
    public String getSingleBlogPhotoPath() {
        if (getPhotoCount() == 1) {
            // The count check above guarantees a non-empty string, so index 0 always exists.
            String[] strArray = lifeStylePhotos.split(",");
            StringBuffer sb = new StringBuffer();
            sb.append("http://media.example/").append(strArray[0]);
            return sb.toString();
        }
        return "";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLifeStyleContent() {
        return lifeStyleContent;
    }

    public void setLifeStyleContent(String lifeStyleContent) {
        this.lifeStyleContent = lifeStyleContent;
    }

    public String getLifeStylePhotos() {
        return lifeStylePhotos;
    }

    public void setLifeStylePhotos(String lifeStylePhotos) {
        this.lifeStylePhotos = lifeStylePhotos;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getPostedDatetime() {
        return postedDatetime;
    }

    public void setPostedDatetime(String postedDatetime) {
        this.postedDatetime = postedDatetime;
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

    public boolean isHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isApproveOrBlock() {
        return approveOrBlock;
    }

    public void setApproveOrBlock(boolean approveOrBlock) {
        this.approveOrBlock = approveOrBlock;
    }

    public int getCommentsTotal() {
        return commentsTotal;
    }

    public void setCommentsTotal(int commentsTotal) {
        this.commentsTotal = commentsTotal;
    }

    public int getLikesTotal() {
        return likesTotal;
    }

    public void setLikesTotal(int likesTotal) {
        this.likesTotal = likesTotal;
    }

    public String getTransSex() {
        return transSex;
    }

    public void setTransSex(String transSex) {
        this.transSex = transSex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    /**
     * The array reference is returned and stored as given, so changes made through it by callers
     * affect this object.
     */
    public String[] getDeletePhotoList() {
        return deletePhotoList;
    }

    public void setDeletePhotoList(String[] deletePhotoList) {
        this.deletePhotoList = deletePhotoList;
    }

    public String getVerifiedStatus() {
        return verifiedStatus;
    }

    public void setVerifiedStatus(String verifiedStatus) {
        this.verifiedStatus = verifiedStatus;
    }

    /**
     * The id, head photo path, like flag, menu flag, delete list and verified status are left out
     * of this text.
     */
    @Override
    public String toString() {
        return "LifeStyle{" +
                "lifeStyleContent='" + lifeStyleContent + '\'' +
                ", lifeStylePhotos='" + lifeStylePhotos + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", postedDatetime=" + postedDatetime +
                ", userId='" + userId + '\'' +
                ", age=" + age +
                ", approveOrBlock=" + approveOrBlock +
                ", commentsTotal=" + commentsTotal +
                ", likesTotal=" + likesTotal +
                ", transSex='" + transSex + '\'' +
                ", userName='" + userName + '\'' +
                ", vipFlag=" + vipFlag +
                '}';
    }
}
