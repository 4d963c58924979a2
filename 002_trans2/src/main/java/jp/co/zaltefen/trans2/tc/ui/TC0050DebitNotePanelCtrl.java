/*
 * Drives a debit-note screen: it searches journal rows by company, vessel, item, customer,
 * reference number and slip date, and lists them in a checkable table. From the checked rows it
 * opens an edit dialog where the user sets a date, a reference number and remarks, adds per-row
 * memos in a sub-dialog, then saves the rows and opens a PDF preview. It can also delete checked
 * rows that already carry a reference number. The fields book and bookOfficeCopy come from
 * reflesh, viewList from btnEdit_Click, and viewDetail from the remark button. refNoForCheck is
 * set by the selection check and read when output runs, so a search must come before edit and
 * output.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteBook;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteCondition;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteDetail;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteFooter;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteManager;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteViewObject;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;

/**
 * DN作成画面
 */
public class TC0050DebitNotePanelCtrl extends TController {

	/** MainView */
	protected TC0050DebitNotePanel mainView = null;

	/** DN作成画面 */
	protected TC0050DebitNoteDialog dialog;

	/** 備考画面 */
	protected TC0050DebitNoteSubDialog subDialog;

	/** 日本取引先用DNデータ */
	protected DebitNoteBook book;

	/** 本社取引先用DNデータ */
	protected DebitNoteBook bookOfficeCopy;

	/** チェックする為、帳票Noを一時保持 */
	protected String refNoForCheck = "";

	/** DN作成用明細 */
	public DebitNoteViewObject viewDetail;

	/** 画面のDetailのListを保持するBean */
	public List<DebitNoteViewObject> viewList;

	/** TC情報設定値 */
	protected TCControl tcCtrl = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// Any exception here, including the TException thrown by createMainView when TC control
		// settings are missing, goes to errorHandler, and setVisible is then skipped.
		try {
			// 初期画面動作
			createMainView();

			// 初期画面表示
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Null until createMainView has assigned the panel.
		return mainView;
	}

	/**
	 * 初期画面動作
	 * 
	 * @throws TException 例外処理
	 */
	protected void createMainView() throws TException {

		// 画面
		mainView = new TC0050DebitNotePanel(getCompany());

		// 会社・船(会社初期化)
		mainView.ctrlOwnerVesselGroup.setCompanyEntity(getCompany());
		// The company comes from getCompany() and is locked, so the company field of the search
		// condition reflects that entity.
		mainView.ctrlOwnerVesselGroup.ctrlCompany.setEditable(false);

		// イベントを追加する
		addMainViewEvent();

		// 設定値情報を取得する、なければエラーメッセージ表示する
		tcCtrl = (TCControl) request(getDebitNoteManager(), "getTCControl");
		// tcCtrl is copied into every search condition. A null result aborts setup with message
		// I00255 (argument word CTC0010), after the button listeners have already been attached.
		if (tcCtrl == null) {
			throw new TException("I00255", new Object[] { "CTC0010" });
		}
	}

	/**
	 * イベントを追加する
	 */
	protected void addMainViewEvent() {

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Search runs synchronously on the event thread. btnSearch_Click catches its own
			// exceptions, so the default cursor is restored after it returns.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// DN作成
		mainView.btnEdit.addActionListener(new ActionListener() {

			// btnEdit_Click builds and shows the edit dialog. The cursor is reset only after that
			// call returns.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnEdit_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 削除
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});
	}

