package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stands in for XPopup's AttachListPopupView (com.lxj.xpopup, not served): a white vertical list of texts placed
 * just below the anchor view (popupInfo.atView), shifted by offsetX/offsetY. Tapping a row reports it to the
 * OnSelectListener and closes the list.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextColor(0xFF333333);
            item.setTextSize(15);
            item.setPadding(padding, padding, padding, padding);
            if (iconIds != null) item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            item.setOnClickListener(v -> {
                // A null listener throws here when a row is tapped, whereas XPopup skips the call
                // when no listener was given.
                selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) getPopupContentView()).addView(list, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        View anchor = popupInfo.atView;
        int[] anchorAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        int[] hostAt = new int[2];
        ((View) getParent()).getLocationInWindow(hostAt);
        LayoutParams params = (LayoutParams) getPopupContentView().getLayoutParams();
        // The list always opens below the anchor, even where too little room is left beneath it,
        // whereas XPopup's attach popups then open above the anchor instead.
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = anchorAt[0] - hostAt[0] + popupInfo.offsetX;
        params.topMargin = anchorAt[1] - hostAt[1] + anchor.getHeight() + popupInfo.offsetY;
        getPopupContentView().setLayoutParams(params);
    }
}
