/*
 * Lists the file types used, each constant holding its extension as a lowercase string.
 */
package jp.co.zaltefen.trans2.define;

/**
 * ファイル拡張子.
 */
public enum ExtensionType {

	CSV("csv"),
	TEXT("txt"),
	XLS("xls"),
	XLSX("xlsx"),
	PDF("pdf");

	/** 拡張子 (ドットなし) */
	public String value;

	ExtensionType(String value) {
		this.value = value;
	}
}
