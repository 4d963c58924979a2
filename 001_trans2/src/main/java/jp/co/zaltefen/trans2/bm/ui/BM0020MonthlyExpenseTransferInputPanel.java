/*
 * Builds the screen for a monthly fuel-related expense transfer: a row of action buttons, a header
 * with the date, department and print-stop controls, a detail table whose columns are keyed by the
 * DETAIL_SC enum, and a read-only totals strip under the table. The panel only creates, configures
 * and places components, and every field is public. initComponents must run first: it creates the
 * numeric fields that initSpread binds to table columns and then calls initSpread itself.
 * allocateComponents then adds everything to the inherited pnlHeader and pnlBody, and setTabIndex
 * fixes the focus order.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TNumberCellValueEditor;
import jp.co.zaltefen.trans2.common.gui.table.TNumberCellValueRenderer;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 燃料関連費振替（月次）パネル
 */
public class BM0020MonthlyExpenseTransferInputPanel extends TMainPanel {

	/** 抽出ボタン */
	public TImageButton btnSearch;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** エクセルボタン */
	public TImageButton btnExcel;

	/** 登録ボタン */
	public TImageButton btnExecute;

	/** 端数処理パネル */
	public TPanel pnlFraction;

	/** 処理日 */
	public TSlipDate ctrlTargetDate;

	/** 部門 */
	public TDepartmentReference ctrlDepartmentReference;

	/** 指示書印刷チェック */
	public TSlipPrintStopCheck ctrlPrintStop;

	/** 明細部テーブルコンポート */
	public TTable tbl;

	/** 在庫数量 */
	public TLabelNumericField ctrlPreInventoryOil;

	/** 受入数量 */
	public TLabelNumericField ctrlPurchaseOil;

	/** 払出数量 */
	public TLabelNumericField ctrlInventoryOil;

	/** 在庫数量（月末） */
	public TLabelNumericField ctrlEndMonthOil;

	/** 消費数量 */
	public TLabelNumericField ctrlConsumption;

	/** 振替燃料対価（円） */
	public TLabelNumericField ctrlTransferFuelExpenseJPY;

	/** 振替燃料対価（ドル） */
	public TLabelNumericField ctrlTransferFuelExpenseUSD;

	/** 暫定勘定と振替燃料対価の差額 */
	public TLabelNumericField ctrlKeyTransferFuelExpense;

	/** 通貨コード */
	public TLabelNumericField ctrlCurrencyCode;

	/** ヘッダ部パネル */
	public TPanel pnlBodyTop;

	/** 明細部下部パネル */
	public TPanel pnlBodyBtm;

	/** 暫定勘定 */
	public TNumericField numCost;

	/** 振替燃料対価 */
	public TNumericField numFuelExpense;

	/** 暫定勘定と振替燃料対価の差額 */
	public TNumericField numKeyFuelExpense;

	/** 小数点位置 */
	public TNumericField numDecimalPoint;

	/** 振替貯蔵品費用 */
	public TNumericField numStockExpense;

	/** 暫定勘定と振替貯蔵品費用の差額 */
	public TNumericField numKeyStockExpense;

	/** 振替貯蔵品費用（円） */
	public TLabelNumericField ctrlTransferStockExpenseJPY;

	/** 振替貯蔵品費用（ドル） */
	public TLabelNumericField ctrlTransferStockExpenseUSD;

	/** 暫定勘定と振替貯蔵品費用の差額 */
	public TLabelNumericField ctrlKeyTransferStockExpense;

	/** 月末仕訳出力をする場合はチェックする チェックボックス */
	public TCheckBox chkOutputTermEnd;

	/**
	 * 画面の明細部列定義
	 */
	public enum DETAIL_SC {

		/** Bean */
		bean(0),

		/** 選択 */
		check(1),

		/** 処理日 */
		date(2),

		/** 更新区分 */
		updateKbn(3),

		/** 部門コード */
		departmentCode(4),

		/** 部門名称 */
		department(5),

		/** 船コード */
		vesselCode(6),

		/** 船名称 */
		vessel(7),

		/** 油種区分 */
		oilTypeKbn(8),

		/** 油種 */
		oilType(9),

		/** 在庫数量 */
		preInventoryOil(10),

