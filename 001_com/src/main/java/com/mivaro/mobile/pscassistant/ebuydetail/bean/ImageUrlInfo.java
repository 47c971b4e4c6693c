/*
 * Describes one image by its URL, width and height, and can be passed in a Parcel, which writes
 * and reads the three values in that order.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

public class ImageUrlInfo implements Parcelable{
	private String mImageurl;
	private int mImagewidth;
	private int mImageheight;

	public ImageUrlInfo() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mImageurl);
		dest.writeInt(mImagewidth);
		dest.writeInt(mImageheight);
	}

	public static final Creator<ImageUrlInfo> CREATOR = new Creator<ImageUrlInfo>() {

		@Override
		public ImageUrlInfo createFromParcel(Parcel source) {
			return new ImageUrlInfo(source);
		}

		@Override
		public ImageUrlInfo[] newArray(int size) {
			return new ImageUrlInfo[size];
		}
	};

	/**
	 * Private, so a Parcel can be turned into an instance only through CREATOR; the reads must
	 * keep the write order of url, width, height.
	 */
	private ImageUrlInfo(Parcel source) {
		mImageurl = source.readString();
		mImagewidth = source.readInt();
		mImageheight = source.readInt();
	}

	public String getmImageurl() {
		return mImageurl;
	}

	public void setmImageurl(String mImageurl) {
		this.mImageurl = mImageurl;
	}

	public void setmImagewidth(int width) {
		mImagewidth = width;
	}

	/**
	 * Parses the text with GeneralUtils.parseInt; if that throws NumberFormatException, the width
	 * becomes 0 and the error does not reach the caller.
	 */
	public void setmImagewidth(String w) {
		try {
			mImagewidth = GeneralUtils.parseInt(w);
		} catch (NumberFormatException e) {
			mImagewidth = 0;
		}
	}

	public void setmImageheight(int height) {
		mImageheight = height;
	}

	/**
	 * Follows the same parse-or-zero rule as the String width overload.
	 */
	public void setmImageheight(String h) {
		try {
			mImageheight = GeneralUtils.parseInt(h);
		} catch (NumberFormatException e) {
			mImageheight = 0;
		}
	}

}
