/*
 * Builds a viewer screen that compares actual amounts with a comparison source chosen by the
 * compare type, and fills that screen from ledger data. init reads the comparison condition from
 * the book, creates the controls, lays them out on the viewer's panels and then hands the viewer
 * and condition to a new controller. The condition is shared state that every later step reads.
 * The table's column set is fixed once from it: drill-down or category mode, item level, the three
 * management angles and whether amounts are split by currency. drawHeader copies a header's codes
 * and the condition's settings into read-only header fields, and drawDetail turns each detail into
 * a table row whose cell order follows the SC enum.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.ui.TManagementComboMultiUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagementComboMultiUnitController;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerField;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 実績比較ビューワー(GL0460)のレイアウト
 */
public class ActualCompareViewerLayout extends TViewerLayout {

	/** 管理1～3のコード/名称 */
	public TManagementComboMultiUnit ctrlManagementUnit;

	/** 明細ボタン */
	public TButton btnDetail;

	/** 比較先ボタン */
	public TButton btnTarget;

	/** 比較元ボタン */
	public TButton btnSource;

	/** プレビューボタン */
	public TButton btnPreview;

	/** Excelボタン */
	public TButton btnExcel;

	/** 部門コード/名称 */
	public TViewerField ctrlDepartment;

	/** 科目コード/名称 */
	public TViewerField ctrlItem;

	/** 補助科目コード/名称 */
	public TViewerField ctrlSubItem;

	/** 内訳科目コード/名称 */
	public TViewerField ctrlDetailItem;

	/** 分類コード/名称 */
	public TViewerField ctrlGroup1;

	/** 分類コード/名称 */
	public TViewerField ctrlGroup2;

	/** 分類コード/名称 */
	public TViewerField ctrlGroup3;

	/** 伝票日付 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 決算処理 */
	public TLabelField ctrlAccounting;

	/** 期間 */
	public TSlipDateRange ctrlTermRange;

	/** 勘定科目組織 */
	protected TViewerField ctrlItemOrganization;

	/** 会計帳簿 */
	protected TLabelField ctrlAccountBook;

	/** 通貨種別 */
	protected TLabelField ctrlCurrencyType;

	/** 組織コード */
	public TLabelField ctrlOrganizationCode;

	/** 下位部門含む */
	public TLabelField ctrlDepartmentInclude;

	/** 通貨 */
	protected TLabelField ctrlCurrency;

	/** 更新条件 */
	public TLabelField ctrlUpdate;

	/** セパレータ */
	public JSeparator sep;

	/** 明細表 */
	public TTable tbl;

	/** 条件 */
	public BalanceCompareGetterCondition condition;

	/**
	 * 明細表用定数
	 */
	public enum SC {

		/** 列Bean */
		BEAN,
		/** 科目コード */
		ITEM_CODE,
		/** 科目名称 */
		ITEM_NAME,
		/** 補助科目コード */
		SUB_ITEM_CODE,
		/** 補助科目名称 */
		SUB_ITEM_NAME,
		/** 内訳科目コード */
		DETAIL_ITEM_CODE,
		/** 内訳科目名称 */
		DETAIL_ITEM_NAME,
		/** 管理1コード */
		GROUP_1_CODE,
		/** 管理1名称 */
		GROUP_1_NAME,
		/** 管理2コード */
		GROUP_2_CODE,
		/** 管理2名称 */
		GROUP_2_NAME,
		/** 管理3コード */
		GROUP_3_CODE,
		/** 管理3名称 */
		GROUP_3_NAME,
		/** 通貨 */
		CURRENCY_CODE,
		/** 発生額 */
		OCCUR,
		/** 比較元発生額 */
		OCCUR_PREV,
		/** 発生額差異 */
		OCCUR_DIFF,
		/** 発生額比率 */
		OCCUR_RATE,
		/** 残高 */
		BALANCE,
		/** 比較元残高 */
		BALANCE_PREV,
		/** 残高差異 */
		BALANCE_DIFF,
		/** 残高比率 */
		BALANCE_RATE,
		/** 外貨発生額 */
		FOREIGN_OCCUR,
		/** 外貨比較元発生額 */
		FOREIGN_OCCUR_PREV,
		/** 外貨発生額差異 */
		FOREIGN_OCCUR_DIFF,
		/** 外貨残高 */
		FOREIGN_BALANCE,
		/** 外貨比較元残高 */
		FOREIGN_BALANCE_PREV,
		/** 外貨残高差異 */
		FOREIGN_BALANCE_DIFF

	}

	/** 最後に指定された管理1～3のindex */
	public int lastIndex = -1;

	/** コントローラ */
	public ActualCompareViewerController controller;

	/**
	 * 初期起動処理<BR>
	 * 各種初期化を行う<BR>
	 * 
	 * @param viewer TFrameViewer
	 */
	public void init(TFrameViewer viewer) {

		// 条件
		condition = ((BalanceCompareBook) getBook()).getCondition();

		// コンポーネントの初期化
		initComponent();

		// 画面コンポーネントの配置(初期化)
		allocateComponent(viewer);

		// コントローラー生成
		controller = new ActualCompareViewerController(viewer, condition);
	}

