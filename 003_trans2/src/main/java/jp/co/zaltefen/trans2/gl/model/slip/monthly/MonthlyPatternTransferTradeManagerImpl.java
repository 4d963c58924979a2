/*
 * Stores and reads monthly pattern slips: a pattern slip plus one division slip for each period,
 * with each amount split across the periods. Entry clones the incoming slip, stamps its audit
 * fields and fiscal period, then derives the division slips. Division slips are built fresh from
 * the division count, or rebuilt over the stored division rows. For an existing slip the old rows
 * are then deleted, and the pattern and its divisions are written through the DAO. Split amounts
 * are truncated to the currency's digits and the last division takes the remainder. Tax and
 * key-currency amounts are recomputed per division through the calculator factory.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

public class MonthlyPatternTransferTradeManagerImpl extends InputGLSlipManagerImpl implements
        MonthlyPatternTransferTradeManager {

    /**
     * Returns only headers; the details of a chosen header are loaded separately by
     * getMonthlyPatternSlip.
     */
    @Override
    public List<GL_SWK_MPTN_HDR> get(MonthlyPatternSlipCondition cond) throws TException {
        MonthlyPatternSlipDao dao = getDao();
        return dao.findHeaderByCondition(cond);

    }

    /**
     * Details are queried by the header's company code and job number, then prepared by the slip
     * logic that matches the slip's type.
     */
    @Override
    public MonthlyPatternSlip getMonthlyPatternSlip(GL_SWK_MPTN_HDR h, boolean isLock) throws TException {

        MonthlyPatternSlipCondition cond = new MonthlyPatternSlipCondition();
        cond.setCompanyCode(h.getKAI_CODE());
        cond.setSwkJobNo(h.getSWK_JOB_NO());

        MonthlyPatternSlipDao dao = getDao();
        MonthlyPatternSlip mpSlip = new MonthlyPatternSlip(h);
        mpSlip.setDetails(dao.findDetailByCondition(cond));

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        SlipLogic logic = slipManager.getSlipLogic(mpSlip.getSlipType());
        logic.setupSlip(mpSlip);
        // the screens show the deal's department, item, payee and payment masters
        slipManager.setupMasters(mpSlip);

        return mpSlip;
    }

    /**
     * Both the pattern and the division slips are built before anything is deleted.
     * updateDivisionSlip reads the stored division rows, so it must run before delete removes
     * them, and a TException while building leaves the stored rows as they were. An existing slip
     * is replaced by delete and re-insert rather than updated in place.
     */
    @Override
    public void entry(MonthlyPatternSlip slip) throws TException {

        MonthlyPatternSlip patternSlip = buildPatternSlip(slip);

        List<MonthlyPatternSlip> divSlips = buildDivisionSlip(patternSlip);

        if (!slip.isNew()) {
            delete(slip);
        }

        MonthlyPatternSlipDao dao = getDao();
        dao.entryPattern(patternSlip);
        for (MonthlyPatternSlip divSlip : divSlips) {
            dao.entryDivision(divSlip);
        }
    }


    /**
     * Works on a clone of the argument. A new slip gets input dates, and the requester fields are
     * filled from the current user only when no request date is set yet. An existing slip gets its
     * update counter raised by one and an update date.
     */
    protected MonthlyPatternSlip buildPatternSlip(MonthlyPatternSlip slip) {
        MonthlyPatternSlip patternSlip = (MonthlyPatternSlip) slip.clone();

        GL_SWK_MPTN_HDR h = patternSlip.getHeader();
        patternSlip.synchDetails();
        if (slip.isNew()) {
            h.setINP_DATE(getNow());
            h.setSWK_INP_DATE(getNow());
            if (h.getSWK_IRAI_DATE() == null) {
                h.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
                h.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
                h.setSWK_IRAI_DATE(getNow());
            }

        } else {
            h.setMPTN_UPD_CNT(h.getMPTN_UPD_CNT() + 1);
            h.setUPD_DATE(getNow());
        }
        h.setUSR_ID(getUserCode());
        h.setPRG_ID(getProgramCode());
        patternSlip.setRowNo();

        // The pattern's fiscal year and month come from its start date; each division slip later
        // uses its own slip date instead.
        int fiscalYear = BizUtil.getFiscalYear(slip.getStrDate(), slip.getCompanyCode());
        int fiscalMonth = BizUtil.getFiscalMonth(slip.getStrDate(), slip.getCompanyCode());
        patternSlip.synchDetails(fiscalYear, fiscalMonth);

        return patternSlip;
    }

    /**
     * A create-division slip gets divisions numbered from its division count. Otherwise the
     * division numbers, slip dates, slip numbers and input dates are kept from the stored division
     * rows.
     */
    protected List<MonthlyPatternSlip> buildDivisionSlip(MonthlyPatternSlip slip) throws TException {


        if (slip.isCreateDivision()) {
            return createDivisionSlip(slip);

        } else {
            return updateDivisionSlip(slip);
        }
    }

    /**
     * Division numbers run from 1 to getDivCount(), and a count of zero or less gives an empty
     * list. Each clone gets its slip date from getDivSlipDate before its details are split.
     */
    protected List<MonthlyPatternSlip> createDivisionSlip(MonthlyPatternSlip slip) {
        List<MonthlyPatternSlip> list = new ArrayList<MonthlyPatternSlip>();

        for (int i = 0; i < slip.getDivCount(); i++) {
            MonthlyPatternSlip divSlip = (MonthlyPatternSlip) slip.clone();
            divSlip.setDivNo(i + 1);
            divSlip.setHeader(createDivHeader(divSlip));
            divSlip.setRowNo();
            divSlip = createDivDetails(divSlip);

            int fiscalYear = BizUtil.getFiscalYear(divSlip.getSlipDate(), slip.getCompanyCode());
            int fiscalMonth = BizUtil.getFiscalMonth(divSlip.getSlipDate(), slip.getCompanyCode());
            divSlip.synchDetails(fiscalYear, fiscalMonth);
            list.add(divSlip);
        }
        return list;
    }

    /**
     * The number of divisions comes from the stored rows, not from getDivCount(), while the split
     * in createDivDetails still divides by getDivCount(). The company code for the lookup is the
     * session's, not the slip's.
     */
    protected List<MonthlyPatternSlip> updateDivisionSlip(MonthlyPatternSlip slip) throws TException {
        List<MonthlyPatternSlip> list = new ArrayList<MonthlyPatternSlip>();

        MonthlyPatternSlipCondition cond = new MonthlyPatternSlipCondition();
        cond.setCompanyCode(getCompanyCode());
        cond.setSwkJobNo(slip.getJobNo());
        MonthlyPatternSlipDao dao = getDao();
        List<MonthlyPatternSlip> mpdivSlips = dao.findDivisionByCondition(cond);

        for (int i = 0; i < mpdivSlips.size(); i++) {
            MonthlyPatternSlip divSlip = (MonthlyPatternSlip) slip.clone();
            MonthlyPatternSlip mpSlip = mpdivSlips.get(i);
            divSlip.setDivNo(mpSlip.getDivNo());

            divSlip.setSlipDate(mpSlip.getSlipDate());
            divSlip.setSlipNo(mpSlip.getSlipNo());

            divSlip.getHeader().setINP_DATE(mpSlip.getHeader().getINP_DATE());
            divSlip.setRowNo();
            divSlip = createDivDetails(divSlip);

            int fiscalYear = BizUtil.getFiscalYear(divSlip.getSlipDate(), slip.getCompanyCode());
            int fiscalMonth = BizUtil.getFiscalMonth(divSlip.getSlipDate(), slip.getCompanyCode());
            divSlip.synchDetails(fiscalYear, fiscalMonth);
            list.add(divSlip);
        }
        return list;
    }

    /**
     * Changes the clone's own header in place and returns that same header object.
     */
    protected GL_SWK_MPTN_HDR createDivHeader(MonthlyPatternSlip divSlip) {
        GL_SWK_MPTN_HDR h = divSlip.getHeader();

        h.setSWK_DEN_DATE(getDivSlipDate(divSlip.getStrDate(), divSlip.getDivisionSite(), divSlip.getDivNo()));

        return h;
    }

    /**
     * Moves the start month's last day forward by one period for each division after the first,
     * then snaps to month end again so the result is a month end even when the shifted day is not.
     * For example, a QUARTER term with divNo 3 moves 6 months ahead of the start month. Any term
     * other than YEAR, HALF and QUARTER steps one month per division.
     */
    protected Date getDivSlipDate(Date strDate, SettlementTerm divisionSite, int divNo) {

        Date slipDate = DateUtil.getLastDate(strDate);

        switch (divisionSite) {
            case YEAR:
                return DateUtil.getLastDate(DateUtil.addYear(slipDate, divNo - 1));
            case HALF:
                return DateUtil.getLastDate(DateUtil.addMonth(slipDate, 6 * (divNo - 1)));
            case QUARTER:
                return DateUtil.getLastDate(DateUtil.addMonth(slipDate, 3 * (divNo - 1)));
            default:
                return DateUtil.getLastDate(DateUtil.addMonth(slipDate, divNo - 1));
        }
    }

    /**
     * The loss-or-profit path is taken only when the details mix historical and non-historical
     * lines and are not all in the key currency. Otherwise the balancing line is rebuilt from the
     * sums of the split lines.
     */
    protected MonthlyPatternSlip createDivDetails(MonthlyPatternSlip divSlip) {
        if (!divSlip.isAllHistorical() && !divSlip.isAllKeyCurrency()) {
            return createDivDetailsLossOrProfit(divSlip);
        } else {
            return createDivDitailsHistorical(divSlip);
        }
    }

    /**
     * Lines on the division base side are split; a line on the other side is held as the balancing
     * line. Its amounts are then set from the totals of the split lines, so both sides of each
     * division agree.
     */
    protected MonthlyPatternSlip createDivDitailsHistorical(MonthlyPatternSlip divSlip) {
        MonthlyPatternSlip cdivSlip = (MonthlyPatternSlip) divSlip.clone();
        cdivSlip.clearDetail();

        SWK_MPTN_DTL reverse = null;
        BigDecimal sumSWK_IN_KIN = BigDecimal.ZERO;
        BigDecimal sumSWK_IN_ZEI_KIN = BigDecimal.ZERO;
        BigDecimal sumSWK_KIN = BigDecimal.ZERO;
        BigDecimal sumSWK_ZEI_KIN = BigDecimal.ZERO;

        BigDecimal divCount = null;

        for (int i = 0; i < divSlip.getDetailCount(); i++) {
            SWK_MPTN_DTL dtl = divSlip.getDetail(i);

            // Non-historical lines, the balancing line included, take the division's slip date as
            // HAS_DATE.
            setHasDateByHistoricalKbn(divSlip, dtl);

            if (dtl.getDC() != divSlip.getDivisionBaseDc()) {
                reverse = dtl;
            } else {
                BigDecimal tmpSWK_IN_KIN = dtl.getSWK_IN_KIN();
                BigDecimal tmpSWK_IN_ZEI_KIN = DecimalUtil.avoidNull(dtl.getSWK_IN_ZEI_KIN());
                BigDecimal tmpSWK_KIN = dtl.getSWK_KIN();
                BigDecimal tmpSWK_ZEI_KIN = DecimalUtil.avoidNull(dtl.getSWK_ZEI_KIN());

                BigDecimal divSWK_IN_KIN = null;
                BigDecimal divSWK_IN_ZEI_KIN = null;
                BigDecimal divSWK_KIN = null;
                BigDecimal divSWK_ZEI_KIN = null;

                // Recreated on each line because the last-division branch below lowers it by one.
                divCount = new BigDecimal(divSlip.getDivCount());

                // With tax inclusive, a gross 1000 plus 100 tax over 3 divisions at 0 digits gives
                // 366 per division (1100/3 truncated). Tax is worked out of that 366, and the net
                // is 366 minus that tax.
                if (dtl.isTaxInclusive()) {
                    BigDecimal divTOTAL = DecimalUtil.divideTruncate(dtl.getSWK_IN_KIN()
                        .add(dtl.getSWK_IN_ZEI_KIN()), divCount, dtl.getCUR_DEC_KETA());
                    divSWK_IN_ZEI_KIN = calculateTax(divTOTAL, dtl);
                    divSWK_IN_KIN = divTOTAL.subtract(divSWK_IN_ZEI_KIN);
                } else if (dtl.isTaxExcluded()) {
                    divSWK_IN_KIN = DecimalUtil
                        .divideTruncate(dtl.getSWK_IN_KIN(), divCount, dtl.getCUR_DEC_KETA());
                    divSWK_IN_ZEI_KIN = calculateTax(divSWK_IN_KIN, dtl);
                } else {
                    divSWK_IN_KIN = DecimalUtil
                        .divideTruncate(dtl.getSWK_IN_KIN(), divCount, dtl.getCUR_DEC_KETA());
                    divSWK_IN_ZEI_KIN = BigDecimal.ZERO;
                }
                // The per-division foreign amounts must be set on the line first, because both key
                // conversions read them from the line.
                dtl.setSWK_IN_KIN(divSWK_IN_KIN);
                dtl.setSWK_IN_ZEI_KIN(divSWK_IN_ZEI_KIN);
                divSWK_KIN = convertKeyAmount(dtl);

                divSWK_ZEI_KIN = convertKeyTaxAmount(dtl);

                // The sums hold the regular per-division share even in the last division, so the
                // balancing line is later given the same share and remainder treatment.
                sumSWK_IN_KIN = sumSWK_IN_KIN.add(divSWK_IN_KIN);
                sumSWK_IN_ZEI_KIN = sumSWK_IN_ZEI_KIN.add(divSWK_IN_ZEI_KIN);
                sumSWK_KIN = sumSWK_KIN.add(divSWK_KIN);
                sumSWK_ZEI_KIN = sumSWK_ZEI_KIN.add(divSWK_ZEI_KIN);

                // The last division takes the remainder of the truncated division
                if (divSlip.getDivNo() == divSlip.getDivCount()) {
                    divCount = divCount.subtract(BigDecimal.ONE);
                    // Example: 1000 in 3 divisions at 0 digits gives 333 to divisions 1 and 2, and
                    // the last gets 1000 - 333 * 2 = 334.
                    dtl.setSWK_IN_KIN(tmpSWK_IN_KIN.subtract(divSWK_IN_KIN.multiply(divCount)));
                    dtl.setSWK_IN_ZEI_KIN(tmpSWK_IN_ZEI_KIN.subtract(divSWK_IN_ZEI_KIN.multiply(divCount)));
                    dtl.setSWK_KIN(tmpSWK_KIN.subtract(divSWK_KIN.multiply(divCount)));
                    dtl.setSWK_ZEI_KIN(tmpSWK_ZEI_KIN.subtract(divSWK_ZEI_KIN.multiply(divCount)));

                } else {
                    dtl.setSWK_IN_KIN(divSWK_IN_KIN);
                    dtl.setSWK_IN_ZEI_KIN(divSWK_IN_ZEI_KIN);
                    dtl.setSWK_KIN(divSWK_KIN);
                    dtl.setSWK_ZEI_KIN(divSWK_ZEI_KIN);
                }
                // Lines whose division amount is zero are left out; e.g. 2 over 3 divisions at 0
                // digits gives 0 to the early divisions, and only the last division keeps the line
                // with 2.
                if (!DecimalUtil.isZero(dtl.getSWK_IN_KIN())) {
                    cdivSlip.addDetail(dtl);
                }
            }
        }

        BigDecimal reverseSWK_IN_KIN = BigDecimal.ZERO;
        BigDecimal reverseSWK_IN_ZEI_KIN = BigDecimal.ZERO;
        BigDecimal reverseSWK_KIN = BigDecimal.ZERO;
        BigDecimal reverseSWK_ZEI_KIN = BigDecimal.ZERO;

        // For a tax-inclusive balancing line, the summed gross total has its tax recomputed with
        // that line's own tax settings. The key tax is converted from it, and the key net is the
        // summed key gross minus that key tax. A tax-excluded line takes the sums as they are, and
        // a line without tax folds the tax into its amount.
        if (reverse.isTaxInclusive()) {
            SWK_MPTN_DTL cReverse = reverse.clone();
            BigDecimal reverseTOTAL = sumSWK_IN_KIN.add(sumSWK_IN_ZEI_KIN);
            reverseSWK_IN_ZEI_KIN = calculateTax(reverseTOTAL, reverse);
            reverseSWK_IN_KIN = reverseTOTAL.subtract(reverseSWK_IN_ZEI_KIN);
            cReverse.setSWK_IN_KIN(reverseSWK_IN_KIN);
            cReverse.setSWK_IN_ZEI_KIN(reverseSWK_IN_ZEI_KIN);
            reverseSWK_ZEI_KIN = convertKeyTaxAmount(cReverse);

            reverseTOTAL = sumSWK_KIN.add(sumSWK_ZEI_KIN);
            reverseSWK_KIN = reverseTOTAL.subtract(reverseSWK_ZEI_KIN);

        } else if (reverse.isTaxExcluded()) {
            reverseSWK_IN_KIN = sumSWK_IN_KIN;
            reverseSWK_IN_ZEI_KIN = sumSWK_IN_ZEI_KIN;
            reverseSWK_KIN = sumSWK_KIN;
            reverseSWK_ZEI_KIN = sumSWK_ZEI_KIN;
        } else {
            reverseSWK_IN_KIN = sumSWK_IN_KIN.add(sumSWK_IN_ZEI_KIN);
            reverseSWK_IN_ZEI_KIN = BigDecimal.ZERO;
            reverseSWK_KIN = sumSWK_KIN.add(sumSWK_ZEI_KIN);
            reverseSWK_ZEI_KIN = BigDecimal.ZERO;
        }

        // In the last division the balancing line keeps its full stored amounts minus the regular
        // share times divCount - 1, matching the remainder rule of the split lines. It is added
        // even when its amount is zero.
        if (divSlip.getDivNo() == divSlip.getDivCount()) {
            divCount = new BigDecimal(divSlip.getDivCount());
            divCount = divCount.subtract(BigDecimal.ONE);
            reverse.setSWK_IN_KIN(reverse.getSWK_IN_KIN().subtract(reverseSWK_IN_KIN.multiply(divCount)));
            reverse.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(reverse.getSWK_IN_ZEI_KIN()).subtract(reverseSWK_IN_ZEI_KIN.multiply(divCount)));
            reverse.setSWK_KIN(reverse.getSWK_KIN().subtract(reverseSWK_KIN.multiply(divCount)));
            reverse.setSWK_ZEI_KIN(DecimalUtil.avoidNull(reverse.getSWK_ZEI_KIN()).subtract(reverseSWK_ZEI_KIN.multiply(divCount)));

        } else {
            reverse.setSWK_IN_KIN(reverseSWK_IN_KIN);
            reverse.setSWK_IN_ZEI_KIN(reverseSWK_IN_ZEI_KIN);
            reverse.setSWK_KIN(reverseSWK_KIN);
            reverse.setSWK_ZEI_KIN(reverseSWK_ZEI_KIN);
        }

        cdivSlip.addDetail(reverse);

        return cdivSlip;
    }

    /**
     * Lines marked as automatic are skipped, and the rest are split as in the historical path.
     * Instead of a balancing line, adjustDivSlip then adds the exchange loss or profit lines for
     * the key currency.
     */
    protected MonthlyPatternSlip createDivDetailsLossOrProfit(MonthlyPatternSlip divSlip) {
        MonthlyPatternSlip cdivSlip = (MonthlyPatternSlip) divSlip.clone();
        cdivSlip.clearDetail();
        BigDecimal divCount = null;

        for (int i = 0; i < divSlip.getDetailCount(); i++) {

            SWK_MPTN_DTL dtl = divSlip.getDetail(i);

            if (!dtl.isAutoDetail()) {

                BigDecimal tmpSWK_IN_KIN = dtl.getSWK_IN_KIN();
                BigDecimal tmpSWK_IN_ZEI_KIN = DecimalUtil.avoidNull(dtl.getSWK_IN_ZEI_KIN());
                BigDecimal tmpSWK_KIN = dtl.getSWK_KIN();
                BigDecimal tmpSWK_ZEI_KIN = DecimalUtil.avoidNull(dtl.getSWK_ZEI_KIN());

                BigDecimal divSWK_IN_KIN = null;
                BigDecimal divSWK_IN_ZEI_KIN = null;
                BigDecimal divSWK_KIN = null;
                BigDecimal divSWK_ZEI_KIN = null;

                divCount = new BigDecimal(divSlip.getDivCount());

                // Unlike the historical path, only non-automatic lines get their HAS_DATE reset
                // here.
                setHasDateByHistoricalKbn(divSlip, dtl);

                if (dtl.isTaxInclusive()) {
                    BigDecimal divTOTAL = DecimalUtil.divideTruncate(dtl.getSWK_IN_KIN()
                        .add(dtl.getSWK_IN_ZEI_KIN()), divCount, dtl.getCUR_DEC_KETA());
                    divSWK_IN_ZEI_KIN = calculateTax(divTOTAL, dtl);
                    divSWK_IN_KIN = divTOTAL.subtract(divSWK_IN_ZEI_KIN);
                } else if (dtl.isTaxExcluded()) {
                    divSWK_IN_KIN = DecimalUtil
                        .divideTruncate(dtl.getSWK_IN_KIN(), divCount, dtl.getCUR_DEC_KETA());
                    divSWK_IN_ZEI_KIN = calculateTax(divSWK_IN_KIN, dtl);
                } else {
                    divSWK_IN_KIN = DecimalUtil
                        .divideTruncate(dtl.getSWK_IN_KIN(), divCount, dtl.getCUR_DEC_KETA());
                    divSWK_IN_ZEI_KIN = BigDecimal.ZERO;
                }
                dtl.setSWK_IN_KIN(divSWK_IN_KIN);
                dtl.setSWK_IN_ZEI_KIN(divSWK_IN_ZEI_KIN);
                divSWK_KIN = convertKeyAmount(dtl);

                divSWK_ZEI_KIN = convertKeyTaxAmount(dtl);

                // The last division takes the remainder of the truncated division
                if (divSlip.getDivNo() == divSlip.getDivCount()) {
                    divCount = divCount.subtract(BigDecimal.ONE);
                    dtl.setSWK_IN_KIN(tmpSWK_IN_KIN.subtract(divSWK_IN_KIN.multiply(divCount)));
                    dtl.setSWK_IN_ZEI_KIN(tmpSWK_IN_ZEI_KIN.subtract(divSWK_IN_ZEI_KIN.multiply(divCount)));

                    // For historical lines the key remainder is a difference of key amounts. Other
                    // lines convert their foreign remainder again at the line's own rate, so their
                    // key amount is not a subtraction.
                    if (dtl.isHistorical()) {
                        dtl.setSWK_KIN(tmpSWK_KIN.subtract(divSWK_KIN.multiply(divCount)));
                        dtl.setSWK_ZEI_KIN(tmpSWK_ZEI_KIN.subtract(divSWK_ZEI_KIN.multiply(divCount)));
                    } else {
                        dtl.setSWK_KIN(convertKeyAmount(dtl));
                        dtl.setSWK_ZEI_KIN(convertKeyTaxAmount(dtl));
                    }

                } else {
                    dtl.setSWK_IN_KIN(divSWK_IN_KIN);
                    dtl.setSWK_IN_ZEI_KIN(divSWK_IN_ZEI_KIN);
                    dtl.setSWK_KIN(divSWK_KIN);
                    dtl.setSWK_ZEI_KIN(divSWK_ZEI_KIN);
                }


                if (!DecimalUtil.isZero(dtl.getSWK_IN_KIN())) {
                    cdivSlip.addDetail(dtl);
                }
            }
        }


        cdivSlip = adjustDivSlip(cdivSlip);

        return cdivSlip;
    }

    private void setHasDateByHistoricalKbn(MonthlyPatternSlip divSlip, SWK_MPTN_DTL dtl) {
        dtl.setHAS_DATE(dtl.isHistorical() ? dtl.getHAS_DATE() : divSlip.getSlipDate());
    }

    /**
     * Tax is added into each key amount before LossOrProfit runs, so it works on gross key
     * amounts, then the tax is subtracted again afterwards. Null or zero tax is skipped both
     * times. Row numbers are reset because new lines may have been added.
     */
    protected MonthlyPatternSlip adjustDivSlip(MonthlyPatternSlip divSlip) {

        MonthlyPatternSlip cslip = (MonthlyPatternSlip) divSlip.clone();


        for (SWK_DTL dtl : cslip.getDetails()) {

            if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
                dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
            }
        }

        LossOrProfit lossOrProfit = (LossOrProfit) getComponent(LossOrProfit.class);
        lossOrProfit.addLossOrProfit(cslip, CurrencyType.KEY);

        for (SWK_DTL dtl : cslip.getDetails()) {

            if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
                dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
            }
        }
        cslip.setRowNo();

        return cslip;
    }

    /**
     * Returns zero when the amount, company, tax, tax rate or currency is missing or zero. The
     * inside flag follows whether the line is tax inclusive, and the digits come from the line's
     * currency. The company's receiving and payment functions are passed to the calculator as
     * well.
     */
    protected BigDecimal calculateTax(BigDecimal inAmount, SWK_DTL dtl) {

        if (DecimalUtil.isNullOrZero(inAmount)) return BigDecimal.ZERO;

        Company kcompany = dtl.getAppropriateCompany();
        Currency currency = dtl.getCurrency();
        ConsumptionTax tax = dtl.getTax();

        if (kcompany == null || tax == null || DecimalUtil.isNullOrZero(tax.getRate())) return BigDecimal.ZERO;

        if (currency == null) return BigDecimal.ZERO;
        TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
        param.setInside(dtl.isTaxInclusive());
        param.setAmount(inAmount);
        param.setTax(tax);
        param.setDigit(currency.getDecimalPoint());
        param.setReceivingFunction(kcompany.getAccountConfig().getReceivingFunction());
        param.setPaymentFunction(kcompany.getAccountConfig().getPaymentFunction());

        return TCalculatorFactory.getCalculator().calculateTax(param);
    }

    /**
     * Converts the line's foreign amount with its rate and the currency's rate power, at the key
     * currency's digits and the company's fraction and convert settings. Returns zero when the
     * amount is null or zero or when the company or currency is missing.
     */
    protected BigDecimal convertKeyAmount(SWK_DTL dtl) {

        if (DecimalUtil.isNullOrZero(dtl.getSWK_IN_KIN())) return BigDecimal.ZERO;

        Company kcompany = dtl.getAppropriateCompany();
        Currency currency = dtl.getCurrency();

        if (kcompany == null || currency == null) return BigDecimal.ZERO;


        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
        param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
        param.setConvertType(kcompany.getAccountConfig().getConvertType());
        param.setDigit(kcompany.getAccountConfig().getKeyCurrency().getDecimalPoint());
        param.setForeignAmount(dtl.getSWK_IN_KIN());
        param.setRate(dtl.getSWK_CUR_RATE());
        param.setRatePow(currency.getRatePow());

        return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
    }

    /**
     * Same conversion as convertKeyAmount, applied to the foreign tax amount; it also returns zero
     * when the line has no tax.
     */
    protected BigDecimal convertKeyTaxAmount(SWK_DTL dtl) {

        if (DecimalUtil.isNullOrZero(dtl.getSWK_IN_ZEI_KIN())) return BigDecimal.ZERO;

        Company kcompany = dtl.getAppropriateCompany();
        Currency currency = dtl.getCurrency();
        ConsumptionTax tax = dtl.getTax();

        if (kcompany == null || currency == null || tax == null) return BigDecimal.ZERO;

        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
        param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
        param.setConvertType(kcompany.getAccountConfig().getConvertType());
        param.setDigit(kcompany.getAccountConfig().getKeyCurrency().getDecimalPoint());
        param.setForeignAmount(dtl.getSWK_IN_ZEI_KIN());
        param.setRate(dtl.getSWK_CUR_RATE());
        param.setRatePow(currency.getRatePow());

        return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
    }

    /**
     * Removes the pattern rows and then the division rows; entry calls it before writing the
     * rebuilt rows of an existing slip.
     */
    @Override
    public void delete(MonthlyPatternSlip slip) throws TException {
        MonthlyPatternSlipDao dao = getDao();
        dao.deletePattern(slip);
        dao.deleteDivision(slip);
    }

    @Override
    public void unlockAll(String slipType) {
    }

    /**
     * Looks the DAO up from the component container on every call instead of keeping it in a
     * field.
     */
    protected MonthlyPatternSlipDao getDao() {
        MonthlyPatternSlipDao dao = (MonthlyPatternSlipDao) getComponent(MonthlyPatternSlipDao.class);
        return dao;
    }

}
