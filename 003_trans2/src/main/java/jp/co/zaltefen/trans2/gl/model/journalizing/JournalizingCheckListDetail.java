package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 明細行
 */
public class JournalizingCheckListDetail extends LedgerSheetDetail {

	/**
	 * 行種別
	 */
	public enum RowType {
		/** ヘッダ */
		header,
		/** 明細1 */
		detail1,
		/** 明細2 */
		detail2,
		/** 明細3 */
		detail3,
		/** サマリ */
		sum,
		/** 外貨サマリ */
		foreignCurSum
	}

	/** スリップヘッダ */
	protected SWK_HDR slipHeader = null;

	/** スリップ明細 */
	protected SWK_DTL slipDetail = null;

	/** 基軸通貨コード */
	protected String keyCurrencyCode = null;

	/** 基軸通貨小数点桁数 */
	protected int keyDecimalPoint = 0;

	/** 借方金額 */
	protected BigDecimal debitSumAmount = null;

	/** 貸方金額 */
	protected BigDecimal creditSumAmount = null;

	/** サマリ用通貨コード */
	protected String sumCurrencyCode = null;

	/** サマリ用小数点桁数 */
	protected int sumDecimalPoint = 0;

	/** 行種別 */
	protected RowType rowType = null;

	/**
	 * @return 行種別
	 */
	public RowType getRowType() {
		// The row type decides which fields are filled. header rows carry slipHeader. detail1 to
		// detail3 carry slipDetail and the key currency. sum rows carry the key currency and
		// totals. foreignCurSum rows carry the sum currency and totals. A blank row has a null row
		// type.
		return rowType;
	}

	/**
	 * @param rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return slipDetail
	 */
	public SWK_DTL getSlipDetail() {
		return slipDetail;
	}

	/**
	 * @param slipDetail 設定する slipDetail
	 */
	public void setSlipDetail(SWK_DTL slipDetail) {
		this.slipDetail = slipDetail;
	}

	/**
	 * @return slipHeader
	 */
	public SWK_HDR getSlipHeader() {
		return slipHeader;
	}

	/**
	 * @param slipHeader 設定する slipHeader
	 */
	public void setSlipHeader(SWK_HDR slipHeader) {
		this.slipHeader = slipHeader;
	}

	/**
	 * @return 基軸通貨コード
	 */
	public String getKeyCurrencyCode() {
		return keyCurrencyCode;
	}

	/**
	 * @param keyCurrencyCode 設定する 基軸通貨コード
	 */
	public void setKeyCurrencyCode(String keyCurrencyCode) {
		this.keyCurrencyCode = keyCurrencyCode;
	}

	/**
	 * @return 基軸通貨小数点桁数
	 */
	public int getKeyDecimalPoint() {
		// This is 0 when unset, which is the case on header and foreignCurSum rows.
		return keyDecimalPoint;
	}

	/**
	 * @param keyDecimalPoint 設定する 基軸通貨小数点桁数
	 */
	public void setKeyDecimalPoint(int keyDecimalPoint) {
		this.keyDecimalPoint = keyDecimalPoint;
	}

	/**
	 * @return creditSumAmount
	 */
	public BigDecimal getCreditSumAmount() {
		return creditSumAmount;
	}

	/**
	 * @param creditSumAmount 設定する creditSumAmount
	 */
	public void setCreditSumAmount(BigDecimal creditSumAmount) {
		this.creditSumAmount = creditSumAmount;
	}

	/**
	 * @return debitSumAmount
	 */
	public BigDecimal getDebitSumAmount() {
		// This is null except on sum and foreignCurSum rows. Formatting code must not assume a
		// value on detail rows.
		return debitSumAmount;
	}

	/**
	 * @param debitSumAmount 設定する debitSumAmount
	 */
	public void setDebitSumAmount(BigDecimal debitSumAmount) {
		this.debitSumAmount = debitSumAmount;
	}

	/**
	 * @return サマリ用通貨コード
	 */
	public String getSumCurrencyCode() {
		return sumCurrencyCode;
	}

	/**
	 * @param sumCurrencyCode 設定する サマリ用通貨コード
	 */
	public void setSumCurrencyCode(String sumCurrencyCode) {
		this.sumCurrencyCode = sumCurrencyCode;
	}

	/**
	 * @return サマリ用小数点桁数
	 */
	public int getSumDecimalPoint() {
		// This is set only on foreignCurSum rows and is 0 otherwise.
		return sumDecimalPoint;
	}

	/**
	 * @param sumDecimalPoint 設定する サマリ用小数点桁数
	 */
	public void setSumDecimalPoint(int sumDecimalPoint) {
		this.sumDecimalPoint = sumDecimalPoint;
	}

}