	/**
	 * 画面コンポーネントの初期化
	 */
	protected void initComponent() {

		// --- 画面上部の管理区分 ---
		ctrlManagementUnit = new TManagementComboMultiUnit();
		// btnDetail is not a new button but the button the management unit holds, so the unit has
		// to be constructed on the line above first.
		this.btnDetail = this.ctrlManagementUnit.btn;
		btnTarget = new TButton();
		btnSource = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// --- 画面中央の明細エリア ---
		// ヘッダエリア
		ctrlDepartment = new TViewerField(); // 部門
		// Header fields are only created here; labels, sizes and positions are set in
		// allocateComponent and values arrive through drawHeader. initSpread, called at the end of
		// this method, hides some of them, so they must exist before it runs.
		ctrlItem = new TViewerField(); // 科目
		ctrlSubItem = new TViewerField(); // 補助科目
		ctrlDetailItem = new TViewerField(); // 内訳
		ctrlGroup1 = new TViewerField(); // 分類
		ctrlGroup2 = new TViewerField(); // 分類
		ctrlGroup3 = new TViewerField(); // 分類
		ctrlSlipDateRange = new TSlipDateRange(2); // 伝票日付
		ctrlAccounting = new TLabelField(); // 決算処理
		ctrlTermRange = new TSlipDateRange(2); // 期間
		ctrlItemOrganization = new TViewerField(); // 勘定科目組織
		ctrlAccountBook = new TLabelField(); // 会計帳簿
		ctrlCurrencyType = new TLabelField(); // 通貨種別
		ctrlOrganizationCode = new TLabelField(); // 組織コード
		ctrlDepartmentInclude = new TLabelField(); // 下位部門含む
		ctrlCurrency = new TLabelField(); // 通貨
		ctrlUpdate = new TLabelField(); // 更新条件

		sep = new JSeparator();

		// 明細テーブル部
		tbl = new TTable();

		// initSpread must run after every field above exists, because it calls setVisible on the
		// item and group fields. It must also run after init has set condition, because every
		// width and title depends on it.
		initSpread();
	}

	/**
	 * 明細表の定義
	 */
	protected void initSpread() {

		// 各欄の幅初期値
		int codeWidth = 90;
		int nameWidth = 135;
		int amountWidth = 135;

		// Currency and foreign-amount columns start at -1, the width this method gives to columns
		// it hides and leaves out of output. Only a by-currency condition gives them real widths:
		// 60 for the currency code and the amount width for all six foreign columns.
		int curWidth = -1;
		int foreignAmountWidth = -1;
		if (condition.isByCurrency()) {
			curWidth = 60;
			foreignAmountWidth = amountWidth;
		}

		// Item, sub-item and detail-item columns start visible and management columns start
		// hidden; the two branches below then change some of these.
		int itemCodeWidth = codeWidth;
		int itemNameWidth = nameWidth;

		int subItemCodeWidth = codeWidth;
		int subItemNameWidth = nameWidth;

		int detailItemCodeWidth = codeWidth;
		int detailItemNameWidth = nameWidth;

		int m1CodeWidth = -1;
		int m1NameWidth = -1;

		int m2CodeWidth = -1;
		int m2NameWidth = -1;

		int m3CodeWidth = -1;
		int m3NameWidth = -1;

		// Drill-down detail mode drops all item columns. Only the deepest active management angle
		// gets code and name columns.
		if (condition.isDrillDownDetail()) {
			// 明細表示の場合
			itemCodeWidth = -1;
			itemNameWidth = -1;
			subItemCodeWidth = -1;
			subItemNameWidth = -1;
			detailItemCodeWidth = -1;
			detailItemNameWidth = -1;

			// Scans the three angle conditions from the last down to find the deepest one that is
			// not NONE, so the list must hold at least three entries. Example: angles [A, B, NONE]
			// stops at i = 1, so lastIndex becomes 1. If all three are NONE, lastIndex stays -1,
			// no management column is shown and all three group fields stay visible.
			for (int i = 2; i >= 0; i--) {
				ManagementAngleSearchCondition angleCondition = condition.getManagementAngleSearchConditions().get(i);
				if (ManagementAngle.NONE != angleCondition.getManagementAngle()) {
					lastIndex = i;
					break;
				}
			}

			// Only the columns of level lastIndex get widths; shallower levels stay at -1. The
			// header field for that level and any deeper level is hidden, while shallower group
			// fields stay visible. With lastIndex 1, the group 2 columns become 90 and 135 wide
			// and ctrlGroup2 and ctrlGroup3 are hidden.
			if (lastIndex == 2) {
				m3CodeWidth = codeWidth;
				m3NameWidth = nameWidth;
				ctrlGroup3.setVisible(false);
			} else if (lastIndex == 1) {
				m2CodeWidth = codeWidth;
				m2NameWidth = nameWidth;
				ctrlGroup2.setVisible(false);
				ctrlGroup3.setVisible(false);
			} else if (lastIndex == 0) {
				m1CodeWidth = codeWidth;
				m1NameWidth = nameWidth;
				ctrlGroup1.setVisible(false);
				ctrlGroup2.setVisible(false);
				ctrlGroup3.setVisible(false);
			}

		} else {
			// 分類表示の場合
			// 非表示非出力対象にしていく
			if (ItemLevel.ITEM == condition.getItemLevel()) {
				// 科目レベルの場合
				subItemCodeWidth = -1;
				subItemNameWidth = -1;
				detailItemCodeWidth = -1;
				detailItemNameWidth = -1;
			} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
				// 補助科目レベルの場合
				detailItemCodeWidth = -1;
				detailItemNameWidth = -1;
			}
			// In category mode the three item header fields are always hidden. For a level other
			// than ITEM or SUBITEM, all three item column pairs keep their widths.
			ctrlItem.setVisible(false);
			ctrlSubItem.setVisible(false);
			ctrlDetailItem.setVisible(false);
		}

