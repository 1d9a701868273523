/*
 * Builds parameter objects for two remote services, a user service (accounts, friends, tires,
 * locations, factory data) and a camera service (updates, licences, logos, phone info), and hands
 * each one to the HttpClient singleton with a response class and the caller's callback. Results
 * come back only through those callbacks; getLocaleTag is the one method that returns a value, and
 * it feeds checkAppUpdate. The class holds no fields: logout reads the shared
 * ContactsManager.accessToken and getLocaleTag reads the application's configuration.
 * addFriendByName and deleteFriendByName chain two requests, a user search and then a friend call
 * issued from inside the search callback, and they fall back to a locally built ret -1 result when
 * no username matches.
 */
package com.zaltabex.data.contacts;

import android.os.Build;
import android.text.TextUtils;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.CheckAppUpdateBean;
import com.zaltabex.data.bean.DeleteAccountParam;
import com.zaltabex.data.bean.DeleteTireBean;
import com.zaltabex.data.bean.LicenseBean;
import com.zaltabex.data.bean.LogoBean;
import com.zaltabex.data.bean.UserInfoBean;
import com.zaltabex.data.bean.params.AdvertisementRecordParam;
import com.zaltabex.data.bean.params.CheckAppUpdateParam;
import com.zaltabex.data.bean.params.DeleteTireParam;
import com.zaltabex.data.bean.params.DeviceInfoParam;
import com.zaltabex.data.bean.params.FriendAddParam;
import com.zaltabex.data.bean.params.GetCameraInfoParam;
import com.zaltabex.data.bean.params.GetCameraVersionParam;
import com.zaltabex.data.bean.params.GetDeviceIdParam;
import com.zaltabex.data.bean.params.GetLicenseParam;
import com.zaltabex.data.bean.params.GetLocationParam;
import com.zaltabex.data.bean.params.GetLogoParam;
import com.zaltabex.data.bean.params.GetTireParam;
import com.zaltabex.data.bean.params.PhoneAndCamParam;
import com.zaltabex.data.bean.params.PhoneCodeParam;
import com.zaltabex.data.bean.params.PhoneRegisterParam;
import com.zaltabex.data.bean.params.PhoneResetpwdParam;
import com.zaltabex.data.bean.params.RecordTireParam;
import com.zaltabex.data.bean.params.UpdateUserParams;
import com.zaltabex.data.bean.params.UploadLocationParam;
import com.zaltabex.data.bean.params.UserInfoParam;
import com.zaltabex.data.bean.params.UserLoginParam;
import com.zaltabex.data.bean.params.UserResetPwdParam;
import com.zaltabex.data.bean.params.UserSearchParam;
import com.zaltabex.data.bean.params.UserSendCodeParam;
import com.zaltabex.data.bean.params.UserSingleupParam;
import com.zaltabex.data.bean.request.CameraVersionBean;
import com.zaltabex.data.bean.request.DeviceIdPagebean;
import com.zaltabex.data.bean.request.DeviceInfoPageBean;
import com.zaltabex.data.bean.request.PhoneAndCameraPageBean;
import com.zaltabex.data.bean.request.TireIdPageBean;
import com.zaltabex.data.bean.request.UserLocationPageBean;
import com.zaltabex.data.bean.request.UserSearchPagebean;
import com.zaltabex.data.bean.request.UserSingleupPagebean;
import com.zaltabex.data.httputils.HttpClient;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.example.ipcamera.application.VLCApplication;

import java.io.File;
import java.util.Locale;

public class ServerApi {

