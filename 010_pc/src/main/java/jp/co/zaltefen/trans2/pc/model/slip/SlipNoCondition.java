package jp.co.zaltefen.trans2.pc.model.slip;

import java.io.Serializable;
import java.util.Date;

import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

/**
 * 伝票番号取得用クラス
 */
public class SlipNoCondition implements Serializable {

	/** 会社コード1 */
	protected String compCode1;

	/** 会社コード2 */
	protected String compCode2;

	/** カテゴリコード */
	protected String categoryCode;

	/** カテゴリ */
	protected PcCategory pcCategory;

	/** 帳簿種別 */
	protected AccountBook accountBook;

	/** 通貨 */
	protected CurrencyType currencyType;

	/** 作成会社 */
	protected String companyCode;

	/** 伝票入力日 */
	protected Date slipDate;

	/** 相殺ステータス */
	protected String offsetStasus;

	/**
	 * @return 会社コード1
	 */
	public String getCompCode1() {
		return compCode1;
	}

	/**
	 * @param compCode1 会社コード1
	 */
	public void setCompCode1(String compCode1) {
		this.compCode1 = compCode1;
	}

	/**
	 * @return 会社コード2
	 */
	public String getCompCode2() {
		return compCode2;
	}

	/**
	 * @param compCode2 会社コード2
	 */
	public void setCompCode2(String compCode2) {
		this.compCode2 = compCode2;
	}

	/**
	 * @return カテゴリ
	 */
	public PcCategory getPcCategory() {
		return pcCategory;
	}

	/**
	 * @param pcCategory カテゴリ
	 */
	public void setPcCategory(PcCategory pcCategory) {
		// Also overwrites categoryCode with the category's code. A later setCategoryCode call wins
		// over this one, and an earlier one is lost.
		this.pcCategory = pcCategory;
		// The category must not be null: pcCategory is already assigned when getCode() throws,
		// which leaves pcCategory null and categoryCode unchanged.
		this.categoryCode = pcCategory.getCode();
	}

	/**
	 * @return 帳簿種別
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook 帳簿種別
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return 通貨
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType 通貨
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 作成会社
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 作成会社
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 伝票入力日
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 伝票入力日
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return カテゴリコードを取得します。
	 */
	public String getCategoryCode() {
		return categoryCode;
	}

	/**
	 * @param categoryCode カテゴリコード
	 */
	public void setCategoryCode(String categoryCode) {
		// Sets only the code and leaves pcCategory as it was, so the two fields can disagree.
		this.categoryCode = categoryCode;
	}

	/**
	 * @param offsetStasus 相殺ステータス
	 */
	public void setOffsetStasus(String offsetStasus) {
		this.offsetStasus = offsetStasus;
	}

	/**
	 * @return 相殺ステータス
	 */
	public String getOffsetStasus() {
		return offsetStasus;
	}

}
