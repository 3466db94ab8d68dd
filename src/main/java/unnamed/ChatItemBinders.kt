/*
 * Each binder inflates its own layout into the shared ChatItemHolder and copies its bean's fields
 * in. Views a layout may lack are nullable and are written through ?., so a missing view is
 * skipped. RedEnvelopeItemBinder also derives the status label and the background from the bean,
 * and it hands taps to the RedEnvelopeListener that the screen supplies.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.group.R
import com.garrilix.group.chat_group.bean.MessageLeftADBean
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.group.chat_group.bean.MessageLeftTextBean
import com.garrilix.group.chat_group.bean.MessageRightTextBean
import me.drakeet.multitype.ItemViewBinder

/*
 * The chat list's item binders (MultiType): other members' texts on the left, the user's on the
 * right, red envelopes with their state, and ad items.
 */

class ChatItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById gives null for an id the layout lacks; tvMsg is the only view required of every
     * layout here.
     */
    val name: TextView? = view.findViewById(R.id.tvName)
    /**
     * Because this property is declared non-null, a layout without tvMsg fails as soon as the
     * holder is built.
     */
    val msg: TextView = view.findViewById(R.id.tvMsg)
    val status: TextView? = view.findViewById(R.id.tvStatus)
    val red: View? = view.findViewById(R.id.llRed)
}

/**
 * attachToRoot is false because RecyclerView adds the view itself; parent is passed only to supply
 * the layout params.
 */
private fun inflate(inflater: LayoutInflater, parent: ViewGroup, layout: Int) = ChatItemHolder(inflater.inflate(layout, parent, false))

class LeftTextItemBinder : ItemViewBinder<MessageLeftTextBean, ChatItemHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.item_chat_left_text)

    override fun onBindViewHolder(holder: ChatItemHolder, item: MessageLeftTextBean) {
        holder.name?.text = item.name
        holder.msg.text = item.msg
    }
}

class RightTextItemBinder : ItemViewBinder<MessageRightTextBean, ChatItemHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.item_chat_right_text)

    override fun onBindViewHolder(holder: ChatItemHolder, item: MessageRightTextBean) {
        holder.name?.text = item.name
        holder.msg.text = item.msg
    }
}

class AdItemBinder : ItemViewBinder<MessageLeftADBean, ChatItemHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.item_chat_ad)

    override fun onBindViewHolder(holder: ChatItemHolder, item: MessageLeftADBean) {
        holder.msg.text = item.msg
    }
}

/** Told when the user taps a red envelope. */
abstract class RedEnvelopeListener {
    /**
     * The body is empty, so a subclass that does not override this method ignores taps.
     */
    open fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean) {}
}

/** A red envelope: open ones read "领取红包" (with the seconds left when it counts down). */
class RedEnvelopeItemBinder(private val listener: RedEnvelopeListener) : ItemViewBinder<MessageLeftRedEnvelopeBean, ChatItemHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.item_chat_red_envelope)

    override fun onBindViewHolder(holder: ChatItemHolder, item: MessageLeftRedEnvelopeBean) {
        holder.name?.text = item.name
        holder.msg.text = item.msg
        val expire = item.expire ?: 0
        // Statuses 2 to 5 get fixed labels. Any other status, 1 included, gets the claim label,
        // with the seconds only when expire is positive: expire 30 gives "领取红包（30s）", while 0 or
        // null gives "领取红包".
        holder.status?.text = when (item.hb_status) {
            2 -> "已领取"
            3 -> "已过期"
            4 -> "已失效"
            5 -> "已领完"
            else -> if (expire > 0) "领取红包（${expire}s）" else "领取红包"
        }
        // Only status 1 gets chat_red_open; every other status, unknown ones included, gets
        // chat_red_closed.
        holder.red?.setBackgroundResource(if (item.hb_status == 1) R.drawable.chat_red_open else R.drawable.chat_red_closed)
        // The listener is set on every bind whatever the status, which replaces the recycled
        // view's old listener. openRedEnvelope receives the item and can read its hb_status.
        holder.red?.setOnClickListener { listener.openRedEnvelope(item) }
    }
}
