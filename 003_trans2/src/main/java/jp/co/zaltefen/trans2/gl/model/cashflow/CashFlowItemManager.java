package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金収支項目
 */
public interface CashFlowItemManager {

    /**
     * 資金収支項目検索を行う
     * 
     * @param searchCondition
     * @return List<CashFlowItem>
     * @throws TException
     */
    public List<CashFlowItem> get(CashFlowItemSearchCondition searchCondition) throws TException;

    /**
     * 資金収支項目を登録する
     * 
     * @param cashFlowItem
     * @throws TException
     */
    public void entry(CashFlowItem cashFlowItem) throws TException;

    /**
     * 資金収支項目を更新する
     * 
     * @param cashFlowItem
     * @throws TException
     */
    public void modify(CashFlowItem cashFlowItem) throws TException;

    /**
     * 資金収支項目を削除する
     * 
     * @param cashFlowItem
     * @throws TException
     */
    public void delete(CashFlowItem cashFlowItem) throws TException;

    /**
     * 資金収支項目Excel出力
     * 
     * @param param
     * @return Excelデータ
     * @throws TException
     */
    public byte[] getExcel(CashFlowItemSearchCondition param) throws TException;
}
