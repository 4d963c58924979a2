/*
 * Turns the detail rows of a stock exchanging book into one journal slip in the company's key
 * currency. createSlip must be the entry point: it stores the book, condition and control in
 * fields that createHeader, setupDetails and createDetail then read. The header is built first,
 * and each row of the detail row type then adds a pair of lines, one on its bunker item and one on
 * its stock item. Item lookups are cached per instance in itemMap, so one factory reuses what it
 * found across calls.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * L[\`[쐬
 */
public class StockExchangingSlipFactory extends TModel {

	/**  l(ő13S̏__ȉ4) */
	public static final BigDecimal MAX_VALUE = new BigDecimal("9999999999999.9999");

	/**  l(ŏ13S̏__ȉ4) */
	public static final BigDecimal MIN_VALUE = new BigDecimal("-9999999999999.9999");

	/** L[\` */
	protected Slip slip = null;

	/** `[ */
	protected StockExchangingBook book = null;

	/** ۊǏ */
	protected StockExchangingCondition condition = null;

	/** R|[l */
	protected BMFuelControl control = null;

	/** i}X^f[^ Map */
	protected Map<String, Item> itemMap = new HashMap<String, Item>();

	/** @\ͰL[ʉ݃R[h */
	protected String keyCurrencyCode = null;

	/**
	 * L[\`쐬
	 * 
	 * @param book `[
	 * @param condition ۊǏ
	 * @param control R|[l
	 * @param slipTypeCode L[\ʃR[h
	 * @return L[\`
	 * @throws TException
	 */
	public Slip createSlip(StockExchangingBook book, StockExchangingCondition condition, BMFuelControl control,
		String slipTypeCode) throws TException {

		// These fields must be set before createHeader and setupDetails run, because the helper
		// methods read them instead of taking parameters.
		this.book = book;
		this.condition = condition;
		this.control = control;
		// @\ͰL[ʉ݃R[h̎擾
		this.keyCurrencyCode = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// L[\
		this.slip = new Slip();
		this.slip.setCompany(condition.getCompany());

		// `[w̍쐬
		createHeader(slipTypeCode);

		// `[׍s쐬
		setupDetails();

		// ׂȂꍇAL[\쐬Ȃ
		if (slip.getDetails().size() == 0) {
			// Callers get null, not an empty slip, when no sheet holds a row of the detail type.
			return null;
		}

		// N[Ap \͈耔[Ƃ
		slip.setReverseDate(DateUtil.addDay(DateUtil.getLastDate(slip.getSlipDate()), 1));

		// The reverse date set above is what StockExchangingSlipLogic.getCancelSlip later uses as
		// the header date of the reversing slip.
		return slip;
	}

	/**
	 * `[wﾉ
	 * 
	 * @param slipTypeCode
	 * @throws TException
	 */
	protected void createHeader(String slipTypeCode) throws TException {

		// L[\t
		Date slipDate = null;

		// L[\̎sNxLԂ
		Date closeDate = condition.getCompany().getFiscalPeriod().getLastDateOfClosedPeriod();

		// When Util.isSmallerThenByYMD reports the condition's end date against the last date of
		// the closed period, the slip is dated the day after that close date, so it falls in the
		// first open period; otherwise it takes the end date itself.
		if (Util.isSmallerThenByYMD(condition.getSlipDateTo(), closeDate)) {
			// 񕶓z4̏ꍇ́
			// L[\tO̐ߓŎsN̖
			slipDate = DateUtil.addDay(closeDate, 1);
		} else {
			// L[\tw̐ߓ̖
			slipDate = condition.getSlipDateTo();
		}

		// L[\ʂ擾
		SlipType stockSlipType = getSlipType(condition.getCompany().getCode(), slipTypeCode);

		// L[\@w
		SWK_HDR bean = slip.getHeader();
		// The slip type was looked up first, so a missing type throws before any header field is
		// written.
		bean.setKAI_CODE(condition.getCompany().getCode());
		bean.setSWK_DEN_DATE(slipDate);
		slip.setSlipType(stockSlipType);
		// The receiving and requesting department and the requester all come from the current
		// user, so the header depends on who runs the entry.
		bean.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		bean.setSWK_UKE_DEP_NAME(getUser().getDepartment().getName());
		// The remark is built from the condition's end date, not from slipDate, so a slip moved
		// past the close date still names the requested year and month.
		bean.setSWK_TEK(getSlipRemark());
		bean.setSWK_UPD_KBN(SlipState.ENTRY.value);
		bean.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		bean.setSWK_IRAI_EMP_NAME(getUser().getEmployee().getName());
		bean.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		bean.setSWK_IRAI_DEP_NAME(getUser().getDepartment().getName());
		bean.setSWK_IRAI_DATE(getNow());
		bean.setSWK_SHR_KBN(0);
		bean.setSWK_KSN_KBN(0);
		bean.setSWK_TUKE_KBN(0);
		bean.setSWK_UPD_CNT(0);
		bean.setAccountBook(AccountBook.BOTH);
	}

