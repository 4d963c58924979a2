/*
 * Implements the journalizing check requests. get resolves the JournalizingCheckGetter component
 * and returns its book as is. getReport and getExcel each call get, stop on an empty result, and
 * hand the book to a layout built for the login user's language to produce bytes. getInitDetail is
 * separate: it lists the company's PcCategory rows through PcCategoryManager.
 */
package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.JournalizingCheckExcel;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.report.JournalizingCheckLayout;

/**
 * Journalizing Check帳簿管理ロジックの実装
 */
public class JournalizingCheckManagerImpl extends TModel implements JournalizingCheckManager {

	/**
	 * 汎用仕訳帳簿データ取得
	 * 
	 * @param condition 条件
	 * @return 汎用仕訳帳簿データ
	 * @throws TException
	 */
	@Override
	public JournalizingCheckBook get(JournalizingCheckGetterCondition condition) throws TException {
		// The getter is looked up on every call rather than kept in a field.
		JournalizingCheckGetter dao = (JournalizingCheckGetter) getComponent(JournalizingCheckGetter.class);

		// 検索
		JournalizingCheckBook book = dao.get(condition);

		return book;
	}

	/**
	 * レポートデータ取得
	 * 
	 * @param conditions 条件
	 * @return バイナリデータ
	 * @throws TException
	 */
	@Override
	public byte[] getReport(JournalizingCheckGetterCondition conditions) throws TException {

		// 汎用仕訳帳簿データ取得
		JournalizingCheckBook book = get(conditions);

		// The getter returns null when no slips match, so no matches and an empty book both return
		// null here instead of a blank report; callers must check for null.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// 汎用仕訳帳簿レポート作成クラス
		JournalizingCheckLayout layout = new JournalizingCheckLayout(getUser().getLanguage());

		// レポートデータ取得
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * Excelデータ取得
	 * 
	 * @param conditions 条件
	 * @return バイナリデータ
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(JournalizingCheckGetterCondition conditions) throws TException {

		// 汎用仕訳帳簿データ取得
		JournalizingCheckBook book = get(conditions);

		// Same guard as in getReport: an empty search gives null rather than an empty workbook.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// (Journalizing Check) 汎用仕訳帳簿ボディEXCELクラス
		JournalizingCheckExcel layout = new JournalizingCheckExcel(getUser().getLanguage());

		// Excelデータ取得
		byte[] data = layout.getExcel(book);

		return data;
	}

	/**
	 * 初期データ取得
	 * 
	 * @param condition 条件
	 * @return 明細情報
	 * @throws TException
	 */
	@Override
	public List<PcCategory> getInitDetail(JournalizingCheckGetterCondition condition) throws TException {
		PcCategorySearchCondition cateCond = new PcCategorySearchCondition();
		// Only the company code is copied; the condition's dates and tek codes do not narrow the
		// category list.
		cateCond.setCompanyCode(condition.getCompany().getCode());

		PcCategoryManager logic = (PcCategoryManager) getComponent(PcCategoryManager.class);
		List<PcCategory> list = logic.get(cateCond);

		return list;
	}
}
