/*
 * Turns pay-interest detail records into closing-time interest journal slips. createSlip first
 * attaches a Purpose to every record. It then keeps only the records that pass hasSlipElements and
 * have a non-zero rounded interest, and createDetails turns each one into a debit and credit pair.
 * Pairs whose purpose is a group transfer are also copied to the counterpart company by
 * convertGroupDetails and collected per purpose. The main slip is built, given functional-currency
 * lines when IFRS is on, numbered in entry mode and followed by its reverse slip. Each group slip
 * and its reverse come after that, and unused items are cut from every slip.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlDetail;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.slip.parts.LmFunctionalCurrency;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.FunctionalCurrency;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 利息分伝票となります。<br>
 */
public class ClosingInterestSlipFactory extends ClosingSlipFactory {

    /**
     * Deprecated form with no contract type, which uses the LOAN mapping and so always yields
     * "90D".
     */
    @Override
    @Deprecated
    protected String getSlipTypeNo() {
        return getSlipTypeNo(ContractType.LOAN);
    }

    /**
     * @param type 借入契約区分
     * @return 伝票区分
     */
    protected String getSlipTypeNo(ContractType type) {

        // CREDIT maps to "92D", LEASE to "94D", and every other contract type, LOAN included, to
        // "90D". A null type makes the switch throw NullPointerException.
        switch (type) {
            case CREDIT:
                return "92D";
            case LEASE:
                return "94D";
            default:
                return "90D";
        }
    }

    /**
     * 
     * @param type
     * @return 伝票区分
     */
    protected String getSlipTypeNo(CapitalType type) {

        // Both branches return the same value, so the result does not depend on which capital type
        // is passed.
        switch (type) {
            case PRINCIPAL:
                return "";
            default:
                return "";
        }
    }

    /**
     * Fixed reverse code, equal to the default branch of the contract-type variant below.
     */
    protected String getReverseSlipTypeNo() {
        return "90E";
    }

    /**
     * @param type 借入契約区分
     * @return 伝票区分
     */
    @Override
    protected String getReverseSlipTypeNo(ContractType type) {

        // Reverse counterpart of getSlipTypeNo(ContractType): CREDIT gives "92E", LEASE gives
        // "94E", and all others give "90E".
        switch (type) {
            case CREDIT:
                return "92E";
            case LEASE:
                return "94E";
            default:
                return "90E";
        }
    }

    /**
     * 
     * @param type
     * @return 伝票区分
     */
    @Override
    protected String getReverseSlipTypeNo(CapitalType type) {
        // As in getSlipTypeNo(CapitalType), both branches return the same value.
        switch (type) {
            case PRINCIPAL:
                return "";
            default:
                return "";
        }
    }

    /**
     * Group slips use one fixed code whatever the contract type; it equals the CREDIT code.
     */
    @Override
    protected String getGroupSlipTypeNo() {
        return "92D";
    }

    @Override
    protected String getGroupReverseSlipTypeNo() {
        return "92E";
    }

