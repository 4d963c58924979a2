/*
 * Drives the consolidated worksheet screen: it builds the view, reads search inputs, loads
 * worksheet rows from WorksheetManager, shows them in an editable grid, saves edited amounts and
 * exports the grid to Excel. A search runs in a fixed order: check the input, release and take the
 * server lock, choose the currency, then fetch DC, PL and RE rows through getRows. setSpreadData
 * then adds the two header rows and applies styles. getRows records the positions of the debit,
 * credit and section total rows in shared fields. The afterEditCell handler uses those positions
 * to update subtotals in place when an amount cell changes. doEntry and doExcel read the grid's
 * cells back, using column 0 to tell item rows (a Worksheet bean) from marker rows (strings such
 * as "title" or "total").
 */
package jp.co.zaltefen.trans2.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.table.TAmountCellEditor;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.journal.PcJournalCondition;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetBook;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetRow;
import jp.co.zaltefen.trans2.pc.model.journal.Worksheet;
import jp.co.zaltefen.trans2.pc.model.journal.WorksheetGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.WorksheetManager;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;

/**
 * 連結ワークシートのクライアント側コントローラー
 */
public class PC0040ConsolidatedWorksheetPanelCtrl extends PCController implements TExclusive, TExclusiveControlMethod {

    /** 空白 */
    protected static final String SS_SPACE = "    ";

    /** タイトル行数 */
    protected static final int TITLE_ROW = 2;

    /** 入力最大桁数 */
    protected static final int EDIT_MAX_LENGTH = 12;

    /** 見出しラベルDC */
    protected String dcTitle = "【" + getWord("C00559") + "】";

    /** 見出しラベルPL */
    protected String plTitle = "【" + getWord("C02554") + "】";

    /** 見出しラベルRE */
    protected String reTitle = "【" + getWord("C02678") + "】";

    /** 合計ラベルDC */
    protected String dcTotalTitle = "<" + getWord("C01899") + ">";

    /** 合計ラベル */
    protected String totalTitle = "<" + getWord("C02681") + ">";

    /** 会社1・2ラベル */
    protected String compLabel = getWord("C10057");

    /** 債権科目名称体系(列グルーピング出力用) */
    protected String[] tekNames;

    /** 連結ユニット＋連結残高カラム位置 */
    protected int renColumnIndex;

    /** 1行目ワークシート列値 */
    protected Vector row0 = new Vector(renColumnIndex + 1);

    /** 2行目ワークシート列値 */
    protected Vector row1 = new Vector(renColumnIndex + 1);

    /** 通貨小数点桁数 */
    protected int baseDigits;

    /** 通貨コード */
    protected String baseCurrency;

    /** 借方合計行位置 */
    protected int debitIndex = -1;

    /** 貸方合計行位置 */
    protected int creditIndex = -1;

    /** 借貸合計行位置 */
    protected int dcIndex = -1;

    /** PL合計行位置 */
    protected int plIndex = -1;

    /** RE合計行位置 */
    protected int reIndex = -1;

    /** 画面UI */
    protected PC0040ConsolidatedWorksheetPanel mainView = null;

    /** 検索条件VO */
    protected PcJournalCondition searchCondition = new PcJournalCondition();

    /** セルエディタ */
    protected TAmountCellEditor amountCellEditor;

