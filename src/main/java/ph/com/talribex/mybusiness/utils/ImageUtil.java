/*
 * Image file helpers. One saves a bitmap, upright according to its EXIF orientation, into a
 * private app directory. Others rotate a bitmap, resolve a media content URI to a file path, and
 * create a uniquely named temp .jpg. Failures are logged and reported as null rather than thrown,
 * except where noted.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {
    private ImageUtil() {
        // Empty body
    }

    // Saves the bitmap, rotated by its EXIF orientation, and returns the file path, or null on failure
    public static String saveToInternalStorage(Context context, String aFileName, Bitmap aBitMap, ExifInterface exif) {
        //create object
        ContextWrapper aContextWrapper = new ContextWrapper(context);
        //create Directory
        File aDefault = aContextWrapper.getDir("profileImages", Context.MODE_PRIVATE);
        //create a File
        File aFileToSaveBitmap = new File(aDefault, aFileName + ".jpg");

        // Kept outside the try so the finally block can close it on both success and failure.
        FileOutputStream aFileOutputStream = null;

        try {
            aFileOutputStream = new FileOutputStream(aFileToSaveBitmap);
            Bitmap scaled = aBitMap;

            // A missing orientation tag reads as ORIENTATION_UNDEFINED.
            int rotationFlag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            // Only the three pure rotations are handled. Flipped or transposed orientations, and
            // undefined ones, leave the bitmap as it was.
            switch (rotationFlag){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    scaled = rotateImage(aBitMap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    scaled = rotateImage(aBitMap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    scaled = rotateImage(aBitMap, 270);
                    break;

            }

            // The bitmap is compressed as PNG into a file named with .jpg. Per Bitmap.compress,
            // the quality value 100 is ignored for PNG.
            scaled.compress(Bitmap.CompressFormat.PNG, 100, aFileOutputStream);
        } catch (java.lang.Exception e) {
            Log.e(ImageUtil.class.getSimpleName(), e.getMessage());
            // Returns null on any exception. The finally block still closes the stream first.
            return null;
        } finally {
            if (aFileOutputStream != null) {
                try {
                    aFileOutputStream.close();
                } catch (Exception ex) {
                    Log.e(ImageUtil.class.getSimpleName(), ex.getMessage());
                }
            }
        }

        // The path is rebuilt from getDir's directory, which getDir creates if needed, plus the
        // file name. It matches where the bitmap was written.
        return aDefault.getAbsolutePath() + "/" + aFileToSaveBitmap.getName();
    }

    /**
     * Uses filtering for smoother output. For 90 and 270 degrees, the new bitmap has its width and
     * height swapped.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    // Get file path from content URI; returns null if there is no matching row
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // A null cursor or an empty result means the URI has no matching row, so null is
            // returned. The finally block still closes any cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the DATA
            // column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Creates a temporary jpg file; returns null on failure
    public static File createImageFile(String timeStamp, File storageDir) {

        try {
            // Per File.createTempFile, random characters go between the prefix and ".jpg", and a
            // prefix shorter than three characters throws IllegalArgumentException, which is not
            // caught here.
            return File.createTempFile(timeStamp, ".jpg", storageDir);
        } catch (IOException ex) {
            Log.e("BBAPP", ex.getLocalizedMessage());
        }
        return null;
    }
}
