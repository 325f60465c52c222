/*
 * Serializable value object describing one image folder: its id, display name, image count, and
 * the original and thumbnail paths of its cover image, filled in by AlbumHelper's bucket queries.
 */
package com.td.transdr.tools.album;

import java.io.Serializable;

/**
 *  封装一个集合bean----原路径的第一个元素的集合【_id,COUNT(*)】
 *  A bucket is a container for medias.
 *  For iamges, a bucket is a folder (or an album).
 */
public class ImageBucket implements Serializable {
    /**
     * Holds the BUCKET_ID string from the media store, which AlbumHelper.getImageListByBucket
     * takes to list the folder's images.
     */
    private String imageBucketId;//【同一ID集合分组查询的图片数】多图显示——同一文件夹下的图片集合计数——展示的是同一个文件夹下的图片,而每个文件夹是有自己ID的标识
    /**
     * Stays 0 until setImgCount is called.
     */
    private int imgCount = 0;//图片数
    private String bucketName;//图片相册名称
    private String coverOriginalPath;//封面原图路径
    /**
     * May be null when no thumbnail row exists for the cover image's id.
     */
    private String coverThumbnailPath;//封面缩略图路径

    /**
     * Defaults to false; within this class it is only stored and read back through its accessors,
     * and toString includes it.
     */
    private boolean isMakingThunmbnail = false;

    public String getImageBucketId() {
        return imageBucketId;
    }

    public void setImageBucketId(String imageBucketId) {
        this.imageBucketId = imageBucketId;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getCoverOriginalPath() {
        return coverOriginalPath;
    }

    public void setCoverOriginalPath(String coverOriginalPath) {
        this.coverOriginalPath = coverOriginalPath;
    }

    public String getCoverThumbnailPath() {
        return coverThumbnailPath;
    }

    public void setCoverThumbnailPath(String coverThumbnailPath) {
        this.coverThumbnailPath = coverThumbnailPath;
    }

    public boolean isMakingThunmbnail() {
        return isMakingThunmbnail;
    }

    public void setMakingThunmbnail(boolean makingThunmbnail) {
        isMakingThunmbnail = makingThunmbnail;
    }

    @Override
    public String toString() {
        return "ImageBucket{"
                + "imageBucketId='"
                + imageBucketId
                + '\''
                + ", imgCount="
                + imgCount
                + ", bucketName='"
                + bucketName
                + '\''
                + ", coverOriginalPath='"
                + coverOriginalPath
                + '\''
                + ", coverThumbnailPath='"
                + coverThumbnailPath
                + '\''
                + ", isMakingThunmbnail="
                + isMakingThunmbnail
                + '}';
    }
}
