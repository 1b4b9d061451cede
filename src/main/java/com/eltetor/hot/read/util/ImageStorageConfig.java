/*
 * Constant built once, when the interface is first loaded: the path of the dotOrderImage folder
 * under the external storage root.
 */
package com.eltetor.hot.read.util;

import android.os.Environment;

import java.io.File;

public interface ImageStorageConfig {
    String imageDirPath = new File(Environment.getExternalStorageDirectory()
            + "/dotOrderImage").getPath();
}
