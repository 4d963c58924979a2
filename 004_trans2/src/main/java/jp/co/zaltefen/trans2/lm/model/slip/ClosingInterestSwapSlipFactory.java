package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlDetail;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * スワップ借入金の利息(既払利息/未払利息)
 */
public class ClosingInterestSwapSlipFactory extends ClosingInterestSlipFactory {
	/**
	 * 付払利息に対する伝票種類コード
	 * @return 伝票種類コード
	 */
	@Override
	@Deprecated
	protected String getSlipTypeNo() {
		// Same code that the LOAN and SWAPBORROWINGS overloads return.
		return "91D";
	}
	@Override
	protected String getSlipTypeNo(ContractType conType) {	
		// Only LOAN has a code here. Any other contract type yields an empty string.
		switch(conType){
			case LOAN:
				return "91D";
			default:
				return "";
		}
	}

	/**
	 * 今月の短期調達金の利息(既払利息)に対する伝票種類コード
	 * @param conType
	 * @return 伝票種類コード
	 */
	@Override
	protected String getSlipTypeNo(CapitalType conType) {	
		// Borrowings and loans get different codes. Each one pairs with the reverse code of the
		// same prefix in getReverseSlipTypeNo(CapitalType), such as 93D with 93E. Other capital
		// types yield an empty string.
		switch(conType){
			case SWAPBORROWINGS:
				return "91D";
			case SWAPLOAN:
				return "93D";
			default:
				return "";
		}
	}
	
	/**
	 * 付払利息に対するリバース伝票種類コード
	 * @return リバース伝票種類コード
	 */
	@Override
	protected String getReverseSlipTypeNo() {
		// Reverse counterpart of the deprecated getSlipTypeNo(). Both codes belong to the LOAN and
		// SWAPBORROWINGS pair.
		return "91E";
	}

	/**
	 * 今月の短期調達金の利息(既払利息)に対するリバース伝票種類コード
	 * @param conType
	 * @return リバース伝票種類コード
	 */
	@Override
	protected String getReverseSlipTypeNo(ContractType conType) {
		// Only LOAN has a reverse code. createReverseSlip uses this overload when the condition
		// has no capital type.
		switch(conType){
			case LOAN:
				return "91E";
			default:
				return "";
		}
	}
	
	/**
	 * 未払利息に対するリバース伝票種類コード
	 * @param conType
	 * @return リバース伝票種類コード
	 */
	@Override
	protected String getReverseSlipTypeNo(CapitalType conType) {	
		// createReverseSlip uses this overload whenever the condition has a capital type. Keep it
		// in step with getSlipTypeNo(CapitalType).
		switch(conType){
			case SWAPBORROWINGS:
				return "91E";
			case SWAPLOAN:
				return "93E";
			default:
				return "";
		}
	}
	
	/**
	 * グループ伝票をつくらない
	 * @param groupMap
	 * @return 空のリスト
	 */
	@Override
	protected List<Slip> createGroupSlips(Map<Purpose, List<SWK_DTL>> groupMap){
		
		// Swap interest never produces group slips, so the parent's grouping and its
		// addFunctionSlip calls are skipped. The returned list is immutable, so callers cannot add
		// to it.
		return Collections.EMPTY_LIST;
	}

