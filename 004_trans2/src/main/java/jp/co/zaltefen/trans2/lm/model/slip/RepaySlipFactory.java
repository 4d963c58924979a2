/*
 * Builds repayment slips for a loan: one slip for the loan's own company and, when the purpose is
 * a group transfer, a second slip for the purpose's company with debit and credit swapped.
 * createSlip resolves the purpose and picks the slip type from the contract type. setupHeader and
 * setupDetails then fill the shared slip field. createGroupSlip clones that slip, so it runs after
 * setupDetails but before loss/profit, buildSlip and functional lines are added to the main slip.
 * setupDetails builds principal lines through createDR and createCR, plus interest lines whose
 * credit either merges into the principal credit or goes to the item getInterestItem returns. With
 * isUpdate, slip numbers are issued and the main slip's date and number are written back to the
 * loan detail.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 年次返済伝票のItem等に、Loan情報を設定する
 */
public class RepaySlipFactory extends LoanInfoBaseSlipFactory {

    /** 転送伝票対象の伝票 */
    protected Slip slip = null;

    /** 会社コントロール情報 */
    public static LM_CTL_MST ctl = null;

    /**
     * @param ctype 種別
     * @return 伝票種別
     */
    public static String getSlipTypeNo(ContractType ctype) {
        // CREDIT maps to 92B, LEASE to 94B, and LOAN or any other value to 90B. A null argument
        // throws NullPointerException in the switch.
        switch (ctype) {
            case CREDIT:
                return "92B";
            case LEASE:
                return "94B";
            case LOAN:
            default:
                return "90B";
        }

    }

    @Override
    public String getSlipTypeNo() {
        // The no-argument form always gives the LOAN number, while createSlip uses the
        // contract-typed overload instead.
        return getSlipTypeNo(ContractType.LOAN);
    }

    /**
     * @return 伝票種別(仕向け分)
     */
    public String getGroupSlipTypeNo() {
        // Same number as the CREDIT contract type; it is looked up in the target company's slip
        // master.
        return "92B";
    }

    /**
     * LoanInfoから伝票を作成する
     * 
     * @param loan LoanInfo
     * @param isUpdate true:伝票番号を発番する
     * @return 作成した伝票
     * @throws TException
     */
    @Override
    public List<Slip> createSlip(LoanInfo loan, boolean isUpdate) throws TException {

        LM_LOAN_HDR hdr = loan.getBaseLoan();
        Purpose purpose = getPurpose(getCompanyCode(), loan.getBaseLoan().getLMH_USE_CODE());
        // Stored on the header because setupDetails, createDR, createCR and createGroupSlip all
        // read it back from there.
        hdr.setPurpose(purpose);

        List<Slip> slipList = new LinkedList<Slip>();

        // 支払伝票の作成 -----------------------------------
        slip = new Slip();
        slip.setCompany(getCompany());

        // 伝票マスタから伝票種別情報を取得
        SlipType type = getSlipType(getCompanyCode(), getSlipTypeNo(ContractType.get(hdr.getCONTRACT_KBN())));

        // The type was chosen from the contract division; for example, a lease contract gets 94B.
        setupHeader(loan, type);

        // 伝票明細の作成
        setupDetails(loan);

        // 仕向＆立替対応
        Slip groupSlip = null;

        if (purpose.isGroupTransfer()) {
            groupSlip = createGroupSlip(loan.getBaseLoan());

            // The group slip is numbered right after it is cloned, before the main slip is
            // numbered.
            if (isUpdate) {
                setSlipNo(groupSlip);
            }
        }

        // The main slip's loss/profit lines are added after the group clone was taken, so they
        // never reach the group slip. The group slip gets its own lines at the end.
        addLossOrProfit(slip.getCompany(), slip);

        // 上記以外の必要な情報を設定
        buildSlip(slip, getUser());

        // 伝票番号を採番し保持
        if (isUpdate) {
            // The issued date and number go back to the loan detail, where setupHeader reads them
            // on a later call.
            setSlipNo(slip);

            loan.getPaticular().setLMD_DEN_DATE(slip.getSlipDate());
            loan.getPaticular().setLMD_DEN_NO(slip.getSlipNo());
        }

        // IFRSに伴う機能通貨同番
        Slip ifrsSlip = createFunctionalSlip(slip);
        slip.getDetails().addAll(ifrsSlip.getDetails());

        slipList.add(slip);

        // 仕向＆立替対応
        if (groupSlip != null) {
            // The group slip receives its own loss/profit and functional-currency lines only after
            // the main slip is added to the list.
            addLossOrProfit(groupSlip.getCompany(), groupSlip);

            ifrsSlip = createFunctionalSlip(groupSlip);
            groupSlip.getDetails().addAll(ifrsSlip.getDetails());

            slipList.add(groupSlip);
        }

        return slipList;
    }

