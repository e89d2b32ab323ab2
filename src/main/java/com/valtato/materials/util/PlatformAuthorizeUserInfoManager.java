package com.valtato.materials.util;

/**
 * Sign-in through a share platform. LoginFragment only declares a field of this type; the
 * WeChat sign-in itself goes through ShareSDK.getPlatform there.
 */
public class PlatformAuthorizeUserInfoManager {
}
