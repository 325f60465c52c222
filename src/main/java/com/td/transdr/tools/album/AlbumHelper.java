/*
 * Reads the device's image media store through a ContentResolver and turns it into folder
 * summaries and per-folder image lists. It also straightens photos whose EXIF orientation says
 * they are rotated. getInstance must be called first: it stores the context and resolver in static
 * fields and loads a map from image id to thumbnail path once. Every later thumbnail lookup reads
 * that map through getThumbnailPathById. The two bucket methods and getImageListByBucket query the
 * images table, attach thumbnail paths from the map, and close their cursors before returning,
 * while amendRotatePhoto chains readPictureDegree, rotatingImageView and a save into the app's
 * external files area.
 */
package com.td.transdr.tools.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;

import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumHelper {

    private static final String TAG = AlbumHelper.class.getSimpleName();

    /**
     * Set only on the first getInstance call; the context passed to any later call is ignored.
     */
    private static Context mContext;
    private static ContentResolver mContentResolver;
    private static AlbumHelper albumHelper;

    /**
     * Image id to thumbnail file path, filled once in getInstance, so thumbnails added to the
     * media store afterwards are not in it and lookups for them give null.
     */
    static Map<Long, String> mThumbnailPathMap = new HashMap<Long, String>();

    private AlbumHelper() {
    }

    /**
     * @return AlbumHelper对象
     */
    public static AlbumHelper getInstance(Context context) {
        // Only the first call builds the instance and the map; the map is loaded after
        // mContentResolver is set because getThumbnailList queries through that resolver.
        if (albumHelper == null) {
            mContext = context;
            mContentResolver = mContext.getContentResolver();
            albumHelper = new AlbumHelper();
            mThumbnailPathMap = albumHelper.getThumbnailList();
        }
        return albumHelper;
    }

    /**
     * 获取缩略图列表────原图id,缩略图path
     *
     * @return 多媒体id和缩略图的path的集合
     */
    private synchronized Map<Long, String> getThumbnailList() {
        // Each thumbnail row maps its IMAGE_ID to its DATA path.
        Map<Long, String> thumbnailPathMap = new HashMap<Long, String>();
        //获取多媒体id---Thumbnails.IMAGE_ID,缩略图路径---Thumbnails.DATA
        String[] projection = new String[] {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        //获取缩略图
        Cursor cursor = mContentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,//缩略图的媒体库
            projection, null, null, null);
        // A null or empty cursor skips the loop and yields an empty map, not null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String thumbnailPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                long mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                // If two thumbnail rows share an image id, the later row's path replaces the
                // earlier one.
                thumbnailPathMap.put(mediaId, thumbnailPath);
            } while (cursor.moveToNext());
        }

        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }

        return thumbnailPathMap;
    }

    /**
     * 根据多媒体id获取缩略图的Path
     */
    private String getThumbnailPathById(long mediaId) {
        // Returns null when the image has no thumbnail row; the lock is on the map object, not on
        // this instance.
        synchronized (mThumbnailPathMap) {
            return mThumbnailPathMap.get(mediaId);
        }
    }

    /**
     * 创建一个ImageBucket列表
     * bucket_id,bucket_display_name,_id,COUNT(*) as count FROM media GROUP BY(bucket_id)
     * 获取图片标题（名字）对应的所有集合----以相册（文件夹）为基准
     *
     * @return ImageBucket的列表,没有结果时为null
     */
    public synchronized List<ImageBucket> getImageBucket() {
        // Stays null when the query returns no rows or a null cursor, so callers get null rather
        // than an empty list.
        List<ImageBucket> imageBucketList = null;
        //查询字段：原图id、原图所在文件夹id、文件夹名字（标题）、原图图片Path、每个文件夹的图片数
        //select   _id,bucket_id,bucket_display_name,_data,count(*) from  media group by (bucket_id)
        final String[] projection = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, "COUNT(*) as count"
        };

        //Condition条件,借助selection拼接GROUP BY
        String selection2 = "0==0) GROUP BY(bucket_id";
        // The selection has unbalanced parentheses: the provider wraps the selection in
        // parentheses, so the query becomes WHERE (0==0) GROUP BY(bucket_id), giving one row per
        // folder with COUNT(*) as its image count.
        final Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection2, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            imageBucketList = new ArrayList<ImageBucket>();
            do {
                ImageBucket imageBucket = new ImageBucket();
                imageBucket.setImageBucketId(
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));
                imageBucket.setBucketName(
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));

                // Within a group, _ID and DATA come from a single row that SQLite picks from that
                // folder, so that image becomes the cover.
                long mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                imageBucket.setCoverOriginalPath(
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));//原图封面的path
                imageBucket.setCoverThumbnailPath(getThumbnailPathById(mediaId));//缩略图封面的path
                // For a folder holding 5 images, the count column reads 5.
                imageBucket.setImgCount(cursor.getInt(cursor.getColumnIndex("count")));

                imageBucketList.add(imageBucket);

            } while (cursor.moveToNext());
        }

        //【清理代码】释放资源
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }

        return imageBucketList;
    }

    /**
     * 遍历所有图片,按相册去重并计数
     *
     * @return List<ImageBucket>
     */
    public synchronized List<ImageBucket> getImageBucket10() {
        // Unlike getImageBucket, this returns an empty list and never null when there are no
        // images or the cursor is null.
        List<ImageBucket> imageBucketList = new ArrayList<ImageBucket>();
        // Deduplicates by folder id and name, as defined in TempImageItem.equals, leaving one item
        // per folder.
        Set<TempImageItem> tempImageItemSet = new HashSet<TempImageItem>();
        Map<String, Integer> bucketIdCountMap = new HashMap<String, Integer>();

        //查询字段：原图id、原图所在文件夹id、文件夹名字（标题）、原图图片Path
        final Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            imageBucketList = new ArrayList<ImageBucket>();

            do {

                TempImageItem tempImageItem = new TempImageItem();

                tempImageItem.setMediaId(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));//原图ID
                tempImageItem.setImageBucketId(
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));//图片相册id
                tempImageItem.setBucketName(
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));//图片相册名称
                tempImageItem.setCoverOriginalPath(
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));//原图封面的path

                // HashSet.add keeps the element already present, so the first image read for a
                // folder supplies its cover id and path, and later images of that folder are
                // dropped.
                tempImageItemSet.add(tempImageItem);

                /**
                 * 判断bucketIdCountMap是否存在,存在数+1, 并更新imgCount.不存在设置为1.
                 */
                if (bucketIdCountMap.containsKey(tempImageItem.getImageBucketId())) {
                    // Counts are keyed on folder id alone; for example, three rows with bucket id
                    // B give B=1, then 2, then 3.
                    int oldCount = bucketIdCountMap.get(tempImageItem.getImageBucketId());
                    int newCount = oldCount + 1;

                    bucketIdCountMap.put(tempImageItem.getImageBucketId(), newCount);
                } else {
                    bucketIdCountMap.put(tempImageItem.getImageBucketId(), 1);
                }

            } while (cursor.moveToNext());

            /**
             * 遍历去重后的tempImageItemSet
             */
            if (tempImageItemSet.size() > 0) {
                // Result order follows HashSet iteration, not the row order of the query.
                for (TempImageItem tempImageItem : tempImageItemSet) {
                    ImageBucket imageBucket = new ImageBucket();
                    imageBucket.setImageBucketId(tempImageItem.getImageBucketId());
                    imageBucket.setBucketName(tempImageItem.getBucketName());

                    imageBucket.setCoverOriginalPath(tempImageItem.getCoverOriginalPath());//原图封面的path
                    imageBucket.setCoverThumbnailPath(
                        getThumbnailPathById(tempImageItem.getMediaId()));//缩略图封面的path

                    /**
                     * imgCount
                     */
                    int imgCount = bucketIdCountMap.get(tempImageItem.getImageBucketId());
                    imageBucket.setImgCount(imgCount);

                    imageBucketList.add(imageBucket);
                }
            }
        }

        //【清理代码】释放资源
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }

        return imageBucketList;
    }

    /**
     * 根据ImageBucket的ID获取成员ImageItem的列表
     */
    public synchronized List<ImageItem> getImageListByBucket(String imageBucketId) {
        // Null when the folder has no images or the cursor is null; otherwise each row becomes one
        // ImageItem with id, file path, size and thumbnail path, which is null if the map has
        // none.
        List<ImageItem> imageItemList = null;

        final String[] projection = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE
        };

        // The bucket id is bound as a selection argument rather than concatenated into the SQL.
        final String selection = MediaStore.Images.Media.BUCKET_ID + "=?";

        final Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[] {imageBucketId}, null);

        //图片
        if (cursor != null && cursor.getCount() > 0) {
            imageItemList = new ArrayList<ImageItem>();
            if (cursor.moveToFirst()) {
                do {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImageId(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                    imageItem.setImagePath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    imageItem.setThumbnailPath(getThumbnailPathById(imageItem.getImageId()));
                    imageItem.setImageSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));

                    imageItemList.add(imageItem);

                } while (cursor.moveToNext());
            }
        }

        //【清理代码】释放资源
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
        return imageItemList;
    }

    /**
     * 获取图片旋转角度
     * @param path
     * @return
     */
    private int readPictureDegree(String path) {
        // Stays 0 for normal, mirrored or transposed orientations, for a missing tag, which
        // defaults to normal, and when the file cannot be read.
        int degree  = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
            // Maps the EXIF tag to degrees; for example, ORIENTATION_ROTATE_90 gives 90.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /*
     * 旋转图片
     */
    public Bitmap rotatingImageView(int angle, Bitmap bmp) {

        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // postRotate turns the bitmap by angle degrees, and createBitmap fits the turned result
        // into a new bitmap, so a 90-degree turn of a 400x300 bitmap yields 300x400.
        matrix.postRotate(angle);
        Bitmap bmp1=null;
        try {
            bmp1 = Bitmap
                .createBitmap(bmp,0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // If createBitmap threw, the input bitmap is returned unchanged.
        if(bmp1==null){
            bmp1=bmp;
        }
        // createBitmap may hand back the same bitmap; only a distinct new one causes the input to
        // be recycled, after which the caller must not use the bitmap it passed in.
        if (bmp != bmp1) {
            bmp.recycle();
        }
        return bmp1;
    }


    /**
     * 矫正图片 把旋转的图片摆正
     * @param path
     */
    public String amendRotatePhoto(String path) {
        // 1.取得旋转角度
        int angle = readPictureDegree(path);
        Log.i(TAG,"图片当前旋转角度："+angle);
        // With angle 0 the input path is returned as is and no file is written.
        if (angle!=0){
            // 2.取得图片转成 bitmap
            Bitmap bitmap = Tool.decodeBitmapFromFilePath(path);
            // 3.把图片旋转为正的方向

            bitmap = rotatingImageView(angle, bitmap);
            // The turned copy goes into the app's external files directory named Rotate, under a
            // name from Tool.getRandom plus a dot and the suffix of the source path, and the
            // returned path points to this copy.
            File photoWallFile = MyApplication.mInstance.getExternalFilesDir("Rotate");
            String photoWallPath = Tool.getRandom() + "."
                + Tool.getFileSuffix(path);
            Tool.saveBitmap2Folder(bitmap, photoWallFile.getAbsolutePath()
                + "/" + photoWallPath,false);
            path=photoWallFile.getAbsolutePath()
                + "/" + photoWallPath;
        }
        // 把路径返回
        return path;
    }

    /**
     * 相册去重用的临时条目
     * bucketId_bucketName为一组维度
     */
    class TempImageItem {
        private String imageBucketId;//图片相册id
        private String bucketName;//图片相册名称
        private long mediaId;//原图id
        private String coverOriginalPath;//封面原图路径

        public String getImageBucketId() {
            return imageBucketId;
        }

        public void setImageBucketId(String imageBucketId) {
            this.imageBucketId = imageBucketId;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public long getMediaId() {
            return mediaId;
        }

        public void setMediaId(long mediaId) {
            this.mediaId = mediaId;
        }

        public String getCoverOriginalPath() {
            return coverOriginalPath;
        }

        public void setCoverOriginalPath(String coverOriginalPath) {
            this.coverOriginalPath = coverOriginalPath;
        }

        /**
         * Indicates whether some other object is "equal to" this one.
         *
         * @param obj the reference object with which to compare.
         * @return {@code true} if this object is the same as the obj
         *         argument; {@code false} otherwise.
         * @see #hashCode()
         * @see HashMap
         */
        @Override public boolean equals(Object obj) {
            // Two items are equal when both folder id and folder name match, with null matching
            // null; media id and cover path are ignored, which is what lets the set in
            // getImageBucket10 keep one item per folder.
            if (null == obj) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            if (obj instanceof TempImageItem) {
                TempImageItem tempImageItem = (TempImageItem) obj;
                if ((imageBucketId == null ? tempImageItem.imageBucketId == null : imageBucketId.equals(tempImageItem.imageBucketId))
                    && (bucketName == null ? tempImageItem.bucketName == null : bucketName.equals(tempImageItem.bucketName))) {
                    return true;
                }
            }

            return false;
        }

        @Override public int hashCode() {
            // The product of the two string hashes gives equal items equal hashes; a null id or
            // null name makes the hash 0.
            int hashCode = (imageBucketId == null ? 0 : imageBucketId.hashCode())
                * (bucketName == null ? 0 : bucketName.hashCode());
            return hashCode;
        }

        @Override public String toString() {
            return "TempImageItem{"
                + "imageBucketId='"
                + imageBucketId
                + '\''
                + ", bucketName='"
                + bucketName
                + '\''
                + ", mediaId="
                + mediaId
                + ", coverOriginalPath='"
                + coverOriginalPath
                + '\''
                + '}';
        }
    }
}
