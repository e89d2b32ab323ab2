/*
 * Drives the app's business screens end to end under Robolectric and checks both what the screens
 * show and what the server state in StandInServer ends up holding. Each test signs a member in and
 * seeds data through the app's own ApiService with the helpers at the bottom (addAddress,
 * addProject, placeOrder, complete). It then starts MainActivity and walks from screen to screen:
 * click starts the next screen, next picks it up, and returnResult delivers a finished picker's
 * result to its caller. Assertions compare view text with the State records. Helpers that scan the
 * state's lists hold its monitor while iterating.
 */
package com.valtato.materials;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtato.materials.net.ApiService;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.server.State;
import com.valtato.materials.ui.city.activity.CityActivity;
import com.valtato.materials.ui.home.activity.AddProjectListActivity;
import com.valtato.materials.ui.home.activity.BjActivity;
import com.valtato.materials.ui.home.activity.BjDetailsActivity;
import com.valtato.materials.ui.home.activity.EditorProjectActivity;
import com.valtato.materials.ui.home.activity.LocateSurroundingActivity;
import com.valtato.materials.ui.home.activity.MakeSureOrderActivity;
import com.valtato.materials.ui.home.activity.MyBjActivity;
import com.valtato.materials.ui.home.activity.MyProjectActivity;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.home.activity.ProjectListActivity;
import com.valtato.materials.ui.home.activity.QuickOrderActivity;
import com.valtato.materials.ui.home.activity.SupplierActivity;
import com.valtato.materials.ui.home.fragment.AddAllFragment;
import com.valtato.materials.ui.mine.activity.DataAnalysisActivity;
import com.valtato.materials.ui.mine.activity.DataAnalysisActivityV2;
import com.valtato.materials.ui.mine.activity.EditAddressActivity;
import com.valtato.materials.ui.mine.activity.OrderTypeActivity;
import com.valtato.materials.ui.mine.activity.SalesManagementActivity;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.ui.mine.bean.UploadReceiptBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.XEditTextUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The business jobs (projects and their orders, quick order, quotes, becoming a
 * supplier, the nearby map, data analysis, sales management) from the main screen.
 */
public class BusinessJobsTest extends BaseJob {

    // ---- projects ----

    @Test
    public void projectIsCreatedEditedAndDeleted() {
        // The member is signed in before any seeding call. addAddress then finds the member by
        // phone, so the address belongs to this member and the address picker later shows exactly
        // one row.
        signIn("13915000001");
        long addressId = addAddress("13915000001", "科技园1号");
        MainActivity main = startMain();
        MyProjectActivity projects = mineEntry(main, R.id.mine_projects, MyProjectActivity.class);

        click(projects.findViewById(R.id.add));
        EditorProjectActivity editor = next(projects, EditorProjectActivity.class);
        // Each ok tap on an incomplete form toasts about the first missing field. The order
        // checked here is name, then time, then project type, and later city.
        click(editor.findViewById(R.id.ok));
        assertEquals("输入项目名称", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.name, "滨海花园二期");
        click(editor.findViewById(R.id.ok));
        assertEquals("选择时间", ShadowToast.getTextOfLatestToast());
        // The time picker opens as a dialog and is accepted with its default value. The
        // project-type picker lives in the editor's pvOptions field, which is only set once the
        // types have loaded, so the test waits for it before opening it.
        click(editor.findViewById(R.id.time_ll));
        submitDialogPicker();
        waitUntil("the project types", () -> loaded(editor, "pvOptions"));
        click(editor.findViewById(R.id.ok));
        assertEquals("选择项目", ShadowToast.getTextOfLatestToast());
        click(editor.findViewById(R.id.projectNature_ll));
        // Turning the first wheel to index 1 gives the label 商业, and the project is later stored
        // with categoryId 2. For this pick, the stored id is one more than the wheel index.
        pick(editor, 1, -1, -1);
        assertEquals("商业", text(editor, R.id.projectNature));
        type(editor, R.id.unit, "中建三局");
        click(editor.findViewById(R.id.city_ll));
        // The shipping address list opens here as a picker. Tapping its row finishes it with a
        // result, and returnResult hands that result to the editor, which then shows a city text
        // ending with the address detail.
        ShippingAddressActivity addresses = next(editor, ShippingAddressActivity.class);
        RecyclerView addressRows = list(addresses, R.id.recycler_view);
        waitUntil("the addresses", () -> count(addressRows) == 1);
        click(row(addressRows, 0).findViewById(R.id.item));
        returnResult(editor, addresses);
        assertTrue(text(editor, R.id.city).endsWith("科技园1号"));
        click(editor.findViewById(R.id.ok));
        // The editor finishes only after a successful save. The project is then read from the
        // server by member, which works because this member has just this one project.
        waitUntil("the project created", editor::isFinishing);
        State.Project project = project("13915000001");
        assertEquals("滨海花园二期", project.name);
        assertEquals(2, project.categoryId);
        assertEquals("中建三局", project.company);
        assertEquals(text(editor, R.id.city), project.city);
        assertEquals(addressId, project.addressId);

        // resume runs the list's onResume again, which reloads the rows so the new project
        // appears.
        resume(projects);
        RecyclerView rows = list(projects, R.id.recycler_view);
        waitUntil("the project listed", () -> count(rows) == 1);
        assertEquals("滨海花园二期", text(row(rows, 0), R.id.name));
        click(row(rows, 0).findViewById(R.id.editor));
        EditorProjectActivity edit = next(projects, EditorProjectActivity.class);
        assertEquals("商业", text(edit, R.id.projectNature));
        assertTrue(text(edit, R.id.city).endsWith("科技园1号"));
        type(edit, R.id.name, "滨海花园三期");
        click(edit.findViewById(R.id.ok));
        waitUntil("the project updated", edit::isFinishing);
        // This checks the object fetched before the edit, so it passes only if the update changes
        // that same State.Project in place. The category and address survive because the edit
        // screen is prefilled with them.
        assertEquals("滨海花园三期", project.name);
        assertEquals(2, project.categoryId);
        assertEquals(addressId, project.addressId);

        // the user deletes the project's address, then edits the project and submits without picking another
        ShippingAddressActivity mine = mineEntry(main, R.id.mine_address, ShippingAddressActivity.class);
        waitUntil("the address", () -> count(list(mine, R.id.recycler_view)) == 1);
        // The address is opened through its edit button, and the title-bar right view asks for
        // deletion. confirmDialog accepts the prompt, and the screen finishing marks the deletion
        // as done.
        click(row(list(mine, R.id.recycler_view), 0).findViewById(R.id.editor));
        EditAddressActivity gone = next(mine, EditAddressActivity.class);
        click(gone.findViewById(R.id.tv_right));
        confirmDialog();
        waitUntil("the address deleted", gone::isFinishing);
        resume(projects);
        // The project keeps existing without its address. Its row shows an empty address text once
        // the list reloads.
        waitUntil("the project without its address", () -> text(row(list(projects, R.id.recycler_view), 0), R.id.address).isEmpty());
        click(row(list(projects, R.id.recycler_view), 0).findViewById(R.id.editor));
        EditorProjectActivity noAddress = next(projects, EditorProjectActivity.class);
        click(noAddress.findViewById(R.id.ok));
        // With the address gone, the prefilled editor no longer has a city, so submitting stops at
        // the city check. This editor is left open, and the list is resumed beneath it.
        assertEquals("选择城市", ShadowToast.getTextOfLatestToast());

        resume(projects);
        waitUntil("the new name listed", () -> findText(list(projects, R.id.recycler_view), "滨海花园三期") != null);
        click(row(list(projects, R.id.recycler_view), 0).findViewById(R.id.editor));
        EditorProjectActivity delete = next(projects, EditorProjectActivity.class);
        // rl_right on the editor deletes the project. After the screen finishes, the server no
        // longer knows the project's id.
        click(delete.findViewById(R.id.rl_right));
        waitUntil("the project deleted", delete::isFinishing);
        assertNull(StandInServer.state().project(project.id));
    }

