/*
 * Wires the layout's input field and send button when the popup is created. show is the entry
 * point and returns the shown popup, or null when there is no Activity.
 */
package com.garrilix.group.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.garrilix.group.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/** The chat's text input: each edit goes to onTextChanged; 发送 hands the text to onSend and closes. */
@SuppressLint("ViewConstructor")
class ChatGroupInputDialog(
    activity: Activity,
    private val onTextChanged: (String) -> Unit,
    private val onSend: (String) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_chat_group_input

    override fun onCreate() {
        val edit = contentView.findViewById<EditText>(R.id.etInput)
        val send = contentView.findViewById<TextView>(R.id.tvSend)
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Send looks active only while the text has a non-blank character: "  " leaves it
                // off, while " a" turns it on.
                send.isActivated = !s.isNullOrBlank()
                onTextChanged(s?.toString() ?: "")
            }
        })
        send.setOnClickListener {
            val text = edit.text.toString()
            // onSend gets every tap, blank text included; only non-blank text clears the field and
            // closes the popup.
            onSend(text)
            if (text.isNotBlank()) {
                // Clearing the field fires afterTextChanged once more, so onTextChanged receives
                // "" and send turns inactive before the popup closes.
                edit.setText("")
                dismiss()
            }
        }
    }

    companion object {
        fun show(activity: Activity?, onTextChanged: (String) -> Unit, onSend: (String) -> Unit): BasePopupView? {
            // A finishing Activity is refused as well, returning null with nothing shown.
            if (activity == null || activity.isFinishing) return null
            return XPopup.Builder(activity).asCustom(ChatGroupInputDialog(activity, onTextChanged, onSend)).show()
        }
    }
}
