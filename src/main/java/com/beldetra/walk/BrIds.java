package com.beldetra.walk;

public class BrIds {
    public static final int RESERVED;
    public static final int ALL;
    public static final int CLICK;

    static {
        RESERVED = 16;
        // ALL and CLICK match the ids of "_all" and "click" in InnerBrLookup.
        ALL = 0;
        CLICK = 2;
    }
}
