// Stand-in for SuspensionIndexBar's ISuspensionInterface (com.mcxtzhang.indexlib, not served): an item that belongs to a titled section.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    /** Whether this item takes part in section titles. */
    boolean isShowSuspension();

    /** The title of the item's section; a title is drawn where it changes. */
    String getSuspensionTag();
}
