package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 仕訳転送伝票チェックリスト帳票Detailクラス
 */
public class ConvertJournalizingCheckDetail extends LedgerSheetDetail {

	/** Row区分 */
	public enum RowType {
		/** ヘッダ */
		header,
		/** 明細1 */
		detail1,
		/** 明細2 */
		detail2,
		/** 明細3 */
		detail3,
		/** 合計 */
		sum,
		/** 外貨合計 */
		foreignCurSum
	}

	/** 伝票ヘッダ */
	protected SWK_HDR slipHeader = null;

	/** 伝票明細 */
	protected SWK_DTL slipDetail = null;

	/** 現地表示通貨コード */
	protected String keyCurrencyCode = null;

	/** 現地表示小数点位置 */
	protected int keyDecimalPoint = 0;

	/** 借方金額 */
	protected BigDecimal debitSumAmount = null;

	/** 貸方金額 */
	protected BigDecimal creditSumAmount = null;

	/** 伝票識別区分 */
	private String pC_TEK_KBN = "";

	/** 転送元伝票番号 */
	private String pC_TEK_CODE = "";

	/** 転送元伝票番号 */
	private String pC_TEK_NAME = "";

	/** 合計項目名 */
	protected String sumName = null;

	/** ROW区分 */
	protected RowType rowType = null;

	/** 借方合計 */
	protected String kriruSum = null;

	/** 貸方合計 */
	protected String kaSuSum = null;

	/**
	 * 転送元伝票番号のgetter
	 * 
	 * @return pC_TEK_CODE 転送元伝票番号
	 */
	public String getPC_TEK_CODE() {
		// Returns an empty string, not null, until set. The same holds for the 識別区分 and name
		// fields, while sumName and the sum fields start as null.
		return pC_TEK_CODE;
	}

	/**
	 * 転送元伝票番号のsetter
	 * 
	 * @param sWK_TEK_CODE
	 */
	public void setPC_TEK_CODE(String sWK_TEK_CODE) {
		// Stored as given, with no trimming or null check.
		pC_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * 転送元伝票番号のsetter
	 * 
	 * @param tEK_NAME 転送元伝票番号
	 */
	public void setPC_TEK_NAME(String tEK_NAME) {
		pC_TEK_NAME = tEK_NAME;
	}

	/**
	 * 伝票識別区分のsetter
	 * 
	 * @param tEK_KBN 伝票識別区分
	 */
	public void setPC_TEK_KBN(String tEK_KBN) {
		pC_TEK_KBN = tEK_KBN;
	}

	/**
	 * 転送元伝票番号のgetter
	 * 
	 * @return pC_TEK_NAME 転送元伝票番号
	 */
	public String getPC_TEK_NAME() {
		return pC_TEK_NAME;
	}

	/**
	 * 伝票識別区分のgetter
	 * 
	 * @return pC_TEK_KBN 伝票識別区分
	 */
	public String getPC_TEK_KBN() {
		return pC_TEK_KBN;
	}

	/**
	 * kaSuSumを取得します。
	 * 
	 * @return kaSuSum
	 */
	public String getKaSuSum() {
		return kaSuSum;
	}

	/**
	 * kaSuSumを設定します。
	 * 
	 * @param kaSuSum kaSuSum
	 */
	public void setKaSuSum(String kaSuSum) {
		this.kaSuSum = kaSuSum;
	}

	/**
	 * kriruSumを取得します。
	 * 
	 * @return kriruSum
	 */
	public String getKriruSum() {
		// The text sums are set apart from debitSumAmount and creditSumAmount; this class does not
		// keep the two forms in step.
		return kriruSum;
	}

	/**
	 * kriruSumを設定します。
	 * 
	 * @param kriruSum kriruSum
	 */
	public void setKriruSum(String kriruSum) {
		this.kriruSum = kriruSum;
	}

	/**
	 * ROW区分を取得します。
	 * 
	 * @return rowType
	 */
	public RowType getRowType() {
		// There is no default row type: null until set.
		return rowType;
	}

	/**
	 * ROW区分を設定します。
	 * 
	 * @param rowType rowType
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
		// Header and detail are null until set and are held by reference, not copied.
		return slipHeader;
	}

	/**
	 * @param slipHeader 設定する slipHeader
	 */
	public void setSlipHeader(SWK_HDR slipHeader) {
		this.slipHeader = slipHeader;
	}

	/**
	 * @return keyCurrencyCode
	 */
	public String getKeyCurrencyCode() {
		return keyCurrencyCode;
	}

	/**
	 * @param keyCurrencyCode 設定する keyCurrencyCode
	 */
	public void setKeyCurrencyCode(String keyCurrencyCode) {
		this.keyCurrencyCode = keyCurrencyCode;
	}

	/**
	 * @return keyDecimalPoint
	 */
	public int getKeyDecimalPoint() {
		// Defaults to 0 decimal places when never set.
		return keyDecimalPoint;
	}

	/**
	 * @param keyDecimalPoint 設定する keyDecimalPoint
	 */
	public void setKeyDecimalPoint(int keyDecimalPoint) {
		this.keyDecimalPoint = keyDecimalPoint;
	}

	/**
	 * @return creditSumAmount
	 */
	public BigDecimal getCreditSumAmount() {
		// There is no zero default: null until set.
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
		return debitSumAmount;
	}

	/**
	 * @param debitSumAmount 設定する debitSumAmount
	 */
	public void setDebitSumAmount(BigDecimal debitSumAmount) {
		this.debitSumAmount = debitSumAmount;
	}

	/**
	 * @return sumName
	 */
	public String getSumName() {
		return sumName;
	}

	/**
	 * @param sumName 設定する sumName
	 */
	public void setSumName(String sumName) {
		this.sumName = sumName;
	}

}
