/*
 * Runs the offset clearance flow for slips: loading a slip with its offset target details,
 * registering or re-registering it, and deleting it. getSlip locks the customer code and the slip,
 * then joins the details already offset by the slip (read by getDetailsByCustomer through mapping)
 * with the slip's own manual, uncleared details, turned around by getDetailsBySlip. entry deletes
 * any earlier version, adds exchange gain/loss and offset lines from auto-journal accounts,
 * registers through SlipManager.buildAndEntry, stamps the referenced details with the new slip
 * number in updateDtl and updates balances. delete clears AP and AR balances tied to the slip,
 * deletes it and resets the offset marks. Both entry and delete end in unlockAll, which releases
 * the locks taken in getSlip.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.excel.OffsetClearanceExcel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_DTLDao;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Offset clearance slip manager
 */
public class OffsetClearanceSlipManagerImpl extends TModel implements OffsetClearanceSlipManager {

    /** Exclusive lock process division */
    protected static final String PROCESS_DIVISION = "S";

    /**
     * Registers an offset clearance slip
     * 
     * @param slip slip
     * @param exchangeDetail exchange gain/loss detail
     * @param offsetDetail offset detail
     * @param isPrint whether to print
     * @param oldSlipType previous slip type
     * @return PDF data
     * @throws TException
     */
    @Override
    public byte[] entry(Slip slip,
                        SWK_DTL exchangeDetail,
                        SWK_DTL offsetDetail,
                        Boolean isPrint,
                        String oldSlipType) throws TException {

        // SlipManager serves the whole method: deleting the old version, looking up auto-journal
        // accounts, registering, and reading the slip back for the report.
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // A slip with no input date has never been stored, so it is registered as new; any input
        // date means an existing slip is being edited.
        boolean isNew = (slip.getHeader().getINP_DATE() == null);

        // On update, release the old offset state and delete the old slip first
        if (!isNew) {
            // Runs before the old slip is deleted and clears the offset marks on details that
            // point at the old slip number, so those rows can be stamped again by updateDtl after
            // registration.
            updateEraseDtl(slip.getHeader().getSWK_DEN_NO());
            // The old slip is deleted under oldSlipType, the type it was stored with, which need
            // not be the current slip's type; the two flags are passed to SlipManager as they are.
            slipManager.delete(slip.getSlipNo(), oldSlipType, true, false);
        }

        // Keep copies of the details that refer to existing slips
        List<SWK_DTL> dtlList = new ArrayList<SWK_DTL>();
        // Only details that carry a source slip number stand for existing SWK_DTL rows; lines
        // typed directly on this slip have none and take no part in updateDtl.
        for (SWK_DTL dtl : slip.getDetails()) {

            if (Util.isNullOrEmpty(dtl.getSWK_DEN_NO())) {
                continue;
            }

            // Clones are taken before synchDetails and buildAndEntry touch the slip, so updateDtl
            // works from the values as they stood here, including each row's source slip number
            // and line number.
            dtlList.add((SWK_DTL) dtl.clone());
        }

        // Add the exchange gain/loss detail when there is an amount
        if (exchangeDetail.getSWK_IN_KIN() != null && exchangeDetail.getSWK_IN_KIN().compareTo(BigDecimal.ZERO) != 0) {

            // A debit exchange line is booked to the exchange-loss account and a credit one to
            // exchange-gain; for example a debit difference of 500 receives the codes set up for
            // EXCHANGE_LOSE.
            AutoJornalAccountType type = exchangeDetail.isDR() ? AutoJornalAccountType.EXCHANGE_LOSE : AutoJornalAccountType.EXCHANGE_GAIN;
            AutoJornalAccount bean = slipManager.getAutoJornalAccount(getCompanyCode(), type);

            exchangeDetail.setSWK_KMK_CODE(bean.getItemCode());
            exchangeDetail.setSWK_HKM_CODE(bean.getSubItemCode());
            exchangeDetail.setSWK_UKM_CODE(bean.getDetailItemCode());
            // The department also comes from the auto-journal setting here, unlike the offset line
            // in setupHeaderDetailInfo, which keeps the department it was given.
            exchangeDetail.setSWK_DEP_CODE(bean.getDepertmentCode());

            // Reached only when SWK_IN_KIN is non-null and nonzero, so a difference of exactly 0
            // adds no exchange line to the slip.
            slip.addDetail(exchangeDetail);
        }

        // Must run before synchDetails and buildAndEntry so that the offset line and the header
        // account codes are part of the slip that gets registered.
        setupHeaderDetailInfo(slip, offsetDetail);

        String companyCode = slip.getCompanyCode();

        Slip mySlip = null;

        // Called once every line, including the exchange and offset lines, has been added, and
        // before the slip is built and registered.
        slip.synchDetails();

        // buildAndEntry can return more than one slip; the loop below keeps the one whose company
        // code equals the slip's own company.
        List<Slip> slipList = slipManager.buildAndEntry(slip);

        // Pick the slip of the own company
        for (Slip tslip : slipList) {
            // When more than one slip matches, the last one in the list is kept, since the loop
            // does not stop at the first match.
            if (companyCode.equals(tslip.getCompanyCode())) {
                mySlip = tslip;
            }
        }

        // Runs after registration because it needs the slip number and date that buildAndEntry
        // assigned; a referenced row that no longer updates throws and stops the rest of entry,
        // including balance update and unlocking.
        updateDtl(mySlip.getSlipNo(), mySlip.getSlipDate(), dtlList);

        BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);
        // Balances are updated from the registered own-company slip only, not from the other slips
        // in slipList.
        balanceManager.updateBalance(mySlip);