    /**
     * 伝票ヘッダの作成
     * 
     * @param loan LoanInfo
     * @param type 伝票種別情報
     */
    public void setupHeader(LoanInfo loan, SlipType type) {

        LM_LOAN_HDR loanHeader = loan.getBaseLoan();
        LM_LOAN_DTL loanDetail = loan.getPaticular();

        // 基礎設定
        super.createHeader(slip, loanHeader, type);

        SWK_HDR bean = slip.getHeader();

        // 伝票番号／伝票日付
        bean.setSWK_DEN_DATE(loanDetail.getLMD_DEN_DATE());
        bean.setSWK_DEN_NO(loanDetail.getLMD_DEN_NO());

        // その他ヘッダ情報を設定
        bean.setSWK_TRI_CODE(loanHeader.getLMH_TRI_CODE());
        bean.setSWK_CBK_CODE(loanHeader.getLMH_KOZA_CODE());
        bean.setSWK_CUR_DEC_KETA(loanHeader.getCUR_DIGIT());
    }

    /**
     * 構成要素毎の自動行編集
     * 
     * @param loan LoanInfo
     * 
     * @throws TException
     */
    public void setupDetails(LoanInfo loan) throws TException {

        LM_LOAN_HDR hdr = loan.getBaseLoan();
        LM_LOAN_DTL dtl = loan.getPaticular();
        Purpose purpose = hdr.getPurpose();

        // 借方と貸方を逆にするか
        boolean isReverse = !ContractType.LOAN.equals(ContractType.get(hdr.getCONTRACT_KBN()));

        // 借方生成
        SWK_DTL debit = createDR(loan);

        // 貸方生成
        SWK_DTL credit = createCR(loan, debit);

        // CREDIT and LEASE contracts swap both principal lines before any interest line is cloned
        // from them, so interest lines inherit the swapped sides as well.
        if (isReverse) {
            // 貸借入れ替え

            debit.reverseDC();
            credit.reverseDC();
        }

        // 借方追加
        slip.addDetail(debit);

        // -----------------------------------------------------------------------
        // 利息がある場合
        if (dtl.getLMD_INTEREST_KBN() == InterestType.Interest.value) {

            // 借方
            SWK_DTL intDebit = debit.clone();

            // 項目情報セット
            Item item = purpose.getUseInterestDue();
            // The interest line starts from the principal debit clone, then its item, input
            // amount, rate on the bank date, date, tax and department are replaced.
            intDebit = setItemInfo(intDebit, item, hdr);
            intDebit.setSWK_IN_KIN(dtl.getLMD_INTEREST_KIN());

            // 為替レート
            BigDecimal rate = getCurrentRate(hdr.getKAI_CODE(), hdr.getLMH_CUR_CODE(), dtl.getLMD_BNK_DATE());
            intDebit.setSWK_CUR_RATE(rate);
            setKeyAmount(intDebit);

            // 21:日付
            intDebit.setHAS_DATE(dtl.getLMD_BNK_DATE());

            // 消費税
            intDebit.setTax(purpose.getUseInterestDueTax());
            // 利息計上部門の設定
            setupInterestDepartmentInfo(hdr, intDebit);
            // 借方追加
            slip.addDetail(intDebit);

            // 資本組入の場合は、資本組入方法に従い組入先項目を使用
            item = getInterestItem(loan);

            // 資本組入無しの場合、元本貸方に金額合算
            // 資本組入有りの場合、組入先項目を設定
            if (item == null) {
                // With no capitalization, the interest merges into the principal credit. For
                // example, principal 1000 plus interest 50 gives a credit input of 1050. The key
                // amount is the sum of both debits' key amounts and is not recalculated through
                // setKeyAmount.
                credit.setSWK_IN_KIN(credit.getSWK_IN_KIN().add(dtl.getLMD_INTEREST_KIN()));
                credit.setSWK_KIN(debit.getSWK_KIN().add(intDebit.getSWK_KIN()));

            } else {
                // 組入先項目が存在する場合
                SWK_DTL intCredit = credit.clone();

                // 資本組み入れ
                intCredit = setItemInfo(intCredit, item, hdr);
                // The capitalization credit starts from the principal credit clone, but gets the
                // interest amount and its own key amount.
                intCredit.setSWK_IN_KIN(dtl.getLMD_INTEREST_KIN());

                setKeyAmount(intCredit);
                // 追加
                slip.addDetail(intCredit);
            }
        }

        // 貸方追加
        slip.addDetail(credit);

        // 伝票区分が入力以上のとき
        DataDivision div = DataDivision.getDataDivision(slip.getHeader().getSWK_DATA_KBN());
        // For these four data divisions, the header takes the principal credit's item and amounts
        // (including any merged interest) and the loan's department and currency. The credit is
        // also flagged with auto kbn 1.
        if (div == DataDivision.INPUT || div == DataDivision.OUTPUT || div == DataDivision.ACCOUNT
            || div == DataDivision.CREDIT_SLIP) {
            slip.getHeader().setItem(credit.getItem());
            slip.getHeader().setSWK_IN_KIN(credit.getSWK_IN_KIN());
            slip.getHeader().setSWK_KIN(credit.getSWK_KIN());

            credit.setSWK_AUTO_KBN(1);

            // 伝票部門
            slip.getHeader().setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
            slip.getHeader().setSWK_DEP_NAME(hdr.getDEP_NAME());

            slip.getHeader().setSWK_CUR_CODE(hdr.getLMH_CUR_CODE());
            slip.getHeader().setSWK_CUR_RATE(hdr.getLMH_CUR_RATE());
        }

    }