    /**
     * Returns the main slip, then its reverse slip, then each group slip followed by its group
     * reverse slip. Returns an empty list when no record yields a detail.
     */
    public List<Slip> createSlip(List<PayIntsDtlDetail> list) throws TException {

        // Every record gets its purpose before any filtering, because createDetails, setupItem and
        // convertGroupDetails all read bean.getPurpose().
        for (PayIntsDtlDetail bean : list) {
            // 目的セット
            Purpose purpose = getPurpose(bean.getCompanyCode(), bean.getUseCode());
            bean.setPurpose(purpose);
        }

        List<Slip> slipList = new ArrayList<Slip>();

        // 当社の共通伝票作成。(伝票作成の雛形を作る)
        Slip slip = createSlip(getCompany());
        slip.setSlipDate(getSlipDate());
        slip.getHeader().setSWK_KSN_KBN(getSettlementStage()); // 伝票作成段階

        // A capital type in the condition takes precedence. The contract type is used only when
        // the capital type is null or empty.
        if (Util.isNullOrEmpty(condition.getCapitalType())) {
            setSlipType(slip, getSlipTypeNo(condition.getContractType())); // 伝票区分
        } else {
            setSlipType(slip, getSlipTypeNo(condition.getCapitalType())); // 伝票区分
        }

        List<SWK_DTL> details = new ArrayList<SWK_DTL>();

        // LinkedHashMap keeps purposes in first-seen order, so group slips come out in input
        // order. Records whose purposes are equal as keys share one list.
        Map<Purpose, List<SWK_DTL>> groupMap = new LinkedHashMap<Purpose, List<SWK_DTL>>();

        for (PayIntsDtlDetail bean : list) {

            // Only records accepted by hasSlipElements, currently those with capital type
            // PRINCIPAL, go on.
            if (!hasSlipElements(bean)) {
                continue;
            }

            // Checks the rounded amount, so interest that rounds to zero at the record's decimal
            // places produces no lines.
            if (DecimalUtil.isNullOrZero(getInAmount(bean))) {
                continue;
            }

            List<SWK_DTL> detailList = createDetails(bean);
            details.addAll(detailList);

            // 組替を考慮
            Purpose purpose = bean.getPurpose();
            // Group lines go only into groupMap and never into the main slip's details.
            if (purpose.isGroupTransfer()) {
                // 組替の明細を作成
                List<SWK_DTL> tlist = convertGroupDetails(bean, detailList);

                List<SWK_DTL> dlist = groupMap.get(purpose);
                // The first record for a purpose stores its own converted list; later records
                // append to that same list.
                if (dlist == null) {
                    groupMap.put(purpose, tlist);
                } else {
                    dlist.addAll(tlist);
                }
            }

        }

        // 明細が０件なら伝票作成しない
        if (details.isEmpty()) {
            // groupMap is filled only next to details, so an empty details list also means there
            // are no group slips to build.
            return slipList;
        }

        slip.setDetails(details);

        buildSlip(slip, getUser());

        // 機能通貨
        addFunctionSlip(slip);

        // Slip numbers are assigned only in entry mode; otherwise slips are returned unnumbered.
        if (isEntry()) {
            // 伝票番号
            setSlipNo(slip);
        }

        slipList.add(slip);

        // 自動反対仕訳
        addReverseSlip(slipList, slip);

        for (Slip groupSlip : createGroupSlips(groupMap)) {

            if (isEntry()) {
                // 伝票番号
                setSlipNo(groupSlip);
            }

            slipList.add(groupSlip);

            // 組替反対仕訳
            addGroupReverseSlip(slipList, groupSlip);
        }

        // Runs after all slips exist, so reverse and group slips are also trimmed.
        for (Slip cslip : slipList) {

            // 使用しない科目の明細は除外
            cutNotUseItems(cslip);

        }

        return slipList;
    }

