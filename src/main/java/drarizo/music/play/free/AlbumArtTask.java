/*
 * Loads cover art for one album id off the UI thread and shows it in an ImageView. The constructor
 * keeps the view weakly, along with the id and a context. doInBackground reads the art from the
 * media store through decodeAlbumArt, and onPostExecute hands the bitmap to showBitmap on the UI
 * thread. When reading fails, one of five bundled pictures is chosen at random instead, so a row
 * without art still gets an image.
 */
package drarizo.music.play.free;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Random;

import drarizo.music.play.drarizo.free.R;

public class AlbumArtTask extends AsyncTask<Object, Object, Object> {

    private static final String albumArtUri = "content://media/external/audio/albumart";


    private Bitmap bitmap = null;
    /**
     * Album id that decodeAlbumArt appends to the album-art URI.
     */
    long rowId = 0;

    Context context = null;

    public AlbumArtTask(final ImageView imageView, final long rowId, Context ctx) {
        this.imageViewRef = new WeakReference<ImageView>(imageView);

        this.rowId = rowId;
        this.context = ctx;
    }

    /**
     * Runs on a worker thread, which keeps the content read and the decode off the UI thread.
     */
    protected Object doInBackground(final Object... params) {
        return decodeAlbumArt(params);
    }

    protected Bitmap decodeAlbumArt(final Object... params) {

        Bitmap bitmap = null;
        try {
            final Uri sArtworkUri = Uri.parse(albumArtUri);

            // Adds rowId as the last path segment, so rowId 42 reads the art entry ending in /42.
            final Uri thisAlbumArtUri = ContentUris.withAppendedId(sArtworkUri, rowId);
            ContentResolver res = context.getContentResolver();

            InputStream in = res.openInputStream(thisAlbumArtUri);
            // decodeStream returns null for data it cannot decode without throwing, and showBitmap
            // then leaves the view unchanged.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();

        } catch (Exception e) {
            // Any exception from opening, decoding or closing the stream ends up here, and the
            // fallback replaces whatever the stream step produced.
            Log.e("scroll", e.toString());
            // no album art available: pick a random built-in picture
            int next = new Random().nextInt(5);

            // nextInt(5) yields 0 to 4 and each branch takes one value, so each of the five
            // pictures has an equal chance.
            if (next == 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo);


            } else if (next == 1) {

                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.girl_tech);


            } else if (next == 2) {

                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guitar);


            } else if (next == 3) {

                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.and);


            } else if (next == 4) {

                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.model);


            }

        }
        return bitmap;
    }

    protected void onPostExecute(final Object result) {

        // Runs on the UI thread, where the ImageView may be touched.
        showBitmap((Bitmap) result);
    }

    protected void showBitmap(final Bitmap result) {

        // Nothing is set when no bitmap came back or there is no view reference.
        if (imageViewRef != null && result != null) {
            final ImageView imageView = imageViewRef.get();

            // The weak reference is cleared once the view has been collected, and the result is
            // then dropped.
            if (imageView != null) {
                imageView.setImageBitmap(result);
            }
        }
    }

    /**
     * Held weakly so a pending task does not keep the view alive.
     */
    private WeakReference<ImageView> imageViewRef;

    public static BitmapDrawable placeholder = null;
}
