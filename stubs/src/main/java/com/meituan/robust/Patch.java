/*
 * Stand-in for the Robust hot-fix framework: one patch file that a PatchManipulate lists.
 */
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
