package jp.co.zaltefen.trans2.gl.model.cashflow.factor;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;

/**
 * Filters shared by the cash-flow factor getters. A null account book or currency type adds no
 * filter on adjustment kind or book number. The AR type, the AP type and the item type decide
 * which getter runs.
 */
public class CashFlowFactorSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 行番号 */
	protected int slipGyoNo;

	/** 科目コード */
	protected String itemCode = null;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 内訳科目コード */
	protected String detailItemCode = null;

	/** 帳簿種類 */
	protected AccountBook accountBook = null;

	/** 通貨種類 */
	protected CurrencyType currencyType = null;

	/** 科目種別（回収消込部分入金情報抽出用） */
	protected AutoJornalAccountType itemType;

	/** AP区分 */
	protected APType apType = null;

	/** AR区分 */
	protected ARType arType = null;

	/**
	 * @return apType
	 */
	public APType getApType() {
		return apType;
	}

	/**
	 * @param apType の apType を設定
	 */
	public void setApType(APType apType) {
		this.apType = apType;
	}

	/**
	 * @return arType
	 */
	public ARType getArType() {
		return arType;
	}

	/**
	 * @param arType の arType を設定
	 */
	public void setArType(ARType arType) {
		this.arType = arType;
	}

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook の accountBook を設定
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType の currencyType を設定
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode の companyCode を設定
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo の slipNo を設定
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode の itemCode を設定
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode の subItemCode を設定
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode の detailItemCode を設定
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return slipGyoNo
	 */
	public int getSlipGyoNo() {
		return slipGyoNo;
	}

	/**
	 * @param slipGyoNo の slipGyoNo を設定
	 */
	public void setSlipGyoNo(int slipGyoNo) {
		this.slipGyoNo = slipGyoNo;
	}

	/**
	 * @return itemType
	 */
	public AutoJornalAccountType getItemType() {
		return itemType;
	}

	/**
	 * @param itemType の itemType を設定
	 */
	public void setItemType(AutoJornalAccountType itemType) {
		this.itemType = itemType;
	}

}
