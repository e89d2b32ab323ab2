/*
 * Loads one page of the user's projects for the project screen. Only the list inside data is
 * passed to the activity on status 200, and otherwise the server message is toasted.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.MyProjectActivity;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.util.ToastUtil;

public class MyProjectPresenter extends BasePresenter<MyProjectActivity> {

    /**
     * The request and reply handling match getProjectList in MakeSureOrderPresenter; only the
     * receiving view differs.
     */
    public void getProjectList(int pageNum,int pageSize){
        HttpRequest.getApiService().getProjectList( pageNum, pageSize)
                .compose(XApi.<ProjectListBean>getApiTransformer())
                .compose(XApi.<ProjectListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ProjectListBean ProjectListBean) {
                        if(ProjectListBean.getStatus()==200){
                            // getData().getList() assumes a 200 reply always carries data, or a
                            // NullPointerException is thrown.
                            getV().getProjectList(ProjectListBean.getData().getList());
                        }else {
                            ToastUtil.showLongToast(ProjectListBean.getMessage());
                        }
                    }
                });
    }
}
