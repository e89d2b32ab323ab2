/*
 * Drives the main screen's goods-browsing flows under Robolectric and checks what each screen
 * shows against the lists held in StandInServer.state(). Each test starts the main screen, taps
 * views, gets the launched screen with next or checks the started intent with opened, and polls
 * with waitUntil until asynchronous loads settle. The expected lists come from the private helpers
 * in the lower half, which read the shared State under its own lock and sort with the comparators
 * below. Tests that add products or comments to that shared state take them out again in finally
 * blocks, so later tests see the seed data unchanged.
 */
package com.valtato.materials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtato.materials.db.SeachDbDao;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.server.State;
import com.valtato.materials.ui.categorie.fragment.CategorieFragment;
import com.valtato.materials.ui.home.activity.BjDetailsActivity;
import com.valtato.materials.ui.home.activity.BusinessDetailsActivity;
import com.valtato.materials.ui.home.activity.FavourableActivity;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.activity.MakeSureOrderActivity;
import com.valtato.materials.ui.home.activity.MallHeadlinesActivity;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.activity.NewsDetailsActivity;
import com.valtato.materials.ui.home.activity.NewsSystemActivity;
import com.valtato.materials.ui.home.activity.ProductEvaluationActivity;
import com.valtato.materials.ui.home.activity.SearchActivity;
import com.valtato.materials.ui.home.activity.SearchListActivity;
import com.valtato.materials.ui.home.fragment.HomeFragment;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.util.RxJavaBodyUtils;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding goods: the home and categories tabs, search, promotions, a product page, a
 * supplier's shop, messages and the mall headlines, from the main screen against the stand-in
 * server.
 */
public class FindingGoodsJobsTest extends BaseJob {

    /** The server's list order for orderType 0 (comprehensive), 2 (sales), 3 and 4 (price). */
    private static final Comparator<State.Product> COMPREHENSIVE =
            Comparator.comparingInt((State.Product p) -> -p.recommandStatus).thenComparingLong(p -> p.id);
    /**
     * There is no tie-breaker, so products with equal sales keep their order in st.products,
     * because List.sort is stable.
     */
    private static final Comparator<State.Product> SALES = Comparator.comparingInt((State.Product p) -> -p.sale);
    /**
     * BigDecimal is compared with compareTo, so 100 and 100.00 tie; reversed() gives the
     * dearest-first order used by the first price tap.
     */
    private static final Comparator<State.Product> PRICE_UP = Comparator.comparing((State.Product p) -> p.price);
    /**
     * Used for the hot-category grid and the shop's list, which the checks expect in ascending id
     * order.
     */
    private static final Comparator<State.Product> BY_ID = Comparator.comparingLong((State.Product p) -> p.id);

    /**
     * Covers the whole home tab. It checks the banner indicator, the hot categories, the first
     * category's grid, the recommended grid and the unread badge. It then switches category,
     * refreshes and pages after seven products are added, and finally recreates the activity on
     * the categories tab.
     */
    @Test
    public void homeTabShowsBannersHotCategoriesRecommendedAndBadgeAndRefreshesAndPages() {
        // Signing in before startMain lets the home tab load this member's unread count for the
        // badge.
        signIn("13911000001");
        MainActivity main = startMain();
        View home = fragmentView(main, HomeFragment.class);
        // The banner's indicator reads "1/N", where N is the number of seed adverts of type 0, as
        // counted by ads(0).
        waitUntil("the banners", () -> findText(home.findViewById(R.id.beanner), "1/" + ads(0)) != null);
        RecyclerView hot = home.findViewById(R.id.classification);
        waitUntil("the hot categories", () -> texts(hot, R.id.name).equals(hotCategoryNames()));
        // Membership in a category follows the server's own inCategory rule, so the grid is
        // compared with whatever that rule accepts for the first hot category.
        waitUntil("the first category's products", () -> texts(hotProducts(home), R.id.name)
                .equals(products(p -> inCategory(p, 111), BY_ID)));
        waitUntil("the recommended products", () -> texts(recommended(home), R.id.name)
                .equals(products(p -> p.recommandStatus == 1, COMPREHENSIVE)));
        waitUntil("the unread badge", () -> home.findViewById(R.id.home_news_num).getVisibility() == View.VISIBLE);
        // unread with type -1 counts unread alerts of both types, which is the total the badge
        // shows.
        assertEquals(String.valueOf(unread("13911000001", -1)),
                ((TextView) home.findViewById(R.id.home_news_num)).getText().toString());

        // Tapping a hot category replaces the grid below it with that category's products, again
        // in id order.
        clickRow(hot, "乳胶漆");
        waitUntil("that category's products", () -> texts(hotProducts(home), R.id.name)
                .equals(products(p -> inCategory(p, 221), BY_ID)));

        // New goods arrive on the server: a pull shows them, a push pages the rest.
        List<State.Product> extra = addProducts("新到水泥", 111, 1, 7);
        // The seven added products are recommended and in the first hot category; the finally
        // block removes them even when an assertion fails.
        try {
            SmartRefreshLayout refresh = home.findViewById(R.id.mRefreshLayout);
            // The wait needs both the hot grid to include the new products and the recommended
            // grid to hold exactly 10 rows, which is the first page.
            refresh.autoRefresh();
            waitUntil("the refreshed content", () -> texts(hotProducts(home), R.id.name)
                    .equals(products(p -> inCategory(p, 111), BY_ID))
                    && texts(recommended(home), R.id.name).size() == 10);
            List<String> all = products(p -> p.recommandStatus == 1, COMPREHENSIVE);
            // Eleven recommended products means the seed holds four and the test added seven, so
            // the first page of 10 leaves one for the second page.
            assertEquals(11, all.size());
            assertEquals(all.subList(0, 10), texts(recommended(home), R.id.name));
            // Load-more appends the next page, so after it the grid must equal all eleven in
            // COMPREHENSIVE order.
            refresh.autoLoadMore();
            waitUntil("the second page", () -> texts(recommended(home), R.id.name).equals(all));
        } finally {
            removeProducts(extra);
        }

        // The user opens the categories tab and turns the phone: one page per visited tab, and the
        // categories tab stays the one shown.
        click(main.findViewById(R.id.tab_categorie));
        // recreate rebuilds the activity as a configuration change would, and returns the new
        // instance; later checks must use it rather than main.
        MainActivity turned = recreate(main);
        ViewGroup content = turned.findViewById(R.id.main_content);
        // Two pages exist because only the home and categories tabs were visited. Index 0 (home)
        // is hidden and index 1 (categories) is shown.
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        assertTrue(turned.findViewById(R.id.tab_categorie).isSelected());
    }

