/*
 * Controls the ship budget edit dialog. It builds six tables: Manager, Owner and Summary cards on
 * an estimate-year tab with monthly JPY, USD and total columns, and on an other-years tab with ten
 * year columns. The tables are built from ship items, loaded from ShipBudget lists and read back
 * for ShipBudgetManager requests. Each cell edit goes from a TTableAdapter into onChangedValueAt,
 * which recalculates the row, then the column totals and daily costs, then the row's copy in
 * Summary. The first six rows of every table are FIXED_SUBJECT rows. baseYear, rateOfEstYear,
 * upRatesMap and isSimulate are shared state the recalculations read, so year and rate must be
 * reflected before amounts.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableRowSorter;

import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.gui.table.TAmountEditor;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;
import jp.co.zaltefen.trans2.ow.model.shiptype.ShipType;
import jp.co.zaltefen.trans2.ow.model.shiptype.ShipTypeManager;
import jp.co.zaltefen.trans2.sc.define.InputStatus;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.ShipItemGroupDiv;
import jp.co.zaltefen.trans2.sc.model.shipbudget.Amount;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudget;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetConverter;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetManager;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetSearchCondition;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipItemForShipBudget;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipItemForShipBudgetComparator;
import jp.co.zaltefen.trans2.sc.model.shipbudget.TErroneousShipBudgetException;
import jp.co.zaltefen.trans2.sc.model.shipbudget.UpRate;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroup;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupSearchCondition;

/**
 * 船費予算編集ダイアログのコントローラ
 */
public class SC0090EditDisplayDialogCtrl extends TController {

    /** デフォルト値 */
    protected static String defaultValue = "";

    /** AccountConfigクラス */
    protected AccountConfig ac = getCompany().getAccountConfig();

    /** 初期期首月 */
    protected final int initialMonth = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();

    /** 基軸通貨 */
    protected Currency keyCurrency = ac.getKeyCurrency();

    /** 日本円 */
    protected Currency jpyCurrency = getCompany().getJPY();

    /** USドル */
    protected Currency usdCurrency = getCompany().getUSD();

    /** 基軸通貨の小数桁数 */
    protected final int keyDecPoint = keyCurrency.getDecimalPoint();

    /** 外貨の小数桁数 */
    protected final int foreignDecPoint = -1;

    /** 日本円の小数点以下桁数 */
    protected final int decimalPointJPY = jpyCurrency.getDecimalPoint();

    /** USドルの小数点以下桁数 */
    protected final int decimalPointUSD = usdCurrency.getDecimalPoint();

    /** レート計算用小数桁数 */
    protected final int rateDecimalPoint = usdCurrency.getDecimalPoint();

    /** 金額計算クラス */
    protected TCalculator calculator = TCalculatorFactory.getCalculator();

    /** 固定行の科目名 */
    protected static List<String> fixedRowSubjects;

    static {
        // The list is filled in the declaration order of FIXED_SUBJECT, whose rowIndex values run
        // 0 to 5 in that same order. Position i of this list is therefore the word ID of fixed row
        // i, and size() (6) is the first ship-item row index used by every loop in this class.
        fixedRowSubjects = new ArrayList<String>();
        for (FIXED_SUBJECT s : FIXED_SUBJECT.values()) {
            fixedRowSubjects.add(s.getName());
        }
    }

    /** Dialog */
    protected SC0090EditDisplayDialog dialog = null;

    /** 船費項目 */
    protected List<ShipItemForShipBudget> shipItemList = new ArrayList<ShipItemForShipBudget>();

    /** 取込Data/表示Data */
    protected List<ShipBudget> shipBudgetList = new ArrayList<ShipBudget>();

    /** 現在画面の基準年度 */
    protected int baseYear = getCompany().getFiscalPeriod().getFiscalYear();

    /** 動作モード */
    protected Mode mode;

    /** 選択中のスプレッド */
    protected Spread spread = Spread.Summary;

    /** 確定フラグ */
    protected boolean isSettle = Boolean.FALSE;

    /** 取得データ保持用 */
    protected ShipBudget shipBudget = null;

    /** 見積年次の為替レート */
    protected BigDecimal rateOfEstYear = null;

    /** 科目ごとの上昇率マップ */
    protected Map<String, List<UpRate>> upRatesMap = null;

    /** シミュレート値有無 */
    protected boolean isSimulate = false;

    /** 前列の金額 */
    protected Amount preAmount = null;

    /**
     * Mode.<br>
     * <br>
     * Entry : 新規<br>
     * Edit : 編集<br>
     * Copy : コピー<br>
     */
    public enum Mode {
        /** 新規 */
        Entry,
        /** 編集 */
        Edit,
        /** コピー */
        Copy
    }

    /**
     * 動作タブ
     */
    public enum Tab {
        /**
         * Ordinal order must match the order of the panels in dialog.tab. getTable, getTab and
         * getCurrentTab all map tab position i to Tab.values()[i], so EstYear must be the first
         * tab and Other the second.
         */
        EstYear, Other
    }

    /**
     * 動作スプレッド<br>
     * <br>
     * Manager : MANAGER専用スプレッド<br>
     * Owner : OWNER専用スプレッド<br>
     * Summary : SUMMARY表示スプレッド<br>
     */
    public enum Spread {
        /**
         * Ordinals double as the child index inside each tab panel (getTable uses type.ordinal()),
         * so panels must hold their tables in the order Manager, Owner, Summary. value is the
         * CardLayout card name passed to layout.show in btnTab_Click.
         */
        Manager("MANAGER"),
        Owner("OWNER"),
        Summary("SUMMARY");

        /**
         * Maps an index straight into values(); any index outside 0 to 2 throws
         * ArrayIndexOutOfBoundsException rather than returning null.
         */
        public static Spread valueOf(int i) {
            return values()[i];
        }

        /** カード名 */
        public String value;

        /**
         * @param value カード名
         */
        Spread(String value) {
            this.value = value;
        }
    }

    /**
     * dialogスプレッドのColumns
     */
    public enum SHEET {
        // 0 : 科目名
        SUBJECT,
        // 1 : 科目コード
        CODE,
        // 2 : 費用区分
        OD_KBN,
        // 3 : 摘要
        MEMO,
        // 4-: 対象年度(yyyy)(単年)
        YEAR_0,
        // 5 : 対象年度(yyyy)(YEAR +1年)
        YEAR_1,
        // 6-: 対象年度(yyyy)(YEAR +2年)
        YEAR_2,
        // 7-: 対象年度(yyyy)(YEAR +3年)
        YEAR_3,
        // 8-: 対象年度(yyyy)(YEAR +4年)
        YEAR_4,
        // 9-: 対象年度(yyyy)(YEAR +5年)
        YEAR_5,
        // 10-: 対象年度(yyyy)(YEAR +6年)
        YEAR_6,
        // 11-: 対象年度(yyyy)(YEAR +7年)
        YEAR_7,
        // 12-: 対象年度(yyyy)(YEAR +8年)
        YEAR_8,
        // 13-: 対象年度(yyyy)(YEAR +9年)
        YEAR_9,
        // 14 : 画面表示しないColumns
        OBJECT;

        /**
         * Lookup by position for raw column indexes. The enum's own valueOf(String) is still
         * available, and getColByYear uses it to build YEAR_n from a year offset.
         */
        public static SHEET valueOf(int i) {
            return values()[i];
        }
    }

    /**
     * dialogスプレッドのColumns
     */
    public enum SHEET_EST_YEAR {
        // 0 : 科目名
        SUBJECT,
        // 1 : 科目コード
        CODE,
        // 2 : 費用区分
        OD_KBN,
        // 3 : 摘要
        MEMO,
        // 4-: TOTAL[日本円]
        TOTAL_JPY,
        // 5-: TOTAL[USD]
        TOTAL_USD,
        // 6-: TOTAL[計]
        TOTAL,
        // 7-: 1月[日本円]
        MONTH_1_JPY,
        // 8-: 1月[USD]
        MONTH_1_USD,
        // 9-: 1月[計]
        MONTH_1,
        // 10-: 2月[日本円]
        MONTH_2_JPY,
        // 11-: 2月[USD]
        MONTH_2_USD,
        // 12-: 2月[計]
        MONTH_2,
        // 13-: 3月[日本円]
        MONTH_3_JPY,
        // 14-: 3月[USD]
        MONTH_3_USD,
        // 15-: 3月[計]
        MONTH_3,
        // 16-: 4月[日本円]
        MONTH_4_JPY,
        // 17 : 4月[USD]
        MONTH_4_USD,
        // 18-: 4月[計]
        MONTH_4,
        // 19-: 5月[日本円]
        MONTH_5_JPY,
        // 20-: 5月[USD]
        MONTH_5_USD,
        // 21-: 5月[計]
        MONTH_5,
        // 22-: 6月[日本円]
        MONTH_6_JPY,
        // 23-: 6月[USD]
        MONTH_6_USD,
        // 24-: 6月[計]
        MONTH_6,
        // 25-: 7月[日本円]
        MONTH_7_JPY,
        // 26-: 7月[USD]
        MONTH_7_USD,
        // 27-: 7月[計]
        MONTH_7,
        // 28-: 8月[日本円]
        MONTH_8_JPY,
        // 29-: 8月[USD]
        MONTH_8_USD,
        // 30-: 8月[計]
        MONTH_8,
        // 31-: 9月[日本円]
        MONTH_9_JPY,
        // 32-: 9月[USD]
        MONTH_9_USD,
        // 33-: 9月[計]
        MONTH_9,
        // 34-: 10月[日本円]
        MONTH_10_JPY,
        // 35-: 10月[USD]
        MONTH_10_USD,
        // 36-: 10月[計]
        MONTH_10,
        // 37-: 11月[日本円]
        MONTH_11_JPY,
        // 38-: 11月[USD]
        MONTH_11_USD,
        // 39-: 11月[計]
        MONTH_11,
        // 40-: 12月[日本円]
        MONTH_12_JPY,
        // 41-: 12月[USD]
        MONTH_12_USD,
        // 42-: 12月[計]
        MONTH_12,
        // 43 : 画面表示しないColumns
        OBJECT;

        /**
         * With TOTAL_JPY at index 4, every later triple is JPY, USD, total. (col - 4) / 3 gives
         * the month position (0 for the TOTAL triple), and (col - 4) % 3 gives 0 for JPY, 1 for
         * USD and 2 for a total. For example, col 16 is the JPY column of month 4.
         */
        public static SHEET_EST_YEAR valueOf(int i) {
            return values()[i];
        }
    }

    /**
     * 固定項目の行インデックス
     */
    public enum FIXED_SUBJECT {
        /** Off Hire */
        OFF_HIRE(0) {

            @Override
            public String getName() {
                // getName returns a word ID, not display text. initSpreadDefaultRows passes it to
                // getWord for the row title, and checkDialog and initSpreadDefaultRows compare it
                // against fixedRowSubjects entries to recognise the Off Hire and Work Days rows.
                return "CSC072";
            }
        },
        /** Work Days */
        WORK_DAYS(1) {

            @Override
            public String getName() {
                return "CSC073";
            }
        },
        /** TOTAL(dock) */
        TOTAL(2) {

            @Override
            public String getName() {
                return "CSC029";
            }
        },
        /** Daily Cost(dock/Working days) */
        DAILY_COST(3) {

            @Override
            public String getName() {
                return "CSC074";
            }
        },
        /** Rate */
        RATE(4) {

            @Override
            public String getName() {
                return "CSC075";
            }
        },
        /** Daily Cost(No dok/Working days) */
        DAILY_COST_NO_DOCK(5) {

            @Override
            public String getName() {
                return "CSC076";
            }
        };


        /** 行のインデックス */
        private int rowIndex;

        /**
         * @return 名称の単語ID
         */
        public abstract String getName();

        /**
         * @param rowIndex
         */
        FIXED_SUBJECT(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        /**
         * @return rowIndex
         */
        public int getRowIndex() {
            return rowIndex;
        }

        /**
         * @param index
         * @return 固定項目
         */
        public static FIXED_SUBJECT get(int index) {
            // Linear search on rowIndex. Any index that is not a fixed row (6 and above, or
            // negative) returns null, so a caller must check the result before dereferencing it.
            for (FIXED_SUBJECT one : FIXED_SUBJECT.values()) {
                if (one.rowIndex == index) {
                    return one;
                }
            }
            return null;
        }
    }

    /**
     * 初期化
     * 
     * @throws TException
     */
    public SC0090EditDisplayDialogCtrl(TPanelBusiness parent) throws TException {

        // シンプルダイアログ生成
        dialog = new SC0090EditDisplayDialog(parent.getParentFrame(), true, this);

        // 船費項目マスター
        this.shipItemList = getShipItemList();

        // The order matters here. The dialog exists before any table is touched, and shipItemList
        // is loaded before initDialog because dispatchDetail creates one row per ship item and
        // cost type. The ship-type combo is filled before addViewEvent attaches its item listener,
        // so adding those items does not run the unit lookup.
        setShipTypeList();

        initDialog();

        // Adapters and listeners are attached only after initDialog has added every column and
        // row, so no adapter callback exists yet while the fixed rows and detail rows are being
        // created.
        addViewEvent();

        // 初期表示時は’SUMMARY’モードで、表示。  
        btnTab_Click(Spread.Summary);
        // 予算年度にフォーカスセット
        dialog.ctrlEstYear.requestFocus();
    }

    /**
     * 
     * @param value
     * @return uint の文字
     */
    public String getShipTypeUnitName(int value) {
        // Maps a ship type unit code to its label: 0 gives UNIT, 1 gives DWT, and any other value
        // gives an empty label. setValuesToEstYear uses this for the unit text box.
        switch (value) {
            case 0:
                return "UNIT";
            case 1:
                return "DWT";
            default:
                return "";
        }
    }

    /**
     * イベント追加
     */
    public void addViewEvent() {
        /**
         * タイトルが閉じる時
         */
        dialog.addWindowListener(new WindowAdapter() {

            // windowClosed fires when the window is disposed, not when it is only hidden with
            // setVisible(false). For that reason disposeDialog also calls unlockAll itself. The
            // wait cursor covers the server request that releases the locks.
            @Override
            public void windowClosed(WindowEvent e) {
                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 他画面からロックされているオブジェクトを一斉にアンロック
                unlockAll();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * MANAGERスプレッド(その他タブ)のアクション
         */
        dialog.ssManagerShipExpensesBudget.setAdapter(new TTableAdapter() {

            // Editability is decided by isCellsEditable with this table's spread and tab, so all
            // six adapters share one rule set and differ only in the Spread and Tab they pass.
            @Override
            public boolean isCellEditable(int row, int column) {
                return isCellsEditable(row, column, Spread.Manager, Tab.Other);
            }

            // Every accepted edit is routed into onChangedValueAt. For this Manager table on the
            // other-years tab, that recalculates the row cascade over later years, the column
            // totals and the row's Summary copy.
            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                onChangedValueAt(after, row, column, Spread.Manager, Tab.Other);
            }

            // A typed value arrives as a plain number while the cell held an Amount. Comparing
            // only the amounts decides whether the edit counts as a real change.
            @Override
            public boolean isValueChanged(Object before, Object after, int row, int column) {

                // 変更された値にAmountが含まれる場合は、編集前際と金額が異なる場合のみ正常値とみなす
                if (before instanceof Amount && !(after instanceof Amount)) {
                    Amount beforeAmount = (Amount) before;
                    BigDecimal afterAmount = DecimalUtil.toBigDecimalNULL(after);

                    boolean isValueChanged = !DecimalUtil.equals(beforeAmount.getAmount(), afterAmount);

                    // 同じ値の場合はbeforeを正とする
                    if (!isValueChanged) {
                        // Putting the original Amount object back keeps its InputStatus.
                        // Re-entering the same number therefore does not turn a default or
                        // simulated cell into an INPUT cell, which CellRenderer would paint blue.
                        table.setValueAt(before, row, column);
                    }

                    return isValueChanged;
                }
                return super.isValueChanged(before, after, row, column);
            }
        });

        /**
         * OWNERスプレッド(その他タブ)のアクション
         */
        dialog.ssOwnerShipExpensesBudget.setAdapter(new TTableAdapter() {

            // Same rules as the Manager adapter above, but with Spread.Owner, so edits here
            // recalculate the Owner table of the other-years tab and then its Summary copy.
            @Override
            public boolean isCellEditable(int row, int column) {
                return isCellsEditable(row, column, Spread.Owner, Tab.Other);
            }

            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                onChangedValueAt(after, row, column, Spread.Owner, Tab.Other);
            }

            @Override
            public boolean isValueChanged(Object before, Object after, int row, int column) {

                // 変更された値にAmountが含まれる場合は、編集前際と金額が異なる場合のみ正常値とみなす
                if (before instanceof Amount && !(after instanceof Amount)) {
                    Amount beforeAmount = (Amount) before;
                    BigDecimal afterAmount = DecimalUtil.toBigDecimalNULL(after);

                    boolean isValueChanged = !DecimalUtil.equals(beforeAmount.getAmount(), afterAmount);

                    // 同じ値の場合はbeforeを正とする
                    if (!isValueChanged) {
                        table.setValueAt(before, row, column);
                    }

                    return isValueChanged;
                }
                return super.isValueChanged(before, after, row, column);
            }
        });

        /**
         * SUMMARYスプレッド(その他タブ)のアクション
         */
        dialog.ssSumViewExpensesBudget.setAdapter(new TTableAdapter() {

            @Override
            public boolean isCellEditable(int row, int column) {
                // isCellsEditable returns false for every Summary cell, so users cannot edit this
                // table. Its ship-item rows are written by changeSummaryView from the Manager and
                // Owner tables.
                return isCellsEditable(row, column, Spread.Summary, Tab.Other);
            }

            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                onChangedValueAt(after, row, column, Spread.Summary, Tab.Other);
            }

            @Override
            public boolean isValueChanged(Object before, Object after, int row, int column) {

                // 変更された値にAmountが含まれる場合は、編集前際と金額が異なる場合のみ正常値とみなす
                if (before instanceof Amount && !(after instanceof Amount)) {
                    Amount beforeAmount = (Amount) before;
                    BigDecimal afterAmount = DecimalUtil.toBigDecimalNULL(after);

                    boolean isValueChanged = !DecimalUtil.equals(beforeAmount.getAmount(), afterAmount);

                    // 同じ値の場合はbeforeを正とする
                    if (!isValueChanged) {
                        table.setValueAt(before, row, column);
                    }

                    return isValueChanged;
                }
                return super.isValueChanged(before, after, row, column);
            }
        });

        /**
         * MANAGERスプレッド(見積年次タブ)のアクション
         */
        dialog.ssManagerEstYearShipExpensesBudget.setAdapter(new TTableAdapter() {

            @Override
            public boolean isCellEditable(int row, int column) {
                // On the Manager estimate-year table, isCellsEditable allows two kinds of cells:
                // the monthly total columns of the Off Hire row, and the memo, JPY and USD month
                // cells of ship-item rows. Edits there recompute month totals, annual totals and
                // column totals.
                return isCellsEditable(row, column, Spread.Manager, Tab.EstYear);
            }

            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                onChangedValueAt(after, row, column, Spread.Manager, Tab.EstYear);
            }

            @Override
            public boolean isValueChanged(Object before, Object after, int row, int column) {

                // 変更された値にAmountが含まれる場合は、編集前際と金額が異なる場合のみ正常値とみなす
                if (before instanceof Amount && !(after instanceof Amount)) {
                    Amount beforeAmount = (Amount) before;
                    BigDecimal afterAmount = DecimalUtil.toBigDecimalNULL(after);

                    boolean isValueChanged = !DecimalUtil.equals(beforeAmount.getAmount(), afterAmount);

                    // 同じ値の場合はbeforeを正とする
                    if (!isValueChanged) {
                        table.setValueAt(before, row, column);
                    }

                    return isValueChanged;
                }
                return super.isValueChanged(before, after, row, column);
            }
        });

