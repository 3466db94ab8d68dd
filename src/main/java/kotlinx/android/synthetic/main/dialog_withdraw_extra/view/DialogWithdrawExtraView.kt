package kotlinx.android.synthetic.main.dialog_withdraw_extra.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R

/* What kotlin-android-extensions would generate for dialog_withdraw_extra's views, looked up under a view. */

val View.recycler: RecyclerView get() = findViewById(R.id.recycler)