		/** 受入数量 */
		purchaseOil(11),

		/** 払出数量 */
		inventoryOil(12),

		/** 在庫数量（月末） */
		endMonthOil(13),

		/** 消費数量 */
		consumption(14),

		/** 通貨コード */
		currencyCode(15),

		/** 暫定価格 */
		provisionalPrice(16),

		/** 振替燃料対価 */
		transferFuelExpense(17),

		/** 外貨を本位貨に換算するレート */
		rate(18),

		/** 暫定勘定と振替燃料対価の差額 */
		keyTransferFuelExpense(19),

		/** 振替貯蔵品費用 */
		transferStockExpense(20),

		/** 暫定勘定と振替貯蔵品費用の差額 */
		keyTransferStockExpense(21),

		/** 小数点位置 */
		decimalPoint(22),

		/** 選択行数 */
		detailCount(23);

		/** 列 */
		public int value;

		/**
		 * 列
		 * 
		 * @param value
		 */
		private DETAIL_SC(int value) {
			// Each constant stores its column index. The indices run from 0 to 23 in declaration
			// order with no gaps, so a constant's value equals its ordinal().
			this.value = value;
		}

		/**
		 * 値から取得する
		 * 
		 * @param value
		 * @return DETAIL_SC
		 */
		public static DETAIL_SC get(int value) {
			// Scans the constants in a linear search and returns the first one whose value
			// matches.
			for (DETAIL_SC em : DETAIL_SC.values()) {
				if (em.value == value) {
					return em;
				}
			}
			// Reached when no constant has that index, for example get(24) or get(-1). Callers
			// must handle the null.
			return null;
		}
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		// 抽出ボタン
		btnSearch = new TImageButton(IconType.SEARCH);

		// プレビューボタン
		btnPreview = new TImageButton(IconType.PREVIEW);

		// エクセルボタン
		btnExcel = new TImageButton(IconType.EXCEL);

		// 実行ボタン
		btnExecute = new TImageButton();

		// 端数処理パネル
		pnlFraction = new TPanel();

		// 処理日
		ctrlTargetDate = new TSlipDate(2);

		// 部門
		ctrlDepartmentReference = new TDepartmentReference();

		// 指示書印刷チェック
		ctrlPrintStop = new TSlipPrintStopCheck();

		// 在庫数量
		ctrlPreInventoryOil = new TLabelNumericField();

		// 受入数量
		ctrlPurchaseOil = new TLabelNumericField();

		// 払出数量
		ctrlInventoryOil = new TLabelNumericField();

		// 在庫数量（月末）
		ctrlEndMonthOil = new TLabelNumericField();

		// 消費数量
		ctrlConsumption = new TLabelNumericField();

		// 振替燃料対価（円）
		ctrlTransferFuelExpenseJPY = new TLabelNumericField();

		// 振替燃料対価（ドル）
		ctrlTransferFuelExpenseUSD = new TLabelNumericField();

		// 暫定勘定と振替燃料対価の差額
		ctrlKeyTransferFuelExpense = new TLabelNumericField();

		// 通貨コード
		ctrlCurrencyCode = new TLabelNumericField();

		// 振替貯蔵品費用（円）
		ctrlTransferStockExpenseJPY = new TLabelNumericField();

		// 振替貯蔵品費用（ドル）
		ctrlTransferStockExpenseUSD = new TLabelNumericField();

		// 暫定勘定と振替貯蔵品費用の差額
		ctrlKeyTransferStockExpense = new TLabelNumericField();

		// ヘッダBODY
		pnlBodyTop = new TPanel();
		// These fields are created before initSpread is called below, because initSpread
		// configures them and passes them to table columns. If initSpread ran before this point,
		// it would dereference null fields.
		pnlBodyBtm = new TPanel();
		numCost = new TNumericField();
		numFuelExpense = new TNumericField();
		numKeyFuelExpense = new TNumericField();
		numDecimalPoint = new TNumericField();
		numStockExpense = new TNumericField();
		numKeyStockExpense = new TNumericField();

