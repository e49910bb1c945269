/*
 * Drives picking a profile picture: showCameraPopup offers camera or gallery, the dispatch methods
 * start those activities through BaseActivity with private request codes, and onImageResult later
 * loads the chosen image with Glide into a caller-supplied target. The camera path writes to a
 * temp file from createMediaFile and stores its Uri in PrefsUtils before launching, because
 * onImageResult falls back to that stored Uri. dispatchCropImageIntent and squareOutPicture are
 * separate steps for cropping an image to a square.
 */
package lt.solderel.android.coffeeinn.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.IOException;

import lt.solderel.android.coffeeinn.App;
import lt.solderel.android.coffeeinn.BaseActivity;
import lt.solderel.android.coffeeinn.R;

public class CameraUtils {

    /**
     * An intent action rather than a class; whether any activity handles it depends on the device,
     * hence the ActivityNotFoundException catch below.
     */
    private static final String CROP_ACTION = "com.android.camera.action.CROP";
    /**
     * onImageResult compares against these codes, so they must match what the dispatch methods
     * pass to BaseActivity.startActivity.
     */
    private static final int CAMERA_PIC_REQUEST = 10;
    private static final int GALLERY_PIC_REQUEST = 11;

    /**
     * Returns true once the crop activity is started, or false after a toast when nothing accepts
     * CROP_ACTION; the result returns to the activity under requestCode.
     */
    public static boolean dispatchCropImageIntent(Activity activity, Uri picture_uri, int requestCode) {
        try {
            Intent cropIntent = new Intent(CROP_ACTION);
            cropIntent.setDataAndType(picture_uri, "image/*");
            // Extras request a 1:1 aspect, 500x500 output and the image back in the result data;
            // the receiving crop activity decides whether to honour them.
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 500);
            cropIntent.putExtra("outputY", 500);
            cropIntent.putExtra("scale", true);
            cropIntent.putExtra("return-data", true);

            activity.startActivityForResult(cropIntent, requestCode);
            return true;
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), R.string.error_crop, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Creates a uniquely named jpg in the app's external Pictures directory; createTempFile
     * inserts random characters between prefix and suffix, and an IOException propagates to the
     * caller.
     */
    public static File createMediaFile(Context context) throws IOException {
        // Create an external image file
        File media_file = File.createTempFile("coffeeinn_profile_pic", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        // createTempFile has already created the file, so this only runs if it has since
        // disappeared.
        if (!media_file.exists()) {
            media_file.createNewFile();
        }

        media_file.canWrite();
        return media_file;
    }

    /**
     * Center-crops to a square whose side is the shorter dimension; a 400x300 landscape starts at
     * x = 200 - 150 = 50 and keeps a 300x300 region.
     */
    public static Bitmap squareOutPicture(Bitmap bitmap, boolean recycle) {
        Bitmap tempBitmap;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            tempBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(),
                    bitmap.getHeight());

        } else {
            // Portrait case: 300x500 starts at y = 250 - 150 = 100 and keeps a 300x300 square.
            tempBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(),
                    bitmap.getWidth());
        }

        // With recycle true the source's pixels are freed, so callers must not touch the original
        // bitmap afterwards.
        if (recycle)
            bitmap.recycle();
        return tempBitmap;
    }

    /**
     * Inflates change_picture anchored to v and routes the take and gallery items to their
     * dispatch methods; other ids return false so the click is not consumed.
     */
    public static void showCameraPopup(final Activity activity, View v) {
        final PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.change_picture, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Set on every item click, the default branch included, before any intent is
                // launched.
                App.dontShowPin = true;
                switch (item.getItemId()) {
                    case R.id.action_take: {
                        dispatchTakePictureIntent(activity);
                        return true;
                    }
                    case R.id.action_gallery: {
                        dispatchOpenGalleryIntent(activity);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        popup.show();

    }

    /**
     * Does nothing for a null activity or when no camera app resolves; otherwise the photo goes to
     * a temp file whose Uri is saved so onImageResult can find it when the camera returns no data.
     */
    public static void dispatchTakePictureIntent(Activity activity) {
        if (activity != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File mediaFile = null;

                // A failed file creation is swallowed here and reported through the null check
                // below.
                try {
                    mediaFile = CameraUtils.createMediaFile(activity);
                } catch (IOException ex) {
                }
                // Continue only if the File was successfully created
                if (mediaFile != null) {
                    Uri mediaUri = Uri.fromFile(mediaFile);
                    // Persisted before launch because the camera writes to EXTRA_OUTPUT and
                    // onImageResult reads this value back.
                    PrefsUtils.setTempMediaUri(activity, mediaUri);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);

                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    ((BaseActivity) activity).startActivity(takePictureIntent, CAMERA_PIC_REQUEST);
                } else {
                    // Reached when createMediaFile threw or returned null.
                    Toast.makeText(activity.getApplicationContext(), R.string.error_file_permissions, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Does nothing when no app resolves ACTION_PICK on external images; the picked image's Uri
     * arrives in the result data.
     */
    public static void dispatchOpenGalleryIntent(Activity activity) {
        if (activity != null) {
            Intent openGalleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            if (openGalleryIntent.resolveActivity(activity.getPackageManager()) != null) {
                ((BaseActivity) activity).startActivity(openGalleryIntent, GALLERY_PIC_REQUEST);
            }
        }
    }

    /**
     * Picks the image Uri and hands loading to Glide; a null context does nothing.
     */
    public static void onImageResult(Context context, int requestCode, Intent data, SimpleTarget<Bitmap> target) {
        if (context != null) {
            // The default is the camera temp Uri saved by dispatchTakePictureIntent, and it is
            // null if none was ever stored.
            Uri media_uri = PrefsUtils.getTempMediaUri(context);
            // If the camera result carries a Uri, it replaces the stored one.
            if (requestCode == CAMERA_PIC_REQUEST && data != null && data.getData() != null) {
                media_uri = data.getData();
            }
            // For gallery picks the data Uri always replaces the default, even when it is null.
            if (requestCode == GALLERY_PIC_REQUEST && data != null) {
                media_uri = data.getData();
            }
            // Loads asynchronously as a Bitmap, shows the profile placeholder meanwhile and
            // delivers the result to target.
            Glide.with(context).load(media_uri).asBitmap().placeholder(R.drawable.ic_profile_pic).into(target);
        }
    }
}
