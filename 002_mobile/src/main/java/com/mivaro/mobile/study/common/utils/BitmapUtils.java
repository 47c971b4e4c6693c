/*
 * Loads and shrinks images from local storage. getBitmapShowFromSd picks a decode sample size from
 * the file's size on disk and decodes the file. imageZoom then re-encodes the bitmap as JPEG at a
 * quality chosen from its encoded size and rescales it so neither side exceeds 640 pixels. The
 * class also queries MediaStore for one row per image bucket with a per-bucket count. It sends
 * image-view loads to an ImageLoaderForCamera, or to a default resource when the URL is empty.
 */
package com.mivaro.mobile.study.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public final class BitmapUtils {

	public static void loadImageWithImageLoaderFromSD(ImageLoaderForCamera mImageLoader, Context context,
													  ImageView imageView, String url, int defultId, int width, int height, ImageLoaderForCamera.OnLoadCompleteListener listener) {
		// A null view returns before the loader is touched, so the listener is never called in
		// that case.
		if (imageView == null)
			return;
		if (!TextUtils.isEmpty(url)) {
			mImageLoader.loadImageFromSD(false, url, imageView, defultId, width, height, listener);
		} else {
			imageView.setImageResource(defultId);
		}
	}


	public static Cursor queryImageFolderList(Activity activity){
		ContentResolver mContentResolver = activity.getContentResolver();
		String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
		// 通过闭合括号把 GROUP BY 拼进查询条件，按相册分组
		String selection = "0==0" + ") GROUP BY (" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
		// The count(_ID) column gives the number of images in each bucket only because the
		// selection appends GROUP BY; the _ID and DATA columns then come from one image of each
		// group.
		String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "count(" + MediaStore.Images.Media._ID
				+ ") as count" };
		// The caller owns the returned cursor and must close it; ContentResolver.query can also
		// return null.
		return mContentResolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				selection, null, sortOrder);
	}

	public static Bitmap getBitmapShowFromSd(String image_file_path) {
		Bitmap bitmap = null;
		try {
		    BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// For example, a 2,000 KB file gives a sample size of 3; the decoder may round a size
			// that is not a power of two down to one, such as 2.
			int be = getSimpleSize(image_file_path);
			options.inSampleSize = be;
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(image_file_path,options);
			bitmap = imageZoom(bitmap);
		} catch (Exception e) {
			SuningLog.e("", e);
			return null;
		}
		return bitmap;
	}
	/**
	 * 图片按比例大小压缩方法
	 *
	 * @param bitmap
	 *            （根据Bitmap图片压缩）
	 */
	public static Bitmap imageZoom(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		int options_value = 0;
		// Size in KB of the bitmap encoded at quality 100; it picks the starting quality from the
		// table below, for example 1,500 KB gives 50.
		int sizeof_jpeg = baos.toByteArray().length / 1024;
		if (sizeof_jpeg > 4100) {
			options = 6;
		} else if (sizeof_jpeg > 3000) {
			options = 10;
		} else if (sizeof_jpeg > 2850) {
			options = 20;
		} else if (sizeof_jpeg > 2500) {
			options = 30;
		} else if (sizeof_jpeg > 1880) {
			options = 40;
		} else if (sizeof_jpeg > 1400) {
			options = 50;
		} else if (sizeof_jpeg > 1000) {
			options = 60;
		} else if (sizeof_jpeg > 850) {
			options = 70;
		} else if (sizeof_jpeg > 600) {
			options = 80;
		} else if (sizeof_jpeg > 400) {
			options = 90;
		} else if (sizeof_jpeg > 200) {
			options = 100;
		} else {
			// Images of 200 KB or less skip re-encoding, so baos keeps the quality-100 bytes.
			options_value = 1;
		}
		if (options_value == 0) {
			// The body runs at least once and encodes at the chosen quality. options is then
			// lowered, by 10 while above 10 and by 2 otherwise, ready for any further pass.
			do {
				baos.reset();// 重置baos即清空baos
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options，把压缩后的数据存放到baos中
				sizeof_jpeg = baos.toByteArray().length / 1024;
				if (options > 10) {
					options -= 10;// 每次都减少10
				} else {
					options -= 2;
				}
			} while (sizeof_jpeg / 1024 > 200);
		}
		Bitmap bitmaps = null;
		// Decodes whatever baos last holds: the quality-100 bytes, or the output of the last loop
		// pass.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		bitmaps = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		// The longer side is scaled to 640 and the other side keeps the ratio: 1280x960 gives
		// 640x480, 960x1280 gives 480x640, and a square 800x800 takes the else branch and gives
		// 640x640.
		if (bitmaps.getWidth() > 640 || bitmaps.getHeight() > 640) {
			if (bitmaps.getWidth() > bitmaps.getHeight()) {
				double s = (640 * 1.0) / bitmaps.getWidth();//求出缩小了多少
				double bitmap_height = (bitmaps.getHeight() * s);
				bitmaps = zoomImage(bitmaps, 640, bitmap_height);
			} else {
				double s = (640 * 1.0) / bitmaps.getHeight();//求出缩小了多少
				double bitmap_width = (s * bitmaps.getWidth());
				bitmaps = zoomImage(bitmaps, bitmap_width, 640);
			}
		}
		return bitmaps;
	}
	/**
	 * Thresholds are in KB of file length. A missing file has length 0 and gets 1, and 5,000 KB
	 * gets 5.
	 */
	public static int getSimpleSize(String imagePath) {
		int simpleSize;
		File file = new File(imagePath);
		long file_length = file.length() / 1024;
		if (file_length <= 300) {
			simpleSize = 1;
		} else if (file_length > 300 && file_length <= 1200){
			simpleSize = 2;
		} else if (file_length > 1200 && file_length <= 2700){
			simpleSize = 3;
		} else if (file_length > 2700 && file_length <= 4800){
			simpleSize = 4;
		} else if (file_length > 4800 && file_length <= 7500){
			simpleSize = 5;
		} else {
			simpleSize = 6;
		}
		return simpleSize;
	}

	/**
	 *
	 * 图片缩放函数
	 *
	 * @param bgimage
	 * @param newWidth
	 * @param newHeight
	 */
	private static Bitmap zoomImage(Bitmap bgimage, double newWidth,
									double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		// The matrix scales the whole source with filtering, so the result is roughly newWidth by
		// newHeight.
		Bitmap bitmaps = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmaps;
	}


}
