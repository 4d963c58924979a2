/*
 * Fetches fuel consumption confirmation data through the FuelConsumeGetter component and turns it
 * into report bytes with FuelConsumeLayout or spreadsheet bytes with FuelConsumeExcel, both built
 * with the current user's language. Both output methods return null when the getter gives null or
 * an empty book, while get passes the getter's result through unchanged.
 */
package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.excel.FuelConsumeExcel;
import jp.co.zaltefen.trans2.bm.report.FuelConsumeLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 燃料消費量確認表の出力処理
 */
public class FuelConsumeManagerImpl extends TModel implements FuelConsumeManager {

	/**
	 * 燃料消費量確認表のレポート出力を行う
	 * 
	 * @param condition 出力条件
	 * @return 燃料消費量確認表のレポートデータ
	 * @throws TException
	 */
	public byte[] getReport(FuelConsumeSearchCondition condition) throws TException {

		// Resolves the same component class that getDao returns, so all three methods read from
		// one data source.
		FuelConsumeGetter getter = (FuelConsumeGetter) getComponent(FuelConsumeGetter.class);

		// 燃料消費量確認表のデータを取得
		FuelConsumeResultBook book = getter.get(condition);

		// データが無い場合、nullで返却
		if (book == null || book.isEmpty()) {
			// Callers must treat null as the sign that no rows matched the condition.
			return null;
		}

		// A new layout is made on each call, so the user's language is applied per request.
		FuelConsumeLayout report = new FuelConsumeLayout(getUser().getLanguage());

		return report.getReport(book);
	}

	/**
	 * 燃料消費量確認表のEXCEL出力を行う
	 * 
	 * @param condition 出力条件
	 * @return 燃料消費量確認表のエクセルデータ
	 * @throws TException
	 */
	public byte[] getExcel(FuelConsumeSearchCondition condition) throws TException {

		FuelConsumeResultBook book = getDao().get(condition);
		// データが無い場合、nullで返却
		if (book == null || book.isEmpty()) {
			return null;
		}

		FuelConsumeExcel excel = new FuelConsumeExcel(getUser().getLanguage());

		return excel.getExcel(book);
	}

	/**
	 * Daoインスタンスの取得
	 * 
	 * @return 燃料消費量確認表Dao
	 */
	private FuelConsumeGetter getDao() {
		return (FuelConsumeGetter) getComponent(FuelConsumeGetter.class);
	}

	/**
	 * 燃料消費量確認表のデータを取得する
	 * 
	 * @param condition データ取得条件
	 * @return 燃料消費量確認表のデータ
	 * @throws TException 
	 */
	public FuelConsumeResultBook get(FuelConsumeSearchCondition condition) throws TException {
		return getDao().get(condition);
	}

}
