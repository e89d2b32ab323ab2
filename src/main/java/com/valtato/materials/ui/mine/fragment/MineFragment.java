/*
 * Shows the member's summary on the mine tab and routes taps to the member's screens. initData
 * finds every view and points the tappable labels at one shared listener, then onResume and
 * onHiddenChanged call loadMemberCenter, which either asks the presenter for the member centre and
 * the alerts or, with no token, resets the screen to its logged-out state. getMemberCenter and
 * getAlertList are the public entry points that write a UserMemberBean and an alert total into the
 * views. OnClick opens a screen for each tap and lets only the about entry through without a
 * token.
 */
package com.valtato.materials.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valtato.materials.AppConstants;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.activity.MyProjectActivity;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.ui.mine.activity.AboutUsActivity;
import com.valtato.materials.ui.mine.activity.BrowsingHistoryActivity;
import com.valtato.materials.ui.mine.activity.ChatAcActivity;
import com.valtato.materials.ui.mine.activity.DataAnalysisActivity;
import com.valtato.materials.ui.mine.activity.DataAnalysisActivityV2;
import com.valtato.materials.ui.mine.activity.MyCollectionActivity;
import com.valtato.materials.ui.mine.activity.MyOrderActivity;
import com.valtato.materials.ui.mine.activity.SalesManagementActivity;
import com.valtato.materials.ui.mine.activity.SetUpActivity;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.ui.mine.bean.UserMemberBean;
import com.valtato.materials.ui.mine.presenter.MinePresenter;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * 我的: the member's summary (name, order counts by state, favourites, followed shops, browsing
 * history, unread messages) and the entries to the member's own screens. Every entry but "about
 * us" needs a member and asks for log-in first.
 */
public class MineFragment extends BaseFragment<MinePresenter> {

    /**
     * These view fields stay null until initData finds them, so every method that writes to them
     * needs initData to have run first.
     */
    ImageView mine_icon;
    TextView mine_name;
    TextView mine_phone;
    TextView mine_news;
    TextView mine_news_num;
    TextView mine_orders;
    TextView mine_order_deliver;
    TextView mine_order_deliver_num;
    TextView mine_order_receive;
    TextView mine_order_receive_num;
    TextView mine_order_sign;
    TextView mine_order_sign_num;
    TextView mine_order_finish;
    TextView mine_order_finish_num;
    TextView mine_collection;
    TextView mine_collection_num;
    TextView mine_attention;
    TextView mine_attention_num;
    TextView mine_history;
    TextView mine_history_num;
    TextView mine_projects;
    TextView mine_address;
    TextView mine_data_analysis;
    TextView mine_data_analysis_v2;
    TextView mine_sales;
    TextView mine_service;
    TextView mine_about;
    TextView mine_settings;

