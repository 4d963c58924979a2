/*
 * Drives a screen that pairs debit and credit journal rows between two companies and posts erasing
 * entries for the chosen pairs. doSearch validates the inputs, takes an exclusive lock and loads
 * both sides through AutoEraseManager. It fills two spreadsheets, and each row vector keeps its
 * AutomaticErasingData bean in a hidden column after the visible ones. Per-row checkboxes, ticked
 * by hand or by the amount matching in doAutoErasing, feed running totals and debit-minus-credit
 * differences through CbxListener. doEntry requires a zero input-amount difference and sends the
 * checked rows with the condition stocked at the last search. Ledger drill-down and Excel output
 * reuse the same screen inputs.
 */
package jp.co.zaltefen.trans2.pc.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganizationManager;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItem;
import jp.co.zaltefen.trans2.pc.model.journal.AutoEraseGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.AutoEraseManager;
import jp.co.zaltefen.trans2.pc.model.journal.AutomaticErasingData;
import jp.co.zaltefen.trans2.pc.model.journal.PcJournalCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;
import jp.co.zaltefen.trans2.pc.model.ui.TPcGeneralLedgerViewer;

/**
 * 自動消込画面コントローラー
 */
public class PC0070AutomaticErasingInputFragPanelCtrl extends PCController implements TExclusive, TExclusiveControlMethod {

	/** メインビュー */
	protected PC0070AutomaticErasingInputFragPanel mainView = null;

	/** 列ヘッダのラベル */
	protected String[] columnLabels = new String[23];

	/** 基軸／機能通貨 */
	protected String baseCurrency;

	/** 基軸／機能通貨小数桁 */
	protected int baseDigits = 0;

	/** 検索条件 */
	protected PcJournalCondition searchCondition = new PcJournalCondition();

	/** 基本科目組織 */
	protected PcItemOrganization itemOrganization = null;

	/**
	 * スプレッドシートのカラム定義
	 */
	public static enum SC {
		/** 消込区分 */
		KesiKbn,
		/** 会社名 */
		CompanyName,
		/** 取引先コード */
		CustomerCode,
		/** 伝票日付 */
		DenDate,
		/** 伝票番号 */
		DenNo,
		/** 行摘要 */
		GyoTek,
		/** 会計行番号 */
		KeijoGyoNo,
		/** 代表会社名 */
		AtCompanyName,
		/** 科目 */
		Kmk,
		/** 補助 */
		Hkm,
		/** 内訳 */
		Ukm,
		/** セグメント1 */
		Segment1,
		/** セグメント2 */
		Segment2,
		/** セグメント3 */
		Segment3,
		/** 通貨 */
		CurCode,
		/** 入力金額 */
		InKin,
		/** 金額 */
		Kin,
		/**
		 * Never shown as a column. Its ordinal is the visible column count given to the data
		 * source, and it is also the row-vector index where setSpreadData stores the bean that
		 * drill-down, matching and entry read back.
		 */
		Last

	}

