/*
 * Values one book at a settlement date and derives the resulting mark-to-market or impairment
 * entry. The constructor fixes the company, the settle date, whether the book was impaired before,
 * and the key-currency book value the book computes for that date and rate. A caller then sets
 * market values, rates and the optionalImpaired flag, for example through MarkToMarketActionMap,
 * and calls caluculateFunctionalValues. Every derived figure (appraised difference, down rate,
 * impairment division and loss, tax effect, deferred tax, transaction division) is recomputed from
 * the current fields on each call with nothing cached, so createSettlementDtl reflects whatever
 * was set last.
 */
package jp.co.zaltefen.trans2.vs.model.action;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.vs.difine.ImpairmentDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * “úÅˆ—
 */
public class MarkToMarketAction extends VsAction {

	public MarkToMarketAction(VsBook book, Company company, Date settleDate, BigDecimal settleRate) {
		// The key-currency book value is computed once here from the given date and rate; a later
		// setSettleDate changes only the stored date and does not recompute it.
		super(book);
		this.company = company;
		this.settleDate = settleDate;
		// Captured once at construction; when true, the tax-effect target becomes the gain over
		// acquisition value instead of the appraised difference.
		this.pastImpaired = book.checkImpaired();
		this.bookValueInKeyCur = book.getCurrentBookValueInKeyCurForMarkingToMarket(settleDate, settleRate, company);
	}

	/** Ð–Ð */
	protected Company company;

	/** “ú•t */
	protected Date settleDate;

	/** ”½“]“ú */
	protected Date reverseDate;

	/** ‰¿ŠiIŒIŠz ‹¤’ʉÝˆø”² */
	protected BigDecimal marketValueInTradeCur = BigDecimal.ZERO;

	/** ‰¿ŠiIŒIŠz ‹Lz’ʉÝ */
	protected BigDecimal marketValueInKeyCur = BigDecimal.ZERO;

	/** ‰¿ŠiIŒIŠz –Ú•W’ʉÝ */
	protected BigDecimal marketValueInFuncCur = BigDecimal.ZERO;

	/** ‰ß‹Cˆá‘ª—L‚è */
	protected boolean pastImpaired = false;

	/** ôˆÏˆá‘ªóP‚ª”­¶‚·‚éê‡‚É‚¨‚¢‚ÄA‚»‚Ìˆá‘ªğ”÷‚ğ—L‰»‚·‚é‚©”Û‚© */
	protected boolean optionalImpaired = false;

	/**
	 * ‰ß‹Cˆá‘ª—L‚è
	 * 
	 * @return pastImpaired
	 */
	public boolean isPastImpaired() {
		return pastImpaired;
	}

	/**
	 * ‰ß‹Cˆá‘ª‚ª‚ ‚èˆÛz‚Í‰ß“x‚È•s“®‹àÝ’è‚Ì‚Æ‚«‚Ìˆá‘ªŐ ‰¿Iœ‘Ö‘ƒRƒXƒg\‹àŠz\ - •s“®Iœ‘ƒRƒXƒg \‹àŠz\ ‚â‚êŠ·‚¦
	 * 
	 * @return –Å•²Œø‰Ê‹àŠz‹Lz’ʉÝ
	 */
	private BigDecimal getTaxEffectTargetWhenPastImpairedInKeyCur() {
		// Counts only a rise of market value over the inherited acquisition value and never goes
		// negative: market 1,200 against acquisition 1,000 gives 200, while market 900 gives 0.
		BigDecimal result = BigDecimal.ZERO;

		if (getMarketValueInKeyCur().compareTo(getAcquisitonValueInKeyCur()) >= 0) {
			result = getMarketValueInKeyCur().subtract(getAcquisitonValueInKeyCur());
		}

		return result;
	}

