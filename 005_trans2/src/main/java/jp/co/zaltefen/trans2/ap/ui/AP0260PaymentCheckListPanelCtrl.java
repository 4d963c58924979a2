/*
 * Drives the payment check list screen: it builds the panel, presets search defaults and turns the
 * panel's inputs into a PaymentCheckListCondition sent to PaymentCheckListManager. start must
 * create the view before initializing it, and switchReservationDivision must run before any
 * search, because getSearchCondition reads the hold filter from whichever of chkReservation or
 * pnlReservation that method left visible. Search, preview and Excel each pass checkFun first;
 * search shows the returned book in a viewer, while preview and Excel open the returned bytes
 * through TPrinter under a .pdf or .xls name.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.ap.define.ReservationDivsionView;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListBook;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListManager;
import jp.co.zaltefen.trans2.ap.viewer.PaymentCheckListDetailViewerLayout;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.CustomerType;

/**
 * 支払確認表コントローラ
 */
public class AP0260PaymentCheckListPanelCtrl extends TController {

	/** メイン画面 */
	protected AP0260PaymentCheckListPanel mainView = null;

	/**
	 * 画面起動
	 */
	public void start() {
		// Any exception from building or initializing the panel goes to errorHandler, so start
		// never passes an Exception to its caller.
		try {
			createMainView();
			initMainView();
			switchReservationDivision();  // 表示／非表示を切り替える
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メインビューを作成します.
	 */
	protected void createMainView() {
		mainView = new AP0260PaymentCheckListPanel();

		// The listeners read the mainView field at click time, so they act on the panel the field
		// holds when a button is pressed.
		addMainViewEvent();
	}

	/**
	 * ボタンイベントを登録します.
	 */
	protected void addMainViewEvent() {
		
		// 照会
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set before the handler and reset after it; each handler
				// catches Exception itself, so the default cursor also returns after a handled
				// failure.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 帳票プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doPreview();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 帳票Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doExcel();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 表示情報取得
	 */
	protected void initMainView() {
		mainView.ctrlPayer.getSearchCondition().setType(CustomerType.VENDOR);  // 仕入先に限定

		// 支払方法
		// ・振込フラグ:ON
		// ・立替フラグ:OFF
		mainView.ctrlItem.getSearchCondition().setUseEmployeePayment(false);
		mainView.ctrlItem.getSearchCondition().setUseExPayment(true);
		
		// 支払ステータスは未処理、受付済、決済済、支払済にチェック
		mainView.chkNotProcessing.setSelected(true);
		mainView.chkPaymentSettle.setSelected(true);
		mainView.chkSettled.setSelected(true);
		mainView.chkPaid.setSelected(true);

		// 処理区分は、仮払と定時にチェック
		mainView.chkTemporary.setSelected(true);
		// With the status boxes above, these defaults meet both "at least one selected" rules in
		// checkFun, so an untouched screen passes validation once both payment dates are entered.
		mainView.chkOnTime.setSelected(true);
	}

	/**
	 * 表示確認表 支払保留・予定表 支払保留の表示／非表示を切り替える
	 */
	protected void switchReservationDivision() {
		
		// フラグON＝表示：チェックボックス、フラグOFF＝非表示：ラジオボタン
		if (ClientConfig.isFlagOn("trans.AP0260.use.reservation.check")) {
			// Flag on: the single hold checkbox supplies setHoryu with true or false.
			mainView.chkReservation.setVisible(true);
			mainView.pnlReservation.setVisible(false);
			
		} else {
			
			// 表示ステータスのパネルサイズを選択用パネルに合わせて再調整
			mainView.chkReservation.setVisible(false);
			// Narrows the status panel by 40 px and fixes its height at 50 to make room for the
			// radio panel; for example, a width of 300 becomes 260.
			mainView.pnlPaymentStatus.setSize(mainView.pnlPaymentStatus.getWidth() - 40, 50);
			
			// 初期状態：全てになるようにラジオ切替
			mainView.pnlReservation.setVisible(true);
			// Preselecting ALL makes getSearchCondition send null for the hold filter until the
			// user picks another option.
			mainView.pnlReservation.setSelectON(ReservationDivsionView.ALL);
			
		}
	}

	/**
	 * Returns null until start has created the view.
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 照会
	 */
	public void btnSearch_Click() {
		try {

			// checkFun has already shown a message and moved focus, so the method just returns.
			if (!checkFun()) {
				return;
			}

			PaymentCheckListCondition condition = getSearchCondition();
			// Only the search path sets a max row count of 0; the preview and Excel paths send the
			// condition as built.
			condition.setMaxRowCount(0);

			// The result is cast to PaymentCheckListBook; any other type throws ClassCastException
			// into the catch below.
			PaymentCheckListBook book = (PaymentCheckListBook) request(getModelClass(), "get", condition);

			// 伝票が存在しない場合
			if (book == null || book.isEmpty()) {
				// A null book and an empty book are treated alike: message I00022 and no viewer.
				showMessage(mainView, "I00022");
				return;
			}

			// ブックタイトル
			book.setTitle(getWord(book.getTitle()));

			// 明細画面
			PaymentCheckListDetailViewerLayout layout = getViewerLayout();
			// The layout gets the same condition that produced the book.
			layout.setCondition(condition);
			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ビューワ
	 * 
	 * @return 支払確認表明細画面
	 */
	protected PaymentCheckListDetailViewerLayout getViewerLayout() {
		return new PaymentCheckListDetailViewerLayout();
	}

	/**
	 * プレビュー
	 */
	public void doPreview() {
		try {

			// チェック処理
			if (!checkFun()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			PaymentCheckListCondition condition = getSearchCondition();

			// The getReport result is expected to be report bytes.
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

			// 帳票データが存在しない場合
			if (data == null || data.length == 0) {
				// Null or zero-length bytes give I00051 here, while the search path uses I00022
				// when it finds no data.
				showMessage(mainView, "I00051");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is word C02544 in the logged-in user's language plus .pdf.
			printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02544") + ".pdf");

		} catch (Exception e) {
			// Failures here go to errorHandler with message E00009 attached; the Excel path uses
			// the plain handler.
			errorHandler(mainView, e, "E00009");
		}
	}

	/**
	 * Excel出力
	 */
	public void doExcel() {
		try {

			// チェック処理
			if (!checkFun()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			PaymentCheckListCondition condition = getSearchCondition();

			// Same flow as doPreview, but the getExcel result is opened under a .xls name.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// 帳票データが存在しない場合
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00051");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02544") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳票用コントローラを呼出
	 * 
	 * @return クラス
	 */
	protected Class getModelClass() {
		// Subclasses can override this to send search, preview and Excel requests to another
		// manager class.
		return PaymentCheckListManager.class;
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected PaymentCheckListCondition getSearchCondition() {

		// A new condition is built on every call, so each request reflects the panel's current
		// inputs; the company code comes from the controller, not the panel.
		PaymentCheckListCondition condition = new PaymentCheckListCondition();
		condition.setKaiCode(getCompanyCode());
		condition.setSihaDateFrom(mainView.ctrlPaymentDateRange.getValueFrom());
		condition.setSihaDateTo(mainView.ctrlPaymentDateRange.getValueTo());
		condition.setTriCode(mainView.ctrlPayer.getCode()); // 仕入先

		condition.setSihaHohCode(mainView.ctrlItem.getCode()); // 支払方法
		condition.setHuridasiKozaCode(mainView.ctrlBankAccount.getCode()); // 振込元口座
		condition.setDepCode(mainView.ctrlDepartment.getCode()); // 部門
		condition.setMisyori(mainView.chkNotProcessing.isSelected()); // 未処理
		condition.setUketsukesime(mainView.chkPaymentSettle.isSelected()); // 受付済
		condition.setSettled(mainView.chkSettled.isSelected()); // 決済済
		condition.setPaid(mainView.chkPaid.isSelected()); // 支払済

		// Visibility decides the source of the hold filter, as set up by
		// switchReservationDivision.
		if (mainView.chkReservation.isVisible()) {
			condition.setHoryu(mainView.chkReservation.isSelected()); // 支払保留

		} else {
			// A constant other than these three reaches default and leaves the hold filter at the
			// condition's initial value; ALL passes null, a third state next to true and false.
			switch ((ReservationDivsionView) mainView.pnlReservation.getSelected()) {
				case NORMAL:
					condition.setHoryu(false); // 予定
					break;
				case RESERVATION:
					condition.setHoryu(true); // 保留
					break;
				case ALL:
					condition.setHoryu(null); // 全て
					break;
				default:
					break;
			}
		}

		// initMainView presets neither chkEntry nor chkApprove, and checkFun requires neither.
		condition.setEntry(mainView.chkEntry.isSelected()); // 入力中
		condition.setApprove(mainView.chkApprove.isSelected()); // 承認済
		condition.setTemporary(mainView.chkTemporary.isSelected()); // 仮払
		condition.setOnTime(mainView.chkOnTime.isSelected()); // 定時

		// The condition carries both the code and the full entity of each of the four lookups.
		condition.setCustomer(mainView.ctrlPayer.getEntity()); // 仕入先(エンティティ)
		condition.setPaymentMethod(mainView.ctrlItem.getEntity()); // 支払方法（エンティティ）
		condition.setBankAccount(mainView.ctrlBankAccount.getEntity()); // 振込元口座
		condition.setDepartment(mainView.ctrlDepartment.getEntity()); // 部門

		return condition;
	}

	/**
	 * チェック処理
	 * 
	 * @return true:正常
	 */
	public boolean checkFun() {

		// 支払日
		if (mainView.ctrlPaymentDateRange.dateFrom.isEmpty()) {
			// 未入力の場合エラーメッセージ(W00034)を表示します
			// 支払日From
			showMessage(mainView.getParentFrame(), "W00034", "C10402");
			// Each failed check shows its message on the parent frame, moves focus to the failing
			// field and stops, so at most one message appears per click.
			mainView.ctrlPaymentDateRange.dateFrom.requestFocus();
			return false;
		}
		if (mainView.ctrlPaymentDateRange.dateTo.isEmpty()) {
			// 未入力の場合エラーメッセージ(W00034)を表示します
			// 支払日To
			showMessage(mainView.getParentFrame(), "W00034", "C10403");
			mainView.ctrlPaymentDateRange.dateTo.requestFocus();
			return false;
		}

		// 日付比較
		if (!mainView.ctrlPaymentDateRange.isSmallerFrom()) {
			// FromがToより後の場合エラーメッセージ(W00035)を表示します
			showMessage(mainView.getParentFrame(), "W00035", "C01098");
			// This comparison runs only after both dates have been found non-empty.
			mainView.ctrlPaymentDateRange.dateFrom.requestFocus();
			return false;
		}

		// ステータス比較
		if (!mainView.chkNotProcessing.isSelected() && !mainView.chkPaymentSettle.isSelected()
			&& !mainView.chkReservation.isSelected() && !mainView.chkSettled.isSelected() && !mainView.chkPaid.isSelected()) {
			// 未選択の場合エラーメッセージ(I00020)を表示します
			// 支払ステータス
			super.showMessage(mainView.getParentFrame(), "I00020", "C10214");
			// The status rule counts five boxes, chkReservation among them; one selected box is
			// enough.
			mainView.chkNotProcessing.requestFocus();
			return false;

		}
		if (!mainView.chkTemporary.isSelected() && !mainView.chkOnTime.isSelected()) {
			// 未選択の場合エラーメッセージ(I00020)を表示します
			// 処理区分
			super.showMessage(mainView.getParentFrame(), "I00020", "C00682");
			// The same rule applies to the processing division: temporary, on-time or both.
			mainView.chkTemporary.requestFocus();
			return false;

		}

		// Reached only after every check has passed.
		return true;
	}
}
