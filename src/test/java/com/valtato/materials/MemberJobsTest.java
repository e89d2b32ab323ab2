/*
 * Drives the mine tab's screens under Robolectric as a member would, and checks both what each
 * screen shows and what StandInServer then holds. Most tests sign in with their own phone number,
 * set up data through the app's ApiService with blocking calls, then click views and wait with
 * waitUntil until the asynchronous work has landed. Screens started from one another are taken
 * with next. Where one screen returns a result to another, the result is handed back by hand
 * through the Robolectric shadows. The private helpers at the end open entries, find rows, confirm
 * dialogs, move the clock, and filter the server's lists by the member's id.
 */
package com.valtato.materials;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.valtato.materials.net.ApiService;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.server.State;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.city.activity.CityActivity;
import com.valtato.materials.ui.home.activity.BusinessDetailsActivity;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.activity.LocateSurroundingActivity;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.login.activity.ForgotPasswordActivity;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.ui.login.fragment.LoginFragment;
import com.valtato.materials.ui.mine.activity.AboutUsActivity;
import com.valtato.materials.ui.mine.activity.AboutUsIntroduceActivity;
import com.valtato.materials.ui.mine.activity.BrowsingHistoryActivity;
import com.valtato.materials.ui.mine.activity.ChatAcActivity;
import com.valtato.materials.ui.mine.activity.EditAddressActivity;
import com.valtato.materials.ui.mine.activity.MyCollectionActivity;
import com.valtato.materials.ui.mine.activity.MyOrderActivity;
import com.valtato.materials.ui.mine.activity.PersonalInformationActivity;
import com.valtato.materials.ui.mine.activity.SetUpActivity;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.ui.mine.fragment.AllFragment;
import com.valtato.materials.util.RxJavaBodyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's own things, from the mine tab: shipping addresses, the city, favourites, browsing
 * history, about us, settings and the helpdesk chat.
 */
public class MemberJobsTest extends BaseJob {

