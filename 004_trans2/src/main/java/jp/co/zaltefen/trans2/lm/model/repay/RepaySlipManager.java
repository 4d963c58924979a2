package jp.co.zaltefen.trans2.lm.model.repay;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 返済伝票管理インターフェース
 */
public interface RepaySlipManager {

    /**
     * LoanInfoListの取得
     * 
     * @param loanList 元になる借入基本情報
     * @param isUpdate true:更新処理有り, false:更新処理無し
     * @return LoanInfoList
     */
    public List<LoanInfo> getLoanInfo(List<LoanInfo> loanList, boolean isUpdate);

    /**
     * @param loanList 元になる借入基本情報
     * @param isUpdate true:更新処理有り, false:更新処理無し
     * @return 返済伝票リスト
     * @throws TException
     */
    public List<Slip> createRepaySlip(List<LoanInfo> loanList, boolean isUpdate) throws TException;

    /**
     * 返済伝票削除
     * 
     * @param loanList 借入基本情報
     * @throws TException 例外
     */
    public void delete(List<LoanInfo> loanList) throws TException;
}
