/*
 * Runs one report screen: it builds the panel, wires its buttons and checkbox, sets default
 * inputs, and on each button press validates the inputs. It then copies the widget state into a
 * fresh CustomersLedgerCondition and sends it through request() to CustomersLedgerManager, by
 * method name "getViewer", "getReport" or "getExcel". The returned data is shown in on-screen
 * viewers, or as PDF or XLS previews. The panel is the only state held, so createMainView must run
 * before any other method touches mainView. Every user action catches its own exceptions and
 * passes them to errorHandler.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerManager;
import jp.co.zaltefen.trans2.gl.viewer.CustomersLedgerDateilViewerLayout;
import jp.co.zaltefen.trans2.gl.viewer.CustomersLedgerSumViewerLayout;

/**
 * GL0390 Main Control
 */
public class GL0390CustomersLedgerPanelCtrl extends TController {

	/** MainView */
	protected GL0390CustomersLedgerPanel mainView;

	/**
	 * 処理を開始する
	 */
	public void start() {
		// The panel is created before it is initialised because initMainView writes to fields of
		// mainView. Any exception from either step goes to errorHandler instead of escaping
		// start().
		try {
			// 生成
			createMainView();
			// 初期化
			initMainView();
			// 表示
			mainView.setVisible(true);
			// 伝票日付にフォーカス
			mainView.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * パネルを生成する
	 */
	protected void createMainView() {
		this.mainView = new GL0390CustomersLedgerPanel();
		// Listeners are attached right after construction, so every button is wired before the
		// panel is shown.
		addMainViewEvent();
	}

	/**
	 * イベント生成
	 */
	protected void addMainViewEvent() {

		// 画面表示ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The wait cursor covers the synchronous search call. btnSearch_Click catches its
				// own exceptions, so an ordinary failure still reaches the line that restores the
				// default cursor.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 集約するチェック
		mainView.chkOutputSummary.addActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				// The same handler runs for both ticking and unticking, and chk_Summary reads the
				// current state to decide which way to switch.
				chk_Summary();
			}
		});

	}

	/**
	 * 画面の初期化
	 */
	protected void initMainView() {

		// 起動時日付
		mainView.dtSlipDate.setValue(DateUtil.getLastDate(DateUtil.addMonth(Util.getCurrentDate(), -1)));

		// 勘定科目選択チェック
		mainView.chkBsItem.setSelected(true);
		// All three item kinds start selected, so the default screen already passes the
		// at-least-one-kind check in isInputCorrect.
		mainView.chkArItem.setSelected(true);
		mainView.chkApItem.setSelected(true);

		// 回収・支払表示のみ表示する
		mainView.ctrlItemReference.getSearchCondition().setAddonWhereSql("AND (KESI_KBN = 1 OR KMK_CNT_AP = '01' OR KMK_CNT_AR = '01')");

		// 詳細チェック
		mainView.chkOutputDetail.setSelected(true);

		// 出力単位
		mainView.rdoItem.setSelected(true);
		// 記帳通貨基準
		mainView.rdoKeyCurBase.setSelected(true);
		// 通貨順ソート
		mainView.rdoCurSort.setSelected(true);

		// 集計区分初期表示
		mainView.nmkbn_1.setNumber(1);
		// The defaults 1, 2, 5 and 11 are strictly ascending, so they pass the sequence check in
		// isInputCorrect without editing.
		mainView.nmkbn_2.setNumber(2);
		mainView.nmkbn_3.setNumber(5);
		mainView.nmkbn_4.setNumber(11);

		// 通貨順 or 科目順 無効化初期化
		mainView.rdoCurSort.setEnabled(false);
		// The sort choice stays disabled until the summary checkbox is ticked. chk_Summary
		// switches it back on together with the four fields.
		mainView.rdoItemSort.setEnabled(false);

		// 集計区分初期編集不能
		mainView.nmkbn_1.setEditable(false);
		// The four summary fields start read-only to match the unticked summary checkbox.
		// chk_Summary keeps them in step after that.
		mainView.nmkbn_2.setEditable(false);
		mainView.nmkbn_3.setEditable(false);
		mainView.nmkbn_4.setEditable(false);
	}

	/**
	 * 画面表示ボタン
	 */
	protected void btnSearch_Click() {
		try {

			// 未入力有りはNG
			if (!isInputCorrect()) {
				// isInputCorrect has already shown a message and moved focus, so the handler only
				// stops here.
				return;
			}

			CustomersLedgerCondition condition = getCondition();
			// Only the on-screen path removes the row limit. The report and Excel paths leave the
			// condition's default value.
			condition.setMaxRowCount(0);// 最大処理数[0:制限なし]

			// The detail and summary flags are sent as separate request arguments, even though
			// getCondition also stores them in the condition.
			boolean isDetail = mainView.chkOutputDetail.isSelected();
			boolean isSum = mainView.chkOutputSummary.isSelected();

			// request returns a plain Object. For "getViewer" it is treated as a map whose keys
			// "detail" and "sum" hold the books to display.
			@SuppressWarnings("unchecked")
			Map<String, CustomersLedgerBook> viewerMap = (Map<String, CustomersLedgerBook>) request(getModelClass(), "getViewer",
				condition, isDetail, isSum);

			// A null map and an empty map both count as no data, and the same information message
			// is shown.
			if (viewerMap == null || viewerMap.isEmpty()) {
				// 該当するデータはありません。
				showMessage(mainView, "I00022");
				return;
			}

			// 明細を表示する
			if (viewerMap.containsKey("detail")) {
				// Each key present gets its own viewer with its own layout, so ticking both
				// outputs opens two windows.
				TViewerLayout layout = new CustomersLedgerDateilViewerLayout();
				TViewer viewer = TViewerFactory.getViewer();
				viewer.show(viewerMap.get("detail"), layout);
			}

			if (viewerMap.containsKey("sum")) {
				TViewerLayout layout = new CustomersLedgerSumViewerLayout();
				TViewer viewer = TViewerFactory.getViewer();
				viewer.show(viewerMap.get("sum"), layout);
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * プレビューボタン
	 */
	protected void btnPreview_Click() {

		try {

			// 未入力有りはNG
			if (!isInputCorrect()) {
				return;
			}

			// The user must confirm before any report is generated, and declining ends the action
			// silently.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			CustomersLedgerCondition condition = getCondition();

			boolean isDetail = mainView.chkOutputDetail.isSelected();
			boolean isSum = mainView.chkOutputSummary.isSelected();

			@SuppressWarnings("unchecked")
			Map<String, byte[]> reportMap = (Map<String, byte[]>) request(getModelClass(), "getReport", condition, isDetail, isSum);
			if (reportMap == null || reportMap.isEmpty()) {
				// 該当するデータが存在しませんでした。
				showMessage(mainView, "I00022");
				return;
			}

			if (reportMap.containsKey("detail")) {
				// プレビュー印刷実行
				TPrinter printer = new TPrinter();
				printer.preview(reportMap.get("detail"), getDatailName() + ".pdf");
			}

			if (reportMap.containsKey("sum")) {
				// プレビュー印刷実行
				TPrinter printer = new TPrinter();
				printer.preview(reportMap.get("sum"), getSumName() + ".pdf");
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン
	 */
	protected void btnExcel_Click() {

		try {

			// 未入力有りはNG
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			CustomersLedgerCondition condition = getCondition();

			boolean isDetail = mainView.chkOutputDetail.isSelected();
			boolean isSum = mainView.chkOutputSummary.isSelected();

			// Excel comes back as a single byte array for both flags, so a null or zero-length
			// result is treated as no data.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition, isDetail, isSum);

			if (data == null || data.length == 0) {
				// 該当するデータが存在しませんでした。
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー印刷実行
			TPrinter printer = new TPrinter();
			// The file name comes from getLedgerName. It picks the summary name whenever summary
			// is ticked, even when detail is also ticked.
			printer.preview(data, getLedgerName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 集約するチェック
	 */
	protected void chk_Summary() {

		// Enabling and disabling cover the same six controls, so the sort choice and the four
		// fields always share the checkbox's state.
		if (mainView.chkOutputSummary.isSelected()) {
			// 有効化
			mainView.rdoCurSort.setEnabled(true);
			mainView.rdoItemSort.setEnabled(true);
			mainView.nmkbn_1.setEditable(true);
			mainView.nmkbn_2.setEditable(true);
			mainView.nmkbn_3.setEditable(true);
			mainView.nmkbn_4.setEditable(true);
		} else {
			// 無効化
			mainView.rdoCurSort.setEnabled(false);
			mainView.rdoItemSort.setEnabled(false);
			mainView.nmkbn_1.setEditable(false);
			mainView.nmkbn_2.setEditable(false);
			mainView.nmkbn_3.setEditable(false);
			mainView.nmkbn_4.setEditable(false);
		}
	}

	/**
	 * 帳票名取得
	 * 
	 * @return Excelの名前も兼用
	 */
	protected String getLedgerName() {
		// Used only for the Excel file name. The choice depends solely on the summary checkbox.
		if (mainView.chkOutputSummary.isSelected()) {
			return getWord("C11708"); // 得意先元帳（集約）
		}
		return getWord("C11707"); // 得意先元帳
	}

	/**
	 * 検索条件取得
	 * 
	 * @return CustomersLedgerCondition
	 */
	protected CustomersLedgerCondition getCondition() {

		// A new condition is built on every call, so it reflects the widgets at the moment of the
		// button press.
		CustomersLedgerCondition condition = new CustomersLedgerCondition();
		condition.setCompany(getCompany());
		condition.setSlipDate(mainView.dtSlipDate.getValue());
		condition.setBsItem(mainView.chkBsItem.isSelected());
		condition.setArItem(mainView.chkArItem.isSelected());
		condition.setApItem(mainView.chkApItem.isSelected());
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		condition.setTriCode(mainView.ctrlCustomerReference.getCode());
		condition.setItemCode(mainView.ctrlItemReference.getCode());
		condition.setDetail(mainView.chkOutputDetail.isSelected());
		condition.setSum(mainView.chkOutputSummary.isSelected());
		condition.setItemLevel(mainView.rdoItem.isSelected());
		// Item level and sub-item level are read from separate radio buttons, and each is stored
		// as its own boolean.
		condition.setSubItemLevel(mainView.rdoSubItem.isSelected());
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());
		condition.setKeyCurBase(mainView.rdoKeyCurBase.isSelected());
		condition.setForeignCurBase(mainView.rdoForeignCurBase.isSelected());
		condition.setJpyBase(mainView.rdoJpyBase.isSelected());
		condition.setItemSort(mainView.rdoItemSort.isSelected());
		condition.setCurSort(mainView.rdoCurSort.isSelected());

		// The four summary values are copied whether or not summary is ticked. When it is unticked
		// they are the read-only defaults.
		condition.setSum1(mainView.nmkbn_1.getIntValue());
		condition.setSum2(mainView.nmkbn_2.getIntValue());
		condition.setSum3(mainView.nmkbn_3.getIntValue());
		condition.setSum4(mainView.nmkbn_4.getIntValue());

		return condition;
	}

	/**
	 * @return クラス名
	 */
	protected Class getModelClass() {
		// Every request from this controller names this class as its target.
		return CustomersLedgerManager.class;
	}

	/**
	 * @return 明細帳票名
	 */
	protected String getDatailName() {
		return getWord("C11707"); // 得意先元帳
	}

	/**
	 * @return 集約帳票名
	 */
	protected String getSumName() {
		return getWord("C11708"); // 得意先元帳（集約）
	}

	/**
	 * @return 入力が正しい場合true
	 */
	protected boolean isInputCorrect() {

		// 必須チェック
		if (mainView.dtSlipDate.getValue() == null) {
			// Checks run in a fixed order, and the first failure wins: it shows its message,
			// focuses the offending field and returns false.
			showMessage("I00037", "C11715");
			mainView.dtSlipDate.requestTextFocus();
			return false;
		}

		if (!mainView.chkBsItem.isSelected() && !mainView.chkArItem.isSelected() && !mainView.chkApItem.isSelected()) {
			// Fails only when all three item kinds are unticked. Any single one is enough to pass.
			showMessage("I00020", "C10405");
			mainView.chkBsItem.requestFocus();
			return false;
		}

		// 出力対象チェック
		if (!mainView.chkOutputDetail.isSelected() && !mainView.chkOutputSummary.isSelected()) {
			// At least one of detail or summary must be chosen, because the handlers produce
			// output only for the chosen kinds.
			showMessage("I00020", "C10257");
			mainView.chkOutputDetail.requestFocus();
			return false;
		}

		// 集約のみ チェック
		if (mainView.chkOutputSummary.isSelected()) {
			// 集約区分必須チェック
			if (mainView.nmkbn_1.isEmpty()) {
				// The four fields are required only while summary is ticked, and they are checked
				// in order 1 to 4.
				showMessage("I00037", "C11731"); // 集約区分(1)
				mainView.nmkbn_1.requestFocus();
				return false;
			}
			if (mainView.nmkbn_2.isEmpty()) {
				showMessage("I00037", "C11732"); // 集約区分(2)
				mainView.nmkbn_2.requestFocus();
				return false;
			}
			if (mainView.nmkbn_3.isEmpty()) {
				showMessage("I00037", "C11733"); // 集約区分(3)
				mainView.nmkbn_3.requestFocus();
				return false;
			}
			if (mainView.nmkbn_4.isEmpty()) {
				showMessage("I00037", "C11734"); // 集約区分(4)
				mainView.nmkbn_4.requestFocus();
				return false;
			}

			// 集約区分シーケンスチェック
			int nmkbn_1 = mainView.nmkbn_1.getIntValue();
			int nmkbn_2 = mainView.nmkbn_2.getIntValue();
			int nmkbn_3 = mainView.nmkbn_3.getIntValue();
			int nmkbn_4 = mainView.nmkbn_4.getIntValue();

			// The values must rise strictly. For example, 1, 2, 5, 11 passes, but 3, 3, 5, 11
			// fails at the first pair, and focus goes to the lower-numbered field of the failing
			// pair.
			if (nmkbn_1 >= nmkbn_2) {
				showMessage("I00092", "1", "2", "C11726"); // 1 2 大小
				mainView.nmkbn_1.requestFocus();
				return false;
			}
			if (nmkbn_2 >= nmkbn_3) {
				showMessage("I00092", "2", "3", "C11726"); // 2 3 大小
				mainView.nmkbn_2.requestFocus();
				return false;
			}
			if (nmkbn_3 >= nmkbn_4) {
				showMessage("I00092", "3", "4", "C11726"); // 3 4 大小
				mainView.nmkbn_3.requestFocus();
				return false;
			}
		}

		return true;
	}
}
