/*
 * Collects a problem description and a contact, uploads every entry of the log directory, then
 * posts a report that carries the resulting URLs. Tapping submit runs validation, opens the dialog
 * from showpDialog and starts the upload. A finished upload leads to sendReport, and both the
 * report callback and an upload failure close that dialog. The report type and an extra value come
 * from the launching intent and are read in init.
 */
package com.garsavex.questionlibrary.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garsavex.log.LogManager;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.garsavex.questionlibrary.api.Api;
import com.garsavex.questionlibrary.api.OssUploadParam;
import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.httputils.HttpClient;
import com.garsavex.questionlibrary.utils.ReportQuestionUtil;
import com.garsavex.questionlibrary.utils.WifiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportQuestionActivity extends BaseActivity {
	private EditText contactInput;
	private EditText descriptionInput;
	private TextView submitButton;
	private RadioGroup typeGroup;
	/**
	 * Report type name chosen on the previous screen and passed as the "type" extra; it is null if
	 * the extra is absent.
	 */
	private String reportType;
	private String extraValue;

	/**
	 * An empty description stops here with a toast, so no dialog opens and nothing is uploaded.
	 */
	private void validateAndSubmit() {
		String mContent = descriptionInput.getText().toString();
		if (TextUtils.isEmpty(mContent)) {
			showToast(R.string.please_input_desc);
			return;
		}
		showpDialog();
		uploadLogs();
	}

	/**
	 * Confirming closes both the dialog and the screen, which ends the flow after a successful
	 * report.
	 */
	private void showSuccessDialog() {
		new AlertDialog.Builder(mContext)
				.setMessage(R.string.report_question_success)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				})
				.show();
	}

	/**
	 * url is the ';'-joined list of uploaded files, or "" when there were no logs. The checked
	 * phone button maps to 10 and any other choice to 20. A ret of 0 counts as success; any other
	 * value shows a failure toast.
	 */
	private void sendReport(String url) {
		String content = descriptionInput.getText().toString();
		int type = typeGroup.getCheckedRadioButtonId() == R.id.phone ? 10 : 20;
		String contact = contactInput.getText().toString();
		Api.reportProblem(reportType, content, type, contact, url, extraValue, new HttpClient.Callback<BasePageBean>() {
			@Override
			public void onCallback(BasePageBean data) {
				hidepDialog();
				if (data.ret == 0) {
					showSuccessDialog();
				} else {
					showToast(R.string.report_fail);
				}
			}
		});
	}

	/**
	 * listFiles returns null when the directory is missing or unreadable. That case is treated
	 * like an empty directory and leads straight to a report without URLs.
	 */
	private void uploadLogs() {
		String path = LogManager.getLogDir();
		File file = new File(path);
		File[] childFiles = file.listFiles();
		List<OssUploadParam> paramList = new ArrayList<>();
		if (childFiles != null) {
			for (File f : childFiles) {
				OssUploadParam param = new OssUploadParam(f.getAbsolutePath());
				param.fileSize = f.length();
				paramList.add(param);
			}
		}
		if (paramList.size() > 0) {
			ReportQuestionUtil.getInstance().postFile2OSS(paramList, new ReportQuestionUtil.MultiUploadCallBack() {
				@Override
				public void onUploadComplete(List<String> urlList) {
					// Each URL gets a trailing ';', so two uploads a and b give "a;b;".
					StringBuilder urls = new StringBuilder();
					for (String url : urlList) {
						urls.append(url).append(";");
					}
					sendReport(urls.toString());
				}

				@Override
				public void onUploading(int p) {
				}

				@Override
				public void onUploadFail() {
					hidepDialog();
					showToast(R.string.report_fail);
				}
			});
		} else {
			sendReport("");
		}
	}

	@Override
	protected void init() {
		super.init();
		setTitle(R.string.question_submit);
		reportType = getIntent().getStringExtra("type");
		extraValue = getIntent().getStringExtra("8567");
		submitButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						validateAndSubmit();
					}
				}
		);
	}

	@Override
	protected void initView() {
		super.initView();
		typeGroup = (RadioGroup) findViewById(R.id.rg_type);
		contactInput = (EditText) findViewById(R.id.et_contact);
		descriptionInput = (EditText) findViewById(R.id.et_desc);
		submitButton = (TextView) findViewById(R.id.submit);
	}

	/**
	 * The layout must be set before initView looks up views. initView must also run before init,
	 * because init attaches the click listener to submitButton.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_question);
		initView();
		init();
		WifiUtil.setDefaultNetwork(this, false);
	}
}
