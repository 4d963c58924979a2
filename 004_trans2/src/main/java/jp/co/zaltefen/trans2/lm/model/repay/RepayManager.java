package jp.co.zaltefen.trans2.lm.model.repay;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;

/**
 * 返済入力インターフェース
 */
public interface RepayManager {

    /**
     * 返済データ取得処理
     * 
     * @param condition 検索条件
     * @return 借入情報リスト
     * @throws TException
     */
    public List<LoanInfo> get(RepaySearchCondition condition) throws TException;

    /**
     * 伝票出力処理
     * 
     * @param loanList 借入基本情報リスト
     * @param isPrint true:印刷処理有り, false:印刷処理無し
     * @param isUpdate true:更新処理有り, false:更新処理無し
     * @return ファイル
     * @throws TException
     */
    public byte[] entrySlip(List<LoanInfo> loanList, boolean isPrint, boolean isUpdate) throws TException;

    /**
     * 伝票削除
     * 
     * @param loanList 借入基本情報
     * @throws TException 例外
     */
    public void delete(List<LoanInfo> loanList) throws TException;
}
