package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * Statement of Account明細 (one printed row: its row type, period, amounts, taxes and remarks)
 */
public class StatementOfAccountDetail extends LedgerSheetDetail {

	/** RowType */
	protected Enum rowType;
	/** RowName */
	protected String rowName;
	/** CurrencyCode */
	protected String currencyCode;
	/** Digits */
	protected int digits;
	/** FirstFlg */
	protected boolean firstFlg;
	/** FromDate */
	protected Date fromDate;
	/** ToDate */
	protected Date toDate;
	/** HireRate */
	protected BigDecimal hireRate;
	/** HireDays */
	protected BigDecimal hireDays;
	/** HireTotal */
	protected BigDecimal hireTotal;
	/** Coefficient */
	protected BigDecimal coefficient;
	/** Unit */
	protected String unit;
	/** TCI_CALC_KBN */
	protected int TCI_CALC_KBN;
	/** DrAmount */
	protected BigDecimal drAmount;
	/** CrAmount */
	protected BigDecimal crAmount;
	/** DrTax */
	protected BigDecimal drTax;
	/** CrTax */
	protected BigDecimal crTax;
	/** DrBalance */
	protected BigDecimal drBalance;
	/** CrBalance */
	protected BigDecimal crBalance;
	/** DrTotal */
	protected BigDecimal drTotal;
	/** CrTotal */
	protected BigDecimal crTotal;
	/** Remark1 */
	protected String remark1;
	/** Remark2 */
	protected String remark2;
	/** ReviseRowType */
	protected int reviseRowType = TC_CTRT_SCHEDULE_DTL.ROW_TYPE.NOMAL;
	/** BunkerDiv */
	protected int bunkerDiv = -1;
	/** BunkerType */
	protected String bunkerType;
	/** BunkerTypeName */
	protected String bunkerTypeName;
	/** ContarctType */
	protected VesselFeeType contarctType;
	/** OffHireSlipDate */
	protected Date offHireSlipDate;
	/** OffHireSlipNo */
	protected String offHireSlipNo;
	/** OffHireRemark */
	protected String offHireRemark;
	/** Reason1 */
	protected String reason1;
	/** Reason2 */
	protected String reason2;
	/** Reason3 */
	protected String reason3;
	/** Reason4 */
	protected String reason4;

	/** @return RowType */
	public Enum getRowType() {
		return rowType;
	}

	/** @param rowType RowType */
	public void setRowType(Enum rowType) {
		this.rowType = rowType;
	}

	/** @return RowName */
	public String getRowName() {
		return rowName;
	}

	/** @param rowName RowName */
	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	/** @return CurrencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode CurrencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return Digits */
	public int getDigits() {
		return digits;
	}

	/** @param digits Digits */
	public void setDigits(int digits) {
		this.digits = digits;
	}

	/** @return FirstFlg */
	public boolean isFirstFlg() {
		return firstFlg;
	}

	/** @param firstFlg FirstFlg */
	public void setFirstFlg(boolean firstFlg) {
		this.firstFlg = firstFlg;
	}

	/** @return FromDate */
	public Date getFromDate() {
		return fromDate;
	}

	/** @param fromDate FromDate */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	/** @return ToDate */
	public Date getToDate() {
		return toDate;
	}

	/** @param toDate ToDate */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	/** @return HireRate */
	public BigDecimal getHireRate() {
		return hireRate;
	}

	/** @param hireRate HireRate */
	public void setHireRate(BigDecimal hireRate) {
		this.hireRate = hireRate;
	}

	/** @return HireDays */
	public BigDecimal getHireDays() {
		return hireDays;
	}

	/** @param hireDays HireDays */
	public void setHireDays(BigDecimal hireDays) {
		this.hireDays = hireDays;
	}

	/** @return HireTotal */
	public BigDecimal getHireTotal() {
		return hireTotal;
	}

	/** @param hireTotal HireTotal */
	public void setHireTotal(BigDecimal hireTotal) {
		this.hireTotal = hireTotal;
	}

	/** @return Coefficient */
	public BigDecimal getCoefficient() {
		return coefficient;
	}

	/** @param coefficient Coefficient */
	public void setCoefficient(BigDecimal coefficient) {
		this.coefficient = coefficient;
	}

	/** @return Unit */
	public String getUnit() {
		return unit;
	}

	/** @param unit Unit */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/** @return TCI_CALC_KBN */
	public int getTCI_CALC_KBN() {
		return TCI_CALC_KBN;
	}

	/** @param TCI_CALC_KBN TCI_CALC_KBN */
	public void setTCI_CALC_KBN(int TCI_CALC_KBN) {
		this.TCI_CALC_KBN = TCI_CALC_KBN;
	}

	/** @return DrAmount */
	public BigDecimal getDrAmount() {
		return drAmount;
	}

	/** @param drAmount DrAmount */
	public void setDrAmount(BigDecimal drAmount) {
		this.drAmount = drAmount;
	}

	/** @return CrAmount */
	public BigDecimal getCrAmount() {
		return crAmount;
	}

	/** @param crAmount CrAmount */
	public void setCrAmount(BigDecimal crAmount) {
		this.crAmount = crAmount;
	}

	/** @return DrTax */
	public BigDecimal getDrTax() {
		return drTax;
	}

