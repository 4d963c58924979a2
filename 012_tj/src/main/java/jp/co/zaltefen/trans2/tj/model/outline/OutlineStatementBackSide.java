package jp.co.zaltefen.trans2.tj.model.outline;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 概況書の借方項目: 要素名と月別残高 (1月目から12月目)
 */
public class OutlineStatementBackSide extends TransferBase {

	/** 要素名 */
	protected String elementName;

	/** 月別残高 */
	protected List<BigDecimal> monthlyAmount;

	/** @return 要素名 */
	public String getElementName() {
		return elementName;
	}

	/** @param elementName 要素名 */
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	/** @return 月別残高 */
	public List<BigDecimal> getMonthlyAmount() {
		return monthlyAmount;
	}

	/** @param monthlyAmount 月別残高 */
	public void setMonthlyAmount(List<BigDecimal> monthlyAmount) {
		this.monthlyAmount = monthlyAmount;
	}
}
