/*
 * Mutable data holder for one animation: an int type, name, csb, action and music strings, and a
 * FrameBean holding x and y Points with defaults.
 */
package com.zalveren.bunnylive.model;

public class AnimationConfig {

    private int type;
    private String csb;
    private String action;
    private String music;
    /**
     * Null until setFrame is called; unlike the Points inside FrameBean, this field gets no
     * default.
     */
    private FrameBean frame;
    private String name;

    public String getAction() {
        return action;
    }

    public String getCsb() {
        return csb;
    }

    public FrameBean getFrame() {
        return frame;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCsb(String csb) {
        this.csb = csb;
    }

    public void setFrame(FrameBean frame) {
        this.frame = frame;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both points are created at construction, so a new FrameBean returns non-null Points from
     * getX and getY unless a setter later passes null.
     */
    public static class FrameBean {

        /**
         * Each FrameBean starts with its own Point instances; setX and setY store the given
         * reference without copying it.
         */
        private Point x = new Point();
        private Point y = new Point();

        public Point getX() {
            return x;
        }

        public Point getY() {
            return y;
        }

        public void setX(Point x) {
            this.x = x;
        }

        public void setY(Point y) {
            this.y = y;
        }

        /**
         * A fresh Point holds basicFrom 1 and value 0.5 until its setters overwrite them.
         */
        public static class Point {
            private int basicFrom = 1;
            private float value = 0.5f;

            public int getBasicFrom() {
                return basicFrom;
            }

            public float getValue() {
                return value;
            }

            public void setBasicFrom(int basicFrom) {
                this.basicFrom = basicFrom;
            }

            public void setValue(float value) {
                this.value = value;
            }

        }
    }
}
