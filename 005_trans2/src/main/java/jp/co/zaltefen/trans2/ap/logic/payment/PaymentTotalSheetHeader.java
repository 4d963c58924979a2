package jp.co.zaltefen.trans2.ap.logic.payment;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 支払合計表Header
 */
public class PaymentTotalSheetHeader extends LedgerSheetHeader {

	/** 支払日 */
	protected Date sihaDate;

	/** 起票伝票番号 */
	protected String utkNo = "";

	/**
	 * 支払日を取得します
	 * 
	 * @return 支払日
	 */
	public Date getSihaDate() {
		return sihaDate;
	}

	/**
	 * 支払日を設定します
	 * 
	 * @param sihaDate 支払日
	 */
	public void setSihaDate(Date sihaDate) {
		this.sihaDate = sihaDate;
	}

	/**
	 * 起票伝票番号を取得します
	 * 
	 * @return 起票伝票番号
	 */
	public String getUtkNo() {
		return utkNo;
	}

	/**
	 * 起票伝票番号を設定します
	 * 
	 * @param utkNo 起票伝票番号
	 */
	public void setUtkNo(String utkNo) {
		// Takes the value as given, so a null voucher from the result set replaces the initial
		// value.
		this.utkNo = utkNo;
	}
}
