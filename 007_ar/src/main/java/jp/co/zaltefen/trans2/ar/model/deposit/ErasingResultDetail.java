package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 消込結果表の行: the deposit (cash-in data) and one receivable it erased (AR data), each over two rows (upper, lower).
 */
public class ErasingResultDetail extends LedgerSheetDetail {

	/** 行タイプ */
	public enum RowType {
		/** 上段 */
		detailUpper,
		/** 下段 */
		detailLower
	}

	/** 入金データ */
	public class CashInData {

		/** 依頼人コード */
		protected String clientCode;

		/** 依頼人名 */
		protected String clientName;

		/** 入金額 */
		protected BigDecimal cashInAmount;

		/** 通貨コード */
		protected String currencyCode;

		/** 小数桁 */
		protected int decimalPoint;

		/** 入金日 */
		protected Date cashDate;

		/** 振込手数料(税抜) */
		protected BigDecimal transferFeeBeforeTax;

		/** 振込手数料消費税 */
		protected BigDecimal transferFeeTax;

		/** 合計(入金額+手数料) */
		protected BigDecimal sumAmount;

		/**
		 * @return clientCode
		 */
		public String getClientCode() {
			return clientCode;
		}

		/**
		 * @param clientCode clientCode
		 */
		public void setClientCode(String clientCode) {
			this.clientCode = clientCode;
		}

		/**
		 * @return clientName
		 */
		public String getClientName() {
			return clientName;
		}

		/**
		 * @param clientName clientName
		 */
		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		/**
		 * @return cashInAmount
		 */
		public BigDecimal getCashInAmount() {
			return cashInAmount;
		}

		/**
		 * @param cashInAmount cashInAmount
		 */
		public void setCashInAmount(BigDecimal cashInAmount) {
			this.cashInAmount = cashInAmount;
		}

		/**
		 * @return currencyCode
		 */
		public String getCurrencyCode() {
			return currencyCode;
		}

		/**
		 * @param currencyCode currencyCode
		 */
		public void setCurrencyCode(String currencyCode) {
			this.currencyCode = currencyCode;
		}

		/**
		 * @return decimalPoint
		 */
		public int getDecimalPoint() {
			return decimalPoint;
		}

		/**
		 * @param decimalPoint decimalPoint
		 */
		public void setDecimalPoint(int decimalPoint) {
			this.decimalPoint = decimalPoint;
		}

		/**
		 * @return cashDate
		 */
		public Date getCashDate() {
			return cashDate;
		}

		/**
		 * @param cashDate cashDate
		 */
		public void setCashDate(Date cashDate) {
			this.cashDate = cashDate;
		}

		/**
		 * @return transferFeeBeforeTax
		 */
		public BigDecimal getTransferFeeBeforeTax() {
			return transferFeeBeforeTax;
		}

		/**
		 * @param transferFeeBeforeTax transferFeeBeforeTax
		 */
		public void setTransferFeeBeforeTax(BigDecimal transferFeeBeforeTax) {
			this.transferFeeBeforeTax = transferFeeBeforeTax;
		}

		/**
		 * @return transferFeeTax
		 */
		public BigDecimal getTransferFeeTax() {
			return transferFeeTax;
		}

		/**
		 * @param transferFeeTax transferFeeTax
		 */
		public void setTransferFeeTax(BigDecimal transferFeeTax) {
			this.transferFeeTax = transferFeeTax;
		}

		/**
		 * @return sumAmount
		 */
		public BigDecimal getSumAmount() {
			return sumAmount;
		}

		/**
		 * @param sumAmount sumAmount
		 */
		public void setSumAmount(BigDecimal sumAmount) {
			this.sumAmount = sumAmount;
		}
	}

	/** AR残データ (an erased receivable) */
	public class AccountReceivableBalanceData {

		/** 依頼人名 */
		protected String clientName;

		/** 伝票日付 */
		protected Date slipDate;

		/** 伝票番号 */
		protected String slipNo;

		/** 科目コード */
		protected String itemCode;

		/** 科目名称 */
		protected String itemName;

		/** 部門コード */
		protected String departmentCode;

		/** 部門名称 */
		protected String departmentName;

