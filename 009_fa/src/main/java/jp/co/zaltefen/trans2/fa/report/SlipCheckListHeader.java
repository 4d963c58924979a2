package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 伝票チェックリスト(JasperReport)ヘッダ
 */
public class SlipCheckListHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	protected static final long serialVersionUID = -1568920958793890656L;

	/** タイトル名 */
	protected String title = null;

	/** 会社名 */
	protected String kaiName = null;

	/** 伝票日付 */
	protected String denDate = null;

	/** 基準通貨 */
	protected String keyCurrency = null;

	/** 科目 captionName */
	protected String kmkCaption = null;

	/** 補助科目 captionName */
	protected String hkmCaption = null;

	/** 内訳科目 captionName */
	protected String ukmCaption = null;

	/** 管理１ captionName */
	protected String knr1Caption = null;

	/** 管理２ captionName */
	protected String knr2Caption = null;

	/** 管理３ captionName */
	protected String knr3Caption = null;

	/** 管理４ captionName */
	protected String knr4Caption = null;

	/** 管理５ captionName */
	protected String knr5Caption = null;

	/** 管理６ captionName */
	protected String knr6Caption = null;

	/** 任意１ captionName */
	protected String hm1Caption = null;

	/** 任意２ captionName */
	protected String hm2Caption = null;

	/** 任意３ captionName */
	protected String hm3Caption = null;

	/** 明細行の表示用メモ欄 */
	protected String memo = null;

	/**
	 * @return memo
	 */
	public String getMemo() {
		// memo starts null, like every field in this header. No default text is supplied when it
		// is left unset.
		return memo;
	}

	/**
	 * @param memo memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return hkmCaption
	 */
	public String getHkmCaption() {
		return hkmCaption;
	}

	/**
	 * @param hkmCaption hkmCaption
	 */
	public void setHkmCaption(String hkmCaption) {
		this.hkmCaption = hkmCaption;
	}

	/**
	 * @return hm1Caption
	 */
	public String getHm1Caption() {
		return hm1Caption;
	}

	/**
	 * @param hm1Caption hm1Caption
	 */
	public void setHm1Caption(String hm1Caption) {
		this.hm1Caption = hm1Caption;
	}

	/**
	 * @return hm2Caption
	 */
	public String getHm2Caption() {
		return hm2Caption;
	}

	/**
	 * @param hm2Caption hm2Caption
	 */
	public void setHm2Caption(String hm2Caption) {
		this.hm2Caption = hm2Caption;
	}

	/**
	 * @return hm3Caption
	 */
	public String getHm3Caption() {
		return hm3Caption;
	}

	/**
	 * @param hm3Caption hm3Caption
	 */
	public void setHm3Caption(String hm3Caption) {
		this.hm3Caption = hm3Caption;
	}

	/**
	 * @return kmkCaption
	 */
	public String getKmkCaption() {
		// Each caption is stored on its own. Nothing links it to the detail values it heads, or
		// requires it to be set when those values are.
		return kmkCaption;
	}

	/**
	 * @param kmkCaption kmkCaption
	 */
	public void setKmkCaption(String kmkCaption) {
		this.kmkCaption = kmkCaption;
	}

	/**
	 * @return knr1Caption
	 */
	public String getKnr1Caption() {
		return knr1Caption;
	}

	/**
	 * @param knr1Caption knr1Caption
	 */
	public void setKnr1Caption(String knr1Caption) {
		this.knr1Caption = knr1Caption;
	}

	/**
	 * @return knr2Caption
	 */
	public String getKnr2Caption() {
		return knr2Caption;
	}

	/**
	 * @param knr2Caption knr2Caption
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * @return knr3Caption
	 */
	public String getKnr3Caption() {
		return knr3Caption;
	}

	/**
	 * @param knr3Caption knr3Caption
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * @return knr4Caption
	 */
	public String getKnr4Caption() {
		return knr4Caption;
	}

	/**
	 * @param knr4Caption knr4Caption
	 */
	public void setKnr4Caption(String knr4Caption) {
		this.knr4Caption = knr4Caption;
	}

	/**
	 * @return knr5Caption
	 */
	public String getKnr5Caption() {
		return knr5Caption;
	}

	/**
	 * @param knr5Caption knr5Caption
	 */
	public void setKnr5Caption(String knr5Caption) {
		this.knr5Caption = knr5Caption;
	}

	/**
	 * @return knr6Caption
	 */
	public String getKnr6Caption() {
		return knr6Caption;
	}

	/**
	 * @param knr6Caption knr6Caption
	 */
	public void setKnr6Caption(String knr6Caption) {
		this.knr6Caption = knr6Caption;
	}

	/**
	 * @return ukmCaption
	 */
	public String getUkmCaption() {
		return ukmCaption;
	}

	/**
	 * @param ukmCaption ukmCaption
	 */
	public void setUkmCaption(String ukmCaption) {
		this.ukmCaption = ukmCaption;
	}

	/**
	 * @return denDate
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(String denDate) {
		// The header's denDate is separate from SlipCheckListDetail's denDate. Setting one never
		// changes the other, and neither is checked against the other.
		this.denDate = denDate;
	}

	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return keyCurrency
	 */
	public String getKeyCurrency() {
		// keyCurrency is free text. Nothing here compares it with the curCode of any detail row.
		return keyCurrency;
	}

	/**
	 * @param keyCurrency keyCurrency
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return title
	 */
	public String getTitle() {
		// title is null until set. No default title is supplied here.
		return title;
	}

	/**
	 * @param title title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
