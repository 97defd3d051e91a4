/*
 * Checks that a path names a regular file; directories and missing paths give false.
 */
package ws.alnodex.helper.io;

import java.io.File;

/**
 * Helps with files.
 * 
 */
public class FileHelper {

    private FileHelper() {
    }

    /**
     * @return true if the path names an existing file
     */
    public static boolean fileExists(String path) {
        return new File(path).isFile();
    }

}
