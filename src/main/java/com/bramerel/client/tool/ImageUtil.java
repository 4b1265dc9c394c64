package com.bramerel.client.tool;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;

public class ImageUtil {
	public static final int STATE_IDLE = 0;

	public static final int STATE_LOADING = 1;

	public static final int STATE_READY = 2;

	public static final int STATE_ERROR = 3;
	public static final boolean DEBUG = true;
	public static final boolean VERBOSE = false;

	private static final String TAG = "Util";

	private static View.OnClickListener sNoOpListener;

	private ImageUtil() {
	}

	/**
	 * Rotates the bitmap by the specified degree. If a new bitmap is created,
	 * the original bitmap is recycled.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int rotation) {
		// Zero rotation or a null bitmap returns the same instance, so nothing is copied or
		// recycled.
		if (rotation == 0 || source == null)
			return source;

		Matrix matrix = new Matrix();
		// Rotation is about the centre, and createBitmap sizes the result to hold the rotated
		// bounds.
		matrix.setRotate(rotation, source.getWidth() / 2f,
				source.getHeight() / 2f);

		try {
			Bitmap bitmap = Bitmap.createBitmap(source, 0, 0,
					source.getWidth(), source.getHeight(), matrix, true);
			// createBitmap can return the source itself; recycling it then would destroy the
			// result.
			if (source != bitmap) {
				source.recycle();
				source = bitmap;
			}
		} catch (OutOfMemoryError e) {
			// Do nothing
		}
		// On OutOfMemoryError the unrotated source comes back and is not recycled.
		return source;
	}

	/*
	 * Compute the sample size as a function of minSideLength and
	 * maxNumOfPixels. minSideLength is used to specify that minimal width or
	 * height of a bitmap. size is used to specify the maximal size in pixels
	 * that is tolerable in terms of memory usage. The function returns a sample
	 * size based on the constraints. Both size and minSideLength can be passed
	 * in as -1, which indicates no care of the corresponding constraint. The
	 * functions prefers returning a sample size that generates a smaller
	 * bitmap, unless minSideLength = -1.
	 * 
	 * Also, the function rounds up the sample size to a power of 2 or multiple
	 * of 8.
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int size) {
		int initialSize = computeInitialSampleSize(options, minSideLength, size);
		int roundedSize;
		// Values up to 8 round up to a power of two and larger ones to a multiple of 8, e.g. 3
		// gives 4, 5 gives 8, 13 gives 16 and 17 gives 24.
		if (initialSize <= 8) {
			for (roundedSize = 1; roundedSize < initialSize; roundedSize <<= 1) {
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int computeInitialSampleSize(BitmapFactory.Options options,
			int minSideLength, int size) {
		double w = options.outWidth;
		double h = options.outHeight;

		// This is the smallest sample that keeps the pixel count within size, e.g. 4000x3000 with
		// size 1000000 gives ceil(sqrt(12)) = 4.
		int lowerBound = (size == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h
				/ size));
		// This is the largest sample keeping both sides at least minSideLength, e.g. 4000x3000
		// with 500 gives min(8, 6) = 6, or 128 when unconstrained.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
				Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		// When both limits are given and overlap, upperBound wins.
		if ((size == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Scales the bitmap so that it covers the target size and crops its
	 * center. If miniThumb is false and the bitmap is smaller than the target
	 * in either dimension, it is drawn unscaled in the middle of a new bitmap
	 * of the target size.
	 */
	public static Bitmap cropAndScale(Matrix m, Bitmap source, int targetWidth,
			int targetHeight, boolean miniThumb, boolean recycle) {
		Bitmap target = null;
		int dx1 = source.getWidth() - targetWidth;
		int dy1 = source.getHeight() - targetHeight;
		// Only a non-mini thumb smaller than the target in some dimension is padded instead of
		// scaled.
		if (!miniThumb && (dx1 < 0 || dy1 < 0)) {
			target = Bitmap.createBitmap(targetWidth, targetHeight,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(target);
			// A negative overshoot becomes 0, and a positive one takes the centred slice, e.g. a
			// 100x300 source for 200x200 gives source rect (0,50,100,250).
			int dx = Math.max(0, dx1 / 2);
			int dy = Math.max(0, dy1 / 2);
			Rect rectSrc = new Rect(dx, dy, dx+ Math.min(targetWidth, source.getWidth()),
					dy + Math.min(targetHeight, source.getHeight()));
			// This centres the copied region, so the example above lands at (50,0,150,200).
			dx = (targetWidth - rectSrc.width()) / 2;
			dy = (targetHeight - rectSrc.height()) / 2;

			Rect rectDest = new Rect(dx, dy, targetWidth - dx, targetHeight - dy);
			
			canvas.drawBitmap(source, rectSrc, rectDest, null);

			if (recycle) {
				source.recycle();
			}
		} else {
			float wm=(float)source.getWidth()/(float)source.getHeight();
			float tm=(float)targetWidth/(float)targetHeight;
			//宽边优先 CENTER_CROP
			if(wm>tm){
				float scale=(float)targetHeight/(float)source.getHeight();
				// Scales from 0.9 through 1.0 are skipped, and the source is cropped unscaled.
				if (scale < 0.9F || scale > 1.0F) {
					// This overwrites the caller's matrix.
					m.setScale(scale, scale);
				}else{
					m=null;
				}
			}else{//长边优先
				float scale=(float)targetWidth/(float)source.getWidth();
				if (scale < 0.9F || scale > 1.0F) {
					m.setScale(scale, scale);
				}else{
					m=null;
				}
			}
			Bitmap scaled=source;
			if(m!=null){
				scaled=Bitmap.createBitmap(source,0,0,source.getWidth(),source.getHeight(),m,true);
				if(recycle&&scaled!=source){
					//数据缩放进行回收
					source.recycle();
				}
			}
			//剪切
			dx1 = Math.max(0, scaled.getWidth() - targetWidth);
			dy1 = Math.max(0, scaled.getHeight() - targetHeight);
			target=Bitmap.createBitmap(scaled, dx1/2, dy1/2, targetWidth, targetHeight);
			// createBitmap may return scaled itself when the region covers it whole.
			if(target!=scaled){
				// An intermediate scaled copy is always freed, but the source itself only when
				// recycle is true.
				if(recycle||scaled!=source){
					//数据缩放或者剪切进行回收
					scaled.recycle();
				}
			}
		}
		return target;
	}

	/**
	 * Elements must be non-null; -1 means not found.
	 */
	public static <T> int indexOf(T[] array, T s) {
		for (int i = 0; i < array.length; i++) {
			if (array[i].equals(s)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Null is ignored, and any Throwable from close is swallowed.
	 */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Throwable t) {
				// do nothing
			}
		}
	}

	public static void closeQuietly(ParcelFileDescriptor pfd) {
		if (pfd != null) {
			try {
				pfd.close();
			} catch (Throwable t) {
				// do nothing
			}
		}
	}

	public static Bitmap decodeSampledBitmap(int target, int miniSide, Uri uri, ContentResolver resolver, boolean crop) {
		ParcelFileDescriptor pfd = null;
		try {
			pfd = resolver.openFileDescriptor(uri, "r");
			// Null comes back when the uri cannot be opened.
			return decodeFileDescriptor(miniSide, target, uri, resolver, pfd, crop? newDecodeOptions() : null);
		} catch (java.io.IOException ex) {
			return null;
		} finally {
			ImageUtil.closeQuietly(pfd);
		}
	}

	/**
	 * The given descriptor is closed by this call.
	 */
	public static Bitmap decodeSampledBitmap(int target,int miniSide, ParcelFileDescriptor pfd, boolean crop) {
		return  decodeFileDescriptor(miniSide, target, null, null, pfd, crop? newDecodeOptions() : null);
	}

	// Decodes a sampled bitmap from the file descriptor, opening one from the
	// uri if none is given. The descriptor is always closed; an out of memory
	// error is logged and gives null.
	public static Bitmap decodeFileDescriptor(int w, int h, Uri uri, ContentResolver resolver, ParcelFileDescriptor pfd,
			BitmapFactory.Options options) {
		Bitmap b = null;
		try {
			if (pfd == null) {
				pfd = openDescriptor(uri, resolver);
			}
			if (pfd == null) {
				return null;
			}
			if (options == null) {
				options = new BitmapFactory.Options();
			}
			FileDescriptor fd = pfd.getFileDescriptor();
			// The bounds-only pass reads just the dimensions, so the sample size is chosen before
			// any pixels are allocated.
			options.inJustDecodeBounds = true;
			//计算缩放值
			BitmapDecoder.getInstance().decode(fd, options);
			// A dimension of -1 means the data could not be decoded.
			if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
				return null;
			}
			// w serves as minSideLength and h as the pixel budget.
			options.inSampleSize = computeSampleSize(options,w, h);
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			b = BitmapDecoder.getInstance().decode(fd, options);
		} catch (OutOfMemoryError ex) {
			Log.e(TAG, "Got oom exception ", ex);
			return null;
		} finally {
			closeQuietly(pfd);
		}
		return b;
	}

	private static ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver resolver) {
		try {
			return resolver.openFileDescriptor(uri, "r");
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Synchronized so lazy creation yields one shared instance.
	 */
	public static synchronized View.OnClickListener getNoOpListener() {
		if (sNoOpListener == null) {
			sNoOpListener = new NoOpClickListener();
		}

		return sNoOpListener;
	}
	
	/**
	 * Throws AssertionError if the input is false.
	 */
	public static void assertTrue(boolean cond) {
		if (!cond) {
			throw new AssertionError();
		}
	}

	public static boolean isEqualNullSafe(String lhs, String rhs) {
		// The same reference, including both null, counts as equal.
		if (lhs == rhs) {
			return true;
		}
		return lhs != null && lhs.equals(rhs);
	}

	public static BitmapFactory.Options newDecodeOptions() {
		return new BitmapFactory.Options();
	}
	

}
