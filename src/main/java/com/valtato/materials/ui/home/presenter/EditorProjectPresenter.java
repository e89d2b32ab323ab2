/*
 * Sends the project editor's four network calls (category list, create, update and delete) and
 * hands each answer back to EditorProjectActivity through getV(). Every call follows the same
 * chain: build the request, apply the XApi transformer and scheduler, bind the stream to the
 * activity's lifecycle, then subscribe. A response counts as success only when the status in its
 * body is 200; any other status shows the server's message as a toast. Create and update send the
 * same seven fields. Create fixes defaultStatus at 1 and sends a raw JSON body, while update sends
 * a ProjectBean and passes the id separately.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.EditorProjectActivity;
import com.valtato.materials.ui.home.bean.ProjectBean;
import com.valtato.materials.ui.home.bean.ProjectCategoryListBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EditorProjectPresenter extends BasePresenter<EditorProjectActivity> {
    public void getProjectCategoryList() {
        // The cast is needed because bindToLifecycle is a method of the activity type, so the
        // request is tied to that activity and stops with it.
        HttpRequest.getApiService().getProjectCategoryList()
                .compose(XApi.<ProjectCategoryListBean>getApiTransformer())
                .compose(XApi.<ProjectCategoryListBean>getScheduler())
                .compose(((EditorProjectActivity) getV()).<ProjectCategoryListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectCategoryListBean>() {
                    @Override
                    public void onNext(ProjectCategoryListBean listBean) {
                        // The HTTP call can succeed while the body reports an error, so the status
                        // in the body decides; only 200 passes the category data on to the
                        // activity.
                        if (listBean.getStatus() == 200) {
                            getV().getProjectCategoryList(listBean.getData());
                        } else {
                            ToastUtil.showLongToast(listBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

    /**
     * Creates a project; the city is sent as the update request sends it.
     */
    public void getProjectCreate(String name, String startTime, long categoryId, String company,
                                 String city, long addressId) {
        // The map becomes the JSON request body, and its keys are the names the server reads, so
        // renaming a key changes the request.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("startTime", startTime);
        map.put("categoryId", categoryId);
        map.put("company", company);
        map.put("city", city);
        // New projects always go out with defaultStatus 1, because the caller has no parameter for
        // it here; the update call takes it as an argument.
        map.put("defaultStatus", 1);
        map.put("addressId", addressId);
        HttpRequest.getApiService().getProjectCreate(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((EditorProjectActivity) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog opens when the subscription starts, and both onNext and
                        // onFail close it, so either ending of the request takes it down.
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        // The dialog is closed before the status check, so it goes away for a
                        // rejected create as well as for a successful one.
                        getV().closeWaitDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getProjectCreate(nullBean);
                            ToastUtil.showLongToast("添加成功");
                        } else {
                            ToastUtil.showLongToast(nullBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().closeWaitDialog();
                    }

                });

    }

    public void getProjectUpdate(long id, String name, String startTime, long categoryId, String company, String city, int defaultStatus, long addressId) {
        Map map = new HashMap();
        map.put("name", name);
        map.put("startTime", startTime);
        map.put("categoryId", categoryId);
        map.put("company", company);
        map.put("city", city);
        map.put("defaultStatus", defaultStatus);
        map.put("addressId", addressId);
        // The map is turned into JSON with fastjson and read back as a ProjectBean, because the
        // update call takes a typed body with the project id as a separate argument.
        String json = JSON.toJSONString(map);
        ProjectBean projectBean = BeanUtils.json2Bean(json, ProjectBean.class);
        HttpRequest.getApiService().getProjectUpdate(id, projectBean)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((EditorProjectActivity) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        if (nullBean.getStatus() == 200) {
                            getV().getProjectUpdate(nullBean);
                            ToastUtil.showLongToast("修改成功");
                        } else {
                            // Adding "" turns a null message into the text "null" instead of
                            // passing null to the toast.
                            ToastUtil.showShortToast(nullBean.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

    public void getProjectDelete(long id) {
        HttpRequest.getApiService().getProjectDelete(id)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((EditorProjectActivity) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // Only status 200 tells the activity the project is gone and shows the
                        // fixed toast; any other status shows the server's message and the view is
                        // not told.
                        if (nullBean.getStatus() == 200) {
                            getV().getProjectDelete(nullBean);
                            ToastUtil.showLongToast("删除成功");
                        } else {
                            ToastUtil.showShortToast(nullBean.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }
}
