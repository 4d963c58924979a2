/*
 * Builds the accounting slips for one loan posting. The main slip gets one debit and one credit
 * detail, and, when the purpose is flagged for group transfer, a second slip is made for the
 * purpose's company. createSlip runs the steps in order: purpose lookup, header, details, exchange
 * gain/loss detail, build, optional slip numbering, then the group slip and functional-currency
 * details. The protected slip field is shared state: setupHeader, setupDetails and createGroupSlip
 * all work on the slip created in createSlip, so they only work after it has been assigned. The
 * contract type picks the slip type code and whether the debit and credit sides are swapped.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.user.User;

/** 元利一致の伝票生成 */
public class CapitalInterestSlipFactory extends LoanInfoBaseSlipFactory {

    /** 伝票 */
    protected Slip slip = null;

    /** コントロールEntity */
    public static LM_CTL_MST ctl = null;

    /**
     * Ignores the contract type and always returns the LOAN code from the static overload.
     */
    @Override
    public String getSlipTypeNo() {
        return getSlipTypeNo(ContractType.LOAN);
    }

    /**
     * @param type
     * @return 伝票種別コード
     */
    public static String getSlipTypeNo(ContractType type) {
        // CREDIT and LEASE have their own codes, and every other contract type, LOAN included,
        // falls to the default.
        switch (type) {
            case CREDIT:
                return "92B";// クレジット
            case LEASE:
                return "94B";// リース
            default:
                return "90B";// ローン・借入
        }
    }

    /**
     * @return String
     */
    public String getGroupSlipTypeNo() {
        // Fixed code for group slips, used whatever the loan's contract type is.
        return "92B";
    }

    /**
     * 伝票生成(連結用)
     * 
     * @param loan
     * @param isUpdate true:画面で金融機関を選択 & 登録時
     * @return 伝票List
     * @throws TException
     */
    @Override
    public List<Slip> createSlip(LoanInfo loan, boolean isUpdate) throws TException {

        // hdr is the loan's base header itself, so the purpose stored on it below is what
        // setupDetails and createGroupSlip later read through getPurpose().
        LM_LOAN_HDR hdr = loan.getBaseLoan();

        // 目的コード
        Purpose purpose = getPurpose(getCompanyCode(), loan.getBaseLoan().getLMH_USE_CODE());
        // Must be set before setupDetails, which reads the item, tax and partner settings from
        // hdr.getPurpose().
        hdr.setPurpose(purpose);

        List<Slip> slipList = new LinkedList<Slip>();

        // 伝票作成
        slip = new Slip();

        // 会社情報取得
        slip.setCompany(getCompany());

        // 伝票種別情報取得
        SlipType type = getSlipType(getCompanyCode(), getSlipTypeNo(ContractType.get(hdr.getCONTRACT_KBN())));

        // ヘッダ部
        setupHeader(loan, type);

        // 明細部作成
        setupDetails(loan);

        // 期中為替損益明細追加
        addLossOrProfit(slip.getCompany(), slip);

        // 伝票作成
        buildSlip(slip, getUser());

        // 伝票登録後処理
        if (isUpdate) {
            // 伝番発行
            setSlipNo(slip);

            // 詳細情報／伝票日付・伝票番号セット
            loan.getPaticular().setLMD_DEN_DATE(slip.getSlipDate()); // 伝票日付
            // Written back only when isUpdate is true; setupHeader copied these loan fields into
            // the header earlier, so a non-update run keeps whatever date and number the loan
            // detail already held.
            loan.getPaticular().setLMD_DEN_NO(slip.getSlipNo()); // 伝票番号
        }

        // グループ仕訳作成
        Slip groupSlip = null;
        // The group slip is cloned from the main slip after it is built and numbered, but before
        // the main slip's functional details are appended below, so the clone does not inherit
        // them.
        if (purpose.isGroupTransfer()) {
            groupSlip = createGroupSlip(loan.getBaseLoan());

            // 伝票登録後処理(グループ)
            if (isUpdate) {
                // 伝番発行
                setSlipNo(groupSlip);
            }

            // The group slip gets functional details derived from its own key-currency details.
            Slip ifrsSlip = createFunctionalSlip(groupSlip);
            groupSlip.getDetails().addAll(ifrsSlip.getDetails());
        }

        // Functional伝票作成
        Slip ifrsSlip = createFunctionalSlip(slip);
        // Functional-currency details are appended to the same slip rather than returned as a
        // separate slip.
        slip.getDetails().addAll(ifrsSlip.getDetails());

        // 対象リストに追加
        slipList.add(slip);

        if (groupSlip != null) {
            slipList.add(groupSlip);
        }

        // The main slip is always first, followed by the group slip only when a group transfer was
        // made.
        return slipList;
    }

