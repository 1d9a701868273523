/*
 * Builds and sends the app's REST requests for shared videos and pictures, likes, favorites,
 * follows, reviews, feedback and violation reports. Each static method fills a parameter bean from
 * its arguments, adding app-wide values where needed: the language code from VLCApplication, a
 * fixed package-name literal, or device data read from SharedPrefsUtils. It then hands the bean,
 * an endpoint and a response class to the HttpClient singleton, which passes the parsed result to
 * the caller's callback. The class keeps no state, so calls need no order. Several endpoints are
 * shared by two or three methods that differ only in HTTP verb.
 */
package com.zaltabex.data.contacts;

import androidx.annotation.NonNull;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.IllegalTypeBean;
import com.zaltabex.data.bean.params.AddReviewParam;
import com.zaltabex.data.bean.params.AttentionParam;
import com.zaltabex.data.bean.params.BaseListParam;
import com.zaltabex.data.bean.params.BaseResourceParam;
import com.zaltabex.data.bean.params.BaseUserResourceListParam;
import com.zaltabex.data.bean.params.ClassifyVideoParam;
import com.zaltabex.data.bean.params.FeedbackParam;
import com.zaltabex.data.bean.params.GetIdCardInfoParam;
import com.zaltabex.data.bean.params.GetIllegalDetailParam;
import com.zaltabex.data.bean.params.IllegalReportParam;
import com.zaltabex.data.bean.params.NewsListParam;
import com.zaltabex.data.bean.params.PersonalInfoParam;
import com.zaltabex.data.bean.params.PostIdCardInfoParam;
import com.zaltabex.data.bean.params.ReprotParam;
import com.zaltabex.data.bean.params.RequestUserParam;
import com.zaltabex.data.bean.params.ResorceInfoParam;
import com.zaltabex.data.bean.params.SharePhotoParam;
import com.zaltabex.data.bean.params.ShareVideoParam;
import com.zaltabex.data.bean.params.TypeVideoParam;
import com.zaltabex.data.bean.params.VideoDetailParam;
import com.zaltabex.data.bean.request.IdCardInfoBean;
import com.zaltabex.data.bean.square.ClassifyVideoPageBean;
import com.zaltabex.data.bean.square.LikePageBean;
import com.zaltabex.data.bean.square.PersonalInfoPageBean;
import com.zaltabex.data.bean.square.RecommanPageBean;
import com.zaltabex.data.bean.square.ReviewPageBean;
import com.zaltabex.data.bean.square.ShareVideoPageBean;
import com.zaltabex.data.bean.square.TypeVideoListPageBean;
import com.zaltabex.data.bean.square.VideoDetailPageBean;
import com.zaltabex.data.httputils.HttpClient;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.AppVersionUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.example.ipcamera.application.VLCApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ApiRequests {

    public static void loadTypeVideos(int type, int page, int per_page, HttpClient.Callback<TypeVideoListPageBean> callback) {
        TypeVideoParam param = new TypeVideoParam();
        param.typeId = type;
        param.page = page;
        param.per_page = per_page;
        // The package name is a hard-coded literal repeated in several methods rather than a
        // shared constant, so changing it means editing each occurrence.
        param.packageName = "com.zaltabex.adlys";
        // The response body is parsed as TypeVideoListPageBean and passed to the callback; the
        // same result type is reused by the collected, dynamic, newest-brand, illegal-record and
        // shared-video lists below.
        HttpClient.getInstance().get("https://api.example:8443/rest/video/list", param, TypeVideoListPageBean.class, callback);
    }

    /**
     * 提交身份证号
     */
    public static void postIdCardInfo(PostIdCardInfoParam requestParams, HttpClient.Callback<BasePageBean> callback) {
        // The caller's bean is sent exactly as given; unlike uploadIllegalReport, no language code
        // or package name is added here.
        HttpClient.getInstance().post("https://api.example:8443/rest/illegal/addIdCard", requestParams, BasePageBean.class, callback);
    }

    /**
     * Mutates the caller's IllegalReportParam in place, so after the call the caller's videoName
     * holds the shortened form sent to the server.
     */
    public static void uploadIllegalReport(IllegalReportParam requestParams, HttpClient.Callback<BasePageBean> callback) {
        // Keeps only the last two path segments, e.g. "/sdcard/DCIM/clip.mp4" splits into ["",
        // "sdcard", "DCIM", "clip.mp4"] and becomes "DCIM/clip.mp4". A bare "clip.mp4" splits into
        // one element and is left unchanged. An already shortened "DCIM/clip.mp4" maps to itself,
        // so a repeated call does not alter it again.
        String[] split = requestParams.videoName.split("/");
        if (split.length >= 2) {
            requestParams.videoName = split[split.length - 2] + "/" + split[split.length - 1];
        }

        // Overwrites any language code or package name the caller set, so the values sent always
        // come from the app.
        requestParams.languageCode = VLCApplication.getInstance().getLanguageCode();
        requestParams.packageName ="com.zaltabex.adlys";
        HttpClient.getInstance().post("https://api.example:8443/rest/upload/hudIllegal", requestParams, BasePageBean.class, callback);
    }

    public static void reportResource(int type, int id, HttpClient.Callback<BasePageBean> callback) {
        ReprotParam param = new ReprotParam();
        param.resourceId = id;
        // The numeric report type becomes the string reason code the ReprotParam field holds, e.g.
        // 3 is sent as "3".
        param.reportWhyCode = String.valueOf(type);
        HttpClient.getInstance().post("https://api.example:8443/rest/report", param, BasePageBean.class, callback);
    }

    public static void uploadOtherPictures(@NonNull List<String> pics, String desc, String address, String latitude, String longitude, String canLook
            , String canCmment, HttpClient.Callback<ShareVideoPageBean> callback) {
        SharePhotoParam param = new SharePhotoParam();
        // Each local path is cut to its last two segments and appended with a trailing ";" to
        // whatever pictureName already holds, e.g. "x/a/1.jpg" and "x/b/2.jpg" add
        // "a/1.jpg;b/2.jpg;". Unlike uploadIllegalReport there is no length check, so every path
        // must split into at least two segments.
        for (String pic : pics) {
            String[] split = pic.split("/");
            pic = split[split.length - 2] + "/" + split[split.length - 1];
            param.pictureName += pic + ";";
        }
        param.languageCode = VLCApplication.getInstance().getLanguageCode();
        param.coordinate = address;
        param.des = desc;
        param.latitude = latitude;
        param.longitude = longitude;
        param.isOpen = canLook;
        param.isReview = canCmment;
        param.packageName = "com.zaltabex.adlys";
        // Device info is the stored camera version sent as is, or an empty string when the
        // preference is absent; getNewestBrandVideos URL-encodes the same value instead.
        param.deviceInfo = SharedPrefsUtils.getString(VLCApplication.getAppContext(), "camera_version_current", "");
        HttpClient.getInstance().post("https://api.example:8443/rest/upload/otherPicture", param, ShareVideoPageBean.class, callback);
    }

    /**
     * Both the video path and its cover-image path are shortened to their last two segments the
     * same way as in uploadOtherPictures, so each must contain at least one "/". The length
     * argument is sent unchanged as videoTime.
     */
    public static void uploadOtherVideo(@NonNull String video, @NonNull String bg, String desc, int length, String address
            , String latitude, String longitude, String canLook, String canComment, HttpClient.Callback<ShareVideoPageBean> callback) {
        ShareVideoParam param = new ShareVideoParam();
        String[] split = video.split("/");
        String videoName = split[split.length - 2] + "/" + split[split.length - 1];

        String[] split1 = bg.split("/");
        String bgName = split1[split1.length - 2] + "/" + split1[split1.length - 1];

        param.videoName = videoName;
        param.pictureName = bgName;
        param.coordinate = address;
        param.des = desc;
        param.latitude = latitude;
        param.longitude = longitude;
        param.isOpen = canLook;
        param.isReview = canComment;
        param.videoTime = length;
        param.packageName = "com.zaltabex.adlys";
        param.deviceInfo = SharedPrefsUtils.getString(VLCApplication.getAppContext(), "camera_version_current", "");
        param.languageCode = VLCApplication.getInstance().getLanguageCode();
        HttpClient.getInstance().post("https://api.example:8443/rest/upload/otherVideo", param, ShareVideoPageBean.class, callback);
    }

    /**
     * followUser and unfollowUser target the same endpoint with the same RequestUserParam and
     * differ only in POST versus DELETE; the favorite, like and file methods below are built the
     * same way.
     */
    public static void followUser(int id, HttpClient.Callback<BasePageBean> callback) {
        RequestUserParam param = new RequestUserParam();
        param.byUserId = id;
        HttpClient.getInstance().post("https://api.example:8443/rest/attention", param, BasePageBean.class, callback);
    }

    public static void addFavorite(int id, HttpClient.Callback<BasePageBean> callback) {
        BaseResourceParam param = new BaseResourceParam();
        param.resourceId = id;
        HttpClient.getInstance().post("https://api.example:8443/rest/favorite", param, BasePageBean.class, callback);
    }

    public static void addLike(int id, HttpClient.Callback<BasePageBean> callback) {
        BaseResourceParam param = new BaseResourceParam();
        param.resourceId = id;
        HttpClient.getInstance().post("https://api.example:8443/rest/like", param, BasePageBean.class, callback);
    }

    /**
     * The comment text travels in the message field, and the reply target is optional.
     */
    public static void addReview(int id, int replyId, String context, HttpClient.Callback<BasePageBean> callback) {
        AddReviewParam param = new AddReviewParam();
        param.message = context;
        // A replyId of -1 means the review answers no particular user, so replyUserId keeps its
        // default value instead of being set to -1.
        if (replyId != -1)
            param.replyUserId = replyId;
        param.resourceId = id;
        HttpClient.getInstance().post("https://api.example:8443/rest/review", param, BasePageBean.class, callback);
    }

    /**
     * updateFile uses PUT on the file endpoint, which also serves DELETE in deleteFile and GET in
     * getClassifyVideos; the verb alone decides the action.
     */
    public static void updateFile(int id, HttpClient.Callback<BasePageBean> callback) {
        BaseResourceParam param = new BaseResourceParam();
        param.resourceId = id;
        HttpClient.getInstance().put("https://api.example:8443/rest/file", param, BasePageBean.class, callback);
    }

    public static void unfollowUser(int id, HttpClient.Callback<BasePageBean> callback) {
        RequestUserParam param = new RequestUserParam();
        param.byUserId = id;
        HttpClient.getInstance().delete("https://api.example:8443/rest/attention", param, BasePageBean.class, callback);
    }

    public static void removeFavorite(int id, HttpClient.Callback<BasePageBean> callback) {
        BaseResourceParam param = new BaseResourceParam();
        param.resourceId = id;
        HttpClient.getInstance().delete("https://api.example:8443/rest/favorite", param, BasePageBean.class, callback);
    }

    public static void removeLike(int id, HttpClient.Callback<BasePageBean> callback) {
        BaseResourceParam param = new BaseResourceParam();
        param.resourceId = id;
        HttpClient.getInstance().delete("https://api.example:8443/rest/like", param, BasePageBean.class, callback);
    }

    public static void deleteFile(int id, HttpClient.Callback<BasePageBean> callback) {
        BaseResourceParam param = new BaseResourceParam();
        param.resourceId = id;
        HttpClient.getInstance().delete("https://api.example:8443/rest/file", param, BasePageBean.class, callback);
    }

    /**
     * Sent as multipart because the log files and screenshots are attached as File lists. The two
     * char arguments are copied unchanged into the error-report and need-contact flags.
     */
    public static void submitFeedback(int type, String des, char arr_bad, List<File> secFiles, char contact, String connectNum, String email, List<File> screenShot, HttpClient.Callback<BasePageBean> callback) {
        FeedbackParam param = new FeedbackParam();
        param.type = type;
        param.description = des;
        param.isReportError = arr_bad;
        param.isNeedContact = contact;
        param.log = secFiles;
        param.phoneNum = connectNum;
        param.email = email;
        param.image = screenShot;
        // The rest of the fields are filled from the app rather than the caller: its package name,
        // version name, and stored identifiers and versions.
        param.versionCategory = VLCApplication.getAppContext().getPackageName();
        param.softVersion = AppVersionUtils.getVersionName(VLCApplication.getAppContext());
        // The device id and the second stored version default to null when their preferences are
        // missing, while the camera version defaults to an empty string, so the server may receive
        // either.
        param.deviceid = SharedPrefsUtils.getString(VLCApplication.getAppContext(), "xuliehao", null);
        param.hudVersion= SharedPrefsUtils.getString(VLCApplication.getAppContext(),"gujianVersion",null);
        param.cameraVersion = SharedPrefsUtils.getString(VLCApplication.getAppContext(),"CAMERA_VERSION","");
        param.obdVersion = AppState.currentUrl;
        HttpClient.getInstance().postMultipart("https://api.example:8443/rest/feedBack", param, BasePageBean.class, callback);
    }

    public static void getFollowList(int id, int type, int page, int per_page, HttpClient.Callback<LikePageBean> callback) {
        AttentionParam param = new AttentionParam();
        param.userId = id;
        param.page = page;
        param.per_page = per_page;
        // The list type is sent as a string; the same endpoint is written with POST in followUser
        // and DELETE in unfollowUser.
        param.type = String.valueOf(type);
        HttpClient.getInstance().get("https://api.example:8443/rest/attention", param, LikePageBean.class, callback);
    }

    public static void getClassifyVideos(HttpClient.Callback<ClassifyVideoPageBean> callback) {
        ClassifyVideoParam param = new ClassifyVideoParam();
        param.packageName = "com.zaltabex.adlys";
        param.languageCode = VLCApplication.getInstance().getLanguageCode();
        // GET on the file endpoint returns the video categories, filtered by package name and the
        // app's current language.
        HttpClient.getInstance().get("https://api.example:8443/rest/file", param, ClassifyVideoPageBean.class, callback);
    }

    public static void getCollectedVideos(int userId, int page, int per_page, HttpClient.Callback<TypeVideoListPageBean> callback) {
        BaseUserResourceListParam param = new BaseUserResourceListParam();
        param.userId = userId;
        param.page = page;
        param.per_page = per_page;
        // Collected videos are paged per user; page and per_page go to the server unchanged, with
        // no range check here.
        HttpClient.getInstance().get("https://api.example:8443/rest/video/collect", param, TypeVideoListPageBean.class, callback);
    }

    public static void getDynamicFiles(int page, int per_page, HttpClient.Callback<TypeVideoListPageBean> callback) {
        BaseListParam param = new BaseListParam();
        param.page = page;
        param.per_page = per_page;
        HttpClient.getInstance().get("https://api.example:8443/rest/file/dynamic", param, TypeVideoListPageBean.class, callback);
    }

    /**
     * 检查是否输入身份证号码了
     */
    public static void getIdCardInfo(HttpClient.Callback<IdCardInfoBean> callback) {
        // The request carries a freshly created GetIdCardInfoParam with no fields set by this
        // method, and it uses HttpClient.fetch rather than get.
        GetIdCardInfoParam param = new GetIdCardInfoParam();
        HttpClient.getInstance().fetch("https://api.example:8443/rest/illegal/getIdCard", param, IdCardInfoBean.class, callback);
    }

    public static void getIllegalDetail(GetIllegalDetailParam param, HttpClient.Callback<VideoDetailPageBean> callback) {
        // The caller builds the full GetIllegalDetailParam; it is passed through as is, and the
        // result has the same type as the video and picture detail calls.
        HttpClient.getInstance().fetch("https://api.example:8443/rest/illegal/detail", param, VideoDetailPageBean.class, callback);
    }

    /**
     * 获取违规类型
     */
    public static void getViolationTypes(HttpClient.Callback<IllegalTypeBean> callback) {
        // Passes null as the parameter bean, so any null handling is left to HttpClient.fetch.
        HttpClient.getInstance().fetch("https://api.example:8443/rest/illegal/violationType", null, IllegalTypeBean.class, callback);
    }

    public static void getLikes(int id, int page, int per_page, HttpClient.Callback<LikePageBean> callback) {
        ResorceInfoParam param = new ResorceInfoParam();
        param.resourceId = id;
        param.page = page;
        param.per_page = per_page;
        // getLikes and getReviews build an identical ResorceInfoParam and differ only in endpoint
        // and response type.
        HttpClient.getInstance().get("https://api.example:8443/rest/like", param, LikePageBean.class, callback);
    }

    public static void getReviews(int id, int page, int per_page, HttpClient.Callback<ReviewPageBean> callback) {
        ResorceInfoParam param = new ResorceInfoParam();
        param.resourceId = id;
        param.page = page;
        param.per_page = per_page;
        HttpClient.getInstance().get("https://api.example:8443/rest/review", param, ReviewPageBean.class, callback);
    }

    public static void getNewestBrandVideos(int page, int per_page, HttpClient.Callback<TypeVideoListPageBean> callback) {
        NewsListParam param = new NewsListParam();
        param.page = page;
        param.per_page = per_page;
        try {
            // Unlike the upload methods, the stored camera version is URL-encoded as UTF-8 here.
            // Every Java platform must support UTF-8, so the catch should not run in practice; if
            // it did, deviceInfo would keep its default and the request would still be sent.
            param.deviceInfo = URLEncoder.encode(SharedPrefsUtils.getString(VLCApplication.getAppContext(), "camera_version_current", ""), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.packageName = "com.zaltabex.adlys";
        param.languageCode = VLCApplication.getInstance().getLanguageCode();
        HttpClient.getInstance().get("https://api.example:8443/rest/otherBrand/newest", param, TypeVideoListPageBean.class, callback);
    }

    public static void getPersonalInfo(int userId, HttpClient.Callback<PersonalInfoPageBean> callback) {
        PersonalInfoParam param = new PersonalInfoParam();
        param.userId = userId;
        // Only the user id is sent; the PersonalInfoPageBean comes straight from the server
        // response.
        HttpClient.getInstance().get("https://api.example:8443/rest/person", param, PersonalInfoPageBean.class, callback);
    }

    public static void getPictureDetail(int id, HttpClient.Callback<VideoDetailPageBean> callback) {
        VideoDetailParam param = new VideoDetailParam();
        param.resourceId = id;
        // Always uses the picture detail endpoint and sends no user id, unlike getResourceDetail.
        HttpClient.getInstance().get("https://api.example:8443/rest/picture/detail", param, VideoDetailPageBean.class, callback);
    }

    public static void getRecommendedPersons(HttpClient.Callback<RecommanPageBean> callback) {
        // Sends no parameter bean at all; the recommendation list is chosen by the server alone.
        HttpClient.getInstance().get("https://api.example:8443/rest/person/recommend", null, RecommanPageBean.class, callback);
    }

    public static void getMyIllegalRecords(int id, int page, int per_page, HttpClient.Callback<TypeVideoListPageBean> callback) {
        BaseUserResourceListParam param = new BaseUserResourceListParam();
        param.userId = id;
        param.page = page;
        param.per_page = per_page;
        // Uses the same user-list bean as getCollectedVideos and getSharedVideos, so the three
        // differ only in endpoint.
        HttpClient.getInstance().get("https://api.example:8443/rest/ppcar/myIllegal", param, TypeVideoListPageBean.class, callback);
    }

    public static void getResourceDetail(String type, int id, int userId, HttpClient.Callback<VideoDetailPageBean> callback) {
        VideoDetailParam param = new VideoDetailParam();
        param.resourceId = id;
        param.userId = userId;
        // Only the exact string "200" selects the picture detail endpoint; any other type,
        // including null (equals is called on the literal, so null is safe here), falls through to
        // video detail. Both endpoints return VideoDetailPageBean.
        String url = "200".equals(type) ? "https://api.example:8443/rest/picture/detail" :
                "https://api.example:8443/rest/video/detail";
        HttpClient.getInstance().get(url, param, VideoDetailPageBean.class, callback);
    }

    public static void getSharedVideos(int id, int page, int per_page, HttpClient.Callback<TypeVideoListPageBean> callback) {
        BaseUserResourceListParam param = new BaseUserResourceListParam();
        param.userId = id;
        param.page = page;
        param.per_page = per_page;
        // The shared-video list is requested for the given user id, with paging passed through
        // unchanged like the other list calls.
        HttpClient.getInstance().get("https://api.example:8443/rest/video/share", param, TypeVideoListPageBean.class, callback);
    }
}