		// 最大、小数桁 の設定
		numCost.setMaxLength(17, 2);
		numFuelExpense.setMaxLength(17, 2);
		numKeyFuelExpense.setMaxLength(17, 2);
		numDecimalPoint.setMaxLength(17, 2);
		numStockExpense.setMaxLength(17, 2);
		numKeyStockExpense.setMaxLength(17, 2);

		// 月末仕訳出力するチェック
		chkOutputTermEnd = new TCheckBox();

		// Called last because it needs the numeric fields created above. It also creates tbl, so
		// tbl is null until this call returns.
		initSpread();
	}

	/**
	 * TABLE初期化
	 */
	public void initSpread() {
		// 明細部GUI設定
		tbl = new TTable();

		// A single decNum instance is handed to all five quantity columns (preInventoryOil to
		// consumption). Its (13, 3) limit differs from the (17, 2) amount fields and from the rate
		// field's (13, 4).
		TNumericField decNum = new TNumericField();
		decNum.setMaxLength(13, 3);
		decNum.setChangeRedOfMinus(true);
		decNum.setChangeRedOfMinus(true);
		decNum.setPositiveOnly(true);

		// レート
		TNumericField numRate = new TNumericField();
		numRate.setMaxLength(13, 4);
		numRate.setChangeRedOfMinus(true);
		numRate.setPositiveOnly(true);

		// Only numCost, numFuelExpense and numKeyFuelExpense get these two flags here.
		// numStockExpense, numKeyStockExpense and numDecimalPoint keep whatever they had after
		// initComponents.
		numCost.setChangeRedOfMinus(true);
		numCost.setPositiveOnly(true);
		numFuelExpense.setChangeRedOfMinus(true);
		numFuelExpense.setPositiveOnly(true);
		numKeyFuelExpense.setChangeRedOfMinus(true);
		numKeyFuelExpense.setPositiveOnly(true);

		// 列幅設定
		tbl.addColumn(DETAIL_SC.bean, "BEAN", 0, false);// Bean
		tbl.addColumn(DETAIL_SC.check, "C00324", 30, TCheckBox.class);// 選択
		tbl.addColumn(DETAIL_SC.date, "C00425", 70, SwingConstants.CENTER);// 処理日
		tbl.addColumn(DETAIL_SC.updateKbn, "C01069", 70, SwingConstants.CENTER);// 更新区分
		tbl.addColumn(DETAIL_SC.departmentCode, "C00571", 70);// 部門コード
		tbl.addColumn(DETAIL_SC.department, "C00863", 100);// 部門名称
		tbl.addColumn(DETAIL_SC.vesselCode, "CBM0014", 70);// 船コード
		tbl.addColumn(DETAIL_SC.vessel, "C00466", 100);// 船名称
		tbl.addColumn(DETAIL_SC.oilTypeKbn, "CBM0017", 100);// 油種区分
		tbl.addColumn(DETAIL_SC.oilType, "CBM0081", 80);// 油種
		tbl.addColumn(DETAIL_SC.preInventoryOil, "CBM0190", 100, decNum);// 在庫数量
		tbl.addColumn(DETAIL_SC.purchaseOil, "CBM0191", 100, decNum);// 受入数量
		tbl.addColumn(DETAIL_SC.inventoryOil, "CBM0048", 100, decNum);// 払出数量
		tbl.addColumn(DETAIL_SC.endMonthOil, "CBM0049", 100, decNum);// 在庫数量（月末）
		tbl.addColumn(DETAIL_SC.consumption, "CBM0050", 100, decNum);// 消費数量
		tbl.addColumn(DETAIL_SC.currencyCode, "C00665", 40, SwingConstants.CENTER);// 通貨コード
		tbl.addColumn(DETAIL_SC.provisionalPrice, "CBM0051", 100, numCost);// 暫定勘定
		tbl.addColumn(DETAIL_SC.transferFuelExpense, "CBM0052", 100, numFuelExpense);// 振替燃料対価
		tbl.addColumn(DETAIL_SC.rate, "C11316", 100, numRate);// レート
		tbl.addColumn(DETAIL_SC.keyTransferFuelExpense, "CBM0159", 120, numKeyFuelExpense);// 暫定勘定と振替燃料対価の差額
		tbl.addColumn(DETAIL_SC.transferStockExpense, "CBM0209", 100, numStockExpense);// 振替貯蔵品費用
		tbl.addColumn(DETAIL_SC.keyTransferStockExpense, "CBM0210", 130, numKeyStockExpense);// 暫定勘定と振替貯蔵品費用差額
		tbl.addColumn(DETAIL_SC.decimalPoint, "decimalPoint", 0, numDecimalPoint);// 小数点位置
		tbl.addColumn(DETAIL_SC.detailCount, "detailCount", 0);// 選択行数

		// 暫定勘定
		TableColumn colCost = tbl.getColumn(DETAIL_SC.provisionalPrice);
		colCost.setCellRenderer(new TNumberCellValueRenderer(numCost, tbl));
		colCost.setCellEditor(new TNumberCellValueEditor(numCost, tbl));

		// 振替燃料対価
		TableColumn colAmount = tbl.getColumn(DETAIL_SC.transferFuelExpense);
		colAmount.setCellRenderer(new TNumberCellValueRenderer(numFuelExpense, tbl));
		colAmount.setCellEditor(new TNumberCellValueEditor(numFuelExpense, tbl));

		// 暫定勘定と振替燃料対価の差額
		TableColumn colKeyAmount = tbl.getColumn(DETAIL_SC.keyTransferFuelExpense);
		colKeyAmount.setCellRenderer(new TNumberCellValueRenderer(numKeyFuelExpense, tbl));
		colKeyAmount.setCellEditor(new TNumberCellValueEditor(numKeyFuelExpense, tbl));

		// 振替貯蔵品費用
		TableColumn colStockAmount = tbl.getColumn(DETAIL_SC.transferStockExpense);
		colStockAmount.setCellRenderer(new TNumberCellValueRenderer(numStockExpense, tbl));
		colStockAmount.setCellEditor(new TNumberCellValueEditor(numStockExpense, tbl));

		// 暫定勘定と振替貯蔵品費用の差額
		TableColumn colKeyStockAmount = tbl.getColumn(DETAIL_SC.keyTransferStockExpense);
		colKeyStockAmount.setCellRenderer(new TNumberCellValueRenderer(numKeyStockExpense, tbl));
		colKeyStockAmount.setCellEditor(new TNumberCellValueEditor(numKeyStockExpense, tbl));

		// The zero-width decimalPoint column gets the same renderer and editor pairing as the
		// visible amount columns.
		TableColumn colDecimalPoint = tbl.getColumn(DETAIL_SC.decimalPoint);
		colDecimalPoint.setCellRenderer(new TNumberCellValueRenderer(numDecimalPoint, tbl));
		colDecimalPoint.setCellEditor(new TNumberCellValueEditor(numDecimalPoint, tbl));

		// 明細table定義
		tbl.restoreComponent();
		tbl.setSortOff();
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		// 座標
		int x = 5;
		// x and y are absolute pixel positions. Each component is placed with setLocation rather
		// than by a layout manager.
		int y = 10;

		// 抽出ボタン
		btnSearch.setLangMessageID("C00155"); // 「抽出」
		// Each button gets its own function key: F1 for search, F7 for preview, F8 for Excel and
		// F9 for register.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		// プレビューボタン
		x = btnSearch.getX() + btnSearch.getWidth() + 5;
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, y);
		pnlHeader.add(btnPreview);