	/**
	 * ‰ß‹Cˆá‘ª‚ª‚ ‚èˆÛz‚Í‰ß“x‚È•s“®‹àÝ’è‚Ì‚Æ‚«‚Ìˆá‘ªŐ ‰¿Iœ‘Ö‘ƒRƒXƒg\‹‹àŠz\ - •s“®Iœ‘ƒRƒXƒg \‹‹àŠz\ ‚â‚êŠ·‚¦
	 * 
	 * @return –Å•²Œø‰Ê‹àŠz
	 */
	private BigDecimal getTaxEffectTargetWhenPastImpairedInTradeCur() {
		BigDecimal result = BigDecimal.ZERO;

		if (getMarketValueInTradeCur().compareTo(getAcquisitionValue()) >= 0) {
			result = getMarketValueInTradeCur().subtract(getAcquisitionValue());
		}

		return result;
	}

	/**
	 * ’P‰¿Iœ‘ƒRƒXƒg ‹Lz’ʉÝ
	 * 
	 * @return appraisedDifferenceInKeyCur
	 */
	public BigDecimal getAppraisedDifferenceInKeyCur() {
		// Positive when market value exceeds the key-currency book value fixed at construction and
		// negative for a fall; this sign drives both the impairment division and the transaction
		// division.
		return getMarketValueInKeyCur().subtract(getBookValueInKeyCur());
	}

	/**
	 * ’P‰¿Iœ‘ƒRƒXƒg ‹¤’ʉÝ
	 * 
	 * @return appraisedDifferenceInTradeCur
	 */
	public BigDecimal getAppraisedDifferenceInTradeCur() {
		// Trade-currency counterpart, measured against the inherited book value; the down rate and
		// the functional-currency difference both derive from it.
		return getMarketValueInTradeCur().subtract(getBookValue());
	}

	/**
	 * ’P‰¿Iœ‘ƒRƒXƒg –Ú•W’ʉÝ
	 * 
	 * @return appraisedDifferenceInFuncCur
	 */
	public BigDecimal getAppraisedDifferenceInFuncCur() {
		// Converted from the trade-currency difference with the functional rate, not from the
		// key-currency difference.
		return VsUtil.convertFuncAmount(company, getAppraisedDifferenceInTradeCur(), getFuncRate());
	}

	/**
	 * ‰ºŠOŠ„Œù—¦
	 * 
	 * @return ‰ºŠOŠ„Œù—¦
	 */
	public BigDecimal getDownRate() {

		// Only a fall, or no change, yields a rate; a gain leaves zero. Example: book value 1,000
		// and market value 600 give a difference of -400, negated to 400, and 400 / 1,000 = 0.4.
		BigDecimal _rate = BigDecimal.ZERO;

		if (getAppraisedDifferenceInTradeCur().compareTo(BigDecimal.ZERO) <= 0) {
			_rate = DecimalUtil.divideTruncate(getAppraisedDifferenceInTradeCur().negate(), getBookValue(), 4);
		}
		return _rate;
	}

	/**
	 * –Å•²Œø‰Ê‹àŠz ‹Lz’ʉÝ K[TaxEffectRate]
	 * 
	 * @return ‰ºŠO’‘ª‹àŠz
	 */
	public BigDecimal getTaxEffectValueInKeyCur() {

		// A book without tax effect returns zero before any other figure is read.
		if (book.getTaxEffect().equals(TaxEffect.None)) {
			return BigDecimal.ZERO;
		}

		BigDecimal taxEffectTarget = getAppraisedDifferenceInKeyCur();
		// ‰ß‹Cˆá‘ª‚ª‚ ‚èˆÛz‚Í‰ß“x‚È•s“®‹àÝ’è
		if (isPastImpaired()) {
			// For a book impaired before, only a rise above acquisition value counts, so a fall
			// gives no tax effect.
			taxEffectTarget = getTaxEffectTargetWhenPastImpairedInKeyCur();
		}

		// Forced or Optional impairment zeroes the target, so an impaired entry carries a loss but
		// no tax effect; OptionalDownValue leaves the target as it is.
		if (getImpairmentDivision().equals(ImpairmentDivision.Forced)) {
			taxEffectTarget = BigDecimal.ZERO;
		}
		if (getImpairmentDivision().equals(ImpairmentDivision.Optional)) {
			taxEffectTarget = BigDecimal.ZERO;
		}

		BigDecimal taxRate = book.getTaxRate();
		int decimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		// The tax rate is a percentage: a difference of 200 at rate 30 gives 200 times 30 divided
		// by 100 = 60, rounded to the key currency's decimal point. Dividing by 100 always
		// terminates, so the divide without a rounding mode cannot throw.
		return DecimalUtil.roundNum(taxEffectTarget.multiply(taxRate).divide(new BigDecimal(100)), decimalPoint);
	}

