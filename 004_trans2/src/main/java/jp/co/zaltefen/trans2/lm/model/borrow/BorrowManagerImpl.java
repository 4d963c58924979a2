/*
 * Drives repayment cash posting for borrowings. get turns a search condition into a loan query.
 * entrySlip builds repayment slips from a loan list and, when updating, enters them and stamps the
 * loans with slip info. delete removes those slips again. Writes are bracketed by loan locks taken
 * through LoanRegistryManager and released with unlockAll, while the slip work itself is handed to
 * BorrowSlipManager. For entrySlip and delete, the first loan in the list supplies the company
 * code, and for entrySlip also the contract type, used for the whole batch.
 */
package jp.co.zaltefen.trans2.lm.model.borrow;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanParam;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistrySearchCondition;
import jp.co.zaltefen.trans2.lm.model.slip.LmSlipManager;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 借入返済事務キャッシュ転記のためのManager
 */
public class BorrowManagerImpl extends LmSlipManager implements BorrowManager {

    /**
     * キャッシュ転記のための返済情報の取得
     * @param condition
     * @return List<LoanInfo>
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    @Override
    public List<LoanInfo> get(BorrowSearchCondition condition) throws TException {

        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);

        LoanParam param = new LoanParam();
        param.setKAI_CODE(condition.getCompanyCode());

        // 固定値セットする
        param.setLMD_KARI_NO(null);
        // Capital and interest kinds are pinned to principal, and the loan number, output,
        // interest and payment-date filters are left open, so callers cannot reach non-principal
        // rows through this method.
        param.setLMD_CAPITAL_KBN(CapitalType.Principal.value);
        param.setLMD_INT_KBN(CapitalAddType.Principal.value);
        param.setLMD_OUT_KBN(null);
        param.setLMD_INTEREST_KBN(null);
        param.setLMD_SIHA_DATE_STR(null);
        param.setLMD_SIHA_DATE_END(null);

        // 期間
        if (!Util.isNullOrEmpty(condition.getFromDate())) {
            // Each bank-date bound is set only when present, so a null or empty From or To leaves
            // that end of the range open.
            param.setLMD_BNK_DATE_STR(condition.getFromDate());
        }
        if (!Util.isNullOrEmpty(condition.getToDate())) {
            param.setLMD_BNK_DATE_END(condition.getToDate());
        }

        // 部門コード
        param.setDepartmentCode(condition.getDepartmentCode());

        // 管理１
        param.setManagementCode1(condition.getManagement1Code());

        // 管理２
        param.setManagementCode2(condition.getManagement2Code());

        // 管理３
        param.setManagementCode3(condition.getManagement3Code());

        // 管理４
        param.setManagementCode4(condition.getManagement4Code());

        // 管理５
        param.setManagementCode5(condition.getManagement5Code());

        // 管理６
        param.setManagementCode6(condition.getManagement6Code());

        // 伝票作成区分
        param.setLoanCreateType(condition.getCreateType());

        // ローン管理区分
        param.setContractType(condition.getContractType());

        // 期間区分
        param.setTermDate(null);

        // 出力区分
        param.setOutputKbn(1);

        // BBCを除外
        param.setExcludeBBC(true);

        // 取得
        List<LoanInfo> listLoanInfo = logic.getLoanInfoList(param);

        return listLoanInfo;

    }

    /**
     * 伝票作成
     * @param loanList
     * @param isPrint
     * @param isUpdate
     * @return 印刷用の バイト列
     * @throws TException 
     */
    @Override
    public byte[] entrySlip(List<LoanInfo> loanList, boolean isPrint, boolean isUpdate) throws TException {

        // Locks and the other-slip check apply only to an update run with loans; with isUpdate
        // false, slips are still built but nothing is entered or locked.
        if (isUpdate && loanList != null && !loanList.isEmpty()) {
            // ユーザの会社単位のローン情報のロック
            LoanRegistrySearchCondition lockCondition = new LoanRegistrySearchCondition();
            // The whole batch is locked under the first loan's company code, with one lock header
            // per loan carrying only its LMH_KARI_NO.
            lockCondition.setCompanyCode(loanList.get(0).getBaseLoan().getKAI_CODE());

            List<LoanHeader> resultList = new ArrayList<LoanHeader>();

            // ロック対象のヘッダを作成する
            for (LoanInfo loan : loanList) {

                LoanHeader header = new LoanHeader();
                header.setLMH_KARI_NO(loan.getBaseLoan().getLMH_KARI_NO());

                resultList.add(header);
            }

            lockCondition.setResultList(resultList);

            // ロック
            LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
            lockManager.lock(lockCondition);

            // 排他チェック
            LM_LOAN_HDR hdr = loanList.get(0).getBaseLoan();
            // The other-slip check runs only after the loans are locked, and uses the first loan's
            // contract type for every loan in the list.
            lockManager.checkOtherCreatedLoanSlip(ContractType.get(hdr.getCONTRACT_KBN()), loanList);
        }

        BorrowSlipManager logic = (BorrowSlipManager) getComponent(BorrowSlipManager.class);
        LoanInfoManagerLogic loanLogic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);
        List<Slip> slipList = logic.createBorrowSlip(loanList, isUpdate);

