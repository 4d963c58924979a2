/*
 * Builds the journal slips for an entry and, when company settings and the slip date call for it,
 * a reversing slip that mirrors the entry with debit and credit swapped. buildSlip drives the
 * flow. It resolves each line's account item through setupItemDetails and derives the reversing
 * slip through getCancelSlip and getReverseSlipType. It then cross-links the offset lines on both
 * slips, deletes earlier data stored under both slip numbers, and splits, completes and numbers
 * the resulting slips. isCreateReverseSlip decides whether a reversing slip is made at all.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * 振替伝票、消込赤黒の作成ロジック<br>
 * 消込赤黒用
 */
public class ReversingSlipLogic extends GLSlipLogic {
	
	/**
	 * 仕訳ビルド
	 */
	@Override
	public List<Slip> buildSlip(Slip slip) throws TException {
		// Captured before buildBaseSlip runs and used twice: to decide whether a reversing number
		// is issued and as the flag passed to delete.
		boolean isNew = slip.isNew();

		buildBaseSlip(slip);
		
		// 明細の科目情報を設定
		setupItemDetails(slip.getDetails());
		
		Slip cancelSlip = null;
		
		// When false, no cancel slip is built, and the reversing number is cleared further down
		// after the old one has been deleted.
		boolean isCreate = isCreateReverseSlip(slip);
		if(isCreate){
			cancelSlip = getCancelSlip(slip);
			
			// setupItemDetails skips lines that already carry an item, so this call only looks up
			// lines of the clone that are still without one.
			setupItemDetails(cancelSlip.getDetails());
			
			// A number is issued only for a new slip or one with no reversing number yet, so an
			// edited slip keeps its existing pair. The number is stored on the slip before the
			// length check, and more than 20 characters raises W00159.
			if (isNew || Util.isNullOrEmpty(slip.getReversingSlipNo())) {
				String newSlipNo = this.newSlipNo(cancelSlip);
				slip.setReversingSlipNo(newSlipNo);

				if (newSlipNo.length() > 20) {
					throw new TException("W00159");
				}
			}

			// The two slips point at each other: the reversing slip takes the stored reversing
			// number as its own number, and the original's number as its reversing number.
			cancelSlip.setSlipNo(slip.getReversingSlipNo());
			cancelSlip.setReversingSlipNo(slip.getSlipNo());

			// 消込区分設定
			// 元伝票
			for (SWK_DTL dtl : slip.getDetails()) {
				// Only lines whose item reports isDoesBsOffset are marked: kind 1 on the original
				// and kind 2 on the reversing slip. Each line points to the other slip's date and
				// number and uses its own line number as the partner line number.
				if (dtl.getItem() != null && dtl.getItem().isDoesBsOffset()) {
					// 消込区分・反対伝票番号を設定
					dtl.setSWK_KESI_KBN(1);
					dtl.setSWK_SOUSAI_DATE(cancelSlip.getSlipDate());
					dtl.setSWK_SOUSAI_DEN_NO(cancelSlip.getSlipNo());
					dtl.setSWK_SOUSAI_GYO_NO(dtl.getSWK_GYO_NO());
				}
			}

			// 逆仕訳
			for (SWK_DTL dtl : cancelSlip.getDetails()) {
				if (dtl.getItem() != null && dtl.getItem().isDoesBsOffset()) {
					// 消込区分・反対伝票番号を設定
					dtl.setSWK_KESI_KBN(2);
					dtl.setSWK_SOUSAI_DATE(slip.getSlipDate());
					dtl.setSWK_SOUSAI_DEN_NO(slip.getSlipNo());
					dtl.setSWK_SOUSAI_GYO_NO(dtl.getSWK_GYO_NO());
				}
			}
		}
		
		// Earlier data under the slip number, and under the reversing number if set, is deleted
		// before the slips are rebuilt. This runs before the reversing number is cleared, so a
		// previously created reversing slip is removed even when none is made now.
		delete(slip.getSlipNo(), !isNew, false);
		
		if(!Util.isNullOrEmpty(slip.getReversingSlipNo())){
			delete(slip.getReversingSlipNo(), !isNew, false);
		}

		List<Slip> slipList = transferCompanySlip(slip);
		
		List<Slip> cancelSlipList = null;
		if(isCreate){
			cancelSlipList = transferCompanySlip(cancelSlip);
		}else{
			slip.setReversingSlipNo(null);
		}
		
		// Tax lines are numbered after all existing lines across the split slips: for example,
		// company slips with 3 and 2 lines start seq at 5, and addTaxJournal returns the updated
		// counter.
		int seq = 0;
		for (Slip tslip : slipList) {
			seq += tslip.getDetails().size();
		}

		for (Slip tslip : slipList) {
			// Functional-currency lines are created before tax lines are added and appended after
			// them, so they end up last in each slip's details.
			List<SWK_DTL> funcList = createFunctionalJournal(tslip);

			// 消費税仕訳が未作成の場合、消費税仕訳を追加
			if (!tslip.isJournalizedTax()) {
				seq = addTaxJournal(tslip, seq);
			}
			
			tslip.getDetails().addAll(funcList);

			// マッチング
			tslip.matchingItem();
		}

		if(cancelSlipList != null){
			
			// The reversing slips are numbered on their own, restarting from their own total line
			// count.
			seq = 0;
			for (Slip tslip : cancelSlipList) {
				seq += tslip.getDetails().size();
			}
			
			for (Slip tslip : cancelSlipList) {
				List<SWK_DTL> funcList = createFunctionalJournal(tslip);

				// 消費税仕訳が未作成の場合、消費税仕訳を追加
				if (!tslip.isJournalizedTax()) {
					seq = addTaxJournal(tslip, seq);
				}
				
				tslip.getDetails().addAll(funcList);

				// マッチング
				tslip.matchingItem();
			}
			
			slipList.addAll(cancelSlipList);
		}
		
		// 明細データへ会計年、月を設定
		for (Slip tslip : slipList) {
			// Year and month come from each slip's own date and company, so the original and a
			// reversing slip dated at the reverse date can fall in different periods.
			int year = BizUtil.getFiscalYear(tslip.getSlipDate(), tslip.getCompanyCode());
			int month = BizUtil.getFiscalMonth(tslip.getSlipDate(), tslip.getCompanyCode());

			tslip.synchDetails(year, month);
		}
		
		return slipList;
	}
	
