/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.mvp.XPresent (not served here): a presenter
 * attached to its view while the view lives.
 */
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V extends IView> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    protected V getV() {
        if (v == null) {
            throw new IllegalStateException("v can not be null");
        }
        return v;
    }
}
