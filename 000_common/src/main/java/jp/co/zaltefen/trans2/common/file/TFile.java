package jp.co.zaltefen.trans2.common.file;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * A file the user chose, as handed to the models: the file, its name, when it was taken in and
 * the record key of the program that takes it in.
 */
public class TFile implements Serializable {

	private static final long serialVersionUID = 1L;

	/** File */
	protected File file;

	/** Date and time the file was taken in */
	protected Date inputDate;

	/** Record key */
	protected String key;

	/**
	 * @param file chosen file
	 */
	public TFile(File file) {
		this.file = file;
		this.inputDate = new Date();
	}

	/** @return the file */
	public File getFile() {
		return file;
	}

	/** @return name of the file (without folder) */
	public String getFileName() {
		return file.getName();
	}

	/** @return date and time the file was taken in */
	public Date getInputDate() {
		return inputDate;
	}

	/** @return record key */
	public String getKey() {
		return key;
	}

	/** @param key record key */
	public void setKey(String key) {
		this.key = key;
	}
}