        /**
         * OWNERスプレッド(見積年次タブ)のアクション
         */
        dialog.ssOwnerEstYearShipExpensesBudget.setAdapter(new TTableAdapter() {

            @Override
            public boolean isCellEditable(int row, int column) {
                // Owner counterpart of the estimate-year adapter. Off Hire edits made here are
                // still written into all three spreads by onChangedOffHireValueAt.
                return isCellsEditable(row, column, Spread.Owner, Tab.EstYear);
            }

            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                onChangedValueAt(after, row, column, Spread.Owner, Tab.EstYear);
            }

            @Override
            public boolean isValueChanged(Object before, Object after, int row, int column) {

                // 変更された値にAmountが含まれる場合は、編集前際と金額が異なる場合のみ正常値とみなす
                if (before instanceof Amount && !(after instanceof Amount)) {
                    Amount beforeAmount = (Amount) before;
                    BigDecimal afterAmount = DecimalUtil.toBigDecimalNULL(after);

                    boolean isValueChanged = !DecimalUtil.equals(beforeAmount.getAmount(), afterAmount);

                    // 同じ値の場合はbeforeを正とする
                    if (!isValueChanged) {
                        table.setValueAt(before, row, column);
                    }

                    return isValueChanged;
                }
                return super.isValueChanged(before, after, row, column);
            }
        });

