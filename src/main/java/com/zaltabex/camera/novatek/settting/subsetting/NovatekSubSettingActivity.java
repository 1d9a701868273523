/*
 * Shows the option list for one camera setting and sends the chosen option to the camera. launch
 * passes the title and setting id as extras. initView reads them, builds the option map from
 * SettingsRepository, sorts its keys ascending and marks the row matching the cached current
 * value. A tap sends that row's option key as the new value. The command callback then posts
 * messages to a Handler, which shows the progress dialog and the result toast.
 */
package com.zaltabex.camera.novatek.settting.subsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.camera.novatek.data.SettingsRepository;
import com.zaltabex.camera.novatek.data.TimerOptions;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CameraResponse;

public class NovatekSubSettingActivity extends BaseActivity {
	private ListView listView;
	private SparseArray<String> items;
	private ArrayList<Integer> sortedKeys;
	private int selectedValue;
	private SubSettingAdapter adapter;
	static final protected int MSG_SHOW_DIALOG = 0;
	static final protected int MSG_SET_SUCCESS = 1;
	static final protected int MSG_SET_FAILURE = 2;
	/**
	 * Created on the activity's thread, so messages posted from the command callbacks are handled
	 * where the dialog and toasts can be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_DIALOG:
				showpDialog(R.string.set_status);
				break;
			case MSG_SET_SUCCESS:
				hidepDialog();
				showToast(R.string.set_success);
				break;
			case MSG_SET_FAILURE:
				hidepDialog();
				showToast(R.string.set_failure);
				break;
			}
		}
	};

	/**
	 * Asynchronous: each outcome is turned into a Handler message, so no UI work runs inside the
	 * callback. Unlike the presenter, every onSuccess reply counts as success without checking the
	 * response status. The cache is then written with the id and name that the callback supplies.
	 */
	private void applySetting(final int cmd, final int value) {
		CameraUtils.sendParamCommand(cmd, String.valueOf(value),
				new CameraUtils.CommandCallback() {

					@Override
					public void onFailure(int id, String name, String exception) {
						handler.sendEmptyMessage(MSG_SET_FAILURE);
					}

					@Override
					public void onSuccess(int id, String name,
							CameraResponse camRes) {
						SettingsRepository.getInstance().cacheName(id, name);
						handler.sendEmptyMessage(MSG_SET_SUCCESS);
					}
				});
	}

	/**
	 * initView reads cmdId back with a default of 0, so a launch without it loads the options for
	 * key 0.
	 */
	public static void launch(Context context, String title, int cmdId) {
		Intent intent = new Intent(context, NovatekSubSettingActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("cmdId", cmdId);
		context.startActivity(intent);
	}

	public class SubSettingAdapter extends BaseAdapter {
		private Context context;
		private SparseArray<String> items;
		private List<Integer> sortedKeys;

		/**
		 * Sorting the keys ascending gives the same order as the activity's own sortedKeys, so a
		 * list position means the same option in both.
		 */
		public SubSettingAdapter(Context context, SparseArray<String> items) {
			this.context = context;
			this.items = items;
			sortedKeys = new ArrayList<Integer>();
			for (int i = 0; i < items.size(); i++) {
				sortedKeys.add(items.keyAt(i));
			}
			Collections.sort(sortedKeys);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup parent) {
			// The row's tag carries the option key, which the click listener reads back as the
			// value to send.
			SubSettingItemView semv = new SubSettingItemView(context, null);
			Integer key = sortedKeys.get(position);
			semv.setName(CameraDataUtil.translateGlobal(items.get(key)));
			semv.setTag(key);
			return semv;
		}
	}

	/**
	 * Checkable is delegated to the inner CheckBox, and setChecked also swaps the CheckBox
	 * background between the checked and normal drawables.
	 */
	public class SubSettingItemView extends LinearLayout implements Checkable {
		private TextView nameView;
		private CheckBox checkBox;

		public SubSettingItemView(Context context, AttributeSet attrs) {
			super(context, attrs);
			View v = LayoutInflater.from(context).inflate(R.layout.dv_sub_item,
					this, true);
			nameView = (TextView) v.findViewById(R.id.tv_sub_item);
			checkBox = (CheckBox) v.findViewById(R.id.cb_sub_item);
		}

		@Override
		public boolean isChecked() {
			return checkBox.isChecked();
		}

		@Override
		public void setChecked(boolean isChecked) {
			checkBox.setChecked(isChecked);
			if (isChecked) {
				// 设置CheckBox选择时的背景
				checkBox.setBackgroundResource(R.drawable.bg_sub_checked);
			} else {
				// 设置CheckBox默认时的背景
				checkBox.setBackgroundResource(R.drawable.bg_sub_nomal);
			}
		}

		@Override
		public void toggle() {
			checkBox.toggle();
		}

		/**
		 * A name found in TimerOptions.timerOptions is shown through its string resource; any
		 * other name is shown as given.
		 */
		public void setName(String name) {
			Integer identifier = TimerOptions.timerOptions.get(name);
			if (identifier == null) {
				nameView.setText(name);
			} else {
				nameView.setText(identifier);
			}
		}
	}

	@Override
	protected void initView() {
		super.initView();
		listView = (ListView) findViewById(R.id.listView);
		final Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		final int cmdId = intent.getIntExtra("cmdId", 0);
		setTitle(title);
		items = SettingsRepository.getInstance().buildResolutionMap(cmdId);
		sortedKeys = new ArrayList<Integer>();
		for (int i = 0; i < items.size(); i++) {
			sortedKeys.add(items.keyAt(i));
		}
		Collections.sort(sortedKeys);
		// The cached value must parse as an integer, because it is compared with the integer
		// option keys to find the row to mark.
		selectedValue = Integer.valueOf(SettingsRepository.getInstance()
				.getCachedName(cmdId));
		adapter = new SubSettingAdapter(this, items);
		listView.setAdapter(adapter);
		// indexOf gives -1 when the cached value is not one of the keys. performItemClick runs
		// before the click listener is attached, so marking the current option sends no command to
		// the camera.
		int checkedItem = sortedKeys.indexOf(selectedValue);
		listView.performItemClick(listView.getChildAt(checkedItem),
				checkedItem, listView.getItemIdAtPosition(checkedItem));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v,
					int position, long arg3) {
				// The tag set in getView is the option key, used directly as the value to send.
				selectedValue = (Integer) v.getTag();
				applySetting(cmdId, selectedValue);
				handler.sendEmptyMessage(MSG_SHOW_DIALOG);
			}
		});
	}

	/**
	 * The layout must be set before initView, which looks up the list view with findViewById.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novatek_sub_setting);
		init();
		initView();
	}
}
