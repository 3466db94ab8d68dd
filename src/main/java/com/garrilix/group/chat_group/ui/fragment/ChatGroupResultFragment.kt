/*
 * Reads the take result from its arguments, shows its title and amount, and sets the host's result
 * as soon as the view exists, so leaving by system back or by the back button both return it.
 */
package com.garrilix.group.chat_group.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.group.R
import com.google.gson.Gson

/**
 * The page of a taken envelope (argument "chat_group_take_red_result", the result's JSON): the
 * money, already in the balance. Its host returns RESULT_OK with "chat_group_get_money", however
 * the page is left.
 */
class ChatGroupResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_group_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument gives Gson a null string, which yields null, so money falls back to
        // "0.00".
        val bean = Gson().fromJson(arguments?.getString("chat_group_take_red_result"), ChatGroupResultBean::class.java)
        val money = bean?.hongbao_money ?: "0.00"
        // Only an is_newer_red of exactly true picks 新人红包; false or null picks the other title.
        view.findViewById<TextView>(R.id.tvTitle).text = if (bean?.is_newer_red == true) "新人红包" else "恭喜发财，大吉大利"
        view.findViewById<TextView>(R.id.tvMoney).text = "${money}元"
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("chat_group_get_money", money))
        view.findViewById<TextView>(R.id.tvBack).setOnClickListener { requireActivity().finish() }
    }
}
