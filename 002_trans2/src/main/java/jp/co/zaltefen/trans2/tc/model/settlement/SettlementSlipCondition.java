package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 決済伝票条件
 */
public class SettlementSlipCondition extends TransferBase {
	/**
	 * Vessel Fee Type defualt set to NULL
	 */
	protected VesselFeeType vesselFeeType = null;

	/**
	 * TCSlipType defualt set to NULL
	 */
	protected TCSlipType tcSlipType = null;

	/**
	 * 会社コード
	 */
	protected String companyCode = null;

	/**
	 * 伝票日付 defualt set to NULL
	 */
	protected Date voucherDate = null;

	/**
	 * 伝票日付from defualt set to NULL
	 */
	protected Date voucherDateFrom = null;

	/**
	 * 伝票日付to defualt set to NULL
	 */
	protected Date voucherDateTo = null;

	/**
	 * 伝票番号 defualt set to NULL
	 */
	protected String voucherNo = null;

	/**
	 * 伝票from defualt set to NULL
	 */
	protected String voucherNoFrom = null;

	/**
	 * 伝票to defualt set to NULL
	 */
	protected String voucherNoTo = null;

	/**
	 * 更新区分リスト defualt set to NULL
	 */
	protected List<Integer> updKbnList = null;

	/**
	 * 廃案排除あるか defualt set to true
	 */
	protected boolean excludeHaita = true;

	/**
	 * 紐付け伝票 defualt set to NULL
	 */
	protected String brokerageVoucherNo = null;

	/**
	 * チャターラーコード defualt set to NULL
	 */
	protected String chartererCode = null;

	/**
	 * Vessel Code defualt set to NULL
	 */
	protected String vesselCode = null;

	/**
	 * Vessel Name defualt set to NULL
	 */
	protected String vesselName = null;

	/**
	 * Contract Date defualt set to NULL
	 */
	protected Date contractDate = null;

	/**
	 * Contract Dateof From defualt set to NULL
	 */
	protected Date contractDateFrom = null;

	/**
	 * Contract Dateof To defualt set to NULL
	 */
	protected Date contractDateTo = null;

	/**
	 * 受領日 defualt set to NULL
	 */
	protected Date deliveryDate = null;

	/**
	 * 受領日 From defualt set to NULL
	 */
	protected Date deliveryDateFrom = null;

	/**
	 * 受領日 To defualt set to NULL
	 */
	protected Date deliveryDateTo = null;

	/**
	 * 支払予定日 defualt set to NULL
	 */
	protected Date payDate = null;

	/**
	 * 支払予定日 From defualt set to NULL
	 */
	protected Date payDateFrom = null;

	/**
	 * 支払予定日 To defualt set to NULL
	 */
	protected Date payDateTo = null;

	/**
	 * 備考 defualt set to NULL
	 */
	protected String remark = null;

	/**
	 * プログラムID defualt set to NULL
	 */
	protected String programId = null;

	/**
	 * ユーザーID defualt set to NULL
	 */
	protected String userId = null;

	/**
	 * Currency defualt set to NULL
	 */
	protected String currency = null;

	/**
	 * Off hire day defualt set to NULL
	 */
	protected Date offHireFrom = null;

	/**
	 * Off hire day to defualt set to NULL
	 */
	protected Date offHireTo = null;

	/**
	 * Off Hire From defualt set to null
	 */
	protected Date offHireFromFrom = null;

	/**
	 * OFFHire from to
	 */
	protected Date offHireFromTo = null;

	/**
	 * OFFhire to from
	 */
	protected Date offHireToFrom = null;

	/**
	 * offhire to to
	 */
	protected Date offHireToTo = null;

	/**
	 * Off hire days defualt set to NULL
	 */
	protected BigDecimal offHireDays = null;

	/**
	 * OFF HIre Detail Remark defualt set to NULL
	 */
	protected String offHireRemark = null;

	/**
	 * LineNo defualt set to 0
	 */
	protected int lineNo = 0;

	/**
	 * offhire condition
	 */
	protected List<BalanceCondition> offHireCondition = null;

	/**
	 * others condition
	 */
	protected List<BalanceCondition> othersCondition = null;

	/**
	 * gmt defualt set to false
	 */
	protected boolean gmt = false;

	/**
	 * オーナーKaiCode defualt set to NULL
	 */
	protected String ownerKaiCode = null;

	/**
	 * オーナー伝票番号 defualt set to NULL
	 */
	protected String ownerVoucherNo = null;

	/**
	 * slipTypeList defualt set to NULL
	 */
	protected List<SlipType> slipTypeList = null;

	/**
	 * denNo defualt set to NULL
	 */
	protected String denNo = null;

	/**
	 * OFF_HIRE_NO defualt set to NULL
	 */
	protected String OFF_HIRE_NO = null;

