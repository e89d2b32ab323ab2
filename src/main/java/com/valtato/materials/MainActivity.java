/*
 * Hosts four tab pages in one container and switches between them by hiding the current page and
 * showing, or adding on first use, the chosen one. The fragments, tabs and current fields share
 * the index 0-3 (home, categories, cart, mine). initData first looks up pages the FragmentManager
 * restored under their "tab"+i tags, so a recreation reuses them rather than adding duplicates,
 * and only then falls back to tab 0. Tab taps and JumpBean events from EventBus both go through
 * showTab. An intent whose ACCOUNT_CONFLICT extra is 1000 shows a toast, both on first launch and
 * when the running instance is reused.
 */
package com.valtato.materials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.JumpBean;
import com.valtato.materials.ui.cart.fragment.CartFragment;
import com.valtato.materials.ui.categorie.fragment.CategorieFragment;
import com.valtato.materials.ui.home.fragment.HomeFragment;
import com.valtato.materials.ui.mine.fragment.MineFragment;
import com.valtato.materials.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's main screen: the home, categories, cart and mine tabs.
 */
public class MainActivity extends BaseActivity {
    /** Tabs whose first load has run, and how many tabs there are. */
    public static int openTabNum = 0;
    public static int totalTabNum = 4;

    /**
     * Indexed like tabs. A slot stays null until that tab is first shown or is restored by the
     * FragmentManager.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so showTab has nothing to hide the first time.
     */
    private int current = -1;

    public static void toMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP closes the screens above an existing MainActivity and
        // delivers the intent to it through onNewIntent, instead of making a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_categorie),
                findViewById(R.id.tab_cart), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i, so each click listener keeps its own tab number.
            final int index = i;
            // After a recreation the restored tab pages come back with their tags, the shown one
            // stays current.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null && !fragments[i].isHidden()) {
                current = i;
                tabs[i].setSelected(true);
            }
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // On a fresh start nothing was restored and nothing is shown, so the home tab is added.
        if (current < 0) {
            showTab(0);
        }
        checkAccountConflict(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance does not run initData again, so the new intent is checked here.
        checkAccountConflict(intent);
    }

    /**
     * App opens this screen with ACCOUNT_CONFLICT = 1000 when the helpdesk account logged in
     * elsewhere.
     */
    private void checkAccountConflict(Intent intent) {
        if (intent.getIntExtra("ACCOUNT_CONFLICT", 0) == 1000) {
            ToastUtil.showLongToast("您的客服账号已在其他设备登录");
        }
    }

    public void showTab(int index) {
        // Tapping the tab already shown does nothing: no empty transaction is made and the cart's
        // sendMessage is not repeated.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The hide and the show/add go into one transaction, so only one page is visible. Example:
        // with current 0, a first tap on the cart hides home, adds CartFragment under the tag
        // "tab2", selects tab 2, sets current to 2 and then calls sendMessage.
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // initData looks up this same "tab"+index tag after a recreation.
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, so the page exists before sendMessage below.
        // AllowingStateLoss lets the commit run after state is saved, but that change may then be
        // lost if the activity is recreated.
        transaction.commitNowAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
        // sendMessage is called each time the cart page becomes the shown tab, including the first
        // time it is added.
        if (fragments[index] instanceof CartFragment) {
            ((CartFragment) fragments[index]).sendMessage();
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CategorieFragment.newInstance();
            case 2:
                return CartFragment.newInstance();
            // Any index other than 0-2 builds the mine page. Every caller in this class passes
            // 0-3.
            default:
                return MineFragment.newInstance();
        }
    }

    /**
     * Screens post a JumpBean to bring a tab to the front (code = the tab's index).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Jump(JumpBean jumpBean) {
        // Codes outside 0-3 are ignored, so an event can't index past the arrays. Example: code 2
        // shows the cart, while code 4 or -1 does nothing.
        if (jumpBean.getCode() >= 0 && jumpBean.getCode() < fragments.length) {
            showTab(jumpBean.getCode());
        }
    }
}
