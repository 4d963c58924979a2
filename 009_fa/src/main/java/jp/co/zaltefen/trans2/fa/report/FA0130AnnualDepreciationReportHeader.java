package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * {@link FA0130AnnualDepreciationReport} のヘッダ用クラス
 * 
 */
public class FA0130AnnualDepreciationReportHeader extends LedgerSheetHeader {

	/** タイトル */
	protected String title;

	/** 会社名 */
	protected String kaiName;

	/** 伝票日付 */
	protected String denDate;

	/** 機能通貨/基軸通貨 の記号 */
	protected String keyCurrency;

	/** 出力単位の項目名 */
	protected String ouputUnit;

	/** 償却帳簿 */
	protected String bookNo;

	/** 管理軸名 */
	protected String knr1Caption;
	/**
	 * Caption for axis 2 or 3. It is set only when that axis in the search condition is not NONE,
	 * so otherwise it stays null.
	 */
	protected String knr2Caption;
	protected String knr3Caption;

	/** 管理軸コード・名称 */
	protected String knr1Code;
	/**
	 * The code and name for an axis are set together from the first detail row of the group. Both
	 * stay null when that axis is NONE.
	 */
	protected String knr1Name;
	protected String knr2Code;
	protected String knr2Name;
	protected String knr3Code;
	protected String knr3Name;

	/** 期首月 */
	protected int kisyu;

	/**
	 * @return String 償却帳簿
	 */
	public String getBookNo() {
		// This holds the book number and the book name joined by a space, e.g. book 1 named X
		// gives "1 X".
		return bookNo;
	}

	/**
	 * @param bookNo 償却帳簿
	 */
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return 伝票日付
	 */
	public String getDenDate() {
		// This is already formatted for printing, with the label and the date inside parentheses.
		return denDate;
	}

	/**
	 * @param denDate 伝票日付
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return 会社名
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 会社名
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return Returns the keyCurrency.
	 */
	public String getKeyCurrency() {
		// Despite the name, this holds either the key or the functional currency code, depending
		// on the condition's currency type.
		return keyCurrency;
	}

	/**
	 * @param keyCurrency The keyCurrency to set.
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return 管理軸名1
	 */
	public String getKnr1Caption() {
		return knr1Caption;
	}

	/**
	 * @param knr1Caption 管理軸名1
	 */
	public void setKnr1Caption(String knr1Caption) {
		this.knr1Caption = knr1Caption;
	}

	/**
	 * @return 管理軸コード1
	 */
	public String getKnr1Code() {
		return knr1Code;
	}

	/**
	 * @param knr1Code 管理軸コード1
	 */
	public void setKnr1Code(String knr1Code) {
		this.knr1Code = knr1Code;
	}

	/**
	 * @return 管理軸名称1
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name 管理軸名称1
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return 管理軸名2
	 */
	public String getKnr2Caption() {
		return knr2Caption;
	}

	/**
	 * @param knr2Caption 管理軸名2
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * @return 管理軸コード2
	 */
	public String getKnr2Code() {
		return knr2Code;
	}

	/**
	 * @param knr2Code 管理軸コード2
	 */
	public void setKnr2Code(String knr2Code) {
		this.knr2Code = knr2Code;
	}

	/**
	 * @return 管理軸名称2
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name 管理軸名称2
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return 管理軸名3
	 */
	public String getKnr3Caption() {
		return knr3Caption;
	}

	/**
	 * @param knr3Caption 管理軸名3
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * @return 管理軸コード3
	 */
	public String getKnr3Code() {
		return knr3Code;
	}

	/**
	 * @param knr3Code 管理軸コード3
	 */
	public void setKnr3Code(String knr3Code) {
		this.knr3Code = knr3Code;
	}

	/**
	 * @return 管理軸名称3
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name 管理軸名称3
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return Returns the ouputUnit.
	 */
	public String getOuputUnit() {
		// This holds the word looked up from the condition's output type character, not the raw
		// code.
		return ouputUnit;
	}

	/**
	 * @param ouputUnit The ouputUnit to set.
	 */
	public void setOuputUnit(String ouputUnit) {
		this.ouputUnit = ouputUnit;
	}

	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title The title to set.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return kisyu
	 */
	public int getKisyu() {
		// This is the month the company's fiscal period begins. It stays 0 if the header was never
		// filled.
		return kisyu;
	}

	/**
	 * @param kisyu 設定する kisyu
	 */
	public void setKisyu(int kisyu) {
		this.kisyu = kisyu;
	}

}