    /** Adds an address located on the map, as the default one. */
    @Test
    public void addAnAddressLocatedOnTheMap() {
        // Each test uses its own phone number, so the helpers that filter server lists by member
        // id see only the rows this test made.
        signIn("13914000001");
        ShippingAddressActivity list = next(mineEntry(R.id.mine_address), ShippingAddressActivity.class);
        click(list.findViewById(R.id.add));
        EditAddressActivity edit = next(list, EditAddressActivity.class);

        // The location and storage permissions are granted on the application before the tap that
        // leads to the map screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit.findViewById(R.id.address_ll));
        // Peeking leaves the started intent queued for next, and it is kept so it can be passed
        // back to receiveResult once the map screen has answered.
        Intent locateIntent = shadowOf(edit).peekNextStartedActivity();
        LocateSurroundingActivity locate = next(edit, LocateSurroundingActivity.class);
        RecyclerView places = locate.findViewById(R.id.recyclerView);
        // The nearby places arrive asynchronously, so the first row is clicked only once the
        // RecyclerView has children.
        waitUntil("the places nearby", () -> places.getChildCount() > 0);
        click(places.getChildAt(0));
        // Robolectric does not route a finished activity's result to its caller, so the map
        // screen's result code and intent are delivered to the edit screen here, paired with the
        // intent that started it.
        shadowOf(edit).receiveResult(locateIntent, shadowOf(locate).getResultCode(), shadowOf(locate).getResultIntent());
        assertEquals("广东省深圳市南山区", text(edit, R.id.addressText));

        type(edit, R.id.name, "张三");
        type(edit, R.id.mobilePhone, "13914000001");
        // Turns the default switch on, which is later seen on the server as defaultStatus 1.
        tap(edit.findViewById(R.id.switchs));
        click(edit.findViewById(R.id.ok));
        // Saving goes through the network first, and the edit screen finishes only after the
        // server has accepted the address.
        waitUntil("the address saved", edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // get(0) is enough because this member has no address other than the one just saved.
        State.Address saved = addressesOf("13914000001").get(0);
        assertEquals("张三", saved.name);
        assertEquals("南山区", saved.region);
        // The detail field was filled in by the pick on the map, so the saved value is compared
        // with the field's text rather than with a literal.
        assertEquals(text(edit, R.id.detailedAddress), saved.detailAddress);
        assertEquals(1, saved.defaultStatus);

        // Without this the list would still show the rows it loaded before the address was added.
        resume(list);
        waitUntil("the new address listed", () -> rows(list) == 1);
        assertNotNull(findText(list.findViewById(R.id.recycler_view), "默认"));
    }

    /** Edits an address without a city (its region text shows), then deletes the last one. */
    @Test
    public void editThenDeleteTheLastAddress() {
        signIn("13914000002");
        // The city is empty, so the edit screen joins only the province and the region: "北京市" +
        // "朝阳区" gives "北京市朝阳区".
        addAddress("李四", "北京市", "", "朝阳区");
        ShippingAddressActivity list = next(mineEntry(R.id.mine_address), ShippingAddressActivity.class);
        waitUntil("the address", () -> rows(list) == 1);
        // The row's item view opens the address for editing. Later, the editor view of the same
        // row opens the same screen, from which the address is deleted.
        click(row(list, 0).findViewById(R.id.item));
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        assertEquals("北京市朝阳区", text(edit, R.id.addressText));
        assertEquals("李四", text(edit, R.id.name));

        type(edit, R.id.detailedAddress, "建国路88号");
        click(edit.findViewById(R.id.ok));
        waitUntil("the address saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("建国路88号", addressesOf("13914000002").get(0).detailAddress);
        resume(list);
        // The list row shows the region text and the detail address joined by two spaces.
        waitUntil("the edited address", () -> findText(list.findViewById(R.id.recycler_view), "北京市朝阳区  建国路88号") != null);

        click(row(list, 0).findViewById(R.id.editor));
        EditAddressActivity delete = next(list, EditAddressActivity.class);
        // On the edit screen, tv_right asks for deletion behind a confirm dialog, which
        // confirmDialog presses.
        click(delete.findViewById(R.id.tv_right));
        confirmDialog();
        waitUntil("the address deleted", delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(addressesOf("13914000002").isEmpty());
        resume(list);
        waitUntil("the empty list", () -> rows(list) == 0);
    }

    /** The address form refuses an empty name or phone and a wrong phone; an address gone can't be deleted. */
    @Test
    public void addressFormErrors() {
        signIn("13914000003");
        ShippingAddressActivity list = next(mineEntry(R.id.mine_address), ShippingAddressActivity.class);
        click(list.findViewById(R.id.add));
        EditAddressActivity add = next(list, EditAddressActivity.class);
        // The form checks its fields in order: receiver name, then phone, then the picked address.
        // Each fix moves on to the next message. The seven-digit phone gets past this step, and
        // only the missing address is reported.
        click(add.findViewById(R.id.ok));
        assertEquals("输入收货人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name, "王五");
        click(add.findViewById(R.id.ok));
        assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mobilePhone, "1391400");
        click(add.findViewById(R.id.ok));
        assertEquals("选择地址", ShadowToast.getTextOfLatestToast());

        // Added through the API while the form is open, so the list needs resume to show it.
        long id = addAddress("王五", "江苏省", "南京市", "鼓楼区");
        resume(list);
        waitUntil("the address", () -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.item));
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        type(edit, R.id.mobilePhone, "1391400");
        click(edit.findViewById(R.id.ok));
        // Unlike the form checks above, this refusal comes back asynchronously, so it is awaited,
        // and the screen must stay open.
        waitUntil("the refusal", () -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        // Deleted meanwhile on another device.
        assertEquals(200, HttpRequest.getApiService().getDddressDelete(id).blockingFirst().getStatus());
        // The delete request now names an id the server no longer holds. The screen shows the
        // server's message and stays open.
        click(edit.findViewById(R.id.tv_right));
        confirmDialog();
        waitUntil("the refusal", () -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    /** Picks a city for the map screen, by search and then from the recent city. */
    @Test
    public void pickACityForTheMap() {
        signIn("13914000004");
        MainActivity main = startMain();
        // home_locate opens the map screen, and the city picker is reached from that screen's
        // head_address.
        click(main.findViewById(R.id.home_locate));
        LocateSurroundingActivity locate = next(main, LocateSurroundingActivity.class);

        CityActivity city = openCity(locate);
        // One character filters search_city_lv, and exactly one seeded city is expected to match
        // it.
        type(city, R.id.edit, "杭");
        ListView found = city.findViewById(R.id.search_city_lv);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        // performItemClick needs a view, so the adapter builds the view for position 0 to pass in.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        waitUntil("the city sent", city::isFinishing);
        // Picking a city both stores it on the member on the server and finishes the picker with a
        // result.
        assertEquals("杭州市", StandInServer.state().memberByPhone("13914000004").city);
        // Without returnCity the map screen would never learn the chosen city, since the result is
        // not delivered automatically.
        returnCity(locate, city);
        assertEquals("杭州市", text(locate, R.id.address));

        CityActivity again = openCity(locate);
        // The picker's city_name header shows the city chosen last, here the one picked by search.
        assertEquals("杭州市", text(again, R.id.city_name));
        ListView all = again.findViewById(R.id.total_city_lv);
        // The first entry of the full list is taken, and the test then expects 北京市 to come back.
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        waitUntil("the city sent", again::isFinishing);
        returnCity(locate, again);
        assertEquals("北京市", text(locate, R.id.address));

        CityActivity recent = openCity(locate);
        assertEquals("北京市", text(recent, R.id.city_name));
        // city_ll is the recent-city row. Tapping it returns that name under the "result" extra
        // without changing it.
        click(recent.findViewById(R.id.city_ll));
        waitUntil("the city sent", recent::isFinishing);
        assertEquals("北京市", shadowOf(recent).getResultIntent().getStringExtra("result"));
    }

    /** Favourite products and followed suppliers: listed, opened, removed. */
    @Test
    public void favouriteProductsAndFollowedSuppliers() throws InterruptedException {
        signIn("13914000005");
        ApiService api = HttpRequest.getApiService();
        // Products 1 and 2 become favourites and supplier 2 is followed, so the product list
        // starts with two rows and the shop list with one.
        favourite(1L);
        favourite(2L);
        assertEquals(200, api.getAttentionAdd(2L).blockingFirst().getStatus());

        MyCollectionActivity products = next(mineEntry(R.id.mine_collection), MyCollectionActivity.class);
        waitUntil("the favourites", () -> rows(products) == 2);
        String name = StandInServer.state().product(1L).name;
        // rowWith finds the row by the product's name, so the order the server lists favourites in
        // does not matter.
        click(rowWith(products, name).findViewById(R.id.item_ll));
        // get, unlike peek, takes the intent off the queue, so the later checks on this screen
        // start clean. The product id travels as the string "1".
        Intent page = shadowOf(products).getNextStartedActivity();
        assertEquals(GoodsDetailsActivityV2.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("id"));

        // tv_right toggles edit mode, which shows cancel_collection and the per-row choose boxes.
        click(products.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, products.findViewById(R.id.cancel_collection).getVisibility());
        click(rowWith(products, name).findViewById(R.id.choose));
        click(products.findViewById(R.id.cancel_collection));
        waitUntil("one favourite left", () -> rows(products) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favouritesOf("13914000005").size());
        assertEquals(2L, favouritesOf("13914000005").get(0).productId);
        // The user ticks the last one, presses done, edits again and cancels with nothing ticked.
        click(rowWith(products, StandInServer.state().product(2L).name).findViewById(R.id.choose));
        click(products.findViewById(R.id.tv_right));
        click(products.findViewById(R.id.tv_right));
        click(products.findViewById(R.id.cancel_collection));
        // The sleep gives any background request real time to run, and idle then drains the main
        // looper. The favourite count must still be one afterwards.
        Thread.sleep(300);
        idle();
        assertEquals(1, favouritesOf("13914000005").size());
        assertEquals("选择你要取消的收藏！", ShadowToast.getTextOfLatestToast());
        // The ids sent are cleared: removing the next one does not send the first again.
        ShadowToast.reset();
        // After the reset, showedToast below looks only at toasts raised by this removal.
        click(rowWith(products, StandInServer.state().product(2L).name).findViewById(R.id.choose));
        click(products.findViewById(R.id.cancel_collection));
        waitUntil("no favourite left", () -> rows(products) == 0);
        Thread.sleep(300);
        idle();
        assertFalse(ShadowToast.showedToast("未收藏该商品"));

        // The followed-shops entry reuses MyCollectionActivity in its shop mode, which is told
        // apart by its title.
        MyCollectionActivity shops = next(mineEntry(R.id.mine_attention), MyCollectionActivity.class);
        assertEquals("商家收藏", text(shops, R.id.tv_title));
        waitUntil("the followed shop", () -> rows(shops) == 1);
        View shop = rowWith(shops, StandInServer.state().supplier(2L).nickname);
        click(shop.findViewById(R.id.item_ll));
        Intent shopPage = shadowOf(shops).getNextStartedActivity();
        assertEquals(BusinessDetailsActivity.class.getName(), shopPage.getComponent().getClassName());
        assertEquals("2", shopPage.getStringExtra("supplyId"));
        // Without this, the slide tap would land within a second of the click above and be
        // ignored.
        aMomentLater();
        click(shop.findViewById(R.id.item_slide));
        confirmDialog();
        waitUntil("no followed shop", () -> rows(shops) == 0);
        assertTrue(attentionsOf("13914000005").isEmpty());
    }

    /** Removing favourites: nothing chosen, or a favourite already gone. */
    @Test
    public void favouriteRemovalErrors() {
        signIn("13914000006");
        favourite(3L);
        MyCollectionActivity products = next(mineEntry(R.id.mine_collection), MyCollectionActivity.class);
        waitUntil("the favourite", () -> rows(products) == 1);
        // Edit mode with nothing ticked gives the toast at once, with no request and no waiting.
        click(products.findViewById(R.id.tv_right));
        click(products.findViewById(R.id.cancel_collection));
        assertEquals("选择你要取消的收藏！", ShadowToast.getTextOfLatestToast());

        // Removed meanwhile on another device.
        assertEquals(200, HttpRequest.getApiService().deleteProduct(3L).blockingFirst().getStatus());
        // The list was not reloaded, so the removed favourite still shows. Ticking it sends a
        // removal the server refuses, and the row stays.
        click(row(products, 0).findViewById(R.id.choose));
        click(products.findViewById(R.id.cancel_collection));
        waitUntil("the refusal", () -> "未收藏该商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(products));
    }

    /** Browsing history: the products seen, one removed, then all cleared. */
    @Test
    public void browsingHistory() {
        signIn("13914000007");
        ApiService api = HttpRequest.getApiService();
        // Each product-detail fetch by the signed-in member is expected to add one
        // browsing-history entry, so three fetches give three rows.
        for (long id = 1; id <= 3; id++) {
            assertEquals(200, api.getProductDetail(id).blockingFirst().getStatus());
        }
        BrowsingHistoryActivity history = next(mineEntry(R.id.mine_history), BrowsingHistoryActivity.class);
        waitUntil("the products seen", () -> rows(history) == 3);
        assertNotNull(findText(history.findViewById(R.id.recycler_view), StandInServer.state().product(3L).name));

        // Moves the clock past the one-second tap guard before the slide delete.
        aMomentLater();
        click(rowWith(history, StandInServer.state().product(3L).name).findViewById(R.id.item_slide));
        confirmDialog();
        waitUntil("two left", () -> rows(history) == 2);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, historiesOf("13914000007").size());

        // tv_right clears the whole history after a confirm dialog.
        click(history.findViewById(R.id.tv_right));
        confirmDialog();
        waitUntil("none left", () -> rows(history) == 0);
        assertTrue(historiesOf("13914000007").isEmpty());
        // A second clear with an empty history gives a toast, and no dialog is confirmed. The
        // clock moves first so the tap is not swallowed by the guard.
        aMomentLater();
        click(history.findViewById(R.id.tv_right));
        assertEquals("暂无删除记录！", ShadowToast.getTextOfLatestToast());
    }

    /** About us: the version, then the platform's introduction and terms as HTML. */
    @Test
    public void aboutUs() {
        // Runs without signIn, so the about pages load while signed out.
        AboutUsActivity about = next(mineEntry(R.id.mine_about), AboutUsActivity.class);
        assertEquals("1.0", text(about, R.id.version));

        click(about.findViewById(R.id.introduce));
        AboutUsIntroduceActivity introduce = next(about, AboutUsIntroduceActivity.class);
        assertEquals("公司介绍", text(introduce, R.id.tv_title));
        waitUntil("the introduction", () -> html(introduce) != null);
        // The HTML handed to the WebView must contain the seeded introduction. The seed is a Gson
        // JsonObject read with getAsString.
        assertTrue(html(introduce).contains(StandInServer.state().seed.get("aboutYcc").getAsString()));

        click(about.findViewById(R.id.terms));
        AboutUsIntroduceActivity terms = next(about, AboutUsIntroduceActivity.class);
        assertEquals("服务条款", text(terms, R.id.tv_title));
        waitUntil("the terms", () -> html(terms) != null);
        assertTrue(html(terms).contains(StandInServer.state().seed.getAsJsonObject("aboutUs").get("clauseHtml").getAsString()));
    }

    /** Settings: the masked phone, profile, password, the agreements, log out. */
    @Test
    public void settingsAndLogOut() {
        String phone = "13914000008";
        signIn(phone);
        // Logs in to the chat first, so that log-out can be seen clearing imOnline on the server
        // and the chat client's session.
        assertEquals(200, HttpRequest.getApiService().getIMlogin().blockingFirst().getStatus());
        SetUpActivity setUp = next(mineEntry(R.id.mine_settings), SetUpActivity.class);
        // Only the first three and the last four digits are kept: "13914000008" becomes
        // "139****0008".
        assertEquals("139****0008", text(setUp, R.id.phone));

        click(setUp.findViewById(R.id.personalInformation));
        // getNextStartedActivity consumes each started intent, so each check sees only the screen
        // the click just before it started.
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        click(setUp.findViewById(R.id.changePassword));
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        click(setUp.findViewById(R.id.user_agreement));
        H52Activity agreement = next(setUp, H52Activity.class);
        // The agreements load by URL, and the WebView shadow records the last URL loaded.
        assertEquals("http://mall.example/yhxy/", shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(setUp.findViewById(R.id.privacy_agreement));
        H52Activity privacy = next(setUp, H52Activity.class);
        assertEquals("http://mall.example/ysxy/", shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(setUp.findViewById(R.id.exit));
        confirmDialog();
        waitUntil("the log-out", setUp::isFinishing);
        // Log-out finishes the settings screen, starts MainActivity, clears the stored token and
        // user info, and ends the chat session on both sides.
        assertEquals(MainActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserInfoManager.getUserToken());
        assertNull(UserInfoManager.getUserInfo());
        assertFalse(StandInServer.state().memberByPhone(phone).imOnline);
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
    }

    /** The helpdesk chat: after log-in from the mine tab, from an order, then from messages. */
    @Test
    public void helpdeskChat() {
        String phone = "13914000009";
        signIn(phone);
        // Deleting the stored token and user info signs the app out locally while the member still
        // exists on the server. The helpdesk entry then sends the user to the log-in screen.
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        LoginSignActivity sign = next(mineEntry(R.id.mine_service), LoginSignActivity.class);
        // The log-in form lives in a LoginFragment inside the sign screen, so its fields are
        // looked up from that fragment's view.
        View form = page(sign, LoginFragment.class);
        type(form, R.id.mobile_phone, phone);
        type(form, R.id.password, "123456");
        click(form.findViewById(R.id.checkbox));
        click(form.findViewById(R.id.ok));
        waitUntil("the log-in", sign::isFinishing);
        // Logging in through the form also logs in the chat client and marks the member online on
        // the server.
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertTrue(StandInServer.state().memberByPhone(phone).imOnline);

        ChatAcActivity chat = next(mineEntry(R.id.mine_service), ChatAcActivity.class);
        assertEquals("客服", text(chat, R.id.tv_title));
        type(chat, R.id.input, "你好，请问水泥几天到货？");
        click(chat.findViewById(R.id.send));
        assertEquals("你好，请问水泥几天到货？", text(chat, R.id.message));

        // An order is needed so that its details screen, and the customer-service button there,
        // can be reached.
        placeOrder();
        MyOrderActivity orders = next(mineEntry(R.id.mine_orders), MyOrderActivity.class);
        RecyclerView orderList = orderList(orders);
        waitUntil("the order", () -> orderList.getChildCount() == 1);
        click(orderList.getChildAt(0));
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        // the chat's session is gone while the shop's stays: the tap logs in to the chat first
        ChatClient.getInstance().logout(true, new Callback() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        click(details.findViewById(R.id.customerService));
        ChatAcActivity orderChat = next(details, ChatAcActivity.class);
        // A chat opened from an order starts empty, although the chat opened from the mine tab
        // already holds a message.
        assertEquals("暂无消息", text(orderChat, R.id.message));
        type(orderChat, R.id.input, "订单什么时候发货？");
        click(orderChat.findViewById(R.id.send));

        NewsActivity news = next(mineEntry(R.id.mine_news), NewsActivity.class);
        RecyclerView conversations = news.findViewById(R.id.recycler_view);
        View row = null;
        // Only the children that are laid out are scanned. The last row whose text matches the
        // order message is kept, and the assertion fails if none does.
        for (int i = 0; i < conversations.getChildCount(); i++) {
            if (findText(conversations.getChildAt(i), "订单什么时候发货？") != null) {
                row = conversations.getChildAt(i);
            }
        }
        assertNotNull("the order's conversation", row);
        click(row.findViewById(R.id.item));
        ChatAcActivity again = next(news, ChatAcActivity.class);
        assertEquals("客服", text(again, R.id.tv_title));
        assertEquals("订单什么时候发货？", text(again, R.id.message));
    }

    // ---- helpers ----

    /** Opens the mine tab of the main screen and taps one of its entries. */
    private static MainActivity mineEntry(int entry) {
        // Each call starts a new main screen. It is returned so that next can take the screen that
        // the tapped entry started.
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(entry));
        return main;
    }

    /** Adds an address through the app's API as the signed-in member; its id. */
    private static long addAddress(String name, String province, String city, String region) {
        // The phone and the detail address are fixed. defaultStatus 0 keeps the address from being
        // the default.
        Map<String, Object> address = new HashMap<>();
        address.put("name", name);
        address.put("phoneNumber", "13914000099");
        address.put("province", province);
        address.put("city", city);
        address.put("region", region);
        address.put("detailAddress", "中山路1号");
        address.put("defaultStatus", 0);
        ApiService api = HttpRequest.getApiService();
        assertEquals(200, api.getAddressAdd(RxJavaBodyUtils.getRequestBody(address)).blockingFirst().getStatus());
        // The first address listed is taken as the new one. In each caller, the member has no
        // other address at that point.
        AddresBean.DataBean added = api.getAddressList().blockingFirst().getData().get(0);
        return added.getId();
    }

    /**
     * Favourites one product by id for the signed-in member and asserts the server answered 200.
     */
    private static void favourite(long productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        assertEquals(200, HttpRequest.getApiService().addProduct(RxJavaBodyUtils.getRequestBody(map)).blockingFirst().getStatus());
    }

    /** Places one order (one PPR pipe) through the app's API as the signed-in member. */
    private static void placeOrder() {
        ApiService api = HttpRequest.getApiService();
        long addressId = addAddress("赵六", "江苏省", "南京市", "鼓楼区");
        Map<String, Object> item = new HashMap<>();
        item.put("productId", 8L);
        item.put("productSkuId", 801L);
        item.put("quantity", 1);
        assertEquals(200, api.addcart(RxJavaBodyUtils.getRequestBody(item)).blockingFirst().getStatus());
        // The cart id is read from the first item of the first supplier group, which is the only
        // item in the cart. It is then parsed into the long that the ids list carries.
        String cartId = api.getSupplyCartList(1, 100).blockingFirst().getData().get(0).getCartItemList().get(0).getCartItemId();
        Map<String, Object> order = new HashMap<>();
        order.put("ids", Collections.singletonList(Long.valueOf(cartId)));
        order.put("memberReceiveAddressId", addressId);
        order.put("payType", 3);
        order.put("receiverType", 1);
        assertEquals(200, api.generateOrderByCart(RxJavaBodyUtils.getRequestBody(order)).blockingFirst().getStatus());
    }

    private static RecyclerView orderList(MyOrderActivity orders) {
        // MyOrderActivity holds several AllFragment pages. The one whose "type" argument is 10 is
        // the list of all orders, and its RecyclerView is returned.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllFragment && f.getArguments().getInt("type") == 10) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no list of all orders");
    }

    private static CityActivity openCity(LocateSurroundingActivity locate) {
        click(locate.findViewById(R.id.head_address));
        return next(locate, CityActivity.class);
    }

    /** Hands the city screen's answer back to the map screen that asked for it. */
    private static void returnCity(LocateSurroundingActivity locate, CityActivity city) {
        // The result goes in under LocateSurroundingActivity.REQUEST_SUC, so the map screen
        // handles it as the answer to its own city request.
        shadowOf(locate).callOnActivityResult(LocateSurroundingActivity.REQUEST_SUC, shadowOf(city).getResultCode(),
                shadowOf(city).getResultIntent());
    }

    private static View page(LoginSignActivity sign, Class<? extends Fragment> page) {
        for (Fragment fragment : sign.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The screen comes back to the front (it reloads then). */
    private static void resume(Activity screen) {
        // Pausing first takes the activity through a real pause before it resumes, and idle lets
        // the reload that follows run.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** The user waits a moment: a row's delete and the clear button ignore a tap within a second of the last. */
    private static void aMomentLater() {
        // Moves Robolectric's clock two seconds ahead, past the one-second guard, without any real
        // waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    private static void confirmDialog() {
        // Takes the last dialog shown and fails if there is none, so a missing confirm is reported
        // here rather than as a null click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", dialog);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** A finger's tap (the switch takes touches, not clicks). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the point (1,1) form one tap for the touch-driven
        // switch. idle then runs the work the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * Sets the text directly, with no key events. The overload below does the same for a
     * fragment's view.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String html(AboutUsIntroduceActivity screen) {
        WebView web = screen.findViewById(R.id.web_view);
        // Stays null until the screen calls loadDataWithBaseURL, which is what the callers'
        // waitUntil polls for.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Counts the adapter's items, not the laid-out children. A list with no adapter yet counts
        // as zero, so the early waits do not throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Scrolling first lays the row out, since findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    private static View rowWith(Activity screen, String text) {
        // Scrolls to each row in turn and checks its text. The first match is returned, and an
        // AssertionError is thrown if no row holds the text.
        for (int i = 0; i < rows(screen); i++) {
            View row = row(screen, i);
            if (findText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static long memberId(String phone) {
        // Looks the member up on the server by phone. The callers compare this id with each
        // entry's memberId.
        return StandInServer.state().memberByPhone(phone).id;
    }

    /**
     * Builds a new list of this member's addresses, in the server's order. It is empty when the
     * member has none.
     */
    private static List<State.Address> addressesOf(String phone) {
        List<State.Address> out = new ArrayList<>();
        for (State.Address a : StandInServer.state().addresses) {
            if (a.memberId == memberId(phone)) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * The same filter over the server's favourites, keeping their order, so get(0) is the first
     * one the server holds.
     */
    private static List<State.Favourite> favouritesOf(String phone) {
        List<State.Favourite> out = new ArrayList<>();
        for (State.Favourite f : StandInServer.state().favourites) {
            if (f.memberId == memberId(phone)) {
                out.add(f);
            }
        }
        return out;
    }

    /**
     * The same filter over followed suppliers; an empty list means the member follows no shop.
     */
    private static List<State.Attention> attentionsOf(String phone) {
        List<State.Attention> out = new ArrayList<>();
        for (State.Attention a : StandInServer.state().attentions) {
            if (a.memberId == memberId(phone)) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * The same filter over browsing history, whose size the history test compares with the
     * screen's rows.
     */
    private static List<State.History> historiesOf(String phone) {
        List<State.History> out = new ArrayList<>();
        for (State.History h : StandInServer.state().histories) {
            if (h.memberId == memberId(phone)) {
                out.add(h);
            }
        }
        return out;
    }
}
