/*
 * Builds the ship-cost estimate-versus-actual reports: the comparison table as PDF or Excel, the
 * schedule table as PDF or Excel, and the comparison rows as a search list. Each export method
 * first gets a book from one of three private-style helpers (getContrast, getSchedule, getExcel).
 * Each helper writes the company's USD currency into the caller's condition, looks up the matching
 * DAO component and delegates to it. When the book is null or empty the export returns null.
 * Otherwise a layout or Excel writer built with the user's language turns the book into bytes.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.sc.excel.ShipEstimateResultContrastExcel;
import jp.co.zaltefen.trans2.sc.excel.ShipEstimateResultScheduleExcel;
import jp.co.zaltefen.trans2.sc.report.ShipEstimateResultContrastLayout;
import jp.co.zaltefen.trans2.sc.report.ShipEstimateResultScheduleLayout;

/**
 * 船費見積実績表（対比表・スケジュール表）
 */
public class ShipEstimateResultManagerImpl extends TModel implements ShipEstimateResultManager {

	/**
	 * @see ShipEstimateResultManager#getContrastPreview(ShipEstimateResultCondition)
	 */
	@Override
	public byte[] getContrastPreview(ShipEstimateResultCondition condition) throws TException {

		// 対比表帳票プレビューデータ取得
		ShipEstimateResultContrastBook book = getContrast(condition);

		// Null, not an empty array, tells the caller there is no data. The null test must come
		// first so isEmpty is never called on a null book.
		if (book == null || book.isEmpty()) {
			return null;
		}
		
		// 帳票イメージ作成
		ShipEstimateResultContrastLayout layout = new ShipEstimateResultContrastLayout(getUser().getLanguage(), getCompany());
		// Only the comparison PDF layout also receives the company. The other three writers get
		// just the user's language.
		byte[] data = layout.getReport(book);
		return data;
	}

	/**
	 * @see ShipEstimateResultManager#getContrastExcel(ShipEstimateResultCondition)
	 */
	@Override
	public byte[] getContrastExcel(ShipEstimateResultCondition condition) throws TException {
		
		// 対比表帳票データ取得
		ShipEstimateResultContrastBook book = getContrast(condition);

		// The Excel writer is only created once the book is known to hold data.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// 帳票イメージ作成
		ShipEstimateResultContrastExcel layout = new ShipEstimateResultContrastExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}

	/**
	 * @see ShipEstimateResultManager#getSchedulePreview(ShipEstimateResultCondition)
	 */
	@Override
	public byte[] getSchedulePreview(ShipEstimateResultCondition condition) throws TException {
		
		// スケジュール表帳票プレビューデータ取得
		ShipEstimateResultScheduleBook book = getSchedule(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// 帳票イメージ作成
		ShipEstimateResultScheduleLayout layout = new ShipEstimateResultScheduleLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);
		return data;
	}

	/**
	 * @see ShipEstimateResultManager#getScheduleExcel(ShipEstimateResultCondition)
	 */
	@Override
	public byte[] getScheduleExcel(ShipEstimateResultCondition condition) throws TException {

		// スケジュール表帳票（Excel用）データ取得
		ShipEstimateResultScheduleBook book = getExcel(condition);

		// This book comes from getExcel, which uses the DAO's Excel-specific query, not from
		// getSchedule as the PDF preview does. The null-or-empty rule is the same.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// 帳票イメージ作成
		ShipEstimateResultScheduleExcel layout = new ShipEstimateResultScheduleExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);
		return data;
	}
	
	/**
	 * @see ShipEstimateResultManager#getSearch(ShipEstimateResultCondition)
	 */
	@Override
	public List<ShipEstimateResultViewObject> getSearch(ShipEstimateResultCondition condition) throws TException {
		// Starting from an empty list means callers get a non-null list when nothing is found.
		List<ShipEstimateResultViewObject> list = new ArrayList<ShipEstimateResultViewObject>();
		ShipEstimateResultContrastBook book = getContrast(condition);
		if(book != null && !book.isEmpty()) {
			// Returns whatever list the book exposes, not a separate copy.
			list = book.getView();
		}else {
			return list;
		}
		return  list;
	}
	
	/**
	 * 対比表データ取得
	 * @param condition
	 * @return  対比表データ
	 * @throws TException
	 */
	public ShipEstimateResultContrastBook getContrast(ShipEstimateResultCondition condition) throws TException {
		// This mutates the caller's condition. The USD currency stays set on that object after
		// this call returns.
		Currency usd = getCompany().getUSD();
		condition.setUsd(usd);
		// The DAO is looked up through getComponent on every call and cast to the concrete
		// interface.
		ShipEstimateResultContrastDao dao = (ShipEstimateResultContrastDao) getComponent(ShipEstimateResultContrastDao.class);
		return dao.get(condition);
	}

	/**
	 * スケジュール表データ取得
	 * @param condition
	 * @return スケジュール表データ
	 * @throws TException
	 */
	public ShipEstimateResultScheduleBook getSchedule(ShipEstimateResultCondition condition) throws TException {
		Currency usd = getCompany().getUSD();
		condition.setUsd(usd);
		ShipEstimateResultScheduleDao dao = (ShipEstimateResultScheduleDao) getComponent(ShipEstimateResultScheduleDao.class);
		return dao.get(condition);
	}
	/**
	 * スケジュール表（Excel用）データ取得
	 * @param condition
	 * @return スケジュール表データ
	 * @throws TException
	 */
	public ShipEstimateResultScheduleBook getExcel(ShipEstimateResultCondition condition) throws TException {
		Currency usd = getCompany().getUSD();
		condition.setUsd(usd);
		ShipEstimateResultScheduleDao dao = (ShipEstimateResultScheduleDao) getComponent(ShipEstimateResultScheduleDao.class);
		// Same setup as getSchedule, but it calls the DAO's Excel query.
		return dao.getExcel(condition);
	}
}
