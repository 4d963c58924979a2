package jp.co.zaltefen.trans2.ap.model.bypayee;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 支払先別残高表
 * 
 *   請求番号＋支払日の行情報
 */
public class TotalSheetByPayeeHeader extends LedgerSheetHeader {
	
	/** 支払日 */
	protected Date sihaDate;

	/** 請求番号(お客様の入力) */
	protected String utkNo = "";
	
	/**
	 * 支払日 取得
	 * @return sihaDate
	 */
	public Date getSihaDate() {
		return sihaDate;
	}

	/**
	 * 支払日 設定
	 * @param sihaDate 設定する sihaDate
	 */
	public void setSihaDate(Date sihaDate) {
		this.sihaDate = sihaDate;
	}

	/**
	 * 請求番号(お客様の入力) 取得
	 * @return utkNo
	 */
	public String getUtkNo() {
		// Starts as an empty string, but setUtkNo stores whatever it gets, including null.
		return utkNo;
	}

	/**
	 * 請求番号(お客様の入力) 設定
	 * @param utkNo 設定する utkNo
	 */
	public void setUtkNo(String utkNo) {
		this.utkNo = utkNo;
	}
}
