package jp.co.zaltefen.trans2.ep.model.individual;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 社員個別AP請求書詳細クラス
 */
public class EpIndividualAccountRequestDetail extends LedgerSheetDetail {

	/**
	 * 区分
	 */
	public enum ROW_TYPE {

		/** 詳細 */
		DETAIL,

		/** 合計 */
		SUM
	};

	/**
	 * 伝票日付
	 */
	protected Date slipDate = null;

	/**
	 * 伝票番号
	 */
	protected String slipNo = null;

	/**
	 * 摘要
	 */
	protected String slipRemark = null;

	/**
	 * 支払金額
	 */
	protected BigDecimal paymentMoney = null;

	/**
	 * 小数点桁数
	 */
	protected int decimalPoint = 0;

	/**
	 * 区分
	 */
	protected ROW_TYPE rowType = null;

	/**
	 * 区分
	 * 
	 * @return 区分
	 */
	public ROW_TYPE getRowType() {
		// DETAIL marks rows read from AP_SFR_DAT. SUM marks the row built by createSumRow, which
		// starts at a zero amount.
		return rowType;
	}

	/**
	 * 区分
	 * 
	 * @param rowType 区分
	 */
	public void setRowType(ROW_TYPE rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return decimalPoint.
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint decimalPoint.
	 */
	public void setDecimalPoint(int decimalPoint) {
		// The scale used to show paymentMoney comes from the currency master. It is 0 when the
		// outer join finds no currency row, because getInt maps SQL NULL to 0.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return paymentMoney.
	 */
	public BigDecimal getPaymentMoney() {
		return paymentMoney;
	}

	/**
	 * @param paymentMoney paymentMoney.
	 */
	public void setPaymentMoney(BigDecimal paymentMoney) {
		// Each sheet's footer adds this value to a running total.
		this.paymentMoney = paymentMoney;
	}

	/**
	 * @return slipDate.
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate slipDate.
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return slipNo.
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo slipNo.
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return slipRemark.
	 */
	public String getSlipRemark() {
		return slipRemark;
	}

	/**
	 * @param slipRemark slipRemark.
	 */
	public void setSlipRemark(String slipRemark) {
		this.slipRemark = slipRemark;
	}
}
