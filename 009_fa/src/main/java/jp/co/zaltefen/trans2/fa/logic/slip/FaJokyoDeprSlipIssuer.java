/*
 * Produces the depreciation slip for fixed assets. getDepreciationTrade folds a list of trades
 * into one row, and getSlip does not call it. getSlip resolves the expense item (DEP_JOKYO) and
 * the accumulated item (SUM_JOKYO) once from the first trade's asset kind, so a missing item fails
 * before any line is made. For each row not in the functional book, it adds a debit to the expense
 * item under the charge department and a credit to the accumulated item under the managing
 * department. Both lines share one summary text built from the first trade's month.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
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
 * 償却計上
 */
public class FaJokyoDeprSlipIssuer extends FaSlipIssuer {

	/**
	 * 償却トランザクション生成
	 * 
	 * @param trades 取引リスト
	 * @return 償却
	 */
	public FaTradeDtl getDepreciationTrade(List<FaTradeDtl> trades) {

		// The new row starts with a null INC_DEPR_COST, and avoidNull lets the first addition
		// count from zero. For example, costs of 100, null and 50 give 150. An empty list returns
		// this blank row.
		FaTradeDtl dep = new FaTradeDtl();

		// 属性は最後の取引のもの、償却費は合計
		for (FaTradeDtl t : trades) {

			dep.setKAI_CODE(t.getKAI_CODE());
			// 資産種類コード
			dep.setASSETKIND_CODE(t.getASSETKIND_CODE());
			// 取引日付
			dep.setTRANSACT_DATE(t.getTRANSACT_DATE());
			// 資産番号
			dep.setASSET_NO(t.getASSET_NO());
			// 資産補助番号
			dep.setASSET_SUB_NO(t.getASSET_SUB_NO());
			// 管理部門コード
			dep.setDEP_CODE(t.getDEP_CODE());
			// 管理部門名略称
			dep.setDEP_NAME_S(t.getDEP_NAME_S());
			// 按分部門コード
			dep.setCHARGE_DEP_CODE(t.getCHARGE_DEP_CODE());
			// 按分部門名
			dep.setCHARGE_DEP_NAME(t.getCHARGE_DEP_NAME());
			// 按分部門コード
			dep.setCHARGE_DEP_CODE(t.getCHARGE_DEP_CODE());
			// 按分部門名
			dep.setCHARGE_DEP_NAME(t.getCHARGE_DEP_NAME());
			// 管理1
			dep.setKNR_CODE_1(t.getKNR_CODE_1());
			// 管理2
			dep.setKNR_CODE_2(t.getKNR_CODE_2());
			// 管理3
			dep.setKNR_CODE_3(t.getKNR_CODE_3());
			// 管理1名称
			dep.setKNR_NAME_1(t.getKNR_NAME_1());
			// 管理2名称
			dep.setKNR_NAME_2(t.getKNR_NAME_2());
			// 管理3名称
			dep.setKNR_NAME_3(t.getKNR_NAME_3());
			// 増加償却費
			dep.setINC_DEPR_COST(DecimalUtil.avoidNull(dep.getINC_DEPR_COST()).add(
				DecimalUtil.avoidNull(t.getINC_DEPR_COST())));
			// 取得日
			dep.setSYUTOKU_DATE(t.getSYUTOKU_DATE());
			// 台帳処理区分
			dep.setACCOUNT_BOOK_FLG(t.getACCOUNT_BOOK_FLG());
		}

		// Apart from the summed cost, every field holds the last trade's value, because each pass
		// overwrites it.
		return dep;
	}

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
		FaConfig faConfig = super.getFaConfig();

		// 資産種類マスタ取得
		FaAssetKindMst assetKind = super.getAssetKind(trades.get(0));

		Currency keyCurrency = company.getAccountConfig().getKeyCurrency();
		// The control settings come from the first trade's company code and decide both the
		// settlement stage and the consumption-tax handling below.
		FaControll control = super.getFaControll(trades.get(0).getKAI_CODE());

		// 償却計上科目
		Item jokyoDepr = super.getItem(assetKind.getKAI_CODE(), assetKind.getDEP_JOKYO_KMK_CODE(), assetKind
			.getDEP_JOKYO_HKM_CODE(), assetKind.getDEP_JOKYO_UKM_CODE());
		// The error arguments are the asset kind code and two word codes naming the missing item.
		if (null == jokyoDepr) {
			throw new TException("W01137", new Object[] { assetKind.getASSETKIND_CODE(), "C10809", "C10811" });
		}

