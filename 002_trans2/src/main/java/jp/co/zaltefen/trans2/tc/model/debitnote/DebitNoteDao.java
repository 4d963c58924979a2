package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 債務DAO
 */
public interface DebitNoteDao {

    /**
     * 債務承認DATA取得<br>
     * 
     * @param condition 各種条件
     * @return 債務データ
     * @throws TException 失敗
     */
    public DebitNoteBook get(DebitNoteCondition condition) throws TException;

    /**
     * 債務承認DATA登録<br>
     * 
     * @param list 債務承認View
     * @throws TException 失敗
     */
    public void insertDNData(List<DebitNoteViewObject> list) throws TException;

    /**
     * 債務承認DATA削除<br>
     * 
     * @param list 債務承認View
     * @throws TException 失敗
     */
    public void deleteDNData(List<DebitNoteViewObject> list) throws TException;
}