    /**
     * ヘッダ設定
     * 
     * @param loan
     * @param type
     */
    public void setupHeader(LoanInfo loan, SlipType type) {
        LM_LOAN_HDR loanHeader = loan.getBaseLoan();
        LM_LOAN_DTL loanDetail = loan.getPaticular();

        // The base header must be created first, because the lines below overwrite date, number,
        // customer, bank account and currency digits on it.
        super.createHeader(slip, loanHeader, type);

        SWK_HDR bean = slip.getHeader();
        bean.setSWK_DEN_DATE(loanDetail.getLMD_DEN_DATE());
        bean.setSWK_DEN_NO(loanDetail.getLMD_DEN_NO());
        bean.setSWK_TRI_CODE(loanHeader.getLMH_TRI_CODE());
        bean.setSWK_CBK_CODE(loanHeader.getLMH_KOZA_CODE());

        // 通貨小数点桁数
        bean.setSWK_CUR_DEC_KETA(loanHeader.getCUR_DIGIT());
    }

    /**
     * 明細部作成
     * 
     * @param loan
     * @throws TException
     */
    public void setupDetails(LoanInfo loan) throws TException {
        LM_LOAN_HDR hdr = loan.getBaseLoan();
        LM_LOAN_DTL dtl = loan.getPaticular();

        // 目的コード
        Purpose purpose = hdr.getPurpose();

        // True for any contract type other than LOAN (for example CREDIT or LEASE), which swaps
        // both sides after they are built.
        boolean isReverse = !ContractType.LOAN.equals(ContractType.get(hdr.getCONTRACT_KBN()));

        // 借方科目
        SWK_DTL debit = new SWK_DTL();
        setDtlParam(debit, hdr);
        debit.setDC(Dc.DEBIT);

        Item item = purpose.getUseInterestDue();
        debit = setItemInfo(debit, item, hdr);
        // Tax is set on the debit before cloning, so the credit starts from the same detail state.
        debit.setTax(purpose.getUseInterestDueTax());

        // 部門情報変更
        setupInterestDepartmentInfo(hdr, debit);

        // The rate is looked up for the loan's company and currency on the bank date, not taken
        // from the loan header.
        BigDecimal rate = getCurrentRate(hdr.getKAI_CODE(), hdr.getLMH_CUR_CODE(), dtl.getLMD_BNK_DATE());
        debit.setSWK_CUR_RATE(rate);
        debit.setSWK_IN_KIN(dtl.getLMD_INTEREST_KIN());
        // Called only after the rate and the foreign amount are on the detail.
        setKeyAmount(debit);

        // (IFRS)充当法人
        debit.setAppropriateCompany(getCompany());
        debit.setHAS_DATE(dtl.getLMD_BNK_DATE());

        // 貸方科目
        SWK_DTL credit = debit.clone();
        // The clone carries the rate, amounts, company and date, so both sides post the same
        // amount; only side, item and department are changed afterwards.
        credit.setDC(Dc.CREDIT);

        // The partner type takes the item from the purpose and the department from the loan
        // header; otherwise the item and department come from the bank account linked to the loan.
        if (purpose.isUseRepayPartnerType()) {
            // 取引先の科目設定
            Item pItem = purpose.getRepayPartnerItem();
            item = getItem(getCompanyCode(), pItem.getCode(), pItem.getSubItemCode(), pItem.getDetailItemCode());
            credit.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
            credit.setSWK_DEP_NAME(hdr.getDEP_NAME());
        } else {
            // 口座に紐づく科目設定
            item = getItem(getCompanyCode(), hdr.getCBK_KMK_CODE(), hdr.getCBK_HKM_CODE(), hdr.getCBK_UKM_CODE());
            credit.setSWK_DEP_CODE(hdr.getCBK_DEP_CODE());
            credit.setSWK_DEP_NAME(hdr.getCBK_DEP_NAME());
        }

        credit = setItemInfo(credit, item, hdr);

        // Swapping happens after both sides are complete. For a LOAN the interest-due item is the
        // debit; for a LEASE it ends up on the credit side, and the bank or partner item on the
        // debit side.
        if (isReverse) {
            debit.reverseDC();
            credit.reverseDC();
        }

        slip.addDetail(debit);
        slip.addDetail(credit);

        DataDivision div = DataDivision.getDataDivision(slip.getHeader().getSWK_DATA_KBN());
        // 入力伝票 or 入金出金伝票 or 仕訳伝票 or クレジットカード伝票
        if (div == DataDivision.INPUT || div == DataDivision.OUTPUT || div == DataDivision.ACCOUNT || div == DataDivision.CREDIT_SLIP) {
            slip.getHeader().setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
            slip.getHeader().setSWK_DEP_NAME(hdr.getDEP_NAME()); // 申請部門
            slip.getHeader().setSWK_CUR_CODE(hdr.getLMH_CUR_CODE());

            // The header takes the loan header's stored rate, while the details use the rate
            // looked up for the bank date.
            slip.getHeader().setSWK_CUR_RATE(hdr.getLMH_CUR_RATE());

            // credit still refers to the bank or partner detail even after reverseDC, so the
            // header item and amounts always come from that side.
            slip.getHeader().setItem(credit.getItem());

            slip.getHeader().setSWK_IN_KIN(credit.getSWK_IN_KIN());
            slip.getHeader().setSWK_KIN(credit.getSWK_KIN());

            // 自動仕訳区分
            credit.setSWK_AUTO_KBN(1);
        }
    }