    /**
     * 
     * @param bean
     * @return 仕訳明細リスト
     * @throws TException
     */
    protected List<SWK_DTL> createDetails(PayIntsDtlDetail bean) throws TException {

        // Sets up the debit completely, then clones it as the credit and re-derives only the
        // side-specific fields, so both lines share currency, rate, amount, dates and codes. Tax
        // is forced off on both: no calculation type, zero rate and zero amounts.
        List<SWK_DTL> list = new ArrayList<SWK_DTL>();

        // 借方
        SWK_DTL debit = createSWK_DTL();
        debit.setKAI_CODE(bean.getCompanyCode());
        debit.setSWK_GYO_TEK(bean.getBorrowNo());
        // createSWK_DTL returns an LM_SWK_DTL here, so the borrow number is also stored in its own
        // field.
        if (debit instanceof LM_SWK_DTL) {
            ((LM_SWK_DTL) debit).setLMH_KARI_NO(bean.getBorrowNo());
        }
        debit.setDC(Dc.DEBIT);
        setupItem(bean, debit);
        setupDepartment(bean, debit);
        debit.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

        debit.setTaxJornal(false);
        debit.setSWK_ZEI_RATE(BigDecimal.ZERO);
        debit.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        debit.setSWK_ZEI_KIN(BigDecimal.ZERO);
        // 取引先
        debit.setSWK_TRI_CODE(bean.getCustomerCode());
        debit.setSWK_TRI_NAME(bean.getCustomerName());
        // 社員
        debit.setSWK_EMP_CODE(getUser().getEmployee().getCode());
        debit.setSWK_EMP_NAME(getUser().getEmployee().getName());
        // 管理１〜６
        debit.setSWK_KNR_CODE_1(bean.getManageCode1());
        debit.setSWK_KNR_CODE_2(bean.getManageCode2());
        debit.setSWK_KNR_CODE_3(bean.getManageCode3());
        debit.setSWK_KNR_CODE_4(bean.getManageCode4());
        debit.setSWK_KNR_CODE_5(bean.getManageCode5());
        debit.setSWK_KNR_CODE_6(bean.getManageCode6());
        debit.setSWK_KNR_NAME_1(bean.getManageName1());
        debit.setSWK_KNR_NAME_2(bean.getManageName2());
        debit.setSWK_KNR_NAME_3(bean.getManageName3());
        debit.setSWK_KNR_NAME_4(bean.getManageName4());
        debit.setSWK_KNR_NAME_5(bean.getManageName5());
        debit.setSWK_KNR_NAME_6(bean.getManageName6());
        debit.setSWK_AUTO_KBN(0);
        // 振替会社
        debit.setAppropriateCompany(getCompany());

        // 通貨／レート／金額
        debit.setSWK_CUR_CODE(bean.getCurrencyCode());
        // An advance record uses the current rate on the bank date; an accrued record uses the
        // settlement rate on the slip date.
        debit.setSWK_CUR_RATE(bean.isAdvance() ? getADDetailRate(bean) : getUNPDetailRate(bean));
        debit.setSWK_IN_KIN(getInAmount(bean));

        // 付箋
        debit.setSWK_TUKE_KBN(0);
        // 消込区分
        debit.setSWK_KESI_KBN(0);

        // 発生日
        debit.setHAS_DATE(bean.isAdvance() ? getADAccrualDate(bean) : getUNPAccrualDate(bean));

        debit.setCurrencyType(CurrencyType.KEY);
        debit.setAccountBook(AccountBook.BOTH);
        // Called only after currency, rate and input amount are set on the debit.
        setKeyAmount(debit);

        // 貸方
        SWK_DTL credit = debit.clone();
        credit.setDC(Dc.CREDIT);
        setupItem(bean, credit);
        setupDepartment(bean, credit);

        // 仕訳区分
        debit.setSettlementJornal(!bean.isAdvance());
        credit.setSettlementJornal(!bean.isAdvance());

        // 貸借区分
        boolean isReverse = false; // 借入勘定
        // Only LOAN keeps the sides. Any other type, or a null contract type (LOAN.equals(null) is
        // false), swaps them after the items were chosen. For example, accrued lease interest ends
        // with interest due on the credit side and accrued expense on the debit side.
        if (ContractType.LOAN.equals(condition.getContractType())) {
            isReverse = false;
        } else {
            isReverse = true; // 借入以外は貸借反転
        }

        if (isReverse) {
            debit.reverseDC();
            credit.reverseDC();
        }

        // The list order stays debit-built line first, even after reverseDC has swapped their
        // sides.
        list.add(debit);
        list.add(credit);

        return list;
    }

    /**
     * 仕訳明細を生成する
     * 
     * @return SWK_DTL
     */
    protected LM_SWK_DTL createSWK_DTL() {
        // Factory hook for a new journal line; createDetails depends on it returning LM_SWK_DTL to
        // fill the borrow number.
        return new LM_SWK_DTL();
    }

    @Override
    protected void addFunctionSlip(Slip slip) throws TException {

        // Functional-currency lines are added only when the company uses IFRS.
        if (!getCompany().getAccountConfig().isUseIfrs()) {
            return;
        }

        // A fresh logic object per call, so its settlement-rate cache lasts one slip only.
        FunctionalCurrency logic = new InterestFunctionalCurrency();
        logic.setCompany(getCompany());
        Slip functionSlip = logic.create(slip);

        // 機能通貨の明細を追加
        slip.getDetails().addAll(functionSlip.getDetails());
    }

