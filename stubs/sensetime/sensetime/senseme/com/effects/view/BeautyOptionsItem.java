// Stand-in for SenseTime's beauty option tab (the effects module is in no registry): a tab's name.
package sensetime.senseme.com.effects.view;

public class BeautyOptionsItem {

    private final String name;

    public BeautyOptionsItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
