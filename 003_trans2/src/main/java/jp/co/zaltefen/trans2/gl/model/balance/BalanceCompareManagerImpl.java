/*
 * Serves the two-period balance sheet in three forms: the data book from the BalanceCompareGetter
 * component, report bytes built by BalanceCompareLayout, and Excel bytes built by
 * BalanceCompareExcel. getReport and getExcel both call get first and return null when the book is
 * null or empty, so a caller must check for null before using the bytes.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.BalanceCompareExcel;
import jp.co.zaltefen.trans2.gl.report.BalanceCompareLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 貸借対照表(2期比較)管理クラス
 */
public class BalanceCompareManagerImpl extends TModel implements BalanceCompareManager {

	/**
	 * 貸借対照表(2期比較)取得
	 * 
	 * @param condition
	 * @return 貸借対照表データ
	 * @throws TException
	 */
	@Override
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException {

		// DAOの作成
		BalanceCompareGetter dao = (BalanceCompareGetter) this.getComponent(BalanceCompareGetter.class);

		// The condition goes to the DAO as given and its result is returned unchanged; no checks
		// are added here.
		BalanceCompareBook book = dao.get(condition);

		return book;
	}

	/**
	 * 貸借対照表(2期比較)レポート取得
	 * 
	 * @param condition
	 * @return 貸借対照表レポート
	 * @throws TException 
	 */
	@Override
	public byte[] getReport(BalanceCompareGetterCondition condition) throws TException {

		BalanceCompareBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null; // データがない場合nullを返す
		}

		// The report is built in the logged-in user's language, read from getUser at call time;
		// the Excel path below does the same.
		BalanceCompareLayout layout = new BalanceCompareLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * 貸借対照表(2期比較)excel取得
	 * 
	 * @param condition
	 * @return 貸借対照表excel
	 * @throws TException 
	 */
	@Override
	public byte[] getExcel(BalanceCompareGetterCondition condition) throws TException {

		BalanceCompareBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null; // データがない場合nullを返す
		}

		BalanceCompareExcel layout = new BalanceCompareExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
