/*
 * Shows and edits the signed-in member's profile through PersonalInformationPresenter, and
 * getInfo, upload and getUpdateUser take the answers to the matching requests. On start the cached
 * user is shown at once, then a fresh copy is requested, cached again and redrawn. An avatar goes
 * from the picker to onActivityResult, the upload, the upload callback and then the profile
 * update. OK goes straight to the profile update. A successful update fetches the profile again.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.mine.presenter.PersonalInformationPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;

import java.io.File;
import java.util.List;

/**
 * 个人信息: the member's avatar, nickname, phone and city. A picked avatar is uploaded and saved
 * at once; the nickname and city are saved with "保存".
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.head_ll)
    LinearLayout head_ll;

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.nickname)
    XEditTextUtil nickname;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.address)
    XEditTextUtil address;

    @BindView(R.id.ok)
    LinearLayout ok;

    /**
     * Address of the uploaded avatar; "" until one is uploaded on this screen.
     */
    private String icon = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_personal_information_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("个人信息");
        // Cached values are shown immediately so the fields are filled while getInfo is still in
        // progress. Nothing is shown if the cache or its data is null.
        if (UserInfoManager.getUserInfo() != null && UserInfoManager.getUserInfo().getData() != null) {
            showUser(UserInfoManager.getUserInfo().getData());
        }
        getP().getInfo();
    }

    @Override
    public PersonalInformationPresenter newP() {
        return new PersonalInformationPresenter();
    }

    @OnClick({R.id.rl_left, R.id.head_ll, R.id.ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.head_ll:
                // Opens a single-image picker with camera and compression enabled. The choice
                // comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ok:
                // A blank nickname stops the save here, while an empty city is allowed.
                if (StringUtil.isEmpty(nickname.getTextEx())) {
                    ToastUtil.showShortToast("请输入昵称");
                    return;
                }
                // The phone comes from a TextView the user cannot edit here, and icon is the
                // address uploaded on this screen or "".
                getP().getUpdateUser(icon, nickname.getTextEx(), phone.getText().toString(), address.getTextEx());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns another result code, and other
        // request codes are not meant for this screen.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Prefers the compressed file and falls back to the original path when the
                // compressed path is empty.
                String path = StringUtil.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                getP().upload(new File(path));
            }
        }
    }

    /**
     * The avatar is uploaded: show it and save it with the profile.
     */
    public void upload(UploadFileBean.DataBean dataBean) {
        // From here on icon holds the new address, so a later OK save keeps this avatar.
        icon = dataBean.getUrl();
        Glide.with(context).load(icon).apply(RequestOptions.circleCropTransform()).into(head);
        // Saves the current field contents along with the avatar, so unsaved nickname and city
        // edits are sent too, and the empty-nickname check in OnClick does not run on this path.
        getP().getUpdateUser(icon, nickname.getTextEx(), phone.getText().toString(), address.getTextEx());
    }

    /**
     * Every answer comes here, failures too.
     */
    public void getUpdateUser(NullBean bean) {
        if (bean.getStatus() == 200) {
            ToastUtil.showShortToast("保存成功");
            // Fetching again lets getInfo refresh both the cache and the fields from the saved
            // data.
            getP().getInfo();
        } else {
            // String concatenation turns a null message into the text "null" instead of throwing.
            ToastUtil.showShortToast("" + bean.getMessage());
        }
    }

    public void getInfo(UserBean userBean) {
        // The whole answer is cached even when its data is null; only the redraw is skipped.
        UserInfoManager.saveUserInfo(userBean);
        if (userBean.getData() != null) {
            showUser(userBean.getData());
        }
    }

    private void showUser(UserBean.DataBean data) {
        nickname.setTextEx(StringUtil.isEmpty(data.getNickname()) ? "" : data.getNickname());
        phone.setText(StringUtil.isEmpty(data.getPhone()) ? "" : data.getPhone());
        address.setTextEx(StringUtil.isEmpty(data.getCity()) ? "" : data.getCity());
        // With no icon the current image is left as it is rather than cleared.
        if (!StringUtil.isEmpty(data.getIcon())) {
            Glide.with(context).load(data.getIcon()).apply(RequestOptions.circleCropTransform()).into(head);
        }
    }

    public static void toPersonalInformationActivity(Activity activity) {
        Router.newIntent(activity).to(PersonalInformationActivity.class).launch();
    }
}
