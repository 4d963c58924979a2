package jp.co.zaltefen.trans2.common.file;

import java.io.Serializable;

/**
 * A file made on the server: its name and its bytes.
 */
public class FileBinary implements Serializable {

	private static final long serialVersionUID = 1L;

	/** File name */
	protected String fileName;

	/** Contents */
	protected byte[] binary;

	/** @return file name */
	public String getFileName() {
		return fileName;
	}

	/** @param fileName file name */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/** @return contents */
	public byte[] getBinary() {
		return binary;
	}

	/** @param binary contents */
	public void setBinary(byte[] binary) {
		this.binary = binary;
	}
}
