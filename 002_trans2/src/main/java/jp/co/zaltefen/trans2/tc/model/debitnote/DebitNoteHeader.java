package jp.co.zaltefen.trans2.tc.model.debitnote;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 借方入力ヘッダークラス
 */
public class DebitNoteHeader extends LedgerSheetHeader {

	/** 会社名称 */
	protected String kaiName;

	/** TC精算代未振処理文1(精算書) */
	protected String debitNoteJyu1;

	/** TC精算代未振処理文2(精算書) */
	protected String debitNoteJyu2;

	/** TC精算代未振処理文3(精算書) */
	protected String debitNoteJyu3;

	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 会社名称
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return debitNoteJyu1
	 */
	public String getDebitNoteJyu1() {
		// The three text lines are held as separate fields, and each may be null. Nothing in this
		// class joins them.
		return debitNoteJyu1;
	}

	/**
	 * @param debitNoteJyu1 TC精算代未振処理文1(精算書)
	 */
	public void setDebitNoteJyu1(String debitNoteJyu1) {
		this.debitNoteJyu1 = debitNoteJyu1;
	}

	/**
	 * @return debitNoteJyu2
	 */
	public String getDebitNoteJyu2() {
		return debitNoteJyu2;
	}

	/**
	 * @param debitNoteJyu2 TC精算代未振処理文2(精算書)
	 */
	public void setDebitNoteJyu2(String debitNoteJyu2) {
		this.debitNoteJyu2 = debitNoteJyu2;
	}

	/**
	 * @return debitNoteJyu3
	 */
	public String getDebitNoteJyu3() {
		return debitNoteJyu3;
	}

	/**
	 * @param debitNoteJyu3 TC精算代未振処理文3(精算書)
	 */
	public void setDebitNoteJyu3(String debitNoteJyu3) {
		this.debitNoteJyu3 = debitNoteJyu3;
	}
}
