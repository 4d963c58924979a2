package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;

/**
 * 簿価推移表の明細
 */
public class BookValueReportDetail extends LedgerSheetDetail {

	/** 日付 */
	protected Date transactDate;

	/** 取引区分 */
	protected TransactionDivision transactDiv;

	/** 約定日 */
	protected Date TRADE_DATE;

	/** 受渡日 */
	protected Date DELIVERY_DATE;

	/** 通貨 */
	protected Currency tradeCurrency;

	/** 換算レート */
	protected BigDecimal CUR_RATE = BigDecimal.ZERO;

	/** 前簿価[T] */
	protected BigDecimal PRE_BOOK_VALUE_T = BigDecimal.ZERO;

	/** 前簿価 */
	protected BigDecimal PRE_BOOK_VALUE = BigDecimal.ZERO;

	/** 増減簿価[T] */
	protected BigDecimal INC_DEC_BOOK_VALUE_T = BigDecimal.ZERO;

	/** 増減簿価 */
	protected BigDecimal INC_DEC_BOOK_VALUE = BigDecimal.ZERO;

	/** 数量(累計) */
	protected BigDecimal LOT = BigDecimal.ZERO;

	/** 仕訳日付 */
	protected Date SWK_DATE;

	/** 仕訳番号 */
	protected String SWK_DEN_NO;

	/** 摘要 */
	protected String TEK;

	/** 換算レート */
	public BigDecimal getCUR_RATE() {
		// Holds CUR_RATE when the key currency is chosen, otherwise FUNC_RATE, as mapped by
		// BookValueReportGetterImpl.
		return CUR_RATE;
	}

	/** 換算レート */
	public void setCUR_RATE(BigDecimal cur_rate) {
		// Stores the value as given, so a null read from a NULL column replaces the zero default.
		CUR_RATE = cur_rate;
	}

	/** 通貨 */
	public Currency getTradeCurrency() {
		return tradeCurrency;
	}

	/** 通貨 */
	public void setTradeCurrency(Currency currency) {
		this.tradeCurrency = currency;
	}

	/**
	 * 受渡日を取得します。
	 * @return DELIVERY_DATE
	 */
	public Date getDELIVERY_DATE() {
		return DELIVERY_DATE;
	}

	/**
	 * 受渡日を設定します。
	 * @param delivery_date DELIVERY_DATE
	 */
	public void setDELIVERY_DATE(Date delivery_date) {
		DELIVERY_DATE = delivery_date;
	}

	/**
	 * 増減簿価を取得します。
	 * @return INC_DEC_BOOK_VALUE
	 */
	public BigDecimal getINC_DEC_BOOK_VALUE() {
		return INC_DEC_BOOK_VALUE;
	}

	/**
	 * 増減簿価を設定します。
	 * @param inc_dec_book_value_k INC_DEC_BOOK_VALUE
	 */
	public void setINC_DEC_BOOK_VALUE(BigDecimal inc_dec_book_value_k) {
		// The parameter is named for the K value, but it may receive the F value.
		INC_DEC_BOOK_VALUE = inc_dec_book_value_k;
	}

	/**
	 * 増減簿価[T]を取得します。
	 * @return INC_DEC_BOOK_VALUE_T
	 */
	public BigDecimal getINC_DEC_BOOK_VALUE_T() {
		return INC_DEC_BOOK_VALUE_T;
	}

	/**
	 * 増減簿価[T]を設定します。
	 * @param inc_dec_book_value_t INC_DEC_BOOK_VALUE_T
	 */
	public void setINC_DEC_BOOK_VALUE_T(BigDecimal inc_dec_book_value_t) {
		INC_DEC_BOOK_VALUE_T = inc_dec_book_value_t;
	}

	/**
	 * 数量(累計)を取得します。
	 * @return LOT
	 */
	public BigDecimal getLOT() {
		return LOT;
	}

