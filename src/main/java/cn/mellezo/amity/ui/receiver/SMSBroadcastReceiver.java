/*
 * Listens for incoming SMS broadcasts, with one registration at a time held in static fields.
 * registerReceiver drops any earlier registration, then registers a new instance with its
 * listener. onReceive joins the message parts, finds the first run of 4 to 8 digits and passes
 * just those digits on.
 */
package cn.mellezo.amity.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码监听：收到短信后取出正文中的验证码（4 到 8 位的一串数字）交给 MessageListener。
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * The lookarounds stop a match inside a longer number: in 123456789 nothing matches, while in
     * "code 4821." it matches 4821.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    private static SMSBroadcastReceiver receiver;
    private static Context context;

    private MessageListener listener;

    public static void registerReceiver(Context context, MessageListener listener) {
        unregisterReceiver();
        receiver = new SMSBroadcastReceiver();
        receiver.listener = listener;
        SMSBroadcastReceiver.context = context;
        context.registerReceiver(receiver, new IntentFilter(SMS_RECEIVED_ACTION));
    }

    public static void unregisterReceiver() {
        if (receiver != null) {
            // It uses the context saved at registration, since a receiver is unregistered from the
            // context that registered it.
            context.unregisterReceiver(receiver);
            receiver = null;
            context = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // "pdus" is the standard extra holding the raw message parts as byte arrays.
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null) {
            return;
        }
        // 长短信分成多条 PDU，拼起来再找验证码
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
            body.append(message.getMessageBody());
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find() && listener != null) {
            listener.onReceived(matcher.group());
        }
    }

    public interface MessageListener {
        void onReceived(String message);
    }
}
