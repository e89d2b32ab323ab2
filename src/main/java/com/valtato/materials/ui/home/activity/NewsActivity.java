package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valtato.materials.AppConstants;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.home.presenter.NewsPresenter;
import com.valtato.materials.ui.mine.activity.ChatAcActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.chat.OfficialAccount;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.util.SmileUtils;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * 信息页面
 */
public class NewsActivity extends BaseActivity<NewsPresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    RecyclerView recycler_view;
    LinearLayout system_ll;
    LinearLayout system_ll_num;
    TextView system_num;
    TextView system;
    LinearLayout order_ll;
    LinearLayout order_ll_num;
    TextView order_num;
    TextView order;

    /**
     * The adapter is given this same list. loadConversationList clears and refills it in place, so
     * the field must never be reassigned or the adapter would go stale.
     */
    private final List<Conversation> conversationList = new ArrayList<>();
    private NewsAdapter adapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("消息");
        // Conversations are loaded before the adapter is created, so the first layout pass already
        // has rows.
        loadConversationList();
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new NewsActivity.NewsAdapter(context, conversationList);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the system and order alert rows. A badge is hidden at 0, shows the count up to 99, and
     * shows "99+" above that, e.g. 150 gives "99+".
     */
    public void getAlertList(NewBean.DataBean dataBean) {
        if (dataBean.getSysAlertUnReadCount() > 0) {
            system_ll_num.setVisibility(View.VISIBLE);
            if (dataBean.getSysAlertUnReadCount() > 99) {
                system_num.setText("99+");
            } else {
                system_num.setText(dataBean.getSysAlertUnReadCount() + "");
            }
        } else {
            system_ll_num.setVisibility(View.GONE);
        }
        // The preview text changes only when the list is non-empty; with an empty list the
        // previous text stays.
        if (dataBean.getSysAlertList().size() > 0) {
            system.setText(dataBean.getSysAlertList().get(0).getAlert()+"");
        }
        if (dataBean.getOrderAlertUnReadCount() > 0) {
            order_ll_num.setVisibility(View.VISIBLE);
            if (dataBean.getOrderAlertUnReadCount() > 99) {
                order_num.setText("99+");
            } else {
                order_num.setText(dataBean.getOrderAlertUnReadCount() + "");
            }
        } else {
            order_ll_num.setVisibility(View.GONE);
        }
        if (dataBean.getOrderAlertList().size() > 0) {
            order.setText(dataBean.getOrderAlertList().get(0).getAlert()+"");
        }
    }

    @Override
    public NewsPresenter newP() {
        return new NewsPresenter();
    }

    public static void toNewsActivity(Activity activity) {
        Router.newIntent(activity)
                .to(NewsActivity.class)
                .launch();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.system_ll:
                NewsSystemActivity.toNewsSystemActivity(context, 0, "系统消息");
                break;
            case R.id.order_ll:
                NewsSystemActivity.toNewsSystemActivity(context, 1, "订单消息");
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume updates unread counts after the user returns from a chat.
        refresh();
        getP().getAlertList();
    }

    public void refresh() {
        loadConversationList();

        adapter.notifyDataSetChanged();

    }

    private void loadConversationList() {
        Hashtable<String, Conversation> conversationHashtable = ChatClient.getInstance().chatManager().getAllConversations();
        // The shared list is locked while it is cleared and rebuilt.
        synchronized (conversationList) {
            conversationList.clear();
            Conversation conversation;
            // Row order follows Hashtable key iteration, not message time.
            for (String id : conversationHashtable.keySet()) {
                conversation = conversationHashtable.get(id);
                // Only conversations with an official account are kept. onBindViewHolder reads the
                // account's image and name without checking it.
                if (conversation.officialAccount() != null) {
                    conversationList.add(conversation);
                }

            }
        }
    }

    /**
     * An inner class so that it can call getTextMessageTitle and startActivity on the activity.
     */
    public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

        private List<Conversation> conversationList;
        private Context context;
        private boolean isEditor;


        public NewsAdapter(Context context, List<Conversation> conversationList) {
            super();
            this.conversationList = conversationList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);

            return new NewsAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NewsAdapter.ViewHolder holder, int position) {
            final Conversation conversation = conversationList.get(position);

            Message lastMessage = null;
            // The chat unread badge shows the raw count, with no "99+" cap.
            if (conversation.unreadMessagesCount() > 0) {
                holder.goods_ll_num.setVisibility(View.VISIBLE);
                holder.tv_unread.setText(String.valueOf(conversation.unreadMessagesCount()));
            } else {
                holder.goods_ll_num.setVisibility(View.GONE);
            }

            lastMessage = conversation.latestMessage();

            if (lastMessage != null) {
                if (lastMessage.getType() == Message.Type.TXT) {
                    // "<" is escaped before Html.fromHtml so that message text is shown literally
                    // and not parsed as markup; SmileUtils then turns emoji codes into images.
                    holder.tv_message.setText(SmileUtils.getSmiledText(context, Html.fromHtml(getTextMessageTitle(lastMessage).replace("<", "&lt;"))));
                } else if (lastMessage.getType() == Message.Type.VOICE) {
                    holder.tv_message.setText(R.string.message_type_voice);
                } else if (lastMessage.getType() == Message.Type.VIDEO) {
                    holder.tv_message.setText(R.string.message_type_video);
                } else if (lastMessage.getType() == Message.Type.LOCATION) {
                    holder.tv_message.setText(R.string.message_type_location);
                } else if (lastMessage.getType() == Message.Type.FILE) {
                    holder.tv_message.setText(R.string.message_type_file);
                } else if (lastMessage.getType() == Message.Type.IMAGE) {
                    holder.tv_message.setText(R.string.message_type_image);
                }
                // The time is set only when a last message exists.
                holder.tv_time.setText(DateUtils.getTimestampString(new Date(lastMessage.messageTime())));
            } else {
                holder.tv_message.setText("");
            }

            OfficialAccount officialAccount = conversation.officialAccount();
            if (officialAccount == null) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(officialAccount.getName());
            }

            String imgUrl = officialAccount.getImg();
            if (imgUrl != null && imgUrl.startsWith("//")) {
                imgUrl = "http:" + imgUrl;
            }

            // The default avatar is shown if loading fails, and every avatar is cropped to a
            // circle.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(RequestOptions.errorOf(R.drawable.hd_default_avatar).circleCrop())
                    .into(holder.iv_avatar);

            //进入客服会话
            holder.item.setOnClickListener((v) -> {
                // The conversation id is used as the service IM number, so the chat opens on this
                // same conversation.
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(ChatAcActivity.class)
                        .setVisitorInfo(AppConstants.createVisitorInfo())
                        .setServiceIMNumber(conversation.conversationId())
                        .setTitleName(conversation.officialAccount().getName())
                        .setShowUserNick(true)
                        .build();
                startActivity(intent);

            });
        }


        @Override
        public int getItemCount() {
            return conversationList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_message;
            LinearLayout goods_ll_num;
            TextView tv_unread;
            TextView tv_time;
            TextView tv_name;
            ImageView iv_avatar;
            RelativeLayout item;


            public ViewHolder(View view) {
                super(view);

                KnifeKit.bind(this, view);
            }
        }

    }

    /**
     * Special extension messages map to fixed labels. The default branch casts the body to a text
     * body, so this method suits only TXT messages, which is the only type it is called for.
     */
    public String getTextMessageTitle(Message message) {
        switch (MessageHelper.getMessageExtType(message)) {
            case EvaluationMsg:
                return this.getString(R.string.message_type_eval_request);
            case OrderMsg:
                return this.getString(R.string.message_type_order_info);
            case TrackMsg:
                return this.getString(R.string.message_type_visitor_track);
            case FormMsg:
                return this.getString(R.string.message_type_form);
            case ArticlesMsg:
                return this.getString(R.string.message_type_articles);
            case RobotMenuMsg:
                return this.getString(R.string.message_type_robot);
            case ToCustomServiceMsg:
                return this.getString(R.string.message_type_tocs);
            case CustomEmojiMsg:
                return this.getString(R.string.message_type_custom_emoji);
            default:
                return ((EMTextMessageBody) message.body()).getMessage();
        }
    }

}
