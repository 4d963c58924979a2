/*
 * Shows a read-only customer ledger detail screen: a header of labelled fields and a table with
 * two stacked values in most cells. init reads the ledger condition from the book, creates the
 * controls, places them on the viewer's panels, and then builds the controller that wires the
 * drill-down button. drawHeader fills the header from a ledger header plus that condition, and
 * drawDetail clears the table and refills it from a list of rows. In that list, each upper slip
 * row is held until its lower partner arrives, so one slip becomes one table row, and sum rows
 * become rows of their own. The condition must be set before allocateComponent and the draw
 * methods run, because all of them read it.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerHeader;

/**
 * 得意先元帳詳細画面制御クラス
 */
public class CustomersLedgerDateilViewerLayout extends TViewerLayout {

    /** ドリルダウン */
    public TButton btnDrillDown;

    /** 部門コード */
    public TLabelField ctrlDepartmentCode;

    /** 部門名称 */
    public TTextField ctrlDepartmentName;

    /** 組織コード */
    public TLabelField ctrlOrganizationCode;

    /** 下位部門設定 */
    public TLabelField ctrlDepCode;

    /** 更新対象 */
    public TLabelField ctrlUpdate;

    /** 出力日付 */
    public TLabelPopupCalendar ctrlSlipDate;

    /** 決算 */
    public TLabelField ctrlAccounting;

    /** 科目コード */
    public TLabelField ctrlItemCode;

    /** 科目名称 */
    public TTextField ctrlItemName;

    /** 得意先コード */
    public TLabelField ctrlSubItemCode;

    /** 得意先名称 */
    public TTextField ctrlSubItemName;

    /** 内訳コード */
    public TLabelField ctrlTriCode;

    /** 内訳名称 */
    public TTextField ctrlTriName;

    /** 出力レベル */
    public TLabelField ctrlItemLevel;

    /** 金額レベル */
    public TLabelField ctrlKinLevel;

    /** テーブルセパレータ */
    public JSeparator sep;

    /** テーブル */
    public TTable tbl;

    /** 得意先元帳条件クラス */
    public CustomersLedgerCondition condition;

    /** コントローラ */
    public CustomersLedgerDetailViewerLayoutController controller;

    /**
     * カラム列挙.
     */
    public enum SC {
        /** 伝票日付 */
        SLIP_DATE,
        /** 伝票番号 */
        SLIP_NO,
        /** 部門 */
        DEP_NAME,
        /** 通貨 */
        CUR_CODE,
        /** 借方金額 */
        DR_KIN,
        /** 貸方金額 */
        CR_KIN,
        /** 残高 */
        ZAN,
        /** 行摘要 */
        REMARK,
        /** 証憑番号 */
        SYOHYO_NO,
        /** 伝票種別 */
        SLIP_TYPE,
        /** 更新区分 */
        UPD_KBN,
        /** 行種類 */
        ROW_TYPE;

    }

    /**
     * 画面初期化です。
     * 
     * @param viewer
     */
    public void init(TFrameViewer viewer) {

        // The condition is read first because allocateComponent, both draw methods and the
        // controller all use it. If it were set later, allocateComponent would fail when it calls
        // getSubItemLevel.
        condition = ((CustomersLedgerBook) getBook()).getCondition();

        // The controls must exist before allocateComponent sizes and places them, since it calls
        // methods on each field without null checks.
        initComponent();

        // 部品配置
        allocateComponent(viewer);

        // コントローラ
        controller = new CustomersLedgerDetailViewerLayoutController(viewer, condition);

    }

