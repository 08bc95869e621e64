package top.sydedor.dms.util.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picks a picture from the albums or the camera and has the system crop it. The host forwards its
 * RESULT_OK results to onResult; the album (1001) and camera (1002) results start the crop, and the
 * crop result comes back under 1003, with the picture written to getUri().
 */
public class CropImageUtil {
    private static final int REQUEST_ALBUMS = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_CROP = 1003;

    private final Activity mActivity;
    private int mAspectX = 1;
    private int mAspectY = 1;
    private int mOutputX = 500;
    private int mOutputY = 500;
    private Uri mCameraUri;
    private Uri mUri;

    public CropImageUtil(Activity activity) {
        mActivity = activity;
    }

    public void setAspectX(int aspectX) {
        mAspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        mAspectY = aspectY;
    }

    public void setOutputX(int outputX) {
        mOutputX = outputX;
    }

    public void setOutputY(int outputY) {
        mOutputY = outputY;
    }

    public void openAlbums() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUMS);
    }

    /**
     * The photo goes to a new MediaStore entry, so no file:// uri leaves the app.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        if (mCameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Returns the cropped picture for the crop result (1003), null for the others.
     */
    public Bitmap onResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ALBUMS:
                if (data != null && data.getData() != null) {
                    crop(data.getData());
                }
                break;
            case REQUEST_CAMERA:
                Uri source = data != null && data.getData() != null ? data.getData() : mCameraUri;
                if (source != null) {
                    crop(source);
                }
                break;
            case REQUEST_CROP:
                if (mUri != null && new File(mUri.getPath()).length() > 0) {
                    return BitmapFactory.decodeFile(mUri.getPath());
                }
                if (data != null && data.getParcelableExtra("data") != null) {
                    return data.getParcelableExtra("data");
                }
                break;
        }
        return null;
    }

    /**
     * The file:// uri the crop writes to, null before a crop was started.
     */
    public Uri getUri() {
        return mUri;
    }

    private void crop(Uri source) {
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        mUri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", mAspectX);
        intent.putExtra("aspectY", mAspectY);
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mActivity.startActivityForResult(intent, REQUEST_CROP);
    }
}
