/*
 * Builds and fills a read-only balance sheet viewer screen: a fixed-height header panel whose
 * labelled fields echo the search condition, and a table in the detail panel with one row per
 * account line. The search condition must be supplied through setCondition before init, because
 * building the table columns and the header labels already reads it. init creates every control in
 * initComponent and then places them in the viewer's header and detail panels in
 * allocateComponent. After that, drawHeader writes values from a balance sheet header and the same
 * condition into the header controls, and drawDetail rebuilds the table rows from a detail list,
 * so both must follow init.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetDetail;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;

/**
 * Extends TViewerLayout with balance-sheet-specific controls; the protected fields and the SC
 * column enum are open to subclasses, and the shared condition field is read by initComponent,
 * allocateComponent, drawHeader and drawDetail and written only by setCondition.
 */
public class BalanceSheetViewerLayout extends TViewerLayout {

    /** 部門 */
    protected TLabelField ctrlDepartmentCode;

    /** 部門 */
    protected TTextField ctrlDepartmentName;

    /** 管理1 */
    protected TLabelField ctrlManagementAngle1Code;

    /** 管理2 */
    protected TLabelField ctrlManagementAngle2Code;

    /** 管理3 */
    protected TLabelField ctrlManagementAngle3Code;

    /** 管理1 */
    protected TTextField ctrlManagementAngle1Name;

    /** 管理2 */
    protected TTextField ctrlManagementAngle2Name;

    /** 管理3 */
    protected TTextField ctrlManagementAngle3Name;

    /** 組織 */
    protected TLabelField ctrlOrganizationCode;

    /** 通貨 */
    protected TLabelField ctrlCurrency;

    /** 配下 */
    protected TLabelField ctrlDepCode;

    /** 会計 */
    protected TLabelField ctrlAccounting;

    /** 更新状態 */
    protected TLabelField ctrlUpdate;

    /** 科目 */
    protected TLabelField ctrlItem;

    /** 科目 */
    protected TTextField ctrlItemName;

    /** 伝票日付 */
    protected TLabelPopupCalendar ctrlSlipDateFrom;

    /** 伝票日付 */
    protected TLabelPopupCalendar ctrlSlipDateTo;

    /** 帳簿区分 */
    protected TLabelField ctrlBookKbn;

    /** 表示通貨区分 */
    protected TLabelField ctrlPresentationCurrency;

    /**
     * Zero-sized separator that allocateComponent places in the detail panel before the table.
     */
    protected JSeparator sep;

    // テーブル
    protected TTable tbl;

    /** 画面条件 */
    protected BalanceSheetGetterCondition condition;

    /** テーブル・カラム */
    protected static enum SC {

        // 勘定科目コード
        itemCode,
        // 勘定科目名
        itemName,
        // 補助科目コード
        subItemCode,
        // 補助科目名
        subItemName,
        // 内訳科目コード
        detailItemCode,
        // 内訳科目名
        detailItemName,
        // 通貨コード
        currencyCode,
        // 前日残高
        previousBalance,
        // 借方金額
        debit,
        // 貸方金額
        credit,
        // 発生高
        occur,
        // 残高
        balance,
        // 前日残高（外貨）
        previousBalanceForeign,
        // 借方外貨
        debitForeign,
        // 貸方外貨
        creditForeign,
        // 発生外貨
        occurForeign,
        // 残高外貨
        balanceForeign;
    }

