package jp.co.zaltefen.trans2.tj.model.outline;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 概況書の貸方項目: 要素名と残高
 */
public class OutlineStatementAdverseSide extends TransferBase {

	/** 要素名 */
	protected String elementName;

	/** 残高 */
	protected BigDecimal balance;

	/** @return 要素名 */
	public String getElementName() {
		return elementName;
	}

	/** @param elementName 要素名 */
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	/** @return 残高 */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance 残高 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
}
