/*
 * Runs GL auto-clearing over balance-sheet details. getDetails releases earlier slip locks and the
 * code exclusion, fetches candidate details, locks every slip referenced through SWK_SOUSAI_DEN_NO
 * or offset to the searched slip, and re-registers an exclusion on the clearing item. entry groups
 * the submitted details by twelve key fields and picks the groups whose debit and credit totals
 * differ. It builds one transfer slip of type SLIP_TYPE that reverses those details, with a
 * balancing line when needed, then writes KESI and SOUSAI values back to every submitted detail.
 * entry and delete both end by calling cancelExclude, so a caller is expected to run getDetails
 * first.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_DTLDao;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * Managerの実装クラス.
 */
public class BsCalculateEraseSlipManagerImpl extends TModel implements BsCalculateEraseSlipManager {
	
	/** フラグONで振替伝票を作らない */
	protected static boolean isNotMakeTransferSlip = ServerConfig.isFlagOn("trans.GL5010.not.make.transfer.slip");
	
	/** ロックキーで使用する業務コード */
	protected static String PROCESS_DIVISION = "K";
	
	/** システム区分 */
	protected static String SYS_KBN = "GL";
	
	/** データ区分 */
	protected static String DATA_KBN = "13";
	
	/** 振替伝票の伝票種別コード */
	protected static String SLIP_TYPE = "01C";

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager#getEraseDtl(jp.co.zaltefen.trans2.model.slip.SlipCondition)
	 */
	public List<SWK_DTL> getEraseDtl(SlipCondition condition) throws TException {

		// Passes the condition straight to the DAO and returns its list unchanged, without locking
		// or exclusion.
		BsCalculateEraseDao dao = (BsCalculateEraseDao) getComponent(BsCalculateEraseDao.class);

		List<SWK_DTL> list = dao.getErasedList(condition);

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager#getDetails(jp.co.zaltefen.trans2.model.slip.SlipCondition)
	 */
	public List<SWK_DTL> getDetails(SlipCondition condition) throws TException {

		// Slip locks of type SLIP_TYPE from a previous search are released before the new search,
		// so repeated searches do not keep old slips locked.
		unlockAll();

		CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		// Any earlier exclusion is dropped here; a new one is registered at the end only when
		// details are found.
		exclusiveManager.cancelExclude();

		BsCalculateEraseDao dao = (BsCalculateEraseDao) getComponent(BsCalculateEraseDao.class);
		
		// 消込科目が未指定の場合、事前に消込科目を取得しておく
		if (Util.isNullOrEmpty(condition.getItemCode())) {
			// Mutates the caller's condition, so the item code fetched from the company code and
			// slip number is used both by the detail query and by the exclusion registered below.
			condition.setItemCode(dao.getEraseItemCode(condition.getCompanyCode(), condition.getSlipNo()));
		}
		
		List<SWK_DTL> list = dao.getDetails(condition);
		
		// On a null or empty result nothing is locked and no exclusion is held, because both were
		// released above.
		if (list == null || list.isEmpty()) {
			return list;
		}

		// ロック
		lock(list, condition);
		
		// Registers the exclusion under PROCESS_DIVISION and the item code; entry and delete
		// release it through cancelExclude.
		exclusiveManager.exclude(PROCESS_DIVISION, condition.getItemCode(), "0");
		
		return list;
	}

	/**
	 * 抽出明細のロック
	 * @param list 抽出明細
	 * @param condition 入力条件
	 * @throws TException
	 */
	public void lock(List<SWK_DTL> list, SlipCondition condition) throws TException {
		// ロック対象の伝票番号リスト
		Set<String> slipNoList = new HashSet<String>();

		// Collecting into a HashSet means a slip referenced by several details is locked only
		// once.
		for (SWK_DTL dtl : list) {
			// 相殺伝票番号ありの場合は対象に追加
			if (!Util.isNullOrEmpty(dtl.getSWK_SOUSAI_DEN_NO())) {
				slipNoList.add(dtl.getSWK_SOUSAI_DEN_NO());
			}
		}

		// 入力条件の伝票番号に対する相殺伝票もロックする
		if (!Util.isNullOrEmpty(condition.getSlipNo())) {
			BsCalculateEraseDao dao = (BsCalculateEraseDao) getComponent(BsCalculateEraseDao.class);

			// Slips returned as offsets of the searched slip number are locked too, even when no
			// fetched detail references them.
			List<String> offsetSlipNoList = dao.getOffsetSlipNo(condition.getCompanyCode(), condition.getSlipNo());

			// A null list and an empty list are handled alike: nothing is added.
			if (offsetSlipNoList == null || offsetSlipNoList.isEmpty()) {
				// skip
			} else {
				for (String offsetSlipNo : offsetSlipNoList) {
					slipNoList.add(offsetSlipNo);
				}
			}
		}

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		for (String slipNo : slipNoList) {
			// Each lock uses a bare slip with only key header fields set; the company comes from
			// the session through getCompanyCode, not from the condition.
			Slip slip = new Slip();
			slip.setAccountBook(AccountBook.OWN);

			SWK_HDR hdr = slip.getHeader();
			hdr.setKAI_CODE(getCompanyCode());
			hdr.setSWK_DEN_NO(slipNo);
			hdr.setSWK_DATA_KBN(DATA_KBN);
			hdr.setSWK_SYS_KBN(SYS_KBN);
			hdr.setSWK_DEN_SYU(SLIP_TYPE);

			slipManager.lock(slip);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager#unlockAll()
	 */
	public void unlockAll() throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		slipManager.unlockAll(SLIP_TYPE);
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager#entry(java.lang.String, java.lang.String,
	 *      java.util.Date, java.util.List)
	 */
	@SuppressWarnings("deprecation")
	public void entry(String slipNo, String eraseNo, Date eraseDate, List<SWK_DTL> list) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		SlipTypeManager slipTypeManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
		// The SLIP_TYPE slip type must be set up for the company; otherwise I00128 is thrown
		// before any data is changed.
		SlipType slipType = slipTypeManager.get(getCompanyCode(), SLIP_TYPE);
		
		if (slipType == null) {
			throw new TException("I00128", new Object[] { SLIP_TYPE });	// 伝票種別：振替がありません。
		}
		
		Date eraseDay = eraseDate;

		// With an existing clearing number, its previous clearing state is cleared first, so
		// details dropped from the list no longer keep that number.
		if (!Util.isNullOrEmpty(eraseNo)) {
			// 既存の消込Noがある場合は消込状態をクリア
			updateEraseDtl(eraseNo);
		} else {
			// 消込Noを自動採番
			String prifix = SLIP_TYPE + DateUtil.toYMDString(getNow());
			// The auto number is requested under a prefix of SLIP_TYPE plus today's date string;
			// the final number is that date string with its slashes removed, followed by the
			// generated number.
			String number = BizUtil.getAutoNumber(getCompanyCode(), getUserCode(), prifix, 1, 3);
			eraseNo = DateUtil.toYMDString(getNow()).replace("/", "") + number;
		}

		// 更新明細一覧の取得
		List<SWK_DTL> updDtlList = getUpdateDetail(list);
		
		// 更新明細一覧に差が無かった場合は、伝票削除のみ
		if (updDtlList.isEmpty()) {
			
			// 既存の消込伝票がある場合は削除
			deleteSlip(slipNo);
			
			// No unbalanced group, or the flag is on: the old slip has been deleted, so every
			// detail's SOUSAI link is cleared, yet updateDtl still stamps the KESI date and number
			// on each detail.
			for (SWK_DTL bean : list) {
				bean.setSWK_SOUSAI_DATE(null);
				bean.setSWK_SOUSAI_DEN_NO(null);
				bean.setSWK_SOUSAI_GYO_NO(null);
			}
			// 明細を更新
			updateDtl(eraseDay,eraseNo, list);

			CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
			exclusiveManager.cancelExclude();
			// Returns early after releasing the exclusion, so no transfer slip is built.
			return;
		}

		Slip slip = new Slip();
		slip.setAccountBook(AccountBook.OWN);

		SWK_HDR hdr = slip.getHeader();
		hdr.setKAI_CODE(getCompanyCode());
		hdr.setSWK_DEN_DATE(eraseDate);
		hdr.setSWK_DATA_KBN(DATA_KBN);
		hdr.setSWK_TEK(getWord("C02403"));	 // 消込
		// The slip's update kind follows the slip type's SlipState; only APPROVE also sets the
		// approver employee and approval time.
		hdr.setSWK_UPD_KBN(slipType.getSlipState().value);
		
		// 伝票種別の更新区分が承認の場合は承認者情報をセット
		if (slipType.getSlipState().equals(SlipState.APPROVE)) {
			hdr.setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode());
			hdr.setSWK_SYO_DATE(getNow());
		} else {
			hdr.setSWK_SYO_EMP_CODE(null);
			hdr.setSWK_SYO_DATE(null);
		}
		
		hdr.setSWK_SHR_KBN(0);
		hdr.setSWK_KSN_KBN(0);
		hdr.setPRG_ID(getProgramCode());
		hdr.setUSR_ID(getUserCode());
		hdr.setSWK_SYS_KBN(SYS_KBN);
		hdr.setSWK_DEN_SYU(SLIP_TYPE);
		hdr.setSWK_TUKE_KBN(0);
		
		// An existing slip must be found, because the first header row is read without a size
		// check; its number, input date, update count and request fields are carried over.
		if (!Util.isNullOrEmpty(slipNo)) {
			// 既存の振替伝票が存在する場合
			SlipCondition param = new SlipCondition();
			param.setCompanyCode(getCompanyCode());
			param.setSlipNo(slipNo);
			List<SWK_HDR> hdrlist = slipManager.getHeader(param.toSQL());
			SWK_HDR oldHdr = hdrlist.get(0);
			hdr.setSWK_DEN_NO(slipNo);
			hdr.setINP_DATE(oldHdr.getINP_DATE());
			hdr.setSWK_UPD_CNT(oldHdr.getSWK_UPD_CNT());
			hdr.setSWK_IRAI_DATE(oldHdr.getSWK_IRAI_DATE());
			hdr.setSWK_IRAI_EMP_CODE(oldHdr.getSWK_IRAI_EMP_CODE());
			hdr.setSWK_IRAI_DEP_CODE(oldHdr.getSWK_IRAI_DEP_CODE());
			hdr.setUPD_DATE(getNow());
		} else {
			// 振替伝票番号が存在しない場合
			hdr.setSWK_DEN_NO("");
			// A new slip starts with an empty number and an update count of zero; the real number
			// is assigned when buildAndEntry runs.
			hdr.setINP_DATE(null);
			hdr.setSWK_UPD_CNT(0);
			hdr.setSWK_IRAI_DATE(DateUtil.toYMDDate(getNow()));
			hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
			hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		}

		// 明細
		int row = 1;
		// These running key-currency totals, taken after each side is flipped, decide whether a
		// balancing line is needed.
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal Credit = BigDecimal.ZERO;
		
		for (SWK_DTL bean : updDtlList) {
			// Works on a clone so the source detail keeps its own side and amounts, which are
			// written back unchanged later.
			SWK_DTL entity = bean.clone();
			entity.setKAI_CODE(hdr.getKAI_CODE());
			entity.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
			entity.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
			entity.setSWK_GYO_NO(row);
			// Flips the side so the slip reverses the detail, for example SWK_DC_KBN 0 becomes 1
			// and 1 becomes 0.
			entity.setSWK_DC_KBN(entity.getSWK_DC_KBN() == 0 ? 1 : 0);
			entity.setSWK_GYO_TEK_CODE(null);
			entity.setSWK_GYO_TEK(hdr.getSWK_TEK());
			entity.setSWK_DATA_KBN(DATA_KBN);
			entity.setSWK_UPD_KBN(slipType.getSlipState().value);
			entity.setINP_DATE(hdr.getINP_DATE());
			entity.setUPD_DATE(hdr.getUPD_DATE());
			entity.setPRG_ID(hdr.getPRG_ID());
			entity.setUSR_ID(hdr.getUSR_ID());
			entity.setSWK_KESI_KBN(2);
			entity.setSWK_KESI_DATE(null);
			entity.setSWK_KESI_DEN_NO(null);
			entity.setSWK_SOUSAI_DATE(null);
			entity.setSWK_SOUSAI_DEN_NO(null);
			entity.setSWK_SOUSAI_GYO_NO(null);
			entity.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU());
			entity.setSWK_K_KAI_CODE(getCompanyCode());
			entity.setAccountBook(AccountBook.OWN);
			entity.setCurrencyType(CurrencyType.KEY);
			
			// Tax is zeroed and set to TaxCalcType.NONE, so the reversing lines carry only the
			// amounts copied from the source.
			entity.setSWK_ZEI_CODE(null);
			entity.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			entity.setSWK_ZEI_KIN(BigDecimal.ZERO);
			entity.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			entity.setSWK_ZEI_RATE(BigDecimal.ZERO);
			
			slip.addDetail(entity);

			debit = debit.add(entity.getDebitKeyAmount());
			Credit = Credit.add(entity.getCreditKeyAmount());

			// 消込元明細との関連付け
			for (SWK_DTL dtl : list) {
				// Matches by equals and stops at the first match, so only that source detail gets
				// this row number in SWK_SOUSAI_GYO_NO.
				if (dtl.equals(bean)) {
					dtl.setSWK_SOUSAI_GYO_NO(row);
					break;
				}
			}
			// Rows run 1, 2, 3 in updDtlList order, and the balancing line below takes the next
			// number.
			row++;
		}