	/**
	 * –Å•²Œø‰Ê‹àŠz B[TESISAN]
	 * 
	 * @return ‰ºŠO’‘ª‹àŠz
	 */
	public BigDecimal getTaxEffectValueInTradeCur() {

		if (book.getTaxEffect().equals(TaxEffect.None)) {
			return BigDecimal.ZERO;
		}

		BigDecimal taxEffectTarget = getAppraisedDifferenceInTradeCur();
		// ‰ß‹Cˆá‘ª‚ª‚ ‚èˆÛz‚Í‰ß“x‚È•s“®‹àÝ’è
		if (isPastImpaired()) {
			taxEffectTarget = getTaxEffectTargetWhenPastImpairedInTradeCur();
		}

		if (getImpairmentDivision().equals(ImpairmentDivision.Forced)) {
			taxEffectTarget = BigDecimal.ZERO;
		}
		if (getImpairmentDivision().equals(ImpairmentDivision.Optional)) {
			taxEffectTarget = BigDecimal.ZERO;
		}
		BigDecimal taxRate = book.getTaxRate();
		// Same steps as the key-currency version, but the difference is in trade currency and
		// rounding uses the trade currency's decimal point from the book.
		int decimalPoint = book.getBaseInfo().getTradeCurrency().getDecimalPoint();
		return DecimalUtil.roundNum(taxEffectTarget.multiply(taxRate).divide(new BigDecimal(100)), decimalPoint);
	}

	/**
	 * ‰ºŠOŠ„—p‹æ•ª
	 * 
	 * @return ‰ºŠOŠ„—p‹æ•ª
	 */
	public ImpairmentDivision getImpairmentDivision() {

		// A key-currency gain rules out impairment, whatever the trade-currency figures are.
		if (getAppraisedDifferenceInKeyCur().compareTo(BigDecimal.ZERO) > 0) {
			return ImpairmentDivision.None;
		}

		// A fall of at least half the book value is Forced regardless of optionalImpaired; for
		// example, a down rate of 0.6 returns Forced.
		if (getDownRate().compareTo(new BigDecimal(0.50)) >= 0) {
			return ImpairmentDivision.Forced;
		}

		// From 0.30 up to below 0.50 the optionalImpaired flag decides. With a down rate of 0.4,
		// true gives Optional, which books a loss, and false gives OptionalDownValue, which books
		// none and keeps the tax effect.
		if (getDownRate().compareTo(new BigDecimal(0.30)) >= 0) {
			if (optionalImpaired) {
				return ImpairmentDivision.Optional;
			} else {
				return ImpairmentDivision.OptionalDownValue;
			}
		}

		// Reached by falls under 0.30 and by a key-currency loss paired with a trade-currency
		// gain, whose down rate is zero.
		return ImpairmentDivision.None;
	}

	/**
	 * ”½“]“ú
	 * 
	 * @return reverseDate
	 */
	public Date getReverseDate() {
		return reverseDate;
	}

	/**
	 * ”½“]“ú
	 * 
	 * @param reverseDate reverseDate
	 */
	public void setReverseDate(Date reverseDate) {
		this.reverseDate = reverseDate;
	}

