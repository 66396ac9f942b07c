// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, not served): screen-size adaptation is not done here; it only keeps the switch.
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig instance = new AutoSizeConfig();

    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    /** Whether fragments may set their own adaptation. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