	/**
	 * DN作成画面のイベントを追加する
	 */
	protected void addEditViewEvent() {

		// 出力
		dialog.btnOutput.addActionListener(new ActionListener() {

			// Output saves and previews but does not close the dialog, so the user can change
			// fields and output again.
			public void actionPerformed(ActionEvent e) {
				btnEditViewOutPut_Click();
			}

		});

		// 返回
		dialog.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Copies each bean's current date and reference number back into the main table
				// before the dialog is hidden.
				btnEditViewReturn_Click();
				dialog.setVisible(false);
			}

		});

		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosed(WindowEvent e) {
				btnEditViewReturn_Click();
			}
		});

		// 備考
		dialog.btnRemark.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnEditViewRemark_Click();
			}

		});
	}

	/**
	 * 備考追加画面イベントを追加する
	 */
	protected void addSubViewEvent() {

		// 返回
		subDialog.btnReturn.addActionListener(new ActionListener() {

			// Hides the sub-dialog without touching the bean's memo.
			public void actionPerformed(ActionEvent e) {
				btnSubViewReturn_Click();
			}

		});

		// 決定
		subDialog.btnExec.addActionListener(new ActionListener() {

			// Validates the typed memo and stores it on viewDetail and in the selected dialog row.
			public void actionPerformed(ActionEvent e) {
				btnSubViewSettle_Click();
			}

		});
	}

	/**
	 * 検索
	 */
	protected void btnSearch_Click() {
		// When validation fails, the check has already shown its own message. reflesh also catches
		// its own exceptions.
		try {
			// 会社・開始日・終了日のチェック処理
			if (!isCompanyInputCorrect()) {
				return;
			}
			// リフレッシュ画面
			reflesh();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * DN作成
	 */
	protected void btnEdit_Click() {

		// DetailからDN作成したいデータを択するチェック
		if (!isCheckedRecordForDebitNoteEdit()) {
			// Message I00232 has already been shown by the check.
			return;
		}

		// 同じ掲込帳票Noデータ以外錯误メッセージ
		if (!isOneDNRefNoForDebitNoteEdit()) {
			// This check clears refNoForCheck and may set it again, so it must run before the
			// dialog opens for output to read a current value.
			return;
		}

		// A new dialog and a new listener set are created on every click. viewList holds the same
		// bean objects as the main table's BEAN column, so changes made in the dialog land on
		// those rows' beans.
		try {
			// 画面のDetailのList
			viewList = getSelectedList();

			// 画面
			dialog = new TC0050DebitNoteDialog(getCompany(), mainView.getParentFrame(), true);
			// イベントを追加する
			addEditViewEvent();

			// リフレッシュ画面
			refleshEditView();

			// 備考が未入力の時、既定値を設定する
			if (Util.isNullOrEmpty(dialog.ctrlFooterRemarkField.getValue())) {
				// Only when the first selected bean has no remark does word CTC0111 fill the
				// footer remark.
				dialog.ctrlFooterRemarkField.setValue(getWord("CTC0111"));
			}

			// 画面を表示する
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除
	 */
	protected void btnDelete_Click() {

		try {
			// 削除
			deleteDebitRecords();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 備考追加
	 */
	protected void btnEditViewRemark_Click() {

		try {
			// 備考を付ける行番号
			int row = dialog.tbl.getSelectedRow();
			// viewDetail is the bean whose memo the sub-dialog will set. refleshEditView selects
			// the first row whenever rows exist, so a row is normally selected here.
			viewDetail = (DebitNoteViewObject) dialog.tbl.getRowValueAt(row, TC0050DebitNoteDialog.SubSpread.BEAN);

			// デフォルト値を設定する
			subDialog = new TC0050DebitNoteSubDialog(getCompany(), dialog.getParentFrame(), true);
			// 画面のDetailの表示、編集無しに設定する
			initSubDialogSpreadData(viewDetail);
			// イベントを追加する
			addSubViewEvent();

			// 画面を表示する
			subDialog.setLocationRelativeTo(null);
			subDialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * DN作成界面を返回ボタン押下事
	 */
	protected void btnEditViewReturn_Click() {

		// Each edited bean is matched by equals against the BEAN column. Only the DN date and
		// reference cells are redrawn from it, because output may have changed those two values.
		for (DebitNoteViewObject bean : viewList) {

			// mainView.tblから該当行を探し、更新する
			for (int row = 0; row < mainView.tbl.getRowCount(); row++) {

				if (bean.equals(mainView.tbl.getRowValueAt(row, TC0050DebitNotePanel.Spread.BEAN))) {

					// Listのデータを保持する
					mainView.tbl.setRowValueAt(bean, row, TC0050DebitNotePanel.Spread.BEAN);
					// 表面の表示を更新する
					mainView.tbl.setRowValueAt(DateUtil.toYMDString(bean.getDnDate()), row,
							TC0050DebitNotePanel.Spread.DN_DATE);
					mainView.tbl.setRowValueAt(bean.getDnRefNo(), row, TC0050DebitNotePanel.Spread.DN_REF_NO);
				}
			}
		}
		// 帳票Noは再チェッくの時始めにもう一度初期化する
		refNoForCheck = "";
	}

	/**
	 * DN作成界面で出力ボタン押下事
	 */
	protected void btnEditViewOutPut_Click() {

		// Exceptions from saving or preview are shown, and the dialog stays open.
		try {

			// 除算データは帳票Noとか更新して印刷する
			printPreviewAndSaveRecords(viewList);

		} catch (Exception e1) {
			errorHandler(e1);
		}

	}

	/**
	 * 備考追加画面で返回ボタン押下事
	 */
	protected void btnSubViewReturn_Click() {

		// The typed text is discarded; viewDetail keeps its previous memo.
		subDialog.setVisible(false);

	}

	/**
	 * 備考追加画面で決定ボタン押下事
	 */
	protected void btnSubViewSettle_Click() {

		// 入力した備考内容
		String remark = subDialog.ctrlRemark.getText();
		// split drops trailing empty strings, so blank lines at the end do not count toward the
		// limit.
		String[] memos = remark.split("\n");

		// 備考内容が4行を超える場合、エラーメッセージを表示する
		int count = memos.length;
		for (int i = 0; i < memos.length; i++) {
			// Each line counts as one, plus one more for every full 68 characters. Example: lines
			// of 70 and 10 characters give 2 + 1 + 0 = 3, which is accepted; one 300-character
			// line gives 1 + 4 = 5, which is rejected. A line of exactly 68 characters counts as
			// two.
			count += memos[i].length() / 68;
		}

		// Over four counted lines, message I00511 is shown and focus returns to the memo field.
		if (count > 4) {
			showMessage(subDialog, "I00511");
			subDialog.ctrlRemark.requestFocus();
			return;
		}

		// 値設定する
		viewDetail.setMemo(remark);

		subDialog.setVisible(false);

		// 該当行備考内容設定する
		dialog.tbl.setRowValueAt(remark, dialog.tbl.getSelectedRow(), TC0050DebitNoteDialog.SubSpread.REMARK);
	}

	/**
	 * Managerクラスを取得する
	 * 
	 * @return Managerクラス
	 */
	protected Class<DebitNoteManager> getDebitNoteManager() {

		// Every request call in this controller targets this manager class.
		return DebitNoteManager.class;
	}

	/**
	 * 仕訳条件を取得する
	 * 
	 * @return 仕訳条件
	 */
	protected DebitNoteCondition getCondition() {

		// Returns an empty condition; createSearchCondition fills it from the panel fields.
		DebitNoteCondition condition = new DebitNoteCondition();

		return condition;
	}

	/**
	 * 検索用の仕訳条件を作成する
	 * 
	 * @return 仕訳条件
	 */
	protected DebitNoteCondition createSearchCondition() {

		// The own-company and IFRS flags set below cannot both be true, because
		// isCompanyInputCorrect rejects that combination first.
		DebitNoteCondition condition = getCondition();

		// 会社
		condition.setKaiCode(mainView.ctrlOwnerVesselGroup.getCompanyCode());
		// 船
		condition.setVesselCode(mainView.ctrlOwnerVesselGroup.getVesselCode());
		// 項目科目
		condition.setKmkCode(mainView.ctrlItemGroup.ctrlItemReference.getCode());
		// 補助科目
		condition.setHmkCode(mainView.ctrlItemGroup.ctrlSubItemReference.getCode());
		// 取引先
		condition.setTriCode(mainView.ctrlCustomer.getCode());
		// 自社
		condition.setMiKesikomi(mainView.ctrlEraseCheckbox.chkOwn.isSelected());
		// IFRS
		condition.setKesikomiZumi(mainView.ctrlEraseCheckbox.chkIfrs.isSelected());
		// 請求書NO
		condition.setDnRefNo(mainView.ctrlDnRefNo.getValue());
		// 仕訳日付FROM
		condition.setDenDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		// 仕訳日付TO
		condition.setDenDateTo(mainView.ctrlSlipDateRange.getValueTo());
		// TC情報設定値
		condition.setTcCtrl(tcCtrl);

		// tcCtrl is included so the server side receives the settings loaded at startup.
		return condition;

	}

	/**
	 * 画面をリフレッシュする。
	 */
	protected void reflesh() {

		// The table is cleared first, so when no data is found or an error occurs the table stays
		// empty.
		try {
			// 明細エリアクリアー
			mainView.tbl.removeRow();
			// 検索条件のデフォルト値を設定する
			DebitNoteCondition condition = createSearchCondition();
			// DNデータ取得
			book = getDataList(condition);

			// データ0件の場合
			if (book == null) {
				// A null book means no matching data: message I00022 is shown, and the office copy
				// is not reloaded.
				showMessage("I00022");
				return;
			}

			// リスト表示する
			setShowDataList(book.getView());

			// 明細エリアに表示ある場合
			if (mainView.tbl.getRowCount() != 0) {
				// 表面一行を選択する
				mainView.tbl.setRowSelectionInterval(0, 0);
			}
			// 本用のデータを保持す
			bookOfficeCopy = getDataList(condition);
			// The same condition is requested again to get a second book for the head-office copy,
			// flagged with setCopyFlag(true). Both books later receive the same details and are
			// previewed together.
			bookOfficeCopy.setCopyFlag(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * DNデータを取得する。
	 * 
	 * @param condition 検索条件
	 * @return DNデータ
	 * @throws TException 例外
	 */
	protected DebitNoteBook getDataList(DebitNoteCondition condition) throws TException {
		// Returns null when nothing matches, which reflesh treats as zero rows.
		return (DebitNoteBook) request(getDebitNoteManager(), "getSearch", condition);
	}

	/**
	 * ヘッダ情報を取得する(画面の入力項目に応じ)
	 * 
	 * @param list 画面のList
	 */
	protected void setRefNoAndDNDate(List<DebitNoteViewObject> list) {

		// リストDB更新用に日と帳票Noとかセットする
		for (DebitNoteViewObject bean : list) {
			// Every bean gets the dialog's header values. This happens before the blank checks in
			// printPreviewAndSaveRecords, so the beans hold the typed values even when output then
			// stops.
			bean.setDnDate(dialog.ctrlDnDate.getValue());
			bean.setDnRefNo(dialog.ctrlDnRefNoField.getValue());
			bean.setRemark(dialog.ctrlFooterRemarkField.getValue());
		}

	}

	/**
	 * 待选択DNデータ削除
	 * 
	 * @throws TException 例外
	 */
	protected void deleteDebitRecords() throws TException {

		// checkedExist records that at least one row is checked; debitNoteRecordOnly stays true
		// only while every checked row has a reference number.
		boolean checkedExist = false;
		boolean debitNoteRecordOnly = true;

		// 削除するList
		List<DebitNoteViewObject> delete = new ArrayList<DebitNoteViewObject>();
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// Detail.チェック
			Boolean isChecked = (Boolean) mainView.tbl.getRowValueAt(i, TC0050DebitNotePanel.Spread.CHECK);
			// 画面のリストBean
			DebitNoteViewObject bean = (DebitNoteViewObject) mainView.tbl.getRowValueAt(i,
					TC0050DebitNotePanel.Spread.BEAN);

			// The check cell starts as false in setShowDataList and is unboxed here.
			if (isChecked) {
				checkedExist = true;
				delete.add(bean);

				// 該当したBeanのRefNOは帳票Noが存在する場合、フラグを投射する
				String dnRefNo = bean.getDnRefNo();
				// A checked row with a null or empty reference number blocks the whole delete.
				if (dnRefNo == null || dnRefNo.equals("")) {
					debitNoteRecordOnly = false;
				}
			}

		}

		// メッセージ論理
		if (!checkedExist) {
			// 最少一つデータを択する
			showMessage("I00232");
			return;
		}

		// Deleting is allowed only when every checked row already carries a reference number;
		// otherwise message I00512 is shown.
		if (!debitNoteRecordOnly) {
			// 帳票Noがないの場所を択できない
			showMessage("I00512");
			return;
		}

		// confirmation message 削除してもよろしいでしょうか
		if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
			return;
		}

		// DB削除
		request(getDebitNoteManager(), "deleteDNData", delete);
		// 画面を再表示する
		refNoForCheck = "";
		// refNoForCheck is cleared and the table reloaded with a condition rebuilt from the
		// current search fields.
		reflesh();

	}

	/**
	 * DNデータの更新し、データを印刷する
	 * 
	 * @param list 画面のList
	 * @throws TException 例外
	 */
	protected void printPreviewAndSaveRecords(List<DebitNoteViewObject> list) throws TException {

		// とりあえずRemarkとかセットしましょう。
		setRefNoAndDNDate(list);

		// 入金日未入力はエラーメッセージ表示する
		if (dialog.ctrlDnDate.getValue() == null || dialog.ctrlDnDate.getValue().equals("")) {
			// The date is checked before the reference number, so when both are blank only the
			// date message is shown.
			dialog.ctrlDnDate.requestFocus();
			// 入金日が入力されていません。
			showMessage("I00037", new Object[] { "CTC0027" });
			return;
		}

		// 帳票Noはエラーメッセージ表示する
		if (dialog.ctrlDnRefNoField.getValue() == null || dialog.ctrlDnRefNoField.getValue().equals("")) {
			dialog.ctrlDnRefNoField.requestFocus();
			// 帳票Noが入力されていません。
			showMessage("I00037", new Object[] { "CTC0028" });
			return;
		}

		// 帳票Noが一時チェックページに保持している帳票NOが同の場合
		if (refNoForCheck.equals(dialog.ctrlDnRefNoField.getValue())) {
			// refNoForCheck holds a reference number found on both checked and unchecked rows.
			// Example: row A is checked with REF1 and row B is unchecked with REF1, so
			// refNoForCheck is REF1. Output with REF1 stops with I00513; changing the field to
			// REF2 passes.
			dialog.ctrlDnRefNoField.requestFocus();
			// 既に使われている帳票Noです
			showMessage("I00513");
			return;
		}

		// 印刷してよろしいでしょうか
		if (!showConfirmMessage(mainView, "Q00011")) {
			// Cancelling still leaves the header values on the beans from setRefNoAndDNDate.
			return;
		}

		// 一旦の明細情報をクリアする
		book.clearDetail();
		// Both books drop earlier details, so repeated outputs do not accumulate rows.
		bookOfficeCopy.clearDetail();

		// 明細部分を構築する
		for (DebitNoteViewObject bean : list) {
			// 明細
			DebitNoteDetail detail = new DebitNoteDetail();
			// One detail is built per bean, and that same instance is added to both books.
			detail.setAmount(bean.getAmount());
			detail.setCurCode(bean.getCurCode());
			detail.setHkmCode(bean.getHkmCode());
			detail.setHkmName(bean.getHkmName());
			detail.setHkmkNameS(bean.getHkmNameS());
			detail.setKmkCode(bean.getKmkCode());
			detail.setKmkName(bean.getKmkName());
			detail.setKmkNameS(bean.getKmkNameS());
			detail.setKaiCode(bean.getKaiCode());
			detail.setKaiName(bean.getKaiName());
			detail.setKaiNameS(bean.getKaiNameS());
			detail.setTriCode(bean.getTriCode());
			detail.setTriName(bean.getTriName());
			detail.setTriNameS(bean.getTriNameS());
			detail.setVesselCode(bean.getVesselCode());
			detail.setVesselName(bean.getVesselName());
			detail.setVesselNameS(bean.getVesselNameS());
			detail.setDenDate(bean.getDenDate());
			detail.setDenNo(bean.getDenNo());

			// 備考項目
			detail.setRemark(dialog.ctrlFooterRemarkField.getValue());
			((DebitNoteFooter) book.getFooter()).setRemark(dialog.ctrlFooterRemarkField.getValue());
			((DebitNoteFooter) bookOfficeCopy.getFooter()).setRemark(dialog.ctrlFooterRemarkField.getValue());

			// 行NO
			detail.setGyoNo(bean.getGyoNo());
			// INVOICE 帳票No
			detail.setDnRefNo(bean.getDnRefNo());
			// 入金予定日
			detail.setDnDate(bean.getDnDate());
			// 備考
			detail.setMemo(bean.getMemo());
			// 金額小数桁
			detail.setDecKeta(bean.getDecKeta());
			// 署名部Position
			detail.setSignerPosition(bean.getSignerPosition());
			// 本社取引先用 備考
			detail.setOriginalRemark(bean.getOriginalRemark());
			// 明細部分Beanセット
			book.addDetail(detail);
			// 本用DN様式にも追加
			bookOfficeCopy.addDetail(detail);
		}

		// Manager処理
		request(getDebitNoteManager(), "insertDNData", list);

		// Both books are sent in one request, the main book first and the office copy second, for
		// a single preview.
		List<DebitNoteBook> bookList = new ArrayList<DebitNoteBook>();
		bookList.add(book);
		bookList.add(bookOfficeCopy);

		// プレヴュー
		byte[] data = (byte[]) request(getDebitNoteManager(), "getPreview", bookList);

		// データ存在チェック
		if (data == null || data.length == 0) {
			// An empty preview is reported after insertDNData has already run, so the rows are
			// saved even when nothing is shown.
			showMessage(mainView, "I00022");
			return;
		}

		// プレビュー画面を開く
		TPrinter printer = new TPrinter();
		// The PDF file name comes from word CTC0047.
		printer.preview(data, getWord("CTC0047") + ".pdf");

		// 本次プレヴュー成功後、一時チェックページに保持している帳票Noを初期化する
		refNoForCheck = "";
	}

	/**
	 * メイン画面にList作成
	 * 
	 * @param list データリスト
	 */
	public void setShowDataList(List<DebitNoteViewObject> list) {

		if (list == null || list.size() == 0) {
			// The edit button is enabled only when the search returned rows.
			mainView.btnEdit.setEnabled(false);
		} else {
			mainView.btnEdit.setEnabled(true);
		}

		// Listの人数に応じ
		for (DebitNoteViewObject bean : list) {

			// 一旦なし
			List<Object> column = new ArrayList<Object>();
			// チェック
			column.add(TC0050DebitNotePanel.Spread.CHECK.ordinal(), false);
			// 自社
			column.add(TC0050DebitNotePanel.Spread.OWNER_COMPANY_NAME.ordinal(), bean.getKaiNameS());
			// 船
			column.add(TC0050DebitNotePanel.Spread.VESSEL_NAME.ordinal(), bean.getVesselNameS());
			// 取引先
			column.add(TC0050DebitNotePanel.Spread.TRI_NAME.ordinal(), bean.getTriNameS());
			// 項目
			column.add(TC0050DebitNotePanel.Spread.KMK_NAME.ordinal(), bean.getKmkNameS());
			// 補助
			column.add(TC0050DebitNotePanel.Spread.HKM_NAME.ordinal(), bean.getHkmNameS());
			// 部門
			column.add(TC0050DebitNotePanel.Spread.UKM_NAME.ordinal(), bean.getUkmNameS());
			// 債権日
			column.add(TC0050DebitNotePanel.Spread.DN_DATE.ordinal(), DateUtil.toYMDString(bean.getDnDate()));
			// DN原 帳票No
			column.add(TC0050DebitNotePanel.Spread.DN_REF_NO.ordinal(), bean.getDnRefNo());
			// 明細.通貨
			column.add(TC0050DebitNotePanel.Spread.CUR_CODE.ordinal(), bean.getCurCode());
			// 金額
			column.add(TC0050DebitNotePanel.Spread.AMOUNT.ordinal(),
					NumberFormatUtil.formatNumber(bean.getAmount(), bean.getDecKeta()));
			// 伝票no
			column.add(TC0050DebitNotePanel.Spread.SLIP_NO.ordinal(), bean.getDenNo());
			// 仕訳日付
			column.add(TC0050DebitNotePanel.Spread.SLIP_DATE.ordinal(), DateUtil.toYMDString(bean.getDenDate()));
			// Bean
			column.add(TC0050DebitNotePanel.Spread.BEAN.ordinal(), bean);

			// 画面に表示
			mainView.tbl.addRow(column);

		}
	}

	/**
	 * DN作成チェック(DN作成ボタン押下)
	 * 
	 * @return チェック結果
	 */
	protected boolean isCheckedRecordForDebitNoteEdit() {

		// Returns true at the first checked row; otherwise it shows I00232 and returns false.
		boolean isCorrect = false;

		// 明細に一個もチェックを入れない
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// チェックボックスにチェックのデータがある場合、ループを切る
			Boolean isChecked = (Boolean) mainView.tbl.getRowValueAt(i, TC0050DebitNotePanel.Spread.CHECK);
			if (isChecked) {
				isCorrect = true;
				break;
			}
		}

		// メッセージ表示
		if (!isCorrect) {
			// 最少一つデータを択する
			showMessage("I00232");
		}

		return isCorrect;
	}

	/**
	 * (画面列をクリアする。
	 */
	public void refleshEditView() {

		// 明細エリアクリアー
		dialog.tbl.removeRow();

		// ヘッダデータ作成
		setEditViewDataHeader(viewList);

		// 明細データ作成
		setEditViewDataDetail(viewList);

		// 明細エリアに表示ある場合
		if (dialog.tbl.getRowCount() != 0) {
			// 表面一行を選択する
			dialog.tbl.setRowSelectionInterval(0, 0);
		}

	}

	/**
	 * DN作成界面。 ヘッダデータ作成
	 * 
	 * @param list 明細リスト
	 */
	public void setEditViewDataHeader(List<DebitNoteViewObject> list) {

		// デフォルト値
		String cName = null;
		String cCode = null;
		String vName = null;
		String vCode = null;
		String tName = null;
		String tCode = null;
		String remark = null;
		Date dDate = null;
		String dnRef = null;

		// Header values come from the first selected bean only. The selection check has already
		// limited the selection to one non-blank customer code and one non-blank vessel code, so
		// the first row stands for the set. With an empty list, every header field is set to null.
		if (list.size() > 0) {

			DebitNoteViewObject view = list.get(0);

			// 会社
			cName = view.getKaiName();
			cCode = view.getKaiCode();
			// 船
			vName = view.getVesselName();
			vCode = view.getVesselCode();
			// 取引先
			tName = view.getTriName();
			tCode = view.getTriCode();
			// 備考
			remark = view.getRemark();
			// 入金予定日
			dDate = view.getDnDate();
			// DN原 帳票No
			dnRef = view.getDnRefNo();
		}

		// 会社
		dialog.ctrlCompany.setCode(cCode);
		dialog.ctrlCompany.setNames(cName);

		// 船
		dialog.ctrlVessel.setCode(vCode);
		dialog.ctrlVessel.setNames(vName);

		// 取引先
		dialog.ctrlCustomer.setCode(tCode);
		dialog.ctrlCustomer.setNames(tName);

		// A null remark here is later replaced by the default word in btnEdit_Click.
		dialog.ctrlFooterRemarkField.setValue(remark);

		// DN原 帳票No
		dialog.ctrlDnRefNoField.setValue(dnRef);

		// 入金予定日
		dialog.ctrlDnDate.setValue(dDate);
	}

	/**
	 * 取引先テーブル設定画面Listを作成
	 * 
	 * @param list 表示リスト
	 */
	public void setEditViewDataDetail(List<DebitNoteViewObject> list) {

		// Listの人数に応じ
		for (DebitNoteViewObject view : list) {

			// Each row's columns follow SubSpread ordinals and keep the bean in the BEAN column
			// for later lookups.
			List<Object> column = getEditViewRowData(view);

			// 画面に表示
			dialog.tbl.addRow(column);
		}

	}

	/**
	 * 画面に一行データを作成する
	 * 
	 * @param view 画面のList
	 * @return 画面に一行データ
	 */
	protected List<Object> getEditViewRowData(DebitNoteViewObject view) {
		// 一旦なし
		List<Object> column = new ArrayList<Object>();
		// 伝票番号
		column.add(TC0050DebitNoteDialog.SubSpread.DEN_NO.ordinal(), view.getDenNo());
		// 仕訳日付
		column.add(TC0050DebitNoteDialog.SubSpread.DEN_DATE.ordinal(), DateUtil.toYMDString(view.getDenDate()));
		// 項目
		column.add(TC0050DebitNoteDialog.SubSpread.KMK_NAME.ordinal(), view.getKmkNameS());
		// 補助
		column.add(TC0050DebitNoteDialog.SubSpread.HKM_NAME.ordinal(), view.getHkmNameS());
		// 部門
		column.add(TC0050DebitNoteDialog.SubSpread.UKM_NAME.ordinal(), view.getUkmNameS());
		// 明细.金额
		column.add(TC0050DebitNoteDialog.SubSpread.AMOUNT.ordinal(),
				NumberFormatUtil.formatNumber(view.getAmount(), view.getDecKeta()));
		// 摘要
		column.add(TC0050DebitNoteDialog.SubSpread.REMARK.ordinal(), view.getMemo());
		// Bean
		column.add(TC0050DebitNoteDialog.SubSpread.BEAN.ordinal(), view);
		// add(index, value) requires each index to be no larger than the list's current size. Each
		// of these calls, and those in setShowDataList, only works when the adds come in ascending
		// ordinal order with no gaps.
		return column;
	}

	/**
	 * 同一詳細DN行掲込帳票Noだけ存在チェック(画面の明細)
	 * 
	 * @return チェック結果
	 */
	protected boolean isOneDNRefNoForDebitNoteEdit() {

		// existRefBlank and existRefNotBlank record whether the checked rows include blank and
		// non-blank reference numbers.
		boolean existRefBlank = false;

		boolean existRefNotBlank = false;

		// 帳票Noのセット
		Set<String> refNos = new HashSet<String>();

		// 船会社のセット
		Set<String> vessels = new HashSet<String>();

		// 関釜先のセット
		Set<String> kanjosakis = new HashSet<String>();

		// 一时チェックページに保持している帳票NO作成やり直し
		refNoForCheck = "";

		// 画面でチェックつけたListに対して 帳票Noリスト
		List<String> refNoListChecked = new ArrayList<String>();

		// 未チェックListをListの帳票NOでマップに分け分類する
		Map<String, List<String>> refNoMapNotChecked = new HashMap<String, List<String>>();

		// 明細通貨セット
		Set<String> currencySet = new HashSet<String>();

		// One pass over every row: unchecked rows only feed refNoMapNotChecked, while checked rows
		// feed the reference, vessel, customer and currency sets.
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// 画面のList
			DebitNoteViewObject bean = (DebitNoteViewObject) mainView.tbl.getRowValueAt(i,
					TC0050DebitNotePanel.Spread.BEAN);

			// 行は帳票no取る
			String dnRefNo = bean.getDnRefNo();

			// DN作成チェック
			Boolean isChecked = (Boolean) mainView.tbl.getRowValueAt(i, TC0050DebitNotePanel.Spread.CHECK);

			if (!isChecked) {

				if (dnRefNo != null && !dnRefNo.equals("")) {

					// Only the presence of a key is read later, so the stored lists just record
					// how often a reference number occurs.
					if (refNoMapNotChecked.containsKey(dnRefNo)) {

						// すでに該当帳票NOがある場合
						List<String> refNoNotCheckedList = refNoMapNotChecked.get(dnRefNo);
						refNoNotCheckedList.add(dnRefNo);

					} else {

						// 新ためListに追加する
						List<String> refNoNotCheckedList = new ArrayList<String>();
						refNoNotCheckedList.add(dnRefNo);
						// 新ためキー追加
						refNoMapNotChecked.put(dnRefNo, refNoNotCheckedList);

					}
				}

				// 未チェックに対して処理入らない
				continue;
			}

			// 明細通貨
			currencySet.add(bean.getCurCode());

			// A non-blank reference number on a checked row is collected; the first one collected
			// is the candidate for refNoForCheck.
			if (dnRefNo != null && !dnRefNo.equals("")) {
				// 帳票Noブランクなる場合はDN原チェックする
				existRefNotBlank = true;
				refNos.add(dnRefNo);
				refNoListChecked.add(dnRefNo);
			} else {
				// 帳票Noはブランクに処理する
				existRefBlank = true;
			}

			// 船会社
			String vessel = bean.getVesselCode();
			// Blank vessel codes are skipped, so a blank vessel mixed with one real vessel passes
			// the check.
			if (vessel != null && !vessel.equals("")) {
				vessels.add(vessel);
			}

			// 関釜先CODE
			String kanjosaki = bean.getTriCode();
			// Blank customer codes are skipped in the same way.
			if (kanjosaki != null && !kanjosaki.equals("")) {
				kanjosakis.add(kanjosaki);
			}
		}

		// エラー錯误
		boolean isCorrect = false;

		// A selection where every row has a blank reference number always passes this step. The
		// multiple-reference check below also runs when some selected rows are blank. So blank rows
		// may be mixed with at most one reference number.
		if (existRefBlank && !existRefNotBlank) {
			// 帳票Noはブランクに一つする場合
			isCorrect = true;

		} else {

			// 帳票Noをブランク以外の場合に処理する
			if (refNos.size() > 1) {
				// Message I00509 names the field that differs through its word argument; CTC0028
				// is the reference number.
				showMessage("I00509", new Object[] { "CTC0028" });
				isCorrect = false;
				return isCorrect;
			}
			isCorrect = true;
		}

		// More than one non-blank customer code rejects the selection.
		if (kanjosakis.size() > 1) {
			showMessage("I00509", new Object[] { "CTC0009" });
			isCorrect = false;
			return isCorrect;
		}

		// 明細通貨が複数の場合
		if (currencySet.size() > 1) {
			// Currency codes are not filtered for blanks, so a null code and one real code count
			// as two currencies and are rejected.
			showMessage("I00509", new Object[] { "C00665" });
			isCorrect = false;
			return isCorrect;
		}

		// More than one non-blank vessel code rejects the selection.
		if (vessels.size() > 1) {
			showMessage("I00509", new Object[] { "CTC0033" });
			isCorrect = false;
			return isCorrect;
		}

		// 選択済み明細に対して帳票Noは同、未選択に存在する場合一時チェックページに保持する
		// Listサイズ対0であっても、帳票Noだけ選んちゃった場合
		if (refNoListChecked.size() != 0) {

			// 今回選択済み帳票Noを一時保持する
			String refNo = refNoListChecked.get(0);

			// 選択済帳票NOは未選択についても存在するチェック
			List<String> refNoNotCheckedList = refNoMapNotChecked.get(refNo);

			// 選択済み帳票Noで未選択のデータもある場合、未選択に選択済帳票Noも存在する
			if (refNoNotCheckedList != null) {
				// 一時チェックページに保持している帳票NO
				refNoForCheck = refNoListChecked.get(0);
			}

		}
		// Returns true here. refNoForCheck has been set only when the first checked reference
		// number also appears on an unchecked row.
		return isCorrect;
	}

	/**
	 * 画面会社開始日終了日Check
	 * 
	 * @return true:チェックOK
	 */
	protected boolean isCompanyInputCorrect() {

		// A missing company entity stops the search and returns focus to the company text.
		if (mainView.ctrlOwnerVesselGroup.getCompanyEntity() == null) {
			// C00053 会社
			showMessage("I00037", new Object[] { "C00053" });
			// Focus goes to the company field's text part so the user can type a code.
			mainView.ctrlOwnerVesselGroup.ctrlCompany.requestTextFocus();
			return false;
		}

		// The range is compared only when both dates are filled; an open-ended range passes.
		if (mainView.ctrlSlipDateRange.getDateFrom().getValue() != null
				&& mainView.ctrlSlipDateRange.getDateTo().getValue() != null) {
			// Equal from and to dates pass, because the comparison allows begin equal to end.
			if (!isSmallerThanByYMDHMS(mainView.ctrlSlipDateRange.getDateFrom().getValue(),
					mainView.ctrlSlipDateRange.getDateTo().getValue())) {
				showMessage("I00067");
				mainView.ctrlSlipDateRange.getDateFrom().requestFocus();
				return false;
			}
		}

		// 自社 IFRS CHECK 重複
		if (mainView.ctrlEraseCheckbox.chkOwn.isSelected() && mainView.ctrlEraseCheckbox.chkIfrs.isSelected()) {
			// Both erase checkboxes together are rejected with I00518.
			showMessage("I00518");
			return false;
		}

		return true;

	}

	/**
	 * 西暦年月日時分秒でBegin </br>
	 * End該当日以前である場合true
	 * 
	 * @param begin 開始日
	 * @param end 終了日
	 * @return true:OK
	 */
	public static boolean isSmallerThanByYMDHMS(Date begin, Date end) {

		// Both calendars come from getInstance with the same default settings, so Calendar.equals
		// compares only the times and the result equals begin not after end.
		Calendar bcal = Calendar.getInstance();
		bcal.setTime(begin);

		Calendar ecal = Calendar.getInstance();
		ecal.setTime(end);

		// begin <= end
		return bcal.before(ecal) || bcal.equals(ecal);
	}

	/**
	 * 仕訳票日付を取得する
	 * 
	 * @return 画面のList
	 */
	public List<DebitNoteViewObject> getSelectedList() {

		// Returns the checked beans in table order as the same objects the table holds, not
		// copies.
		List<DebitNoteViewObject> list = new ArrayList<DebitNoteViewObject>();

		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			Boolean isChecked = (Boolean) mainView.tbl.getRowValueAt(i, TC0050DebitNotePanel.Spread.CHECK);
			// The check cell is unboxed; the table fills it with false when rows are added.
			if (isChecked) {
				list.add((DebitNoteViewObject) mainView.tbl.getRowValueAt(i, TC0050DebitNotePanel.Spread.BEAN));
			}
		}

		return list;

	}

	/**
	 * 画面に描写する
	 * 
	 * @param bean 画面のList
	 */
	protected void initSubDialogSpreadData(DebitNoteViewObject bean) {

		// 伝票番号
		subDialog.ctrlDenNo.setValue(bean.getDenNo());
		// 仕訳日付
		subDialog.ctrlDenDate.setValue(DateUtil.toYMDString(bean.getDenDate()));
		// 取引先
		subDialog.ctrlCustomer.setCode(bean.getTriCode());
		// The names and codes come from the bean, so the sub-dialog shows the selected row's
		// customer, item and sub item.
		subDialog.ctrlCustomer.setNames(bean.getTriName());
		// 項目
		subDialog.ctrlItem.setCode(bean.getKmkCode());
		subDialog.ctrlItem.setNames(bean.getKmkName());
		// 補助
		subDialog.ctrlSubItem.setCode(bean.getHkmCode());
		subDialog.ctrlSubItem.setNames(bean.getHkmName());
		// 金額
		subDialog.ctrlAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(bean.getDecKeta()));
		// The number format, built from the bean's decimal digit count, is applied before the
		// value so the amount shows with that scale.
		subDialog.ctrlAmount.setNumberValue(bean.getAmount());
		// 備考
		subDialog.ctrlRemark.setText(bean.getMemo());

	}

}