    /**
     * 部門情報設定
     * 
     * @param hdr
     * @param dtl
     */
    protected void setupInterestDepartmentInfo(LM_LOAN_HDR hdr, SWK_DTL dtl) {
        // Replaces the department inherited from setDtlParam/setItemInfo; the credit later
        // overwrites this one with its own department.
        dtl.setSWK_DEP_CODE(hdr.getLMH_INTEREST_BMN_CODE());
        dtl.setSWK_DEP_NAME(hdr.getLMH_INTEREST_BMN_NAME());
    }

    /**
     * グループ仕訳生成
     * 
     * @param baseLoan
     * @return グループ仕訳
     * @throws TException
     */
    protected Slip createGroupSlip(LM_LOAN_HDR baseLoan) throws TException {

        Purpose purpose = baseLoan.getPurpose();

        // Target company of the group slip; codes, users, slip type and item lookups below are all
        // resolved under it.
        Company tcompany = purpose.getCmpBean();

        // 作成者
        User groupUser = getUser(tcompany.getCode(), getUserCode());

        // 仕訳複製
        Slip groupSlip = this.slip.clone();

        // 基軸通貨明細はコピーする
        groupSlip.setDetails(groupSlip.getDetails(CurrencyType.KEY));

        // 会社
        groupSlip.setCompany(tcompany);

        // ヘッダー
        SWK_HDR hdr = groupSlip.getHeader();
        // The clone was reduced to key-currency details, so only those are re-targeted here.
        hdr.setDepartment(purpose.getDepBean());
        hdr.setCustomer(purpose.getCustomerBean());
        hdr.setBankAccount(purpose.getBankBean());

        SlipType type = getSlipType(tcompany.getCode(), getGroupSlipTypeNo());

        // 伝票ヘッダ設定
        setSlipTypeInfo(groupSlip, type);

        // 借方
        for (SWK_DTL dtl : groupSlip.getDetails(Dc.DEBIT)) {

            dtl.setKAI_CODE(tcompany.getCode());

            dtl.setAppropriateCompany(tcompany);

            Item item;
            // Debit details switch to the group repay partner item or the item linked to the
            // purpose's bank account.
            if (purpose.isUseGrpRepayPartnerType()) {
                // 取引先の科目設定
                Item pItem = purpose.getUseGrpRepayPartnerItem();
                item = getItem(tcompany.getCode(), pItem.getCode(), pItem.getSubItemCode(), pItem.getDetailItemCode());
            } else {
                // 口座に紐づく科目設定
                item = getItem(tcompany.getCode(), purpose.getBankBean().getItemCode(),
                               purpose.getBankBean().getSubItemCode(), purpose.getBankBean().getDetailItemCode());
            }

            dtl = setGroupItemInfo(dtl, item, baseLoan, purpose);

            // The department is looked up in the target company using the bank account's
            // department code.
            Department dep = getDepartment(purpose.getCmpBean().getCode(), purpose.getBankBean().getDepartmentCode());
            dtl.setDepartment(dep);
        }

        // 貸方
        for (SWK_DTL dtl : groupSlip.getDetails(Dc.CREDIT)) {

            dtl.setKAI_CODE(tcompany.getCode());

            dtl.setAppropriateCompany(tcompany);

            // Credit details take the group interest-earning item and its tax.
            Item item = purpose.getGrpInterestEarn();

            dtl = setGroupItemInfo(dtl, item, baseLoan, purpose);

            dtl.setTax(purpose.getGrpInterestEarnTax());

            dtl.setDepartment(baseLoan.getPurpose().getDepBean());
        }

        // Runs after every detail has been re-targeted, with both the source and target companies.
        setupGroupDetails(getCompany(), tcompany, groupSlip.getDetails());

        // 伝票登録詳細関連のデータレイヤー構築
        buildSlip(groupSlip, groupUser);

        // Numbering and functional details are added by createSlip after this returns.
        return groupSlip;
    }

}
