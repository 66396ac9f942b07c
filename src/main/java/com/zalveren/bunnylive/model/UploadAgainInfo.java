/*
 * Pairs a file name with a display name and a selection flag, all changeable through setters; the
 * no-arg constructor leaves both strings null and the flag false.
 */
package com.zalveren.bunnylive.model;

public class UploadAgainInfo {
    private String fileName;
    private String name;
    private boolean isSel;

    public UploadAgainInfo() {
    }

    public UploadAgainInfo(String fileName, String name, boolean isSel) {
        this.fileName = fileName;
        this.name = name;
        this.isSel = isSel;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
