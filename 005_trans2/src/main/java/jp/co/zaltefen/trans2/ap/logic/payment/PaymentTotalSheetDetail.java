package jp.co.zaltefen.trans2.ap.logic.payment;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払合計表Detail
 */
public class PaymentTotalSheetDetail extends LedgerSheetDetail {

	/**
	 * 支払方法コード
	 */
	protected String hohCode = null;

	/**
	 * 支払方法名
	 */
	protected String hohName = null;

	/**
	 * 銀行口座コード
	 */
	protected String bankAccountCode = null;

	/**
	 * 銀行口座名
	 */
	protected String bankAccountName = null;

	/**
	 * 取引先コード
	 */
	protected String triCode = null;

	/**
	 * 取引先名
	 */
	protected String triName = null;

	/**
	 * 通貨コード
	 */
	protected String curCode = null;

	/**
	 * 支払金額
	 */
	protected BigDecimal amount = null;

	/**
	 * 行種別
	 */
	protected RowType rowType = RowType.DETAIL;

	/**
	 * 小数点桁数
	 */
	protected int decKeta = 0;

	/**
	 * 行種別
	 */
	public enum RowType {

		/** 明細 */
		DETAIL(0),

		/** 銀行口座別小計 */
		BANKACCOUNTSUM(1),

		/** 支払方法別小計 */
		PAYMENTMETHODSUM(2),

		/** 伝票別小計 */
		UTKNOSUM(3),

		/** 支払日別小計 */
		SIHADATESUM(4),

		/** 合計 */
		TOTAL(5);

		/**
		 * These numbers must match the ROW_TYPE literals the getter writes into T_AP0290 (0 for
		 * details up to 5 for totals) and the CASE terms it sorts by; header and blank-line rules
		 * also test them.
		 */
		private int value;

		/**
		 * 構築子
		 * 
		 * @param value
		 */
		private RowType(int value) {
			this.value = value;
		}

		/**
		 * 列挙子を返します
		 * 
		 * @param value 取得したい列挙子の値
		 * @return 列挙子
		 */
		public static RowType get(int value) {
			for (RowType rowType : values()) {
				if (rowType.value == value) {
					return rowType;
				}
			}
			// An unknown value falls back to DETAIL instead of failing, so a number written by the
			// SQL but missing here prints as an ordinary detail row.
			return DETAIL;
		}

		/**
		 * 値を返します
		 * 
		 * @return 値
		 */
		public int getValue() {
			return value;
		}
	}

	/**
	 * 支払金額の取得
	 * 
	 * @return 支払金額
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * 支払金額の設定
	 * 
	 * @param amount 支払金額
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * 銀行口座コードの取得
	 * 
	 * @return 銀行口座コード
	 */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/**
	 * 銀行口座コードの設定
	 * 
	 * @param bankAccountCode 銀行口座コード
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * 銀行口座名の取得
	 * 
	 * @return 銀行口座名
	 */
	public String getBankAccountName() {
		return bankAccountName;
	}

	/**
	 * 銀行口座名の設定
	 * 
	 * @param bankAccountName 銀行口座名
	 */
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	/**
	 * 通貨コードの取得
	 * 
	 * @return 通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 通貨コードの設定
	 * 
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 小数点桁数の取得
	 * 
	 * @return 小数点桁数
	 */
	public int getDecKeta() {
		// Stays 0 when the currency has no master row, because the getter reads DEC_KETA with
		// getInt.
		return decKeta;
	}

	/**
	 * 小数点桁数の設定
	 * 
	 * @param decKeta 小数点桁数
	 */
	public void setDecKeta(int decKeta) {
		this.decKeta = decKeta;
	}

	/**
	 * 支払方法コードの取得
	 * 
	 * @return 支払方法コード
	 */
	public String getHohCode() {
		return hohCode;
	}

	/**
	 * 支払方法コードの設定
	 * 
	 * @param hohCode 支払方法コード
	 */
	public void setHohCode(String hohCode) {
		this.hohCode = hohCode;
	}

	/**
	 * 支払方法名の取得
	 * 
	 * @return 支払方法名
	 */
	public String getHohName() {
		return hohName;
	}

	/**
	 * 支払方法名の設定
	 * 
	 * @param hohName 支払方法名
	 */
	public void setHohName(String hohName) {
		this.hohName = hohName;
	}

	/**
	 * 行種別の取得
	 * 
	 * @return 行種別
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * 行種別の設定
	 * 
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * 取引先コードの取得
	 * 
	 * @return 取引先コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 取引先コードの設定
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 取引先名の取得
	 * 
	 * @return 取引先名
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * 取引先名の設定
	 * 
	 * @param triName 取引先名
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

}
