/*
 * A static helper class for Android screens. It covers status-bar tinting, sizing icons on
 * TextViews, input filtering, empty and equality checks, and reading app and process info. For
 * images, decodeBitmapFromFilePath and calculateInSampleSize load a downsampled Bitmap. imgToJpg
 * uses that Bitmap to re-encode any file whose header is not a JPEG one into the app's external
 * cache, and saveBitmap2Folder writes a Bitmap to a given path. The class holds no mutable state,
 * so any method can be called on its own in any order.
 */
package com.td.transdr.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.tools.file.FileTypeHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tool {

	private static final String TAG = "Tool";
	private static final int mImageMaxSize = 102400;
	private static final int mImageMinSize = 5120;
	private static final int mImageWH = 1024;
	
	/**
	 * 沉浸式状态栏
	 * @param activity
	 * @param color 颜色
	 * */
	public static void setStatusBarColor(Activity activity,int color){
		// FLAG_TRANSLUCENT_STATUS lets content draw under the status bar. Marking the first
		// content child with fitsSystemWindows pads it back down. A plain View of status-bar
		// height is then added to the decor view as the coloured strip. On API below 19 nothing
		// changes.
		if (Build.VERSION.SDK_INT>=19) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			ViewGroup decorViewGroup = (ViewGroup)window.getDecorView();
			ViewGroup contentView = decorViewGroup.findViewById(android.R.id.content);
			contentView.getChildAt(0).setFitsSystemWindows(true);
			View fakeStatusBarView = new View(activity);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					getInternalDimensionSize(activity, "status_bar_height"));
			linearParams.gravity = Gravity.TOP;
			fakeStatusBarView.setLayoutParams(linearParams);
			fakeStatusBarView.setBackgroundColor(color);
			decorViewGroup.addView(fakeStatusBarView);
		}
	}

	private static int getInternalDimensionSize(Context context, String key) {
		int result = 0;
		// Looks up a framework dimension by name. If it is not found the result stays 0, so the
		// coloured strip would have zero height.
		int resourceId = context.getResources().getIdentifier(key, "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	
	/**
	 * 获取安卓版本
	 * @param androidApiVersion
	 * @return
	 */
	public static String getVersionString(int androidApiVersion) {
		Log.i(TAG, "androidApiVersion = "+androidApiVersion);
		String VersionString = "";
		// Only the listed API levels are mapped. Any other level, older or newer, falls to the
		// default and returns an empty string.
		switch (androidApiVersion) {
		case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
			VersionString = "4.0.3+";
			break;
		case Build.VERSION_CODES.JELLY_BEAN:
			VersionString = "4.1+";
			break;
		case Build.VERSION_CODES.JELLY_BEAN_MR1:
			VersionString = "4.2+";
			break;
		case Build.VERSION_CODES.JELLY_BEAN_MR2:
			VersionString = "4.3";
			break;
		case Build.VERSION_CODES.KITKAT:
			VersionString = "4.4";
			break;
		case Build.VERSION_CODES.KITKAT_WATCH:
			VersionString = "4.4W";
			break;
		case Build.VERSION_CODES.LOLLIPOP:
			VersionString = "5.0";
			break;
		case Build.VERSION_CODES.LOLLIPOP_MR1:
			VersionString = "5.1";
			break;
		case Build.VERSION_CODES.M:
			VersionString = "6.0";
			break;
		case Build.VERSION_CODES.N:
			VersionString = "7.0";
			break;
		case Build.VERSION_CODES.N_MR1:
			VersionString = "7.1+";
			break;
		case Build.VERSION_CODES.O:
			VersionString = "8.0";
			break;
		case Build.VERSION_CODES.O_MR1:
			VersionString = "8.1";
			break;
		case Build.VERSION_CODES.P:
			VersionString = "9.0";
			break;
		default:
			VersionString = "";
			break;
		}
		return VersionString;
	}
	
	/**
	 * 检查一个图片格式，jpg都返回原格式，其他的都转成jpg，返回转化后的图片格式
	 */
	public static String imgToJpg(String imgPath){
		Log.i(TAG, "[imgPath]=["+imgPath+"]");
		String imgPathHeader=FileTypeHelper.getFileHeader(imgPath);
		// The first header bytes are compared against three JPEG signatures. A match returns the
		// path unchanged, with no decode and no copy.
		if("FFD8FFE0".equalsIgnoreCase(imgPathHeader)//JPEG (jpg)，文件头：FFD8FFE0
				||"FFD8FFE1".equalsIgnoreCase(imgPathHeader)
				||"FFD8FFFE".equalsIgnoreCase(imgPathHeader)
					){
			return imgPath;
		}else{//非jpg，将格式转成jpg。
			Bitmap bitmap=Tool.decodeBitmapFromFilePath(imgPath);
			// If the file cannot be decoded as an image, the original path is returned rather than
			// a new one.
			if (bitmap == null) return imgPath;
			// The target is a timestamp-based name in a temp folder under the external cache. It
			// is written at JPEG quality 100, but from the downsampled Bitmap, so pixel size may
			// be smaller than the source.
			String path=MyApplication.mInstance.getExternalCacheDir().getAbsolutePath()+"/temp/"+Tool.getRandom()+".jpg";
			try {
				File file = new File(path);
				File pFile = new File(file.getParent());
				if (!pFile.exists()) {
					pFile.mkdirs();
					pFile.setWritable(true);
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
						new FileOutputStream(path))) {
					if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)) {
						bufferedOutputStream.flush();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				// The Bitmap is used only for this conversion, so it is recycled whether or not
				// the write worked.
				bitmap.recycle();
			}
			
			// The header of the new file is read only for the log line below.
			String jpgPathHeader=FileTypeHelper.getFileHeader(path);
			Log.i(TAG, "[imgPathHeader,jpgPathHeader]=["+imgPathHeader+","+jpgPathHeader+"]");
			return path;
		}
	}
	
	/**
	 * 根据路径压缩图片
	 */
	public static Bitmap decodeBitmapFromFilePath(String filePath){
		BitmapFactory.Options options = new BitmapFactory.Options();		
		// The first pass fills outWidth and outHeight without allocating pixels. These are needed
		// to pick the sample size before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);		
		options.inSampleSize = calculateInSampleSize(options, 800, 800);		
		options.inJustDecodeBounds = false;
		// This is the second pass with inJustDecodeBounds off, so pixels are decoded at
		// 1/inSampleSize scale. It returns null when the file is missing or not a decodable image.
		Bitmap bitmap= BitmapFactory.decodeFile(filePath, options);
		if (bitmap != null) {
			Log.i(TAG, "[w,h,inSampleSize] = ["+bitmap.getWidth()+","+bitmap.getHeight()+","+options.inSampleSize+"]");
		}
		return bitmap;
	}
	
	/**
	 * 计算压缩(宽高只要有一个大于就用缩放，不再是两个尺寸都大的才缩放)
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Scaling starts if either side exceeds its target, not only when both do. The loop then
		// doubles inSampleSize until half of each side, divided by it, fits. For example,
		// 4000x3000 with an 800x800 target gives halves 2000 and 1500. The values go 1, 2 (1000
		// and 750, still over 800), then 4 (500 and 375), so the result is 4 and the decode is
		// about 1000x750.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = height/ 2;
			final int widthRatio = width/ 2;
			// 按2的倍数增大，直到宽高的一半都不超过目标宽高
			while( heightRatio/inSampleSize>reqHeight || widthRatio/inSampleSize>reqWidth){
				inSampleSize*=2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 读取assets目录下的文件
	 * @param c
	 * @param name
	 * @return
	 */
	public static String readAssetsFile(Context c, String name) {
		String str = null;
		try {
			InputStream is = c.getAssets().open(name);

			// The buffer is sized from available(), and the whole asset is read with a single read
			// call.
			int size = is.available();

			// Read the entire asset into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			str = new String(buffer, "utf-8");

		} catch (IOException e) {
			e.printStackTrace();
			// Any open or read failure yields null rather than an empty string.
			return null;
		}
		return str;
	}

	/**
	 * 判断字符串是空
	 * @param text
	 * @return
     */
	public static boolean isEmpty(CharSequence text) {
		// The text is trimmed first, so whitespace-only input such as "  " counts as empty, as
		// does null.
		return text == null ? true : TextUtils.isEmpty(text.toString().trim());
	}

	/**
	 * 判断列表集合是空
	 * @param list
	 * @return
     */
	public static boolean isEmpty(Collection list) {
		return list == null ? true : list.size() > 0 ? false : true;
	}

	/**
	 * 判断Map集合是空
	 * @param hashMap
	 * @return
     */
	public static boolean isEmpty(Map hashMap) {
		return hashMap == null ? true : hashMap.size() > 0 ? false : true;
	}

	/**
	 * 判断是否是邮箱地址
	 * @param email
	 * @return
     */
	public static boolean isEmail(String email) {
		String str = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		if (TextUtils.isEmpty(str))
			return false;
		return email.matches(str);
	}


	/**
	 * 判断两个Integer值是否是同样的
	 * @param goods1
	 * @param goods2
	 * @return
     */
	public static boolean isSame(Integer goods1, Integer goods2) {
		// Two nulls count as the same. One null and one value count as different. Otherwise equals
		// compares the values, not the object identity.
		return goods1 == null && goods2 == null || (goods1 != null && goods1.equals(goods2));
	}

	/**
	 * 判断两个Boolean值是否是同样的
	 * @param goods1
	 * @param goods2
	 * @return
     */
	public static boolean isSame(boolean goods1, boolean goods2) {
		return goods1 == goods2;
	}

	/**
	 * 判断两个String值是否是同样的
	 * @param goods1
	 * @param goods2
	 * @return
     */
	public static boolean isSame(String goods1, String goods2) {
		return goods1 == null && goods2 == null || (goods1 != null && goods1.equals(goods2));
	}

	/**
	 * 获取文件名字
	 * @param filePath
	 * @return
     */
	public static String getFileName(String filePath) {
		if (filePath == null || "".equals(filePath)) {
			return null;
		}
		// Only "/" is treated as a separator. A name with no slash, such as "a.txt", returns null,
		// while "dir/a.txt" returns "a.txt".
		int index = filePath.lastIndexOf("/");

		return index < 0 ? null : filePath.substring(index + 1);
	}

	/**
	 * 获取当前进程名
	 * @param context
	 * @return
     */
	public static String getCurProcessName(Context context) {
		int pid=android.os.Process.myPid();
		ActivityManager activityManager=(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The current pid is matched against the running-process list. The name of the first match
		// is returned, and null if none matches.
		for (ActivityManager.RunningAppProcessInfo appProcess:activityManager.getRunningAppProcesses()) {
			if (appProcess.pid==pid){
				return appProcess.processName;
			}
		}
		return null;
	}

	/**
	 * 设置Text控件左边图标大小
	 * @param context
	 * @param textView
	 * @param iconId
	 * @param leftIconWid
	 * @param leftIconHgt
     */
	public static void setDrawableLeftIconSize(Context context, TextView textView, int iconId, int leftIconWid, int leftIconHgt) {
		// The width and height arguments are dimension resource ids, converted here to pixels.
		// setCompoundDrawables draws nothing unless bounds are set, hence the setBounds call.
		int leftIconWidth = context.getResources()
				.getDimensionPixelSize(leftIconWid);
		int leftIconHeight = context.getResources()
				.getDimensionPixelSize(leftIconHgt);

		Drawable drawableHomeLeft = context.getResources().getDrawable(
				iconId);
		drawableHomeLeft.setBounds(0, 0, leftIconWidth, leftIconHeight);
		// The other three sides are set to null, so any existing top, right or bottom drawable is
		// removed.
		textView.setCompoundDrawables(drawableHomeLeft, null, null, null);
	}

	/**
	 * 设置Text控件右边图标大小
	 * @param context
	 * @param textView
	 * @param iconId
	 * @param leftIconWid
	 * @param leftIconHgt
     */
	public static void setDrawableRightIconSize(Context context, TextView textView, int iconId, int leftIconWid, int leftIconHgt) {
		int leftIconWidth = context.getResources()
				.getDimensionPixelSize(leftIconWid);
		int leftIconHeight = context.getResources()
				.getDimensionPixelSize(leftIconHgt);
		// An iconId of 0 or less clears all four compound drawables instead of loading one.
		if (iconId > 0) {
			Drawable drawableHomeLeft = context.getResources().getDrawable(
					iconId);
			drawableHomeLeft.setBounds(0, 0, leftIconWidth, leftIconHeight);
			textView.setCompoundDrawables(null, null, drawableHomeLeft, null);
		}else {
			textView.setCompoundDrawables(null, null, null, null);
		}
	}

	/**
	 * 设置Text控件上边图标大小
	 * @param context
	 * @param textView
	 * @param iconId
	 * @param leftIconWid
	 * @param leftIconHgt
     */
	public static void setDrawableTopIconSize(Context context, TextView textView, int iconId, int leftIconWid, int leftIconHgt) {
		int leftIconWidth = context.getResources()
				.getDimensionPixelSize(leftIconWid);
		int leftIconHeight = context.getResources()
				.getDimensionPixelSize(leftIconHgt);

		Drawable drawableHomeLeft = context.getResources().getDrawable(
				iconId);
		drawableHomeLeft.setBounds(0, 0, leftIconWidth, leftIconHeight);
		// Only the top drawable is kept; left, right and bottom are cleared.
		textView.setCompoundDrawables(null, drawableHomeLeft, null, null);
	}

	/**
	 * 保存图片到文件夹
	 * @param b
	 * @param path
	 * @param exits true表示追加写入文件，false表示覆盖
     */
	public synchronized static void saveBitmap2Folder(final Bitmap b, String path, boolean exits) {
		// A null or already recycled Bitmap is skipped with only a log line, so no file is
		// created.
		if (b == null || b.isRecycled()) {
			Log.i(path, "保存图片_图片已不存在");
			return;
		}
		try {
			File file = new File(path);
			File pFile = new File(file.getParent());
			if (!pFile.exists()) {
				pFile.mkdirs();
				pFile.setWritable(true);
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			// The exits flag is FileOutputStream's append mode. With true the JPEG bytes are added
			// after existing content, and with false the file is overwritten.
			try (FileOutputStream fos = new FileOutputStream(file, exits)) {
				// JPEG,PNG,WEBP
				if (b.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
					fos.flush();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The Bitmap is recycled after every attempt, success or failure. Callers must not
			// draw or reuse it after this call.
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
	}

	/**
	 * 设置输入框不能输入空格，并限制输入长度
	 * @param etInput
	 * @param amount
	 */
	public static void setEditTextInhibitInputSpeChat(EditText etInput, int amount) {
		//不能输入英文空格，超过长度不能再输入
		InputFilter filter = (source, start, end, dest, dstart, dend) -> {
			// Returning "" rejects the inserted text, and null accepts it unchanged. Any input
			// containing an ASCII space is rejected. Any input is also rejected once the current
			// text length is already at amount. The check uses the length before insertion, not
			// the size of the inserted piece. Deletions pass an empty source, so replacing it with
			// "" still lets them through.
			Pattern emoji = Pattern.compile(" ");
			Matcher emojiMatcher = emoji.matcher(source.toString());
			if (etInput.getText().toString().length()  >= amount||emojiMatcher.find()) {
				return "";
			}
			return null;
		};
		// setFilters replaces any filters already set on this EditText, such as a length filter
		// from XML.
		etInput.setFilters(new InputFilter[]{filter});
	}

	/**
	 * 判断当前页面是否存在
	 * @param activity
	 * @return
	 */
	public static boolean isLiving(Activity activity) {
		// Null, finishing or destroyed activities all count as not living. isDestroyed requires
		// API 17 or higher.
		if (activity == null) return false;

		if (activity.isFinishing()) {
			return false;
		}
		return !activity.isDestroyed();
	}

	public static String getRandom() {
		// A value from 0 to 9999 is added to the current millis. For example, 1000000000000 plus
		// 4321 gives "1000000004321". Two calls close in time can still produce the same string.
		int randomNum = (int) (Math.random() * 10000.0);
		return Long.toString(System.currentTimeMillis() + randomNum);
	}

	/**
	 * 获取UUID
	 * @return
     */
	public static String getUuid() {
		String uuid = UUID.randomUUID().toString().trim();
		return uuid;
	}

	/**
	 * 获取软件版本名
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			// Flags 0 requests only the basic package info, which includes versionName and
			// versionCode.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			int versionCode = pi.versionCode;

			Log.i(TAG, "软件版本[versionName,versionCode]=[" + versionName + ","
					+ versionCode + "]");
			// Both a null and an empty versionName give "". If getPackageInfo throws, the initial
			// "" is returned.
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "getAppVersionName Exception");
		}
		return versionName;
	}

	/**
	 * 获取文件的后缀名
	 * @param fileName
	 * @return
     */
	public static String getFileSuffix(String fileName) {
		String suffix = "";

		// isEmpty here is the CharSequence overload, so blank or null names return "".
		if (!isEmpty(fileName)) {
			int pos = fileName.lastIndexOf("/");

			// A slash at index 0 is not stripped. The dot search that follows still finds the
			// suffix in that case.
			if (pos > 0) {
				fileName = fileName.substring(pos + 1);
			}

			pos = fileName.lastIndexOf(".");
			// Because pos must be above 0, a name like ".hidden" gives no suffix. "/a/photo.JPG"
			// gives "jpg" after the lowercase below.
			if (pos > 0) {
				suffix = fileName.substring(pos + 1);
			}

		}
		return suffix.toLowerCase();
	}
}
