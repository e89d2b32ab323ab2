/*
 * Drives the screens that follow an order through Robolectric against StandInServer: the list of
 * my orders, order details, signing for a delivery, delivery papers, comments and bills. Each test
 * signs in its own member and places orders through the app's ApiService. It moves those orders
 * along on the server side with ship, receive and sign, then taps through the screens and checks
 * both what they show and what StandInServer.state() recorded. The helpers below find list tabs by
 * their "type" argument, lay out RecyclerView rows before reading them, and hand picker results
 * back through shadows so photo uploads reach the server. Screens opened with ordersController are
 * collected in own, and the @After method tears them down.
 */
package com.valtato.materials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtato.materials.net.ApiService;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.server.State;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.activity.MyProjectActivity;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.activity.NewsSystemActivity;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.home.activity.ProductEvaluationActivity;
import com.valtato.materials.ui.home.activity.ProjectListActivity;
import com.valtato.materials.ui.mine.activity.BillDetailActivity;
import com.valtato.materials.ui.mine.activity.CommentActivity;
import com.valtato.materials.ui.mine.activity.CompleteActivity;
import com.valtato.materials.ui.mine.activity.ConfirmReceiptActivity;
import com.valtato.materials.ui.mine.activity.MyOrderActivity;
import com.valtato.materials.ui.mine.activity.OrderTypeActivity;
import com.valtato.materials.ui.mine.activity.SalesManagementActivity;
import com.valtato.materials.ui.mine.bean.OmsOrderBillBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.bean.UploadReceiptBean;
import com.valtato.materials.ui.mine.fragment.AllFragment;
import com.valtato.materials.util.RxJavaBodyUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * After the order: my orders by state, an order's details, signing for a delivery with
 * photos, delivery papers, comments and bills, driven through the screens against the stand-in
 * server (the supplier's side ships through its state).
 */
public class AfterOrderJobsTest extends BaseJob {

    /** Screens a test leaves and comes back to, so it drives their life itself. */
    private final List<ActivityController<?>> own = new ArrayList<>();

    /**
     * Runs after every test and takes each controller in own through pause, stop and destroy. A
     * RuntimeException here is swallowed so that one screen the app already finished does not stop
     * the rest from being torn down.
     */
    @After
    public void destroyOwn() {
        for (ActivityController<?> controller : own) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
    }

    /** My orders by state, page by page; cancel a placed order; confirm receipt of a shipped one. */
    @Test
    public void myOrdersByStatePagedCancelAndConfirmReceipt() {
        // Each test signs in with its own phone number, so its orders, alerts and bills belong to
        // a member no other test touches.
        signIn("13913000001");
        List<Long> ids = new ArrayList<>();
        // Eleven orders make one more than the ten rows the first page loads, so the second page
        // must come back with exactly one row.
        for (int i = 0; i < 11; i++) {
            ids.add(placeOrder());
        }
        long newest = ids.get(10);
        // The controller is kept rather than just the activity, because the test below restarts
        // the screen and checks that the list is reloaded.
        ActivityController<MyOrderActivity> controller = ordersController(R.id.mine_orders);
        MyOrderActivity orders = controller.get();

        // Tab type 10 is the 全部 list, as the tab helper's own comment says; the other types are
        // order statuses.
        RecyclerView list = list(tab(orders, 10));
        waitUntil("the first page", () -> rows(list) == 10);
        ((SmartRefreshLayout) tab(orders, 10).getView().findViewById(R.id.mRefreshLayout)).autoLoadMore();
        waitUntil("the second page", () -> rows(list) == 11);
        // coming back to the screen shows the list from its first page again
        controller.pause().stop().restart().start().resume();
        waitUntil("page one again", () -> rows(list) == 10);

        // Row 0 is the order placed last. After the confirm, the server records status 4 for it,
        // the value this file asserts after every cancel.
        click(row(list, 0).findViewById(R.id.CancelOrder));
        confirmDialog();
        waitUntil("the cancel", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, StandInServer.state().order(newest).status);
        // The row count stays at 10 because the cancelled order keeps its place as a closed row
        // instead of dropping out of 全部.
        waitUntil("the closed row", () -> rows(list) == 10 && findText(row(list, 0), "已关闭") != null);

        // a new order on top: its row is not drawn in the red of the closed one below it
        placeOrder();
        // A pull-to-refresh reload: the order just placed now sits on row 0 and pushes the closed
        // one down to row 1.
        tab(orders, 10).getView().<SmartRefreshLayout>findViewById(R.id.mRefreshLayout).autoRefresh();
        waitUntil("the new order on top", () -> rows(list) == 10 && findText(row(list, 1), "已关闭") != null);
        TextView placed = findText(row(list, 0), "已下单");
        TextView closed = findText(row(list, 1), "已关闭");
        // The two status labels are compared by their exact ARGB colors, so a shared color on both
        // rows fails one of these asserts.
        assertEquals(0xFFFF8C00, placed.getCurrentTextColor());
        assertEquals(0xFFFF3C3C, closed.getCurrentTextColor());

        // the supplier ships an order the list still offers to cancel: the server refuses
        long shipped = ids.get(9);
        assertTrue(StandInServer.state().ship(shipped));
        click(row(list, 2).findViewById(R.id.CancelOrder));
        confirmDialog();
        waitUntil("the refusal", () -> "该订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the server's status at 1, the value ship set.
        assertEquals(1, StandInServer.state().order(shipped).status);

        // the awaiting-receipt tab holds just the shipped order; confirm its receipt
        selectTab(orders, 2);
        RecyclerView waiting = list(tab(orders, 1));
        waitUntil("the shipped order", () -> rows(waiting) == 1);
        // Confirming receipt moves the server's status from 1 to 2, which also takes the order out
        // of this tab.
        click(row(waiting, 0).findViewById(R.id.the_Goods));
        confirmDialog();
        waitUntil("the receipt", () -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, StandInServer.state().order(shipped).status);
        // An emptied tab hides its recycler and shows the ll view instead. rows() counts a hidden
        // list as 0, so the check looks at visibility directly.
        waitUntil("the tab emptied", () -> tab(orders, 1).getView().findViewById(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab(orders, 1).getView().findViewById(R.id.ll).getVisibility());

        // back to 全部 from a far tab: the pager made its view again, and the rows show in it
        selectTab(orders, 5);
        selectTab(orders, 0);
        waitUntil("the orders again", () -> rows(list(tab(orders, 10))) == 10);
    }

    /** An order's details from the list (cancel there) and from an order message (receive there). */
    @Test
    public void orderDetailsFromTheListAndFromMessages() {
        signIn("13913000002");
        long placed = placeOrder();
        MyOrderActivity orders = openOrders(R.id.mine_orders);
        RecyclerView list = list(tab(orders, 10));
        waitUntil("the order", () -> rows(list) == 1);
        click(row(list, 0));
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        // The details load asynchronously; the state label's text is the sign that the server's
        // answer has been bound.
        waitUntil("the details", () -> findText(details.findViewById(R.id.state), "已下单") != null);
        assertEquals(StandInServer.state().order(placed).orderSn,
                ((TextView) details.findViewById(R.id.order_no)).getText().toString());
        assertEquals("王工", ((TextView) details.findViewById(R.id.name)).getText().toString());
        // Cancelling from the details hides the details screen's own cancel button, and the server
        // records status 4 as it did from the list.
        click(details.findViewById(R.id.CancelOrder));
        confirmDialog();
        waitUntil("the cancel", () -> details.findViewById(R.id.CancelOrder).getVisibility() == View.GONE);
        assertEquals(4, StandInServer.state().order(placed).status);

        // the supplier ships another order; its message opens the details, and the goods arrive
        long sent = placeOrder();
        assertTrue(StandInServer.state().ship(sent));
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.mine_news));
        NewsActivity news = next(main, NewsActivity.class);
        click(news.findViewById(R.id.order_ll));
        NewsSystemActivity messages = next(news, NewsSystemActivity.class);
        RecyclerView alerts = messages.findViewById(R.id.recycler_view);
        waitUntil("the order messages", () -> rows(alerts) > 0);
        click(rowWith(alerts, "订单已发货"));
        OrderDetailsActivity notice = next(messages, OrderDetailsActivity.class);
        waitUntil("the shipped order", () -> findText(notice.findViewById(R.id.state), "待收货") != null);
        assertEquals("订单通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The delivery number the details screen shows is the order number with the prefix DS.
        assertEquals("DS" + StandInServer.state().order(sent).orderSn,
                ((TextView) notice.findViewById(R.id.delivery_sn)).getText().toString());
        click(notice.findViewById(R.id.the_Goods));
        confirmDialog();
        waitUntil("the receipt", () -> notice.findViewById(R.id.the_Goods).getVisibility() == View.GONE);
        assertEquals(2, StandInServer.state().order(sent).status);
        // Opening the order from its shipped alert must have marked that alert read on the server,
        // where isRead becomes 1.
        for (State.Alert a : StandInServer.state().alerts) {
            if (a.sourceId == sent && "订单已发货".equals(a.title)) {
                assertEquals(1, a.isRead);
            }
        }
    }

    /** An order's details from sales management and from the project it belongs to. */
    @Test
    public void orderDetailsFromSalesManagementAndFromItsProject() {
        signIn("13913000003");
        long done = placeOrder();
        // finish() ships, receives and signs the order, so it appears in sales management as
        // finished.
        finish(done);
        ApiService api = HttpRequest.getApiService();
        Map<String, Object> project = new HashMap<>();
        project.put("name", "鼓楼工地");
        // The project is created and the order attached to it through the API rather than the
        // screens. getProjectList's first entry is this member's only project.
        assertEquals(200, api.getProjectCreate(RxJavaBodyUtils.getRequestBody(project)).blockingFirst().getStatus());
        long projectId = api.getProjectList(1, 10).blockingFirst().getData().getList().get(0).getId();
        assertEquals(200, api.updateOrderProject(projectId, Collections.singletonList(done)).blockingFirst().getStatus());

        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.mine_sales));
        SalesManagementActivity sales = next(main, SalesManagementActivity.class);
        waitUntil("the sold order", () -> findText(sales.findViewById(R.id.recyclerView), "PPR冷热水管") != null);
        // clickText climbs from the matching text to the nearest ancestor with a click listener,
        // because the text view in the row is not the clickable part.
        clickText(sales.findViewById(R.id.recyclerView), "PPR冷热水管");
        OrderDetailsActivity fromSales = next(sales, OrderDetailsActivity.class);
        waitUntil("its details", () -> findText(fromSales.findViewById(R.id.state), "已完成") != null);
        assertEquals(StandInServer.state().order(done).orderSn,
                ((TextView) fromSales.findViewById(R.id.order_no)).getText().toString());

        // The main screen is still live under the others, so its projects entry can be tapped
        // directly, without going back.
        click(main.findViewById(R.id.mine_projects));
        MyProjectActivity projects = next(main, MyProjectActivity.class);
        RecyclerView projectList = projects.findViewById(R.id.recycler_view);
        waitUntil("the project", () -> rows(projectList) == 1);
        click(row(projectList, 0));
        ProjectListActivity projectOrders = next(projects, ProjectListActivity.class);
        waitUntil("the project's order", () -> findText(projectOrders.getWindow().getDecorView(), "PPR冷热水管") != null);
        clickText(projectOrders.getWindow().getDecorView(), "PPR冷热水管");
        OrderDetailsActivity fromProject = next(projectOrders, OrderDetailsActivity.class);
        waitUntil("its details", () -> findText(fromProject.findViewById(R.id.state), "已完成") != null);
        assertEquals(StandInServer.state().order(done).orderSn,
                ((TextView) fromProject.findViewById(R.id.order_no)).getText().toString());
    }

    /** Sign for a delivery from the list: a photo is required, then the signed receipt is sent. */
    @Test
    public void signForDeliveryWithPhotosFromTheList() throws InterruptedException {
        signIn("13913000004");
        long order = placeOrder();
        assertTrue(StandInServer.state().ship(order));
        // The member receives the shipped order through the API; status 2 is what the sign screen
        // starts from, as the assert after the first ok shows.
        assertEquals(200, HttpRequest.getApiService().getReceivePostOrder(order).blockingFirst().getStatus());
        ActivityController<MyOrderActivity> controller = ordersController(R.id.mine_order_sign);
        MyOrderActivity orders = controller.get();
        // Tab type 2 is the list of orders waiting to be signed for, the list the mine_order_sign
        // entry opens on.
        RecyclerView list = list(tab(orders, 2));
        waitUntil("the order to sign", () -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.UploadReceipt));
        // The intent is peeked before next() takes it off the queue, because the sign screen's
        // result must later be delivered against that same intent.
        Intent signIntent = shadowOf(orders).peekNextStartedActivity();
        ConfirmReceiptActivity sign = next(orders, ConfirmReceiptActivity.class);
        // the order's receiver, not the member, is filled in
        assertEquals("王工", text(sign, R.id.name));
        assertEquals("13913000099", text(sign, R.id.phone));
        assertEquals("江苏省南京市鼓楼区中山路1号", text(sign, R.id.city));
        // achieve_volume is filled from the quantity of the order's single line, which placeOrder
        // sets to 1.
        assertEquals("1", text(sign, R.id.achieve_volume));

        // With no photo chosen, ok only shows the toast: nothing is sent, and the order stays at
        // status 2.
        click(sign.findViewById(R.id.ok));
        assertEquals("选择送货单照片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StandInServer.state().order(order).status);

        // After one upload, the grid holds the photo cell plus the add cell, hence the wait for
        // two rows.
        String url = pickPhoto(sign, sign.findViewById(R.id.recycler), "note.png");
        waitUntil("the upload's answer", () -> rows(sign.findViewById(R.id.recycler)) == 2);
        ((EditText) sign.findViewById(R.id.phone)).setText("13913000044");
        click(sign.findViewById(R.id.ok));
        waitUntil("the signed order", () -> StandInServer.state().order(order).status == 3);
        Map<String, String> receipt = StandInServer.state().order(order).receipt;
        assertEquals("王工", receipt.get("receiverName"));
        assertEquals("13913000044", receipt.get("mobile"));
        assertEquals(url, receipt.get("deliveryNoteUrl"));
        waitUntil("the sign screen closed", () -> sign.isFinishing());

        // the list is told and refreshes: nothing is left to sign
        ShadowActivity shadowSign = shadowOf(sign);
        // Robolectric does not route the finished screen's result back by itself; it is handed to
        // the orders screen here so its onActivityResult refreshes the list.
        shadowOf(orders).receiveResult(signIntent, shadowSign.getResultCode(), shadowSign.getResultIntent());
        waitUntil("the list refreshed", () -> rows(list) == 0);

        // the user signs a second delivery from 全部 and comes back to the list: each order shows once
        long second = placeOrder();
        assertTrue(StandInServer.state().ship(second));
        assertEquals(200, HttpRequest.getApiService().getReceivePostOrder(second).blockingFirst().getStatus());
        selectTab(orders, 0);
        RecyclerView all = list(tab(orders, 10));
        waitUntil("both orders", () -> rows(all) == 2);
        click(row(all, 0).findViewById(R.id.UploadReceipt));
        ConfirmReceiptActivity again = next(orders, ConfirmReceiptActivity.class);
        // The orders screen is stopped while the second sign screen works, so the result and the
        // resume arrive together, in the order a real return would bring them.
        controller.pause().stop();
        pickPhoto(again, again.findViewById(R.id.recycler), "note2.png");
        click(again.findViewById(R.id.ok));
        waitUntil("the second sign screen closed", () -> again.isFinishing());
        shadowOf(orders).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // Resuming after the result gives the screen two chances to reload the list. The sleep and
        // idle let any late answer land before the final count, and a duplicated page would show
        // as more than two rows.
        controller.restart().start().resume();
        waitUntil("the second order signed", () -> rows(all) > 0 && findText(row(all, 0), "已完成") != null);
        Thread.sleep(300);
        idle();
        assertEquals(2, rows(all));
    }

    /** Sign for a delivery from the order's details, which then hides the upload button. */
    @Test
    public void signForDeliveryFromTheDetails() {
        signIn("13913000005");
        long order = placeOrder();
        assertTrue(StandInServer.state().ship(order));
        assertEquals(200, HttpRequest.getApiService().getReceivePostOrder(order).blockingFirst().getStatus());
        MyOrderActivity orders = openOrders(R.id.mine_order_sign);
        RecyclerView list = list(tab(orders, 2));
        waitUntil("the order to sign", () -> rows(list) == 1);
        click(row(list, 0));
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        // The upload button is only shown once the details say the order can be signed, so waiting
        // on its visibility also waits for the load.
        waitUntil("the details", () -> details.findViewById(R.id.UploadReceipt).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.UploadReceipt));
        ConfirmReceiptActivity sign = next(details, ConfirmReceiptActivity.class);
        assertEquals("王工", text(sign, R.id.name));
        String url = pickPhoto(sign, sign.findViewById(R.id.recycler), "paper.png");
        waitUntil("the upload's answer", () -> rows(sign.findViewById(R.id.recycler)) == 2);
        click(sign.findViewById(R.id.ok));
        waitUntil("the signed order", () -> StandInServer.state().order(order).status == 3);
        assertEquals(url, StandInServer.state().order(order).receipt.get("deliveryNoteUrl"));
        // The phone is left as filled, so the receipt carries the receiver's number from the
        // address placeOrder stores.
        assertEquals("13913000099", StandInServer.state().order(order).receipt.get("mobile"));
        waitUntil("the sign screen closed", () -> sign.isFinishing());
        // After the sign screen closes, the details hide the upload button, so the same delivery
        // cannot be signed twice from here.
        assertEquals(View.GONE, details.findViewById(R.id.UploadReceipt).getVisibility());
    }

    /** A delivery paper is made for a shipped order, shown, opened and deleted. */
    @Test
    public void deliveryPaperMadeShownAndDeleted() throws IOException {
        signIn("13913000006");
        long order = placeOrder();
        assertTrue(StandInServer.state().ship(order));
        MyOrderActivity orders = openOrders(R.id.mine_order_receive);
        RecyclerView list = list(tab(orders, 1));
        waitUntil("the shipped order", () -> rows(list) == 1);
        // Tapping the delivery note asks the server to make the paper, and the paper screen starts
        // only after that call answers; hence the wait on a started activity.
        click(row(list, 0).findViewById(R.id.delivery_note));
        waitUntil("the paper", () -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderTypeActivity paper = next(orders, OrderTypeActivity.class);
        State.Order o = StandInServer.state().order(order);
        assertNotNull(o.deliveryPaperUrl);
        assertEquals("送货单", text(paper, R.id.tv_title));
        assertEquals("送货单 " + o.orderSn, text(paper, R.id.name));
        assertEquals("订单编号：" + o.orderSn, text(paper, R.id.orderSn));
        assertEquals(o.deliveryPaperUrl, text(paper, R.id.url));
        assertEquals(o.deliveryPaperXls, text(paper, R.id.excelUrl));
        // The PDF must start with the "%PDF" header, and the spreadsheet body must contain the
        // order number; both are fetched over HTTP from the server.
        assertTrue(fetch(o.deliveryPaperUrl).startsWith("%PDF"));
        assertTrue(fetch(o.deliveryPaperXls).contains(o.orderSn));

        // the PDF opens in the device's viewer
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(o.deliveryPaperUrl));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.Pdf";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);
        click(paper.findViewById(R.id.open_pdf));
        Intent opened = shadowOf(paper).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(o.deliveryPaperUrl, opened.getDataString());

        // The URL is kept first because o is the server's own record, and deleting the paper sets
        // its deliveryPaperUrl to null.
        String pdf = o.deliveryPaperUrl;
        click(paper.findViewById(R.id.delete));
        confirmDialog();
        waitUntil("the deletion", () -> paper.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(o.deliveryPaperUrl);
        // status() reads the response code without reading the body, so a deleted file shows as
        // 404 instead of an exception.
        assertEquals(404, status(pdf));
    }

    /** Comment on a finished order: stars are required; the comment then shows among the reviews. */
    @Test
    public void commentOnAnOrderShowsAmongTheReviews() {
        signIn("13913000007");
        long order = placeOrder();
        // The server's state object is locked while the order's lines are changed. A Gson round
        // trip deep-copies the first line, and a fresh id from state().id() makes the copy a
        // separate second line.
        synchronized (StandInServer.state()) {
            // a second line on the order, so the screen has two rows
            List<State.OrderItem> lines = StandInServer.state().order(order).items;
            lines.add(new Gson().fromJson(new Gson().toJson(lines.get(0)), State.OrderItem.class));
            lines.get(1).id = StandInServer.state().id();
        }
        finish(order);
        // The picker's camera and storage permissions are granted up front, so picking photos
        // below does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyOrderActivity orders = openOrders(R.id.mine_order_finish);
        RecyclerView list = list(tab(orders, 3));
        waitUntil("the finished order", () -> rows(list) == 1);
        click(row(list, 0));
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        waitUntil("the details", () -> details.findViewById(R.id.review).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.review));
        CommentActivity comment = next(details, CommentActivity.class);
        RecyclerView items = comment.findViewById(R.id.recycler_view);
        waitUntil("the order's goods", () -> rows(items) == 2);
        View item = row(items, 0);

        // Sending with no stars gives the refusal toast, and no comment containing this member's
        // phone is saved.
        click(item.findViewById(R.id.ok));
        waitUntil("the refusal", () -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.state().comments.stream().noneMatch(c -> c.content != null && c.content.contains("13913000007")));

        // the row's URLs follow its photos: a photo is deleted once both uploads have come back
        List<String> urls = ((OrderListBean.DataBean.ListBean) comment.getIntent().getSerializableExtra("dataBean"))
                .getSupplyList().get(0).getOrderItemList().get(0).getPictureList();
        // stars given before the photos stay through the redraws their uploads bring
        tap(item.findViewById(R.id.rating), 4);
        String kept = pickPhoto(comment, item.findViewById(R.id.recycler), "pipe.png");
        waitUntil("the first upload's answer", () -> urls.contains(kept));
        // a video, which uploads nothing, is picked and deleted again
        LocalMedia clip = photo("pipe.mp4");
        clip.setMimeType("video/mp4");
        // With one photo in the grid, cell 1 is the add cell.
        click(row(row(items, 0).findViewById(R.id.recycler), 1));
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(clip)));
        click(row(row(items, 0).findViewById(R.id.recycler), 1).findViewById(R.id.del));
        // the other row's picker opens before the second photo's upload answers
        View other = row(row(items, 1).findViewById(R.id.recycler), 0);
        click(row(row(items, 0).findViewById(R.id.recycler), 1));
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(photo("pipe2.png"))));
        click(other);
        // The other row's picker start is consumed but never answered, leaving that row without
        // photos.
        shadowOf(comment).getNextStartedActivityForResult();
        // The wait ends when both URLs are filled, with no null entry left for an upload still in
        // flight.
        waitUntil("the second upload's answer", () -> urls.size() == 2 && !urls.contains(null));
        RecyclerView photos = row(items, 0).findViewById(R.id.recycler);
        // Deleting the second photo leaves only kept, so the comment carries one picture.
        click(row(photos, 1).findViewById(R.id.del));
        ((EditText) row(items, 0).findViewById(R.id.text)).setText("管材结实 13913000007");
        click(row(items, 0).findViewById(R.id.ok));
        waitUntil("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        State.Comment saved = StandInServer.state().comments.get(0);
        assertEquals("管材结实 13913000007", saved.content);
        assertEquals(4, saved.star);
        // The pictures are sent as each URL followed by a comma: with one URL u, pics is "u,".
        assertEquals(kept + ",", saved.pics);
        assertEquals("已评论", text(row(items, 0), R.id.ok_tv));
        // a photo picked on the other row redraws the rows: the commented one stays commented
        pickPhoto(comment, row(items, 1).findViewById(R.id.recycler), "pipe3.png");
        assertEquals("已评论", text(row(items, 0), R.id.ok_tv));
        // The commented row's ok button stays disabled after the redraw, so the same line cannot
        // be commented twice.
        assertFalse(row(items, 0).findViewById(R.id.ok).isEnabled());

        // back to the details, which now offer no comment; the review shows on the product
        click(comment.findViewById(R.id.rl_left));
        assertEquals(View.GONE, details.findViewById(R.id.review).getVisibility());
        // productId 8 is the product placeOrder buys, passed as a string extra.
        ProductEvaluationActivity reviews = start(ProductEvaluationActivity.class,
                new Intent().putExtra("productId", "8"));
        waitUntil("the review", () -> findText(reviews.findViewById(R.id.recycler_view), "管材结实 13913000007") != null);
        // the option shows as its values, not as the attribute JSON the comment was sent with
        String option = StandInServer.state().order(order).items.get(0).productAttrStr;
        // A review line shows the comment's createTime, two spaces, then the option string the
        // order line stores.
        assertNotNull(findText(reviews.findViewById(R.id.recycler_view), saved.createTime + "  " + option));
    }

    /** A bill from its message: shared, then confirmed once; a bill confirmed elsewhere is refused. */
    @Test
    public void billFromMessagesSharedAndConfirmed() {
        signIn("13913000008");
        long first = placeOrder();
        // Each finished order gets a bill on the server, and an alert announcing it that carries
        // the order number.
        finish(first);
        long second = placeOrder();
        finish(second);
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.mine_news));
        NewsActivity news = next(main, NewsActivity.class);
        click(news.findViewById(R.id.order_ll));
        NewsSystemActivity messages = next(news, NewsSystemActivity.class);
        RecyclerView alerts = messages.findViewById(R.id.recycler_view);
        waitUntil("the bill messages", () -> rows(alerts) > 0);
        String firstSn = StandInServer.state().order(first).orderSn;
        click(rowWith(alerts, "订单" + firstSn + "的对账单已生成"));
        BillDetailActivity bill = next(messages, BillDetailActivity.class);
        waitUntil("the bill", () -> bill.findViewById(R.id.ok).getVisibility() == View.VISIBLE);
        assertEquals("账单详情", text(bill, R.id.tv_title));
        click(bill.findViewById(R.id.share));
        waitUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        click(bill.findViewById(R.id.ok));
        confirmDialog();
        // Confirming the bill starts the completion screen, and the server records the bill's
        // status as 1.
        waitUntil("the completion", () -> shadowOf(bill).peekNextStartedActivity() != null);
        CompleteActivity complete = next(bill, CompleteActivity.class);
        assertNotNull(complete);
        assertEquals(1, billOf(first).status);

        // the other bill is confirmed elsewhere while its screen is open
        String secondSn = StandInServer.state().order(second).orderSn;
        click(rowWith(alerts, "订单" + secondSn + "的对账单已生成"));
        BillDetailActivity other = next(messages, BillDetailActivity.class);
        waitUntil("the bill", () -> other.findViewById(R.id.ok).getVisibility() == View.VISIBLE);
        // The second bill is confirmed through the API while its screen is open, so the screen's
        // own confirm meets a bill that is already confirmed.
        OmsOrderBillBean confirmed = new OmsOrderBillBean();
        confirmed.setStatus(1);
        assertEquals(200, HttpRequest.getApiService().getUpdateBillStatus(billOf(second).id, confirmed).blockingFirst().getStatus());
        click(other.findViewById(R.id.ok));
        confirmDialog();
        waitUntil("the refusal", () -> "该账单已确认".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no completion screen is started.
        assertNull(shadowOf(other).peekNextStartedActivity());
    }

    // ---- helpers ----

    /** Places one order (one PPR pipe) through the app's API as the signed-in member; its id. */
    private static long placeOrder() {
        // The address is added only when the member has none, so later orders reuse the first
        // address in the list, which is marked as the default.
        ApiService api = HttpRequest.getApiService();
        if (api.getAddressList().blockingFirst().getData().isEmpty()) {
            Map<String, Object> address = new HashMap<>();
            address.put("name", "王工");
            address.put("phoneNumber", "13913000099");
            address.put("province", "江苏省");
            address.put("city", "南京市");
            address.put("region", "鼓楼区");
            address.put("detailAddress", "中山路1号");
            address.put("defaultStatus", 1);
            assertEquals(200, api.getAddressAdd(RxJavaBodyUtils.getRequestBody(address)).blockingFirst().getStatus());
        }
        long addressId = api.getAddressList().blockingFirst().getData().get(0).getId();
        Map<String, Object> item = new HashMap<>();
        // One unit of product 8, sku 801, goes into the cart, and the cart's first item becomes
        // the order.
        item.put("productId", 8L);
        item.put("productSkuId", 801L);
        item.put("quantity", 1);
        assertEquals(200, api.addcart(RxJavaBodyUtils.getRequestBody(item)).blockingFirst().getStatus());
        // The cart item id comes back as a string and is turned into a Long for the order request.
        String cartId = api.getSupplyCartList(1, 100).blockingFirst().getData().get(0).getCartItemList().get(0).getCartItemId();
        Map<String, Object> order = new HashMap<>();
        order.put("ids", Collections.singletonList(Long.valueOf(cartId)));
        order.put("memberReceiveAddressId", addressId);
        order.put("payType", 3);
        order.put("receiverType", 1);
        assertEquals(200, api.generateOrderByCart(RxJavaBodyUtils.getRequestBody(order)).blockingFirst().getStatus());
        // The member is looked up on the server by the signed-in user's phone. The id returned is
        // the first order in the server's list that belongs to that member.
        long memberId = StandInServer.state().memberByPhone(UserInfoManager.getUserInfo().getData().getPhone()).id;
        for (State.Order o : StandInServer.state().orders) {
            if (o.memberId == memberId) {
                return o.id;
            }
        }
        throw new AssertionError("no order placed");
    }

    /** Moves an order on to finished the quick way: the supplier ships, the member receives and signs. */
    private static void finish(long order) {
        ApiService api = HttpRequest.getApiService();
        assertTrue(StandInServer.state().ship(order));
        // The member receives the goods, then signs with a receipt whose note URL points under the
        // server's files path, without uploading a file.
        assertEquals(200, api.getReceivePostOrder(order).blockingFirst().getStatus());
        UploadReceiptBean receipt = new UploadReceiptBean();
        receipt.setReceiverName("王工");
        receipt.setActualDeliveredQuantity("1");
        receipt.setDeliveryNoteUrl(StandInServer.baseUrl() + "files/note.png");
        assertEquals(200, api.getSignPost(order, receipt).blockingFirst().getStatus());
    }

    /**
     * Returns the first bill on the server for this order, or fails the test when there is none.
     */
    private static State.Bill billOf(long order) {
        for (State.Bill b : StandInServer.state().bills) {
            if (b.orderId == order) {
                return b;
            }
        }
        throw new AssertionError("no bill for " + order);
    }

    /** Opens my orders from this entry of the mine tab. */
    private static MyOrderActivity openOrders(int entry) {
        // Opens the order list from a fresh main screen. The entry id chooses which tab it opens
        // on, as the tests with each entry show.
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(entry));
        return next(main, MyOrderActivity.class);
    }

    /** Opens my orders as openOrders does, keeping its controller so the test can stop and resume it. */
    private ActivityController<MyOrderActivity> ordersController(int entry) {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(entry));
        // The screen is built from the intent the main screen started, instead of through next, so
        // the test keeps its controller. It is added to own before setup so the @After method
        // tears it down.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class,
                shadowOf(main).getNextStartedActivity());
        own.add(controller);
        return controller.setup();
    }

    /** The order list tab of this type (10 all, else a status). */
    private static AllFragment tab(MyOrderActivity orders, int type) {
        // Only fragments the manager currently holds are searched, so a tab whose fragment the
        // pager has removed is not found.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllFragment && f.getArguments().getInt("type") == type) {
                return (AllFragment) f;
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    /** Selects the tab; the pager's scroll ends as the screen is drawn a moment later. */
    private static void selectTab(MyOrderActivity orders, int position) {
        ((TabLayout) orders.findViewById(R.id.tl_tab)).getTabAt(position).select();
        idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View screen = orders.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        screen.draw(canvas);
        idle();
    }

    private static RecyclerView list(AllFragment tab) {
        return tab.getView().findViewById(R.id.recycler_view);
    }

    private static int rows(RecyclerView list) {
        // A list counts as empty when it has no adapter or is not visible, so a tab that hides its
        // recycler reads 0 even if its adapter still holds items.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // The position is scrolled to and the looper idled so that its holder is laid out; an
        // off-screen position otherwise has no holder.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    /** The row showing a text that holds this one. */
    private static View rowWith(RecyclerView list, String text) {
        // Each row is scrolled into view in turn, and the first row whose texts contain the given
        // text, even as part of a longer text, is returned.
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (containsText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Walks the view tree depth first and matches any TextView whose text contains the given text.
     */
    private static boolean containsText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (containsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps this text where it shows: the nearest view around it that answers taps. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the confirm button of the latest dialog shown; each test calls this right after the tap
     * that opens the dialog.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", dialog);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Taps the n-th star of a rating bar. */
    private static void tap(View stars, int n) {
        float density = stars.getResources().getDisplayMetrics().density;
        // The star sits 22 dp per star from the left padding, plus 9 dp into the star: for n = 4,
        // density 1 and padding 0, x = 66 + 9 = 75. The press and release share one time and y =
        // 5.
        float x = stars.getPaddingLeft() + (n - 1) * 22 * density + 9 * density;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
    }

    /**
     * Taps the add cell of a photo grid, picks a new picture in the picker and waits for its upload;
     * the URL the server gave it.
     */
    private static String pickPhoto(Activity screen, RecyclerView grid, String name) {
        // The server's file count is taken first, so a new upload can be told from the files
        // earlier steps left behind.
        int before = StandInServer.state().files.size();
        int cells = rows(grid);
        // The last cell of a photo grid is the add cell, and tapping it must start the picker,
        // which the test answers with the new photo.
        click(row(grid, cells - 1));
        Intent picker = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(photo(name))));
        waitUntil("the upload", () -> StandInServer.state().files.size() > before);
        String url = null;
        // The stored file is found by its key ending in "-" plus the picked name. If several
        // match, the last one in the key set is used.
        for (String file : StandInServer.state().files.keySet()) {
            if (file.endsWith("-" + name)) {
                url = StandInServer.state().file(file);
            }
        }
        assertNotNull(url);
        idle();
        return url;
    }

    /** A small picture file, as the picker hands it back (compressed copy = itself). */
    private static LocalMedia photo(String name) {
        // An 8 by 8 PNG written to the app's cache directory; the compress path points at the same
        // file and the compressed flag is set, so the file is used as written.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return media;
    }

    /**
     * Reads the whole body as UTF-8; an error status surfaces as an IOException from
     * getInputStream.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Reads only the response code, so an error status such as 404 is returned instead of thrown.
     */
    private static int status(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return c.getResponseCode();
    }
}
