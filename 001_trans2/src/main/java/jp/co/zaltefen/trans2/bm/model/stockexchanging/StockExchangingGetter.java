package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * The manager looks this up with getComponent; it uses get for the normal outputs and getBook for
 * the stock-correction outputs.
 */
public interface StockExchangingGetter  {
	
    /**
     * 担当別在庫集計表パラメータbean保持
     * @param param 検索条件
     * @throws TException
     */
    public void set(StockExchangingCondition param) throws TException;
    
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

    /**	
     * 担当別在庫集計表パラメータbean取得
     * 
     * @param param 検索条件
     * @return 担当別在庫集計表パラメータbean
     * @throws TException
     */
    public StockExchangingBook getBook(StockExchangingCondition param) throws TException;
}
