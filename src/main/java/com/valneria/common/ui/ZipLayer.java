/*
 * Holds a file path together with a folder inside a zip and a file name.
 */
package com.valneria.common.ui;

import lombok.Data;

@Data
public class ZipLayer {
	private String path;
	private String folderInZip;
	private String fileName;

	public ZipLayer(String path, String folderInZip, String fileName) {
		this.path = path;
		this.folderInZip = folderInZip;
		this.fileName = fileName;
	}
}
