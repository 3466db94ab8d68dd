package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/** The screens' name for the list adapter's item-click listener. */
public interface ItemClickListener extends OnItemClickListener {
}
