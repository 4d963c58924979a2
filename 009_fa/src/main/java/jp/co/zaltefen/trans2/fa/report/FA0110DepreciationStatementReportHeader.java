package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 固定減価償却台帳レポート / ヘッダ項目
 */
public class FA0110DepreciationStatementReportHeader extends LedgerSheetHeader {

	/** タイトル */
	protected String title;

	/** 会社名 */
	protected String kaiName;

	/** 伝票日付 */
	protected String denDate;

	/** 通貨コード */
	protected String keyCurrency;

	/** 出力単位 */
	protected String ouputUnit;

	/** 帳簿番号 */
	protected String bookNo;

	/** 区分1 見出し */
	protected String knr1Caption;

	/** 区分2 見出し */
	protected String knr2Caption;

	/** 区分3 見出し */
	protected String knr3Caption;

	/** 区分1 コード */
	protected String knr1Code;

	/** 区分1 名称 */
	protected String knr1Name;

	/** 区分2 コード */
	protected String knr2Code;

	/** 区分2 名称 */
	protected String knr2Name;

	/** 区分3 コード */
	protected String knr3Code;

	/** 区分3 名称 */
	protected String knr3Name;

	/**
	 * @return 帳簿番号
	 */
	public String getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo 帳簿番号
	 */
	public void setBookNo(String bookNo) {
		// Holds the book number and name joined by one space, for example "3 " followed by the
		// name.
		this.bookNo = bookNo;
	}

	/**
	 * @return 伝票日付
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate 伝票日付
	 */
	public void setDenDate(String denDate) {
		// Holds a ready-made caption: the localized word and the year-month in parentheses, not a
		// raw date.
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
	 * @return 通貨コード
	 */
	public String getKeyCurrency() {
		return keyCurrency;
	}

	/**
	 * @param keyCurrency 通貨コード
	 */
	public void setKeyCurrency(String keyCurrency) {
		// Despite the name, this holds either the key currency code or the functional currency
		// code, depending on the search condition's currency type.
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return 区分1 見出し
	 */
	public String getKnr1Caption() {
		return knr1Caption;
	}

	/**
	 * @param knr1Caption 区分1 見出し
	 */
	public void setKnr1Caption(String knr1Caption) {
		// Caption, code and name for a level stay null when that management angle is NONE.
		this.knr1Caption = knr1Caption;
	}

	/**
	 * @return 区分1 コード
	 */
	public String getKnr1Code() {
		return knr1Code;
	}

	/**
	 * @param knr1Code 区分1 コード
	 */
	public void setKnr1Code(String knr1Code) {
		this.knr1Code = knr1Code;
	}

	/**
	 * @return 区分1 名称
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name 区分1 名称
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return 区分2 見出し
	 */
	public String getKnr2Caption() {
		return knr2Caption;
	}

	/**
	 * @param knr2Caption 区分2 見出し
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * @return 区分2 コード
	 */
	public String getKnr2Code() {
		return knr2Code;
	}

	/**
	 * @param knr2Code 区分2 コード
	 */
	public void setKnr2Code(String knr2Code) {
		this.knr2Code = knr2Code;
	}

	/**
	 * @return 区分2 名称
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name 区分2 名称
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return 区分3 見出し
	 */
	public String getKnr3Caption() {
		return knr3Caption;
	}

	/**
	 * @param knr3Caption 区分3 見出し
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * @return 区分3 コード
	 */
	public String getKnr3Code() {
		return knr3Code;
	}

	/**
	 * @param knr3Code 区分3 コード
	 */
	public void setKnr3Code(String knr3Code) {
		this.knr3Code = knr3Code;
	}

	/**
	 * @return 区分3 名称
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name 区分3 名称
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return 出力単位
	 */
	public String getOuputUnit() {
		return ouputUnit;
	}

	/**
	 * @param ouputUnit 出力単位
	 */
	public void setOuputUnit(String ouputUnit) {
		// Holds the localized word for the chosen output type, not the type value itself.
		this.ouputUnit = ouputUnit;
	}

	/**
	 * @return タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
