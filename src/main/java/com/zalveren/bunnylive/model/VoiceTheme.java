/*
 * Holds a list of room themes, each with an id, a name and a photo URL, all returned exactly as
 * set.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

/**
 * Description:房间主题
 */
public class VoiceTheme {


    /**
     * Null until set, since there is no initializer.
     */
    private List<ThemeBean> theme;


    public List<ThemeBean> getTheme() {
        return theme;
    }

    public void setTheme(List<ThemeBean> theme) {
        this.theme = theme;
    }

    public static class ThemeBean {
        /**
         * ID : 8
         * ThemeName : 音浪全开
         */

        private int ID;
        private String ThemeName;
        /**
         * Has no sample value above and, like the other fields, is returned unchanged.
         */
        private String ThemePhoto;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getThemeName() {
            return ThemeName;
        }

        public void setThemeName(String themeName) {
            ThemeName = themeName;
        }

        public String getThemePhoto() {
            return ThemePhoto;
        }

        public void setThemePhoto(String themePhoto) {
            ThemePhoto = themePhoto;
        }
    }
}
