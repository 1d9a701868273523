/*
 * Uploads log files one at a time: each success appends the returned URL, reports progress and
 * starts the next upload, so the URL list keeps the order of the params.
 */
package com.garsavex.questionlibrary.utils;

import com.garsavex.questionlibrary.api.Api;
import com.garsavex.questionlibrary.api.OssUploadParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the report's log files to the server's storage one after another and gives back their URLs.
 */
public class ReportQuestionUtil {
    private static final ReportQuestionUtil instance = new ReportQuestionUtil();

    public interface MultiUploadCallBack {
        void onUploadComplete(List<String> urlList);

        void onUploading(int progress);

        void onUploadFail();
    }

    public static ReportQuestionUtil getInstance() {
        return instance;
    }

    public void postFile2OSS(List<OssUploadParam> params, MultiUploadCallBack callBack) {
        upload(params, new ArrayList<>(), callBack);
    }

    private void upload(List<OssUploadParam> params, List<String> urls, MultiUploadCallBack callBack) {
        // The URL count is the next file's index; when it reaches the list size all files are
        // done, so an empty list completes at once with no URLs.
        if (urls.size() == params.size()) {
            callBack.onUploadComplete(urls);
            return;
        }
        Api.uploadFile(params.get(urls.size()), bean -> {
            if (bean.ret != 0 || bean.data == null) {
                callBack.onUploadFail();
                return;
            }
            urls.add(bean.data);
            // Integer percent after each file: 3 files report 33, 66, 100.
            callBack.onUploading(urls.size() * 100 / params.size());
            upload(params, urls, callBack);
        });
    }
}