    /**
     * コンポーネントの初期化です。
     */
    protected void initComponent() {

        btnDrillDown = new TButton();
        ctrlDepartmentCode = new TLabelField();
        ctrlDepartmentName = new TTextField();
        ctrlOrganizationCode = new TLabelField();
        ctrlDepCode = new TLabelField();
        ctrlUpdate = new TLabelField();
        ctrlSlipDate = new TLabelPopupCalendar(2);
        ctrlAccounting = new TLabelField();
        ctrlItemCode = new TLabelField();
        ctrlItemName = new TTextField();
        ctrlSubItemCode = new TLabelField();
        ctrlSubItemName = new TTextField();
        ctrlTriCode = new TLabelField();
        ctrlTriName = new TTextField();
        ctrlItemLevel = new TLabelField();
        ctrlKinLevel = new TLabelField();

        sep = new JSeparator();

        // テーブル
        tbl = new TTable();
        // The row height is larger than one text line because drawDetail puts two values into most
        // cells. The columns that follow are added in the same order in which drawDetail appends
        // values to each row list, twelve in all. The last column has no title and holds the
        // RowType that the controller reads back.
        tbl.setRowHeight(35);

        // 伝票日付
        tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 100, SwingConstants.CENTER);
        // 伝票番号
        tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 100, SwingConstants.LEFT);
        // 部門
        tbl.addColumn(SC.DEP_NAME, getWord("C11067"), 150, SwingConstants.LEFT);
        // 通貨
        tbl.addColumn(SC.CUR_CODE, getWord("C00371"), 60, SwingConstants.CENTER);
        // 借方金額
        tbl.addColumn(SC.DR_KIN, getWord("C00080"), 100, SwingConstants.RIGHT);
        // 貸方金額
        tbl.addColumn(SC.CR_KIN, getWord("C00068"), 120, SwingConstants.RIGHT);
        // 残高
        tbl.addColumn(SC.ZAN, getWord("C00199"), 120, SwingConstants.RIGHT);
        // 摘要
        tbl.addColumn(SC.REMARK, getWord("C00119"), 200, SwingConstants.LEFT);
        // 証憑番号
        tbl.addColumn(SC.SYOHYO_NO, getWord("C01178"), 120, SwingConstants.LEFT);
        // 伝票種別
        tbl.addColumn(SC.SLIP_TYPE, getWord("C00917"), 80, SwingConstants.LEFT);
        // 更新区分
        tbl.addColumn(SC.UPD_KBN, getWord("C01069"), 80, SwingConstants.CENTER);
        // 行種類
        tbl.addColumn(SC.ROW_TYPE, "", -1, false);

    }

    /**
     * 部品配置です。
     * 
     * @param viewer
     */
    protected void allocateComponent(TFrameViewer viewer) {

        // ドリルダウンボタン
        btnDrillDown.setLangMessageID("C10017");
        // F11 triggers the drill-down button as well as a mouse click.
        btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
        TGuiUtil.setComponentSize(btnDrillDown, new Dimension(110, 25));

        // With weight 1 and an EAST anchor, the button is pushed to the right edge of pnlTopAdd,
        // with a 10 px gap on its right.
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 10);
        gc.weightx = 1;
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.EAST;
        viewer.pnlTopAdd.add(btnDrillDown, gc);

        // エリアの初期化
        viewer.pnlHeader.setLayout(null);
        // The header panel uses no layout manager, so every control below is placed by setLocation
        // and sized by hand. Its 100 px height fits the four rows at y = 10, 30, 50 and 70.
        TGuiUtil.setComponentSize(viewer.pnlHeader, new Dimension(0, 100));
        viewer.pnlHeader.setBackground(new Color(250, 250, 250));

        // 部門コード
        ctrlDepartmentCode.setEditable(false);
        ctrlDepartmentCode.setOpaque(false);
        ctrlDepartmentCode.getField().setOpaque(false);
        // Label and field sizes are set before the name field reads this control's width, so the
        // order of these calls matters.
        ctrlDepartmentCode.setLabelSize(75);
        ctrlDepartmentCode.setFieldSize(80);
        ctrlDepartmentCode.setLangMessageID("CAG013");
        ctrlDepartmentCode.setLocation(10, 10);
        viewer.pnlHeader.add(ctrlDepartmentCode);

        // 部門名称
        ctrlDepartmentName.setEditable(false);
        ctrlDepartmentName.setOpaque(false);
        ctrlDepartmentName.setSize(150, 20);
        // The name field is placed directly to the right of the code control, at x + width. If the
        // code control's label or field size changes, the name field moves with it.
        ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
        viewer.pnlHeader.add(ctrlDepartmentName);

        // 出力日付
        ctrlSlipDate.setEditable(false);
        ctrlSlipDate.setOpaque(false);
        ctrlSlipDate.setLabelSize(75);
        // The width is 150 plus the calendar button's size plus a 5 px gap. For example, a 20 px
        // calendar gives 175.
        ctrlSlipDate.setSize(150 + ctrlSlipDate.getCalendarSize() + 5, 20);
        ctrlSlipDate.setLocation(288, 10);
        ctrlSlipDate.setLangMessageID("C11715");
        viewer.pnlHeader.add(ctrlSlipDate);

        // 決算コード
        ctrlAccounting.setEditable(false);
        ctrlAccounting.setOpaque(false);
        ctrlAccounting.getField().setOpaque(false);
        ctrlAccounting.setFieldSize(48);
        ctrlAccounting.setLabelSize(65);
        ctrlAccounting.setLangMessageID("C00610");
        // Header x positions are fixed numbers. Widening a control on the left can make it overlap
        // this one.
        ctrlAccounting.setLocation(517, 10);
        viewer.pnlHeader.add(ctrlAccounting);

        // 更新対象
        ctrlUpdate.setEditable(false);
        ctrlUpdate.setOpaque(false);
        ctrlUpdate.getField().setOpaque(false);
        ctrlUpdate.setFieldSize(120);
        ctrlUpdate.setLabelSize(75);
        ctrlUpdate.setLangMessageID("C01069");
        ctrlUpdate.setLocation(620, 10);
        viewer.pnlHeader.add(ctrlUpdate);

        // 科目コード
        ctrlItemCode.setEditable(false);
        ctrlItemCode.setOpaque(false);
        ctrlItemCode.getField().setOpaque(false);
        ctrlItemCode.setLabelSize(75);
        ctrlItemCode.setFieldSize(80);
        ctrlItemCode.setLangMessageID("C00077");
        ctrlItemCode.setLocation(10, 30);
        viewer.pnlHeader.add(ctrlItemCode);

        // 科目名称
        ctrlItemName.setEditable(false);
        ctrlItemName.setOpaque(false);
        ctrlItemName.setSize(150, 20);
        ctrlItemName.setLocation(ctrlItemCode.getX() + ctrlItemCode.getWidth(), 30);
        viewer.pnlHeader.add(ctrlItemName);

        // 組織コード
        ctrlOrganizationCode.setEditable(false);
        ctrlOrganizationCode.setOpaque(false);
        ctrlOrganizationCode.getField().setOpaque(false);
        ctrlOrganizationCode.setFieldSize(120);
        ctrlOrganizationCode.setLabelSize(75);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setLocation(325, 30);
        viewer.pnlHeader.add(ctrlOrganizationCode);

        // 下位部門設定
        ctrlDepCode.setEditable(false);
        ctrlDepCode.setOpaque(false);
        ctrlDepCode.getField().setOpaque(false);
        ctrlDepCode.setFieldSize(48);
        ctrlDepCode.setLabelSize(75);
        ctrlDepCode.setLangMessageID("C00904");
        ctrlDepCode.setLocation(507, 30);
        viewer.pnlHeader.add(ctrlDepCode);

        // 得意先コード
        if (condition.getSubItemLevel()) {
            // The customer code and name are added only when getSubItemLevel is true. Otherwise
            // the left side of the y = 50 row stays empty. drawHeader uses the same test, so
            // values go only to controls that are on the panel.
            ctrlSubItemCode.setEditable(false);
            ctrlSubItemCode.setOpaque(false);
            ctrlSubItemCode.getField().setOpaque(false);
            ctrlSubItemCode.setLabelSize(75);
            ctrlSubItemCode.setFieldSize(80);
            ctrlSubItemCode.setLangMessageID("C00488");
            ctrlSubItemCode.setLocation(10, 50);
            viewer.pnlHeader.add(ctrlSubItemCode);

            // 得意先名称
            ctrlSubItemName.setEditable(false);
            ctrlSubItemName.setOpaque(false);
            ctrlSubItemName.setSize(150, 20);
            ctrlSubItemName.setLocation(ctrlSubItemCode.getX() + ctrlSubItemCode.getWidth(), 50);
            viewer.pnlHeader.add(ctrlSubItemName);
        }

        // 出力レベル
        ctrlItemLevel.setEditable(false);
        ctrlItemLevel.setOpaque(false);
        ctrlItemLevel.getField().setOpaque(false);
        ctrlItemLevel.setFieldSize(230);
        ctrlItemLevel.setLabelSize(75);
        ctrlItemLevel.setLangMessageID("C00906");
        // Output level and amount level use a wide 230 px field because they show words, not
        // codes.
        ctrlItemLevel.setLocation(325, 50);
        viewer.pnlHeader.add(ctrlItemLevel);

        // 内訳コード
        ctrlTriCode.setEditable(false);
        ctrlTriCode.setOpaque(false);
        ctrlTriCode.getField().setOpaque(false);
        ctrlTriCode.setLabelSize(75);
        ctrlTriCode.setFieldSize(80);
        ctrlTriCode.setLangMessageID("C00408");
        ctrlTriCode.setLocation(10, 70);
        viewer.pnlHeader.add(ctrlTriCode);

        // 内訳名称
        ctrlTriName.setEditable(false);
        ctrlTriName.setOpaque(false);
        ctrlTriName.setSize(150, 20);
        ctrlTriName.setLocation(ctrlTriCode.getX() + ctrlTriCode.getWidth(), 70);
        viewer.pnlHeader.add(ctrlTriName);

        // 金額レベル
        ctrlKinLevel.setEditable(false);
        ctrlKinLevel.setOpaque(false);
        ctrlKinLevel.getField().setOpaque(false);
        ctrlKinLevel.setFieldSize(230);
        ctrlKinLevel.setLabelSize(75);
        ctrlKinLevel.setLangMessageID("C11719");
        ctrlKinLevel.setLocation(325, 70);
        viewer.pnlHeader.add(ctrlKinLevel);

        // 明細部
        viewer.pnlDetail.setLayout(new GridBagLayout());

        // テーブル
        tbl.setSortOff();

        // ステータス変更時
        tbl.addSpreadSheetSelectChange(btnDrillDown);

        // 画面部品の登録
        tbl.setTableKeyName("C11707");

        // テーブル配置
        gc = new GridBagConstraints();
        // The table fills the detail panel in both directions, with a 10 px margin above and below
        // and 20 px on each side. It sits at gridy 1.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridy = 1;
        gc.insets = new Insets(10, 20, 10, 20);
        gc.fill = GridBagConstraints.BOTH;
        viewer.pnlDetail.add(tbl, gc);

        // ヘッダ部SEPはつけない

        // テーブル設定の復元
        tbl.restoreTable();

    }

    /**
     * ヘッダにデータ呼び込みを行う。
     * 
     * @param header
     */
    public void drawHeader(LedgerSheetHeader header) {

        // The cast requires a CustomersLedgerHeader. Any other LedgerSheetHeader subtype throws
        // ClassCastException.
        CustomersLedgerHeader h = (CustomersLedgerHeader) header;

        // 部門コード
        ctrlDepartmentCode.setValue(h.getDepartmentCode());

        // 部門名称
        ctrlDepartmentName.setValue(h.getDepartmentName());

        // 出力日付
        ctrlSlipDate.setValue(condition.getSlipDate());

        // 決算
        if (condition.getSettlementStage() != 0) {
            // A nonzero settlement stage is shown as the number followed by a short word. For
            // example, stage 2 gives "2" plus that word. Stage 0 shows a different word on its
            // own.
            ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));
        } else {
            ctrlAccounting.setValue(getShortWord("C00372"));
        }

        // 更新対象
        if (condition.isApprove() && !condition.isEntry()) {
            // The four approve and entry combinations each produce their own text, joined by
            // full-width spaces (U+3000). For example, when both flags are true, three words are
            // shown, with the entry word first.
            ctrlUpdate.setValue(getWord("C01168") + "\u3000" + getWord("C00169"));
        } else if (condition.isEntry() && !condition.isApprove()) {
            ctrlUpdate.setValue(getWord("C01258") + "\u3000" + getWord("C00169"));
        } else if (condition.isApprove() && condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01258") + "\u3000" + getWord("C01168") + "\u3000" + getWord("C00169"));
        } else {
            ctrlUpdate.setValue(getWord("C00169"));
        }

        // 科目コード
        ctrlItemCode.setValue(h.getItemCode());

        // 科目名称
        ctrlItemName.setValue(h.getItemName());

        // 組織コード
        ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

        // 下位部門設定
        if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
            // The text here only reflects whether lower departments are included. The organization
            // code above comes from the same department output condition.
            ctrlDepCode.setValue(getWord("C00461"));
        } else {
            ctrlDepCode.setValue(getWord("C00460"));
        }

        // 補助科目コード
        if (condition.getSubItemLevel()) {
            // The guard matches the one in allocateComponent, so these values are written only
            // when the customer controls were added.
            ctrlSubItemCode.setValue(h.getSubItemCode());

            // 補助科目名称
            ctrlSubItemName.setValue(h.getSubItemName());
        }

        // 科目レベル
        if (condition.getItemLevel()) {
            ctrlItemLevel.setValue(getWord("C00077"));
        } else {
            ctrlItemLevel.setValue(getWord("C00487"));
        }

        // 内訳コード
        ctrlTriCode.setValue(h.getTriCode());

        // 内訳名称
        ctrlTriName.setValue(h.getTriName());

        // 金額レベル
        if (condition.getKeyCurBase()) {
            // The key-currency check comes first. If both the key and foreign currency flags are
            // true, the key-currency word is shown.
            ctrlKinLevel.setValue(getWord("C11716"));
        } else if (condition.getForeignCurBase()) {
            ctrlKinLevel.setValue(getWord("C11717"));
        } else {
            ctrlKinLevel.setValue(getWord("C11718"));
        }
    }

    /**
     * 明細にデータ呼び込みを行う。
     * 
     * @param detail
     * @throws TException
     */
    public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

        // 既存の行は削除する
        tbl.removeRow();

        tbl.restoreTable();

        // All key-currency amounts below are formatted with the key currency's decimal places. Its
        // code decides whether a row is foreign, so, for example, a row currency equal to keyCur
        // shows no rate.
        int keyDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        String keyCur = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
        // rowUpper, gyoTek_ and slipType_ are set when an upper row is read and used when the next
        // lower row is read. beforRow remembers the kind of the last sum row written.
        CustomersLedgerDetail rowUpper = null;
        CustomersLedgerDetail rowUnder = null;
        // 行摘要用List
        List<String> gyoTek_ = null;
        // 伝票種別用List
        List<String> slipType_ = null;
        // beforRow starts as null, so the first sum row of either kind always gets its label.
        RowType beforRow = null;

        // 明細にRowを追加
        for (int i = 0; i < detail.size(); i++) {
            // Every element must be a CustomersLedgerDetail, or the cast throws.
            CustomersLedgerDetail row = (CustomersLedgerDetail) detail.get(i);

            // 上部部は取込
            if (row.getRowType() == RowType.DETAIL_UP) {
                // An upper row adds nothing to the table by itself. It is kept for the next lower
                // row, so the input must have an upper row before each lower row, or rowUpper is
                // null when the lower row is drawn.
                rowUpper = row;
                // Remark and slip type are split by getParagraphString with widths 34 and 8 and a
                // count of 2. The lower-row code reads get(0) and get(1), so each result needs two
                // entries.
                gyoTek_ = StringUtil.getParagraphString(Util.avoidNull(row.getRemark()), 34, 2);
                slipType_ = StringUtil.getParagraphString(Util.avoidNull(row.getSlipTypeName()), 8, 2);
            } else {
                // Any row type other than the two slip halves is handled as a sum row in the else
                // branch below.
                if (row.getRowType() == RowType.DETIL_DOWN) {
                    rowUnder = row;
                }
                List<Object> list = new ArrayList<Object>();
                // 下部は行表示
                if (row.getRowType() == RowType.DETIL_DOWN) {
                    // 伝票日付
                    String slipDate_ = Util.avoidNull(DateUtil.toYMDString(rowUpper.getSlipDate()));
                    // The cell stacks the upper row's slip date over the lower row's pay/deposit
                    // date. avoidNull replaces a null date string before it is passed on.
                    String slipDate = StringUtil.getHtmlString(SwingConstants.CENTER, new String[] { slipDate_,
                            Util.avoidNull(DateUtil.toYMDString(rowUnder.getPayDepositDate())) });
                    list.add(slipDate);

                    // 伝票番号
                    list.add(Util.avoidNull(rowUpper.getSlipNo()));

                    // 部門名称
                    String dep_ = Util.avoidNull(rowUpper.getAtDepartmentName());
                    String depName = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { dep_,
                            Util.avoidNull(rowUnder.getOtherItemName()) });
                    list.add(depName);

                    // 通貨名称
                    String cur_ = rowUpper.getCurCode();
                    String rate = null;
                    // An exchange rate is shown only when the lower row's currency differs from
                    // the key currency. For a key-currency row, the second line is empty.
                    if (!keyCur.equals(rowUnder.getCurCode())) {
                        rate = Util.avoidNull(rowUnder.getRate());
                    } else {
                        rate = "";
                    }
                    String cruName = StringUtil.getHtmlString(SwingConstants.CENTER, new String[] { cur_, rate });
                    list.add(cruName);

                    // 借方金額/基軸単位借方金額
                    String dr_ = null;
                    // The key-currency debit is formatted only when present. When it is empty, dr_
                    // stays null and avoidNull substitutes for it in the cell.
                    if (!Util.isNullOrEmpty(rowUnder.getDebitAmount())) {
                        dr_ = NumberFormatUtil.formatNumber(rowUnder.getDebitAmount(), keyDecPoint);
                    }
                    // The first line is the foreign amount, formatted from the upper row with the
                    // upper row's decimal places. The currency comparison uses the lower row's
                    // code, and the second line is the key-currency amount.
                    String drKin = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
                            FormatUtil.foreingAmountFormat(keyCur, rowUnder.getCurCode(), rowUpper.getDebitForeignAmount(),
                                    rowUpper.getDecimalPoint()), Util.avoidNull(dr_) });
                    list.add(drKin);

                    // 貸方金額/基軸単位貸方金額
                    String cr_ = null;
                    if (!Util.isNullOrEmpty(rowUnder.getCreditAmount())) {
                        cr_ = NumberFormatUtil.formatNumber(rowUnder.getCreditAmount(), keyDecPoint);
                    }
                    String crKin = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
                            FormatUtil.foreingAmountFormat(keyCur, rowUnder.getCurCode(), rowUpper.getCreditForeignAmount(),
                                    rowUpper.getDecimalPoint()), Util.avoidNull(cr_) });
                    list.add(crKin);

                    // 残高/基軸単位残高
                    String zan_ = NumberFormatUtil.formatNumber(rowUnder.getBalanceSum(), keyDecPoint);
                    // Unlike debit and credit, the balance is formatted without an emptiness
                    // check, so the lower row's balance sum is expected to be set.
                    String zanKin = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
                            FormatUtil.foreingAmountFormat(keyCur, rowUnder.getCurCode(), rowUpper.getBalanceInSum(),
                                    rowUpper.getDecimalPoint()), zan_ });
                    list.add(zanKin);

                    // 行摘要
                    String gyoTek = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { gyoTek_.get(0),
                            gyoTek_.get(1) });
                    list.add(gyoTek);

                    // 証憑番号
                    list.add(Util.avoidNull(rowUpper.getSeiSlipNo()));

                    // The two slip type pieces split earlier for this slip's upper row become the
                    // two lines of the cell.
                    String slipType = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { slipType_.get(0),
                            slipType_.get(1) });
                    // 伝票種別
                    list.add(slipType);

                    // 更新区分
                    list.add(getWord(SlipState.getSlipStateName(rowUpper.getSlipState())));

                    // This marker is the only thing that lets the controller's drill-down act on a
                    // row. Sum rows get a different RowType here.
                    list.add(RowType.DETIL_DOWN);
                } else {
                    // 合計行
                    // 伝票日付
                    list.add("");
                    // 伝票番号
                    list.add("");
                    // 部門
                    list.add("");
                    // 通貨
                    list.add(row.getCurCode());
                    // 借方金額
                    String dr_ = NumberFormatUtil.formatNumber(row.getDebitAmount(), keyDecPoint);
                    // Sum rows have no upper partner, so every amount, currency and decimal place
                    // comes from the sum row itself.
                    String drKin = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
                            FormatUtil.foreingAmountFormat(keyCur, row.getCurCode(), row.getDebitForeignAmount(),
                                    row.getDecimalPoint()), dr_ });
                    list.add(drKin);

                    // 貸方金額
                    String cr_ = NumberFormatUtil.formatNumber(row.getCreditAmount(), keyDecPoint);
                    String crKin = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
                            FormatUtil.foreingAmountFormat(keyCur, row.getCurCode(), row.getCreditForeignAmount(),
                                    row.getDecimalPoint()), cr_ });
                    list.add(crKin);

                    // 残高
                    String zan_ = NumberFormatUtil.formatNumber(row.getBalanceSum(), keyDecPoint);
                    String zanKin = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
                            FormatUtil.foreingAmountFormat(keyCur, row.getCurCode(), row.getBalanceInSum(),
                                    row.getDecimalPoint()), zan_ });
                    list.add(zanKin);

                    // 行摘要(同じ種類の合計行が続く場合は空白)
                    String gyoTek = null;
                    // A label appears only on the first of consecutive same-kind sum rows. For
                    // example, ITEM_SUM, ITEM_SUM, TRI_SUM gives the item label, a blank, then the
                    // other label.
                    if (row.getRowType() == RowType.ITEM_SUM) {
                        if (row.getRowType() == beforRow) {
                            gyoTek = "";
                        } else {
                            gyoTek = getWord("C01899");
                        }
                    } else {
                        if (row.getRowType() == beforRow) {
                            gyoTek = "";
                        } else {
                            gyoTek = getWord("C02504");
                        }
                    }
                    list.add(gyoTek);

                    // 証憑番号
                    list.add("");
                    // 伝票種別
                    list.add("");
                    // 更新区分
                    list.add("");
                    // Any sum type other than ITEM_SUM is recorded as TRI_SUM in the marker
                    // column.
                    if (row.getRowType() == RowType.ITEM_SUM) {
                        list.add(RowType.ITEM_SUM);
                    } else {
                        list.add(RowType.TRI_SUM);
                    }
                    // beforRow changes only on sum rows, so slip rows between two ITEM_SUM rows
                    // still leave the second one blank.
                    beforRow = row.getRowType();
                }

                // Exactly one table row is added for each lower slip row or sum row, never for an
                // upper row.
                tbl.addRow(list);

            }
        }
    }
}
