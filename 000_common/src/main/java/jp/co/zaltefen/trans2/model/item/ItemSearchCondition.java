package jp.co.zaltefen.trans2.model.item;

import java.util.Date;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * 科目マスタの検索条件.
 */
public class ItemSearchCondition extends MasterCondition {

	/** 追加条件SQL */
	protected String addonWhereSql;

	/** @return 追加条件SQL */
	public String getAddonWhereSql() {
		return addonWhereSql;
	}

	/** @param addonWhereSql 追加条件SQL */
	public void setAddonWhereSql(String addonWhereSql) {
		this.addonWhereSql = addonWhereSql;
	}

	/** 債権科目のみ (KMK_CNT_AR) */
	protected boolean receiveItem;

	/** @return 債権科目のみ (KMK_CNT_AR) */
	public boolean isReceiveItem() {
		return receiveItem;
	}

	/** @param receiveItem 債権科目のみ (KMK_CNT_AR) */
	public void setReceiveItem(boolean receiveItem) {
		this.receiveItem = receiveItem;
	}

	/** 債務科目のみ (KMK_CNT_AP) */
	protected boolean paymentItem;

	/** @return 債務科目のみ (KMK_CNT_AP) */
	public boolean isPaymentItem() {
		return paymentItem;
	}

	/** @param paymentItem 債務科目のみ (KMK_CNT_AP) */
	public void setPaymentItem(boolean paymentItem) {
		this.paymentItem = paymentItem;
	}

	/** 伝票入力の種類 (科目の絞り込みに使う) */
	public enum SlipInputType {
		TransferSlip, InputCashFlowSlip, OutputCashFlowSlip, ExpenseSettlementSlip, PaymentAppropriateSlip,
		ReceivableAppropriateSlip, ReceivableErasingSlip, ReversingSlip
	}

	/** 外貨使用科目のみ */
	protected boolean useForeignCurrency;

	/** @return 外貨使用科目のみ */
	public boolean isUseForeignCurrency() {
		return useForeignCurrency;
	}

	/** @param useForeignCurrency 外貨使用科目のみ */
	public void setUseForeignCurrency(boolean useForeignCurrency) {
		this.useForeignCurrency = useForeignCurrency;
	}

	/** @param validTerm 有効期間 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

	@Override
	public ItemSearchCondition clone() {
		return (ItemSearchCondition) super.clone();
	}
}
