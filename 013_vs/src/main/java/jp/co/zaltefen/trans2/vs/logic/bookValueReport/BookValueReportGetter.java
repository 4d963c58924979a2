package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 簿価推移表の取得インターフェース
 */
public interface BookValueReportGetter {

	/**
	 * 簿価推移表を取得
	 *
	 * @param condition 簿価推移表の検索条件
	 * @return 簿価推移表
	 * @throws TException 例外
	 */
	public BookValueReportBook get(final BookValueReportGetterCondition condition) throws TException;
}
