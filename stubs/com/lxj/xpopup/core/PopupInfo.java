package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stands in for the settings XPopup's Builder hands to a popup (com.lxj.xpopup, not served).
 * Sizes and offsets are in pixels; 0 means "not set".
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public View atView;
    public int offsetX;
    public int offsetY;
    public int popupWidth;
    public int maxWidth;
    public int maxHeight;
    /** Recorded only: popups here appear and go without animation. */
    public PopupAnimation popupAnimation;
}