	/**
	 * Bill Type defualt set to NULL
	 */
	protected String billTypeCode = null;

	/**
	 * 廃案排除有無をセットする
	 *
	 * @param haita
	 */
	public void setExcludeHaita(boolean haita) {
		// Stored as given; the default is true, so callers that want abandoned slips included must
		// pass false explicitly.
		excludeHaita = haita;
	}

	/**
	 * 廃案排除有無を取得する
	 *
	 * @return true:廃案排除する
	 */
	public boolean isExcludeHaita() {
		return excludeHaita;
	}

	/**
	 * @return othersCondition
	 */
	public List<BalanceCondition> getOthersCondition() {
		return othersCondition;
	}

	/**
	 * @param othersCondition set othersCondition
	 */
	public void setOthersCondition(List<BalanceCondition> othersCondition) {
		// Stored by reference; the caller and this condition share the same list.
		this.othersCondition = othersCondition;
	}

	/**
	 * @return OffHireCondition
	 */
	public List<BalanceCondition> getOffHireCondition() {
		return offHireCondition;
	}

	/**
	 * @param offHireCondition set offHireCondition
	 */
	public void setOffHireCondition(List<BalanceCondition> offHireCondition) {
		// Stored by reference; the caller and this condition share the same list.
		this.offHireCondition = offHireCondition;
	}

	/**
	 * @return offHireFromFrom
	 */
	public Date getOffHireFromFrom() {
		return offHireFromFrom;
	}

	/**
	 * @param offHireFromFrom set offHireFromFrom
	 */
	public void setOffHireFromFrom(Date offHireFromFrom) {
		this.offHireFromFrom = offHireFromFrom;
	}

	/**
	 * @return offHireFromTo
	 */
	public Date getOffHireFromTo() {
		return offHireFromTo;
	}

	/**
	 * @param offHireFromTo
	 */
	public void setOffHireFromTo(Date offHireFromTo) {
		this.offHireFromTo = offHireFromTo;
	}

	/**
	 * @return offHireToFrom
	 */
	public Date getOffHireToFrom() {
		return offHireToFrom;
	}

	/**
	 * @param offHireToFrom
	 */
	public void setOffHireToFrom(Date offHireToFrom) {
		this.offHireToFrom = offHireToFrom;
	}

	/**
	 * @return offHireToTo
	 */
	public Date getOffHireToTo() {
		return offHireToTo;
	}

	/**
	 * @param offHireToTo
	 */
	public void setOffHireToTo(Date offHireToTo) {
		this.offHireToTo = offHireToTo;
	}

	/**
	 * @return ContractDateFrom
	 */
	public Date getContractDateFrom() {
		return contractDateFrom;
	}

	/**
	 * @param contractDateFrom set contractDateFrom
	 */
	public void setContractDateFrom(Date contractDateFrom) {
		this.contractDateFrom = contractDateFrom;
	}

	/**
	 * @return ContractDateTo
	 */
	public Date getContractDateTo() {
		return contractDateTo;
	}

	/**
	 * @param contractDateTo Set To contractDateTo
	 */
	public void setContractDateTo(Date contractDateTo) {
		this.contractDateTo = contractDateTo;
	}

	/**
	 * @return deliveryDateFrom
	 */
	public Date getDeliveryDateFrom() {
		return deliveryDateFrom;
	}

	/**
	 * @param deliveryDateFrom set deliveryDateFrom
	 */
	public void setDeliveryDateFrom(Date deliveryDateFrom) {
		this.deliveryDateFrom = deliveryDateFrom;
	}

	/**
	 * @return deliveryDateTo
	 */
	public Date getDeliveryDateTo() {
		return deliveryDateTo;
	}

	/**
	 * @param deliveryDateTo set deliveryDateTo
	 */
	public void setDeliveryDateTo(Date deliveryDateTo) {
		this.deliveryDateTo = deliveryDateTo;
	}

	/**
	 * @return payDateFrom
	 */
	public Date getPayDateFrom() {
		return payDateFrom;
	}

	/**
	 * @param payDateFrom set payDateFrom
	 */
	public void setPayDateFrom(Date payDateFrom) {
		this.payDateFrom = payDateFrom;
	}

	/**
	 * @return payDateTo
	 */
	public Date getPayDateTo() {
		return payDateTo;
	}

	/**
	 * @param payDateTo set payDateTo
	 */
	public void setPayDateTo(Date payDateTo) {
		this.payDateTo = payDateTo;
	}

	/**
	 * @return voucherDateFrom
	 */
	public Date getVoucherDateFrom() {
		return voucherDateFrom;
	}

	/**
	 * @param voucherDateFrom set voucherDateFrom
	 */
	public void setVoucherDateFrom(Date voucherDateFrom) {
		this.voucherDateFrom = voucherDateFrom;
	}