	/**
	 * 設定全部分录的详细项目
	 * 
	 * @param dtlList
	 * @throws TException
	 */
	public void setupItemDetails(List<SWK_DTL> dtlList) throws TException{
		// Fills in the item on every line that has none, at the most specific level given: detail
		// item when a ukm code is present, else sub item when hkm is present, else item. Results
		// are cached for this call under keys joined with "<>" (company C1, kmk 100, hkm 10 gives
		// C1<>100<>10). Misses are not cached and leave the item null, and lines with an empty kmk
		// are left untouched.
		if(dtlList == null || dtlList.isEmpty()){
			return;
		}
		
		ItemManager itemMng = (ItemManager) getComponent(ItemManager.class);
		
		// The three conditions are reused across lines; every field a level uses is set again
		// before each query, so no value carries over from an earlier line.
		ItemSearchCondition kmkCon = new ItemSearchCondition();
		SubItemSearchCondition hkmCon = new SubItemSearchCondition();
		DetailItemSearchCondition ukmCon = new DetailItemSearchCondition();
		
		Map<String, Item> itemMap = new TreeMap<String, Item>();
		for(SWK_DTL dtl : dtlList){
			if(dtl.getItem() != null){
				continue;
			}

			String kCompany = dtl.getSWK_K_KAI_CODE();
			String kmk = dtl.getSWK_KMK_CODE();
			String hkm = dtl.getSWK_HKM_CODE();
			String ukm = dtl.getSWK_UKM_CODE();
			
			if(!Util.isNullOrEmpty(kmk)){
				
				Item item = null;

				if(!Util.isNullOrEmpty(ukm)){
					item = itemMap.get(kCompany+"<>"+kmk+"<>"+hkm+"<>"+ukm);
					if(item == null){
						
						ukmCon.setCompanyCode(kCompany);
						ukmCon.setItemCode(kmk);
						ukmCon.setSubItemCode(hkm);
						ukmCon.setCode(ukm);
						
						List<Item> items = itemMng.get(ukmCon);
						// Only the first match is used.
						if(!items.isEmpty()){
							item = items.get(0);
							itemMap.put(kCompany+"<>"+kmk+"<>"+hkm+"<>"+ukm, item);
						}
					}
				}
				else if(!Util.isNullOrEmpty(hkm)){
					item = itemMap.get(kCompany+"<>"+kmk+"<>"+hkm);
					if(item == null){
						
						hkmCon.setCompanyCode(kCompany);
						hkmCon.setItemCode(kmk);
						hkmCon.setCode(hkm);
						
						List<Item> items = itemMng.get(hkmCon);
						if(!items.isEmpty()){
							item = items.get(0);
							itemMap.put(kCompany+"<>"+kmk+"<>"+hkm, item);
						}
					}					
				}else{
					item = itemMap.get(kCompany+"<>"+kmk);
					if(item == null){
						
						kmkCon.setCompanyCode(kCompany);
						kmkCon.setCode(kmk);
						
						List<Item> items = itemMng.get(kmkCon);
						if(!items.isEmpty()){
							item = items.get(0);
							itemMap.put(kCompany+"<>"+kmk, item);
						}
					}									
				}
				
				dtl.setItem(item);
			}
		}
	}
	
