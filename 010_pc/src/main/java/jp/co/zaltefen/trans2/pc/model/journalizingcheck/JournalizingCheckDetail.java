package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * (Journalizing Check) 明細行を扱うクラス
 */
public class JournalizingCheckDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public enum RowType {
		/** ヘッダー */
		header,
		/** 明細①行 */
		detail1,
		/** 明細②行 */
		detail2,
		/** 明細③行 */
		detail3,
		/** 計行 */
		sum,
		/** 外貨小計 */
		foreignCurSum,
	}

	/** 自社伝票ヘッダ */
	protected SWK_HDR slipHeader = null;

	/** 自社伝票明細 */
	protected SWK_DTL slipDetail = null;

	/** キーになる通貨コード */
	protected String keyCurrencyCode = null;

	/** keyCurrencyCodeで指定した通貨の小数点以下桁数 */
	protected int keyDecimalPoint = 0;

	/** 借方金額合計 */
	protected BigDecimal debitSumAmount = null;

	/** 貸方金額合計 */
	protected BigDecimal creditSumAmount = null;

	/** (パワー) 適用区分 */
	private String pC_TEK_KBN = "";

	/** (パワー) 仕訳コード */
	private String pC_TEK_CODE = "";

	/** (パワー) 仕訳名称 */
	private String pC_TEK_NAME = "";

	/** 小計行 ：合計項目名 */
	protected String sumName = null;

	/** 管理行タイプ */
	protected RowType rowType = null;

	/** (パワー) 勘定合計金額 */
	protected String kriruSum = null;

	/** (パワー) 貸方合計金額 */
	protected String kaSuSum = null;

	/**
	 * @param sWK_TEK_CODE 設定する pC_TEK_CODE
	 */
	public void setPC_TEK_CODE(String sWK_TEK_CODE) {
		pC_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * @param tEK_NAME 設定する pC_TEK_NAME
	 */
	public void setPC_TEK_NAME(String tEK_NAME) {
		pC_TEK_NAME = tEK_NAME;
	}

	/**
	 * @param tEK_KBN 設定する pC_TEK_KBN
	 */
	public void setPC_TEK_KBN(String tEK_KBN) {
		// The slip value is passed through without a null guard, so this field may end up null
		// despite its empty default.
		pC_TEK_KBN = tEK_KBN;
	}

	/**
	 * @return pC_TEK_CODE
	 */
	public String getPC_TEK_CODE() {
		return pC_TEK_CODE;
	}

	/**
	 * @return pC_TEK_NAME
	 */
	public String getPC_TEK_NAME() {
		return pC_TEK_NAME;
	}

	/**
	 * @return pC_TEK_KBN
	 */
	public String getPC_TEK_KBN() {
		return pC_TEK_KBN;
	}

	/**
	 * @return kaSuSum
	 */
	public String getKaSuSum() {
		return kaSuSum;
	}

	/**
	 * @param kaSuSum 設定する kaSuSum
	 */
	public void setKaSuSum(String kaSuSum) {
		this.kaSuSum = kaSuSum;
	}

	/**
	 * @return kriruSum
	 */
	public String getKriruSum() {
		return kriruSum;
	}

	/**
	 * @param kriruSum 設定する kriruSum
	 */
	public void setKriruSum(String kriruSum) {
		// Kept as a String, unlike the BigDecimal debit and credit sums; only getSumRow sets it,
		// together with kaSuSum and sumName.
		this.kriruSum = kriruSum;
	}

	/**
	 * 管理行タイプを取得する
	 * 
	 * @return 管理行タイプ
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * 管理行タイプをセットする
	 * 
	 * @param rowType 管理行タイプ
	 */
	public void setRowType(RowType rowType) {
		// A header row appears once per slip, before its first detail only. detail1 to detail3
		// appear once each per SWK_DTL, in that order. A sum row follows each slip's details.
		this.rowType = rowType;
	}

	/**
	 * 自社伝票明細を取得する
	 * 
	 * @return 自社伝票明細
	 */
	public SWK_DTL getSlipDetail() {
		return slipDetail;
	}

	/**
	 * 自社伝票明細をセットする
	 * 
	 * @param slipDetail 自社伝票明細
	 */
	public void setSlipDetail(SWK_DTL slipDetail) {
		// Set only on the three detail rows, which share the same SWK_DTL and differ only in row
		// type. Header and sum rows leave it null.
		this.slipDetail = slipDetail;
	}

	/**
	 * 自社伝票ヘッダを取得する
	 * 
	 * @return 自社伝票ヘッダ
	 */
	public SWK_HDR getSlipHeader() {
		return slipHeader;
	}

	/**
	 * 自社伝票ヘッダをセットする
	 * 
	 * @param slipHeader 自社伝票ヘッダ
	 */
	public void setSlipHeader(SWK_HDR slipHeader) {
		// Set only on header rows; other rows leave it null.
		this.slipHeader = slipHeader;
	}

	/**
	 * @return 通貨コードを取得する
	 */
	public String getKeyCurrencyCode() {
		return keyCurrencyCode;
	}

	/**
	 * @param keyCurrencyCode 通貨コードを設定する
	 */
	public void setKeyCurrencyCode(String keyCurrencyCode) {
		this.keyCurrencyCode = keyCurrencyCode;
	}

	/**
	 * @return keyCurrencyCodeで指定した通貨の小数点以下桁数を取得する
	 */
	public int getKeyDecimalPoint() {
		return keyDecimalPoint;
	}

	/**
	 * @param keyDecimalPoint keyCurrencyCodeで指定した通貨の小数点以下桁数を設定する
	 */
	public void setKeyDecimalPoint(int keyDecimalPoint) {
		// Both key fields come from the slip's base currency on detail and sum rows; header rows
		// keep null and 0.
		this.keyDecimalPoint = keyDecimalPoint;
	}

	/**
	 * 貸方金額合計を取得する
	 * 
	 * @return 貸方金額合計
	 */
	public BigDecimal getCreditSumAmount() {
		return creditSumAmount;
	}

	/**
	 * 貸方金額合計を設定する
	 * 
	 * @param creditSumAmount 貸方金額合計金額
	 */
	public void setCreditSumAmount(BigDecimal creditSumAmount) {
		this.creditSumAmount = creditSumAmount;
	}

	/**
	 * 借方金額合計を取得する
	 * 
	 * @return 借方金額合計
	 */
	public BigDecimal getDebitSumAmount() {
		return debitSumAmount;
	}

	/**
	 * 借方金額合計を設定する
	 * 
	 * @param debitSumAmount 借方金額合計金額
	 */
	public void setDebitSumAmount(BigDecimal debitSumAmount) {
		// Set only on sum rows, from the slip's debit and credit key amounts; null on every other
		// row.
		this.debitSumAmount = debitSumAmount;
	}

	/**
	 * 小計行 ：合計名称を取得する
	 * 
	 * @return 小計行 ：合計名称
	 */
	public String getSumName() {
		return sumName;
	}

	/**
	 * 小計行 ：合計名称をセットする
	 * 
	 * @param sumName 小計行 ：合計名称
	 */
	public void setSumName(String sumName) {
		this.sumName = sumName;
	}
}
