/*
 * Lists repayment loan details for a search, turns chosen details into repayment slips (entered
 * and printed on request) and deletes those slips again, while guarding the LM_LOAN_HDR rows with
 * locks. get releases header locks, then queries through LoanInfoManagerLogic. entrySlip and
 * delete follow the same order when they have loans to work on: lock the headers, run the
 * existence and bulk-repayment checks, then hand the work to RepaySlipManager. entrySlip takes
 * that step first only when updating, and it also checks for slips made by other users. The list
 * passed in is the list that gets sorted, numbered and written back, so callers see those changes.
 */
package jp.co.zaltefen.trans2.lm.model.repay;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalRepayType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanParam;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryDao;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistrySearchCondition;
import jp.co.zaltefen.trans2.lm.model.slip.LmSlipManager;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 返済入力クラス
 */
public class RepayManagerImpl extends LmSlipManager implements RepayManager {

    /**
     * Builds a LoanParam whose detail filters are fixed to repayment outflow and interest type;
     * the rest of the filter is copied from the search condition, so only the company, date range,
     * department, management codes and creation and contract types vary between calls.
     */
    @Override
    public List<LoanInfo> get(RepaySearchCondition condition) throws TException {

        // 借入基本(LM_LOAN_HDR)のロック解除
        LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
        // Releasing all header locks first means that starting a new search drops any locks an
        // earlier entrySlip or delete left behind after an exception.
        lockManager.unlockAll();

        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);

        LoanParam param = new LoanParam();
        param.setKAI_CODE(condition.getCompanyCode());
        // Setting these fields to null leaves them unused as filters; the slip-date range and term
        // date below are cleared the same way.
        param.setLMD_KARI_NO(null);
        param.setLMD_CAPITAL_KBN(null);
        param.setLMD_INT_KBN(null);
        param.setLMD_OUT_KBN(CapitalRepayType.Repay.value);
        param.setLMD_INTEREST_KBN(InterestType.Interest.value);
        param.setLMD_SIHA_DATE_STR(null);
        param.setLMD_SIHA_DATE_END(null);
        // Each bound is set only when the condition has a non-empty value; otherwise LoanParam
        // keeps whatever that field held before.
        if (!Util.isNullOrEmpty(condition.getFromDate())) {
            param.setLMD_BNK_DATE_STR(condition.getFromDate());
        }
        if (!Util.isNullOrEmpty(condition.getToDate())) {
            param.setLMD_BNK_DATE_END(condition.getToDate());
        }
        param.setDepartmentCode(condition.getDepartmentCode());
        param.setInterestDepartmentCode(condition.getInterestDepartmentCode());
        param.setManagementCode1(condition.getManagement1Code());
        param.setManagementCode2(condition.getManagement2Code());
        param.setManagementCode3(condition.getManagement3Code());
        param.setManagementCode4(condition.getManagement4Code());
        param.setManagementCode5(condition.getManagement5Code());
        param.setManagementCode6(condition.getManagement6Code());
        param.setRepaymentCreateType(condition.getCreateType());
        param.setContractType(condition.getContractType());
        param.setTermDate(null);
        param.setOutputKbn(2);

        // The list comes back as the logic layer returns it; this method neither sorts it nor
        // filters it further.
        List<LoanInfo> listLoanInfo = logic.getLoanInfoList(param);

