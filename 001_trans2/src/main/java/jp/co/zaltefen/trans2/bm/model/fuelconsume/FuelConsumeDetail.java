package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 燃料消費量確認表の詳細情報
 */
public class FuelConsumeDetail extends LedgerSheetDetail {

	/** 明細行の種類を判別するEnum */
	public enum RowType {
		/** 通常の明細行 */
		detail,
		/** 船別のSUM行 */
		depSum
	};

	/** 会社コード */
	protected String kaiCode = null;
	/** 船署コード */
	protected String depCode = null;
	/** 船署名 */
	protected String depName = null;
	/** 船コード */
	protected String vesselCode = null;
	/** 船名 */
	protected String vesselName = null;
	/** 油種大科目区分 */
	protected String oilTypeKbn = null;
	/** 油種大科目名 */
	protected String oilTypeName = null;
	/** 伝票年月 */
	protected Date denYM = null;
	/** 前残 */
	protected BigDecimal zenZan = null;
	/** 第1月 年月 */
	protected Date firstYM = null;
	/** 第1月 補油 */
	protected BigDecimal firstHoyu = null;
	/** 第1月 消費 */
	protected BigDecimal firstUsed = null;
	/** 第1月 月末残 */
	protected BigDecimal firstZan = null;
	/** 第2月 年月 */
	protected Date secondYm = null;
	/** 第2月 補油 */
	protected BigDecimal secondHoyu = null;
	/** 第2月 消費 */
	protected BigDecimal secondUsed = null;
	/** 第2月 月末残 */
	protected BigDecimal secondZan = null;
	/** 第3月 年月 */
	protected Date thirdYm = null;
	/** 第3月 補油 */
	protected BigDecimal thirdHoyu = null;
	/** 第3月 消費 */
	protected BigDecimal thirdUsed = null;
	/** 第3月 月末残 */
	protected BigDecimal thirdZan = null;
	/** 合計 補油 */
	protected BigDecimal totalHoyu = null;
	/** 合計 消費 */
	protected BigDecimal totalUsed = null;
	/** 合計 月末残 */
	protected BigDecimal totalZan = null;
	/** 行種別 */
	protected RowType rowType = null;

	/**
	 * @return the kaiCode
	 */
	public String getKaiCode() {
		// Getters and setters here only store and return the field. Every field starts as null,
		// and nothing in this class fills in a default value or zero.
		return kaiCode;
	}

	/**
	 * @param kaiCode the kaiCode to set
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return the depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode the depCode to set
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return the depName
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName the depName to set
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return the vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode the vesselCode to set
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return the vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName the vesselName to set
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return the oilTypeKbn
	 */
	public String getOilTypeKbn() {
		return oilTypeKbn;
	}

	/**
	 * @param oilTypeKbn the oilTypeKbn to set
	 */
	public void setOilTypeKbn(String oilTypeKbn) {
		this.oilTypeKbn = oilTypeKbn;
	}

	/**
	 * @return the oilTypeName
	 */
	public String getOilTypeName() {
		return oilTypeName;
	}

	/**
	 * @param oilTypeName the oilTypeName to set
	 */
	public void setOilTypeName(String oilTypeName) {
		this.oilTypeName = oilTypeName;
	}

	/**
	 * @return the denYM
	 */
	public Date getDenYM() {
		// Like the other dates, this is stored and returned by reference. Changing the returned
		// Date changes this row's value too.
		return denYM;
	}

	/**
	 * @param denYM the denYM to set
	 */
	public void setDenYM(Date denYM) {
		this.denYM = denYM;
	}

	/**
	 * @return the zenZan
	 */
	public BigDecimal getZenZan() {
		// All quantity fields are BigDecimal and start as null. Nothing here converts a missing
		// amount to zero, so any sum must check each value for null first.
		return zenZan;
	}

	/**
	 * @param zenZan the zenZan to set
	 */
	public void setZenZan(BigDecimal zenZan) {
		this.zenZan = zenZan;
	}

	/**
	 * @return the firstYM
	 */
	public Date getFirstYM() {
		// The bean property for this pair is "firstYM", with a capital M. The second and third
		// months use "secondYm" and "thirdYm". Anything that binds by property name must use these
		// exact spellings.
		return firstYM;
	}

	/**
	 * @param firstYM the firstYM to set
	 */
	public void setFirstYM(Date firstYM) {
		this.firstYM = firstYM;
	}

	/**
	 * @return the firstHoyu
	 */
	public BigDecimal getFirstHoyu() {
		return firstHoyu;
	}

	/**
	 * @param firstHoyu the firstHoyu to set
	 */
	public void setFirstHoyu(BigDecimal firstHoyu) {
		this.firstHoyu = firstHoyu;
	}

