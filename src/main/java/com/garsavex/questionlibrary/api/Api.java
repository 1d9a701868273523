package com.garsavex.questionlibrary.api;

import com.garsavex.questionlibrary.QuestionLib;
import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.httputils.HttpClient;

/**
 * The question library's server calls: the problem report, and the upload of its log files.
 */
public class Api {
    public static final String REPORT_URL = "https://www.cameraservice.example:8443/rest/question/report";
    public static final String UPLOAD_URL = "https://www.cameraservice.example:8443/rest/question/upload";

    public static class ReportParam {
        public String appId;
        public String appVersion;
        public String type;
        public String content;
        public int contactType; // 10 phone, 20 e-mail
        public String contact;
        public String logUrls; // the uploaded log files, each followed by ";"
        public String extra; // the camera version
    }

    /** The answer to an upload: data is the stored file's URL. */
    public static class UploadBean extends BasePageBean {
        public String data;
    }

    public static void reportProblem(String type, String content, int contactType, String contact, String logUrls,
                                     String extra, HttpClient.Callback<BasePageBean> callback) {
        ReportParam param = new ReportParam();
        param.appId = QuestionLib.mAppId;
        param.appVersion = QuestionLib.mAppVersion;
        param.type = type;
        param.content = content;
        param.contactType = contactType;
        param.contact = contact;
        param.logUrls = logUrls;
        param.extra = extra;
        HttpClient.getInstance().requestPost(REPORT_URL, param, BasePageBean.class, callback);
    }

    public static void uploadFile(OssUploadParam param, HttpClient.Callback<UploadBean> callback) {
        HttpClient.getInstance().requestMultipart(UPLOAD_URL, param, UploadBean.class, callback);
    }
}