        return listLoanInfo;
    }

    /**
     * With isUpdate the headers are locked and checked, slips are numbered, entered and written
     * back, then the locks are released; without it slips are only built. Bytes are returned only
     * when isPrint is true.
     */
    @Override
    public byte[] entrySlip(List<LoanInfo> loanList, boolean isPrint, boolean isUpdate) throws TException {

        // 更新処理の場合
        if (isUpdate && loanList != null && !loanList.isEmpty()) {
            LoanRegistrySearchCondition lockCondition = new LoanRegistrySearchCondition();
            // The lock condition takes the company code from the first loan only, so the list is
            // expected to hold loans of one company.
            lockCondition.setCompanyCode(loanList.get(0).getBaseLoan().getKAI_CODE());

            List<LoanHeader> resultList = new ArrayList<LoanHeader>();
            for (LoanInfo loan : loanList) {
                // 対象の借入基本情報リストを設定
                LoanHeader header = new LoanHeader();
                header.setLMH_KARI_NO(loan.getBaseLoan().getLMH_KARI_NO());
                resultList.add(header);
            }
            lockCondition.setResultList(resultList);

            // 借入基本(LM_LOAN_HDR)に対してロック
            LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
            // The lock comes before the checks below, so the rows that were checked stay held
            // while the slips are written.
            lockManager.lock(lockCondition);

            // The contract type of the first loan stands for the whole list in the other-user
            // check.
            LM_LOAN_HDR hdr = loanList.get(0).getBaseLoan();

            // 他ユーザが返済データを作成しているかチェック
            lockManager.checkOtherCreatedRepaySlip(ContractType.get(hdr.getCONTRACT_KBN()), loanList);

            // The second pass adds the company and capital type, which checkNotExists needs; any
            // TException thrown here stops entry before a slip number is issued.
            for (LoanInfo loan : loanList) {
                // 対象の借入基本情報リストを設定
                LoanHeader header = new LoanHeader();
                header.setLMH_KARI_NO(loan.getBaseLoan().getLMH_KARI_NO());
                header.setCompanyCode(loan.getBaseLoan().getKAI_CODE());
                header.setLMH_CAPITAL_KBN(CapitalType.get(loan.getBaseLoan().getLMH_CAPITAL_KBN()));

                // 借入基本(LM_LOAN_HDR)に既に作成されていないかチェック
                checkNotExists(header);
            }

            // 一括返済伝票チェック
            boolean delFlg = false;
            // false marks this as an entry; delete passes true to the same check.
            lockManager.checkUnificationRepaySlip(loanList, delFlg);
        }

        RepaySlipManager logic = (RepaySlipManager) getComponent(RepaySlipManager.class);

        LoanInfoManagerLogic loanLogic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);
        // getLoanInfo sorts the list in place, stamps each detail's slip date and, when updating,
        // its slip number, so slips must be created from this returned list.
        loanList = logic.getLoanInfo(loanList, isUpdate);

        List<Slip> slipList = logic.createRepaySlip(loanList, isUpdate);

        // Slip errors are checked before enterSlip, so a bad slip aborts the call before anything
        // is written.
        checkSlipError(slipList);

        if (isUpdate) {

            enterSlip(slipList);

            for (LoanInfo loan : loanList) {
                // Writes back the slip number and date that getLoanInfo set on each detail,
                // linking each detail to its entered slip.
                loanLogic.updateLoanDtlInfo(loan.getPaticular());
            }

            // 借入基本(LM_LOAN_HDR)のロック解除
            LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
            // The locks are released only after a successful update; an exception above leaves
            // them held until a later unlockAll, such as the one at the start of get.
            lockManager.unlockAll();
        }

        if (isPrint) {
            // Printing works whether or not an update ran; without isPrint the method returns
            // null.
            return getReport(getReportBook(slipList, "C02825"));
        }

        return null;
    }

    /**
     * The lock and checks run only for a non-empty list, but unlockAll at the end always runs,
     * even when no lock was taken.
     */
    @Override
    public void delete(List<LoanInfo> loanList) throws TException {

        // 排他ロックを取得
        if (loanList != null && !loanList.isEmpty()) {
            LoanRegistrySearchCondition lockCondition = new LoanRegistrySearchCondition();
            lockCondition.setCompanyCode(loanList.get(0).getBaseLoan().getKAI_CODE());

            List<LoanHeader> resultList = new ArrayList<LoanHeader>();
            for (LoanInfo loan : loanList) {
                // 対象の借入基本情報リストを設定
                LoanHeader header = new LoanHeader();
                header.setLMH_KARI_NO(loan.getBaseLoan().getLMH_KARI_NO());
                resultList.add(header);
            }
            lockCondition.setResultList(resultList);

            // 借入基本(LM_LOAN_HDR)に対してロック
            LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
            lockManager.lock(lockCondition);

            for (LoanInfo loan : loanList) {
                // 対象の借入基本情報リストを設定
                LoanHeader header = new LoanHeader();
                header.setLMH_KARI_NO(loan.getBaseLoan().getLMH_KARI_NO());
                header.setCompanyCode(loan.getBaseLoan().getKAI_CODE());
                header.setLMH_CAPITAL_KBN(CapitalType.get(loan.getBaseLoan().getLMH_CAPITAL_KBN()));

                // 借入基本(LM_LOAN_HDR)に既に作成されていないかチェック
                checkNotExists(header);
            }

            // 一括返済伝票チェック
            boolean delFlg = true;
            // true tells the bulk-repayment check that slips are being removed rather than
            // entered.
            lockManager.checkUnificationRepaySlip(loanList, delFlg);
        }

        RepaySlipManager logic = (RepaySlipManager) getComponent(RepaySlipManager.class);

        // RepaySlipManager locks the slip tables, rejects slips already marked and clears each
        // detail's slip number and date.
        logic.delete(loanList);

        // 借入基本(LM_LOAN_HDR)のロック解除
        LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
        // Released only after a successful delete; if an exception is thrown earlier, the header
        // locks stay held.
        lockManager.unlockAll();
    }

    /**
     * 借入基本に既に作成されていないかチェックを行う
     * 
     * @param header
     * @throws TException
     */
    public void checkNotExists(LoanHeader header) throws TException {
        // Checks one header by company, loan number and capital type; nothing is returned, so a
        // failed check can show only as a TException from the DAO.
        LoanRegistryDao dao = (LoanRegistryDao) getComponent(LoanRegistryDao.class);
        LoanRegistrySearchCondition condition = new LoanRegistrySearchCondition();
        condition.setCompanyCode(header.getCompanyCode());
        condition.setLoanNo(header.getLMH_KARI_NO());
        condition.setCapitalType(header.getLMH_CAPITAL_KBN());

        dao.checkNotExists(condition);
    }
}