	/**
	 * 冲销红黑的仕訳
	 * @param slip
	 * @return 逆仕訳
	 * @throws TException
	 */
	public Slip getCancelSlip(Slip slip) throws TException {
		// Clones the header and every line, swaps each line's side, dates the header at the
		// reverse date and gives it the reverse slip type's system division, code and data type.
		// The slip number is left for buildSlip to assign.
		SlipType reverseSlipType = getReverseSlipType(slip);
		
		Slip cancelSlip = new Slip();
		cancelSlip.setJournalizedTax(slip.isJournalizedTax());
		
		// ヘッダー
		SWK_HDR hdr = slip.getHeader().clone();
		hdr.setSWK_DEN_DATE(slip.getReverseDate());
		// Set to 0 whatever the original header held.
		hdr.setSWK_KSN_KBN(0);
		hdr.setSWK_SYS_KBN(reverseSlipType.getSystemDiv());
		hdr.setSWK_DEN_SYU(reverseSlipType.getCode());
		hdr.setSWK_DATA_KBN(reverseSlipType.getDataType());

		cancelSlip.setHeader(hdr);

		// 明細
		for (SWK_DTL org : slip.getDetails()) {
			SWK_DTL dtl = org.clone();
			dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
			
			cancelSlip.addDetail(dtl);
		}
		
		return cancelSlip;
	}
	
	protected SlipType getReverseSlipType(Slip slip) throws TException {
		
		// Uses the reversing code configured on the original slip type, falling back to type 015
		// when that code is empty.
		SlipType motoType = getSlipType(slip.getSlipType());
		
		if(!Util.isNullOrEmpty(motoType.getReversingCode())){
			return getSlipType(motoType.getReversingCode());
		}
		
		return getSlipType("015");
	}
	
	protected boolean isCreateReverseSlip(Slip slip){
		// A reversing slip is made when the account configuration carries closing journals
		// forward, when the slip date falls in the settlement month, or when the settlement stage
		// is 0; otherwise none is made.
		Date slipDate = slip.getSlipDate();
		AccountConfig conf = getCompany().getAccountConfig();
		FiscalPeriod fp = getCompany().getFiscalPeriod();
		
		// IF opening closing carry forward = true, 开始、中间、决算 都创建
		if(conf.isCarryJournalOfMidtermClosingForward()){
			return true;
		}
		
		// 决算也创建
		if(fp.isSettlementMonthForYear(slipDate)){
			return true;
		}
		
		// 完全通常伝票、创建
		if(slip.getSettlementStage() == 0){
			return true;
		}
		
		return false;
	}
}