    /**
     * 明細を組替相手へ組替
     * 
     * @param detail
     * @param motoList
     * @return 組替後の仕訳明細
     * @throws TException
     */
    protected List<SWK_DTL> convertGroupDetails(PayIntsDtlDetail detail, List<SWK_DTL> motoList) throws TException {
        // Each original line is cloned into the counterpart company. The group item and tax are
        // picked by the clone source's final side, after any contract-type reversal, and the
        // department always comes from the purpose.
        Purpose purpose = detail.getPurpose();

        List<SWK_DTL> list = new ArrayList<SWK_DTL>(motoList.size());
        Company tcompany = purpose.getCmpBean(); // 相手会社
        for (SWK_DTL dtl : motoList) {

            SWK_DTL tdtl = dtl.clone();
            tdtl.setKAI_CODE(tcompany.getCode()); // 会社を変更
            tdtl.setAppropriateCompany(tcompany);// 振替会社の変更

            if (detail.isAdvance()) { // 前受
                tdtl.setItem(dtl.isDR() ? getADGroupDebitItem(detail) : getADGroupCreditItem(detail));
                tdtl.setTax(dtl.isDR() ? getADGroupDebitTax(detail) : getADGroupCreditTax(detail));
            } else { // 未払
                tdtl.setItem(dtl.isDR() ? getUNPGroupDebitItem(detail) : getUNPGroupCreditItem(detail));
                tdtl.setTax(dtl.isDR() ? getUNPGroupDebitTax(detail) : getUNPGroupCreditTax(detail));
            }
            tdtl.setDepartment(purpose.getDepBean());

            list.add(tdtl);
        }

        // 明細の整理
        setupGroupDetails(getCompany(), tcompany, list);

        return list;
    }

    /**
     * 該当データを仕訳明細にするか判定を行う<br>
     * 
     * @param bean
     * @return true:仕訳明細にする
     */
    protected boolean hasSlipElements(PayIntsDtlDetail bean) {
        // Any capital type other than PRINCIPAL, null included, yields false.
        if (bean.getCapitalType() == CapitalType.PRINCIPAL) {
            return true;
        }
        return false;
    }

    /**
     * 利息額を小数点桁数で丸めて返す。
     * 
     * @param detail 契約明細
     * @return 金額
     */
    protected BigDecimal getInAmount(PayIntsDtlDetail detail) {
        // Rounds the interest to the record's own decimal places.
        int point = detail.getDecimalPoint();
        return DecimalUtil.roundNum(detail.getInterest(), point);
    }

    /** 前受の場合の明細の発生日 */
    protected Date getADAccrualDate(PayIntsDtlDetail detail) {
        return detail.getBankDate();
    }

    /** 未払の場合の明細の発生日 */
    protected Date getUNPAccrualDate(PayIntsDtlDetail detail) {
        return getSlipDate();
    }

    /** 前受の場合の明細レート(銀行日付時点のレート) */
    protected BigDecimal getADDetailRate(PayIntsDtlDetail detail) throws TException {
        // Current rate on the record's bank date, for the record's company and currency.
        Date date = detail.getBankDate();
        return getCurrentRate(detail.getCompanyCode(), detail.getCurrencyCode(), date);
    }

    /** 未払の場合の明細レート(伝票日付時点の決算レート) */
    protected BigDecimal getUNPDetailRate(PayIntsDtlDetail detail) throws TException {
        // Settlement rate on the slip date, for the record's company and currency.
        Date slipDate = getSlipDate();
        return getSettlementRate(detail.getCompanyCode(), detail.getCurrencyCode(), slipDate);
    }

