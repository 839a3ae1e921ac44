/*
 * Extends ImageView so it can show a picture from a local file or from a URL. loadNetworkImage
 * downloads on a background thread into imgPath and, back on the UI thread, hands that path to
 * loadNativeImage. loadNativeImage reads the whole file through getDataFromFile and decodes it
 * with bytesToBitmap. A failure at any step yields null and leaves the current image untouched.
 */
package com.normenex.beijing.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.beijing.tools.NormenexAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class MyImageView extends ImageView {

	private Context mContext;

	public MyImageView(Context context) {
		super(context);
		mContext = context;
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * 网络图片加载：后台下载到imgPath，完成后按本地图片显示
	 */
	public void loadNetworkImage(final String imgUrl, final String imgPath) {
		new NormenexAsyncTask() {
			@Override
			protected Object doInBackground(Object... params) {
				/* 1、下载图片并写入文件，失败时返回null */
				try (InputStream in = new URL(imgUrl).openStream();
						OutputStream out = new FileOutputStream(imgPath)) {
					byte[] buffer = new byte[4096];
					// Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
					for (int len; (len = in.read(buffer)) != -1;) {
						out.write(buffer, 0, len);
					}
					// The path only serves as a non-null success marker for onPostExecute.
					return imgPath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				/* 2、回到UI线程载入Image */
				if (result != null) {
					loadNativeImage(imgPath);
				}
			}
		}.execute();
	}

	/**
	 * 本地图片加载
	 */
	public void loadNativeImage(String imgPath) {
		/* 1、读取图片 */
		Bitmap bmp = bytesToBitmap(getDataFromFile(imgPath));
		/* 2、载入Image */
		if(bmp != null){
			this.setImageBitmap(bmp);
		}
	}
	/**
	 * Returns null when the file is missing or empty, or when the read throws; otherwise returns
	 * an array sized to the file length.
	 */
	public static byte[] getDataFromFile(String fileLocation) {
		byte[] temp = null;
		/* 1、找到文件 */
		File file = new File(fileLocation);
		FileInputStream fileIps = null;
		try {
			/* 2、定义读取的文件流和文件的长度 */
			fileIps = new FileInputStream(file);
			int fileLen = (int) file.length();
			if (fileIps != null && fileLen != 0) {
				/* 3、定义字节长度数组，读取失败时返回null */
				byte[] data = new byte[fileLen];
				try {
					fileIps.read(data);
					temp = data;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			return null;
		} finally {
			if (fileIps != null) {
				try {
					fileIps.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return temp;
	}

	/**
	 * Returns null for null or empty input, for data BitmapFactory cannot decode, or when decoding
	 * runs out of memory.
	 */
	public static Bitmap bytesToBitmap(byte[] imgByteArray) {

		Bitmap bmp = null;
		if (imgByteArray != null && imgByteArray.length != 0) {
			try {
				/* 1、OOM时调用System.gc()提示马上进行内存回收 */
				bmp = BitmapFactory.decodeByteArray(imgByteArray, 0,imgByteArray.length);
			} catch (OutOfMemoryError err) {
				System.gc();
				err.printStackTrace();
				bmp = null;
			}
		}
		return bmp;
	}

}