	@Override
	protected boolean hasSlipElements(PayIntsDtlDetail detail){
		// The condition's capital type decides which single detail type is kept. A SWAPBORROWINGS
		// condition keeps only SWAPBORROWINGS details. Any other condition, including one with a
		// null capital type, keeps only SWAPLOAN details.
		if(CapitalType.SWAPBORROWINGS == condition.getCapitalType()){
			if(detail.getCapitalType() ==  CapitalType.SWAPBORROWINGS){
				return true;
			} else {
				return false;
			}
		} else {
			if(detail.getCapitalType() == CapitalType.SWAPLOAN){
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * 既払利息 - 起票日を取得<br>
	 * 未払利息 - 決算日の取得<br>
	 * @return 初日の日付
	 */
	@Override
	protected Date getADAccrualDate(PayIntsDtlDetail detail) {
		// Already-paid entries are dated on the detail's bank date. Unpaid entries use
		// getSlipDate(), the month end of the condition date.
		return detail.getBankDate();
	}

	/**
	 * 既払利息 - 起票日の取得<br>
	 * 未払利息 - 決算日の取得<br>
	 * @return 決算日の日付
	 */
	@Override
	protected Date getUNPAccrualDate(PayIntsDtlDetail detail) {
		// For example, a condition date of 15 March gives 31 March.
		return getSlipDate();
	}
	
	/**
	 * 既払利息 - 発生時の為替レートを取得<br>
	 * 未払利息 - 決算時の為替レートを取得<br>
	 * 発生時の為替レート、決算時の為替レートから該当するレートを取得する。
	 * @param detail 支払利息の明細
	 * @return 発生時の為替レート
	 * @throws TException
	 */
	@Override
	protected BigDecimal getADDetailRate(PayIntsDtlDetail detail) throws TException {
		
		// 明細から発生日を取得
		Date date = detail.getBankDate();
		// 発生時の為替レート
		return getCurrentRate(detail.getCompanyCode(), detail.getCurrencyCode(), date);
	}

	
	/**
	 * 既払利息の借方科目<br>
	 * 未払利息の借方科目<br>
	 * 目的別にから該当するアイテムを取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 借方科目
	 */
	@Override
	protected Item getADDebitItem(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		// SWAPLOAN debits interest earned and credits deferred. Every other capital type debits
		// prepaid and credits interest due. setupItem uses the same pairs in its advance branch.
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseInterestEarn();
			default:
				return purpose.getUsePrepaid();
		}
	}

	/**
	 * 既払利息の借方消費税区分<br>
	 * 未払利息の借方消費税区分<br>
	 * 目的別にから該当する消費税を取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 借方消費税区分
	 */
	@Override
	protected ConsumptionTax getADDebitTax(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseCloseInterestEarnTax();
			default:
				// The tax comes from the prepaid item's preferred item. The SWAPLOAN branch uses a
				// purpose-level tax setting instead.
				return purpose.getUsePrepaid().getPreferedItem().getConsumptionTax();
		}
	}

	/**
	 * 既払利息の貸方科目<br>
	 * 未払利息の貸方科目<br>
	 * 目的別にから該当するアイテムを取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 貸方科目
	 */
	@Override
	protected Item getADCreditItem(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseDeferred();
			default:
				return purpose.getUseInterestDue();
		}
	}

