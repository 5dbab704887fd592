// Stand-in for SwipeRevealLayout's ViewBinderHelper, written for this project: it keeps the open-only-one choice.
package com.chauthai.swipereveallayout;

/**
 * Remembers whether only one swipe row may be open at a time.
 */
public class ViewBinderHelper {

    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