	/**
	 * “úÅ“ú
	 * 
	 * @return settleDate
	 */
	public Date getSettleDate() {
		return settleDate;
	}

	/**
	 * “úÅ“ú
	 * 
	 * @param settleDate settleDate
	 */
	public void setSettleDate(Date settleDate) {
		this.settleDate = settleDate;
	}

	/**
	 * VsTradeDtl ‚Ì¶¬
	 * 
	 * @param bookNo bookNo
	 * @return VsTradeDtl
	 */
	public VsTradeDtl createSettlementDtl(int bookNo) {
		// Each getter below re-derives its value from the current fields. MARKET_VALUE_F is read
		// straight from its field, so it stays zero unless set or unless
		// caluculateFunctionalValues ran before this call.
		VsTradeDtl settleDtl = new VsTradeDtl();
		settleDtl.setKAI_CODE(book.getBaseInfo().getCompanyCode());
		settleDtl.setBOOK_NO(bookNo);
		settleDtl.setVS_ID(book.getBaseInfo().getVsID());
		settleDtl.setTRANSACT_DATE(getSettleDate());
		// TRADE_KBN is Impairment, MTM_PROFIT or MTM_LOSS, chosen from the same figures that fill
		// the columns below.
		settleDtl.setTRADE_KBN(getTransactionDivision());
		settleDtl.setCUR_RATE(getRate());
		settleDtl.setFUNC_RATE(getFuncRate());
		settleDtl.setPRE_BOOK_VALUE_T(getBookValue());
		settleDtl.setPRE_BOOK_VALUE_K(getBookValueInKeyCur());
		settleDtl.setPRE_BOOK_VALUE_F(getBookValueInFuncCur());
		settleDtl.setINC_DEC_BOOK_VALUE_T(getAppraisedDifferenceInTradeCur());
		settleDtl.setINC_DEC_BOOK_VALUE_K(getAppraisedDifferenceInKeyCur());
		settleDtl.setINC_DEC_BOOK_VALUE_F(getAppraisedDifferenceInFuncCur());
		settleDtl.setMARKET_VALUE_T(getMarketValueInTradeCur());
		settleDtl.setMARKET_VALUE_K(getMarketValueInKeyCur());
		settleDtl.setMARKET_VALUE_F(getMarketValueInFuncCur());
		// At most one of the deferred tax asset and liability triples is non-zero: the asset only
		// for MTM_LOSS, the liability only for MTM_PROFIT, and neither for Impairment.
		settleDtl.setDEF_TAX_ASSET_T(getDefferedTaxAssetValueInTradeCur());
		settleDtl.setDEF_TAX_ASSET_K(getDefferedTaxAssetValueInKeyCur());
		settleDtl.setDEF_TAX_ASSET_F(getDefferedTaxAssetValueInFuncCur());
		settleDtl.setDEF_TAX_LIABI_T(getDefferedTaxLiabilityValueInTradeCur());
		settleDtl.setDEF_TAX_LIABI_K(getDefferedTaxLiabilityValueInKeyCur());
		settleDtl.setDEF_TAX_LIABI_F(getDefferedTaxLiabilityValueInFuncCur());
		settleDtl.setIMPAIR_LOSS_T(getImpairmentLossInTradeCur());
		settleDtl.setIMPAIR_LOSS_K(getImpairmentLossInKeyCur());
		settleDtl.setIMPAIR_LOSS_F(getImpairmentLossInFuncCur());
		settleDtl.setREVERSE_DATE(getReverseDate());
		settleDtl.setTEK_CODE(getTekCode());
		settleDtl.setTEK(getTekiyou());
		return settleDtl;
	}

