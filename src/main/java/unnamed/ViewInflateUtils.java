/*
 * Builds the inflater from the parent's context, so the item takes that context's theme. Because
 * attachToRoot is false, the layout's own root view is returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/** Inflates an item layout for a parent, laid out by that parent but not yet added to it. */
public class ViewInflateUtils {
    public static View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