    /**
     * 構成要素毎の自動行編集(借方)
     * 
     * @param loan LoanInfo
     * 
     * @return detail 伝票行
     * @throws TException
     */
    protected SWK_DTL createDR(LoanInfo loan) throws TException {

        LM_LOAN_HDR hdr = loan.getBaseLoan();
        LM_LOAN_DTL dtl = loan.getPaticular();

        SWK_DTL debit = new SWK_DTL();

        // 共通
        setDtlParam(debit, hdr);

        // The principal debit uses the long- or short-term borrowing item and the loan department,
        // with the repayment amount LMD_HEN_KIN as its input.
        debit.setDC(Dc.DEBIT); // 借方

        Item item = null;
        // 項目情報セット
        item = getLongOrShortItem(loan);
        debit = setItemInfo(debit, item, hdr);
        // 伝票部門
        debit.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
        debit.setSWK_DEP_NAME(hdr.getDEP_NAME());

        // 21:日付
        if (hdr.getPurpose().getUseGroup().equals(UseGroup.BBC)) {
            debit.setHAS_DATE(dtl.getLMD_BNK_DATE());
        } else {
            debit.setHAS_DATE(hdr.getLMH_KARI_DATE());
        }
        debit.setSWK_IN_KIN(dtl.getLMD_HEN_KIN());

        // 為替レート
        BigDecimal rate = getCurrentRate(hdr.getKAI_CODE(), hdr.getLMH_CUR_CODE(), debit.getHAS_DATE());
        debit.setSWK_CUR_RATE(rate);
        setKeyAmount(debit);
        debit.setAppropriateCompany(getCompany());

        return debit;
    }

    /**
     * 構成要素毎の自動行編集(貸方)
     * 
     * @param loan LoanInfo
     * @param debit 作成済みの借方伝票行
     * @return detail 伝票行
     * @throws TException
     */
    protected SWK_DTL createCR(LoanInfo loan, SWK_DTL debit) throws TException {

        LM_LOAN_HDR hdr = loan.getBaseLoan();
        LM_LOAN_DTL dtl = loan.getPaticular();

        // Cloning the debit carries the repayment amount over into the credit.
        SWK_DTL credit = debit.clone();

        credit.setDC(Dc.CREDIT); // 貸方

        // 貸方ＢＭＮ
        Item item = getRepayItem(loan);
        credit = setItemInfo(credit, item, hdr);

        // The department follows the same partner-or-bank choice that getRepayItem makes for the
        // item.
        if (hdr.getPurpose().isUseRepayPartnerType()) {
            // 伝票部門
            credit.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
            credit.setSWK_DEP_NAME(hdr.getDEP_NAME());
        } else {
            // 伝票部門
            credit.setSWK_DEP_CODE(hdr.getCBK_DEP_CODE());
            credit.setSWK_DEP_NAME(hdr.getCBK_DEP_NAME());
        }

        // 日付
        credit.setHAS_DATE(dtl.getLMD_BNK_DATE());

        // 為替レート
        BigDecimal rate = getCurrentRate(hdr.getKAI_CODE(), hdr.getLMH_CUR_CODE(), dtl.getLMD_BNK_DATE());
        // This rate is always taken on the bank date. A non-BBC debit was rated on the borrowing
        // date, so the two lines can carry different rates and key amounts.
        credit.setSWK_CUR_RATE(rate);

        setKeyAmount(credit);

        return credit;
    }

