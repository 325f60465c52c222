/*
 * Serializable data holder for one media attachment linked to a business record, carrying its
 * server id, name, type code, server and compressed paths, creation time, pending flag, local path
 * and editable flag. The path fields start as empty strings, so their getters return "" rather
 * than null until a setter runs. Every accessor reads or writes its field directly, with no
 * checks. The nested enum maps each attachment kind to a type code and a client-side base folder.
 */
package com.td.transdr.db.main;

import java.io.Serializable;

public class Attachment implements Serializable {
    //服务器端生成的attachment id
    private String id;
    //关联业务ID
    private String businessId;
    //媒体附件名字
    private String attachmentName;
    //媒体附件类型
    private String attachmentType;
    /**
     * 媒体附件服务器存放路径
     */
    private String filePath = "";
    /**
     * 媒体附件服务器存放的压缩文件路径
     */
    private String compressionFilePath = "";
    //创建时间：用于显示时间，便于用户查看
    private long createDatetime;
    //附件是否待发送
    private boolean whetherPending = true;
    //本地存放路径，用于压缩文件删除等
    private String localFilePath = "";
    //是否可编辑：表示是否可以删除
    private boolean isEdit = false;

    /**
     * Each constant pairs an upper-case type code with a relative client folder; the
     * attachmentType field is a plain String, so nothing in this class ties it to these constants.
     */
    public enum AttachmentType {
        PICTURE("PICTURE", ".picture/"),
        MEDIA("MEDIA", ".media/");

        private String type;
        /**
         * Each value ends in '/', so a file name can be appended directly to build a client-side
         * relative path, e.g. ".picture/" + "a.jpg".
         */
        private String clientBasicPath;

        AttachmentType(String type, String clientBasicPath) {
            this.type = type;
            this.clientBasicPath = clientBasicPath;
        }

        public String getType() {
            return type;
        }

        public String getClientBasicPath() {
            return clientBasicPath;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCompressionFilePath() {
        return compressionFilePath;
    }

    public void setCompressionFilePath(String compressionFilePath) {
        this.compressionFilePath = compressionFilePath;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * Starts as true, so a newly created attachment counts as pending until
     * setWhetherPending(false) is called.
     */
    public boolean isWhetherPending() {
        return whetherPending;
    }

    public void setWhetherPending(boolean whetherPending) {
        this.whetherPending = whetherPending;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    /**
     * This accessor pair follows the JavaBean boolean naming for a property called "edit", so
     * binding and serialization tools see "edit" rather than "isEdit"; the default is false.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
