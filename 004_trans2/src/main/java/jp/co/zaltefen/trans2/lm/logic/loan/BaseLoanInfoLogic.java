package jp.co.zaltefen.trans2.lm.logic.loan;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 借入インターフェース
 */
public interface BaseLoanInfoLogic {

	/**
	 * 排他モードOFF
	 * 
	 * @param ventity 借入ヘッダ
	 * @throws TException
	 */
	void delHaita(LM_LOAN_HDR ventity) throws TException;

	/**
	 * 排他モードON
	 * 
	 * @param ventity 借入ヘッダ
	 * @param userCode ユーザコード
	 * @param prgCode プログラムコード
	 * @throws TException
	 */
	void setHaita(LM_LOAN_HDR ventity, String userCode, String prgCode) throws TException;

	/**
	 * Deleteのメソッド
	 * 
	 * @param kaiCode 処理会社コード
	 * @param usrCode ユーザコード
	 * @param prgCode プログラムコード
	 */
	void delAllHaita(String kaiCode, String usrCode, String prgCode);

}
