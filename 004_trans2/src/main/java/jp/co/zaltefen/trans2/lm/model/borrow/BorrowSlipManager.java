package jp.co.zaltefen.trans2.lm.model.borrow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 借入返済事務キャッシュ転記のためのSlipManager
 */
public interface BorrowSlipManager {

    /**
     * 借入返済事務キャッシュ転記のための伝票作成
     * @param loanList
     * @param isUpdate
     * @return List<Slip>
     * @throws TException 
     */
    public List<Slip> createBorrowSlip(List<LoanInfo> loanList, boolean isUpdate) throws TException;

    /**
     * 伝票削除
     * @param loanList
     * @throws TException 
     */
    public void delete(List<LoanInfo> loanList) throws TException;

}