    /**
     * 科目と消費税のセット。<br>
     * 
     * @param detail 契約明細
     * @param dtl 仕訳明細
     */
    protected void setupItem(PayIntsDtlDetail detail, SWK_DTL dtl) {
        // Advance: the debit gets prepaid and the credit gets interest due. Accrued: the debit
        // gets interest due and the credit gets accrued expense. Prepaid and accrued expense take
        // their tax from the item's preferred item; interest due takes the purpose's closing
        // interest tax.
        Purpose purpose = detail.getPurpose();

        Item item = null;
        ConsumptionTax tax = null;

        // 前受
        if (detail.isAdvance()) {
            if (Dc.DEBIT.equals(dtl.getDC())) {
                item = purpose.getUsePrepaid(); // 前払金
                tax = item.getPreferedItem().getConsumptionTax(); // 前払金の課税区分

            } else {
                item = purpose.getUseInterestDue(); // 借入金利息
                tax = purpose.getUseCloseInterestDueTax(); // 借入金利息の課税区分
            }

            // 未払
        } else {
            if (Dc.DEBIT.equals(dtl.getDC())) {
                item = purpose.getUseInterestDue(); // 借入金利息
                tax = purpose.getUseCloseInterestDueTax(); // 借入金利息の課税区分

            } else {
                item = purpose.getUseAccrued(); // 未払費用
                tax = item.getPreferedItem().getConsumptionTax(); // 未払費用の課税区分
            }
        }

        dtl.setItem(item);
        dtl.setTax(tax);
    }

    /**
     * 部門のセット<br>
     * 
     * @param detail 契約明細
     * @param dtl 仕訳明細
     */
    protected void setupDepartment(PayIntsDtlDetail detail, SWK_DTL dtl) {
        // 前受
        if (detail.isAdvance()) {
            // The interest-due side always takes the interest department, and the other side takes
            // the record's department. In the advance case that is debit and credit; in the
            // accrued case it is the other way round.
            if (Dc.DEBIT.equals(dtl.getDC())) { // 前払金
                dtl.setSWK_DEP_CODE(detail.getDepartmentCode());
                dtl.setSWK_DEP_NAME(detail.getDepartmentName());

            } else { // 借入金利息
                dtl.setSWK_DEP_CODE(detail.getInterestDepartmentCode());
                dtl.setSWK_DEP_NAME(detail.getInterestDepartmentName());
            }

            // 未払
        } else {
            if (Dc.DEBIT.equals(dtl.getDC())) { // 借入金利息
                dtl.setSWK_DEP_CODE(detail.getInterestDepartmentCode());
                dtl.setSWK_DEP_NAME(detail.getInterestDepartmentName());

            } else { // 未払費用
                dtl.setSWK_DEP_CODE(detail.getDepartmentCode());
                dtl.setSWK_DEP_NAME(detail.getDepartmentName());

            }
        }
    }

    /** 前受の場合の借方科目 */
    protected Item getADDebitItem(PayIntsDtlDetail detail) {
        // Same choice setupItem makes for an advance debit.
        Purpose purpose = detail.getPurpose();
        return purpose.getUsePrepaid();
    }

