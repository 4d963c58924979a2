package jp.co.zaltefen.trans2.lm.model.config;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 会社別借入金システム共通条件Manager
 */
public interface LmInfoManager {

    /**
     * 検索処理
     * 
     * @param company 会社コード
     * @return 会社別借入金システム共通条件
     * @throws TException
     */
    public LM_CTL_MST get(String company) throws TException;

    /**
     * 登録処理
     * 
     * @param config 会社別借入金システム共通条件
     * @throws TException
     */
    public void entry(LM_CTL_MST config) throws TException;

}