    /**
     * 利息計上部門の設定を行います。
     * 
     * @param hdr
     * @param dtl
     */
    protected void setupInterestDepartmentInfo(LM_LOAN_HDR hdr, SWK_DTL dtl) {
        // 伝票部門
        dtl.setSWK_DEP_CODE(hdr.getLMH_INTEREST_BMN_CODE());
        dtl.setSWK_DEP_NAME(hdr.getLMH_INTEREST_BMN_NAME());
    }

    /**
     * 長期と短期の項目を返す
     * 
     * @param loan
     * @return 長期か短期どちらかの項目
     */
    protected Item getLongOrShortItem(LoanInfo loan) {
        LM_LOAN_HDR hdr = loan.getBaseLoan();
        Purpose purpose = hdr.getPurpose();
        Item item;

        // 長期、短期借入判定
        if (hdr.isLongTermBorrowing()) {
            item = purpose.getUseLong();
        } else {
            item = purpose.getUseShort();
        }

        return item;
    }

    /**
     * 貸方の項目を返す
     * 
     * @param loan
     * @return 貸方の項目
     * @throws TException
     */
    protected Item getRepayItem(LoanInfo loan) throws TException {
        LM_LOAN_HDR hdr = loan.getBaseLoan();
        Purpose purpose = hdr.getPurpose();
        Item item;

        // 貸方ＢＭＮ
        if (purpose.isUseRepayPartnerType()) {
            Item pItem = purpose.getRepayPartnerItem();
            // 支払先科目を取得
            item = getItem(getCompanyCode(), pItem.getCode(), pItem.getSubItemCode(), pItem.getDetailItemCode());
        } else {
            // 銀行科目を项目にセット
            item = getItem(getCompanyCode(), hdr.getCBK_KMK_CODE(), hdr.getCBK_HKM_CODE(), hdr.getCBK_UKM_CODE());
        }
        return item;
    }

    /**
     * 支払伝票(仕向け分)の作成
     */
    protected Slip createGroupSlip(LM_LOAN_HDR baseLoan) throws TException {

        Purpose purpose = baseLoan.getPurpose();
        // The target company, department, customer and bank account all come from the purpose.
        Company tcompany = purpose.getCmpBean();

        User groupUser = getUser(tcompany.getCode(), getUserCode());

        // The group slip copies the main slip as it stands after setupDetails; only key-currency
        // lines are kept, and they are then moved to the target company.
        Slip groupSlip = slip.clone();

        // 通貨キー情報のみ明細を残す
        groupSlip.setDetails(groupSlip.getDetails(CurrencyType.KEY));

        // 会社情報設定
        groupSlip.setCompany(tcompany);

        // ヘッダー情報設定
        SWK_HDR hdr = groupSlip.getHeader();
        hdr.setDepartment(purpose.getDepBean());
        hdr.setCustomer(purpose.getCustomerBean());
        hdr.setBankAccount(purpose.getBankBean());

        // 伝票種別設定
        SlipType type = getSlipType(tcompany.getCode(), getGroupSlipTypeNo());
        setSlipTypeInfo(groupSlip, type);

        // 貸借の入れ替え
        for (SWK_DTL dtl : groupSlip.getDetails()) {
            // Every line's side is flipped, so the debit loop below handles lines that were
            // credits on the main slip, and the credit loop handles former debits.
            if (dtl.isDR()) {
                dtl.setDC(Dc.CREDIT);
            } else {
                dtl.setDC(Dc.DEBIT);
            }
        }

        // 借方明細の変換
        for (SWK_DTL dtl : groupSlip.getDetails(Dc.DEBIT)) {

            // 会社情報設定
            dtl.setKAI_CODE(tcompany.getCode());
            // Each group debit line gets either the group repay-partner item or the purpose bank
            // account's item, plus the bank account's department, all from the target company.
            dtl.setAppropriateCompany(tcompany);

            Item item;

            if (purpose.isUseGrpRepayPartnerType()) {
                Item pItem = purpose.getUseGrpRepayPartnerItem();
                // 仕向支払先科目を取得
                item = getItem(tcompany.getCode(), pItem.getCode(), pItem.getSubItemCode(), pItem.getDetailItemCode());
            } else {
                item = getItem(tcompany.getCode(),
                               purpose.getBankBean().getItemCode(),
                               purpose.getBankBean().getSubItemCode(),
                               purpose.getBankBean().getDetailItemCode());
            }

            // 項目情報設定
            dtl = setGroupItemInfo(dtl, item, baseLoan, purpose);

            // 伝票部門設定
            Department dep = getDepartment(tcompany.getCode(), purpose.getBankBean().getDepartmentCode());
            dtl.setDepartment(dep);
        }

        // 貸方明細の変換
        for (SWK_DTL dtl : groupSlip.getDetails(Dc.CREDIT)) {

            // 会社情報設定
            dtl.setKAI_CODE(tcompany.getCode());
            dtl.setAppropriateCompany(tcompany);

            Item item; // 項目情報

            // A former debit whose item is neither the long- nor short-term borrowing item (such
            // as the interest line) gets the group interest-earn item and tax. The borrowing lines
            // get the group long- or short-term item, chosen by the loan's term.
            boolean chkLongFlg = !dtl.getItem().equals(purpose.getUseLong()); // 長期借入高項目でないか
            boolean chkShortFlg = !dtl.getItem().equals(purpose.getUseShort()); // 短期借入高項目でないか

            // 仕向借入高判定（元の項目は借入高項目か）
            if (chkLongFlg && chkShortFlg) {
                // 仕向利息計上
                item = purpose.getGrpInterestEarn();

                // 項目情報設定
                dtl = setGroupItemInfo(dtl, item, baseLoan, purpose);

                // 消費税
                dtl.setTax(purpose.getGrpInterestEarnTax());

            } else {
                // 長期、短期借入判定
                if (baseLoan.isLongTermBorrowing()) {
                    item = purpose.getGrpLong();
                } else {
                    item = purpose.getGrpShort();
                }

                dtl = setGroupItemInfo(dtl, item, baseLoan, purpose);
            }

            // 伝票部門設定
            dtl.setDepartment(purpose.getDepBean());
        }

        // 明細編集
        setupGroupDetails(getCompany(), tcompany, groupSlip.getDetails());

        // その他
        buildSlip(groupSlip, groupUser);

        // The group slip leaves this method with no slip number, loss/profit lines or functional
        // lines; createSlip adds those.
        return groupSlip;
    }

