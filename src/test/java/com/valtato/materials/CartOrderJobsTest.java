/*
 * Robolectric tests that drive the cart tab, the cart screen and the order confirmation screen
 * through real clicks. Data is set up through the app's ApiService, and results are read back from
 * the shared State object that StandInServer.state() returns. Each test signs in with its own
 * phone number, so carts, addresses and orders of different members stay apart in that shared
 * state. Helpers find a row by its displayed product name and walk up the view tree to the row or
 * its supplier group. waitUntil holds every assertion until the asynchronous server answer has
 * arrived, and pickers hand their result back through Robolectric's receiveResult.
 */
package com.valtato.materials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtato.materials.net.ApiService;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.server.State;
import com.valtato.materials.ui.cart.activity.CartActivity;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.activity.MakeSureOrderActivity;
import com.valtato.materials.ui.home.activity.MyProjectActivity;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.mine.activity.MyOrderActivity;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.ui.mine.bean.UploadReceiptBean;
import com.valtato.materials.ui.mine.fragment.AllFragment;
import com.valtato.materials.util.RxJavaBodyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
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
 * The cart (the cart tab and CartActivity) and placing an order (from the cart, buy now, buy
 * again).
 */
public class CartOrderJobsTest extends BaseJob {

    /**
     * Product names exactly as the app displays them; row() and named() match on this trimmed
     * text, so a change here must match the server's catalogue.
     */
    private static final String CEMENT = "普通硅酸盐水泥 P.O42.5";
    private static final String PIPE = "PPR冷热水管";
    private static final String WIRE = "BV铜芯电线";
    private static final String PAINT = "内墙乳胶漆";
    private static final String REBAR = "HRB400螺纹钢";
    private static final String TRAY = "镀锌电缆桥架";

