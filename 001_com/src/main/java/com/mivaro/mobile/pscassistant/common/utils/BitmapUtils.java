/*
 * Loads and shrinks local images for display, and lists image folders from the media store.
 * getBitmapShowFromSd picks a decode sample size from the file size with getSimpleSize, decodes
 * once, and passes the bitmap to imageZoom. imageZoom re-encodes it as JPEG at a quality chosen
 * from its encoded size, then has zoomImage scale it so neither side exceeds 640 px. Every method
 * first lets a registered patch proxy supply the result, and returns that result when isSupported
 * is set.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 该类保存 bitmap 操作相关方法
 * 
 */
public final class BitmapUtils {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 从SDCard中加载图片
	 * 
	 * @param imagePath
	 *            path
	 * @param defaultImageResId
	 *            default image resources Id
	 */
	public static void loadImageWithImageLoaderFromSD(
			ImageLoaderForCamera imageLoader, Context context, ImageView view,
			String imagePath, int defaultImageResId,
			int reqWidth, int reqHeight, ImageLoaderForCamera.OnLoadCompleteListener loadListener) {
		if (PatchProxy.proxy(new Object[]{imageLoader, context, view, imagePath, new Integer(defaultImageResId), new Integer(reqWidth), new Integer(reqHeight), loadListener}, null, changeQuickRedirect, true, 19346, new Class[]{ImageLoaderForCamera.class, Context.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageLoaderForCamera.OnLoadCompleteListener.class}, Void.TYPE).isSupported) {
            return;
        }
		// With no view there is nothing to show, so the call ends without touching the loader.
		if (view == null) {
			return;
		}
		// A null or empty path shows the default resource directly. Only a real path reaches the
		// loader, so imageLoader is dereferenced only in that case.
		if (!TextUtils.isEmpty(imagePath)) {
			imageLoader.loadImageFromSD(false, imagePath, view,
					defaultImageResId, reqWidth, reqHeight, loadListener);
		} else {
			view.setImageResource(defaultImageResId);
		}
	}

