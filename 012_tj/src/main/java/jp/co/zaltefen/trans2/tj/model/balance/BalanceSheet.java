package jp.co.zaltefen.trans2.tj.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;

/**
 * 連結貸借対照表の1行 (達人科目と残高)
 */
public class BalanceSheet extends TransferBase {

	/** 科目コード */
	protected String itemCode;

	/** 科目名称 */
	protected String itemName;

	/** 接頭辞 */
	protected String prefixName;

	/** 要素名 */
	protected String elementName;

	/** 集計区分 */
	protected TjItemSumType itemSumType;

	/** 当期残高 */
	protected BigDecimal balance;

	/** @return 科目コード */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode 科目コード */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return 科目名称 */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName 科目名称 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return 接頭辞 */
	public String getPrefixName() {
		return prefixName;
	}

	/** @param prefixName 接頭辞 */
	public void setPrefixName(String prefixName) {
		this.prefixName = prefixName;
	}

	/** @return 要素名 */
	public String getElementName() {
		return elementName;
	}

	/** @param elementName 要素名 */
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	/** @return 集計区分 */
	public TjItemSumType getItemSumType() {
		return itemSumType;
	}

	/** @param itemSumType 集計区分 */
	public void setItemSumType(TjItemSumType itemSumType) {
		this.itemSumType = itemSumType;
	}

	/** @return 当期残高 */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance 当期残高 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
}