	/**
	 * L[\̔l
	 * 
	 * @return L[\̔lԂ
	 */
	protected String getSlipRemark() {
		// The remark is the year and a word, then the month and a word, then two spaces and a
		// third word, all taken from the condition's end date.
		String year = DateUtil.getYear(condition.getSlipDateTo()) + getWord("CBM0095");
		String month = DateUtil.getMonth(condition.getSlipDateTo()) + getWord("CBM0101");
		return year + month + "  " + getWord("CBM0103");
	}

	/**
	 * `[׍s쐬
	 * 
	 * @throws TException
	 */
	protected void setupDetails() throws TException {
		for (LedgerSheet bookSheet : book.getSheet()) {
			for (int i = 0; i < bookSheet.getDetail().size(); i++) {
				// Each detail is cast to StockExchangingDetail, so a sheet holding any other
				// detail class fails here with a ClassCastException.
				StockExchangingDetail bean = (StockExchangingDetail) bookSheet.getDetail().get(i);
				// Rows of any other row type are skipped.
				if (StockExchangingDetail.RowType.detail == bean.getRowType()) {
					// Ō̍z0ȊO̍sݍ݂L[\쐬
					BigDecimal amount = DecimalUtil.avoidNull(bean.getReduction());

					// 13S04̏__̃Zbgʂ 99999999999999.9999
					// ?̃`FbNs?
					if (amount.compareTo(MAX_VALUE) == 1 || amount.compareTo(MIN_VALUE) == -1) {
						// A reduction outside plus or minus 9999999999999.9999 (13 integer and 4
						// decimal digits) aborts the whole slip; a null reduction counts as zero
						// and passes.
						throw new TException("I00386", new Object[] { "C00123" });
					}

					SWK_DTL debit = null;
					SWK_DTL credit = null;

					// Every qualifying row yields a pair, a line on the bunker item and a line
					// on the stock item, even when the amount is zero.
					debit = createDetail(bean, Dc.DEBIT);
					// getItem throws when the code combination has no item, which also aborts the
					// slip.
					Item bunkerItem = getItem(bean.getBunkerKmkCode(), bean.getBunkerHkmCode(), bean.getBunkerUkmCode());
					setupItem(debit, bunkerItem, bean);

					// ?
					credit = createDetail(bean, Dc.CREDIT);
					Item stockItem = getItem(bean.getStockKmkCode(), bean.getStockHkmCode(), bean.getStockUkmCode());
					setupItem(credit, stockItem, bean);

					// Ō̍z0菬Ȃꍇ́AōށŔ
					if (amount.compareTo(BigDecimal.ZERO) < 0) {
						// Both lines carry the absolute amount; a gain (negative reduction) turns
						// the sides, debiting the stock item and crediting the bunker item.
						debit.reverseDC();
						// For a reduction of -100 both lines hold 100; the bunker line becomes a
						// credit and the stock line a debit, and they are added in that order.
						credit.reverseDC();
						slip.addDetail(debit);
						slip.addDetail(credit);
					} else {
						// [ĉ]
						slip.addDetail(credit);
						// For a reduction of 100 the stock credit of 100 is added before the
						// bunker debit of 100, so the line order differs from the negative case.
						slip.addDetail(debit);
					}
				}
			}
		}
	}

