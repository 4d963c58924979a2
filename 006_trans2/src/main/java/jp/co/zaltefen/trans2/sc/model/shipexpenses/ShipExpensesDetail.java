package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 船費一覧 明細: one order line with its estimate, actual and payment.
 */
public class ShipExpensesDetail extends LedgerSheetDetail {

	/** refNo */
	protected String refNo;

	/** orderNo */
	protected String orderNo;

	/** seqNo */
	protected Integer seqNo;

	/** code */
	protected String code;

	/** subCode */
	protected String subCode;

	/** itemGroupName */
	protected String itemGroupName;

	/** itemName */
	protected String itemName;

	/** orderDetail */
	protected String orderDetail;

	/** orderDate */
	protected Date orderDate;

	/** orderCompanyName */
	protected String orderCompanyName;

	/** estimateCurCode */
	protected String estimateCurCode;

	/** estimateAmount */
	protected BigDecimal estimateAmount;

	/** estDecPoint */
	protected int estDecPoint;

	/** supplyDate */
	protected Date supplyDate;

	/** supplyPort */
	protected String supplyPort;

	/** actualCurCode */
	protected String actualCurCode;

	/** actualAmount */
	protected BigDecimal actualAmount;

	/** actualAmountJPY */
	protected BigDecimal actualAmountJPY;

	/** actualAmountUSD */
	protected BigDecimal actualAmountUSD;

	/** actDecPoint */
	protected int actDecPoint;

	/** dueDate */
	protected Date dueDate;

	/** actualPayDate */
	protected Date actualPayDate;

	/** odKbn */
	protected String odKbn;

	/** sihaCompanyCode */
	protected String sihaCompanyCode;

	/** sihaCompanyName */
	protected String sihaCompanyName;

	/** status */
	protected String status;

	/** slipDate */
	protected Date slipDate;

	/** slipNo */
	protected String slipNo;

	/** exRate */
	protected BigDecimal exRate;

	/** baseAmountUSD */
	protected BigDecimal baseAmountUSD;

	/** baseAmountJPY */
	protected BigDecimal baseAmountJPY;

	/** rfAttachments */
	protected int rfAttachments;

	/** odAttachments */
	protected int odAttachments;

	/**
	 * @return refNo
	 */
	public String getRefNo() {
		return refNo;
	}

	/**
	 * @param refNo refNo
	 */
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	/**
	 * @return orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo orderNo
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @return seqNo
	 */
	public Integer getSeqNo() {
		return seqNo;
	}

	/**
	 * @param seqNo seqNo
	 */
	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return subCode
	 */
	public String getSubCode() {
		return subCode;
	}

	/**
	 * @param subCode subCode
	 */
	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	/**
	 * @return itemGroupName
	 */
	public String getItemGroupName() {
		return itemGroupName;
	}