    /** 前受の場合の借方科目の課税区分 */
    protected ConsumptionTax getADDebitTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getUsePrepaid().getPreferedItem().getConsumptionTax();
    }

    /** 前受の場合の貸方科目 */
    protected Item getADCreditItem(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getUseInterestDue();
    }

    /** 前受の場合の貸方科目の課税区分 */
    protected ConsumptionTax getADCreditTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getUseCloseInterestDueTax();
    }

    /** 未払の場合の借方科目 */
    protected Item getUNPDebitItem(PayIntsDtlDetail detail) {
        // Same choice setupItem makes for an accrued debit.
        Purpose purpose = detail.getPurpose();
        return purpose.getUseInterestDue();
    }

    /** 未払の場合の借方科目の課税区分 */
    protected ConsumptionTax getUNPDebitTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getUseCloseInterestDueTax();
    }

    /** 未払の場合の貸方科目 */
    protected Item getUNPCreditItem(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getUseAccrued();
    }

    /** 未払の場合の貸方科目の課税区分 */
    protected ConsumptionTax getUNPCreditTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getUseAccrued().getPreferedItem().getConsumptionTax();
    }

    /** 組替で前受の場合の借方科目 */
    protected Item getADGroupDebitItem(PayIntsDtlDetail detail) {
        // Group mapping: advance debit is interest earned and advance credit is deferred; accrued
        // debit is receivable and accrued credit is interest earned.
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpInterestEarn();
    }

    /** 組替で前受の場合の借方科目の課税区分 */
    protected ConsumptionTax getADGroupDebitTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpCloseInterestEarnTax();
    }

    /** 組替で前受の場合の貸方科目 */
    protected Item getADGroupCreditItem(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpDeferred();
    }

    /** 組替で前受の場合の貸方科目の課税区分 */
    protected ConsumptionTax getADGroupCreditTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpDeferred().getPreferedItem().getConsumptionTax();
    }

    /** 組替で未払の場合の借方科目 */
    protected Item getUNPGroupDebitItem(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpReceivable();
    }

    /** 組替で未払の場合の借方科目の課税区分 */
    protected ConsumptionTax getUNPGroupDebitTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpReceivable().getPreferedItem().getConsumptionTax();
    }

    /** 組替で未払の場合の貸方科目 */
    protected Item getUNPGroupCreditItem(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpInterestEarn();
    }

    /** 組替で未払の場合の貸方科目の課税区分 */
    protected ConsumptionTax getUNPGroupCreditTax(PayIntsDtlDetail detail) {
        Purpose purpose = detail.getPurpose();
        return purpose.getGrpCloseInterestEarnTax();
    }

    /**
     * 機能通貨ロジック
     */
    protected class InterestFunctionalCurrency extends LmFunctionalCurrency {

        /**
         * Cache keyed by currency code, then by YMD date string, holding settlement rates already
         * fetched for this slip.
         */
        protected Map<String, Map<String, BigDecimal>> srateMap = new TreeMap<String, Map<String, BigDecimal>>();

        /**
         * 明細のレートを取得する。決算仕訳の場合は決済レートを使う。
         * 
         * @param dtl 仕訳明細
         * @return レート
         * @throws TException
         */
        protected BigDecimal getRate(SWK_DTL dtl) throws TException {
            // The rate manager is looked up lazily on first use.
            if (rateManager == null) {
                rateManager = (RateManager) getComponent(RateManager.class);
            }

            Date rateDate = dtl.getHAS_DATE();
            String curCode = dtl.getSWK_CUR_CODE();

            // Accrued lines, flagged in createDetails, use the settlement rate; advance lines use
            // the ordinary rate for their accrual date.
            if (dtl.isSettlementJornal()) {
                return getSettlementRate(rateDate, curCode);
            }

            return getRate(rateDate, curCode);
        }

        /**
         * 決済レートを取得する。<br />
         * 取得できない場合、例外が発生する。
         * 
         * @param date 年月日
         * @param curCode 通貨コード
         * @return レート
         * @throws TException
         */
        public BigDecimal getSettlementRate(Date date, String curCode) throws TException {

            // 機能通貨であればExRate=1.0
            if (kcompany.getAccountConfig().getFunctionalCurrency().getCode().equals(curCode)) {
                // The functional currency itself returns 1 with no lookup and no caching.
                return BigDecimal.ONE;
            }

            if (rateManager == null) {
                rateManager = (RateManager) getComponent(RateManager.class);
            }

            Map<String, BigDecimal> map = srateMap.get(curCode);

            if (map == null) {
                map = new TreeMap<String, BigDecimal>();
                srateMap.put(curCode, map);
            }

            // Keyed by YMD string, so times on the same day share one entry.
            BigDecimal rate = map.get(DateUtil.toYMDString(date));

            if (rate == null) {
                rate = rateManager.getFunctionalSettlementRate(curCode, date);

                // A missing rate throws I00159 with company, currency and date. Nothing is cached
                // on failure, so the next call retries.
                if (rate == null) {
                    throw new TException("I00159", new Object[] { getCompanyCode(), curCode,
                            DateUtil.toYMDString(date) });
                }
                map.put(DateUtil.toYMDString(date), rate);
            }
            return rate;
        }

    }
}
