package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.adapter.MyProjectAdapter;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.home.presenter.MyProjectPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的项目页面
 */
public class MyProjectActivity extends BaseActivity<MyProjectPresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    RecyclerView recycler_view;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout add;
    /**
     * 0 opens the project's detail page on tap; any other value turns this page into a picker that
     * returns the tapped project to the caller.
     */
    int type = 0;
    private static final int REQUEST_CODE = 300;
    /**
     * Read from the "requestCode" extra and passed back as the result code of setResult. It stays
     * 0 when the caller did not supply it.
     */
    int requestCode = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        tv_title.setText("我的项目");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so a project created through the add button shows
        // up when the user comes back here.
        getP().getProjectList(0, 100);
    }

    /**
     * Called with the loaded projects. A new adapter is built on each load, and its click listener
     * reads from this call's list.
     */
    public void getProjectList(final List<ProjectListBean.DataBean.ListBean> listBean) {

        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        DividerItemDecoration dividerItem = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_12));
        // This method runs after every reload. Without the count check, each resume would stack
        // another divider on the list.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(dividerItem);
        }
        MyProjectAdapter myProjectAdapter = new MyProjectAdapter(context, listBean);

        recycler_view.setAdapter(myProjectAdapter);
        myProjectAdapter.setOnItemClickListener(new MyProjectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (type == 0) {
                    ProjectListActivity.toProjectListActivity(context, String.valueOf(listBean.get(position).getId()));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("projectId", String.valueOf(listBean.get(position).getId()));
                    intent.putExtra("projectName", listBean.get(position).getName());
                    // Only projects that have an address can be picked. Otherwise a toast asks the
                    // user to edit the project, and the page stays open.
                    if (!(StringUtil.isEmpty(listBean.get(position).getAddress()))) {
                        intent.putExtra("memberReceiveAddressId", String.valueOf(listBean.get(position).getAddress().getId()));
                        intent.putExtra("names", listBean.get(position).getAddress().getName());
                        intent.putExtra("mobilePhone", listBean.get(position).getAddress().getPhoneNumber());
                        intent.putExtra("province", listBean.get(position).getAddress().getProvince());
                        intent.putExtra("city", listBean.get(position).getAddress().getCity());
                        intent.putExtra("region", listBean.get(position).getAddress().getRegion());
                        intent.putExtra("detailAddress", listBean.get(position).getAddress().getDetailAddress());
                        // The result code is the caller's requestCode, not RESULT_OK, so the
                        // caller must compare resultCode with the value it passed in.
                        setResult(requestCode, intent);
                        finish();
                    } else {
                        ToastUtil.showShortToast("失效项目，请重新编辑！");
                    }

                }


            }
        });
    }

    @Override
    public MyProjectPresenter newP() {
        return new MyProjectPresenter();
    }


    /**
     * Starts the page without expecting a result. The requestCode extra is absent and defaults to
     * 0.
     */
    public static void toMyProjectActivity(Activity activity, int type) {
        Router.newIntent(activity)
                .to(MyProjectActivity.class)
                .putInt("type", type)
                .launch();
    }

    /**
     * requestCode is sent twice: as an extra, so setResult can echo it back, and as the
     * start-for-result code.
     */
    public static void toMyProjectActivity(Activity activity, int requestCode, int type) {
        Router.newIntent(activity)
                .to(MyProjectActivity.class)
                .putInt("requestCode", requestCode)
                .requestCode(requestCode)
                .putInt("type", type)
                .launch();
    }

    /**
     * Reached through the debounced listeners set in the view binding for rl_left and add.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.add:
                EditorProjectActivity.toEditorProjectActivity(context, 0, "");
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_project_activity;
    }
}