	/**
	 * @return the firstUsed
	 */
	public BigDecimal getFirstUsed() {
		return firstUsed;
	}

	/**
	 * @param firstUsed the firstUsed to set
	 */
	public void setFirstUsed(BigDecimal firstUsed) {
		this.firstUsed = firstUsed;
	}

	/**
	 * @return the firstZan
	 */
	public BigDecimal getFirstZan() {
		return firstZan;
	}

	/**
	 * @param firstZan the firstZan to set
	 */
	public void setFirstZan(BigDecimal firstZan) {
		this.firstZan = firstZan;
	}

	/**
	 * @return the secondYm
	 */
	public Date getSecondYm() {
		// The spelling "Ym" here differs from "firstYM". FuelConsumeHeader uses the same names, so
		// keep both classes in step when renaming.
		return secondYm;
	}

	/**
	 * @param secondYm the secondYm to set
	 */
	public void setSecondYm(Date secondYm) {
		this.secondYm = secondYm;
	}

	/**
	 * @return the secondHoyu
	 */
	public BigDecimal getSecondHoyu() {
		return secondHoyu;
	}

	/**
	 * @param secondHoyu the secondHoyu to set
	 */
	public void setSecondHoyu(BigDecimal secondHoyu) {
		this.secondHoyu = secondHoyu;
	}

	/**
	 * @return the secondUsed
	 */
	public BigDecimal getSecondUsed() {
		return secondUsed;
	}

	/**
	 * @param secondUsed the secondUsed to set
	 */
	public void setSecondUsed(BigDecimal secondUsed) {
		this.secondUsed = secondUsed;
	}

	/**
	 * @return the secondZan
	 */
	public BigDecimal getSecondZan() {
		return secondZan;
	}

	/**
	 * @param secondZan the secondZan to set
	 */
	public void setSecondZan(BigDecimal secondZan) {
		this.secondZan = secondZan;
	}

	/**
	 * @return the thirdYm
	 */
	public Date getThirdYm() {
		return thirdYm;
	}

	/**
	 * @param thirdYm the thirdYm to set
	 */
	public void setThirdYm(Date thirdYm) {
		this.thirdYm = thirdYm;
	}

	/**
	 * @return the thirdHoyu
	 */
	public BigDecimal getThirdHoyu() {
		return thirdHoyu;
	}

	/**
	 * @param thirdHoyu the thirdHoyu to set
	 */
	public void setThirdHoyu(BigDecimal thirdHoyu) {
		this.thirdHoyu = thirdHoyu;
	}

	/**
	 * @return the thirdUsed
	 */
	public BigDecimal getThirdUsed() {
		return thirdUsed;
	}

	/**
	 * @param thirdUsed the thirdUsed to set
	 */
	public void setThirdUsed(BigDecimal thirdUsed) {
		this.thirdUsed = thirdUsed;
	}

	/**
	 * @return the thirdZan
	 */
	public BigDecimal getThirdZan() {
		return thirdZan;
	}

	/**
	 * @param thirdZan the thirdZan to set
	 */
	public void setThirdZan(BigDecimal thirdZan) {
		this.thirdZan = thirdZan;
	}

	/**
	 * @return the totalHoyu
	 */
	public BigDecimal getTotalHoyu() {
		// These totals are plain fields that the caller sets. No setter updates them from the
		// monthly values, so they can disagree with those values.
		return totalHoyu;
	}

	/**
	 * @param totalHoyu the totalHoyu to set
	 */
	public void setTotalHoyu(BigDecimal totalHoyu) {
		this.totalHoyu = totalHoyu;
	}

	/**
	 * @return the totalUsed
	 */
	public BigDecimal getTotalUsed() {
		return totalUsed;
	}

	/**
	 * @param totalUsed the totalUsed to set
	 */
	public void setTotalUsed(BigDecimal totalUsed) {
		this.totalUsed = totalUsed;
	}

	/**
	 * @return the totalZan
	 */
	public BigDecimal getTotalZan() {
		return totalZan;
	}

	/**
	 * @param totalZan the totalZan to set
	 */
	public void setTotalZan(BigDecimal totalZan) {
		this.totalZan = totalZan;
	}

	/**
	 * @return the rowType
	 */
	public RowType getRowType() {
		// A new row returns null here, not detail or depSum. A check such as rowType ==
		// RowType.detail is false until the row type is set.
		return rowType;
	}

	/**
	 * @param rowType the rowType to set
	 */
	public void setRowType(RowType rowType) {
		// The enum constants are lowercase. Their name() values are "detail" and "depSum", so
		// renaming a constant changes any text made from it.
		this.rowType = rowType;
	}
}