	/**
	 * 查询图片文件夹列表
	 * 
	 * @return Cursor
	 */
	public static Cursor queryImageFolderList(Activity activity) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 19347, new Class[]{Activity.class}, Cursor.class);
		if (result.isSupported) {
            return (Cursor) result.result;
        }
		// The provider wraps the selection in parentheses, so the query becomes WHERE (0==0) GROUP
		// BY (bucket_display_name). Each row is then one folder with its count column. The caller
		// owns the returned Cursor and must close it; it may be null if the provider cannot be
		// queried.
		ContentResolver contentResolver = activity.getContentResolver();
		String[] projection = new String[] { ImageColumns._ID, ImageColumns.DATA,
				ImageColumns.BUCKET_DISPLAY_NAME, "count(_id) as count" };
		// 借助 selection 拼出 GROUP BY，按文件夹分组
		String selection = "0==0) GROUP BY (" + ImageColumns.BUCKET_DISPLAY_NAME;
		// Folders come back with the most recently modified first.
		String sortOrder = ImageColumns.DATE_MODIFIED + " DESC";
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		return contentResolver.query(uri, projection, selection, null, sortOrder);
	}
	
	/**
	 * 获取指定路径图片资源
	 * 
	 * @param imagePath
	 *            图片路径
	 * @return Bitmap
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap getBitmapShowFromSd(String imagePath) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, null, changeQuickRedirect, true, 19348, new Class[]{String.class}, Bitmap.class);
		if (result.isSupported) {
            return (Bitmap) result.result;
        }
		Bitmap resultBitmap = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// inJustDecodeBounds is switched off again before any decode, so the single decodeFile
			// call returns full pixels reduced only by the sample size.
			opts.inJustDecodeBounds = true;
			opts.inSampleSize = getSimpleSize(imagePath);
			opts.inJustDecodeBounds = false;
			// decodeFile returns null for a missing or undecodable file; imageZoom then throws,
			// and the catch below turns any failure into a null result.
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
			resultBitmap = imageZoom(bitmap);
		} catch (Exception e) {
			SuningLog.e("", e);
		}
		return resultBitmap;
	}
	
	public static Bitmap imageZoom(Bitmap bitMap) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bitMap}, null, changeQuickRedirect, true, 19349, new Class[]{Bitmap.class}, Bitmap.class);
		if (result.isSupported) {
            return (Bitmap) result.result;
        }
		// 将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The size of this quality-100 JPEG, not the file size, picks the starting quality below.
		bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] byteArray = baos.toByteArray();
		// 将字节换成KB
		double mid = byteArray.length / 1024;
		// 按大小选择压缩质量
		int option = 100;
		boolean isBreak = false;
		// The integer division happens before widening, so mid is whole KB. For example, 2,100,000
		// bytes gives 2050, which falls in the band above 1880 and starts at quality 40. Up to 200
		// KB no recompression is done, and baos keeps the quality-100 bytes.
		if (mid > 4100) {
			option = 6;
			isBreak = true;
		} else if (mid > 3000) {
			option = 10;
			isBreak = true;
		} else if (mid > 2850) {
			option = 20;
			isBreak = true;
		} else if (mid > 2500) {
			option = 30;
			isBreak = true;
		} else if (mid > 1880) {
			option = 40;
			isBreak = true;
		} else if (mid > 1400) {
			option = 50;
			isBreak = true;
		} else if (mid > 1000) {
			option = 60;
			isBreak = true;
		} else if (mid > 850) {
			option = 70;
			isBreak = true;
		} else if (mid > 600) {
			option = 80;
			isBreak = true;
		} else if (mid > 400) {
			option = 90;
			isBreak = true;
		} else if (mid > 200) {
			option = 100;
			isBreak = true;
		} else {
			option = 100;
			isBreak = false;
		}

		if (isBreak) {
			// Each pass overwrites baos with a fresh encode at the current quality, then lowers
			// the quality by 10, or by 2 once it is 10 or below. The bytes left in baos after the
			// loop are what get decoded next.
			do {
				baos.reset();
				bitMap.compress(Bitmap.CompressFormat.JPEG, option, baos);
				byte[] checkArray = baos.toByteArray();
				int checkMid = checkArray.length / 1024;
				if (option > 10) {
					option = option - 10;
				} else {
					option = option - 2;
				}
				// checkMid is in KB, so checkMid / 1024 is whole MB, and the loop exits once that
				// is 200 or less.
				if (checkMid / 1024 <= 200) {
					break;
				}
			} while (true);
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

		// Keeps the aspect ratio with the longer side set to 640. For example, 1280x960 becomes
		// 640x480 and 600x1200 becomes 320x640.
		if (bitmap.getWidth() > 640 || bitmap.getHeight() > 640) {
			if (bitmap.getWidth() > bitmap.getHeight()) {
				bitmap = zoomImage(bitmap, 640,
						640.0 / bitmap.getWidth() * bitmap.getHeight());
			} else {
				bitmap = zoomImage(bitmap, 640.0 / bitmap.getHeight()
						* bitmap.getWidth(), 640);
			}
		}

		return bitmap;
	}
	
	/**
	 * Maps file size in KB to a sample size from 1 to 6; for example, 3,000 KB is above 2700 and
	 * gives 4. A missing file has length 0 and gives 1. A null path throws NullPointerException
	 * from the File constructor.
	 */
	public static int getSimpleSize(String imagePath) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, null, changeQuickRedirect, true, 19350, new Class[]{String.class}, Integer.TYPE);
		if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
		int simpleSize = 1;
		File file = new File(imagePath);
		long fileSizeK = file.length() / 1024;
		if (fileSizeK > 7500) {
			simpleSize = 6;
		} else if (fileSizeK > 4800) {
			simpleSize = 5;
		} else if (fileSizeK > 2700) {
			simpleSize = 4;
		} else if (fileSizeK > 1200) {
			simpleSize = 3;
		} else if (fileSizeK > 300) {
			simpleSize = 2;
		}
		return simpleSize;
	}
	
	/**
	 * 按新的宽高缩放图片
	 */

	private static Bitmap zoomImage(Bitmap bitmap, double newWidth,
			double newHeight) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, new Double(newWidth), new Double(newHeight)}, null, changeQuickRedirect, true, 19351, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class);
		if (result.isSupported) {
            return (Bitmap) result.result;
        }
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Scale factors are computed per axis, so the output matches newWidth by newHeight
		// whatever the source ratio. The final true turns on filtering for smoother scaling.
		float scaleWidht = ((float) newWidth / width);
		float scaleHeight = ((float) newHeight / height);
		matrix.postScale(scaleWidht, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,
				matrix, true);
	}

}
