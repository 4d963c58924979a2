/*
 * Builds one receive-swap-interest journal slip with a single debit/credit pair from a loan's base
 * header and its particular detail. createSlip resolves the loan's purpose and stores it on the
 * header. It then creates the slip in the shared slip field, which setupHeader and setupDetails
 * fill in that order. buildSlip and the functional-currency lines finish the slip, which is
 * returned as a one-element list.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * スワップ受取利息伝票のItem等に、Loan情報を設定する
 */
public class ReceiveSwapInrerestSlipFactory extends LoanInfoBaseSlipFactory {

    /** 転送伝票対象の伝票 */
    protected Slip slip = null;

    @Override
    public String getSlipTypeNo() {
        // Slip type number that createSlip uses to look up the SlipType master record.
        return "93B";
    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.lm.model.slip.LoanInfoBaseSlipFactory#createSlip(jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo, boolean)
     */
    @Override
    public List<Slip> createSlip(LoanInfo loan, boolean isUpdate) throws TException {

        // setupDetails reads the purpose back through hdr.getPurpose(), so it must be stored on
        // the header before setupDetails runs.
        Purpose purpose = getPurpose(getCompanyCode(), loan.getBaseLoan().getLMH_USE_CODE());
        loan.getBaseLoan().setPurpose(purpose);

        List<Slip> slipList = new LinkedList<Slip>();

        // 伝票の作成 -----------------------------------
        slip = new Slip();
        slip.setCompany(getCompany());

        // 伝票マスタから伝票種別情報を取得
        SlipType type = getSlipType(getCompanyCode(), getSlipTypeNo());

        // setupHeader must run before setupDetails, because setupDetails reads SWK_DATA_KBN from
        // the header that createHeader built.
        setupHeader(loan, type);
        setupDetails(loan);

        // 上記以外の必要な情報を設定
        buildSlip(slip, getUser());

        // IFRSに伴う機能通貨同番
        Slip ifrsSlip = createFunctionalSlip(slip);
        // The functional-currency lines are appended to the same slip, so the returned slip holds
        // both key-currency and functional lines.
        slip.getDetails().addAll(ifrsSlip.getDetails());

        slipList.add(slip);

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
        // The slip date and number come from the loan's particular detail rather than being issued
        // here.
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

        SWK_DTL debit = new SWK_DTL();

        // 共通
        setDtlParam(debit, hdr);

        debit.setDC(Dc.DEBIT);

        Item item = null;
        // 借方ＢＭＮ
        if (purpose.isUseRepayPartnerType()) {
            Item pItem = purpose.getRepayPartnerItem();
            // 支払先科目を取得
            item = getItem(getCompanyCode(), pItem.getCode(), pItem.getSubItemCode(), pItem.getDetailItemCode());

            // 伝票部門
            debit.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
            debit.setSWK_DEP_NAME(hdr.getDEP_NAME());
        } else {
            // 銀行科目を项目にセット
            item = getItem(getCompanyCode(), hdr.getCBK_KMK_CODE(), hdr.getCBK_HKM_CODE(), hdr.getCBK_UKM_CODE());

            // 伝票部門
            debit.setSWK_DEP_CODE(hdr.getCBK_DEP_CODE());
            debit.setSWK_DEP_NAME(hdr.getCBK_DEP_NAME());
        }

        // 科目情報セット
        debit = setItemInfo(debit, item, hdr);

        // 為替レート
        BigDecimal rate = getCurrentRate(hdr.getKAI_CODE(), hdr.getLMH_CUR_CODE(), dtl.getLMD_BNK_DATE());
        // setKeyAmount runs only after both the rate and the input amount are set. The rate is
        // taken on the bank date.
        debit.setSWK_CUR_RATE(rate);
        debit.setSWK_IN_KIN(dtl.getLMD_INTEREST_KIN());
        setKeyAmount(debit);
        debit.setAppropriateCompany(getCompany());

        // 21:日付
        debit.setHAS_DATE(dtl.getLMD_BNK_DATE());

        // 01. 貸方科目
        SWK_DTL credit;
        // The credit starts from a clone of the finished debit. Here only its side, item, tax and
        // department are replaced, while the amount, rate and date are not set again.
        credit = debit.clone();
        credit.setDC(Dc.CREDIT); // 貸方

        item = hdr.getPurpose().getUseInterestEarn();

        credit = setItemInfo(credit, item, hdr);

        // 消費税
        credit.setTax(hdr.getPurpose().getUseInterestEarnTax());
        // 利息計上部門の設定
        setupInterestDepartmentInfo(hdr, credit);

        // The debit is added before the credit.
        slip.addDetail(debit);
        slip.addDetail(credit);

        // 伝票区分が入力以上のとき
        DataDivision div = DataDivision.getDataDivision(slip.getHeader().getSWK_DATA_KBN());
        // Only for these four data divisions does the header take the loan's department and
        // currency and the credit's item and amounts; the credit is also flagged with auto kbn 1.
        // For other divisions the header keeps what createHeader set.
        if (div == DataDivision.INPUT || div == DataDivision.OUTPUT || div == DataDivision.ACCOUNT
            || div == DataDivision.CREDIT_SLIP) {

            // 伝票部門
            slip.getHeader().setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
            slip.getHeader().setSWK_DEP_NAME(hdr.getDEP_NAME());

            slip.getHeader().setSWK_CUR_CODE(hdr.getLMH_CUR_CODE());
            slip.getHeader().setSWK_CUR_RATE(hdr.getLMH_CUR_RATE());
            slip.getHeader().setItem(credit.getItem());
            slip.getHeader().setSWK_IN_KIN(credit.getSWK_IN_KIN());
            slip.getHeader().setSWK_KIN(credit.getSWK_KIN());

            // 自動仕訳区分を設定
            credit.setSWK_AUTO_KBN(1);
        }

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
        // The interest posting department replaces the department the credit carried over from the
        // debit.
        dtl.setSWK_DEP_NAME(hdr.getLMH_INTEREST_BMN_NAME());
    }

}
