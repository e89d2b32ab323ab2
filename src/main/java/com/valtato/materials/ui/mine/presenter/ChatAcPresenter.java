package com.valtato.materials.ui.mine.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.mine.activity.ChatAcActivity;

/**
 * 聊一聊 AC
 */
public class ChatAcPresenter extends BasePresenter<ChatAcActivity> {
}
