// Stand-in for SenseTime's filter entry (the effects module is in no registry): a filter's name, icon and model file.
package sensetime.senseme.com.effects.view;

import android.graphics.Bitmap;

public class FilterItem {

    public String name;
    public Bitmap icon;
    public String model;

    public FilterItem(String name, Bitmap icon, String model) {
        this.name = name;
        this.icon = icon;
        this.model = model;
    }
}
