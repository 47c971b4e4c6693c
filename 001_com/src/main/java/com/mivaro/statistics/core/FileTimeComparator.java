/*
 * Orders File objects by last-modified time, oldest first; FileUtils.deleteOldestFile uses it to
 * pick which file to delete.
 */
package com.mivaro.statistics.core;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator {

    /**
     * Package-private, so only classes in this package can create it.
     */
    FileTimeComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Raw Comparator: arguments that are not File throw ClassCastException.
        File f1 = (File) o1;
        File f2 = (File) o2;

        if (f1.lastModified() < f2.lastModified()) {
            return -1;
        } else if (f1.lastModified() == f2.lastModified()) {
            return 0;
        } else {
            return 1;
        }
    }

}
