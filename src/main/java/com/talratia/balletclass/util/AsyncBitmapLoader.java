/*
 * Decodes a drawable resource off the main thread, downsampled toward a requested size, and hands
 * it to an ImageView. load packs the resource id and size into an array and runs the task on the
 * shared thread pool; the worker decodes in two passes, and on the main thread the bitmap is set
 * and the listener told the task finished. As an AsyncTask each instance runs once.
 */
package com.talratia.balletclass.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

public class AsyncBitmapLoader extends AsyncTask {

  private final Resources resources;
  private final LoadListener listener;
  private final ImageView imageView;

  private Bitmap.Config config;
  private int reqWidth;
  private int reqHeight;

  public AsyncBitmapLoader(Resources resources, LoadListener listener,
      ImageView targetView) {
    this.resources = resources;
    this.listener = listener;
    this.imageView = targetView;
  }

  private int calculateInSampleSize(BitmapFactory.Options options,
      int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // A zero dimension is derived from the other by the image's aspect ratio and stored in the
    // fields, which the loop below compares against. Example: a 1000x800 image with width 0 and
    // height 200 gives width 200*1000/800 = 250.
    if (0 == reqWidth) {
      this.reqWidth = reqHeight * width / height;
      this.reqHeight = reqHeight;
    } else if (0 == reqHeight) {
      this.reqWidth = reqWidth;
      this.reqHeight = reqWidth * height / width;
    } else {
      this.reqWidth = reqWidth;
      this.reqHeight = reqHeight;
    }
    if (height > this.reqHeight || width > this.reqWidth) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power
      // of 2 and keeps both
      // height and width larger than the requested height and
      // width.
      while ((halfHeight / inSampleSize) >= this.reqHeight
          && (halfWidth / inSampleSize) >= this.reqWidth) {
        // For 1000x800 toward 250x200: the halves are 500 and 400, the size doubles to 2 then 4,
        // and stops at 4, decoding 250x200.
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

  private static Integer[] toIntegerArray(final int resId, final int width,
      final int height) {
    final Integer[] array = new Integer[3];
    array[0] = resId;
    array[1] = width;
    array[2] = height;
    return array;
  }

  private Bitmap decodeSampledBitmap(int resId,
      int reqWidth, int reqHeight) {

    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();

    if (null != config) {
      options.inPreferredConfig = config;
    }

    // Bounds-only pass fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(resources, resId, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, reqWidth,
        reqHeight);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeResource(resources, resId, options);
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return decodeInBackground((Integer[]) params);
  }

  protected Bitmap decodeInBackground(Integer... args) {
    if (3 == args.length) {
      int resId = args[0];
      int reqWidth = args[1];
      int reqHeight = args[2];
      // A non-positive resource id, or both sizes non-positive, yields null; deliverBitmap then
      // leaves the view unchanged.
      if (resId > 0 && (reqWidth > 0 || reqHeight > 0)) {
        return decodeSampledBitmap(resId, reqWidth, reqHeight);
      }
    }
    return null;
  }

  @Override
  protected void onPostExecute(Object param) {
    deliverBitmap((Bitmap) param);
  }

  public void load(int resId, int width, int height) {
    final Integer[] params = toIntegerArray(resId, width, height);
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
  }

  protected void deliverBitmap(Bitmap bitmap) {
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    }
    // Called whether or not a bitmap arrived, so the listener learns the task ended.
    listener.onLoadFinished(this);
  }

  public interface LoadListener {
    void onLoadFinished(AsyncBitmapLoader task);
  }
}
