/*
 * Builds fixed cache folder paths under external storage: one root folder with image, file and
 * data subfolders beneath it.
 */
package app.common.data;

import android.os.Environment;

public interface CacheDirs {

    String rootDir = Environment.getExternalStorageDirectory() + "/hilife/cache/";
    String imageDir = rootDir + "img/";
    String fileDir = rootDir + "file/";
    String dataDir = rootDir + "data/";
}