    /**
     * Passes an empty argument Bundle, so there is nothing for the fragment to read from its
     * arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public MinePresenter newP() {
        return new MinePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on getView() being non-null, so this must run after the layout has been inflated.
        View view = getView();
        mine_icon = view.findViewById(R.id.mine_icon);
        mine_name = view.findViewById(R.id.mine_name);
        mine_phone = view.findViewById(R.id.mine_phone);
        mine_news = view.findViewById(R.id.mine_news);
        mine_news_num = view.findViewById(R.id.mine_news_num);
        mine_orders = view.findViewById(R.id.mine_orders);
        mine_order_deliver = view.findViewById(R.id.mine_order_deliver);
        mine_order_deliver_num = view.findViewById(R.id.mine_order_deliver_num);
        mine_order_receive = view.findViewById(R.id.mine_order_receive);
        mine_order_receive_num = view.findViewById(R.id.mine_order_receive_num);
        mine_order_sign = view.findViewById(R.id.mine_order_sign);
        mine_order_sign_num = view.findViewById(R.id.mine_order_sign_num);
        mine_order_finish = view.findViewById(R.id.mine_order_finish);
        mine_order_finish_num = view.findViewById(R.id.mine_order_finish_num);
        mine_collection = view.findViewById(R.id.mine_collection);
        mine_collection_num = view.findViewById(R.id.mine_collection_num);
        mine_attention = view.findViewById(R.id.mine_attention);
        mine_attention_num = view.findViewById(R.id.mine_attention_num);
        mine_history = view.findViewById(R.id.mine_history);
        mine_history_num = view.findViewById(R.id.mine_history_num);
        mine_projects = view.findViewById(R.id.mine_projects);
        mine_address = view.findViewById(R.id.mine_address);
        mine_data_analysis = view.findViewById(R.id.mine_data_analysis);
        mine_data_analysis_v2 = view.findViewById(R.id.mine_data_analysis_v2);
        mine_sales = view.findViewById(R.id.mine_sales);
        mine_service = view.findViewById(R.id.mine_service);
        mine_about = view.findViewById(R.id.mine_about);
        mine_settings = view.findViewById(R.id.mine_settings);

        // One listener forwards every tap to OnClick, which decides by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClick(v);
            }
        };
        // Only these labels get the listener; the icon, the phone and the count views get none, so
        // a tap that lands only on those views has no handler here.
        TextView[] entries = {mine_name, mine_news, mine_orders, mine_order_deliver, mine_order_receive,
                mine_order_sign, mine_order_finish, mine_collection, mine_attention, mine_history, mine_projects,
                mine_address, mine_data_analysis, mine_data_analysis_v2, mine_sales, mine_service, mine_about,
                mine_settings};
        for (TextView entry : entries) {
            entry.setOnClickListener(onClickListener);
        }
    }

    /**
     * Reloads on every resume, so the summary follows log-in, log-out and changes made on other
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMemberCenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not resume it, so showing it again reloads here as well;
        // hiding it does nothing.
        if (!hidden) {
            loadMemberCenter();
        }
    }

    /**
     * A member's summary comes from the server; without a member the tab shows the log-in entry
     * and no counts.
     */
    private void loadMemberCenter() {
        // A non-null token counts as logged in; the views stay as they are until getMemberCenter
        // and getAlertList write to them, and 0 is passed as the alert argument.
        if (UserInfoManager.getUserToken() != null) {
            getP().getMemberCenter();
            getP().getAlertList(0);
        } else {
            // Logged out: the name becomes the log-in entry, every count goes back to 0 and the
            // badge is hidden, so the previous member's numbers do not stay on screen.
            mine_name.setText("登录/注册");
            mine_phone.setText("");
            mine_icon.setImageResource(R.mipmap.ic_buutton9);
            mine_news_num.setVisibility(View.GONE);
            mine_order_deliver_num.setText("0");
            mine_order_receive_num.setText("0");
            mine_order_sign_num.setText("0");
            mine_order_finish_num.setText("0");
            mine_collection_num.setText("0");
            mine_attention_num.setText("0");
            mine_history_num.setText("0");
        }
    }

