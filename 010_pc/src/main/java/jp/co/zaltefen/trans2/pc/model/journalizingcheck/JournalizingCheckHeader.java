package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * (Journalizing Check) 汎用仕訳帳簿ヘッダークラス
 * 
 */
public class JournalizingCheckHeader extends LedgerSheetHeader {

	private String tek_kbn = "";

	/**
	 * @return tek_kbn
	 */
	public String getTek_kbn() {
		return tek_kbn;
	}

	/**
	 * @param tek_kbn 設定する tek_kbn
	 */
	public void setTek_kbn(String tek_kbn) {
		// May receive null: the getter passes the slip's kbn without the avoidNull it uses for
		// comparison.
		this.tek_kbn = tek_kbn;
	}

}
