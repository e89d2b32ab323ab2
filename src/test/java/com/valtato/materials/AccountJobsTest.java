/*
 * Drives the account screens end to end against StandInServer, starting each job from a fresh main
 * screen. It checks both what the screens show and what the server state and UserInfoManager hold
 * afterwards. Screens are reached as a user reaches them: the mine tab opens the log-in screen or
 * settings, and forms are filled by setting field text and clicking. Server answers arrive later
 * than the click, so the helpers wait on toasts, started activities or view state rather than
 * reading results at once. Each test uses its own phone number.
 */
package com.valtato.materials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtato.materials.net.ApiService;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.server.State;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.login.activity.ForgotPasswordActivity;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.ui.login.activity.SetPasswordActivity;
import com.valtato.materials.ui.login.activity.UserBindingActivity;
import com.valtato.materials.ui.login.fragment.LoginFragment;
import com.valtato.materials.ui.login.fragment.RegisteredFragment;
import com.valtato.materials.ui.mine.activity.PersonalInformationActivity;
import com.valtato.materials.ui.mine.activity.SetUpActivity;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.XEditTextUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs: register, log in with a password or WeChat, forgotten and changed passwords,
 * log out, the profile and the member summary, reached from the main screen's mine tab.
 */
public class AccountJobsTest extends BaseJob {

    @Test
    public void registerWithSmsCodeThenSetPassword() {
        String phone = "13910000001";
        LoginSignActivity sign = logInScreen();
        click(findText(sign.findViewById(R.id.tl_tab), "注册"));
        View form = page(sign, RegisteredFragment.class);
        type(form, R.id.mobile_phone, phone);
        String code = obtainCode(form, phone);
        // The agreement box must be ticked first, or the agreement toast comes instead of the code
        // check, as formsRefuseEmptyFieldsAndAnUntickedAgreement shows.
        click(form.findViewById(R.id.checkbox));

        // wrong(code) always differs from the issued code, so the server refuses it and no token
        // is saved.
        type(form, R.id.Verification_code, wrong(code));
        clickForToast(form.findViewById(R.id.ok), "验证码错误或已过期");
        assertNull(UserInfoManager.getUserToken());
        type(form, R.id.Verification_code, code);
        click(form.findViewById(R.id.ok));
        SetPasswordActivity set = nextWhenAsked(sign, SetPasswordActivity.class);
        assertNotNull(UserInfoManager.getUserToken());

        type(set.getWindow().getDecorView(), R.id.password, "abc123");
        type(set.getWindow().getDecorView(), R.id.password_ok, "abc124");
        // The two entries differ in their last character, so the screen refuses them with a toast
        // and does not move on.
        clickForToast(set.findViewById(R.id.ok), "输入的密码不一致");
        type(set.getWindow().getDecorView(), R.id.password_ok, "abc123");
        click(set.findViewById(R.id.ok));
        nextWhenAsked(set, MainActivity.class);
        // The server state holds the password as sent, so the test compares the plain text.
        assertEquals("abc123", StandInServer.state().memberByPhone(phone).password);
        assertNoPasswordInAddresses();
        // The new member is loaded and the helpdesk logged in, as after a log-in.
        assertEquals(phone, UserInfoManager.getUserInfo().getData().getPhone());
        assertNotNull(UserInfoManager.getUserHuanxinInfo());
        assertTrue(StandInServer.state().memberByPhone(phone).imOnline);
    }