    @Test
    public void projectOrdersAreAddedAndRemoved() {
        signIn("13915000002");
        long addressId = addAddress("13915000002", "后海大道2号");
        long projectId = addProject("后海公寓", addressId);
        // Both orders are placed with projectId 0, so placeOrder leaves the projectId key out and
        // neither order starts in a project. order() returns the live State.Order, so its fields
        // can be polled later.
        State.Order tiles = order(placeOrder(401, 10, addressId, 0));
        State.Order cement = order(placeOrder(101, 2, addressId, 0));
        // Shipping the cement order on the server changes its status. That lets the shipped-orders
        // tab list it while the tiles order stays out of that tab.
        StandInServer.state().ship(cement.id);
        MainActivity main = startMain();
        MyProjectActivity projects = mineEntry(main, R.id.mine_projects, MyProjectActivity.class);
        RecyclerView projectRows = list(projects, R.id.recycler_view);
        waitUntil("the project listed", () -> count(projectRows) == 1);
        click(row(projectRows, 0).findViewById(R.id.item));
        ProjectListActivity orders = next(projects, ProjectListActivity.class);
        waitUntil("the project's orders", () -> "0个订单".equals(text(orders, R.id.orderNumber)));
        // A project with no orders shows a count of zero and an amount formatted to two decimals.
        waitUntil("the project's amount", () -> "¥0.00".equals(text(orders, R.id.amount)));

        click(orders.findViewById(R.id.add));
        AddProjectListActivity add = next(orders, AddProjectListActivity.class);
        // Tab index 0 maps to type 10 in tab(), which is the tab listing all of the member's
        // orders, so both orders appear.
        AddAllFragment all = tab(add, 0);
        RecyclerView allRows = list(all.getView(), R.id.recycler_view);
        waitUntil("all the member's orders", () -> count(allRows) == 2);
        click(all.getView().findViewById(R.id.add));
        assertEquals("请选择要添加的订单！", ShadowToast.getTextOfLatestToast());
        // the user ticks the tiles order, leaves the screen and comes back: the rows reload unticked, so add adds nothing
        click(orderRow(allRows, tiles).findViewById(R.id.ivShopCartShopSel));
        // The adapter is captured so the reload can be detected. After resume, the list must carry
        // a different adapter again holding two rows, and that proves the tick was dropped with
        // the old adapter.
        RecyclerView.Adapter<?> ticked = allRows.getAdapter();
        resume(add);
        waitUntil("the orders reloaded", () -> allRows.getAdapter() != ticked && count(allRows) == 2);
        // The toast is cleared because this toast text matches the earlier one. Without the reset,
        // the assertion could pass on the stale toast.
        ShadowToast.reset();
        click(all.getView().findViewById(R.id.add));
        assertEquals("请选择要添加的订单！", ShadowToast.getTextOfLatestToast());
        click(orderRow(allRows, tiles).findViewById(R.id.ivShopCartShopSel));
        click(all.getView().findViewById(R.id.add));
        confirmDialog();
        // Only the ticked order joins the project. The cement order's projectId stays 0.
        waitUntil("the tiles order in the project", () -> tiles.projectId == projectId);
        assertEquals(0, cement.projectId);

        // the 待收货 tab lists the shipped order (status 1), not orders of a project numbered 1
        AddAllFragment shipped = tab(add, 2);
        RecyclerView shippedRows = list(shipped.getView(), R.id.recycler_view);
        waitUntil("the shipped orders", () -> count(shippedRows) == 1);
        click(orderRow(shippedRows, cement).findViewById(R.id.ivShopCartShopSel));
        click(shipped.getView().findViewById(R.id.add));
        confirmDialog();
        waitUntil("the cement order in the project", () -> cement.projectId == projectId);

        // The add screen is closed and the project's order list is resumed, so its count and
        // amount reload from the server.
        add.finish();
        resume(orders);
        waitUntil("both orders listed", () -> "2个订单".equals(text(orders, R.id.orderNumber)));
        // The expected amount is the two totals summed as BigDecimal-style values and formatted by
        // State.money, with the ¥ sign in front. This matches how the screen shows it.
        String both = "¥" + State.money(tiles.totalAmount.add(cement.totalAmount));
        waitUntil("the amount of both", () -> both.equals(text(orders, R.id.amount)));
        click(orders.findViewById(R.id.rl_right));
        // Pressing removedFrom with no row ticked only toasts. rl_right is tapped first, before
        // any row is ticked.
        click(orders.findViewById(R.id.removedFrom));
        assertEquals("请选择要移出的订单！", ShadowToast.getTextOfLatestToast());
        click(orderRow(list(orders, R.id.recycler_view), tiles).findViewById(R.id.ivShopCartShopSel));
        click(orders.findViewById(R.id.removedFrom));
        confirmDialog();
        waitUntil("the tiles order taken out", () -> tiles.projectId == 0);
        waitUntil("one order left", () -> "1个订单".equals(text(orders, R.id.orderNumber)));
        assertEquals(projectId, cement.projectId);
        // After the removal, the count and amount cover only the cement order, which keeps the
        // project's id.
        waitUntil("the amount left", () -> ("¥" + State.money(cement.totalAmount)).equals(text(orders, R.id.amount)));
    }

    // ---- quick order ----