	/**
	 * L[\׍s쐬
	 * 
	 * @param bean 
	 * @param dc ?
	 * @return L[\׍s
	 */
	public SWK_DTL createDetail(StockExchangingDetail bean, Dc dc) {

		// The header is read here, so createHeader must have run; the company code and the slip
		// date are copied from it.
		SWK_HDR hdr = slip.getHeader();
		// A line created as debit is the bunker side and one created as credit the stock side;
		// setupDetails turns both sides for a gain.
		boolean isBunker = dc == Dc.DEBIT;

		// L[\׍sړlZbg
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(hdr.getKAI_CODE());
		dtl.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
		dtl.setSWK_K_KAI_CODE(hdr.getKAI_CODE());
		dtl.setDC(dc);
		// isBunker comes from the side the line was created with, so the department stays right
		// even after setupDetails turns both sides.
		setupDepartmentCode(dtl, bean, isBunker);
		setupManagement(dtl, bean);
		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
		dtl.setSWK_KSN_KBN(0);
		dtl.setHAS_DATE(dtl.getSWK_DEN_DATE());
		dtl.setSWK_CUR_CODE(keyCurrencyCode);

		// ŴŏZbg
		dtl.setSWK_KIN(DecimalUtil.avoidNull(bean.getReduction()).abs());
		// Both amounts are the absolute reduction, e.g. -250.5 gives 250.5; the sign lives only in
		// the debit or credit side.
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(bean.getReduction()).abs());

		// v
		dtl.setSWK_CUR_RATE(BigDecimal.ONE);
		// No tax is calculated: the type is NONE, and the rate and the tax amount are zero, while
		// the tax code still comes from control.
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_ZEI_CODE(control.getTaxCode());
		dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		// Each line reuses the header remark as its own line remark.
		dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
		dtl.setSWK_AUTO_KBN(0);
		dtl.setSWK_TUKE_KBN(0);
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_KESI_KBN(0);
		dtl.setAccountBook(AccountBook.BOTH);
		dtl.setCurrencyType(CurrencyType.KEY);