	/** @param drTax DrTax */
	public void setDrTax(BigDecimal drTax) {
		this.drTax = drTax;
	}

	/** @return CrTax */
	public BigDecimal getCrTax() {
		return crTax;
	}

	/** @param crTax CrTax */
	public void setCrTax(BigDecimal crTax) {
		this.crTax = crTax;
	}

	/** @return DrBalance */
	public BigDecimal getDrBalance() {
		return drBalance;
	}

	/** @param drBalance DrBalance */
	public void setDrBalance(BigDecimal drBalance) {
		this.drBalance = drBalance;
	}

	/** @return CrBalance */
	public BigDecimal getCrBalance() {
		return crBalance;
	}

	/** @param crBalance CrBalance */
	public void setCrBalance(BigDecimal crBalance) {
		this.crBalance = crBalance;
	}

	/** @return DrTotal */
	public BigDecimal getDrTotal() {
		return drTotal;
	}

	/** @param drTotal DrTotal */
	public void setDrTotal(BigDecimal drTotal) {
		this.drTotal = drTotal;
	}

	/** @return CrTotal */
	public BigDecimal getCrTotal() {
		return crTotal;
	}

	/** @param crTotal CrTotal */
	public void setCrTotal(BigDecimal crTotal) {
		this.crTotal = crTotal;
	}

	/** @return Remark1 */
	public String getRemark1() {
		return remark1;
	}

	/** @param remark1 Remark1 */
	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	/** @return Remark2 */
	public String getRemark2() {
		return remark2;
	}

	/** @param remark2 Remark2 */
	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	/** @return ReviseRowType */
	public int getReviseRowType() {
		return reviseRowType;
	}

	/** @param reviseRowType ReviseRowType */
	public void setReviseRowType(int reviseRowType) {
		this.reviseRowType = reviseRowType;
	}

	/** @return BunkerDiv */
	public int getBunkerDiv() {
		return bunkerDiv;
	}

	/** @param bunkerDiv BunkerDiv */
	public void setBunkerDiv(int bunkerDiv) {
		this.bunkerDiv = bunkerDiv;
	}

	/** @return BunkerType */
	public String getBunkerType() {
		return bunkerType;
	}

	/** @param bunkerType BunkerType */
	public void setBunkerType(String bunkerType) {
		this.bunkerType = bunkerType;
	}

	/** @return BunkerTypeName */
	public String getBunkerTypeName() {
		return bunkerTypeName;
	}

	/** @param bunkerTypeName BunkerTypeName */
	public void setBunkerTypeName(String bunkerTypeName) {
		this.bunkerTypeName = bunkerTypeName;
	}

	/** @return ContarctType */
	public VesselFeeType getContarctType() {
		return contarctType;
	}

	/** @param contarctType ContarctType */
	public void setContarctType(VesselFeeType contarctType) {
		this.contarctType = contarctType;
	}

	/** @return OffHireSlipDate */
	public Date getOffHireSlipDate() {
		return offHireSlipDate;
	}

	/** @param offHireSlipDate OffHireSlipDate */
	public void setOffHireSlipDate(Date offHireSlipDate) {
		this.offHireSlipDate = offHireSlipDate;
	}

	/** @return OffHireSlipNo */
	public String getOffHireSlipNo() {
		return offHireSlipNo;
	}

	/** @param offHireSlipNo OffHireSlipNo */
	public void setOffHireSlipNo(String offHireSlipNo) {
		this.offHireSlipNo = offHireSlipNo;
	}

	/** @return OffHireRemark */
	public String getOffHireRemark() {
		return offHireRemark;
	}

	/** @param offHireRemark OffHireRemark */
	public void setOffHireRemark(String offHireRemark) {
		this.offHireRemark = offHireRemark;
	}

	/** @return Reason1 */
	public String getReason1() {
		return reason1;
	}

	/** @param reason1 Reason1 */
	public void setReason1(String reason1) {
		this.reason1 = reason1;
	}

	/** @return Reason2 */
	public String getReason2() {
		return reason2;
	}

	/** @param reason2 Reason2 */
	public void setReason2(String reason2) {
		this.reason2 = reason2;
	}

	/** @return Reason3 */
	public String getReason3() {
		return reason3;
	}

	/** @param reason3 Reason3 */
	public void setReason3(String reason3) {
		this.reason3 = reason3;
	}

	/** @return Reason4 */
	public String getReason4() {
		return reason4;
	}

	/** @param reason4 Reason4 */
	public void setReason4(String reason4) {
		this.reason4 = reason4;
	}
	/** @return true: 改定の基準行 */
	public boolean isReviseBase() {
		return reviseRowType == TC_CTRT_SCHEDULE_DTL.ROW_TYPE.BASE;
	}

	/** @return true: 改定の繰越行 */
	public boolean isReviseForward() {
		return reviseRowType == TC_CTRT_SCHEDULE_DTL.ROW_TYPE.FORWARD;
	}

	/** @return true: 開始時燃料 (BOD) */
	public boolean isBunkerBOD() {
		return TCDeliveryDivision.BOD == TCDeliveryDivision.get(bunkerDiv);
	}

	/** @return true: 返船時燃料 (BOR) */
	public boolean isBunkerBOR() {
		return TCDeliveryDivision.BOR == TCDeliveryDivision.get(bunkerDiv);
	}
}
