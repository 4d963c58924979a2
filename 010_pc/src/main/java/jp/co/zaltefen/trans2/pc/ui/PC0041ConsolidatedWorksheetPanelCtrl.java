/*
 * Runs a consolidated worksheet screen as a table. Its columns are, in order: a hidden bean
 * column, item and name columns, one amount column per company, an addition column, a zero-width
 * copy and a visible copy of each category's amounts, and a row total. start must run
 * createMainView and then initMainView, because doSearch and the cell handlers rely on the company
 * list, the category list and the column maps that initMainView fills. doSearch loads rows,
 * records where each total row sits and saves the condition it used. An edit to a category cell in
 * a detail row pushes the difference into the row total and into the matching total rows. doEntry
 * and doExcel both reuse the saved search condition, so they depend on an earlier search.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;
import jp.co.zaltefen.trans2.pc.difine.Category;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;
import jp.co.zaltefen.trans2.pc.model.ws.Worksheet;
import jp.co.zaltefen.trans2.pc.model.ws.Worksheet.RowType;
import jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition;
import jp.co.zaltefen.trans2.pc.model.ws.WorksheetManager;

/**
 * 連結精算表 コントローラ
 */
public class PC0041ConsolidatedWorksheetPanelCtrl extends PCController implements TExclusive {

    /** 項目名インデント */
    protected static final String SS_SPACE = "    ";

    /** Main view */
    protected PC0041ConsolidatedWorksheetPanel mainView = null;

    /** 保存済み画面条件 */
    protected WorksheetCondition stockCondition;

    /** 会社リスト */
    protected List<PcCompany> pcCompanyList;

    /** 区分、カテゴリーリスト */
    protected List<PcCategory> categoryList;

    /** 表示カテゴリー列番号:カテゴリーコード対応マップ */
    protected Map<Integer, String> categoryColumns = new TreeMap<Integer, String>();

    /** 非表示カテゴリー列番号:カテゴリーコード対応マップ(参照なし) */
    protected Map<Integer, String> categoryColumnsOff = new TreeMap<Integer, String>();

    /** 合計行タイプ:対応行番号 */
    protected Map<RowType, Integer> totalRows = new TreeMap<RowType, Integer>();

    /** 登録後再検索するか */
    protected boolean reSearchFlg = false;