	private TransactionDivision getTransactionDivision() {

		TransactionDivision division = null;

		// A non-zero impairment loss takes precedence. Otherwise the sign of the key-currency
		// difference decides, and only when it is exactly zero does the trade-currency difference
		// decide, with zero counting as a loss. Every path assigns a value, so the result is never
		// null.
		if (getImpairmentLossInKeyCur().compareTo(BigDecimal.ZERO) != 0) {
			division = TransactionDivision.Impairment;
		} else if (getAppraisedDifferenceInKeyCur().compareTo(BigDecimal.ZERO) > 0) {
			division = TransactionDivision.MTM_PROFIT;
		} else if (getAppraisedDifferenceInKeyCur().compareTo(BigDecimal.ZERO) < 0) {
			division = TransactionDivision.MTM_LOSS;

		} else if (getAppraisedDifferenceInTradeCur().compareTo(BigDecimal.ZERO) > 0) {
			division = TransactionDivision.MTM_PROFIT;
		} else if (getAppraisedDifferenceInTradeCur().compareTo(BigDecimal.ZERO) <= 0) {
			division = TransactionDivision.MTM_LOSS;
		}
		return division;
	}

	/**
	 * @_KeyCUR =ˆá‘ªŐŠz
	 * @return
	 */
	public BigDecimal getImpairmentLossInKeyCur() {

		BigDecimal result = BigDecimal.ZERO;

		// Forced and Optional both book the whole fall as a positive loss, so a difference of -400
		// gives 400; other divisions leave zero.
		if (getImpairmentDivision().equals(ImpairmentDivision.Forced)) {
			result = getAppraisedDifferenceInKeyCur().negate();
		}

		if (getImpairmentDivision().equals(ImpairmentDivision.Optional)) {
			result = getAppraisedDifferenceInKeyCur().negate();
		}

		return result;
	}

	public BigDecimal getImpairmentLossInTradeCur() {

		BigDecimal result = BigDecimal.ZERO;

		if (getImpairmentDivision().equals(ImpairmentDivision.Forced)) {
			result = getAppraisedDifferenceInTradeCur().negate();
		}

		if (getImpairmentDivision().equals(ImpairmentDivision.Optional)) {
			result = getAppraisedDifferenceInTradeCur().negate();
		}

		return result;
	}

	/**
	 * ‰¿Iœ‘Ö‹àŠz $[Z²]
	 * 
	 * @return ‰¿Iœ‘Ö‹àŠz
	 */
	private BigDecimal getImpairmentLossInFuncCur() {
		return VsUtil.convertFuncAmount(company, getImpairmentLossInTradeCur(), getFuncRate());
	}

	/**
	 * –Å‹Ñ‘´—˜•v C[MikakoTax]
	 * 
	 * @return –Å‹Ñ‘´—˜•v
	 */
	public BigDecimal getDefferedTaxLiabilityValueInKeyCur() {

		BigDecimal result = BigDecimal.ZERO;

		// Only a profit entry carries a liability. For a gain the tax effect is positive, so a
		// difference of 200 at rate 30 gives 60.
		if (getTransactionDivision().equals(TransactionDivision.MTM_PROFIT)) {
			result = getTaxEffectValueInKeyCur();
		}

		return result;
	}

	/**
	 * –Å‹Ñ‘´—˜•v sMikakoTax
	 * 
	 * @return –Å‹Ñ‘´—˜•v
	 */
	public BigDecimal getDefferedTaxLiabilityValueInTradeCur() {

		BigDecimal result = BigDecimal.ZERO;

		if (getTransactionDivision().equals(TransactionDivision.MTM_PROFIT)) {
			result = getTaxEffectValueInTradeCur();
		}

		return result;
	}

	/**
	 * –Å‹Ñ‘´—˜•v–Ú•W’ʉÝMikakoTax]
	 * 
	 * @return –Å‹Ñ‘´—˜•v–Ú•W’ʉÝ
	 */
	private BigDecimal getDefferedTaxLiabilityValueInFuncCur() {
		return VsUtil.convertFuncAmount(company, getDefferedTaxLiabilityValueInTradeCur(), getFuncRate());
	}

