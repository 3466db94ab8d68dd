/*
 * Integer constants for binding ids: three are assigned in the static block and three are copied
 * from fields of BR.
 */
package com.beldetra.walk;

public class BrIds {
    public static final int RESERVED;
    public static final int ALL;
    public static final int CLICK;
    public static final int _all = BR._all;
    public static final int click = BR.click;
    public static final int viewModel = BR.viewModel;

    static {
        RESERVED = 16;
        ALL = 0;
        CLICK = 2;
    }
}
