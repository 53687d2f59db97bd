package com.raltetix.rs.activity.edit;

import android.hardware.Camera;

import com.raltetix.rs.codec.Logger;

final class PictureTakenCallback implements Camera.PictureCallback
{
    final PreviewActivity activity;

    PictureTakenCallback(PreviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera c)
    {
        Logger.error(activity.logTag, com.raltetix.rs.text.StringDecoder.decode(""));
        activity.captureState = 2;
        activity.cameraPreview.onPictureCaptured();
        new Thread(new PictureSaveRunnable(this, data)).start();
    }
}
