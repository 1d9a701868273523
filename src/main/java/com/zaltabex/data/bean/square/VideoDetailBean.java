/*
 * A Serializable bean that declares nothing beyond its serialization version number.
 */
package com.zaltabex.data.bean.square;

import java.io.Serializable;

/**
 * 视频详情实体
 */
public class VideoDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