    @Test
    public void quickOrderSearchesSortsFiltersAddsToCartAndBuys() {
        signIn("13915000003");
        long addressId = addAddress("13915000003", "南山大道3号");
        addProject("蛇口厂房", addressId);
        MainActivity main = startMain();
        click(main.findViewById(R.id.home_quick_order));
        QuickOrderActivity quick = next(main, QuickOrderActivity.class);
        RecyclerView rows = list(quick, R.id.recycler_view);
        // With no search text, the first page holds ten products.
        waitUntil("the first page", () -> count(rows) == 10);

        XEditTextUtil edit = quick.findViewById(R.id.edit);
        // The text is set and the editor action is fired with IME_ACTION_SEARCH, as the keyboard's
        // search key would, so the search runs without typing events.
        edit.setTextEx("瓷砖");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the tiles alone", () -> count(rows) == 2);
        assertEquals("全抛釉瓷砖 800x800", text(row(rows, 1), R.id.name));

        edit.setTextEx("");
        // The search text is cleared first, so sorting by price applies to the whole catalogue.
        // The ten rows then come back with the cheapest product at the top.
        click(quick.findViewById(R.id.price_ll));
        waitUntil("the cheapest first", () -> count(rows) == 10 && "PPR冷热水管".equals(text(row(rows, 0), R.id.name)));

        waitUntil("the categories", () -> loaded(quick, "pvOptions"));
        click(quick.findViewById(R.id.rl_right));
        // Opening the category picker through rl_right and picking (1, 1, 0) narrows the list to
        // four paints. The type label then reads 全部.
        pick(quick, 1, 1, 0);
        assertEquals("全部", text(quick, R.id.typeName));
        waitUntil("the paints alone", () -> count(rows) == 4 && "内墙乳胶漆".equals(text(row(rows, 3), R.id.name)));

        View paint = row(rows, 0);
        // The row's plus button raises that row's quantity to 2. The row is looked up again
        // because the list may rebind it.
        click(paint.findViewById(R.id.item_chlid_add));
        assertEquals("2", text(row(rows, 0), R.id.item_chlid_num));
        click(row(rows, 0).findViewById(R.id.ok));
        confirmDialog();
        long member = member("13915000003");
        waitUntil("the paint in the cart", () -> cartQuantity(member, 601) == 2);
        // The cart holds one line with quantity 2 for SKU 601, and the badge shows 1, so the badge
        // counts cart lines and not units.
        waitUntil("the cart badge", () -> "1".equals(text(quick, R.id.num)));

        click(row(rows, 0).findViewById(R.id.buy_now));
        MakeSureOrderActivity confirm = next(quick, MakeSureOrderActivity.class);
        // Buy now passes the SKU id and the quantity to the confirm screen as string extras.
        assertEquals("601", confirm.getIntent().getStringExtra("productSkuId"));
        assertEquals("2", confirm.getIntent().getStringExtra("quantity"));
        click(confirm.findViewById(R.id.project));
        MyProjectActivity picker = next(confirm, MyProjectActivity.class);
        RecyclerView projectRows = list(picker, R.id.recycler_view);
        waitUntil("the projects", () -> count(projectRows) == 1);
        click(row(projectRows, 0).findViewById(R.id.item));
        // The project list opens here as a picker. Its result fills in the confirm screen's
        // project name.
        returnResult(confirm, picker);
        assertEquals("蛇口厂房", text(confirm, R.id.project_tv));
    }

    // ---- quotes ----

    @Test
    public void quoteIsRequestedListedAndAnswered() {
        signIn("13915000004");
        // the shop has just added 石材 under 装饰材料, with no finer kinds yet
        JsonObject stone = new JsonObject();
        stone.addProperty("id", 23);
        stone.addProperty("name", "石材");
        // The new category is appended to the children of the second top-level category (index 1)
        // and has no children of its own, so its third wheel has nothing finer to offer.
        StandInServer.state().categories.get(1).getAsJsonObject().getAsJsonArray("children").add(stone);
        MainActivity main = startMain();
        click(main.findViewById(R.id.home_bj));
        BjActivity bj = next(main, BjActivity.class);
        click(bj.findViewById(R.id.ok));
        assertEquals("请选择产品类别", ShadowToast.getTextOfLatestToast());
        waitUntil("the categories", () -> loaded(bj, "pvOptions"));
        // the member first picks 石材 and the last row of its third wheel
        click(bj.findViewById(R.id.category));
        ((WheelView) bj.findViewById(R.id.options1)).setCurrentItem(1);
        ((WheelView) bj.findViewById(R.id.options2)).setCurrentItem(2);
        // Passing -1 for the first two wheels keeps the positions just set on them, and the third
        // wheel goes to its last item. For a kind with no finer kinds, the label becomes 石材(全部).
        pick(bj, -1, -1, ((WheelView) bj.findViewById(R.id.options3)).getItemsCount() - 1);
        assertEquals("石材(全部)", text(bj, R.id.categoryTv));
        click(bj.findViewById(R.id.category));
        // Picking (1, 0, 1) shows 瓷砖地板(瓷砖). The request sent afterwards carries productCategoryId
        // 211.
        pick(bj, 1, 0, 1);
        assertEquals("瓷砖地板(瓷砖)", text(bj, R.id.categoryTv));
        type(bj, R.id.productName, "全抛釉瓷砖");
        type(bj, R.id.projectName, "滨海花园");
        type(bj, R.id.address, "深圳南山");
        type(bj, R.id.number, "500");
        type(bj, R.id.name, "李工");
        type(bj, R.id.phone, "13915000004");
        // the latest start day lies after the default end day
        click(bj.findViewById(R.id.startTime));
        // The start picker is turned to its latest year, month and day, while the end picker keeps
        // its default. That puts the start after the end.
        turnAll(ShadowDialog.getLatestDialog(), true);
        submitDialogPicker();
        click(bj.findViewById(R.id.endTime));
        submitDialogPicker();
        // later lets two seconds pass before ok, so the tap is not dropped as a quick repeat of
        // the earlier one.
        later();
        click(bj.findViewById(R.id.ok));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        click(bj.findViewById(R.id.startTime));
        // Turning every wheel to its first item moves the start to its earliest date, which lies
        // before the end, so the request goes through.
        turnAll(ShadowDialog.getLatestDialog(), false);
        submitDialogPicker();
        later();
        click(bj.findViewById(R.id.ok));
        waitUntil("the quote request sent", bj::isFinishing);
        State.Xunjia quote = quote("13915000004");
        assertNotNull(quote);
        assertEquals(211, quote.productCategoryId);
        // The dates stored on the server are exactly the texts the two date fields show.
        assertEquals(text(bj, R.id.startTime), quote.startDate);
        assertEquals(text(bj, R.id.endTime), quote.endDate);

        click(main.findViewById(R.id.home_my_bj));
        MyBjActivity mine = next(main, MyBjActivity.class);
        RecyclerView rows = list(mine, R.id.recycler_view);
        waitUntil("my quote requests", () -> count(rows) == 1);
        assertEquals("全抛釉瓷砖", text(row(rows, 0), R.id.title));
        // The request row shows how many suppliers have answered it, one here.
        assertEquals("1个报价", text(row(rows, 0), R.id.price));
        click(row(rows, 0).findViewById(R.id.items));
        // The details screen is started only after the tap's work is done. The test waits for the
        // started intent before next picks it up.
        waitUntil("the request's details", () -> shadowOf(mine).peekNextStartedActivity() != null);
        BjDetailsActivity details = next(mine, BjDetailsActivity.class);
        assertEquals("全抛釉瓷砖", text(details, R.id.productName));
        RecyclerView answers = list(details, R.id.recycler_view);
        waitUntil("the suppliers' answers", () -> count(answers) == 1);
        assertEquals("美居装饰材料有限公司", text(row(answers, 0), R.id.supplyName));
        // Each supplier answer row shows the supplier's name and its price with two decimals.
        assertEquals("¥45.00", text(row(answers, 0), R.id.price));
    }

