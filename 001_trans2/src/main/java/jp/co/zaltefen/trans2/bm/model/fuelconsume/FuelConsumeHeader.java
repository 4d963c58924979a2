package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 燃料消費量確認表のヘッダ項目
 */
public class FuelConsumeHeader extends LedgerSheetHeader {

	/** 第1月 年月 */
	protected Date firstYM = null;
	/** 第2月 年月 */
	protected Date secondYm = null;
	/** 第3月 年月 */
	protected Date thirdYm = null;
	/** 四半期情報 */
	protected int quarter = 0;

	/**
	 * setter
	 * 
	 * @param firstYM firstYM
	 */
	public void setFirstYM(Date firstYM) {
		this.firstYM = firstYM;
	}

	/**
	 * getter
	 * 
	 * @return firstYM
	 */
	public Date getFirstYM() {
		return this.firstYM;
	}

	/**
	 * setter
	 * 
	 * @param secondYm secondYm
	 */
	public void setSecondYm(Date secondYm) {
		// This spelling matches FuelConsumeDetail.secondYm, so both classes expose the same
		// property name.
		this.secondYm = secondYm;
	}

	/**
	 * getter
	 * 
	 * @return secondYm
	 */
	public Date getSecondYm() {
		return this.secondYm;
	}

	/**
	 * setter
	 * 
	 * @param thirdYm thirdYm
	 */
	public void setThirdYm(Date thirdYm) {
		this.thirdYm = thirdYm;
	}

	/**
	 * getter
	 * 
	 * @return thirdYm
	 */
	public Date getThirdYm() {
		return this.thirdYm;
	}

	/**
	 * setter
	 * 
	 * @param quarter quarter
	 */
	public void setQuarter(int quarter) {
		// The value is not range-checked, so any int is stored. It starts at 0 until it is set.
		this.quarter = quarter;
	}

	/**
	 * getter
	 * 
	 * @return quarter
	 */
	public int getQuarter() {
		return this.quarter;
	}

}
