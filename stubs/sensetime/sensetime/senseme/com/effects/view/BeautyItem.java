// Stand-in for SenseTime's beauty entry (the effects module is in no registry): a label, its two icons and a progress.
package sensetime.senseme.com.effects.view;

import android.graphics.Bitmap;

public class BeautyItem {

    private final String text;
    private final Bitmap unselectedIcon;
    private final Bitmap selectedIcon;
    private int progress;

    public BeautyItem(String text, Bitmap unselectedIcon, Bitmap selectedIcon) {
        this.text = text;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    public String getText() {
        return text;
    }

    public Bitmap getUnselectedIcon() {
        return unselectedIcon;
    }

    public Bitmap getSelectedIcon() {
        return selectedIcon;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
