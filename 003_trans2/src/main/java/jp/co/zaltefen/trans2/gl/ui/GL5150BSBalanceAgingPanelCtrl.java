/*
 * Runs the BS balance aging screen: it builds the panel, wires its three buttons and sets default
 * inputs, then turns the inputs into a BSBalanceAgingCondition and asks BSBalanceAgingManager for
 * output. Each button follows the same path of validating the slip date, building the condition
 * and calling the server under a different method name. "get" returns a book shown in the
 * on-screen viewer, while "getReport" and "getExcel" return bytes opened through TPrinter as a PDF
 * or .xls preview. The output-type radio drives both the condition's book type and the ledger name
 * used as title and file name. Every other method reads the panel through mainView, which
 * createMainView must set first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingManager;
import jp.co.zaltefen.trans2.gl.viewer.BSBalanceAgingViewerLayout;

/**
 * ＢＳ残高エイジング（ＧＬ５１５０）
 */
public class GL5150BSBalanceAgingPanelCtrl extends TController {

	/** メインのView */
	protected GL5150BSBalanceAgingPanel mainView;

	/**
	 * 初期化
	 */
	public void start() {
		// Panel creation, event wiring and defaults run in this order because the defaults and
		// listeners need the panel's controls to exist.
		try {
			// 画面生成
			createMainView();

			// 画面初期化
			initMainView();

			getPanel().setVisible(true);
			// Focus is requested after the panel is made visible, so the date field is on screen
			// when it takes the cursor.
			getPanel().dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			// Any failure during setup goes to the inherited errorHandler instead of leaving the
			// screen half built.
			errorHandler(e);
		}
	}

	/**
	 * 抽象メソッド.
	 * 
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public GL5150BSBalanceAgingPanel getPanel() {
		return mainView;
	}

	/**
	 * 画面生成
	 */
	protected void createMainView() {

		mainView = new GL5150BSBalanceAgingPanel();

		// イベント登録
		this.addMainViewEvent();
	}