    /**
     * 画面起動
     */
    public void start() {
        // Each step catches its own exceptions, so a failure inside initMainView, such as a
        // missing category master, still lets the view become visible with whatever headers were
        // built.
        try {

            // 画面生成
            createMainView();

            // 画面初期化
            initMainView();

            // 画面表示
            mainView.setVisible(true);

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Viewのインスタンスを返す
     * 
     * @return view
     */
    @Override
    public PC0041ConsolidatedWorksheetPanel getPanel() {
        return mainView;
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        try {

            // The anonymous subclass sends each row's background colour to
            // getTableBackgroundColor, so colouring follows the Worksheet bean in column 0 rather
            // than only the row index.
            mainView = new PC0041ConsolidatedWorksheetPanel() {

                @Override
                public java.awt.Color getTblBackgroundColor(int row, boolean isSelected, boolean hasFocus) {
                    return getTableBackgroundColor(row);
                }
            };

            // イベント設定
            addMainViewEvent();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * モデルクラス取得
     * 
     * @return モデルクラス
     */
    protected Class getModelClass() {
        // Every server call here ("get", "entryWorksheet", "getExcel") goes through this class, so
        // a subclass can redirect all of them by overriding this method.
        return WorksheetManager.class;
    }

    /**
     * イベント設定
     */
    protected void addMainViewEvent() {
        // 表示ボタン
        mainView.btnSearch.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The wait cursor covers the whole search and is reset once doSearch returns,
                // including on its early validation or confirmation returns.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearch();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 登録ボタン
        mainView.btnEntry.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // doEntry sets no wait cursor of its own, so this reset only undoes whatever
                // cursor was left by the work inside it.
                doEntry();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // エクセルボタン
        mainView.btnExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // doExcel turns on the wait cursor itself only after the user confirms, and this
                // reset restores it after every path, including the empty-result return.
                doExcel();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // The table asks the controller both whether a cell may be edited and what to do after a
        // value changes, so the two rules below stay in one place.
        mainView.tbl.setAdapter(new TTableAdapter() {

            public boolean isCellEditable(int row, int column) {
                return isTableCellEditable(row, column);
            }

            public void changedValueAt(Object before, Object after, int row, int column) {
                changedTableValueAt(before, after, row, column);
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        try {

            // エクセル項目パネル初期化
            initExcelPanel();

            // 区分カテゴリーリスト
            categoryList = getCategoryList();

            // 会社リスト
            pcCompanyList = getPcCompanyList();

            // ヘッダー作成
            initSpreadHeader();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * カテゴリーリスト取得
     * 
     * @return カテゴリーリスト
     * @throws TException
     */
    protected List<PcCategory> getCategoryList() throws TException {
        // Categories are ordered by "TEK_KBN". That order fixes the left-to-right order of the
        // category columns and the order in which getRowData fills them.
        PcCategorySearchCondition condition = new PcCategorySearchCondition();
        List<PcCategory> list;
        boolean hasErasing = false;
        boolean hasWorksheet = false;

        // 画面条件
        condition.setCompanyCode(getCompanyCode());

        // 並び順
        condition.setOrder("TEK_KBN");

        // カテゴリーリスト取得
        list = (List<PcCategory>) request(PcCategoryManager.class, "get", condition);

        // A company with no category master cannot use the screen, so the empty list is rejected
        // before the kind checks.
        if (list.isEmpty()) {
            // マスタなし
            throw new TException("W01121", new Object[] { "C10056" });
        }

        // 消込・精算表カテゴリーの有無をチェック
        for (PcCategory pcCategory : list) {
            // The |= keeps each flag true once any category of that kind is seen. A list needs at
            // least one ERASE and one WORKSHEET category, in any position, to pass both checks
            // below.
            hasErasing |= (pcCategory.getCategory() == Category.ERASE);
            hasWorksheet |= (pcCategory.getCategory() == Category.WORKSHEET);
        }

        if (!hasErasing) {
            // 消込なし
            throw new TException("W01140", new Object[] { "C10056", "C00219" });
        }

        if (!hasWorksheet) {
            // 精算表カテゴリーなし
            throw new TException("W01140", new Object[] { "C10056", "C00317" });
        }

        return list;
    }

    /**
     * 会社リスト取得
     * 
     * @return 会社リスト
     * @throws TException
     */
    protected List<PcCompany> getPcCompanyList() throws TException {
        PcCompanySearchCondition condition;
        List<PcCompany> list;
        condition = new PcCompanySearchCondition();
        // 会社リスト取得
        condition.setCompanyCode(getCompanyCode());

        // The company list decides how many company amount columns exist, so an empty result is
        // rejected with W01121 rather than building a table with no company columns.
        list = (List<PcCompany>) request(PcCompanyManager.class, "get", condition);
        if (list.isEmpty()) {
            throw new TException("W01121", new Object[] { "C10583" });
        }

        return list;
    }

    /**
     * エクセル出力項目パネル初期化
     */
    protected void initExcelPanel() {

        // 補助項目
        mainView.chkSubItem.setText(pcAccountConfig.getSubItemName());

        // 内訳項目
        mainView.chkDtlItem.setText(pcAccountConfig.getDetailItemName());

        // セグメント
        mainView.chkSegment1.setText(pcAccountConfig.getSegment1Name());
        mainView.chkSegment2.setText(pcAccountConfig.getSegment2Name());
        mainView.chkSegment3.setText(pcAccountConfig.getSegment3Name());

        // Checkboxes sit in two rows. The top row (y=5) holds sub item, detail item and customer,
        // and the bottom row (y=30) holds the three segments. Each visible box is placed 10 px
        // after the right edge of the previous one.
        int upX = 0;
        int upY = 5;
        int dnX = 0;
        int dnY = 30;

        if (pcAccountConfig.isUseSubItem()) {
            upX += 10;
            mainView.chkSubItem.setLocation(upX, upY);
            upX += mainView.chkSubItem.getWidth();
        } else {
            mainView.chkSubItem.setVisible(false);
        }

        if (pcAccountConfig.isUseDetailItem()) {
            upX += 10;
            mainView.chkDtlItem.setLocation(upX, upY);
            upX += mainView.chkDtlItem.getWidth();
        }
        else {
            mainView.chkDtlItem.setVisible(false);
        }

        // The customer checkbox is always placed. For example, with sub item hidden, detail width
        // 80 and customer width 70, upX goes 10 → 90 → 100 → 170.
        upX += 10;
        mainView.chkCustomer.setLocation(upX, upY);
        upX += mainView.chkCustomer.getWidth();

        if (pcAccountConfig.isUseSegment1()) {
            dnX += 10;
            mainView.chkSegment1.setLocation(dnX, dnY);
            dnX += mainView.chkSegment1.getWidth();
        } else {
            mainView.chkSegment1.setVisible(false);
        }

        if (pcAccountConfig.isUseSegment2()) {
            dnX += 10;
            mainView.chkSegment2.setLocation(dnX, dnY);
            dnX += mainView.chkSegment2.getWidth();
        } else {
            mainView.chkSegment2.setVisible(false);
        }

        if (pcAccountConfig.isUseSegment3()) {
            dnX += 10;
            mainView.chkSegment3.setLocation(dnX, dnY);
            dnX += mainView.chkSegment3.getWidth();
        } else {
            mainView.chkSegment3.setVisible(false);
        }
        // The panel width is the wider row plus a 10 px margin. With upX 170 and no segments, dnX
        // stays 0 and the width is 180.
        int w = (upX >= dnX) ? (upX + 10) : (dnX + 10);
        // dnX is still 0 only when no segment box was placed, so the second row is dropped and the
        // height shrinks from 75 to 55.
        int h = dnX == 0 ? 55 : 75;
        mainView.pnlExcel.setSize(w, h);
    }

    /**
     * シートヘッダー初期化
     */
    protected void initSpreadHeader() {

        // 行データ保持列
        mainView.tbl.addColumn("bean", 0);

        // 項目
        mainView.tbl.addColumn(getWord("C10066"), 120);

        // 補助項目
        if (pcAccountConfig.isUseSubItem()) {
            // The detail item column exists only when the sub item column does. getRowData uses
            // the same nesting so each row's cells line up with these headers.
            mainView.tbl.addColumn(pcAccountConfig.getSubItemName(), 100);

            // 内訳項目
            if (pcAccountConfig.isUseDetailItem()) {
                mainView.tbl.addColumn(pcAccountConfig.getDetailItemName(), 100);
            }
        }

        // 取引先
        mainView.tbl.addColumn(getWord("C10075"), 100);

        // セグメント
        if (pcAccountConfig.isUseSegment1()) {
            mainView.tbl.addColumn(pcAccountConfig.getSegment1Name(), 100);
        }
        if (pcAccountConfig.isUseSegment2()) {
            mainView.tbl.addColumn(pcAccountConfig.getSegment2Name(), 100);
        }
        if (pcAccountConfig.isUseSegment3()) {
            mainView.tbl.addColumn(pcAccountConfig.getSegment3Name(), 100);
        }

        // 会社
        for (PcCompany comp : pcCompanyList) {
            // Company columns follow pcCompanyList order, and getRowData looks up balances in the
            // same order.
            mainView.tbl.addColumn(comp.getNames(), 100, mainView.ssAmount);
        }

        // 付替え列
        mainView.tbl.addColumn(getWord("C02593"), 100, mainView.ssAmount);

        // 非表示カテゴリー列(幅0)
        for (PcCategory category : categoryList) {
            // Each category gets a zero-width column, ERASE categories included. Only non-ERASE
            // categories are entered in categoryColumnsOff, keyed by the index of the column just
            // added (count - 1).
            mainView.tbl.addColumn(category.getName(), 0, mainView.ssAmount);

            // 消込カテゴリーを除き
            if (category.getCategory() == Category.ERASE) {
                continue;
            }
            // 非表示列とカテゴリーの対応マップ
            categoryColumnsOff.put(mainView.tbl.getColumnModel().getColumnCount() - 1, category.getCode());
        }

        // 表示カテゴリー列
        for (PcCategory category : categoryList) {
            // The visible copies repeat the same category order. Example: with bean, item,
            // customer, two companies and the addition column (indices 0–5), and categories A
            // (ERASE) then B, the hidden columns are 6 and 7, the visible ones are 8 and 9,
            // categoryColumns is {9: B}, and the total is 10.
            mainView.tbl.addColumn(category.getName(), 100, mainView.ssAmount);

            // 消込カテゴリーを除き
            if (category.getCategory() == Category.ERASE) {
                continue;
            }
            // 表示列な区分カテゴリーマップ
            categoryColumns.put(mainView.tbl.getColumnModel().getColumnCount() - 1, category.getCode());
        }

        // 合計
        mainView.tbl.addColumn(getWord("C02594"), 100, mainView.ssAmount);
    }

    /**
     * テーブルの背景色を取得する
     * 
     * @param row 行
     * @return 背景色
     */
    protected Color getTableBackgroundColor(int row) {

        // The colour depends on the bean's row type. The five total types get a lighter gray, and
        // every other row alternates between the table's two unselected colours by even or odd row
        // index.
        Worksheet bean = (Worksheet) mainView.tbl.getValueAt(row, 0);

        switch (bean.getRowType()) {
            case DR_TOTAL:
            case CR_TOTAL:
            case DC_TOTAL:
            case PL_TOTAL:
            case RE_TOTAL:
                return Color.GRAY.brighter();
            default:
                return (row % 2 == 0) ? mainView.tbl.getNotSelectedColor2() : mainView.tbl.getNotSelectedColor();
        }
    }

    /**
     * テーブルのセルが編集可能かどうか返す
     * 
     * @param row 行
     * @param column 列
     * @return true:編集可能
     */
    protected boolean isTableCellEditable(int row, int column) {

        // 合計列番号
        int totalcolumn = mainView.tbl.getColumnModel().getColumnCount() - 1;
        // カテゴリー数
        int cateCount = categoryList.size();

        // 列名(タイトル)
        String tlName = mainView.tbl.getTableColumnAt(column).getTitle();

        // 消込カテゴリーの列は修正不可
        for (PcCategory category : categoryList) {
            if (category.getName().equals(tlName)
                    && category.getCategory().equals(Category.ERASE)) {
                return false;
            }
        }

        // 修正出来るのは明細行のカテゴリーの部分
        if (column >= totalcolumn - cateCount + 1 && column != totalcolumn) {
            Worksheet bean = (Worksheet) mainView.tbl.getValueAt(row, 0);
            if (bean.getRowType() == RowType.DETAIL) {
                return true;
            }
        }
        return false;
    }

    /**
     * テーブル値変更
     * 
     * @param before 修正前
     * @param after 修正後
     * @param row 行
     * @param column 列
     */
    protected void changedTableValueAt(Object before, Object after, int row, int column) {

        // カテゴリーの部分ではない場合
        if (!isTableCellEditable(row, column)) {
            // The same gate as editability is used, so changes reported for non-category columns
            // or non-detail rows are ignored.
            return;
        }

        // 修正後数字チェック
        if (!Util.isNumber(Util.avoidNull(after))) {
            // Any non-number, including null after avoidNull, is treated as an entry of 0.
            after = 0;
        }

        // The old cell value is needed because every total below is adjusted by (input - before)
        // rather than recomputed from all rows.
        BigDecimal beforeAmount = DecimalUtil.avoidNull(DecimalUtil.toBigDecimal(before));
        BigDecimal inputAmount = DecimalUtil.avoidNull(DecimalUtil.toBigDecimal(after));

        // 現在の行データ取得
        Worksheet bean = (Worksheet) mainView.tbl.getValueAt(row, 0);

        // 区分/カテゴリーコード
        String categoryCode = categoryColumns.get(column);

        // 金額変更
        Map<String, BigDecimal> map = bean.getCategoryAmounts();
        // The new amount is written into the bean's category map before the row total is read, so
        // getRowTotalAmount sees the edit.
        map.put(categoryCode, inputAmount);

        // 行合計列番号
        int endColumn = mainView.tbl.getColumnModel().getColumnCount() - 1;

        // 行合計列を再計算
        mainView.tbl.setValueAt(bean.getRowTotalAmount(), row, endColumn);

        // This picks the total rows that receive the difference. DC items go to DR_TOTAL when
        // debit, or to CR_TOTAL for any other dc value, and then to DC_TOTAL. PL items go to
        // PL_TOTAL. Any other kind goes to RE_TOTAL.
        List<RowType> totalTypes = new LinkedList<RowType>();
        switch (bean.getItemKind()) {
            case DC:
                switch (bean.getDc()) {
                    case DEBIT:
                        totalTypes.add(RowType.DR_TOTAL);
                        break;
                    default:
                        totalTypes.add(RowType.CR_TOTAL);
                        break;
                }
                totalTypes.add(RowType.DC_TOTAL);
                break;
            case PL:
                totalTypes.add(RowType.PL_TOTAL);
                break;
            default:
                totalTypes.add(RowType.RE_TOTAL);
                break;
        }

        int totalRow;
        Worksheet totalBean;
        Map<String, BigDecimal> totalMap;

        // Each total row's category amount is moved by the difference. For example, before 100,
        // input 250 and a total of 1000 gives 1000 - 100 + 250 = 1150, written into the same
        // column and followed by a fresh row total. The row numbers come from totalRows as
        // recorded by doSearch.
        for (RowType type : totalTypes) {
            // 合計行再計算
            totalRow = totalRows.get(type);
            totalBean = (Worksheet) mainView.tbl.getValueAt(totalRow, 0);

            totalMap = totalBean.getCategoryAmounts();
            BigDecimal totalKin = DecimalUtil.avoidNull(totalMap.get(categoryCode));

            totalKin = totalKin.subtract(beforeAmount);
            totalKin = totalKin.add(inputAmount);

            totalMap.put(categoryCode, totalKin);
            mainView.tbl.setValueAt(totalKin, totalRow, column);
            mainView.tbl.setValueAt(totalBean.getRowTotalAmount(), totalRow, endColumn);

            // DC_TOTAL feeds PL_TOTAL and RE_TOTAL, and PL_TOTAL feeds RE_TOTAL. One DC edit
            // therefore touches four total rows (DR or CR, DC, PL, RE), a PL edit touches two, and
            // any other kind touches only RE.
            if (type == RowType.DC_TOTAL) {
                // 損益合計行再計算
                totalRow = totalRows.get(RowType.PL_TOTAL);
                totalBean = (Worksheet) mainView.tbl.getValueAt(totalRow, 0);

                totalMap = totalBean.getCategoryAmounts();
                totalKin = DecimalUtil.avoidNull(totalMap.get(categoryCode));

                totalKin = totalKin.subtract(beforeAmount);
                totalKin = totalKin.add(inputAmount);

                totalMap.put(categoryCode, totalKin);
                mainView.tbl.setValueAt(totalKin, totalRow, column);
                mainView.tbl.setValueAt(totalBean.getRowTotalAmount(), totalRow, endColumn);

                // 差引合計行再計算
                totalRow = totalRows.get(RowType.RE_TOTAL);
                totalBean = (Worksheet) mainView.tbl.getValueAt(totalRow, 0);

                totalMap = totalBean.getCategoryAmounts();
                totalKin = DecimalUtil.avoidNull(totalMap.get(categoryCode));

                totalKin = totalKin.subtract(beforeAmount);
                totalKin = totalKin.add(inputAmount);

                totalMap.put(categoryCode, totalKin);
                mainView.tbl.setValueAt(totalKin, totalRow, column);
                mainView.tbl.setValueAt(totalBean.getRowTotalAmount(), totalRow, endColumn);

            } else if (type == RowType.PL_TOTAL) {
                // 差引合計行再計算
                totalRow = totalRows.get(RowType.RE_TOTAL);
                totalBean = (Worksheet) mainView.tbl.getValueAt(totalRow, 0);

                totalMap = totalBean.getCategoryAmounts();
                totalKin = DecimalUtil.avoidNull(totalMap.get(categoryCode));

                totalKin = totalKin.subtract(beforeAmount);
                totalKin = totalKin.add(inputAmount);

                totalMap.put(categoryCode, totalKin);
                mainView.tbl.setValueAt(totalKin, totalRow, column);
                mainView.tbl.setValueAt(totalBean.getRowTotalAmount(), totalRow, endColumn);
            }
        }
    }

    /**
     * 表示ボタンアクション
     */
    protected void doSearch() {
        try {

            // Validation runs before the overwrite prompt, so an invalid condition never asks the
            // user to confirm.
            if (!isSearchCorrect()) {
                return;
            }

            // If rows are already shown, a manual search would replace any unsaved edits, so the
            // user is asked first. The re-search that follows a successful entry sets reSearchFlg
            // to skip this prompt.
            if (!reSearchFlg && mainView.tbl.getRowCount() != 0) {

                if (!showConfirmMessage("Q00018")) {
                    return;
                }
            }

            // 未編集データを確定する
            mainView.tbl.stopCellEditing();

            // 通貨
            Currency currency;

            // The currency type selector decides whose decimal places the amount cells use: the
            // functional currency, or the key currency for any other type.
            switch (mainView.ctrlBookCurrencySelector.getCurrencyType()) {
                case FUNCTIONAL:
                    currency = getCompany().getAccountConfig().getFunctionalCurrency();
                    break;
                default:
                    currency = getCompany().getAccountConfig().getKeyCurrency();
            }

            // シート小数点の設定
            mainView.ssAmount.setDecimalPoint(currency.getDecimalPoint());

            // 画面条件作成
            WorksheetCondition condition = getSearchCondition();

            List<Worksheet> dataList = (List<Worksheet>) request(getModelClass(), "get", condition);

            mainView.tbl.removeRow();
            // Each bean becomes one row. Any row that is neither TITLE nor DETAIL is treated as a
            // total and its index is stored under its row type. If a type appeared twice, the
            // later row would win.
            for (Worksheet bean : dataList) {
                mainView.tbl.addRow(getRowData(bean));

                // 合計行の場合
                if (!(bean.getRowType() == RowType.TITLE || bean.getRowType() == RowType.DETAIL)) {
                    totalRows.put(bean.getRowType(), mainView.tbl.getRowCount() - 1);
                }
            }

            // 画面条件保存
            stockCondition(condition);

            // ボタン
            mainView.btnEntry.setEnabled(true);
            mainView.btnExcel.setEnabled(true);

            // The flag is cleared so that the next manual search prompts again.
            reSearchFlg = false;

        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 画面条件保存
     * 
     * @param condition 画面条件
     */
    protected void stockCondition(WorksheetCondition condition) {

        // The date is read again from the date control and stored in the saved condition.
        stockCondition = condition;
        stockCondition.setDate(mainView.ctrlDate.getValue());
    }

    /**
     * 表示ボタンを押せる条件チェック
     * 
     * @return 表示処理を実行できる条件ならtrue
     */
    protected boolean isSearchCorrect() {

        // 決算月チェック
        if (!checkSettlementMonth()) {
            return false;
        }

        // 範囲が大小
        if (!mainView.ctrlItemRange.isSmallerFrom()) {
            // {0}の大小が不正です。
            super.showMessage(mainView, "I00068", new Object[] { "C01009" });
            mainView.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.requestFocus();
            return false;
        }

        // セグメント選択チェック
        // 一番端の抽出条件は入力必須
        if (!mainView.ctrlSegementSelect.isEnteredAtTheTop()) {
            showMessage(mainView, "I00180");
            mainView.ctrlSegementSelect.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            return false;
        }

        // 同一セグメントが２箇所以上選択
        int errorIndex = mainView.ctrlSegementSelect.getSameManagementAngleIndex();
        // A non-negative index names the first selector that repeats an already chosen segment,
        // and focus goes to its combo box.
        if (errorIndex >= 0) {
            showMessage(mainView, "I00181");
            mainView.ctrlSegementSelect.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
            return false;
        }

        // 大小の選択が不正です。
        errorIndex = mainView.ctrlSegementSelect.isSmallerFrom();
        if (errorIndex >= 0) {
            // The segment's display name is passed twice as message arguments, presumably for two
            // placeholders in I00196, and focus moves to that selector's From field.
            String message = getWord(SegmentAngle.getName(mainView.ctrlSegementSelect.ctrlManagementSelectUnits.get(
                    errorIndex).getSegmentAngle(), pcAccountConfig));
            showMessage(mainView, "I00196", message, message);
            mainView.ctrlSegementSelect.ctrlManagementSelectUnits.get(errorIndex)
                    .getReferenceRangeUnit()
                    .getReferenceRange()
                    .getFieldFrom()
                    .requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 決算月が含まれているかチェック
     * 
     * @return true: 決算月が含まれている、false: 決算月が含まれていない
     */
    protected boolean checkSettlementMonth() {

        if (!mainView.ctrlDate.isSettlementMonth()) {
            // The warning lists the control's month list as one comma-separated string.
            showMessage("W00235", StringUtil.toCommaString(mainView.ctrlDate.getMonthList()));
            mainView.ctrlDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * データをスプレッドシートのRowにセット
     * 
     * @param bean 一つのスプレッドシートのRowデータ
     * @return データ
     */
    protected List getRowData(Worksheet bean) {

        // The cells are built in exactly the order of initSpreadHeader's columns. Any change there
        // must be mirrored here, or values land under the wrong headers.
        List<Object> list = new LinkedList<Object>();
        BigDecimal kin;
        boolean isDetail = (bean.getRowType() == RowType.DETAIL);

        // 行情報保持用に追加
        list.add(bean);

        // 項目
        if (!isDetail) {
            // Non-detail rows show their title. Detail rows show item names indented by SS_SPACE,
            // so they read as nested under the title and total rows.
            list.add(bean.getTitle());
        } else {
            list.add(SS_SPACE + bean.getItemNames());
        }

        // A TITLE row stops after the bean and title, so all its later cells stay empty.
        if (bean.getRowType() == RowType.TITLE) {

            return list;
        }

        // 補助項目
        if (pcAccountConfig.isUseSubItem()) {
            list.add(bean.getSubItemNames());

            // 内訳項目
            if (pcAccountConfig.isUseDetailItem()) {
                list.add(bean.getDetailItemNames());
            }
        }

        // 取引先
        list.add(bean.getCustomerNames());

        // セグメント
        if (pcAccountConfig.isUseSegment1()) {
            list.add(bean.getSegment1Names());
        }
        if (pcAccountConfig.isUseSegment2()) {
            list.add(bean.getSegment2Names());
        }
        if (pcAccountConfig.isUseSegment3()) {
            list.add(bean.getSegment3Names());
        }

        // 会社別残高列
        Map<String, BigDecimal> blanceMap = bean.getBalanceAmounts();
        for (PcCompany comp : pcCompanyList) {
            // A null balance map leaves every company cell empty. Otherwise a detail row shows a
            // zero balance as a blank cell, while total rows show the zero.
            if (blanceMap == null) {
                list.add(null);
                continue;
            }
            kin = DecimalUtil.avoidNull(blanceMap.get(comp.getCode()));
            list.add(isDetail && DecimalUtil.isZero(kin) ? null : kin);
        }

        // 付替え
        list.add(bean.getAdditionAmount());

        // 非表示カテゴリー列
        Map<String, BigDecimal> cateMap = bean.getCategoryAmounts();

        // The hidden and the visible category columns get the same values from the same map. Edits
        // only change the visible column, so the hidden one keeps the amount as loaded.
        for (PcCategory cate : categoryList) {
            if (cateMap == null) {
                list.add(null);
                continue;
            }
            kin = DecimalUtil.avoidNull(cateMap.get(cate.getCode()));
            list.add(isDetail && DecimalUtil.isZero(kin) ? null : kin);
        }

        // 表示カテゴリー列
        for (PcCategory cate : categoryList) {
            if (cateMap == null) {
                list.add(null);
                continue;
            }
            kin = DecimalUtil.avoidNull(cateMap.get(cate.getCode()));
            list.add(isDetail && DecimalUtil.isZero(kin) ? null : kin);
        }

        // 合計
        list.add(bean.getRowTotalAmount());

        return list;
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    protected WorksheetCondition getSearchCondition() {

        WorksheetCondition condition = new WorksheetCondition();

        // Without a view there are no controls to read, so an unfilled condition is returned.
        if (mainView == null) {
            return condition;
        }
        Date date = mainView.ctrlDate.getValue();
        FiscalPeriod period = getCompany().getFiscalPeriod();
        // The fiscal year and month are worked out from the chosen date by the company's fiscal
        // period, and they are sent together with the raw date.
        int fiscalYear = period.getFiscalYear(date);
        int fiscalMonth = period.getFiscalMonth(date);

        // 会社コード
        condition.setCompanyCode(getCompanyCode());

        // 指定年月日
        condition.setDate(date);

        // 会計年
        condition.setFiscalYear(fiscalYear);

        // 会計月
        condition.setFiscalMonth(fiscalMonth);

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 通貨区分
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        // 会社リスト
        condition.setPcCompanyList(pcCompanyList);

        // カテゴリーリスト
        condition.setCategoryList(categoryList);

        // 項目IDおよび項目条件
        condition.setItemFrom(mainView.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.getEntity());
        condition.setItemTo(mainView.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupTo.getEntity());
        condition.setOptionalItems(mainView.ctrlItemRange.ctrlItemGroupOptionalSelector.getEntities());

        // セグメント
        condition.setSegmentAngleSearchConditions(mainView.ctrlSegementSelect.getSegmentAngleSearchConditions());

        return condition;

    }

    /**
     * 登録ボタンアクション
     */
    protected void doEntry() {
        try {
            // 登録チェック
            if (!isEntryCorrect()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }

            // 未編集データを確定する
            mainView.tbl.stopCellEditing();

            // データ取得
            List<Worksheet> dataList = getEntryList();
            WorksheetCondition condition = getEntryCondition();

            // 登録
            request(getModelClass(), "entryWorksheet", condition, dataList);

            // 表示をリフレッシュ
            reSearchFlg = true;
            doSearch();

            showMessage(mainView, "I00013");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 登録対象一覧取得
     * 
     * @return 登録対象一覧
     */
    protected List<Worksheet> getEntryList() {

        // Only DETAIL rows are sent. Title and total rows are shown but never stored.
        List<Worksheet> list = new LinkedList<Worksheet>();

        for (int row = 0; row < mainView.tbl.getRowCount(); row++) {

            Worksheet bean = (Worksheet) mainView.tbl.getValueAt(row, 0);

            if (bean.getRowType() != RowType.DETAIL) {
                continue;
            }

            // 入力金額がある場合のみ対象
            boolean checkkin = false;
            // A row counts if any current category amount is non-null and non-zero.
            for (BigDecimal kin : bean.getCategoryAmounts().values()) {
                if (!DecimalUtil.isNullOrZero(kin)) {
                    checkkin = true;
                    break;
                }
            }

            // 変更前金額がある場合も対象
            if (!checkkin) {
                // A row whose current amounts are all zero still counts if any before amount was
                // non-zero, so clearing an amount to 0 is also sent.
                for (BigDecimal beforekin : bean.getCategoryBeforeAmounts().values()) {
                    if (!DecimalUtil.isNullOrZero(beforekin)) {
                        checkkin = true;
                        break;
                    }
                }
            }

            if (checkkin) {
                list.add(bean);
            }
        }

        return list;
    }

    /**
     * 登録条件取得
     * 
     * @return 登録条件
     */
    protected WorksheetCondition getEntryCondition() {

        // The condition is cloned so that the entry request cannot change the saved search
        // condition. stockCondition is set only by doSearch.
        WorksheetCondition condition = stockCondition.clone();

        return condition;

    }

    /**
     * 登録ボタンを押せる条件チェック
     * 
     * @return 登録処理を実行できる条件ならtrue
     */
    protected boolean isEntryCorrect() {

        // カテゴリー毎の差引合計がゼロかチェック
        for (String cateCode : categoryColumns.values()) {
            
            BigDecimal amount = BigDecimal.ZERO;
            
            // All recorded total rows are scanned, but only the RE_TOTAL row adds to the sum. For
            // example, a category amount of 0 on that row passes, and 5 stops the entry with
            // I00136.
            for (Entry<RowType, Integer> entry : totalRows.entrySet()) {
                int totalRow = entry.getValue();
                Worksheet bean = (Worksheet) mainView.tbl.getValueAt(totalRow, 0);
                
                if (bean.getRowType() != RowType.RE_TOTAL) {
                    continue;
                }
                Map<String, BigDecimal> cateMap = bean.getCategoryAmounts();
                amount = amount.add(DecimalUtil.avoidNull(cateMap.get(cateCode)));
            }

            if (!DecimalUtil.isZero(amount)) {

                showMessage("I00136");
                return false;
            }
        }
        return true;
    }

    /**
     * エクセルボタンアクション
     */
    protected void doExcel() {
        try {

            // The prompt warns that unsaved edits are not reflected, because the Excel output is
            // built from the saved search condition on the server side rather than from the table
            // cells.
            if (!showConfirmMessage(mainView, "未確定データは反映されません。処理を実行しますか？")) {
                return;

            }

            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // データ取得
            WorksheetCondition condition = getExcelCondition();

            // The model returns the workbook as bytes. A null or empty result means there was
            // nothing to output, so I00022 is shown instead of a preview.
            byte[] bytes = (byte[]) request(getModelClass(), "getExcel", condition);

            if (bytes == null || bytes.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is the localized word for C11095 with an ".xls" suffix.
            printer.preview(bytes, getExcelName() + ".xls");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Excelリスト作成条件取得.
     * 
     * @return Excel作成条件
     */
    protected WorksheetCondition getExcelCondition() {

        // The saved search condition is cloned and the output choices are added to it. Checkboxes
        // hidden by initExcelPanel still report their selected state here.
        WorksheetCondition condition = stockCondition.clone();
        condition.setPcAccountConfig(pcAccountConfig);
        condition.setOutputSubItem(mainView.chkSubItem.isSelected());
        condition.setOutputDetailItem(mainView.chkDtlItem.isSelected());
        condition.setOutputCustomer(mainView.chkCustomer.isSelected());
        condition.setOutputSegment1(mainView.chkSegment1.isSelected());
        condition.setOutputSegment2(mainView.chkSegment2.isSelected());
        condition.setOutputSegment3(mainView.chkSegment3.isSelected());

        return condition;

    }

    /**
     * Excel出力名称
     * 
     * @return Excel出力名称
     */
    protected String getExcelName() {
        // The Excel name comes from a word code, so a subclass can override this to change only
        // the file name.
        return getWord("C11095");
    }

    /**
     * 排他制御情報
     * 
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Exclusive control is keyed by company code, user code and program code together.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }

}
