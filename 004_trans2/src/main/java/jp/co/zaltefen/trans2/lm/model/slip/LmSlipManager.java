/*
 * Works on lists of already-built LM slips. enterSlip registers each slip through the SlipManager
 * component. checkSlipError runs the LM slip checker over the whole list and turns any failure
 * into one exception carrying all of the checker's messages. getReportBook splits each slip and
 * has the journal-check DAO build a ledger book titled with the given text. The getReport
 * overloads render one book or a list of books into image bytes in the user's language.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.lm.model.journal.LMJournalCheckBook;
import jp.co.zaltefen.trans2.lm.model.journal.LMJournalCheckDao;
import jp.co.zaltefen.trans2.lm.model.slip.parts.LmSlipChecker;
import jp.co.zaltefen.trans2.lm.report.LMJounalCheckLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipChecker;

/**
 * LM伝票製作のクラス
 */
public class LmSlipManager extends TModel {

	/**
	 * 起票したLM伝票情報の登録
	 * 
	 * @param slipList 起票のLM伝票
	 * @throws TException
	 */
	public void enterSlip(List<Slip> slipList) throws TException {
		// 伝票マネージャーの取得
		SlipManager manager = (SlipManager) getComponent(SlipManager.class);

		// Slips are entered one at a time in list order. An exception from one entry stops the
		// loop, so the slips after it are not entered.
		for (Slip slip : slipList) {
			manager.entry(slip);// 伝票を登録する。
		}
	}
	
	/**
	 * チェッカーの実行
	 * @param slipList
	 * @throws TException
	 */
	public void checkSlipError(List<Slip> slipList) throws TException{
		// LM伝票チェッカーの取得
		SlipChecker checker = (SlipChecker) getComponent(LmSlipChecker.class);
		
		// 明細のチェック
		if(!checker.check(slipList)){
			// エラーメッセージ
			throw new TMessageListException("I00338", checker.getMessages());
		}
	}
	
	/**
	 * 表示及び印刷の伝票を作成します。
	 * 
	 * @param slipList 伝票のリスト
	 * @param title 印刷タイトル
	 * @return この伝票を印刷した物
	 * @throws TException
	 */
	public LedgerBook getReportBook(List<Slip> slipList, String title) throws TException {

		LMJournalCheckDao dao = (LMJournalCheckDao) getComponent(LMJournalCheckDao.class);

		// 各伝票を分割してリストに追加する
		List<Slip> list = new LinkedList<Slip>();
		for (Slip slip : slipList) {
			// Each slip may split into several; the parts are flattened in order into one list
			// before the DAO call.
			list.addAll(slip.divide());
		}

		LMJournalCheckBook book = dao.get(list);
		// The caller's title becomes the subtitle of the book.
		book.setSubTitle(title);
		return book;
	}

	/**
	 * 伝票を印刷します。
	 * 
	 * @param book ロジッククラスから返された帳票データ
	 * @return 帳票イメージ
	 * @throws TException
	 */
	public byte[] getReport(LedgerBook book) throws TException {
		// 帳票作成
		LMJounalCheckLayout layout = new LMJounalCheckLayout(getUser().getLanguage());

		return layout.getReport(book);
	}

	/**
	 * 帳票IMGデータ取得処理
	 * @param bookList 帳票ブック
	 * @return IMG形式の帳票
	 * @throws TException
	 */
	public byte[] getReport(List<LedgerBook> bookList) throws TException {
		// This is the same layout as the single-book overload, but it renders the whole list as
		// one report.
		LMJounalCheckLayout layout = new LMJounalCheckLayout(getUser().getLanguage());
		return layout.getReport(bookList);
	}
}
