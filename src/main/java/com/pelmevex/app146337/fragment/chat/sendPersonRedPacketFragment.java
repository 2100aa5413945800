/*
 * Collects a red packet's amount, count and message and, once they pass checks, opens PayActivity
 * with them. onCreateView reads the SendPacketEntity from the arguments, binds the views and wires
 * the send button to send(). getPacketNum decides both whether the count row shows and where the
 * count comes from, so the group subclass, which returns 0, makes the sender type it. send parses
 * both numbers, stops with a toast on a non-positive amount or count, writes the message into the
 * entity and passes amount, count and entity on as extras.
 */
package com.pelmevex.app146337.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.entity.packet.SendPacketEntity;

/**
 * The form of a red packet to one person: amount and message. Sending hands the amount to the pay
 * screen; the packet counts as sent only when the payment reports success (PayResultEvent 9000,
 * which SendRedPacketActivity waits for).
 */
public class sendPersonRedPacketFragment extends Fragment {
    /**
     * Read from the "red_packet_entity" argument; without arguments it stays null, and send() then
     * skips the message and passes a null extra.
     */
    public SendPacketEntity sendPacket;
    public EditText etMoney;
    public EditText etNum;
    public EditText etMsg;
    public TextView tvSend;

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** How many packets the form sends: one for a person. */
    public int getPacketNum() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_red_packet, container, false);
        if (getArguments() != null) {
            sendPacket = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        etMoney = view.findViewById(R.id.et_money);
        etNum = view.findViewById(R.id.et_num);
        etMsg = view.findViewById(R.id.et_msg);
        tvSend = view.findViewById(R.id.tv_send);
        // The count row is hidden whenever getPacketNum() is positive, so with 1 here it never
        // shows; an override returning 0 shows it.
        view.findViewById(R.id.ll_num).setVisibility(getPacketNum() > 0 ? View.GONE : View.VISIBLE);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return view;
    }

    public void send() {
        float money;
        // A fixed count wins; otherwise the typed text is parsed, and blank or non-numeric text
        // becomes 0, which the check below refuses. Typing " 5 " gives 5 after the trim.
        int num = getPacketNum() > 0 ? getPacketNum() : parseInt(etNum.getText().toString());
        try {
            // Malformed or blank input becomes 0, so the single money <= 0 check covers it too:
            // "abc" gives 0 and the amount hint toast.
            money = Float.parseFloat(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            Toast.makeText(getContext(), getString(R.string.red_packet_money_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (num <= 0) {
            Toast.makeText(getContext(), getString(R.string.red_packet_num_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        String msg = etMsg.getText().toString();
        if (sendPacket != null) {
            // Only when an entity exists; an empty message falls back to the default text, so the
            // entity always leaves here with some message.
            sendPacket.setPacketMsg(TextUtils.isEmpty(msg) ? getString(R.string.red_packet_default_msg) : msg);
        }
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("num", num);
        intent.putExtra("red_packet_entity", sendPacket);
        startActivity(intent);
    }

    /**
     * Trims, then parses; text that is not a number, or is beyond int range such as "99999999999",
     * returns 0, which send() treats as no count.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
