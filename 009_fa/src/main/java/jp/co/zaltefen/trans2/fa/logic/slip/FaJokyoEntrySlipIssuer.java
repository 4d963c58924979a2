/*
 * Produces the disposal slip from one key-book trade and one other-book trade. The direction of
 * the first two lines depends on whether the absolute increase or decrease in disposal book value
 * is larger. With the increase larger, the JOKYO_KOS item is debited with the acquisition cost and
 * the JOKYO item credited with the remaining balance, using the INC fields; otherwise both
 * directions flip and the DEC fields are used. A debit to the SP_LOSS item covers any excess of
 * the balance over the cost. A negative ESTIMATED_JOKYO turns the built slip into its cancel slip.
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
 * 除却処分計上
 */
public class FaJokyoEntrySlipIssuer extends FaSlipIssuer {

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

		// 明細を取得
		FaTradeDtl trade = null;
		// Rows are split by book number: the KEY row becomes trade and any other row becomes
		// fTrade, with the last one winning among duplicates. The code below needs a KEY row.
		FaTradeDtl fTrade = null;

		for (FaTradeDtl t : trades) {
			if (t.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
				trade = t;
			} else {
				fTrade = t;
			}
		}

		FaConfig faConfig = super.getFaConfig();

		// 資産種類マスタ取得
		FaAssetKindMst assetKind = super.getAssetKind(trade);

		Currency keyCurrency = company.getAccountConfig().getKeyCurrency();
		FaControll control = super.getFaControll(trade.getKAI_CODE());

		Slip slip = getDefaultSlip(company, user, trade);

		// With isOwnSlip set, the key row supplies both amounts and any other-book row found above
		// is ignored.
		if (isOwnSlip) {
			fTrade = trade;
		}

		// 処分損益の判定
		SWK_DTL dtl = getDefaultDetail(keyCurrency, trade);

		// 売却科目
		Item item = super.getItem(assetKind.getKAI_CODE(), assetKind.getJOKYO_KOS_KMK_CODE(), assetKind
			.getJOKYO_KOS_HKM_CODE(), assetKind.getJOKYO_KOS_UKM_CODE());
		if (null == item) {
			throw new TException("W01137", new Object[] {
				assetKind.getASSETKIND_CODE() + getWord("C10815"), "C10816" });
		}
		setItem(dtl, item);

		dtl.setSWK_DEP_CODE(trade.getDEP_CODE());
		dtl.setSWK_DEP_NAME(trade.getDEP_NAME_S());

		// kin and funcKin are kept outside the branch because the special-loss step compares
		// against them.
		BigDecimal kin = BigDecimal.ZERO;
		BigDecimal funcKin = BigDecimal.ZERO;

		// 増加除却簿価 > 減少除却簿価
		if (trade.getINC_JOKYO_BOKA_COST().abs().compareTo(trade.getDEC_JOKYO_BOKA_COST().abs()) > 0) {
			// 借方
			dtl.setDC(Dc.DEBIT);
			// For example, with INC_JOKYO_BOKA_COST of 300 and DEC_JOKYO_BOKA_COST of 0, this
			// branch is taken and the line takes the absolute INC acquisition cost.
			kin = trade.getINC_JOKYO_SYUTOKU_COST().abs();
			funcKin = fTrade.getINC_JOKYO_SYUTOKU_COST().abs();
		} else {
			// 貸方
			dtl.setDC(Dc.CREDIT);
			kin = trade.getDEC_JOKYO_SYUTOKU_COST().abs();
			funcKin = fTrade.getDEC_JOKYO_SYUTOKU_COST().abs();
		}

		// SWK_KIN takes the other-book amount and SWK_IN_KIN the key-book amount, the same split
		// as the other issuers.
		dtl.setSWK_KIN(funcKin);
		dtl.setSWK_IN_KIN(kin);

		setTri(item, trade, dtl);
		setKnr(item, faConfig, trade, dtl);
		// 消費税勘定作成
		super.setConsumptionTax(dtl, item, control);
		// 消費税計算区分
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

