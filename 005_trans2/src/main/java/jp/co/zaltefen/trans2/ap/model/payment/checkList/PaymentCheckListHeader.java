package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 支払一覧のエクセル出力用ヘッダー
 */
public class PaymentCheckListHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	private static final long serialVersionUID = -9172562191814292593L;

	/** タイトル */
	protected String title = "";

	/** 会社名 */
	protected String kaiName = "";

	/** 支払日 */
	protected String sihaDate = "";

	/** 支払ステータス */
	protected String sihaState = "";

	/** 更新区分 */
	protected String updKbn = "";

	/** キーカレンシー */
	protected String keyCurrency = "";

	/** 支払区分 */
	protected String sihaKbn = null;

	/**
	 * @return title
	 */
	public String getTitle() {
		// All header strings except sihaKbn start empty, so their getters return "" until set.
		return title;
	}

	/**
	 * @param title セットする title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName セットする kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return sihaDate
	 */
	public String getSihaDate() {
		return sihaDate;
	}

	/**
	 * @param sihaDate セットする sihaDate
	 */
	public void setSihaDate(String sihaDate) {
		this.sihaDate = sihaDate;
	}

	/**
	 * @return sihaState
	 */
	public String getSihaState() {
		return sihaState;
	}

	/**
	 * @param sihaState セットする sihaState
	 */
	public void setSihaState(String sihaState) {
		this.sihaState = sihaState;
	}

	/**
	 * @return updKbn
	 */
	public String getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param updKbn セットする updKbn
	 */
	public void setUpdKbn(String updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * @return keyCurrency
	 */
	public String getKeyCurrency() {
		return keyCurrency;
	}

	/**
	 * @param keyCurrency セットする keyCurrency
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return sihaKbn
	 */
	public String getSihaKbn() {
		// Starts as null, unlike the other header fields, so callers must check for null before
		// using it.
		return sihaKbn;
	}

	/**
	 * @param sihaKbn セットする sihaKbn
	 */
	public void setSihaKbn(String sihaKbn) {
		this.sihaKbn = sihaKbn;
	}
}
