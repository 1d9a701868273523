/*
 * Turns raw setting labels and values, given in English, Chinese or short codes, into localized
 * app strings. A static table maps each known label to a string resource id. translate looks up a
 * label exactly using a Context supplied by the caller. translateGlobal uses the application
 * context from VLCApplication and also retries with the label upper-cased. Unknown labels come
 * back unchanged, so callers can display the result in every case.
 */
package com.zaltabex.camera.data;

import android.content.Context;
import android.text.TextUtils;

import com.zaltabex.adlys.R;
import com.example.ipcamera.application.VLCApplication;

import java.util.HashMap;

public class CameraDataUtil {
	/**
	 * Built with double-brace initialization: an anonymous HashMap subclass whose initializer runs
	 * the puts once, when the class loads. The map is public and mutable, so entries added
	 * elsewhere also become translatable. Several spellings share one resource; for example, 1MIN,
	 * 60s and 1 Minute all give R.string.min1.
	 */
	public static HashMap<String, Integer> stringIds = new HashMap<String, Integer>() {{
		put("ON", R.string.on);
		put("OFF", R.string.off);
		// Numeric flag values: 0 shows as the off text and 1 as the open text.
		put("0", R.string.off);
		put("1", R.string.open);
		put("5SEC", R.string.sec5);
		put("1MIN", R.string.min1);
		put("60s", R.string.min1);
		put("2MIN", R.string.min2);
		put("3MIN", R.string.min3);
		put("180s", R.string.min3);
		put("5MIN", R.string.min5);
		put("300s", R.string.min5);
		put("10MIN", R.string.min10);
		put("20MIN", R.string.min20);
		put("30MIN", R.string.min30);
		put("MUTE", R.string.mute);
		put("LOW", R.string.low);
		put("MED", R.string.middle);
		put("MIDDLE", R.string.middle);
		put("MID", R.string.middle);
		put("HIGH", R.string.high);
		put("DATELOGO", R.string.date_logo);
		put("DATE", R.string.date);
		put("2H", R.string.hour2);
		put("8H", R.string.hour8);
		put("12H", R.string.hour12);
		put("24H", R.string.hour24);
		// 中文
		put("录像设置", R.string.set_gp_video);
		put("录像分辨率", R.string.setting_record_quality);
		put("曝光补偿", R.string.exposure);
		put("移动侦测", R.string.camset_motiondetection);
		put("关闭", R.string.close);
		put("开启", R.string.open);
		put("循环录影", R.string.cyclic_record_time);
		put("1分钟", R.string.one_minutes);
		put("2分钟", R.string.two_minutes);
		put("3分钟", R.string.three_minutes);
		put("5分钟", R.string.min5);
		put("录像音频", R.string.set_recrod_switch);
		put("日期标签", R.string.time_watermark);
		put("拍照设置", R.string.photo_mode);
		put("拍照分辨率", R.string.photo_quality);
		put("图像质量", R.string.image_quality);
		put("优质", R.string.image_highquality);
		put("标准", R.string.image_normal);
		put("经济", R.string.image_commonly);
		put("锐度", R.string.sharpness);
		put("强烈", R.string.sharpness_strong);
		put("柔和", R.string.sharpness_soft);
		put("系统设置", R.string.system_setting);
		put("光源频率", R.string.frequency);
		put("自动关屏", R.string.screensavers);
		put("自动关机", R.string.auto_power_off);
		put("语言设置", R.string.camera_language);
		put("按键声音", R.string.beep_sound);
		put("打开", R.string.open);
		put("格式化", R.string.camera_format);
		put("Wifi名字", R.string.wifi_ssid);
		put("Wifi密码", R.string.wifi_password);
		put("默认设置", R.string.factory_reset);
		// 英文
		put("Record", R.string.record);
		put("Resolution", R.string.Video_resolution);
		put("Exposure", R.string.exposure);
		put("Loop Recording", R.string.cyclic_record);
		put("Loop Record", R.string.cyclic_record);
		put("Off", R.string.off);
		put("1 Minute", R.string.min1);
		put("2 Minutes", R.string.two_minutes);
		put("3 Minutes", R.string.min3);
		put("5 Minutes", R.string.min5);
		put("Record Audio", R.string.sound_recording);
		put("On", R.string.on);
		put("Date Stamp", R.string.time_watermark);
		put("G-Sensor", R.string.camset_gsensor_level);
		put("High", R.string.high);
		// HIGH, MED and LOW were already put above with the same ids, so these repeats leave the
		// map unchanged. Keys are case-sensitive, so High and HIGH are separate entries.
		put("HIGH", R.string.high);
		put("Medium", R.string.middle);
		put("MED", R.string.middle);
		put("Low", R.string.low);
		put("LOW", R.string.low);
		put("1S", R.string.lapse_record_1);
		put("2S", R.string.lapse_record_2);
		put("3S", R.string.lapse_record_3);
		put("Capture", R.string.capture_setting);
		put("System", R.string.system_setting);
		put("Frequency", R.string.frequency);
		put("Beep Sound", R.string.beep_sound);
		put("Date/Time", R.string.date_stamping);
		put("Format", R.string.camera_format);
		put("Default Setting", R.string.default_setting);
		put("Version", R.string.camera_version);
		put("WifiName", R.string.wifi_ssid);
		put("Password", R.string.password);
		put("Record Settings", R.string.record_settings);
		put("Park Mode", R.string.parking_monitor);
		put("System Settings", R.string.system_setting);
		put("Voice Prompt", R.string.voice_prompt);
		put("WIFI Settings", R.string.camera_wifi_setting);
		put("Wifi Settings", R.string.camera_wifi_setting);
		put("Wifi Password", R.string.wifi_password);
	}};

	/**
	 * Exact, case-sensitive lookup only. A label missing from the table, including null, is
	 * returned as given; otherwise the resource text in the context's current locale is returned.
	 */
	public static String translate(Context context, String value) {
		return stringIds.containsKey(value) ? context.getString(stringIds.get(value)) : value;
	}

	public static String translateGlobal(String value) {
		// Null and empty strings return at once, which also keeps toUpperCase from being called on
		// null.
		if (TextUtils.isEmpty(value)) return value;
		// Tries the exact key first, then the upper-cased form. On matches directly and gives
		// R.string.on, while Mute misses, then matches MUTE and gives R.string.mute. Anything
		// still unmatched is returned unchanged.
		return stringIds.containsKey(value) ? VLCApplication.getAppContext().getString(stringIds.get(value)) :
				stringIds.containsKey(value.toUpperCase()) ? VLCApplication.getAppContext().getString(stringIds.get(value.toUpperCase())) : value;
	}
}
