/*
 * Checks every journal detail row of a slip against master data and collects the problems as
 * messages in the inherited error list. checkDetail resets shared state, reads the key currency
 * and the SC control record for the slip header's company, then runs checkTerm and
 * checkConsistency in that order over the same detail list. checkTerm checks that each entered
 * code exists in its master and that the row's slip date falls inside that master's validity
 * window. checkConsistency checks required fields, then uses the item, sub-item and breakdown
 * masters to pick the flags that decide whether currency, tax, trading partner and management
 * codes are needed.
 */
package jp.co.zaltefen.trans2.sc.model.slip.parts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.dao.TEK_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TEK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.JournalDetailCheck;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;

/**
 * 仕訳明細チェック。全明細に対して、コード整合性、期間チェック等を行う
 */
public class ScJournalDetailCheck extends JournalDetailCheck {

	/** コントロールマスタ */
	protected SCControl scCtrl = null;

	/**
	 * Entry point for one slip. It uses the inherited state errorList, companys, detailList and
	 * keyCurrency, and fills it before the two check passes read it, so those passes depend on
	 * this method having run first for the same slip.
	 */
	@Override
	public List<Message> checkDetail(Slip slip) throws TException {

		// クリア
		errorList.clear();
		// Both inherited collections are emptied so each call starts fresh. The list returned is
		// the same errorList object every time, so a caller that kept an earlier result will see
		// it cleared and refilled by the next call.
		companys.clear();

		// 仕訳明細
		detailList = slip.getDetails();

		// A null or empty detail list returns the just-cleared, empty errorList. In that case no
		// company, key currency or control master is read and neither check pass runs.
		if (Util.isNullOrEmpty(detailList) || detailList.size() == 0) {
			return errorList;
		}

		// カギとなる通貨
		keyCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode();

		// scCtrl must be set before checkConsistency, which reads its vessel management switches.
		// It is looked up once per slip from the header's company code, not from each row's own
		// company. The term checks run first, so their errors are added before the consistency
		// errors.
		scCtrl = getScControl(slip.getHeader().getKAI_CODE());

		// 期間（有効期限）チェック
		checkTerm();

		// コード整合性チェック
		checkConsistency();

		// The returned list holds the errors from both passes for this slip. An empty list means
		// no row failed any check.
		return errorList;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.parts.JournalDetailCheck#checkConsistency()
	 */
	@Override
	protected void checkConsistency() throws TException {

		// Row number used in messages, 1-based. It is incremented before the skip test, so skipped
		// rows still use up a number. If row 2 is an auto row, the next checked row is still
		// reported as 3, which matches its position in detailList.
		int count = 0; // エラー時の行番号

		for (SWK_DTL swkDtl : detailList) {

			count++;

			if ((swkDtl.getSWK_AUTO_KBN() == 1) || isSkip(swkDtl)) {
				continue; // 自動仕訳又は空行の場合はスキップ
			}

			// The company is resolved from the row's own company code, and its AccountConfig is
			// used at once without a null check. It supplies the display names for item levels and
			// management fields, and the switches for breakdown items and management fields.
			Company company = getCompany(swkDtl.getSWK_K_KAI_CODE());
			AccountConfig conf = company.getAccountConfig();

			// 各項目
			String kKaiCode = swkDtl.getSWK_K_KAI_CODE();
			String depCode = swkDtl.getSWK_DEP_CODE();
			String kmkCode = swkDtl.getSWK_KMK_CODE();
			String hkmCode = swkDtl.getSWK_HKM_CODE();
			String ukmCode = swkDtl.getSWK_UKM_CODE();
			String curCode = swkDtl.getSWK_CUR_CODE();
			String zeiCode = swkDtl.getSWK_ZEI_CODE();
			String triCode = swkDtl.getSWK_TRI_CODE();
			String knrCode1 = swkDtl.getSWK_KNR_CODE_1();
			String knrCode2 = swkDtl.getSWK_KNR_CODE_2();
			String knrCode3 = swkDtl.getSWK_KNR_CODE_3();
			String knrCode4 = swkDtl.getSWK_KNR_CODE_4();
			String knrCode5 = swkDtl.getSWK_KNR_CODE_5();
			String knrCode6 = swkDtl.getSWK_KNR_CODE_6();

			BigDecimal curRate = swkDtl.getSWK_CUR_RATE();
			BigDecimal kin = swkDtl.getSWK_KIN();
			Date hasDate = swkDtl.getHAS_DATE();

			// 会社コード必須チェック
			if (Util.isNullOrEmpty(kKaiCode)) {
				addError(SlipError.NULL, SlipError.K_KAI_CODE, count, "I00081", new Object[] { count, "C00570" });// 会社コード
			}

			// 部門コード必須チェック
			if (Util.isNullOrEmpty(depCode)) {
				addError(SlipError.NULL, SlipError.DEP_CODE, count, "I00081", new Object[] { count, "C00571" });// 部門コード
			}

			// 通貨コード必須チェック
			if (Util.isNullOrEmpty(curCode)) {
				addError(SlipError.NULL, SlipError.CUR_CODE, count, "I00081", new Object[] { count, "C00665" });// 通貨コード
			}

			// 換算レート0,null入力チェック
			if (curRate == null || curRate.signum() == 0) {
				addError(SlipError.NULL, SlipError.RATE, count, "I00081", new Object[] { count, "C00556" });// 換算レート
			}

			// 基軸金額0,null入力チェック
			if (kin == null || kin.signum() == 0) {
				addError(SlipError.NULL, SlipError.BASE_AMOUNT, count, "I00081", new Object[] { count, "C00576" });// 基軸金額
			}

			// 発生日必須チェック
			if (!isAllowOccurDateBlank() && Util.isNullOrEmpty(hasDate)) {
				addError(SlipError.NULL, SlipError.HAS_DATE, count, "I00081", new Object[] { count, "C00431" });// 発生日
			}

			// 科目情報
			KMK_MST kmkMst = null;
			HKM_MST hkmMst = null;
			UKM_MST ukmMst = null;

			// The three master lookups cascade. The sub-item is looked up only when an item code
			// is present, and the breakdown only when item and sub-item codes are both present.
			// Each lookup is keyed by the row's company plus every higher-level code. A master
			// that is not found stays null, and the itemFlg logic below treats null as that level
			// being unavailable.
			if (!Util.isNullOrEmpty(kmkCode)) {
				KMK_MSTDao kmkDao = (KMK_MSTDao) getComponent(KMK_MSTDao.class);
				AccountItemInputParameter param = new AccountItemInputParameter();
				param.setCompanyCode(kKaiCode);
				param.setItemCode(kmkCode);
				kmkMst = kmkDao.findByParameter(param);
			}

			if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode)) {
				HKM_MSTDao hkmDao = (HKM_MSTDao) getComponent(HKM_MSTDao.class);
				AccountItemInputParameter param = new AccountItemInputParameter();
				param.setCompanyCode(kKaiCode);
				param.setItemCode(kmkCode);
				param.setSubItemCode(hkmCode);
				hkmMst = hkmDao.findByParameter(param);
			}

			if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode) && !Util.isNullOrEmpty(ukmCode)) {
				UKM_MSTDao ukmDao = (UKM_MSTDao) getComponent(UKM_MSTDao.class);
				AccountItemInputParameter param = new AccountItemInputParameter();
				param.setCompanyCode(kKaiCode);
				param.setItemCode(kmkCode);
				param.setSubItemCode(hkmCode);
				param.setBreakDownItemCode(ukmCode);
				ukmMst = ukmDao.findByParameter(param);
			}

			// 必須チェック
			// 科目
			if (Util.isNullOrEmpty(kmkCode)) {
				addError(SlipError.NULL, SlipError.KMK_CODE, count, "I00082", new Object[] { count,
						conf.getItemName() });// 科目
			}

			// 補助科目
			if (kmkMst != null && kmkMst.getHKM_KBN() == 1) {
				if (Util.isNullOrEmpty(hkmCode)) {
					addError(SlipError.NULL, SlipError.HKM_CODE, count, "I00082", new Object[] { count,
							conf.getSubItemName() });// 補助科目
				}
			}

			// 内訳科目
			if (conf.isUseDetailItem()) {
				if (hkmMst != null && hkmMst.getUKM_KBN() == 1) {
					if (Util.isNullOrEmpty(ukmCode)) {
						addError(SlipError.NULL, SlipError.UKM_CODE, count, "I00082", new Object[] { count,
								conf.getDetailItemName() });// 内訳科目
					}
				}
			}

			// 補助フラグを求める
			String itemFlg = "";

			// Picks which master level supplies the flags: "0" item, "1" sub-item, "2" breakdown.
			// With all three masters found, HKM_KBN 0 gives "0", HKM_KBN 1 with UKM_KBN 0 gives
			// "1", and anything else gives "2". With only the item found, only HKM_KBN 0 gives
			// "0". With item and sub-item found but no breakdown, the result is "0" or "1" by the
			// same tests. Any other case, including a missing item master, leaves the value empty.
			if (kmkMst != null && hkmMst != null && ukmMst != null) {
				if (kmkMst.getHKM_KBN() == 0) {
					itemFlg = "0";
				} else if (kmkMst.getHKM_KBN() == 1 && hkmMst.getUKM_KBN() == 0) {
					itemFlg = "1";
				} else {
					itemFlg = "2";
				}
			} else if (kmkMst != null && hkmMst == null) {
				if (kmkMst.getHKM_KBN() == 0) {
					itemFlg = "0";
				}
			} else if (kmkMst != null && hkmMst != null && ukmMst == null) {
				if (kmkMst.getHKM_KBN() == 0) {
					itemFlg = "0";
				} else if (kmkMst.getHKM_KBN() == 1 && hkmMst.getUKM_KBN() == 0) {
					itemFlg = "1";
				}
			}

			// An empty itemFlg ends checking for this row. For example, with HKM_KBN 1, UKM_KBN 1
			// and a blank breakdown code, ukmMst is null and neither test in the third branch
			// matches, so the currency, tax, trading partner and management checks are all
			// skipped.
			if (Util.isNullOrEmpty(itemFlg)) {
				continue; // 科目情報でない場合は以下のチェックをスキップ
			}

			// 各種フラグ
			int mcrFlg = 0;
			int uriZeiFlg = 0;
			int sirZeiFlg = 0;
			int triCodeFlg = 0;
			int knr1Flg = 0;
			int knr2Flg = 0;
			int knr3Flg = 0;
			int knr4Flg = 0;
			int knr5Flg = 0;
			int knr6Flg = 0;

			// The flags come from exactly one master: the level chosen by itemFlg. That level is
			// the deepest one whose settings apply to the row, so sub-item or breakdown settings
			// override the item's own.
			if (itemFlg.equals("0")) {
				// 外貨フラグ、通貨コード判断
				mcrFlg = kmkMst.getMCR_FLG();
				uriZeiFlg = kmkMst.getURI_ZEI_FLG();
				sirZeiFlg = kmkMst.getSIR_ZEI_FLG();
				triCodeFlg = kmkMst.getTRI_CODE_FLG();
				knr1Flg = kmkMst.getKNR_FLG_1();
				knr2Flg = kmkMst.getKNR_FLG_2();
				knr3Flg = kmkMst.getKNR_FLG_3();
				knr4Flg = kmkMst.getKNR_FLG_4();
				knr5Flg = kmkMst.getKNR_FLG_5();
				knr6Flg = kmkMst.getKNR_FLG_6();
			}

			if (itemFlg.equals("1")) {
				// 外貨フラグ、通貨コード判断
				mcrFlg = hkmMst.getMCR_FLG();
				uriZeiFlg = hkmMst.getURI_ZEI_FLG();
				sirZeiFlg = hkmMst.getSIR_ZEI_FLG();
				triCodeFlg = hkmMst.getTRI_CODE_FLG();
				knr1Flg = hkmMst.getKNR_FLG_1();
				knr2Flg = hkmMst.getKNR_FLG_2();
				knr3Flg = hkmMst.getKNR_FLG_3();
				knr4Flg = hkmMst.getKNR_FLG_4();
				knr5Flg = hkmMst.getKNR_FLG_5();
				knr6Flg = hkmMst.getKNR_FLG_6();
			}

			if (itemFlg.equals("2")) {
				// 外貨フラグ、通貨コード判断
				mcrFlg = ukmMst.getMCR_FLG();
				uriZeiFlg = ukmMst.getURI_ZEI_FLG();
				sirZeiFlg = ukmMst.getSIR_ZEI_FLG();
				triCodeFlg = ukmMst.getTRI_CODE_FLG();
				knr1Flg = ukmMst.getKNR_FLG_1();
				knr2Flg = ukmMst.getKNR_FLG_2();
				knr3Flg = ukmMst.getKNR_FLG_3();
				knr4Flg = ukmMst.getKNR_FLG_4();
				knr5Flg = ukmMst.getKNR_FLG_5();
				knr6Flg = ukmMst.getKNR_FLG_6();
			}

			// A row whose chosen master has MCR_FLG 0 may only use the key currency. keyCurrency
			// comes from the slip-level getCompany(), not the row's company. A blank currency code
			// is skipped here because the required check above already reports it.
			if (mcrFlg == 0 && !Util.isNullOrEmpty(curCode) && !curCode.equals(keyCurrency)) {
				addError(SlipError.NULL, SlipError.CUR_CODE, count, "I00062", new Object[] { count });// 外貨を入力することはできません
			}

			// 消費税コード必須チェック
			if (uriZeiFlg == 1 || sirZeiFlg == 1) {
				if (Util.isNullOrEmpty(zeiCode)) {
					addError(SlipError.NULL, SlipError.ZEI_CODE, count, "I00081", new Object[] { count, "C00573" });// 消費税コード
				}
			}

			// 取引先コード必須チェック
			if (triCodeFlg != 0) {
				if (Util.isNullOrEmpty(triCode)) {
					addError(SlipError.NULL, SlipError.TRI_CODE, count, "I00081", new Object[] { count, "C00786" });// 取引先コード
				}
			}

			// 管理項目
			boolean isUseMng1 = conf.isUseManagement1() && scCtrl.isVesselManagement1();
			boolean isUseMng2 = conf.isUseManagement2() && scCtrl.isVesselManagement2();
			boolean isUseMng3 = conf.isUseManagement3() && scCtrl.isVesselManagement3();
			boolean isUseMng4 = conf.isUseManagement4() && scCtrl.isVesselManagement4();
			boolean isUseMng5 = conf.isUseManagement5() && scCtrl.isVesselManagement5();
			boolean isUseMng6 = conf.isUseManagement6() && scCtrl.isVesselManagement6();

			// 管理1必須チェック
			if (isUseMng1 && knr1Flg == 1) {
				// Required only when the field is in use and the chosen master's KNR_FLG_1 is
				// exactly 1. The same pattern repeats for fields 2 to 6 with their own flags and
				// display names.
				if (Util.isNullOrEmpty(knrCode1)) {
					addError(SlipError.NULL, SlipError.KNR_CODE_1, count, "I00082", new Object[] { count,
							conf.getManagement1Name() });// 管理1コード
				}
			}

			// 管理2必須チェック
			if (isUseMng2 && knr2Flg == 1) {
				if (Util.isNullOrEmpty(knrCode2)) {
					addError(SlipError.NULL, SlipError.KNR_CODE_2, count, "I00082", new Object[] { count,
							conf.getManagement2Name() });// 管理2コード
				}
			}

			// 管理3必須チェック
			if (isUseMng3 && knr3Flg == 1) {
				if (Util.isNullOrEmpty(knrCode3)) {
					addError(SlipError.NULL, SlipError.KNR_CODE_3, count, "I00082", new Object[] { count,
							conf.getManagement3Name() });// 管理3コード
				}
			}

			// 管理4必須チェック
			if (isUseMng4 && knr4Flg == 1) {
				if (Util.isNullOrEmpty(knrCode4)) {
					addError(SlipError.NULL, SlipError.KNR_CODE_4, count, "I00082", new Object[] { count,
							conf.getManagement4Name() });// 管理4コード
				}
			}

			// 管理5必須チェック
			if (isUseMng5 && knr5Flg == 1) {
				if (Util.isNullOrEmpty(knrCode5)) {
					addError(SlipError.NULL, SlipError.KNR_CODE_5, count, "I00082", new Object[] { count,
							conf.getManagement5Name() });// 管理5コード
				}
			}

			// 管理6必須チェック
			if (isUseMng6 && knr6Flg == 1) {
				if (Util.isNullOrEmpty(knrCode6)) {
					addError(SlipError.NULL, SlipError.KNR_CODE_6, count, "I00082", new Object[] { count,
							conf.getManagement6Name() });// 管理6コード
				}
			}

		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.parts.JournalDetailCheck#checkTerm()
	 */
	@Override
	protected void checkTerm() throws TException {

		// Row numbering works as in checkConsistency: it counts every detail, including skipped
		// ones, so both passes report the same number for the same row.
		int count = 0; // エラー行番号

		for (SWK_DTL swkDtl : detailList) {

			count++;

			// This is the same skip rule as in checkConsistency, so auto rows and rows that isSkip
			// accepts get no existence or validity checks either.
			if ((swkDtl.getSWK_AUTO_KBN() == 1) || isSkip(swkDtl)) {
				continue; // 自動仕訳又は空行の場合はスキップ
			}

			// Only the config's display names are used in this pass; they label the item and
			// management messages.
			Company company = getCompany(swkDtl.getSWK_K_KAI_CODE());
			AccountConfig conf = company.getAccountConfig();

			// 各項目、及びチェック対象日（伝票日付（仕訳日付））
			Date slipDate = swkDtl.getSWK_DEN_DATE();

			String kKaiCode = swkDtl.getSWK_K_KAI_CODE();
			String depCode = swkDtl.getSWK_DEP_CODE();
			String kmkCode = swkDtl.getSWK_KMK_CODE();
			String hkmCode = swkDtl.getSWK_HKM_CODE();
			String ukmCode = swkDtl.getSWK_UKM_CODE();
			String curCode = swkDtl.getSWK_CUR_CODE();
			String tekCode = swkDtl.getSWK_GYO_TEK_CODE();
			String dataKbn = swkDtl.getSWK_DATA_KBN();
			// The summary master lookup below always uses summary kind 1, together with the row's
			// data kind.
			int tekKbn = 1;
			String zeiCode = swkDtl.getSWK_ZEI_CODE();
			String empCode = swkDtl.getSWK_EMP_CODE();
			String triCode = swkDtl.getSWK_TRI_CODE();
			String knrCode1 = swkDtl.getSWK_KNR_CODE_1();
			String knrCode2 = swkDtl.getSWK_KNR_CODE_2();
			String knrCode3 = swkDtl.getSWK_KNR_CODE_3();
			String knrCode4 = swkDtl.getSWK_KNR_CODE_4();
			String knrCode5 = swkDtl.getSWK_KNR_CODE_5();
			String knrCode6 = swkDtl.getSWK_KNR_CODE_6();

			// 会社コード
			if (!Util.isNullOrEmpty(kKaiCode)) {
				ENV_MSTDao envMstDao = (ENV_MSTDao) getComponent(ENV_MSTDao.class);
				ENV_MST envMstData = envMstDao.getENV_MSTByKaicode(kKaiCode);

				if (envMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.K_KAI_CODE, count, "I00065", new Object[] { count, "C00570",
							kKaiCode });// 会社コード
				} else {
					// 確認
					Date from = envMstData.getSTR_DATE();
					Date to = envMstData.getEND_DATE();

					// A null start or end date leaves that side of the window open. Otherwise an
					// error is added when isSmallerThenByYMD(from, slipDate) is false or
					// isSmallerThenByYMD(slipDate, to) is false. The same test is repeated for
					// every master below.
					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.K_KAI_CODE, count, "I00060", new Object[] { count,
								"C00570", kKaiCode });// 会社コード
					}
				}
			}

			// 部門
			if (!Util.isNullOrEmpty(depCode)) {
				// Department, item, currency, summary, tax, employee and trading partner lookups
				// all pass the row's company code, even when that code was blank and already
				// reported elsewhere.
				BMN_MSTDao bmnMstDao = (BMN_MSTDao) getComponent(BMN_MSTDao.class);
				BMN_MST bmnMstData = bmnMstDao.getBmnMstDataByKaiCodeDepCode(kKaiCode, depCode);

				if (bmnMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.DEP_CODE, count, "I00065", new Object[] { count, "C00571",
							depCode });// 部門コード
				} else {
					// 確認
					Date from = bmnMstData.getSTR_DATE();
					Date to = bmnMstData.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.DEP_CODE, count, "I00060", new Object[] { count,
								"C00571", depCode });// 部門コード
					}
				}
			}

			// 科目
			if (!Util.isNullOrEmpty(kmkCode)) {
				KMK_MSTDao kmkMstDao = (KMK_MSTDao) getComponent(KMK_MSTDao.class);
				KMK_MST kmkMstData = kmkMstDao.getKMK_MSTByKaicodeKmkcode(kKaiCode, kmkCode);

				// The three outcomes exclude each other. If the item has a fixed department and
				// the row's department differs, ITEM_FIXED_OUT is reported and the validity window
				// is not checked at all. A null row department also counts as different, because
				// equals(null) is false. The fixed-department message adds the text of message
				// I00584 in parentheses after the item code.
				if (kmkMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KMK_CODE, count, "I00079", new Object[] { count,
							conf.getItemName(), kmkCode });// 科目
				} else if (!Util.isNullOrEmpty(kmkMstData.getKOTEI_DEP_CODE())
						&& !kmkMstData.getKOTEI_DEP_CODE().equals(depCode)) {
					// 固定部門外
					addError(SlipError.ITEM_FIXED_OUT, SlipError.KMK_CODE, count, "I00584", new Object[] { count,
							conf.getItemName(), kmkCode + "(" + getMessage("I00584") + ")" });// 科目
				} else {
					// 確認
					Date from = kmkMstData.getSTR_DATE();
					Date to = kmkMstData.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KMK_CODE, count, "I00080", new Object[] { count,
								conf.getItemName(), kmkCode });// 科目
					}
				}
			}

			// 補助科目
			if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode)) {
				// The sub-item existence check needs the item code as part of its key. It runs
				// even when the item itself was not found, so one bad item code can raise two
				// NOT_FOUND errors for the same row.
				HKM_MSTDao hkmMstDao = (HKM_MSTDao) getComponent(HKM_MSTDao.class);
				HKM_MST hkmMstData = hkmMstDao.getHKM_MSTByKaicodeKmkcodeHkmcode(kKaiCode, kmkCode, hkmCode);

				if (hkmMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.HKM_CODE, count, "I00079", new Object[] { count,
							conf.getSubItemName(), hkmCode });// 補助科目
				} else {

					// 確認
					Date from = hkmMstData.getSTR_DATE();
					Date to = hkmMstData.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.HKM_CODE, count, "I00080", new Object[] { count,
								conf.getSubItemName(), hkmCode });// 補助科目
					}
				}
			}

			// 内訳科目
			if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode) && !Util.isNullOrEmpty(ukmCode)) {
				// The breakdown lookup is keyed by all three item levels and runs only when all
				// three codes are present, which mirrors the cascade in checkConsistency.
				UKM_MSTDao ukmMstDao = (UKM_MSTDao) getComponent(UKM_MSTDao.class);
				UKM_MST ukmMstData = ukmMstDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(kKaiCode, kmkCode, hkmCode,
						ukmCode);

				if (ukmMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.UKM_CODE, count, "I00079", new Object[] { count,
							conf.getDetailItemName(), ukmCode });// 内訳科目
				} else {

					// 確認
					Date from = ukmMstData.getSTR_DATE();
					Date to = ukmMstData.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.UKM_CODE, count, "I00080", new Object[] { count,
								conf.getDetailItemName(), ukmCode });// 内訳科目
					}
				}
			}

			// 通貨
			if (!Util.isNullOrEmpty(curCode)) {
				CUR_MSTDao curMstDao = (CUR_MSTDao) getComponent(CUR_MSTDao.class);
				CUR_MST curMstData = curMstDao.getCUR_MST(kKaiCode, curCode);

				if (curMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.CUR_CODE, count, "I00065", new Object[] { count, "C00665",
							curCode });// 通貨コード
				} else {

					// 確認
					Date from = curMstData.getSTR_DATE();
					Date to = curMstData.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.CUR_CODE, count, "I00060", new Object[] { count,
								"C00665", curCode });// 通貨コード
					}
				}
			}

			// 摘要
			if (!Util.isNullOrEmpty(tekCode)) {
				// Summary codes are looked up by company, the fixed summary kind, the code and the
				// row's data kind. The same code under another data kind does not count as
				// registered.
				TEK_MSTDao tekMstDao = (TEK_MSTDao) getComponent(TEK_MSTDao.class);
				TEK_MST tekMstData = tekMstDao.getTEK_MSTData(kKaiCode, tekKbn, tekCode, dataKbn);

				if (tekMstData == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.GYO_TEK_CODE, count, "I00065", new Object[] { count,
							"C00564", tekCode });// 摘要コード
				} else {

					// 確認
					Date from = tekMstData.getSTR_DATE();
					Date to = tekMstData.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.GYO_TEK_CODE, count, "I00060", new Object[] { count,
								"C00564", tekCode });// 摘要コード
					}
				}
			}

			// 消費税
			if (!Util.isNullOrEmpty(zeiCode)) {
				// Tax codes are checked for existence and validity whenever they are entered,
				// whether or not the chosen item master's tax flags require one.
				SZEI_MSTDao szeiMstDao = (SZEI_MSTDao) getComponent(SZEI_MSTDao.class);
				SZEI_MST szeiMst = szeiMstDao.getSZEI_MSTByKaicodeSzeicode(kKaiCode, zeiCode);

				if (szeiMst == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.ZEI_CODE, count, "I00065", new Object[] { count, "C00573",
							zeiCode });// 消費税コード
				} else {

					// 確認
					Date from = szeiMst.getSTR_DATE();
					Date to = szeiMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.ZEI_CODE, count, "I00060", new Object[] { count,
								"C00573", zeiCode });// 消費税コード
					}
				}
			}

			// 社員
			if (!Util.isNullOrEmpty(empCode)) {
				// Employee codes are checked only here; checkConsistency has no required rule for
				// them.
				EMP_MSTDao empMstDao = (EMP_MSTDao) getComponent(EMP_MSTDao.class);
				EMP_MST empMst = empMstDao.getEMP_MSTByKaicodeEmpcode(kKaiCode, empCode);

				if (empMst == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.EMP_CODE, count, "I00065", new Object[] { count, "C00697",
							empCode });// 社員コード
				} else {

					// 確認
					Date from = empMst.getSTR_DATE();
					Date to = empMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.EMP_CODE, count, "I00060", new Object[] { count,
								"C00697", empCode });// 社員コード
					}
				}
			}

			// 取引先
			if (!Util.isNullOrEmpty(triCode)) {
				// The trading partner is checked for existence and validity here. Whether it is
				// required is decided separately in checkConsistency by the trading partner flag.
				TRI_MSTDao triMstDao = (TRI_MSTDao) getComponent(TRI_MSTDao.class);
				TRI_MST triMst = triMstDao.getTRI_MSTByKaicodeTricode(kKaiCode, triCode);

				if (triMst == null) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.TRI_CODE, count, "I00065", new Object[] { count, "C00786",
							triCode });// 取引先コード
				} else {

					// 確認
					Date from = triMst.getSTR_DATE();
					Date to = triMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.TRI_CODE, count, "I00060", new Object[] { count,
								"C00786", triCode });// 取引先コード
					}
				}
			}

			// 管理1
			if (!Util.isNullOrEmpty(knrCode1)) {
				// The management DAOs are fetched by component name rather than by class, unlike
				// the other DAOs in this class. Existence is checked whenever a code is entered,
				// even if the field is switched off in the config or the SC control record.
				KNR1_MSTDao knrMstDao = (KNR1_MSTDao) getComponent("KNR1_MSTDao");

				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kKaiCode);
				param.setKnrCode(knrCode1);

				List<KNR1_MST> list = knrMstDao.getData(param);

				// A null or empty result list counts as not registered.
				if (list == null || list.size() == 0) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KNR_CODE_1, count, "I00079", new Object[] { count,
							conf.getManagement1Name(), knrCode1 });// 管理1
				} else {
					// Only the first record returned is used for the validity window, so any later
					// records returned for the same code are never checked.
					KNR1_MST knrMst = list.get(0);
					// 確認
					Date from = knrMst.getSTR_DATE();
					Date to = knrMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KNR_CODE_1, count, "I00080", new Object[] { count,
								conf.getManagement1Name(), knrCode1 });// 管理1
					}
				}
			}

			// 管理2
			if (!Util.isNullOrEmpty(knrCode2)) {
				// Management fields 2 to 6 repeat the pattern of field 1, each with its own DAO
				// name, entity type and display name.
				KNR2_MSTDao knrMstDao = (KNR2_MSTDao) getComponent("KNR2_MSTDao");

				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kKaiCode);
				param.setKnrCode(knrCode2);

				List<KNR2_MST> list = knrMstDao.getData(param);

				if (list == null || list.size() == 0) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KNR_CODE_2, count, "I00079", new Object[] { count,
							conf.getManagement2Name(), knrCode2 });// 管理2
				} else {
					KNR2_MST knrMst = list.get(0);
					// 確認
					Date from = knrMst.getSTR_DATE();
					Date to = knrMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KNR_CODE_2, count, "I00080", new Object[] { count,
								conf.getManagement2Name(), knrCode2 });// 管理2
					}
				}
			}

			// 管理3
			if (!Util.isNullOrEmpty(knrCode3)) {
				KNR3_MSTDao knrMstDao = (KNR3_MSTDao) getComponent("KNR3_MSTDao");

				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kKaiCode);
				param.setKnrCode(knrCode3);

				List<KNR3_MST> list = knrMstDao.getData(param);

				if (list == null || list.size() == 0) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KNR_CODE_3, count, "I00079", new Object[] { count,
							conf.getManagement3Name(), knrCode3 });// 管理3
				} else {
					KNR3_MST knrMst = list.get(0);
					// 確認
					Date from = knrMst.getSTR_DATE();
					Date to = knrMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KNR_CODE_3, count, "I00080", new Object[] { count,
								conf.getManagement3Name(), knrCode3 });// 管理3
					}
				}
			}

			// 管理4
			if (!Util.isNullOrEmpty(knrCode4)) {
				KNR4_MSTDao knrMstDao = (KNR4_MSTDao) getComponent("KNR4_MSTDao");

				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kKaiCode);
				param.setKnrCode(knrCode4);

				List<KNR4_MST> list = knrMstDao.getData(param);

				if (list == null || list.size() == 0) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KNR_CODE_4, count, "I00079", new Object[] { count,
							conf.getManagement4Name(), knrCode4 });// 管理4
				} else {
					KNR4_MST knrMst = list.get(0);
					// 確認
					Date from = knrMst.getSTR_DATE();
					Date to = knrMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KNR_CODE_4, count, "I00080", new Object[] { count,
								conf.getManagement4Name(), knrCode4 });// 管理4
					}
				}
			}

			// 管理5
			if (!Util.isNullOrEmpty(knrCode5)) {
				KNR5_MSTDao knrMstDao = (KNR5_MSTDao) getComponent("KNR5_MSTDao");

				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kKaiCode);
				param.setKnrCode(knrCode5);

				List<KNR5_MST> list = knrMstDao.getData(param);

				if (list == null || list.size() == 0) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KNR_CODE_5, count, "I00079", new Object[] { count,
							conf.getManagement5Name(), knrCode5 });// 管理5
				} else {
					KNR5_MST knrMst = list.get(0);
					// 確認
					Date from = knrMst.getSTR_DATE();
					Date to = knrMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KNR_CODE_5, count, "I00080", new Object[] { count,
								conf.getManagement5Name(), knrCode5 });// 管理5
					}
				}
			}

			// 管理6
			if (!Util.isNullOrEmpty(knrCode6)) {
				KNR6_MSTDao knrMstDao = (KNR6_MSTDao) getComponent("KNR6_MSTDao");

				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kKaiCode);
				param.setKnrCode(knrCode6);

				List<KNR6_MST> list = knrMstDao.getData(param);

				if (list == null || list.size() == 0) {
					// 未登録
					addError(SlipError.NOT_FOUND, SlipError.KNR_CODE_6, count, "I00079", new Object[] { count,
							conf.getManagement6Name(), knrCode6 });// 管理6
				} else {
					KNR6_MST knrMst = list.get(0);
					// 確認
					Date from = knrMst.getSTR_DATE();
					Date to = knrMst.getEND_DATE();

					if ((from != null && !Util.isSmallerThenByYMD(from, slipDate))
							|| (to != null && !Util.isSmallerThenByYMD(slipDate, to))) {
						// 有効期間外
						addError(SlipError.TERM_OUT, SlipError.KNR_CODE_6, count, "I00080", new Object[] { count,
								conf.getManagement6Name(), knrCode6 });// 管理6
					}
				}
			}
		}
	}

	/**
	 * コントロールマスタ取得
	 * 
	 * @param companyCode
	 * @return コントロールマスタ
	 * @throws TException
	 */
	protected SCControl getScControl(String companyCode) throws TException {

		// Fetches the SC control manager component and returns its record for the given company
		// code. checkDetail stores the result in scCtrl without a null check.
		SCControlManager scControlManager = (SCControlManager) getComponent(SCControlManager.class);
		return scControlManager.get(companyCode);
	}
}