        // Releases the slip locks of the old type and the customer exclusion taken in getSlip;
        // when oldSlipType is empty only the exclusion is cancelled.
        unlockAll(oldSlipType);

        // Stays an empty array when printing is not requested, so callers always get a non-null
        // result.
        byte[] pdf = new byte[0];

        if (isPrint) {

            // Without group accounting the read-back is limited to the own company; with it the
            // slip number alone selects the slips passed to getReport.
            SlipCondition param = createSlipCondition();
            if (!getCompany().getAccountConfig().isUseGroupAccount()) {
                param.setCompanyCode(getCompanyCode());
            }
            param.setSlipNo(mySlip.getSlipNo());
            // Reads the slip in the KEY currency book, the same value that mapping writes into
            // SWK_BOOK_NO for loaded details.
            param.setCurrencyType(CurrencyType.KEY);

            List<Slip> list = slipManager.getSlip(param);

            pdf = slipManager.getReport(list);

        }

        return pdf;
    }

    /**
     * Adds the offset detail and copies its account codes to the header
     * 
     * @param slip
     * @param offsetDetail
     * @throws TException
     */
    protected void setupHeaderDetailInfo(Slip slip, SWK_DTL offsetDetail) throws TException {

        // With a null or zero offset amount nothing is added and the header keeps the account
        // codes it already had.
        if (offsetDetail.getSWK_IN_KIN() != null && offsetDetail.getSWK_IN_KIN().compareTo(BigDecimal.ZERO) != 0) {

            SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

            // A debit offset line goes to the OFFSET_RECEIVABLE account and a credit one to
            // OFFSET_PAYMENT, both read for the logged-in company.
            AutoJornalAccountType type = offsetDetail.isDR() ? AutoJornalAccountType.OFFSET_RECEIVABLE : AutoJornalAccountType.OFFSET_PAYMENT;
            AutoJornalAccount bean = slipManager.getAutoJornalAccount(getCompanyCode(), type);

            offsetDetail.setSWK_KMK_CODE(bean.getItemCode());
            offsetDetail.setSWK_HKM_CODE(bean.getSubItemCode());
            // The department is not taken from the auto-journal setting, so the line keeps the
            // caller's department and the header copies that value below.
            offsetDetail.setSWK_UKM_CODE(bean.getDetailItemCode());

            slip.addDetail(offsetDetail);

            // The header's account, sub account, detail account and department are made to match
            // the offset line, so the header points at the offset account.
            slip.getHeader().setSWK_KMK_CODE(offsetDetail.getSWK_KMK_CODE());
            slip.getHeader().setSWK_HKM_CODE(offsetDetail.getSWK_HKM_CODE());
            slip.getHeader().setSWK_UKM_CODE(offsetDetail.getSWK_UKM_CODE());
            slip.getHeader().setSWK_DEP_CODE(offsetDetail.getSWK_DEP_CODE());
        }
    }

    /**
     * Deletes an offset clearance slip
     * 
     * @param slipNo
     * @param slipType
     * @throws TException
     */
    @Override
    public void delete(String slipNo, String slipType) throws TException {
        BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);

        // The condition finds the balances cleared by this slip through its erase slip number and
        // carries the program, user and time recorded on the change.
        BalanceCondition condition = new BalanceCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setEraseSlipNo(slipNo);
        condition.setProgramCode(getProgramCode());
        condition.setUserCode(getUserCode());
        condition.setUpdateDate(getNow());

        // AP and AR balances are both released before the slip itself is deleted, using the same
        // condition.
        balanceManager.clearApBalance(condition);

        balanceManager.clearArBalance(condition);

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        // Uses the two-argument delete, not the four-argument form that entry uses when replacing
        // an old version.
        slipManager.delete(slipNo, slipType);
        // Resets the offset marks on details that pointed at this slip number, so they appear
        // again as open offset targets in getDetailsByCustomer.
        updateEraseDtl(slipNo);

        unlockAll(slipType);
    }

    /**
     * Excel output
     * 
     * @param slip
     * @return Excel data
     * @throws TException
     */
    @Override
    public byte[] getExcel(Slip slip) throws TException {
        // The layout is built with the user's language, and the company is passed along with the
        // slip.
        OffsetClearanceExcel layout = new OffsetClearanceExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(slip, getCompany());
        return data;
    }

    /**
     * Excel output
     * 
     * @param slip
     * @param isEnglish
     * @return Excel data
     * @throws TException
     */
    @Override
    public byte[] getExcel(Slip slip, boolean isEnglish) throws TException {
        // Same as the single-argument overload, except that isEnglish is passed to the layout; the
        // layout is still built with the user's language.
        OffsetClearanceExcel layout = new OffsetClearanceExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(slip, getCompany(), isEnglish);
        return data;
    }

    /**
     * Releases all locks
     * 
     * @param slipType slip type
     * @throws TException
     */
    @Override
    public void unlockAll(String slipType) throws TException {

        // Slip locks are released only when a slip type is given; the customer exclusion below is
        // cancelled in every case.
        if (!(Util.isNullOrEmpty(slipType))) {

            SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
            slipManager.unlockAll(slipType);
        }

        CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
        exclusiveManager.cancelExclude();
    }

    /**
     * Gets an offset clearance slip
     * 
     * @param hdr header
     * @return slip
     * @throws TException
     */
    @Override
    public Slip getSlip(SWK_HDR hdr) throws TException {

        Slip slip = null;

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // Same company restriction as the read-back in entry: without group accounting only the
        // own company's slip with this number is read.
        SlipCondition param = createSlipCondition();
        if (!getCompany().getAccountConfig().isUseGroupAccount()) {
            param.setCompanyCode(getCompanyCode());
        }
        param.setSlipNo(hdr.getSWK_DEN_NO());
        param.setCurrencyType(CurrencyType.KEY);
        // Sorting by slip number and line number returns the details in line order.
        param.addOrder(new String[] { "SWK_DEN_NO", "SWK_GYO_NO" });
        slip = slipManager.getSlip(hdr, param);

        // Every slip kind except PURCHASE gets the header customer resolved through getCustomer,
        // which also attaches the payment setting; PURCHASE slips keep the customer the slip came
        // back with.
        if (!slip.getSlipKind().equals(SlipKind.PURCHASE)) {
            slip.getHeader().setCustomer(getCustomer(slip.getHeader().getSWK_TRI_CODE()));
        }

        CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
        // The customer code of the header is locked under process division "S" before the slip
        // itself is locked; unlockAll later cancels both.
        exclusiveManager.exclude(PROCESS_DIVISION, hdr.getSWK_TRI_CODE(), "0");

        // The slip lock is released by unlockAll, which entry and delete both call at their end.
        slipManager.lock(slip);

        List<SWK_DTL> dtlList = new ArrayList<SWK_DTL>();

        for (SWK_DTL dtl : slip.getDetails()) {

            // Skip automatic details and cleared details
            if (dtl.isAutoDetail() || dtl.getSWK_KESI_KBN() != 0) {
                continue;
            }

            // getDetailsBySlip changes the detail in place and returns the same object, so the
            // slip's own detail objects end up in dtlList.
            dtlList.add(getDetailsBySlip(dtl));
        }

        // The condition carries this slip's number, so getDetailsByCustomer returns the details
        // already offset by this slip rather than the open targets.
        SlipCondition cond = getDetailsBySlipCondition(hdr);
        List<SWK_DTL> list = getDetailsByCustomer(cond);
        // The new list puts the referenced details first, then the slip's own manual, uncleared
        // lines; automatic lines are left out and entry builds the exchange and offset lines again
        // from its arguments.
        list.addAll(dtlList);

        slip.setDetails(list);

        return slip;
    }

    /**
     * Builds the condition for getDetailsByCustomer
     * 
     * @param hdr header
     * @return SlipCondition
     */
    protected SlipCondition getDetailsBySlipCondition(SWK_HDR hdr) {

        // Summary-customer search is turned off, so the query skips the summary customer join and
        // the SUM columns come back as NULL.
        SlipCondition cond = createSlipCondition();

        cond.setSlipNo(hdr.getSWK_DEN_NO());
        cond.setSearchSumCustomer(false);

        cond.setCompany(getCompany());
        // Restricts the read to the logged-in company, whatever the group accounting setting.
        cond.setCompanyCode(getCompanyCode());

        return cond;
    }

    /**
     * @return SlipCondition
     */
    protected SlipCondition createSlipCondition() {
        // Every condition in this class is created here, so a subclass can return its own
        // condition type by overriding this one method.
        return new SlipCondition();
    }

    /**
     * Turns a slip detail into an offset target detail.
     * 
     * @param bean detail
     * @return detail
     */
    protected SWK_DTL getDetailsBySlip(SWK_DTL bean) {
        // Reverse debit and credit
        bean.setDC(bean.isDR() ? Dc.CREDIT : Dc.DEBIT);
        bean.setSWK_DEN_NO("");
        bean.setSWK_DEN_DATE(null);
        bean.setSWK_GYO_NO(0);
        return bean;
    }

    /**
     * @param slipNo slip No
     */
    protected void updateEraseDtl(String slipNo) {
        // The DAO's updateEraseState2 gets the company, slip number, program, user and current
        // time; the time travels in the UpdateDateFrom field of the condition.
        SlipCondition param = createSlipCondition();
        param.setCompanyCode(getCompanyCode());
        param.setSlipNo(slipNo);
        param.setProgramCode(getProgramCode());
        param.setUserCode(getUserCode());
        param.setUpdateDateFrom(getNow());

        SWK_DTLDao dtlDao = (SWK_DTLDao) getComponent(SWK_DTLDao.class);
        dtlDao.updateEraseState2(param);
    }

    /**
     * Marks the details as offset by the given slip.
     * 
     * @param slipNo
     * @param slipDate
     * @param dtlList
     */
    protected void updateDtl(String slipNo, Date slipDate, List<SWK_DTL> dtlList) {

        for (SWK_DTL bean : dtlList) {

            // The clearance date and number are cleared and the offset date and number set, so on
            // reload getDetailsByCustomer finds the row through its SWK_SOUSAI_DEN_NO condition.
            bean.setSWK_KESI_DATE(null);
            bean.setSWK_KESI_DEN_NO(null);

            bean.setSWK_SOUSAI_DATE(slipDate);
            bean.setSWK_SOUSAI_DEN_NO(slipNo);

            // Each row records the program, user and time of the change.
            bean.setPRG_ID(getProgramCode());
            bean.setUSR_ID(getUserCode());
            bean.setUPD_DATE(getNow());

            SWK_DTLDao dtlDao = (SWK_DTLDao) getComponent(SWK_DTLDao.class);
            // updateEraseState returns the number of rows updated, which the check below tests for
            // zero.
            int r = dtlDao.updateEraseState(bean);

            // No row updated: the detail was changed by someone else
            if (r == 0) {
                // Being unchecked, the exception stops the loop at the first row not updated, so
                // later rows in dtlList are not touched.
                throw new TRuntimeException("I00115", new Object[0]);
            }

        }

        return;
    }

    /**
     * Gets the offset target details
     * 
     * @param param SlipCondition
     * @return List<SWK_DTL>
     * @throws TException
     */
    @Override
    public List<SWK_DTL> getDetailsByCustomer(SlipCondition param) throws TException {
        // The connection is taken before the try and closed in finally, on success and on failure
        // alike.
        Connection conn = DBUtil.getConnection();

        List<SWK_DTL> list = new ArrayList<SWK_DTL>();

        try {

            String sql = "";

            sql += " SELECT  \n";

            // In summary mode the summary customer code and name come from the customer master
            // reached through SUM_CODE; otherwise NULL columns under the same aliases keep the
            // column names that mapping reads.
            if (param.isSearchSumCustomer()) {
                sql += "   tri.SUM_CODE   SUM_TRI_CODE, \n";
                sql += "   sum.TRI_NAME_S SUM_TRI_NAME_S, \n";
            } else {
                sql += "   NULL  SUM_TRI_CODE, \n";
                sql += "   NULL  SUM_TRI_NAME_S, \n";
            }

            sql += "   dtl.SWK_TRI_CODE, \n";
            sql += "   tri.TRI_NAME_S, \n";
            sql += "   dtl.KAI_CODE, \n";
            sql += "   dtl.SWK_DEN_DATE, \n";
            sql += "   dtl.SWK_DEN_NO, \n";
            sql += "   dtl.SWK_BOOK_NO, \n";
            sql += "   dtl.SWK_GYO_NO, \n";
            sql += "   dtl.SWK_ADJ_KBN, \n";
            sql += "   dtl.SWK_NENDO, \n";
            sql += "   dtl.SWK_TUKIDO, \n";
            sql += "   dtl.SWK_DC_KBN, \n";
            sql += "   dtl.SWK_KMK_CODE, \n";
            sql += "   dtl.SWK_HKM_CODE, \n";
            sql += "   dtl.SWK_UKM_CODE, \n";
            sql += "   dtl.SWK_DEP_CODE, \n";
            sql += "   dtl.SWK_ZEI_KBN, \n";
            sql += "   dtl.SWK_KIN, \n";
            sql += "   dtl.SWK_ZEI_KIN, \n";
            sql += "   dtl.SWK_ZEI_CODE, \n";
            sql += "   dtl.SWK_ZEI_RATE, \n";
            sql += "   dtl.SWK_GYO_TEK_CODE, \n";
            sql += "   dtl.SWK_GYO_TEK, \n";
            sql += "   dtl.SWK_EMP_CODE, \n";
            sql += "   dtl.SWK_KNR_CODE_1, \n";
            sql += "   dtl.SWK_KNR_CODE_2, \n";
            sql += "   dtl.SWK_KNR_CODE_3, \n";
            sql += "   dtl.SWK_KNR_CODE_4, \n";
            sql += "   dtl.SWK_KNR_CODE_5, \n";
            sql += "   dtl.SWK_KNR_CODE_6, \n";
            sql += "   dtl.SWK_HM_1, \n";
            sql += "   dtl.SWK_HM_2, \n";
            sql += "   dtl.SWK_HM_3, \n";
            sql += "   dtl.SWK_AUTO_KBN, \n";
            sql += "   dtl.SWK_DATA_KBN, \n";
            sql += "   dtl.SWK_UPD_KBN, \n";
            sql += "   dtl.SWK_KSN_KBN, \n";
            sql += "   dtl.SWK_AT_KMK_CODE, \n";
            sql += "   dtl.SWK_AT_HKM_CODE, \n";
            sql += "   dtl.SWK_AT_UKM_CODE, \n";
            sql += "   dtl.SWK_AT_DEP_CODE, \n";
            sql += "   dtl.INP_DATE, \n";
            sql += "   dtl.UPD_DATE, \n";
            sql += "   dtl.PRG_ID, \n";
            sql += "   dtl.USR_ID, \n";
            sql += "   dtl.SWK_K_KAI_CODE, \n";
            sql += "   dtl.SWK_CUR_CODE, \n";
            sql += "   dtl.SWK_CUR_RATE, \n";
            sql += "   dtl.SWK_IN_KIN, \n";
            sql += "   dtl.SWK_TUKE_KBN, \n";
            sql += "   dtl.SWK_IN_ZEI_KIN, \n";
            sql += "   dtl.SWK_KESI_KBN, \n";
            sql += "   dtl.SWK_KESI_DATE, \n";
            sql += "   dtl.SWK_KESI_DEN_NO, \n";
            sql += "   dtl.SWK_SOUSAI_DATE, \n";
            sql += "   dtl.SWK_SOUSAI_DEN_NO, \n";
            sql += "   dtl.HAS_DATE, \n";
            sql += "   dtl.DEN_SYU_CODE, \n";
            sql += "   dep.DEP_NAME_S    SWK_DEP_NAME_S, \n";
            sql += "   kmk.KMK_NAME_S    SWK_KMK_NAME_S, \n";
            sql += "   hkm.HKM_NAME_S    SWK_HKM_NAME_S, \n";
            sql += "   ukm.UKM_NAME_S    SWK_UKM_NAME_S, \n";
            sql += "   emp.EMP_NAME_S    SWK_EMP_NAME_S, \n";
            sql += "   cur.DEC_KETA      CUR_DEC_KETA,   \n";
            sql += "   cur.RATE_POW      CUR_RATE_POW,   \n";
            sql += "   knr1.KNR_NAME_S_1 SWK_KNR_NAME_S_1, \n";
            sql += "   knr2.KNR_NAME_S_2 SWK_KNR_NAME_S_2, \n";
            sql += "   knr3.KNR_NAME_S_3 SWK_KNR_NAME_S_3, \n";
            sql += "   knr4.KNR_NAME_S_4 SWK_KNR_NAME_S_4, \n";
            sql += "   knr5.KNR_NAME_S_5 SWK_KNR_NAME_S_5, \n";
            sql += "   knr6.KNR_NAME_S_6 SWK_KNR_NAME_S_6, \n";
            // The first non-null value wins, checking the AP header, then AR, then GL; a slip
            // found in both the AR and GL headers takes the AR value.
            sql += "   CASE WHEN ap.SWK_SEI_NO IS NOT NULL THEN ap.SWK_SEI_NO \n";
            sql += "        WHEN ar.SWK_SEI_NO IS NOT NULL THEN ar.SWK_SEI_NO \n";
            sql += "        WHEN gl.SWK_SEI_NO IS NOT NULL THEN gl.SWK_SEI_NO \n";
            sql += "        ELSE null  \n";
            sql += "   END  SWK_SEI_NO \n";
            // All master and header joins are left outer, so a missing master row gives a null
            // name instead of dropping the detail.
            sql += " FROM SWK_DTL dtl \n";
            sql += "   LEFT OUTER JOIN EMP_MST  emp   ON  dtl.KAI_CODE       = emp.KAI_CODE \n";
            sql += "                                 AND  dtl.SWK_EMP_CODE   = emp.EMP_CODE \n";
            sql += "   LEFT OUTER JOIN BMN_MST  dep   ON  dtl.KAI_CODE       = dep.KAI_CODE \n";
            sql += "                                 AND  dtl.SWK_DEP_CODE   = dep.DEP_CODE \n";
            sql += "   LEFT OUTER JOIN KMK_MST  kmk   ON  dtl.KAI_CODE       = kmk.KAI_CODE \n";
            sql += "                                 AND  dtl.SWK_KMK_CODE   = kmk.KMK_CODE \n";
            sql += "   LEFT OUTER JOIN HKM_MST  hkm   ON  dtl.KAI_CODE       = hkm.KAI_CODE \n";
            sql += "                                 AND  dtl.SWK_KMK_CODE   = hkm.KMK_CODE \n";
            sql += "                                 AND  dtl.SWK_HKM_CODE   = hkm.HKM_CODE \n";
            sql += "   LEFT OUTER JOIN UKM_MST  ukm   ON  dtl.KAI_CODE       = ukm.KAI_CODE \n";
            sql += "                                 AND  dtl.SWK_KMK_CODE   = ukm.KMK_CODE \n";
            sql += "                                 AND  dtl.SWK_HKM_CODE   = ukm.HKM_CODE \n";
            sql += "                                 AND  dtl.SWK_UKM_CODE   = ukm.UKM_CODE \n";
            sql += "   LEFT OUTER JOIN CUR_MST  cur   ON  dtl.KAI_CODE       = cur.KAI_CODE \n";
            sql += "                                 AND  dtl.SWK_CUR_CODE   = cur.CUR_CODE \n";
            sql += "   LEFT OUTER JOIN KNR1_MST knr1  ON  dtl.KAI_CODE       = knr1.KAI_CODE   \n";
            sql += "                                 AND  dtl.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 \n";
            sql += "   LEFT OUTER JOIN KNR2_MST knr2  ON  dtl.KAI_CODE       = knr2.KAI_CODE   \n";
            sql += "                                 AND  dtl.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 \n";
            sql += "   LEFT OUTER JOIN KNR3_MST knr3  ON  dtl.KAI_CODE       = knr3.KAI_CODE   \n";
            sql += "                                 AND  dtl.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 \n";
            sql += "   LEFT OUTER JOIN KNR4_MST knr4  ON  dtl.KAI_CODE       = knr4.KAI_CODE   \n";
            sql += "                                 AND  dtl.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 \n";
            sql += "   LEFT OUTER JOIN KNR5_MST knr5  ON  dtl.KAI_CODE       = knr5.KAI_CODE   \n";
            sql += "                                 AND  dtl.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 \n";
            sql += "   LEFT OUTER JOIN KNR6_MST knr6  ON  dtl.KAI_CODE       = knr6.KAI_CODE   \n";
            sql += "                                 AND  dtl.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 \n";
            sql += "   LEFT OUTER JOIN AP_SWK_HDR ap  ON  dtl.KAI_CODE       = ap.KAI_CODE     \n";
            sql += "                                 AND  dtl.SWK_DEN_DATE   = ap.SWK_DEN_DATE \n";
            sql += "                                 AND  dtl.SWK_DEN_NO     = ap.SWK_DEN_NO   \n";
            sql += "   LEFT OUTER JOIN AR_SWK_HDR ar  ON  dtl.KAI_CODE       = ar.KAI_CODE     \n";
            sql += "                                 AND  dtl.SWK_DEN_DATE   = ar.SWK_DEN_DATE \n";
            sql += "                                 AND  dtl.SWK_DEN_NO     = ar.SWK_DEN_NO   \n";
            sql += "   LEFT OUTER JOIN GL_SWK_HDR gl  ON  dtl.KAI_CODE       = gl.KAI_CODE     \n";
            sql += "                                 AND  dtl.SWK_DEN_DATE   = gl.SWK_DEN_DATE \n";
            sql += "                                 AND  dtl.SWK_DEN_NO     = gl.SWK_DEN_NO   \n";

            // Inner join: a detail whose customer code has no row in the customer master is not
            // returned.
            sql += "   INNER JOIN  TRI_MST  tri       ON  dtl.KAI_CODE       = tri.KAI_CODE    \n";
            sql += "                                 AND  dtl.SWK_TRI_CODE   = tri.TRI_CODE    \n";

            // In summary mode only customers with a summary code are kept, and the second join to
            // the customer master supplies the summary customer's name.
            if (param.isSearchSumCustomer()) {
                sql += "                         AND tri.SUM_CODE IS NOT NULL \n";
                sql += " INNER JOIN TRI_MST sum   ON tri.KAI_CODE     = sum.KAI_CODE  \n";
                sql += "                         AND tri.SUM_CODE     = sum.TRI_CODE \n";
            }

            // Only details with SWK_UPD_KBN 4 and SWK_ADJ_KBN 0 are read, in both modes.
            sql += " WHERE dtl.SWK_UPD_KBN = 4   \n";
            sql += "   AND dtl.SWK_ADJ_KBN = 0   \n";

            // With a slip No, get the details offset by that slip; otherwise the open offset targets
            if (!Util.isNullOrEmpty(param.getSlipNo())) {
                // With a slip number the account and clearance conditions of the else branch are
                // not applied; only details whose offset slip number equals it are returned.
                sql += "   AND dtl.SWK_SOUSAI_DEN_NO = " + SQLUtil.getParam(param.getSlipNo()) + "\n";
            } else {
                // Open targets must sit on an account whose KMK_CNT_SOUSAI is '1' and whose
                // KMK_CNT_AP and KMK_CNT_AR are not '01', and must have SWK_KESI_KBN 0.
                sql += "   AND kmk.KMK_CNT_SOUSAI = '1'   \n";
                sql += "   AND kmk.KMK_CNT_AP <> '01'     \n";
                sql += "   AND kmk.KMK_CNT_AR <> '01'     \n";
                sql += "   AND dtl.SWK_KESI_KBN   = 0     \n";
            }

            // Each remaining filter is added only when its value is non-empty; values are written
            // into the statement as literals through SQLUtil.
            if (!Util.isNullOrEmpty(param.getCompanyCode())) {
                sql += "   AND dtl.KAI_CODE = " + SQLUtil.getParam(param.getCompanyCode()) + "\n";
            }

            if (!Util.isNullOrEmpty(param.getSlipDateTo())) {
                // The cutoff on HAS_DATE is inclusive and written as a YYYYMMDD literal by
                // SQLUtil.
                sql += "   AND dtl.HAS_DATE <= " + SQLUtil.getYYYYMMDDParam(param.getSlipDateTo()) + "\n";
            }

            if (!Util.isNullOrEmpty(param.getCurrencyCode())) {
                sql += "   AND dtl.SWK_CUR_CODE = " + SQLUtil.getParam(param.getCurrencyCode()) + "\n";
            }

            if (!Util.isNullOrEmpty(param.getCustmorCode())) {
                // In summary mode the customer code is matched against the summary code, so every
                // customer under that summary is returned; otherwise it matches the detail's own
                // customer.
                if (param.isSearchSumCustomer()) {
                    sql += "   AND tri.SUM_CODE = " + SQLUtil.getParam(param.getCustmorCode()) + "\n";
                } else {
                    sql += "   AND dtl.SWK_TRI_CODE = " + SQLUtil.getParam(param.getCustmorCode()) + "\n";
                }
            }

            if (param.isSearchSumCustomer()) {
                // Rows are grouped by summary customer, then currency, then customer in summary
                // mode, or by customer, then currency, otherwise.
                sql += " ORDER BY tri.SUM_CODE, dtl.SWK_CUR_CODE, dtl.SWK_TRI_CODE ";
            } else {
                sql += " ORDER BY dtl.SWK_TRI_CODE, dtl.SWK_CUR_CODE ";
            }

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Each row becomes one detail through mapping; no rows gives an empty list, not null.
            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * @param rs ResultSet
     * @return SWK_DTL
     * @throws Exception
     */
    protected SWK_DTL mapping(ResultSet rs) throws Exception {

        // Builds a detail ready to be posted on an offset slip: columns are copied, then the book,
        // adjust and auto fields are overwritten and tax is dropped.
        SWK_DTL dtl = new SWK_DTL();

        dtl.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
        dtl.setSWK_TRI_NAME_S(rs.getString("TRI_NAME_S"));
        dtl.setSUM_TRI_CODE(rs.getString("SUM_TRI_CODE"));
        dtl.setSUM_TRI_NAME_S(rs.getString("SUM_TRI_NAME_S"));
        dtl.setKAI_CODE(rs.getString("KAI_CODE"));
        dtl.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
        dtl.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
        dtl.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO"));

        dtl.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
        dtl.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
        dtl.setSWK_NENDO(rs.getInt("SWK_NENDO"));
        dtl.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));
        dtl.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
        dtl.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));
        dtl.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
        dtl.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
        dtl.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
        dtl.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
        dtl.setSWK_ZEI_KBN(rs.getInt("SWK_ZEI_KBN"));
        dtl.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
        dtl.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));
        dtl.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
        dtl.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));
        dtl.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
        dtl.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
        dtl.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
        dtl.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
        dtl.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
        dtl.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
        dtl.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
        dtl.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
        dtl.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
        dtl.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
        dtl.setSWK_HM_1(rs.getString("SWK_HM_1"));
        dtl.setSWK_HM_2(rs.getString("SWK_HM_2"));
        dtl.setSWK_HM_3(rs.getString("SWK_HM_3"));
        dtl.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));
        dtl.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
        dtl.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
        dtl.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
        dtl.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
        dtl.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
        dtl.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
        dtl.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
        dtl.setINP_DATE(rs.getDate("INP_DATE"));
        dtl.setUPD_DATE(rs.getDate("UPD_DATE"));
        dtl.setPRG_ID(rs.getString("PRG_ID"));
        dtl.setUSR_ID(rs.getString("USR_ID"));
        // SWK_K_KAI_CODE is set to the logged-in company rather than read from the row.
        dtl.setSWK_K_KAI_CODE(getCompanyCode());

        dtl.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
        dtl.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
        dtl.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
        dtl.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));
        dtl.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
        dtl.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));
        dtl.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));
        dtl.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));
        dtl.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));
        dtl.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));
        dtl.setHAS_DATE(rs.getDate("HAS_DATE"));
        dtl.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
        dtl.setSWK_DEP_NAME_S(rs.getString("SWK_DEP_NAME_S"));
        dtl.setSWK_KMK_NAME_S(rs.getString("SWK_KMK_NAME_S"));
        dtl.setSWK_HKM_NAME_S(rs.getString("SWK_HKM_NAME_S"));
        dtl.setSWK_UKM_NAME_S(rs.getString("SWK_UKM_NAME_S"));
        dtl.setCUR_DEC_KETA(rs.getInt("CUR_DEC_KETA"));
        dtl.setSWK_EMP_NAME_S(rs.getString("SWK_EMP_NAME_S"));
        dtl.setSWK_KNR_NAME_S_1(rs.getString("SWK_KNR_NAME_S_1"));
        dtl.setSWK_KNR_NAME_S_2(rs.getString("SWK_KNR_NAME_S_2"));
        dtl.setSWK_KNR_NAME_S_3(rs.getString("SWK_KNR_NAME_S_3"));
        dtl.setSWK_KNR_NAME_S_4(rs.getString("SWK_KNR_NAME_S_4"));
        dtl.setSWK_KNR_NAME_S_5(rs.getString("SWK_KNR_NAME_S_5"));
        dtl.setSWK_KNR_NAME_S_6(rs.getString("SWK_KNR_NAME_S_6"));

        // Decimal places come from CUR_DEC_KETA through the detail and the rate power from
        // CUR_RATE_POW; with no currency master row getInt gives 0 for both.
        Currency cur = new Currency();
        cur.setCompanyCode(rs.getString("KAI_CODE"));
        cur.setCode(dtl.getSWK_CUR_CODE());
        cur.setDecimalPoint(dtl.getCUR_DEC_KETA());
        cur.setRatePow(rs.getInt("CUR_RATE_POW"));

        dtl.setCurrency(cur);

        // The same book and adjust division are written for every row, whatever was stored, and
        // the auto division is set to 0.
        dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);
        dtl.setSWK_BOOK_NO(CurrencyType.KEY.value);
        dtl.setSWK_AUTO_KBN(0);
        // Clear the tax information unless the tax division is already 2
        if (dtl.getSWK_ZEI_KBN() != TaxCalcType.NONE.value) {
            // Every returned detail ends with the NONE tax division; rows already NONE keep their
            // stored tax code and amounts.
            dtl.setSWK_ZEI_CODE(null);
            dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
        }

        return dtl;
    }

    /**
     * @param customerCode customer code
     * @return customer
     * @throws TException
     */
    @Override
    public Customer getCustomer(String customerCode) throws TException {
        // Looks up the customer for the logged-in company by code.
        CustomerManager logic = (CustomerManager) getComponent(CustomerManager.class);
        CustomerSearchCondition condition = new CustomerSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCode(customerCode);
        List<Customer> list = logic.get(condition);
        Customer customer = new Customer();

        // An unknown code gives an empty Customer rather than null, so getSlip can set it on the
        // header without a null check.
        if (list == null || list.isEmpty()) {
            return customer;
        } else {
            // The first match is used, and its payment setting is attached, which is null when
            // none is found.
            customer = list.get(0);
            customer.setPaymentSetting(getPaymentSetting(customerCode));
            return customer;
        }
    }

    /**
     * @param customerCode customer code
     * @return payment setting
     * @throws TException
     */
    protected PaymentSetting getPaymentSetting(String customerCode) throws TException {
        PaymentSettingManager logic = (PaymentSettingManager) getComponent(PaymentSettingManager.class);
        PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setCustomerCode(customerCode);
        // Returns the first setting found, or null when the list is null or empty.
        List<PaymentSetting> list = logic.get(condition);

        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);

    }

    /**
     * Sets up the details
     * 
     * @param slip
     * @return slip
     * @throws TException
     */
    @Override
    public Slip setupDetails(Slip slip) throws TException {

        // For an existing slip, restore the tax information of the first detail
        if (!Util.isNullOrEmpty(slip.getSlipNo())) {

            // Only the first detail's tax fields are refilled, from its stored row found by
            // company, slip number and line number; this restores the tax values that mapping
            // clears on loaded details.
            SWK_DTLDao dtlDao = (SWK_DTLDao) getComponent(SWK_DTLDao.class);

            SWK_DTL baseDtl = slip.getDetails().get(0);
            SWK_DTL tmpDtl = dtlDao.getDtl(baseDtl.getKAI_CODE(), slip.getSlipNo(), baseDtl.getSWK_GYO_NO());

            // When no stored row is found the first detail keeps the tax values it already had.
            if (tmpDtl != null) {
                baseDtl.setSWK_ZEI_CODE(tmpDtl.getSWK_ZEI_CODE());
                baseDtl.setSWK_ZEI_KBN(tmpDtl.getSWK_ZEI_KBN());
                baseDtl.setSWK_ZEI_KIN(tmpDtl.getSWK_ZEI_KIN());
                baseDtl.setSWK_IN_ZEI_KIN(tmpDtl.getSWK_IN_ZEI_KIN());
                baseDtl.setSWK_ZEI_RATE(tmpDtl.getSWK_ZEI_RATE());
            }

        }

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        // The rest of the setup is left to SlipManager, and its returned slip is passed back as
        // is.
        return slipManager.setupDetails(slip);
    }
}