		dtl.setHAS_DATE(trade.getTRANSACT_DATE());

		slip.addDetail(dtl);

		dtl = getDefaultDetail(keyCurrency, trade);

		// 除却科目
		item = super.getItem(assetKind.getKAI_CODE(), assetKind.getJOKYO_KMK_CODE(), assetKind.getJOKYO_HKM_CODE(),
			assetKind.getJOKYO_UKM_CODE());
		if (null == item) {
			throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10814" });
		}
		setItem(dtl, item);

		dtl.setSWK_DEP_CODE(trade.getDEP_CODE());
		dtl.setSWK_DEP_NAME(trade.getDEP_NAME_S());

		// The same comparison is repeated, with directions opposite to the first line, so the pair
		// balances when cost and balance are equal.
		BigDecimal jokyoZan = BigDecimal.ZERO;
		BigDecimal funcJokyoZan = BigDecimal.ZERO;

		// 増加除却簿価 > 減少除却簿価
		if (trade.getINC_JOKYO_BOKA_COST().abs().compareTo(trade.getDEC_JOKYO_BOKA_COST().abs()) > 0) {
			// 貸方
			dtl.setDC(Dc.CREDIT);
			jokyoZan = trade.getINC_JOKYO_ZAN().abs();
			funcJokyoZan = fTrade.getINC_JOKYO_ZAN().abs();
		} else {
			// 借方
			dtl.setDC(Dc.DEBIT);
			jokyoZan = trade.getDEC_JOKYO_ZAN().abs();
			funcJokyoZan = fTrade.getDEC_JOKYO_ZAN().abs();
		}

		dtl.setSWK_KIN(funcJokyoZan);
		dtl.setSWK_IN_KIN(jokyoZan);

		setTri(item, trade, dtl);
		setKnr(item, faConfig, trade, dtl);
		// 消費税計算区分
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		// 消費税勘定作成
		super.setConsumptionTax(dtl, item, control);

		dtl.setHAS_DATE(trade.getTRANSACT_DATE());

		slip.addDetail(dtl);

		// 除却残高が取得原価を超える場合、差額を特別損失計上
		if (kin.compareTo(jokyoZan) < 0) {
			// Only key-book amounts decide this step. For example, a cost of 1000 and a balance of
			// 1200 give a debit of 200. The other-book difference is taken as is, even if its own
			// cost and balance compare differently.
			dtl = getDefaultDetail(keyCurrency, trade);

			// 借方
			dtl.setDC(Dc.DEBIT);

			item = super.getItem(assetKind.getKAI_CODE(), assetKind.getSP_LOSS_KMK_CODE(), assetKind
				.getSP_LOSS_HKM_CODE(), assetKind.getSP_LOSS_UKM_CODE());
			if (null == item) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10813" });
			}
			setItem(dtl, item);

			dtl.setSWK_DEP_CODE(trade.getDEP_CODE());
			dtl.setSWK_DEP_NAME(trade.getDEP_NAME_S());

			dtl.setSWK_KIN(funcJokyoZan.subtract(funcKin));
			dtl.setSWK_IN_KIN(jokyoZan.subtract(kin));

			setTri(item, trade, dtl);
			setKnr(item, faConfig, trade, dtl);
			// 消費税計算区分
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			// 消費税勘定作成
			super.setConsumptionTax(dtl, item, control);

			dtl.setHAS_DATE(trade.getTRANSACT_DATE());

			slip.addDetail(dtl);
		}

		// All detail lines are added before buildSlip runs.
		slip = super.buildSlip(slip, isEntry);

		// Cancellation depends on the sign of ESTIMATED_JOKYO, not on the amounts posted above,
		// which were all made positive by abs().
		if (trade.getESTIMATED_JOKYO().compareTo(BigDecimal.ZERO) < 0) {
			slip = createCancelSlip(slip);
		}

		return slip;
	}

}