    /**会员中心*/
    public void getMemberCenter(UserMemberBean bean) {
        // bean itself must not be null, since getData is called on it directly.
        UserMemberBean.DataBean data = bean.getData();
        // With no data the views keep what they showed before, either the last member's values or
        // the logged-out defaults.
        if (data == null) {
            return;
        }
        mine_name.setText(data.getNickname() == null ? "" : data.getNickname());
        mine_phone.setText(data.getPhone() == null ? "" : data.getPhone());
        // Glide crops the icon to a circle and shows the default avatar while loading and when
        // loading fails; context is inherited from the base fragment.
        Glide.with(context)
                .load(data.getIcon())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_buutton9)
                        .error(R.mipmap.ic_buutton9))
                .into(mine_icon);
        // Each count becomes text by joining it with an empty string, so 7 shows as "7"; unlike
        // the message badge there is no 99+ cap here.
        mine_order_deliver_num.setText(data.getWaitDeliverCount() + "");
        mine_order_receive_num.setText(data.getWaitReceiveCount() + "");
        mine_order_sign_num.setText(data.getWaitSignCount() + "");
        mine_order_finish_num.setText(data.getFinishCount() + "");
        mine_collection_num.setText(data.getCollectionCount() + "");
        mine_attention_num.setText(data.getAttentionCount() + "");
        mine_history_num.setText(data.getReadHistoryCount() + "");
    }

    /**未读消息数*/
    public void getAlertList(NewBean.DataBean dataBean, int num) {
        // System and order alerts are added into one badge; for example 3 system and 4 order
        // alerts show 7.
        int count = dataBean.getSysAlertUnReadCount() + dataBean.getOrderAlertUnReadCount();
        if (count > 0) {
            mine_news_num.setVisibility(View.VISIBLE);
            // Above 99 the badge shows the text 99+, so 120 shows as 99+ while 99 shows as 99.
            if (count > 99) {
                mine_news_num.setText("99+");
            } else {
                mine_news_num.setText(count + "");
            }
        } else {
            // A zero or negative total hides the badge.
            mine_news_num.setVisibility(View.GONE);
        }
    }

    public void OnClick(View v) {
        // About us is checked before the token, which makes it the one entry that opens without a
        // member.
        if (v.getId() == R.id.mine_about) {
            AboutUsActivity.toAboutUsActivity(context);
            return;
        }
        // With no token every other entry, the name included, opens the log-in screen instead;
        // with a member the name's id matches no case below, so tapping it then does nothing.
        if (UserInfoManager.getUserToken() == null) {
            LoginSignActivity.toLoginSignActivity(context);
            return;
        }
        switch (v.getId()) {
            case R.id.mine_news:
                NewsActivity.toNewsActivity(context);
                break;
            // The full list passes 0 as the first argument and the four state entries pass 1 to 4
            // in order, while the last two arguments stay 0 in every case.
            case R.id.mine_orders:
                MyOrderActivity.toMyOrderActivity(context, 0, 0, 0);
                break;
            case R.id.mine_order_deliver:
                MyOrderActivity.toMyOrderActivity(context, 1, 0, 0);
                break;
            case R.id.mine_order_receive:
                MyOrderActivity.toMyOrderActivity(context, 2, 0, 0);
                break;
            case R.id.mine_order_sign:
                MyOrderActivity.toMyOrderActivity(context, 3, 0, 0);
                break;
            case R.id.mine_order_finish:
                MyOrderActivity.toMyOrderActivity(context, 4, 0, 0);
                break;
            // Favourites and followed shops open the same screen, told apart by 0 and 1.
            case R.id.mine_collection:
                MyCollectionActivity.toMyCollectionActivity(context, 0);
                break;
            case R.id.mine_attention:
                MyCollectionActivity.toMyCollectionActivity(context, 1);
                break;
            case R.id.mine_history:
                BrowsingHistoryActivity.toBrowsingHistoryActivity(context);
                break;
            case R.id.mine_projects:
                MyProjectActivity.toMyProjectActivity(context, 0);
                break;
            case R.id.mine_address:
                ShippingAddressActivity.toShippingAddressActivity(context, 0, 1);
                break;
            case R.id.mine_data_analysis:
                DataAnalysisActivity.toDataAnalysisActivity(context);
                break;
            case R.id.mine_data_analysis_v2:
                DataAnalysisActivityV2.toDataAnalysisActivity(context);
                break;
            case R.id.mine_sales:
                SalesManagementActivity.toSalesManagementActivity(context);
                break;
            case R.id.mine_service:
                // The chat library's IntentBuilder targets ChatAcActivity, sets the title to 客服
                // and takes the service IM number from AppConstants.
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(ChatAcActivity.class)
                        .setTitleName("客服")
                        .setServiceIMNumber(AppConstants.HuanXinIM)
                        .build();
                startActivity(intent);
                break;
            case R.id.mine_settings:
                SetUpActivity.toSetUpActivity(context);
                break;
        }
    }
}