    /** The cart tab lists the cart by supplier; + / − and the number dialog change a quantity. */
    @Test
    public void cartTabListsBySupplierAndChangesQuantity() {
        // A phone number used by no other test gives this test a member of its own, with an empty
        // cart and no addresses.
        String phone = "13912000001";
        signIn(phone);
        // Two pipes (SKU 801) and one tin of paint (SKU 601), each from its own supplier, so each
        // row falls under a different supplier header.
        addToCart(8, 801, 2);
        addToCart(6, 601, 1);
        View cart = cartTab();
        waitUntil("the cart", () -> row(cart, PIPE) != null && row(cart, PAINT) != null);
        assertEquals("恒通五金建材有限公司", storeOf(row(cart, PIPE)));
        assertEquals("美居装饰材料有限公司", storeOf(row(cart, PAINT)));
        // The unit price is shown per row, not price × quantity: two pipes still show 8.50.
        assertEquals("¥8.50", text(row(cart, PIPE), R.id.tv_goods_price));

        // press waits past the app's one-second repeat-tap guard; a plain click right after
        // another tap could be dropped, and the quantity would not change.
        press(row(cart, PIPE).findViewById(R.id.iv_item_shopcart_cloth_add));
        // The server's cart is checked first and the list second, because the list only redraws
        // after the server has answered.
        waitUntil("3 pipes in the cart", () -> quantity(phone, 801) == 3);
        waitUntil("the list shows 3", () -> "3".equals(text(row(cart, PIPE), R.id.et_item_shopcart_cloth_num)));
        press(row(cart, PIPE).findViewById(R.id.iv_item_shopcart_cloth_minus));
        waitUntil("2 pipes in the cart", () -> quantity(phone, 801) == 2);

        // Tapping the quantity field opens a number dialog instead of editing in place; the value
        // typed there is sent on confirm.
        click(row(cart, PAINT).findViewById(R.id.et_item_shopcart_cloth_num));
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.tv_content)).setText("5");
        click(number.findViewById(R.id.tv_confirm));
        waitUntil("5 tins of paint in the cart", () -> quantity(phone, 601) == 5);
        waitUntil("the list shows 5", () -> "5".equals(text(row(cart, PAINT), R.id.et_item_shopcart_cloth_num)));
    }

    /** Error paths of the cart: a quantity below one is refused, and so is checking out nothing. */
    @Test
    public void cartRefusesQuantityBelowOneAndCheckoutOfNothing() {
        // Own member, so the one cement item is the whole cart.
        String phone = "13912000002";
        signIn(phone);
        addToCart(1, 101, 1);
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_cart));
        View cart = main.findViewById(R.id.main_content);
        waitUntil("the cart", () -> row(cart, CEMENT) != null);

        // Minus on a quantity of 1 must do nothing; the assertions below still expect 1 on the
        // server and in the list.
        press(row(cart, CEMENT).findViewById(R.id.iv_item_shopcart_cloth_minus));
        click(row(cart, CEMENT).findViewById(R.id.et_item_shopcart_cloth_num));
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.tv_content)).setText("0");
        // Confirming 0 in the number dialog is refused with a stock-error toast, and neither the
        // list nor the server changes.
        click(number.findViewById(R.id.tv_confirm));
        assertEquals("库存出错！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(cart, CEMENT), R.id.et_item_shopcart_cloth_num));
        assertEquals(1, quantity(phone, 101));

        // The toast shadow is reset so the next assertion reads the toast from the checkout tap,
        // not the earlier stock error.
        ShadowToast.reset();
        // Nothing is ticked yet, so checkout shows a toast and starts no activity.
        click(main.findViewById(R.id.cart_shopp_moular));
        assertEquals("请选择购物车", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // On the cart tab the refresh layout lives in the fragment tagged "tab2", not in the
        // activity's own views.
        checkoutAfterRefreshIsRefused(main, cart, main.getSupportFragmentManager().findFragmentByTag("tab2")
                .getView().<SmartRefreshLayout>findViewById(R.id.mRefreshLayout), CEMENT);
    }

    /**
     * Changing an item's options through the spec popup, on the cart tab and on the cart screen;
     * a sold-out option is greyed there, also the 11th value of an option.
     */
    @Test
    public void cartItemOptionsChangeThroughThePopup() {
        // A fresh member, so skuOf and quantity below see only this cart.
        String phone = "13912000003";
        signIn(phone);
        addToCart(6, 601, 2);
        View cart = cartTab();
        waitUntil("the cart", () -> row(cart, PAINT) != null);
        // The row shows the chosen option values joined by a comma.
        assertEquals("白,5L", text(row(cart, PAINT), R.id.specifications));

        click(row(cart, PAINT).findViewById(R.id.specifications));
        // The spec sheet is a PopupWindow, not a Dialog, so it is found through the application
        // shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sheet = popup.getContentView();
        waitUntil("the options", () -> findText(sheet, "米白") != null);
        tap(sheet, "米白");
        tap(sheet, "18L");
        // Picking both values selects one SKU, and the sheet's price switches to that SKU's price
        // before OK is pressed.
        assertEquals("319.00", ((TextView) sheet.findViewById(R.id.price)).getText().toString());
        click(sheet.findViewById(R.id.ok));
        assertFalse(popup.isShowing());

        // Changing options replaces the cart item's SKU (601 becomes 604) and keeps its quantity
        // of 2.
        waitUntil("the new option in the cart", () -> skuOf(phone, PAINT) == 604);
        assertEquals(2, quantity(phone, 604));
        waitUntil("the list shows it", () -> "米白,18L".equals(text(row(cart, PAINT), R.id.specifications)));
        assertEquals("¥319.00", text(row(cart, PAINT), R.id.tv_goods_price));

        // 11 lengths in one colour, the 11th sold out: it shares no option id with the colour, so
        // it is greyed, not offered with the colour's stock; a length and the colour pick their SKU
        State st = StandInServer.state();
        // A product built directly in the server state, with 11 SKUs: SKU i costs 10 + i, has
        // length i米 and the same colour, and the 11th alone has stock 0.
        State.Product tray = new State.Product();
        // The server answers on other threads, so the shared state is changed only while holding
        // its lock.
        synchronized (st) {
            // st.id() hands out fresh ids, so the product and its SKUs cannot clash with the
            // catalogue.
            tray.id = st.id();
            tray.name = TRAY;
            tray.supplyId = 3;
            tray.price = BigDecimal.TEN;
            for (int i = 1; i <= 11; i++) {
                State.Sku k = new State.Sku();
                k.id = st.id();
                k.productId = tray.id;
                k.price = new BigDecimal(10 + i);
                k.stock = i < 11 ? 10 : 0;
                k.spData.add(Map.of("key", "长度", "value", i + "米"));
                k.spData.add(Map.of("key", "颜色", "value", "灰"));
                tray.skus.add(k);
            }
            st.products.add(tray);
        }
        // The finally block removes the product and every member's cart items of it, so tests that
        // run later against the shared state never see it.
        try {
            // The cart starts on the first SKU (1米), so picking 10米 and then 9米 changes the SKU on
            // each pass.
            addToCart(tray.id, tray.skus.get(0).id, 1);
            // The greyed text colour that a sold-out value is expected to take.
            int grey = RuntimeEnvironment.getApplication().getColor(R.color.color_cc);
            for (int n : new int[]{10, 9}) { // the cart tab, then the cart screen
                // The first pass uses the cart tab; the second starts CartActivity directly, which
                // holds the same cart with the SKU from the first pass.
                View list = n == 10 ? cartTab() : start(CartActivity.class, new Intent()).getWindow().getDecorView();
                waitUntil("the tray in the cart", () -> row(list, TRAY) != null);
                click(row(list, TRAY).findViewById(R.id.specifications));
                View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                waitUntil("the lengths", () -> findText(options, "11米") != null);
                // The 11米 value is drawn in the grey colour because its only SKU has no stock.
                assertEquals(grey, named(options, "11米").getCurrentTextColor());
                tap(options, n + "米");
                tap(options, "灰");
                ((RecyclerView) options.findViewById(R.id.recyclerView)).scrollToPosition(2); // to the quantity
                idle();
                // Pressing OK sends the SKU that the length and colour pick.
                click(options.findViewById(R.id.ok));
                // skus.get(n - 1) is the SKU whose length is n米, since SKU i sits at index i - 1:
                // for n = 10 that is index 9.
                waitUntil(n + "米 in the cart", () -> skuOf(phone, TRAY) == tray.skus.get(n - 1).id);
            }
        } finally {
            synchronized (st) {
                st.products.remove(tray);
                st.cart.removeIf(c -> c.productId == tray.id);
            }
        }
    }

    /**
     * 1. Selecting an item, then (in the manage mode) a supplier or all; the total is the sum of
     * price × quantity of the selected items, each rounded to two places.
     */
    @Test
    public void cartSelectionAndTotal() {
        // The cart holds 3 pipes (SKU 801), 1 wire (SKU 701) and 2 tins of paint (SKU 601).
        signIn("13912000004");
        addToCart(8, 801, 3);
        addToCart(7, 701, 1);
        addToCart(6, 601, 2);
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_cart));
        View cart = main.findViewById(R.id.main_content);
        waitUntil("the cart", () -> row(cart, PIPE) != null && row(cart, WIRE) != null && row(cart, PAINT) != null);
        // The total and the checkout label are views of the activity that update as boxes are
        // ticked.
        TextView total = main.findViewById(R.id.cart_money);
        TextView checkout = main.findViewById(R.id.cart_shopp_moular_tv);

        // one item at a time for checkout
        click(row(cart, PIPE).findViewById(R.id.ivShopCartClothSel));
        // 3 pipes × 8.50 = 25.50, and the checkout label counts one selected item.
        assertEquals("¥25.50", total.getText().toString());
        assertEquals("结算  (1)", checkout.getText().toString());
        // Outside the manage mode only one item is selected at a time: ticking the paint unticks
        // the pipe, and the total becomes 2 × 89.00 = 178.00.
        click(row(cart, PAINT).findViewById(R.id.ivShopCartClothSel));
        assertEquals("¥178.00", total.getText().toString());
        assertFalse(((CheckBox) row(cart, PIPE).findViewById(R.id.ivShopCartClothSel)).isChecked());

        // manage mode: several items, a whole supplier, all
        click(main.findViewById(R.id.tv_right));
        click(row(cart, PIPE).findViewById(R.id.ivShopCartClothSel));
        click(row(cart, PAINT).findViewById(R.id.ivShopCartClothSel));
        // In the manage mode both stay ticked: 25.50 + 178.00 = 203.50.
        assertEquals("¥203.50", total.getText().toString());
        click(row(cart, PAINT).findViewById(R.id.ivShopCartClothSel));
        // Unticking the paint leaves 25.50. The wire's supplier box then ticks that supplier's
        // rows, which adds the single wire at 199.00, for 224.50.
        click(storeBox(row(cart, WIRE)));
        assertEquals("¥224.50", total.getText().toString());
        assertTrue(((CheckBox) row(cart, WIRE).findViewById(R.id.ivShopCartClothSel)).isChecked());
        assertTrue(main.findViewById(R.id.but_delete).isEnabled());
        click(main.findViewById(R.id.select_all));
        // Select all ticks every row: 25.50 + 199.00 + 178.00 = 402.50.
        assertEquals("¥402.50", total.getText().toString());
        assertTrue(((CheckBox) main.findViewById(R.id.select_all)).isChecked());
        click(main.findViewById(R.id.select_all));
        // A second tap on select all clears every box, and with nothing ticked the delete button
        // is disabled.
        assertEquals("¥0.00", total.getText().toString());
        assertFalse(main.findViewById(R.id.but_delete).isEnabled());
    }

    /**
     * 1. CartActivity from the product page: delete a supplier's items in the manage mode, then the
     * last item by swiping its row; the cart then shows empty.
     */
    @Test
    public void cartScreenDeletesSelectedAndSwipedItemsUntilEmpty() {
        String phone = "13912000005";
        signIn(phone);
        // Pipe (801) and wire (702) share a supplier here, and ten tiles (401) belong to another;
        // deleting that supplier's items leaves only the tiles.
        addToCart(8, 801, 1);
        addToCart(7, 702, 1);
        addToCart(4, 401, 10);
        GoodsDetailsActivityV2 product = productPage(REBAR);
        // The cart button on the product page opens CartActivity instead of the cart tab.
        click(product.findViewById(R.id.shopCar));
        CartActivity screen = next(product, CartActivity.class);
        View cart = screen.getWindow().getDecorView();
        waitUntil("the cart", () -> row(cart, PIPE) != null && row(cart, WIRE) != null && row(cart, "全抛釉瓷砖 800x800") != null);

        // On CartActivity the refresh layout is a view of the activity itself.
        checkoutAfterRefreshIsRefused(screen, cart, screen.findViewById(R.id.mRefreshLayout), PIPE);

        click(screen.findViewById(R.id.tv_right));
        // Ticking the pipe's supplier box selects both the pipe and the wire, which is why both
        // rows go once the delete is confirmed.
        click(storeBox(row(cart, PIPE)));
        assertTrue(screen.findViewById(R.id.but_delete).isEnabled());
        // Delete asks for confirmation first; nothing is removed until confirmDialog presses its
        // confirm button.
        click(screen.findViewById(R.id.but_delete));
        confirmDialog();
        waitUntil("the list without them", () -> row(cart, PIPE) == null && row(cart, WIRE) == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cartOf(phone).size());

        View tiles = row(cart, "全抛釉瓷砖 800x800");
        // Dragging the row left slides its item_ll layout aside to show the delete control
        // item_slide.
        swipeLeft(tiles);
        assertTrue(tiles.findViewById(R.id.item_ll).getTranslationX() < 0);
        // press waits past the repeat-tap guard, since the swipe happened less than a second
        // before.
        press(tiles.findViewById(R.id.item_slide));
        confirmDialog();
        waitUntil("the cart empty", () -> cartOf(phone).isEmpty());
        waitUntil("the list empty", () -> row(cart, "全抛釉瓷砖 800x800") == null);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // With an empty cart this screen formats the total with one decimal place, unlike the two
        // places in the cart tab's totals.
        assertEquals("¥0.0", ((TextView) screen.findViewById(R.id.cart_money)).getText().toString());
    }

    /**
     * 2. Place an order from the cart: no address yet is refused; the project picker, then the
     * address picker (each keeps the other's choice), self pickup, a new invoice title; the order
     * is placed, the cart loses the item and my orders open.
     */
    @Test
    public void placeOrderFromCart() {
        // A fresh member, so ordersOf and invoiceOf below find only this test's order and invoice
        // title.
        String phone = "13912000006";
        signIn(phone);
        // The home address is not the default (0), so the order screen opens with no address and
        // must refuse to submit.
        long home = addAddress("张工", "13912000006", "中山路6号", 0);
        // Four pipes are ordered; the tin of paint is left unticked and must stay in the cart.
        addToCart(8, 801, 4);
        addToCart(6, 601, 1);
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_cart));
        View cart = main.findViewById(R.id.main_content);
        waitUntil("the cart", () -> row(cart, PIPE) != null);
        click(row(cart, PIPE).findViewById(R.id.ivShopCartClothSel));
        click(main.findViewById(R.id.cart_shopp_moular));
        MakeSureOrderActivity order = next(main, MakeSureOrderActivity.class);
        // 4 × 8.50 = 34.00; the wait covers the order screen loading its amounts.
        waitUntil("the order to confirm", () -> "¥34.00".equals(text(order, R.id.totalAmount)));
        assertNotNull(findText(order.getWindow().getDecorView(), "x4"));

        click(order.findViewById(R.id.ok));
        assertEquals("选择收货地址", ShadowToast.getTextOfLatestToast());

        // projects made meanwhile; the picker lists them
        long site = addAddress("李工", "13912000016", "工地路1号", 0);
        addProject("江北新区项目", site);
        long project = addProject("城南花园项目", site);
        click(order.findViewById(R.id.project));
        // Picking a project also fills in that project's address, so the receiver's name becomes
        // the site contact.
        pick(order, MyProjectActivity.class, "城南花园项目");
        assertEquals("城南花园项目", text(order, R.id.project_tv));
        assertEquals("李工", text(order, R.id.name));

        click(order.findViewById(R.id.shippingAddress));
        // Picking another address changes the receiver but keeps the chosen project.
        pick(order, ShippingAddressActivity.class, "张工");
        assertEquals("张工", text(order, R.id.name));
        assertEquals("城南花园项目", text(order, R.id.project_tv));

        // The receive-type field opens a picker whose submit button sets self pickup; the placed
        // order then stores receiverType 0.
        click(order.findViewById(R.id.receiverType));
        click(order.findViewById(R.id.btnSubmit));
        assertEquals("自提", text(order, R.id.receiverType_tv));

        // invoiceDialog retries until the dialog has its invoice categories, because an early tap
        // opens it empty.
        Dialog invoice = invoiceDialog(order);
        tap(invoice.getWindow().getDecorView(), "增值税专用发票");
        tap(invoice.getWindow().getDecorView(), "单位");
        ((EditText) invoice.findViewById(R.id.personalName)).setText("南京建工集团");
        ((EditText) invoice.findViewById(R.id.mobilePhone)).setText("13912000026");
        click(invoice.findViewById(R.id.ok));
        assertEquals("增值税专用发票", text(order, R.id.invoice_tv));
        // Confirming the dialog saves a new invoice title on the server, which answers
        // asynchronously.
        waitUntil("the invoice title saved", () -> invoiceOf(phone) != null);
        State.Invoice title = invoiceOf(phone);
        assertEquals("单位", title.type);
        assertEquals("增值税专用发票", title.category);
        // opened again, the dialog shows the saved title, which the order now uses
        waitUntil("the saved title", () -> {
            Dialog again = invoiceDialog(order);
            boolean shown = "南京建工集团".equals(((EditText) again.findViewById(R.id.personalName)).getText().toString());
            click(again.findViewById(R.id.shut_down));
            return shown;
        });

        click(order.findViewById(R.id.ok));
        confirmDialog();
        // Placing the order asks for a confirm dialog, and after the server's answer the screen
        // opens my orders.
        nextWhenAsked(order, MyOrderActivity.class);
        List<State.Order> placed = ordersOf(phone);
        assertEquals(1, placed.size());
        State.Order o = placed.get(0);
        // The address is the home one picked last, although the project's address was shown first.
        assertEquals(home, o.addressId);
        assertEquals("张工", o.receiverName);
        assertEquals(project, o.projectId);
        assertEquals(0, o.receiverType);
        assertEquals(title.id, o.invoiceId);
        assertEquals(1, o.items.size());
        assertEquals(801, o.items.get(0).productSkuId);
        assertEquals(4, o.items.get(0).productQuantity);
        // State.money formats the stored total to two places: 4 × 8.50 = 34.00.
        assertEquals("34.00", State.money(o.totalAmount));
        List<State.CartItem> left = cartOf(phone);
        assertEquals(1, left.size());
        // Only the ordered pipe leaves the cart; the unticked paint (SKU 601) is still there.
        assertEquals(601, left.get(0).skuId);
    }

    /** Buy now from the product page, with a delivery time from the time dialog. */
    @Test
    public void buyNowFromProductPage() {
        String phone = "13912000007";
        signIn(phone);
        // This address is the default (1), and the project is created at it, so the order screen
        // can fill both without a picker.
        long site = addAddress("赵工", "13912000007", "工地路7号", 1);
        long project = addProject("滨江大厦项目", site);
        GoodsDetailsActivityV2 product = productPage(REBAR);
        click(product.findViewById(R.id.buyNow));
        Dialog sku = ShadowDialog.getLatestDialog();
        // The rebar's size option selects SKU 302, as the order's item shows below.
        tap(sku.getWindow().getDecorView(), "16mm");
        ((TextView) sku.findViewById(R.id.et_sku_quantity_input)).setText("3");
        click(sku.findViewById(R.id.btn_submit));
        MakeSureOrderActivity order = next(product, MakeSureOrderActivity.class);
        // 3 × 3850.00 = 11550.00, shown at once because buy now passes the SKU and quantity
        // directly.
        assertEquals("¥11550.00", text(order, R.id.totalAmount));
        waitUntil("the project and its address", () -> "滨江大厦项目".equals(text(order, R.id.project_tv)));
        assertEquals("赵工", text(order, R.id.name));

        click(order.findViewById(R.id.expectedDelivery));
        Dialog time = ShadowDialog.getLatestDialog();
        RecyclerView days = time.findViewById(R.id.recyclerView);
        // Position 1 picks the second day in the list, so the exact date is not asserted; only the
        // time slot is.
        click(days.findViewHolderForAdapterPosition(1).itemView);
        tap(time.getWindow().getDecorView(), "02:00-04:00");
        click(time.findViewById(R.id.ok));
        String slot = text(order, R.id.expectedDeliveryTv);
        // The chosen slot is appended after the day, separated by a space, and the order stores
        // exactly this text.
        assertTrue(slot, slot.endsWith(" 02:00-04:00"));

        click(order.findViewById(R.id.ok));
        confirmDialog();
        // Buy now opens the order's details after the server answers, not my orders.
        OrderDetailsActivity details = nextWhenAsked(order, OrderDetailsActivity.class);
        assertNotNull(details);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        State.Order o = ordersOf(phone).get(0);
        assertEquals(site, o.addressId);
        assertEquals(project, o.projectId);
        assertEquals(slot, o.presetTime);
        assertEquals(302, o.items.get(0).productSkuId);
        assertEquals(3, o.items.get(0).productQuantity);
        assertEquals("11550.00", State.money(o.totalAmount));
    }

    /** Error paths of the order: no address chosen; for buy now, no project chosen. */
    @Test
    public void orderRefusedWithoutAddressOrProject() {
        // This member has no address and no project, so each refusal below can be reached in turn.
        String phone = "13912000008";
        signIn(phone);
        GoodsDetailsActivityV2 product = productPage(REBAR);
        click(product.findViewById(R.id.buyNow));
        Dialog sku = ShadowDialog.getLatestDialog();
        tap(sku.getWindow().getDecorView(), "12mm");
        click(sku.findViewById(R.id.btn_submit));
        MakeSureOrderActivity order = next(product, MakeSureOrderActivity.class);
        // With no address the screen shows the noAddress view instead of the address block.
        waitUntil("no address", () -> order.findViewById(R.id.noAddress).getVisibility() == View.VISIBLE);
        click(order.findViewById(R.id.ok));
        assertEquals("选择收货地址", ShadowToast.getTextOfLatestToast());

        // A default address is added but still no project, so only the project check can fail
        // next.
        addAddress("钱工", "13912000018", "工地路8号", 1);
        click(order.findViewById(R.id.noAddress));
        pick(order, ShippingAddressActivity.class, "钱工");
        click(order.findViewById(R.id.ok));
        // Buy now needs a project, and the address alone is not enough to submit.
        assertEquals("选择项目类型", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server, so no order exists.
        assertTrue(ordersOf(phone).isEmpty());
    }

    /** Buy again from a finished order, from the order list and from the order's details. */
    @Test
    public void buyAgainFromOrderListAndDetails() {
        String phone = "13912000009";
        signIn(phone);
        long site = addAddress("孙工", "13912000009", "工地路9号", 1);
        // The default address and its project let the buy-again order screen fill both by itself.
        addProject("河西广场项目", site);
        addToCart(8, 801, 3); // a second item of the same supplier, after the wire in the order
        // The pipe (SKU 801) is already in the cart, so finishedOrder's order holds the wire (SKU
        // 702, two units) first and the pipe after it.
        finishedOrder(phone, 7, 702, 2);
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.mine_orders));
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        // Type 10 is the tab listing every order.
        AllFragment all = tab(orders, 10);
        View list = all.getView();
        waitUntil("the finished order", () -> findText(list, "已完成") != null);
        // The finished order's buy-again button opens the order screen for its items.
        click(list.findViewById(R.id.buy));
        MakeSureOrderActivity again = next(orders, MakeSureOrderActivity.class);
        // 2 × 299.00 = 598.00: only the wire is carried over, and the pipe row is absent.
        assertEquals("¥598.00", text(again, R.id.totalAmount));
        assertNotNull(findText(again.getWindow().getDecorView(), WIRE));
        assertNotNull(findText(again.getWindow().getDecorView(), "x2"));
        assertNull(findText(again.getWindow().getDecorView(), PIPE)); // only the item bought is listed
        waitUntil("the project and its address", () -> "河西广场项目".equals(text(again, R.id.project_tv))
                && "孙工".equals(text(again, R.id.name)));
        click(again.findViewById(R.id.ok));
        confirmDialog();
        nextWhenAsked(again, OrderDetailsActivity.class);
        List<State.Order> placed = ordersOf(phone);
        // The finished order plus the new one, and get(0) is the new one.
        assertEquals(2, placed.size());
        assertEquals(1, placed.get(0).items.size());
        assertEquals(702, placed.get(0).items.get(0).productSkuId);
        assertEquals(2, placed.get(0).items.get(0).productQuantity);
        assertEquals(site, placed.get(0).addressId);

        // the same from the finished order's details
        tap(list, "已完成");
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        // The buy button becomes visible only after the details have loaded from the server.
        waitUntil("the order's details", () -> details.findViewById(R.id.buy).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.buy));
        MakeSureOrderActivity fromDetails = next(details, MakeSureOrderActivity.class);
        assertEquals("¥598.00", text(fromDetails, R.id.totalAmount));
        assertNotNull(findText(fromDetails.getWindow().getDecorView(), WIRE));
    }

    // ---- helpers ----

    private static ApiService api() {
        // Calls made through this service run as the signed-in member, the same way the app's
        // screens make them.
        return HttpRequest.getApiService();
    }

    /**
     * Adds an item through the app's API and blocks until the answer, so the cart is on the server
     * before any screen loads it.
     */
    private static void addToCart(long productId, long skuId, int quantity) {
        Map<String, Object> item = new HashMap<>();
        item.put("productId", productId);
        item.put("productSkuId", skuId);
        item.put("quantity", quantity);
        assertEquals(200, api().addcart(RxJavaBodyUtils.getRequestBody(item)).blockingFirst().getStatus());
    }

    /** Adds an address through the app's API; its id. */
    private static long addAddress(String name, String phone, String detail, int defaultStatus) {
        // Province, city and region are fixed; only the name, phone, detail line and default flag
        // vary.
        Map<String, Object> address = new HashMap<>();
        address.put("name", name);
        address.put("phoneNumber", phone);
        address.put("province", "江苏省");
        address.put("city", "南京市");
        address.put("region", "鼓楼区");
        address.put("detailAddress", detail);
        address.put("defaultStatus", defaultStatus);
        assertEquals(200, api().getAddressAdd(RxJavaBodyUtils.getRequestBody(address)).blockingFirst().getStatus());
        State state = StandInServer.state();
        synchronized (state) {
            // The new id is found by its detail line across every member's addresses, so each test
            // uses a detail line of its own; the first match wins.
            for (State.Address a : state.addresses) {
                if (detail.equals(a.detailAddress)) {
                    return a.id;
                }
            }
        }
        // An address that is not found after a 200 answer fails the test.
        throw new AssertionError("no address " + detail);
    }

    /** Adds a project at that address through the app's API; its id. */
    private static long addProject(String name, long addressId) {
        Map<String, Object> project = new HashMap<>();
        project.put("name", name);
        project.put("startTime", "2024-05-01");
        // Fixed category and company; the project is found again by its name, so names must be
        // unique across tests.
        project.put("categoryId", 1);
        project.put("company", "建工集团");
        project.put("defaultStatus", 1);
        project.put("addressId", addressId);
        assertEquals(200, api().getProjectCreate(RxJavaBodyUtils.getRequestBody(project)).blockingFirst().getStatus());
        State state = StandInServer.state();
        synchronized (state) {
            // The first project with that name wins, whichever member owns it.
            for (State.Project p : state.projects) {
                if (name.equals(p.name)) {
                    return p.id;
                }
            }
        }
        throw new AssertionError("no project " + name);
    }

    /**
     * An order of that SKU (first) and the rest of the cart placed, shipped, received, signed for
     * and commented on; its id.
     */
    private static long finishedOrder(String phone, long productId, long skuId, int quantity) {
        // The SKU is added behind whatever is already in the member's cart, and every cart item
        // then goes into one order.
        addToCart(productId, skuId, quantity);
        Map<String, Object> order = new HashMap<>();
        List<Long> ids = new ArrayList<>();
        for (State.CartItem item : cartOf(phone)) {
            ids.add(item.id);
        }
        order.put("ids", ids);
        // The first address in the member's list receives the order; the member must already have
        // one.
        order.put("memberReceiveAddressId", api().getAddressList().blockingFirst().getData().get(0).getId());
        order.put("payType", 3);
        order.put("receiverType", 1);
        assertEquals(200, api().generateOrderByCart(RxJavaBodyUtils.getRequestBody(order)).blockingFirst().getStatus());
        // With a member who had no orders before, the first of ordersOf is the order just placed.
        long id = ordersOf(phone).get(0).id;
        // Shipping has no app call, so it is done directly on the server state, and the test fails
        // if the state refuses it.
        assertTrue(StandInServer.state().ship(id));
        assertEquals(200, api().getReceivePostOrder(id).blockingFirst().getStatus());
        UploadReceiptBean receipt = new UploadReceiptBean();
        receipt.setDeliveryNoteUrl("files/p7.png");
        receipt.setReceiverName("孙工");
        // Signing for the order sends a receipt holding a delivery-note path and the signer's
        // name.
        assertEquals(200, api().getSignPost(id, receipt).blockingFirst().getStatus());
        Map<String, Object> comment = new HashMap<>();
        // The comment is on the order's first item, the SKU added above.
        comment.put("orderItemId", ordersOf(phone).get(0).items.get(0).id);
        comment.put("star", 5);
        comment.put("content", "质量很好");
        assertEquals(200, api().getCommentAdd(RxJavaBodyUtils.getRequestBody(comment)).blockingFirst().getStatus());
        return id;
    }

    private static long memberId(String phone) {
        return StandInServer.state().memberByPhone(phone).id;
    }

    private static List<State.CartItem> cartOf(String phone) {
        // Resolves the member before taking the lock; the phone must belong to a signed-in member.
        long member = memberId(phone);
        State state = StandInServer.state();
        synchronized (state) {
            // Matching items are copied into a new list under the lock, so callers can loop over
            // it after the lock is released.
            List<State.CartItem> out = new ArrayList<>();
            for (State.CartItem c : state.cart) {
                if (c.memberId == member) {
                    out.add(c);
                }
            }
            return out;
        }
    }

    /** The quantity of that SKU in the member's cart, 0 when it is not there. */
    private static int quantity(String phone, long skuId) {
        // The first cart item with that SKU gives the answer.
        for (State.CartItem c : cartOf(phone)) {
            if (c.skuId == skuId) {
                return c.quantity;
            }
        }
        return 0;
    }

    /**
     * The SKU of the first cart item whose product has that name, or 0 when none does; tests wait
     * on it until a changed option reaches the server.
     */
    private static long skuOf(String phone, String product) {
        State state = StandInServer.state();
        for (State.CartItem c : cartOf(phone)) {
            // Looks the product up by id in the server state so the cart item can be matched by
            // display name.
            if (product.equals(state.product(c.productId).name)) {
                return c.skuId;
            }
        }
        return 0;
    }

    /** The member's orders, newest first. */
    private static List<State.Order> ordersOf(String phone) {
        // Same filtering as cartOf, kept in the order of the server's order list.
        long member = memberId(phone);
        State state = StandInServer.state();
        synchronized (state) {
            List<State.Order> out = new ArrayList<>();
            for (State.Order o : state.orders) {
                if (o.memberId == member) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    /**
     * The first invoice title of the member, or null while none has been saved; placeOrderFromCart
     * waits on that null.
     */
    private static State.Invoice invoiceOf(String phone) {
        long member = memberId(phone);
        State state = StandInServer.state();
        synchronized (state) {
            for (State.Invoice i : state.invoices) {
                if (i.memberId == member) {
                    return i;
                }
            }
            return null;
        }
    }

    /** The main screen on its cart tab; the tab's view. */
    private static View cartTab() {
        // Starts a new main screen each time and switches it to the cart tab, whose content is the
        // shared main_content view.
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_cart));
        return main.findViewById(R.id.main_content);
    }

    /** The product page of a product recommended on the home tab. */
    private static GoodsDetailsActivityV2 productPage(String name) {
        // The product is reached as a user would, through its entry on the home tab, and the name
        // must appear there.
        MainActivity main = startMain();
        View home = main.findViewById(R.id.main_content);
        waitUntil("the recommended products", () -> findText(home, name) != null);
        tap(home, name);
        GoodsDetailsActivityV2 product = next(main, GoodsDetailsActivityV2.class);
        // The page fills in after the server answers, so the wait is for the product's name to
        // show.
        waitUntil("the product", () -> findText(product.getWindow().getDecorView(), name) != null);
        return product;
    }

    /** The cart row (its item layout) showing the product, or null. */
    /**
     * The user ticks the product, pulls the list to refresh (it comes back unticked) and checks out:
     * checkout is refused and no order screen opens.
     */
    private static void checkoutAfterRefreshIsRefused(Activity screen, View cart, SmartRefreshLayout refresh,
                                                      String product) {
        // Ticking one row shows a count of one in the checkout label, which proves the tick
        // registered before the refresh.
        click(row(cart, product).findViewById(R.id.ivShopCartClothSel));
        assertEquals("结算  (1)", text(screen, R.id.cart_shopp_moular_tv));
        // autoRefresh reloads the list from the server, and the reloaded rows come back unticked.
        refresh.autoRefresh();
        waitUntil("the list reloaded unticked", () -> row(cart, product) != null
                && !((CheckBox) row(cart, product).findViewById(R.id.ivShopCartClothSel)).isChecked());
        // Reset so the assertion reads the toast from this checkout tap, not an earlier one.
        ShadowToast.reset();
        click(screen.findViewById(R.id.cart_shopp_moular));
        assertEquals("请选择购物车", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * The text is expected to sit inside an item_ll layout; the climb stops there, and the row is
     * that layout's parent, the list item.
     */
    private static View row(View root, String product) {
        TextView name = named(root, product);
        if (name == null) {
            return null;
        }
        View v = name;
        while (v.getId() != R.id.item_ll) {
            v = (View) v.getParent();
        }
        return (View) v.getParent();
    }

    /** The supplier shown above a cart row. */
    private static String storeOf(View row) {
        // The supplier name is read from the nearest ancestor that contains a tv_store view.
        return text(group(row), R.id.tv_store);
    }

    /** The supplier checkbox above a cart row (shown in the manage mode). */
    private static View storeBox(View row) {
        return group(row).findViewById(R.id.ivShopCartShopSel);
    }

    /**
     * Walks up from the row's parent until a view has a tv_store view below it; that view is the
     * supplier's group of rows.
     */
    private static View group(View row) {
        View v = row;
        do {
            v = (View) v.getParent();
        } while (v.findViewById(R.id.tv_store) == null);
        return v;
    }

    /** The first visible TextView under root whose trimmed text is {@code text}, or null. */
    private static TextView named(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text on a GONE or INVISIBLE part
        // is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order: the first match in layout order is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = named(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // The id must name a TextView below root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // The same lookup made from an activity's content.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View v = named(root, text);
        assertNotNull("'" + text + "' shown", v);
        // Climbs to the nearest ancestor with a click listener, so tapping a label inside a
        // clickable row tapped the row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Clicks after a second has passed (the app drops a second tap on the same view sooner). */
    private static void press(View view) {
        // Advances the main looper's clock by two seconds and runs what falls due, so the guard's
        // one-second window has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(view);
    }

    /** Drags the row from its right edge to its left edge, as a finger does. */
    private static void swipeLeft(View row) {
        // The row's parent must be the RecyclerView, since the touch events go to the list, which
        // hands them on to its swipe handling.
        RecyclerView list = (RecyclerView) row.getParent();
        // Midway down the row, in the list's coordinates.
        float y = row.getY() + row.getHeight() / 2f;
        float from = list.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves of 30 px, 10 ms apart, from 10 px inside the right edge; the up event lands
        // 300 px left of the start at 120 ms.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, from - 300, y, 0));
        // Half a second of looper time lets the slide animation settle before the translation is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void confirmDialog() {
        // Uses the most recently shown dialog, so it must be called right after the tap that opens
        // the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", dialog);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /**
     * Opens the invoice dialog once its options have come (tapped before, it has none: closed and
     * tapped again).
     */
    private static Dialog invoiceDialog(MakeSureOrderActivity order) {
        // A one-slot array lets the lambda hand the dialog out, as a local captured by a lambda
        // cannot be reassigned.
        Dialog[] shown = new Dialog[1];
        waitUntil("the invoice options", () -> {
            click(order.findViewById(R.id.invoice));
            shown[0] = ShadowDialog.getLatestDialog();
            // The options sit in tagLayout; an empty one means the categories had not loaded when
            // the dialog opened.
            if (((ViewGroup) shown[0].findViewById(R.id.tagLayout)).getChildCount() > 0) {
                return true;
            }
            // The empty dialog is dismissed, so the next attempt opens a fresh one and it does not
            // pile up.
            shown[0].dismiss();
            return false;
        });
        return shown[0];
    }

    /**
     * Opens the picker the screen asked for, taps the row showing {@code choice} there and hands
     * the picker's answer back to the screen.
     */
    private static <T extends Activity> T pick(Activity from, Class<T> picker, String choice) {
        // The request is peeked before next starts the picker, so receiveResult can match it to
        // the request the screen made.
        Intent asked = shadowOf(from).peekNextStartedActivity();
        T screen = next(from, picker);
        View root = screen.getWindow().getDecorView();
        waitUntil("'" + choice + "' to pick", () -> named(root, choice) != null);
        tap(root, choice);
        // Tapping a row in the picker must set its result and finish it.
        assertTrue(screen.isFinishing());
        // Passes the picker's result code and data back to the calling screen, as the framework
        // does when a picker finishes.
        shadowOf(from).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the calling screen's result handling before the caller asserts on it.
        idle();
        return screen;
    }

    /** Waits for the screen to ask for the next one (after the server's answer), then starts it. */
    private static <T extends Activity> T nextWhenAsked(Activity from, Class<T> expected) {
        // The next screen is requested only after the server's answer, so the wait polls the
        // recorded started-activity intents.
        waitUntil(expected.getSimpleName() + " asked for", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** The order list tab of this type (10 all, else a status). */
    private static AllFragment tab(MyOrderActivity orders, int type) {
        // The fragment manager holds the tabs, and each AllFragment tells its type by its "type"
        // argument.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllFragment && f.getArguments().getInt("type") == type) {
                return (AllFragment) f;
            }
        }
        // A missing tab fails the test.
        throw new AssertionError("no tab of type " + type);
    }
}
