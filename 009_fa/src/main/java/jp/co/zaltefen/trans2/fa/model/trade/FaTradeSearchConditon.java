package jp.co.zaltefen.trans2.fa.model.trade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Search condition bean for trades. Fields start null, except the three booleans:
 * includeSimulation and includeNotUseBook start true, and onlySlipIssueBook starts false.
 */
public class FaTradeSearchConditon extends TransferBase {

	/** serialVersionUID */
	protected static final long serialVersionUID = -6915153785570066749L;

	/** 会社コード */
	protected String kaiCode = null;

	/** 取引No（完全一致） */
	protected String tradeNo = null;

	/** 取引No（FROM） */
	protected String fromTradeNo = null;

	/** 未起票のみ検索 */
	protected boolean onlyNotIssuedSlip = false;

	/** 年度 */
	protected BigDecimal nendo = null;

	/** 月度（月度以前検索） */
	protected BigDecimal tukidoSBefore = null;

	/** 取引区分 */
	protected List<String> transactKbn = null;

	/** 通貨区分（帳簿Noに渡す） */
	protected BigDecimal swkBookNo = null;

	/** 帳簿No */
	protected BigDecimal bookNo = null;

	/** シミュレーションW/Jも含む（含む：true） */
	protected boolean includeSimulation = true;

	/** 伝票起票に利用しない帳簿も含む（含む：true） */
	protected boolean includeNotUseBook = true;

	/** 伝票起票に利用する帳簿のみ（利用する：true） */
	protected boolean onlySlipIssueBook = false;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 資産コード */
	protected String assetNo = null;

	/** 資産枝番 */
	protected String assetSubNo = null;

	/**
	 * 会社コードを取得します。
	 * 
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コードを設定します。
	 * 
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 取引Noを取得します。
	 * 
	 * @return tradeNo
	 */
	public String getTradeNo() {
		return tradeNo;
	}

	/**
	 * 取引Noを設定します。
	 * 
	 * @param tradeNo
	 */
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	/**
	 * 取引No（FROM）を取得します。
	 * 
	 * @return fromTradeNo
	 */
	public String getFromTradeNo() {
		return fromTradeNo;
	}

	/**
	 * 取引No（FROM）を設定します。
	 * 
	 * @param fromTradeNo
	 */
	public void setFromTradeNo(String fromTradeNo) {
		this.fromTradeNo = fromTradeNo;
	}

	/**
	 * 未起票のみ検索を取得します。
	 * 
	 * @return onlyNotIssuedSlip
	 */
	public boolean isOnlyNotIssuedSlip() {
		return onlyNotIssuedSlip;
	}

	/**
	 * 未起票のみ検索を設定します。
	 * 
	 * @param onlyNotIssuedSlip
	 */
	public void setOnlyNotIssuedSlip(boolean onlyNotIssuedSlip) {
		this.onlyNotIssuedSlip = onlyNotIssuedSlip;
	}

	/**
	 * 年度を取得します。
	 * 
	 * @return nendo
	 */
	public BigDecimal getNendo() {
		return nendo;
	}

	/**
	 * 年度を設定します。
	 * 
	 * @param nendo
	 */
	public void setNendo(BigDecimal nendo) {
		this.nendo = nendo;
	}

	/**
	 * 月度（月度以前検索）を取得します。
	 * 
	 * @return tukidoSBefore
	 */
	public BigDecimal getTukidoSBefore() {
		return tukidoSBefore;
	}

	/**
	 * 月度（月度以前検索）を設定します。
	 * 
	 * @param tukidoSBefore
	 */
	public void setTukidoSBefore(BigDecimal tukidoSBefore) {
		this.tukidoSBefore = tukidoSBefore;
	}

	/**
	 * 取引区分を取得します。
	 * 
	 * @return transactKbn
	 */
	public List<String> getTransactKbn() {
		return transactKbn;
	}

	/**
	 * 取引区分を設定します。
	 * 
	 * @param transactKbn
	 */
	public void setTransactKbn(List<String> transactKbn) {
		// Stores the caller's list as is, so later addTransactKbn calls append to that same list.
		this.transactKbn = transactKbn;
	}

	/**
	 * 取引区分を追加します。
	 * 
	 * @param transactKbn
	 */
	public void addTransactKbn(int transactKbn) {
		// The list is created on the first add, so getTransactKbn returns null until a value is
		// added or set.
		if (this.transactKbn == null) {
			this.transactKbn = new ArrayList<String>();
		}

		// Codes are kept as decimal strings, e.g. 3 is stored as "3".
		this.transactKbn.add(Integer.toString(transactKbn));
	}

	/**
	 * 帳簿Noを取得します。
	 * 
	 * @return bookNo
	 */
	public BigDecimal getBookNo() {
		return bookNo;
	}

	/**
	 * 帳簿Noを設定します。
	 * 
	 * @param bookNo
	 */
	public void setBookNo(BigDecimal bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * 通貨区分（帳簿Noに渡す）を取得します。
	 * 
	 * @return swkBookNo
	 */
	public BigDecimal getSwkBookNo() {
		return swkBookNo;
	}

	/**
	 * 通貨区分（帳簿Noに渡す）を設定します。
	 * 
	 * @param swkBookNo
	 */
	public void setSwkBookNo(BigDecimal swkBookNo) {
		this.swkBookNo = swkBookNo;
	}

	/**
	 * シミュレーションW/Jも含むを取得します。
	 * 
	 * @return includeSimulation
	 */
	public boolean isIncludeSimulation() {
		return includeSimulation;
	}

	/**
	 * シミュレーションW/Jも含むを設定します。
	 * 
	 * @param includeSimulation
	 */
	public void setIncludeSimulation(boolean includeSimulation) {
		this.includeSimulation = includeSimulation;
	}

	/**
	 * 伝票起票に利用しない帳簿も含むを取得します。
	 * 
	 * @return includeNotUseBook
	 */
	public boolean isIncludeNotUseBook() {
		return includeNotUseBook;
	}

	/**
	 * 伝票起票に利用しない帳簿も含むを設定します。
	 * 
	 * @param includeNotUseBook
	 */
	public void setIncludeNotUseBook(boolean includeNotUseBook) {
		this.includeNotUseBook = includeNotUseBook;
	}

	/**
	 * 伝票起票に利用する帳簿のみを取得します。
	 * 
	 * @return onlySlipIssueBook
	 */
	public boolean isOnlySlipIssueBook() {
		return onlySlipIssueBook;
	}

	/**
	 * 伝票起票に利用する帳簿のみを設定します。
	 * 
	 * @param onlySlipIssueBook
	 */
	public void setOnlySlipIssueBook(boolean onlySlipIssueBook) {
		this.onlySlipIssueBook = onlySlipIssueBook;
	}

	/**
	 * 通貨区分を取得します。
	 * 
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨区分を設定します。
	 * 
	 * @param currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		// currencyType must not be null, because its value is read on the next line.
		this.currencyType = currencyType;
		// Setting the currency type also overwrites swkBookNo from the type's value. A
		// setSwkBookNo call made earlier is lost, and one made later wins.
		this.swkBookNo = new BigDecimal(currencyType.value);
	}

	/**
	 * 資産コードを取得します。
	 * 
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * 資産コードを設定します。
	 * 
	 * @param assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * 資産枝番を取得します。
	 * 
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * 資産枝番を設定します。
	 * 
	 * @param assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}
}