		// エクセルボタン
		x = btnPreview.getX() + btnPreview.getWidth() + 5;
		btnExcel.setLangMessageID("C01545"); // Excel
		btnExcel.setShortcutKey(KeyEvent.VK_F8);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, y);
		pnlHeader.add(btnExcel);

		// 登録ボタン
		x = btnExcel.getX() + btnExcel.getWidth() + 5;
		btnExecute.setLangMessageID("C00218"); // 登録
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.setSize(25, 130);
		btnExecute.setLocation(x, y);
		pnlHeader.add(btnExecute);

		// #region ヘッダ部
		pnlBodyTop.setLayout(null);
		TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(0, 75));

		// GridBagConstraints
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyTop, gc);

		// 座標再定義
		x = 15;
		y = 15;

		// 処理日
		ctrlTargetDate.setLangMessageID("C00606");
		ctrlTargetDate.setLabelSize(75);
		// The date starts empty rather than holding a preset value.
		ctrlTargetDate.setValue(null);
		ctrlTargetDate.setLocation(x, y);
		pnlBodyTop.add(ctrlTargetDate);

		// The department control goes one row, 25 px, below the date at y = 40.
		y += 25;
		ctrlDepartmentReference.setLocation(x, y);
		pnlBodyTop.add(ctrlDepartmentReference);

		// 月末仕訳出力するチェック
		chkOutputTermEnd.setLocation(0, 0);
		chkOutputTermEnd.setSize(0, 0);
		pnlBodyTop.add(chkOutputTermEnd);

		// 指示書印刷チェック
		x = ctrlDepartmentReference.getX() + 450;
		y = ctrlDepartmentReference.getY();// 座標をリセット
		ctrlPrintStop.setLocation(x + 100, y);
		pnlBodyTop.add(ctrlPrintStop);

		// #endregion

		// #region 明細部

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		// A 7 px left inset offsets the table from pnlBody's left edge. Its right, top and bottom
		// insets are zero.
		gc.insets = new Insets(0, 7, 0, 0);
		pnlBody.add(tbl, gc);

		// #endregion

		// 明細部　下部パネル
		pnlBodyBtm.setLayout(null);
		// Like the header, this panel uses a null layout with a fixed height, here 110. It fills
		// the third grid row.
		TGuiUtil.setComponentSize(pnlBodyBtm, new Dimension(0, 110));
		// 明細部　GridBagConstraints
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyBtm, gc);

		// 明細部下部パネル設定
		x = 0;
		// The totals form columns at x = 0, 220, 470/490 and 760, with rows at y = 10, 40 and 70
		// (y, y + 30, y + 60). Every total is set non-editable, so it only displays values.
		y = 10;

		// 在庫数量
		ctrlPreInventoryOil.setLangMessageID("CBM0190");
		ctrlPreInventoryOil.setLabelSize(100);
		ctrlPreInventoryOil.setChangeRedOfMinus(true);
		// All five quantity totals use makeNumberFormat(3). The money totals below use
		// makeNumberSharpFormat, with 0 for the yen fields and the differences and 2 for the
		// dollar fields.
		ctrlPreInventoryOil.setNumericFormat(NumberFormatUtil.makeNumberFormat(3));
		ctrlPreInventoryOil.setLocation(x, y);
		ctrlPreInventoryOil.setEditable(false);
		pnlBodyBtm.add(ctrlPreInventoryOil);

		// 受入数量
		ctrlPurchaseOil.setLangMessageID("CBM0191");
		ctrlPurchaseOil.setLabelSize(100);
		ctrlPurchaseOil.setChangeRedOfMinus(true);
		ctrlPurchaseOil.setNumericFormat(NumberFormatUtil.makeNumberFormat(3));
		ctrlPurchaseOil.setLocation(x, y + 30);
		ctrlPurchaseOil.setEditable(false);
		pnlBodyBtm.add(ctrlPurchaseOil);

		// 払出数量
		ctrlInventoryOil.setLangMessageID("CBM0048");
		ctrlInventoryOil.setLabelSize(100);
		ctrlInventoryOil.setChangeRedOfMinus(true);
		ctrlInventoryOil.setNumericFormat(NumberFormatUtil.makeNumberFormat(3));
		ctrlInventoryOil.setLocation(220, y);
		ctrlInventoryOil.setEditable(false);
		pnlBodyBtm.add(ctrlInventoryOil);

		// 在庫数量（月末）
		ctrlEndMonthOil.setLangMessageID("CBM0049");
		ctrlEndMonthOil.setLabelSize(100);
		ctrlEndMonthOil.setChangeRedOfMinus(true);
		ctrlEndMonthOil.setNumericFormat(NumberFormatUtil.makeNumberFormat(3));
		ctrlEndMonthOil.setLocation(220, y + 30);
		ctrlEndMonthOil.setEditable(false);
		pnlBodyBtm.add(ctrlEndMonthOil);

		// 消費数量
		ctrlConsumption.setLangMessageID("CBM0050");
		ctrlConsumption.setLabelSize(100);
		ctrlConsumption.setChangeRedOfMinus(true);
		ctrlConsumption.setNumericFormat(NumberFormatUtil.makeNumberFormat(3));
		ctrlConsumption.setLocation(220, y + 60);
		ctrlConsumption.setEditable(false);
		pnlBodyBtm.add(ctrlConsumption);

		// 振替燃料対価（円）
		ctrlTransferFuelExpenseJPY.setLangMessageID("CBM0170");
		ctrlTransferFuelExpenseJPY.setLabelSize(100);
		ctrlTransferFuelExpenseJPY.setChangeRedOfMinus(true);
		ctrlTransferFuelExpenseJPY.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		ctrlTransferFuelExpenseJPY.setLocation(490, y);
		ctrlTransferFuelExpenseJPY.setEditable(false);
		pnlBodyBtm.add(ctrlTransferFuelExpenseJPY);

		// 振替燃料対価（ドル）
		ctrlTransferFuelExpenseUSD.setLangMessageID("CBM0171");
		ctrlTransferFuelExpenseUSD.setLabelSize(100);
		ctrlTransferFuelExpenseUSD.setChangeRedOfMinus(true);
		ctrlTransferFuelExpenseUSD.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(2));
		ctrlTransferFuelExpenseUSD.setLocation(490, y + 30);
		ctrlTransferFuelExpenseUSD.setEditable(false);
		pnlBodyBtm.add(ctrlTransferFuelExpenseUSD);

		// 暫定勘定と振替燃料対価の差額
		ctrlKeyTransferFuelExpense.setLangMessageID("CBM0159");
		ctrlKeyTransferFuelExpense.setLabelSize(120);
		ctrlKeyTransferFuelExpense.setChangeRedOfMinus(true);
		ctrlKeyTransferFuelExpense.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		// This row sits at 470 with a 120 px label, while the two rows above sit at 490 with 100
		// px labels. In all three rows, x plus label size comes to 590.
		ctrlKeyTransferFuelExpense.setLocation(470, y + 60);
		ctrlKeyTransferFuelExpense.setEditable(false);
		pnlBodyBtm.add(ctrlKeyTransferFuelExpense);

		// 振替貯蔵品費用（円）
		ctrlTransferStockExpenseJPY.setLangMessageID("CBM0212");
		// Every control in the 760 column uses a 120 px label, so x plus label size is 880 in all
		// three rows.
		ctrlTransferStockExpenseJPY.setLabelSize(120);
		ctrlTransferStockExpenseJPY.setChangeRedOfMinus(true);
		ctrlTransferStockExpenseJPY.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		ctrlTransferStockExpenseJPY.setLocation(760, y);
		ctrlTransferStockExpenseJPY.setEditable(false);
		pnlBodyBtm.add(ctrlTransferStockExpenseJPY);

		// 振替貯蔵品費用（ドル）
		ctrlTransferStockExpenseUSD.setLangMessageID("CBM0213");
		ctrlTransferStockExpenseUSD.setLabelSize(120);
		ctrlTransferStockExpenseUSD.setChangeRedOfMinus(true);
		ctrlTransferStockExpenseUSD.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(2));
		ctrlTransferStockExpenseUSD.setLocation(760, y + 30);
		ctrlTransferStockExpenseUSD.setEditable(false);
		pnlBodyBtm.add(ctrlTransferStockExpenseUSD);

		// 暫定勘定と振替貯蔵品費用の差額
		ctrlKeyTransferStockExpense.setLangMessageID("CBM0210");
		ctrlKeyTransferStockExpense.setLabelSize(120);
		ctrlKeyTransferStockExpense.setChangeRedOfMinus(true);
		ctrlKeyTransferStockExpense.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		ctrlKeyTransferStockExpense.setLocation(760, y + 60);
		ctrlKeyTransferStockExpense.setEditable(false);
		pnlBodyBtm.add(ctrlKeyTransferStockExpense);

	}

	/**
	 * TabIndex
	 */
	public void setTabIndex() {
		// Numbering starts at 1 and follows the header inputs, then the table, then the four
		// buttons. The buttons come last in tab order even though they are placed first on screen.
		int i = 1;
		ctrlTargetDate.setTabControlNo(i++);
		ctrlDepartmentReference.setTabControlNo(i++);
		chkOutputTermEnd.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
	}
}
