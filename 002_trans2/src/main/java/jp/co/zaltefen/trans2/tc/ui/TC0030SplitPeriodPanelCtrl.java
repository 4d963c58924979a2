/*
 * Runs a Swing screen that lists time-charter period-split rows and turns the rows the user checks
 * into a report, an Excel file, a slip preview or booked slips. start wires the button and radio
 * listeners and resets the screen. A search checks the inputs, builds a SplitPeriodCondition, asks
 * the manager class for rows together with a header lock list, and fills the table. process then
 * sends the checked rows and the stored condition back to the same manager class. A search has to
 * come first, because process reads searchCondition and the action buttons stay disabled until a
 * search binds without error.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TcSplitPeriodColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriod;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodManager;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodResult;
import jp.co.zaltefen.trans2.tc.model.period.slip.SplitPeriodInSlipFactory;
import jp.co.zaltefen.trans2.tc.model.period.slip.SplitPeriodOutSlipFactory;
import jp.co.zaltefen.trans2.tc.model.period.slip.SplitPeriodSlipFactoryBase;
import jp.co.zaltefen.trans2.tc.model.security.SplitPeriodExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;

/**
 * 期間按分(用船)
 */
public class TC0030SplitPeriodPanelCtrl extends TCController {

	/**
	 * PROC_TYPE
	 */
	public static class PROC_TYPE {
		/** 帳票出力 */
		public static final int REPORT = 1;

		/** Excel出力 */
		public static final int EXCEL = 2;

		/** プレビュー */
		public static final int PDF = 3;

		/** 実行 */
		public static final int RUN = 4;
	}

	/** メイン画面 */
	protected TC0030SplitPeriodPanel mainView = null;

	/** 検索条件 */
	protected SplitPeriodCondition searchCondition = null;

	/** headerのlockリスト */
	protected List<EstimateHeader> lockList = null;

	/**
	 * Runs as a field initializer, so it runs after the superclass constructor and before
	 * createMainView. Its decimal places format every yen column, and its code forms the "(code)"
	 * suffix on the yen headers.
	 */
	protected Currency jpyCurrency = getCompany().getJPY();

	/**
	 * コンストラクタ
	 */
	public TC0030SplitPeriodPanelCtrl() {
		// メイン画面生成
		createMainView();
	}

	/**
	 * 画面の表示
	 */
	public void start() {
		// An exception while clearing or showing the panel goes to errorHandler and is not passed
		// to the caller.
		try {
			// 画面情報クリア
			initMainView();
			// 画面表示
			mainView.setVisible(true);
		} catch (Exception ex) {
			// 予期せぬエラー
			errorHandler(ex);
		}
	}