		return dtl;
	}

	/**
	 * a̕bZbg
	 * 
	 * @param dtl 
	 * @param bean 
	 * @param isBunker 
	 */
	protected void setupDepartmentCode(SWK_DTL dtl, StockExchangingDetail bean, boolean isBunker) {
		// In vessel department mode both lines of a pair get the vessel code; otherwise the bunker
		// side and the stock side each take their own department code.
		if (control.isVesselDepartment()) {
			dtl.setSWK_DEP_CODE(bean.getVesselCode());
		} else {
			if (isBunker) {
				dtl.setSWK_DEP_CODE(bean.getBunkerDepCode());
			} else {
				dtl.setSWK_DEP_CODE(bean.getStockDepCode());
			}
		}
	}

	/**
	 * ǗԍZbg
	 * 
	 * @param dtl 
	 * @param bean 
	 */
	protected void setupManagement(SWK_DTL dtl, StockExchangingDetail bean) {

		// Each of the six management slots may receive the vessel code when its flag is set.
		if (control.isVesselManagement1()) {
			dtl.setSWK_KNR_CODE_1(bean.getVesselCode());
		}

		if (control.isVesselManagement2()) {
			dtl.setSWK_KNR_CODE_2(bean.getVesselCode());
		}

		if (control.isVesselManagement3()) {
			dtl.setSWK_KNR_CODE_3(bean.getVesselCode());
		}

		if (control.isVesselManagement4()) {
			dtl.setSWK_KNR_CODE_4(bean.getVesselCode());
		}

		if (control.isVesselManagement5()) {
			dtl.setSWK_KNR_CODE_5(bean.getVesselCode());
		}

		if (control.isVesselManagement6()) {
			dtl.setSWK_KNR_CODE_6(bean.getVesselCode());
		}
		// The port checks run after the vessel checks, so when both flags are set for one slot the
		// port code wins.
		if (control.isPortManagement1()) {
			dtl.setSWK_KNR_CODE_1(bean.getPortCode());
		}

		if (control.isPortManagement2()) {
			dtl.setSWK_KNR_CODE_2(bean.getPortCode());
		}

		if (control.isPortManagement3()) {
			dtl.setSWK_KNR_CODE_3(bean.getPortCode());
		}

		if (control.isPortManagement4()) {
			dtl.setSWK_KNR_CODE_4(bean.getPortCode());
		}

		if (control.isPortManagement5()) {
			dtl.setSWK_KNR_CODE_5(bean.getPortCode());
		}

		if (control.isPortManagement6()) {
			dtl.setSWK_KNR_CODE_6(bean.getPortCode());
		}
	}

	/**
	 * [׏񍀖ɔf
	 * 
	 * @param dtl L[\
	 * @param item i
	 * @param bean 
	 */
	protected void setupItem(SWK_DTL dtl, Item item, StockExchangingDetail bean) {

		// setupItem runs after createDetail, so the clearing below overrides management codes that
		// setupManagement already set.
		dtl.setItem(item);

		Item preferedItem = item.getPreferedItem();

		// đ̏񂪐ȊOꍇ̂îZbgA
		if (preferedItem.getClientType() == CustomerType.NONE) {
			// The customer code from the row is kept only when the preferred item's client type is
			// not NONE; otherwise the code and name are cleared.
			dtl.setSWK_TRI_CODE(null);
			dtl.setSWK_TRI_NAME(null);
		} else {
			dtl.setSWK_TRI_CODE(bean.getCustomerCode());
		}

		// עڂ̏񂪖ꍇ̂SĂîZbgB
		dtl.setSWK_EMP_CODE(null);
		// Employee fields are always cleared on these lines.
		dtl.setSWK_EMP_NAME(null);

		// ivfʂ̎gpȂꍇ
		if (!preferedItem.isUseManagement1()) {
			// Each management slot the preferred item does not use is cleared, code and name,
			// whatever vessel or port code was set before.
			dtl.setSWK_KNR_CODE_1(null);
			dtl.setSWK_KNR_NAME_1(null);
		}
		// ivfʂ̎gpȂꍇ
		if (!preferedItem.isUseManagement2()) {
			dtl.setSWK_KNR_CODE_2(null);
			dtl.setSWK_KNR_NAME_2(null);
		}

		// ivfʂ̎gpȂꍇ
		if (!preferedItem.isUseManagement3()) {
			dtl.setSWK_KNR_CODE_3(null);
			dtl.setSWK_KNR_NAME_3(null);
		}

		// ivfʂ̎gpȂꍇ
		if (!preferedItem.isUseManagement4()) {
			dtl.setSWK_KNR_CODE_4(null);
			dtl.setSWK_KNR_NAME_4(null);
		}

		// ivfʂ̎gpȂꍇ
		if (!preferedItem.isUseManagement5()) {
			dtl.setSWK_KNR_NAME_5(null);
			dtl.setSWK_KNR_CODE_5(null);
		}

		// ivfʂ̎gpȂꍇ
		if (!preferedItem.isUseManagement6()) {
			dtl.setSWK_KNR_CODE_6(null);
			dtl.setSWK_KNR_NAME_6(null);
		}

		// The three HM fields are always cleared.
		dtl.setSWK_HM_1(null);
		dtl.setSWK_HM_2(null);
		dtl.setSWK_HM_3(null);

	}

	/**
	 * w̋ȖڃR[hAȖڃR[hAזڃR[hɑΉi𒊏o
	 * 
	 * @param itemCode w̕`[敪ɂȖڃR[h
	 * @param subItemCode w̕`[敪ɂȖڃR[h
	 * @param detailItemCode w̕`[敪ɂזڃR[h
	 * @return i
	 * @throws TException
	 */
	protected Item getItem(String itemCode, String subItemCode, String detailItemCode) throws TException {

		String companyCode = condition.getCompany().getCode();

		// L[
		String key = companyCode + "<>" + itemCode + "<>" + subItemCode + "<>" + detailItemCode;
		Item bean = itemMap.get(key);
		// The key joins company and the three codes with "<>", so the same combination is fetched
		// from ItemManager only once per factory instance.
		if (bean == null) {
			// Yȃ́AVKŃCX^X
			ItemManager itemManager = (ItemManager) getComponent(ItemManager.class);

			// R|[H̉ȖڂɑΉ鏊10敪A11敪ɑΉȖڏ𒊏oA擾
			bean = itemManager.getItem(companyCode, itemCode, subItemCode, detailItemCode);

			// A missing item is not cached, so each later call with the same codes queries
			// ItemManager again and throws again.
			if (bean == null) {
				// Yȃꍇ́A޲݂k
				throw new TException("I00414", new Object[] { companyCode, itemCode, subItemCode, detailItemCode });
			}
			// Mapɒǉ
			itemMap.put(key, bean);
		}

		return bean;
	}

	/**
	 * `[ʂ擾
	 * 
	 * @param companyCode 
	 * @param code `[ʃR[h
	 * @return `[
	 * @throws TException
	 */
	protected SlipType getSlipType(String companyCode, String code) throws TException {

		// R|[l╁\L[\ʃ}X^}l[W
		SlipTypeManager manager = (SlipTypeManager) getComponent(SlipTypeManager.class);

		// A missing slip type throws W01124 with the company and the type code in the message.
		SlipType slipType = manager.get(companyCode, code);
		if (slipType == null) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + companyCode + "]"
				+ getWord("C00917") + "[" + code + "]" });
		}

		return slipType;
	}

}