    /**
     * 利息の資本組み入れの場合の組入項目を返す
     * 
     * @param loan LoanInfo
     * @return 資本組入が無効の場合NULL。組み入れ先項目が存在する場合その項目。
     * @throws TException
     */
    protected Item getInterestItem(LoanInfo loan) throws TException {

        LM_LOAN_HDR hdr = loan.getBaseLoan();
        LM_LOAN_DTL dtl = loan.getPaticular();
        Purpose purpose = hdr.getPurpose();

        boolean isCapitalAdd = false;

        // The Add division always capitalizes, and Principal capitalizes only under the date test
        // below. Any other value returns null.
        if (dtl.getLMD_INT_KBN() == CapitalAddType.Add.value) {
            isCapitalAdd = true;
        } else if (dtl.getLMD_INT_KBN() == CapitalAddType.Principal.value) {
            // コントロール情報を取得
            // Control info is loaded for the loan's company on each Principal case. The static
            // field is also updated for other readers.
            LmInfoManager lmInfo = (LmInfoManager) getComponent(LmInfoManager.class);
            // The control record is loaded for the loan's company on every Principal case and is
            // also stored in the static field.
            LM_CTL_MST companyCtl = lmInfo.get(loan.getBaseLoan().getKAI_CODE());
            ctl = companyCtl;

            Date baseDate = null;
            // 決済基準日区分に従い基準日を決定
            if (SettlementBaseDateType.PAYMENT_ACTUAL_DATE.equals(companyCtl.getSettlementBaseDateType())) {
                baseDate = dtl.getLMD_BNK_DATE();
            } else {
                baseDate = dtl.getLMD_SIHA_DATE();
            }

            // Capitalization applies when Util.isSmallerThenByYMDNVL holds for the base date
            // against the interest term date.
            if (Util.isSmallerThenByYMDNVL(baseDate, hdr.getLMH_INT_TERM_DATE())) {
                isCapitalAdd = true;
            }
        }

        // Capitalized interest is credited to the loan's own borrowing item. A null return makes
        // setupDetails merge the interest into the principal credit.
        if (isCapitalAdd) {
            // 資本組み入れの場合、借入高項目を組入先とする
            if (hdr.isLongTermBorrowing()) {
                return purpose.getUseLong();
            } else {
                return purpose.getUseShort();
            }
        }
        return null;
    }

}
