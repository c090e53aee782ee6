/*
 * Asks the system media scanner to index one file. The constructor stores the path and MIME type
 * and starts connecting. Once connected, the callback requests the scan, and when the scan
 * finishes the connection is closed, so creating an instance is the whole use.
 */
package com.obtaro.drawapp;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScannerNotifier implements MediaScannerConnection.MediaScannerConnectionClient {

       private MediaScannerConnection m_connection     = null;
       private String                 m_path           = "";
       private String                 m_mimeType       = "";

       public MediaScannerNotifier(Context _context, String _filePath, String      _mimeType) {                
                 m_path = _filePath;
                 m_mimeType = _mimeType;
                                
                 m_connection = new MediaScannerConnection(_context, this);
                 m_connection.connect();
             }

             @Override
             public void onMediaScannerConnected() {                
                 // The scan is requested only here because scanFile needs an established
                 // connection.
                 m_connection.scanFile(m_path, m_mimeType);                 
             }

             @Override
             public void onScanCompleted(String path, Uri uri) {
                 m_connection.disconnect();
             }

       }