		// debitとCreditに不均衡
		if (debit.compareTo(Credit) != 0) {

			// Balancing line for the gap left after reversing. Example: debit 1000 and credit 700
			// gives SWK_DC_KBN 1, auto item kind 5 and amount 300; debit 700 and credit 1000 gives
			// SWK_DC_KBN 0, kind 4 and 300.
			SWK_DTL entity = new SWK_DTL();
			entity.setKAI_CODE(hdr.getKAI_CODE());
			entity.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
			entity.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
			entity.setSWK_GYO_NO(row);
			entity.setSWK_SEI_NO(null);
			entity.setSWK_DC_KBN(debit.compareTo(Credit) == -1 ? 0 : 1);

			// 自動仕訳科目の取得
			String[] ary = BizUtil.getAutoSwkItem(getCompanyCode(), entity.getSWK_DC_KBN() == 0 ? 4 : 5);

			// The auto journal item array is read by position: entries 0 to 3 go to KMK, HKM, UKM
			// and DEP.
			entity.setSWK_KMK_CODE(ary[0]);
			entity.setSWK_HKM_CODE(ary[1]);
			entity.setSWK_UKM_CODE(ary[2]);
			entity.setSWK_DEP_CODE(ary[3]);
			entity.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			entity.setSWK_KIN(debit.subtract(Credit).abs());
			entity.setSWK_ZEI_KIN(BigDecimal.ZERO);
			entity.setSWK_ZEI_CODE(null);
			entity.setSWK_ZEI_RATE(BigDecimal.ZERO);
			entity.setSWK_GYO_TEK_CODE(null);
			entity.setSWK_GYO_TEK(hdr.getSWK_TEK());
			entity.setSWK_TRI_CODE(null);
			entity.setSWK_EMP_CODE(null);
			entity.setSWK_KNR_CODE_1(null);
			entity.setSWK_KNR_CODE_2(null);
			entity.setSWK_KNR_CODE_3(null);
			entity.setSWK_KNR_CODE_4(null);
			entity.setSWK_KNR_CODE_5(null);
			entity.setSWK_KNR_CODE_6(null);
			entity.setSWK_HM_1(null);
			entity.setSWK_HM_2(null);
			entity.setSWK_HM_3(null);
			entity.setSWK_AUTO_KBN(0);
			entity.setSWK_DATA_KBN(DATA_KBN);
			entity.setSWK_UPD_KBN(slipType.getSlipState().value);
			entity.setSWK_KSN_KBN(0);
			entity.setSWK_AT_KMK_CODE(null);
			entity.setSWK_AT_HKM_CODE(null);
			entity.setSWK_AT_UKM_CODE(null);
			entity.setSWK_AT_DEP_CODE(null);
			entity.setINP_DATE(hdr.getINP_DATE());
			entity.setUPD_DATE(hdr.getUPD_DATE());
			entity.setPRG_ID(hdr.getPRG_ID());
			entity.setUSR_ID(hdr.getUSR_ID());
			entity.setSWK_K_KAI_CODE(getCompanyCode());
			// The balancing line is in the company's key currency at rate ONE, so SWK_IN_KIN
			// equals SWK_KIN.
			entity.setSWK_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
			entity.setSWK_CUR_RATE(BigDecimal.ONE);
			entity.setSWK_IN_KIN(debit.subtract(Credit).abs());
			entity.setSWK_TUKE_KBN(0);
			entity.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			entity.setSWK_KESI_KBN(2);
			entity.setSWK_KESI_DATE(null);
			entity.setSWK_KESI_DEN_NO(null);
			entity.setSWK_SOUSAI_DATE(null);
			entity.setSWK_SOUSAI_DEN_NO(null);
			entity.setSWK_SOUSAI_GYO_NO(null);
			entity.setHAS_DATE(hdr.getSWK_DEN_DATE());
			entity.setAccountBook(AccountBook.OWN);
			entity.setCurrencyType(CurrencyType.KEY);
			entity.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU());

