/*
 * Implements the stock summary manager by delegating searches to the StockExchangingGetter looked
 * up through getComponent, then turning the book it returns into report or Excel bytes in the
 * user's language. The plain report and Excel paths first call getCompany() and load the book
 * through get(). The stock-correction paths call getBook() on the getter without that call. Each
 * byte-producing method returns null, not an empty array, when the book is null or empty.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.excel.StockExchangingExcel;
import jp.co.zaltefen.trans2.bm.report.StockExchangingLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 担当別在庫集計マネージャー
 */
public class StockExchangingManagerImpl extends TModel implements StockExchangingManager {

    /**
     * DAOを取得します
     * 
     * @return dao
     */
    protected StockExchangingGetter getDao() {
        // Looked up on each call, not cached in a field; the cast assumes the registered component
        // implements the interface.
        return (StockExchangingGetter) getComponent(StockExchangingGetter.class);
    }
    
    /**
     * 担当別在庫集計表取得
     * 
     * @param param 検索条件
     * @return 担当別在庫集計表パラメータbean
     * @throws TException
     */
    @Override
    public StockExchangingBook get(StockExchangingCondition param) throws TException {

        // 担当別在庫集計表取得
        StockExchangingBook book = getDao().get(param);

        return book;
    }

    /**
     * 検索
     * 
     * @param param 検索条件
     * @return 検索結果リスト
     * @throws TException
     */
    @Override
    public List<StockExchangingDetail> getSearch(StockExchangingCondition param) throws TException {
    	
    	// The list is returned as the getter produced it, with no null or empty check.
    	List<StockExchangingDetail> list = getDao().getSearch(param);
    	
    	return list;
    }

    /**
     * 担当別在庫集計レイアウト取得
     * 
     * @param param 検索条件
     * @return 帳票データ
     * @throws TException
     */
    @Override
    public byte[] getReport(StockExchangingCondition param) throws TException {
        // 会社情報を必要とする
        getCompany();

        // Uses this class's get(), which forwards to the getter's get(), not getBook().
        StockExchangingBook book = get(param);

        // Both a null book and an empty one yield null, so callers must treat null as no data.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // A new layout is made per call with the current user's language.
        StockExchangingLayout layout = new StockExchangingLayout(getUser().getLanguage());

        return layout.getReport(book);
    }
    
    /**
     * 担当別在庫集計レイアウト取得(在庫修正)
     * 
     * @param param 検索条件
     * @return 帳票データ
     * @throws TException
     */
    @Override
    public byte[] getStockReport(StockExchangingCondition param) throws TException {

        // getBook() is the source for the stock-correction output and is read straight from the
        // getter.
        StockExchangingBook book = getDao().getBook(param);

        if (book == null || book.isEmpty()) {
            return null;
        }

        StockExchangingLayout layout = new StockExchangingLayout(getUser().getLanguage());

        return layout.getReport(book);
    }

    /**
     * 担当別在庫集計エクセル取得
     * 
     * @param param 検索条件
     * @return エクセルデータ
     * @throws TException
     */
    @Override
    public byte[] getExcel(StockExchangingCondition param) throws TException {
        // 会社情報を必要とする
        getCompany();

        StockExchangingBook book = get(param);

        if (book == null || book.isEmpty()) {
            return null;
        }

        StockExchangingExcel layout = new StockExchangingExcel(getUser().getLanguage());

        return layout.getExcel(book);
    }
    
    /**
     * 担当別在庫集計エクセル取得(在庫修正)
     * 
     * @param param 検索条件
     * @return エクセルデータ
     * @throws TException
     */
    @Override
    public byte[] getStockExcel(StockExchangingCondition param) throws TException {

        StockExchangingBook book = getDao().getBook(param);

        if (book == null || book.isEmpty()) {
            return null;
        }

        StockExchangingExcel layout = new StockExchangingExcel(getUser().getLanguage());

        return layout.getExcel(book);
    }
}