        /**
         * SUMMARYスプレッド(見積年次タブ)のアクション
         */
        dialog.ssSumEstYearShipExpensesBudget.setAdapter(new TTableAdapter() {

            @Override
            public boolean isCellEditable(int row, int column) {
                // Never editable, for the same reason as the Summary table on the other-years tab;
                // its rows come from changeSummaryView.
                return isCellsEditable(row, column, Spread.Summary, Tab.EstYear);
            }

            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                onChangedValueAt(after, row, column, Spread.Summary, Tab.EstYear);
            }

            @Override
            public boolean isValueChanged(Object before, Object after, int row, int column) {

                // 変更された値にAmountが含まれる場合は、編集前際と金額が異なる場合のみ正常値とみなす
                if (before instanceof Amount && !(after instanceof Amount)) {
                    Amount beforeAmount = (Amount) before;
                    BigDecimal afterAmount = DecimalUtil.toBigDecimalNULL(after);

                    boolean isValueChanged = !DecimalUtil.equals(beforeAmount.getAmount(), afterAmount);

                    // 同じ値の場合はbeforeを正とする
                    if (!isValueChanged) {
                        table.setValueAt(before, row, column);
                    }

                    return isValueChanged;
                }
                return super.isValueChanged(before, after, row, column);
            }
        });

        /**
         * Tabスイッチング
         */
        dialog.tab.addChangeListener(new ChangeListener() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void stateChanged(ChangeEvent e) {
                // Switching tabs re-shows the card of the currently chosen spread, so a selected
                // Manager, Owner or Summary card stays selected across both tabs.
                btnTab_Click(spread);
            }
        });

        /**
         * OKボタン
         */
        dialog.btnSettle.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // btnSettle_Click catches its own exceptions, so the default cursor is restored
                // even when saving fails.
                btnSettle_Click();
                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * 閉じるボタン
         */
        dialog.btnReturn.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // btnReturn_Click also catches its own exceptions, so the cursor is reset after
                // closing, whether or not the lock release succeeded.
                btnReturn_Click();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * ボタン「取込」
         */
        dialog.btnTake.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // btnTakeExcel_Click reports import and conversion errors itself, so control
                // always returns here to restore the cursor.
                btnTakeExcel_Click();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * ボタン「Excel出力」
         */
        dialog.btnExcelOutput.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel_Click();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * 年フォーカスイベント
         */
        dialog.ctrlEstYear.setInputVerifier(new InputVerifier() {

            @Override
            public boolean verify(JComponent arg0) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // ctrlEstYearFocusLostActionPerformed returns true on every path, so focus always
                // leaves the year field. Its work is to reload the exchange rate and rebuild year
                // headers and calendar-day rows.
                boolean sts = ctrlEstYearFocusLostActionPerformed();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        dialog.ctrlType.getComboBox().addItemListener(new ItemListener() {

            /**
             * 船種選択時に単位を表示する
             */
            public void itemStateChanged(ItemEvent e) {

                // 選択された場合以外
                if (e.getStateChange() != ItemEvent.SELECTED) return;

                // Any failure clears the unit text instead of propagating. One example is the
                // placeholder item whose value is not a ShipType, which setShipTypeList adds when
                // loading the types fails.
                try {
                    TComboBox.TTextValue item = (TComboBox.TTextValue) e.getItem();
                    ShipType type = (ShipType) item.getValue();
                    dialog.txtUnt.setText(type.getUnitName());
                } catch (Exception ex) {
                    dialog.txtUnt.setText(null);
                }

            }

        });

        dialog.ctrlCompanyVessel.ctrlCompany.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {
                // flag false means the company lookup did not complete, so the header is left
                // alone. Otherwise the vessel-derived header fields are cleared because they
                // belonged to the previous company.
                if (!flag) return;

                clearHeaderVesselInfo();
            }
        });

        dialog.ctrlCompanyVessel.ctrlVessel.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {
                // After a successful vessel lookup, doAfterVesselChanged refills the header from
                // the ship-build contract data, or clears it when no vessel code is set.
                if (!flag) return;

                doAfterVesselChanged();
            }
        });

        /**
         * ボタン「統括」
         */
        dialog.btnTotal.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnTotalPreview_Click();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * ボタン「管理会社」
         */
        dialog.btnManagerCompany.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnManagerCompany_Click();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        /**
         * ボタン「所有会社」
         */
        dialog.btnOwnerCompany.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent evt) {

                // Cursor Wait Start
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnOwnerCompany_Click();

                // Cursor Status End
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        dialog.ctrlVersion.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {
                if (!flag) return;
                try {
                    // Clearing the cache makes ctrlVersionCodeReference_after fetch the up-rates
                    // of the newly chosen version instead of reusing those of the previous one.
                    upRatesMap = null;
                    ctrlVersionCodeReference_after();
                } catch (TException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * バージョン選択後の処理
     * 
     * @throws TException
     */
    protected void ctrlVersionCodeReference_after() throws TException {
        // テキストが空なら入力値以外をクリアする
        if (Util.isNullOrEmpty(dialog.ctrlVersion.getCode())) {
            // When no version is selected, every cell in YEAR_1 to YEAR_9 of the ship-item rows
            // that is not an INPUT Amount is cleared in both the Manager and Owner tables, so only
            // typed values remain. YEAR_0 is not touched because it comes from the estimate-year
            // tab.
            TTable table = getTable(Spread.Manager, Tab.Other);
            for (int row = fixedRowSubjects.size(); row < table.getRowCount(); row++) {
                for (int col = SHEET.YEAR_1.ordinal(); col <= SHEET.YEAR_9.ordinal(); col++) {
                    Object obj = table.getValueAt(row, col);
                    if (!(obj instanceof Amount) || (InputStatus.INPUT != ((Amount) obj).getStatus())) {
                        table.setValueAt(null, row, col);
                    }
                }
            }
            table = getTable(Spread.Owner, Tab.Other);
            for (int row = fixedRowSubjects.size(); row < table.getRowCount(); row++) {
                for (int col = SHEET.YEAR_1.ordinal(); col <= SHEET.YEAR_9.ordinal(); col++) {
                    Object obj = table.getValueAt(row, col);
                    if (!(obj instanceof Amount) || (InputStatus.INPUT != ((Amount) obj).getStatus())) {
                        table.setValueAt(null, row, col);
                    }
                }
            }
            // The map is emptied here rather than set to null. The version listener sets it to
            // null before calling this method, so the next version choice reloads it.
            if (upRatesMap != null) upRatesMap.clear();
            return;
        }
        // The map is keyed by ship item code, as refleshOnRowInOtherTab looks it up with
        // shipItem.getCode(). Each value lists that item's up-rates per fiscal year, and the map
        // is fetched once per version.
        if (upRatesMap == null)
            upRatesMap = (Map<String, List<UpRate>>) request(getModelClass(), "getUpRateList",
                new Object[] { dialog.ctrlVersion.getCode() });
        TTable table = getTable(Spread.Manager, Tab.Other);
        for (int row = fixedRowSubjects.size(); row < table.getRowCount(); row++) {
            // isSimulate must be set again for each row because refleshOnRowInOtherTab resets it
            // to false when it finishes. Starting at YEAR_1 recomputes that column and every later
            // year of the row with the new rates.
            isSimulate = true;
            onChangedValueAt(table.getValueAt(row, SHEET.YEAR_1.ordinal()), row, SHEET.YEAR_1.ordinal(), Spread.Manager, Tab.Other);
        }

        // OWNER更新
        table = getTable(Spread.Owner, Tab.Other);
        for (int row = fixedRowSubjects.size(); row < table.getRowCount(); row++) {
            isSimulate = true;
            onChangedValueAt(table.getValueAt(row, SHEET.YEAR_1.ordinal()), row, SHEET.YEAR_1.ordinal(), Spread.Owner, Tab.Other);
        }
    }

    /**
     * ダイアログの初期化
     * 
     * @throws TException
     * 
     */
    protected void initDialog() throws TException {
        dialog.setSize(930, 650);

        dialog.ctrlEstYear.setValue(null);

        try {
            Object bean = new Object();
            if (bean instanceof OW_SHIPBUILD_HDR) {
                dialog.ctrlCompanyVessel.ctrlVessel.setShipBuildEntry(true);
            }
        } catch (Exception e) {
            dialog.ctrlCompanyVessel.ctrlVessel.setShipBuildEntry(false);
        }

        // The five- and ten-year averages use the key currency's decimal places and start at zero
        // until resetTotalAvr fills them after the first other-years change.
        dialog.numFiveYearsAvr.setDecimalPoint(keyDecPoint);
        dialog.numTenYearsAvr.setDecimalPoint(keyDecPoint);

        dialog.numFiveYearsAvr.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyDecPoint));
        dialog.numTenYearsAvr.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyDecPoint));

        dialog.numFiveYearsAvr.setNumberValue(BigDecimal.ZERO);
        dialog.numTenYearsAvr.setNumberValue(BigDecimal.ZERO);

        // 初期化
        initSpread(dialog.ssManagerShipExpensesBudget, Spread.Manager);
        // Each table goes through the same setup. initSpread asks getTab which tab holds the
        // table, so estimate-year tables get the 44 monthly columns and the other tables get the
        // 15 yearly columns.
        initSpread(dialog.ssOwnerShipExpensesBudget, Spread.Owner);
        initSpread(dialog.ssSumViewExpensesBudget, Spread.Summary);
        initSpread(dialog.ssManagerEstYearShipExpensesBudget, Spread.Manager);
        initSpread(dialog.ssOwnerEstYearShipExpensesBudget, Spread.Owner);
        initSpread(dialog.ssSumEstYearShipExpensesBudget, Spread.Summary);
        // 当日の日付で設定
        dialog.ctrlCompanyVessel.ctrlVessel.getSearchCondition().setValidTerm(Util.getCurrentDate());

        dialog.ssManagerShipExpensesBudget.setName("ssManagerShipExpensesBudget");
        dialog.ssOwnerShipExpensesBudget.setName("ssOwnerShipExpensesBudget");
        dialog.ssSumViewExpensesBudget.setName("ssSumViewExpensesBudget");
        dialog.ssManagerEstYearShipExpensesBudget.setName("ssManagerEstYearShipExpensesBudget");
        dialog.ssOwnerEstYearShipExpensesBudget.setName("ssOwnerEstYearShipExpensesBudget");
        dialog.ssSumEstYearShipExpensesBudget.setName("ssSumEstYearShipExpensesBudget");

        // Row headers are taken from column 0 once the fixed and detail rows exist. initEditView
        // rebuilds them after loaded data has been placed.
        this.setRowHeaderTitle(dialog.ssManagerShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssOwnerShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssSumViewExpensesBudget);
        this.setRowHeaderTitle(dialog.ssManagerEstYearShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssOwnerEstYearShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssSumEstYearShipExpensesBudget);

    }

    /**
     * 船費項目取得
     */
    protected List<ShipItemForShipBudget> getShipItemList() throws TException {
        // Ship items for the current company code. This list decides which detail rows
        // dispatchDetail creates (one per item per cost type) and is passed as a condition on
        // Excel import.
        List<ShipItemForShipBudget> list = (List<ShipItemForShipBudget>) request(getModelClass(), "getShipItemList",
            new Object[] { getCompanyCode() });
        return list;
    }

    /**
     * 保存・引当する前に、必須入力チェックをする
     * 
     * @return false：エラーあり
     */
    protected boolean checkDialog() {
        // 年コントロール
        if (Util.isNullOrEmpty(dialog.ctrlEstYear.getValue())) {
            // The checks run in order: estimate year, company, vessel, manager company. The first
            // empty one shows I00037 with that field's word and moves focus to it, so only one
            // message appears per attempt.
            super.showMessage(dialog, "I00037", getWord("CSC061"));
            dialog.ctrlEstYear.requestTextFocus();
            return false;
        }
        // 会社コントロール
        if (Util.isNullOrEmpty(dialog.ctrlCompanyVessel.getCompanyEntity())) {
            super.showMessage(dialog, "I00037", "C00053");
            dialog.ctrlCompanyVessel.requestFocus();
            return false;
        }
        // 船舶コントロール
        if (Util.isNullOrEmpty(dialog.ctrlCompanyVessel.getVesselEntity())) {
            super.showMessage(dialog, "I00037", "C00466");
            dialog.ctrlCompanyVessel.ctrlVessel.code.requestFocus();
            return false;
        }
        // 管理会社コントロール
        if (Util.isNullOrEmpty(dialog.ctrlManagerCompany.getEntity())) {
            showMessage(dialog, "I00037", "Manager Company");
            dialog.ctrlManagerCompany.requestTextFocus();
            return false;
        }

        // 停泊日数(年次）
        dialog.ssManagerEstYearShipExpensesBudget.setRowSelectionInterval(0, 0);

        // getNumberAt reads the selected row, which is why row 0, the Off Hire row, is selected
        // first. A negative value in any of the twelve monthly total columns shows I00569 and
        // blocks the save.
        for (String subject : fixedRowSubjects) {
            if (FIXED_SUBJECT.OFF_HIRE.getName().equals(subject)) {
                for (int i = 0; i < SHEET_EST_YEAR.values().length; i++) {
                    // Off Hire
                    BigDecimal month1 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_1);
                    BigDecimal month2 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_2);
                    BigDecimal month3 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_3);
                    BigDecimal month4 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_4);
                    BigDecimal month5 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_5);
                    BigDecimal month6 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_6);
                    BigDecimal month7 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_7);
                    BigDecimal month8 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_8);
                    BigDecimal month9 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_9);
                    BigDecimal month10 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_10);
                    BigDecimal month11 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_11);
                    BigDecimal month12 = getNumberAt(dialog.ssManagerEstYearShipExpensesBudget, SHEET_EST_YEAR.MONTH_12);
                    if (month1.signum() == -1 || month2.signum() == -1 || month3.signum() == -1
                        || month4.signum() == -1 || month5.signum() == -1 || month6.signum() == -1
                        || month7.signum() == -1 || month8.signum() == -1 || month9.signum() == -1
                        || month10.signum() == -1 || month11.signum() == -1 || month12.signum() == -1) {
                        showMessage(dialog, "I00569");
                        return false;
                    }
                }
            }
        }

        // 停泊日数
        dialog.ssManagerShipExpensesBudget.setRowSelectionInterval(0, 0);
        // The same non-negative check applies to the ten yearly Off Hire cells of the other-years
        // Manager table, again after selecting row 0 so getNumberAt reads Off Hire.
        for (String subject : fixedRowSubjects) {
            if (FIXED_SUBJECT.OFF_HIRE.getName().equals(subject)) {
                for (int i = 0; i < SHEET.values().length; i++) {
                    // Off Hire
                    BigDecimal year0 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_0);
                    BigDecimal year1 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_1);
                    BigDecimal year2 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_2);
                    BigDecimal year3 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_3);
                    BigDecimal year4 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_4);
                    BigDecimal year5 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_5);
                    BigDecimal year6 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_6);
                    BigDecimal year7 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_7);
                    BigDecimal year8 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_8);
                    BigDecimal year9 = getNumberAt(dialog.ssManagerShipExpensesBudget, SHEET.YEAR_9);
                    if (year0.signum() == -1 || year1.signum() == -1 || year2.signum() == -1 || year3.signum() == -1
                        || year4.signum() == -1 || year5.signum() == -1 || year6.signum() == -1 || year7.signum() == -1
                        || year8.signum() == -1 || year9.signum() == -1) {
                        showMessage(dialog, "I00569");
                        return false;
                    }
                }
            }
        }
        // true only when every required header field is filled and no Off Hire value on either tab
        // is negative.
        return true;
    }

    /**
     * 選択行の指定列の数値を取得する
     * 
     * @param tbl
     * @param CULM
     * @return 該当場所BigDecimal
     */
    protected BigDecimal getNumberAt(TTable tbl, Enum CULM) {
        // Reads the given column of the currently selected row and converts it with
        // DecimalUtil.toBigDecimalNVL. checkDialog calls signum on the result directly.
        BigDecimal big = DecimalUtil.toBigDecimalNVL(tbl.getSelectedRowValueAt(CULM));

        return big;
    }

    /**
     * データ登録
     * 
     * @param type 費用区分
     * @throws TException
     */
    protected void doEntry(ODType type) throws TException {
        // Entry and Copy both insert new records through entry; Edit uses modify. mode must be
        // assigned before this runs, since it is dereferenced here.
        String method = "";
        if (mode.equals(Mode.Entry) || mode.equals(Mode.Copy)) {
            // 新規
            method = "entry";
        } else {
            method = "modify";
        }

        // shipBudgetList must already hold the screen contents. btnSettle_Click ensures this by
        // calling reflectShipBudget before doEntry.
        request(getModelClass(), method, new Object[] { shipBudgetList, type });
    }

    /**
     * 画面の内容をshipBudgetListに変換する<br>
     * 見積年次と、明細が存在する年のみ格納する
     */
    protected void reflectShipBudget() {
        // The list is rebuilt from the tables on every call, so any earlier contents, such as
        // loaded headers with their timestamps, are dropped.
        this.shipBudgetList.clear();
        // 10年分を処理する
        for (int row = 0; row < 10; row++) {
            // One pass per year offset. Offset 0 is the estimate year, read from the monthly tab;
            // offsets 1 to 9 are YEAR_1 to YEAR_9 of the other-years tab.
            ShipBudget sb = new ShipBudget();
            // 年に応じたヘッダ取得
            OW_SHIP_ESTIMATE_HDR header = this.getHDRData(row);
            // getHDRData fills EST_YEAR from the year control. It is overwritten with baseYear
            // plus the offset so each year's header carries its own year, for example baseYear + 3
            // for offset 3.
            header.setEST_YEAR(baseYear + row);
            sb.setHeaderInfo(header);

            // スプレッド取得
            List<OW_SHIP_ESTIMATE_DTL> managerDtl = getEstimateDtl(Spread.Manager, row);
            List<OW_SHIP_ESTIMATE_DTL> ownerDtl = getEstimateDtl(Spread.Owner, row);

            // 見積年次、または明細が存在する年のみ格納する
            if (row == 0 || !(managerDtl == null || managerDtl.isEmpty()) || !(ownerDtl == null || ownerDtl.isEmpty())) {
                // The estimate year is always stored, even without details, so
                // shipBudgetList.get(0) exists for btnSettle_Click. Later years are stored only
                // when Manager or Owner has at least one detail for them.
                sb.addManagerDtlList(managerDtl);
                sb.addOwnerDtlList(ownerDtl);
                this.shipBudgetList.add(sb);
            }

        }
    }

    /**
     * ヘッダー情報を取得
     * 
     * @param yearDiff 年の差
     * @return シップヘッダー
     */
    protected OW_SHIP_ESTIMATE_HDR getHDRData(int yearDiff) {
        // Every year's header is filled from the same header controls; only the Off Hire fields
        // differ by year.
        OW_SHIP_ESTIMATE_HDR header = new OW_SHIP_ESTIMATE_HDR();
        header.setCREW_INFO(dialog.ctrlCrew.getValue());
        header.setREMARKS(dialog.ctrlRemarks.getValue());

        header.setPRG_ID(getProgramCode());
        header.setUSR_ID(getUserCode());
        // 年
        header.setEST_YEAR(dialog.ctrlEstYear.getYear());
        // 会社コントロール
        header.setKAI_CODE(dialog.ctrlCompanyVessel.getCompanyCode());
        // 船舶コントロール
        header.setVESSEL_CODE(dialog.ctrlCompanyVessel.getVesselCode());

        // 管理会社コントロール
        header.setMANAGER_COMPANY(dialog.ctrlManagerCompany.getCode());
        // 船種
        try {
            // No selection, or an item whose value is not a ShipType, falls into the catch and
            // leaves the ship type code null.
            ShipType selectedShipType = (ShipType) dialog.ctrlType.getSelectedItemValue();
            header.setShipTypeCode(selectedShipType.getShipType());
            header.setShipTypeName(selectedShipType.getShipTypeName());
            header.setShipTypeNames(selectedShipType.getShipTypeNames());
            header.setShipTypeUnit(selectedShipType.getShipTypeUnit());
        } catch (Exception e) {
            header.setShipTypeCode(null);
        }
        // HM
        header.setHmCust(dialog.ctrlHMRef.getCode());
        // PI
        header.setPI_CUST(dialog.ctrlPIRef.getCode());
        // 船型
        header.setShipCapacity(dialog.numCapacity.getBigDecimalValue());
        // バージョン
        header.setVersionCode(dialog.ctrlVersion.getCode());
        // バージョン名
        header.setVersionName(dialog.ctrlVersion.getNames());

        // For the estimate year, the twelve monthly Off Hire cells of the Manager table go into
        // OffHire1 to OffHire12. For any other year, the single yearly cell goes into OffHire1
        // only. Reading Manager is enough because onChangedOffHireValueAt writes the same value
        // into all three spreads.
        int row = FIXED_SUBJECT.OFF_HIRE.getRowIndex();
        boolean isEstYear = yearDiff == 0;
        if (isEstYear) {
            TTable table = this.getTable(Spread.Manager, Tab.EstYear);
            header.setOffHire1(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_1)));
            header.setOffHire2(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_2)));
            header.setOffHire3(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_3)));
            header.setOffHire4(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_4)));
            header.setOffHire5(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_5)));
            header.setOffHire6(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_6)));
            header.setOffHire7(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_7)));
            header.setOffHire8(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_8)));
            header.setOffHire9(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_9)));
            header.setOffHire10(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_10)));
            header.setOffHire11(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_11)));
            header.setOffHire12(Util.avoidNullAsInt(table.getRowValueAt(row, SHEET_EST_YEAR.MONTH_12)));
        } else {
            TTable table = this.getTable(Spread.Manager, Tab.Other);
            // yearDiff is below 10 here, so getColByYear treats it as an offset; for example, 2
            // reads YEAR_2.
            header.setOffHire1(Util.avoidNullAsInt(table.getRowValueAt(row, this.getColByYear(yearDiff))));
        }
        return header;
    }

    /**
     * サマリースプレッドから指定スプレッド種別・年の明細データを取得する
     * 
     * @param spreadType Manager / Owner
     * @param targetYearDiff 対象年差
     * @return DTLデータ
     */
    protected List<OW_SHIP_ESTIMATE_DTL> getEstimateDtl(Spread spreadType, int targetYearDiff) {
        // 戻り値、データ総括list
        List<OW_SHIP_ESTIMATE_DTL> result = new ArrayList<OW_SHIP_ESTIMATE_DTL>();

        // サマリーからタブに応じたデータを取得
        Tab tab = (targetYearDiff == 0 ? Tab.EstYear : Tab.Other);
        // Details are read from the Summary table because changeSummaryView keeps a copy of every
        // changed Manager and Owner row there. A row that never reached Summary produces no
        // detail.
        TTable sumTable = this.getTable(Spread.Summary, tab);
        boolean isEstYearTab = Tab.EstYear.equals(tab);

        // 更新対象ごとに取得
        for (int row = 0; row < sumTable.getRowCount(); row++) {
            // 固定項目は除外
            if (row < fixedRowSubjects.size()) {
                continue;
            }

            // 行の情報
            int objectCol = getObjectCol(isEstYearTab);
            ShipItemForShipBudget rowShipItem = (ShipItemForShipBudget) sumTable.getValueAt(row, objectCol);
            // 直値で仕向け区分
            ODType rowCostKbn = (ODType) sumTable.getValueAt(row, getOdKbnCol(isEstYearTab));

            // MD rows belong to Manager, and every other cost type (OD and OM) belongs to Owner.
            // This matches how dispatchDetail split the rows between the two tables.
            boolean forManager = Spread.Manager == spreadType && ODType.MD == rowCostKbn;
            boolean forOwner = Spread.Owner == spreadType && ODType.MD != rowCostKbn;

            // 対象外のデータは格納しない
            if (!(forManager || forOwner)) {
                continue;
            }

            // データオブジェクト生成
            OW_SHIP_ESTIMATE_DTL dtl = new OW_SHIP_ESTIMATE_DTL();
            // 親キーのセット
            dtl.setKAI_CODE(dialog.ctrlCompanyVessel.getCompanyCode());
            dtl.setVESSEL_CODE(dialog.ctrlCompanyVessel.getVesselCode());
            dtl.setTARGET_YEAR(baseYear + targetYearDiff);
            dtl.setCOST_KBN(rowCostKbn.code);
            dtl.setMANAGER_COMPANY(dialog.ctrlManagerCompany.getCode());
            // 科目コードとSUMMARY値の取得
            dtl.setSUBJECT_CODE(rowShipItem.getCode());
            dtl.setShipItemForShipBudget(rowShipItem);

            // 見積年次のデータセット
            if (isEstYearTab) {
                // Walks every model column of the row. The memo column becomes MEMO, and each
                // Amount is routed by its place in its JPY/USD/total triple.
                for (int col = 0; col < sumTable.getModel().getColumnCount(); col++) {
                    Object cellValue = sumTable.getValueAt(row, col);
                    int colMemo = getMemoCol(isEstYearTab);
                    if (col == colMemo && !Util.isNullOrEmpty(cellValue)) {
                        dtl.setMEMO((String) cellValue);
                    } else if (cellValue instanceof Amount) {

                        Amount cellAmount = (Amount) cellValue;

                        int month;
                        // 月取得
                        month = getMonthOfColumn(col);

                        // With TOTAL_JPY at 4, remainder 0 means JPY, 1 means USD and 2 means a
                        // total. For example, col 20 gives 16 % 3 = 1, USD, with month 16 / 3 = 5.
                        // TOTAL_JPY and TOTAL_USD pass month 0.
                        switch ((col - SHEET_EST_YEAR.TOTAL_JPY.ordinal()) % 3) {
                            case 0:
                                // JPY
                                dtl.setInputAmountJPY(month, cellAmount.getAmount());
                                break;
                            case 1:
                                // USD
                                dtl.setInputAmountUSD(month, cellAmount.getAmount());
                                break;
                            case 2:
                                // TOTAL
                                if (col == SHEET_EST_YEAR.TOTAL.ordinal()) {
                                    // Each total column maps to its own field: TOTAL goes to the
                                    // input amount, and MONTH_n goes to AMOUNT_TOTAL_n.
                                    dtl.setInputAmount(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_1.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_1(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_2.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_2(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_3.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_3(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_4.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_4(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_5.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_5(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_6.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_6(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_7.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_7(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_8.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_8(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_9.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_9(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_10.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_10(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_11.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_11(cellAmount.getAmount());
                                } else if (col == SHEET_EST_YEAR.MONTH_12.ordinal()) {
                                    dtl.setAMOUNT_TOTAL_12(cellAmount.getAmount());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                // その他年のデータセット
                Enum colEnum = this.getColByYear(targetYearDiff);
                // For later years only one year column is read. A non-INPUT Amount skips the whole
                // row, so no detail is added for it. An INPUT amount is stored both as the input
                // amount and as the USD amount of month 1.
                Object cellValue = sumTable.getValueAt(row, colEnum);
                if (cellValue instanceof Amount) {
                    Amount cellAmount = (Amount) cellValue;
                    if (InputStatus.INPUT != cellAmount.getStatus()) {
                        continue;
                    }

                    dtl.setInputAmount(cellAmount.getAmount());
                    dtl.setInputAmountUSD(1, cellAmount.getAmount());
                }
            }

            // リストに追加
            result.add(dtl);
        }
        return result;
    }

    /**
     * 画面上にshipBudgetListの内容を反映する
     * 
     * @param list 表示データ
     * @param isModify 修正か
     * @throws TException
     */

    protected void initEditView(List<ShipBudget> list, boolean isModify) throws TException {
        // Nothing happens for a null or empty list. Otherwise the list becomes shipBudgetList, and
        // its first entry is taken as the estimate year.
        if (list == null || list.size() <= 0) return;

        shipBudgetList = list;

        // 最初を見積年次とみなし設定する
        ShipBudget estYEarBudget = list.get(0);
        estYEarBudget.copyOffHireDays();

        // reflectEstYear must run before any values are placed, because baseYear drives
        // getColByYear, the year headers and the calendar days in the Work Days rows.
        OW_SHIP_ESTIMATE_HDR header = estYEarBudget.getHeaderInfo();

        // ※最初に見積年次を反映する
        reflectEstYear(header.getEST_YEAR());

        // Without isModify the data is shown as a new record, so the insert, update and both
        // import timestamps are cleared before display.
        if (!isModify) {
            // 新規ならば各タイムスタンプを空欄にする
            header.setINP_DATE(null);
            header.setUPD_DATE(null);
            header.setMANAGER_IMPORT_DATE(null);
            header.setOWNER_IMPORT_DATE(null);
        }

        // Fills the header controls and, outside Entry mode, loads the estimate-year Manager and
        // Owner details into both tabs.
        setValuesToEstYear(estYEarBudget, isModify);

        // 見積年次以外のデータを展開する
        for (ShipBudget entity : list) {
            // 見積年次のデータは処理しない
            if (estYEarBudget.equals(entity)) continue;
            // Entries after the first carry only other-years values, so only setDataToTable is
            // used for them.
            entity.copyOffHireDays();
            // 年次ごとのデータを展開
            setDataToTable(entity.getManagerDtlList(), Spread.Manager);
            setDataToTable(entity.getOwnerDtlList(), Spread.Owner);
        }

        TTable table = getTable(Spread.Manager, Tab.EstYear);
        // TOTAL(計)列に値がある行を再計算する
        for (int row = fixedRowSubjects.size(); row < table.getRowCount(); row++) {
            // Rows with a non-zero TOTAL are recalculated so that month totals, column totals,
            // daily costs and the Summary copy use the current rate. Empty or zero rows are left
            // as loaded.
            Object obj = table.getValueAt(row, SHEET_EST_YEAR.TOTAL.ordinal());
            // 空白を許可しない、かつ0でない
            if (!Util.isNullOrEmpty(obj) && !DecimalUtil.isNullOrZero(obj.toString())) {
                onChangedAmountValueAt(null, row, SHEET_EST_YEAR.TOTAL.ordinal(), Spread.Manager, Tab.EstYear);
            }
        }

        // OWNER更新
        table = getTable(Spread.Owner, Tab.EstYear);
        // TOTAL(計)列に値がある行を再計算する
        for (int row = fixedRowSubjects.size(); row < table.getRowCount(); row++) {
            Object obj = table.getValueAt(row, SHEET_EST_YEAR.TOTAL.ordinal());
            // 空白を許可しない、かつ0でない
            if (!Util.isNullOrEmpty(obj) && !DecimalUtil.isNullOrZero(obj.toString())) {
                onChangedAmountValueAt(null, row, SHEET_EST_YEAR.TOTAL.ordinal(), Spread.Owner, Tab.EstYear);
            }
        }

        // その他タブの明細をサマリーに反映する
        for (int row = fixedRowSubjects.size(); row < getTable(Spread.Manager, Tab.Other).getRowCount(); row++) {
            // Copies every other-years ship-item row into Summary, which also refreshes the
            // Summary TOTAL row of each year and the five- and ten-year averages.
            changeSummaryView(row, Spread.Manager, Tab.Other);
        }
        for (int row = fixedRowSubjects.size(); row < getTable(Spread.Owner, Tab.Other).getRowCount(); row++) {
            changeSummaryView(row, Spread.Owner, Tab.Other);
        }

        // 基準年度の為替レートを設定
        this.reflectRate(getRateByYear(baseYear));

        // Row titles are rebuilt because changeSummaryView may have appended rows to the Summary
        // tables.
        this.setRowHeaderTitle(dialog.ssManagerShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssOwnerShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssSumViewExpensesBudget);
        this.setRowHeaderTitle(dialog.ssManagerEstYearShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssOwnerEstYearShipExpensesBudget);
        this.setRowHeaderTitle(dialog.ssSumEstYearShipExpensesBudget);
    }

    /**
     * dialogに見積年次を反映
     * 
     * @param estYear
     */
    protected void reflectEstYear(int estYear) {
        // 基準年度を更新し、各テーブルへ反映する
        this.baseYear = estYear;
        // baseYear is set first because both helpers compute calendar days from it through
        // getCalendarDays.
        this.reflectEstYearOnEstYearTab(getTable(Spread.Manager, Tab.EstYear));
        this.reflectEstYearOnEstYearTab(getTable(Spread.Owner, Tab.EstYear));
        this.reflectEstYearOnEstYearTab(getTable(Spread.Summary, Tab.EstYear));

        this.reflectEstYearToTable(getTable(Spread.Manager, Tab.Other), estYear);
        this.reflectEstYearToTable(getTable(Spread.Owner, Tab.Other), estYear);
        this.reflectEstYearToTable(getTable(Spread.Summary, Tab.Other), estYear);
    }

    /**
     * 見積もり年次タブに反映
     * 
     * @param table
     */
    protected void reflectEstYearOnEstYearTab(TTable table) {
        // Work Days行に暦日数を設定する
        int targetRow = FIXED_SUBJECT.WORK_DAYS.rowIndex;
        // In the Work Days row, TOTAL shows the days in the year and each month's total column
        // shows the days of that month, all derived from baseYear and the period's first month.
        List<SHEET_EST_YEAR> targetCols = new ArrayList<SHEET_EST_YEAR>();
        targetCols.add(SHEET_EST_YEAR.TOTAL);
        targetCols.add(SHEET_EST_YEAR.MONTH_1);
        targetCols.add(SHEET_EST_YEAR.MONTH_2);
        targetCols.add(SHEET_EST_YEAR.MONTH_3);
        targetCols.add(SHEET_EST_YEAR.MONTH_4);
        targetCols.add(SHEET_EST_YEAR.MONTH_5);
        targetCols.add(SHEET_EST_YEAR.MONTH_6);
        targetCols.add(SHEET_EST_YEAR.MONTH_7);
        targetCols.add(SHEET_EST_YEAR.MONTH_8);
        targetCols.add(SHEET_EST_YEAR.MONTH_9);
        targetCols.add(SHEET_EST_YEAR.MONTH_10);
        targetCols.add(SHEET_EST_YEAR.MONTH_11);
        targetCols.add(SHEET_EST_YEAR.MONTH_12);

        for (SHEET_EST_YEAR col : targetCols) {
            table.setValueAt(getCalendarDays(col.ordinal(), Tab.EstYear), targetRow, col);
        }
        table.repaint();
    }

    /**
     * 見積もり年次タブ以外に反映
     * 
     * @param table
     * @param estYear
     */
    protected void reflectEstYearToTable(TTable table, int estYear) {
        // Work Days行に暦日数を設定する
        int targetRow = FIXED_SUBJECT.WORK_DAYS.rowIndex;

        List<SHEET> targetCols = new ArrayList<SHEET>();
        targetCols.add(SHEET.YEAR_0);
        targetCols.add(SHEET.YEAR_1);
        targetCols.add(SHEET.YEAR_2);
        targetCols.add(SHEET.YEAR_3);
        targetCols.add(SHEET.YEAR_4);
        targetCols.add(SHEET.YEAR_5);
        targetCols.add(SHEET.YEAR_6);
        targetCols.add(SHEET.YEAR_7);
        targetCols.add(SHEET.YEAR_8);
        targetCols.add(SHEET.YEAR_9);

        int diff;
        for (SHEET col : targetCols) {
            // 年名更新する
            diff = col.ordinal() - SHEET.YEAR_0.ordinal();
            // Each year header becomes estYear plus the column's offset, so YEAR_3 shows estYear +
            // 3. YEAR_0 is then relabelled with the estimate-year word appended.
            table.getColumn(col).setHeaderValue(String.valueOf(estYear + diff));
            // 列の値を更新する
            table.setValueAt(getCalendarDays(col.ordinal(), Tab.Other), targetRow, col);
        }
        // 単年だけ更新する
        table.getColumn(SHEET.YEAR_0).setHeaderValue(String.valueOf(estYear) + "(" + getWord("CSC061") + ")");

        table.repaint();
    }

    /**
     * 表示スプレッドを変更する
     * 
     * @param type
     */
    protected void btnTab_Click(Spread type) {

        // Import is enabled only on the Manager and Owner cards, because btnTakeExcel_Click takes
        // the import type from which of those buttons is selected.
        dialog.btnTake.setEnabled(!Spread.Summary.equals(type));
        dialog.btnManagerCompany.setSelected(Spread.Manager.equals(type));
        dialog.btnOwnerCompany.setSelected(Spread.Owner.equals(type));
        dialog.btnTotal.setSelected(Spread.Summary.equals(type));

        // Only the selected tab's panel switches cards. The other tab keeps its card until it is
        // selected and the tab listener calls this method again with the stored spread.
        TPanel currentPanel = (TPanel) dialog.tab.getSelectedComponent();
        CardLayout layout = (CardLayout) currentPanel.getLayout();
        layout.show(currentPanel, type.value);

        // The shown update date depends on the selected button, so it is refreshed from the
        // estimate-year header each time the card changes.
        if (shipBudgetList != null && !shipBudgetList.isEmpty()) {
            // ヘッダのタイムスタンプを表示するのみ
            refleshUpdDate(shipBudgetList.get(0).getHeaderInfo());
        }
        this.setRowHeaderTitle(this.dialog.ssSumEstYearShipExpensesBudget);
        this.setRowHeaderTitle(this.dialog.ssSumViewExpensesBudget);
    }

    /**
     * バジェット取込ボタン
     */
    protected void btnTakeExcel_Click() {

        try {

            // C11432-「Excelファイル(*.xls,*.xlsx)」
            TFileChooser fc = new TFileChooser();

            TFileFilter filter = new TFileFilter(getWord("C11432"), new ExtensionType[] { ExtensionType.XLS,
                ExtensionType.XLSX });

            fc.setFileFilter(filter);

            // 最後に使用したフォルダを設定
            File dir = getPreviousFolder(".chooser");
            // The last used folder is stored as a serialized File under the program code in the
            // temporary directory (see getPreviousFolder and saveFolder), so the chooser reopens
            // where it was last used.
            if (dir != null) {
                fc.setCurrentDirectory(dir);
            }

            // A cancelled chooser ends the import with no changes.
            if (TFileChooser.FileStatus.Selected != fc.show(this.dialog)) return;

            TFile file = fc.getSelectedTFile();
            saveFolder(fc.getCurrentDirectory(), ".chooser");
            // 取込確認
            if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
                return;
            }

            // 費用区分を取得
            ODType type = dialog.btnManagerCompany.isSelected() ? ODType.MD : ODType.OD;

            // 条件の設定
            ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();
            // With the Manager button selected, the import targets Manager details as MD;
            // otherwise it targets Owner details as OD. The import uses the current baseYear and
            // ship item list as conditions.
            condition.setShipItemList(this.shipItemList);
            condition.setEstYear(this.baseYear);
            condition.setUsd(usdCurrency);
            condition.setJpy(jpyCurrency);
            condition.setOdType(type);

            // 存在チェック
            boolean exist = (Boolean) request(getModelClass(), "exist", new Object[] { file.getFile(), condition });
            // 上書き確認
            if (exist && !showConfirmMessage(dialog, "I00570")) {
                // When the model reports existing data, declining the overwrite confirmation
                // aborts before execute.
                return;
            }

            // The imported list replaces shipBudgetList. The dialog then switches to Edit mode so
            // a later save calls modify instead of entry.
            shipBudgetList = (List<ShipBudget>) request(getModelClass(), "execute", new Object[] { file.getFile(),
                condition });
            mode = Mode.Edit;
            initEditView(shipBudgetList, true);
            showMessage(dialog, "I00008");

        } catch (TErroneousShipBudgetException ex) {
            // エラー内容を表示する
            this.showConvertError(ex);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 取込結果取得
     * 
     * @param data ShipBudget
     * @throws TException
     */
    protected void reGetShipBudget(ShipBudget data) throws TException {
        // Searches again by the given header's company, vessel, estimate year and manager company,
        // with setDoExclude(true), and replaces shipBudgetList with the result.
        ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();
        condition.setCompanyCode(data.getHeaderInfo().getKAI_CODE());
        condition.setVesselCode(data.getHeaderInfo().getVESSEL_CODE());
        condition.setEstYear(data.getHeaderInfo().getEST_YEAR());
        condition.setManagerCompanyCode(data.getHeaderInfo().getMANAGER_COMPANY());
        condition.setDoExclude(true);

        this.shipBudgetList = (List<ShipBudget>) request(getModelClass(), "getShipBudget",
            new Object[] { condition });

    }

    /**
     * コンバーター
     * 
     * @return コンバータークラス
     */
    protected Class getConverter() {
        return ShipBudgetConverter.class;
    }

    /**
     * 現在のTAB情報
     * 
     * @return TAB情報取得
     */
    protected Tab getCurrentTab() {
        // Depends on Tab ordinals matching tab positions; a selected index of -1 or beyond the
        // enum throws.
        return Tab.values()[dialog.tab.getSelectedIndex()];
    }

    /**
     * スプレッドの初期化
     * 
     * @param ss
     * @param spreadType Manager/Onwer/Summary
     * @throws TException
     */
    protected void initSpread(TTable ss, Spread spreadType) throws TException {
        // Steps run in this order: columns, renderers over those columns, the sorter (Summary
        // only), the six fixed rows, then ship-item rows. dispatchDetail reads each column's
        // editor to choose decimals, so columns must exist first.
        if (Tab.EstYear.equals(getTab(ss))) {
            // 見積もり年次タブのカラム定義を行う
            this.initColumnsOnEstYearTab(ss);
        } else {
            // その他のタブのカラム定義を行う
            this.initColumnsOnOtherTab(ss);
        }

        this.setCellRenderer(ss);

        this.setSorter(ss, spreadType);

        this.initSpreadDefaultRows(ss);

        this.dispatchDetail(ss, spreadType);

    }

    /**
     * 見積年次以外のタブのスプレッド初期化
     * 
     * @param ss
     */
    protected void initColumnsOnOtherTab(TTable ss) {
        // One numeric editor is shared by all ten year columns, using key-currency decimals with
        // at most 15 digits. The subject column has width 0 and the hidden object column is last.
        TNumericField numField = new TNumericField();
        numField.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(keyDecPoint));
        numField.setMaxLength(15, keyDecPoint);
        final int FIELD_WIDTH_USD = 120;

        // 0:科目名
        ss.addColumn(SHEET.SUBJECT, "CSC066", 0);
        // 1:科目コード
        ss.addColumn(SHEET.CODE, "CSC067", FIELD_WIDTH_USD);

        // 2:費用区分
        ss.addColumn(SHEET.OD_KBN, "CSC007", 60);

        // 3:摘要
        ss.addColumn(SHEET.MEMO, "CSC068", 200);

        // 4
        ss.addColumn(SHEET.YEAR_0, baseYear + " (" + getWord("CSC061") + ")", FIELD_WIDTH_USD, numField);
        // 5
        ss.addColumn(SHEET.YEAR_1, String.valueOf(baseYear + 1), FIELD_WIDTH_USD, numField);
        // 6
        ss.addColumn(SHEET.YEAR_2, String.valueOf(baseYear + 2), FIELD_WIDTH_USD, numField);
        // 7
        ss.addColumn(SHEET.YEAR_3, String.valueOf(baseYear + 3), FIELD_WIDTH_USD, numField);
        // 8
        ss.addColumn(SHEET.YEAR_4, String.valueOf(baseYear + 4), FIELD_WIDTH_USD, numField);
        // 9
        ss.addColumn(SHEET.YEAR_5, String.valueOf(baseYear + 5), FIELD_WIDTH_USD, numField);
        // 10
        ss.addColumn(SHEET.YEAR_6, String.valueOf(baseYear + 6), FIELD_WIDTH_USD, numField);
        // 11
        ss.addColumn(SHEET.YEAR_7, String.valueOf(baseYear + 7), FIELD_WIDTH_USD, numField);
        // 12
        ss.addColumn(SHEET.YEAR_8, String.valueOf(baseYear + 8), FIELD_WIDTH_USD, numField);
        // 13
        ss.addColumn(SHEET.YEAR_9, String.valueOf(baseYear + 9), FIELD_WIDTH_USD, numField);

        // 14 : Object
        ss.addColumn(SHEET.OBJECT, "", 0);
    }

    /**
     * @return 仕向け区分コンボボックス
     */
    protected TComboBox getOdKbnCombo() {
        TComboBox combo = new TComboBox();

        Map<Object, String> odKbn = new HashMap<Object, String>();

        // Keys 0, 1 and 2 map to the labels OD, MD and OM.
        odKbn.put(new Integer(0), "OD");
        odKbn.put(new Integer(1), "MD");
        odKbn.put(new Integer(2), "OM");

        combo.setModel(odKbn);

        return combo;
    }

    /**
     * 見積年次タブのスプレッド定義
     * 
     * @param ss
     */
    protected void initColumnsOnEstYearTab(TTable ss) {
        // 表ヘッダに追加するフォーマット
        String markTotal = "(\\+$)";
        String markJPY = "(\\)";
        String markUSD = "($)";

        // 各通貨のフォーマットを用意する
        TNumericField numFieldJPY = new TNumericField();
        TNumericField numFieldUSD = new TNumericField();
        TNumericField numFieldTotal = new TNumericField();

        numFieldJPY.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(decimalPointJPY));
        numFieldUSD.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(decimalPointUSD));
        numFieldTotal.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(keyDecPoint));

        // Each currency gets its own editor so decimals follow that currency: JPY allows 11
        // digits, USD 13, and key-currency totals 13 with key decimals.
        numFieldJPY.setMaxLength(11, decimalPointJPY);
        numFieldUSD.setMaxLength(13, decimalPointUSD);
        numFieldTotal.setMaxLength(13, keyDecPoint);

        TTextField textField = new TTextField();
        textField.setMaxLength(255);

        // Month headers come from getCalendarMonth, so month position 1 is the first month of the
        // fiscal period, not necessarily January.
        final int FIELD_WIDTH_JPY = 100;
        final int FIELD_WIDTH_USD = 120;

        // 各列を定義する
        // 0
        ss.addColumn(SHEET_EST_YEAR.SUBJECT, "CSC066", 0);
        // 1
        ss.addColumn(SHEET_EST_YEAR.CODE, "CSC067", FIELD_WIDTH_USD);
        // 2
        ss.addColumn(SHEET_EST_YEAR.OD_KBN, "CSC007", 60);
        // 3
        ss.addColumn(SHEET_EST_YEAR.MEMO, "CSC068", 200, textField);
        // 4
        ss.addColumn(SHEET_EST_YEAR.TOTAL_JPY, "CSC069", FIELD_WIDTH_JPY, numFieldJPY);
        // 5
        ss.addColumn(SHEET_EST_YEAR.TOTAL_USD, "CSC070", FIELD_WIDTH_USD, numFieldUSD);
        // 6
        ss.addColumn(SHEET_EST_YEAR.TOTAL, "CSC071", FIELD_WIDTH_USD, numFieldTotal);
        // 7
        ss.addColumn(SHEET_EST_YEAR.MONTH_1_JPY, getCalendarMonth(1, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 8
        ss.addColumn(SHEET_EST_YEAR.MONTH_1_USD, getCalendarMonth(1, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 9
        ss.addColumn(SHEET_EST_YEAR.MONTH_1, getCalendarMonth(1, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 10
        ss.addColumn(SHEET_EST_YEAR.MONTH_2_JPY, getCalendarMonth(2, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 11
        ss.addColumn(SHEET_EST_YEAR.MONTH_2_USD, getCalendarMonth(2, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 12
        ss.addColumn(SHEET_EST_YEAR.MONTH_2, getCalendarMonth(2, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 13
        ss.addColumn(SHEET_EST_YEAR.MONTH_3_JPY, getCalendarMonth(3, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 14
        ss.addColumn(SHEET_EST_YEAR.MONTH_3_USD, getCalendarMonth(3, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 15
        ss.addColumn(SHEET_EST_YEAR.MONTH_3, getCalendarMonth(3, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 16
        ss.addColumn(SHEET_EST_YEAR.MONTH_4_JPY, getCalendarMonth(4, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 17
        ss.addColumn(SHEET_EST_YEAR.MONTH_4_USD, getCalendarMonth(4, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 18
        ss.addColumn(SHEET_EST_YEAR.MONTH_4, getCalendarMonth(4, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 19
        ss.addColumn(SHEET_EST_YEAR.MONTH_5_JPY, getCalendarMonth(5, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 20
        ss.addColumn(SHEET_EST_YEAR.MONTH_5_USD, getCalendarMonth(5, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 21
        ss.addColumn(SHEET_EST_YEAR.MONTH_5, getCalendarMonth(5, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 22
        ss.addColumn(SHEET_EST_YEAR.MONTH_6_JPY, getCalendarMonth(6, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 23
        ss.addColumn(SHEET_EST_YEAR.MONTH_6_USD, getCalendarMonth(6, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 24
        ss.addColumn(SHEET_EST_YEAR.MONTH_6, getCalendarMonth(6, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 25
        ss.addColumn(SHEET_EST_YEAR.MONTH_7_JPY, getCalendarMonth(7, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 26
        ss.addColumn(SHEET_EST_YEAR.MONTH_7_USD, getCalendarMonth(7, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 27
        ss.addColumn(SHEET_EST_YEAR.MONTH_7, getCalendarMonth(7, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 28
        ss.addColumn(SHEET_EST_YEAR.MONTH_8_JPY, getCalendarMonth(8, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 29
        ss.addColumn(SHEET_EST_YEAR.MONTH_8_USD, getCalendarMonth(8, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 30
        ss.addColumn(SHEET_EST_YEAR.MONTH_8, getCalendarMonth(8, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 31
        ss.addColumn(SHEET_EST_YEAR.MONTH_9_JPY, getCalendarMonth(9, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 32
        ss.addColumn(SHEET_EST_YEAR.MONTH_9_USD, getCalendarMonth(9, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 33
        ss.addColumn(SHEET_EST_YEAR.MONTH_9, getCalendarMonth(9, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 34
        ss.addColumn(SHEET_EST_YEAR.MONTH_10_JPY, getCalendarMonth(10, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 35
        ss.addColumn(SHEET_EST_YEAR.MONTH_10_USD, getCalendarMonth(10, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 36
        ss.addColumn(SHEET_EST_YEAR.MONTH_10, getCalendarMonth(10, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 37
        ss.addColumn(SHEET_EST_YEAR.MONTH_11_JPY, getCalendarMonth(11, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 38
        ss.addColumn(SHEET_EST_YEAR.MONTH_11_USD, getCalendarMonth(11, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 39
        ss.addColumn(SHEET_EST_YEAR.MONTH_11, getCalendarMonth(11, markTotal), FIELD_WIDTH_USD, numFieldTotal);
        // 40
        ss.addColumn(SHEET_EST_YEAR.MONTH_12_JPY, getCalendarMonth(12, markJPY), FIELD_WIDTH_JPY, numFieldJPY);
        // 41
        ss.addColumn(SHEET_EST_YEAR.MONTH_12_USD, getCalendarMonth(12, markUSD), FIELD_WIDTH_USD, numFieldUSD);
        // 42
        ss.addColumn(SHEET_EST_YEAR.MONTH_12, getCalendarMonth(12, markTotal), FIELD_WIDTH_USD, numFieldTotal);

        // 43 : オブジェクト
        ss.addColumn(SHEET_EST_YEAR.OBJECT, "", 0);
    }

    /**
     * スプレッドのソーター定義
     * 
     * @param ss
     * @param spreadType
     */
    protected void setSorter(TTable ss, Spread spreadType) {
        // サマリーのみソーター有効
        if (!Spread.Summary.equals(spreadType)) {
            return;
        }

        // Only reached for Summary tables. The sort keys are the hidden object column (ordered by
        // ShipItemForShipBudgetComparator), then the cost type column.
        boolean isEstYearTab = Tab.EstYear.equals(getTab(ss));
        int objectCol = this.getObjectCol(isEstYearTab);
        int odCol = this.getOdKbnCol(isEstYearTab);
        // 初期整列は「費用」→「仕向け区分」の順
        TableRowSorter sorter = ss.getSorter();
        sorter.setComparator(objectCol, new ShipItemForShipBudgetComparator());

        List keys = new ArrayList();
        keys.add(new RowSorter.SortKey(objectCol, SortOrder.ASCENDING));
        keys.add(new RowSorter.SortKey(odCol, SortOrder.ASCENDING));
        sorter.setSortKeys(keys);
        // 更新を行っても整列されたままにする
        sorter.setSortsOnUpdates(true);
        // setSortsOnUpdates(true) keeps rows in order after changes, so rows appended by
        // changeSummaryView move into their sorted place.
        ss.setSorter(sorter);
    }

    /**
     * 表の列ごとに事前に決められたアラインで表示させるようにする
     * 
     * @param ss
     */
    protected void setCellRenderer(TTable ss) {

        DefaultTableColumnModel columnModel = (DefaultTableColumnModel) ss.getColumnModel();
        // Every column except the last, the hidden object column, gets a renderer with that
        // column's alignment. CellRenderer then paints INPUT amounts blue.
        for (int i = 0; i < columnModel.getColumnCount() - 1; i++) {
            int alignment = ss.getTableColumnAt(i).getHorizontalAlign();
            CellRenderer r = new CellRenderer(ss, alignment);

            columnModel.getColumn(i).setCellRenderer(r);
        }
    }

    /**
     * 船費項目ごとの明細行を生成する
     * 
     * @param ss
     * @param spreadType
     * @throws TException
     */
    protected void dispatchDetail(TTable ss, Spread spreadType) throws TException {
        // The ship items are reloaded only when the list is missing.
        if (shipItemList == null) {
            shipItemList = getShipItemList();
        }

        boolean isEstYearTab = Tab.EstYear.equals(getTab(ss));

        // データ明細スプレッドに現在の船費項目を全費用分生成する
        for (ShipItemForShipBudget shipItem : shipItemList) {

            int odCol = this.getOdKbnCol(isEstYearTab);
            int memoCol = this.getMemoCol(isEstYearTab);

            int codeCol = this.getCodeCol(isEstYearTab);

            // Each ship item yields one candidate row per ODType, and only matching rows are
            // added: OD and OM go to Owner, MD goes to Manager, and none go to Summary, which
            // changeSummaryView fills later.
            for (ODType type : ODType.values()) {

                List<Object> rowData = new ArrayList<Object>();
                rowData.add(shipItem.getNames());

                // Covers the columns between the subject and the hidden object column. Code, cost
                // type and an empty memo are set directly; every other column gets an Amount.
                for (int colIndex = 1; colIndex < ss.getColumnModel().getColumnCount() - 1; colIndex++) {
                    if (colIndex == codeCol) {
                        rowData.add(shipItem.getCode());
                        // 仕向け区分
                    } else if (colIndex == odCol) {
                        rowData.add(type);

                    } else if (colIndex == memoCol) {
                        // 摘要は空欄
                        rowData.add("");
                    } else {
                        // 列の編集コンポーネントから小数点位置を取得する
                        TAmountEditor editor = (TAmountEditor) ss.getCellEditor(
                            FIXED_SUBJECT.TOTAL.getRowIndex(), colIndex);
                        // The editor is fetched for the TOTAL row index, and the cast requires a
                        // TAmountEditor wrapping a TNumericField. The new Amount takes that
                        // field's decimal point and DEFAULT status, with a value only if the field
                        // still holds text.
                        TNumericField field = (TNumericField) editor.getComponent();
                        BigDecimal num = null;
                        if (!Util.isNullOrEmpty(field.getText())) {
                            num = field.getBigDecimal();
                        }
                        Amount value = new Amount(num, field.getDecimalPoint(), InputStatus.DEFAULT);

                        rowData.add(value);
                    }
                }
                // The ShipItemForShipBudget goes into the last column. Later code reads the item
                // code, group division and up-rate from it.
                rowData.add(shipItem);

                // OD and OM rows are added only to the Owner table and MD rows only to the Manager
                // table, so every table can hold fewer rows than items times cost types.
                switch (type) {
                    case OD:
                    case OM:
                        // スプレッドがオーナーの場合のみデータ展開する
                        if (Spread.Owner.equals(spreadType)) {
                            ss.addRow(rowData);
                        }
                        break;
                    case MD:
                        // スプレッドがマネージャの場合のみデータ展開する
                        if (Spread.Manager.equals(spreadType)) {
                            ss.addRow(rowData);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Builds row header labels from column 0 of each row. SUBJECT is ordinal 0 in both column
     * enums, so this works for tables on either tab.
     */
    private void setRowHeaderTitle(TTable ss) {
        List<String> list = new ArrayList<String>();
        for (int i = 1; i <= ss.getRowCount(); i++) {
            list.add((String) ss.getValueAt(i - 1, SHEET.SUBJECT));
        }

        ss.setRowHeaderMessage(list);
        ss.setRowColumnWidth(130);
    }

    /**
     * @param isEstYearTab
     * @return 摘要の列
     */
    protected int getMemoCol(boolean isEstYearTab) {
        int memoCol = isEstYearTab ? SHEET_EST_YEAR.MEMO.ordinal() : SHEET.MEMO.ordinal();
        return memoCol;
    }

    /**
     * 
     * @param condition 科目条件
     * @return 科目グループ情報を取得
     */
    protected ShipItemGroup getShipItemGroup(ShipItemGroupSearchCondition condition) {
        // Returns the first group found. It returns null when the request fails (only the stack
        // trace is printed) or finds nothing.
        List<ShipItemGroup> grp = new ArrayList<ShipItemGroup>();
        try {
            grp = (List<ShipItemGroup>) request(ShipItemGroupManager.class, "get", new Object[] { condition });
        } catch (TException e) {
            e.printStackTrace();
        }
        if (grp != null && grp.size() > 0) {
            return grp.get(0);
        } else {
            return null;
        }
    }

    /**
     * カラムから年差取得
     * 
     * @param col
     * @return int
     */
    protected int getNendoOfColumn(SHEET col) {
        // Subject, object, cost type and memo columns count as offset 0. A year column gives its
        // distance from YEAR_0; for example, YEAR_4 gives 4.
        if (col.equals(SHEET.SUBJECT) || col.equals(SHEET.OBJECT) || col.equals(SHEET.OD_KBN)
            || col.equals(SHEET.MEMO)) {
            // 科目名・仕向け区分の場合
            return 0;
        }
        return col.ordinal() - SHEET.YEAR_0.ordinal();
    }

    /**
     * 固定行を生成する
     * 
     * @param ss
     */
    protected void initSpreadDefaultRows(TTable ss) {

        Tab tab = this.getTab(ss);

        boolean isEstYearTab = Tab.EstYear.equals(tab);

        // The six fixed rows are built from two templates: one of blanks, and one for Work Days
        // whose total columns already hold calendar days.
        int colCount = ss.getColumnModel().getColumnCount();
        List<Integer> defaultBlankCols = new ArrayList<Integer>();
        defaultBlankCols.add(getSubjectCol(isEstYearTab));
        defaultBlankCols.add(getCodeCol(isEstYearTab));
        defaultBlankCols.add(getOdKbnCol(isEstYearTab));
        defaultBlankCols.add(getMemoCol(isEstYearTab));
        defaultBlankCols.add(getObjectCol(isEstYearTab));

        List<Integer> totalCols = new ArrayList<Integer>();
        // Estimate-year total columns are TOTAL and the third column of each month: 6, 9, and so
        // on up to 42. col < 44 admits 42 and stops before 45.
        if (isEstYearTab) {
            for (int col = SHEET_EST_YEAR.TOTAL.ordinal(); col < colCount; col += 3) {
                totalCols.add(col);
            }
        } else {
            for (int col = SHEET.YEAR_0.ordinal(); col <= SHEET.YEAR_9.ordinal(); col++) {
                totalCols.add(col);
            }
        }

        List<Object> list = new ArrayList<Object>();
        List<Object> listWorkDays = new ArrayList<Object>();
        for (int col = 0; col < colCount; col++) {
            // 空白を追加するカラム
            if (defaultBlankCols.contains(col)) {
                list.add("");
                listWorkDays.add("");
                // 合計カラムのWork Daysは暦日数
            } else if (totalCols.contains(col)) {
                list.add("");
                listWorkDays.add(getCalendarDays(col, tab));
            } else {
                // 空白
                list.add(defaultValue);
                listWorkDays.add(defaultValue);
            }
        }
        int subjectCol = getSubjectCol(isEstYearTab);
        int objectCol = getObjectCol(isEstYearTab);
        for (String subject : fixedRowSubjects) {
            List<Object> rowData;
            if (FIXED_SUBJECT.WORK_DAYS.getName().equals(subject)) {
                rowData = listWorkDays;
            } else if (FIXED_SUBJECT.OFF_HIRE.getName().equals(subject)) {
                rowData = list;
                // Off Hire行の合計列は基軸通貨の小数点位置とする
                for (Integer totalCol : totalCols) {
                    // In the Off Hire row, the editor field of each total column gets the key
                    // currency's decimal point.
                    int col = totalCol;
                    TAmountEditor editor = (TAmountEditor) ss.getCellEditor(FIXED_SUBJECT.OFF_HIRE.getRowIndex(), col);
                    TNumericField field = (TNumericField) editor.getComponent();
                    field.setDecimalPoint(keyDecPoint);
                }
            } else {
                rowData = list;
            }
            // The title is looked up from the word ID. The object column gets an empty
            // ShipItemForShipBudget so code that casts that column also finds an object on fixed
            // rows.
            rowData.set(subjectCol, getWord(subject));
            // 複合row objectの初期化
            rowData.set(objectCol, new ShipItemForShipBudget());

            ss.addRow(rowData);
        }
    }

    /**
     * スプレッドのタブ取得
     * 
     * @param ss
     * @return タブ種別
     */
    protected Tab getTab(TTable ss) {

        // The table's parent panel is compared with each tab component, and a match gives Tab by
        // position. It returns null when the table is not directly inside a tab panel, and then
        // initSpread treats it as the other-years tab.
        TPanel parent = (TPanel) ss.getParent();

        for (int i = 0; i < this.dialog.tab.getComponentCount(); i++) {
            TPanel comp = (TPanel) this.dialog.tab.getComponentAt(i);

            if (comp.equals(parent)) {
                return Tab.values()[i];
            }
        }
        return null;
    }

    /**
     * 所有会社スプレッドに表示
     * 
     * @param ownerDtlList
     */
    protected void setOwnerDetailValue(List<OW_SHIP_ESTIMATE_DTL> ownerDtlList) {

        // Loads the estimate-year tab first, then the other-years tab, the same order used by
        // setManagerDetailValue.
        setDataToTableEstYear(ownerDtlList, Spread.Owner);

        this.setDataToTable(ownerDtlList, Spread.Owner);
    }

    /**
     * 管理会社スプレッドに表示
     * 
     * @param managerDtlList
     */
    protected void setManagerDetailValue(List<OW_SHIP_ESTIMATE_DTL> managerDtlList) {

        setDataToTableEstYear(managerDtlList, Spread.Manager);

        this.setDataToTable(managerDtlList, Spread.Manager);
    }

    /**
     * パラメータで制御されたテーブルにデータを表示する
     * 
     * @param dtlList
     * @param type
     */
    protected void setDataToTable(List<OW_SHIP_ESTIMATE_DTL> dtlList, Spread type) {

        // Only details flagged as INPUT are shown. Each one is compared against every row of this
        // spread's other-years table.
        for (OW_SHIP_ESTIMATE_DTL dtl : dtlList) {
            // 入力値以外は対象外
            if (dtl.getSIMULATE_FLG() != InputStatus.INPUT.value) {
                continue;
            }

            TTable table = getTable(type, Tab.Other);

            for (int row = 0; row < table.getRowCount(); row++) {

                // TARGET_YEAR is a full year, so getColByYear subtracts baseYear. A target outside
                // baseYear to baseYear + 9 builds a name such as YEAR_10, which SHEET.valueOf
                // rejects with IllegalArgumentException. The Rate row of that year column takes
                // the detail's rate.
                Enum col = this.getColByYear(dtl.getTARGET_YEAR());

                if (row == FIXED_SUBJECT.RATE.getRowIndex()) {
                    String rate = getFormatAmount(dtl.getEstimateRate(), this.rateDecimalPoint);
                    table.setValueAt(rate, row, col);
                } else if (row == FIXED_SUBJECT.OFF_HIRE.getRowIndex()) {
                    // Off Hire is written for row 0 before row 1 is visited. Work Days is then the
                    // calendar days minus the Off Hire just written; for example, 365 - 10 = 355.
                    table.setValueAt(dtl.getOffHireDays(), row, col);
                } else if (row == FIXED_SUBJECT.WORK_DAYS.getRowIndex()) {
                    BigDecimal days = toBigDecimalAvoidNull(this.getCalendarDays(col.ordinal(), Tab.Other));
                    BigDecimal offHire = toBigDecimalAvoidNull(table.getValueAt(FIXED_SUBJECT.OFF_HIRE.getRowIndex(),
                        col));
                    table.setValueAt((days.subtract(offHire)), row, col);
                } else if (row >= fixedRowSubjects.size()) {

                    // 行の情報
                    ShipItemForShipBudget rowShipItem = (ShipItemForShipBudget) table.getValueAt(row, SHEET.OBJECT);
                    // 直値で仕向け区分
                    ODType rowCostKbn = (ODType) table.getValueAt(row, SHEET.OD_KBN);

                    // A detail matches a row only when both the subject code and the cost type
                    // code are equal; every other row is passed over.
                    if (!dtl.getSUBJECT_CODE().equals(rowShipItem.getCode())
                        || !rowCostKbn.code.equals(dtl.getCOST_KBN())) {
                        // 行のマッチングに失敗したら他の行を処理しに行く
                        continue;
                    }
                    boolean isInput = InputStatus.INPUT.value == dtl.getSIMULATE_FLG();

                    BigDecimal value = BigDecimal.ZERO;
                    Amount amount = new Amount(BigDecimal.ZERO, this.keyDecPoint, InputStatus.DEFAULT);

                    // 入力なら入力値を
                    if (isInput) {
                        value = DecimalUtil.toBigDecimalNULL(dtl.getAMOUNT());
                    } else {
                        // シミュレートなら前の列から上昇率で計算
                        BigDecimal prevAmount = toBigDecimalAvoidNull(table.getValueAt(row, col.ordinal() - 1));
                        BigDecimal upRate = toBigDecimalAvoidNull(rowShipItem.getUpRate());
                        BigDecimal percentage = toBigDecimalAvoidNull(upRate.divide(new BigDecimal(100)));
                        value = prevAmount.add(prevAmount.multiply(percentage));
                    }

                    // 小数点計算
                    value = this.calculateRounding(value, this.keyDecPoint);

                    // The value is rounded to key decimals, stored in the new Amount and written
                    // back onto the detail, with the status matching the flag.
                    if (isInput) {
                        amount.setInputAmount(value);
                        dtl.setInputAmount(value);
                    } else {
                        amount.setSimulateAmount(value);
                        dtl.setSimulateAmount(value);
                    }

                    // The cell gets the Amount, and the object column takes the detail's ship item
                    // so later lookups use the loaded item.
                    table.setValueAt(amount, row, col);
                    table.setValueAt(dtl.getShipItemForShipBudget(), row, SHEET.OBJECT);
                }
            }
        }
    }

    /**
     * 指定通貨用の小数点処理
     * 
     * @param value
     * @param decimalPoint
     * @return 結果
     */
    protected BigDecimal calculateRounding(BigDecimal value, int decimalPoint) {
        // 小数点処理
        return DecimalUtil.roundNum(value, decimalPoint);
    }

    /**
     * 除算と小数点処理
     * 
     * @param value
     * @param denomi
     * @param decimalPoint
     * @return 結果
     */
    protected BigDecimal calDividedRounding(BigDecimal value, BigDecimal denomi, int decimalPoint) {
        // 小数点処理
        return DecimalUtil.divideRound(value, denomi, decimalPoint);
    }

    /**
     * 年次(または年差)からカラムを取得する
     * 
     * @param targetYear
     * @return 列
     */
    protected Enum getColByYear(int targetYear) {
        // 10以上は年、それ未満は年差とみなす
        int diff = targetYear >= 10 ? targetYear - baseYear : targetYear;
        // Values of 10 or more are full years and smaller values are offsets. With baseYear B,
        // both B + 3 and 3 give YEAR_3.
        return SHEET.valueOf("YEAR_" + diff);
    }

    /**
     * 見積もり年次タブに反映させる
     * 
     * @param detailList
     * @param type
     */
    protected void setDataToTableEstYear(List<OW_SHIP_ESTIMATE_DTL> detailList, Spread type) {
        // Only INPUT details of baseYear are loaded into this spread's estimate-year table. Each
        // one also sets rateOfEstYear and the Rate row from its own estimate rate.
        TTable table = this.getTable(type, Tab.EstYear);

        for (OW_SHIP_ESTIMATE_DTL dtl : detailList) {
            // 基準年度以外は格納しない
            if (dtl.getTARGET_YEAR() != (this.baseYear)) continue;
            // 入力値以外は対象外
            if (dtl.getSIMULATE_FLG() != InputStatus.INPUT.value) continue;

            // レートをセットする
            this.reflectRate(dtl.getEstimateRate());

            // Only ship-item rows are candidates. The first row whose subject code and cost type
            // match receives the memo, the twelve JPY and twelve USD monthly Amounts with DEFAULT
            // status, and the detail's ship item.
            for (int row = 0; row < table.getRowCount(); row++) {

                // 固定値は除外
                if (row < fixedRowSubjects.size()) {
                    continue;
                }

                // 行の情報
                ShipItemForShipBudget rowShipItem = (ShipItemForShipBudget) table.getValueAt(row,
                    SHEET_EST_YEAR.OBJECT);
                // 直値で仕向け区分
                ODType rowCostKbn = (ODType) table.getValueAt(row, SHEET_EST_YEAR.OD_KBN);

                if (!dtl.getSUBJECT_CODE().equals(rowShipItem.getCode())
                    || !rowCostKbn.code.equals(dtl.getCOST_KBN())) {
                    // 行のマッチングに失敗したら他の行を処理しに行く
                    continue;
                }

                // 仕向け区分の設定
                table.setValueAt(rowCostKbn, row, SHEET_EST_YEAR.OD_KBN);
                // 摘要の設定
                table.setValueAt(dtl.getMEMO(), row, SHEET_EST_YEAR.MEMO);
                // 1月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_1(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_1_JPY);
                // 2月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_2(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_2_JPY);
                // 3月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_3(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_3_JPY);
                // 4月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_4(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_4_JPY);
                // 5月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_5(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_5_JPY);
                // 6月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_6(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_6_JPY);
                // 7月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_7(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_7_JPY);
                // 8月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_8(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_8_JPY);
                // 9月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_9(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_9_JPY);
                // 10月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_10(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_10_JPY);
                // 11月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_11(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_11_JPY);
                // 12月
                table.setValueAt(new Amount(dtl.getAMOUNT_YEN_12(), this.decimalPointJPY, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_12_JPY);

                // 1月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_1(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_1_USD);
                // 2月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_2(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_2_USD);
                // 3月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_3(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_3_USD);
                // 4月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_4(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_4_USD);
                // 5月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_5(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_5_USD);
                // 6月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_6(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_6_USD);
                // 7月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_7(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_7_USD);
                // 8月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_8(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_8_USD);
                // 9月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_9(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_9_USD);
                // 10月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_10(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_10_USD);
                // 11月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_11(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_11_USD);
                // 12月
                table.setValueAt(new Amount(dtl.getAMOUNT_DOLL_12(), this.decimalPointUSD, InputStatus.DEFAULT), row,
                    SHEET_EST_YEAR.MONTH_12_USD);

                table.setValueAt(dtl.getShipItemForShipBudget(), row, SHEET_EST_YEAR.OBJECT);

                // row単位で合計計算する
                for (int sheet = SHEET_EST_YEAR.MONTH_1_JPY.ordinal(); sheet < SHEET_EST_YEAR.MONTH_12.ordinal(); sheet++) {
                    // Runs for columns 7 to 41. Each JPY or USD column recomputes its month total
                    // and the annual totals, then column totals and the Summary copy.
                    this.onChangedAmountValueAt(null, row, sheet, type, Tab.EstYear);
                }
                // Stops at the first matching row, since subject code plus cost type identifies
                // one row.
                break;
            }
        }

        // 各値を算出する(レート以外のみ処理)
        for (int fixRow = FIXED_SUBJECT.WORK_DAYS.getRowIndex(); fixRow < FIXED_SUBJECT.DAILY_COST_NO_DOCK
            .getRowIndex(); fixRow++) {
            // Rows 1 to 4 (Work Days, TOTAL, Daily Cost, Rate) are visited, with Rate skipped.
            // Each call recomputes TOTAL and both daily-cost rows in the TOTAL_JPY, TOTAL_USD and
            // TOTAL columns.
            if (fixRow == FIXED_SUBJECT.RATE.getRowIndex()) {
                continue;
            }

            this.refleshOnColumn(null, fixRow, SHEET_EST_YEAR.TOTAL_JPY.ordinal(), type, Tab.EstYear);
            this.refleshOnColumn(null, fixRow, SHEET_EST_YEAR.TOTAL_USD.ordinal(), type, Tab.EstYear);
            this.refleshOnColumn(null, fixRow, SHEET_EST_YEAR.TOTAL.ordinal(), type, Tab.EstYear);
        }
    }

    /**
     * 指定小数点で書式化した金額文字列を取得
     * 
     * @param amount
     * @param decPoint
     * @return 結果
     */
    protected String getFormatAmount(BigDecimal amount, int decPoint) {
        return NumberFormatUtil.formatNumber(amount, decPoint);
    }

    /**
     * Tabとスプレッドからテーブルを取得する
     * 
     * @param type
     * @param tab
     * @return テーブル情報
     */
    protected TTable getTable(Spread type, Tab tab) {
        // The tab panel is taken by Tab ordinal and the table by Spread ordinal among that panel's
        // children, so both orders must match the enums.
        TPanel currentPanel = (TPanel) dialog.tab.getComponentAt(tab.ordinal());
        return (TTable) currentPanel.getComponent(type.ordinal());
    }

    /**
     * カラムと状態から暦日数を算出する
     * <p>
     * 見積年次タブの月列はその月の日数、TOTAL列とその他タブの年列は年間の日数とする
     * 
     * @param col
     * @param tab
     * @return 暦日数
     */
    protected int getCalendarDays(int col, Tab tab) {
        int month;
        int targetYearDiff;
        int targetCal;
        // 見積もり年次タブの場合は、指定の月を元に見る
        if (Tab.EstYear.equals(tab)) {
            // On the estimate-year tab, getMonthOfColumn gives the month position. 0, meaning any
            // column of the TOTAL triple, asks for a whole year counted from the first month. The
            // year offset is 0 there.
            month = this.getMonthOfColumn(col);
            targetYearDiff = this.getNendoOfColumn(SHEET.YEAR_0);

            // TOTAL列は年間の日数
            if (month == 0) {
                month = 1;
                targetCal = Calendar.DAY_OF_YEAR;
            } else {
                targetCal = Calendar.DAY_OF_MONTH;
            }
        } else {
            // 年列は年間の日数
            month = 1;
            // For year columns the offset comes from the SHEET column, and every column counts as
            // a whole year starting at the first month.
            targetYearDiff = this.getNendoOfColumn(SHEET.valueOf(col));
            targetCal = Calendar.DAY_OF_YEAR;
        }
        // 期首月を起点とした実際の月に変換する
        month += initialMonth - 1;
        // Shifts the fiscal month position to a calendar month. With the period starting in month
        // 4, position 10 becomes 13, which wraps to month 1 with the year offset raised by one, so
        // the count is the 31 days of January of baseYear + offset + 1.
        if (month > 12) {
            month -= 12;
            targetYearDiff++;
        }
        // Calendar months are zero-based, hence month - 1. The DAY_OF_YEAR maximum is 365 or 366
        // for the calendar year that holds the computed month.
        Calendar cal = new GregorianCalendar(baseYear + targetYearDiff, month - 1, 1);

        return cal.getActualMaximum(targetCal);
    }

    /**
     * スプレッドで編集された内容をサマリーに反映させる
     * <p>
     * 科目コードと仕向け区分が一致する行を更新し、存在しない場合は追加する
     * 
     * @param row
     * @param spreadType
     * @param tab
     */
    protected void changeSummaryView(int row, Spread spreadType, Tab tab) {
        // 選択行の情報を取得する
        TTable currentTable = getTable(spreadType, tab);
        // サマリー
        TTable sumTable = getTable(Spread.Summary, tab);

        // 固定値は関係ない
        if (row < fixedRowSubjects.size()) {
            // Fixed rows are kept separately in each table and are never copied to Summary.
            return;
        }

        boolean isEstYearTab = Tab.EstYear.equals(tab);
        int objectCol = getObjectCol(isEstYearTab);
        int odKbnCol = getOdKbnCol(isEstYearTab);

        ShipItemForShipBudget currentShipItem = (ShipItemForShipBudget) currentTable.getValueAt(row, objectCol);
        String currentItemCode = currentShipItem.getCode();

        ODType currentCostKbn = (ODType) currentTable.getValueAt(row, odKbnCol);

        // サマリーを走査する
        boolean hasRowOnSum = false;
        for (int sumRow = 0; sumRow < sumTable.getRowCount(); sumRow++) {

            // 固定値は除外
            if (sumRow < fixedRowSubjects.size()) {
                continue;
            }

            ShipItemForShipBudget itemOnSum = (ShipItemForShipBudget) sumTable.getValueAt(sumRow, objectCol);
            String itemCodeOnSum = itemOnSum.getCode();

            ODType kbnOnSum = (ODType) sumTable.getValueAt(sumRow, odKbnCol);

            // 科目コードと仕向け区分が一致するものを一致行とする
            if (currentItemCode.equals(itemCodeOnSum) && currentCostKbn.equals(kbnOnSum)) {
                // The first Summary row with the same item code and cost type receives every model
                // column of the changed row, including the hidden object.
                hasRowOnSum = true;
                // 一致する対象行をセットする
                for (int colOnSum = 0; colOnSum < sumTable.getModel().getColumnCount(); colOnSum++) {
                    sumTable.setValueAt(currentTable.getValueAt(row, colOnSum), sumRow, colOnSum);
                }
                break;
            }
        }

        // サマリーに行データが存在しない
        // この場合は末尾に追加する
        if (!hasRowOnSum) {
            // Estimate-year rows are always appended. Other-years rows are appended only when at
            // least one year cell is not empty, so untouched rows stay out of Summary and
            // therefore out of getEstimateDtl.
            List<Object> list = new ArrayList<Object>();
            for (int colOnSum = 0; colOnSum < sumTable.getModel().getColumnCount(); colOnSum++) {
                list.add(currentTable.getValueAt(row, colOnSum));
            }

            // 見積もり年次タブの場合は、無条件で追加する
            if (isEstYearTab) {
                sumTable.addRow(list);
                // 見積もり年次タブ以外の場合は、年欄に空欄以外の値が１つでも存在したら新規行として追加する
            } else {
                boolean hasData = false;
                for (int i = SHEET.YEAR_0.ordinal(); i <= SHEET.YEAR_9.ordinal(); i++) {
                    if (!Util.isNullOrEmpty(list.get(i))) {
                        hasData = true;
                    }
                }
                if (hasData) {
                    sumTable.addRow(list);
                }
            }
        }

        // その他タブの場合は平均を再計算する
        if (!isEstYearTab) {
            // After any other-years change, each year's TOTAL and daily-cost rows on Summary are
            // recomputed, then the five- and ten-year averages.
            for (int col = SHEET.YEAR_0.ordinal(); col <= SHEET.YEAR_9.ordinal(); col++) {
                refleshOnColumn(null, FIXED_SUBJECT.TOTAL.getRowIndex(), col, Spread.Summary, tab);
            }
            resetTotalAvr();
        }
    }

    /**
     * サマリーのTOTAL行から5年平均・10年平均を算出する
     */
    protected void resetTotalAvr() {
        TTable summaryTable = this.getTable(Spread.Summary, Tab.Other);

        // Empty cells count through getAmountObjectAt. The five-year average is the sum of the
        // TOTAL row for YEAR_0 to YEAR_4 divided by 5; the ten-year average adds YEAR_5 to YEAR_9
        // and divides by 10, both rounded to USD decimals. Totals of 100, 110, 120, 130 and 140
        // give 120.
        BigDecimal sum5 = BigDecimal.ZERO;
        int totalRow = FIXED_SUBJECT.TOTAL.getRowIndex();
        sum5 = sum5.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_0.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum5 = sum5.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_1.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum5 = sum5.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_2.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum5 = sum5.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_3.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum5 = sum5.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_4.ordinal(), this.decimalPointUSD)
            .getAmount());
        this.dialog.numFiveYearsAvr.setNumberValue(this.calDividedRounding(sum5, new BigDecimal(5),
            this.decimalPointUSD));

        BigDecimal sum10 = sum5;
        sum10 = sum10.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_5.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum10 = sum10.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_6.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum10 = sum10.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_7.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum10 = sum10.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_8.ordinal(), this.decimalPointUSD)
            .getAmount());
        sum10 = sum10.add(this.getAmountObjectAt(summaryTable, totalRow, SHEET.YEAR_9.ordinal(), this.decimalPointUSD)
            .getAmount());
        this.dialog.numTenYearsAvr.setNumberValue(this.calDividedRounding(sum10, new BigDecimal(10),
            this.decimalPointUSD));
    }

    /**
     * セルが編集可能かどうか
     * 
     * @param row
     * @param col
     * @param type Manager/Owner/Summary
     * @param tab EstYear/その他
     * @return 編集可/不可
     */
    protected boolean isCellsEditable(int row, int col, Spread type, Tab tab) {
        String title = (String) getTable(type, tab).getRowValueAt(row, 0);

        // サマリーは編集不可
        if (type.equals(Spread.Summary)) {
            // The Summary spread is never editable on either tab.
            return false;
        }

        // On the estimate-year tab, Manager and Owner allow the monthly total columns of the Off
        // Hire row, and on ship-item rows the memo plus each month's JPY and USD columns. The
        // TOTAL triple, subject, code, cost type and object columns are never editable.
        if (Tab.EstYear.equals(tab)) {
            List<SHEET_EST_YEAR> totalColumns = new ArrayList<SHEET_EST_YEAR>();
            totalColumns.add(SHEET_EST_YEAR.MONTH_1);
            totalColumns.add(SHEET_EST_YEAR.MONTH_2);
            totalColumns.add(SHEET_EST_YEAR.MONTH_3);
            totalColumns.add(SHEET_EST_YEAR.MONTH_4);
            totalColumns.add(SHEET_EST_YEAR.MONTH_5);
            totalColumns.add(SHEET_EST_YEAR.MONTH_6);
            totalColumns.add(SHEET_EST_YEAR.MONTH_7);
            totalColumns.add(SHEET_EST_YEAR.MONTH_8);
            totalColumns.add(SHEET_EST_YEAR.MONTH_9);
            totalColumns.add(SHEET_EST_YEAR.MONTH_10);
            totalColumns.add(SHEET_EST_YEAR.MONTH_11);
            totalColumns.add(SHEET_EST_YEAR.MONTH_12);

            List<SHEET_EST_YEAR> excludeColumns = new ArrayList<SHEET_EST_YEAR>();
            excludeColumns.add(SHEET_EST_YEAR.SUBJECT);
            excludeColumns.add(SHEET_EST_YEAR.CODE);
            excludeColumns.add(SHEET_EST_YEAR.TOTAL);
            excludeColumns.add(SHEET_EST_YEAR.TOTAL_JPY);
            excludeColumns.add(SHEET_EST_YEAR.TOTAL_USD);
            excludeColumns.add(SHEET_EST_YEAR.OBJECT);
            excludeColumns.add(SHEET_EST_YEAR.OD_KBN);
            excludeColumns.addAll(totalColumns);

            switch (type) {
                case Manager:
                case Owner:
                    // 以下のセルのみ編集有効
                    // Off Hire行の月次セル
                    boolean isOffHire = row == FIXED_SUBJECT.OFF_HIRE.getRowIndex();
                    boolean isTotalCol = totalColumns.contains(SHEET_EST_YEAR.valueOf(col));
                    // 固定行のセルか除外ディメンションセル以外の行
                    boolean isExcludeCol = excludeColumns.contains(SHEET_EST_YEAR.valueOf(col));
                    if (isOffHire && isTotalCol) {
                        // [x]月次Off Hire
                    } else if (row >= fixedRowSubjects.size() && !isExcludeCol) {
                        // 非固定行 かつ, 非除外ディメンションセル
                    } else {
                        return false;
                    }
                    return true;
            }
        }

        // On the other-years tab, only YEAR_1 to YEAR_9 can be edited, on the Off Hire row and on
        // ship-item rows. YEAR_0 is filled from the estimate-year tab instead.
        if (Tab.Other.equals(tab)) {
            List<SHEET> currencyColumns = new ArrayList<SHEET>();
            currencyColumns.add(SHEET.YEAR_1);
            currencyColumns.add(SHEET.YEAR_2);
            currencyColumns.add(SHEET.YEAR_3);
            currencyColumns.add(SHEET.YEAR_4);
            currencyColumns.add(SHEET.YEAR_5);
            currencyColumns.add(SHEET.YEAR_6);
            currencyColumns.add(SHEET.YEAR_7);
            currencyColumns.add(SHEET.YEAR_8);
            currencyColumns.add(SHEET.YEAR_9);

            switch (type) {
                case Manager:
                case Owner:
                    // 以下のセルのみ編集有効

                    // 年列のうち、Off Hire行以外の固定行を除く
                    boolean isCurrencyCol = currencyColumns.contains(SHEET.valueOf(col));
                    boolean isOffHireRow = row == FIXED_SUBJECT.OFF_HIRE.getRowIndex();
                    boolean isOtherFixedRow = !isOffHireRow && row < fixedRowSubjects.size();

                    if (isCurrencyCol && !isOtherFixedRow) {
                        // 年列 かつ, 編集対象行
                    } else {
                        return false;
                    }
                    return true;
            }
        }

        // Reached for any spread and tab combination not accepted above.
        return false;
    }

    /**
     * 列から月取得
     * 
     * @param col
     * @return 月(TOTAL列は0)
     */
    protected int getMonthOfColumn(int col) {
        // Integer arithmetic on (col - 4) / 3: col 9 (MONTH_1) gives 1, col 42 (MONTH_12) gives
        // 12, and the TOTAL triple (4 to 6) gives 0.
        int month = (int) Math.floor((col - SHEET_EST_YEAR.TOTAL_JPY.ordinal()) / 3);
        return month;
    }

    /**
     * @return Manager Model
     */
    protected Class getModelClass() {
        return ShipBudgetManager.class;
    }

    /**
     * データ更新処理<br>
     * <p>
     * 指定列のTOTALと日割り金額を更新する
     * 
     * @param after 変更後の値、nullの場合はテーブルの値を使う
     * @param row
     * @param col
     * @param spreadType
     * @param tab
     */
    protected void refleshOnColumn(Object after, int row, int col, Spread spreadType, Tab tab) {
        TTable table = this.getTable(spreadType, tab);

        boolean isEstYearTab = Tab.EstYear.equals(tab);

        List<Integer> excludeCols = new ArrayList<Integer>();
        excludeCols.add(getOdKbnCol(isEstYearTab));
        excludeCols.add(getMemoCol(isEstYearTab));
        excludeCols.add(getSubjectCol(isEstYearTab));
        excludeCols.add(getCodeCol(isEstYearTab));
        excludeCols.add(getObjectCol(isEstYearTab));

        // Text and hidden columns have no totals.
        if (excludeCols.contains(col)) {
            return;
        }

        // レート行の場合は、入力済みの行の計をJPY+USDから再計算する
        if (isEstYearTab && row == FIXED_SUBJECT.RATE.getRowIndex()) {
            // When the Rate row changes on the estimate-year tab, col is a total column, so JPY
            // sits at col - 2 and USD at col - 1. Each ship-item row whose total is INPUT gets
            // total = JPY plus USD converted with rateOfEstYear.
            int jpyCol = col - 2;
            int usdCol = col - 1;
            for (int i = fixedRowSubjects.size(); i < table.getRowCount(); i++) {
                // 合計計算を行う
                Amount jpyAmountObj = this.getAmountObjectAt(table, i, jpyCol, this.decimalPointJPY);
                Amount usdAmountObj = this.getAmountObjectAt(table, i, usdCol, this.decimalPointUSD);
                BigDecimal jpyAmount = this.toBigDecimalAvoidNull(jpyAmountObj.getAmount(), this.decimalPointJPY);
                BigDecimal usdAmount = this.toBigDecimalAvoidNull(usdAmountObj.getAmount(), this.decimalPointUSD);
                BigDecimal totalAmount = this.getTotalAmount(jpyAmount, usdAmount);

                // 行が編集済みなら計算値でセットする
                Amount rowAmount = this.getAmountObjectAt(table, i, col, this.keyDecPoint);
                if (InputStatus.INPUT.equals(rowAmount.getStatus())) {
                    table.setValueAt(new Amount(totalAmount, this.keyDecPoint, InputStatus.INPUT), i, col);
                }
            }
        }

        // Work Days equals calendar days minus Off Hire; for example, 30 - 2 = 28. For the Off
        // Hire row the new value comes from after and Work Days is written back; for any other row
        // the Off Hire cell already in the table is used.
        BigDecimal calendarDays = new BigDecimal(this.getCalendarDays(col, tab));
        BigDecimal offHireDays = BigDecimal.ZERO;
        BigDecimal workDays = BigDecimal.ZERO;

        if (row == FIXED_SUBJECT.OFF_HIRE.getRowIndex()) {
            // offhireの場合は値を元にWork Daysの値を編集する
            offHireDays = DecimalUtil.toBigDecimalNVL(after);
            workDays = calendarDays.subtract(offHireDays);
            table.setRowValueAt(workDays, FIXED_SUBJECT.WORK_DAYS.getRowIndex(), col);
        } else {
            // そのほかの値はtableを元にして計算する
            offHireDays = DecimalUtil.toBigDecimalNVL(table.getValueAt(FIXED_SUBJECT.OFF_HIRE.getRowIndex(), col));
            workDays = calendarDays.subtract(offHireDays);
        }

        TNumericField field = (TNumericField) table.getTableColumnAt(col).getComponent();
        int decPointOnCol = field.getDecimalPoint();
        // Both totals start at zero with the scale of this column's editor field.
        BigDecimal total = BigDecimal.valueOf(0, decPointOnCol);
        BigDecimal totalNoDock = BigDecimal.valueOf(0, decPointOnCol);

        int objectCol = this.getObjectCol(isEstYearTab);
        for (int i = fixedRowSubjects.size(); i < table.getRowCount(); i++) {
            // 項目グループ区分を取得して、Dock項目を除いた合計も算出する
            ShipItemForShipBudget dtl = (ShipItemForShipBudget) table.getValueAt(i, objectCol);
            // Items in the DOCK group count toward TOTAL but are left out of the no-dock total.
            String shipItemGroupDiv = dtl.getShipItemGroupDiv();
            boolean isDock = ShipItemGroupDiv.DOCK.equals(ShipItemGroupDiv.get(shipItemGroupDiv));

            // 各列の合計計算を行う
            Amount rowAmount = this.getAmountObjectAt(table, i, col, decPointOnCol);
            BigDecimal rowValue = this.toBigDecimalAvoidNull(rowAmount.getAmount(), decPointOnCol);
            total = total.add(rowValue);
            if (!isDock) {
                totalNoDock = totalNoDock.add(rowValue);
            }

        }
        // Totalをセット
        table.setValueAt(new Amount(total, decPointOnCol, InputStatus.DEFAULT), FIXED_SUBJECT.TOTAL.getRowIndex(), col);

        // 日割り計算する
        BigDecimal dailyCost = BigDecimal.ZERO;
        BigDecimal dailyCostNoDock = BigDecimal.ZERO;
        // Work Daysが0の場合は日割カラムに0をセットする
        if (!DecimalUtil.isNullOrZero(workDays)) {
            // Zero Work Days, such as a month entirely off hire, leaves both daily costs at zero
            // instead of dividing. Otherwise a total of 2,800 over 28 days gives 100 per day.
            dailyCost = DecimalUtil.divideRound(total, workDays, decPointOnCol);
            dailyCostNoDock = DecimalUtil.divideRound(totalNoDock, workDays, decPointOnCol);
        }

        Amount dailyCostObj = new Amount(dailyCost, decPointOnCol, InputStatus.DEFAULT);
        Amount dailyCostNoDockObj = new Amount(dailyCostNoDock, decPointOnCol, InputStatus.DEFAULT);
        table.setValueAt(dailyCostObj, FIXED_SUBJECT.DAILY_COST.getRowIndex(), col);
        table.setValueAt(dailyCostNoDockObj, FIXED_SUBJECT.DAILY_COST_NO_DOCK.getRowIndex(), col);
    }

    /**
     * 外貨を基軸通貨に換算して合計する
     * 
     * @param jpyAmount
     * @param usdAmount
     * @return 結果
     */
    protected BigDecimal getTotalAmount(BigDecimal jpyAmount, BigDecimal usdAmount) {
        // Uses rateOfEstYear, the rate last stored by reflectRate, for every conversion in this
        // class.
        return this.getTotalAmount(jpyAmount, usdAmount, this.rateOfEstYear);
    }

    /**
     * 外貨を基軸通貨に換算して合計する
     * 
     * @param jpyAmount
     * @param usdAmount
     * @param rate
     * @return 結果
     */
    protected BigDecimal getTotalAmount(BigDecimal jpyAmount, BigDecimal usdAmount, BigDecimal rate) {
        // キー通貨を算出
        boolean isKeyJPY = this.keyCurrency.getCode().equals(this.getCompany().getJPY().getCode());

        // 外貨取得
        BigDecimal foreignAmount = isKeyJPY ? usdAmount : jpyAmount;
        // 基軸通貨取得
        BigDecimal keyAmount = isKeyJPY ? jpyAmount : usdAmount;

        // Which amount is foreign depends on the key currency: with a JPY key the USD amount is
        // converted, otherwise JPY is. With no rate, or no foreign amount, only the key amount is
        // returned.
        if (DecimalUtil.isNullOrZero(rate) || DecimalUtil.isNullOrZero(foreignAmount)) {
            return keyAmount;
        }

        // レート計算
        // 計算クラス生成
        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
        // 為替レートを用意する
        param.setRate(rate);
        // キー通貨
        param.setKeyAmount(keyAmount);
        // 外貨
        param.setForeignAmount(foreignAmount);
        // 会社情報
        param.setAccountConfig(this.ac);
        // 通貨
        param.setCurrency(isKeyJPY ? jpyCurrency : usdCurrency);
        // 金額計算
        BigDecimal convertAmount = calculator.exchangeKeyAmount(param);

        // The result is the key amount plus the foreign amount converted by the calculator, in the
        // key currency.
        return keyAmount.add(convertAmount);
    }

    /**
     * データ更新処理<br>
     * 指定行の合計を更新する
     * 
     * @param row
     * @param col
     * @param spreadType
     * @param tab
     */
    protected void refleshOnRow(int row, int col, Spread spreadType, Tab tab) {

        // Dispatches on tab only; the other-years cascade and the estimate-year totals live in the
        // two methods called here.
        switch (tab) {
            case EstYear:
                this.refleshOnRowInEstYearTab(row, col, spreadType);
                break;
            case Other:
                this.refleshOnRowInOtherTab(row, col, spreadType);
                break;

        }

    }

    /**
     * 指定行の情報を次年以降に反映させる
     * 
     * @param row
     * @param col
     * @param spreadType
     */
    protected void refleshOnRowInOtherTab(int row, int col, Spread spreadType) {

        // 固定行は除外する
        if (row < fixedRowSubjects.size()) {
            // Fixed rows have no year-to-year growth.
            return;
        }

        // 金額列以外は対象外
        List<SHEET> excludeCols = new ArrayList<SHEET>();
        excludeCols.add(SHEET.SUBJECT);
        excludeCols.add(SHEET.OD_KBN);
        excludeCols.add(SHEET.MEMO);
        excludeCols.add(SHEET.OBJECT);

        TTable table = this.getTable(spreadType, Tab.Other);

        // Up-rates for this row's ship item are used only when a version's map is loaded;
        // upRateList stays null otherwise.
        List<UpRate> upRateList = null;
        if (this.upRatesMap != null) {
            ShipItemForShipBudget shipItem = (ShipItemForShipBudget) table.getValueAt(row, SHEET.OBJECT);
            upRateList = this.upRatesMap.get(shipItem.getCode());
        }

        this.preAmount = null;

        // 各列を処理する
        for (SHEET cell : SHEET.values()) {
            if (excludeCols.contains(cell)) {
                continue;
            }
            // 変更対象より前にある列は処理しない
            if (cell.ordinal() < col) {
                continue;
            }

            // Only columns from the edited one rightward are recalculated. Each reads the value
            // already written to its left neighbour in this loop, so one change cascades to the
            // end of the row.
            Amount prevAmountObj = this.getAmount(table, row, cell.ordinal() - 1, this.keyDecPoint);
            Amount currentColAmountObj = this.getAmount(table, row, cell.ordinal(), this.keyDecPoint);

            Amount currentAmount = new Amount(null, this.keyDecPoint, InputStatus.DEFAULT);

            boolean isInput = InputStatus.INPUT.equals(currentColAmountObj.getStatus());

            // 前列が空白かつ、自身が入力値でない場合は処理しない
            Object targetAmount = table.getValueAt(row, cell.ordinal() - 1);
            // A non-INPUT cell whose left neighbour is an empty Amount is left as it is, so the
            // cascade passes over gaps.
            if ((targetAmount instanceof Amount) && (((Amount) targetAmount).getAmount() == null) && !isInput) {
                continue;
            }

            BigDecimal prevAmount = this.toBigDecimalAvoidNull(prevAmountObj.getAmount(), this.keyDecPoint);

            BigDecimal currentColAmount = this.toBigDecimalAvoidNull(DecimalUtil.avoidNull(currentColAmountObj
                .getAmount()), this.keyDecPoint);
            // With isSimulate set by a version change, the cell is simulated from its left
            // neighbour, except an INPUT cell with a value whose left neighbour is empty. When
            // both the neighbour and the cell are empty, the result is empty.
            if ((this.isSimulate && !isInput)
                || (this.isSimulate && (currentColAmountObj.getAmount() == null || currentColAmountObj.getStatus() == InputStatus.DEFAULT))
                || (this.isSimulate && prevAmountObj.getAmount() != null)) {
                // シミュレート値を計算する
                if (prevAmountObj.getAmount() == null && currentColAmountObj.getAmount() == null) {
                    // 前列と自身の値がnullの場合は空とする
                    currentColAmount = null;
                } else {

                    BigDecimal verUpRate = BigDecimal.ZERO;
                    if (upRateList != null) {
                        for (UpRate bean : upRateList) {
                            // The up-rate whose Nendo equals baseYear + (ordinal - 4), the year of
                            // this column, is used; YEAR_2 looks for baseYear + 2. With no
                            // matching entry the rate is zero, so the value copies its neighbour.
                            if ((this.baseYear + (cell.ordinal() - 4)) == bean.getNendo()) {
                                verUpRate = bean.getUpRate();
                                break;
                            }
                        }
                    }
                    // 上昇率計算
                    verUpRate = this.toBigDecimalAvoidNull(DecimalUtil.avoidNull(verUpRate), this.rateDecimalPoint);
                    BigDecimal percentage = verUpRate.divide(new BigDecimal(100));
                    // Growth by percent: 1,000 at a rate of 2.5 gives 1,000 + 1,000 × 0.025 =
                    // 1,025, then rounded to key decimals. Division by 100 always terminates, so
                    // divide without a MathContext cannot throw here.
                    currentColAmount = prevAmount.add(prevAmount.multiply(percentage));
                    // 小数点処理
                    currentColAmount = DecimalUtil.roundNum(currentColAmount, this.keyDecPoint);

                }
                currentAmount.setSimulateAmount(currentColAmount);

            } else if (!isInput && upRateList != null) {
                // Without isSimulate, a non-INPUT cell still follows the up-rate when a map is
                // loaded and its left neighbour has a value. Otherwise it keeps its own amount as
                // a simulated value.
                if (prevAmountObj.getAmount() != null) {

                    BigDecimal verUpRate = BigDecimal.ZERO;
                    for (UpRate bean : upRateList) {
                        if ((this.baseYear + (cell.ordinal() - 4)) == bean.getNendo()) {
                            verUpRate = bean.getUpRate();
                            break;
                        }
                    }

                    // 上昇率計算
                    verUpRate = this.toBigDecimalAvoidNull(DecimalUtil.avoidNull(verUpRate), this.rateDecimalPoint);
                    BigDecimal percentage = verUpRate.divide(new BigDecimal(100));
                    currentColAmount = prevAmount.add(prevAmount.multiply(percentage));
                    // 小数点処理
                    currentColAmount = DecimalUtil.roundNum(currentColAmount, this.keyDecPoint);
                    currentAmount.setSimulateAmount(currentColAmount);
                } else {
                    currentColAmount = currentColAmountObj.getAmount();
                    currentAmount.setSimulateAmount(currentColAmount);
                }
            } else if (currentColAmountObj.getAmount() == null) {
                // An empty cell outside the branches above stays empty with DEFAULT status.
                currentAmount.setAmount(null);
                currentAmount.setStatus(InputStatus.DEFAULT);
            } else {
                // 画面表示小数点をキー通貨の小数点に変更する
                currentColAmount = this.toBigDecimalAvoidNull(currentColAmountObj.getAmount(), currentColAmountObj
                    .getDecPoint());
                // An INPUT cell keeps its typed value, rounded from its own scale to key decimals,
                // and stays INPUT.
                currentColAmount = DecimalUtil.roundNum(currentColAmount, this.keyDecPoint);
                currentAmount.setInputAmount(currentColAmount);
            }

            table.setValueAt(currentAmount, row, cell);
        }
        // isSimulate lasts for one row's cascade only; ctrlVersionCodeReference_after sets it
        // again before every row.
        isSimulate = false;
    }

    /**
     * 見積年次の自身の各種セルからTOTALを計算する
     * 
     * @param row
     * @param col
     * @param spreadType
     */
    protected void refleshOnRowInEstYearTab(int row, int col, Spread spreadType) {

        TTable table = this.getTable(spreadType, Tab.EstYear);

        // An Off Hire edit sums the twelve monthly Off Hire cells (columns 9, 12, ..., 42),
        // rounded to whole numbers by the one-argument toBigDecimalAvoidNull. The sum goes into
        // TOTAL, and the year's days minus that sum go into Work Days, on this tab and in YEAR_0
        // of the other-years tab; 365 days with 3 + 2 Off Hire days gives 360.
        if (row == FIXED_SUBJECT.OFF_HIRE.getRowIndex()) {
            BigDecimal totalOffHire = BigDecimal.ZERO;
            BigDecimal totalWorkDays = this.toBigDecimalAvoidNull(this.getCalendarDays(SHEET.YEAR_0.ordinal(),
                Tab.Other));

            // 月次のOff Hireを合計する
            for (int cell = SHEET_EST_YEAR.MONTH_1.ordinal(); cell < table.getColumnModel().getColumnCount(); cell += 3) {
                BigDecimal value = this.toBigDecimalAvoidNull(table.getValueAt(row, cell));
                totalOffHire = totalOffHire.add(value);
            }
            table.setValueAt(totalOffHire, FIXED_SUBJECT.OFF_HIRE.getRowIndex(), SHEET_EST_YEAR.TOTAL);
            table.setValueAt(totalWorkDays.subtract(totalOffHire), FIXED_SUBJECT.WORK_DAYS.getRowIndex(),
                SHEET_EST_YEAR.TOTAL);

            TTable otherTable = getTable(spreadType, Tab.Other);
            otherTable.setValueAt(totalOffHire, FIXED_SUBJECT.OFF_HIRE.getRowIndex(), SHEET.YEAR_0);
            otherTable.setValueAt(totalWorkDays.subtract(totalOffHire), FIXED_SUBJECT.WORK_DAYS.getRowIndex(), SHEET.YEAR_0);

            return;
        } else if (col == SHEET_EST_YEAR.TOTAL.ordinal() && !Spread.Summary.equals(spreadType)) {
            // TOTALが変更された場合はその他タブの単年だけセットする
            TTable otherTable = getTable(spreadType, Tab.Other);
            // A TOTAL change only copies the value into YEAR_0 of the same row index on the
            // other-years table; nothing else is recalculated here.
            otherTable.setValueAt(table.getValueAt(row, col), row, SHEET.YEAR_0);
            return;
        }

        // Only the twelve JPY and twelve USD month columns feed totals. Any other column, and any
        // fixed row, returns before calculating.
        List<SHEET_EST_YEAR> targetCols = new ArrayList<SHEET_EST_YEAR>();
        targetCols.add(SHEET_EST_YEAR.MONTH_1_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_2_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_3_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_4_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_5_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_6_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_7_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_8_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_9_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_10_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_11_JPY);
        targetCols.add(SHEET_EST_YEAR.MONTH_12_JPY);

        targetCols.add(SHEET_EST_YEAR.MONTH_1_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_2_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_3_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_4_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_5_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_6_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_7_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_8_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_9_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_10_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_11_USD);
        targetCols.add(SHEET_EST_YEAR.MONTH_12_USD);

        // 対象カラム以外は処理しない
        if (!targetCols.contains(SHEET_EST_YEAR.valueOf(col))) {
            return;
        }

        // 固定行は除外する
        if (row < fixedRowSubjects.size()) {
            return;
        }

        // Finds the month triple from either currency cell: col 16 (JPY) and col 17 (USD) both
        // give the columns 16, 17 and 18.
        int mod = (col - SHEET_EST_YEAR.TOTAL_JPY.ordinal()) % 3;
        boolean isJPY = mod == 0;
        int jpyCol = isJPY ? col : col - 1;
        int usdCol = isJPY ? col + 1 : col;
        int sumCol = isJPY ? col + 2 : col + 1;
        // 合計計算を行う
        Amount jpyAmountObj = this.getAmountObjectAt(table, row, jpyCol, this.decimalPointJPY);
        Amount usdAmountObj = this.getAmountObjectAt(table, row, usdCol, this.decimalPointUSD);
        BigDecimal jpyAmount = this.toBigDecimalAvoidNull(jpyAmountObj.getAmount(), this.decimalPointJPY);
        BigDecimal usdAmount = this.toBigDecimalAvoidNull(usdAmountObj.getAmount(), this.decimalPointUSD);

        // The month total is INPUT when either currency cell is INPUT, so CellRenderer shows it as
        // entered.
        boolean isInputted = InputStatus.INPUT == jpyAmountObj.getStatus()
            || InputStatus.INPUT == usdAmountObj.getStatus();
        InputStatus sumStatus = isInputted ? InputStatus.INPUT : InputStatus.DEFAULT;
        Amount sumAmountObj = new Amount(this.getTotalAmount(jpyAmount, usdAmount), this.keyDecPoint, sumStatus);
        table.setValueAt(sumAmountObj, row, sumCol);

        // 行単位でTOTAL(各月の合計計算)を行う
        BigDecimal jpyTotal = BigDecimal.ZERO;
        BigDecimal usdTotal = BigDecimal.ZERO;
        boolean isInputtedAmount = false;
        // Steps through the twelve JPY columns (7, 10, ..., 40) with their USD neighbours and
        // stops before OBJECT (43). Each amount is rounded to its own decimals.
        for (int loopCol = SHEET_EST_YEAR.MONTH_1_JPY.ordinal(); loopCol < SHEET_EST_YEAR.OBJECT.ordinal(); loopCol += 3) {
            Amount jpyObj = this.getAmountObjectAt(table, row, loopCol, this.decimalPointJPY);
            Amount usdObj = this.getAmountObjectAt(table, row, loopCol + 1, this.decimalPointUSD);
            jpyTotal = jpyTotal.add(this.toBigDecimalAvoidNull(jpyObj.getAmount(), jpyObj.getDecPoint()));
            usdTotal = usdTotal.add(this.toBigDecimalAvoidNull(usdObj.getAmount(), usdObj.getDecPoint()));
            if (InputStatus.INPUT == jpyObj.getStatus() || InputStatus.INPUT == usdObj.getStatus()) {
                isInputtedAmount = true;
            }
        }

        InputStatus totalStatus = isInputtedAmount ? InputStatus.INPUT : InputStatus.DEFAULT;
        table.setValueAt(new Amount(jpyTotal, this.decimalPointJPY, totalStatus), row, SHEET_EST_YEAR.TOTAL_JPY);
        table.setValueAt(new Amount(usdTotal, this.decimalPointUSD, totalStatus), row, SHEET_EST_YEAR.TOTAL_USD);

        // The annual TOTAL converts the summed JPY and USD with getTotalAmount, and is INPUT when
        // any month has an INPUT amount.
        Amount sumTotalObj = new Amount(this.getTotalAmount(jpyTotal, usdTotal), this.keyDecPoint, totalStatus);
        table.setValueAt(sumTotalObj, row, SHEET_EST_YEAR.TOTAL);

    }

    /**
     * 指定セルのAmountを取得する
     * 
     * @param table
     * @param row
     * @param col
     * @param decPoint
     * @return 取得後の情報
     */
    protected Amount getAmountObjectAt(TTable table, int row, int col, int decPoint) {
        Object obj = table.getValueAt(row, col);
        // An existing Amount is returned as the same object, so changing it changes the cell. Any
        // other value, including empty, becomes a new INPUT Amount via
        // DecimalUtil.toBigDecimalNVL; this is how a raw typed number becomes an INPUT amount.
        if (obj instanceof Amount) {
            return (Amount) obj;
        }

        BigDecimal dec = DecimalUtil.toBigDecimalNVL(obj);
        dec.setScale(decPoint);

        return new Amount(dec, decPoint, InputStatus.INPUT);
    }

    /**
     * 指定セルのAmountを取得する(空の場合は金額なし)
     * 
     * @param table
     * @param row
     * @param col
     * @param decPoint
     * @return 取得後の情報
     */
    protected Amount getAmount(TTable table, int row, int col, int decPoint) {
        Object obj = table.getValueAt(row, col);
        // Unlike getAmountObjectAt, an empty cell gives an Amount with a null value and DEFAULT
        // status, which lets refleshOnRowInOtherTab tell gaps apart from zeros.
        if (Util.isNullOrEmpty(obj)) {
            return new Amount(null, decPoint, InputStatus.DEFAULT);
        } else if (obj instanceof Amount) {
            return (Amount) obj;
        }

        BigDecimal dec = DecimalUtil.toBigDecimalNVL(obj);
        dec.setScale(decPoint);

        return new Amount(dec, decPoint, InputStatus.INPUT);
    }

    /**
     * nullの場合は0を取得する
     * 
     * @param obj
     * @return 数値
     */
    protected BigDecimal toBigDecimalAvoidNull(Object obj) {
        // This overload rounds to zero decimal places through DecimalUtil.roundNum, so fractions
        // are lost; the two-argument form keeps the given decimals.
        return toBigDecimalAvoidNull(obj, 0);
    }

    /**
     * nullの場合は0を取得し、指定桁数で丸める
     * 
     * @param obj
     * @param decPoint
     * @return 数値
     */
    protected BigDecimal toBigDecimalAvoidNull(Object obj, int decPoint) {
        BigDecimal big = DecimalUtil.roundNum(DecimalUtil.toBigDecimalNVL(obj), decPoint);

        return big;
    }

    /**
     * @return true : 成功
     */
    protected boolean ctrlEstYearFocusLostActionPerformed() {

        // 未入力時
        if (dialog.ctrlEstYear.isEmpty()) {
            // An empty year is accepted without any change to rate or tables.
            return true;
        }

        BigDecimal rate = BigDecimal.ZERO;

        // The rate is reflected before the year, so rateOfEstYear is in place before
        // reflectEstYear updates baseYear, the year headers and the Work Days rows.
        int estYear = dialog.ctrlEstYear.getYear();
        try {
            // レートを取得する
            rate = this.getRateByYear(estYear);
        } catch (Exception e) {
            errorHandler(e);
        }
        // 画面にレートを反映する
        this.reflectRate(rate);

        // 見積年次を反映する
        this.reflectEstYear(estYear);

        return true;
    }

    /**
     * 入力の年からレートを取得する
     * 
     * @param estYear
     * @return 年の為替レート
     */
    protected BigDecimal getRateByYear(int estYear) {

        // Asks the model for the exchange rate of the given year. Any failure prints the stack
        // trace and returns null.
        ShipBudgetSearchCondition dto = new ShipBudgetSearchCondition();
        dto.setEstYear(estYear);
        BigDecimal rate;
        try {
            rate = (BigDecimal) request(getModelClass(), "getExRateOnEstYear", new Object[] { dto });
        } catch (Exception e) {
            e.printStackTrace();
            rate = null;
        }
        return rate;
    }

    /**
     * 画面にレートを反映する<br>
     * 
     * @param rate
     */
    protected void reflectRate(BigDecimal rate) {
        // rateOfEstYear is what getTotalAmount uses for every JPY/USD conversion. The formatted
        // rate goes into the Rate row of every total column (6, 9, ..., 42) of the three
        // estimate-year tables, and into YEAR_0 of the three other-years tables.
        this.rateOfEstYear = rate;
        String rateString = getFormatAmount(rate, this.rateDecimalPoint);

        TTable managerTable = this.getTable(Spread.Manager, Tab.EstYear);
        TTable ownerTable = this.getTable(Spread.Owner, Tab.EstYear);
        TTable sumTable = this.getTable(Spread.Summary, Tab.EstYear);
        int rateRow = FIXED_SUBJECT.RATE.getRowIndex();

        // 見積年次タブの計列に設定する
        for (int col = SHEET_EST_YEAR.TOTAL.ordinal(); col <= SHEET_EST_YEAR.MONTH_12.ordinal(); col += 3) {
            managerTable.setValueAt(rateString, rateRow, col);
            ownerTable.setValueAt(rateString, rateRow, col);
            sumTable.setValueAt(rateString, rateRow, col);
        }

        // 他タブ更新
        managerTable = this.getTable(Spread.Manager, Tab.Other);
        ownerTable = this.getTable(Spread.Owner, Tab.Other);
        sumTable = this.getTable(Spread.Summary, Tab.Other);

        // 単年列のみ設定する
        managerTable.setValueAt(rateString, rateRow, SHEET.YEAR_0);
        ownerTable.setValueAt(rateString, rateRow, SHEET.YEAR_0);
        sumTable.setValueAt(rateString, rateRow, SHEET.YEAR_0);
    }

    /**
     * 船舶が変更された後の処理
     */
    protected void doAfterVesselChanged() {
        String vesselCode = dialog.ctrlCompanyVessel.getVesselCode();
        // An empty vessel code clears the vessel-derived header instead of querying contracts.
        if (Util.isNullOrEmpty(vesselCode)) {
            this.clearHeaderVesselInfo();
            return;
        }

        String companyCode = dialog.ctrlCompanyVessel.getCompanyCode();

        // 船体契約情報を取得
        getShipBuildInfo(companyCode, vesselCode);
    }

    /**
     * 船体契約情報を取得
     * 
     * @param companyCode
     * @param vesselCode
     */
    protected void getShipBuildInfo(String companyCode, String vesselCode) {
        try {
            ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
            condition.setCompanyCode(companyCode);
            condition.setVesselCode(vesselCode);

            List<OW_SHIPBUILD_HDR> list = (List<OW_SHIPBUILD_HDR>) request(ShipbuildContractInfomationManager.class,
                "get", new Object[] { condition });

            // Takes the first contract header found. An empty result or a failed request is
            // swallowed, and the header keeps its current values.
            this.setHeaderVesselInfo(list.get(0));

        } catch (Exception e) {
            // ヘッダの船舶情報は未入力
        }

    }

    /**
     * @param hdr
     * @throws TException
     */
    protected void setHeaderVesselInfo(OW_SHIPBUILD_HDR hdr) throws TException {

        // 船種
        ShipType type = (ShipType) this.request(ShipTypeManager.class, "get", new Object[] { hdr.getSHIP_TYPE() });
        // The ship type is looked up by the contract's type code, then selected in the combo, and
        // its unit name is shown.
        dialog.ctrlType.setSelectedItemValue(type);
        dialog.txtUnt.setValue(type.getUnitName());

        // 竣工日
        Date built = hdr.getBUILT_DATE();
        // 船齢
        int age = DateUtil.getYear(Util.getCurrentDate()) - DateUtil.getYear(built);
        // Age is the difference of calendar years only, so a vessel built five calendar years
        // before the current one shows 5, whatever its build month.
        dialog.dtBuilt.setValue(built);
        dialog.numAge.setValue(String.valueOf(age));

        // 船籍
        dialog.ctrlFlag.setValue(hdr.getSHIP_FLAG());

        // 船型
        dialog.numCapacity.setValue(String.valueOf(this.toBigDecimalAvoidNull(hdr.getCAPACITY())));
    }

    /**
     * 空値をセットする
     */
    protected void clearHeaderVesselInfo() {

        // 船種
        dialog.ctrlType.getComboBox().setSelectedIndex(0);

        // The ship type resets to the first combo entry, and every vessel-derived field, including
        // the shown update date, is blanked.
        dialog.numCapacity.setValue("");

        dialog.txtUnt.setValue("");

        // 竣工日
        dialog.dtBuilt.setValue(null);
        // 船齢
        dialog.numAge.setValue("0");

        // 船籍
        dialog.ctrlFlag.setValue("");

        // ヘッダの更新日
        dialog.ctrlUpdDate.setValue(null);

    }

    /**
     * 所有会社が変更された後の処理
     */
    protected void doAfterOwnerChanged() {
        clearHeaderVesselInfo();
    }

    /**
     * Excel出力ボタン押下
     */
    protected void btnExcel_Click() {

        try {

            // An estimate year is required before export, as in checkDialog.
            if (Util.isNullOrEmpty(dialog.ctrlEstYear.getValue())) {
                super.showMessage(dialog, "I00037", getWord("CSC061"));
                dialog.ctrlEstYear.requestTextFocus();
                return;
            }

            if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
                return;
            }

            // The table contents are converted first so the model receives the current screen
            // data, together with the selected spread and tab to choose the sheet content.
            reflectShipBudget();

            byte[] data = (byte[]) request(getModelClass(), "getExcelDetail", new Object[] { this.shipBudgetList,
                this.spread, this.getCurrentTab() });

            // A null or empty result means there is nothing to output, and only a message is
            // shown.
            if (data == null || data.length == 0) {
                showMessage(dialog, "I00022");
                return;
            }

            printOutExcel(data, getWord("CSC032"));

        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * スプレッドの値変更時の処理
     * 
     * @param after
     * @param row
     * @param column
     * @param spreadType
     * @param tab
     */
    protected void onChangedValueAt(Object after, int row, int column, Spread spreadType, Tab tab) {
        // Off Hire行
        if (row == FIXED_SUBJECT.OFF_HIRE.getRowIndex()) {
            // Off Hire and Rate are fixed rows with their own rules, so they are handled before
            // the general fixed-row guard below.
            onChangedOffHireValueAt(after, column, spreadType, tab);
            return;
        }

        // レート行
        if (row == FIXED_SUBJECT.RATE.getRowIndex()) {
            onChangedRateValueAt(after, column, spreadType, tab);
            return;
        }

        // 固定値は除外
        if (row < fixedRowSubjects.size()) {
            // The remaining fixed rows hold derived values and are not recalculated from edits.
            return;
        }

        boolean isEstYearTab = Tab.EstYear.equals(tab);

        int memoCol = getMemoCol(isEstYearTab);

        // 摘要列が更新された場合
        if (column == memoCol) {
            // A memo edit changes no amounts, so only the Summary copy is refreshed.
            this.changeSummaryView(row, spreadType, tab);
            return;
        }

        List<Integer> excludeCols = new ArrayList<Integer>();
        excludeCols.add(getSubjectCol(isEstYearTab));
        excludeCols.add(getCodeCol(isEstYearTab));
        excludeCols.add(getObjectCol(isEstYearTab));
        excludeCols.add(getOdKbnCol(isEstYearTab));

        // 金額列以外の更新は無視
        if (excludeCols.contains(column)) {
            return;
        }

        TTable table = this.getTable(spreadType, tab);

        // The column's editor field gives the decimal places used when re-wrapping the typed value
        // as an Amount.
        TNumericField field = (TNumericField) table.getTableColumnAt(column).getComponent();
        int decPointOnCol = field.getDecimalPoint();

        // 入力値をAmountとして格納し直す
        Amount inputAmount = this.getAmountObjectAt(table, row, column, decPointOnCol);
        // 値がnullならnullにしておく
        if (after == null) {
            // A cleared cell keeps an Amount object whose value is null, so later code can still
            // read its status.
            inputAmount.setAmount(null);
        }
        // The Amount is written back before recalculating, so refleshOnRow and refleshOnColumn
        // read the converted cell rather than the raw input.
        table.setValueAt(inputAmount, row, column);
        this.onChangedAmountValueAt(after, row, column, spreadType, tab);
    }

    /**
     * 金額変更時に行・列の合計を再計算する
     * 
     * @param after
     * @param row
     * @param column
     * @param spreadType
     * @param tab
     */
    protected void onChangedAmountValueAt(Object after, int row, int column, Spread spreadType, Tab tab) {

        // 同じ行の値を更新する
        this.refleshOnRow(row, column, spreadType, tab);

        // 同じ列の値を更新する
        this.refleshOnColumn(after, row, column, spreadType, tab);

        // Order: the row first (month total and annual totals, or the cascade over later years),
        // then the column totals that include those results, then the Summary copy of the finished
        // row. Summary tables skip the copy to themselves.
        if (!Spread.Summary.equals(spreadType)) {
            // 編集内容はサマリーに反映する
            this.changeSummaryView(row, spreadType, tab);
        }
    }

    /**
     * レート値が編集された際に列の合計を再計算する
     * 
     * @param after
     * @param column
     * @param spreadType
     * @param tab
     */
    protected void onChangedRateValueAt(Object after, int column, Spread spreadType, Tab tab) {

        // Only the column is refreshed. On the estimate-year tab refleshOnColumn recomputes that
        // column's INPUT totals.
        int row = FIXED_SUBJECT.RATE.getRowIndex();

        // 同じ列の値を更新する
        this.refleshOnColumn(after, row, column, spreadType, tab);

    }

    /**
     * Off Hireが編集された際にWork Daysと関連する項目を更新する
     * 
     * @param after
     * @param column
     * @param spreadType
     * @param tab
     */
    protected void onChangedOffHireValueAt(Object after, int column, Spread spreadType, Tab tab) {

        int row = FIXED_SUBJECT.OFF_HIRE.getRowIndex();
        TTable currentTable = this.getTable(spreadType, tab);
        // Off Hire may not exceed the days of the column's month or year. For example, 32 in a
        // 31-day month shows I00571 and resets the cell to zero, leaving Work Days unchanged.
        BigDecimal workDays = new BigDecimal(this.getCalendarDays(column, tab));
        BigDecimal offHire = DecimalUtil.toBigDecimalNVL(after);

        // オフハイアが暦日数より大きいと、ワークデイズがマイナスになる。
        if (offHire.compareTo(workDays) == 1) {
            showMessage("I00571");
            currentTable.setValueAt(BigDecimal.ZERO, row, column);

            return;
        }

        // Off Hire is shared. The value is written into all three spreads of this tab and each of
        // their columns is refreshed, so Work Days and daily costs agree across Manager, Owner and
        // Summary.
        TTable managerTable = this.getTable(Spread.Manager, tab);
        TTable ownerTable = this.getTable(Spread.Owner, tab);
        TTable sumTable = this.getTable(Spread.Summary, tab);

        // 停泊日は全スプレッドで共通
        managerTable.setRowValueAt(after, row, column);
        ownerTable.setRowValueAt(after, row, column);
        sumTable.setRowValueAt(after, row, column);

        // 停泊日の列を更新する
        this.refleshOnColumn(after, row, column, Spread.Manager, tab);
        this.refleshOnColumn(after, row, column, Spread.Owner, tab);
        this.refleshOnColumn(after, row, column, Spread.Summary, tab);

        boolean isEstYear = Tab.EstYear.equals(tab);
        if (isEstYear) {
            // On the estimate-year tab, refleshOnRowInEstYearTab then updates the annual Off Hire
            // and Work Days, and YEAR_0 of this spread's other-years table.
            this.refleshOnRow(row, column, spreadType, tab);
        }
    }

    /**
     * @param isEstYearTab
     * @return 仕向け区分の列
     */
    protected int getOdKbnCol(boolean isEstYearTab) {
        return isEstYearTab ? SHEET_EST_YEAR.OD_KBN.ordinal() : SHEET.OD_KBN.ordinal();
    }

    /**
     * @param isEstYearTab
     * @return オブジェクトの列
     */
    protected int getObjectCol(boolean isEstYearTab) {
        return isEstYearTab ? SHEET_EST_YEAR.OBJECT.ordinal() : SHEET.OBJECT.ordinal();
    }

    /**
     * @param isEstYearTab
     * @return 科目名の列
     */
    protected int getSubjectCol(boolean isEstYearTab) {
        return isEstYearTab ? SHEET_EST_YEAR.SUBJECT.ordinal() : SHEET.SUBJECT.ordinal();
    }

    /**
     * @param isEstYearTab
     * @return 科目コードの列
     */
    protected int getCodeCol(boolean isEstYearTab) {
        return isEstYearTab ? SHEET_EST_YEAR.CODE.ordinal() : SHEET.CODE.ordinal();
    }

    /**
     * 採用ボタン押下
     */
    protected void btnSettle_Click() {
        try {
            // checkDialog shows its own message and sets focus, so a failed check just returns.
            if (!this.checkDialog()) {
                return;
            }

            // 画面の値を取得
            this.reflectShipBudget();
            // Element 0 always exists because reflectShipBudget keeps the estimate year. At least
            // one Manager or Owner detail for that year is required.
            ShipBudget sb = this.shipBudgetList.get(0);
            if (sb.getManagerDtlList().size() == 0 && sb.getOwnerDtlList().size() == 0) {
                super.showMessage(dialog, "I00037", getWord("CSC161"));
                return;
            }

            if (!showConfirmMessage(dialog, "Q00004")) {
                dialog.btnSettle.requestFocus();
                return;
            }
            // データ保存
            doEntry(null);
            // isSettle is set before the dialog closes so show() returns true to the caller. The
            // lock release in disposeDialog happens after the data is saved.
            isSettle = true;
            disposeDialog();
            showMessage(dialog, "I00008");
        } catch (Exception e) {
            errorHandler(dialog, e);
        }
    }

    /**
     * 復帰ボタン押下
     */
    protected void btnReturn_Click() {

        try {
            // Closing without saving makes show() return false; locks are still released by
            // disposeDialog.
            isSettle = false;
            disposeDialog();
        } catch (Exception e) {
            errorHandler(dialog, e);
        }
    }

    /**
     * 対象セルが入力済みか否かを返す
     * 
     * @param table
     * @param row
     * @param col
     * @return true:入力済み
     */
    protected boolean isValueInputted(JTable table, int row, int col) {
        Object obj = table.getValueAt(row, col);
        // Only Amount cells can count as input; any other cell value returns false.
        if (obj instanceof Amount) {
            Amount amount = (Amount) obj;
            return InputStatus.INPUT.equals(amount.getStatus());
        }
        return false;
    }

    /**
     * 対象セルが0か否かを返す
     * 
     * @param table
     * @param row
     * @param col
     * @return true : 値が0
     */
    protected boolean isValueZero(JTable table, int row, int col) {
        Object obj = table.getValueAt(row, col);
        // Only Amount cells are tested, so an empty or raw cell returns false.
        if (obj instanceof Amount) {
            Amount amount = (Amount) obj;
            return DecimalUtil.isZero(amount.getAmount());
        }
        return false;
    }

    /**
     * 見積年次のデータを画面に設定する
     * 
     * @param bean
     * @param isModify
     * @throws TException
     */
    protected void setValuesToEstYear(ShipBudget bean, boolean isModify) throws TException {
        OW_SHIP_ESTIMATE_HDR header = bean.getHeaderInfo();

        // The year control receives a date on the first day of the first month of the estimate
        // year.
        this.dialog.ctrlEstYear.setValue(DateUtil.getDate(header.getEST_YEAR(), 1, 1));
        // 乗組員情報
        dialog.ctrlCrew.setValue(header.getCREW_INFO());

        dialog.numCapacity.setValue(DecimalUtil.toBigDecimalNVL(header.getShipCapacity()).toPlainString());
        // 竣工日
        dialog.dtBuilt.setValue(DateUtil.toDateNE(header.getBUILT_DATE()));

        dialog.numAge.setValue(Integer.toString(header.getAge(Util.getCurrentDate())));

        // 船籍
        dialog.ctrlFlag.setValue(header.getShipFlag());

        // 備考
        dialog.ctrlRemarks.setValue(header.getREMARKS());

        // ヘッダの更新日取得
        refleshUpdDate(header);

        // 稼働情報
        TTable managerTable = getTable(Spread.Manager, Tab.EstYear);
        int row = FIXED_SUBJECT.OFF_HIRE.getRowIndex();
        // The twelve stored Off Hire values go into the monthly total columns of the Manager
        // table, the cells getHDRData reads when saving.
        managerTable.setValueAt(header.getOffHire1(), row, SHEET_EST_YEAR.MONTH_1);
        managerTable.setValueAt(header.getOffHire2(), row, SHEET_EST_YEAR.MONTH_2);
        managerTable.setValueAt(header.getOffHire3(), row, SHEET_EST_YEAR.MONTH_3);
        managerTable.setValueAt(header.getOffHire4(), row, SHEET_EST_YEAR.MONTH_4);
        managerTable.setValueAt(header.getOffHire5(), row, SHEET_EST_YEAR.MONTH_5);
        managerTable.setValueAt(header.getOffHire6(), row, SHEET_EST_YEAR.MONTH_6);
        managerTable.setValueAt(header.getOffHire7(), row, SHEET_EST_YEAR.MONTH_7);
        managerTable.setValueAt(header.getOffHire8(), row, SHEET_EST_YEAR.MONTH_8);
        managerTable.setValueAt(header.getOffHire9(), row, SHEET_EST_YEAR.MONTH_9);
        managerTable.setValueAt(header.getOffHire10(), row, SHEET_EST_YEAR.MONTH_10);
        managerTable.setValueAt(header.getOffHire11(), row, SHEET_EST_YEAR.MONTH_11);
        managerTable.setValueAt(header.getOffHire12(), row, SHEET_EST_YEAR.MONTH_12);

        // 会社コントロール
        Company company = new Company();
        // The lookup controls are filled with entities built from the header's codes and names,
        // without a server lookup.
        company.setCode(header.getKAI_CODE());
        company.setNames(header.getCompanyNames());
        dialog.ctrlCompanyVessel.setCompanyEntity(company);

        // 船舶コントロール
        Vessel vessel = new Vessel();
        vessel.setCompanyCode(header.getKAI_CODE());
        vessel.setCode(header.getVESSEL_CODE());
        vessel.setNames(header.getVesselNames());
        dialog.ctrlCompanyVessel.setVesselEntity(vessel);

        // 管理会社
        Customer customer = new Customer();
        customer.setCompanyCode(header.getKAI_CODE());
        customer.setCode(header.getMANAGER_COMPANY());
        customer.setNames(header.getManagerCompanyNames());
        dialog.ctrlManagerCompany.setEntity(customer);

        // PI
        Customer pi = new Customer();
        pi.setCompanyCode(header.getKAI_CODE());
        pi.setCode(header.getPI_CUST());
        pi.setNames(header.getPiNames());
        dialog.ctrlPIRef.setEntity(pi);

        // HM
        Customer hm = new Customer();
        hm.setCompanyCode(header.getKAI_CODE());
        hm.setCode(header.getHmCust());
        hm.setNames(header.getHmNames());
        dialog.ctrlHMRef.setEntity(hm);

        // ver
        dialog.ctrlVersion.setCode(header.getVersionCode());
        // バージョン名
        dialog.ctrlVersion.setNames(header.getVersionName());
        // When the header has a version, its up-rate map is loaded now so later other-years edits
        // simulate with it.
        if (!Util.isNullOrEmpty(header.getVersionCode())) {
            // 上昇率を取得
            upRatesMap = (Map<String, List<UpRate>>) request(getModelClass(), "getUpRateList",
                new Object[] { dialog.ctrlVersion.getCode() });
        }
        // 船種
        try {
            // If selecting the ship type fails, the combo and unit text stay as they were.
            dialog.ctrlType.setSelectedItemValue(header.getShipTypeCode());
            dialog.txtUnt.setValue(this.getShipTypeUnitName(header.getShipTypeUnit()));
        } catch (Exception e) {
        }
        // When modifying, estimate year, vessel and manager company are locked. The company is
        // locked in every mode.
        dialog.ctrlEstYear.setEditable(!isModify);
        dialog.ctrlCompanyVessel.ctrlCompany.setEditable(false);
        dialog.ctrlCompanyVessel.ctrlVessel.setEditable(!isModify);
        dialog.ctrlManagerCompany.setEditable(!isModify);

        // Outside Entry mode, the Summary card is shown first, then both detail lists are loaded
        // into the estimate-year and other-years tables.
        if (!mode.equals(Mode.Entry)) {
            // サマリースプレッドに状況を表示する
            this.btnTotalPreview_Click();
            // 各テーブルへの値流し込み
            setManagerDetailValue(bean.getManagerDtlList());
            setOwnerDetailValue(bean.getOwnerDtlList());
        }
    }

    /**
     * ヘッダの各スプレッド更新日を設定する
     * 
     * @param header
     */
    protected void refleshUpdDate(OW_SHIP_ESTIMATE_HDR header) {
        // Shows the Manager import date, the Owner import date, or for Summary the update date
        // with the insert date as fallback, depending on the selected button. With no button
        // selected the field is cleared.
        Date updDate = null;
        if (dialog.btnManagerCompany.isSelected()) {
            updDate = header.getMANAGER_IMPORT_DATE();
        } else if (dialog.btnOwnerCompany.isSelected()) {
            updDate = header.getOWNER_IMPORT_DATE();
        } else if (dialog.btnTotal.isSelected()) {
            updDate = DateUtil.toDateNE(header.getUPD_DATE() == null ? header.getINP_DATE() : header.getUPD_DATE());
        }
        dialog.ctrlUpdDate.setValue(updDate);
    }

    /**
     * 前回使用したフォルダを取得する
     * 
     * @param type
     * @return フォルダ
     */
    protected File getPreviousFolder(String type) {

        // Reads a File object stored in the temporary directory under the program code followed by
        // type, for example the program code plus .chooser.
        String path = SystemUtil.getTemporaryDir();
        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);

        return dir;
    }

    /**
     * 使用したフォルダを保存する
     * 
     * @param dir 保存ディレクトリ
     * @param type 種類
     */
    protected void saveFolder(File dir, String type) {

        // Writes the stored folder that getPreviousFolder reads back, under the same key.
        String path = SystemUtil.getTemporaryDir();
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
    }

    /**
     * フォルダ保存プロパティキー取得
     * 
     * @return 名
     */
    protected String getFolderKeyName() {
        return getProgramCode();
    }

    /**
     * コンバート時のエラーメッセージをダイアログに表示する
     * 
     * @param ex
     */
    protected void showConvertError(TErroneousShipBudgetException ex) {
        List<Message> list = new ArrayList<Message>();

        // Each import error becomes one message. Cell positions are turned into sheet references
        // by TExcelSheet.toExcelNo, and error kinds not listed add nothing.
        for (TErroneousShipBudgetException.ErrorContent ec : ex.getErrorList()) {
            Message msg = null;
            switch (ec.getError()) {
                case FILE:
                    msg = new Message("I00389", new Object[0]);
                    list.add(msg);
                    break;
                case NO_SHEET:
                    msg = new Message("I00578", new Object[] { ec.getItemCode() });
                    list.add(msg);
                    break;
                case AMOUNT_TYPE:
                    msg = new Message("I00396", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                case ITEM_NOT_EXISTS:
                    // This message shows the row one-based (getRowNo() + 1), next to the cell
                    // reference and the unknown item code.
                    msg = new Message("I00065", new Object[] { ec.getRowNo() + 1,
                        TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()), ec.getItemCode() });
                    list.add(msg);
                    break;
                case NO_DATA:
                    msg = new Message("I00022", new Object[0]);
                    list.add(msg);
                    break;
                case INVALID_EST_YEAR:
                    msg = new Message("I00572", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                case INVALID_VESSEL_CODE:
                    msg = new Message("I00573", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                case INVALID_OWNER_COMPANY_CODE:
                    msg = new Message("I00574", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                case INVALID_MANAGER_COMPANY_CODE:
                    msg = new Message("I00575", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                case INVALID_MEMO:
                    msg = new Message("I00576", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                case INVALID_DETAIL:
                    msg = new Message("I00577", new Object[] { ec.getRowNo() });
                    list.add(msg);
                    break;
                case DUPLICATE:
                    msg = new Message("I00579", new Object[] { TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()) });
                    list.add(msg);
                    break;
                default:
                    break;
            }
        }

        // All messages are shown together, and only when at least one exists.
        if (!list.isEmpty()) {
            super.showMessageList(dialog, list);
        }
    }

    /**
     * dialogを閉じる
     */
    protected void disposeDialog() {
        // Locks are released before the dialog is hidden, because hiding alone does not fire
        // windowClosed.
        unlockAll();
        dialog.setVisible(false);
    }

    /**
     * 自画面から取得した全てのロックを解除する
     * 
     */
    public void unlockAll() {

        try {

            // Asks the model to release every lock this screen holds. A failure is reported but
            // does not stop the dialog from closing.
            request(getModelClass(), "unlockAll");

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * TOTAL PREVIEWボタン押下
     */
    protected void btnTotalPreview_Click() {
        // spread is updated before switching, so a later tab change keeps showing the Summary
        // card.
        spread = Spread.Summary;
        btnTab_Click(Spread.Summary);
    }

    /**
     * ボタン「管理会社」
     */
    protected void btnManagerCompany_Click() {

        try {
            // spread is stored first so the tab listener re-shows the Manager card; refleshUpdDate
            // then shows the Manager import date.
            spread = Spread.Manager;
            btnTab_Click(Spread.Manager);

        } catch (Exception e) {

            ClientErrorHandler.handledException(e);

        }
    }

    /**
     * ボタン「所有会社」
     */
    protected void btnOwnerCompany_Click() {

        try {
            spread = Spread.Owner;
            btnTab_Click(Spread.Owner);

        } catch (Exception e) {

            ClientErrorHandler.handledException(e);

        }
    }

    /**
     * 画面Show
     * 
     * @return 確定されたか
     */
    public boolean show() {

        // mode must be assigned before show(), since it is dereferenced here. In Entry mode the
        // built date is cleared. The return value is isSettle as it stands when setVisible
        // returns.
        if (mode.equals(Mode.Entry)) {
            dialog.dtBuilt.setValue(null);
        }

        dialog.setVisible(true);

        return isSettle;
    }

    /**
     * セルレンダラー
     */
    protected class CellRenderer extends TBaseCellRenderer {

        /**
         * コンストラクタ
         * 
         * @param tbl
         * @param alignment
         */
        public CellRenderer(TTable tbl, int alignment) {
            // Alignment is fixed per column when setCellRenderer creates the renderer.
            super(tbl);
            this.setHorizontalAlignment(alignment);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

            // The background follows the table's own color rules for row, selection and focus.
            super.setValue(value);
            super.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));

            // INPUT amounts are drawn blue and everything else black, so typed values stand out
            // from defaults and simulated values.
            super.setForeground(isValueInputted(table, row, column) ? Color.BLUE : Color.BLACK);

            return this;
        }
    }

    /**
     * 船種コンボボックスにセット
     */
    protected void setShipTypeList() {

        TComboBox combo = dialog.ctrlType.getComboBox();

        List<ShipType> shipTypeList;

        // The combo is emptied first so repeated calls do not duplicate types. If loading fails,
        // one placeholder item is added instead.
        combo.removeAllItems();

        try {
            shipTypeList = (List<ShipType>) this.request(ShipTypeManager.class, "getList");

            for (ShipType shipType : shipTypeList) {
                // Each item's value is the ShipType itself, which the item listener and getHDRData
                // cast back.
                combo.addTextValueItem(shipType, shipType.getShipTypeNames());
            }
        } catch (TException e) {
            combo.addTextValueItem("0", "");
        }

    }

    /**
     * 月列のタイトルを取得する
     * 
     * @param getudo 期首からの月数
     * @param mark
     * @return 月タイトル
     */
    protected String getCalendarMonth(int getudo, String mark) {

        // Turns a fiscal month position into a calendar month for the header. With the period
        // starting in month 4, position 1 shows 4 and position 10 shows 1 (13 - 12).
        int month = initialMonth + getudo - 1;
        if (month >= 13) {
            month = month - 12;
        }
        return new StringBuilder().append(month).append(getWord("CSC077")).append(mark).toString();
    }

}
