/*
 * Serves the debit note screen by passing search, insert and delete requests to a DebitNoteDao
 * taken from the component container, and builds a two-book report preview. getSearch wraps get so
 * callers receive null rather than an empty book. getTCControl looks up the control record of the
 * logged-in company and turns a record without a company code into null.
 */
package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBookAndLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlSearchCondition;
import jp.co.zaltefen.trans2.tc.report.DebitNoteLayout;

/**
 * 借方入力Manager実装クラス
 */
public class DebitNoteManagerImpl extends TModel implements DebitNoteManager {

	@Override
	public DebitNoteBook getSearch(DebitNoteCondition condition) throws TException {
		DebitNoteBook book = get(condition);
		// A null book and an empty book both become null, so callers need only one check.
		if (book == null || book.isEmpty()) {
			return null;
		}
		return book;
	}

	/**
	 * 条件に合致する帳票データの取得
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	public DebitNoteBook get(DebitNoteCondition condition) throws TException {
		DebitNoteDao dao = (DebitNoteDao) getComponent(DebitNoteDao.class);
		return dao.get(condition);
	}

	@Override
	public void deleteDNData(List<DebitNoteViewObject> beans) throws TException {
		DebitNoteDao dao = (DebitNoteDao) getComponent(DebitNoteDao.class);
		dao.deleteDNData(beans);
	}

	@Override
	public void insertDNData(List<DebitNoteViewObject> beans) throws TException {
		DebitNoteDao dao = (DebitNoteDao) getComponent(DebitNoteDao.class);
		dao.insertDNData(beans);
	}

	@Override
	public byte[] getPreview(List<DebitNoteBook> bookList) throws TException {
		List<LedgerBookAndLayout> books = new ArrayList<LedgerBookAndLayout>();

		// 精算書
		DebitNoteLayout layout = new DebitNoteLayout(getUser().getLanguage(), getCompany());
		// Index 0 must be the settlement statement book and index 1 the debit entry book; a list
		// of fewer than two books makes List.get throw IndexOutOfBoundsException.
		books.add(new LedgerBookAndLayout(bookList.get(0), layout));

		// 借方入力
		layout = new DebitNoteLayout(getUser().getLanguage(), getCompany());
		// This second layout also renders the combined report below, taking both books with their
		// own layouts.
		books.add(new LedgerBookAndLayout(bookList.get(1), layout));

		// レポートバイト列の作成
		byte[] data = layout.getMultiReport(books);

		return data;
	}

	@Override
	public TCControl getTCControl() throws TException {
		TCControl bean = null;

		TCControlSearchCondition condition = new TCControlSearchCondition();

		// 選択会社コード設定
		condition.setCompanyCode(getCompany().getCode());

		// マネージャ取得
		TCControlManager manager = (TCControlManager) getComponent(TCControlManager.class);

		bean = manager.get(condition);

		// データなし
		if (Util.isNullOrEmpty(bean.getCompanyCode())) {
			// A returned bean whose company code is null or empty counts as no control data for
			// this company.
			return null;
		}
		return bean;
	}

}
