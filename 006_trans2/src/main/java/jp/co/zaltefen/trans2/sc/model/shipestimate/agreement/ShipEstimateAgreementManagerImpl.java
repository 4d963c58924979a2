/*
 * Serves the agreement report in three forms: a preview byte array rendered in the user's
 * language, an Excel byte array, and the row list for the search screen. Each of these calls get,
 * which puts the company's USD currency on the condition and then asks the DAO component for the
 * book.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.sc.excel.ShipEstimateAgreementExcel;
import jp.co.zaltefen.trans2.sc.report.ShipEstimateAgreementLayout;

/**
 * 船費・補助科目集計同意書Manager
 */
public class ShipEstimateAgreementManagerImpl extends TModel implements ShipEstimateAgreementManager {

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementManager
	 *      #getPreview(jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementCondition)
	 */
	@Override
	public byte[] getPreview(ShipEstimateAgreementCondition condition) throws TException {

		// データ取得
		ShipEstimateAgreementBook book = get(condition);

		// データがnullか0件ならnullを返す
		if (book == null || book.isEmpty()) {
			// When there is no data, the preview gives null rather than an empty report, so
			// callers must check for null.
			return null;
		}

		// レイアウト生成
		ShipEstimateAgreementLayout layout = new ShipEstimateAgreementLayout(getUser().getLanguage());

		// レポート生成
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementManager
	 *      #getExcel(jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementCondition)
	 */
	@Override
	public byte[] getExcel(ShipEstimateAgreementCondition condition) throws TException {

		// データ取得
		ShipEstimateAgreementBook book = get(condition);

		// データがnullか0件ならnullを返す
		if (book == null || book.isEmpty()) {
			// As with the preview, no data gives null, not an empty file.
			return null;
		}

		// レイアウト生成
		ShipEstimateAgreementExcel layout = new ShipEstimateAgreementExcel();

		// レポート生成
		byte[] data = layout.getExcel(book);

		return data;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementManager
	 *      #getSearch(jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementCondition)
	 */
	@Override
	public List<ShipEstimateAgreementViewObject> getSearch(ShipEstimateAgreementCondition condition) throws TException {

		// Starts as an empty list so that a null or empty book gives the search screen an empty
		// result instead of null.
		List<ShipEstimateAgreementViewObject> list = new ArrayList<ShipEstimateAgreementViewObject>();

		// データ取得
		ShipEstimateAgreementBook book = get(condition);

		// データがnullか0件なら空のリストを返す
		if (book == null || book.isEmpty()) {
			return list;
		}

		list = book.getView();

		return list;
	}

	/**
	 * 船費・補助科目集計同意書 データを取得
	 * 
	 * @param condition 検索条件
	 * @return 船費・補助科目集計同意書
	 * @throws TException 
	 */
	public ShipEstimateAgreementBook get(ShipEstimateAgreementCondition condition) throws TException {
		
		// USD is taken from the current company on every call, so it follows whichever company the
		// model is working under.
		Currency usd = getCompany().getUSD();
		
		// This changes the caller's condition object in place, so the USD currency stays on it
		// after the call returns.
		condition.setUsd(usd);

		// The DAO is looked up from the component container on each call rather than held in a
		// field.
		ShipEstimateAgreementDao dao = (ShipEstimateAgreementDao) getComponent(ShipEstimateAgreementDao.class);
		
		return dao.get(condition);
	}

}