    @Test
    public void formsRefuseEmptyFieldsAndAnUntickedAgreement() {
        LoginSignActivity sign = logInScreen();
        View login = page(sign, LoginFragment.class);
        clickForToast(login.findViewById(R.id.ok), "输入手机号码");
        type(login, R.id.mobile_phone, "13910000009");
        clickForToast(login.findViewById(R.id.ok), "输入密码");
        type(login, R.id.password, "123456");
        clickForToast(login.findViewById(R.id.ok), "请阅读并同意《用户协议》以及《隐私协议》");

        click(findText(sign.findViewById(R.id.tl_tab), "注册"));
        View register = page(sign, RegisteredFragment.class);
        // With no phone typed, the code request is refused on the screen, which is why lastCode
        // stays null below.
        clickForToast(register.findViewById(R.id.to_obtain), "输入手机号码");
        type(register, R.id.mobile_phone, "13910000009");
        clickForToast(register.findViewById(R.id.ok), "输入验证码");
        type(register, R.id.Verification_code, "123456");
        clickForToast(register.findViewById(R.id.ok), "请阅读并同意《用户协议》以及《隐私协议》");
        // None of the refused clicks reached the server: there is no code, no member and no token.
        assertNull(StandInServer.lastCode("13910000009"));
        assertNull(StandInServer.state().memberByPhone("13910000009"));
        assertNull(UserInfoManager.getUserToken());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        String phone = "13910000002";
        // The log-in below expects signIn to leave a member with the password 123456; dropping the
        // saved token and user then makes the app start logged out.
        signIn(phone);
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        LoginSignActivity sign = logInScreen();
        View form = page(sign, LoginFragment.class);
        type(form, R.id.mobile_phone, phone);
        type(form, R.id.password, "654321");
        click(form.findViewById(R.id.checkbox));
        // The wrong password gets the server's refusal toast, and nothing is saved.
        clickForToast(form.findViewById(R.id.ok), "用户名或密码错误");
        assertNull(UserInfoManager.getUserToken());

        type(form, R.id.password, "123456");
        click(form.findViewById(R.id.ok));
        MainActivity main = nextWhenAsked(sign, MainActivity.class);
        // The log-in screen finishes itself once the main screen is started.
        assertTrue(sign.isFinishing());
        assertEquals(phone, UserInfoManager.getUserInfo().getData().getPhone());
        assertNotNull(UserInfoManager.getUserHuanxinInfo());
        assertTrue(StandInServer.state().memberByPhone(phone).imOnline);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertNoPasswordInAddresses();

        // The token goes with the mine tab's request; member-only entries open now.
        click(main.findViewById(R.id.tab_mine));
        TextView name = main.findViewById(R.id.mine_name);
        // The default name ends in the phone's last four digits, 0002 here. It arrives from a
        // request sent with the saved token, so the text shows the token reached the server.
        waitUntil("the member's name", () -> "用户0002".equals(name.getText().toString()));
        click(main.findViewById(R.id.mine_settings));
        // Settings opens directly; logOutFromSettings shows that a logged-out user is sent to the
        // log-in screen from the same entry.
        assertEquals(SetUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordFromTheLogInScreen() {
        String phone = "13910000003";
        signIn(phone);
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        LoginSignActivity sign = logInScreen();
        click(page(sign, LoginFragment.class).findViewById(R.id.forgot_password));
        ForgotPasswordActivity forgot = next(sign, ForgotPasswordActivity.class);
        View form = forgot.getWindow().getDecorView();
        type(form, R.id.mobile_phone, phone);
        String code = obtainCode(form, phone);
        type(form, R.id.password, "newpass3");
        type(form, R.id.password_ok, "newpass3");

        type(form, R.id.Verification_code, wrong(code));
        clickForToast(form.findViewById(R.id.ok), "验证码错误或已过期");
        // After the refused code, the server still has the old password 123456.
        assertEquals("123456", StandInServer.state().memberByPhone(phone).password);
        type(form, R.id.Verification_code, code);
        click(form.findViewById(R.id.ok));
        // Success shows as the screen finishing itself, since no next screen is started.
        waitUntil("the password change", forgot::isFinishing);
        assertEquals("newpass3", StandInServer.state().memberByPhone(phone).password);
        assertNoPasswordInAddresses();
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = "13910000004";
        signIn(phone);
        SetUpActivity setUp = settings();
        click(setUp.findViewById(R.id.changePassword));
        ForgotPasswordActivity change = next(setUp, ForgotPasswordActivity.class);
        View form = change.getWindow().getDecorView();
        type(form, R.id.mobile_phone, phone);
        type(form, R.id.Verification_code, obtainCode(form, phone));
        type(form, R.id.password, "newpass4");
        type(form, R.id.password_ok, "newpass4");
        click(form.findViewById(R.id.ok));
        waitUntil("the password change", change::isFinishing);
        assertEquals("newpass4", StandInServer.state().memberByPhone(phone).password);
        // The screen drops the saved token: the member logs in again with the new password.
        assertNull(UserInfoManager.getUserToken());
    }

    @Test
    public void weChatLogInBindsAPhoneForAnUnknownUserAndLogsAKnownOneIn() {
        String phone = "13910000005";
        // The expected openid is read from the app's string resources, so the test needs no copy
        // of it.
        String openid = RuntimeEnvironment.getApplication().getString(R.string.sharesdk_wechat_openid);
        // The WeChat stand-in signs in one user; no member is bound to it yet.
        synchronized (StandInServer.state()) {
            for (State.Member m : StandInServer.state().members) {
                if (openid.equals(m.openid)) {
                    m.openid = null;
                }
            }
        }
        LoginSignActivity sign = logInScreen();
        View form = page(sign, LoginFragment.class);
        // The agreement is checked before the installed app: the unticked box gets the agreement
        // toast, and only after ticking does the missing app get its own toast.
        clickForToast(form.findViewById(R.id.weChar), "请阅读并同意《用户协议》以及《隐私协议》");
        click(form.findViewById(R.id.checkbox));
        clickForToast(form.findViewById(R.id.weChar), "未安装该应用！");
        installWeChat();
        click(form.findViewById(R.id.weChar));
        UserBindingActivity bind = nextWhenAsked(sign, UserBindingActivity.class);
        // An openid with no member opens the binding screen together with a toast asking for a
        // phone.
        assertEquals("该微信尚未绑定手机号，请先绑定", ShadowToast.getTextOfLatestToast());
        View binding = bind.getWindow().getDecorView();
        type(binding, R.id.mobile_phone, phone);
        type(binding, R.id.Verification_code, obtainCode(binding, phone));
        click(bind.findViewById(R.id.ok));
        nextWhenAsked(bind, MainActivity.class);
        State.Member member = StandInServer.state().memberByPhone(phone);
        // Binding stores the openid on the member, and the member made this way gets the WeChat
        // default nickname.
        assertEquals(openid, member.openid);
        assertEquals("微信用户", member.nickname);
        assertEquals(phone, UserInfoManager.getUserInfo().getData().getPhone());

        // Later, on a logged-out device, the same WeChat user is logged straight in.
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        LoginSignActivity again = logInScreen();
        View form2 = page(again, LoginFragment.class);
        click(form2.findViewById(R.id.checkbox));
        click(form2.findViewById(R.id.weChar));
        // The bound openid now leads straight to the main screen, with no binding step.
        nextWhenAsked(again, MainActivity.class);
        assertEquals(phone, UserInfoManager.getUserInfo().getData().getPhone());
    }

    @Test
    public void logOutFromSettings() {
        String phone = "13910000006";
        signIn(phone);
        // Logs the helpdesk in through the API directly, so imOnline is true before logging out.
        UserInfoManager.saveUserHuanxinInfo(HttpRequest.getApiService().getIMlogin().blockingFirst());
        assertTrue(StandInServer.state().memberByPhone(phone).imOnline);
        SetUpActivity setUp = settings();
        // The phone is masked to its first three and last four digits: 13910000006 shows as
        // 139****0006.
        assertEquals("139****0006", ((TextView) setUp.findViewById(R.id.phone)).getText().toString());

        click(setUp.findViewById(R.id.exit));
        // The exit button asks first; nothing is logged out until the dialog's confirm button is
        // clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "是否退出？"));
        click(dialog.findViewById(R.id.tv_confirm));
        MainActivity main = nextWhenAsked(setUp, MainActivity.class);
        assertTrue(setUp.isFinishing());
        // Logging out clears the server's IM flag, each saved item of the user and the chat
        // client's log-in.
        assertFalse(StandInServer.state().memberByPhone(phone).imOnline);
        assertNull(UserInfoManager.getUserToken());
        assertNull(UserInfoManager.getUserInfo());
        assertNull(UserInfoManager.getUserHuanxinInfo());
        assertFalse(ChatClient.getInstance().isLoggedInBefore());

        click(main.findViewById(R.id.tab_mine));
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
        click(main.findViewById(R.id.mine_settings));
        // With no token, the settings entry on the mine tab leads to the log-in screen instead.
        next(main, LoginSignActivity.class);
    }

    @Test
    public void editProfileAndAvatar() throws Exception {
        String phone = "13910000007";
        signIn(phone);
        SetUpActivity setUp = settings();
        click(setUp.findViewById(R.id.personalInformation));
        PersonalInformationActivity info = next(setUp, PersonalInformationActivity.class);
        View form = info.getWindow().getDecorView();
        // The screen shows the server's success message once the profile arrives, so the fields
        // are read only after that toast.
        waitUntil("the profile from the server", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户0007", ((XEditTextUtil) info.findViewById(R.id.nickname)).getTextEx());
        assertEquals(phone, ((TextView) info.findViewById(R.id.phone)).getText().toString());

        type(form, R.id.nickname, "");
        // An emptied nickname is refused on the screen before any request.
        clickForToast(info.findViewById(R.id.ok), "请输入昵称");
        type(form, R.id.nickname, "王工");
        type(form, R.id.address, "深圳市");
        click(info.findViewById(R.id.ok));
        State.Member member = StandInServer.state().memberByPhone(phone);
        // The wait watches UserInfoManager, which holds the profile once the screen reads it again
        // after saving.
        waitUntil("the profile read again", () -> "王工".equals(UserInfoManager.getUserInfo().getData().getNickname()));
        assertEquals("王工", member.nickname);
        assertEquals("深圳市", member.city);

        // The picker hands back a picture; it is uploaded and saved as the avatar.
        click(info.findViewById(R.id.head_ll));
        // The avatar row starts the picker for a result, and the test answers that same intent
        // below.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(info.getCacheDir(), "avatar.png");
        // The bytes written to the cache file must come back unchanged from the server's file
        // store.
        Files.write(file.toPath(), picture);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Hands the file back packed the way PictureSelector packs its result, as if the user had
        // picked it.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitUntil("the saved avatar", () -> member.icon != null);
        // The avatar address is the server's base URL plus a name ending in the file name; the
        // part after the last slash is the key into the server's files.
        assertTrue(member.icon.startsWith(StandInServer.baseUrl()) && member.icon.endsWith("avatar.png"));
        assertArrayEquals(picture, StandInServer.state().files.get(member.icon.substring(member.icon.lastIndexOf('/') + 1)).bytes);
        // Saving the avatar leaves the nickname set earlier untouched.
        assertEquals("王工", member.nickname);
    }

    @Test
    public void mineTabShowsTheMemberSummary() {
        String phone = "13910000008";
        signIn(phone);
        ApiService api = HttpRequest.getApiService();
        State.Product product = StandInServer.state().products.get(0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", product.id);
        // addProduct gives the member the one item counted under mine_collection_num, and it must
        // answer 200.
        assertEquals(200, api.addProduct(RxJavaBodyUtils.getRequestBody(map)).blockingFirst().getStatus());
        map = new HashMap<>();
        map.put("name", "王工");
        map.put("phoneNumber", phone);
        map.put("detailAddress", "科技园1号");
        api.getAddressAdd(RxJavaBodyUtils.getRequestBody(map)).blockingFirst();
        map = new HashMap<>();
        // The order needs an address id, taken from the first address in the member's list, the
        // one just added.
        map.put("memberReceiveAddressId", api.getAddressList().blockingFirst().getData().get(0).getId());
        map.put("productId", product.id);
        map.put("productSkuId", product.skus.get(0).id);
        map.put("quantity", 1);
        assertEquals(200, api.generateOrderByProduct(RxJavaBodyUtils.getRequestBody(map)).blockingFirst().getStatus());

        MainActivity main = mineTab();
        TextView name = main.findViewById(R.id.mine_name);
        TextView news = main.findViewById(R.id.mine_news_num);
        waitUntil("the member summary", () -> "用户0008".equals(name.getText().toString()) && news.getVisibility() == View.VISIBLE);
        assertEquals(phone, ((TextView) main.findViewById(R.id.mine_phone)).getText().toString());
        // The new order counts once as waiting for delivery and not yet as finished.
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_order_deliver_num)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.mine_order_finish_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_collection_num)).getText().toString());
        // the welcome message every new member gets and the order's message, both unread
        long unread = 0;
        // Counts this member's unread alerts in the server state, to match the badge below.
        for (State.Alert alert : StandInServer.state().alerts) {
            if (alert.memberId == StandInServer.state().memberByPhone(phone).id && alert.isRead == 0) {
                unread++;
            }
        }
        assertEquals(2, unread);
        // The badge shows the same count of 2.
        assertEquals("2", news.getText().toString());
    }