    // ---- becoming a supplier ----

    @Test
    public void memberAppliesAndReappliesToBeASupplier() throws Exception {
        String phone = "13915000005";
        signIn(phone);
        MainActivity main = startMain();
        click(main.findViewById(R.id.home_supplier));
        SupplierActivity apply = next(main, SupplierActivity.class);
        // The tab layout gets one tab per supplier type once the types load. The test waits until
        // there are three.
        waitUntil("the supplier types", () -> ((ViewGroup) apply.findViewById(R.id.tabLayout)).getChildCount() == 3);
        click(apply.findViewById(R.id.ok));
        assertEquals("输入供应商名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.supplierName, "鹏程建材有限公司");
        type(apply, R.id.nickname, "鹏程建材");
        type(apply, R.id.supplierPhone, phone);
        type(apply, R.id.supplierContact, "王经理");
        type(apply, R.id.supplierDetailedAddress, "宝安大道8号");
        type(apply, R.id.supplierEmail, "pc@example.com");
        type(apply, R.id.supplierBusiness, "水泥砂石");
        // to_obtain asks the server for an SMS code, and the success toast marks its arrival. The
        // code is then read back from the server and typed in.
        click(apply.findViewById(R.id.to_obtain));
        waitUntil("the SMS code", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(apply, R.id.supplierCode, StandInServer.lastCode(phone));
        click(apply.findViewById(R.id.ok));
        // With all text fields filled, the remaining check is the business licence picture.
        assertEquals("选择营业执照", ShadowToast.getTextOfLatestToast());

        picture("licence.png");
        // A picture is written where the picker lists it, and the stored file count is noted. Each
        // later upload is then checked against this baseline.
        int files = StandInServer.state().files.size();
        click(row(list(apply, R.id.recycler), 0));
        PictureSelectorActivity licence = next(apply, PictureSelectorActivity.class);
        // The licence picker is used in single mode, so tapping a picture finishes it without the
        // done button. The upload then adds exactly one file.
        pickPictures(licence, false);
        returnResult(apply, licence);
        waitUntil("the licence uploaded", () -> StandInServer.state().files.size() == files + 1);
        click(row(list(apply, R.id.recycler2), 0));
        PictureSelectorActivity others = next(apply, PictureSelectorActivity.class);
        pickPictures(others, true);
        returnResult(apply, others);
        waitUntil("the other photo uploaded", () -> StandInServer.state().files.size() == files + 2);
        // the user adds one more photo; the picker hands back the first one too, which is not sent again
        picture("site.png");
        click(row(list(apply, R.id.recycler2), 1));
        PictureSelectorActivity more = next(apply, PictureSelectorActivity.class);
        pickPictures(more, true);
        returnResult(apply, more);
        // Waiting for more than files + 2 only shows that something new arrived. The real pause
        // and idle give a repeat upload of the first photo time to land before the exact count of
        // files + 3 is checked.
        waitUntil("the new photo uploaded", () -> StandInServer.state().files.size() > files + 2);
        Thread.sleep(300);
        idle();
        assertEquals(files + 3, StandInServer.state().files.size());
        // the licence deleted, the add cell is back (reported to the list as well as the removal):
        // a new licence is picked and is the one sent
        RecyclerView licences = list(apply, R.id.recycler);
        // The observer starts from the current row count and applies every reported removal and
        // insertion. It matches the real count only if the adapter reported each change. For one
        // licence row replaced by the add cell, 1 - 1 + 1 = 1.
        int[] reported = {count(licences)};
        licences.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int n) {
                reported[0] -= n;
            }

            @Override
            public void onItemRangeInserted(int start, int n) {
                reported[0] += n;
            }
        });
        click(row(licences, 0).findViewById(R.id.del));
        assertEquals(count(licences), reported[0]);
        // After the deletion, position 0 is the add cell again, with its add view visible. Tapping
        // it opens a new picker.
        assertEquals(View.VISIBLE, row(licences, 0).findViewById(R.id.add).getVisibility());
        click(row(licences, 0));
        PictureSelectorActivity newLicence = next(apply, PictureSelectorActivity.class);
        pickPictures(newLicence, false);
        returnResult(apply, newLicence);
        waitUntil("the new licence uploaded", () -> StandInServer.state().files.size() == files + 4);
        // The fourth upload's key is taken by position files + 3, which assumes the files map
        // iterates in upload order. file() turns that key into the address the form should send.
        String licenceUrl = StandInServer.state().file((String) StandInServer.state().files.keySet().toArray()[files + 3]);

        click(apply.findViewById(R.id.ok));
        // Submitting shows the success panel ll and hides the form fl.
        waitUntil("the success panel", () -> apply.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, apply.findViewById(R.id.fl).getVisibility());
        State.Supplier supplier = supplier(phone);
        assertEquals(0, supplier.status);
        assertEquals("鹏程建材有限公司", supplier.company);
        assertEquals(1, supplier.categoryId);
        assertTrue(supplier.businessLicenseUrl.startsWith(StandInServer.baseUrl() + "files/"));
        // The licence sent is the one picked last, not the deleted one.
        assertEquals(licenceUrl, supplier.businessLicenseUrl);
        assertTrue(supplier.otherImages.startsWith(StandInServer.baseUrl() + "files/"));
        // The other photos are sent as one comma-separated string. Two entries means the first
        // photo and the added one, with the duplicate left out.
        assertEquals(2, supplier.otherImages.split(",").length);

