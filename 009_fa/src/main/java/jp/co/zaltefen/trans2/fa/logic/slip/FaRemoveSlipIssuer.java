/*
 * Builds the journal slip for removing a fixed asset, from the trade rows of one removal. The
 * key-book row supplies the account lookups, department, transaction date and entered amounts
 * (SWK_IN_KIN). The other row supplies the posted amounts (SWK_KIN); when isOwnSlip holds, both
 * come from the key-book row. Details are appended in a fixed order: the asset credit, then the
 * depreciation, scrap and loss debits, then the compression-reserve pair, then the conditional
 * book value group, each block only when its amount or method applies. The slip is then built and,
 * when the acquisition cost is negative, turned into a cancel slip.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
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
 * 除却の伝票発行ロジック
 */
public class FaRemoveSlipIssuer extends FaSlipIssuer {

	/**
	 * Each detail is made fresh from getDefaultDetail, then given a side, an account from the
	 * asset kind, the department, amounts, tax settings and the transaction date before it is
	 * added. Any account the asset kind points to that cannot be found stops the whole slip with a
	 * TException that names the asset kind code.
	 */
	@Override
	public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

		// The loop puts the last row whose SWK_BOOK_NO equals CurrencyType.KEY.value here and the
		// last other row in funcTrade. A key-book row is required, because trade is dereferenced
		// below with no null check.
		FaTradeDtl trade = null;
		FaTradeDtl funcTrade = null;
		for (FaTradeDtl t : trades) {
			if (t.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
				trade = t;
			} else {
				funcTrade = t;
			}
		}

		FaConfig config = super.getFaConfig();
		FaAssetKindMst assetKind = super.getAssetKind(trade);
		Currency keyCurrency = company.getAccountConfig().getKeyCurrency();
		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		Slip slip = getDefaultSlip(company, user, trade);
		// This flag decides the asset credit amount. It also skips the accumulated depreciation
		// and scrap debits, which are only built when it is false.
		boolean isDirectDepreciationJournal = FaSlipIssuer.isDirectDepreciationJournal(assetKind);

		SWK_DTL detail = getDefaultDetail(keyCurrency, trade);

		// 自国通貨の伝票は基軸通貨の金額をそのまま使用
		if (isOwnSlip) {
			// From here on, SWK_KIN and SWK_IN_KIN of every detail carry the same value.
			funcTrade = trade;
		}

		// 貸方
		detail.setDC(Dc.CREDIT);

		// 科目別補助
		// 固定資産科目の取得
		Item kosKmk = super.getItem(assetKind.getKAI_CODE(), //
			assetKind.getKOS_KMK_CODE(), //
			assetKind.getKOS_HKM_CODE(), //
			assetKind.getKOS_UKM_CODE());

