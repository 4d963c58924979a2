/*
 * Builds the impairment journal slip for a list of fixed-asset trade rows, with the header taken
 * from the first row. Each row that is not in the functional book drives its own lines, and its
 * functional-book partner supplies the SWK_KIN amounts. Each row adds a debit to the
 * impairment-loss item and a credit to its counter item for the absolute impairment amount. When
 * the compression method is 2, a reserve debit and credit pair follows. The slip is then built,
 * and it is replaced by its cancel slip when the first row's impairment amount is negative.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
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
 * 減損計上
 */
public class FaImpairmentSlipIssuer extends FaSlipIssuer {

	/**
	 * 伝票作成
	 * 
	 * @param company 会社インスタンス
	 * @param user ユーザ情報
	 * @param trades 取引
	 * @param isEntry トランザクション処理内外の切替フラグ
	 * @return Slip
	 * @throws Exception
	 */
	@Override
	public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {
		// The first row supplies the company code for the control lookup, the slip header and the
		// sign checked at the end, so an empty list cannot be processed.
		FaTradeDtl trade = trades.get(0);

		FaConfig faConfig = super.getFaConfig();
		Currency keyCurrency = company.getAccountConfig().getKeyCurrency();
		FaControll control = super.getFaControll(trade.getKAI_CODE());

		Slip slip = getDefaultSlip(company, user, trade);

		for (FaTradeDtl t : trades) {

			FaTradeDtl fTrade = new FaTradeDtl();
			// Functional-book rows never drive lines themselves; they are read only as fTrade
			// partners, so each asset produces its lines once.
			if (t.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
				continue;
			} else if (!isOwnSlip) {
				// If several functional rows share the asset and sub number, the last one in list
				// order wins; if none match, fTrade stays the empty instance created above.
				for (FaTradeDtl ft : trades) {
					if (ft.getASSET_NO().equals(t.getASSET_NO()) && ft.getASSET_SUB_NO().equals(t.getASSET_SUB_NO())
						&& ft.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {

						// 管理会計明細取得
						fTrade = ft;
					}
				}
			} else {
				// With the inherited isOwnSlip flag set, the same row supplies both the SWK_KIN
				// and the SWK_IN_KIN amounts.
				fTrade = t;
			}

			// 資産種類マスタ取得
			FaAssetKindMst assetKind = super.getAssetKind(t);

			SWK_DTL dtl = getDefaultDetail(keyCurrency, t);
			dtl.setDC(Dc.DEBIT);

			// 減損損失勘定科目
			Item item = super.getItem(assetKind.getKAI_CODE(), assetKind.getGENSON_KMK_CODE(), assetKind
				.getGENSON_HKM_CODE(), assetKind.getGENSON_UKM_CODE());

			if (null == item) {
				// The error arguments are the asset kind code and a word code naming which item is
				// missing.
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10648" });
			}
			setItem(dtl, item);

			dtl.setSWK_DEP_CODE(t.getDEP_CODE());
			dtl.setSWK_DEP_NAME(t.getDEP_NAME_S());

			// 金額
			dtl.setSWK_KIN(fTrade.getINC_GENSON_COST().abs());
			// Both amounts are taken as absolute values, so the direction of the line alone
			// carries the sign; a negative impairment is reversed later as a whole by the cancel
			// slip.
			dtl.setSWK_IN_KIN(t.getINC_GENSON_COST().abs());

			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			// 消費税勘定作成
			super.setConsumptionTax(dtl, item, control);

			// 通貨・レート設定
			this.setTri(item, t, dtl);
			// 管理1～3設定
			this.setKnr(item, faConfig, t, dtl);
			// 発生日
			dtl.setHAS_DATE(t.getTRANSACT_DATE());

			slip.addDetail(dtl);

			// The variable is reused for a fresh detail; the debit detail is already owned by the
			// slip.
			dtl = this.getDefaultDetail(keyCurrency, t);
			dtl.setDC(Dc.CREDIT);

			// 減損損失相手勘定科目
			item = super.getItem(assetKind.getKAI_CODE(), assetKind.getGENSON_AIT_KMK_CODE(), assetKind
				.getGENSON_AIT_HKM_CODE(), assetKind.getGENSON_AIT_UKM_CODE());

			if (null == item) {
				throw new TException("W01130", new Object[] {
					assetKind.getASSETKIND_CODE() + getWord("C10647") });

			}
			this.setItem(dtl, item);

			dtl.setSWK_DEP_CODE(t.getDEP_CODE());
			dtl.setSWK_DEP_NAME(t.getDEP_NAME_S());

			// 金額
			dtl.setSWK_KIN(fTrade.getINC_GENSON_COST().abs());
			dtl.setSWK_IN_KIN(t.getINC_GENSON_COST().abs());

			// 通貨・レート設定
			setTri(item, t, dtl);
			// 管理1～3設定
			this.setKnr(item, faConfig, t, dtl);

			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			// 消費税勘定作成
			super.setConsumptionTax(dtl, item, control);

			dtl.setHAS_DATE(t.getTRANSACT_DATE());

			slip.addDetail(dtl);

			// Only for this method are two more lines added: a debit to the compression reserve
			// and a credit to its counter item, both for the absolute reserve decrease. Each pair
			// therefore balances by itself.
			if (t.getASSYUKU_METHOD() == 2) {
				// 取崩法の場合

				dtl = getDefaultDetail(keyCurrency, t);
				dtl.setDC(Dc.DEBIT);

				// 圧縮積立金勘定科目
				item = super.getItem(assetKind.getKAI_CODE(), assetKind.getASSYUKU_RESV_KMK_CODE(), assetKind
					.getASSYUKU_RESV_HKM_CODE(), assetKind.getASSYUKU_RESV_UKM_CODE());

				if (null == item) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10804" });
				}
				setItem(dtl, item);

				dtl.setSWK_DEP_CODE(t.getDEP_CODE());
				dtl.setSWK_DEP_NAME(t.getDEP_NAME_S());

				// 金額
				dtl.setSWK_KIN(fTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
				dtl.setSWK_IN_KIN(t.getDEC_ASSYUKU_BOKA_RESV().abs());

				// 通貨・レート設定
				setTri(item, t, dtl);
				// 管理1～3設定
				setKnr(item, faConfig, t, dtl);

				// 消費税勘定作成
				super.setConsumptionTax(dtl, item, control);
				dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

				dtl.setHAS_DATE(t.getTRANSACT_DATE());

				slip.addDetail(dtl);

				dtl = getDefaultDetail(keyCurrency, t);
				dtl.setDC(Dc.CREDIT);

				// 圧縮積立金相手勘定科目
				item = super.getItem(assetKind.getKAI_CODE(), assetKind.getASSYUKU_RESV_AITE_KMK_CODE(), assetKind
					.getASSYUKU_RESV_AITE_HKM_CODE(), assetKind.getASSYUKU_RESV_AITE_UKM_CODE());

				if (null == item) {
					throw new TException(
						"W01130",
						new Object[] {
							assetKind.getASSETKIND_CODE(),
							getWord("C10805") + getWord("C03206") });

				}
				setItem(dtl, item);

				dtl.setSWK_DEP_CODE(t.getDEP_CODE());
				dtl.setSWK_DEP_NAME(t.getDEP_NAME_S());

				// 金額
				dtl.setSWK_KIN(fTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
				dtl.setSWK_IN_KIN(t.getDEC_ASSYUKU_BOKA_RESV().abs());

				// 通貨・レート設定
				this.setTri(item, t, dtl);
				// 管理1～3設定
				this.setKnr(item, faConfig, t, dtl);

				dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				// 消費税勘定作成
				super.setConsumptionTax(dtl, item, control);

				dtl.setHAS_DATE(t.getTRANSACT_DATE());

				slip.addDetail(dtl);
			}
		}

		// All lines are collected before buildSlip runs; isEntry is passed through unchanged.
		slip = super.buildSlip(slip, isEntry);

		// Only the first row's sign is tested. For example, an impairment of -500 yields lines of
		// 500 from the abs() calls, and createCancelSlip then turns the built slip into its
		// reversal.
		if (trade.getINC_GENSON_COST().compareTo(BigDecimal.ZERO) < 0) {
			slip = createCancelSlip(slip);
		}

		return slip;
	}

}
