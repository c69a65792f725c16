/*
 * Asks the system media scanner to index a batch of files. scanFiles stores the paths and
 * connects. The connected callback submits every path, and each completion callback is counted
 * until the count equals the path count. Then the connection closes and the counter resets. The
 * fields hold one batch, so a second batch should wait until the first finishes.
 */
package com.tornera.android.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;

public class MediaSacnner_My implements MediaScannerConnectionClient {  
	private String[] filePaths, mimeTypes;  
	private MediaScannerConnection mc = null;  
	private int scanNumbers =0;  
  
	public MediaSacnner_My(Context context) {  
		mc = new MediaScannerConnection(context, this);  
	}  
  
	public void scanFiles(String[] filePaths, String[] mimeTypes) {  
		this.filePaths = filePaths;  
		this.mimeTypes = mimeTypes;  
		mc.connect();  
	}  
  
	@Override  
	public void onMediaScannerConnected() {  
		// A null mime type lets the scanner infer the type from the file extension. When mimeTypes
		// is non-null, it needs at least as many entries as filePaths.
		if(mimeTypes==null){  
			for (int i =0; i < filePaths.length; i++) {  
				mc.scanFile(filePaths[i], null);  
			}  
		}else{  
			for (int i =0; i < filePaths.length; i++) {  
				mc.scanFile(filePaths[i], mimeTypes[i]);  
			}  
		}  
		// filePaths is kept: onScanCompleted needs its length
		mimeTypes = null;  
	}  
  
	@Override  
	public void onScanCompleted(String path, Uri uri) {  
		scanNumbers++;  
		// For example, with two paths the second callback makes scanNumbers 2, which disconnects
		// and resets the counter to 0.
		if(scanNumbers==filePaths.length){  
			mc.disconnect();  
			scanNumbers=0;  
		}  
	}  
}
