package jp.co.zaltefen.trans2.fa.entity;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 償却資産申告書 PDFレポートクラス
 */
public class FaDeprAssetDeclarationBook extends LedgerBook {

	/** 表紙オブジェクト用画像ファイル名 */
	protected String coverImageFilename = "images/FA01401.png";

	/** 本体インクリメントオブジェクト用画像ファイル名 */
	protected String incImageFilename = "images/FA01402.png";

	/** 本体デクリメントオブジェクト用画像ファイル名 */
	protected String decImangeFilename = "images/FA01403.png";

	/**
	 * 表紙画像ファイルを取得する
	 * 
	 * @return 表紙画像ファイル名
	 */
	public String getCoverImageFilename() {
		// Until changed, this is the relative path images/FA01401.png, resolved by whatever loads
		// it.
		return coverImageFilename;
	}

	/**
	 * 表紙画像ファイルを設定する
	 * 
	 * @param coverImage 表紙画像ファイル名
	 */
	public void setCoverImageFilename(String coverImage) {
		// Replaces the default path. Null is stored as given.
		this.coverImageFilename = coverImage;
	}

	/**
	 * 本体インクリメント画像ファイルを取得する
	 * 
	 * @return 本体インクリメント画像ファイル名
	 */
	public String getIncImageFilename() {
		return incImageFilename;
	}

	/**
	 * 本体インクリメント画像ファイルを設定する
	 * 
	 * @param incImage 本体インクリメント画像ファイル名
	 */
	public void setIncImageFilename(String incImage) {
		this.incImageFilename = incImage;
	}

	/**
	 * 本体デクリメント画像ファイルを取得する
	 * 
	 * @return 本体デクリメント画像ファイル名
	 */
	public String getDecImangeFilename() {
		// The getter keeps the decImange spelling of its field, so callers must use this name.
		return decImangeFilename;
	}

	/**
	 * 本体デクリメント画像ファイルを設定する
	 * 
	 * @param decImange 本体デクリメント画像ファイル名
	 */
	public void setDecImangeFilename(String decImange) {
		this.decImangeFilename = decImange;
	}

}