	/**
	 * @return voucherDateTo
	 */
	public Date getVoucherDateTo() {
		return voucherDateTo;
	}

	/**
	 * @param voucherDateTo set voucherDateTo
	 */
	public void setVoucherDateTo(Date voucherDateTo) {
		this.voucherDateTo = voucherDateTo;
	}

	/**
	 * @return tcSlipType
	 */
	public TCSlipType getTcSlipType() {
		return tcSlipType;
	}

	/**
	 * @param tcSlipType
	 */
	public void setTcSlipType(TCSlipType tcSlipType) {
		this.tcSlipType = tcSlipType;
	}

	/**
	 * @param index
	 */
	public void setTcSlipType(int index) {
		// Index overload: the field gets whatever TCSlipType.get returns for this index, and this
		// method does no range check of its own.
		tcSlipType = TCSlipType.get(index);
	}

	/**
	 * @return vesselFeeType VesselFeeType
	 */
	public VesselFeeType getVesselFeeType() {
		return vesselFeeType;
	}

	/**
	 * @param vesselFeeType VesselFeeType
	 */
	public void setVesselFeeType(VesselFeeType vesselFeeType) {
		this.vesselFeeType = vesselFeeType;
	}

	/**
	 * @return lineNo int
	 */
	public int getLineNo() {
		// Defaults to 0 when never set.
		return lineNo;
	}

	/**
	 * @param lineNo
	 */
	public void setLineNo(int lineNo) {
		this.lineNo = lineNo;
	}

	/**
	 * @return offHireFrom Off Hire From Date
	 */
	public Date getOffHireFrom() {
		return offHireFrom;
	}

	/**
	 * @param offHireFrom
	 */
	public void setOffHireFrom(Date offHireFrom) {
		this.offHireFrom = offHireFrom;
	}

	/**
	 * @return OffHireTo offHire to date
	 */
	public Date getOffHireTo() {
		return offHireTo;
	}

	/**
	 * @param offHireTo
	 */
	public void setOffHireTo(Date offHireTo) {
		this.offHireTo = offHireTo;
	}

	/**
	 * @return offHireDays
	 */
	public BigDecimal getOffHireDays() {
		return offHireDays;
	}

	/**
	 * @param offHireDays
	 */
	public void setOffHireDays(BigDecimal offHireDays) {
		this.offHireDays = offHireDays;
	}

	/**
	 * @return Remark
	 */
	public String getOffHireRemark() {
		return offHireRemark;
	}

	/**
	 * @param offHireRemark
	 */
	public void setOffHireRemark(String offHireRemark) {
		this.offHireRemark = offHireRemark;
	}

	/**
	 * @return currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @return contractDate
	 */
	public Date getContractDate() {
		return contractDate;
	}

	/**
	 * @param contractDate Set To contractDate
	 */
	public void setContractDate(Date contractDate) {
		this.contractDate = contractDate;
	}

	/**
	 * @return programId
	 */
	public String getProgramId() {
		return programId;
	}

	/**
	 * @param programId
	 */
	public void setProgramId(String programId) {
		this.programId = programId;
	}

	/**
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return voucherDate
	 */
	public Date getVoucherDate() {
		return voucherDate;
	}

	/**
	 * @param voucherDate
	 */
	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	/**
	 * @return voucherNo
	 */
	public String getVoucherNo() {
		return voucherNo;
	}

	/**
	 * @param voucherNo
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * @return voucherNoFrom
	 */
	public String getVoucherNoFrom() {
		return voucherNoFrom;
	}

	/**
	 * @param voucherNoFrom
	 */
	public void setVoucherNoFrom(String voucherNoFrom) {
		this.voucherNoFrom = voucherNoFrom;
	}

	/**
	 * @return voucherNoTo
	 */
	public String getVoucherNoTo() {
		return voucherNoTo;
	}

	/**
	 * @param voucherNoTo
	 */
	public void setVoucherNoTo(String voucherNoTo) {
		this.voucherNoTo = voucherNoTo;
	}

	/**
	 * @return updKbnList
	 */
	public List<Integer> getUpdKbnList() {
		// Returns the live list, not a copy, so changes made through it change this condition. It
		// is null until setUpdKbnList or an add call runs.
		return updKbnList;
	}

	/**
	 * @param updKbnList
	 */
	public void setUpdKbnList(List<Integer> updKbnList) {
		// Keeps the caller's list by reference; later addUpdKbn calls append to that same list, so
		// it must accept add.
		this.updKbnList = updKbnList;
	}

	/**
	 * @param slipStateList
	 */
	public void addUpdKbnList(Integer... slipStateList) {
		// Appends each value in argument order through addUpdKbn; duplicates and null values are
		// kept. With no arguments a null list stays null; a null array throws
		// NullPointerException.
		for (Integer one : slipStateList) {
			addUpdKbn(one);
		}
	}