	/**
	 * 画面を初期化する。
	 */
	public void start() {
		// createMainView must run before initMainView, because initialization writes into
		// components and listeners that the panel allocates first. Any failure is reported against
		// mainView.
		try {
			// 画面の作成
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * メインビュー取得
	 *
	 * @return メインビュー
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * マネージャークラスを取得する。
	 *
	 * @return Class
	 */
	protected Class getManagerClass() {
		// Every server request in this controller goes to this manager class by method name, for
		// example "get", "checkSlip", "lock", "unlock", "updateKesiKbn" and "entry".
		return AutoEraseManager.class;
	}

	/**
	 * 画面を作成する。
	 */
	protected void createMainView() {
		try {
			mainView = new PC0070AutomaticErasingInputFragPanel();
			mainView.allocateComponents(pcAccountConfig);
			// Listeners are registered only after allocateComponents, because they are attached to
			// the panel's buttons, combos and company fields.
			addMainViewEvent();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面イベント群をセット
	 */
	protected void addMainViewEvent() {
		// 負担会社１イベント
		mainView.ctrlCompany1.addCallBackListener(new TCallBackListener() {

			/**
			 * @see jp.co.zaltefen.trans2.common.gui.event.TCallBackListener#after(boolean)
			 */
			@Override
			public void after(boolean flag) {
				// A false flag skips the update and leaves the other company's exclusion as it
				// was.
				if (!flag) {
					return;
				}
				// Excludes company 1's code from company 2's lookup, so the two choices stay
				// different. Company 2's callback makes the mirror update.
				mainView.ctrlCompany2.getSearchCondition().setNotInCode(mainView.ctrlCompany1.getCode());

			}
		});

		// 負担会社2イベント
		mainView.ctrlCompany2.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				// Mirror of the company 1 callback: company 2's code is excluded from company 1's
				// lookup.
				mainView.ctrlCompany1.getSearchCondition().setNotInCode(mainView.ctrlCompany2.getCode());

			}
		});

		// 検索イベント
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown only while doSearch runs, and every button below
				// follows the same set, run and reset pattern.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doSearch();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 借方ドリルダウンイベント
		mainView.btnDrDrillDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Opens the general ledger for the last selected debit row. Nothing happens when
				// no row is selected.
				doDrDrillDown();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 貸方ドリルダウンイベント
		mainView.btnCrDrillDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doCrDrillDown();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 自動消込イベント
		mainView.btnAutomaticErasing.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doAutoErasing();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 登録イベント
		mainView.btnSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doEntry();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 表示順番1
		mainView.cbxFirstSorting.getComboBox().addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events are checked, so the DESELECTED event for the previous
				// choice does not start a second duplicate check.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					checkSortList(mainView.cbxFirstSorting, mainView.cbxSecondSorting, mainView.cbxThirdSorting);
				}

			}
		});

		// 表示順番2
		mainView.cbxSecondSorting.getComboBox().addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// The changed combo is always passed first, and checkSortList compares it
					// against the other two.
					checkSortList(mainView.cbxSecondSorting, mainView.cbxFirstSorting, mainView.cbxThirdSorting);
				}
			}
		});

		// 表示順番3
		mainView.cbxThirdSorting.getComboBox().addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					checkSortList(mainView.cbxThirdSorting, mainView.cbxFirstSorting, mainView.cbxSecondSorting);
				}
			}
		});

		// Excelイベント
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doExcel();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面を初期化する。
	 */
	protected void initMainView() {
		// The spreadsheet, sort combos and segment boxes depend only on pcAccountConfig. The
		// amount formats need baseDigits, so the key currency is read before initSumAmountFormat
		// runs.
		try {
			// スプレッドシートの初期化
			initSpreadSheet();
			// ソート順の初期化
			initSortKey();
			// セグメントチェックボックス初期化
			initSegmentCheckBox();

			// The key currency is the default. doSearch replaces both values with the functional
			// currency when that currency type is chosen.
			baseCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode();
			baseDigits = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
			// 合計の少数桁設定
			initSumAmountFormat();

			// 科目組織を取得
			itemOrganization = getBaseItemOrganization(getCompanyCode());

			// チェックボックスの初期状態
			mainView.chkNotErased.setSelected(true);
			// Both erase kinds and the balance unit start selected. checkInput requires at least
			// one erase kind and exactly one of balance or detail, so these defaults pass.
			mainView.chkErased.setSelected(true);
			mainView.chkBalance.setSelected(true);
			mainView.chkDetail.setSelected(false);
			mainView.btnExcel.setEnabled(true);
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * @param companyCode 会社コード
	 * @return PcItemOrganization
	 * @throws TException
	 */
	protected PcItemOrganization getBaseItemOrganization(String companyCode) throws TException {
		// Fetched once when the screen starts and kept in itemOrganization for the drill-down
		// condition.
		PcItemOrganization result = (PcItemOrganization) request(PcItemOrganizationManager.class, "getBaseItemOrganization",
				companyCode);
		return result;
	}

	/**
	 * スプレッドシートの初期化
	 */
	protected void initSpreadSheet() {
		// 列ヘッダラベルの生成
		columnLabels[SC.CompanyName.ordinal()] = getWord("C00053"); // 会社名
		// Each header is placed by its SC ordinal so it lines up with the row vectors built in
		// setSpreadData. The KesiKbn checkbox column gets no label here.
		columnLabels[SC.CustomerCode.ordinal()] = getWord("C00786"); // 取引先コード
		columnLabels[SC.DenDate.ordinal()] = getWord("C00599"); // 伝票日付
		columnLabels[SC.DenNo.ordinal()] = getWord("C00605"); // 伝票番号
		columnLabels[SC.GyoTek.ordinal()] = getWord("C00119"); // 行摘要
		columnLabels[SC.KeijoGyoNo.ordinal()] = getWord("C01588"); // 会計行番号
		columnLabels[SC.AtCompanyName.ordinal()] = getWord("C10057"); // 代表会社名
		columnLabels[SC.Kmk.ordinal()] = getWord("C10066"); // 科目
		// The sub-item, detail and segment headings come from the account configuration, not from
		// the word table.
		columnLabels[SC.Hkm.ordinal()] = pcAccountConfig.getSubItemName(); // 補助
		columnLabels[SC.Ukm.ordinal()] = pcAccountConfig.getDetailItemName(); // 内訳
		columnLabels[SC.Segment1.ordinal()] = pcAccountConfig.getSegment1Name(); // セグメント1
		columnLabels[SC.Segment2.ordinal()] = pcAccountConfig.getSegment2Name(); // セグメント2
		columnLabels[SC.Segment3.ordinal()] = pcAccountConfig.getSegment3Name(); // セグメント3
		columnLabels[SC.CurCode.ordinal()] = getWord("C00665"); // 通貨
		columnLabels[SC.InKin.ordinal()] = getWord("C03042"); // 入力金額
		columnLabels[SC.Kin.ordinal()] = getWord("C00576"); // 金額

		// カラム幅の生成
		int[] columnWidths = new int[SC.Last.ordinal()];
		// Widths use the same ordinals. Customer code, posting line number and representative
		// company get width 0, and optional columns get 0 when the configuration does not use
		// them.
		columnWidths[SC.KesiKbn.ordinal()] = 2;
		columnWidths[SC.CompanyName.ordinal()] = 7;
		columnWidths[SC.CustomerCode.ordinal()] = 0;
		columnWidths[SC.DenDate.ordinal()] = 7;
		columnWidths[SC.DenNo.ordinal()] = 7;
		columnWidths[SC.GyoTek.ordinal()] = 7;
		columnWidths[SC.KeijoGyoNo.ordinal()] = 0;
		columnWidths[SC.AtCompanyName.ordinal()] = 0;
		columnWidths[SC.Kmk.ordinal()] = 7;
		// Example: when sub-items are unused, Hkm gets width 0, but setSpreadData still fills its
		// cells.
		columnWidths[SC.Hkm.ordinal()] = pcAccountConfig.isUseSubItem() ? 7 : 0;
		columnWidths[SC.Ukm.ordinal()] = pcAccountConfig.isUseDetailItem() ? 7 : 0;
		columnWidths[SC.Segment1.ordinal()] = pcAccountConfig.isUseSegment1() ? 7 : 0;
		columnWidths[SC.Segment2.ordinal()] = pcAccountConfig.isUseSegment2() ? 7 : 0;
		columnWidths[SC.Segment3.ordinal()] = pcAccountConfig.isUseSegment3() ? 7 : 0;
		columnWidths[SC.CurCode.ordinal()] = 7;
		columnWidths[SC.InKin.ordinal()] = 7;
		columnWidths[SC.Kin.ordinal()] = 7;

		//スプレッドシート初期化
		mainView.ssCredit.initSpreadSheet(columnLabels, columnWidths);
		mainView.ssDebit.initSpreadSheet(columnLabels, columnWidths);

		// データソースを空のものに変更する
		setSpreadData(Dc.DEBIT, new ArrayList<AutomaticErasingData>(0));
		setSpreadData(Dc.CREDIT, new ArrayList<AutomaticErasingData>(0));
	}

	/**
	 * ソートキーを初期化する。
	 */
	protected void initSortKey() {
		// A LinkedHashMap keeps insertion order, which becomes the combo order. Key "0" is an
		// empty first entry meaning no sort, and checkSortList lets it repeat.
		Map model = new LinkedHashMap();
		model.put("0", "");
		model.put("1", getWord("C00053")); // 会社
		model.put("2", getShortWord("C00599")); // 伝票日付
		model.put("3", getShortWord("C00605")); // 伝票番号
		model.put("4", getShortWord("C02654")); // 行番号
		model.put("5", getShortWord("C10066")); // 科目

		// Keys 6 to 10 are added only for used features, so a combo's selected index can differ
		// from its key. For example, when sub-items are unused, index 6 holds the next key
		// present.
		if (pcAccountConfig.isUseSubItem()) {
			model.put("6", pcAccountConfig.getSubItemName());
		}

		if (pcAccountConfig.isUseDetailItem()) {
			model.put("7", pcAccountConfig.getDetailItemName());
		}

		if (pcAccountConfig.isUseSegment1()) {
			model.put("8", pcAccountConfig.getSegment1Name());
		}

		if (pcAccountConfig.isUseSegment2()) {
			model.put("9", pcAccountConfig.getSegment2Name());
		}

		if (pcAccountConfig.isUseSegment3()) {
			model.put("10", pcAccountConfig.getSegment3Name());
		}

		model.put("11", getWord("C03042")); // 入力金額
		model.put("12", getWord("C00576")); // 金額

		// The three sort combos share one model instance, so they always offer the same entries in
		// the same order.
		mainView.cbxFirstSorting.getComboBox().setModel(model);
		mainView.cbxSecondSorting.getComboBox().setModel(model);
		mainView.cbxThirdSorting.getComboBox().setModel(model);
	}

	/**
	 * セグメント情報を初期化処理をする。
	 */
	protected void initSegmentCheckBox() {
		mainView.chkSegment1.setText(pcAccountConfig.getSegment1Name());
		mainView.chkSegment2.setText(pcAccountConfig.getSegment2Name());
		mainView.chkSegment3.setText(pcAccountConfig.getSegment3Name());

		// When no segment is used, the whole panel is hidden. Otherwise each box's visibility
		// follows its own setting, every box is selected in this branch, and doAutoErasing reads
		// only the selection state.
		if (!pcAccountConfig.isUseSegment1() && !pcAccountConfig.isUseSegment2() && !pcAccountConfig.isUseSegment3()) {
			mainView.pnlShowItem.setVisible(false);
		} else {
			mainView.chkSegment1.setVisible(pcAccountConfig.isUseSegment1());
			mainView.chkSegment1.setSelected(true);
			mainView.chkSegment2.setVisible(pcAccountConfig.isUseSegment2());
			mainView.chkSegment2.setSelected(true);
			mainView.chkSegment3.setVisible(pcAccountConfig.isUseSegment3());
			mainView.chkSegment3.setSelected(true);
		}
	}

	/**
	 * 画面に表示する金額の表示形式を変更する。<br>
	 */
	protected void initSumAmountFormat() {
		// フォーマット
		String format = NumberFormatUtil.makeNumberFormat(baseDigits);
		// Input-amount totals and their difference always use two decimals, while base totals use
		// baseDigits. All six fields are reset to 0, so calling this also clears earlier totals.
		String formatIn = NumberFormatUtil.makeNumberFormat(2);

		mainView.numDebitErasingInputAmountTotal.setNumericFormat(formatIn);
		mainView.numDebitErasingInputAmountTotal.setValue("0");

		mainView.numDebitErasingAmountTotal.setNumericFormat(format);
		mainView.numDebitErasingAmountTotal.setValue("0");

		mainView.numCreditErasingInputAmountTotal.setNumericFormat(formatIn);
		mainView.numCreditErasingInputAmountTotal.setValue("0");

		mainView.numCreditErasingAmountTotal.setNumericFormat(format);
		mainView.numCreditErasingAmountTotal.setValue("0");

		mainView.numInputDifference.setNumericFormat(formatIn);
		mainView.numInputDifference.setValue("0");

		mainView.numDifference.setNumericFormat(format);
		mainView.numDifference.setValue("0");
	}

	/**
	 * 仕訳を取得する。
	 */
	public void doSearch() {

		try {
			// Validation runs first, so an invalid screen keeps the previous lock, rows and totals
			// untouched.
			if (!checkInput()) {
				return;
			}

			// 残伝票チェックの結果、問題ない場合はtrueのまま
			boolean isCheckSlip = true;
			// The leftover-slip check runs only for the balance unit. A false result still lets
			// the search go on, but it is passed to ctrlMainButton and triggers the warning below.
			if (mainView.chkBalance.isSelected()) {
				if (!checkZanSlip()) {
					isCheckSlip = false;
				}
			}

			// 解除
			unlock();

			// 排他ロック
			if (!lock()) {
				ctrlMainButton(false, false);
				enabledSSCheckBoxForAll(mainView.ssDebit, false);
				enabledSSCheckBoxForAll(mainView.ssCredit, false);
				showMessage("I00050");
				return;
			}

			// 通貨
			switch (mainView.ctrlBookCurrencySelector.getCurrencyType()) {
				// The chosen currency type decides baseCurrency and baseDigits. Both must be set
				// before the totals are reformatted and before setSpreadData formats base amounts
				// with baseDigits.
				case FUNCTIONAL:
					baseCurrency = this.getCompany().getAccountConfig().getFunctionalCurrency().getCode();
					baseDigits = this.getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
					break;
				default:
					baseCurrency = this.getCompany().getAccountConfig().getKeyCurrency().getCode();
					baseDigits = this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
					break;
			}
			// 合計の少数桁設定
			initSumAmountFormat();

			// データの取得
			List<AutomaticErasingData> debitList = getDataList(Dc.DEBIT);
			List<AutomaticErasingData> creditList = getDataList(Dc.CREDIT);
			// isEmpty is true only when both sides return no rows. One empty side still enables
			// the buttons and checkboxes.
			boolean isEmpty = debitList.isEmpty() && creditList.isEmpty();

			// スプレッドへデータ設定
			setSpreadData(Dc.DEBIT, debitList);
			setSpreadData(Dc.CREDIT, creditList);

			// 検索条件保持
			stockCondition();

			// 入力金額計算
			calculateTotalInputAmountForAll(mainView.ssDebit, mainView.numDebitErasingInputAmountTotal);
			// Totals are rebuilt from the new checkboxes, whose starting states come from each
			// row's erased flag, so rows that are already erased count at once.
			calculateTotalInputAmountForAll(mainView.ssCredit, mainView.numCreditErasingInputAmountTotal);

			// 機能金額計算
			calculateTotalAmountForAll(mainView.ssDebit, mainView.numDebitErasingAmountTotal);
			calculateTotalAmountForAll(mainView.ssCredit, mainView.numCreditErasingAmountTotal);

			// 消込／確定ボタン活性化
			ctrlMainButton(!isEmpty, isCheckSlip);
			// スプレッドのチェック活性化
			enabledSSCheckBoxForAll(mainView.ssDebit, !isEmpty);
			enabledSSCheckBoxForAll(mainView.ssCredit, !isEmpty);

			// 明細単位の消込残伝票がある場合は確定不可
			if (!isCheckSlip) {
				super.showMessage(mainView, "明細単位での消込処理が実行されているので確定できません。\n明細単位の消込処理を取り消してください。");
			}

			// The no-data message comes after the tables, buttons and checkboxes were updated, so
			// the screen already shows the empty sheets.
			if (isEmpty) {
				errorHandler(mainView, "I00022");
				mainView.ctrlProcessDate.requestTextFocus();
				return;
			}

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 消し込み残伝票チェック
	 * @return false:消込残伝票あり
	 * @throws TException
	 */
	protected boolean checkZanSlip() throws TException {
		// The condition is built with a null side. Per the method's contract, false means
		// detail-unit erase slips remain.
		AutoEraseGetterCondition condition = getCondition(null);
		return (Boolean) request(getManagerClass(), "checkSlip", condition);
	}

	/**
	 * 消込ボタンの活性・非活性制御
	 *
	 * @param isEnabled 消込ボタン
	 * @param isCheckSlip 明細消込残チェック
	 */
	protected void ctrlMainButton(boolean isEnabled, boolean isCheckSlip) {
		mainView.btnDrDrillDown.setEnabled(isEnabled);
		mainView.btnCrDrillDown.setEnabled(isEnabled);
		mainView.btnSettle.setEnabled(isEnabled);
		// 明細単位の消し込み残伝票なしの場合、ボタン活性化
		mainView.btnSettle.setEnabled(isCheckSlip);
		mainView.btnAutomaticErasing.setEnabled(isEnabled);
	}

	/**
	 * 借方ドリルダウン
	 */
	public void doDrDrillDown() {

		// The row index from the table is used directly as an index into the data source's cells.
		// A value below 0 means no row is selected.
		JCVectorDataSource jdds = (JCVectorDataSource) mainView.ssDebit.getDataSource();
		int selectedRowIndex = mainView.ssDebit.getLastSelectedRow();
		if (selectedRowIndex < 0) {
			return;
		}
		Vector selectedRowData = (Vector) jdds.getCells().get(selectedRowIndex);
		// The bean comes from the hidden column at SC.Last, not from the formatted display cells.
		AutomaticErasingData bean = (AutomaticErasingData) selectedRowData.get(SC.Last.ordinal());
		PcItem item = getPcItem(bean);
		PcGeneralLedgerGetterCondition glCondition = getPcGeneralLedgerGetterCondition(bean.getCompanyCode(), item);
		TPcGeneralLedgerViewer glViewer = new TPcGeneralLedgerViewer();
		glViewer.show(glCondition);

	}

	/**
	 * 貸方ドリルダウン
	 */
	public void doCrDrillDown() {
		// Same steps as doDrDrillDown, reading the credit sheet.
		JCVectorDataSource jdds = (JCVectorDataSource) mainView.ssCredit.getDataSource();
		int selectedRowIndex = mainView.ssCredit.getLastSelectedRow();
		if (selectedRowIndex < 0) {
			return;
		}
		Vector selectedRowData = (Vector) jdds.getCells().get(selectedRowIndex);
		AutomaticErasingData bean = (AutomaticErasingData) selectedRowData.get(SC.Last.ordinal());
		PcItem item = getPcItem(bean);
		PcGeneralLedgerGetterCondition glCondition = getPcGeneralLedgerGetterCondition(bean.getCompanyCode(), item);
		TPcGeneralLedgerViewer glViewer = new TPcGeneralLedgerViewer();
		glViewer.show(glCondition);
	}

	/**
	 * @param bean
	 * @return PcItem
	 */
	protected PcItem getPcItem(AutomaticErasingData bean) {

		// Only the code chain is built. A detail item is attached only under a sub-item, so a bean
		// with a detail code but no sub-item code yields an item without a detail.
		PcItem item = new PcItem();
		item.setCode(bean.getConsItemCode());

		if (!Util.isNullOrEmpty(bean.getConsSubItemCode())) {
			PcSubItem subItem = new PcSubItem();
			subItem.setCode(bean.getConsSubItemCode());
			item.setSubItem(subItem);

			if (!Util.isNullOrEmpty(bean.getConsBdItemCode())) {
				PcDetailItem detailItem = new PcDetailItem();
				detailItem.setCode(bean.getConsBdItemCode());
				subItem.setDetailItem(detailItem);
			}
		}
		return item;
	}

	/**
	 * @param pcCompanyCode PC用会社コード
	 * @param item 科目
	 * @return PcGeneralLedgerGetterCondition
	 */
	protected PcGeneralLedgerGetterCondition getPcGeneralLedgerGetterCondition(String pcCompanyCode, PcItem item) {
		PcGeneralLedgerGetterCondition condition = new PcGeneralLedgerGetterCondition();
		condition.setCompany(getCompany());
		condition.setPcAccountConfig(pcAccountConfig);

		FiscalPeriod fp = getCompany().getFiscalPeriod();
		// The ledger runs from the start of the fiscal period containing the processing date to
		// getLastDate of that date, the same end date that getCondition uses.
		condition.setDateFrom(fp.getDateBeginningOfPeriod(mainView.ctrlProcessDate.getValue()));
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlProcessDate.getValue()));
		condition.setPcCompanyOutputCondition(null);

		// The deepest level enabled in the configuration is used: detail over sub-item over item.
		if (pcAccountConfig.isUseDetailItem()) {
			condition.setItemLevel(ItemLevel.DETAILITEM);
		} else if (pcAccountConfig.isUseSubItem()) {
			condition.setItemLevel(ItemLevel.SUBITEM);
		} else {
			condition.setItemLevel(ItemLevel.ITEM);
		}

		condition.setPcItemOrganization(itemOrganization);

		// From and to are the same item, which narrows the ledger to this one account. The company
		// code passed in selects the bearing company.
		condition.setItemFrom(item);
		condition.setItemTo(item);
		condition.setConSwk(true); // 連結仕訳も取得する
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		// 負担会社
		condition.setPcCompanyCode(pcCompanyCode);

		return condition;
	}

	/**
	 * データの取得
	 *
	 * @param dc
	 * @return データ
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<AutomaticErasingData> getDataList(Dc dc) throws TException {
		// The side is fixed for each call, so doSearch makes two server requests, one for each
		// sheet.
		AutoEraseGetterCondition condition = getCondition(dc);
		return (List<AutomaticErasingData>) request(getManagerClass(), "get", condition);
	}

	/**
	 * 検索条件を構築する
	 *
	 * @param dc
	 * @return AutoEraseGetterCondition
	 */
	protected AutoEraseGetterCondition getCondition(Dc dc) {
		// Built fresh from the current controls on each call by search, the leftover check and
		// Excel output. doEntry instead uses searchCondition as stocked at the last search.
		AutoEraseGetterCondition condition = new AutoEraseGetterCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setDate(DateUtil.getLastDate(mainView.ctrlProcessDate.getValue()));
		condition.setCompCode1(mainView.ctrlCompany1.getCode());
		condition.setCompCode2(mainView.ctrlCompany2.getCode());
		condition.setNotErase(true);
		condition.setEraseFinish(true);
		condition.setDc(dc);
		condition.setSort1(String.valueOf(mainView.cbxFirstSorting.getComboBox().getSelectedIndex()));
		condition.setSort2(String.valueOf(mainView.cbxSecondSorting.getComboBox().getSelectedIndex()));
		condition.setSort3(String.valueOf(mainView.cbxThirdSorting.getComboBox().getSelectedIndex()));
		condition.setCurrencyCode(getSelectedCurrencyCode());
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		condition.setSegment1(mainView.ctrlSegment1Ref.getCode());
		condition.setSegment2(mainView.ctrlSegment2Ref.getCode());
		condition.setSegment3(mainView.ctrlSegment3Ref.getCode());
		condition.setSort1(String.valueOf(mainView.cbxFirstSorting.getComboBox().getSelectedItemValue()));
		condition.setSort2(String.valueOf(mainView.cbxSecondSorting.getComboBox().getSelectedItemValue()));
		condition.setSort3(String.valueOf(mainView.cbxThirdSorting.getComboBox().getSelectedItemValue()));
		condition.setNotErase(mainView.chkNotErased.isSelected());
		condition.setEraseFinish(mainView.chkErased.isSelected());
		condition.setBalanceErase(mainView.chkBalance.isSelected());
		condition.setDetailErase(mainView.chkDetail.isSelected());

		return condition;
	}

	/**
	 * 選択中の通貨種別に応じた通貨コードを返す
	 *
	 * @return 通貨コード
	 */
	private String getSelectedCurrencyCode() {
		// Kept in step with the currency switch in doSearch. The functional type uses the
		// functional currency, and every other type uses the key currency.
		switch (mainView.ctrlBookCurrencySelector.getCurrencyType()) {
			case FUNCTIONAL:
				return getCompany().getAccountConfig().getFunctionalCurrency().getCode();
			default:
				return getCompany().getAccountConfig().getKeyCurrency().getCode();
		}
	}

	/**
	 * 検索条件を保持する
	 */
	protected void stockCondition() {
		// A snapshot taken only after data has loaded. Changing the screen afterwards does not
		// change what doEntry sends until the next search.
		searchCondition.setCompanyCode(getCompanyCode());
		searchCondition.setDate(DateUtil.getLastDate(mainView.ctrlProcessDate.getValue()));
		searchCondition.setCompCode1(mainView.ctrlCompany1.getCode());
		searchCondition.setCompCode2(mainView.ctrlCompany2.getCode());
		searchCondition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		searchCondition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		// 消込単位：残高 -> OffsetStatus -> true 消込単位：明細単位 -> OffsetStatus -> false
		if (mainView.chkBalance.isSelected()) {
			searchCondition.setOffsetStatus(true);
		} else {
			searchCondition.setOffsetStatus(false);
		}
	}

	/**
	 * データの設定
	 * 
	 * @param dc 借方or貸方
	 * @param dataList 明細リスト
	 */
	protected void setSpreadData(Dc dc, List<AutomaticErasingData> dataList) {

		// The side chooses one table and its two total fields, which are passed to that table's
		// checkbox listener.
		TTable tTable = dc == Dc.DEBIT ? mainView.ssDebit : mainView.ssCredit;
		TLabelNumericField field = dc == Dc.DEBIT ? mainView.numDebitErasingInputAmountTotal
			: mainView.numCreditErasingInputAmountTotal;
		TNumericField ifield = dc == Dc.DEBIT ? mainView.numDebitErasingAmountTotal : mainView.numCreditErasingAmountTotal;

		Vector<Vector> cells = new Vector<Vector>();

		for (AutomaticErasingData bean : dataList) {
			Vector<Object> column = new Vector<Object>();
			
			// 科目
			String itemCode = bean.getConsItemCode();
			// Names are made null-safe. An empty item name always falls back to its code in
			// brackets, but other names fall back only when a code exists. For example, an empty
			// sub name with code S1 shows (S1), and no code leaves the cell empty.
			String itemName = Util.avoidNull(bean.getConsItemName());
			if (Util.isNullOrEmpty(itemName)) {
				itemName = "(" + itemCode + ")";
			}
			// 補助
			String subCode = bean.getConsSubItemCode();
			String subName = Util.avoidNull(bean.getConsSubItemName());
			if (Util.isNullOrEmpty(subName) && !Util.isNullOrEmpty(subCode)) {
				subName = "(" + subCode + ")";
			}
			// 内訳
			String dtlCode = bean.getConsBdItemCode();
			String dtlName = Util.avoidNull(bean.getConsBdItemName());
			if (Util.isNullOrEmpty(dtlName) && !Util.isNullOrEmpty(dtlCode)) {
				dtlName = "(" + dtlCode + ")";
			}
			// 1
			String seg1Code = bean.getSegment1Code();
			String seg1Name = Util.avoidNull(bean.getSegment1Name());
			if (Util.isNullOrEmpty(seg1Name) && !Util.isNullOrEmpty(seg1Code)) {
				seg1Name = "(" + seg1Code + ")";
			}
			// 2
			String seg2Code = bean.getSegment2Code();
			String seg2Name = Util.avoidNull(bean.getSegment2Name());
			if (Util.isNullOrEmpty(seg2Name) && !Util.isNullOrEmpty(seg2Code)) {
				seg2Name = "(" + seg2Code + ")";
			}
			// 3
			String seg3Code = bean.getSegment3Code();
			String seg3Name = Util.avoidNull(bean.getSegment3Name());
			if (Util.isNullOrEmpty(seg3Name) && !Util.isNullOrEmpty(seg3Code)) {
				seg3Name = "(" + seg3Code + ")";
			}
			// The column order must match SC: the erased flag comes first as the KesiKbn value,
			// then the display values up to Kin.
			column.add(bean.hasErased());
			column.add(bean.getCompanyName());
			column.add(bean.getCustomerCode());
			column.add(DateUtil.toYMDString(bean.getDenDate()));
			column.add(bean.getDenNo());
			column.add(bean.getGyoTek());
			column.add(bean.getKeijoGyoNo());
			column.add(bean.getPlaceCompanyName());

			column.add(itemName);
			column.add(subName);
			column.add(dtlName);
			column.add(seg1Name);
			column.add(seg2Name);
			column.add(seg3Name);

			column.add(bean.getCurrencyCode());
			// The input amount uses the row currency's decimals and the base amount uses
			// baseDigits. The total and matching code parse these strings back into BigDecimal.
			column.add(NumberFormatUtil.formatNumber(bean.getBaseAmount(), bean.getCurDecKeta()));
			column.add(NumberFormatUtil.formatNumber(bean.getBalanceAmount(), baseDigits));

			// The bean is stored after the visible columns, and numColumns below keeps it out of
			// the display.
			column.add(bean);

			cells.add(column);
		}

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setColumnLabels(columnLabels);
		ds.setCells(cells);
		ds.setNumColumns(SC.Last.ordinal());
		ds.setNumRows(cells.size());

		tTable.setDataSource(ds);
		tTable.setScrollDefault();

		// スプレッドのカラムにチェックボックス追加
		ItemListener cbxListener = new CbxListener(tTable, field, ifield);
		for (int i = 0; i < cells.size(); i++) {
			// The checkbox starts with the row's erased flag. From then on its state, not the cell
			// value, is what the totals and doEntry read.
			TCheckBox checkBox = new TCheckBox((Boolean) cells.get(i).get(0), i);
			checkBox.addItemListener(cbxListener);
			checkBox.setOpaque(false);
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			tTable.setComponent(i, 0, checkBox);
		}
	}

	/**
	 * エクセル出力
	 */
	protected void doExcel() {
		try {
			if (!checkInput()) {
				return;
			}

			// Confirmation Q00003 comes after validation and before the server call, and declining
			// stops the export.
			if (!showConfirmMessage(mainView, "Q00003")) {
				return;
			}

			// Like checkZanSlip, the report uses a condition with a null side, built from the
			// current screen.
			AutoEraseGetterCondition condition = getCondition(null);

			byte[] bytes = (byte[]) request(getManagerClass(), "getReport", condition);

			// A null or zero-length report is treated as no data, and message I00022 is shown
			// instead of a preview.
			if (bytes == null || bytes.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11606") + ".xls");
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 貸借金額が同額の消込処理を貸借同士でチェックする
	 */
	public void doAutoErasing() {
		try {
			JCVectorDataSource jdds = (JCVectorDataSource) mainView.ssDebit.getDataSource();
			JCVectorDataSource jcds = (JCVectorDataSource) mainView.ssCredit.getDataSource();

			// Every KesiKbn cell is cleared first, so matching starts from scratch and discards
			// earlier manual or automatic choices. The checkboxes are synced only after matching.
			for (int i = 0; i < jdds.getNumRows(); i++) {
				((Vector) jdds.getCells().get(i)).set(0, false);
			}

			for (int i = 0; i < jcds.getNumRows(); i++) {
				((Vector) jcds.getCells().get(i)).set(0, false);
			}

			boolean checkSeg1 = mainView.chkSegment1.isSelected();
			boolean checkSeg2 = mainView.chkSegment2.isSelected();
			boolean checkSeg3 = mainView.chkSegment3.isSelected();
			// Greedy pairing: each debit row, in table order, takes the first unused credit row
			// with an equal input amount, the same currency and equal codes for every selected
			// segment. Example: debits 100 and 100 against credits 100, 50 and 100 give the pairs
			// D1-C1 and D2-C3, and C2 stays unchecked.
			for (int i = 0; i < jdds.getNumRows(); i++) {
				Vector dRows = (Vector) jdds.getCells().get(i);
				BigDecimal drAmount = DecimalUtil.toBigDecimal((String) dRows.get(SC.InKin.ordinal()));
				AutomaticErasingData drBean = (AutomaticErasingData) dRows.get(SC.Last.ordinal());

				for (int j = 0; j < jcds.getNumRows(); j++) {
					Vector cRows = (Vector) jcds.getCells().get(j);
					// A credit row already taken by an earlier debit is skipped, so no credit row
					// is paired twice.
					if (!(Boolean) cRows.get(SC.KesiKbn.ordinal())) {
						// A zero or null debit amount never matches, so such debit rows stay
						// unchecked.
						if (!DecimalUtil.isNullOrZero(drAmount)) {
							BigDecimal crAmount = DecimalUtil.toBigDecimal((String) cRows.get(SC.InKin.ordinal()));
							AutomaticErasingData crBean = (AutomaticErasingData) cRows.get(SC.Last.ordinal());

							// compareTo ignores scale, so 100 and 100.00 count as equal amounts.
							boolean isEquals = drAmount.compareTo(crAmount) == 0;
							// セグメント
							if (checkSeg1) {
								isEquals &= Util.equals(drBean.getSegment1Code(), crBean.getSegment1Code());
							}
							if (checkSeg2) {
								isEquals &= Util.equals(drBean.getSegment2Code(), crBean.getSegment2Code());
							}
							if (checkSeg3) {
								isEquals &= Util.equals(drBean.getSegment3Code(), crBean.getSegment3Code());
							}
							// 通貨同一
							isEquals &= Util.equals(drBean.getCurrencyCode(), crBean.getCurrencyCode());

							// Both rows are marked, and break ends the credit scan for this debit.
							if (isEquals) {
								dRows.set(SC.KesiKbn.ordinal(), true);
								cRows.set(SC.KesiKbn.ordinal(), true);
								break;
							}
						}

					}
				}
			}

			mainView.ssDebit.setDataSource(jdds);
			mainView.ssCredit.setDataSource(jcds);

			// チェックボックスに消込区分を反映
			Vector<Vector> dcells = jdds.getCells();
			// The checkboxes are set from the KesiKbn cells, because totals and doEntry read the
			// checkbox state and not the cells.
			for (int i = 0; i < dcells.size(); i++) {
				TCheckBox checkBox = (TCheckBox) mainView.ssDebit.getComponent(i, 0);
				checkBox.setSelected((Boolean) dcells.get(i).get(SC.KesiKbn.ordinal()));
			}

			Vector<Vector> ccells = jcds.getCells();
			for (int i = 0; i < ccells.size(); i++) {
				TCheckBox checkBox = (TCheckBox) mainView.ssCredit.getComponent(i, 0);
				checkBox.setSelected((Boolean) ccells.get(i).get(SC.KesiKbn.ordinal()));
			}

			// 入力金額
			calculateTotalInputAmountForAll(mainView.ssDebit, mainView.numDebitErasingInputAmountTotal);
			// A full recalculation from the final checkbox states sets both totals and both
			// differences, whatever per-row updates ran while the boxes changed.
			calculateTotalInputAmountForAll(mainView.ssCredit, mainView.numCreditErasingInputAmountTotal);

			// 機能金額計算
			calculateTotalAmountForAll(mainView.ssDebit, mainView.numDebitErasingAmountTotal);
			calculateTotalAmountForAll(mainView.ssCredit, mainView.numCreditErasingAmountTotal);
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * 確定
	 */
	public void doEntry() {
		try {
			// Settlement requires the input-amount difference, debit minus credit, to be exactly
			// zero. The base-amount difference is not checked here.
			BigDecimal diffAmount = mainView.numInputDifference.getBigDecimal();

			// 確認
			if (!DecimalUtil.isZero(diffAmount)) {
				showMessage(mainView, "I00136");
				return;
			}

			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			// 借方
			List<AutomaticErasingData> debitList = new LinkedList<AutomaticErasingData>();
			List<AutomaticErasingData> debitUpdList = new LinkedList<AutomaticErasingData>();
			JCVectorDataSource jdds = (JCVectorDataSource) mainView.ssDebit.getDataSource();
			for (int i = 0; i < jdds.getNumRows(); i++) {
				Vector rowList = (Vector) jdds.getCells().get(i);
				AutomaticErasingData bean = (AutomaticErasingData) rowList.get(SC.Last.ordinal());
				// Each bean's erased flag is overwritten with its checkbox state, whether checked
				// or not.
				boolean isCheck = ((TCheckBox) mainView.ssDebit.getComponent(i, 0)).isSelected();
				bean.setErased(isCheck);

				if (isCheck) {
					// A checked debit row is sent with Dc.CREDIT, and a checked credit row below
					// with Dc.DEBIT, so each entry carries the side opposite its own sheet.
					bean.setDc(Dc.CREDIT);
					debitList.add(bean);
				}
				// In detail unit (offsetStatus false), every row goes to the update list.
				// Unchecked rows are therefore sent too, with erased set to false.
				if (!searchCondition.getOffsetStatus()) {
					debitUpdList.add(bean);
				}
			}

			// 貸方
			List<AutomaticErasingData> creditList = new LinkedList<AutomaticErasingData>();
			List<AutomaticErasingData> creditUpdList = new LinkedList<AutomaticErasingData>();
			JCVectorDataSource jcds = (JCVectorDataSource) mainView.ssCredit.getDataSource();
			for (int i = 0; i < jcds.getNumRows(); i++) {
				Vector rowList = (Vector) jcds.getCells().get(i);
				AutomaticErasingData bean = (AutomaticErasingData) rowList.get(SC.Last.ordinal());
				boolean isCheck = ((TCheckBox) mainView.ssCredit.getComponent(i, 0)).isSelected();
				bean.setErased(isCheck);

				if (isCheck) {
					bean.setDc(Dc.DEBIT);
					creditList.add(bean);
				}
				if (!searchCondition.getOffsetStatus()) {
					creditUpdList.add(bean);
				}
			}
			// 消込仕訳を生成する。
			List<AutomaticErasingData> list = new ArrayList<AutomaticErasingData>(debitList.size() + creditList.size());
			list.addAll(debitList);
			list.addAll(creditList);

			// 明細単位の場合、消込区分を更新
			if (!searchCondition.getOffsetStatus()) {
				List<AutomaticErasingData> updlist = new ArrayList<AutomaticErasingData>(debitUpdList.size()
						+ creditUpdList.size());
				updlist.addAll(debitUpdList);
				updlist.addAll(creditUpdList);
				request(getManagerClass(), "updateKesiKbn", updlist);
			}

			// entry receives the searchCondition stocked at the last search, not the current
			// screen values.
			request(getManagerClass(), "entry", new Object[] { searchCondition, list });

			showMessage(mainView, "I00013");
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * 会社コードチェック
	 *
	 * @return true:入力正常 false:入力エラー
	 */
	public boolean checkCompanyCode() {
		// Returns false only when both codes are present and identical. A missing code counts as
		// valid here.
		String comp1Code = mainView.ctrlCompany1.getCode();
		String comp2Code = mainView.ctrlCompany2.getCode();
		if (!Util.isNullOrEmpty(comp1Code) && !Util.isNullOrEmpty(comp2Code)) {
			if (!comp1Code.equals(comp2Code)) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * すべてのチェックボックスの機能金額集計
	 *
	 * @param tTable TTable
	 * @param numDebitErasingAmountTotal TNumericField
	 */
	@SuppressWarnings("unchecked")
	public void calculateTotalAmountForAll(TTable tTable, TNumericField numDebitErasingAmountTotal) {
		// Sums the Kin cell of every checked row starting from zero, then refreshes the base
		// difference. The same method serves either sheet.
		BigDecimal totalAmount = BigDecimal.ZERO;
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		Vector<Vector> cells = ds.getCells();
		for (int i = 0; i < ds.getNumRows(); i++) {
			Vector rows = cells.get(i);
			boolean isCheck = ((TCheckBox) tTable.getComponent(i, 0)).isSelected();
			if (isCheck) {
				BigDecimal amount = DecimalUtil.toBigDecimal((String) rows.get(SC.Kin.ordinal()));
				totalAmount = totalAmount.add(amount);
			}
		}
		numDebitErasingAmountTotal.setNumber(totalAmount);
		calculateDifferenceAmount();
	}

	/**
	 * 行のチェック変更に応じて機能金額の合計を更新する
	 *
	 * @param tTable スプレッドシート
	 * @param row 行
	 * @param textField 合計金額
	 */
	@SuppressWarnings("unchecked")
	protected void calculateTotalAmount(TTable tTable, int row, TNumericField textField) {
		// Incremental update from the displayed total: it adds when the row is now checked and
		// subtracts when it is unchecked. Example: a total of 300 with a 50 row unchecked gives
		// 250. This is correct only with one call per actual state change.
		BigDecimal totalAmount = textField.getBigDecimal();
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		Vector rows = (Vector) ds.getCells().get(row);
		BigDecimal amount = DecimalUtil.toBigDecimal(rows.get(SC.Kin.ordinal()));
		boolean isCheck = ((TCheckBox) tTable.getComponent(row, 0)).isSelected();
		if (isCheck) {
			totalAmount = totalAmount.add(amount);
		} else {
			totalAmount = totalAmount.subtract(amount);
		}
		textField.setNumber(totalAmount);
		calculateDifferenceAmount();
	}

	/**
	 * すべてのチェックボックスの入力金額集計
	 *
	 * @param tTable TTable
	 * @param numDebitErasingInputAmountTotal TLabelNumericField
	 */
	@SuppressWarnings("unchecked")
	public void calculateTotalInputAmountForAll(TTable tTable, TLabelNumericField numDebitErasingInputAmountTotal) {
		// Sums the InKin cell of every checked row from zero, then refreshes the input difference
		// that doEntry checks.
		BigDecimal totalInputAmount = BigDecimal.ZERO;
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		Vector<Vector> cells = ds.getCells();
		for (int i = 0; i < ds.getNumRows(); i++) {
			Vector rows = cells.get(i);
			boolean isCheck = ((TCheckBox) tTable.getComponent(i, 0)).isSelected();
			if (isCheck) {
				BigDecimal inputamount = DecimalUtil.toBigDecimal((String) rows.get(SC.InKin.ordinal()));
				totalInputAmount = totalInputAmount.add(inputamount);
			}
		}
		numDebitErasingInputAmountTotal.getField().setNumber(totalInputAmount);
		calculateInputDifferenceAmount();
	}

	/**
	 * 行のチェック変更に応じて入力金額の合計を更新する
	 *
	 * @param tTable スプレッドシート
	 * @param row 行
	 * @param textField 入力金額合計
	 */
	@SuppressWarnings("unchecked")
	protected void calculateTotalInputAmount(TTable tTable, int row, TLabelNumericField textField) {
		// Same incremental rule as calculateTotalAmount, applied to the InKin cell and the
		// input-amount total.
		BigDecimal totalInputAmount = textField.getBigDecimal();
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		Vector rows = (Vector) ds.getCells().get(row);
		BigDecimal inputamount = DecimalUtil.toBigDecimal(rows.get(SC.InKin.ordinal()));
		boolean isCheck = ((TCheckBox) tTable.getComponent(row, 0)).isSelected();
		if (isCheck) {
			totalInputAmount = totalInputAmount.add(inputamount);
		} else {
			totalInputAmount = totalInputAmount.subtract(inputamount);
		}
		textField.setNumber(totalInputAmount);
		calculateInputDifferenceAmount();
	}

	/**
	 * 貸借差額の差額金額
	 */
	public void calculateDifferenceAmount() {
		// Debit minus credit. For example, a debit total of 300 and a credit total of 250 show 50.
		mainView.numDifference.setNumber(mainView.numDebitErasingAmountTotal.getBigDecimal()
			.subtract(mainView.numCreditErasingAmountTotal.getBigDecimal()));
	}

	/**
	 * 入力金額の貸借差額の差額金額
	 */
	public void calculateInputDifferenceAmount() {
		// doEntry proceeds only when this value is zero.
		mainView.numInputDifference.setNumber(mainView.numDebitErasingInputAmountTotal.getBigDecimal().subtract(
			mainView.numCreditErasingInputAmountTotal.getBigDecimal()));
	}

	/**
	 * 借方/貸方のすべてスプレット明細にCheckBoxの活性化 と非活性化
	 *
	 * @param tTable
	 * @param isEnabled false:チェック不可 true:チェック可
	 */
	@SuppressWarnings("unchecked")
	protected void enabledSSCheckBoxForAll(TTable tTable, boolean isEnabled) {
		// Expects a TCheckBox at column 0 of every row, as setSpreadData installs.
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		int rowCount = ds.getNumRows();
		for (int i = 0; i < rowCount; i++) {
			TCheckBox chk = (TCheckBox) tTable.getComponent(i, 0);
			chk.setEnabled(isEnabled);
		}
	}

	/**
	 * ソートコンボボックスのチェック
	 *
	 * @param target ターゲットコンボボックス
	 * @param other1 チェックコンボボックス
	 * @param other2 チェックコンボボックス
	 */
	public void checkSortList(TLabelComboBox target, TLabelComboBox other1, TLabelComboBox other2) {
		// ターゲットコンボボックス
		int key = target.getComboBox().getSelectedIndex();
		// Index 0 is the empty no-sort entry, which may repeat across the combos.
		if (key == 0) {
			return;
		}

		// チェックコンボボックス
		int key2 = other1.getComboBox().getSelectedIndex();
		int key3 = other2.getComboBox().getSelectedIndex();

		// On a duplicate, W00236 is shown, the target is reset to the empty entry and its list is
		// reopened for a new choice.
		if (key == key2 || key == key3) {
			// 表示順エラー(W00236)
			showMessage(mainView, "W00236");
			target.getComboBox().setSelectedIndex(0);
			target.getComboBox().showPopup();
		}
	}

	/**
	 * 入力チェック
	 *
	 * @return true:入力値正常
	 */
	protected boolean checkInput() {

		// 計上月
		if (mainView.ctrlProcessDate.getValue() == null) {
			// {0}を入力してください。
			super.showMessage(mainView, "I00037", "C10230");// 計上日
			mainView.ctrlProcessDate.requestTextFocus();
			return false;
		}

		// 対象外月チェック
		if (!mainView.ctrlProcessDate.isSettlementMonth()) {
			// Months outside the settlement months are rejected, and the message lists the allowed
			// months.
			showMessage("W00235", StringUtil.toCommaString(mainView.ctrlProcessDate.getMonthList()));
			mainView.ctrlProcessDate.requestTextFocus();
			return false;
		}

		// 負担会社１
		if (Util.isNullOrEmpty(mainView.ctrlCompany1.getCode())) {
			// {0}を入力してください。
			super.showMessage(mainView, "I00002", "C10241");// 負担会社１
			mainView.ctrlCompany1.requestTextFocus();
			return false;
		}

		// 負担会社2
		if (Util.isNullOrEmpty(mainView.ctrlCompany2.getCode())) {
			// {0}を入力してください。
			super.showMessage(mainView, "I00002", "C10241");// 負担会社２
			mainView.ctrlCompany2.requestTextFocus();
			return false;
		}

		// 消込種別
		if (!mainView.chkNotErased.isSelected() && !mainView.chkErased.isSelected()) {
			// {0}を選択してください。
			super.showMessage(mainView, "I00041", "C01173");// 消込種別
			mainView.chkNotErased.requestFocus();
			return false;
		}

		// 消込単位
		if (!mainView.chkBalance.isSelected() && !mainView.chkDetail.isSelected()) {
			// {0}を選択してください。
			super.showMessage(mainView, "I00041", "消込単位");// 消込単位
			mainView.chkBalance.requestFocus();
			return false;
		}
		// The balance and detail units exclude each other, so exactly one must be selected.
		if (mainView.chkBalance.isSelected() && mainView.chkDetail.isSelected()) {
			// {0}を選択してください。
			super.showMessage(mainView, "I00041", "消込単位はいずれか一つ");// 消込単位
			mainView.chkBalance.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 排他ロック
	 *
	 * @return true:ロック成功 false:ロック失敗
	 * @throws TException
	 */
	protected boolean lock() throws TException {
		// The lock covers the company pair, account book and currency type, the same scope as the
		// search.
		SlipNoCondition condition = new SlipNoCondition();
		condition.setCompCode1(mainView.ctrlCompany1.getCode());
		condition.setCompCode2(mainView.ctrlCompany2.getCode());
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		return (Boolean) request(getManagerClass(), "lock", condition);
	}

	/**
	 * 排他解除
	 *
	 * @throws TException
	 */
	protected void unlock() throws TException {
		// Sent with no condition.
		request(getManagerClass(), "unlock");
	}

	/**
	 * 排他制御オブジェクトを返却する
	 *
	 * @return 排他制御オブジェクト
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// This controller is its own exclusive-control object.
		return this;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#cancelExclude()
	 */
	public void cancelExclude() throws TException {
		// Cancelling exclusion releases the lock taken in doSearch.
		unlock();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#exclude()
	 */
	public void exclude() {
	}

	/**
	 * チェックボックス変更時に合計金額を再計算するリスナー
	 */
	protected class CbxListener implements ItemListener {

		/** SSテーブル */
		protected TTable ssTable;

		/** 入力金額合計 */
		protected TLabelNumericField totalInField;

		/** 金額合計 */
		protected TNumericField totalField;

		/**
		 * インスタンスを生成する。
		 *
		 * @param ssTable
		 * @param totalInField
		 * @param totalField
		 */
		public CbxListener(TTable ssTable, TLabelNumericField totalInField, TNumericField totalField) {
			// Holds the table and its two total fields, so one instance can update the right
			// totals for whichever row changes.
			this.ssTable = ssTable;
			this.totalInField = totalInField;
			this.totalField = totalField;
		}

		@Override
		public void itemStateChanged(ItemEvent e) {
			// The row comes from the checkbox's own index, set when setSpreadData created it. Both
			// the input total and the base total of this table are adjusted.
			int rowNo = ((TCheckBox) e.getSource()).getIndex();
			calculateTotalInputAmount(ssTable, rowNo, totalInField);
			calculateTotalAmount(ssTable, rowNo, totalField);
		}

	}

}