		// 列タイトル
		String code = getWord("C00174");
		// Each column title joins an account-config name or angle name with the shared code or
		// name word. For example, the item code title is the company's item name followed by the
		// code word.
		String name = getWord("C00518");
		String item = condition.getCompany().getAccountConfig().getItemName();
		String subItem = condition.getCompany().getAccountConfig().getSubItemName();
		String detailItem = condition.getCompany().getAccountConfig().getDetailItemName();
		ManagementAngle angle1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
		ManagementAngle angle2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();
		ManagementAngle angle3 = condition.getManagementAngleSearchConditions().get(2).getManagementAngle();
		// Column titles take angle names from the combo controller, while allocateComponent labels
		// the group header fields through getGroupName and ManagementAngle.getName.
		String group1 = TManagementComboMultiUnitController.getAngleName(angle1);
		String group2 = TManagementComboMultiUnitController.getAngleName(angle2);
		String group3 = TManagementComboMultiUnitController.getAngleName(angle3);

		// These defaults are the word IDs for the BeforeYear comparison. Only the five
		// comparison-side IDs are switched below; the current-side, difference and
		// foreign-difference IDs stay the same for every compare type.
		String currentActualWord = "C10905";
		String balanceWord = "C01571";
		String actualRateWord = "C10907";
		String currentTotalWord = "C10908";
		String currentForeignActualWord = "C10910";
		String balanceForeignWord = "C10912";
		String currentForeignTotalWord = "C10913";
		String prevActualWord = "C11879";
		String prevTotalWord = "C11880";
		String prevForeignActualWord = "C11881";
		String prevForeignTotalWord = "C11882";

		// 比較種別に応じてタイトルを切り替え
		if (CompareType.BeforeYear != condition.getCompareType()) {

			// Each of these three types replaces the same five IDs. A compare type matching none
			// of them keeps the BeforeYear titles.
			if (CompareType.BeforeTerm == condition.getCompareType()) {
				// 前月比較 選択時
				prevActualWord = "C11864";
				actualRateWord = "C11865";
				prevTotalWord = "C11866";
				prevForeignActualWord = "C11867";
				prevForeignTotalWord = "C11868";
			} else if (CompareType.Term == condition.getCompareType()) {
				// 対象期間 選択時
				prevActualWord = "C11869";
				actualRateWord = "C11870";
				prevTotalWord = "C11871";
				prevForeignActualWord = "C11872";
				prevForeignTotalWord = "C11873";
			} else if (CompareType.Budget == condition.getCompareType()) {
				// 予算 を選択時
				prevActualWord = "C11874";
				actualRateWord = "C11875";
				prevTotalWord = "C11876";
				prevForeignActualWord = "C11877";
				prevForeignTotalWord = "C11878";
			}
		}

