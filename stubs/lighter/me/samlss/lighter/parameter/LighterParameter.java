// Stand-in for Lighter's LighterParameter (me.samlss.lighter, not served): one highlighted view, its hole shape and its tip.
package me.samlss.lighter.parameter;

import me.samlss.lighter.shape.LighterShape;
import me.samlss.lighter.shape.RectShape;

public class LighterParameter {

    /** Where the tip goes, as passed to setTipViewRelativeDirection. */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private int highlightedViewId;
    private int tipLayoutId;
    private LighterShape lighterShape = new RectShape(0, 0, 0);
    private int tipViewRelativeDirection = BOTTOM;
    private float shapeXOffset;
    private float shapeYOffset;
    private MarginOffset tipViewRelativeOffset = new MarginOffset(0, 0, 0, 0);

    private LighterParameter() {
    }

    public int getHighlightedViewId() {
        return highlightedViewId;
    }

    public int getTipLayoutId() {
        return tipLayoutId;
    }

    public LighterShape getLighterShape() {
        return lighterShape;
    }

    public int getTipViewRelativeDirection() {
        return tipViewRelativeDirection;
    }

    public float getShapeXOffset() {
        return shapeXOffset;
    }

    public float getShapeYOffset() {
        return shapeYOffset;
    }

    public MarginOffset getTipViewRelativeOffset() {
        return tipViewRelativeOffset;
    }

    public static class Builder {
        private final LighterParameter parameter = new LighterParameter();

        public Builder setHighlightedViewId(int viewId) {
            parameter.highlightedViewId = viewId;
            return this;
        }

        public Builder setTipLayoutId(int layoutId) {
            parameter.tipLayoutId = layoutId;
            return this;
        }

        public Builder setLighterShape(LighterShape shape) {
            parameter.lighterShape = shape;
            return this;
        }

        /** LEFT, TOP, RIGHT or BOTTOM of the highlighted view. */
        public Builder setTipViewRelativeDirection(int direction) {
            parameter.tipViewRelativeDirection = direction;
            return this;
        }

        /** Moves the hole (not the tip) right by this many px. */
        public Builder setShapeXOffset(float offset) {
            parameter.shapeXOffset = offset;
            return this;
        }

        /** Moves the hole (not the tip) down by this many px. */
        public Builder setShapeYOffset(float offset) {
            parameter.shapeYOffset = offset;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            parameter.tipViewRelativeOffset = offset;
            return this;
        }

        public LighterParameter build() {
            return parameter;
        }
    }
}