	/**
	 * Returns the single panel built in the constructor. getTable and every event handler work on
	 * this same instance.
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 期間按分用の排他制御方法を返す
	 * @see TCController#getExclusiveControlMethod()
	 */
	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Builds a new split-period control object on each call, from the current company, user
		// and program codes.
		return (TExclusiveControlMethod) new SplitPeriodExclusiveControlMethod(getCompanyCode(), getUserCode(),
			getProgramCode());
	}

	/**
	 * インスタンス生成のみ
	 */
	protected void createMainView() {
		// Called from the constructor. An override in a subclass therefore runs before that
		// subclass's own field initializers.
		mainView = new TC0030SplitPeriodPanel(getCompany());
	}

	/**
	 * 画面情報クリア
	 */
	protected void initMainView() {
		// イベント追加
		addMainViewEvent();
		// 画面項目の初期化
		initMainViewState();
	}

	/**
	 * 期間按分情報クラスを返す
	 * @return 期間按分情報クラス
	 */
	protected Class getSplitPeriodManagerClass() {
		// Every request call in this class targets this class, including getLockedList, getReport,
		// getExcel, preview and entry. Overriding this method redirects all of them at once.
		return SplitPeriodManager.class;
	}

	/**
	 * 画面項目の表示設定をする
	 */
	protected void initMainViewState() {

		// 画面フラグ
		isTcOut = false; // 借受
		// These defaults only hold briefly. The two change methods below recompute both flags from
		// whatever radio buttons are actually selected.
		isAdjustment = true; // 精算

		// フラグに応じて画面表示変更
		changedContractType();
		changedSettleType();

		// The action buttons wait for a successful search. At startup lockList is still null, so
		// nothing is cleared here.
		setMainButtonEnabled(false);

		// 当会計期間の最終日
		mainView.ctrlCloseMonth.setLastDateOfCurrentPeriodOfSettlement();
	}

	/**
	 * メインボタンの使用可否設定
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {

		// All four action buttons change together, so no action can run without a bound search
		// result.
		mainView.btnReport.setEnabled(bln);
		mainView.btnExcel.setEnabled(bln);
		mainView.btnPreview.setEnabled(bln);
		mainView.btnRun.setEnabled(bln);

		// 未登録にするとき、ロッククリア
		if (lockList != null && !bln) {
			// Only the contents are dropped. The same list object is still passed to getLockedList
			// on the next search.
			lockList.clear();
		}
	}

	/**
	 * 画面イベント追加
	 */
	protected void addMainViewEvent() {

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			// btnSearch_Click catches its own exceptions. Because of that, the default cursor
			// comes back after it returns. The other buttons follow the same pattern around
			// process.
			public void actionPerformed(ActionEvent e) {
				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 帳票ボタン
		mainView.btnReport.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnReport_Click();

				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCELボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// EXCEL出力処理へ
				btnExcel_Click();

				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行ボタン
		mainView.btnRun.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnRun_Click();

				// マウスカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 借受・貸船切替ボタン
		mainView.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				// Acts only when the selected type disagrees with the current isTcOut flag. For
				// example, with isTcOut false, choosing CHARTERAGE_OUT passes this check and
				// changedContractType sets the flag to true. Further events for the same selection
				// are then skipped.
				if (!isTcOut && VesselFeeType.CHARTERAGE_OUT == mainView.ctrlContractType.getSelected()
					|| isTcOut && VesselFeeType.CHARTERAGE_IN == mainView.ctrlContractType.getSelected()) {
					changedContractType();
				}
			}
		});

		// 見積・精算切替ボタン
		mainView.ctrlSettleType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				// Same guard as for the contract type, here comparing the settle selection with
				// isAdjustment. A repeated event for an unchanged choice does not recolour the
				// buttons.
				if (!isAdjustment && TCSlipType.SETTLEMENT == mainView.ctrlSettleType.getSelected()
					|| isAdjustment && TCSlipType.ESTIMATED == mainView.ctrlSettleType.getSelected()) {
					changedSettleType();
				}
			}
		});

	}

	/**
	 * 借受・貸船ラジオボタンの変更時処理
	 */
	protected void changedContractType() {

		// The isTcOut flag set here is read by the contract-type listener guard.
		VesselFeeType type = (VesselFeeType) mainView.ctrlContractType.getSelected();

		// 貸船判定
		isTcOut = VesselFeeType.CHARTERAGE_OUT == type;

		// The selected option is drawn in blue and the other in black. The charterer panel caption
		// switches between two message IDs, and refreshMessageID applies the new caption.
		if (VesselFeeType.CHARTERAGE_OUT == type) {
			// 表示文言変更
			mainView.pnlCharterer.setLangMessageID("C11467");
			// ラジオボタンの色を設定
			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_OUT).setForeground(Color.BLUE);
			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_IN).setForeground(Color.BLACK);

		} else {
			// 表示文言変更
			mainView.pnlCharterer.setLangMessageID("C11473");
			// ラジオボタン色設定
			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_OUT).setForeground(Color.BLACK);
			mainView.ctrlContractType.getRadioButton(VesselFeeType.CHARTERAGE_IN).setForeground(Color.BLUE);
		}

		// 表示文言反映
		mainView.refreshMessageID();
	}

	/**
	 * 見積・精算ラジオボタンの変更時処理
	 */
	protected void changedSettleType() {

		// Keeps isAdjustment in step with the radio selection. changeListHeaderName reads that
		// flag at the next search.
		TCSlipType type = (TCSlipType) mainView.ctrlSettleType.getSelected();

		// 精算
		isAdjustment = TCSlipType.SETTLEMENT == type;

		// Only colours change here. The settlement or estimate wording of the table headers is
		// applied later, when a search runs.
		if (TCSlipType.SETTLEMENT == type) {
			// ラジオボタン色
			mainView.ctrlSettleType.getRadioButton(TCSlipType.SETTLEMENT).setForeground(Color.BLUE);
			mainView.ctrlSettleType.getRadioButton(TCSlipType.ESTIMATED).setForeground(Color.BLACK);

		} else {
			// ラジオボタン色
			mainView.ctrlSettleType.getRadioButton(TCSlipType.ESTIMATED).setForeground(Color.BLUE);
			mainView.ctrlSettleType.getRadioButton(TCSlipType.SETTLEMENT).setForeground(Color.BLACK);
		}
	}

	/**
	 * 一覧情報取得処理
	 */
	protected void btnSearch_Click() {

		// The order matters. Validation runs before anything is cleared, the labels and headers
		// follow the current radio choices, and searchCondition is replaced before binding, even
		// if binding later fails.
		try {
			// 検索条件チェック
			if (!checkSearchCondition()) {
				// A failed check leaves the previous rows, the condition and the button state
				// exactly as they were.
				return;
			}

			// 旧スプレッド情報クリア
			getTable().removeRow();

			// スクロール位置初期化
			getTable().setScrollDefault();

			// ボタンの名称変更
			changeDetailTableButtonName();

			// リスト列のヘッダー名変更
			changeListHeaderName();

			// 検索条件
			searchCondition = getSearchCondition();

			// スプレッド情報設定
			if (bindSearchResult(searchCondition)) {
				// 処理ボタン使用可否設定
				setMainButtonEnabled(true);
			} else {
				// 処理ボタン使用可否設定
				setMainButtonEnabled(false);
			}

		} catch (Exception ex) {
			// 予期せぬエラー
			errorHandler(ex);
		}

	}

	/**
	 * 帳票ボタンクリック処理
	 */
	protected void btnReport_Click() {
		// Each action button maps to one PROC_TYPE constant handled by process.
		process(PROC_TYPE.REPORT);
	}

	/**
	 * EXCEL出力ボタンクリック処理
	 */
	protected void btnExcel_Click() {
		process(PROC_TYPE.EXCEL);
	}

	/**
	 * プレビューボタンクリック処理
	 */
	protected void btnPreview_Click() {
		process(PROC_TYPE.PDF);
	}

	/**
	 * 実行ボタンクリック処理
	 */
	protected void btnRun_Click() {
		process(PROC_TYPE.RUN);
	}

	/**
	 * ボタン処理
	 * 
	 * @param type
	 */
	protected void process(int type) {

		// Every action needs at least one checked row and a confirmed prompt. It uses
		// searchCondition from the last search, whose close number is refreshed by
		// getSelectedList.
		try {
			// 何れかの明細に選択チェック
			if (!isSpreadChecked()) {
				// Also reached when isSpreadChecked hit an exception, because that method returns
				// false after reporting it.
				showMessage(mainView, "I00043"); // 対象が1件も選択されていません。
				return;
			}

			// 処理を続行してよろしいですか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 選択リスト
			List<SplitPeriod> list = getSelectedList();

			// byteList is shared by the report and Excel branches. outputName gets a suffix of
			// .pdf or .xls depending on the branch.
			byte[] byteList = null;
			TPrinter printer = new TPrinter();
			String outputName = "";

			// 処理種別ごとの実行処理
			switch (type) {

				// 帳票
				case PROC_TYPE.REPORT:

					// 帳票作成
					byteList = (byte[]) request(getSplitPeriodManagerClass(), "getReport", new Object[] { list,
						searchCondition });

					// A null or empty result shows message I00022 instead of a preview. The PDF
					// name follows the same choice as the report button label. Settlement gives
					// C11510, otherwise CHARTERAGE_OUT gives C11543, and anything else gives
					// C11503.
					if (byteList == null || byteList.length == 0) {
						showMessage(mainView, "I00022");
					} else {
						// 出力元別に出力ファイル名を変更
						if (searchCondition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
							// 傭船精算
							outputName = getWord("C11510") + ".pdf";
						} else if (searchCondition.getShipChargesType() == VesselFeeType.CHARTERAGE_OUT.value) {
							// 用船見積
							outputName = getWord("C11543") + ".pdf";
						} else {
							// 傭船見積
							outputName = getWord("C11503") + ".pdf";
						}
						// プレビュー画面表示
						printer.preview(byteList, outputName);
					}
					break;
				// Excel
				case PROC_TYPE.EXCEL:
					// シート名
					String sheetName = getWord("C11479");

					// Excel作成
					byteList = (byte[]) request(getSplitPeriodManagerClass(), "getExcel", new Object[] { list,
						searchCondition, sheetName });

					// Excel output is named from C11480 with an .xls suffix. The same preview call
					// shows it.
					if (byteList == null || byteList.length == 0) {
						showMessage(mainView, "I00022");
					} else {
						// ファイル名
						outputName = getWord("C11480") + ".xls";
						// プレビュー画面表示
						printer.preview(byteList, outputName);
					}
					break;

				// プレビュー
				case PROC_TYPE.PDF:

					// PDFデータ作成
					List<Slip> previewList = null;
					// Outbound slip creation is the default. The inbound factory replaces it only
					// when the stored condition reports isTcIn.
					SplitPeriodSlipFactoryBase factory = new SplitPeriodOutSlipFactory(); // 用船
					if (searchCondition.isTcIn()) {
						factory = new SplitPeriodInSlipFactory(); // 傭船
					}
					// The slips are built on the client and sent to the preview request along with
					// the selected rows and the condition.
					previewList = factory.createSlip(list, searchCondition);
					byte[] previewData = (byte[]) request(getSplitPeriodManagerClass(), "preview", new Object[] {
						previewList, list, searchCondition });

					if (previewData == null || previewData.length == 0) {
						showMessage(mainView, "I00022");
					} else {
						// ファイル名
						outputName = getWord("C11481") + ".pdf";

						// プレビュー画面表示
						printer.preview(previewData, outputName);
					}
					break;

				// 実行
				case PROC_TYPE.RUN:

					// 伝票データ作成
					List<Slip> slipList = null;
					// Uses the same factory rule as the preview branch, so the booked slips match
					// what the preview showed for the same rows and condition.
					SplitPeriodSlipFactoryBase factory1 = new SplitPeriodOutSlipFactory(); // 用船
					if (searchCondition.isTcIn()) {
						factory1 = new SplitPeriodInSlipFactory(); // 傭船
					}
					// These slips, the selected rows and the condition go to the entry request.
					slipList = factory1.createSlip(list, searchCondition);
					// 伝票情報作成
					byte[] slipData = (byte[]) request(getSplitPeriodManagerClass(), "entry", new Object[] {
						slipList, list, searchCondition });

					// The slips are printed only when entry returns non-empty data and print-stop
					// is not ticked; the checked rows are booked either way and leave the list.
					if (slipData != null && slipData.length != 0 && !mainView.ctrlPrintStop.isSelected()) {
						// ファイル名
						outputName = getWord("C11481") + ".pdf";

						// PDF印刷
						printer.preview(slipData, outputName);
					}

					// 選択された明細行を削除
					removeSelectedRows();
					break;

				// Any other type does nothing and shows no message.
				default:
					break;
			}
		} catch (Exception ex) {
			// 予期せぬエラー
			errorHandler(ex);
		}

	}

	/**
	 * 検索条件のチェック
	 * 
	 * @return true:チェックOK false:チェックNG
	 */
	protected boolean checkSearchCondition() {

		// 対象期間
		if (mainView.ctrlCloseMonth.isEmpty()) {
			// 入力エラーを表示
			showMessage(mainView, "I00037", mainView.ctrlCloseMonth.getLabel().getText());
			// An empty target month names the control's own label in message I00037 and moves
			// focus back to it.
			mainView.ctrlCloseMonth.requestFocus();
			return false;
		}

		// 用船先
		if (!Util.isSmallerThen(mainView.ctrlChartererRange.getCodeFrom(), mainView.ctrlChartererRange.getCodeTo())) {
			// 開始と終了の範囲エラー
			showMessage(mainView, "I00068");
			// When Util.isSmallerThen rejects the charterer From/To codes, message I00068 is shown
			// and focus moves to the From code. The vessel range below is checked the same way.
			mainView.ctrlChartererRange.ctrlCustomerReferenceFrom.code.requestFocusInWindow();
			return false;
		}
		// 航海
		if (!Util.isSmallerThen(mainView.ctrlVesselRange.getCodeFrom(), mainView.ctrlVesselRange.getCodeTo())) {
			// 開始と終了の範囲エラー
			showMessage(mainView, "I00068");
			mainView.ctrlVesselRange.ctrlManagement1ReferenceFrom.code.requestFocusInWindow();
			return false;
		}

		// The checks run in a fixed order, and the first failure stops the search.
		return true;
	}

	/**
	 * 何れかの行がチェックされているか判断する
	 * 
	 * @return true:チェックOK false:チェックNG
	 */
	protected boolean isSpreadChecked() {

		// Stops at the first checked row found. An exception is reported and then counts as
		// nothing checked.
		try {
			int rowCount = getTable().getRowCount();

			for (int i = 0; i < rowCount; i++) {
				// チェック取得
				Boolean chk = getBooleanAt(i, TcSplitPeriodColumns.CHECK);

				if (chk) {
					return true;
				}
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
		return false;
	}

	/**
	 * 検索条件保持クラスを生成する
	 * 
	 * @return 検索条件保持クラス
	 */
	protected SplitPeriodCondition getSearchCondition() {

		// The condition is returned even when an exception interrupts filling it. Fields set
		// before the failure keep their values, and later ones keep their defaults.
		SplitPeriodCondition condition = new SplitPeriodCondition();

		try {

			// 会社コード
			condition.setCompanyCode(getCompanyCode());

			// 借受貸船区分
			condition.setShipChargesType(((VesselFeeType) mainView.ctrlContractType.getSelected()).value);

			// 伝票区分
			condition.setCalculationType(((TCSlipType) mainView.ctrlSettleType.getSelected()).value);

			// 対象月
			Date closeMonth = mainView.ctrlCloseMonth.getValue();
			// lastDate comes from the chosen month through DateUtil.getLastDate. The next fiscal
			// start date is derived from it by adding one day.
			condition.setCloseMonth(closeMonth);

			// 会計期間終了日
			Date lastDate = DateUtil.getLastDate(closeMonth);
			condition.setFiscalLastDate(lastDate);

			// 次の日(翌会計期間開始日)
			condition.setFiscalNextDate(DateUtil.addDay(lastDate, 1));

			// 決算月判定用フラグ
			if (getCompany().getFiscalPeriod().isSettlementMonthForYear(lastDate)) {
				// The flag records whether the company's fiscal period treats lastDate as a
				// settlement month.
				condition.setSettlementMonthFlag(true);
			} else {
				condition.setSettlementMonthFlag(false);
			}

			// クローズ回数
			condition.setCloseNumber(mainView.ctrlCloseEntry.getStage());

			// 用船先(From)
			condition.setChartererCodeFrom(mainView.ctrlChartererRange.getCodeFrom());
			// 用船先(To)
			condition.setChartererCodeTo(mainView.ctrlChartererRange.getCodeTo());
			// 航海(From)
			condition.setVesselCodeFrom(mainView.ctrlVesselRange.getCodeFrom());
			// 航海(To)
			condition.setVesselCodeTo(mainView.ctrlVesselRange.getCodeTo());

		} catch (Exception ex) {
			// 予期せぬエラー
			errorHandler(ex);
		}

		return condition;
	}

	/**
	 * 一覧に検索結果をセットする
	 * 
	 * @param condition
	 * @return true:成功 false:失敗
	 */
	protected boolean bindSearchResult(SplitPeriodCondition condition) {

		// The current lockList goes out with the request. The header list that comes back replaces
		// it, and each split-period entity becomes one appended row.
		try {
			// 期間按分情報取得
			SplitPeriodResult result = (SplitPeriodResult) request(getSplitPeriodManagerClass(), "getLockedList",
				new Object[] { lockList, condition });

			// ロックリスト設定
			lockList = result.getEstimateHeaderList();

			// 期間按分リスト
			for (SplitPeriod entity : result.getSplitPeriodList()) {
				// スプレッド行を生成
				List<Object> objList = createSpreadRow(entity);
				// スプレッド行追加
				getTable().addRow(objList);
			}

		} catch (Exception e) {
			// 予期せぬエラー
			errorHandler(e);
			// On failure the caller disables the buttons, which also clears whatever lockList was
			// already replaced.
			return false;
		}

		return true;

	}

	/**
	 * 検索結果からスプレッド行を生成する
	 * 
	 * @param entity
	 * @return スプレッド行
	 */
	protected List createSpreadRow(SplitPeriod entity) {

		// Each value's position decides its column. The entity goes first so getSelectedList and
		// removeSelectedRows can read it back, and the check value starts as false.
		List<Object> objList = new ArrayList<Object>();

		// Yen columns use JPY decimal places. Foreign-currency columns use the row's own digits:
		// brokerage rows take getBrDecKeta and all others take getDecKeta.
		int jpyDigits = jpyCurrency.getDecimalPoint();

		int digits = 0;
		if (entity.getDetailType() == DetailType.BROKERAGE) {
			// 外貨用小数点桁数取得
			digits = entity.getBrDecKeta();
		} else {
			// 外貨用小数点桁数取得
			digits = entity.getDecKeta();
		}

		// 保持
		objList.add(entity);

		// 対象 : チェックのみ
		objList.add(false);

		// 取引先コード
		objList.add(entity.getKaiCode());

		// 取引先名称
		objList.add(entity.getKaiName());

		// 明細区分 : 内部値
		objList.add(entity.getDetailType());

		// 明細区分+文言
		objList.add(entity.getDetailTypeName());

		// 送り状FROM[JST]
		objList.add(RYMDHM(entity.getDateFrom()));

		// 送り状TO[JST]
		objList.add(RYMDHM(entity.getDateTo()));

		// 金額[外貨]
		objList.add(RDec(entity.getAmount(), digits));

		// 消費税[外貨]
		objList.add(RDec(entity.getTax(), digits));

		// 通貨
		objList.add(entity.getCurCode());

		// 金額[円]
		objList.add(RDec(entity.getAmountYen(), jpyDigits));

		// 消費税[円]
		objList.add(RDec(entity.getTaxYen(), jpyDigits));

		// 登録番号(航海)
		objList.add(entity.getVesselCode());

		// 登録番号名称(航海)
		objList.add(entity.getVesselName());

		// 用船先コード(未設定時は傭船者コード)
		String coCode = entity.getOtTriCode();
		// An empty counterparty code falls back to the charterer code. The name column always
		// comes from getChartererName.
		if (Util.isNullOrEmpty(coCode)) {
			coCode = entity.getChartererCode();
		}
		objList.add(coCode);

		// 用船先名称
		objList.add(entity.getChartererName());

		// 今回日付FROM
		objList.add(RYMDHM(entity.getDateFromLct()));

		// 今回日付TO
		objList.add(RYMDHM(entity.getDateToLct()));

		// 次回日付FROM[JST]
		objList.add(RYMDHM(entity.getOtherDateFromJst()));

		// 次回日付TO[JST]
		objList.add(RYMDHM(entity.getOtherDateToJst()));

		// 同時間
		objList.add(entity.getSameTime());

		// 次回金額 [外貨]
		objList.add(RDec(entity.getOtherAmount(), digits));

		// 次回消費税 [外貨]
		objList.add(RDec(entity.getOtherTax(), digits));

		// 次回金額 [円]
		objList.add(RDec(entity.getOtherAmountYen(), jpyDigits));

		// 次回消費税 [円]
		objList.add(RDec(entity.getOtherTaxYen(), jpyDigits));

		// 伝票備考(摘要:航海)
		objList.add(entity.getVoucherRemark());

		// 備考(摘要:輸送、単価 等)
		objList.add(entity.getRemarks());

		// 伝票番号
		objList.add(entity.getVoucherNo());

		// 伝票日付
		objList.add(RYMD(entity.getVoucherDate()));

		return objList;
	}

	/**
	 * ボタンの名称を変更する
	 */
	protected void changeDetailTableButtonName() {

		// Four cases give three labels. Outbound estimate uses C11543, inbound estimate uses
		// C11503, and both settlement cases use C11510.
		if (VesselFeeType.CHARTERAGE_OUT == mainView.ctrlContractType.getSelected()) {
			if (TCSlipType.ESTIMATED == mainView.ctrlSettleType.getSelected()) {
				// 帳票ボタンの表記変更(PDF)
				mainView.btnReport.setLangMessageID("C11543");
			} else {
				// 帳票ボタンの表記変更(PDF)
				mainView.btnReport.setLangMessageID("C11510");
			}
		} else {
			if (TCSlipType.ESTIMATED == mainView.ctrlSettleType.getSelected()) {
				// 帳票ボタンの表記変更(PDF)
				mainView.btnReport.setLangMessageID("C11503");
			} else {
				// 帳票ボタンの表記変更(PDF)
				mainView.btnReport.setLangMessageID("C11510");
			}
		}

		// 表示文言反映
		mainView.refreshMessageID();
	}

	/**
	 * リスト列のヘッダー名を変更する
	 */
	protected void changeListHeaderName() {

		StringBuilder sbUSD = new StringBuilder();
		sbUSD.append("(");
		sbUSD.append(usdCurrency.getCode());
		sbUSD.append(")");

		// Builds the "(code)" suffix from the JPY currency code. It is appended to the two yen
		// "next" headers in both modes.
		StringBuilder sbJPY = new StringBuilder();
		sbJPY.append("(");
		sbJPY.append(jpyCurrency.getCode());
		sbJPY.append(")");

		// isAdjustment reflects the settle radio at search time. It picks the settlement header
		// words (C11547 to C11551) or the estimate words (C11512 to C11516).
		if (isAdjustment) {
			// 次回日付FROM「精算」
			setTblHeader(TcSplitPeriodColumns.NEXT_FROM_JST, "C11547");

			// 次回日付TO「精算」
			setTblHeader(TcSplitPeriodColumns.NEXT_TO_JST, "C11548");

			// 次回金額「精算」
			setTblHeader(TcSplitPeriodColumns.NEXT_AMOUNT, "C11550");

			// 次回消費税「精算」
			setTblHeader(TcSplitPeriodColumns.NEXT_ZEI_AMOUNT, "C11551");

			// 次回金額(JPY)「精算」
			setTblHeader(TcSplitPeriodColumns.NEXT_AMOUNT_YEN, "C11550", sbJPY.toString());

			// 次回消費税(JPY)「精算」
			setTblHeader(TcSplitPeriodColumns.NEXT_ZEI_AMOUNT_YEN, "C11551", sbJPY.toString());

		} else {
			// 次回日付FROM「見積」
			setTblHeader(TcSplitPeriodColumns.NEXT_FROM_JST, "C11512");

			// 次回日付TO「見積」
			setTblHeader(TcSplitPeriodColumns.NEXT_TO_JST, "C11513");

			// 次回金額「見積」
			setTblHeader(TcSplitPeriodColumns.NEXT_AMOUNT, "C11515");

			// 次回消費税「見積」
			setTblHeader(TcSplitPeriodColumns.NEXT_ZEI_AMOUNT, "C11516");

			//次回金額(JPY)「見積」
			setTblHeader(TcSplitPeriodColumns.NEXT_AMOUNT_YEN, "C11515", sbJPY.toString());

			//次回消費税(JPY)「見積」
			setTblHeader(TcSplitPeriodColumns.NEXT_ZEI_AMOUNT_YEN, "C11516", sbJPY.toString());
		}

		// Repaints so the changed header values show immediately.
		getTable().repaint();
	}

	/**
	 * TCTableにヘッダーをセットする
	 * 
	 * @param col 設定するカラム
	 * @param msgID メッセージID
	 */
	protected void setTblHeader(Enum<?> col, String msgID) {
		// Shortcut form with no suffix, so the header is just the looked-up word.
		setTblHeader(col, msgID, "");
	}

	/**
	 * TCTableにヘッダーをセットする
	 * 
	 * @param col 設定するカラム
	 * @param msgID メッセージID
	 * @param addon 追加文言
	 */
	protected void setTblHeader(Enum<?> col, String msgID, String addon) {
		// The header text is the word for msgID followed by addon. For example, C11550 with the
		// JPY suffix gives that word plus "(code)".
		getTable().getColumn(col).setHeaderValue(getWord(msgID) + addon);
	}

	/**
	 * 選択されている明細を取得して返す
	 * 
	 * @return 選択されている明細行
	 */
	protected List<SplitPeriod> getSelectedList() {

		// Collects the beans of checked rows and skips any row whose bean is null. It also copies
		// the current close stage into searchCondition, so that choice can change after a search.
		List<SplitPeriod> list = new ArrayList<SplitPeriod>();

		// 行数
		int rowCount = getTable().getRowCount();

		for (int i = 0; i < rowCount; i++) {
			// チェック取得
			Boolean chk = getBooleanAt(i, TcSplitPeriodColumns.CHECK);

			if (chk) {
				// 保持
				SplitPeriod entity = (SplitPeriod) getObjectAt(i, TcSplitPeriodColumns.bean);

				if (entity != null) {
					list.add(entity);
				}
			}
		}

		// searchConditionにクローズ回数を再セット
		searchCondition.setCloseNumber(mainView.ctrlCloseEntry.getStage());

		return list;

	}

	/**
	 * 選択されている明細を削除する
	 */
	protected void removeSelectedRows() {

		// Walks from the last row down, so each removal leaves the unvisited lower indexes
		// unchanged. For example, with rows 0 and 1 checked out of three, row 1 is removed and
		// then row 0. A forward walk would skip one of them.
		int rowCount = getTable().getRowCount();

		// モデル
		DefaultTableModel tableModel = (DefaultTableModel) getTable().table.getModel();

		for (int i = rowCount - 1; i >= 0; i--) {
			// チェック取得
			Boolean chk = getBooleanAt(i, TcSplitPeriodColumns.CHECK);

			if (chk) {
				tableModel.removeRow(i);
			}
		}

	}

	@Override
	protected String getSelectedCurrencyCode() {
		// Returns null, so no currency code is reported as selected on this screen.
		return null;
	}

	@Override
	public TTable getTable() {
		// Every row read, row insert, row removal and header change in this class goes through
		// this table.
		return this.mainView.tbl;
	}
}
