/*
 * Builds and fills the Swing screen for the detailed accounts-payable balance viewer. Its table
 * has one row per pair of management-axis codes, plus subtotal rows. init reads the search
 * condition from the book, works out the two axis titles, creates the components and lays them out
 * on the viewer's top, header and detail panels. It then creates the controller that wires the
 * drill-down button. drawHeader shows the condition in read-only header fields, and drawDetail
 * turns the book's detail list into table rows, merging each lower detail row with the row before
 * it. The column order set in initComponent, the SC enum order and the order of values added in
 * drawDetail must stay in step.
 */
package jp.co.zaltefen.trans2.ap.viewer;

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
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 買掛金残高表（詳細）Viewerのレイアウト
 */
public class AccountPaymentViewerDateilLayout extends TViewerLayout {

    /** ドリルダウンボタン */
    public TButton btnDrillDown;

    /** 部門管理(コード) */
    protected TLabelField ctrlDepartmentCode;

    /** 部門管理(名称) */
    protected TTextField ctrlDepartmentName;

    /** 処理条件(org)コード+ */
    protected TLabelField ctrlOrganizationCode;

    /** 処理条件(dep)コード+名称を 以下 */
    protected TLabelField ctrlDepCode;

    /** 更新条件(確定,仮,全) */
    protected TLabelField ctrlUpdate;

    /** 伝票日付from */
    protected TLabelPopupCalendar ctrlSlipDateFrom;

    /** 伝票日付 To */
    protected TLabelPopupCalendar ctrlSlipDateTo;

    /** 区分 */
    protected TLabelField soto;
    
    /** セパレータ */
    protected JSeparator sep;

    /** テーブル */
    protected TTable tbl;

    /** 共通条件クラス */
    protected AccountPaymentBalanceBookGetterCondition condition;

    /** 管理軸1の名称 */
    protected String group1Title;

    /** 管理軸2の名称 */
    protected String group2Title;

    /** コントローラ */
    protected AccountPaymentViewerDateilLayoutController controller;

    /**
     * テーブルの定義
     */
    public enum SC {

        /** 管理軸1コード */
        group1Code,

        /** 管理軸1名称 */
        group1Name,

        /** 管理軸2コード */
        group2Code,

        /** 管理軸2名称 */
        group2Name,

        /** 通貨コード */
        currencyCode,

        /** 前月残高 */
        PreviousMonthZan,

        /** 当月発生 */
        MonthPosted,

        /** 当月支払 */
        MonthPayment,

        /** 当月残高 */
        MonthBalance,

        /** 前月残高(外貨) */
        PreviousMonthZanForeign,

        /** 当月発生(外貨) */
        MonthPostedForeign,

        /** 当月支払(外貨) */
        MonthPaymentForeign,

        /** 当月残高(外貨) */
        MonthBalanceForeign,

        /** 行タイプ */
        rowType,

    }

    /**
     * 初期化
     * @param viewer
     */
    @Override
    public void init(TFrameViewer viewer) {

        // 検索条件
        condition = ((AccountPaymentBalanceBook) getBook()).getCondition();

        // The condition must hold at least two management-axis search conditions. Index 0 and
        // index 1 feed the two code/name column pairs here and in the controller's drill-down
        // search.
        ManagementAngle group1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
        ManagementAngle group2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();

        // The titles are computed before initComponent because the axis column headers are built
        // from them. The controller is created last because its constructor registers a listener
        // on btnDrillDown, which initComponent creates.
        group1Title = getManagementName(group1, condition.getCompany());
        group2Title = getManagementName(group2, condition.getCompany());

        // 画面初期化
        initComponent();

        // 画面配置
        allocateComponent(viewer);

        // コントローラ生成
        controller = new AccountPaymentViewerDateilLayoutController(viewer, condition);
    }

