/*
 * Finds the product-details screen's views inside a given root view, stores them in the fields of
 * a GoodsDetailsActivityV2, and sends clicks on eight of those views to the activity's single
 * OnClick method. The constructor does every lookup and listener setup in one pass. unbind undoes
 * that work: it nulls each view field on the activity, detaches each listener and drops the
 * activity reference. This object keeps its own references to the clicked views, so their
 * listeners can still be removed after the activity's fields are cleared. That is also the only
 * way to reach the shop row, which has no activity field. Build one instance per view hierarchy
 * and call unbind at most once.
 */
package com.valtato.materials.ui.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.widget.CircleImageView;
import com.stx.xhb.xbanner.XBanner;

public class GoodsDetailsActivityV2_ViewBinding<T extends GoodsDetailsActivityV2> implements Unbinder {
    /**
     * The activity whose fields are filled in. It becomes null in unbind, which is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * Held apart from the activity's back_views field so that unbind can still detach this
     * listener after that field has been nulled. The other click-view fields below follow the same
     * rule.
     */
    private View backViewsClickView;

    private View moreClickView;

    private View addCartClickView;

    private View buyNowClickView;

    private View addProductClickView;

    private View shopCarClickView;

    private View customerServiceClickView;

    /**
     * The shop view gets a listener but no field on the activity, so this is the only reference
     * unbind can use to detach it.
     */
    private View shopClickView;

    /**
     * source is the root searched for every id, so it must hold the layout the activity expects.
     * target is final because each anonymous listener below captures it.
     */
    public GoodsDetailsActivityV2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // class, and names the quoted field in the message. Fields are assigned in order, so a
        // failure partway through leaves the earlier fields already set.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", Button.class);
        // A view that is both stored and clickable is found once as a plain View and then cast for
        // the field. The listener therefore goes on the same object the activity holds.
        view = Utils.findRequiredView(source, R.id.back_views, "field 'back_views' and method 'OnClick'");
        target.back_views = Utils.castView(view, R.id.back_views, "field 'back_views'", Button.class);
        backViewsClickView = view;
        // The debouncing listener drops a click that arrives before it re-enables itself on the
        // main thread. That enabled flag is shared by all such listeners, so two quick taps on
        // different buttons also count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click binding calls this same method with the tapped view, so OnClick must
                // tell the buttons apart by v, for example by its id.
                target.OnClick(v);
            }
        });
        target.beanner = Utils.findRequiredViewAsType(source, R.id.beanner, "field 'beanner'", XBanner.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.yccMonthPrice = Utils.findRequiredViewAsType(source, R.id.yccMonthPrice, "field 'yccMonthPrice'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.productSn = Utils.findRequiredViewAsType(source, R.id.productSn, "field 'productSn'", TextView.class);
        target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
        target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
        target.productCommentCount = Utils.findRequiredViewAsType(source, R.id.productCommentCount, "field 'productCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'OnClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        view = Utils.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'OnClick'");
        target.addCart = Utils.castView(view, R.id.addCart, "field 'addCart'", LinearLayout.class);
        addCartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'OnClick'");
        target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", LinearLayout.class);
        buyNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addProduct, "field 'addProduct' and method 'OnClick'");
        target.addProduct = Utils.castView(view, R.id.addProduct, "field 'addProduct'", LinearLayout.class);
        addProductClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.addProduct_ic = Utils.findRequiredViewAsType(source, R.id.addProduct_ic, "field 'addProduct_ic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shopCar, "field 'shopCar' and method 'OnClick'");
        target.shopCar = Utils.castView(view, R.id.shopCar, "field 'shopCar'", LinearLayout.class);
        shopCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.num_ll = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'num_ll'", LinearLayout.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.customer_service, "field 'customer_service' and method 'OnClick'");
        target.customer_service = Utils.castView(view, R.id.customer_service, "field 'customer_service'", LinearLayout.class);
        customerServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.shopPic = Utils.findRequiredViewAsType(source, R.id.shopPic, "field 'shopPic'", CircleImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        // Only a listener is attached here, and nothing is stored on the activity, so the lookup's
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.shop, "method 'OnClick'");
        shopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated call finds target already null and fails loudly instead of touching views a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the activity no longer refers to any view of the hierarchy it was bound to.
        target.appBarLayout = null;
        target.toolbar_view = null;
        target.collapsingToolbar = null;
        target.release = null;
        target.back_views = null;
        target.beanner = null;
        target.price = null;
        target.yccMonthPrice = null;
        target.name = null;
        target.productSn = null;
        target.stock = null;
        target.companyAddress = null;
        target.productCommentCount = null;
        target.more = null;
        target.web_view = null;
        target.addCart = null;
        target.buyNow = null;
        target.addProduct = null;
        target.addProduct_ic = null;
        target.shopCar = null;
        target.num_ll = null;
        target.num = null;
        target.recycler_view = null;
        target.customer_service = null;
        target.shopPic = null;
        target.shopName = null;

        // Removing each listener also frees the activity reference captured inside it. The saved
        // click views are used here because the matching activity fields were just nulled, and
        // shop never had one.
        backViewsClickView.setOnClickListener(null);
        backViewsClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        addCartClickView.setOnClickListener(null);
        addCartClickView = null;
        buyNowClickView.setOnClickListener(null);
        buyNowClickView = null;
        addProductClickView.setOnClickListener(null);
        addProductClickView = null;
        shopCarClickView.setOnClickListener(null);
        shopCarClickView = null;
        customerServiceClickView.setOnClickListener(null);
        customerServiceClickView = null;
        shopClickView.setOnClickListener(null);
        shopClickView = null;

        // Cleared last, so the null check at the top rejects any later call.
        this.target = null;
    }
}