    /** Passwords go in the requests' bodies: no logged address carries one. */
    private static void assertNoPasswordInAddresses() {
        // Scans everything logged under the network tag; a password sent as a query parameter
        // would appear as password= in a logged address.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XDroid-Net")) {
            assertFalse(item.msg, item.msg.contains("password="));
        }
    }

    /** The mine tab of a new main screen. */
    private static MainActivity mineTab() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_mine));
        return main;
    }

    /** The log-in screen, as a logged-out user opens it: the mine tab's name row. */
    private static LoginSignActivity logInScreen() {
        MainActivity main = mineTab();
        // A logged-out user sees the log-in label in the name row, and clicking that row opens
        // LoginSignActivity.
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
        click(main.findViewById(R.id.mine_name));
        return next(main, LoginSignActivity.class);
    }

    /** Settings, from the mine tab. */
    private static SetUpActivity settings() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.mine_settings));
        return next(main, SetUpActivity.class);
    }

    /** The view of one page (log-in or register) of the log-in screen. */
    private static View page(LoginSignActivity sign, Class<? extends Fragment> page) {
        // Finds the page by class among the log-in screen's fragments and fails the test if it is
        // not attached, so the return after fail is never reached.
        for (Fragment fragment : sign.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        fail("no " + page.getSimpleName());
        return null;
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void clickForToast(View view, String toast) {
        // Clears the last toast before the click, so the wait cannot pass on a toast left by an
        // earlier step, even one with the same text.
        ShadowToast.reset();
        click(view);
        waitUntil("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for the SMS code of the phone typed in the form; returns the code the stand-in issued. */
    private static String obtainCode(View form, String phone) {
        View obtain = form.findViewById(R.id.to_obtain);
        click(obtain);
        // The button is disabled while its countdown runs, and its first label is 60s.
        waitUntil("the code's countdown", () -> !obtain.isEnabled());
        assertEquals("60s", ((TextView) obtain).getText().toString());
        // Reads the code the server recorded for this phone; null means none was sent, and the
        // test fails.
        String code = StandInServer.lastCode(phone);
        assertNotNull(code);
        return code;
    }

    private static String wrong(String code) {
        // Picks a six-digit code sure to differ: 111111 if the real code is 000000, otherwise
        // 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Waits for the screen the server's answer makes {@code from} open, and starts it. */
    private static <T extends Activity> T nextWhenAsked(Activity from, Class<T> expected) {
        // Peeks without consuming, so next can still take the started intent and start the
        // activity.
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager, so a check by
     * package name finds it.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }
}
