package jp.co.zaltefen.trans2.vs.model.book;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * VSシステム帳簿マスタ
 */
public interface VsBookMstManager {

    /**
     * 帳簿マスタを取得する
     * @param companyCode 会社コード
     * @return 帳簿マスタデータ
     * @throws TException
     */
    public List<VsBookMst> get(String companyCode) throws TException;

}
