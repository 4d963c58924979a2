package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 担当別在庫集計マネージャー
 */
public interface StockExchangingManager {
    
    /**
     * 担当別在庫集計表帳票取得
     * 
     * @param param
     * @return 帳票データ
     * @throws TException
     */
    public byte[] getReport(StockExchangingCondition param) throws TException;
    
    /**
     * 担当別在庫集計表帳票取得(在庫修正)
     * 
     * @param param
     * @return 帳票データ
     * @throws TException
     */
    public byte[] getStockReport(StockExchangingCondition param) throws TException;
    
    /**
     * 担当別在庫集計表エクセル取得
     * 
     * @param param
     * @return エクセルデータ
     * @throws TException
     */
    public byte[] getExcel(StockExchangingCondition param) throws TException;
    
    /**
     * 担当別在庫集計表エクセル取得(在庫修正)
     * 
     * @param param
     * @return エクセルデータ
     * @throws TException
     */
    public byte[] getStockExcel(StockExchangingCondition param) throws TException;
    
    /**
     * 担当別在庫集計表パラメータbean取得
     * 
     * @param param 検索条件
     * @return 担当別在庫集計表パラメータbean
     * @throws TException
     */
    public StockExchangingBook get(StockExchangingCondition param) throws TException;
    
    /**
     * 検索
     * 
     * @param param 検索条件
     * @return 検索結果リスト
     * @throws TException
     */
    public List<StockExchangingDetail> getSearch(StockExchangingCondition param) throws TException;
}