	/**
	 * @param itemGroupName itemGroupName
	 */
	public void setItemGroupName(String itemGroupName) {
		this.itemGroupName = itemGroupName;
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
	 * @return orderDetail
	 */
	public String getOrderDetail() {
		return orderDetail;
	}

	/**
	 * @param orderDetail orderDetail
	 */
	public void setOrderDetail(String orderDetail) {
		this.orderDetail = orderDetail;
	}

	/**
	 * @return orderDate
	 */
	public Date getOrderDate() {
		return orderDate;
	}

	/**
	 * @param orderDate orderDate
	 */
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * @return orderCompanyName
	 */
	public String getOrderCompanyName() {
		return orderCompanyName;
	}

	/**
	 * @param orderCompanyName orderCompanyName
	 */
	public void setOrderCompanyName(String orderCompanyName) {
		this.orderCompanyName = orderCompanyName;
	}

	/**
	 * @return estimateCurCode
	 */
	public String getEstimateCurCode() {
		return estimateCurCode;
	}

	/**
	 * @param estimateCurCode estimateCurCode
	 */
	public void setEstimateCurCode(String estimateCurCode) {
		this.estimateCurCode = estimateCurCode;
	}

	/**
	 * @return estimateAmount
	 */
	public BigDecimal getEstimateAmount() {
		return estimateAmount;
	}

	/**
	 * @param estimateAmount estimateAmount
	 */
	public void setEstimateAmount(BigDecimal estimateAmount) {
		this.estimateAmount = estimateAmount;
	}

	/**
	 * @return estDecPoint
	 */
	public int getEstDecPoint() {
		return estDecPoint;
	}

	/**
	 * @param estDecPoint estDecPoint
	 */
	public void setEstDecPoint(int estDecPoint) {
		this.estDecPoint = estDecPoint;
	}

	/**
	 * @return supplyDate
	 */
	public Date getSupplyDate() {
		return supplyDate;
	}

	/**
	 * @param supplyDate supplyDate
	 */
	public void setSupplyDate(Date supplyDate) {
		this.supplyDate = supplyDate;
	}

	/**
	 * @return supplyPort
	 */
	public String getSupplyPort() {
		return supplyPort;
	}

	/**
	 * @param supplyPort supplyPort
	 */
	public void setSupplyPort(String supplyPort) {
		this.supplyPort = supplyPort;
	}

	/**
	 * @return actualCurCode
	 */
	public String getActualCurCode() {
		return actualCurCode;
	}

	/**
	 * @param actualCurCode actualCurCode
	 */
	public void setActualCurCode(String actualCurCode) {
		this.actualCurCode = actualCurCode;
	}

	/**
	 * @return actualAmount
	 */
	public BigDecimal getActualAmount() {
		return actualAmount;
	}

	/**
	 * @param actualAmount actualAmount
	 */
	public void setActualAmount(BigDecimal actualAmount) {
		this.actualAmount = actualAmount;
	}

	/**
	 * @return actualAmountJPY
	 */
	public BigDecimal getActualAmountJPY() {
		return actualAmountJPY;
	}

	/**
	 * @param actualAmountJPY actualAmountJPY
	 */
	public void setActualAmountJPY(BigDecimal actualAmountJPY) {
		this.actualAmountJPY = actualAmountJPY;
	}

	/**
	 * @return actualAmountUSD
	 */
	public BigDecimal getActualAmountUSD() {
		return actualAmountUSD;
	}

	/**
	 * @param actualAmountUSD actualAmountUSD
	 */
	public void setActualAmountUSD(BigDecimal actualAmountUSD) {
		this.actualAmountUSD = actualAmountUSD;
	}

	/**
	 * @return actDecPoint
	 */
	public int getActDecPoint() {
		return actDecPoint;
	}

	/**
	 * @param actDecPoint actDecPoint
	 */
	public void setActDecPoint(int actDecPoint) {
		this.actDecPoint = actDecPoint;
	}

	/**
	 * @return dueDate
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate dueDate
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * @return actualPayDate
	 */
	public Date getActualPayDate() {
		return actualPayDate;
	}

	/**
	 * @param actualPayDate actualPayDate
	 */
	public void setActualPayDate(Date actualPayDate) {
		this.actualPayDate = actualPayDate;
	}

	/**
	 * @return odKbn
	 */
	public String getOdKbn() {
		return odKbn;
	}

	/**
	 * @param odKbn odKbn
	 */
	public void setOdKbn(String odKbn) {
		this.odKbn = odKbn;
	}

	/**
	 * @return sihaCompanyCode
	 */
	public String getSihaCompanyCode() {
		return sihaCompanyCode;
	}

	/**
	 * @param sihaCompanyCode sihaCompanyCode
	 */
	public void setSihaCompanyCode(String sihaCompanyCode) {
		this.sihaCompanyCode = sihaCompanyCode;
	}

	/**
	 * @return sihaCompanyName
	 */
	public String getSihaCompanyName() {
		return sihaCompanyName;
	}

	/**
	 * @param sihaCompanyName sihaCompanyName
	 */
	public void setSihaCompanyName(String sihaCompanyName) {
		this.sihaCompanyName = sihaCompanyName;
	}

	/**
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status status
	 */
	public void setStatus(String status) {
		this.status = status;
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
	 * @return exRate
	 */
	public BigDecimal getExRate() {
		return exRate;
	}

	/**
	 * @param exRate exRate
	 */
	public void setExRate(BigDecimal exRate) {
		this.exRate = exRate;
	}

	/**
	 * @return baseAmountUSD
	 */
	public BigDecimal getBaseAmountUSD() {
		return baseAmountUSD;
	}

	/**
	 * @param baseAmountUSD baseAmountUSD
	 */
	public void setBaseAmountUSD(BigDecimal baseAmountUSD) {
		this.baseAmountUSD = baseAmountUSD;
	}

	/**
	 * @return baseAmountJPY
	 */
	public BigDecimal getBaseAmountJPY() {
		return baseAmountJPY;
	}

	/**
	 * @param baseAmountJPY baseAmountJPY
	 */
	public void setBaseAmountJPY(BigDecimal baseAmountJPY) {
		this.baseAmountJPY = baseAmountJPY;
	}

	/**
	 * @return rfAttachments
	 */
	public int getRfAttachments() {
		return rfAttachments;
	}

	/**
	 * @param rfAttachments rfAttachments
	 */
	public void setRfAttachments(int rfAttachments) {
		this.rfAttachments = rfAttachments;
	}

	/**
	 * @return odAttachments
	 */
	public int getOdAttachments() {
		return odAttachments;
	}

	/**
	 * @param odAttachments odAttachments
	 */
	public void setOdAttachments(int odAttachments) {
		this.odAttachments = odAttachments;
	}

}