	/**
	 * 既払利息の貸方消費税区分<br>
	 * 未払利息の貸方消費税区分<br>
	 * 目的別にから該当する消費税を取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 貸方消費税区分
	 */
	@Override
	protected ConsumptionTax getADCreditTax(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseDeferred().getPreferedItem().getConsumptionTax();
			default:
				return purpose.getUseCloseInterestDueTax();
		}
	}
	
	/**
	 * 既払利息 - 決算時の為替レートを取得<br>
	 * 未払利息 - 発生時の為替レートを取得<br>
	 * 発生時の為替レート、決算時の為替レートから該当するレートを取得する。
	 * @param detail 支払利息の明細
	 * @return 決算時のレート
	 * @throws TException
	 */
	@Override
	protected BigDecimal getUNPDetailRate(PayIntsDtlDetail detail) throws TException {
		
		// 起票日取得
		Date slipDate = getSlipDate();
		// 決算時の為替レート取得
		return getSettlementRate(detail.getCompanyCode(), detail.getCurrencyCode(), slipDate);
	}

	/**
	 * 既払利息の借方科目<br>
	 * 未払利息の借方科目<br>
	 * 目的別にから該当するアイテムを取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 借方科目
	 */
	@Override
	protected Item getUNPDebitItem(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		// SWAPLOAN debits receivable and credits interest earned. Other types debit interest due
		// and credit accrued, which matches the non-advance branch of setupItem.
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseReceivable();
			default:
				return purpose.getUseInterestDue();
		}
	}

	/**
	 * 既払利息の借方消費税区分<br>
	 * 未払利息の借方消費税区分<br>
	 * 目的別にから該当する消費税を取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 借方消費税区分
	 */
	@Override
	protected ConsumptionTax getUNPDebitTax(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseReceivable().getPreferedItem().getConsumptionTax();
			default:
				return purpose.getUseCloseInterestDueTax();
		}
	}

	/**
	 * 既払利息の貸方科目<br>
	 * 未払利息の貸方科目<br>
	 * 目的別にから該当するアイテムを取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 貸方科目
	 */
	@Override
	protected Item getUNPCreditItem(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseInterestEarn();
			default:
				return purpose.getUseAccrued();
		}

	}

	/**
	 * 既払利息の貸方消費税区分<br>
	 * 未払利息の貸方消費税区分<br>
	 * 目的別にから該当する消費税を取得する。<br>
	 * @param detail 支払利息の明細
	 * @return 貸方消費税区分
	 */
	@Override
	protected ConsumptionTax getUNPCreditTax(PayIntsDtlDetail detail) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		switch(detail.getCapitalType()){
			case SWAPLOAN: // スワップ貸付金
				return purpose.getUseCloseInterestEarnTax();
			default:
				return purpose.getUseAccrued().getPreferedItem().getConsumptionTax();
		}
	}	
	
	/**
	 * SWAPBORROWINGS(スワップ借入金)、SWAPLOAN(スワップ貸付金)の判定処理
	 * @param detail 支払利息の明細
	 * @param dtl 借方/貸方明細
	 */
	@Override
	protected void setupItem(PayIntsDtlDetail detail, SWK_DTL dtl) {
		// 目的別コードから取得
		Purpose purpose = detail.getPurpose();
		Item item = null;
		ConsumptionTax tax = null;
		
		// This branches on the condition's capital type, while the getAD and getUNP methods branch
		// on the detail's. The two choices agree only for details that pass hasSlipElements.
		if (detail.isAdvance()) { // 既払利息または未収利息
			if(CapitalType.SWAPBORROWINGS == condition.getCapitalType()){
				if (Dc.DEBIT.equals(dtl.getDC())) { // 借方
					item = purpose.getUsePrepaid();
					tax = item.getPreferedItem().getConsumptionTax(); 
				} else { // 貸方
					item = purpose.getUseInterestDue();
					tax = purpose.getUseCloseInterestDueTax();
				}
			} else {
				if (Dc.DEBIT.equals(dtl.getDC())) { // 借方
					item = purpose.getUseInterestEarn();
					tax = purpose.getUseCloseInterestEarnTax();
				} else { // 貸方
					item = purpose.getUseDeferred();
					tax = item.getPreferedItem().getConsumptionTax();
				}
			}
		} else { // 未払利息または未収利息
			if(CapitalType.SWAPBORROWINGS == condition.getCapitalType()){
				if (Dc.DEBIT.equals(dtl.getDC())) { // 借方
					item = purpose.getUseInterestDue();
					tax = purpose.getUseCloseInterestDueTax();
				} else { // 貸方
					item = purpose.getUseAccrued();
					tax = item.getPreferedItem().getConsumptionTax();
				}
			} else {
				if (Dc.DEBIT.equals(dtl.getDC())) { // 借方
					item = purpose.getUseReceivable();
					tax = item.getPreferedItem().getConsumptionTax();
				} else { // 貸方
					item = purpose.getUseInterestEarn();
					tax = purpose.getUseCloseInterestEarnTax();
				}
			}			
		}

		dtl.setItem(item);
		dtl.setTax(tax);
	}
	
}
