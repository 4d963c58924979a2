/*
 * Records, reverses and deletes journal slips for advances, for the estimates drawn against them
 * and for the actual slips that follow, on top of the general-ledger input slip manager. Entry
 * methods pass slips to SlipManager.buildAndEntry, take from the returned slips the one whose
 * company code matches the source slip, update the trial balance for it and store its number in
 * entrySlipNo. Later AgencyDao calls in the same method read that number to link advance rows to
 * the new slip. Updating or consuming an estimate posts a reversing cancel slip, built from the
 * estimate with its tax auto-journal rows left out, and records the cancel number against the
 * estimate. Advance rows are locked through CodeExclusiveManager and estimates through the header
 * lock state, and the tax account list is loaded on first use and then reused.
 */
package jp.co.zaltefen.trans2.pe.model.agency;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.item.PEItemManager;
import jp.co.zaltefen.trans2.pe.model.item.PEItemSearchCondition;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * 立替関連マネージャ
 */
public class AgencyManagerImpl extends InputGLSlipManagerImpl implements AgencyManager {

	/** 前回の登録伝票番号 */
	protected String entrySlipNo = null;

	/** 源泉税、消費税の自動仕訳科目リスト */
	protected List<AutoJornalAccount> taxAcountList = null;

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getEstimateDataList(jp.co.zaltefen.trans2.pe.model.agency.PESlipEstimateCondition)
	 */
	public List<SWK_DTL> getEstimateDataList(PESlipEstimateCondition condition) throws TException {
		return getDao().getEstimateDataList(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getEstimateHdr(jp.co.zaltefen.trans2.pe.model.agency.PESlipEstimateCondition)
	 */
	public List<SWK_HDR> getEstimateHdr(PESlipEstimateCondition condition) throws TException {
		return getDao().getEstimateHdr(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getAdvancesEstimate(Slip)
	 */
	public List<SWK_DTL> getAdvancesEstimate(Slip slip) throws TException {

		// The slip selects which estimate-linked advance details the DAO returns;
		// deleteEstimateCancel reads the same list to check for actual slips and to lock each row.
		List<SWK_DTL> list = getDao().getAdvancesEstimate(slip);

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getAdvancesList(jp.co.zaltefen.trans2.pe.model.agency.PESlipAdvancesDetailCondition)
	 */
	public List<SWK_DTL> getAdvancesList(PESlipAdvancesDetailCondition condition) throws TException {
		List<SWK_DTL> list = getDao().getAdvancesList(condition);

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#entry(jp.co.zaltefen.trans2.model.slip.Slip, java.lang.Boolean)
	 */
	public byte[] entry(Slip slip, Boolean isPrint) throws TException {

		// buildAndEntry returns a list, so one input can produce slips for several companies; only
		// the caller's company slip is used below.
		SlipManager slipManager = getComponent(SlipManager.class);

		String companyCode = slip.getCompanyCode();
		Slip mySlip = null;

		List<Slip> slipList = slipManager.buildAndEntry(slip);
		// The loop does not stop at the first match, so if several returned slips share the
		// company code, the last one wins.
		for (Slip tslip : slipList) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}

		}

		// 試算表更新
		updateBalance(mySlip);

		// Instance state: entryEstimate reads this right after calling entry to link advance rows,
		// and each later entry overwrites it.
		entrySlipNo = mySlip.getSlipNo();

		// Without printing, an empty array is returned rather than null, so callers can handle
		// both cases the same way.
		if (isPrint) {
			return getReport(mySlip.getSlipNo());
		} else {
			return new byte[0];
		}
	}

	/**
	 * 試算表の更新を行う
	 * 
	 * @param slip 登録する伝票
	 */
	protected void updateBalance(Slip slip) {
		// Trial balance updates go through the BalanceManager component, using the entered slip
		// with its assigned number.
		BalanceManager balanceManager = getComponent(BalanceManager.class);
		balanceManager.updateBalance(slip);
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#entryAdvances(jp.co.zaltefen.trans2.model.slip.Slip, java.lang.Boolean)
	 */
	public byte[] entryAdvances(Slip slip, Boolean isPrint) throws TException {

		// Profit and loss rows are added before synchDetails so the synchronised details include
		// them; the parent entry is called here, not the override above.
		slip = addLossOrProfit(slip);

		slip.synchDetails();

		return super.entry(slip, isPrint);

	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#entryEstimate(jp.co.zaltefen.trans2.model.slip.Slip,
	 *      jp.co.zaltefen.trans2.model.slip.Slip, java.util.List, java.lang.Boolean)
	 */

	public byte[] entryEstimate(Slip slip, Slip beforeSlip, List<SWK_DTL> advancesDtl, Boolean isPrint)
		throws TException {

		// Stays empty when no report is requested; each branch replaces it with the result of
		// entry.
		byte[] reportByte = new byte[0];

		// 損益・科目補正
		slip = addLossOrProfitDetail(slip.clone());

		// No previous estimate means a first entry; otherwise the previous estimate is reversed,
		// and the new slip supplies only its date and summary to that reversal.
		if (beforeSlip == null) {
			/* 新規登録の場合 */

			reportByte = entry(slip, isPrint);

			// entry has just set entrySlipNo, so old links for that number are cleared before one
			// link is written per selected advance detail.
			getDao().clearAdvancesEstimate(entrySlipNo);

			for (SWK_DTL dtl : advancesDtl) {

				getDao().updateAdvancesEstimate(entrySlipNo, dtl);

			}

		} else {
			/* 更新の場合 */

			// 前回の見積伝票番号
			String estimateSlipNo = beforeSlip.getSlipNo();

			// The cancel slip starts as a copy of the previous estimate; clearing the number and
			// resetting the update count makes it enter as a new PE3 slip that points back to the
			// estimate through SWK_BASE_EST_DEN_NO.
			Slip estimateCancelSlip = beforeSlip.clone();

			// ヘッダーの変換
			SWK_HDR hdr = estimateCancelSlip.getHeader();
			hdr.setSWK_DEN_DATE(slip.getHeader().getSWK_DEN_DATE());
			hdr.setSWK_DEN_NO(null);
			hdr.setSWK_UPD_CNT(0);

			hdr.setSWK_TEK_CODE(slip.getHeader().getSWK_TEK_CODE());
			hdr.setSWK_TEK(slip.getHeader().getSWK_TEK());
			hdr.setSWK_DEN_SYU(SlipKindType.PE3.value);
			hdr.setINP_DATE(null);
			hdr.setUPD_DATE(null);
			hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
			hdr.setSWK_BASE_EST_DEN_NO(estimateSlipNo);

			// 見積伝票を取消データ項目で登録
			estimateCancelSlip.clearDetail();
			// Rows come from beforeSlip, because the clone's rows were cleared; auto rows
			// (SWK_AUTO_KBN 1) on withholding or consumption tax accounts are skipped, and every
			// kept row gets SWK_KESI_KBN 0.
			for (SWK_DTL dtl : beforeSlip.getDetails()) {
				if (dtl.getSWK_AUTO_KBN() == 1
					&& isTaxJournal(beforeSlip.getCompanyCode(),
						dtl.getSWK_KMK_CODE(),
						dtl.getSWK_HKM_CODE(),
						dtl.getSWK_UKM_CODE())) {

					// 源泉税と消費税は追加しない。
					continue;

				}
				dtl.setSWK_KESI_KBN(0);
				estimateCancelSlip.addDetail(dtl);
			}

			// The reversed cancel slip goes through entry, so entrySlipNo now holds the cancel
			// slip number that updateEstimate stores against the old estimate.
			reportByte = entry(estimateCancelSlip.toReverseSlip(), isPrint);

			// 見積ヘッダーに新しい見積伝票番号の取消伝票の番号を更新

			getDao().updateEstimate(estimateSlipNo, entrySlipNo);

			// 前回見積利用分の解除
			getDao().clearAdvancesEstimate(estimateSlipNo);

		}

		return reportByte;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#deleteEstimate(jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	public void deleteEstimate(Slip slip) throws TException {
		// The slip is deleted first, then the advance links keyed by its number are removed.
		super.delete(slip);

		getDao().clearAdvancesEstimate(slip.getSlipNo());
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#deleteEstimateCancel(jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	public void deleteEstimateCancel(Slip slip) throws TException {

		// Reads the advance rows linked to the estimate, so they can be checked, locked and later
		// unlocked.
		List<SWK_DTL> list = getDao().getAdvancesEstimate(slip);

		// 実績伝票が存在するかチェック
		for (SWK_DTL dtl : list) {
			// A linked row with an estimate slip number means an actual slip has used the
			// estimate; I00500 is thrown before any lock is taken.
			if (!Util.isNullOrEmpty(dtl.getSWK_EST_DEN_NO())) {
				throw new TException("I00500");
			}
		}

		// 再排他
		for (SWK_DTL advDtl : list) {
			// Row numbers pass through Util.avoidNull so a null row number still yields a lock key
			// that matches the one used when unlocking.
			lockAdvances(advDtl.getSWK_DEN_NO(), Util.avoidNull(advDtl.getSWK_GYO_NO()));
		}

		// 見積伝票削除時の排他用伝票
		Slip estimateSlip = new Slip();
		// The lock slip carries only the number of the estimate being cancelled, kind PE2 and the
		// company, which is all lockEstimate reads.
		estimateSlip.setSlipNo(slip.getHeader().getSWK_BASE_EST_DEN_NO());
		estimateSlip.getHeader().setSWK_DEN_SYU(SlipKindType.PE2.value);
		estimateSlip.setCompanyCode(slip.getCompanyCode());
		lockEstimate(estimateSlip);

		// 立替消込の取消
		getDao().restoreAdvancesEstimate(slip);

		// 見積ヘッダーの見積伝票番号を消す
		getDao().updateEstimate(slip.getHeader().getSWK_BASE_EST_DEN_NO(), null);

		// 見積取消伝票を削除
		super.delete(slip);

		// アンロック
		for (SWK_DTL advDtl : list) {
			unlockAdvances(advDtl.getSWK_DEN_NO(), Util.avoidNull(advDtl.getSWK_GYO_NO()));
		}
		super.unlock(estimateSlip);

	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#lockAdvances(java.lang.String, java.lang.String)
	 */
	public void lockAdvances(String slipNo, String rowNo) throws TException {

		CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);

		// The key is the fixed category "V" plus slip and row number; unlockAdvances and
		// unlockAllAdvances must pass the same triple to release it.
		codeExManager.exclude("V", slipNo, rowNo);
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#unlockAdvances(java.lang.String, java.lang.String)
	 */
	public void unlockAdvances(String slipNo, String rowNo) throws TException {

		CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);

		codeExManager.cancelExclude("V", slipNo, rowNo);
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#unlockAllAdvances(java.util.List)
	 */
	public void unlockAllAdvances(List<SWK_DTL> advancesDtl) throws TException {

		for (SWK_DTL dtl : advancesDtl) {
			// The exclusive manager is looked up again for each detail; every row is released with
			// the same "V" key used by lockAdvances.
			CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);

			codeExManager.cancelExclude("V", dtl.getSWK_DEN_NO(), Util.avoidNull(dtl.getSWK_GYO_NO()));

		}

	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getSlip(jp.co.zaltefen.trans2.model.slip.SWK_HDR,
	 *      java.lang.Boolean, jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl)
	 */
	public Slip getSlip(SWK_HDR hdr, Boolean doLock, PortControl peCtrl) throws TException {

		SlipManager slipManager = getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();
		// Details are read in key currency and ordered by slip number and then row number.
		param.setSlipNo(hdr.getSWK_DEN_NO());
		param.setCurrencyType(CurrencyType.KEY);
		param.addOrder("SWK_DEN_NO", "SWK_GYO_NO");

		Slip slip = slipManager.getSlip(hdr, param);

		if (doLock) {

			// Headers in UPDATE state are locked through the estimate header lock flag, and all
			// others through SlipManager.lock.
			if (hdr.getSWK_UPD_KBN() == SlipState.UPDATE.value) {
				// 更新されている場合は見積伝票として排他
				lockEstimate(slip);
			} else {
				slipManager.lock(slip);
			}

		}

		return slip;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getSlip(java.lang.String, java.lang.Boolean)
	 */
	public Slip getSlip(String slipNo, Boolean doLock) throws TException {
		SlipManager slipManager = getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();
		param.setSlipNo(slipNo);
		param.setCurrencyType(CurrencyType.KEY);
		param.addOrder("SWK_DEN_NO", "SWK_GYO_NO");

		Slip slip = null;
		List<Slip> list = slipManager.getSlip(param);

		// The first slip found is used, then set up by the logic for its slip type before any
		// lock.
		if (list != null && list.size() > 0) {
			slip = list.get(0);
		}

		SlipLogic logic = slipManager.getSlipLogic(slip.getSlipType());
		logic.setupSlip(slip);

		if (doLock) {
			// Unlike the header-based getSlip, this overload locks only as an estimate, whatever
			// the header state.
			lockEstimate(slip);
		}

		return slip;

	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#entryReal(java.util.List, java.lang.String, java.util.List,
	 *      java.lang.Boolean)
	 */
	public Map<String, byte[]> entryReal(List<Slip> slipList, String beforeEstimateSlipNo, List<SWK_DTL> advancesDtl,
		Boolean isSlipPrint) throws TException {

		SlipManager slipManager = getComponent(SlipManager.class);

		// 損益・科目補正
		Slip slip = addLossOrProfitDetail(slipList.get(0).clone());

		// Positions are fixed: 0 is the actual slip, 1 the previous estimate, 2 its cancel slip
		// and 3 the estimate now used; positions 1 to 3 may be null.
		Slip beforeEstimateSlip = slipList.get(1);
		Slip beforeEstimateCancelSlip = slipList.get(2);

		Slip estimateSlip = slipList.get(3);

		String companyCode = slip.getCompanyCode();
		Slip mySlip = null;
		Slip myCancelSlip = null;

		List<Slip> slips = slipManager.buildAndEntry(slip);
		for (Slip tslip : slips) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		// 試算表更新
		updateBalance(mySlip);

		entrySlipNo = mySlip.getSlipNo();

		// Actual-use links for the new number are cleared and then rewritten from advancesDtl.
		getDao().clearAdvancesReal(entrySlipNo);

		for (SWK_DTL dtl : advancesDtl) {
			getDao().updateAdvancesReal(entrySlipNo, dtl);

		}

		// When an estimate is used, its estimate links are rebuilt from advancesDtl and a
		// reversing PE7 slip cancels it.
		if (estimateSlip != null) {
			// 見積が存在する場合

			// 前回利用見積の見積消込を削除
			getDao().clearAdvancesEstimate(estimateSlip.getSlipNo());

			// 見積利用実績を復元
			for (SWK_DTL dtl : advancesDtl) {
				getDao().updateAdvancesEstimate(estimateSlip.getSlipNo(), dtl);
			}

			String estimateSlipNo = estimateSlip.getSlipNo();

			Slip estimateCancelSlip = estimateSlip.clone();

			// ヘッダーの変換
			SWK_HDR hdr = estimateCancelSlip.getHeader();
			hdr.setSWK_DEN_DATE(slip.getHeader().getSWK_DEN_DATE());
			hdr.setSWK_DEN_NO(null);
			hdr.setSWK_UPD_CNT(0);

			hdr.setSWK_TEK_CODE(slip.getHeader().getSWK_TEK_CODE());
			hdr.setSWK_TEK(slip.getHeader().getSWK_TEK());
			hdr.setSWK_DEN_SYU(SlipKindType.PE7.value);
			hdr.setINP_DATE(null);
			hdr.setUPD_DATE(null);
			hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);

			estimateCancelSlip.clearDetail();
			for (SWK_DTL dtl : estimateSlip.getDetails()) {
				if (dtl.getSWK_AUTO_KBN() == 1
					&& isTaxJournal(estimateSlip.getCompanyCode(),
						dtl.getSWK_KMK_CODE(),
						dtl.getSWK_HKM_CODE(),
						dtl.getSWK_UKM_CODE())) {

					// 源泉税と消費税は追加しない。
					continue;
				}
				dtl.setSWK_KESI_KBN(0);
				estimateCancelSlip.addDetail(dtl);
			}

			companyCode = slip.getCompanyCode();

			// The cancel slip is not entered through entry, so entrySlipNo keeps the actual slip
			// number.
			slips = slipManager.buildAndEntry(estimateCancelSlip.toReverseSlip());

			for (Slip tslip : slips) {
				if (companyCode.equals(tslip.getCompanyCode())) {
					myCancelSlip = tslip;
				}
			}

			// 試算表更新
			updateBalance(myCancelSlip);
			String cancelSlipNo = myCancelSlip.getSlipNo();

			// ヘッダーに見積伝票番号を更新
			getDao().updateEstimate(estimateSlipNo, cancelSlipNo);

			// The previous estimate is unlinked and its old cancel slip deleted, so only the new
			// cancel slip stays attached.
			if (beforeEstimateSlip != null) {

				// 更新見積ヘッダーの見積伝票番号を消す
				getDao().updateEstimate(beforeEstimateSlip.getSlipNo(), null);

				// 前回見積の取消伝票を削除
				super.delete(beforeEstimateCancelSlip);

			}

		}

		// When updating an estimate whose cancel slip has a different date from the new actual
		// slip, that cancel slip is deleted and entered again under the actual slip's date.
		if (!Util.isNullOrEmpty(beforeEstimateSlipNo) && // 更新見積の場合
			!Util.isNullOrEmpty(beforeEstimateCancelSlip) && // 更新見積削除伝票がある場合
			mySlip.getSlipDate().compareTo(beforeEstimateCancelSlip.getSlipDate()) != 0) {
			// 伝票日付が異なる場合

			// 前回の取消見積伝票を削除
			super.delete(beforeEstimateCancelSlip);

			beforeEstimateCancelSlip.setSlipDate(mySlip.getSlipDate());

			SWK_HDR hdr = beforeEstimateCancelSlip.getHeader();
			hdr.setSWK_DEN_DATE(mySlip.getHeader().getSWK_DEN_DATE());

			// A copy supplies the rows, because the detail list is cleared before the rows are
			// re-added with the new date and SWK_KESI_KBN 0, without tax auto rows.
			Slip cloneSlip = beforeEstimateCancelSlip.clone();

			beforeEstimateCancelSlip.clearDetail();
			for (SWK_DTL dtl : cloneSlip.getDetails()) {

				if (dtl.getSWK_AUTO_KBN() == 1
					&& isTaxJournal(cloneSlip.getCompanyCode(),
						dtl.getSWK_KMK_CODE(),
						dtl.getSWK_HKM_CODE(),
						dtl.getSWK_UKM_CODE())) {
					continue;

				}

				dtl.setSWK_DEN_DATE(mySlip.getHeader().getSWK_DEN_DATE());
				dtl.setSWK_KESI_KBN(0);
				beforeEstimateCancelSlip.addDetail(dtl);
			}

			// 取消見積を登録
			slips = slipManager.buildAndEntry(beforeEstimateCancelSlip);
			for (Slip tslip : slips) {
				if (companyCode.equals(tslip.getCompanyCode())) {
					// 試算表更新
					updateBalance(tslip);
				}
			}

		}

		// With no previous estimate number but a previous estimate slip, the old estimate link and
		// its cancel slip are removed.
		if (Util.isNullOrEmpty(beforeEstimateSlipNo) && beforeEstimateSlip != null) {
			// 更新時に実績を選択していた場合

			// 更新見積ヘッダーの見積伝票番号を消す
			getDao().updateEstimate(beforeEstimateSlip.getSlipNo(), null);

			// 前回の取消見積伝票を削除
			super.delete(beforeEstimateCancelSlip);

		}

		Map<String, byte[]> reportMap = new HashMap<String, byte[]>();

		// One report covers the actual slip and at most one cancel slip, the new one before the
		// previous one.
		if (isSlipPrint) {

			SlipCondition param = new SlipCondition();
			param.addSlipNo(mySlip.getSlipNo());

			if (myCancelSlip != null) {
				param.addSlipNo(myCancelSlip.getSlipNo());
			} else if (beforeEstimateCancelSlip != null) {
				param.addSlipNo(beforeEstimateCancelSlip.getSlipNo());
			}

			param.setCurrencyType(CurrencyType.KEY);

			List<Slip> list = slipManager.getSlip(param);

			reportMap.put("slip", slipManager.getReport(list));

		}

		// 伝票番号をセット
		reportMap.put("slipNo", mySlip.getSlipNo().getBytes());

		return reportMap;

	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#deleteReal(java.util.List)
	 */
	public void deleteReal(List<Slip> slipList) throws TException {

		// Uses the same positions as entryReal, but index 3 is not read here.
		Slip slip = slipList.get(0);
		Slip beforeEstimateSlip = slipList.get(1);
		Slip beforeEstimateCancelSlip = slipList.get(2);

		super.delete(slip);

		// 実績利用の解除
		getDao().clearAdvancesReal(slip.getSlipNo());

		// 見積がある場合
		if (beforeEstimateSlip != null) {
			// 更新見積ヘッダーの見積伝票番号を消す
			getDao().updateEstimate(beforeEstimateSlip.getSlipNo(), null);

			// 見積取消伝票を削除
			super.delete(beforeEstimateCancelSlip);

		}
	}

	/**
	 * 見積伝票の排他
	 * 
	 * @param slip
	 * @throws TException
	 */
	protected void lockEstimate(Slip slip) throws TException {

		SlipManager slipManager = getComponent(SlipManager.class);

		SlipLogic logic = slipManager.getSlipLogic(slip.getSlipType());
		SWK_HDRDao dao = logic.getHeaderDao();

		SlipCondition condition = new SlipCondition();
		condition.setSlipNo(slip.getSlipNo());

		// The header is looked up by slip number alone through the DAO of the slip type's logic.
		List<SWK_HDR> list = dao.findByCondition(condition.toSQL());

		if (list.isEmpty()) {
			// I00167 means no header was found for the number.
			throw new TException("I00167");
		}

		SWK_HDR hdr = list.get(0);

		// A header with SWK_SHR_KBN 1 cannot be locked and raises W00123.
		if (hdr.getSWK_SHR_KBN() == 1) {
			throw new TException("W00123");
		}

		// The lock is recorded on the header with company, program and user codes, so the current
		// program and user are known as the lock holder.
		condition.setLockState(1);

		condition.setCompanyCode(slip.getCompanyCode());
		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());

		dao.updateLockState(condition);
	}

	/**
	 * 源泉又は消費税の自動仕訳かのチェック
	 * 
	 * @param companyCode
	 * @param itemCode
	 * @param subItemCode
	 * @param detailItemCode
	 * @return boolean true:源泉又は消費税 false:その他
	 * @throws TException
	 */
	protected boolean isTaxJournal(String companyCode, String itemCode, String subItemCode, String detailItemCode)
		throws TException {

		// The list is loaded once for the company of the first call; later calls reuse it even
		// with another company code.
		if (taxAcountList == null) {

			SlipManager manager = this.getComponent(SlipManager.class);
			taxAcountList = manager.getAutoJornalAccounts(companyCode, new AutoJornalAccountType[] {
				AutoJornalAccountType.PAY_TAX, AutoJornalAccountType.RECEIVE_TAX });
		}

		for (AutoJornalAccount account : taxAcountList) {
			// All three codes must match, and both sides pass through Util.avoidNull, so a null
			// code on both sides counts as equal.
			if (Util.avoidNull(itemCode).equals(Util.avoidNull(account.getItemCode()))
				&& Util.avoidNull(subItemCode).equals(Util.avoidNull(account.getSubItemCode()))
				&& Util.avoidNull(detailItemCode).equals(Util.avoidNull(account.getDetailItemCode()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return AgencyDao
	 */
	protected AgencyDao getDao() {
		// The DAO is taken from the component container on each call instead of being held in a
		// field.
		return (AgencyDao) getComponent(AgencyDao.class);
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.pe.model.agency.AgencyManager#getItemList(jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl,
	 *      java.util.Date)
	 */
	public List<PEItem> getItemList(PortControl peCtrl, Date slipDate) throws TException {

		// Protected factory, so a subclass can supply its own condition type.
		PEItemSearchCondition condition = createPEItemSearchCondition();

		// Items are filtered by the session company and must be valid on the slip date.
		condition.setCompanyCode(getCompany().getCode());
		condition.setValidDate(slipDate);

		PEItemManager manager = getComponent(PEItemManager.class);

		return manager.getItemList(condition);
	}

	/**
	 * PEItemSearchCondition作成
	 * 
	 * @return PEItemSearchCondition
	 */
	protected PEItemSearchCondition createPEItemSearchCondition() {
		return new PEItemSearchCondition();
	}

	/**
	 * 消費税と税抜き金額での損益科目生成
	 * 
	 * @param sourceSlip
	 * @return Slip
	 */
	public Slip addLossOrProfitDetail(Slip sourceSlip) {

		// Works on a clone so that the tax-inclusive adjustment below is applied to a separate
		// slip from the one passed in.
		Slip slip = sourceSlip.clone();

		// 消費税&損益・差損補正
		for (SWK_DTL dtl : slip.getDetails()) {

			// Adds tax to each row, for example 1000 plus tax 100 gives 1100, so addLossOrProfit
			// balances tax-inclusive amounts; rows with null or zero tax keep their amount.
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
			}

		}

		slip = addLossOrProfit(slip.clone());

		for (SWK_DTL dtl : slip.getDetails()) {

			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				// Removes the tax again, so the 1100 row returns to 1000 while the profit or loss
				// rows keep the tax-inclusive balance.
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
			}

		}

		return slip;
	}
}
