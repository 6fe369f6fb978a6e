/*
 * Scan callback: onComplete receives the albums as a Vector, and onError signals a failed or empty
 * scan.
 */
package com.sybetor.listener;

import com.sybetor.adapter.model.PhoneAlbum;

import java.util.Vector;

public interface OnPhoneImagesObtained {
     void onComplete(Vector<PhoneAlbum> albums);
     void onError();
}