		/** 消込金額 */
		protected BigDecimal erasedAmount;

		/** 小数桁 */
		protected int decimalPoint;

		/** 取引先コード */
		protected String customerCode;

		/** 取引先名称 */
		protected String customerName;

		/** 入金予定日 */
		protected Date cashInDate;

		/** 証憑番号 */
		protected String voucherNo;

		/** 備考 */
		protected String remark;

		/**
		 * @return clientName
		 */
		public String getClientName() {
			return clientName;
		}

		/**
		 * @param clientName clientName
		 */
		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		/**
		 * @return slipDate
		 */
		public Date getSlipDate() {
			return slipDate;
		}

		/**
		 * @param slipDate slipDate
		 */
		public void setSlipDate(Date slipDate) {
			this.slipDate = slipDate;
		}

		/**
		 * @return slipNo
		 */
		public String getSlipNo() {
			return slipNo;
		}

		/**
		 * @param slipNo slipNo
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
		 * @param itemCode itemCode
		 */
		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}

		/**
		 * @return itemName
		 */
		public String getItemName() {
			return itemName;
		}

		/**
		 * @param itemName itemName
		 */
		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		/**
		 * @return departmentCode
		 */
		public String getDepartmentCode() {
			return departmentCode;
		}

		/**
		 * @param departmentCode departmentCode
		 */
		public void setDepartmentCode(String departmentCode) {
			this.departmentCode = departmentCode;
		}

		/**
		 * @return departmentName
		 */
		public String getDepartmentName() {
			return departmentName;
		}

		/**
		 * @param departmentName departmentName
		 */
		public void setDepartmentName(String departmentName) {
			this.departmentName = departmentName;
		}

		/**
		 * @return erasedAmount
		 */
		public BigDecimal getErasedAmount() {
			return erasedAmount;
		}

		/**
		 * @param erasedAmount erasedAmount
		 */
		public void setErasedAmount(BigDecimal erasedAmount) {
			this.erasedAmount = erasedAmount;
		}

		/**
		 * @return decimalPoint
		 */
		public int getDecimalPoint() {
			return decimalPoint;
		}

		/**
		 * @param decimalPoint decimalPoint
		 */
		public void setDecimalPoint(int decimalPoint) {
			this.decimalPoint = decimalPoint;
		}

		/**
		 * @return customerCode
		 */
		public String getCustomerCode() {
			return customerCode;
		}

		/**
		 * @param customerCode customerCode
		 */
		public void setCustomerCode(String customerCode) {
			this.customerCode = customerCode;
		}

		/**
		 * @return customerName
		 */
		public String getCustomerName() {
			return customerName;
		}

		/**
		 * @param customerName customerName
		 */
		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}

		/**
		 * @return cashInDate
		 */
		public Date getCashInDate() {
			return cashInDate;
		}

		/**
		 * @param cashInDate cashInDate
		 */
		public void setCashInDate(Date cashInDate) {
			this.cashInDate = cashInDate;
		}

		/**
		 * @return voucherNo
		 */
		public String getVoucherNo() {
			return voucherNo;
		}

		/**
		 * @param voucherNo voucherNo
		 */
		public void setVoucherNo(String voucherNo) {
			this.voucherNo = voucherNo;
		}

		/**
		 * @return remark
		 */
		public String getRemark() {
			return remark;
		}

		/**
		 * @param remark remark
		 */
		public void setRemark(String remark) {
			this.remark = remark;
		}
	}

	/** 行タイプ */
	protected RowType rowType;

	/** 入金データ */
	protected CashInData cashInData;

	/** AR残データ */
	protected AccountReceivableBalanceData arData;

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return cashInData
	 */
	public CashInData getCashInData() {
		return cashInData;
	}

	/**
	 * @param cashInData cashInData
	 */
	public void setCashInData(CashInData cashInData) {
		this.cashInData = cashInData;
	}

	/**
	 * @return arData
	 */
	public AccountReceivableBalanceData getArData() {
		return arData;
	}

	/**
	 * @param arData arData
	 */
	public void setArData(AccountReceivableBalanceData arData) {
		this.arData = arData;
	}
}