    /**
     * 画面を開始する
     */
    public void start() {

        // The view must be created before initMainView, because initialisation reads the company
        // controls and the grid that createMainView allocates.
        try {
            createMainView();
            initMainView();
            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面パネルを返す
     * 
     * @return 画面パネル
     */
    public TPanelBusiness getPanel() {
        // Returns null until createMainView has run.
        return mainView;
    }

    /**
     * モデルクラスを取得する
     * 
     * @return モデルクラス
     */
    protected Class getModelClass() {
        // Every server request on this screen except the category lookup goes to this model class:
        // get, entry, getExcel, lock and unlock.
        return WorksheetManager.class;
    }

    /**
     * 画面UIを生成する
     */
    protected void createMainView() {
        try {
            // allocateComponents receives the account configuration first, so the controls exist
            // before addMainViewEvent attaches listeners to them.
            mainView = new PC0040ConsolidatedWorksheetPanel();
            mainView.allocateComponents(pcAccountConfig);
            addMainViewEvent();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面UIのイベントを定義する
     */
    protected void addMainViewEvent() {
        // Each company control's callback writes its chosen code into the other control's "not in"
        // filter, so the two company lookups cannot offer the same company.
        mainView.ctrlCompany1.addCallBackListener(new TCallBackListener() {

            /**
             * @see jp.co.zaltefen.trans2.common.gui.event.TCallBackListener#after(boolean)
             */
            public void after(boolean flag) {
                // A false flag means the lookup did not complete, so the other control's filter is
                // left unchanged.
                if (!flag) {
                    return;
                }
                mainView.ctrlCompany2.getSearchCondition().setNotInCode(mainView.ctrlCompany1.getCode());
            }
        });

        mainView.ctrlCompany2.addCallBackListener(new TCallBackListener() {

            /**
             * @see jp.co.zaltefen.trans2.common.gui.event.TCallBackListener#after(boolean)
             */
            public void after(boolean flag) {
                if (!flag) {
                    return;
                }
                mainView.ctrlCompany1.getSearchCondition().setNotInCode(mainView.ctrlCompany2.getCode());
            }
        });

        // 検索
        mainView.btnSearch.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent evt) {

                // The wait cursor is set before the search and reset after it; doSearch handles
                // its own errors, so the reset still runs when a search fails.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearch();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 登録
        mainView.btnEntry.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent evt) {

                // doEntry sets the wait cursor itself, only after the user confirms; resetting it
                // here also covers the paths where the user cancels or an error occurs.
                doEntry();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excel出力
        mainView.btnExcel.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent evt) {

                // As with entry, doExcel turns on the wait cursor after confirmation, and the
                // cursor is restored here on every path.
                doExcel();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 内訳チェックボックス
        mainView.chkSubItem.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                // Grid columns 2 to 7 hold sub item, detail item, customer and segments 1 to 3;
                // each checkbox toggles only its own column.
                visibleSpreadColumn(mainView.chkSubItem, 2);

            }

        });

        // 明細チェックボックス
        mainView.chkBreakDownItem.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(mainView.chkBreakDownItem, 3);

            }

        });

        // 得意先チェックボックス
        mainView.chkCustomer.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(mainView.chkCustomer, 4);

            }

        });

        // セグメント1チェックボックス
        mainView.chkSegment1.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(mainView.chkSegment1, 5);

            }

        });

        // セグメント2チェックボックス
        mainView.chkSegment2.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(mainView.chkSegment2, 6);

            }

        });

        // セグメント3チェックボックス
        mainView.chkSegment3.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(mainView.chkSegment3, 7);

            }

        });
    }

    /**
     * 画面UIを初期化する
     */
    protected void initMainView() {

        try {
            // Starts with the key currency; doSearch may later switch to the functional currency
            // depending on the selector.
            baseCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode(); // 基軸通貨コード
            baseDigits = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(); // 基軸通貨の小数点以下桁数

            tekNames = getCategoryNames();
            // Layout: column 0 holds the row object, columns 1-7 the descriptive columns, 8-10 the
            // company and addition amounts, one pair per category from 11, and the consolidated
            // balance last. With 3 categories this gives 11 + 6 = 17, so the grid has columns
            // 0..17.
            renColumnIndex = 11 + tekNames.length * 2;

            // tekNames and renColumnIndex must be set before these two calls, because both size
            // the header and style loops from them.
            initViewCheckBox();
            initSpreadHeader();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 債権科目名称体系名取得
     * 
     * @return 取得名称
     * @throws TException
     */
    protected String[] getCategoryNames() throws TException {

        PcCategorySearchCondition condition = new PcCategorySearchCondition();
        condition.setCompanyCode(getCompanyCode());
        // Sorting by TEK_KBN fixes the array order, and that order becomes the left-to-right order
        // of the category column pairs.
        condition.setOrder("TEK_KBN");

        List<PcCategory> tekList = (List<PcCategory>) request(PcCategoryManager.class, "get", condition);

        // An empty result gives a zero-length array, so no category pairs exist and renColumnIndex
        // is 11.
        String[] tekNames_ = new String[tekList.size()];
        int i = 0;

        for (PcCategory category : tekList) {
            tekNames_[i++] = category.getName();
        }

        return tekNames_;
    }

    /**
     * 検索
     */
    protected void doSearch() {

        try {
            // 入力チェック
            if (!checkInput()) {
                // A failed check has already shown a message and focused the offending field, so
                // nothing more happens here.
                return;
            }

            // 排他解除
            unlock();

            // 排他
            boolean editable = lock();

            // The lock is released and then taken again, so a repeated search under new conditions
            // holds only the lock for the current ones. When the lock fails, entry, export and
            // cell editing are turned off, and the grid keeps whatever it showed before.
            if (!editable) {
                mainView.btnEntry.setEnabled(false);
                mainView.btnExcel.setEnabled(false);
                enabledSpredSheet(false);
                mainView.ctrlProcessDate.requestTextFocus();
                // I00050=他端末でロックがかけられています。
                showMessage("I00050");
                return;
            }

            // Ends any cell edit in progress before the data source is replaced, so a pending edit
            // is not applied to the new rows.
            mainView.ssJournal.cancelEdit(true); // 入力編集中の場合は編集終了へ

            // 通貨タイプによりcurrencyとdigit設定
            switch (mainView.ctrlBookCurrencySelector.getCurrencyType()) {
                // baseCurrency and baseDigits are set before the rows are fetched, so every amount
                // formatted in getRows and the amount editor built in setSpreadData use the chosen
                // currency's decimal places.
                case FUNCTIONAL:
                    baseCurrency = getCompany().getAccountConfig().getFunctionalCurrency().getCode(); // 機能通貨コード
                    baseDigits = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint(); // 機能通貨の小数点以下桁数
                    break;
                default:
                    baseCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode(); // 基軸通貨コード
                    baseDigits = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(); // 基軸通貨の小数点以下桁数
                    break;
            }

            // Resetting the debit subtotal position means that, if no debit subtotal row is
            // produced in this search, the edit handler's row < debitIndex check never matches and
            // every DC row falls to the credit subtotal.
            debitIndex = -1;
            // The last DC row is the section total. If DC returns title, 2 debit rows, debit
            // subtotal, 1 credit row, credit subtotal and total (7 rows), then after the 2 header
            // rows are inserted that total sits at 2 + 7 - 1 = 8, which becomes dcIndex.
            Vector<Vector> dataList = getRows(ItemKind.DC);

            // 借貸合計行位置
            dcIndex = TITLE_ROW + dataList.size() - 1;
            dataList.addAll(getRows(ItemKind.PL));

            // Each section total's grid row is taken from the running size after that section is
            // appended; the edit handler compares row numbers against these bounds in order DC,
            // PL, RE.
            plIndex = TITLE_ROW + dataList.size() - 1; // PL合計行位置
            dataList.addAll(getRows(ItemKind.RE));

            reIndex = TITLE_ROW + dataList.size() - 1; // RE合計行位置

            // stockCondition runs only after the data is shown. This way the conditions kept for
            // entry are exactly the ones that produced the grid, even if the user later changes
            // the inputs without searching again.
            setSpreadData(dataList);
            stockCondition();
            mainView.btnEntry.setEnabled(true);
            mainView.btnExcel.setEnabled(true);
            enabledSpredSheet(true);

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * 登録
     */
    protected void doEntry() {

        try {
            // Q00004=登録します。よろしいですか？
            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }
            // The wait cursor is set only after confirmation; the button listener resets it.
            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 更新対象連結ワークシート入力欄を取得
            List<Worksheet> dataList = new LinkedList();
            // Reads the live cell vectors of the current data source, which include the edits the
            // afterEditCell handler has written back into each Worksheet bean.
            JCVectorDataSource ds = (JCVectorDataSource)mainView.ssJournal.getDataSource();
            Vector<Vector> cells = ds.getCells();
            // ヘッダーを除き開始
            for (int i = TITLE_ROW; i < ds.getNumRows(); i++) {
                // Column 0 holds either a Worksheet bean for an item row or a marker string for
                // title, subtotal and total rows.
                Object value = cells.get(i).get(0);

                // Only item rows are candidates for saving; header, title and total rows are
                // skipped.
                if ((value instanceof Worksheet)) {
                    Worksheet bean = (Worksheet)value;
                    List<BigDecimal> tek1List = bean.getTek1AmountList();
                    List<BigDecimal> tek2List = bean.getTek2AmountList();
                    // The scan starts at category index 1. This matches the editable columns,
                    // which begin at the second category pair (column 13), because the first pair
                    // is styled read-only.
                    for (int j = 1; j < tekNames.length; j++) {
                        BigDecimal dec1 = tek1List.get(j);
                        BigDecimal dec2 = tek2List.get(j);

                        // A bean is saved once if any of its checked category amounts is non-zero.
                        // break stops the scan after the first hit so the same bean is not added
                        // twice. The bean's currency code is set to the searched currency first.
                        if ((!DecimalUtil.isZero(dec1)) || (!DecimalUtil.isZero(dec2))) {
                            bean.setCurrencyCode(baseCurrency);
                            dataList.add(bean);
                            break;
                        }
                    }
                }
            }
            
            // Uses searchCondition stored by the last successful search, not the current screen
            // inputs.
            request(getModelClass(), "entry", searchCondition, dataList);

            // I00013=登録しました。
            showMessage(mainView, "I00013");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excel出力
     */
    protected void doExcel() {

        try {
            // Q00011=出力します。よろしいですか？
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // サーバー側に渡すVOを生成
            WorkSheetBook book = createWorkSheetBook();
            // The export uses the decimal places of the currency selected at the last search.
            book.setDecimalPoint(baseDigits); // 通貨の小数点以下桁数

            // 画面データ取得
            JCVectorDataSource ds = (JCVectorDataSource)mainView.ssJournal.getDataSource();
            Vector<Vector> cells = ds.getCells();

            // 未使用項目の列を非出力列にする
            List<Integer> notColumns = new LinkedList();
            // Columns for items that the account configuration does not use are dropped from the
            // export; this follows the configuration, not the checkbox states. Customer column 4
            // is always exported.
            if (!pcAccountConfig.isUseSubItem()) {
                notColumns.add(2);
            }
            if (!pcAccountConfig.isUseDetailItem()) {
                notColumns.add(3);
            }
            if (!pcAccountConfig.isUseSegment1()) {
                notColumns.add(5);
            }
            if (!pcAccountConfig.isUseSegment2()) {
                notColumns.add(6);
            }
            if (!pcAccountConfig.isUseSegment3()) {
                notColumns.add(7);
            }
            // The seven descriptive columns 1-7 minus those dropped. For example, without detail
            // item and segment 3, this gives 7 - 2 = 5.
            book.setItemColumnCount(7 - notColumns.size());

            // タイトル部分を設定
            for (int row = 0; row < TITLE_ROW; row++) {
                Vector values = cells.get(row);

                List<String> titles = new ArrayList<String>(values.size());
                // Starts at column 1, because column 0 holds row objects rather than display text.
                for (int col = 1; col < values.size(); col++) {
                    if (notColumns.contains(col)) {
                        continue;
                    }
                    titles.add((String)values.get(col));
                }
                book.addTitleList(titles);
            }

            // データ部分を設定
            for (int row = TITLE_ROW; row < ds.getNumRows(); row++) {
                Vector values = cells.get(row);

                WorkSheetRow sheetRow = book.createWorkSheetRow();
                Object value = values.get(0);

                // Item rows keep the row type that createWorkSheetRow gives them; any other marker
                // becomes TITLE when it is "title" and TOTAL otherwise (debit/credit subtotals and
                // section totals).
                if ((value instanceof Worksheet)) {
                    // 項目(Worksheet)の時特に設定なし
                } else {
                    sheetRow.setType("title".equals(value) ? WorkSheetRow.TYPE.TITLE : WorkSheetRow.TYPE.TOTAL);
                }

                // Column 1 carries the section heading, the indented item name or the total label.
                sheetRow.addDetailValue((String)values.get(1)); // 連結ユニット名称
                // Title rows carry only that one text value; other rows also get the kept
                // descriptive columns and every amount.
                if (sheetRow.type != WorkSheetRow.TYPE.TITLE) {

                    for (int col = 2; col < 8; col++) {
                        if (notColumns.contains(col)) {
                            continue;
                        }
                        sheetRow.addDetailValue((String)values.get(col));
                    }

                    // Amounts run from column 8 through the consolidated balance column, in the
                    // same order as the grid.
                    for (int col = 8; col < values.size(); col++) {
                        sheetRow.addAmount(DecimalUtil.toBigDecimal(values.get(col)));
                    }
                }

                book.addRow(sheetRow);
            }

            // The server builds the workbook and returns it as bytes.
            byte[] bytes = (byte[])request(getModelClass(), "getExcel", book);

            // データなし
            if ((bytes == null) || (bytes.length == 0)) {
                // I00022=対象データはありません。
                showMessage(mainView, "I00022");
                return;
            }

            // EXCELプレビュー表示
            TPrinter printer = new TPrinter();
            // Opens a preview of the returned bytes under a file name made from a word resource
            // plus ".xls".
            printer.preview(bytes, getWord("C11095") + ".xls");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * WorkSheetBookを生成する
     * 
     * @return 生成したWorkSheetBook
     */
    protected WorkSheetBook createWorkSheetBook() {
        // Kept as a separate method so that a subclass can supply a different WorkSheetBook.
        return new WorkSheetBook();
    }

    /**
     * スプレッドシートの列表示非表示
     * 
     * @param checkBox チェックボックス
     * @param columnIndex 列
     */
    protected void visibleSpreadColumn(TCheckBox checkBox, int columnIndex) {
        boolean isVisible = checkBox.isSelected(); // 表示非表示
        // A selected checkbox shows the column, a cleared one hides it.
        mainView.ssJournal.setColumnHidden(columnIndex, !isVisible);
    }

    /**
     * スプレッドシートの使用可否を設定する
     * 
     * @param isEnabled 使用可否
     */
    protected void enabledSpredSheet(boolean isEnabled) {
        // Only item rows change; title and total rows stay read-only as set by rendererSpredSheet.
        JCVectorDataSource ds = (JCVectorDataSource)mainView.ssJournal.getDataSource();
        Vector<Vector> cells = ds.getCells();
        for (int i = 0; i < ds.getNumRows(); i++) {
            Object value = cells.get(i).get(0);
            if ((value instanceof Worksheet)) {
                for (int column = 0; column < ds.getNumColumns(); column++) {
                    // Each cell gets its own clone of its current style, so changing editability
                    // here does not alter the shared column style.
                    CellStyleModel model = (CellStyleModel)mainView.ssJournal.getCellStyle(i, column).clone();
                    // The range is 13 to 10 + 2 × categories. This is the same set initSpreadStyle
                    // makes editable: every category pair except the first. With 3 categories,
                    // columns 13 to 16 toggle, and 11, 12 and 17 do not.
                    if ((TITLE_ROW + 11 <= column) && (column <= 12 + (tekNames.length * 2 - 2))) {
                        model.setEditable(isEnabled);
                        mainView.ssJournal.setCellStyle(i, column, model);
                    }
                }
            }
        }
    }

    /**
     * 連結ワークシート取得条件を返す
     * 
     * @return WorksheetGetterCondition
     */
    protected WorksheetGetterCondition getCondition() {

        WorksheetGetterCondition condition = new WorksheetGetterCondition();
        // Before the view exists, an empty condition is returned instead of reading controls.
        if (mainView == null) {
            return condition;
        }

        condition.setCompanyCode(getCompanyCode());
        // The server is queried as of the last day of the month of the entered process date.
        condition.setDate(DateUtil.getLastDate(mainView.ctrlProcessDate.getValue()));
        condition.setCompCode1(mainView.ctrlCompany1.getCode());
        condition.setCompCode2(mainView.ctrlCompany2.getCode());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        condition.setAccountConfig(pcAccountConfig);
        return condition;
    }

    /**
     * 登録条件設定
     */
    protected void stockCondition() {
        // Stores the same values getCondition builds, minus the account configuration and item
        // kind, for use by doEntry.
        searchCondition.setCompanyCode(getCompanyCode());
        searchCondition.setDate(DateUtil.getLastDate(mainView.ctrlProcessDate.getValue()));
        searchCondition.setCompCode1(mainView.ctrlCompany1.getCode());
        searchCondition.setCompCode2(mainView.ctrlCompany2.getCode());
        searchCondition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        searchCondition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
    }

    /**
     * 画面入力チェック
     * 
     * @return true: 入力可能
     */
    protected boolean checkInput() {
        // The checks run in a fixed order and stop at the first failure. Each failure shows its
        // message and moves focus to the field concerned.
        if (mainView.ctrlProcessDate.isEmpty()) {
            showMessage("I00037", "C10230");
            mainView.ctrlProcessDate.requestTextFocus();
            return false;
        }

        // 決算月でない場合
        if (!mainView.ctrlProcessDate.isSettlementMonth()) {
            // The message lists the allowed settlement months, joined with commas.
            showMessage("W00235", StringUtil.toCommaString(mainView.ctrlProcessDate.getMonthList()));
            mainView.ctrlProcessDate.requestTextFocus();
            return false;
        }

        if (mainView.ctrlCompany1.isEmpty()) {
            showMessage("I00002", "C10057");
            mainView.ctrlCompany1.requestTextFocus();
            return false;
        }

        if (mainView.ctrlCompany2.isEmpty()) {
            showMessage("I00002", "C10057");
            mainView.ctrlCompany2.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 使用項目変更
     */
    protected void initViewCheckBox() {

        // 内訳使用
        if (!pcAccountConfig.isUseSubItem()) {
            // An unused item's checkbox is hidden and left unselected, so modifySpreadColumns
            // hides the matching grid column.
            mainView.chkSubItem.setVisible(false);
        } else {
            mainView.chkSubItem.setSelected(true);
            mainView.chkSubItem.setText(pcAccountConfig.getSubItemName());
        }

        // 明細使用
        if (!pcAccountConfig.isUseDetailItem()) {
            mainView.chkBreakDownItem.setVisible(false);
        } else {
            mainView.chkBreakDownItem.setSelected(true);
            mainView.chkBreakDownItem.setText(pcAccountConfig.getDetailItemName());
        }

        // 得意先使用
        mainView.chkCustomer.setSelected(true);

        // セグメント1使用
        if (!pcAccountConfig.isUseSegment1()) {
            mainView.chkSegment1.setVisible(false);
        } else {
            mainView.chkSegment1.setSelected(true);
            mainView.chkSegment1.setText(pcAccountConfig.getSegment1Name());
        }

        // セグメント2使用
        if (!pcAccountConfig.isUseSegment2()) {
            mainView.chkSegment2.setVisible(false);
        } else {
            mainView.chkSegment2.setSelected(true);
            mainView.chkSegment2.setText(pcAccountConfig.getSegment2Name());
        }

        // セグメント3使用
        if (!pcAccountConfig.isUseSegment3()) {
            mainView.chkSegment3.setVisible(false);
        } else {
            mainView.chkSegment3.setSelected(true);
            mainView.chkSegment3.setText(pcAccountConfig.getSegment3Name());
        }

    }

    /**
     * スプレッドシートのヘッダーを初期化し、枠のみ表示する
     */
    protected void initSpreadHeader() {
        // Row numbering starts after the two header rows.
        mainView.ssJournal.setStartLabelNumberRow(TITLE_ROW);

        // 1,2行目セルを縦方向にマージ
        JCCellRange rowRange = new JCCellRange(0, -1, TITLE_ROW - 1, -1);
        // Merges the two header rows vertically in column index -1.
        mainView.ssJournal.addSpannedRange(rowRange);

        row0.clear();
        row1.clear();

        // Both header rows get one empty string per grid column, so setElementAt below has a slot
        // at every index up to renColumnIndex.
        for (int i = 0; i <= renColumnIndex; i++) {
            row0.add("");
            row1.add("");
        }

        // ヘッダー名称
        row0.setElementAt(getWord("C10066"), 1); // 連結ユニット
        row0.setElementAt(pcAccountConfig.getSubItemName(), 2); // 内訳
        row0.setElementAt(pcAccountConfig.getDetailItemName(), 3); // 明細
        row0.setElementAt(getWord("C10075"), 4); // 得意先
        row0.setElementAt(pcAccountConfig.getSegment1Name(), 5); // セグメント1
        row0.setElementAt(pcAccountConfig.getSegment2Name(), 6); // セグメント2
        row0.setElementAt(pcAccountConfig.getSegment3Name(), 7); // セグメント3

        // Column 10 is the addition amount heading; columns 8 and 9 get the company names in
        // modifySpreadColumns.
        row0.setElementAt(getWord("C02593"), 10);
        // Columns 1-10 have a single heading that spans both header rows.
        for (int i = 1; i <= 10; i++) {
            // 1,2行目セルを縦方向にマージ
            JCCellRange cr = new JCCellRange(0, i, TITLE_ROW - 1, i);
            mainView.ssJournal.addSpannedRange(cr);
        }

        int i = 0;
        int cnt = 0;

        for (; i < tekNames.length; i++) {
            // Each category name covers its two columns in the first header row; the second row
            // gets the two company names for the pair.
            row0.setElementAt(tekNames[i], cnt + 11);
            // 1行目セルを横方向にマージ
            JCCellRange cr = new JCCellRange(0, cnt + 11, 0, cnt + 12);
            mainView.ssJournal.addSpannedRange(cr);
            cnt += 2;

        }

        // The consolidated balance heading goes in the last column, which also spans both header
        // rows.
        row0.setElementAt(getWord("C02594"), renColumnIndex);

        // 1,2行目セルを縦方向にマージ
        JCCellRange cr = new JCCellRange(0, renColumnIndex, TITLE_ROW - 1, renColumnIndex);
        mainView.ssJournal.addSpannedRange(cr);

        // Fills in the company name headings and applies the checkbox-driven column visibility
        // before the grid is initialised.
        modifySpreadColumns();

        /*
         * 列幅を指定する
         */
        int[] columnWidths = new int[renColumnIndex + 1];
        // Column 0 stays at width 0, the value the array starts with; it holds the row objects,
        // not text to show.
        columnWidths[1] = 10;

        columnWidths[TITLE_ROW + 0] = 10;
        columnWidths[TITLE_ROW + 1] = 10;
        columnWidths[TITLE_ROW + 2] = 10;
        columnWidths[TITLE_ROW + 3] = 10;
        columnWidths[TITLE_ROW + 4] = 10;
        columnWidths[TITLE_ROW + 5] = 10;

        // Amount columns 8-10 are narrower than the descriptive columns 1-7.
        columnWidths[8] = 8;
        columnWidths[9] = 8;
        columnWidths[10] = 8;

        // 債権科目列の列幅
        int tekIndex = 0;
        int colOffset = 0;
        for (; tekIndex < tekNames.length; tekIndex++) {
            // Both columns of each category pair get the same width as the other amount columns.
            columnWidths[colOffset + 11] = 8;
            columnWidths[colOffset + 12] = 8;
            colOffset += 2;
        }

        columnWidths[renColumnIndex] = 8;

        // No column titles are passed; the two header rows come from row0 and row1.
        mainView.ssJournal.initSpreadSheet(new String[0], columnWidths);

        // An empty data vector still leaves the grid with the two header rows, so the frame shows
        // before any search.
        setSpreadData(new Vector(0));

    }

    /**
     * スプレッドシートにデータを設定する
     * 
     * @param cells
     */
    protected void setSpreadData(Vector<Vector> cells) {

        // Styles are rebuilt on each data load so that the amount editor uses the current
        // baseDigits.
        initSpreadStyle();

        modifySpreadColumns();

        // This inserts directly into the vector passed in, so a caller's list gains the two header
        // rows. The row positions computed in getRows and doSearch already count these two rows
        // through TITLE_ROW.
        cells.insertElementAt(row0, 0); // 1行目行を登録する
        cells.insertElementAt(row1, 1); // 2行目列を登録する

        // A new editable data source replaces the old one on each load; the edit handler and the
        // save and export code always fetch it from the grid.
        JCVectorDataSource ds = new JCEditableVectorDataSource();
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ds.setNumColumns(renColumnIndex + 1);
        
        mainView.ssJournal.setDataSource(ds);
        
        // Per-cell styles for title and total rows are applied after the data source is set,
        // because they depend on the row contents.
        rendererSpredSheet();

    }

    /**
     * 合計明細箇所の表示制御を行う
     */
    protected void rendererSpredSheet() {
        JCVectorDataSource ds = (JCVectorDataSource)mainView.ssJournal.getDataSource();
        Vector<Vector> cells = ds.getCells();
        // ヘッダーを除き開始
        for (int i = TITLE_ROW; i < ds.getNumRows(); i++) {
            Object value = cells.get(i).get(0);
            // Only non-item rows are restyled: section titles, debit/credit subtotals and totals.
            if (!(value instanceof Worksheet)) {
                String state = Util.avoidNull(value);

                for (int column = 0; column < ds.getNumColumns(); column++) {
                    // The style is cloned per cell so that graying one row does not change the
                    // column style it came from.
                    CellStyleModel grayStyle = (CellStyleModel)mainView.ssJournal.getCellStyle(i, column).clone();

                    // タイトル以外背景色をグレーにする
                    if (!"title".equals(state)) {
                        // 背景色を設定する
                        grayStyle.setBackground(Color.LIGHT_GRAY);
                        // Only subtotal and total rows are grayed; title rows keep the normal
                        // background. Both kinds become read-only.
                        grayStyle.setRepeatBackground(0);
                    }

                    // 編集不可
                    grayStyle.setEditable(false);

                    mainView.ssJournal.setCellStyle(i, column, grayStyle);
                }
            }
        }
    }

    /**
     * スプレッドシートの項目別スタイル設定
     */
    protected void initSpreadStyle() {
        CellStyleModel defaultStyle = mainView.ssJournal.getDefaultCellStyle();
        // All styles below are built from the grid's default style and differ only in alignment,
        // editability and editor.
        JCCellStyle nonEditStyle = new JCCellStyle(defaultStyle);
        // 編集不可
        nonEditStyle.setEditable(false);

        JCCellStyle nonEditRightStyle = new JCCellStyle(defaultStyle);
        nonEditRightStyle.setHorizontalAlignment(SwingConstants.RIGHT); // 右寄せ
        nonEditRightStyle.setEditable(false);

        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT); // 右寄せ

        // 金額エディターを設定する
        amountCellEditor = new TAmountCellEditor(mainView.ssJournal, EDIT_MAX_LENGTH, baseDigits);
        // Only the style for the editable category columns carries the amount editor. It limits
        // input to EDIT_MAX_LENGTH (12) digits at the current number of decimal places.
        rightStyle.setCellEditor(amountCellEditor);

        // 編集不可列を設定
        for (int i = 1; i <= 7; i++) {
            // Descriptive columns 1-7 are read-only.
            mainView.ssJournal.setCellStyle(-997, i, nonEditStyle);
        }

        for (int i = 8; i <= 12; i++) {
            mainView.ssJournal.setCellStyle(-997, i, nonEditRightStyle);
        }

        // Columns 13 to 10 + 2 × categories become right-aligned and editable. The first category
        // pair (11-12) is covered by the read-only loop above, and the balance column by the line
        // below.
        for (int i = 0; i < tekNames.length * 2 - 2; i++) {
            mainView.ssJournal.setCellStyle(-997, 13 + i, rightStyle);
        }

        // The consolidated balance is derived from the other amounts, so it cannot be typed into.
        mainView.ssJournal.setCellStyle(-997, renColumnIndex, nonEditRightStyle);

        // 可変部分の編集イベントのハンドリング
        mainView.ssJournal.addEditCellListener(new JCEditCellAdapter() {

            /**
             * @see com.klg.jclass.table.JCEditCellAdapter#afterEditCell(com.klg.jclass.table.JCEditCellEvent)
             */
            public void afterEditCell(JCEditCellEvent evt) {

                try {
                    // The handler updates three places in order: the edited row's bean and
                    // balance, the debit or credit subtotal for DC rows, and the section total. It
                    // does this by subtracting the old amount and adding the new one instead of
                    // summing again.
                    int row = evt.getRow();
                    int column = evt.getColumn();

                    JCVectorDataSource ds = (JCVectorDataSource)mainView.ssJournal.getDataSource();
                    Vector rowVec = (Vector)ds.getCells().get(row); // 行を取得する
                    // Maps a grid column to a category index and company: column 13 gives index 1
                    // and company 1 (odd), column 14 gives index 1 and company 2 (even).
                    int index = (column - 11) / 2; // 列のインデックス
                    boolean isComp1 = column % 2 != 0;

                    // Only item rows reach here, because rendererSpredSheet makes non-item rows
                    // read-only.
                    Worksheet bean = (Worksheet)rowVec.get(0);
                    BigDecimal oldAmount = isComp1 ? bean.getTek1AmountList().get(index) : bean.getTek2AmountList()
                        .get(index);

                    // The old amount comes from the bean, not the cell, because the cell already
                    // holds the newly typed text.
                    BigDecimal newAmount = DecimalUtil.toBigDecimal((String)rowVec.get(column));

                    // The typed value is written back formatted to the currency's decimal places.
                    ds.setCell(row, column, NumberFormatUtil.formatNumber(newAmount, baseDigits));

                    // The bean is updated so that doEntry saves the edited value.
                    if (isComp1) {
                        bean.getTek1AmountList().set(index, newAmount);
                    } else {
                        bean.getTek2AmountList().set(index, newAmount);
                    }

                    // Worksheetの連結残高を取得し変更する
                    BigDecimal ren = DecimalUtil.toBigDecimal((String)rowVec.get(renColumnIndex));
                    // The row balance is the addition amount plus every category amount, so only
                    // the difference matters. For example, balance 1,000 with 200 changed to 350
                    // gives 1,000 - 200 + 350 = 1,150.
                    ren = ren.subtract(oldAmount);
                    ren = ren.add(newAmount);

                    // The new balance is stored on the bean as its addition amount.
                    bean.setAdditionAmount(ren);

                    // 連結残高を表示させる
                    ds.setCell(row, renColumnIndex, NumberFormatUtil.formatNumber(ren, baseDigits));

                    // 合計行に合算して再計算する。
                    // 対象行置き場所
                    int totalIndex = -1;

                    // Rows above the DC section total belong to DC and also feed a debit or credit
                    // subtotal; PL and RE rows only feed their own section total.
                    if (row < dcIndex) {
                        // 借貸の場合合計行を制御する
                        totalIndex = dcIndex;

                        // DC明細行を修正する
                        int dcIndex_ = -1;

                        // Debit rows lie above the debit subtotal and credit rows above the credit
                        // subtotal. When there is no debit subtotal, debitIndex is -1, so every DC
                        // row goes to the credit subtotal.
                        if (row < debitIndex) {
                            // 借方の場合借方合計行に加減算
                            dcIndex_ = debitIndex;
                        } else if (row < creditIndex) {
                            // 貸方の場合貸方合計行に加減算
                            dcIndex_ = creditIndex;
                        }

                        // 対象行を取得する
                        Vector<String> dcVec = (Vector)ds.getCells().get(dcIndex_);
                        // 対象列の合計
                        BigDecimal dcAmount = DecimalUtil.toBigDecimal(dcVec.get(column));

                        // 旧メモリー金額を引く
                        dcAmount = dcAmount.subtract(oldAmount);

                        // 新メモリー金額を足す
                        dcAmount = dcAmount.add(newAmount);

                        // 画面に設定
                        ds.setCell(dcIndex_, column, NumberFormatUtil.formatNumber(dcAmount, baseDigits));

                        // 連結合計
                        BigDecimal dcRen = DecimalUtil.toBigDecimal(dcVec.get(renColumnIndex));

                        // 旧値を減算し新値を加算する。
                        dcRen = dcRen.subtract(oldAmount);
                        // The subtotal's balance column moves by the same difference as the edited
                        // cell.
                        dcRen = dcRen.add(newAmount);

                        // 連結合計列に設定する
                        ds.setCell(dcIndex_, renColumnIndex, NumberFormatUtil.formatNumber(dcRen, baseDigits));

                    } else if (row < plIndex) {
                        // PL合計行を加算する。
                        totalIndex = plIndex;
                    } else if (row < reIndex) {
                        // RE合計行を加算する
                        totalIndex = reIndex;
                    }

                    // 対象行を取得する
                    Vector<String> totalVec = (Vector)ds.getCells().get(totalIndex);
                    // 対象列の合計
                    BigDecimal totalAmount = DecimalUtil.toBigDecimal(totalVec.get(column));

                    // 旧メモリー金額を引く
                    totalAmount = totalAmount.subtract(oldAmount);

                    // 新メモリー金額を足す
                    totalAmount = totalAmount.add(newAmount);

                    // 画面に設定
                    ds.setCell(totalIndex, column, NumberFormatUtil.formatNumber(totalAmount, baseDigits));

                    // 連結合計
                    BigDecimal totalRen = DecimalUtil.toBigDecimal(totalVec.get(renColumnIndex));

                    // 旧値を減算し新値を加算する。
                    totalRen = totalRen.subtract(oldAmount);
                    // The section total's cell and balance move by the same difference, so they
                    // stay equal to the sum of the rows above them.
                    totalRen = totalRen.add(newAmount);

                    // 連結合計列に設定する
                    ds.setCell(totalIndex, renColumnIndex, NumberFormatUtil.formatNumber(totalRen, baseDigits));

                } catch (Exception e) {
                    // 処理なし
                }
            }
        });

    }

    /**
     * 会社名称を反映させる
     */
    protected void modifySpreadColumns() {
        // The company names are read from the controls when the method runs, so after a search the
        // headers show the searched companies.
        String comp1Name = mainView.ctrlCompany1.getNames();
        String comp2Name = mainView.ctrlCompany2.getNames();

        // When company 1 has no name, both headers fall back to the generic company label, even if
        // company 2 has a name.
        if (Util.isNullOrEmpty(comp1Name)) {
            comp1Name = compLabel;
            comp2Name = compLabel;
        }

        CellStyleModel style = mainView.ssJournal.getDefaultLabelStyle();
        // The label style is made read-only and then applied to the header cells below.
        style.setEditable(false);

        // Columns 8 and 9 carry company 1 and company 2 amounts.
        row0.setElementAt(comp1Name, 8);
        row0.setElementAt(comp2Name, 9);

        for (int i = 1; i <= 10; i++) {
            mainView.ssJournal.setCellStyle(0, i, style);
        }

        int i = 0;
        int cnt = 0;

        // Row 1 of each category pair shows company 1 over the odd column and company 2 over the
        // even column, matching the edit handler's odd/even rule.
        for (; i < tekNames.length; i++) {
            row1.setElementAt(comp1Name, cnt + 11);
            row1.setElementAt(comp2Name, cnt + 12);

            mainView.ssJournal.setCellStyle(0, cnt + 11, style);
            mainView.ssJournal.setCellStyle(0, cnt + 12, style);

            mainView.ssJournal.setCellStyle(1, cnt + 11, style);
            mainView.ssJournal.setCellStyle(1, cnt + 12, style);

            cnt += 2;
        }

        // The balance column header gets the same read-only label style.
        mainView.ssJournal.setCellStyle(0, renColumnIndex, style);

        // 列非表示
        mainView.ssJournal.setColumnHidden(2, !mainView.chkSubItem.isSelected()); // 内訳
        // Column visibility always follows the checkboxes, so a hidden column stays hidden after
        // each reload.
        mainView.ssJournal.setColumnHidden(3, !mainView.chkBreakDownItem.isSelected()); // 明細
        mainView.ssJournal.setColumnHidden(4, !mainView.chkCustomer.isSelected()); // 得意先
        mainView.ssJournal.setColumnHidden(5, !mainView.chkSegment1.isSelected()); // セグメント1
        mainView.ssJournal.setColumnHidden(6, !mainView.chkSegment2.isSelected()); // セグメント2
        mainView.ssJournal.setColumnHidden(7, !mainView.chkSegment3.isSelected()); // セグメント3
    }

    /**
     * @param kind
     * @return 指定区分の行データ
     * @throws TException
     */
    protected Vector<Vector> getRows(ItemKind kind) throws TException {
        // Builds the condition from the current inputs and limits it to one section.
        WorksheetGetterCondition condition = getCondition();
        condition.setItemKind(kind);

        // Row order follows the server list; the debit/credit subtotal logic below relies on all
        // debit rows coming before the credit rows.
        List<Worksheet> list = (List<Worksheet>) request(getModelClass(), "get", condition);

        Vector<Vector> cells = new Vector();

        String title = "";

        // Chooses the heading text for the section.
        switch (kind) {
            case DC:
                title = dcTitle;
                break;
            case PL:
                title = plTitle;
                break;
            case RE:
                title = reTitle;
                break;
        }

        Vector tcolumn = new Vector(2);
        // A title row has only two cells: the marker "title" and the heading.
        tcolumn.add("title");
        tcolumn.add(title);
        cells.add(tcolumn);

        // These totals run across all rows of the section and go into the final "total" row.
        BigDecimal comp1Total = BigDecimal.ZERO;
        BigDecimal comp2Total = BigDecimal.ZERO;
        BigDecimal additTotal = BigDecimal.ZERO;
        List<BigDecimal> tek1Totals = new ArrayList(tekNames.length);
        List<BigDecimal> tek2Totals = new ArrayList(tekNames.length);
        for (int i = 0; i < tekNames.length; i++) {
            tek1Totals.add(BigDecimal.ZERO);
            tek2Totals.add(BigDecimal.ZERO);
        }

        BigDecimal total = BigDecimal.ZERO;

        // 借貸のみ
        Dc dc = Dc.DEBIT;
        // These totals reset at each debit/credit change, so each subtotal covers one side only.
        // They are filled for PL and RE too but are never output for them.
        BigDecimal comp1DCTotal = BigDecimal.ZERO;
        BigDecimal comp2DCTotal = BigDecimal.ZERO;
        BigDecimal additDCTotal = BigDecimal.ZERO;
        List<BigDecimal> tek1DCTotals = new ArrayList(tekNames.length);
        List<BigDecimal> tek2DCTotals = new ArrayList(tekNames.length);
        for (int i = 0; i < tekNames.length; i++) {
            tek1DCTotals.add(BigDecimal.ZERO);
            tek2DCTotals.add(BigDecimal.ZERO);
        }

        for (Worksheet bean : list) {
            // Starting from DEBIT, a change of side emits the debit subtotal before the first row
            // of the new side. If the first row is already credit, a subtotal of zeros appears
            // right after the title.
            if ((kind == ItemKind.DC) && (dc != bean.getDc())) {
                dc = bean.getDc();

                // Subtotal layout: marker, label, six empty descriptive cells, then the same
                // amount columns as an item row.
                Vector dccolumn = new Vector(12 + tekNames.length * 2);

                // The marker string tells this row apart from item rows in the renderer, edit
                // handler, save and export.
                dccolumn.add("dcTotal1");
                dccolumn.add(dcTotalTitle);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                // Company and addition subtotals use the same decimal places as the item rows.
                dccolumn.add(NumberFormatUtil.formatNumber(comp1DCTotal, baseDigits));
                dccolumn.add(NumberFormatUtil.formatNumber(comp2DCTotal, baseDigits));
                dccolumn.add(NumberFormatUtil.formatNumber(additDCTotal, baseDigits));
                BigDecimal inputAmount = BigDecimal.ZERO;
                // The subtotal balance is the addition subtotal plus every category subtotal, the
                // same formula used for each item row.
                inputAmount = inputAmount.add(additDCTotal);
                for (int j = 0; j < tekNames.length; j++) {

                    dccolumn.add(NumberFormatUtil.formatNumber(tek1DCTotals.get(j), baseDigits));
                    dccolumn.add(NumberFormatUtil.formatNumber(tek2DCTotals.get(j), baseDigits));
                    inputAmount = inputAmount.add(tek1DCTotals.get(j)).add(tek2DCTotals.get(j));
                }

                dccolumn.add(NumberFormatUtil.formatNumber(inputAmount, baseDigits));
                cells.add(dccolumn);

                // 合計行位置はタイトル行分を加算する
                debitIndex = TITLE_ROW + cells.size() - 1;

                // DC
                comp1DCTotal = BigDecimal.ZERO;
                // Resets the side totals so that the next subtotal covers only the rows after this
                // change.
                comp2DCTotal = BigDecimal.ZERO;
                additDCTotal = BigDecimal.ZERO;
                // The lists are refilled with one zero per category, so set(j, ...) below stays in
                // range.
                tek1DCTotals.clear();
                tek2DCTotals.clear();
                for (int j = 0; j < tekNames.length; j++) {
                    tek1DCTotals.add(BigDecimal.ZERO);
                    tek2DCTotals.add(BigDecimal.ZERO);
                }

            }

            Vector<Object> column = new Vector();

            // The bean itself goes in column 0 so the save and edit code can reach it and update
            // it.
            column.add(bean);
            // The indent sets item names apart from section titles and totals in the same column.
            column.add(SS_SPACE + bean.getConsItemName());

            String subItemName = bean.getConsSubItemName();
            // Each descriptive column shows the name, or the code when the name is null or empty.
            column.add(Util.isNullOrEmpty(subItemName) ? bean.getConsSubItemCode() : subItemName);

            String bdItemName = bean.getConsBdItemName();
            column.add(Util.isNullOrEmpty(bdItemName) ? bean.getConsBdItemCode() : bdItemName);

            String custName = bean.getCustomerName();
            column.add(Util.isNullOrEmpty(custName) ? bean.getCustomerCode() : custName);

            String seg1Name = bean.getSegment1Name();
            column.add(Util.isNullOrEmpty(seg1Name) ? bean.getSegment1Code() : seg1Name);

            String seg2Name = bean.getSegment2Name();
            column.add(Util.isNullOrEmpty(seg2Name) ? bean.getSegment2Code() : seg2Name);

            String seg3Name = bean.getSegment3Name();
            column.add(Util.isNullOrEmpty(seg3Name) ? bean.getSegment3Code() : seg3Name);

            // Each company amount is added to both the section total and the current side's total.
            BigDecimal comp1 = bean.getCompany1Amount();
            column.add(NumberFormatUtil.formatNumber(comp1, baseDigits));
            comp1Total = comp1Total.add(comp1);

            comp1DCTotal = comp1DCTotal.add(comp1);

            BigDecimal comp2 = bean.getCompany2Amount();
            column.add(NumberFormatUtil.formatNumber(comp2, baseDigits));
            comp2Total = comp2Total.add(comp2);

            comp2DCTotal = comp2DCTotal.add(comp2);

            // 連結残高を集計する
            BigDecimal addition = bean.getAdditionAmount();
            // The row balance starts from the addition amount.
            column.add(NumberFormatUtil.formatNumber(addition, baseDigits));
            additTotal = additTotal.add(addition);

            // 借貸のみ
            additDCTotal = additDCTotal.add(addition);
            List<BigDecimal> tek1List = bean.getTek1AmountList();
            List<BigDecimal> tek2List = bean.getTek2AmountList();

            BigDecimal inputAmount = BigDecimal.ZERO;
            // Balance = addition + all company 1 and company 2 category amounts of this row.
            inputAmount = inputAmount.add(addition);
            // This loop is bounded by the bean's own category list, while the totals are sized by
            // tekNames; the row's pair columns line up with the headers when both counts agree.
            for (int j = 0; j < bean.getTekList().size(); j++) {

                BigDecimal tek1 = tek1List.get(j);
                column.add(NumberFormatUtil.formatNumber(tek1, baseDigits));
                tek1Totals.set(j, tek1Totals.get(j).add(tek1));

                // 借貸のみ
                tek1DCTotals.set(j, tek1DCTotals.get(j).add(tek1));
                inputAmount = inputAmount.add(tek1);

                BigDecimal tek2 = tek2List.get(j);
                column.add(NumberFormatUtil.formatNumber(tek2, baseDigits));
                tek2Totals.set(j, tek2Totals.get(j).add(tek2));

                // 借貸のみ
                tek2DCTotals.set(j, tek2DCTotals.get(j).add(tek2));

                inputAmount = inputAmount.add(tek2);
            }
            // The row's balance is also added into the section's grand balance.
            column.add(NumberFormatUtil.formatNumber(inputAmount, baseDigits));
            total = total.add(inputAmount);

            cells.add(column);
        }

        // The final DC subtotal covers the rows after the last side change, which is the credit
        // side.
        if (kind == ItemKind.DC) {
            Vector dccolumn = new Vector(12 + tekNames.length * 2);

            // The credit subtotal has its own marker but the same layout as the debit one.
            dccolumn.add("dcTotal2");
            dccolumn.add(dcTotalTitle);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);

            dccolumn.add(NumberFormatUtil.formatNumber(comp1DCTotal, baseDigits));
            dccolumn.add(NumberFormatUtil.formatNumber(comp2DCTotal, baseDigits));
            dccolumn.add(NumberFormatUtil.formatNumber(additDCTotal, baseDigits));
            BigDecimal inputAmount = BigDecimal.ZERO;
            inputAmount = inputAmount.add(additDCTotal);
            for (int j = 0; j < tekNames.length; j++) {

                dccolumn.add(NumberFormatUtil.formatNumber(tek1DCTotals.get(j), baseDigits));
                dccolumn.add(NumberFormatUtil.formatNumber(tek2DCTotals.get(j), baseDigits));
                inputAmount = inputAmount.add(tek1DCTotals.get(j)).add(tek2DCTotals.get(j));
            }

            dccolumn.add(NumberFormatUtil.formatNumber(inputAmount, baseDigits));
            cells.add(dccolumn);

            // 合計行位置はタイトル行分を加算する
            creditIndex = TITLE_ROW + cells.size() - 1;
        }

        // The section total row is added to every section, using the totals gathered over all of
        // its rows.
        Vector<Object> scolumn = new Vector(12 + tekNames.length * 2);

        scolumn.add("total");
        scolumn.add(totalTitle);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);

        scolumn.add(NumberFormatUtil.formatNumber(comp1Total, baseDigits));
        scolumn.add(NumberFormatUtil.formatNumber(comp2Total, baseDigits));
        scolumn.add(NumberFormatUtil.formatNumber(additTotal, baseDigits));
        for (int i = 0; i < tekNames.length; i++) {

            scolumn.add(NumberFormatUtil.formatNumber(tek1Totals.get(i), baseDigits));
            scolumn.add(NumberFormatUtil.formatNumber(tek2Totals.get(i), baseDigits));

        }

        // The grand balance is the sum of the row balances, so it also equals addition plus
        // category totals.
        scolumn.add(NumberFormatUtil.formatNumber(total, baseDigits));
        cells.add(scolumn);

        return cells;

    }

    /**
     * 伝票ロック
     * 
     * @return true:ロックできた
     * @throws TException
     */
    protected boolean lock() throws TException {
        // The lock is keyed by both companies, the book and the currency type, not by date.
        SlipNoCondition condition = new SlipNoCondition();
        condition.setCompCode1(mainView.ctrlCompany1.getCode());
        condition.setCompCode2(mainView.ctrlCompany2.getCode());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        // The server's Boolean result is unboxed; true means this screen holds the lock.
        return (Boolean) request(getModelClass(), "lock", condition);
    }

    /**
     * ロック解除
     * 
     * @throws TException
     */
    protected void unlock() throws TException {
        // Sent without a condition, so the server decides which lock to release.
        request(getModelClass(), "unlock");
    }

    /**
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Returns this controller, so exclusive-control calls from the framework reach
        // cancelExclude and exclude here.
        return this;
    }

    /**
     * 排他制御解除
     * 
     * @throws TException
     */
    public void cancelExclude() throws TException {
        // Releases the same server lock that doSearch takes.
        unlock();
    }

    /**
     * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#exclude()
     */
    public void exclude() {

    }
}
