package jp.co.zaltefen.trans2.model.item;

import java.util.Date;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * 科目マスタの検索条件.
 */
public class ItemSearchCondition extends MasterCondition {

	/** 評価替科目のみ */
	protected boolean evaluation;

	/** @return 評価替科目のみ */
	public boolean isEvaluation() {
		return evaluation;
	}

	/** @param evaluation 評価替科目のみ */
	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
	}

	/** BS勘定消込科目のみ */
	protected boolean bsCalculateErase;

	/** @return BS勘定消込科目のみ */
	public boolean isBsCalculateErase() {
		return bsCalculateErase;
	}

	/** @param bsCalculateErase BS勘定消込科目のみ */
	public void setBsCalculateErase(boolean bsCalculateErase) {
		this.bsCalculateErase = bsCalculateErase;
	}

	/** 見出科目を含む */
	protected boolean titleItem = true;

	/** @return 見出科目を含む */
	public boolean isTitleItem() {
		return titleItem;
	}

	/** @param titleItem 見出科目を含む */
	public void setTitleItem(boolean titleItem) {
		this.titleItem = titleItem;
	}

	/** 集計科目を含む */
	protected boolean sumItem = true;

	/** @return 集計科目を含む */
	public boolean isSumItem() {
		return sumItem;
	}

	/** @param sumItem 集計科目を含む */
	public void setSumItem(boolean sumItem) {
		this.sumItem = sumItem;
	}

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

	/** 伝票入力の種類 (null: すべて) */
	protected SlipInputType slipInputType;

	/** @return 伝票入力の種類 */
	public SlipInputType getSlipInputType() {
		return slipInputType;
	}

	/** @param slipInputType 伝票入力の種類 */
	public void setSlipInputType(SlipInputType slipInputType) {
		this.slipInputType = slipInputType;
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

	/** 現預金科目のみ (KMK_CNT_GL '04') */
	protected boolean cash;

	/** @return 現預金科目のみ */
	public boolean isCash() {
		return cash;
	}

	/** @param cash 現預金科目のみ */
	public void setCash(boolean cash) {
		this.cash = cash;
	}

	@Override
	public ItemSearchCondition clone() {
		return (ItemSearchCondition) super.clone();
	}
}
