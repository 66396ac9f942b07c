/*
 * Holds the result of a photo upload: a success count and a list of failed file names. getFailFile
 * returns the stored list itself, which is null until it is set.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class PhotoUploadSuccess {

    private int successNum;
    private List<String> failFile;

    public List<String> getFailFile() {
        return failFile;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setFailFile(List<String> failFile) {
        this.failFile = failFile;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }
}