	/**
	 * 数量(累計)を設定します。
	 * @param lot LOT
	 */
	public void setLOT(BigDecimal lot) {
		// Holds the running quantity total for the security up to this row, not this row's own
		// change. For example, changes of +100 then -30 give 100 then 70.
		LOT = lot;
	}

	/**
	 * 前簿価を取得します。
	 * @return PRE_BOOK_VALUE
	 */
	public BigDecimal getPRE_BOOK_VALUE() {
		// Takes the K or F column according to the condition's currency type. The [T] fields
		// always take the T columns.
		return PRE_BOOK_VALUE;
	}

	/**
	 * 前簿価を設定します。
	 * @param pre_book_value_k PRE_BOOK_VALUE
	 */
	public void setPRE_BOOK_VALUE(BigDecimal pre_book_value_k) {
		PRE_BOOK_VALUE = pre_book_value_k;
	}

	/**
	 * 前簿価[T]を取得します。
	 * @return PRE_BOOK_VALUE_T
	 */
	public BigDecimal getPRE_BOOK_VALUE_T() {
		return PRE_BOOK_VALUE_T;
	}

	/**
	 * 前簿価[T]を設定します。
	 * @param pre_book_value_t PRE_BOOK_VALUE_T
	 */
	public void setPRE_BOOK_VALUE_T(BigDecimal pre_book_value_t) {
		PRE_BOOK_VALUE_T = pre_book_value_t;
	}

	/**
	 * 仕訳日付を取得します。
	 * @return SWK_DATE
	 */
	public Date getSWK_DATE() {
		return SWK_DATE;
	}

	/**
	 * 仕訳日付を設定します。
	 * @param swk_date SWK_DATE
	 */
	public void setSWK_DATE(Date swk_date) {
		SWK_DATE = swk_date;
	}

	/**
	 * 仕訳番号を取得します。
	 * @return SWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return SWK_DEN_NO;
	}

	/**
	 * 仕訳番号を設定します。
	 * @param swk_den_no SWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String swk_den_no) {
		SWK_DEN_NO = swk_den_no;
	}

	/**
	 * 摘要を取得します。
	 * @return TEK
	 */
	public String getTEK() {
		return TEK;
	}

	/**
	 * 摘要を設定します。
	 * @param tek TEK
	 */
	public void setTEK(String tek) {
		TEK = tek;
	}

	/**
	 * 約定日を取得します。
	 * @return TRADE_DATE
	 */
	public Date getTRADE_DATE() {
		return TRADE_DATE;
	}

	/**
	 * 約定日を設定します。
	 * @param trade_date TRADE_DATE
	 */
	public void setTRADE_DATE(Date trade_date) {
		TRADE_DATE = trade_date;
	}

	/**
	 * 日付を取得します。
	 * @return transactDate
	 */
	public Date getTransactDate() {
		return transactDate;
	}

	/**
	 * 日付を設定します。
	 * @param transactDate transactDate
	 */
	public void setTransactDate(Date transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * 取引区分を取得します。
	 * @return transactDiv
	 */
	public TransactionDivision getTransactDiv() {
		return transactDiv;
	}

	/**
	 * 取引区分を設定します。
	 * @param transactDiv transactDiv
	 */
	public void setTransactDiv(TransactionDivision transactDiv) {
		this.transactDiv = transactDiv;
	}

	/**
	 * 簿価合計[T](前簿価[T] + 増減簿価[T])を取得します。
	 * @return 簿価合計[T]
	 */
	public BigDecimal getSumBookValue_T() {
		// For example, 1000 before plus a -200 change gives 800. Throws NullPointerException if
		// either part was set to null.
		return getPRE_BOOK_VALUE_T().add(getINC_DEC_BOOK_VALUE_T());
	}

	/**
	 * 簿価合計(前簿価 + 増減簿価)を取得します。
	 * @return 簿価合計
	 */
	public BigDecimal getSumBookValue() {
		// Same sum for the currency-selected pair, for example 1000 + 250 = 1250. A null part
		// throws NullPointerException.
		return getPRE_BOOK_VALUE().add(getINC_DEC_BOOK_VALUE());
	}
}