    /**
     * 初期化
     * 
     * @param viewer
     */
    public void init(TFrameViewer viewer) {
        // コンポーネントの初期化
        initComponent();

        // コンポーネントの配置
        allocateComponent(viewer.pnlHeader, viewer.pnlDetail);
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponent() {

        // Every control is constructed here and nowhere else, so allocateComponent and drawHeader,
        // which configure and fill these fields, need initComponent to have run first, as init
        // arranges.
        ctrlDepartmentCode = new TLabelField();
        ctrlDepartmentName = new TTextField();

        // Three code and name pairs, one per row of the header's left column; allocateComponent
        // labels each code control from the first three management angle search conditions, in
        // order.
        ctrlManagementAngle1Code = new TLabelField();
        ctrlManagementAngle2Code = new TLabelField();
        ctrlManagementAngle3Code = new TLabelField();
        ctrlManagementAngle1Name = new TTextField();
        ctrlManagementAngle2Name = new TTextField();
        ctrlManagementAngle3Name = new TTextField();

        ctrlOrganizationCode = new TLabelField();
        ctrlCurrency = new TLabelField();
        ctrlDepCode = new TLabelField();
        ctrlAccounting = new TLabelField();
        ctrlBookKbn = new TLabelField();
        ctrlPresentationCurrency = new TLabelField();
        ctrlUpdate = new TLabelField();
        ctrlItem = new TLabelField();
        ctrlItemName = new TTextField();
        // The From and To calendars show the slip date range side by side on the header's first
        // row; drawHeader fills them from the condition's dates.
        ctrlSlipDateFrom = new TLabelPopupCalendar();
        ctrlSlipDateTo = new TLabelPopupCalendar();
        // The table built after this separator gets seventeen columns in SC order, and drawDetail
        // relies on that order because every row array it passes has seventeen values in the same
        // positions. Column captions join a configured account name with a looked-up word, so the
        // condition must already hold its company. The trailing boolean of the sub item columns is
        // true for any item level except ITEM, that of the detail item columns only for
        // DETAILITEM, and that of the currency code and five foreign columns follows isByCurrency.
        sep = new JSeparator();

        // テーブル情報追加
        tbl = new TTable();
        // 勘定科目コード
        tbl.addColumn(SC.itemCode, condition.getCompany()
                                            .getAccountConfig()
                                            .getItemName()
                                   + getWord("C00174"),
                80);

        // 勘定科目名
        tbl.addColumn(SC.itemName, condition.getCompany()
                                            .getAccountConfig()
                                            .getItemName()
                                   + getWord("C00518"),
                160);

        // 補助科目コード
        tbl.addColumn(SC.subItemCode,
                condition.getCompany()
                         .getAccountConfig()
                         .getSubItemName()
                + getWord("C00174"),
                80,
                !(ItemLevel.ITEM == condition.getItemLevel()));

        // 補助科目名
        tbl.addColumn(SC.subItemName,
                condition.getCompany()
                         .getAccountConfig()
                         .getSubItemName()
                + getWord("C00518"),
                80,
                !(ItemLevel.ITEM == condition.getItemLevel()));

        // 内訳科目コード
        tbl.addColumn(SC.detailItemCode, condition.getCompany()
                                                  .getAccountConfig()
                                                  .getDetailItemName()
                                         + getWord("C00174"),
                80,
                ItemLevel.DETAILITEM == condition.getItemLevel());

        // 内訳科目名
        tbl.addColumn(SC.detailItemName, condition.getCompany()
                                                  .getAccountConfig()
                                                  .getDetailItemName()
                                         + getWord("C00518"),
                80,
                ItemLevel.DETAILITEM == condition.getItemLevel());

        // 通貨コード
        tbl.addColumn(SC.currencyCode, getWord("C00371"), 80, condition.isByCurrency());
        // 前日残高
        tbl.addColumn(SC.previousBalance, getWord("C01817"), 100, JLabel.RIGHT);
        // 借方金額
        tbl.addColumn(SC.debit, getWord("C00080"), 100, JLabel.RIGHT);
        // 貸方金額
        tbl.addColumn(SC.credit, getWord("C00068"), 100, JLabel.RIGHT);
        // 発生高
        tbl.addColumn(SC.occur, getWord("C01819"), 100, JLabel.RIGHT);
        // 残高
        tbl.addColumn(SC.balance, getWord("C01818"), 100, JLabel.RIGHT);
        // 前日残高(外貨)
        tbl.addColumn(SC.previousBalanceForeign, getWord("C02488"), 100, JLabel.RIGHT, condition.isByCurrency());
        // 借方外貨
        tbl.addColumn(SC.debitForeign, getWord("C01814"), 100, JLabel.RIGHT, condition.isByCurrency());
        // 貸方外貨
        tbl.addColumn(SC.creditForeign, getWord("C01815"), 100, JLabel.RIGHT, condition.isByCurrency());
        // 発生外貨
        tbl.addColumn(SC.occurForeign, getWord("C10915"), 100, JLabel.RIGHT, condition.isByCurrency());
        // 残高外貨
        tbl.addColumn(SC.balanceForeign, getWord("C02493"), 100, JLabel.RIGHT, condition.isByCurrency());
    }

    /**
     * コンポーネントの配置
     * 
     * @param pnlHeader ヘッダパネル
     * @param pnlDetail メイン表示領域
     */
    protected void allocateComponent(TPanel pnlHeader, TPanel pnlDetail) {

        // gc is reassigned to a fresh GridBagConstraints for each component added to the detail
        // panel, so no setting carries over from the separator to the table.
        GridBagConstraints gc;

        // ヘッダ部
        pnlHeader.setLayout(null);
        // The header uses a null layout, so every control below is placed with setLocation and
        // sized explicitly; the fixed height of 100 fits four rows at y 10, 31, 52 and 73, each 20
        // pixels high, the last ending at 93.
        pnlHeader.setPreferredSize(new Dimension(0, 100));
        pnlHeader.setMaximumSize(new Dimension(0, 100));
        pnlHeader.setMinimumSize(new Dimension(0, 100));
        pnlHeader.setBackground(new Color(250, 250, 250));

        // These message IDs label the department field and the field at 705, 31 that drawHeader
        // fills from isIncludeUnder; both are swapped together when the output condition is a
        // CompanyOutputCondition.
        String label1 = "C00467";
        String label2 = "C00904";

        if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
            label1 = "C00053";
            label2 = "C01281";
        }

        // 01 部門
        ctrlDepartmentCode.setEditable(false);
        ctrlDepartmentCode.setOpaque(false);
        ctrlDepartmentCode.getField().setOpaque(false);
        ctrlDepartmentCode.setLabelSize(75);
        ctrlDepartmentCode.setFieldSize(80);
        ctrlDepartmentCode.setLangMessageID(label1);
        ctrlDepartmentCode.setLocation(10, 10);
        pnlHeader.add(ctrlDepartmentCode);

        ctrlDepartmentName.setEditable(false);
        ctrlDepartmentName.setOpaque(false);
        ctrlDepartmentName.setSize(150, 20);
        // The name's x is the code control's x plus its current width, read after the code control
        // has been sized and located above, so moving or resizing the code control carries the
        // name with it; the same pattern places each management angle name and the item name.
        ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
        pnlHeader.add(ctrlDepartmentName);

        // 02_1 管理1
        ctrlManagementAngle1Code.setEditable(false);
        ctrlManagementAngle1Code.setOpaque(false);
        ctrlManagementAngle1Code.getField().setOpaque(false);
        ctrlManagementAngle1Code.setLabelSize(75);
        ctrlManagementAngle1Code.setFieldSize(80);
        // get(0), get(1) and get(2) in this and the next two labels mean the condition's
        // management angle list must hold at least three entries, or List.get throws
        // IndexOutOfBoundsException; each label comes from ManagementAngle.getName for that entry
        // and the company.
        ctrlManagementAngle1Code.setLangMessageID(ManagementAngle.getName(
            condition.getManagementAngleSearchConditions().get(0).getManagementAngle(),
            condition.getCompany()));
        ctrlManagementAngle1Code.setLocation(10, 31);
        pnlHeader.add(ctrlManagementAngle1Code);

        ctrlManagementAngle1Name.setEditable(false);
        ctrlManagementAngle1Name.setOpaque(false);
        ctrlManagementAngle1Name.setSize(150, 20);
        ctrlManagementAngle1Name.setLocation(ctrlManagementAngle1Code.getX() + ctrlManagementAngle1Code.getWidth(), 31);
        pnlHeader.add(ctrlManagementAngle1Name);

        // 02_2 管理2
        ctrlManagementAngle2Code.setEditable(false);
        ctrlManagementAngle2Code.setOpaque(false);
        ctrlManagementAngle2Code.getField().setOpaque(false);
        ctrlManagementAngle2Code.setLabelSize(75);
        ctrlManagementAngle2Code.setFieldSize(80);
        ctrlManagementAngle2Code.setLangMessageID(ManagementAngle.getName(
            condition.getManagementAngleSearchConditions().get(1).getManagementAngle(),
            condition.getCompany()));
        ctrlManagementAngle2Code.setLocation(10, 52);
        pnlHeader.add(ctrlManagementAngle2Code);

        ctrlManagementAngle2Name.setEditable(false);
        ctrlManagementAngle2Name.setOpaque(false);
        ctrlManagementAngle2Name.setSize(150, 20);
        ctrlManagementAngle2Name.setLocation(ctrlManagementAngle2Code.getX() + ctrlManagementAngle2Code.getWidth(), 52);
        pnlHeader.add(ctrlManagementAngle2Name);

        // 02_3 管理3
        ctrlManagementAngle3Code.setEditable(false);
        ctrlManagementAngle3Code.setOpaque(false);
        ctrlManagementAngle3Code.getField().setOpaque(false);
        ctrlManagementAngle3Code.setLabelSize(75);
        ctrlManagementAngle3Code.setFieldSize(80);
        ctrlManagementAngle3Code.setLangMessageID(ManagementAngle.getName(
            condition.getManagementAngleSearchConditions().get(2).getManagementAngle(),
            condition.getCompany()));
        ctrlManagementAngle3Code.setLocation(10, 73);
        pnlHeader.add(ctrlManagementAngle3Code);

        ctrlManagementAngle3Name.setEditable(false);
        ctrlManagementAngle3Name.setOpaque(false);
        ctrlManagementAngle3Name.setSize(150, 20);
        ctrlManagementAngle3Name.setLocation(ctrlManagementAngle3Code.getX() + ctrlManagementAngle3Code.getWidth(), 73);
        pnlHeader.add(ctrlManagementAngle3Name);

        // 03 組織
        ctrlOrganizationCode.setEditable(false);
        ctrlOrganizationCode.setOpaque(false);
        ctrlOrganizationCode.getField().setOpaque(false);
        ctrlOrganizationCode.setFieldSize(240);
        ctrlOrganizationCode.setLabelSize(90);
        ctrlOrganizationCode.setLangMessageID("C00335");
        // The right-hand column starts at x 705 and holds organization, the under field, currency
        // and update state on rows 10, 31, 52 and 73, all with label 90 and field 240.
        ctrlOrganizationCode.setLocation(705, 10);
        pnlHeader.add(ctrlOrganizationCode);

        // 04 配下
        ctrlDepCode.setEditable(false);
        ctrlDepCode.setOpaque(false);
        ctrlDepCode.getField().setOpaque(false);
        ctrlDepCode.setFieldSize(240);
        ctrlDepCode.setLabelSize(90);
        ctrlDepCode.setLangMessageID(label2);
        ctrlDepCode.setLocation(705, 31);
        pnlHeader.add(ctrlDepCode);

        // 05 会計
        ctrlAccounting.setEditable(false);
        ctrlAccounting.setOpaque(false);
        ctrlAccounting.getField().setOpaque(false);
        ctrlAccounting.setFieldSize(50);
        ctrlAccounting.setLabelSize(75);
        ctrlAccounting.setLangMessageID("C00610");
        // Accounting sits at x 570 on the first row, to the right of the slip date pair that
        // starts at x 288.
        ctrlAccounting.setLocation(570, 10);
        pnlHeader.add(ctrlAccounting);

        // 06 帳簿区分
        ctrlBookKbn.setEditable(false);
        ctrlBookKbn.setOpaque(false);
        ctrlBookKbn.getField().setOpaque(false);
        ctrlBookKbn.setFieldSize(295);
        ctrlBookKbn.setLabelSize(75);
        ctrlBookKbn.setLangMessageID("C10961");
        // The middle column at x 325 holds item on row 31, book type on row 52 and presentation
        // currency on row 73, all with label 75.
        ctrlBookKbn.setLocation(325, 52);
        pnlHeader.add(ctrlBookKbn);

        // 09 更新状態
        ctrlUpdate.setEditable(false);
        ctrlUpdate.setOpaque(false);
        ctrlUpdate.getField().setOpaque(false);
        ctrlUpdate.setFieldSize(240);
        ctrlUpdate.setLabelSize(90);
        ctrlUpdate.setLangMessageID("C01069");
        ctrlUpdate.setLocation(705, 73);
        pnlHeader.add(ctrlUpdate);

        // 15 通貨CODE
        ctrlCurrency.setEditable(false);
        ctrlCurrency.setOpaque(false);
        ctrlCurrency.getField().setOpaque(false);
        ctrlCurrency.setFieldSize(240);
        ctrlCurrency.setLabelSize(90);
        ctrlCurrency.setLangMessageID("C10962");
        ctrlCurrency.setLocation(705, 52);
        pnlHeader.add(ctrlCurrency);

        // 17 表示通貨区分
        ctrlPresentationCurrency.setEditable(false);
        ctrlPresentationCurrency.setOpaque(false);
        ctrlPresentationCurrency.getField().setOpaque(false);
        ctrlPresentationCurrency.setFieldSize(295);
        ctrlPresentationCurrency.setLabelSize(75);
        ctrlPresentationCurrency.setLangMessageID("C10549");
        ctrlPresentationCurrency.setLocation(325, 73);
        pnlHeader.add(ctrlPresentationCurrency);

        // 科目
        ctrlItem.setEditable(false);
        ctrlItem.setOpaque(false);
        ctrlItem.getField().setOpaque(false);
        ctrlItem.setFieldSize(90);
        ctrlItem.setLabelSize(75);
        ctrlItem.setLangMessageID("C00609");
        ctrlItem.setLocation(325, 31);
        pnlHeader.add(ctrlItem);

        // 科目
        ctrlItemName.setEditable(false);
        ctrlItemName.setOpaque(false);
        ctrlItemName.setSize(205, 20);
        ctrlItemName.setLocation(ctrlItem.getX() + ctrlItem.getWidth(), 31);
        pnlHeader.add(ctrlItemName);

        // 伝票日付
        ctrlSlipDateFrom.setEditable(false);
        ctrlSlipDateFrom.setOpaque(false);
        ctrlSlipDateFrom.setLabelSize(75);
        // The width is 150 plus the calendar's own size plus 5, so it grows with the calendar;
        // with a calendar size of 20 it would be 175.
        ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
        ctrlSlipDateFrom.setLocation(288, 10);
        ctrlSlipDateFrom.setLangMessageID("C00599");
        pnlHeader.add(ctrlSlipDateFrom);

        // 伝票日付
        ctrlSlipDateTo.setEditable(false);
        ctrlSlipDateTo.setOpaque(false);
        ctrlSlipDateTo.setLabelSize(75);
        ctrlSlipDateTo.setSize(150 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
        ctrlSlipDateTo.setLocation(388, 10);
        // The To control is given the range mark itself as its message ID, not a code like every
        // other control here.
        ctrlSlipDateTo.setLangMessageID("～");

        pnlHeader.add(ctrlSlipDateTo);

        // ボディ部
        pnlDetail.setLayout(new GridBagLayout());

        // Minimum, preferred and maximum sizes of zero keep the separator from taking height away
        // from the table.
        sep.setMaximumSize(new Dimension(0, 0));
        sep.setMinimumSize(new Dimension(0, 0));
        sep.setPreferredSize(new Dimension(0, 0));

        gc = new GridBagConstraints();

        gc = new GridBagConstraints();
        // Horizontal fill with no weights lets the separator span its cell width without claiming
        // any spare space.
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlDetail.add(sep, gc);

        tbl.setSortOff();
        tbl.setTableKeyName("BalanceSheet");

        gc = new GridBagConstraints();
        // Weights of 1 on both axes give all spare space in the detail panel to the table, and
        // BOTH fill stretches it into that space; the insets leave 10 pixels above and below and
        // 20 on each side.
        gc.weightx = 1;
        gc.weighty = 1;
        // gridy 1 puts the table on the row after the separator.
        gc.gridy = 1;
        gc.insets = new Insets(10, 20, 10, 20);
        gc.fill = GridBagConstraints.BOTH;
        pnlDetail.add(tbl, gc);
        tbl.restoreTable();
    }

    /**
     * ヘッダを作成し、Viewerに表示
     * 
     * @param pHeader ヘッダ
     */
    public void drawHeader(LedgerSheetHeader pHeader) {
        // The cast means the header passed in must be a BalanceSheetHeader; any other
        // LedgerSheetHeader raises ClassCastException here before any control is changed.
        BalanceSheetHeader header = (BalanceSheetHeader) pHeader;

        // 01 部門
        ctrlDepartmentCode.setValue(header.getDepartmentCode());
        ctrlDepartmentName.setValue(header.getDepartmentName());

        // 02_1 管理1
        ctrlManagementAngle1Code.setValue(header.getManagementAngle1Code());
        ctrlManagementAngle1Name.setValue(header.getManagementAngle1Name());

        // 02_2 管理2
        ctrlManagementAngle2Code.setValue(header.getManagementAngle2Code());
        ctrlManagementAngle2Name.setValue(header.getManagementAngle2Name());

        // 02_3 管理3
        ctrlManagementAngle3Code.setValue(header.getManagementAngle3Code());
        ctrlManagementAngle3Name.setValue(header.getManagementAngle3Name());

        // 03 組織
        ctrlOrganizationCode.setValue(condition.getOutputCondition().getOrganizationCode());

        // 04 配下
        if (condition.getOutputCondition().isIncludeUnder()) {
            // The under field shows one of two words, chosen by isIncludeUnder on the output
            // condition.
            ctrlDepCode.setValue(getWord("C00461"));
        } else {
            ctrlDepCode.setValue(getWord("C00460"));
        }

        // 05 日付Fr
        ctrlSlipDateFrom.setValue(DateUtil.getFirstDate(condition.getDateFrom()));

        // 05 日付To
        ctrlSlipDateTo.setValue(DateUtil.getLastDate(condition.getDateTo()));

        // 09 更新状態
        if (condition.isApprove() && !condition.isEntry()) {
            // The update state joins status words by the approve and entry flags: approve only
            // gives C01168 then C00169, entry only C01258 then C00169, both gives C01258, C01168
            // and C00169 in that order, and neither gives C00169 alone.
            ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169"));
        } else if (condition.isEntry() && !condition.isApprove()) {
            ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169"));
        } else if (condition.isApprove() && condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169"));
        } else {
            ctrlUpdate.setValue(getWord("C00169"));
        }

        // 15 通貨CODE
        if (condition.isByCurrency() && condition.getCurrency() == null) {
            // With byCurrency set, a null currency shows word C00310 and a currency with a code
            // shows that code; a non-null currency whose code is null, or byCurrency off, falls
            // through to word C02099.
            ctrlCurrency.setValue(getWord("C00310"));
        } else if (condition.isByCurrency() && condition.getCurrency().getCode() != null) {
            ctrlCurrency.setValue(condition.getCurrency().getCode());
        } else {
            ctrlCurrency.setValue(getWord("C02099"));
        }

        // 会計区分
        if (condition.getSettlementStage() != 0) {
            // A non-zero settlement stage is shown as its number followed by a short word, so
            // stage 3 becomes "3" plus C00373; stage 0 shows short word C00372 alone.
            ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));
        } else {
            ctrlAccounting.setValue(getShortWord("C00372"));
        }