        // rejected: the form opens again with what was sent, and is sent again with a new code
        assertTrue(StandInServer.state().review(supplier.id, false));
        click(main.findViewById(R.id.home_supplier));
        SupplierActivity again = next(main, SupplierActivity.class);
        waitUntil("the rejection shown", () -> "审核未通过".equals(text(again, R.id.title)));
        assertEquals("鹏程建材有限公司", text(again, R.id.supplierName));
        type(again, R.id.supplierBusiness, "水泥砂石 钢材");
        click(again.findViewById(R.id.to_obtain));
        // The condition also requires a new code on record, since the toast text alone is the same
        // as in the first round.
        waitUntil("the SMS code", () -> StandInServer.lastCode(phone) != null
                && "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.supplierCode, StandInServer.lastCode(phone));
        click(again.findViewById(R.id.ok));
        waitUntil("the success panel", () -> again.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        // Resubmitting updates the same supplier record in place: the status is 0 again, and the
        // business text is the edited one.
        assertEquals(0, supplier.status);
        assertEquals("水泥砂石 钢材", supplier.business);
    }

    // ---- nearby ----

    @Test
    public void nearbyPlaceIsFoundAndHandedToTheCaller() {
        signIn("13915000006");
        MainActivity main = startMain();
        click(main.findViewById(R.id.home_locate));
        LocateSurroundingActivity nearby = next(main, LocateSurroundingActivity.class);
        RecyclerView places = list(nearby, R.id.recyclerView);
        // The nearby screen loads places around the member's location, and the first one is a
        // known building-material centre.
        waitUntil("the places around", () -> count(places) > 0);
        assertEquals("科技园建材中心", text(row(places, 0), R.id.title));
        click(row(places, 0).findViewById(R.id.item));
        // Tapping a place finishes the screen at once. It sets the screen's RESULT_CODE and
        // returns the province and region as extras.
        assertTrue(nearby.isFinishing());
        assertEquals(LocateSurroundingActivity.RESULT_CODE, shadowOf(nearby).getResultCode());
        assertEquals("广东省", shadowOf(nearby).getResultIntent().getStringExtra("province"));
        assertEquals("南山区", shadowOf(nearby).getResultIntent().getStringExtra("region"));

        // the supplier form asks for a place: a city, then typed words
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.home_supplier));
        SupplierActivity apply = next(main, SupplierActivity.class);
        // The supplier form's positioning button opens the same nearby screen as a picker. Its
        // header opens the city list.
        click(apply.findViewById(R.id.positioning));
        LocateSurroundingActivity locate = next(apply, LocateSurroundingActivity.class);
        click(locate.findViewById(R.id.head_address));
        CityActivity cities = next(locate, CityActivity.class);
        type(cities, R.id.edit, "深圳");
        ListView found = cities.findViewById(R.id.search_city_lv);
        // Typing a city name filters the search list to a single match. Clicking position 0 picks
        // it.
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        waitUntil("the city chosen", cities::isFinishing);
        // Choosing a city also stores it as the member's city on the server, before the result is
        // returned.
        assertEquals("深圳市", StandInServer.state().memberByPhone("13915000006").city);
        returnResult(locate, cities);
        assertEquals("深圳市", text(locate, R.id.address));