		// Columns must be added in exactly the SC enum order, because drawDetail fills each row by
		// position in that order. The BEAN column carries the detail object itself and has width
		// -1. Adding an SC constant needs a matching addColumn here and a list.add at the same
		// position in both row branches of drawDetail.
		tbl.addColumn(SC.BEAN, "", -1);
		tbl.addColumn(SC.ITEM_CODE, item + code, itemCodeWidth);
		tbl.addColumn(SC.ITEM_NAME, item + name, itemNameWidth);
		tbl.addColumn(SC.SUB_ITEM_CODE, subItem + code, subItemCodeWidth);
		tbl.addColumn(SC.SUB_ITEM_NAME, subItem + name, subItemNameWidth);
		tbl.addColumn(SC.DETAIL_ITEM_CODE, detailItem + code, detailItemCodeWidth);
		tbl.addColumn(SC.DETAIL_ITEM_NAME, detailItem + name, detailItemNameWidth);
		tbl.addColumn(SC.GROUP_1_CODE, group1 + code, m1CodeWidth);
		tbl.addColumn(SC.GROUP_1_NAME, group1 + name, m1NameWidth);
		tbl.addColumn(SC.GROUP_2_CODE, group2 + code, m2CodeWidth);
		tbl.addColumn(SC.GROUP_2_NAME, group2 + name, m2NameWidth);
		tbl.addColumn(SC.GROUP_3_CODE, group3 + code, m3CodeWidth);
		tbl.addColumn(SC.GROUP_3_NAME, group3 + name, m3NameWidth);
		tbl.addColumn(SC.CURRENCY_CODE, getWord("C00371"), curWidth, SwingConstants.CENTER);
		tbl.addColumn(SC.OCCUR, getWord(currentActualWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.OCCUR_PREV, getWord(prevActualWord), amountWidth, SwingConstants.RIGHT);
		// Both difference columns share one title word, as do both rate columns and both foreign
		// difference columns.
		tbl.addColumn(SC.OCCUR_DIFF, getWord(balanceWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.OCCUR_RATE, getWord(actualRateWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE, getWord(currentTotalWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_PREV, getWord(prevTotalWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_DIFF, getWord(balanceWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_RATE, getWord(actualRateWord), amountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.FOREIGN_OCCUR, getWord(currentForeignActualWord), foreignAmountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.FOREIGN_OCCUR_PREV, getWord(prevForeignActualWord), foreignAmountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.FOREIGN_OCCUR_DIFF, getWord(balanceForeignWord), foreignAmountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.FOREIGN_BALANCE, getWord(currentForeignTotalWord), foreignAmountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.FOREIGN_BALANCE_PREV, getWord(prevForeignTotalWord), foreignAmountWidth, SwingConstants.RIGHT);
		tbl.addColumn(SC.FOREIGN_BALANCE_DIFF, getWord(balanceForeignWord), foreignAmountWidth, SwingConstants.RIGHT);

		// スプレッドのキー
		StringBuilder key = new StringBuilder();
		// The table key combines the screen ID, the login company and user codes, the drill-down
		// flag, the item level and the three angles, each angle via toString. It uses the login
		// company, not condition.getCompany(). For company X, user U, drill-down on, level L and
		// angles A1, A2, A3, the builder yields GL0460_X_U__1_L_A1_A2_A3_; the doubled underscore
		// comes from the separator plus the _1 or _0 flag.
		key.append("GL0460_");
		key.append(TLoginInfo.getCompany().getCode());
		key.append("_");
		key.append(TLoginInfo.getUser().getCode());
		key.append("_");
		key.append(condition.isDrillDownDetail() ? "_1" : "_0");
		key.append("_");
		key.append(condition.getItemLevel().toString());
		key.append("_");
		for (int i = 0; i < 3; i++) {
			ManagementAngleSearchCondition cond = condition.getManagementAngleSearchConditions().get(i);
			key.append(cond.getManagementAngle().toString());
			key.append("_");
		}

		// スプレッドキー
		tbl.setTableKeyName(key.toString());
	}

	/**
	 * 画面コンポーネントの配置(初期化)
	 * 
	 * @param viewer TFrameViewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {
		// ボタンサイズ調整
		TGuiUtil.setComponentWidth(viewer.btnFirst, 55);
		// The viewer's paging buttons and page-count control are each set to a width of 55.
		TGuiUtil.setComponentWidth(viewer.btnPrev, 55);
		TGuiUtil.setComponentWidth(viewer.btnNext, 55);
		TGuiUtil.setComponentWidth(viewer.btnLast, 55);
		TGuiUtil.setComponentWidth(viewer.totalPage, 55);

		// ログイン情報
		Company company = TLoginInfo.getCompany();
		AccountConfig ac = company.getAccountConfig();

		// --- 画面上部の処理コンポーネント ---
		int x = 5;
		int y = 10;
		viewer.pnlTopAdd.setLayout(null);
		TGuiUtil.setComponentSize(viewer.pnlTopAdd, new Dimension(0, 25));
		ctrlManagementUnit.setLocation(x, y);
		viewer.pnlTopAdd.add(ctrlManagementUnit);
		x += ctrlManagementUnit.getWidth();
		y += 5;

		// 比較先
		btnTarget.setLangMessageID("C11862");
		btnTarget.setSize(20, 95);
		btnTarget.setLocation(x, y);
		viewer.pnlTopAdd.add(btnTarget);
		x += btnTarget.getWidth() + 5;

		// 比較元
		btnSource.setLangMessageID("C11863");
		btnSource.setSize(20, 95);
		btnSource.setLocation(x, y);
		viewer.pnlTopAdd.add(btnSource);
		x += btnSource.getWidth() + 10;
		y -= 2;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		// Preview is bound to F7 here and Excel output to F9 below, both through setShortcutKey.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 110);
		btnPreview.setLocation(x, y);
		viewer.pnlTopAdd.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// Excel 出力ボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		btnExcel.setLocation(x, y);
		viewer.pnlTopAdd.add(btnExcel);

		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;

		// --- 明細エリア ---
		viewer.pnlHeader.setLayout(null);
		// The header panel also uses absolute positions, in a fixed 115-pixel-high strip with a
		// light grey background. Controls sit in one top row, with three columns below it.
		TGuiUtil.setComponentSize(viewer.pnlHeader, new Dimension(0, 115));
		viewer.pnlHeader.setBackground(new Color(250, 250, 250));

		// 左端のx座標
		x = 10;
		// Top row: slip date range, comparison term range and settlement stage side by side at y =
		// 10, each starting where the previous control ends.
		y = 10;

		// 伝票日付
		ctrlSlipDateRange.setLabelFrom("C00606", 75);
		ctrlSlipDateRange.setEditable(false);
		ctrlSlipDateRange.dateFrom.getCalendar().setOpaque(false);
		ctrlSlipDateRange.dateTo.getCalendar().setOpaque(false);
		ctrlSlipDateRange.setLocation(x, y);
		viewer.pnlHeader.add(ctrlSlipDateRange);
		x += ctrlSlipDateRange.getWidth();

		// 期間
		ctrlTermRange.setLabelFrom("C11858", 75);
		ctrlTermRange.setEditable(false);
		ctrlTermRange.dateFrom.getCalendar().setOpaque(false);
		ctrlTermRange.dateTo.getCalendar().setOpaque(false);
		ctrlTermRange.setLocation(x, y);
		viewer.pnlHeader.add(ctrlTermRange);
		x += ctrlTermRange.getWidth();

		// 決算処理
		ctrlAccounting.setEditable(false);
		ctrlAccounting.setOpaque(false);
		ctrlAccounting.getField().setOpaque(false);
		ctrlAccounting.setFieldSize(60);
		ctrlAccounting.setLabelSize(75);
		ctrlAccounting.setLangMessageID("C00610");
		ctrlAccounting.setLocation(x, y);
		viewer.pnlHeader.add(ctrlAccounting);

		// The left column starts under the top row at the slip date range's x. It stacks the
		// department field and then the three group fields, each y moving down by the height of
		// the control above.
		x = ctrlSlipDateRange.getX();
		y += ctrlTermRange.getHeight();

		// 部門
		String depWord = "C00467";
		String subDepWord = "C00904";

		// 会社間明細出力条件指定の場合と集計の場合の出力条件に応じたタイトル設定
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = "C00053";
			subDepWord = "C01281";
		}

		ctrlDepartment.setLangMessageID(depWord);
		ctrlDepartment.setLocation(x, y);
		viewer.pnlHeader.add(ctrlDepartment);

		y += ctrlDepartment.getHeight();

		// 分類1
		ctrlGroup1.setLangMessageID(getGroupName(condition.getManagementAngleSearchConditions(), 0));
		ctrlGroup1.setLocation(x, y);
		viewer.pnlHeader.add(ctrlGroup1);

		y += ctrlGroup1.getHeight();

		// 分類2
		ctrlGroup2.setLangMessageID(getGroupName(condition.getManagementAngleSearchConditions(), 1));
		ctrlGroup2.setLocation(x, y);
		viewer.pnlHeader.add(ctrlGroup2);

		y += ctrlGroup2.getHeight();

		// 分類3
		ctrlGroup3.setLangMessageID(getGroupName(condition.getManagementAngleSearchConditions(), 2));
		ctrlGroup3.setLocation(x, y);
		viewer.pnlHeader.add(ctrlGroup3);

		// The middle column starts 5 pixels right of the department field, level with its top.
		x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 5;
		y = ctrlDepartment.getY();

		// 勘定科目組織
		ctrlItemOrganization.setLangMessageID("C00609");
		ctrlItemOrganization.setLocation(x, y);
		viewer.pnlHeader.add(ctrlItemOrganization);
		y += ctrlItemOrganization.getHeight();

		// 科目
		ctrlItem.setLangMessageID(ac.getItemName());
		ctrlItem.setLocation(x, y);
		viewer.pnlHeader.add(ctrlItem);

		y += ctrlItem.getHeight();

		// 補助科目
		ctrlSubItem.setLangMessageID(ac.getSubItemName());
		ctrlSubItem.setLocation(x, y);
		viewer.pnlHeader.add(ctrlSubItem);

		y += ctrlSubItem.getHeight();

		// The detail-item field is added to the panel only when the company uses detail items and
		// the level is DETAILITEM. Otherwise it is created but never added, so it does not appear
		// even when drawHeader sets its value in drill-down mode.
		if (ac.isUseDetailItem() && ItemLevel.DETAILITEM == condition.getItemLevel()) {
			// 内訳項目がある かつ 内訳科目別
			// 内訳科目
			ctrlDetailItem.setLangMessageID(ac.getDetailItemName());
			ctrlDetailItem.setLocation(x, y);
			viewer.pnlHeader.add(ctrlDetailItem);

			y += ctrlDetailItem.getHeight();
		}

		// The right column starts 5 pixels right of the item-organization field but at
		// ctrlAccounting's top-row y. It holds organization code, include-lower with currency
		// beside it, update condition, account book and currency type.
		x = ctrlItemOrganization.getX() + ctrlItemOrganization.getWidth() + 5;
		y = ctrlAccounting.getY();

		// 組織コード
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(230);
		ctrlOrganizationCode.setLabelSize(90);
		ctrlOrganizationCode.setLangMessageID("C00335");
		ctrlOrganizationCode.setLocation(x, y);
		viewer.pnlHeader.add(ctrlOrganizationCode);
		y += ctrlOrganizationCode.getHeight();

		// 下位部門含む／含まない
		ctrlDepartmentInclude.setEditable(false);
		ctrlDepartmentInclude.setOpaque(false);
		ctrlDepartmentInclude.getField().setOpaque(false);
		ctrlDepartmentInclude.setFieldSize(70);
		ctrlDepartmentInclude.setLabelSize(90);
		ctrlDepartmentInclude.setLangMessageID(subDepWord);
		ctrlDepartmentInclude.setLocation(x, y);
		viewer.pnlHeader.add(ctrlDepartmentInclude);
		x += ctrlDepartmentInclude.getWidth();

		// 通貨
		ctrlCurrency.setEditable(false);
		ctrlCurrency.setOpaque(false);
		ctrlCurrency.getField().setOpaque(false);
		ctrlCurrency.setFieldSize(70);
		ctrlCurrency.setLabelSize(85);
		ctrlCurrency.setLangMessageID("C10962");
		ctrlCurrency.setLocation(x, y);
		viewer.pnlHeader.add(ctrlCurrency);

		// After the currency field, x returns to the include-lower field's x so the remaining
		// right-column fields line up under it.
		x = ctrlDepartmentInclude.getX();
		y += ctrlCurrency.getHeight();

		// 更新条件
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(230);
		ctrlUpdate.setLabelSize(90);
		ctrlUpdate.setLangMessageID("C01069");
		ctrlUpdate.setLocation(x, y);
		viewer.pnlHeader.add(ctrlUpdate);
		y += ctrlUpdate.getHeight();

		// 会計帳簿
		ctrlAccountBook.setEditable(false);
		ctrlAccountBook.setOpaque(false);
		ctrlAccountBook.getField().setOpaque(false);
		ctrlAccountBook.setFieldSize(230);
		ctrlAccountBook.setLabelSize(90);
		ctrlAccountBook.setLangMessageID("C10961");
		ctrlAccountBook.setLocation(x, y);
		viewer.pnlHeader.add(ctrlAccountBook);
		y += ctrlAccountBook.getHeight();

		// 通貨種別
		ctrlCurrencyType.setEditable(false);
		ctrlCurrencyType.setOpaque(false);
		ctrlCurrencyType.getField().setOpaque(false);
		ctrlCurrencyType.setFieldSize(230);
		ctrlCurrencyType.setLabelSize(90);
		ctrlCurrencyType.setLangMessageID("C10549");
		ctrlCurrencyType.setLocation(x, y);
		viewer.pnlHeader.add(ctrlCurrencyType);

		// The detail panel switches to GridBagLayout so the table, with both weights 1 and fill
		// BOTH, takes all the space inside its 10/20-pixel insets. tbl.restoreComponent follows
		// the add and runs after initSpread has already set the table key.
		viewer.pnlDetail.setLayout(new GridBagLayout());

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		viewer.pnlDetail.add(tbl, gc);

		// 明細部
		tbl.restoreComponent();
	}

	/**
	 * 管理1～3のラベルを返す
	 * 
	 * @param list リスト
	 * @param i index
	 * @return ラベル
	 */
	protected String getGroupName(List<ManagementAngleSearchCondition> list, int i) {
		// Returns the angle name of entry i when the list is non-null, long enough and holds a
		// non-null entry there; otherwise returns the NONE angle name. Both names are resolved
		// against the login company.
		if (list != null && !list.isEmpty() && list.size() > i && list.get(i) != null) {
			return ManagementAngle.getName(list.get(i).getManagementAngle(), TLoginInfo.getCompany());
		}
		return ManagementAngle.getName(ManagementAngle.NONE, TLoginInfo.getCompany());
	}

	/**
	 * ヘッダ再描画
	 * 
	 * @param header ヘッダ
	 */
	public void drawHeader(LedgerSheetHeader header) {
		// ヘッダ部
		BalanceCompareHeader h = (BalanceCompareHeader) header;

		// 部門
		ctrlDepartment.setValue(h.getDepartmentCode(), h.getDepartmentName());

		// 組織コード
		ctrlOrganizationCode.setValue(condition.getOutputCondition().getOrganizationCode());

		// 下位部門
		if (condition.getOutputCondition().isIncludeUnder()) {
			ctrlDepartmentInclude.setValue(getWord("C00461")); // 含む
		} else {
			ctrlDepartmentInclude.setValue(getWord("C00460")); // 含まない
		}

		// 伝票日付
		ctrlSlipDateRange.setValue(condition.getDateFrom(), condition.getDateTo());

		// 期間
		ctrlTermRange.setValue(condition.getCompareDateFrom(), condition.getCompareDateTo());

		// 勘定科目組織
		ctrlItemOrganization.setValue(condition.getItemOrganization().getCode(), //
			condition.getItemOrganization().getName());

		// 会計帳簿
		ctrlAccountBook.setValue(getWord(AccountBook.getAccountBookName(condition.getAccountBook())));

		// 通貨種別
		ctrlCurrencyType.setValue(getWord(CurrencyType.getCurrencyTypeName(condition.getCurrencyType())));

		// 決算処理
		if (condition.getSettlementStage() != 0) {
			// A nonzero settlement stage shows the number followed by a short word; for example,
			// stage 2 gives "2" plus that word. Zero shows a different short word alone.
			ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));
		} else {
			ctrlAccounting.setValue(getShortWord("C00372"));
		}

		// 通貨
		if (condition.isByCurrency() && condition.getCurrency() == null) {
			// 通貨情報を全ての通貨にする場合
			ctrlCurrency.setValue(getWord("C00310"));
		} else if (condition.isByCurrency() && condition.getCurrency().getCode() != null) {
			// 通貨コードを指定する場合
			ctrlCurrency.setValue(condition.getCurrency().getCode());
		} else {
			// 基軸通貨の場合
			ctrlCurrency.setValue(getWord("C02099"));
		}

		// 更新区分
		if (condition.isApprove() && !condition.isEntry()) {
			// 承認済
			ctrlUpdate.setValue(getWord("C01168") + "  " + getWord("C00169"));
		} else if (condition.isEntry() && !condition.isApprove()) {
			// 未承認
			ctrlUpdate.setValue(getWord("C01258") + "  " + getWord("C00169"));
		} else if (condition.isApprove() && condition.isEntry()) {
			// 全て
			ctrlUpdate.setValue(getWord("C01258") + "  " + getWord("C01168") + "  " + getWord("C00169"));
		} else {
			// それ以外
			ctrlUpdate.setValue(getWord("C00169"));
		}

		// Group names pass through trim, which strips leading ideographic spaces. These fields are
		// filled even when initSpread has hidden them.
		ctrlGroup1.setValue(h.getManagementAngle1Code(), trim(h.getManagementAngle1Name()));
		ctrlGroup2.setValue(h.getManagementAngle2Code(), trim(h.getManagementAngle2Name()));
		ctrlGroup3.setValue(h.getManagementAngle3Code(), trim(h.getManagementAngle3Name()));

		// Item fields are filled only in drill-down mode, the only mode in which initSpread leaves
		// them visible.
		if (condition.isDrillDownDetail()) {
			// 各コンポーネント設定
			ctrlItem.setValue(h.getItemCode(), trim(h.getItemName()));
			ctrlSubItem.setValue(h.getSubItemCode(), trim(h.getSubItemName()));
			ctrlDetailItem.setValue(h.getDetailItemCode(), trim(h.getDetailItemName()));
		}
	}

	/**
	 * 明細再描画
	 * 
	 * @param details 明細
	 */
	public void drawDetail(List<LedgerSheetDetail> details) {

		// Each call clears the existing rows and calls restoreTable before adding new ones, so
		// rows from an earlier call do not remain.
		tbl.removeRow();
		tbl.restoreTable();

		List list;

		// 金額の小数点以下桁数
		int keyDigits = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		// スプレッドSC順で明細セット
		for (int i = 0; i < details.size(); i++) {
			BalanceCompareDetail dtl = (BalanceCompareDetail) details.get(i);

			// Item, sub-item and detail-item rows fill every key-currency column and leave the
			// currency code and six foreign columns as empty strings. A detail of any other row
			// type except KeyCurrency adds no row.
			if (BalanceCompareDetail.RowType.Item == dtl.getRowType() || //
				BalanceCompareDetail.RowType.SubItem == dtl.getRowType() || //
				BalanceCompareDetail.RowType.DetailItem == dtl.getRowType()) {

				// 科目／補助科目／内訳科目
				list = new ArrayList();
				list.add(dtl); // 列Bean
				list.add(dtl.getItemCode()); // コード：科目コード
				list.add(dtl.getItemName()); // 名称：科目名称
				list.add(dtl.getSubItemCode()); // コード：補助科目コード
				list.add(dtl.getSubItemName()); // 名称：補助科目名称
				list.add(dtl.getDetailItemCode()); // コード：内訳科目コード
				list.add(dtl.getDetailItemName()); // 名称：内訳科目名称
				list.add(dtl.getManagementAngle1Code()); // コード：管理１
				list.add(dtl.getManagementAngle1Name()); // 名称：管理１
				list.add(dtl.getManagementAngle2Code()); // コード：管理２
				list.add(dtl.getManagementAngle2Name()); // 名称：管理２
				list.add(dtl.getManagementAngle3Code()); // コード：管理３
				list.add(dtl.getManagementAngle3Name()); // 名称：管理３
				list.add(""); // 通貨コード

				// Amounts use keyDigits, the key currency's decimal places read from the
				// condition's company config before the loop. The two rate columns use zero
				// decimals with a percent mark instead.
				list.add(RDec(dtl.getOccur(), keyDigits)); // 発生額
				list.add(RDec(dtl.getPreOccur(), keyDigits)); // 比較元発生額
				list.add(RDec(dtl.getOccurDif(), keyDigits)); // 発生額差異
				list.add(RDec(dtl.getOccurDifPer(), 0, "% ")); // 発生額比率

				list.add(RDec(dtl.getBalance(), keyDigits)); // 残高
				list.add(RDec(dtl.getPreBalance(), keyDigits)); // 比較元残高
				list.add(RDec(dtl.getBalanceDif(), keyDigits)); // 残高差異
				list.add(RDec(dtl.getBalanceDifPer(), 0, "% ")); // 残高比率

				list.add(""); // 外貨発生額
				list.add(""); // 外貨比較元発生額
				list.add(""); // 外貨発生額差異
				list.add(""); // 外貨残高
				list.add(""); // 外貨比較元残高
				list.add(""); // 外貨残高差異

				tbl.addRow(list);
			} else if (BalanceCompareDetail.RowType.KeyCurrency == dtl.getRowType()) {
				// 通貨別明細（外貨額は直前の行から取得）
				BalanceCompareDetail pre = (BalanceCompareDetail) details.get(i - 1);
				// A KeyCurrency row takes its key-currency amounts from itself but its six foreign
				// amounts from the detail just before it. The list must therefore place that
				// detail directly ahead, and a KeyCurrency row must not be first.
				list = new ArrayList();
				list.add(dtl); // 列Bean
				list.add(dtl.getItemCode()); // コード：科目コード
				list.add(dtl.getItemName()); // 名称：科目名称
				list.add(dtl.getSubItemCode()); // コード：補助科目コード
				list.add(dtl.getSubItemName()); // 名称：補助科目名称
				list.add(dtl.getDetailItemCode()); // コード：内訳科目コード
				list.add(dtl.getDetailItemName()); // 名称：内訳科目名称
				list.add(dtl.getManagementAngle1Code()); // コード：管理１
				list.add(dtl.getManagementAngle1Name()); // 名称：管理１
				list.add(dtl.getManagementAngle2Code()); // コード：管理２
				list.add(dtl.getManagementAngle2Name()); // 名称：管理２
				list.add(dtl.getManagementAngle3Code()); // コード：管理３
				list.add(dtl.getManagementAngle3Name()); // 名称：管理３
				list.add(dtl.getCurrencyCode()); // 通貨コード

				list.add(RDec(dtl.getOccur(), keyDigits)); // 発生額
				list.add(RDec(dtl.getPreOccur(), keyDigits)); // 比較元発生額
				list.add(RDec(dtl.getOccurDif(), keyDigits)); // 発生額差異
				list.add(RDec(dtl.getOccurDifPer(), 0, "% ")); // 発生額比率

				list.add(RDec(dtl.getBalance(), keyDigits)); // 残高
				list.add(RDec(dtl.getPreBalance(), keyDigits)); // 比較元残高
				list.add(RDec(dtl.getBalanceDif(), keyDigits)); // 残高差異
				list.add(RDec(dtl.getBalanceDifPer(), 0, "% ")); // 残高比率

				// Foreign amounts use the preceding detail's own decimal places, not keyDigits, so
				// each currency keeps its own precision.
				list.add(RDec(pre.getOccur(), pre.getDecimalPoint())); // 外貨発生額
				list.add(RDec(pre.getPreOccur(), pre.getDecimalPoint())); // 外貨比較元発生額
				list.add(RDec(pre.getOccurDif(), pre.getDecimalPoint())); // 外貨発生額差異
				list.add(RDec(pre.getBalance(), pre.getDecimalPoint())); // 外貨残高
				list.add(RDec(pre.getPreBalance(), pre.getDecimalPoint())); // 外貨比較元残高
				list.add(RDec(pre.getBalanceDif(), pre.getDecimalPoint())); // 外貨残高差異

				tbl.addRow(list);
			}
		}

		// The first row is selected only when at least one row was added; an empty list, or one
		// holding only other row types, adds none.
		if (tbl.getRowCount() > 0) {
			// 一行目を選択
			tbl.setRowSelection(0);
		}
	}

	/**
	 * 数値→String変換(マーク無し)
	 * 
	 * @param num 数値
	 * @param digits 小数点以下桁数
	 * @return String
	 */
	protected static String RDec(BigDecimal num, int digits) {
		// Amounts without a mark still end with one trailing space after the NumberFormatUtil
		// text.
		return RDec(num, digits, " ");
	}

	/**
	 * 数値→String変換
	 * 
	 * @param num 数値
	 * @param digits 小数点以下桁数
	 * @param mark マーク
	 * @return String
	 */
	protected static String RDec(BigDecimal num, int digits, String mark) {
		// A null number yields an empty string with no mark, so the cell stays blank. Otherwise
		// the NumberFormatUtil text for the given decimal digits is followed by the mark; the rate
		// columns, for example, append "% ".
		if (num == null) {
			return "";
		}
		return NumberFormatUtil.formatNumber(num, digits) + mark;
	}

	/**
	 * 空白トリム
	 * 
	 * @param value 空白トリムする文字列
	 * @return 空白トリム後の文字列
	 */
	protected static String trim(String value) {
		// The value goes through Util.avoidNull before StringUtil.trimLeft is given the
		// ideographic space character to strip from the left.
		return StringUtil.trimLeft(Util.avoidNull(value), '　');
	}

	/**
	 * Only replaces the field. The columns built by initSpread and the controller created in init
	 * came from the earlier condition, while later drawHeader and drawDetail calls read the new
	 * one.
	 */
	public void setCondition(BalanceCompareGetterCondition condition) {
		this.condition = condition;
	}

}