			slip.addDetail(entity);
		}

		// The number of the first returned slip is used; for a new slip this is the only place its
		// number becomes known.
		List<Slip> resList = slipManager.buildAndEntry(slip);
		
		// 各明細の相殺情報を更新
		slipNo = resList.get(0).getSlipNo();
		// Details in updDtlList get the date and slip number, keeping the row number set in the
		// loop above; the others lose all three SOUSAI fields. contains relies on equals.
		for (SWK_DTL bean : list) {
			if (updDtlList.contains(bean)) {
				bean.setSWK_SOUSAI_DATE(eraseDate);
				bean.setSWK_SOUSAI_DEN_NO(slipNo);
			} else {
				bean.setSWK_SOUSAI_DATE(null);
				bean.setSWK_SOUSAI_DEN_NO(null);
				bean.setSWK_SOUSAI_GYO_NO(null);
			}
		}
		// 明細を更新
		updateDtl(eraseDay, eraseNo, list);

		// Released only on success; if an exception is thrown earlier, the exclusion stays in
		// place.
		CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		exclusiveManager.cancelExclude();
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager#delete(java.lang.String, java.lang.String)
	 */
	public void delete(String slipNo, String eraseNo) throws TException {
		// 既存の消込伝票がある場合は削除
		deleteSlip(slipNo);
		
		// 明細の消込状態をクリア
		updateEraseDtl(eraseNo);

		CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		exclusiveManager.cancelExclude();
	}

	/**
	 * 消込仕様で生成された振替伝票を削除する
	 * @param slipNo 振替伝票番号
	 */
	protected void deleteSlip(String slipNo) {
		// A null or empty slip number deletes nothing, so entry and delete can call this whether
		// or not a slip exists.
		if (!Util.isNullOrEmpty(slipNo)) {
			SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
			slipManager.delete(slipNo, SLIP_TYPE, true);
		}
	}
	
	/**
	 * 消込仕様で更新する明細一覧を取得する<br>
	 * 
	 * @param list 明細一覧
	 * @return 更新対象明細一覧
	 */
	protected List<SWK_DTL> getUpdateDetail(List<SWK_DTL> list) {
		// 更新対象明細一覧
		List<SWK_DTL> resList = new ArrayList<SWK_DTL>();
		
		// With the flag on, the result is always empty, so entry never builds a transfer slip.
		if (isNotMakeTransferSlip) {
			return resList;
		}
		
		// キー項目一覧
		List<SWK_DTL> keyList = new ArrayList<SWK_DTL>();

		// キー項目一覧を生成
		for (SWK_DTL bean : list) {
			// Each distinct key combination is kept once, as a clone of the first detail that has
			// it.
			boolean isAgree = false;

			for (SWK_DTL keyBean : keyList) {
				if (isAgreeKey(bean, keyBean)) {
					isAgree = true;
					break;
				}
			}

			if (!isAgree) {
				keyList.add(bean.clone());
			}
		}

		BigDecimal inputCredit = null;
		BigDecimal inputDebit = null;
		BigDecimal credit = null;
		BigDecimal debit = null;
		List<SWK_DTL> tmpList = new ArrayList<SWK_DTL>();
		
		// キー項目ごとにチェックを行う
		for (SWK_DTL keyBean : keyList) {
			
			// All totals start again for each key, so a group's balance never mixes with another
			// group's.
			tmpList = new ArrayList<SWK_DTL>();
			inputCredit = BigDecimal.ZERO;
			inputDebit = BigDecimal.ZERO;
			credit = BigDecimal.ZERO;
			debit = BigDecimal.ZERO;

			for (SWK_DTL bean : list) {
				if (isAgreeKey(bean, keyBean)) {
					tmpList.add(bean);
					inputCredit = inputCredit.add(bean.getCreditInputAmount());
					inputDebit = inputDebit.add(bean.getDebitInputAmount());
					credit = credit.add(bean.getCreditKeyAmount());
					debit = debit.add(bean.getDebitKeyAmount());
				}
			}

			// キー項目のdebit,creditの合計が合わない場合は振替仕様で消込を行う
			// ・入力貸借額合計
			// ・基軸貸借額合計
			// 上記の片方でも合計が合わなければ更新対象にする
			if (inputCredit.compareTo(inputDebit) != 0 || credit.compareTo(debit) != 0) {
				// A group is taken whole when either its input totals or its key totals differ.
				// Example: input 100 against 100 but key 100 against 99 still makes the group
				// count.
				resList.addAll(tmpList);
			}
		}
		
		return resList;
	}

	/**
	 * 2つの明細が消込仕様のキー項目である「通貨、部門、取引先、補助科目、内訳科目、社員、管理1-6」を満たすか
	 * 
	 * @param bean1 明細1
	 * @param bean2 明細2
	 * @return　bean1とbean2が消込仕様のキー項目を満たせばtrue
	 */
	protected boolean isAgreeKey(SWK_DTL bean1, SWK_DTL bean2) {
		// Checks all twelve fields (currency, department, TRI, HKM, UKM, employee and KNR 1-6)
		// without stopping early, passing both sides through Util.avoidNull.
		boolean result = true;
		
		if (!Util.avoidNull(bean1.getSWK_CUR_CODE()).equals(Util.avoidNull(bean2.getSWK_CUR_CODE()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_DEP_CODE()).equals(Util.avoidNull(bean2.getSWK_DEP_CODE()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_TRI_CODE()).equals(Util.avoidNull(bean2.getSWK_TRI_CODE()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_HKM_CODE()).equals(Util.avoidNull(bean2.getSWK_HKM_CODE()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_UKM_CODE()).equals(Util.avoidNull(bean2.getSWK_UKM_CODE()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_EMP_CODE()).equals(Util.avoidNull(bean2.getSWK_EMP_CODE()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_KNR_CODE_1()).equals(Util.avoidNull(bean2.getSWK_KNR_CODE_1()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_KNR_CODE_2()).equals(Util.avoidNull(bean2.getSWK_KNR_CODE_2()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_KNR_CODE_3()).equals(Util.avoidNull(bean2.getSWK_KNR_CODE_3()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_KNR_CODE_4()).equals(Util.avoidNull(bean2.getSWK_KNR_CODE_4()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_KNR_CODE_5()).equals(Util.avoidNull(bean2.getSWK_KNR_CODE_5()))) {
			result = false;
		}
		if (!Util.avoidNull(bean1.getSWK_KNR_CODE_6()).equals(Util.avoidNull(bean2.getSWK_KNR_CODE_6()))) {
			result = false;
		}
		
		return result;
	}

	/**
	 * 消込の明細を更新する
	 * 
	 * @param eraseDay 消込日
	 * @param eraseNo 消込No
	 * @param list 消込元明細一覧
	 */
	protected void updateDtl(Date eraseDay, String eraseNo, List<SWK_DTL> list) {
		// Every detail gets the same clearing date and number, plus the current program, user and
		// time.
		for (SWK_DTL bean : list) {
			bean.setSWK_KESI_DATE(eraseDay);
			bean.setSWK_KESI_DEN_NO(eraseNo);
			bean.setPRG_ID(getProgramCode());
			bean.setUSR_ID(getUserCode());
			bean.setUPD_DATE(getNow());
			SWK_DTLDao dtlDao = (SWK_DTLDao) getComponent(SWK_DTLDao.class);
			int result = dtlDao.updateEraseState(bean);
			
			// Zero updated rows means the detail changed under us; TRuntimeException I00115 is
			// thrown and the remaining details are not processed.
			if (result != 0) {
				continue;
			}
			
			throw new TRuntimeException("I00115", new Object[0]);	// 同時使用排他エラーが発生しました。
		}
	}

	/**
	 * 消込の明細を更新する
	 * 
	 * @param eraseNo 消込No
	 */
	protected void updateEraseDtl(String eraseNo) {
		// Clears by clearing number for the session company, recording the current program, user
		// and time; the update is left to SWK_DTLDao.updateEraseState2.
		SlipCondition param = new SlipCondition();
		param.setCompanyCode(getCompanyCode());
		param.setEraseNo(eraseNo);
		param.setProgramCode(getProgramCode());
		param.setUserCode(getUserCode());
		param.setUpdateDateFrom(getNow());
		SWK_DTLDao dtlDao = (SWK_DTLDao) getComponent(SWK_DTLDao.class);
		dtlDao.updateEraseState2(param);
	}
}