	/**
	 * イベント登録
	 */
	protected void addMainViewEvent() {
		// 検索ボタン押下
		getPanel().btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each click method catches its own exceptions, so the default cursor is put back
				// after the handler returns, even when the request failed.
				getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン押下
		getPanel().btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン押下
		getPanel().btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面展開時の初期化処理
	 */
	protected void initMainView() {
		// 伝票日付
		getPanel().dtSlipDate.setValue(Util.getCurrentDate());

		// 勘定科目の検索条件
		mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceFrom.getSearchCondition()
			.setBsCalculateErase(true);

		// The same flag is set on the "to" item field and on the optional selector, so every way
		// of picking account items searches under the same rule as the "from" field.
		mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceTo.getSearchCondition()
			.setBsCalculateErase(true);

		mainView.ctrlItemReferenceRangeUnit.ctrlItemOptionalSelector.getSearchCondition()
			.setBsCalculateErase(true);

		// 出力形式(初期値、通常モード選択)
		getPanel().rdoOutputSummary.setSelected(true);
	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {

		try {
			// 入力値チェック
			if (!isInputCorrect()) {
				// isInputCorrect has already shown the message and moved focus, so the handler
				// just stops.
				return;
			}

			// 出力条件取得
			BSBalanceAgingCondition condition = getCondition();

			// Only the on-screen search sets a max row count; the preview and Excel requests send
			// the condition without it.
			condition.setMaxRowCount(0);

			// サーバから出力データ取得
			BSBalanceAgingBook book = (BSBalanceAgingBook) request(BSBalanceAgingManager.class, "get", condition);

			// データチェック
			if (book == null || book.isEmpty()) {
				// A null book and an empty book are both reported as no data, and the viewer is
				// not opened.
				showMessage(getPanel(), "I00022"); // 該当データはありません
				return;
			}

			// 帳票データをViewerに転送
			book.setTitle(getLedgerName());
			// The layout comes from an overridable method, so a subclass can show the same book
			// with a different viewer layout.
			TViewerLayout layout = getViewerLayout();// ビューアーレイアウト初期化
			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {

		try {
			// 入力値チェック
			if (!isInputCorrect()) {
				return;
			}

			// Preview asks for confirmation before the server call, and cancelling returns without
			// requesting anything.
			if (!showConfirmMessage(getPanel(), "Q00011")) {
				return;
			}

			// 出力条件取得
			BSBalanceAgingCondition condition = getCondition();

			// サーバから出力データ取得
			byte[] data = (byte[]) this.request(BSBalanceAgingManager.class, "getReport", condition);

			// データチェック
			if (data == null || data.length == 0) {
				showMessage(getPanel(), "I00022"); // 該当データはありません
				return;
			}

			// プレビュー画面表示
			TPrinter printer = new TPrinter();
			// The file name is the ledger name plus ".pdf", so the name follows the output-type
			// radio.
			printer.preview(data, getLedgerName() + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {

		try {
			// 入力値チェック
			if (!isInputCorrect()) {
				return;
			}

			// Like preview, the Excel export needs validation and then confirmation before it
			// requests "getExcel".
			if (!showConfirmMessage(getPanel(), "Q00011")) {
				return;
			}

			// 出力条件取得
			BSBalanceAgingCondition condition = getCondition();

			// サーバから出力データ取得
			byte[] data = (byte[]) this.request(BSBalanceAgingManager.class, "getExcel", condition);

			// データチェック
			if (data == null || data.length == 0) {
				showMessage(getPanel(), "I00022"); // 該当データはありません
				return;
			}

			// プレビュー画面表示
			TPrinter printer = new TPrinter();
			// The bytes are opened through the same TPrinter preview path as the PDF; only the
			// ".xls" extension differs.
			printer.preview(data, getLedgerName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳簿名取得
	 * 
	 * @return 帳簿名
	 */
	protected String getLedgerName() {

		// The summary radio picks CAG046 and any other selection picks CAG047. getCondition reads
		// the same radio to choose SUMMARY or DETAIL, so the title always matches the book type.
		if (getPanel().rdoOutputSummary.isSelected()) {
			return getWord(getWord("CAG046"));// 選択金額
		} else {
			return getWord(getWord("CAG047"));// 全金額
		}
	}

	/**
	 * 検索条件の入力値チェック
	 * 
	 * @return true：問題なし
	 */
	protected boolean isInputCorrect() {

		// 検索条件：日付の入力チェック
		if (mainView.dtSlipDate.getValue() == null) {

			// メッセージ用ラベル
			Object[] msgLabels = { "CAG045" };

			// The CAG045 label is passed as the message argument, and focus returns to the date
			// field so the user can enter it.
			showMessage(mainView, "I00037", msgLabels);

			mainView.dtSlipDate.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * 画面入力値から出力条件取得.
	 * 
	 * @return 帳票出力条件VO
	 */
	protected BSBalanceAgingCondition getCondition() {

		BSBalanceAgingCondition condition = new BSBalanceAgingCondition();

		condition.setCompany(getCompany());

		// 伝票日付
		condition.setSlipDate(getPanel().dtSlipDate.getValue());

		// 仕入先
		condition.setSihaCode(getPanel().ctrlCustomerReference.getCode());

		// 仕入先
		condition.setSihaCode(getPanel().ctrlCustomerReference.getCode());

		// 勘定科目(開始)
		condition.setItemFrom(getPanel().ctrlItemReferenceRangeUnit.getEntityFrom());

		// 勘定科目(終了)
		condition.setItemTo(getPanel().ctrlItemReferenceRangeUnit.getEntityTo());

		// 任意指定の科目情報
		condition.setOptionalItems(getPanel().ctrlItemReferenceRangeUnit.getOptionalSelector().getCodeList());

		// 承認状態(入力中)
		condition.setEntry(getPanel().ctrlSlipStateSelector.isEntry());

		// 承認状態（承認済）
		condition.setApprove(getPanel().ctrlSlipStateSelector.isApprove());

		// 部門出力条件
		condition.setDepartmentOutputCondition(getPanel().ctrlDepartmentOrganizationUnit
			.getDepartmentOutputCondition());

		// 出力形式
		// 選択金額:概要
		if (getPanel().rdoOutputSummary.isSelected()) {

			// The summary radio maps to SUMMARY, and any other state of the radio group maps to
			// DETAIL.
			condition.setBookType(BSBalanceAgingCondition.BookType.SUMMARY);

		} else {

			condition.setBookType(BSBalanceAgingCondition.BookType.DETAIL);
		}

		return condition;
	}

	/**
	 * ビューアーレイアウト取得
	 * 
	 * @return ビューアーレイアウト
	 */
	protected TViewerLayout getViewerLayout() {

		return new BSBalanceAgingViewerLayout();
	}

}
