/*
 * Drives the ship-expenses list screen: it builds the SC0060ShipExpensesListPanel, seeds its date
 * ranges and checkboxes, and turns button and table events into requests to a model class. Search,
 * print and Excel share one path: isInputCorrect validates the screen, getCondition copies the
 * widgets into a ShipExpensesGetterCondition, and request sends it to the class from getModelClass
 * under the method name get, getReport or getExcel. Search results come back as a ShipExpensesBook
 * whose sheets and detail rows convertForList flattens into table rows ordered by the SC column
 * enum. The detail bean is kept in the row's last column for the attachment dialog. The mainView
 * field stays null until start calls createMainView, so the handlers assume start has already run.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.sc.define.AttachFileType;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.OrderStatus;
import jp.co.zaltefen.trans2.sc.model.attach.SC_ATTACH;
import jp.co.zaltefen.trans2.sc.model.attach.ScAttachmentManager;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesBook;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesDetail;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesGetterCondition;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesHeader;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesManager;
import jp.co.zaltefen.trans2.sc.model.ui.TScAttachListDialogCtrl;
import jp.co.zaltefen.trans2.sc.ui.SC0060ShipExpensesListPanel.SC;

/**
 * 船費一覧画面 コントローラ
 *
 */
public class SC0060ShipExpensesListPanelCtrl extends TController {

	/** メインView */
	protected SC0060ShipExpensesListPanel mainView = null;

	/** JPY */
	public static final String JPY = "JPY";

	/** USD */
	public static final String USD = "USD";

	/**
	 * アプリケーション設定：発注書、請求書の添付ファイルを使用するか
	 */
	public static boolean isScUseAttachment = ClientConfig.isFlagOn("trans.shipcost.use.attachment");

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {

		// One try block covers view creation, initialisation and the currency check, so a failure
		// in any step goes to errorHandler and the steps after it do not run.
		try {

			// Listeners are attached inside createMainView before initMainView runs, so the
			// seeding in initMainView can already trigger the owner checkbox's item listener.
			createMainView();

			// 画面初期化
			initMainView();

			mainView.setVisible(true);

			mainView.ctrlDueDateRange.dateFrom.requestTextFocus();

			// 会社の基軸通貨はUSD又はJPY以外は使用不可
			String keyCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode();

			// The comparison is exact and case-sensitive; a match returns at once and leaves every
			// button enabled.
			if (keyCurrency.equals(JPY) || keyCurrency.equals(USD)) {
				return;
			}

			// メッセージ 会社の基準通貨はJPYまたはUSDのみ対応可能です。
			showMessage("I00555");

			// ボタンを使用不可にする
			mainView.btnSearch.setEnabled(false);
			// Together with search, print and Excel are disabled, so no request can reach the
			// model, while the date fields, checkboxes and table stay enabled.
			mainView.btnPreview.setEnabled(false);
			mainView.btnExcel.setEnabled(false);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * メインView作成
	 */
	protected void createMainView() {
		// The panel is built for the current company, and addMainViewEvent must follow so the
		// listeners bind to this new instance's widgets.
		mainView = new SC0060ShipExpensesListPanel(getCompany());
		addMainViewEvent();
	}

	/**
	 * メインViewのイベント追加
	 */
	protected void addMainViewEvent() {

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole synchronous call on the event thread; the
				// called methods catch their own exceptions, so control normally returns to the
				// line that restores the default cursor.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 印刷ボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCELボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// テーブルのマウス左クリック
		mainView.tbl.table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent me) {

				// Right and middle clicks are ignored.
				if (!SwingUtilities.isLeftMouseButton(me)) {
					return;
				}

				// テーブルの列を取得
				int col = mainView.tbl.getTableHeader().columnAtPoint(me.getPoint());

				// The column index is matched against SC ordinals, which holds while the table
				// columns follow the SC order used by convertForList; only the two attachment
				// columns react.
				boolean isTarget = col == SC.OrderAttachment.ordinal() || col == SC.RefAttachment.ordinal();

				if (!isTarget) {
					return;
				}

				// 行選択中のシングルクリック時に処理を行う
				if (me.getClickCount() == 1 && mainView.tbl.getSelectedRow() >= 0) {
					// Runs only for a single click while a row is selected; the handler reads the
					// row from the selection, not from the click point.
					btnAttach_Click(col);
				}
			}

		});