        type(locate, R.id.edit, "建材");
        click(locate.findViewById(R.id.search_ll));
        RecyclerView tips = list(locate, R.id.recyclerView_search);
        // Searching with the typed words lists the matching places as tips. Tip 1 is the one
        // chosen below.
        waitUntil("the matching places", () -> count(tips) == 2);
        assertEquals("后海建材市场", text(row(tips, 1), R.id.title));
        click(row(tips, 1).findViewById(R.id.item));
        returnResult(apply, locate);
        // The supplier address is built by joining province, city, region, place name and street
        // with no separators.
        assertEquals("广东省深圳市南山区后海建材市场后海大道2388号", text(apply, R.id.supplierDetailedAddress));
    }

    // ---- data analysis ----

    @Test
    public void dataAnalysisFiltersSortsAndExports() {
        signIn("13915000007");
        long addressId = addAddress("13915000007", "福田路7号");
        long projectId = addProject("福田学校", addressId);
        // the dearer line first by time, so the cheaper-first sort is seen only once its answer is in
        State.Order cement = order(placeOrder(101, 3, addressId, 0));
        // Only the tiles order is placed in the project, so filtering by that project leaves one
        // order.
        State.Order tiles = order(placeOrder(401, 10, addressId, projectId));
        MainActivity main = startMain();
        DataAnalysisActivityV2 analysis = mineEntry(main, R.id.mine_data_analysis_v2, DataAnalysisActivityV2.class);
        String all = State.money(tiles.totalAmount.add(cement.totalAmount));
        // The totals count both orders. The amount is their sum formatted by State.money with 元
        // appended.
        waitUntil("the totals", () -> "2".equals(text(analysis, R.id.total_order)) && (all + "元").equals(text(analysis, R.id.total_amount)));
        RecyclerView rows = list(analysis, R.id.recycler_view2);
        assertEquals(2, count(rows));

        // a supplier the member never bought from: nothing to export
        waitUntil("the suppliers", () -> loaded(analysis, "pvOptions3"));
        click(analysis.findViewById(R.id.supplier_ll));
        pick(analysis, 2, -1, -1);
        assertEquals("恒通五金", text(analysis, R.id.supplier_ll_name));
        waitUntil("no orders", () -> "0".equals(text(analysis, R.id.total_order)));
        click(analysis.findViewById(R.id.tv_right));
        // Exporting with zero matching orders only toasts, and no title dialog is shown.
        assertEquals("暂无订单！", ShadowToast.getTextOfLatestToast());
        click(analysis.findViewById(R.id.supplier_ll));
        pick(analysis, 3, -1, -1);
        waitUntil("the tiles supplier's orders", () -> "1".equals(text(analysis, R.id.total_order)));
        click(analysis.findViewById(R.id.supplier_ll));
        pick(analysis, 0, -1, -1);
        waitUntil("all suppliers' orders", () -> "2".equals(text(analysis, R.id.total_order)));

        waitUntil("the projects", () -> loaded(analysis, "pvOptions2"));
        click(analysis.findViewById(R.id.projectid_ll));
        // Index 0 of the project picker means all projects, and index 1 is the member's project.
        // With index 1, the totals shrink to the tiles order.
        pick(analysis, 1, -1, -1);
        assertEquals("福田学校", text(analysis, R.id.total_project));
        waitUntil("the project's orders", () -> "1".equals(text(analysis, R.id.total_order))
                && (State.money(tiles.totalAmount) + "元").equals(text(analysis, R.id.total_amount)));
        click(analysis.findViewById(R.id.projectid_ll));
        pick(analysis, 0, -1, -1);
        waitUntil("all projects' orders", () -> "2".equals(text(analysis, R.id.total_order)));
        waitUntil("the categories", () -> loaded(analysis, "pvOptions"));
        click(analysis.findViewById(R.id.classification_ll));
        // Picking the first item on all three category wheels selects the cement category, so only
        // the cement order remains.
        pick(analysis, 0, 0, 0);
        waitUntil("the cement category's orders", () -> "1".equals(text(analysis, R.id.total_order))
                && (State.money(cement.totalAmount) + "元").equals(text(analysis, R.id.total_amount)));
        click(analysis.findViewById(R.id.classification_ll));
        // Opening the category picker and cancelling it clears the category filter, and both
        // orders come back.
        click(analysis.findViewById(R.id.btnCancel));
        waitUntil("all orders again", () -> "2".equals(text(analysis, R.id.total_order)));
        click(analysis.findViewById(R.id.price_ll));
        // The first price tap sorts ascending and the second descending. The line at the top
        // switches between the two prices.
        waitUntil("the cheaper line first", () -> count(rows) == 2 && "¥45.00".equals(text(row(rows, 0), R.id.productPrice)));
        click(analysis.findViewById(R.id.price_ll));
        waitUntil("the dearer line first", () -> count(rows) == 2 && "¥420.00".equals(text(row(rows, 0), R.id.productPrice)));

        click(analysis.findViewById(R.id.tv_right));
        Dialog title = ShadowDialog.getLatestDialog();
        click(title.findViewById(R.id.ok));
        // An empty title is refused with a toast, and the dialog stays open for the text to be
        // filled in.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) title.findViewById(R.id.centers)).setText("十二月材料汇总");
        click(title.findViewById(R.id.ok));
        waitUntil("the document", () -> shadowOf(analysis).peekNextStartedActivity() != null);
        OrderTypeActivity document = next(analysis, OrderTypeActivity.class);
        assertEquals("十二月材料汇总", text(document, R.id.name));
        // The document screen shows the export file's address. fileText reads that file from the
        // server so the order numbers can be checked inside it.
        String sheet = fileText(text(document, R.id.excelUrl));
        assertTrue(sheet.contains(tiles.orderSn) && sheet.contains(cement.orderSn));
    }

    @Test
    public void dataAnalysisChartAndListKeepPickedDatesAndExport() {
        signIn("13915000008");
        long addressId = addAddress("13915000008", "罗湖路8号");
        State.Order earlier = order(placeOrder(401, 20, addressId, 0));
        // The server state is locked while the order is backdated ten days, so this change does
        // not overlap other work holding the same lock.
        synchronized (StandInServer.state()) {
            earlier.createTime = daysAgo(10);
        }
        // the dearer line first by time, so the cheaper-first sort is seen only once its answer is in
        State.Order cement = order(placeOrder(101, 1, addressId, 0));
        State.Order paint = order(placeOrder(601, 4, addressId, 0));
        MainActivity main = startMain();
        DataAnalysisActivity analysis = mineEntry(main, R.id.mine_data_analysis, DataAnalysisActivity.class);
        RecyclerView rows = list(analysis, R.id.recycler_view2);
        waitUntil("the order lines", () -> count(rows) == 3);
        waitUntil("the chart", () -> analysis.findViewById(R.id.lineChart).getVisibility() == View.VISIBLE);
        // When the chart has data, the chart is visible and ll3 is hidden.
        assertEquals(View.GONE, analysis.findViewById(R.id.ll3).getVisibility());

        // the chart's end put before its start
        click(analysis.findViewById(R.id.endTime_ll));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.year)).setCurrentItem(0);
        // Turning the end picker's year to its first item puts the end before the start. The
        // refusal comes back as a toast.
        submitDialogPicker();
        waitUntil("the server's refusal", () -> "开始时间不能晚于结束时间".equals(ShadowToast.getTextOfLatestToast()));

        // the list from yesterday on: today's two lines; sorting keeps that range
        click(analysis.findViewById(R.id.startTime_ll2));
        // The list's start picker is accepted with its default. Only today's two orders remain,
        // and the backdated one drops out.
        submitDialogPicker();
        waitUntil("the lines from yesterday", () -> count(rows) == 2);
        click(analysis.findViewById(R.id.price_ll));
        // Sorting keeps the chosen range: still two rows, the cheaper first, then the dearer after
        // the second tap.
        waitUntil("the cheaper line first", () -> count(rows) == 2 && "¥89.00".equals(text(row(rows, 0), R.id.productPrice)));
        click(analysis.findViewById(R.id.price_ll));
        waitUntil("the dearer line first", () -> count(rows) == 2 && "¥420.00".equals(text(row(rows, 0), R.id.productPrice)));

        click(analysis.findViewById(R.id.tv_right));
        Dialog title = ShadowDialog.getLatestDialog();
        ((TextView) title.findViewById(R.id.centers)).setText("本周采购");
        click(title.findViewById(R.id.ok));
        waitUntil("the document", () -> shadowOf(analysis).peekNextStartedActivity() != null);
        OrderTypeActivity document = next(analysis, OrderTypeActivity.class);
        assertEquals("本周采购", text(document, R.id.name));
        String sheet = fileText(text(document, R.id.excelUrl));
        assertTrue(sheet.contains(paint.orderSn) && sheet.contains(cement.orderSn));
        // The export follows the list's range, so the backdated order is not in the sheet.
        assertFalse(sheet.contains(earlier.orderSn));
    }

    // ---- sales management ----

    @Test
    public void salesAreSelectedExportedAndOpened() {
        signIn("13915000009");
        long addressId = addAddress("13915000009", "盐田路9号");
        // complete ships, receives and signs each order, so three orders count as sales.
        // placeOrder returns the id that complete passes through to order().
        State.Order first = order(complete(placeOrder(801, 100, addressId, 0)));
        State.Order second = order(complete(placeOrder(701, 2, addressId, 0)));
        State.Order third = order(complete(placeOrder(201, 5, addressId, 0)));
        placeOrder(102, 1, addressId, 0); // not completed: not a sale
        MainActivity main = startMain();
        SalesManagementActivity sales = mineEntry(main, R.id.mine_sales, SalesManagementActivity.class);
        waitUntil("the sales", () -> "3".equals(text(sales, R.id.orderCount)));
        // The sales amount is the three totals summed and formatted by State.money, shown without
        // a currency sign.
        assertEquals(State.money(first.totalAmount.add(second.totalAmount).add(third.totalAmount)), text(sales, R.id.orderAmount));
        RecyclerView rows = list(sales, R.id.recyclerView);
        assertEquals(3, count(rows));

        click(sales.findViewById(R.id.ok));
        // ok enters choosing and ok2 exports. Exporting with nothing chosen only toasts.
        click(sales.findViewById(R.id.ok2));
        assertEquals("请选择订单！", ShadowToast.getTextOfLatestToast());
        // one row chosen, then 全选 chooses every row, that one too
        click(row(rows, 1).findViewById(R.id.choose));
        click(sales.findViewById(R.id.tv_right));
        for (int i = 0; i < 3; i++) {
            // Every row's choose icon is checked to have been created from the chosen-state
            // drawable, including the row ticked before 全选.
            assertEquals(R.mipmap.xz2_icon, shadowOf(((ImageView) row(rows, i).findViewById(R.id.choose)).getDrawable()).getCreatedFromResId());
        }
        click(sales.findViewById(R.id.ok2));
        Dialog title = ShadowDialog.getLatestDialog();
        ((TextView) title.findViewById(R.id.centers)).setText("十二月销售");
        click(title.findViewById(R.id.ok));
        waitUntil("the document", () -> shadowOf(sales).peekNextStartedActivity() != null);
        OrderTypeActivity document = next(sales, OrderTypeActivity.class);
        assertEquals("十二月销售", text(document, R.id.name));
        String sheet = fileText(text(document, R.id.excelUrl));
        for (State.Order o : new State.Order[]{first, second, third}) {
            assertTrue(sheet.contains(o.orderSn));
        }

        // Each sales row holds its own nested list of order lines. Tapping the first line of row 0
        // opens that order's details.
        click(row(list(row(rows, 0), R.id.recycler_view), 0).findViewById(R.id.items));
        OrderDetailsActivity details = next(sales, OrderDetailsActivity.class);
        State.Order shown = orderShownAt(rows, 0, first, second, third);
        // The row order is not fixed, so the order shown is found by its first product name. The
        // details screen receives the order id as a string extra.
        assertEquals(String.valueOf(shown.id), details.getIntent().getSerializableExtra("dataBean"));
        waitUntil("the order's details", () -> findText(details.getWindow().getDecorView(), shown.orderSn) != null);

        // twelve sales: a refresh shows the first ten, a load-more the last two
        for (int i = 0; i < 9; i++) {
            // Nine more completed orders make twelve sales in all. A refresh shows a first page of
            // ten, and one load-more adds the last two.
            complete(placeOrder(801, 1, addressId, 0));
        }
        SmartRefreshLayout refresh = sales.findViewById(R.id.mRefreshLayout);
        refresh.autoRefresh();
        waitUntil("the first page", () -> count(rows) == 10);
        refresh.autoLoadMore();
        waitUntil("all twelve", () -> count(rows) == 12);
    }

    // ---- driving the screens ----

    private static <T extends Activity> T mineEntry(MainActivity main, int entry, Class<T> screen) {
        // Switches to the mine tab first, because the entries are only reachable there, then taps
        // the entry and returns the screen it started.
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(entry));
        return next(main, screen);
    }

    /** Lets two seconds pass, as between a user's taps (the app ignores quick repeats). */
    private static void later() {
        // Advances the main looper's clock by two seconds and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Sets the text directly, so text watchers run but no key events are sent.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Brings the screen back to the front (its onResume runs again). */
    private static void resume(Activity screen) {
        // Pauses and resumes the screen through instrumentation so its onResume reload runs. idle
        // then lets the reload's callbacks finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own intent is passed as the request, so Robolectric can match it
        // to the call that started it and deliver the result code and data to onActivityResult.
        // The screen must already be finishing.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Whether the screen has built what it builds once the server answered (a picker). */
    private static boolean loaded(Activity screen, String field) {
        // Looks the field up on the screen's runtime class only, so an inherited field is not
        // found. A missing field fails the test with IllegalStateException rather than reading as
        // not loaded.
        try {
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the wheels of the option picker over the screen (-1: leave it) and confirms. */
    private static void pick(Activity screen, int first, int second, int third) {
        // The wheels are looked up in the screen's own views, so the option picker must be shown
        // in the activity. For example, pick(s, 1, -1, -1) turns only the first wheel to index 1,
        // then submits.
        int[] wheels = {R.id.options1, R.id.options2, R.id.options3};
        int[] indices = {first, second, third};
        for (int i = 0; i < 3; i++) {
            if (indices[i] >= 0) {
                ((WheelView) screen.findViewById(wheels[i])).setCurrentItem(indices[i]);
            }
        }
        click(screen.findViewById(R.id.btnSubmit));
    }

    private static void submitDialogPicker() {
        // Uses the latest dialog, so the picker must have been opened by the tap just before.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
    }

    /** Turns a date picker's year, month and day to their latest (or earliest) values. */
    private static void turnAll(Dialog picker, boolean latest) {
        // Latest turns each wheel to its highest position and earliest to position 0. The date
        // shown is whatever the picker's range puts at those ends.
        for (int id : new int[]{R.id.year, R.id.month, R.id.day}) {
            WheelView wheel = picker.findViewById(id);
            wheel.setCurrentItem(latest ? wheel.getMaxValue() : 0);
        }
    }

    private static void confirmDialog() {
        // Accepts the latest dialog, which must be the confirmation opened by the preceding tap.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int count(RecyclerView list) {
        // A list with no adapter, or one that is not visible, counts as empty, so a hidden list
        // never satisfies a wait for rows.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, after laying the list out tall enough to hold all its rows. */
    private static View row(RecyclerView list, int position) {
        // The list is measured at exactly 1080 by 20000 pixels and laid out at that size so every
        // row gets a bound view holder. A row that still has no holder fails with its position in
        // the message.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The order row whose number is the order's. */
    private static View orderRow(RecyclerView list, State.Order order) {
        // Matches by suffix because the row's number text may carry more than the bare order
        // number. Rows are laid out again on each call, so the scan works on a list that just
        // reloaded.
        for (int i = 0; i < count(list); i++) {
            if (text(row(list, i), R.id.OrderNumber).endsWith(order.orderSn)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row of order " + order.orderSn);
    }

    /** Which of the orders the sales row at position shows. */
    private static State.Order orderShownAt(RecyclerView list, int position, State.Order... orders) {
        // The sales row's first nested line gives the product name. The first order whose first
        // item has that name is returned.
        String product = text(row(list(row(list, position), R.id.recycler_view), 0), R.id.productName);
        for (State.Order o : orders) {
            if (o.items.get(0).productName.equals(product)) {
                return o;
            }
        }
        throw new AssertionError("no order of " + product);
    }

    /** The AddAllFragment of the tab at index, shown. */
    private static AddAllFragment tab(AddProjectListActivity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.vp_content)).setCurrentItem(index);
        idle();
        // Maps the tab index to the type the fragment was built with: index 0 gives 10, index 1
        // gives 0, and index 2 gives 1. Only fragments with a view are matched, which is why the
        // pager is moved and idled first.
        int type = new int[]{10, 0, 1, 2, 3, 4, 5}[index];
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddAllFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return (AddAllFragment) f;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** A picture in the app's own Pictures folder, which the picture picker lists. */
    private static void picture(String name) throws Exception {
        // mkdirs makes sure the folder exists. A small 40 by 30 PNG is enough for the picker to
        // list the file and for an upload.
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks the first picture (the cell after the camera) and waits for the picker's answer. */
    private static void pickPictures(PictureSelectorActivity picker, boolean multiple) {
        // The grid and done ids are looked up by name at run time from the picker's resources.
        // Position 1 is tapped because position 0 is the camera cell. In multiple mode the done
        // button must be pressed to finish.
        GridView grid = picker.findViewById(picker.getResources().getIdentifier("picture_grid", "id", picker.getPackageName()));
        grid.performItemClick(null, 1, 1);
        if (multiple) {
            click(picker.findViewById(picker.getResources().getIdentifier("picture_done", "id", picker.getPackageName())));
        }
        waitUntil("the picked picture", picker::isFinishing);
    }

    // ---- what the member already has, made through the app's API; what the server holds ----

    private static ApiService api() {
        return HttpRequest.getApiService();
    }

    /**
     * The member must already exist on the server, as signIn makes it.
     */
    private static long member(String phone) {
        return StandInServer.state().memberByPhone(phone).id;
    }

    /**
     * Sends the address as the member's default through the app's API. It then returns the first
     * address on the server belonging to this member, which is the new one when the member had
     * none before.
     */
    private static long addAddress(String phone, String detail) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", "张工");
        body.put("phoneNumber", phone);
        body.put("province", "广东省");
        body.put("city", "深圳市");
        body.put("region", "南山区");
        body.put("detailAddress", detail);
        body.put("defaultStatus", 1);
        assertEquals(200, api().getAddressAdd(RxJavaBodyUtils.getRequestBody(body)).blockingFirst().getStatus());
        long member = member(phone);
        synchronized (StandInServer.state()) {
            for (State.Address a : StandInServer.state().addresses) {
                if (a.memberId == member) {
                    return a.id;
                }
            }
        }
        throw new AssertionError("no address");
    }

    /**
     * The project is made through the app's API. Its id is found by matching both the address and
     * the name, so two projects on one address stay apart.
     */
    private static long addProject(String name, long addressId) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("startTime", "2026-12-01 08:00:00");
        body.put("categoryId", 1);
        body.put("company", "中建三局");
        body.put("defaultStatus", 1);
        body.put("addressId", addressId);
        assertEquals(200, api().getProjectCreate(RxJavaBodyUtils.getRequestBody(body)).blockingFirst().getStatus());
        synchronized (StandInServer.state()) {
            for (State.Project p : StandInServer.state().projects) {
                if (p.addressId == addressId && p.name.equals(name)) {
                    return p.id;
                }
            }
        }
        throw new AssertionError("no project");
    }

    /**
     * projectId 0 means no project, and the key is left out of the body. The new order's id comes
     * from the response's order data.
     */
    private static long placeOrder(long skuId, int quantity, long addressId, long projectId) {
        Map<String, Object> body = new HashMap<>();
        body.put("memberReceiveAddressId", addressId);
        body.put("productSkuId", skuId);
        body.put("quantity", quantity);
        body.put("receiverType", 1);
        if (projectId != 0) {
            body.put("projectId", projectId);
        }
        return api().generateOrderByProduct(RxJavaBodyUtils.getRequestBody(body)).blockingFirst().getData().getOrder().getId();
    }

    /** The supplier ships the order, and the member receives and signs for it. */
    private static long complete(long orderId) {
        // Each step must succeed in turn: the server ships, then the member receives, then signs
        // with a delivery note and a delivered quantity of 1, whatever was ordered.
        assertTrue(StandInServer.state().ship(orderId));
        assertEquals(200, api().getReceivePostOrder(orderId).blockingFirst().getStatus());
        UploadReceiptBean receipt = new UploadReceiptBean();
        receipt.setDeliveryNoteUrl(StandInServer.baseUrl() + "files/note.png");
        receipt.setActualDeliveredQuantity("1");
        assertEquals(200, api().getSignPost(orderId, receipt).blockingFirst().getStatus());
        return orderId;
    }

    private static String daysAgo(int days) {
        // Counts back from the current date and time. For example, 10 gives the same clock time
        // ten days earlier, formatted like the server's timestamps.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static State.Order order(long id) {
        return StandInServer.state().order(id);
    }

    /**
     * Returns the member's first project on the server, or null when there is none.
     */
    private static State.Project project(String phone) {
        long member = member(phone);
        synchronized (StandInServer.state()) {
            for (State.Project p : StandInServer.state().projects) {
                if (p.memberId == member) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Returns the member's supplier record, or null when the member never applied.
     */
    private static State.Supplier supplier(String phone) {
        long member = member(phone);
        synchronized (StandInServer.state()) {
            for (State.Supplier s : StandInServer.state().suppliers) {
                if (s.memberId == member) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Returns the member's first quote request, or null when there is none.
     */
    private static State.Xunjia quote(String phone) {
        long member = member(phone);
        synchronized (StandInServer.state()) {
            for (State.Xunjia x : StandInServer.state().xunjias) {
                if (x.memberId == member) {
                    return x;
                }
            }
        }
        return null;
    }

    /**
     * Gives 0 when the member has no cart line for the SKU.
     */
    private static int cartQuantity(long member, long skuId) {
        synchronized (StandInServer.state()) {
            for (State.CartItem c : StandInServer.state().cart) {
                if (c.memberId == member && c.skuId == skuId) {
                    return c.quantity;
                }
            }
        }
        return 0;
    }

    /** The text of a file the server wrote, by its address. */
    private static String fileText(String url) {
        // The server's file key is whatever follows the last slash in the address, so an address
        // ending in /files/x reads the stored file x. The bytes are decoded as UTF-8.
        State.StoredFile f = StandInServer.state().files.get(url.substring(url.lastIndexOf('/') + 1));
        assertNotNull(url, f);
        return new String(f.bytes, StandardCharsets.UTF_8);
    }
}