    /**
     * コンポーネント生成
     */
    protected void initComponent() {

        btnDrillDown = new TButton();
        ctrlDepartmentCode = new TLabelField();
        ctrlDepartmentName = new TTextField();
        ctrlOrganizationCode = new TLabelField();
        ctrlDepCode = new TLabelField();
        ctrlUpdate = new TLabelField();
        ctrlSlipDateFrom = new TLabelPopupCalendar();
        ctrlSlipDateTo = new TLabelPopupCalendar();
        soto = new TLabelField();
        sep = new JSeparator();

        tbl = new TTable();

        // Columns are added in SC enum order, and drawDetail adds cell values in that same order.
        // Adding, removing or moving a column means changing all three places together. Each axis
        // column header is the axis title with a shared word appended.
        tbl.addColumn(SC.group1Code, group1Title + getWord("C00174"), 100);
        tbl.addColumn(SC.group1Name, group1Title + getWord("C00518"), 200);
        tbl.addColumn(SC.group2Code, group2Title + getWord("C00174"), 100);
        tbl.addColumn(SC.group2Name, group2Title + getWord("C00518"), 200);
        // The currency column is centred and every amount column is right-aligned. The last
        // foreign balance column is 200 wide, while the other amount columns are 100.
        tbl.addColumn(SC.currencyCode, getWord("C00371"), 60, SwingConstants.CENTER);
        tbl.addColumn(SC.PreviousMonthZan, getWord("C01817"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPosted, getWord("C02489"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPayment, getWord("C02491"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthBalance, getWord("C01818"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.PreviousMonthZanForeign, getWord("C02488"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPostedForeign, getWord("C02490"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthPaymentForeign, getWord("C02492"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.MonthBalanceForeign, getWord("C02493"), 200, SwingConstants.RIGHT);
        // The rowType column has an empty header and width -1. It holds each row's
        // AccountPaymentBalanceBookDetail.RowType, which the controller reads from the selected
        // row to decide whether drilling down is allowed.
        tbl.addColumn(SC.rowType, "", -1, false);

    }

    /**
     * 管理軸名取得
     * @param angle 管理軸
     * @param company 会社
     * @return 管理軸名
     */
    protected String getManagementName(ManagementAngle angle, Company company) {
        // CUSTOMER gets a fixed word from getWord. Every other axis name comes from
        // ManagementAngle.getName, which also receives the company.
        switch (angle) {
            case CUSTOMER:
                return getWord("C01690");
            default:
                return ManagementAngle.getName(angle, company);
        }
    }

    /**
     * 管理軸名取得
     * @param angle 管理軸
     * @return 管理軸名
     */
    protected String getManagementSubName(ManagementAngle angle) {
        // Returns a word only for CUSTOMER and an empty string for every other axis.
        switch (angle) {
            case CUSTOMER:
                return getWord("C00209");
            default:
                return "";
        }
    }

    /**
     * 画面項目の配置
     * @param viewer
     */
    protected void allocateComponent(TFrameViewer viewer) {

        // ドリルダウンボタン
        btnDrillDown.setLangMessageID("C10017"); // ドリルダウン
        // F11 is bound as the button's shortcut key.
        btnDrillDown.setShortcutKey(KeyEvent.VK_F11);

        // Preferred, maximum and minimum sizes are all 110x25, so the layout manager cannot
        // stretch or shrink the button.
        btnDrillDown.setPreferredSize(new Dimension(110, 25));
        btnDrillDown.setMaximumSize(new Dimension(110, 25));
        btnDrillDown.setMinimumSize(new Dimension(110, 25));

        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 10);
        // With weights of 1.0 and an EAST anchor, the cell takes the spare space of pnlTopAdd. The
        // button therefore sits at the right edge, 10 pixels in because of the right inset.
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.anchor = GridBagConstraints.EAST;
        viewer.pnlTopAdd.add(btnDrillDown, gc);

        // ヘッダ
        viewer.pnlHeader.setLayout(null);
        // The header uses a null layout, so each field below is placed by setLocation in absolute
        // pixels. The fixed 80-pixel height fits three rows at y 10, 30 and 50, which are 20
        // pixels apart.
        viewer.pnlHeader.setPreferredSize(new Dimension(0, 80));
        viewer.pnlHeader.setMaximumSize(new Dimension(0, 80));
        viewer.pnlHeader.setMinimumSize(new Dimension(0, 80));
        viewer.pnlHeader.setBackground(new Color(250, 250, 250));

        // 部門管理(コード)
        ctrlDepartmentCode.setEditable(false);
        ctrlDepartmentCode.setOpaque(false);
        // The inner field is made transparent as well as the wrapper, so the header's background
        // colour shows through both.
        ctrlDepartmentCode.getField().setOpaque(false);
        ctrlDepartmentCode.setLabelSize(75);
        ctrlDepartmentCode.setFieldSize(80);
        ctrlDepartmentCode.setLangMessageID("C00467");
        ctrlDepartmentCode.setLocation(10, 10);
        viewer.pnlHeader.add(ctrlDepartmentCode);

        // 部門管理(名称)
        ctrlDepartmentName.setEditable(false);
        ctrlDepartmentName.setOpaque(false);
        ctrlDepartmentName.setSize(150, 20);
        // The x position is computed from the code field's current x and width. It therefore
        // depends on the label and field sizes already being set on the code field above.
        ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
        viewer.pnlHeader.add(ctrlDepartmentName);

        // 処理条件(org)コード+
        ctrlOrganizationCode.setEditable(false);
        ctrlOrganizationCode.setOpaque(false);
        ctrlOrganizationCode.getField().setOpaque(false);
        ctrlOrganizationCode.setFieldSize(230);
        ctrlOrganizationCode.setLabelSize(75);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setLocation(10, 30);
        viewer.pnlHeader.add(ctrlOrganizationCode);

        // 処理条件(dep)コード+名称を 以下
        ctrlDepCode.setEditable(false);
        ctrlDepCode.setOpaque(false);
        ctrlDepCode.getField().setOpaque(false);
        ctrlDepCode.setFieldSize(175);
        ctrlDepCode.setLabelSize(75);
        ctrlDepCode.setLangMessageID("C00904");
        ctrlDepCode.setLocation(325, 30);
        viewer.pnlHeader.add(ctrlDepCode);

        // 区分
        soto.setEditable(false);
        soto.setOpaque(false);
        soto.getField().setOpaque(false);
        soto.setFieldSize(175);
        soto.setLabelSize(75);
        soto.setLangMessageID("C10016");
        soto.setLocation(325, 50);
        viewer.pnlHeader.add(soto);

        // 更新条件(確定,仮,全)
        ctrlUpdate.setEditable(false);
        ctrlUpdate.setOpaque(false);
        ctrlUpdate.getField().setOpaque(false);
        ctrlUpdate.setFieldSize(230);
        ctrlUpdate.setLabelSize(75);
        ctrlUpdate.setLangMessageID("C01069");
        ctrlUpdate.setLocation(10, 50);
        viewer.pnlHeader.add(ctrlUpdate);

        // 伝票日付from
        ctrlSlipDateFrom.setEditable(false);
        ctrlSlipDateFrom.setOpaque(false);
        ctrlSlipDateFrom.setLabelSize(75);
        // The width is 150 plus the calendar part's size plus 5 pixels. The To field below uses
        // the same formula.
        ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
        ctrlSlipDateFrom.setLocation(288, 10);
        ctrlSlipDateFrom.setLangMessageID("C00599");
        viewer.pnlHeader.add(ctrlSlipDateFrom);

        // 伝票日付 To
        ctrlSlipDateTo.setEditable(false);
        ctrlSlipDateTo.setOpaque(false);
        ctrlSlipDateTo.setLabelSize(75);
        ctrlSlipDateTo.setSize(150 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
        ctrlSlipDateTo.setLocation(388, 10);
        // The To field's label is a literal range sign passed as its message ID rather than a word
        // code.
        ctrlSlipDateTo.setLangMessageID("～");
        viewer.pnlHeader.add(ctrlSlipDateTo);

        // テーブル
        viewer.pnlDetail.setLayout(new GridBagLayout());

        // Sorting is turned off so rows stay in the order drawDetail adds them, which keeps each
        // subtotal row where the book places it.
        tbl.setSortOff();
        tbl.setTableKeyName("AccountReceivableDetail");
        tbl.addSpreadSheetSelectChange(btnDrillDown);

        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridy = 1;
        gc.insets = new Insets(10, 20, 10, 20);
        gc.fill = GridBagConstraints.BOTH;
        // gridy 1, fill BOTH and weights of 1 make the table take all the space of pnlDetail. It
        // keeps a margin of 10 pixels above and below and 20 pixels left and right.
        viewer.pnlDetail.add(tbl, gc);

        // restoreTable is called only after all columns, the table key name and the selection hook
        // are set.
        tbl.restoreTable();
    }

    /**
     * ヘッダ部
     * @param header
     */
    public void drawHeader(LedgerSheetHeader header) {

        // The header passed in must be an AccountPaymentBalanceBookHeader, or the cast fails.
        AccountPaymentBalanceBookHeader h = (AccountPaymentBalanceBookHeader) header;

        ctrlDepartmentCode.setValue(h.getDepartmentCode());
        ctrlDepartmentName.setValue(h.getDepartmentName());
        // The organization code and the under-department choice come from the search condition,
        // not from the header object.
        ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode()); // コード+

        if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
            ctrlDepCode.setValue(getWord("C00461")); // 配下部門を含む
        } else {
            ctrlDepCode.setValue(getWord("C00460")); // 配下部門を含まない
        }

        // The range shown is DateUtil.getFirstDate of the condition's from date and
        // DateUtil.getLastDate of its to date. The controller uses that same getLastDate value as
        // its drill-down slip date.
        ctrlSlipDateFrom.setValue(DateUtil.getFirstDate(condition.getSlipDateFrom()));
        ctrlSlipDateTo.setValue(DateUtil.getLastDate(condition.getSlipDateTo()));

        // The four branches cover every combination of the approve and entry flags. For example,
        // approve true with entry false takes the first branch, and both false falls through to
        // the last. Words are joined with a full-width space.
        if (condition.isApprove() && !condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01168") + "　" + getWord("C00169")); // 承認　確定データ
        } else if (condition.isEntry() && !condition.isApprove()) {
            ctrlUpdate.setValue(getWord("C01258") + "　" + getWord("C00169")); // 仮データ　確定データ
        } else if (condition.isApprove() && condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01258") + "　" + getWord("C01168") + "　" + getWord("C00169")); // 仮データ　承認　確定データ
        } else {
            ctrlUpdate.setValue(getWord("C00169")); // 確定データ
        }

        // 管理軸1が取引先かどうかで区分の表示文言を切り替える
        ManagementAngleSearchCondition c = condition.getManagementAngleSearchConditions().get(0);
        if (ManagementAngle.CUSTOMER == c.getManagementAngle()) {
            soto.setValue(getWord("C01690"));
        } else {
            soto.setValue(getWord("C00077"));
        }
    }

    /**
     * 明細部
     * @param detail
     * @throws TException
     */
    public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

        // 前回テーブル削除
        tbl.removeRow();
        tbl.restoreTable();

        String keyCurCode = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
        for (int i = 0; i < detail.size(); i++) {

            // 下位行は直前の行と合わせて1行で出力、合計行はそのまま出力
            AccountPaymentBalanceBookDetail row = (AccountPaymentBalanceBookDetail) detail.get(i);
            // Only detailLower rows and the three sum types add table rows. Any other row
            // contributes only as the preceding row of a detailLower row.
            if (AccountPaymentBalanceBookDetail.RowType.detailLower == row.getRowType()) {

                // A detailLower row must not be first in the list, since detail.get(-1) would
                // throw. The preceding row supplies the codes, the currency and the foreign
                // amounts, while the current row supplies the names and the main amounts.
                AccountPaymentBalanceBookDetail preRow = (AccountPaymentBalanceBookDetail) detail.get(i - 1);

                List<Object> list = new ArrayList<Object>();
                list.add(preRow.getGroup1Code()); // 管理軸1コード
                list.add(row.getGroup1Name()); // 管理軸1名称
                list.add(preRow.getGroup2Code()); // 管理軸2コード
                list.add(row.getGroup2Name()); // 管理軸2名称
                list.add(preRow.getCurrencyCode()); // 通貨コード
                // Each amount is formatted with the decimal places of the row it comes from, so
                // the main and foreign columns can show different precision.
                list.add(NumberFormatUtil.formatNumber(row.getPreviousBalance(), row.getDecimalPoint())); // 前月残高
                list.add(NumberFormatUtil.formatNumber(row.getOccur(), row.getDecimalPoint())); // 当月発生
                list.add(NumberFormatUtil.formatNumber(row.getCashOut(), row.getDecimalPoint())); // 当月支払
                list.add(NumberFormatUtil.formatNumber(row.getBalance(), row.getDecimalPoint())); // 当月残高
                // 基軸通貨と異なる通貨の場合のみ外貨を表示する
                if (keyCurCode.equals(preRow.getCurrencyCode())) {
                    list.add(""); // 前月残高(外貨)
                    list.add(""); // 当月発生(外貨)
                    list.add(""); // 当月支払(外貨)
                    list.add(""); // 当月残高(外貨)
                } else {
                    list.add(NumberFormatUtil.formatNumber(preRow.getPreviousBalance(), preRow.getDecimalPoint())); // 前月残高(外貨)
                    list.add(NumberFormatUtil.formatNumber(preRow.getOccur(), preRow.getDecimalPoint())); // 当月発生(外貨)
                    list.add(NumberFormatUtil.formatNumber(preRow.getCashOut(), preRow.getDecimalPoint())); // 当月支払(外貨)
                    list.add(NumberFormatUtil.formatNumber(preRow.getBalance(), preRow.getDecimalPoint())); // 当月残高(外貨)
                }
                // The RowType value itself is stored as the last cell, so the controller can
                // compare the selected row against detailLower.
                list.add(row.getRowType());

                tbl.addRow(list);
            } else if (AccountPaymentBalanceBookDetail.RowType.group1Sum == row.getRowType()
                       || AccountPaymentBalanceBookDetail.RowType.departmentSum == row.getRowType()
                       || AccountPaymentBalanceBookDetail.RowType.allSum == row.getRowType()) {

                List<Object> list = new ArrayList<Object>();
                list.add("");// 管理軸コード
                list.add("");// 管理軸名称
                list.add(""); // 管理軸2コード
                String title = "";
                if (AccountPaymentBalanceBookDetail.RowType.group1Sum == row.getRowType()) {
                    title = "<" + group1Title + getWord("C01899") + ">"; // 管理軸1小計
                } else if (AccountPaymentBalanceBookDetail.RowType.departmentSum == row.getRowType()) {
                    title = "<" + getWord("C02506") + ">"; // 部門小計
                } else if (AccountPaymentBalanceBookDetail.RowType.allSum == row.getRowType()) {
                    title = "<" +getWord("C01787") + ">"; // 総合計
                }
                // The subtotal caption goes in the axis-2 name column, wrapped in angle brackets.
                // A group1Sum caption is the axis-1 title followed by a word.
                list.add(title); // 管理軸2名称
                list.add(row.getCurrencyCode()); // 通貨コード
                list.add(NumberFormatUtil.formatNumber(row.getPreviousBalance(), row.getDecimalPoint())); // 前月残高
                list.add(NumberFormatUtil.formatNumber(row.getOccur(), row.getDecimalPoint())); // 当月発生
                list.add(NumberFormatUtil.formatNumber(row.getCashOut(), row.getDecimalPoint())); // 当月支払
                list.add(NumberFormatUtil.formatNumber(row.getBalance(), row.getDecimalPoint())); // 当月残高
                // Sum rows never show foreign amounts, and their three code and name cells before
                // the caption are empty.
                list.add(""); // 前月残高(外貨)
                list.add(""); // 当月発生(外貨)
                list.add(""); // 当月支払(外貨)
                list.add(""); // 当月残高(外貨)
                list.add(row.getRowType());

                tbl.addRow(list);
            }
        }
    }

}