        // checkSlipError sees the full list before enterSlip, so any error it raises stops the run
        // before slips are entered or loans updated.
        checkSlipError(slipList);

        if (isUpdate) {

            enterSlip(slipList);

            // ローン情報更新
            for (Slip slip : slipList) {
                // Only slips of this manager's company update loan info; the slip header's
                // SWK_SEI_NO goes where delete passes the loan's LMH_KARI_NO, together with the
                // new slip number and date.
                if (slip.getCompanyCode().equals(getCompanyCode())) {
                    loanLogic.updateLoanInfo(slip.getHeader().getSWK_SEI_NO(), slip.getSlipNo(), slip.getSlipDate(), CapitalType.Principal.value);
                }
            }

            // アンロック
            LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
            // The release comes after every loan update, so the loans stay locked while their slip
            // info is written.
            lockManager.unlockAll();
        }

        // 印刷用データを作成
        if (isPrint) {
            // The report is built from the same slip list whether it was entered or only
            // previewed; otherwise the method returns null.
            return getReport(getReportBook(slipList, "C02814"));
        }

        return null;
    }

    /**
     * 伝票削除
     * @param loanList
     * @throws TException 
     */
    @Override
    public void delete(List<LoanInfo> loanList) throws TException {

        // Here locking depends on no flag; a null or empty list skips the lock but still reaches
        // the slip deletion and unlockAll.
        if (loanList != null && !loanList.isEmpty()) {
            // ユーザの会社単位のローン情報のロック
            LoanRegistrySearchCondition lockCondition = new LoanRegistrySearchCondition();
            lockCondition.setCompanyCode(loanList.get(0).getBaseLoan().getKAI_CODE());

            List<LoanHeader> resultList = new ArrayList<LoanHeader>();

            // ロック対象のヘッダを作成する
            for (LoanInfo loan : loanList) {

                LoanHeader header = new LoanHeader();
                header.setLMH_KARI_NO(loan.getBaseLoan().getLMH_KARI_NO());

                resultList.add(header);
            }

            lockCondition.setResultList(resultList);

            // ロック
            LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
            lockManager.lock(lockCondition);
        }

        BorrowSlipManager logic = (BorrowSlipManager) getComponent(BorrowSlipManager.class);
        // BorrowSlipManager.delete takes its own slip-table lock and update check before removing
        // each loan's slip.
        logic.delete(loanList);

        // アンロック
        LoanRegistryManager lockManager = (LoanRegistryManager) getComponent(LoanRegistryManager.class);
        // unlockAll runs whether or not locks were taken above.
        lockManager.unlockAll();
    }
}