    /**
     * Sends the id as a GET query object. UserSingleupPagebean is the same reply type that login,
     * signup, profile update and both registration calls use.
     */
    public static void getUserInfo(int id, HttpClient.Callback<UserSingleupPagebean> callback) {
        UserInfoParam param = new UserInfoParam();
        param.id = id;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/info",
                param,
                UserSingleupPagebean.class,
                callback
        );
    }

    /**
     * Uses the same multipart endpoint as updateUserProfile, but only is_opened is assigned. The
     * other UpdateUserParams fields keep their defaults.
     */
    public static void updateUserOpened(int is_opened,  HttpClient.Callback<UserSingleupPagebean> callback) {
        UpdateUserParams params = new UpdateUserParams();
        params.is_opened = is_opened;

        HttpClient.getInstance().requestMultipart(
                "https://app.userservice.example:8209/user/update",
                params,
                UserSingleupPagebean.class,
                callback
        );
    }

    public static void loginUser(String username,
                                 String password,
                                 String areaCode,
                                 HttpClient.Callback<UserSingleupPagebean> callback) {
        UserLoginParam param = new UserLoginParam();
        param.username = username;
        param.password = password;
        param.areaCode = areaCode;
        // The package name is a fixed string here, whereas logout asks ThreadUtils for it at run
        // time. areaCode comes from the caller.
        param.packageName = "com.zaltabex.adlys";
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/login",
                param, UserSingleupPagebean.class, callback
        );
    }

    /**
     * Email-based reset that carries the caller's code, the email-based counterpart of
     * resetPasswordNoCode. Only the BasePageBean status comes back.
     */
    public static void resetPassword(String email, String code, String password, HttpClient.Callback<BasePageBean> callback) {
        UserResetPwdParam param = new UserResetPwdParam();
        param.code = code;
        param.email = email;
        param.password = password;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/resetpwd",
                param, BasePageBean.class, callback
        );
    }

    /**
     * This is the same search GET that addFriendByName and deleteFriendByName run internally. Here
     * the raw result list goes straight to the caller without any username filtering.
     */
    public static void searchUser(String key,HttpClient.Callback<UserSearchPagebean> callback) {
        UserSearchParam param = new UserSearchParam();
        param.key = key;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/search",
                param, UserSearchPagebean.class, callback
        );
    }

    public static void sendEmailCaptcha(String email, HttpClient.Callback<BasePageBean> callback) {
        UserSendCodeParam param = new UserSendCodeParam();
        param.email = email;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/captcha",
                param, BasePageBean.class, callback
        );
    }

    public static void signUpUser(String username,
                                  String password,
                                  String email
                                , HttpClient.Callback<UserSingleupPagebean> callback) {
        // The fields are copied straight from the arguments, with no local check for null or empty
        // values.
        UserSingleupParam param = new UserSingleupParam();
        param.email = email;
        param.password = password;
        param.username = username;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/signup",
                param, UserSingleupPagebean.class, callback
        );
    }

    public static void updateUserProfile(
            String imagePath ,
            String nickname,
            String sex,
            String signature,
            HttpClient.Callback<UserSingleupPagebean> callback
    ) {
        UpdateUserParams params = new UpdateUserParams();
        // TextUtils.isEmpty is true for both null and "", so either one leaves image unset and the
        // update goes out without a picture. A non-empty path becomes a File without any check
        // that the file exists.
        if (!TextUtils.isEmpty(imagePath)) {
            params.image = new File(imagePath);
        }
        params.nickname = nickname;
        params.signature = signature;
        params.sex = sex;
        // Multipart is used because the parameters may carry a File.
        HttpClient.getInstance().requestMultipart(
                "https://app.userservice.example:8209/user/update",
                params,
                UserSingleupPagebean.class,
                callback
        );
    }

    /**
     * Callers pass longitude first and latitude second. The assignment order inside makes no
     * difference.
     */
    public static void uploadLocation(double longitude,double latitude,HttpClient.Callback<BasePageBean> callback) {
        UploadLocationParam param = new UploadLocationParam();
        param.latitude = latitude;
        param.longitude = longitude;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/location",
                param,
                BasePageBean.class,
                callback
        );
    }


    public static void recordAdvertisement(
            int advertisement_id,
            int user_id,
            String deviceid,
            HttpClient.Callback<BasePageBean> callback
    ) {
        AdvertisementRecordParam param = new AdvertisementRecordParam();
        param.advertisement_id = advertisement_id;
        param.user_id = user_id;
        param.deviceid = deviceid;
        // version_category is a fixed value on every record and is not exposed as a parameter.
        param.version_category = "02";
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/advertisement/record",
                param, BasePageBean.class, callback
        );
    }

    public static void checkAppUpdate(HttpClient.Callback<CheckAppUpdateBean> callback) {
        CheckAppUpdateParam param = new CheckAppUpdateParam();
        param.packageName = "com.zaltabex.adlys";
        // Package name and app version are constants, so the update check always reports the
        // version written here. languageCode comes from getLocaleTag, for example "en-US".
        param.appVersion = 1284;
        param.languageCode = getLocaleTag();
        HttpClient.getInstance().requestGet(
                "https://www.cameraservice.example:8443/rest/publicService/checkUpdate",
                param,
                CheckAppUpdateBean.class,
                callback
        );
    }

    public static void checkRegistered(String phone, String email, HttpClient.Callback<BasePageBean> callback) {
        PhoneRegisterParam param = new PhoneRegisterParam();
        param.phone = phone;
        param.email = email;
        // The area code is fixed rather than taken from the caller, so every phone number is
        // checked under that one code.
        param.areaCode = "86";
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/checkregister",
                param,
                BasePageBean.class,
                callback
        );
    }

    public static void logout(HttpClient.Callback<BasePageBean> callback) {
        DeleteAccountParam param = new DeleteAccountParam();
        param.packageName = ThreadUtils.getPackageName();
        // The token is read from the shared ContactsManager.accessToken at call time, so it has to
        // hold the current session's token before logout is called.
        param.access_token = ContactsManager.accessToken;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/logout",
                param,
                BasePageBean.class,
                callback
        );
    }

    /**
     * Unlike logout, this takes the token from the caller, and the reply is parsed as
     * DeleteTireBean instead of the plain status bean.
     */
    public static void deleteTire(String access_token, String id, HttpClient.Callback<DeleteTireBean> callback) {
        DeleteTireParam param = new DeleteTireParam();
        param.id = id;
        param.access_token = access_token;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/tire/delete",
                param,
                DeleteTireBean.class,
                callback
        );
    }

    /**
     * friend_id is the numeric user id. When only a username is known, addFriendByName resolves
     * the id first.
     */
    public static void addFriend(int friend_id, HttpClient.Callback<BasePageBean> callback) {
        FriendAddParam param = new FriendAddParam();
        param.friend_id = friend_id;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/friend/add",
                param,
                BasePageBean.class,
                callback
        );
    }

    // Searches for the exact username first, then adds the first match as a friend.
    public static void addFriendByName(String key, HttpClient.Callback<BasePageBean> callback) {
        UserSearchParam param = new UserSearchParam();
        param.key = key;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/search",
                param,
                UserSearchPagebean.class,
                new HttpClient.Callback<UserSearchPagebean>() {
                    // This inner callback receives the search reply and decides whether the
                    // caller's callback is answered here or by a second request.
                    @Override
                    public void onCallback(UserSearchPagebean pagebean) {
                        // A null reply skips this block and ends at notFound below.
                        if (pagebean != null) {
                            // A non-zero ret is forwarded unchanged, so the caller sees the
                            // server's own status rather than a generic miss.
                            if (pagebean.ret != 0) { callback.onCallback(pagebean); return; }
                            if (pagebean.data == null) { callback.onCallback(notFound()); return; }

                            // String.equals is case-sensitive and needs an exact match, so a
                            // result whose username only resembles key is skipped. If several
                            // results match, only the first in list order is used.
                            for (UserInfoBean bean : pagebean.data) {
                                if (key.equals(bean.username)) {
                                    FriendAddParam param = new FriendAddParam();
                                    // The id comes from the search result, so the add call uses
                                    // the server's id for that username.
                                    param.friend_id = bean.id;
                                    // The caller's callback goes directly to this second request,
                                    // so its reply reaches the caller unchanged.
                                    HttpClient.getInstance().requestPost(
                                            "https://app.userservice.example:8209/friend/add",
                                            param,
                                            BasePageBean.class,
                                            callback
                                    );
                                    // This return stops the loop and prevents the notFound
                                    // fallback from answering the caller a second time.
                                    return;
                                }
                            }

                        }
                        // This is reached for a null reply, an empty list, or a list with no exact
                        // username match. In each case the caller gets ret -1.
                        callback.onCallback(notFound());
                    }
                }
        );
    }

    /**
     * FriendAddParam is reused because removal needs the same single friend_id field as adding.
     */
    public static void deleteFriend(int friend_id, HttpClient.Callback<BasePageBean> callback) {
        FriendAddParam param = new FriendAddParam();
        param.friend_id = friend_id;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/friend/delete",
                param,
                BasePageBean.class,
                callback
        );
    }

    // Searches for the exact username first, then removes the first match from the friends.
    public static void deleteFriendByName(String key, HttpClient.Callback<BasePageBean> callback) {
        UserSearchParam param = new UserSearchParam();
        param.key = key;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/search",
                param,
                UserSearchPagebean.class,
                new HttpClient.Callback<UserSearchPagebean>() {
                    @Override
                    public void onCallback(UserSearchPagebean pagebean) {
                        // Same flow as addFriendByName: a null reply falls through to notFound,
                        // and a non-zero ret is passed on as it is.
                        if (pagebean != null) {
                            if (pagebean.ret != 0) { callback.onCallback(pagebean); return; }
                            if (pagebean.data == null) { callback.onCallback(notFound()); return; }

                            for (UserInfoBean bean : pagebean.data) {
                                // The first exact, case-sensitive username match decides which id
                                // is removed. Later matches are ignored.
                                if (key.equals(bean.username)) {
                                    FriendAddParam param = new FriendAddParam();
                                    param.friend_id = bean.id;
                                    // Only this endpoint differs from the add flow. The reply goes
                                    // straight to the caller's callback.
                                    HttpClient.getInstance().requestPost(
                                            "https://app.userservice.example:8209/friend/delete",
                                            param,
                                            BasePageBean.class,
                                            callback
                                    );
                                    return;
                                }
                            }

                        }
                        // This covers a null reply, an empty list and no exact match, all reported
                        // as ret -1.
                        callback.onCallback(notFound());
                    }
                }
        );

    }

    /**
     * Builds the local "no such user" result, with ret set to -1 and every other field left at its
     * default. Callers can then test ret != 0 the same way they do for a server error.
     */
    private static BasePageBean notFound() {
        BasePageBean bean = new BasePageBean();
        bean.ret = -1;
        return bean;
    }

    /**
     * deviceInfo is passed through unchanged to the camera service. The reply is parsed into the
     * same CameraVersionBean type that getCameraVersion uses against the user service.
     */
    public static void getFirmwareUpdate(String deviceInfo, HttpClient.Callback<CameraVersionBean> callback) {
        GetCameraInfoParam param = new GetCameraInfoParam();
        param.deviceInfo = deviceInfo;

        HttpClient.getInstance().requestGet(
                "https://www.cameraservice.example:8443/rest/firmwareUpdate",
                param, CameraVersionBean.class, callback
        );
    }

    /**
     * This is a GET keyed by factory_model, passed through as given.
     */
    public static void getCameraVersion(String factory_model, HttpClient.Callback<CameraVersionBean> callback) {
        GetCameraVersionParam param = new GetCameraVersionParam();
        param.factory_model = factory_model;

        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/factory/model",
                param, CameraVersionBean.class, callback
        );
    }

    /**
     * This is a GET keyed by the device id, passed through as given, and the reply is parsed as
     * DeviceIdPagebean.
     */
    public static void getDeviceLogo(String deviceid, HttpClient.Callback<DeviceIdPagebean> callback) {
        GetDeviceIdParam param = new GetDeviceIdParam();
        param.deviceid = deviceid;

        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/factory/logo",
                param, DeviceIdPagebean.class, callback
        );
    }

    public static String getLocaleTag() {
        Locale locale;
        // From Android N onward, getLocales() returns the user's ordered preference list and entry
        // 0 is the top choice. Older releases expose only the single Configuration.locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = VLCApplication.getInstance().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = VLCApplication.getInstance().getResources().getConfiguration().locale;
        }
        // Joins language and country with a hyphen, so English in the US gives "en-US". A locale
        // with no country gives "en-", with a trailing hyphen.
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * ssid, mac and packageName are all taken unchanged from the caller. Unlike loginUser, the
     * package name is not fixed here.
     */
    public static void getLicense(String ssid, String mac,String packageName, HttpClient.Callback<LicenseBean> callback) {
        GetLicenseParam param = new GetLicenseParam();
        param.ssid = ssid;
        param.mac = mac;
        param.packageName = packageName;

        HttpClient.getInstance().requestGet(
                "https://www.cameraservice.example:8443/rest/camera/authorize2",
                param, LicenseBean.class, callback
        );
    }

    /**
     * languageCode is supplied by the caller rather than computed through getLocaleTag, which is
     * how checkAppUpdate gets it.
     */
    public static void getLogo(
            String packageName,
            String languageCode,
            String identity,
            HttpClient.Callback<LogoBean> callback
    ) {
        GetLogoParam param = new GetLogoParam();
        param.packageName = packageName;
        param.languageCode = languageCode;
        param.identity = identity;

        HttpClient.getInstance().requestGet(
                "https://www.cameraservice.example:8443/rest/publicService/startLogo",
                param, LogoBean.class, callback
        );
    }

    /**
     * The token comes from the caller, and the list reply is parsed as TireIdPageBean.
     */
    public static void getTireList(String access_token, HttpClient.Callback<TireIdPageBean> callback) {
        GetTireParam param = new GetTireParam();
        param.access_token = access_token;
        System.out.println("tireParam");
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/tire/list",
                param, TireIdPageBean.class, callback
        );
        System.out.println("requestGet");
    }

    /**
     * The caller builds the whole PhoneAndCamParam, and this method only chooses the endpoint and
     * the reply type.
     */
    public static void uploadPhoneInfo(PhoneAndCamParam param, HttpClient.Callback<PhoneAndCameraPageBean> callback) {
        HttpClient.getInstance().requestPost(
                "https://www.cameraservice.example:8443/rest/publicService/uploadPhoneInfo",
                param,
                PhoneAndCameraPageBean.class,
                callback
        );
    }

    /**
     * The token, device id, pressure and remark are sent exactly as given. The reply carries only
     * the status bean.
     */
    public static void recordTire(String access_token, String deviceid, String tire_pressure, String remark, HttpClient.Callback<BasePageBean> callback) {
        RecordTireParam param = new RecordTireParam();
        param.access_token = access_token;
        param.deviceid = deviceid;
        param.tire_pressure = tire_pressure;
        param.remark = remark;
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/tire/add",
                param,
                BasePageBean.class,
                callback
        );
    }

    /**
     * This takes the same PhoneRegisterParam type as registerByPhone and checkRegistered, but
     * posts to a different endpoint. The caller fills whichever fields that endpoint needs.
     */
    public static void registerUser(PhoneRegisterParam param, HttpClient.Callback<UserSingleupPagebean> callback) {
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/registered",
                param,
                UserSingleupPagebean.class,
                callback
        );
    }

    /**
     * Same parameter type as registerUser, with a different endpoint. Both reply with
     * UserSingleupPagebean.
     */
    public static void registerByPhone(PhoneRegisterParam param, HttpClient.Callback<UserSingleupPagebean> callback) {
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/phoneregister",
                param,
                UserSingleupPagebean.class,
                callback
        );
    }

    /**
     * The phone number is sent without an area code. This is the phone counterpart of
     * sendEmailCaptcha.
     */
    public static void sendPhoneCode(String phone, HttpClient.Callback<BasePageBean> callback) {
        PhoneCodeParam param = new PhoneCodeParam();
        param.phone = phone;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/telcaptcha",
                param, BasePageBean.class, callback
        );
    }

    /**
     * The whole reset request is built by the caller, and only the status comes back.
     */
    public static void resetPasswordNoCode(PhoneResetpwdParam param, HttpClient.Callback<BasePageBean> callback) {
        HttpClient.getInstance().requestPost(
                "https://app.userservice.example:8209/user/resetpwdnocode",
                param, BasePageBean.class, callback
        );
    }

    public static void unusedUserRequest(String deviceid, String userId, HttpClient.Callback<UserSingleupPagebean> callback) {

    }

    /**
     * Passes null as the parameter object, so the request carries no fields built in this class.
     */
    public static void getCurrentUser(HttpClient.Callback<UserSingleupPagebean> callback) {
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/view",
                null,
                UserSingleupPagebean.class,
                callback
        );
    }

    public static void getDeviceInfo(String deviceid, HttpClient.Callback<DeviceInfoPageBean> callback) {
        // A null id returns at once without calling the callback, so a caller waiting on that
        // callback never receives a reply.
        if (deviceid == null) {
            return;
        }

        DeviceInfoParam param = new DeviceInfoParam();
        param.deviceid = deviceid;
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/device",
                param,
                DeviceInfoPageBean.class,
                callback
        );
    }

    // The ids are sent as one comma-separated string (with a trailing comma).
    public static void getUserLocations(HttpClient.Callback<UserLocationPageBean> callback, String... ids) {
        // An explicit null array returns without calling the callback. A call with no ids still
        // sends a request, with ids set to "".
        if (ids == null) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        // For the ids "3" and "7" the loop builds "3,7,". A null element is appended as the text
        // "null".
        for (String id : ids) {
            buffer.append(id);
            buffer.append(",");
        }

        GetLocationParam param = new GetLocationParam();
        param.ids = buffer.toString();
        HttpClient.getInstance().requestGet(
                "https://app.userservice.example:8209/user/location",
                param,
                UserLocationPageBean.class,
                callback
        );

    }
}
