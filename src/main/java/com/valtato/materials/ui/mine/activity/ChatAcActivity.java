/*
 * Shows the helpdesk chat with one account and sends text to it. initData reads the title and the
 * account id from the intent, then showLatest fetches the conversation for that id from the chat
 * client's map of all conversations and shows its last message if that message is text. Tapping
 * send posts a text message to the same id, clears the input, and calls showLatest again. Both
 * paths read imNumber, which is set once in initData.
 */
package com.valtato.materials.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.mine.presenter.ChatAcPresenter;
import com.valtato.materials.util.StringUtil;

/**
 * 聊一聊: the helpdesk chat screen the IntentBuilder opens ("title_name", "im_number" extras).
 * It shows the latest message of the conversation with that customer-service account as the chat
 * client holds it, and sends the text typed below to that account.
 */
public class ChatAcActivity extends BaseActivity<ChatAcPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.input)
    EditText input;

    /**
     * Holds the account id from the "im_number" extra. If it is null or empty, the screen shows
     * the placeholder and send does nothing.
     */
    String imNumber;

    @Override
    public int getLayoutId() {
        return R.layout.mine_chat_ac_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String titleName = getIntent().getStringExtra("title_name");
        // If "title_name" is missing or empty, the title falls back to 客服.
        tv_title.setText(StringUtil.isEmpty(titleName) ? "客服" : titleName);
        imNumber = getIntent().getStringExtra("im_number");
        showLatest();
    }

    /**
     * Reads the conversation from getAllConversations instead of opening one. An account with no
     * conversation yet therefore gives null, and the placeholder is shown.
     */
    private void showLatest() {
        Conversation conversation = null;
        if (!StringUtil.isEmpty(imNumber)) {
            conversation = ChatClient.getInstance().chatManager().getAllConversations().get(imNumber);
        }
        Message latest = conversation != null ? conversation.latestMessage() : null;
        // Only text messages are shown. The type check comes before the cast to EMTextMessageBody,
        // so a latest message of any other type shows 暂无消息 instead of failing the cast.
        if (latest != null && latest.getType() == Message.Type.TXT) {
            message.setText(((EMTextMessageBody) latest.body()).getMessage());
        } else {
            message.setText("暂无消息");
        }
    }

    @Override
    public ChatAcPresenter newP() {
        return new ChatAcPresenter();
    }

    @OnClick({R.id.rl_left, R.id.send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.send:
                String text = input.getText().toString().trim();
                // The input is trimmed, so text made only of whitespace is not sent. Without an
                // account id there is no recipient, so the click does nothing and the input is
                // kept.
                if (StringUtil.isEmpty(text) || StringUtil.isEmpty(imNumber)) {
                    return;
                }
                ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, imNumber));
                input.setText("");
                // Refreshes the message view so the message just sent can appear there, if the
                // chat client already reports it as the latest one.
                showLatest();
                break;
        }
    }
}