	/**
	 * @param updKbn
	 */
	public void addUpdKbn(Integer updKbn) {

		// Lazy creation lets getUpdKbnList tell "never set" (null) apart from "set but empty".
		if (updKbnList == null) {
			updKbnList = new ArrayList<Integer>();
		}

		// Appends to whatever list is held, including one passed to setUpdKbnList; a fixed-size or
		// unmodifiable list throws UnsupportedOperationException here.
		updKbnList.add(updKbn);
	}

	/**
	 * @return chartererCode
	 */
	public String getChartererCode() {
		return chartererCode;
	}

	/**
	 * @param chartererCode
	 */
	public void setChartererCode(String chartererCode) {
		this.chartererCode = chartererCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return deliveryDate
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate
	 */
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return payDate
	 */
	public Date getPayDate() {
		return payDate;
	}

	/**
	 * @param payDate
	 */
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	/**
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return brokerageVoucherNo
	 */
	public String getBrokerageVoucherNo() {
		return brokerageVoucherNo;
	}

	/**
	 * @param brokerageVoucherNo
	 */
	public void setBrokerageVoucherNo(String brokerageVoucherNo) {
		this.brokerageVoucherNo = brokerageVoucherNo;
	}

	/**
	 * @return gmt
	 */
	public boolean isGmt() {
		// Defaults to false when never set.
		return gmt;
	}

	/**
	 * @param gmt
	 */
	public void setGmt(boolean gmt) {
		this.gmt = gmt;
	}

	/**
	 * @return ownerKaiCode
	 */
	public String getOwnerKaiCode() {
		return ownerKaiCode;
	}

	/**
	 * @param ownerKaiCode
	 */
	public void setOwnerKaiCode(String ownerKaiCode) {
		this.ownerKaiCode = ownerKaiCode;
	}

	/**
	 * @return ownerVoucherNo
	 */
	public String getOwnerVoucherNo() {
		return ownerVoucherNo;
	}

	/**
	 * @param ownerVoucherNo
	 */
	public void setOwnerVoucherNo(String ownerVoucherNo) {
		this.ownerVoucherNo = ownerVoucherNo;
	}

	/**
	 * @return slipTypeList
	 */
	public List<SlipType> getSlipTypeList() {
		// Returns the live list or null, the same as getUpdKbnList.
		return slipTypeList;
	}

	/**
	 * 伝票区分コードのリストを取得する
	 *
	 * @return 伝票区分コードのリスト
	 */
	public List<String> getSlipTypeCodeList() {

		// A new list is built on every call, so changing the result never changes slipTypeList.
		List<String> list = new ArrayList<String>();

		// Precondition: slipTypeList must be non-null, meaning it was set or added to at least
		// once. If it is null the loop throws NullPointerException; an empty list gives an empty
		// result.
		for (SlipType type : slipTypeList) {
			// Keeps list order and duplicates. A null element throws NullPointerException when
			// getCode is called.
			list.add(type.getCode());
		}

		return list;
	}

	/**
	 * @param slipTypeList
	 */
	public void setSlipTypeList(List<SlipType> slipTypeList) {
		// Keeps the caller's list by reference; later addSlipType calls append to it.
		this.slipTypeList = slipTypeList;
	}

	/**
	 * @param list
	 */
	public void addSlipTypeList(SlipType... list) {
		// Adds in argument order through addSlipType. With no arguments a null list stays null; a
		// null array throws NullPointerException.
		for (SlipType one : list) {
			addSlipType(one);
		}
	}

	/**
	 * 伝票区分セット
	 *
	 * @param slipType
	 */
	public void addSlipType(SlipType slipType) {

		// Created on first add, so the list stays null until then.
		if (slipTypeList == null) {
			slipTypeList = new ArrayList<SlipType>();
		}

		slipTypeList.add(slipType);
	}

	/**
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return OFF_HIRE_NO
	 */
	public String getOFF_HIRE_NO() {
		// The accessor name matches the field name OFF_HIRE_NO exactly, including its case.
		return OFF_HIRE_NO;
	}

	/**
	 * @param OFF_HIRE_NO
	 */
	public void setOFF_HIRE_NO(String OFF_HIRE_NO) {
		this.OFF_HIRE_NO = OFF_HIRE_NO;
	}

	/**
	 * Bill Type ヘッダー・詳細
	 *
	 * @return Bill Type
	 */
	public String getBillTypeCode() {
		return billTypeCode;
	}

	/**
	 * @param billTypeCode
	 */
	public void setBillTypeCode(String billTypeCode) {
		this.billTypeCode = billTypeCode;
	}
}
