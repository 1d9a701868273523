/*
 * Upload request holding a single java.io.File, which names a path rather than containing the
 * file's bytes.
 */
package com.zaltabex.data.bean.params;

import java.io.File;
import java.io.Serializable;

/**
 *
 * 此类描述的是：冷备包
 */
public class CamaraFileuploadParam implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public File fileupload1;
	
}