		// 償却累計額科目
		Item sumDepr = null;
		sumDepr = super.getItem(assetKind.getKAI_CODE(), assetKind.getSUM_JOKYO_KMK_CODE(), assetKind
			.getSUM_JOKYO_HKM_CODE(), assetKind.getSUM_JOKYO_UKM_CODE());
		if (null == sumDepr) {
			throw new TException("W01137", new Object[] { assetKind.getASSETKIND_CODE(), "C10810", "C10655" });
		}

		Slip slip = getDefaultSlip(company, user, trades.get(0));

		// The settlement stage is written to the header only when the control asks for
		// depreciation journals at settlement; otherwise the header keeps the default from
		// getDefaultSlip.
		if (control.isDeprJournalSettltment()) {
			// 決算段階
			slip.getHeader().setSWK_KSN_KBN(super.getSettlementStage(company, trades.get(0)));
		}

		// 伝票摘要設定
		String tek = "";
		// The first trade's year-month plus a fixed word forms one text, which goes both to the
		// header and, below, to every line's SWK_GYO_TEK.
		tek = DateUtil.toYMString(trades.get(0).getTRANSACT_DATE()) + getWord("C10812");
		slip.getHeader().setSWK_TEK(tek);

		for (FaTradeDtl t : trades) {

			FaTradeDtl fTrade = new FaTradeDtl();

			// Functional-book rows are skipped as drivers and used only as partners.
			if (t.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
				continue;
			} else if (!isOwnSlip) {
				// A partner must also match the managing department, the charge department and the
				// asset kind, so a row split across departments pairs only with the functional row
				// of the same split. The last match wins, and with no match fTrade stays empty.
				for (FaTradeDtl fs : trades) {
					if (fs.getASSET_NO().equals(t.getASSET_NO()) && fs.getASSET_SUB_NO().equals(t.getASSET_SUB_NO())
						&& fs.getDEP_CODE().equals(t.getDEP_CODE())
						&& fs.getCHARGE_DEP_CODE().equals(t.getCHARGE_DEP_CODE())
						&& fs.getASSETKIND_CODE().equals(t.getASSETKIND_CODE())
						&& fs.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
						// 管理会計明細取得
						fTrade = fs;
					}
				}
			} else {
				fTrade = t;
			}

			SWK_DTL dtl = getDefaultDetail(keyCurrency, t);
			dtl.setDC(Dc.DEBIT);

			// The debit line posts to the charge department (CHARGE_DEP_CODE and name), while the
			// credit line below posts to the managing department.
			setItem(dtl, jokyoDepr);

			// 部門
			dtl.setSWK_DEP_CODE(t.getCHARGE_DEP_CODE());
			dtl.setSWK_DEP_NAME(t.getCHARGE_DEP_NAME());

			// The amounts are passed as stored, without abs(), so a negative depreciation cost
			// gives negative lines; this class creates no cancel slip.
			dtl.setSWK_KIN(fTrade.getINC_DEPR_COST());
			dtl.setSWK_IN_KIN(t.getINC_DEPR_COST());
			dtl.setSWK_GYO_TEK(tek);
			setTri(jokyoDepr, t, dtl);
			setKnr(jokyoDepr, faConfig, t, dtl);
			// 消費税計算区分
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			// 消費税勘定作成
			super.setConsumptionTax(dtl, jokyoDepr, control);

			dtl.setHAS_DATE(t.getTRANSACT_DATE());

			slip.addDetail(dtl);

			dtl = this.getDefaultDetail(keyCurrency, t);
			dtl.setDC(Dc.CREDIT);

			// The credit line uses the same amounts as the debit, so each row's pair balances.
			setItem(dtl, sumDepr);

			// 部門
			dtl.setSWK_DEP_CODE(t.getDEP_CODE());
			dtl.setSWK_DEP_NAME(t.getDEP_NAME_S());

			dtl.setSWK_KIN(fTrade.getINC_DEPR_COST());
			dtl.setSWK_IN_KIN(t.getINC_DEPR_COST());
			dtl.setSWK_GYO_TEK(tek);

			// 通貨・レート設定
			this.setTri(sumDepr, t, dtl);
			// 管理1～3設定
			this.setKnr(sumDepr, faConfig, t, dtl);

			// 消費税計算区分
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			// 消費税勘定作成
			super.setConsumptionTax(dtl, sumDepr, control);

			dtl.setHAS_DATE(t.getTRANSACT_DATE());

			slip.addDetail(dtl);

		}

		// buildSlip runs once after all rows have been turned into lines.
		slip = super.buildSlip(slip, isEntry);
		return slip;
	}
}
