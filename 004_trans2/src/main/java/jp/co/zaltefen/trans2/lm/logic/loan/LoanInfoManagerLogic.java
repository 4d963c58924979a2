package jp.co.zaltefen.trans2.lm.logic.loan;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 貸借情報管理ロジック
 */
public interface LoanInfoManagerLogic {
    
    /** 未出力対象：借入 */
    public static final int TARGET_LOAN_UNOUTPUT = 1;
    
    /** 未出力対象：返済 */
    public static final int TARGET_REFUND_UNOUTPUT = 2;
    
    /** 未出力対象：振替 */
    public static final int TARGET_TRANSFER_UNOUTPUT = 3;
    
    /** 未出力対象：決済 */
    public static final int TARGET_SETTLEMENT_UNOUTPUT = 4;
    
    /**
     * 貸借情報を取得する
     * 
     * @param param 検索条件
     * @return List of LoanInfo
     * @throws TException 例外時
     */
    public List<LoanInfo> getLoanInfoList(LoanParam param) throws TException;

    /**
     * 更新するレコードをロックする
     * 
     * @param loanInfoList
     * @param unifyLoanNo
     * @param companyCode
     * @throws TException
     */
    public void lockAll(List<LoanInfo> loanInfoList, String unifyLoanNo, String companyCode) throws TException;    

    /**
     * ロックをはずす
     * 
     * @param tablespace tablespace
     * @param unifyLoanNo unifyLoanNo
     * @param companyCode companyCode
     */
    public void unlockAll(String tablespace, String unifyLoanNo, String companyCode);

    /**
     * 貸借情報のヘッダーの出力区分を変更する。
     * 
     * @param companyCode companyCode
     * @param unifyLoanNo unifyLoanNo
     * @param lastUpdateUserCode lastUpdateUserCode
     * @param lastUpdateDatetime lastUpdateDatetime
     * @param outputKbn outputKbn
     * @throws TException TException
     */
    public void updateLoanInfo(String companyCode, String unifyLoanNo, String lastUpdateUserCode,
            Date lastUpdateDatetime, int outputKbn) throws TException;

    /**
     * 貸借情報のヘッダーの出力区分を変更する。
     * 
     * @param companyCode companyCode
     * @param unifyLoanNo unifyLoanNo
     * @param lastUpdateDatetime lastUpdateDatetime
     * @param outputKbn outputKbn
     * @throws TException TException
     */
    public void updateLoanInfo(String companyCode, String unifyLoanNo, Date lastUpdateDatetime, int outputKbn)
            throws TException;

    /**
     * 貸借情報の明細を変更する
     * 
     * @param companyCode companyCode
     * @param detail detail
     * @throws TException
     */
    public void updateLoanDtlInfo(String companyCode, LM_LOAN_DTL detail) throws TException;
    
    /**
     * 貸借情報の明細を変更する
     * 
     * @param detail detail
     * @throws TException
     */
    public void updateLoanDtlInfo(LM_LOAN_DTL detail) throws TException;
}
