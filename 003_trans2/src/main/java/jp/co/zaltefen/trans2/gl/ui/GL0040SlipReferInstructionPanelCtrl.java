/*
 * Drives the slip reference screen. It builds the panel, wires its buttons and table, checks the
 * search inputs and sends a SlipCondition to SlipManager through request(). The returned slip
 * headers are turned into table rows, and each row keeps its SWK_HDR so that later actions can
 * read it back. Drill-down opens one slip and writes changed attachment flags back into the table.
 * Print sends the selected rows' slip numbers to get a PDF, and the Excel action sends the same
 * kind of condition to get a spreadsheet. All of these work on the single mainView field, which
 * must exist before any handler runs.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDownCallBackListener;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.ui.GL0040SlipReferInstructionPanel.PANEL_SC;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 伝票参照コントローラ
 */
public class GL0040SlipReferInstructionPanelCtrl extends TController {

	/** 画面 */
	protected GL0040SlipReferInstructionPanel mainView;

	/**
	 * 画面処理開始
	 */
	public void start() {
		// The view must be created and wired before initMainView runs, because initialization uses
		// the controls that createMainView builds.
		try {
			// 画面編集
			createMainView();

			// 画面初期化
			initMainView();

			// The panel is shown only after the dates are cleared and the buttons are disabled, so
			// the user never sees the uninitialized state.
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面取得
	 * 
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面編集
	 */
	protected void createMainView() {
		// 画面編集
		mainView = new GL0040SlipReferInstructionPanel();

		// ボタンイベントを追加する
		addMainViewEvent();
	}

	/**
	 * ボタンのクリックイベント
	 */
	protected void addMainViewEvent() {

		// 検索ボタンアクション
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set before the handler and reset after it. The search,
				// drill-down, print and Excel handlers catch Exception themselves, so the default
				// cursor is restored when they fail.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 全選択ボタンアクション
		mainView.btnAllSelect.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doAllCheck();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票詳細ボタンアクション
		mainView.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDrillDown_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 印刷ボタンアクション
		mainView.btnPrint.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPrint_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票リスト発行ボタンアクション
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// テーブルのアダプター
		mainView.ssSlipList.setAdapter(new TTableAdapter() {

			@Override
			public boolean isCellEditable(int row, int column) {
				// Only the attachment column is locked, so its flag can be changed only through
				// reflectAttachmentFlag; every other column stays editable.
				if (column == PANEL_SC.slipAttachment.ordinal()) {
					// 添付ファイルはチェックを外さないようにする。
					return false;
				}
				return true;
			}

		});
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		// ボタンを非活性にする
		lockBtn(false);

		// 日付初期化
		mainView.ctrlSlipDateRange.dateFrom.setValue(null);
		// Both date ranges start empty, so no date filter applies until the user enters one.
		mainView.ctrlSlipDateRange.dateTo.setValue(null);
		mainView.ctrlPaymentDateRange.dateFrom.setValue(null);
		mainView.ctrlPaymentDateRange.dateTo.setValue(null);

		// 他システム区分を参照しない
		mainView.ctrlSlipTypeListSelector.getCondition().setReferOtherSystemDivision(false);

		// Refresh runs after the condition flag is changed, so the slip type list is reloaded with
		// other-system division reference turned off.
		mainView.ctrlSlipTypeListSelector.refresh();
	}

	/**
	 * ボタンをロックする
	 * 
	 * @param boo
	 */
	protected void lockBtn(boolean boo) {
		// Only the drill-down, print and select-all buttons are toggled, since these act on
		// existing rows; search and Excel stay enabled.
		mainView.btnDrillDown.setEnabled(boo);
		mainView.btnPrint.setEnabled(boo);
		mainView.btnAllSelect.setEnabled(boo);
	}

	/**
	 * 検索ボタンアクション
	 */
	protected void btnSearch_Click() {
		try {
			// 入力情報、整合性チェック
			if (!isInputCorrect()) {
				// Validation failure leaves the previous rows and button state as they were,
				// because nothing has been cleared yet.
				return;
			}

			// ボタンを非活性にする
			lockBtn(false);

			// テーブルクリア
			mainView.ssSlipList.removeRow();

			// 検索条件オブジェクトを生成する
			SlipCondition condition = getCondition();

			// 伝票ヘッダ一覧を取得する
			@SuppressWarnings("unchecked")
			List<SWK_HDR> list = (List<SWK_HDR>) request(SlipManager.class, "getHeader", new Object[] { condition });

			// 伝票ヘッダ一覧を処理する
			if (list == null || list.isEmpty()) {
				// 該当データがありません。
				showMessage(mainView, "I00022");
				// When no headers are returned, the table is already cleared and the row buttons
				// are already disabled, so the screen stays empty with actions locked.
				return;
			}

			// テーブルに編集リストを追加
			for (SWK_HDR header : list) {
				// 行データ編集
				mainView.ssSlipList.addRow(getRowData(header));
			}

			// ボタンを活性にする
			lockBtn(true);

			// 先頭行を選択状態にする
			mainView.ssSlipList.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 全選択
	 */
	protected void doAllCheck() {
		// テーブルの先頭行から全てを選択する
		mainView.ssSlipList.selectAll();
	}

	/**
	 * 伝票詳細ボタンアクション
	 */
	protected void btnDrillDown_Click() {
		try {

			// The slip number is taken from the slipNo column of the selected row; the company
			// passed to the drill-down is the login company, not the row's own.
			String selectedSlipNo = (String) mainView.ssSlipList.getSelectedRowValueAt(PANEL_SC.slipNo);

			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), selectedSlipNo);

			// The listener is added after show. Each header change reported by the detail view is
			// pushed back into the matching table row.
			d.ctrl.addCallBackListener(new TDrillDownCallBackListener() {

				public void changedSlipHeader(SWK_HDR hdr) {

					// 画面に添付ファイルフラグを反映させる。
					reflectAttachmentFlag(hdr);

				}
			});

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面に添付ファイルフラグを反映させる。
	 * 
	 * @param newHdr
	 */
	protected void reflectAttachmentFlag(SWK_HDR newHdr) {

		String newCompanyCode = newHdr.getKAI_CODE();
		String newSlipNo = newHdr.getSWK_DEN_NO();

		// 画面のテーブルを検索して、添付ファイルフラグの変更されたものだけを変更する。
		for (int i = 0; i < mainView.ssSlipList.getRowCount(); i++) {

			SWK_HDR hdr = (SWK_HDR) mainView.ssSlipList.getRowValueAt(i, PANEL_SC.Header);

			// A row matches only when both the company code and the slip number equal those of the
			// changed header.
			if (hdr.getKAI_CODE().equals(newCompanyCode) == false) {
				continue;
			}

			if (hdr.getSWK_DEN_NO().equals(newSlipNo) == false) {
				continue;
			}

			boolean attachFlg = false;
			// 添付ファイルフラグチェック
			if (newHdr.isExistAttachment()) {
				attachFlg = true;
			}

			// The flag is written into the attachment column of the first matching row, and the
			// loop stops there.
			mainView.ssSlipList.setRowValueAt(attachFlg, i, PANEL_SC.slipAttachment);
			break;
		}
	}

	/**
	 * 伝票印刷ボタンアクション
	 */
	protected void btnPrint_Click() {
		try {

			// Exactly one selected row asks the single-print question Q00011. Any other count,
			// zero included, asks Q00057 about joining PDFs.
			if (mainView.ssSlipList.getSelectedRows().length == 1) {
				// 選択された伝票を印刷しますか?
				if (!showConfirmMessage(mainView, "Q00011")) {
					return;
				}
			} else {
				// 選択された明細のPDFを連結して開きますか?
				if (!showConfirmMessage(mainView, "Q00057")) {
					return;
				}
			}

			List<String> slipNoList = new LinkedList<String>();

			// 選択された伝票番号一覧を編集する。
			SWK_HDR headr = null;
			int[] selectedRows = mainView.ssSlipList.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {

				// Each selected row's stored header supplies its slip number. After the loop,
				// headr holds the header of the last selected row.
				headr = (SWK_HDR) mainView.ssSlipList.getRowValueAt(selectedRows[i], PANEL_SC.Header);
				slipNoList.add(headr.getSWK_DEN_NO());
			}

			byte[] data = null;

			AccountConfig ac = getCompany().getAccountConfig();
			// With group accounting, the report is requested by slip numbers alone; otherwise the
			// login company code is passed with the slip number list.
			if (ac.isUseGroupAccount()) {
				data = (byte[]) request(SlipManager.class, "getReportBySlipNos", new Object[] { slipNoList });
			} else {
				// PDFレポートのバイナリーを取得する
				data = (byte[]) request(SlipManager.class, "getReport", new Object[] { getCompanyCode(), slipNoList });
			}

			// 帳票を印刷する
			String fileName = slipNoList.size() == 1 ? headr.getSWK_DEN_SYU_NAME() : getWord("C03662");
			// For a single slip, the file name is that slip's type name, taken from headr. For
			// several slips it is the word C03662.
			printOutPDF(data, fileName);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 伝票リスト作成ボタンアクション
	 */
	protected void btnExcel_Click() {
		try {
			// 入力情報、整合性チェック
			if (!isInputCorrect()) {
				// The Excel export applies the same validation as search, but it uses the current
				// inputs, not the rows already in the table.
				return;
			}

			// 検索条件オブジェクトを生成する
			SlipCondition condition = getCondition();

			// Excelレポートのバイナリーを取得する
			byte[] data = (byte[]) request(SlipManager.class, "getHeaderExcel", new Object[] { condition });

			// A null or zero-length result is treated as no matching data, and no file is
			// produced.
			if (data == null || data.length == 0) {
				// 該当データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			// 帳票を印刷する
			String fileName = getWord("C03662");
			printOutExcel(data, fileName);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 行データ編集
	 * 
	 * @param hdr 伝票ヘッダエンティティ
	 * @return 行データ
	 */
	protected List<Object> getRowData(SWK_HDR hdr) {

		// 行データ
		List<Object> list = new ArrayList<Object>();

		// ヘッダエンティティ保持
		list.add(hdr);
		// Index 0 holds the SWK_HDR itself, which is read back through PANEL_SC.Header. The values
		// that follow fill the display columns in order.
		list.add(hdr.getSWK_DEN_NO());
		list.add(hdr.getSWK_UPD_CNT());
		list.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
		list.add(hdr.getSWK_SEI_NO());
		list.add(hdr.getSWK_IRAI_DEP_NAME_S());
		list.add(hdr.getSWK_IRAI_EMP_NAME_S());
		list.add(hdr.getSWK_TEK());
		list.add(hdr.getSWK_DEN_SYU_NAME_S());
		list.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));
		// The settlement level is formatted for the login language rather than shown as its raw
		// code.
		list.add(FormatUtil.settlementLevelFormat(hdr.getSWK_KSN_KBN(), getLoginLanguage()));

		// 取引先と従業員（両方ある場合は中点で結んで表記）
		String triName = Util.avoidNull(hdr.getSWK_TRI_NAME_S());
		String empName = Util.avoidNull(hdr.getSWK_EMP_NAME_S());
		// The counterparty and the employee are joined with a middle dot only when both are
		// present. For example, "A" and "" give "A", while "A" and "B" give "A・B".
		String receiver = (triName.isEmpty() || empName.isEmpty()) ? triName + empName : triName + "・" + empName;
		list.add(receiver);

		// 通貨
		list.add(hdr.getSWK_CUR_CODE());

		// 伝票データ区分による
		if (SlipKind.PURCHASE == hdr.getSlipKind()) {
			// 金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_SIHA_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 支払日
			list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
			// 銀行口座
			list.add(hdr.getSWK_CBK_NAME());
		} else if (SlipKind.SALES == hdr.getSlipKind()) {
			// 金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 入金日
			list.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
			// 銀行口座
			list.add(hdr.getSWK_CBK_NAME());
		} else if (SlipKind.INPUT_CASH_FLOW == hdr.getSlipKind()) {
			// 金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 入金日
			list.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
			// 銀行口座
			list.add(hdr.getSWK_CBK_NAME());
		} else if (SlipKind.OUTPUT_CASH_FLOW == hdr.getSlipKind()) {
			// 金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 支払日
			list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
			// 銀行口座
			list.add(hdr.getSWK_CBK_NAME());
		} else if (SlipKind.EMPLOYEE == hdr.getSlipKind()) {
			// 金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_SIHA_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 支払日
			list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
			// 銀行口座
			list.add(hdr.getSWK_CBK_NAME());
		} else {
			// Purchase and employee slips show SWK_IN_SIHA_KIN with the payment date. Sales and
			// input cash flow show SWK_IN_KIN with the receipt date, and output cash flow shows
			// SWK_IN_KIN with the payment date. Any other kind gets three empty cells, which keeps
			// the later columns in position.
			list.add("");
			list.add("");
			list.add("");
		}
		// 支払方法名称
		list.add(hdr.getSWK_HOH_NAME());

		// 添付ファイル有無を添付ファイル列の位置に格納する。
		list.add(PANEL_SC.slipAttachment.ordinal(), hdr.isExistAttachment());

		// The attachment flag was inserted at the ordinal of slipAttachment, which shifts every
		// value from that index one place right. The order of the adds must therefore match the
		// PANEL_SC column order.
		return list;
	}

	/**
	 * 入力情報、整合性チェック
	 * 
	 * @return true:エラーなし、false:エラーあり
	 */
	protected boolean isInputCorrect() {

		// 伝票番号範囲整合性チェック
		if (!mainView.ctrlSlipNoRange.isSmallerFrom()) {
			// 範囲は開始＜終了として設定してください。
			showMessage(mainView, "I00182", "C00605", "C00605");
			// フォーカス設定
			mainView.ctrlSlipNoRange.fieldFrom.requestTextFocus();

			// Each check stops at its first failure, so only one message is shown, and focus moves
			// to the control that failed.
			return false;
		}

		// 伝票日付範囲整合性チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 範囲は開始＜終了として設定してください。
			showMessage(mainView, "I00182", "C00599", "C00599");
			// フォーカス設定
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();

			return false;
		}

		// 出金日付範囲整合性チェック
		if (!mainView.ctrlPaymentDateRange.isSmallerFrom()) {
			// 範囲は開始＜終了として設定してください。
			showMessage(mainView, "I00182", "C11191", "C11191");
			// フォーカス設定
			mainView.ctrlPaymentDateRange.dateFrom.requestTextFocus();

			return false;
		}
		// At least one slip state must be checked; otherwise the condition would have no state to
		// match.
		if (mainView.ctrlSlipStateListSelector.getCheckedRowCount() == 0) {
			// 伝票状態を選択してください。
			showMessage(mainView, "I00096", "C01069");
			// フォーカス設定
			mainView.ctrlSlipStateListSelector.requestFocus();

			return false;
		}
		// At least one slip type must be checked as a reference target.
		if (mainView.ctrlSlipTypeListSelector.getCheckedRowCount() == 0) {
			// 参照対象を選択してください。
			showMessage(mainView, "I00096", "C00917");
			// フォーカス設定
			mainView.ctrlSlipTypeListSelector.requestFocus();

			return false;
		}

		// 条件一つも入力されていない場合、エラー
		if (Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom())
			&& Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo())
			&& Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom())
			&& Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())
			&& Util.isNullOrEmpty(mainView.ctrlPaymentDateRange.getValueFrom())
			&& Util.isNullOrEmpty(mainView.ctrlPaymentDateRange.getValueTo())) {

			// 検索条件を最低1つ以上入力して下さい
			showMessage(mainView, "I00230");
			// フォーカス設定
			mainView.ctrlSlipNoRange.getFieldFrom().requestFocus();

			// A search is rejected when all six range ends (slip number, slip date and payment
			// date) are empty. The department, state and type selections alone do not count as a
			// condition.
			return false;
		}

		return true;
	}

	/**
	 * 検索条件オブジェクトを生成する
	 * 
	 * @return 検索条件オブジェクト
	 */
	protected SlipCondition getCondition() {
		// 検索条件オブジェクト
		SlipCondition condition = new SlipCondition();
		condition.setSlipNoFrom(mainView.ctrlSlipNoRange.getValueFrom());
		condition.setSlipNoTo(mainView.ctrlSlipNoRange.getValueTo());
		condition.setSlipDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		condition.setSlipDateTo(mainView.ctrlSlipDateRange.getValueTo());
		condition.setCashDayFrom(mainView.ctrlPaymentDateRange.getValueFrom());
		condition.setCashDayTo(mainView.ctrlPaymentDateRange.getValueTo());
		// The requesting department and employee come from the reference authority unit, separate
		// from the department filter set on the next lines.
		condition.setRequestDeptCode(mainView.ctrlSlipRefAuthorityUnit.getDepartmentCode());
		condition.setRequestEmpCode(mainView.ctrlSlipRefAuthorityUnit.getEmployeeCode());
		condition.setDepartmentCode(mainView.ctrlDepartment.getCode());
		condition.setSlipStateList(mainView.ctrlSlipStateListSelector.getCheckedSlipState());
		condition.setSlipTypeList(mainView.ctrlSlipTypeListSelector.getCheckedSlipType());

		// The company code always comes from the login context, so searches never cross companies
		// through this condition.
		condition.setCompanyCode(getCompanyCode());

		return condition;
	}

}
