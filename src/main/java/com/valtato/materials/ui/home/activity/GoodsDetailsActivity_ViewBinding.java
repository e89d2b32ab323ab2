/*
 * Finds the product-details screen's views inside a given root view, assigns them to the fields of
 * a GoodsDetailsActivity, and routes clicks on seven of them to the activity's single OnClick
 * method. The constructor performs every lookup and listener setup in one pass. unbind clears the
 * activity's view fields, removes each listener and forgets the activity. Separate references to
 * the clicked views are kept here so their listeners can be detached after the activity's fields
 * are nulled. Create one instance per view hierarchy and call unbind only once.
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
import com.stx.xhb.xbanner.XBanner;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
    /**
     * The bound activity. It is set to null at the end of unbind, and that null is what makes a
     * second unbind throw.
     */
    protected T target;

    /**
     * Kept alongside the activity's back_views field so unbind can still reach this view after the
     * field is cleared. Each click-view field below serves the same purpose for its button.
     */
    private View backViewsClickView;

    private View moreClickView;

    private View addCartClickView;

    private View buyNowClickView;

    private View addProductClickView;

    private View shopCarClickView;

    private View customerServiceClickView;

    /**
     * Every id is searched for under source, so source must contain the layout the activity
     * expects. target is final because the anonymous listeners capture it.
     */
    public GoodsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view is of another class, and
        // quotes the field in its message. Because assignment is sequential, an exception leaves
        // the fields before it already populated.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", Button.class);
        // The view is fetched once and cast for the field, so the listener is set on exactly the
        // instance the activity stores.
        view = Utils.findRequiredView(source, R.id.back_views, "field 'back_views' and method 'OnClick'");
        target.back_views = Utils.castView(view, R.id.back_views, "field 'back_views'", Button.class);
        backViewsClickView = view;
        // The debouncing listener ignores a click that comes before its main-thread re-enable
        // runs. The flag is shared by all such listeners, so rapid taps on two different buttons
        // also yield a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All click bindings share this method and pass the tapped view, so OnClick has to
                // distinguish the buttons from v, such as by its id.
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
        // customer_service is the last clickable view bound here, and no listener is set after it.
        view = Utils.findRequiredView(source, R.id.customer_service, "field 'customer_service' and method 'OnClick'");
        target.customer_service = Utils.castView(view, R.id.customer_service, "field 'customer_service'", LinearLayout.class);
        customerServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Read into a local so the null check and all the clears below work on the same reference.
        T target = this.target;
        // A second unbind finds target already null and throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling each field leaves the activity with no references into the view hierarchy it was
        // bound to.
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

        // Detaching each listener also releases the activity reference captured inside it. The
        // saved click views are used because the activity's matching fields were nulled above.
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

        // Cleared last, so any later unbind call fails the check at the top.
        this.target = null;
    }
}