		// The message for a missing asset account gets the asset kind code joined with the
		// looked-up word as one argument. The other lookups pass the code and the word code as
		// separate arguments.
		if (kosKmk == null) {
			throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE() + getWord("C04144")
			});
		}
		setItem(detail, kosKmk);
		detail.setSWK_DEP_CODE(trade.getDEP_CODE());
		detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
		// 直接償却の場合は簿価、それ以外は取得価額
		if (isDirectDepreciationJournal) {
			detail.setSWK_KIN(funcTrade.getDEC_BOKA_COST().abs());
			detail.setSWK_IN_KIN(trade.getDEC_BOKA_COST().abs());
		} else {
			detail.setSWK_KIN(funcTrade.getDEC_SYUTOKU_COST().abs());
			detail.setSWK_IN_KIN(trade.getDEC_SYUTOKU_COST().abs());
		}
		setTri(kosKmk, trade, detail);
		setKnr(kosKmk, config, trade, detail);

		// 税抜経理False
		detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		// The tax class is set to NONE before setConsumptionTax, and every detail below repeats
		// this order.
		setConsumptionTax(detail, kosKmk, faControl);
		detail.setHAS_DATE(trade.getTRANSACT_DATE());
		slip.addDetail(detail);

		// 取得価額 - 簿価 - 現存廃材 金額が0でなければ明細生成
		if (!isDirectDepreciationJournal) {
			// Example: acquisition 1000, book 300, scrap 50 gives 1000 - 300 - 50 = 650 on the
			// accumulated depreciation debit, then 50 on the scrap debit and 300 on the loss
			// debit, so the debits total the 1000 credited above. When the result is 0, no
			// depreciation line is made.
			if (trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()) //
				.subtract(DecimalUtil.avoidNull(trade.getDEC_GENSON_COST())) //
				.compareTo(BigDecimal.ZERO) != 0) {
				detail = getDefaultDetail(keyCurrency, trade);

				// 借方
				detail.setDC(Dc.DEBIT);

				// 科目別補助
				// 償却累計の科目取得
				Item ruikeiKmk = super.getItem(assetKind.getKAI_CODE(), //
					assetKind.getSYOU_KMK_CODE(), //
					assetKind.getSYOU_HKM_CODE(), //
					assetKind.getSYOU_UKM_CODE());

				if (ruikeiKmk == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10646"

					});
				}
				setItem(detail, ruikeiKmk);
				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				// abs is taken after the subtraction, so the posted value is always the magnitude.
				// The sign of the acquisition cost matters only for the createCancelSlip check at
				// the end.
				detail.setSWK_KIN(funcTrade.getDEC_SYUTOKU_COST().subtract(funcTrade.getDEC_BOKA_COST()) //
					.subtract(DecimalUtil.avoidNull(funcTrade.getDEC_GENSON_COST())) //
					.abs());
				detail.setSWK_IN_KIN(trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()) //
					.subtract(DecimalUtil.avoidNull(trade.getDEC_GENSON_COST())) //
					.abs());
				setTri(ruikeiKmk, trade, detail);
				setKnr(ruikeiKmk, config, trade, detail);

				// 税抜経理False
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, ruikeiKmk, faControl);
				detail.setHAS_DATE(trade.getTRANSACT_DATE());
				slip.addDetail(detail);
			}

			// 現存廃材 金額があれば明細生成
			if (trade.getDEC_GENSON_COST() != null && trade.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {
				detail = getDefaultDetail(keyCurrency, trade);

				// 借方
				detail.setDC(Dc.DEBIT);

				// 現存廃材 科目別補助
				// 現存廃材相手科目の取得
				Item genAiteKmk = super.getItem(assetKind.getKAI_CODE(), //
					assetKind.getGENSON_AIT_KMK_CODE(), //
					assetKind.getGENSON_AIT_HKM_CODE(), //
					assetKind.getGENSON_AIT_UKM_CODE());

				if (genAiteKmk == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10647"

					});
				}
				setItem(detail, genAiteKmk);
				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				detail.setSWK_KIN(funcTrade.getDEC_GENSON_COST().abs());
				detail.setSWK_IN_KIN(trade.getDEC_GENSON_COST().abs());
				setTri(genAiteKmk, trade, detail);
				setKnr(genAiteKmk, config, trade, detail);

				// 税抜経理False
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, genAiteKmk, faControl);
				detail.setHAS_DATE(trade.getTRANSACT_DATE());
				slip.addDetail(detail);
			}
		}

		// 簿価 金額が0ではなければ明細生成
		if (BigDecimal.ZERO.compareTo(trade.getDEC_BOKA_COST()) != 0) {
			detail = getDefaultDetail(keyCurrency, trade);

			// 借方
			detail.setDC(Dc.DEBIT);

			// 科目別補助
			// 除却損科目の取得
			Item lostKmk = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getJYO_KMK_CODE(), //
				assetKind.getJYO_HKM_CODE(), //
				assetKind.getJYO_UKM_CODE());

			if (lostKmk == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04149"

				});
			}
			setItem(detail, lostKmk);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			detail.setSWK_KIN(funcTrade.getDEC_BOKA_COST().abs());
			detail.setSWK_IN_KIN(trade.getDEC_BOKA_COST().abs());
			setTri(lostKmk, trade, detail);
			setKnr(lostKmk, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, lostKmk, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());

			// Own-currency slips get rate 1; otherwise the rate for the key currency code on the
			// transaction date is used. Only the loss, conditional loss, real cost and difference
			// details set the rate here; the rest keep what getDefaultDetail set.
			if (isOwnSlip) { // 自国通貨
				detail.setSWK_CUR_RATE(BigDecimal.ONE);
			} else {
				BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
				detail.setSWK_CUR_RATE(funcRate);
			}
			slip.addDetail(detail);
		}

		// 圧縮方法が2の場合の圧縮積立金の勘定生成
		if (trade.getASSYUKU_METHOD() == 2) {

			detail = getDefaultDetail(keyCurrency, trade);

			// 借方
			detail.setDC(Dc.DEBIT);

			// 科目別補助
			// 圧縮積立金科目の取得
			Item assyukuResv = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getASSYUKU_RESV_KMK_CODE(), //
				assetKind.getASSYUKU_RESV_HKM_CODE(), //
				assetKind.getASSYUKU_RESV_UKM_CODE());

			if (assyukuResv == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10804"

				});
			}
			setItem(detail, assyukuResv);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			detail.setSWK_KIN(funcTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
			detail.setSWK_IN_KIN(trade.getDEC_ASSYUKU_BOKA_RESV().abs());
			setTri(assyukuResv, trade, detail);
			setKnr(assyukuResv, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, assyukuResv, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 貸方
			detail = getDefaultDetail(keyCurrency, trade);
			detail.setDC(Dc.CREDIT);

			Item assyukuAite = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getASSYUKU_RESV_AITE_KMK_CODE(), //
				assetKind.getASSYUKU_RESV_AITE_HKM_CODE(), //
				assetKind.getASSYUKU_RESV_AITE_UKM_CODE());

			if (assyukuAite == null) {
				// This message joins two looked-up words into one argument instead of passing a
				// single word code.
				throw new TException("W01130", new Object[] { //
					assetKind.getASSETKIND_CODE(), getWord("C10805") + getWord("C03206") });
			}
			setItem(detail, assyukuAite);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			detail.setSWK_KIN(funcTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
			detail.setSWK_IN_KIN(trade.getDEC_ASSYUKU_BOKA_RESV().abs());
			setTri(assyukuAite, trade, detail);
			setKnr(assyukuAite, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, assyukuAite, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());
			slip.addDetail(detail);
		}

		// 条件付簿価 金額が0ではなければ明細生成
		if (BigDecimal.ZERO.compareTo(trade.getDEC_JOKYO_BOKA_COST()) != 0) {
			detail = getDefaultDetail(keyCurrency, trade);

			// 貸方
			detail.setDC(Dc.CREDIT);

			// 科目別補助
			// 条件固定資産科目の取得
			Item jokyokosKmk = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getJOKYO_KOS_KMK_CODE(), //
				assetKind.getJOKYO_KOS_HKM_CODE(), //
				assetKind.getJOKYO_KOS_UKM_CODE());

			if (jokyokosKmk == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10819"

				});
			}
			setItem(detail, jokyokosKmk);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			// Unlike the other amounts, the conditional acquisition cost is posted without abs, so
			// its sign carries through.
			detail.setSWK_KIN(funcTrade.getDEC_JOKYO_SYUTOKU_COST());
			detail.setSWK_IN_KIN(trade.getDEC_JOKYO_SYUTOKU_COST());
			setTri(jokyokosKmk, trade, detail);
			setKnr(jokyokosKmk, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, jokyokosKmk, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 借方
			detail = getDefaultDetail(keyCurrency, trade);
			detail.setDC(Dc.DEBIT);

			// 科目別補助
			// 条件償却累計の科目取得
			Item jokyoDep = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getSUM_JOKYO_KMK_CODE(), //
				assetKind.getSUM_JOKYO_HKM_CODE(), //
				assetKind.getSUM_JOKYO_UKM_CODE());

			if (jokyoDep == null) {
				// This lookup fails with message W01137 and two word codes, not the W01130 used
				// elsewhere.
				throw new TException("W01137",
					new Object[] { assetKind.getASSETKIND_CODE(), "C10820", "C10825" });

			}
			setItem(detail, jokyoDep);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			// Example: conditional acquisition 500 and conditional book value 200 debit 300 here
			// and 200 on the loss line below, matching the 500 credited to the conditional asset
			// account.
			detail.setSWK_KIN(funcTrade.getDEC_JOKYO_SYUTOKU_COST().subtract(funcTrade.getDEC_JOKYO_BOKA_COST()));
			detail.setSWK_IN_KIN(trade.getDEC_JOKYO_SYUTOKU_COST().subtract(trade.getDEC_JOKYO_BOKA_COST()));
			setTri(jokyoDep, trade, detail);
			setKnr(jokyoDep, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, jokyoDep, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 借方
			detail = getDefaultDetail(keyCurrency, trade);
			detail.setDC(Dc.DEBIT);

			// 条件付簿価 科目別補助
			// 条件除却損科目の取得
			Item lostKmk = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getJYO_KMK_CODE(), //
				assetKind.getJYO_HKM_CODE(), //
				assetKind.getJYO_UKM_CODE());

			if (lostKmk == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10821"

				});
			}
			setItem(detail, lostKmk);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			detail.setSWK_KIN(funcTrade.getDEC_JOKYO_BOKA_COST().abs());
			detail.setSWK_IN_KIN(trade.getDEC_JOKYO_BOKA_COST().abs());
			setTri(lostKmk, trade, detail);
			setKnr(lostKmk, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, lostKmk, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());
			if (isOwnSlip) { // 自国通貨
				detail.setSWK_CUR_RATE(BigDecimal.ONE);
			} else {
				BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
				detail.setSWK_CUR_RATE(funcRate);
			}
			slip.addDetail(detail);

			// 借方
			detail = getDefaultDetail(keyCurrency, trade);
			detail.setDC(Dc.DEBIT);

			// 科目別補助
			Item jokyo = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getJOKYO_KMK_CODE(), //
				assetKind.getJOKYO_HKM_CODE(), //
				assetKind.getJOKYO_UKM_CODE());

			if (jokyo == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10824"

				});
			}
			setItem(detail, jokyo);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			// The residual debit here and the real cost credit below both post absolute values.
			// Any gap between them goes to the difference line that follows.
			detail.setSWK_KIN(funcTrade.getDEC_JOKYO_ZAN().abs());
			detail.setSWK_IN_KIN(trade.getDEC_JOKYO_ZAN().abs());
			setTri(jokyo, trade, detail);
			setKnr(jokyo, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, jokyo, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 貸方
			detail = getDefaultDetail(keyCurrency, trade);

			detail.setDC(Dc.CREDIT);

			// 科目別補助
			// 実体残価勘定の取得
			Item realCost = super.getItem(assetKind.getKAI_CODE(), //
				assetKind.getREAL_KMK_CODE(), //
				assetKind.getREAL_HKM_CODE(), //
				assetKind.getREAL_UKM_CODE());

			if (realCost == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10823"

				});
			}
			setItem(detail, realCost);
			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			detail.setSWK_KIN(funcTrade.getREAL_JOKYO_COST().abs());
			detail.setSWK_IN_KIN(trade.getREAL_JOKYO_COST().abs());
			setTri(realCost, trade, detail);
			setKnr(realCost, config, trade, detail);

			// 税抜経理False
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, realCost, faControl);
			detail.setHAS_DATE(trade.getTRANSACT_DATE());

			if (isOwnSlip) { // 自国通貨
				detail.setSWK_CUR_RATE(BigDecimal.ONE);
			} else {
				BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
				detail.setSWK_CUR_RATE(funcRate);
			}
			slip.addDetail(detail);

			// When the real cost equals the residual value, no difference line is made. The side
			// is chosen by comparing the signed values.
			if (trade.getREAL_JOKYO_COST().compareTo(trade.getDEC_JOKYO_ZAN()) != 0) { // 実体残価 - 残存価額が0でなければ明細生成

				detail = getDefaultDetail(keyCurrency, trade);

				// Example: real cost 120 and residual 100 make a debit of 120 - 100 = 20. The
				// debits 100 + 20 then match the 120 credited to the real cost account.
				if (trade.getREAL_JOKYO_COST().compareTo(trade.getDEC_JOKYO_ZAN()) > 0) {
					detail.setDC(Dc.DEBIT);
				} else {
					detail.setDC(Dc.CREDIT);
				}

				// 科目別補助
				// 差額勘定の取得
				Item sagaku = super.getItem(assetKind.getKAI_CODE(), //
					assetKind.getSAGAKU_KMK_CODE(), //
					assetKind.getSAGAKU_HKM_CODE(), //
					assetKind.getSAGAKU_UKM_CODE());

				if (sagaku == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10822"

					});
				}
				setItem(detail, sagaku);
				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				detail.setSWK_KIN(funcTrade.getREAL_JOKYO_COST().abs().subtract(funcTrade.getDEC_JOKYO_ZAN().abs()));
				detail.setSWK_IN_KIN(trade.getREAL_JOKYO_COST().abs().subtract(trade.getDEC_JOKYO_ZAN().abs()));
				setTri(sagaku, trade, detail);
				setKnr(sagaku, config, trade, detail);

				// 税抜経理False
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, sagaku, faControl);
				detail.setHAS_DATE(trade.getTRANSACT_DATE());
				if (isOwnSlip) { // 自国通貨
					detail.setSWK_CUR_RATE(BigDecimal.ONE);
				} else {
					BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
					detail.setSWK_CUR_RATE(funcRate);
				}
				slip.addDetail(detail);

			}
		}

		// 伝票生成
		slip = buildSlip(slip, isEntry);

		// 取得価額がマイナスの場合は取消伝票として生成
		if (trade.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
			slip = createCancelSlip(slip);
		}

		return slip;
	}

}
