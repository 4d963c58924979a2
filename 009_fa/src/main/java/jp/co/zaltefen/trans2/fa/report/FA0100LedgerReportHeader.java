package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 固定資産元帳汎用帳票(ヘッダデータ)
 */
public class FA0100LedgerReportHeader extends LedgerSheetHeader {

	/** タイトル */
	protected String title;

	/** 会社名 */
	protected String kaiName;

	/** 計上日 */
	protected String denDate;

	/** 対象通貨 */
	protected String keyCurrency;

	/** 出力単位 */
	protected String ouputUnit;

	/** 増加のみ/増減 */
	protected String incDec;

	/** 台帳名 */
	protected String bookNo;

	/** 管理項目１見出し */
	protected String knr1Caption;

	/** 管理項目２見出し */
	protected String knr2Caption;

	/** 管理項目３見出し */
	protected String knr3Caption;

	/** 管理項目１コード */
	protected String knr1Code;

	/** 管理項目１名称 */
	protected String knr1Name;

	/** 管理項目２コード */
	protected String knr2Code;

	/** 管理項目２名称 */
	protected String knr2Name;

	/** 管理項目３コード */
	protected String knr3Code;

	/** 管理項目３名称 */
	protected String knr3Name;

	/**
	 * コンストラクタ.
	 */
	public FA0100LedgerReportHeader() {
		// Management item fields stay null when that item's angle is NONE in the search condition.
		// kaiName and bookNo are always filled.
		super();
	}

	/**
	 * @return bookNo 台帳名を戻します。
	 */
	public String getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo 台帳名を設定します。
	 */
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return denDate 計上日を戻します。
	 */
	public String getDenDate() {
		// The text arrives already wrapped in parentheses with its label, ready to print.
		return denDate;
	}

	/**
	 * @param denDate 計上日を設定します。
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return incDec 増減を戻します。
	 */
	public String getIncDec() {
		return incDec;
	}

	/**
	 * @param incDec 増減を設定します。
	 */
	public void setIncDec(String incDec) {
		this.incDec = incDec;
	}

	/**
	 * @return kaiName 会社名を戻します。
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 会社名を設定します。
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return keyCurrency 通貨を戻します。
	 */
	public String getKeyCurrency() {
		// Holds the key currency code only for CurrencyType.KEY. Any other type stores the
		// functional currency code.
		return keyCurrency;
	}

	/**
	 * @param keyCurrency 通貨を設定します。
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return knr1Caption 管理項目１見出しを戻します。
	 */
	public String getKnr1Caption() {
		// Null when management angle 1 is NONE. Items 2 and 3 follow the same rule.
		return knr1Caption;
	}

	/**
	 * @param knr1Caption 管理項目１見出しを設定します。
	 */
	public void setKnr1Caption(String knr1Caption) {
		this.knr1Caption = knr1Caption;
	}

	/**
	 * @return knr1Code 管理項目１コードを戻します。
	 */
	public String getKnr1Code() {
		return knr1Code;
	}

	/**
	 * @param knr1Code 管理項目１コードを設定します。
	 */
	public void setKnr1Code(String knr1Code) {
		this.knr1Code = knr1Code;
	}

	/**
	 * @return knr1Name 管理項目１名称を戻します。
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name 管理項目１名称を設定します。
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return knr2Caption 管理項目２見出しを戻します。
	 */
	public String getKnr2Caption() {
		return knr2Caption;
	}

	/**
	 * @param knr2Caption 管理項目２見出しを設定します。
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * @return knr2Code 管理項目２コードを戻します。
	 */
	public String getKnr2Code() {
		return knr2Code;
	}

	/**
	 * @param knr2Code 管理項目２コードを設定します。
	 */
	public void setKnr2Code(String knr2Code) {
		this.knr2Code = knr2Code;
	}

	/**
	 * @return knr2Name 管理項目２名称を戻します。
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name 管理項目２名称を設定します。
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return knr3Caption 管理項目３見出しを戻します。
	 */
	public String getKnr3Caption() {
		return knr3Caption;
	}

	/**
	 * @param knr3Caption 管理項目３見出しを設定します。
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * @return knr3Code 管理項目３コードを戻します。
	 */
	public String getKnr3Code() {
		return knr3Code;
	}

	/**
	 * @param knr3Code 管理項目３コードを設定します。
	 */
	public void setKnr3Code(String knr3Code) {
		this.knr3Code = knr3Code;
	}

	/**
	 * @return knr3Name 管理項目３名称を戻します。
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name 管理項目３名称を設定します。
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return ouputUnit 出力単位を戻します。
	 */
	public String getOuputUnit() {
		return ouputUnit;
	}

	/**
	 * @param ouputUnit 出力単位を設定します。
	 */
	public void setOuputUnit(String ouputUnit) {
		this.ouputUnit = ouputUnit;
	}

	/**
	 * @return title
	 */
	public String getTitle() {
		// Holds a word code, not resolved display text, unlike the captions, which are looked up
		// through MessageUtil.
		return title;
	}

	/**
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
