package jp.co.zaltefen.trans2.lm.model.borrow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;

/**
 * 借入返済事務キャッシュ転記のためのMaster
 */
public interface BorrowManager {

    /**
     * キャッシュ転記のための返済情報の取得
     * @param condition
     * @return List<LoanInfo>
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    public List<LoanInfo> get(BorrowSearchCondition condition) throws TException;

    /**
     * 伝票作成
     * @param loanList
     * @param isPrint
     * @param isUpdate
     * @return 印刷用の バイト列
     * @throws TException 
     */
    public byte[] entrySlip(List<LoanInfo> loanList, boolean isPrint, boolean isUpdate) throws TException;

    /**
     * 伝票削除
     * @param loanList
     * @throws TException 
     */
    public void delete(List<LoanInfo> loanList) throws TException;

}
