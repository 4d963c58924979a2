/*
 * Builds the accounting slip for moving a fixed asset: it takes the source and destination trade
 * details for the key-currency book and for the functional-currency book, and writes paired
 * journal lines that take the asset off the source side and put it on the destination side. Lines
 * go onto one slip group by group: source composition, source accumulated and impairment, source
 * compression reserve, then the same three groups for the destination, then removal lines for both
 * sides. Each line's SWK_KIN is fed from the functional-currency detail and its SWK_IN_KIN from
 * the key-currency detail, always as absolute values. After every line is added the slip is built,
 * and a negative source acquisition cost turns it into a cancel slip.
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
 * 移動用の伝票作成クラス
 */
public class FaMoveSlipIssuer extends FaSlipIssuer {

	/**
	 * Returns the move slip for the given trade details, and passes isEntry only to buildSlip.
	 * Throws TException when an account set on an asset kind does not resolve to an item, in which
	 * case buildSlip is never reached.
	 */
	@Override
	public Slip getSlip(Company company, User user, List<FaTradeDtl> faTradeDtlList, boolean isEntry) throws Exception {

		// These stay null unless the list holds a matching detail; the source key-currency detail
		// is dereferenced below without a check, so the list must contain one with TRANSACT_KBN 2
		// on the key book.
		FaTradeDtl faTradeDtl = null;
		FaTradeDtl faTradeDtlTo = null;
		FaTradeDtl funcFaTradeDtl = null;
		FaTradeDtl funcFaTradeDtlTo = null;

		// 基軸通貨用明細を移動元(2)と移動先(3)に振り分ける。
		// 機能通貨用明細も同様。
		for (FaTradeDtl dtl : faTradeDtlList) {
			// Any book number other than the key currency's counts as the functional-currency
			// book; if two details share the same book and kind, the later one in the list wins.
			if (dtl.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
				// TRANSACT_KBN 2 marks the source detail and 3 the destination; details with any
				// other value are ignored.
				if (dtl.getTRANSACT_KBN() == 2) {
					faTradeDtl = dtl;
				} else if (dtl.getTRANSACT_KBN() == 3) {
					faTradeDtlTo = dtl;
				}
			} else {
				if (dtl.getTRANSACT_KBN() == 2) {
					funcFaTradeDtl = dtl;
				} else if (dtl.getTRANSACT_KBN() == 3) {
					funcFaTradeDtlTo = dtl;
				}
			}

		}

		// Configuration, both asset kinds and the control record are fetched once and reused for
		// every line; the control record is looked up by the source detail's KAI_CODE and supplies
		// the tax codes for both sides.
		FaConfig faConfig = super.getFaConfig();
		FaAssetKindMst faAssetKindMst = super.getAssetKind(faTradeDtl);
		FaAssetKindMst faAssetKindMstTo = super.getAssetKind(faTradeDtlTo);
		Currency keyCurrency = company.getAccountConfig().getKeyCurrency();
		FaControll faControll = super.getFaControll(faTradeDtl.getKAI_CODE());

		// ダイレクト償却仕訳かどうか(移動元、移動先)
		boolean isDCJ = FaSlipIssuer.isDirectDepreciationJournal(faAssetKindMst);
		// Checked per side because source and destination may have asset kinds with different
		// settings: a direct source with a non-direct destination gets a single composition credit
		// on the source but accumulated and impairment credits on the destination.
		boolean isDCJTo = FaSlipIssuer.isDirectDepreciationJournal(faAssetKindMstTo);

		// 伝票設定
		Slip slip = this.getDefaultSlip(company, user, faTradeDtl);

		// isOwnSlipの場合、機能通貨額にも基軸通貨用明細の値を使う
		if (isOwnSlip) {
			// Pointing the functional variables at the key-currency details makes SWK_KIN and
			// SWK_IN_KIN carry the same amounts on every line below; this must come after the
			// sorting loop and before any amount is set.
			funcFaTradeDtl = faTradeDtl;
			funcFaTradeDtlTo = faTradeDtlTo;
		}

		SWK_DTL detail;

		/*
		 * 移動元の仕訳
		 */

		// 移動元の構成勘定科目のクレジット
		detail = getDefaultDetail(keyCurrency, faTradeDtl);
		// Each line starts from getDefaultDetail, then has its side, item, department, amounts,
		// tax settings and date filled in before addDetail appends it.
		detail.setDC(Dc.CREDIT);

		// item1 is also reused for both composition lines of the removal section further down,
		// including the destination one.
		Item item1 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getKOS_KMK_CODE(),
			faAssetKindMst.getKOS_HKM_CODE(), faAssetKindMst.getKOS_UKM_CODE());
		// A null item means the asset kind's account codes did not resolve; the exception carries
		// the asset kind code and a word code for the missing account, and the same pattern
		// repeats for the accounts below.
		if (item1 == null) {
			throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), "C04144");
		}

		setItem(detail, item1);
		detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
		detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());
		// For a direct depreciation journal the composition credit takes the book cost
		// DEC_BOKA_COST and no accumulated or impairment lines follow; otherwise it takes the
		// acquisition cost DEC_SYUTOKU_COST and the difference is posted as separate debits below.
		if (isDCJ) {
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_BOKA_COST().abs());
			detail.setSWK_IN_KIN(faTradeDtl.getDEC_BOKA_COST().abs());
		} else {
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_SYUTOKU_COST().abs());
			detail.setSWK_IN_KIN(faTradeDtl.getDEC_SYUTOKU_COST().abs());
		}

		detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		setConsumptionTax(detail, item1, faControll);
		setTri(item1, faTradeDtl, detail);
		setKnr(item1, faConfig, faTradeDtl, detail);
		// Every line, on either side, is dated with the source detail's TRANSACT_DATE.
		detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
		slip.addDetail(detail);

		// ダイレクト償却仕訳の場合は累計勘定・減損勘定を立てない
		// 累計取得価額
		if (!isDCJ) {

			// The accumulated line is written only when acquisition cost minus book cost minus
			// impairment is non-zero; impairment may be null and goes through
			// DecimalUtil.avoidNull. Example: 1000 - 600 - 100 = 300, so a debit of 300 is added
			// here and a separate impairment debit of 100 below, against the composition credit of
			// 1000.
			if (//
			(// 取得原価
			faTradeDtl.getDEC_SYUTOKU_COST().//
			// 計上済金額
			subtract(faTradeDtl.getDEC_BOKA_COST())//
			// 減損額
			.subtract(DecimalUtil.avoidNull(faTradeDtl.getDEC_GENSON_COST())))//
			// 累計取得価額
				.compareTo(BigDecimal.ZERO) != 0) {

				// ___累計勘定の借方
				detail = getDefaultDetail(keyCurrency, faTradeDtl);
				detail.setDC(Dc.DEBIT);

				Item item2 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getSYOU_KMK_CODE(), faAssetKindMst
					.getSYOU_HKM_CODE(), faAssetKindMst.getSYOU_UKM_CODE());
				if (item2 == null) {
					throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), "C10646");
				}

				setItem(detail, item2);

				detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
				detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());

				// (取得価額－計上済金額－減損額)＝累計取得価額
				detail.setSWK_KIN(funcFaTradeDtl.getDEC_SYUTOKU_COST().// 取得原価
				subtract(funcFaTradeDtl.getDEC_BOKA_COST()).// 計上済金額
				subtract(DecimalUtil.avoidNull(funcFaTradeDtl.getDEC_GENSON_COST())).// 減損額
				abs());// 累計取得価額

				// The same difference as in the condition, taken with abs so a negative difference
				// still posts a positive amount on this debit line.
				detail.setSWK_IN_KIN(faTradeDtl.getDEC_SYUTOKU_COST().// 取得原価
				subtract(faTradeDtl.getDEC_BOKA_COST()).// 計上済金額
				subtract(DecimalUtil.avoidNull(faTradeDtl.getDEC_GENSON_COST())).// 減損額
				abs());// 累計取得価額

				setTri(item2, faTradeDtl, detail);
				setKnr(item2, faConfig, faTradeDtl, detail);
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, item2, faControll);
				detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
				slip.addDetail(detail);

			}

			// Impairment is tested for null explicitly here because getDEC_GENSON_COST is used
			// directly in the amounts below.
			if (null != faTradeDtl.getDEC_GENSON_COST() && faTradeDtl.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {

				// ___減損勘定の借方
				detail = getDefaultDetail(keyCurrency, faTradeDtl);
				detail.setDC(Dc.DEBIT);

				Item item2 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getGENSON_AIT_KMK_CODE(),
					faAssetKindMst.getGENSON_AIT_HKM_CODE(), faAssetKindMst.getGENSON_AIT_UKM_CODE());
				if (item2 == null) {
					throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), "C10647");
				}

				setItem(detail, item2);
				detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
				detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());
				detail.setSWK_KIN(funcFaTradeDtl.getDEC_GENSON_COST().abs());
				detail.setSWK_IN_KIN(faTradeDtl.getDEC_GENSON_COST().abs());
				setTri(item2, faTradeDtl, detail);
				setKnr(item2, faConfig, faTradeDtl, detail);
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, item2, faControll);
				detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
				slip.addDetail(detail);

			}

		}

		// 圧縮方法＝2の場合
		if (faTradeDtl.getASSYUKU_METHOD() == 2) {

			// ___積立金繰入額の借方
			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			// Compression method 2 adds a source-side pair: a debit to the reserve account and a
			// credit to its counter account, both for DEC_ASSYUKU_BOKA_RESV, so the pair balances
			// on its own.
			detail.setDC(Dc.DEBIT);

			Item item2 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getASSYUKU_RESV_KMK_CODE(),
				faAssetKindMst.getASSYUKU_RESV_HKM_CODE(), faAssetKindMst.getASSYUKU_RESV_UKM_CODE());

			if (item2 == null) {
				throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), "C10804");
			}

			setItem(detail, item2);

			detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_ASSYUKU_BOKA_RESV().abs());
			detail.setSWK_IN_KIN(faTradeDtl.getDEC_ASSYUKU_BOKA_RESV().abs());
			setTri(item2, faTradeDtl, detail);
			setKnr(item2, faConfig, faTradeDtl, detail);
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, item2, faControll);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			detail.setDC(Dc.CREDIT);
			Item item3 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getASSYUKU_RESV_AITE_KMK_CODE(),
				faAssetKindMst.getASSYUKU_RESV_AITE_HKM_CODE(), faAssetKindMst.getASSYUKU_RESV_AITE_UKM_CODE());

			// The message for the counter account joins two looked-up words with getWord rather
			// than passing one word code.
			if (item3 == null) {
				throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), getWord("C10805")
					+ getWord("C03206"));
			}

			setItem(detail, item3);

			detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_ASSYUKU_BOKA_RESV().abs());
			detail.setSWK_IN_KIN(faTradeDtl.getDEC_ASSYUKU_BOKA_RESV().abs());
			setTri(item3, faTradeDtl, detail);
			setKnr(item3, faConfig, faTradeDtl, detail);
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			setConsumptionTax(detail, item3, faControll);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

		}

		/*
		 * 移動先の仕訳
		 */

		// 構成勘定科目のデビット
		detail = getDefaultDetail(keyCurrency, faTradeDtl);

		// Destination lines mirror the source ones with the sides swapped and INC_ amounts in
		// place of DEC_ amounts; the department and the detail passed to setTri and setKnr come
		// from the destination, while getDefaultDetail still receives the source detail.
		detail.setDC(Dc.DEBIT);

		Item item6 = super.getItem(faAssetKindMstTo.getKAI_CODE(), faAssetKindMstTo.getKOS_KMK_CODE(), faAssetKindMstTo
			.getKOS_HKM_CODE(), faAssetKindMstTo.getKOS_UKM_CODE());
		if (item6 == null) {
			throw new TException("W01130", faAssetKindMstTo.getASSETKIND_CODE(), "C04144");
		}

		setItem(detail, item6);

		detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
		detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());

		// isDCJTo picks between INC_BOKA_COST and INC_SYUTOKU_COST the same way isDCJ does on the
		// source side.
		if (isDCJTo) {
			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_BOKA_COST().abs());
			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_BOKA_COST().abs());
		} else {
			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_SYUTOKU_COST().abs());
			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_SYUTOKU_COST().abs());
		}
		detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

		setConsumptionTax(detail, item6, faControll);
		setTri(item6, faTradeDtlTo, detail);
		setKnr(item6, faConfig, faTradeDtlTo, detail);
		detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
		slip.addDetail(detail);

		// ダイレクト償却仕訳の場合は累計勘定・減損勘定を立てない
		// 累計取得価額
		if (!isDCJTo) {

			// Same rule as the source side with INC_ amounts: acquisition 1000, book 600 and a
			// null impairment leave a difference of 400, so a credit of 400 is added; a difference
			// of exactly 0 writes nothing.
			if ((faTradeDtlTo.getINC_SYUTOKU_COST().subtract(faTradeDtlTo.getINC_BOKA_COST()).subtract(
				DecimalUtil.avoidNull(faTradeDtlTo.getINC_GENSON_COST()))).compareTo(BigDecimal.ZERO) != 0) { // 0じゃないときだけ出す。

				// ___累計勘定のクレジット
				detail = getDefaultDetail(keyCurrency, faTradeDtl);
				detail.setDC(Dc.CREDIT);

				Item item7 = super.getItem(faAssetKindMstTo.getKAI_CODE(), faAssetKindMstTo.getSYOU_KMK_CODE(),
					faAssetKindMstTo.getSYOU_HKM_CODE(), faAssetKindMstTo.getSYOU_UKM_CODE());
				if (item7 == null) {
					throw new TException("W01130", faAssetKindMstTo.getASSETKIND_CODE() + getWord("C10646"));
				}

				setItem(detail, item7);

				detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
				detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());

				// 累計取得価額
				detail.setSWK_KIN(funcFaTradeDtlTo.getINC_SYUTOKU_COST()// 取得原価
				.subtract(funcFaTradeDtlTo.getINC_BOKA_COST())// 計上済金額
				.subtract(DecimalUtil.avoidNull(funcFaTradeDtlTo.getINC_GENSON_COST())).abs());// 累計取得価額

				detail.setSWK_IN_KIN(faTradeDtlTo.getINC_SYUTOKU_COST()// 取得原価
				.subtract(faTradeDtlTo.getINC_BOKA_COST())// 計上済金額
				.subtract(DecimalUtil.avoidNull(faTradeDtlTo.getINC_GENSON_COST())).abs());// 累計取得価額

				setTri(item7, faTradeDtlTo, detail);
				setKnr(item7, faConfig, faTradeDtlTo, detail);
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, item7, faControll);
				detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
				slip.addDetail(detail);

			}

			// A null or zero INC_GENSON_COST writes no impairment credit.
			if (null != faTradeDtlTo.getINC_GENSON_COST() && faTradeDtlTo.getINC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {

				// ___減損勘定のクレジット
				detail = getDefaultDetail(keyCurrency, faTradeDtl);
				detail.setDC(Dc.CREDIT);

				Item item7 = super.getItem(faAssetKindMstTo.getKAI_CODE(), faAssetKindMstTo.getGENSON_AIT_KMK_CODE(),
					faAssetKindMstTo.getGENSON_AIT_HKM_CODE(), faAssetKindMstTo.getGENSON_AIT_UKM_CODE());
				if (item7 == null) {
					throw new TException("W01130", faAssetKindMstTo.getASSETKIND_CODE(), "C10647");
				}

				setItem(detail, item7);
				detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
				detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());
				detail.setSWK_KIN(funcFaTradeDtlTo.getINC_GENSON_COST().abs());
				detail.setSWK_IN_KIN(faTradeDtlTo.getINC_GENSON_COST().abs());
				setTri(item7, faTradeDtlTo, detail);
				setKnr(item7, faConfig, faTradeDtlTo, detail);
				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				setConsumptionTax(detail, item7, faControll);
				detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
				slip.addDetail(detail);
			}

		}

		// 圧縮方法＝2の場合
		if (faTradeDtlTo.getASSYUKU_METHOD() == 2) {

			// The destination compression pair reverses the source one, a reserve credit and a
			// counter-account debit for INC_ASSYUKU_BOKA_RESV; it is keyed on the destination
			// detail's ASSYUKU_METHOD, so one side may get the pair while the other does not.
			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			detail.setDC(Dc.CREDIT);

			Item item2 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getASSYUKU_RESV_KMK_CODE(),
				faAssetKindMst.getASSYUKU_RESV_HKM_CODE(), faAssetKindMst.getASSYUKU_RESV_UKM_CODE());

			if (item2 == null) {
				throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), "C10804");
			}

			setItem(detail, item2);

			detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_ASSYUKU_BOKA_RESV().abs());
			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_ASSYUKU_BOKA_RESV().abs());
			setTri(item2, faTradeDtlTo, detail);
			setKnr(item2, faConfig, faTradeDtlTo, detail);
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			// Here the tax code is chosen directly instead of through setConsumptionTax: the
			// control record's purchase code when the preferred item uses purchase taxation, else
			// its sales code when it uses sales taxation, and no code when neither flag is on.
			if (item2.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item2.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			detail.setDC(Dc.DEBIT);
			Item item3 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getASSYUKU_RESV_AITE_KMK_CODE(),
				faAssetKindMst.getASSYUKU_RESV_AITE_HKM_CODE(), faAssetKindMst.getASSYUKU_RESV_AITE_UKM_CODE());

			if (item3 == null) {
				throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), getWord("C10805")
					+ getWord("C03206"));
			}

			setItem(detail, item3);

			detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_ASSYUKU_BOKA_RESV().abs());
			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_ASSYUKU_BOKA_RESV().abs());
			setTri(item3, faTradeDtlTo, detail);
			setKnr(item3, faConfig, faTradeDtlTo, detail);
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item3.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item3.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

		}

		/*
		 * 除去関連の仕訳
		 */
		// 移動元の除去簿価が0でない場合
		if (faTradeDtl.getDEC_JOKYO_BOKA_COST().compareTo(BigDecimal.ZERO) != 0) {

			// 移動元 構成科目（取得価額）のクレジット
			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			// Removal lines come in three pairs, composition, removal accumulated and removal,
			// each with one source and one destination line, all with absolute amounts.
			detail.setDC(Dc.CREDIT);

			// The composition item resolved earlier for the source asset kind is reused, so no new
			// lookup happens here.
			setItem(detail, item1);
			detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_JOKYO_SYUTOKU_COST().abs());
			detail.setSWK_IN_KIN(faTradeDtl.getDEC_JOKYO_SYUTOKU_COST().abs());
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item1.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item1.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}

			setTri(item1, faTradeDtl, detail);
			setKnr(item1, faConfig, faTradeDtl, detail);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 移動元 除去累計勘定のデビット
			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			detail.setDC(Dc.DEBIT);

			Item item4 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getSUM_JOKYO_KMK_CODE(),
				faAssetKindMst.getSUM_JOKYO_HKM_CODE(), faAssetKindMst.getSUM_JOKYO_UKM_CODE());
			if (item4 == null) {
				throw new TException("W01137", faAssetKindMst.getASSETKIND_CODE(), "C10810", "C11100");
			}

			setItem(detail, item4);
			detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());

			// Each term is made absolute before subtracting and the result is not: |-200| - |-50|
			// = 150, while a removal book cost larger than the removal acquisition cost would give
			// a negative amount.
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_JOKYO_SYUTOKU_COST().abs()//
				.subtract(funcFaTradeDtl.getDEC_JOKYO_BOKA_COST().abs()));

			detail.setSWK_IN_KIN(faTradeDtl.getDEC_JOKYO_SYUTOKU_COST().abs()//
				.subtract(faTradeDtl.getDEC_JOKYO_BOKA_COST().abs()));

			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item4.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item4.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}

			setTri(item4, faTradeDtl, detail);
			setKnr(item4, faConfig, faTradeDtl, detail);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 移動先 構成科目（取得価額）のデビット
			detail = getDefaultDetail(keyCurrency, faTradeDtlTo);
			detail.setDC(Dc.DEBIT);

			// The destination composition debit also uses item1, the source asset kind's item,
			// together with the destination department and destination detail.
			setItem(detail, item1);
			detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_JOKYO_SYUTOKU_COST().abs());
			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_JOKYO_SYUTOKU_COST().abs());
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item1.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item1.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}

			setTri(item1, faTradeDtlTo, detail);
			setKnr(item1, faConfig, faTradeDtlTo, detail);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 移動先 除去累計勘定のクレジット
			detail = getDefaultDetail(keyCurrency, faTradeDtlTo);
			detail.setDC(Dc.CREDIT);

			setItem(detail, item4);
			detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());

			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_JOKYO_SYUTOKU_COST().abs()//
				.subtract(funcFaTradeDtlTo.getINC_JOKYO_BOKA_COST().abs()));

			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_JOKYO_SYUTOKU_COST().abs()//
				.subtract(faTradeDtlTo.getINC_JOKYO_BOKA_COST().abs()));

			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item4.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item4.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}

			setTri(item4, faTradeDtlTo, detail);
			setKnr(item4, faConfig, faTradeDtlTo, detail);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 除去勘定のデビット
			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			// The removal account comes from the source asset kind and is used on both sides: this
			// debit carries the source DEC_JOKYO_ZAN with the source department, the credit below
			// the destination INC_JOKYO_ZAN with the destination department.
			detail.setDC(Dc.DEBIT);

			Item item5 = super.getItem(faAssetKindMst.getKAI_CODE(), faAssetKindMst.getJOKYO_KMK_CODE(), faAssetKindMst
				.getJOKYO_HKM_CODE(), faAssetKindMst.getJOKYO_UKM_CODE());
			if (item5 == null) {
				throw new TException("W01130", faAssetKindMst.getASSETKIND_CODE(), "C10814");
			}

			setItem(detail, item5);

			detail.setSWK_DEP_CODE(faTradeDtl.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtl.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtl.getDEC_JOKYO_ZAN().abs());
			detail.setSWK_IN_KIN(faTradeDtl.getDEC_JOKYO_ZAN().abs());
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item5.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item5.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}

			setTri(item5, faTradeDtl, detail);
			setKnr(item5, faConfig, faTradeDtl, detail);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

			// 除去勘定のクレジット
			detail = getDefaultDetail(keyCurrency, faTradeDtl);
			detail.setDC(Dc.CREDIT);

			setItem(detail, item5);
			detail.setSWK_DEP_CODE(faTradeDtlTo.getDEP_CODE());
			detail.setSWK_DEP_NAME(faTradeDtlTo.getDEP_NAME_S());
			detail.setSWK_KIN(funcFaTradeDtlTo.getINC_JOKYO_ZAN().abs());
			detail.setSWK_IN_KIN(faTradeDtlTo.getINC_JOKYO_ZAN().abs());
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (item5.getPreferedItem().isUsePurchaseTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getBUY_ZEI_CODE());
			} else if (item5.getPreferedItem().isUseSalesTaxation()) {
				detail.setSWK_ZEI_CODE(faControll.getSELL_ZEI_CODE());
			}

			setTri(item5, faTradeDtlTo, detail);
			setKnr(item5, faConfig, faTradeDtlTo, detail);
			detail.setHAS_DATE(faTradeDtl.getTRANSACT_DATE());
			slip.addDetail(detail);

		}

		// 伝票を組み立てる
		slip = this.buildSlip(slip, isEntry);

		// 取得価額がマイナスの場合は取消伝票にする
		if (faTradeDtl.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
			// buildSlip has already run on the finished lines, so the cancel conversion works on
			// the built slip; only the source key-currency acquisition cost decides it, and since
			// every amount above is absolute, a negative move otherwise yields the same lines as a
			// positive one.
			slip = this.createCancelSlip(slip);
		}

		return slip;
	}

}