        // 科目コード
        ctrlItem.setValue(condition.getItemOrganization().getCode());
        // Only the name goes through Util.avoidNull; the code is passed as returned, and
        // getItemOrganization is dereferenced on both lines, so a null there throws
        // NullPointerException.
        ctrlItemName.setValue(Util.avoidNull(condition.getItemOrganization().getName()));

        // 帳簿区分
        ctrlBookKbn.setValue(getWord(AccountBook.getAccountBookName(condition.getAccountBook())));

        // 表示通貨区分
        ctrlPresentationCurrency.setValue(getWord(CurrencyType.getCurrencyTypeName(condition.getCurrencyType())));
    }

    /**
     * 明細表を作成し、Viewerに表示
     * 
     * @param dtl 明細
     */
    public void drawDetail(List<LedgerSheetDetail> dtl) {
        this.tbl.removeRow();

        // One decimal count from the condition's currency type and the company formats the five
        // main amount columns of every row; the five foreign columns of a key currency row use the
        // previous detail's own decimal point instead.
        int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());
        for (int i = 0; i < dtl.size(); i++) {
            // Each element is cast to BalanceSheetDetail, so the list may hold only that type.
            BalanceSheetDetail detail = (BalanceSheetDetail) dtl.get(i);

            // Item, SubItem and DetailItem rows fill the code and name columns and the five main
            // amounts, leaving the five foreign cells null; a KeyCurrency row leaves the six code
            // and name cells null, shows its own currency and main amounts, and takes the foreign
            // amounts from the element just before it; any other row type adds nothing. For a list
            // of an Item row then a KeyCurrency row, the loop at i = 1 reads index 0, so the
            // item's amounts appear again in the foreign columns; a KeyCurrency row at index 0
            // would make dtl.get(-1) throw IndexOutOfBoundsException.
            if (BalanceSheetDetail.RowType.Item == detail.getRowType()
                    || BalanceSheetDetail.RowType.SubItem == detail.getRowType()
                    || BalanceSheetDetail.RowType.DetailItem == detail.getRowType()) {
                // 明細を表に追加する
                this.tbl.addRow(new Object[] {detail.getItemCode(),
                        detail.getItemName(),
                        detail.getSubItemCode(),
                        detail.getSubItemName(),
                        detail.getDetailItemCode(),
                        detail.getDetailItemName(),
                        detail.getCurrencyCode(),
                        NumberFormatUtil.formatNumber(detail.getPreviousBalance(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getDebit(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getCredit(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getOccur(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getBalance(), decimalPoint),
                        null,
                        null,
                        null,
                        null,
                        null});

            } else if (BalanceSheetDetail.RowType.KeyCurrency == detail.getRowType()) {

                // 外貨列には直前の行の値を表示する
                BalanceSheetDetail preDetail = (BalanceSheetDetail) dtl.get(i - 1);
                // Keyカレンシー行を明細に追加する
                this.tbl.addRow(new Object[] {null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        detail.getCurrencyCode(),
                        NumberFormatUtil.formatNumber(detail.getPreviousBalance(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getDebit(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getCredit(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getOccur(), decimalPoint),
                        NumberFormatUtil.formatNumber(detail.getBalance(), decimalPoint),
                        NumberFormatUtil.formatNumber(preDetail.getPreviousBalance(), preDetail.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preDetail.getDebit(), preDetail.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preDetail.getCredit(), preDetail.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preDetail.getOccur(), preDetail.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preDetail.getBalance(), preDetail.getDecimalPoint())});

            }
        }
    }

    /**
     * 検索条件の設定
     * 
     * @param condition 検索条件
     */
    public void setCondition(BalanceSheetGetterCondition condition) {
        // Only stores the reference; it must be called before init, since initComponent and
        // allocateComponent read the condition, and drawHeader and drawDetail read the same object
        // again later, so changes made to it afterwards show up there.
        this.condition = condition;
    }
}