	/**
	 * –Å‹Ñ‘´—˜‹àŠz C[MikakoTax]
	 * 
	 * @return –Å‹Ñ‘´—˜‹àŠz
	 */
	public BigDecimal getDefferedTaxAssetValueInKeyCur() {

		BigDecimal result = BigDecimal.ZERO;

		// Only a loss entry carries an asset. The tax effect there is negative and is negated
		// here: a difference of -200 at rate 30 gives -60, stored as 60.
		if (getTransactionDivision().equals(TransactionDivision.MTM_LOSS)) {
			result = getTaxEffectValueInKeyCur().negate();
		}

		return result;
	}

	/**
	 * –Å‹Ñ‘´—˜‹àŠz sMikakoTax
	 * 
	 * @return –Å‹Ñ‘´—˜‹àŠz
	 */
	public BigDecimal getDefferedTaxAssetValueInTradeCur() {

		BigDecimal result = BigDecimal.ZERO;

		if (getTransactionDivision().equals(TransactionDivision.MTM_LOSS)) {
			result = getTaxEffectValueInTradeCur().negate();
		}

		return result;
	}

	/**
	 * –Å‹Ñ‘´—˜•v–Ú•W’ʉÝMikakoTax]
	 * 
	 * @return –Å‹Ñ‘´—˜•v–Ú•W’ʉÝ
	 */
	private BigDecimal getDefferedTaxAssetValueInFuncCur() {
		// As with the liability, the functional amount is converted from the trade-currency figure
		// rather than the key-currency one.
		return VsUtil.convertFuncAmount(company, getDefferedTaxAssetValueInTradeCur(), getFuncRate());
	}

	/**
	 * @return marketValueInTradeCur
	 */
	public BigDecimal getMarketValueInTradeCur() {
		return marketValueInTradeCur;
	}

	/**
	 * @param marketValueInTradeCur marketValueInTradeCur
	 */
	public void setMarketValueInTradeCur(BigDecimal marketValueInTradeCur) {
		this.marketValueInTradeCur = marketValueInTradeCur;
	}

	/**
	 * @return marketValueInKeyCur
	 */
	public BigDecimal getMarketValueInKeyCur() {
		return marketValueInKeyCur;
	}

	/**
	 * @param marketValueInKeyCur marketValueInKeyCur
	 */
	public void setMarketValueInKeyCur(BigDecimal marketValueInKeyCur) {
		this.marketValueInKeyCur = marketValueInKeyCur;
	}

	/**
	 * @return marketValueInFuncCur
	 */
	public BigDecimal getMarketValueInFuncCur() {
		return marketValueInFuncCur;
	}

	/**
	 * @param marketValueInFuncCur marketValueInFuncCur
	 */
	public void setMarketValueInFuncCur(BigDecimal marketValueInFuncCur) {
		this.marketValueInFuncCur = marketValueInFuncCur;
	}

	/**
	 * ‹¤’ʉÝ¨–Ú•W’ʉÝ‚É‰~“à’l‚ğ"“à•"‚³‚¹‚éŒvZ ’²®—p B[]
	 */
	public void caluculateFunctionalValues() {

		// Overwrites any functional market value set before, using the current trade-currency
		// market value and functional rate, so both must be set first.
		BigDecimal funcMarkeetValue = VsUtil.convertFuncAmount(company, getMarketValueInTradeCur(), getFuncRate());
		setMarketValueInFuncCur(funcMarkeetValue);
	}

	/**
	 * optionalImpaired
	 * 
	 * @param newOptionalImpaired optionalImpaired
	 */
	public void setOptionalImpaired(boolean newOptionalImpaired) {
		// Matters only for down rates from 0.30 up to below 0.50, and it is read again on every
		// later derivation.
		this.optionalImpaired = newOptionalImpaired;
	}
}
