package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stands in for XPopup's CenterPopupView (com.lxj.xpopup, not served): a popup whose content sits in the middle
 * of the screen over the dim background. contentView is the view inflated from getImplLayoutId().
 */
public class CenterPopupView extends BasePopupView {
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = getPopupImplView();
    }
}