    /**
     * The left column lists the top categories and the right column lists the chosen one's
     * children. Tapping a child opens its product list.
     */
    @Test
    public void categoriesTabListsTheTreeAndOpensACategorysProducts() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_categorie));
        View categories = fragmentView(main, CategorieFragment.class);
        RecyclerView left = categories.findViewById(R.id.recycler_view);
        RecyclerView right = categories.findViewById(R.id.recycler);
        // children(null) gives every top category name in seed order. Before any tap, the right
        // column shows the children of the category named here.
        waitUntil("the categories", () -> texts(left, R.id.name).equals(children(null)));
        assertEquals(children("建筑材料"), texts(right, R.id.name));

        // The right column changes without any wait, so the sub-categories are taken from data
        // already loaded rather than fetched again.
        clickRow(left, "装饰材料");
        assertEquals(children("装饰材料"), texts(right, R.id.name));
        assertNotNull(findText(right, "木地板"));

        // The list screen is titled with the sub-category's name, and its products come in
        // COMPREHENSIVE order.
        click(findText(right, "瓷砖地板"));
        SearchListActivity list = next(main, SearchListActivity.class);
        assertEquals("瓷砖地板", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil("the category's products", () -> texts(rows, R.id.name)
                .equals(products(p -> inCategory(p, 21), COMPREHENSIVE)));
    }

    /**
     * A keyboard search saves the term and opens the result list. The list is then re-sorted by
     * each tab, refreshed and paged in the chosen order, and switched from grid to linear.
     */
    @Test
    public void searchSavesTheTermAndListsSortsPagesAndSwitchesLayout() {
        MainActivity main = startMain();
        click(fragmentView(main, HomeFragment.class).findViewById(R.id.home_search));
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.edit);
        box.setText("材料");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; idle() then
        // runs the queued main-thread work so the database write and the tag view are done.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Index 0 of queryData("") is the newest term, as the history test also relies on.
        assertEquals("材料", new SeachDbDao(search).queryData("").get(0));
        assertNotNull(findText(search.findViewById(R.id.tabLayout2), "材料"));

        SearchListActivity list = next(search, SearchListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // matches applies the server's keyword rule, so the expected results are computed the same
        // way the server selects them.
        Predicate<State.Product> matches = p -> matches(p, "材料");
        waitUntil("the results", () -> texts(rows, R.id.name).equals(products(matches, COMPREHENSIVE)));
        // Each sort tab replaces the rows with the same results in its order.
        click(list.findViewById(R.id.sales_ll));
        waitUntil("by sales", () -> texts(rows, R.id.name).equals(products(matches, SALES)));
        // The first tap on price sorts dearest first, and the second tap on the same tab flips the
        // order to cheapest first.
        click(list.findViewById(R.id.price_ll));
        waitUntil("by price, dearest first", () -> texts(rows, R.id.name).equals(products(matches, PRICE_UP.reversed())));
        click(list.findViewById(R.id.price_ll));
        waitUntil("by price, cheapest first", () -> texts(rows, R.id.name).equals(products(matches, PRICE_UP)));

        // The six added products are named from the keyword, so each one matches. They are not
        // recommended and all cost 100.
        List<State.Product> extra = addProducts("特价材料", 112, 0, 6);
        try {
            // A refresh and a load-more keep the chosen order (price, cheapest first).
            List<String> all = products(matches, PRICE_UP);
            // Eleven matches means five seed products plus the six added, so one row must spill
            // onto the second page.
            assertEquals(11, all.size());
            ((SmartRefreshLayout) list.findViewById(R.id.mRefreshLayout)).autoRefresh();
            // The refreshed first page must be the first 10 of the cheapest-first order. Rows of
            // equal price keep list order through the stable sort, so the server's page must order
            // such ties the same way.
            waitUntil("the first page", () -> texts(rows, R.id.name).equals(all.subList(0, 10)));
            ((SmartRefreshLayout) list.findViewById(R.id.mRefreshLayout)).autoLoadMore();
            waitUntil("the second page", () -> texts(rows, R.id.name).equals(all));

            // Results start as a staggered grid; rl_right switches to a linear list without
            // changing or reloading the rows.
            assertTrue(rows.getLayoutManager() instanceof StaggeredGridLayoutManager);
            click(list.findViewById(R.id.rl_right));
            assertTrue(rows.getLayoutManager() instanceof LinearLayoutManager);
            assertEquals(all, texts(rows, R.id.name));
        } finally {
            removeProducts(extra);
        }
    }

    /**
     * Eleven saved searches are cut to the newest ten. A blank term is not saved, a tag refills
     * the box, the history reappears on a new search screen, and deleting clears both the database
     * and the tags.
     */
    @Test
    public void searchHistoryIsShownTrimmedToTenAndClearedAndABlankSearchIsNotSaved() {
        MainActivity main = startMain();
        View home = fragmentView(main, HomeFragment.class);
        click(home.findViewById(R.id.home_search));
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.edit);
        // Each pass saves one term through the right-hand button, and each also opens a result
        // list.
        for (int i = 1; i <= 11; i++) {
            box.setText("词" + i);
            click(search.findViewById(R.id.rl_right));
        }
        ViewGroup tags = search.findViewById(R.id.tabLayout2);
        List<String> saved = new SeachDbDao(search).queryData("");
        // Ten remain with the newest first: 词11 is at index 0 and the oldest, 词1, has been
        // dropped.
        assertEquals(10, saved.size());
        assertEquals("词11", saved.get(0));
        assertFalse(saved.contains("词1"));
        assertEquals(saved, tagTexts(tags));

        // getNextStartedActivity pops one intent per call, so this loop drains the eleven list
        // launches. The next pop then belongs to the blank search alone.
        while (shadowOf(search).getNextStartedActivity() != null) {
            // the eleven searches opened their lists
        }
        // A whitespace-only term leaves both the database and the tags unchanged, yet it still
        // opens the result list.
        box.setText("   ");
        click(search.findViewById(R.id.rl_right));
        assertEquals(saved, new SeachDbDao(search).queryData(""));
        assertEquals(saved, tagTexts(tags));
        Intent blank = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), blank.getComponent().getClassName());

        // Tag index 1 holds 词10 because index 0 is 词11; tapping a tag copies its text into the
        // box.
        click(tags.getChildAt(1));
        assertEquals("词10", box.getText().toString());

        // The history is there when the search screen is opened again.
        click(home.findViewById(R.id.home_search));
        SearchActivity again = next(main, SearchActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_ll).getVisibility());
        assertEquals(saved, tagTexts(again.findViewById(R.id.tabLayout2)));

        // search_delete empties the database, removes every tag and hides the history section.
        click(again.findViewById(R.id.search_delete));
        assertTrue(new SeachDbDao(again).queryData("").isEmpty());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.tabLayout2)).getChildCount());
        assertEquals(View.GONE, again.findViewById(R.id.search_ll).getVisibility());
    }

    /**
     * The promotions screen lists the recommended products in COMPREHENSIVE order and shows the
     * type-1 adverts. Both a banner page and a row open a product page carrying the product id.
     */
    @Test
    public void promotionsShowTheirBannersAndPromotedProducts() {
        MainActivity main = startMain();
        click(fragmentView(main, HomeFragment.class).findViewById(R.id.home_favourable));
        FavourableActivity favourable = next(main, FavourableActivity.class);
        RecyclerView rows = favourable.findViewById(R.id.recycler_view);
        waitUntil("the promoted products", () -> texts(rows, R.id.name)
                .equals(products(p -> p.recommandStatus == 1, COMPREHENSIVE)));
        // The banner view's first child is its ViewPager. The wait needs both the adapter count to
        // match ads(1) and a page view to exist before one is tapped.
        ViewPager banner = (ViewPager) ((ViewGroup) favourable.findViewById(R.id.beanner)).getChildAt(0);
        waitUntil("the banners", () -> banner.getAdapter().getCount() == ads(1) && banner.getChildCount() > 0);

        click(banner.getChildAt(0));
        // adProduct(1) gives the productId of the first type-1 advert in seed order, which should
        // be the first banner page.
        assertEquals(String.valueOf(adProduct(1)), opened(favourable, GoodsDetailsActivityV2.class).getStringExtra("id"));
        clickRow(rows, "全抛釉瓷砖 800x800");
        assertEquals("4", opened(favourable, GoodsDetailsActivityV2.class).getStringExtra("id"));
    }

    /**
     * Works through one product page. It checks the price and review count, adds to the cart with
     * options, favourites and un-favourites, dials the seller, lists the reviews, and uses buy
     * now. It then opens a product without a supplier.
     */
    @Test
    public void productPageShowsTheProductAndTakesOptionsCartFavouriteDialReviewsAndBuyNow() {
        String phone = "13911000005";
        signIn(phone);
        // The added review belongs to product 6, so both comments(6) and the reviews screen
        // include it; the outer finally removes it.
        State.Comment comment = addComment(6, "颜色正，遮盖力好");
        try {
            GoodsDetailsActivityV2 page = openProduct(startMain(), "内墙乳胶漆");
            State.Product product = StandInServer.state().product(6);
            // setScale(2) formats the price with two decimals (100 becomes "100.00"), followed by
            // "/" and the unit, as the price label shows it.
            assertEquals(product.price.setScale(2) + "/" + product.unit,
                    ((TextView) page.findViewById(R.id.price)).getText().toString());
            // Opening the page makes the server record a browsing-history entry; history returns
            // the productId of this member's first entry.
            assertEquals(6, history(phone));
            assertEquals("商品评价（" + comments(6) + "）",
                    ((TextView) page.findViewById(R.id.productCommentCount)).getText().toString());

            // Add to cart: pick both options and a quantity of 2.
            click(page.findViewById(R.id.addCart));
            // The add-to-cart tap shows the option sheet as the latest dialog. The same sheet
            // comes back later for buy now.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            click(findText(sheet.findViewById(R.id.scroll_sku_list), "米白"));
            click(findText(sheet.findViewById(R.id.scroll_sku_list), "18L"));
            // With both options picked, one sku is chosen, and its selling price shows in yuan
            // with two decimals.
            assertEquals("¥319.00", ((TextView) sheet.findViewById(R.id.tv_sku_selling_price)).getText().toString());
            // One plus tap raises the quantity from its start value to 2, which is the quantity
            // the cart line for sku 604 must reach.
            click(sheet.findViewById(R.id.btn_sku_quantity_plus));
            click(sheet.findViewById(R.id.btn_submit));
            waitUntil("the cart", () -> cartQuantity(phone, 604) == 2);
            waitUntil("the cart badge", () -> page.findViewById(R.id.num_ll).getVisibility() == View.VISIBLE);
            // The badge shows the number of cart lines for this member, not the total quantity
            // across them.
            assertEquals(String.valueOf(cartLines(phone)), ((TextView) page.findViewById(R.id.num)).getText().toString());
            assertFalse(sheet.isShowing());

            // Favourite, then un-favourite (each reloads the page).
            WebView web = page.findViewById(R.id.web_view);
            // Each loadDataWithBaseURL call records a new object in the shadow, so a change of
            // identity (!=) shows that the page was reloaded.
            Object shown = shadowOf(web).getLastLoadDataWithBaseURL();
            click(page.findViewById(R.id.addProduct));
            waitUntil("the favourite", () -> favourite(phone, 6) && shadowOf(web).getLastLoadDataWithBaseURL() != shown);
            Object reloaded = shadowOf(web).getLastLoadDataWithBaseURL();
            click(page.findViewById(R.id.addProduct));
            waitUntil("the favourite removed", () -> !favourite(phone, 6) && shadowOf(web).getLastLoadDataWithBaseURL() != reloaded);
            assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

            // Call the seller.
            click(page.findViewById(R.id.customer_service));
            // Only a dial intent with the seller's number is started; no call is placed.
            Intent dial = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // Supplier 3 is this product's supplier, and its mobile number is the one dialled.
            assertEquals("tel:" + StandInServer.state().supplier(3).mobile, dial.getDataString());

            // All reviews.
            click(page.findViewById(R.id.more));
            ProductEvaluationActivity reviews = next(page, ProductEvaluationActivity.class);
            // The reviews screen repeats the count in its title, so the wait also proves that it
            // loaded.
            waitUntil("the reviews", () -> ("商品评价（" + comments(6) + "）")
                    .equals(((TextView) reviews.findViewById(R.id.tv_title)).getText().toString()));
            assertNotNull(findText(reviews.findViewById(R.id.recycler_view), comment.content));

            // Buy now takes the chosen option and quantity to the order screen.
            click(page.findViewById(R.id.buyNow));
            // The sheet keeps the earlier choices, so submitting passes sku 604, quantity 2 and
            // price 319.00 to the order screen as string extras.
            assertTrue(sheet.isShowing());
            click(sheet.findViewById(R.id.btn_submit));
            Intent order = opened(page, MakeSureOrderActivity.class);
            assertEquals("604", order.getStringExtra("productSkuId"));
            assertEquals("2", order.getStringExtra("quantity"));
            assertEquals("319.00", order.getStringExtra("price"));

            // A product without a supplier shows, and offers neither a shop nor a call.
            List<State.Product> own = addProducts("平台水泥", product.productCategoryId, 0, 1);
            // A supplyId of 0 marks a product with no supplier.
            own.get(0).supplyId = 0;
            try {
                GoodsDetailsActivityV2.toGoodsDetailsActivity(page, String.valueOf(own.get(0).id));
                GoodsDetailsActivityV2 plain = next(page, GoodsDetailsActivityV2.class);
                // The name ends in 1 because addProducts numbers the names from 1.
                waitUntil("the product", () -> "平台水泥1".equals(text(plain, R.id.name)));
                // Neither tap starts a screen; customer service only shows the no-contact toast.
                click(plain.findViewById(R.id.shop));
                click(plain.findViewById(R.id.customer_service));
                assertEquals("暂无商家联系方式", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(plain).getNextStartedActivity());
            } finally {
                removeProducts(own);
            }
        } finally {
            // The review is removed under the State lock, like every other change to the shared
            // state here.
            synchronized (StandInServer.state()) {
                StandInServer.state().comments.remove(comment);
            }
        }
    }

    /**
     * The product page's shop button opens the supplier's shop. It shows the supplier's pictures
     * as the banner and its products, toggles following through the server, and after isType lists
     * products in a grid.
     */
    @Test
    public void supplierShopShowsItsBannerAndProductsAndIsFollowedAndUnfollowed() {
        String phone = "13911000006";
        signIn(phone);
        GoodsDetailsActivityV2 page = openProduct(startMain(), "内墙乳胶漆");
        click(page.findViewById(R.id.shop));
        BusinessDetailsActivity shop = next(page, BusinessDetailsActivity.class);
        State.Supplier supplier = StandInServer.state().supplier(3);
        waitUntil("the shop", () -> supplier.company.equals(((TextView) shop.findViewById(R.id.name)).getText().toString()));
        // This shop has pictures but no licence: the banner shows its pictures.
        assertNotNull(findText(shop.findViewById(R.id.beanner), "1/" + supplier.otherImages.split(",").length));
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        // Only the shop's own products (supplyId 3) are listed, in id order.
        waitUntil("the shop's products", () -> texts(rows, R.id.name).equals(products(p -> p.supplyId == 3, BY_ID)));

        ImageView follow = shop.findViewById(R.id.collection);
        click(follow);
        // The follow icon must change along with the server state; drawnFrom compares the resource
        // id the drawable was created from.
        waitUntil("followed", () -> follows(phone, 3) && drawnFrom(follow) == R.mipmap.ic_comments);
        click(follow);
        waitUntil("unfollowed", () -> !follows(phone, 3) && drawnFrom(follow) == R.mipmap.shoucang_normal_icon);

        // After the isType tap the list uses a staggered grid, and a row still opens its product
        // page.
        click(shop.findViewById(R.id.isType));
        assertTrue(rows.getLayoutManager() instanceof StaggeredGridLayoutManager);
        clickRow(rows, "实木复合地板");
        assertEquals("5", opened(shop, GoodsDetailsActivityV2.class).getStringExtra("id"));
    }

    /**
     * A quote request made through the API produces a message of type 1. The messages screen shows
     * unread counts and latest texts per type, opens a system message as a web page and the quote
     * from its message, then marks all order messages read.
     */
    @Test
    public void messagesListOpenTheMessageOrTheQuoteAndAreAllMarkedRead() {
        String phone = "13911000007";
        signIn(phone);
        Map<String, Object> quote = new HashMap<>();
        quote.put("productCategoryId", 211);
        quote.put("productName", "防滑瓷砖");
        quote.put("startDate", "2024-04-01");
        quote.put("endDate", "2024-04-30");
        quote.put("needAmount", "300");
        // blockingFirst waits for the server's answer, so the quote and its message exist before
        // the main screen loads.
        assertEquals(200, HttpRequest.getApiService().getCreateXunjia(RxJavaBodyUtils.getRequestBody(quote)).blockingFirst().getStatus());

        MainActivity main = startMain();
        View home = fragmentView(main, HomeFragment.class);
        // The badge must equal the unread count of both types once the home tab has loaded it.
        waitUntil("the badge", () -> String.valueOf(unread(phone, -1))
                .equals(((TextView) home.findViewById(R.id.home_news_num)).getText().toString()));
        click(home.findViewById(R.id.home_news));
        NewsActivity news = next(main, NewsActivity.class);
        waitUntil("the counts", () -> String.valueOf(unread(phone, 0)).equals(text(news, R.id.system_num))
                && String.valueOf(unread(phone, 1)).equals(text(news, R.id.order_num)));
        // latestAlert takes the first alert of that type in st.alerts, which must be the one the
        // screen shows as the latest.
        assertEquals(latestAlert(phone, 0).alert, text(news, R.id.system));
        assertEquals(latestAlert(phone, 1).alert, text(news, R.id.order));

        // A system message opens as a page of its own and is read then.
        State.Alert welcome = latestAlert(phone, 0);
        click(news.findViewById(R.id.system_ll));
        NewsSystemActivity system = next(news, NewsSystemActivity.class);
        RecyclerView systemRows = system.findViewById(R.id.recycler_view);
        waitUntil("the system messages", () -> findText(systemRows, welcome.title) != null);
        clickRow(systemRows, welcome.title);
        NewsDetailsActivity details = next(system, NewsDetailsActivity.class);
        WebView web = details.findViewById(R.id.web_view);
        // The message body arrives through loadDataWithBaseURL. Opening it sets isRead to 1 on the
        // same State.Alert object.
        waitUntil("the message", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("月结服务"));
        assertEquals(1, welcome.isRead);

        // A quote's message opens the quote it is about.
        State.Alert offer = latestAlert(phone, 1);
        click(news.findViewById(R.id.order_ll));
        NewsSystemActivity orders = next(news, NewsSystemActivity.class);
        RecyclerView orderRows = orders.findViewById(R.id.recycler_view);
        waitUntil("the order messages", () -> findText(orderRows, offer.alert) != null);
        clickRow(orderRows, offer.alert);
        // The quote screen gets the alert's sourceId as its "id" extra and loads the quote named
        // in the request above.
        BjDetailsActivity bj = next(orders, BjDetailsActivity.class);
        assertEquals(String.valueOf(offer.sourceId), bj.getIntent().getStringExtra("id"));
        waitUntil("the quote", () -> "防滑瓷砖".equals(text(bj, R.id.productName)));

        // tv_right asks for confirmation in a dialog, and tv_confirm marks every order message
        // read.
        click(orders.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The wait needs both no unread order messages on the server and the first row's unread
        // mark (imgs) hidden.
        waitUntil("all read", () -> unread(phone, 1) == 0 && orderRows.getChildCount() > 0
                && orderRows.getChildAt(0).findViewById(R.id.imgs).getVisibility() == View.GONE);
    }

    /**
     * The headlines screen lists the seed topics by title in seed order. Tapping the second one
     * opens an H5Activity that loads that topic's content.
     */
    @Test
    public void mallHeadlinesListTheTopicsAndOpenAnArticle() {
        MainActivity main = startMain();
        click(fragmentView(main, HomeFragment.class).findViewById(R.id.home_headlines));
        MallHeadlinesActivity headlines = next(main, MallHeadlinesActivity.class);
        RecyclerView rows = headlines.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        String content = null;
        // Titles are collected in seed order. The content kept is that of topic id 2, which is
        // expected to be the second row.
        for (JsonElement t : StandInServer.state().seed.getAsJsonArray("topics")) {
            titles.add(t.getAsJsonObject().get("title").getAsString());
            if (t.getAsJsonObject().get("id").getAsLong() == 2) {
                content = t.getAsJsonObject().get("content").getAsString();
            }
        }
        waitUntil("the topics", () -> texts(rows, R.id.title).equals(titles));

        clickRow(rows, titles.get(1));
        H5Activity article = next(headlines, H5Activity.class);
        WebView web = article.findViewById(R.id.web_view);
        waitUntil("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The web view is given the topic's content exactly as stored, with no wrapping.
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /**
     * A product id the server does not hold shows the server's message as a toast. None of the
     * page's buttons then opens a dialog or a screen.
     */
    @Test
    public void aProductThatDoesNotExistShowsTheServersWordAndOffersNothing() {
        MainActivity main = startMain();
        // As a banner or an old favourite pointing at a withdrawn product would open it.
        GoodsDetailsActivityV2.toGoodsDetailsActivity(main, "99999");
        GoodsDetailsActivityV2 page = next(main, GoodsDetailsActivityV2.class);
        // showedToast accepts any toast shown with that text, not only the latest.
        waitUntil("the answer", () -> ShadowToast.showedToast("商品不存在"));
        for (int id : new int[]{R.id.addCart, R.id.buyNow, R.id.more, R.id.shop, R.id.customer_service}) {
            click(page.findViewById(id));
        }
        // A null latest dialog means no dialog was shown, including the option sheet.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * With no member signed in, the badge is hidden and each member-only action opens the login
     * screen instead. The final counts prove that nothing reached the cart or the favourites.
     */
    @Test
    public void actionsForMembersOpenTheLogInWhenLoggedOut() {
        MainActivity main = startMain();
        View home = fragmentView(main, HomeFragment.class);
        assertEquals(View.GONE, home.findViewById(R.id.home_news_num).getVisibility());
        click(home.findViewById(R.id.home_news));
        // opened both pops and checks the intent, so each check consumes exactly one launch.
        opened(main, LoginSignActivity.class);
        click(main.findViewById(R.id.tab_categorie));
        click(fragmentView(main, CategorieFragment.class).findViewById(R.id.head_rr));
        opened(main, LoginSignActivity.class);
        click(main.findViewById(R.id.tab_home));

        int cart;
        int favourites;
        // The sizes are read under the lock so they can be compared with the same reads at the
        // end.
        synchronized (StandInServer.state()) {
            cart = StandInServer.state().cart.size();
            favourites = StandInServer.state().favourites.size();
        }
        GoodsDetailsActivityV2 page = openProduct(main, "全抛釉瓷砖 800x800");
        click(page.findViewById(R.id.addProduct));
        opened(page, LoginSignActivity.class);
        click(page.findViewById(R.id.shopCar));
        opened(page, LoginSignActivity.class);
        click(page.findViewById(R.id.addCart));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Even with an option picked, submit opens the login screen and leaves the sheet showing.
        click(findText(sheet.findViewById(R.id.scroll_sku_list), "白"));
        click(sheet.findViewById(R.id.btn_submit));
        opened(page, LoginSignActivity.class);
        assertTrue(sheet.isShowing());
        synchronized (StandInServer.state()) {
            assertEquals(cart, StandInServer.state().cart.size());
            assertEquals(favourites, StandInServer.state().favourites.size());
        }
    }

    // ---- driving the screens ----

    private static View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type. fail throws, so the
        // trailing return null is never reached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        fail("no " + type.getSimpleName() + " on the main screen");
        return null;
    }

    /** The recommended products' grid of the home list. */
    private static RecyclerView recommended(View home) {
        // The recommended grid sits beside its heading inside the heading's parent. The result is
        // null until the heading is bound, which callers wait through.
        TextView heading = findText(home, "为你推荐");
        return heading == null ? null : ((View) heading.getParent()).findViewById(R.id.recycler_view);
    }

    /** The product grid of the chosen hot category. */
    private static RecyclerView hotProducts(View home) {
        // The hot category's grid is looked up inside the classification_content container,
        // because the screen holds other views with the same recycler_view id.
        return home.findViewById(R.id.classification_content).findViewById(R.id.recycler_view);
    }

    /** Opens a product from the home tab's recommended products. */
    private static GoodsDetailsActivityV2 openProduct(MainActivity main, String name) {
        View home = fragmentView(main, HomeFragment.class);
        // Waits for the grid and for a row with that name, so the tap below finds a row.
        waitUntil("the recommended products", () -> recommended(home) != null && findText(recommended(home), name) != null);
        clickRow(recommended(home), name);
        GoodsDetailsActivityV2 page = next(main, GoodsDetailsActivityV2.class);
        // The wait ends only once the product page has loaded the product's name.
        waitUntil("the product", () -> name.equals(text(page, R.id.name)));
        return page;
    }

    /** Clicks the row (the view with id item) that shows text. */
    private static void clickRow(View list, String text) {
        View v = findText(list, text);
        assertNotNull(text, v);
        // Climbs from the label to the nearest view (itself included) with id item. That view
        // carries the row's click listener.
        while (v.getId() != R.id.item) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The screen the last tap asked for, which must be the expected one (not started). */
    private static Intent opened(Activity from, Class<?> expected) {
        // getNextStartedActivity pops the next intent that was asked for. Robolectric does not
        // create that activity here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads a TextView's current text by id on the given screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of view id in every row of a list, in order (each row bound by the list's adapter). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> texts(RecyclerView list, int id) {
        // Binds every adapter position into a fresh holder rather than reading the attached
        // children, so rows scrolled off screen count too. A null list or adapter gives an empty
        // list, and texts are trimmed.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString().trim());
        }
        return out;
    }

    /**
     * Reads the tag views in child order, which is the order they are shown.
     */
    private static List<String> tagTexts(ViewGroup tags) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the resource id the drawable was created from, or 0 when the view has no drawable.
     */
    private static int drawnFrom(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // ---- what the server holds ----

    private static State.Member member(String phone) {
        // Looks up the member with this phone number in the server's state.
        return StandInServer.state().memberByPhone(phone);
    }

    /**
     * Filters st.products with the predicate under the State lock, sorts with a stable sort and
     * returns the names. For example, products(p -> p.supplyId == 3, BY_ID) gives that supplier's
     * names in id order.
     */
    private static List<String> products(Predicate<State.Product> which, Comparator<State.Product> order) {
        State st = StandInServer.state();
        synchronized (st) {
            List<State.Product> found = new ArrayList<>();
            for (State.Product p : st.products) {
                if (which.test(p)) {
                    found.add(p);
                }
            }
            found.sort(order);
            List<String> names = new ArrayList<>();
            for (State.Product p : found) {
                names.add(p.name);
            }
            return names;
        }
    }

    /**
     * Delegates to the server's own category rule, so expectations match what the server selects.
     */
    private static boolean inCategory(State.Product p, long category) {
        return StandInServer.state().inCategory(p.productCategoryId, category);
    }

    /** The server's keyword rule: in the name, keywords, category or the supplier's name. */
    private static boolean matches(State.Product p, String keyword) {
        // The four fields are joined with spaces and checked for a substring, so a keyword matches
        // if it is contained in any one of them.
        State st = StandInServer.state();
        return (p.name + " " + p.keywords + " " + st.categoryName(p.productCategoryId) + " "
                + st.supplier(p.supplyId).company).contains(keyword);
    }

    /** The names of the top categories (parent null) or of one's sub-categories. */
    private static List<String> children(String parent) {
        // With a null parent it returns every top-level name; otherwise it returns the children of
        // the entry with that name, and an empty list when no entry has it.
        List<String> out = new ArrayList<>();
        for (JsonElement c : StandInServer.state().categories) {
            String name = c.getAsJsonObject().get("name").getAsString();
            if (parent == null) {
                out.add(name);
            } else if (parent.equals(name)) {
                for (JsonElement child : c.getAsJsonObject().getAsJsonArray("children")) {
                    out.add(child.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return out;
    }

    /**
     * Maps the seed's hot-category ids to names through categoryById, keeping seed order.
     */
    private static List<String> hotCategoryNames() {
        List<String> out = new ArrayList<>();
        for (JsonElement id : StandInServer.state().seed.getAsJsonArray("hotCategories")) {
            out.add(StandInServer.state().categoryById.get(id.getAsLong()).get("name").getAsString());
        }
        return out;
    }

    /**
     * Counts the seed adverts whose type equals the argument.
     */
    private static int ads(int type) {
        int n = 0;
        for (JsonElement a : StandInServer.state().seed.getAsJsonArray("advertises")) {
            n += a.getAsJsonObject().get("type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the productId of the first seed advert of that type, or 0 when there is none.
     */
    private static long adProduct(int type) {
        for (JsonElement a : StandInServer.state().seed.getAsJsonArray("advertises")) {
            if (a.getAsJsonObject().get("type").getAsInt() == type) {
                return a.getAsJsonObject().get("productId").getAsLong();
            }
        }
        return 0;
    }

    /** Unread alerts of the member of one type (0 system, 1 order), or of both (-1). */
    private static int unread(String phone, int type) {
        // The count runs under the State lock; a negative type counts both types.
        State st = StandInServer.state();
        synchronized (st) {
            int n = 0;
            for (State.Alert a : st.alerts) {
                n += a.memberId == member(phone).id && (type < 0 || a.type == type) && a.isRead == 0 ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Returns the first alert of that member and type in list order, or null when there is none.
     */
    private static State.Alert latestAlert(String phone, int type) {
        State st = StandInServer.state();
        synchronized (st) {
            for (State.Alert a : st.alerts) {
                if (a.memberId == member(phone).id && a.type == type) {
                    return a;
                }
            }
            return null;
        }
    }

    /**
     * Returns the productId of the member's first history entry, or 0 when there is none.
     */
    private static long history(String phone) {
        State st = StandInServer.state();
        synchronized (st) {
            for (State.History h : st.histories) {
                if (h.memberId == member(phone).id) {
                    return h.productId;
                }
            }
            return 0;
        }
    }

    /**
     * Returns the quantity on that member's cart line for the sku, or 0 when there is no such
     * line.
     */
    private static int cartQuantity(String phone, long skuId) {
        State st = StandInServer.state();
        synchronized (st) {
            for (State.CartItem c : st.cart) {
                if (c.memberId == member(phone).id && c.skuId == skuId) {
                    return c.quantity;
                }
            }
            return 0;
        }
    }

    /**
     * Counts the member's cart lines, one per line regardless of quantity.
     */
    private static int cartLines(String phone) {
        State st = StandInServer.state();
        synchronized (st) {
            int n = 0;
            for (State.CartItem c : st.cart) {
                n += c.memberId == member(phone).id ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * True when the member has the product among its favourites.
     */
    private static boolean favourite(String phone, long productId) {
        State st = StandInServer.state();
        synchronized (st) {
            for (State.Favourite f : st.favourites) {
                if (f.memberId == member(phone).id && f.productId == productId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True when the member follows that supplier.
     */
    private static boolean follows(String phone, long supplyId) {
        State st = StandInServer.state();
        synchronized (st) {
            for (State.Attention a : st.attentions) {
                if (a.memberId == member(phone).id && a.supplyId == supplyId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Counts the reviews of a product across all members.
     */
    private static int comments(long productId) {
        State st = StandInServer.state();
        synchronized (st) {
            int n = 0;
            for (State.Comment c : st.comments) {
                n += c.productId == productId ? 1 : 0;
            }
            return n;
        }
    }

    // ---- goods and reviews made for a test (taken away after it) ----

    /** n products of supplier 1 in a category, named prefix1..prefixN. */
    private static List<State.Product> addProducts(String prefix, long category, int recommended, int n) {
        // For example, addProducts("新到水泥", 111, 1, 7) adds 新到水泥1 to 新到水泥7, each with a fresh id
        // from st.id(). Every one belongs to supplier 1 and has price, original price and monthly
        // price all equal to 100.
        State st = StandInServer.state();
        List<State.Product> added = new ArrayList<>();
        synchronized (st) {
            for (int i = 1; i <= n; i++) {
                State.Product p = new State.Product();
                p.id = st.id();
                p.name = prefix + i;
                p.productSn = "T" + p.id;
                p.productCategoryId = category;
                p.supplyId = 1;
                p.unit = "吨";
                p.keywords = "";
                p.pic = st.file("p1.png");
                p.price = new BigDecimal("100");
                p.originalPrice = p.price;
                p.yccMonthPrice = p.price;
                p.recommandStatus = recommended;
                st.products.add(p);
                added.add(p);
            }
        }
        return added;
    }

    /**
     * Removes exactly the products that addProducts returned, under the State lock.
     */
    private static void removeProducts(List<State.Product> added) {
        synchronized (StandInServer.state()) {
            StandInServer.state().products.removeAll(added);
        }
    }

    /**
     * The review is written by a seeded member found by phone. It gets a fresh id and five stars,
     * and it is added under the State lock so the server sees it whole.
     */
    private static State.Comment addComment(long productId, String content) {
        State st = StandInServer.state();
        synchronized (st) {
            State.Comment c = new State.Comment();
            c.id = st.id();
            c.memberId = member("13800000000").id;
            c.productId = productId;
            c.star = 5;
            c.memberNickName = "老客户";
            c.content = content;
            c.pics = "";
            c.productAttribute = "颜色:白";
            c.createTime = State.now();
            st.comments.add(c);
            return c;
        }
    }
}
