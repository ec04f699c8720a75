package com.garnedor.mp.uicore.customview.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garnedor.mp.uicore.customview.photo.model.CropOptions;
import com.garnedor.mp.uicore.customview.photo.model.TResult;

/**
 * Gets a picture from the camera or the gallery, crops it and writes it to the given uri; the
 * result goes to a TakeResultListener. The owning activity forwards onCreate, onSaveInstanceState
 * and onActivityResult (its request codes are above 500).
 */
public interface TakePhoto {

    /** Takes a picture with the camera app, then crops it by options into outPutUri. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Lets the user pick a picture from the gallery or documents, then crops it into outPutUri. */
    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
