/*
 * Classifies media files from their type and lowercased path: protected event recordings, parking
 * recordings, and the camera channel (1 to 5). Channel lookup tries folder names, then underscore
 * tags in the file name, then its last character, then a trailing chNN tag, and stops at the first
 * match.
 */
package com.zaltabex.camera;

import android.text.TextUtils;

import model.MediaFile;

/**
 * 文件分类工具类
 * 负责对媒体文件进行分类，判断文件类型
 */
public class FileClassifier {

	/**
	 * 判断是否为保护文件
	 */
	public static boolean isProtectedFile(MediaFile mediaFile) {
		// 通过类型判断
		if (mediaFile.type == 33) {
			// Type 33 counts as protected even when the path is empty.
			return true;
		}

		if (TextUtils.isEmpty(mediaFile.getPath())) {
			return false;
		}

		// 通过路径判断
		String path = mediaFile.getPath().toLowerCase();
		// These are plain substring tests, so a folder name containing "sos" also marks the file.
		boolean isEvent = path.contains("/ro") || path.contains("_ro") ||
				          path.contains("emr") || path.contains("sos");

		return isEvent;
	}

	/**
	 * 判断是否为停车监控文件
	 */
	public static boolean isParkingFile(MediaFile mediaFile) {
		if (TextUtils.isEmpty(mediaFile.getPath())) {
			return false;
		}

		String path = mediaFile.getPath().toLowerCase();
		return path.contains("_t") || path.contains("parking") || path.contains("movie_fl");
	}

	/**
	 * 为媒体文件分配摄像头通道ID
	 */
	public static void assignCameraChannel(MediaFile mediaFile) {
		// The path must be non-null past this point, since toLowerCase is called on it directly.
		if (mediaFile == null) {
			return;
		}

		String filePath = mediaFile.getPath().toLowerCase();
		if (filePath.contains("/f/") ||
				filePath.contains("/front") ||
				filePath.contains("/1/")) {
			mediaFile.cameraChannel = 0x01;
		} else if (filePath.contains("/r/") ||
				filePath.contains("/rear") ||
				filePath.contains("/b/") ||
				filePath.contains("/2/")) {
			mediaFile.cameraChannel = 0x02;
		} else {
			String fileName = mediaFile.fileName;
			int extensionIndex = fileName.lastIndexOf(".");
			// The file name needs a dot; without one lastIndexOf gives -1 and substring throws.
			String fileNameWithoutExtension = fileName.substring(0, extensionIndex).toLowerCase();
			if (mediaFile.fileName.contains("_")) {
				// Front tags are tested first, so "clip_b_f" gets channel 1.
				if (fileNameWithoutExtension.contains("_f") || fileNameWithoutExtension.contains("_front") || fileNameWithoutExtension.contains("_a")) {
					mediaFile.cameraChannel = 0x01;
					return;
				}

				// "_right" is stripped before testing "_r", so "clip_right" skips rear and reaches
				// channel 4 below.
				if (fileNameWithoutExtension.contains("_b") || fileNameWithoutExtension.contains("_back") || fileNameWithoutExtension.replace("_right", "").contains("_r") || fileNameWithoutExtension.contains("_rear")) {
					mediaFile.cameraChannel = 0x02;
					return;
				}

				if (fileNameWithoutExtension.contains("_c") || fileNameWithoutExtension.contains("_l") || fileNameWithoutExtension.contains("_left")) {
					mediaFile.cameraChannel = 0x03;
					return;
				}

				if (fileNameWithoutExtension.contains("_d") || fileNameWithoutExtension.contains("_right")) {
					mediaFile.cameraChannel = 0x04;
					return;
				}
			}

			// Example: "clip001f" ends in 'f', giving channel 1.
			String identifierCharacter = fileNameWithoutExtension.substring(fileNameWithoutExtension.length() - 1).toLowerCase();
			switch (identifierCharacter) {
				case "f":
				case "a":
					mediaFile.cameraChannel = 0x01;
					return;
				case "r":
				case "b":
					mediaFile.cameraChannel = 0x02;
					return;
				case "c":
					mediaFile.cameraChannel = 0x03;
					return;
				case "d":
					mediaFile.cameraChannel = 0x04;
					return;
				case "m":
					mediaFile.cameraChannel = 0x05;
					return;
			}

			// Length must exceed 4, so a bare "ch01" is not matched; "recch02" ends in '2', misses
			// the switch above, and gets channel 2 here.
			if (fileNameWithoutExtension.length() > 4) {
				String channelIdentifier = fileNameWithoutExtension.substring(fileNameWithoutExtension.length() - 4).toLowerCase();
				switch (channelIdentifier) {
					case "ch01":
						mediaFile.cameraChannel = 0x01;
						break;
					case "ch02":
						mediaFile.cameraChannel = 0x02;
						break;
					case "ch03":
						mediaFile.cameraChannel = 0x03;
						break;
					case "ch04":
						mediaFile.cameraChannel = 0x04;
						break;
				}
			}

			// With no match, cameraChannel keeps its previous value.
			return;
		}
	}
}
