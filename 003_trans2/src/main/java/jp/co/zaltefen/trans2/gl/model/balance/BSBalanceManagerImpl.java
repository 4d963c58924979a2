/*
 * Retrieves BS balance data through the BSBalanceGetter component and renders it with the
 * erasing-list PDF and Excel layouts in the user's language. get turns an empty result into null,
 * and getReport and getExcel both call it, so they return null when nothing was found.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.BSBalanceErasingListExcel;
import jp.co.zaltefen.trans2.gl.report.BSBalanceErasingListLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * BS残高 Manager
 */
public class BSBalanceManagerImpl extends TModel implements BSBalanceManager {

	/**
	 * BS残高を取得します。
	 *
	 * @param condition
	 * @return BSBalanceBook（データなしはnull）
	 * @throws TException 
	 */
	@Override
	public BSBalanceBook get(BSBalanceGetterCondition condition) throws TException {

		BSBalanceGetter dao = (BSBalanceGetter) getComponent(BSBalanceGetter.class);
		BSBalanceBook book = dao.get(condition);

		// Unlike the aging and comparison managers in this package, an empty book is returned as
		// null, so callers of get never receive an empty book.
		if (book == null || book.isEmpty()) {
			return null;
		}

		return book;
	}

	/**
	 * BS残高のPdf出力
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	@Override
	public byte[] getReport(BSBalanceGetterCondition condition) throws TException {

		BSBalanceBook book = get(condition);

		// Because get already turns an empty book into null, this check returns null in both cases
		// without building a layout.
		if (book == null || book.isEmpty()) {
			return null;
		}

		BSBalanceErasingListLayout layout = new BSBalanceErasingListLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * BS残高のExcel出力
	 * 
	 * @param condition
	 * @return EXCELデータ
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(BSBalanceGetterCondition condition) throws TException {

		BSBalanceBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		BSBalanceErasingListExcel layout = new BSBalanceErasingListExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}

}