		// チェックボックス（請求書）チェック時のイベント
		mainView.chkOwner.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				chkOwner_Check();
			}
		});

		// チェックボックス（支払）チェック時のイベント
		mainView.chkManager.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				chkManager_Check();
			}
		});

	}

	/**
	 * 添付ファイル列クリック時の処理
	 *
	 * @param col
	 *
	 */
	protected void btnAttach_Click(int col) {
		int row = mainView.tbl.getSelectedRow();

		// The Bean column holds the ShipExpensesDetail that convertForList stored there, and the
		// CompanyCode column supplies the company code sent with the attachment lookup.
		ShipExpensesDetail dtl = (ShipExpensesDetail) mainView.tbl.getRowValueAt(row, SC.Bean);
		String kaicode = (String) mainView.tbl.getRowValueAt(row, SC.CompanyCode);

		try {
			if (dtl != null) {
				List<SC_ATTACH> attachs = new ArrayList<SC_ATTACH>();
				if (col == SC.OrderAttachment.ordinal()) {
					// The dialog opens only when the flag is exactly 1, the same test that made
					// the cell show YES, so clicking a NO cell does nothing.
					if (dtl.getOdAttachments() == 1) {
						// Both branches call ScAttachmentManager's get with the row's order number
						// and differ only in the AttachFileType value; the result replaces the
						// empty list created above.
						attachs = (List<SC_ATTACH>) request(
							ScAttachmentManager.class,
							"get",
							kaicode,
							dtl.getOrderNo(),
							AttachFileType.ORDER_NO.value);

						// The dialog is parented to mainView's parent, cast to TPanel, and
						// receives the list before show is called.
						TScAttachListDialogCtrl ctrl = new TScAttachListDialogCtrl((TPanel) mainView.getParent(),
							prgInfo);

						ctrl.setViewData(attachs);

						ctrl.show();
					}

				} else if (col == SC.RefAttachment.ordinal()) {
					// Reference-number attachments are also looked up by the order number, with
					// REF_NO as the file type.
					if (dtl.getRfAttachments() == 1) {
						attachs = (List<SC_ATTACH>) request(
							ScAttachmentManager.class,
							"get",
							kaicode,
							dtl.getOrderNo(),
							AttachFileType.REF_NO.value);

						TScAttachListDialogCtrl ctrl = new TScAttachListDialogCtrl((TPanel) mainView.getParent(),
							prgInfo);

						ctrl.setViewData(attachs);

						ctrl.show();
					}

				}

			} else {
				// データがないメッセージを表示
				showMessage("I00444");
			}

		} catch (TException e) {
			// Only TException is caught here; it comes from the request calls.
			errorHandler(e);
		}

	}

	/**
	 * 条件取得
	 *
	 * @return condition
	 */
	protected ShipExpensesGetterCondition getCondition() {

		// A fresh condition is built on every call, so search, print and Excel each use the widget
		// values present at the moment of the click.
		ShipExpensesGetterCondition condition = new ShipExpensesGetterCondition();
		// 発注日FROM
		condition.setOrderDateFrom(mainView.ctrlOrderDateRange.getValueFrom());
		// 発注日TO
		condition.setOrderDateTo(mainView.ctrlOrderDateRange.getValueTo());
		// 期日FROM
		condition.setDueDateFrom(mainView.ctrlDueDateRange.getValueFrom());
		// 期日TO
		condition.setDueDateTo(mainView.ctrlDueDateRange.getValueTo());
		// 支払
		condition.setWithManager(mainView.chkManager.isSelected());
		// 請求書
		condition.setWithOwner(mainView.chkOwner.isSelected());
		// 得意先
		condition.setCustomer(mainView.ctrlCustomer.getEntity());
		// 用船会社
		condition.setOwnerCompany(mainView.ctrlOwnerVessel.getCompanyEntity());
		// 船コード
		condition.setVessel(mainView.ctrlOwnerVessel.getVesselEntity());
		// 船費種別
		condition.setShipCostType(mainView.ctrlShipType.getSelectedItem());

		return condition;
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {

		// Only the order-date range is cleared first; the due-date range is simply overwritten by
		// setValue below.
		mainView.ctrlOrderDateRange.clear();

		// From is the first day of the fiscal period that contains today, so both ranges start out
		// as period start through today.
		Date from = getCompany().getFiscalPeriod().getDateBeginningOfPeriod(Util.getCurrentDate());
		Date to = Util.getCurrentDate();

		mainView.ctrlOrderDateRange.setValue(from, to);

		mainView.ctrlDueDateRange.setValue(from, to);
		// setSelected fires chkOwner's ItemListener only if the state really changes, and that
		// handler sets the same range again; chkManager listens for ActionEvent, which setSelected
		// does not fire, so the due-date range relies on the explicit setValue above.
		mainView.chkOwner.setSelected(true);
		mainView.chkManager.setSelected(true);

		// The vessel search condition gets today's date as its valid term.
		mainView.ctrlOwnerVessel.ctrlVessel.getSearchCondition().setValidTerm(Util.getCurrentDate());

	}

	/**
	 * 「検索」ボタン押下時
	 */
	protected void btnSearch_Click() {

		try {

			// 入力チェック
			if (!isInputCorrect()) {
				// A failed check returns before the table is cleared, so the previous results stay
				// on screen.
				return;
			}

			// 一覧部クリア
			mainView.tbl.removeRow();

			// 条件取得
			ShipExpensesGetterCondition condition = getCondition();

			// 検索
			ShipExpensesBook book = (ShipExpensesBook) request(getModelClass(), "get", condition);

			// データなし
			if (book == null || book.isEmpty()) {
				// 該当データがありません
				showMessage(mainView, "I00022");
				// The table was already cleared above, so a search that finds no data leaves it
				// empty.
				return;
			}

			// データ表示
			setBookToTable(book);

			// 1行目選択
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			// Any exception, including a failed request, is reported through errorHandler, and by
			// then the table may already be empty.
			errorHandler(e);
		}
	}

	/**
	 * 帳票データを一覧に反映
	 *
	 * @param book
	 */
	protected void setBookToTable(ShipExpensesBook book) {

		// 一覧部クリア
		mainView.tbl.removeRow();

		// Sheets are walked in book order and rows are appended in that order, so the table order
		// follows the book.
		List<LedgerSheet> sheets = book.getSheet();
		for (LedgerSheet sheet : sheets) {

			// Sheets that report no rows are skipped without reading their details.
			if (sheet.getRowCount() <= 0) {
				continue;
			}
			// 伝票明細
			List<LedgerSheetDetail> details = sheet.getDetail();

			// 伝票明細行ループ
			for (LedgerSheetDetail detail : details) {

				// Blank detail lines are skipped, so the table can hold fewer rows than the book
				// has details.
				if (detail.isBlank()) {
					continue;
				}

				// The header comes from the enclosing sheet, so its owner company and vessel are
				// repeated on every row of that sheet.
				ShipExpensesDetail shipDetail = (ShipExpensesDetail) detail;
				ShipExpensesHeader shipHeader = (ShipExpensesHeader) sheet.getHeader();

				// データ格納
				mainView.tbl.addRow(convertForList(shipHeader, shipDetail));
			}
		}
	}

	/**
	 * リスト形式に変換
	 *
	 * @param shipHeader 船費ヘッダ
	 * @param shipDetail 船費明細
	 * @return オブジェクト配列
	 */
	protected Object[] convertForList(ShipExpensesHeader shipHeader, ShipExpensesDetail shipDetail) {

		// データ格納
		List<Object> data = new ArrayList<Object>();

		// サブコード下3桁
		String subCode = StringUtil.rightBX(shipDetail.getSubCode(), 3);

		// 用船会社コード
		data.add(SC.CompanyCode.ordinal(), shipHeader.getOwnerCompanyCode());

		// 用船会社
		data.add(SC.CompanyName.ordinal(), shipHeader.getOwnerCompanyName());

		// 船名コード
		data.add(SC.VesselCode.ordinal(), shipHeader.getVesselCode());

		// 船名
		data.add(SC.VesselName.ordinal(), shipHeader.getVesselName());

		// 参照番号
		data.add(SC.RefNo.ordinal(), shipDetail.getRefNo());

		// 参照番号の添付(1:あり, 0:なし)

		String rfAttach = null;
		// Any flag other than 1, including 0, shows NO; btnAttach_Click uses the same equals-1
		// test to decide whether to open the dialog.
		if (shipDetail.getRfAttachments() == 1) {
			rfAttach = "YES";
		} else {
			rfAttach = "NO";
		}
		data.add(SC.RefAttachment.ordinal(), rfAttach);

		// 発注書番号
		data.add(SC.OrderNo.ordinal(), shipDetail.getOrderNo());

		// 発注書No.の添付ファイル(1:あり, 0:なし)
		String odAttach = null;
		// Same YES/NO rule as the reference attachment flag.
		if (shipDetail.getOdAttachments() == 1) {
			odAttach = "YES";
		} else {
			odAttach = "NO";
		}

		data.add(SC.OrderAttachment.ordinal(), odAttach);

		// 連番
		data.add(SC.Seq.ordinal(), shipDetail.getSeqNo());

		// 科目コード
		data.add(SC.Code.ordinal(), shipDetail.getCode());

		// サブコード下3桁
		data.add(SC.SubCode.ordinal(), subCode);

		// コスト種類（品目グループ名称）
		data.add(SC.Item.ordinal(), shipDetail.getItemGroupName());

		// 内容（品目名称）
		data.add(SC.SubItem.ordinal(), shipDetail.getItemName());

		// 備考
		data.add(SC.OrderDetail.ordinal(), shipDetail.getOrderDetail());

		// 発注日
		data.add(SC.OrderDate.ordinal(), DateUtil.toYMDString(shipDetail.getOrderDate()));

		// 発注先
		data.add(SC.OrderCompanyName.ordinal(), shipDetail.getOrderCompanyName());

		// 通貨コード（見積）
		data.add(SC.EstCurCode.ordinal(), shipDetail.getEstimateCurCode());

		// 見積（合計）
		data.add(SC.EstAmount.ordinal(),
			NumberFormatUtil.formatNumber(shipDetail.getEstimateAmount(), shipDetail.getEstDecPoint()));

		// 事務所到着・荷役日・供給日
		data.add(SC.SupplyDate.ordinal(), DateUtil.toYMDString(shipDetail.getSupplyDate()));

		// 港
		data.add(SC.Port.ordinal(), shipDetail.getSupplyPort());

		// 通貨コード（実績）
		data.add(SC.ActCurCode.ordinal(), shipDetail.getActualCurCode());

		// 実績（金額）
		data.add(SC.ActAmount.ordinal(),
			NumberFormatUtil.formatNumber(shipDetail.getActualAmount(), shipDetail.getActDecPoint()));

		// 実績（基準通貨:JPY）
		data.add(SC.JPYAct.ordinal(), shipDetail.getActualAmountJPY());

		// 実績（基準通貨:USD）
		data.add(SC.USDAct.ordinal(), shipDetail.getActualAmountUSD());

		// 期日
		data.add(SC.DueDate.ordinal(), DateUtil.toYMDString(shipDetail.getDueDate()));

		// 実際支払日
		data.add(SC.ActualPayDay.ordinal(), DateUtil.toYMDString(shipDetail.getActualPayDate()));

		// 債務/債権（請求/支払）
		data.add(SC.ODDiv.ordinal(), shipDetail.getOdKbn());

		// 支払先 請求先コード
		data.add(SC.ForCompanyCode.ordinal(), shipDetail.getSihaCompanyCode());

		// 支払先 請求先
		data.add(SC.ForCompanyName.ordinal(), shipDetail.getSihaCompanyName());

		// 状態
		data.add(SC.Status.ordinal(), toStatusString(shipDetail.getOdKbn(), shipDetail.getStatus()));

		// 仕訳日
		data.add(SC.SlipDate.ordinal(), DateUtil.toYMDString(shipDetail.getSlipDate()));

		// 伝票No.
		data.add(SC.SlipNo.ordinal(), shipDetail.getSlipNo());

		// レート
		data.add(SC.ExRate.ordinal(), shipDetail.getExRate());

		// 換算金額（基準通貨：USD）
		data.add(SC.USDBaseAmount.ordinal(), shipDetail.getBaseAmountUSD());

		// 換算金額（基準通貨：JPY）
		data.add(SC.JPYBaseAmount.ordinal(), shipDetail.getBaseAmountJPY());

		// 船費明細
		data.add(SC.Bean.ordinal(), shipDetail);

		// List.add(index, value) inserts, so every ordinal above must equal the list size at that
		// moment: CompanyCode goes in at 0 on the empty list, the next add at 1, and so on up to
		// Bean. Any other order would shift earlier values or throw IndexOutOfBoundsException, so
		// new columns must be added in SC order. Estimate and actual amounts are formatted with
		// each row's own decimal places, while the JPY and USD amounts and the rate are stored
		// unformatted.
		return data.toArray();
	}

	/**
	 * ステータス表記変換
	 *
	 * @param odType 請求/支払区分
	 * @param status ステータス
	 * @return ステータス表記
	 */
	protected String toStatusString(String odType, String status) {
		// Only two results are possible, the PAID name or an empty string. An MD row always shows
		// PAID whatever its status; any other row shows PAID only when its status maps to
		// OrderStatus.PAID, and because equals is called on the constant, a null os gives an empty
		// string instead of an exception.
		OrderStatus os = OrderStatus.get(status);

		// ODTYPE=MD 手形の場合 -> 支払済み
		if (ODType.MD.code.equals(odType)) {
			return OrderStatus.PAID.getName();
		} else {
			// OrderStatus が PAID 支払済の場合表記
			return OrderStatus.PAID.equals(os) ? os.getName() : "";
		}

	}

	/**
	 * 「印刷」ボタン
	 */
	protected void btnPreview_Click() {
		// Uses the same validation as search, followed by a confirmation; declining returns
		// without contacting the model.
		try {

			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 印刷確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件取得
			ShipExpensesGetterCondition condition = getCondition();

			// 帳票データ取得
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

			// A null array and a zero-length array both count as no data.
			if (data == null || data.length == 0) {
				// 該当データがありません
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー
			TPrinter printer = new TPrinter();
			// The bytes are handed to TPrinter.preview under a name built from the CSC154 word
			// plus .pdf; the Excel handler makes the same call with .xls.
			printer.preview(data, getWord("CSC154") + ".pdf");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 「EXCEL」ボタン
	 */
	protected void btnExcel_Click() {
		// Mirrors btnPreview_Click, including the same Q00011 confirmation, but asks the model for
		// getExcel.
		try {

			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 印刷確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件取得
			ShipExpensesGetterCondition condition = getCondition();

			// EXCELデータ取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			if (data == null || data.length == 0) {
				// 該当データがありません
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー（Excelダウンロード）
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CSC154") + ".xls");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * チェックボックス（請求書）チェック時のイベント
	 */
	protected void chkOwner_Check() {

		// Checking the box always resets the order-date range to period start through today,
		// discarding any dates typed earlier; unchecking clears and disables both fields. As an
		// ItemListener target, this also runs when setSelected changes the state in code.
		if (mainView.chkOwner.isSelected()) {

			// 選択したら、発注日の「（当期初日）～（本日）」が自動でセットされる
			Date from = getCompany().getFiscalPeriod().getDateBeginningOfPeriod(Util.getCurrentDate());
			Date to = Util.getCurrentDate();

			mainView.ctrlOrderDateRange.dateFrom.setEnabled(true);
			mainView.ctrlOrderDateRange.dateTo.setEnabled(true);
			mainView.ctrlOrderDateRange.setValue(from, to);

		} else {
			// チェックを外したら、発注日から入力欄はクリアされ、さらに使用不可
			mainView.ctrlOrderDateRange.clear();
			mainView.ctrlOrderDateRange.dateFrom.setEnabled(false);
			mainView.ctrlOrderDateRange.dateTo.setEnabled(false);
		}

	}

	/**
	 * チェックボックス（支払）チェック時のイベント
	 */
	protected void chkManager_Check() {

		// Behaves the same for the due-date range, but is reached only through chkManager's
		// ActionListener, that is, user clicks or doClick, not setSelected.
		if (mainView.chkManager.isSelected()) {
			// 選択したら、期日の「（当期初日）～（本日）」が自動でセットされる

			Date from = getCompany().getFiscalPeriod().getDateBeginningOfPeriod(Util.getCurrentDate());
			Date to = Util.getCurrentDate();

			mainView.ctrlDueDateRange.dateFrom.setEnabled(true);
			mainView.ctrlDueDateRange.dateTo.setEnabled(true);
			mainView.ctrlDueDateRange.setValue(from, to);

		} else {
			// チェックを外したら、期日から入力欄はクリアされ、さらに使用不可
			mainView.ctrlDueDateRange.clear();
			mainView.ctrlDueDateRange.dateFrom.setEnabled(false);
			mainView.ctrlDueDateRange.dateTo.setEnabled(false);
		}

	}

	/**
	 * モデルクラスを取得
	 *
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		// A subclass can override this to send get, getReport and getExcel to another model;
		// attachment lookups do not use it.
		return ShipExpensesManager.class;
	}

	/**
	 * @return 入力チェック（true:成功 false:失敗）
	 */
	protected boolean isInputCorrect() {

		// 支払と請求どちらも未選択の場合チェックエラー
		if (!mainView.chkManager.isSelected() && !mainView.chkOwner.isSelected()) {

			// メッセージ「対象を選択して下さい。」
			showMessage("I00041", getWord("C00347"));

			// When neither box is checked, focus goes to the payment checkbox.
			mainView.chkManager.requestFocus();
			return false;
		}

		// 請求書チェック：
		if (mainView.chkOwner.isSelected()) {

			// ・FromとTo両方とも入力されている場合
			if (!mainView.ctrlOrderDateRange.getDateFrom().isEmpty()
				&& !mainView.ctrlOrderDateRange.getDateTo().isEmpty()) {
				// 発注日 From<=To チェック
				if (!mainView.ctrlOrderDateRange.isSmallerFrom()) {

					// メッセージ「%1%2%3が正しくありません。」
					showMessage("I00067", getWord("CSC001"));
					// A From date later than To fails here, and message I00067 is filled with the
					// CSC001 word.
					mainView.ctrlOrderDateRange.getDateFrom().requestTextFocus();
					return false;
				}
				// ・FromとTo両方とも入力されていないか（空欄か）
			} else if (mainView.ctrlOrderDateRange.getDateFrom().isEmpty()
				&& mainView.ctrlOrderDateRange.getDateTo().isEmpty()) {
				// メッセージ「%2の範囲を入力してください。」

				showMessage("I00037", getWord("CSC001"));
				// Both fields empty fails, but exactly one filled field passes as an open-ended
				// range: with From set and To blank, neither branch matches and validation
				// continues.
				mainView.ctrlOrderDateRange.getDateFrom().requestTextFocus();
				return false;
			}

		}

		// 支払チェック
		if (mainView.chkManager.isSelected()) {

			// ・FromとTo両方とも入力されている場合
			if (!mainView.ctrlDueDateRange.getDateFrom().isEmpty()
				&& !mainView.ctrlDueDateRange.getDateTo().isEmpty()) {
				// 期日 From<=To チェック
				if (!mainView.ctrlDueDateRange.isSmallerFrom()) {

					// メッセージ「%1%2%3が正しくありません。」
					showMessage("I00067", getWord("C01100"));
					// Same From-to-To check for the due-date range, with the C01100 word in the
					// message.
					mainView.ctrlDueDateRange.getDateFrom().requestTextFocus();
					return false;
				}

				// ・FromとTo両方とも入力されていないか（空欄か）
			} else if (mainView.ctrlDueDateRange.getDateFrom().isEmpty()
				&& mainView.ctrlDueDateRange.getDateTo().isEmpty()) {
				// メッセージ「%2の範囲を入力してください。」

				showMessage("I00037", getWord("C01100"));
				mainView.ctrlDueDateRange.getDateFrom().requestTextFocus();
				return false;
			}

		}

		// Reached only when at least one checkbox is on and each checked range is either correctly
		// ordered or only half filled.
		return true;
	}

}
