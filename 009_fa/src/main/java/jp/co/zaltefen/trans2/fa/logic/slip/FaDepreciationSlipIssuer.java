/*
 * Builds one depreciation journal slip from a list of asset trade details. The first trade
 * supplies the asset kind, company control, header defaults and the header memo. Each trade
 * outside the functional book adds a debit line for the asset kind's GENKA item on the charge
 * department, and a credit line for the KOS item (direct method) or the SYOU item on the asset's
 * department. Functional-book trades add no lines of their own and only supply SWK_KIN when
 * isOwnSlip is false. The finished details go through buildSlip with the isEntry flag.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 固定資産 減価償却仕訳起票クラス
 */
public class FaDepreciationSlipIssuer extends FaSlipIssuer {

	@Override
	public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

		FaConfig faCnf = getFaConfig();
		
		// The list must be non-empty; the asset kind, control, header and memo all come from the
		// first trade.
		FaAssetKindMst assetKindMst = super.getAssetKind(trades.get(0));

		Currency key = company.getAccountConfig().getKeyCurrency();

		FaControll faCon = super.getFaControll(trades.get(0).getKAI_CODE());

		Slip slip = getDefaultSlip(company, user, trades.get(0));

		// The settlement stage is written to the header only when the company control enables it
		// for depreciation journals.
		if (faCon.isDeprJournalSettltment()) {
			slip.getHeader().setSWK_KSN_KBN(getSettlementStage(company, trades.get(0)));
		}

		// 摘要：処理年月＋文言
		StringBuilder sb = new StringBuilder();
		// The memo is the first trade's year-month followed by the word C04154.
		sb.append(DateUtil.toYMString(trades.get(0).getTRANSACT_DATE()));
		sb.append(getWord("C04154"));

		slip.getHeader().setSWK_TEK(sb.toString());

		// The asset kind name goes through StringUtil.leftBX with a limit of 20.
		slip.getHeader().setSWK_SEI_NO(StringUtil.leftBX(assetKindMst.getASSETKIND_NAME(), 20));

		// 直接償却方式
		boolean isYoudo = FaSlipIssuer.isDirectDepreciationJournal(assetKindMst);

		Item depreciation = super.getItem(assetKindMst.getKAI_CODE(),
			assetKindMst.getGENKA_KMK_CODE(),
			assetKindMst.getGENKA_HKM_CODE(),
			assetKindMst.getGENKA_UKM_CODE());
		// A missing debit item aborts with W01130 before any detail is built.
		if (depreciation == null) {
			throw new TException("W01130", new Object[] { assetKindMst.getASSETKIND_CODE(), "C04150" });
		}

		Item kos = null;

		// The credit item comes from the KOS codes under the direct method and from the SYOU codes
		// otherwise; either one missing raises W01130.
		if (isYoudo) {
			kos = super.getItem(assetKindMst.getKAI_CODE(),
				assetKindMst.getKOS_KMK_CODE(),
				assetKindMst.getKOS_HKM_CODE(),
				assetKindMst.getKOS_UKM_CODE());
			if (kos == null) {
				throw new TException("W01130", new Object[] { assetKindMst.getASSETKIND_CODE() + getWord("C04144") });
			}
		} else {
			kos = super.getItem(assetKindMst.getKAI_CODE(),
				assetKindMst.getSYOU_KMK_CODE(),
				assetKindMst.getSYOU_HKM_CODE(),
				assetKindMst.getSYOU_UKM_CODE());
			if (kos == null) {
				throw new TException("W01130", new Object[] { assetKindMst.getASSETKIND_CODE() + getWord("C10649") });
			}
		}

		FaTradeDtl fullData = null;

		// 取引明細から仕訳明細を作成
		for (FaTradeDtl tradDtl : trades) {
			// Reset for each trade; if no functional counterpart is found, the amounts below are
			// read from this fresh, unset FaTradeDtl.
			fullData = new FaTradeDtl();

			// Functional-book rows only serve as amount sources for the matching loop below.
			if (tradDtl.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
				continue; // Functional 账簿不需要生成凭证
			}
			
			if(!isOwnSlip) {
				for (FaTradeDtl t : trades) {
					// The match needs the same asset number, sub number, department, charge
					// department and asset kind in the functional book; if several match, the last
					// one wins. Example: a key-book trade costing 100 with a functional match
					// costing 90 gives SWK_KIN 90 and SWK_IN_KIN 100.
					if (t.getASSET_NO().equals(tradDtl.getASSET_NO()) && t.getASSET_SUB_NO().equals(tradDtl.getASSET_SUB_NO())
							&& t.getDEP_CODE().equals(tradDtl.getDEP_CODE()) && t.getCHARGE_DEP_CODE().equals(tradDtl.getCHARGE_DEP_CODE())
							&& t.getASSETKIND_CODE().equals(tradDtl.getASSETKIND_CODE())
							&& t.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
						fullData = t;
					}
				}
			}else {
				fullData = tradDtl;
			}

			SWK_DTL detail = getDefaultDetail(key, tradDtl);
			// 借方
			detail.setDC(Dc.DEBIT);

			setItem(detail, depreciation);

			// The debit side is booked to the charge department; the credit side below uses the
			// asset's own department.
			detail.setSWK_DEP_CODE(tradDtl.getCHARGE_DEP_CODE());
			detail.setSWK_DEP_NAME(tradDtl.getCHARGE_DEP_NAME());
			
			detail.setSWK_KIN(fullData.getINC_DEPR_COST());
			detail.setSWK_IN_KIN(tradDtl.getINC_DEPR_COST());

			// Line memo is number-sub number, a space and the name, e.g. "A001", "01", "PC" gives
			// "A001-01 PC".
			detail.setSWK_GYO_TEK(tradDtl.getASSET_NO() + "-" + tradDtl.getASSET_SUB_NO() + " " + tradDtl.getASSET_NAME());

			setTri(depreciation, tradDtl, detail);

			setKnr(depreciation, faCnf, tradDtl, detail);

			// The tax class is set to NONE first, then setConsumptionTax is applied with the item
			// and the company control.
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			setConsumptionTax(detail, depreciation, faCon);

			// 伝票日付
			detail.setHAS_DATE(tradDtl.getTRANSACT_DATE());

			// Each trade adds a debit and a credit line with the same amounts, so every pair
			// balances.
			slip.addDetail(detail);

			detail = getDefaultDetail(key, tradDtl);
			// 貸方
			detail.setDC(Dc.CREDIT);

			setItem(detail, kos);

			detail.setSWK_DEP_CODE(tradDtl.getDEP_CODE());
			detail.setSWK_DEP_NAME(tradDtl.getDEP_NAME_S());
			
			detail.setSWK_KIN(fullData.getINC_DEPR_COST());
			detail.setSWK_IN_KIN(tradDtl.getINC_DEPR_COST());

			detail.setSWK_GYO_TEK(tradDtl.getASSET_NO() + "-" + tradDtl.getASSET_SUB_NO() + " " + tradDtl.getASSET_NAME());

			setTri(kos, tradDtl, detail);

			setKnr(kos, faCnf, tradDtl, detail);

			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			setConsumptionTax(detail, kos, faCon);

			// 伝票日付
			detail.setHAS_DATE(tradDtl.getTRANSACT_DATE());

			slip.addDetail(detail);
		}

		// 伝票生成
		slip = buildSlip(slip, isEntry);

		return slip;
	}

}
