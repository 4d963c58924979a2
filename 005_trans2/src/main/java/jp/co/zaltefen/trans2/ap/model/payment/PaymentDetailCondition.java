package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払データ帳票の情報クラス
 */
public class PaymentDetailCondition extends TransferBase {

	/** 保存にチェックされているか */
	protected boolean save = false;

	/** 受付コードリスト */
	protected List ukeCodeList = null;

	/**
	 * @return boolean
	 */
	public boolean isSave() {
		return save;
	}

	/**
	 * @param flg 設定する save
	 */
	public void setSave(boolean flg) {
		this.save = flg;
	}

	/**
	 * @return List
	 */
	public List getUkeCodeList() {
		// Null until set. The raw List type leaves the element type unchecked, so readers must
		// cast each entry.
		return ukeCodeList;
	}

	/**
	 * @param ukeCodeList 設定する ukeCodeList
	 */
	public void setUkeCodeList(List ukeCodeList) {
		this.ukeCodeList = ukeCodeList;
	}
}
