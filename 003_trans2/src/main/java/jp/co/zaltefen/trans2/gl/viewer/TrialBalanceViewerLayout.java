/*
 * Builds and fills a display-only trial balance viewer inside a TFrameViewer: a header of
 * extraction conditions placed at fixed positions, a drill-down button, and a table of balances
 * with seventeen columns. The extraction condition must be supplied through setCondition before
 * init, because init's steps read it to choose column flags and header labels. init then creates
 * the controller with the same viewer and condition. After that, drawHeader fills the header from
 * a TrialBalanceHeader plus the stored condition, and drawDetail rebuilds the table rows. The SC
 * constants, the addColumn calls and the value arrays in drawDetail follow one column order and
 * must stay in step.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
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
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;

/**
 * 残高試算表ビューアレイアウト
 */
public class TrialBalanceViewerLayout extends TViewerLayout {

    /**
     * UI定義
     */
    protected static enum SC {
        /** 勘定科目コード */
        itemCode,
        /** 勘定科目名称 */
        itemName,
        /** 補助科目コード */
        subItemCode,
        /** 補助科目名称 */
        subItemName,
        /** 内訳科目コード */
        detailItemCode,
        /** 内訳科目名称 */
        detailItemName,
        /** 通貨コード */
        currencyCode,
        /** 繰越残高 */
        previousBalance,
        /** 借方金額 */
        debit,
        /** 貸方金額 */
        credit,
        /** 当期発生高 */
        occur,
        /** 次期繰越金額 */
        balance,
        /** 外貨繰越残高 */
        previousBalanceForeign,
        /** 外貨借方金額 */
        debitForeign,
        /** 外貨貸方金額 */
        creditForeign,
        /** 外貨当期発生高 */
        occurForeign,
        /** 外貨次期繰越金額 */
        balanceForeign,
    }

    /** ドリルダウンボタン */
    public TButton btnDrillDown;

    /** 部門 */
    protected TLabelField ctrlDepartmentCode;

    /** 部門名称 */
    protected TTextField ctrlDepartmentName;

    /** 管理会計1コード */
    protected TLabelField ctrlManagementAngle1Code;

    /** 管理会計2コード */
    protected TLabelField ctrlManagementAngle2Code;

    /** 管理会計3コード */
    protected TLabelField ctrlManagementAngle3Code;

    /** 管理会計1名称 */
    protected TTextField ctrlManagementAngle1Name;

    /** 管理会計2名称 */
    protected TTextField ctrlManagementAngle2Name;

    /** 管理会計3名称 */
    protected TTextField ctrlManagementAngle3Name;

    /** 組織コード */
    protected TLabelField ctrlOrganizationCode;

    /** 通貨 */
    protected TLabelField ctrlCurrency;

    /** 下位部門（合算） */
    protected TLabelField ctrlDepCode;

    /** 決算 */
    protected TLabelField ctrlAccounting;

    /** 更新区分 */
    protected TLabelField ctrlUpdate;

    /** 品目コード */
    protected TLabelField ctrlItem;

    /** 品目名称 */
    protected TTextField ctrlItemName;

    /** 開始 */
    protected TLabelPopupCalendar ctrlSlipDateFrom;

    /** 終了 */
    protected TLabelPopupCalendar ctrlSlipDateTo;

    /** 帳簿区分 */
    protected TLabelField ctrlBookKbn;

    /** 表示通貨 */
    protected TLabelField ctrlPresentationCurrency;

    /** セパレータ */
    protected JSeparator sep;

    /** テーブル */
    protected TTable tbl;

    /** 抽出条件 */
    protected TrialBalanceGetterCondition condition;

    /** コントローラ */
    protected TrialBalanceViewerControler controller;

    /**
     * ビューア初期化
     * 
     * @param viewer
     */
    public void init(TFrameViewer viewer) {

        // Runs first because allocateComponent configures the controls created here. initComponent
        // already dereferences condition, so a condition that was never set fails at this point.
        initComponent();

        // Adds the controls to the viewer's top, header and detail panels, so every control must
        // already exist.
        allocateComponent(viewer);

        // Runs last, through the overridable factory, with the same viewer and condition the
        // layout was built from.
        controller = createTrialBalanceViewerControler(viewer, condition);
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponent() {
        // Each call creates new controls and replaces any instances these fields held before.
        btnDrillDown = new TButton();
        ctrlDepartmentCode = new TLabelField();
        ctrlDepartmentName = new TTextField();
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
        ctrlSlipDateFrom = new TLabelPopupCalendar();
        ctrlSlipDateTo = new TLabelPopupCalendar();
        sep = new JSeparator();
        tbl = new TTable();

        // Column headers join the company's configured name for each account level with a suffix
        // word. C00174 is the suffix for the code column and C00518 for the name column at every
        // level. Code columns are 80 wide and the item name is 160.
        tbl.addColumn(SC.itemCode, condition.getCompany().getAccountConfig().getItemName() + getWord("C00174"), 80);
        tbl.addColumn(SC.itemName, condition.getCompany().getAccountConfig().getItemName() + getWord("C00518"), 160);
        // The trailing flag comes from the item level and is true for any level other than ITEM.
        // Both sub-item columns use it.
        tbl.addColumn(SC.subItemCode, condition.getCompany().getAccountConfig().getSubItemName() + getWord("C00174"),
                80, ItemLevel.ITEM != condition.getItemLevel());
        tbl.addColumn(SC.subItemName, condition.getCompany().getAccountConfig().getSubItemName() + getWord("C00518"),
                80, ItemLevel.ITEM != condition.getItemLevel());
        // Detail-item columns are flagged only when the level is exactly DETAILITEM. Because
        // DETAILITEM is also not ITEM, the sub-item flag above is then true as well.
        tbl.addColumn(SC.detailItemCode, condition.getCompany().getAccountConfig().getDetailItemName()
                + getWord("C00174"), 80, ItemLevel.DETAILITEM == condition.getItemLevel());
        tbl.addColumn(SC.detailItemName, condition.getCompany().getAccountConfig().getDetailItemName()
                + getWord("C00518"), 80, ItemLevel.DETAILITEM == condition.getItemLevel());
        // The centred currency code column and the five foreign-amount columns below all use the
        // isByCurrency flag, so they are flagged together.
        tbl.addColumn(SC.currencyCode, getWord("C00371"), 80, SwingConstants.CENTER, condition.isByCurrency());
        // The five base-amount columns take no flag, are right-aligned and 100 wide. Their order
        // matches the five base amounts that drawDetail formats.
        tbl.addColumn(SC.previousBalance, getWord("C01817"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.debit, getWord("C00080"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.credit, getWord("C00068"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.occur, getWord("C01819"), 100, SwingConstants.RIGHT);
        tbl.addColumn(SC.balance, getWord("C01818"), 100, SwingConstants.RIGHT);
        // The foreign columns repeat the base order of previous balance, debit, credit, occurrence
        // and balance. drawDetail fills them in that same sequence.
        tbl
            .addColumn(SC.previousBalanceForeign, getWord("C02488"), 100, SwingConstants.RIGHT, condition.isByCurrency());
        tbl.addColumn(SC.debitForeign, getWord("C01814"), 100, SwingConstants.RIGHT, condition.isByCurrency());
        tbl.addColumn(SC.creditForeign, getWord("C01815"), 100, SwingConstants.RIGHT, condition.isByCurrency());
        tbl.addColumn(SC.occurForeign, getWord("C10915"), 100, SwingConstants.RIGHT, condition.isByCurrency());
        tbl.addColumn(SC.balanceForeign, getWord("C02493"), 100, SwingConstants.RIGHT, condition.isByCurrency());
    }

    /**
     * コンポーネント配置
     * 
     * @param viewer
     */
    protected void allocateComponent(TFrameViewer viewer) {

        // Each panel add gets a new GridBagConstraints instead of a reused one, so the button's
        // insets and anchor do not carry over to the table's constraints.
        GridBagConstraints gc;

        // ドリルダウンボタン
        btnDrillDown.setLangMessageID("C10017");
        // F11 is bound as the button's shortcut. Preferred, maximum and minimum sizes are all
        // pinned to 110 by 25, so the top panel can neither stretch nor shrink it.
        btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
        btnDrillDown.setPreferredSize(new Dimension(110, 25));
        btnDrillDown.setMaximumSize(new Dimension(110, 25));
        btnDrillDown.setMinimumSize(new Dimension(110, 25));
        gc = new GridBagConstraints();
        // Full weights let the button's cell take the spare space. The EAST anchor then pushes the
        // button to the right edge of that cell, and the inset of 10 leaves a gap.
        gc.insets = new Insets(0, 0, 0, 10);
        gc.weightx = 1;
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.EAST;
        viewer.pnlTopAdd.add(btnDrillDown, gc);

        // ヘッダー部分
        viewer.pnlHeader.setLayout(null);
        // The header uses absolute positioning, so its height is pinned to 100 for all three
        // sizes. Controls sit in four rows at y = 10, 31, 52 and 73. Name fields are 20 high, so
        // the last row ends at 73 + 20 = 93, inside the 100.
        viewer.pnlHeader.setPreferredSize(new Dimension(0, 100));
        viewer.pnlHeader.setMaximumSize(new Dimension(0, 100));
        viewer.pnlHeader.setMinimumSize(new Dimension(0, 100));
        viewer.pnlHeader.setBackground(new Color(250, 250, 250));

        // Label IDs start with department wording. They switch to company wording only when the
        // output condition is a CompanyOutputCondition. The chosen pair is applied below to
        // ctrlDepartmentCode and ctrlDepCode.
        String depWord = "C00467"; // 部門
        String subDepWord = "C00904"; // 下位部門（合算）
        if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
            depWord = "C00053"; // 会社コード
            subDepWord = "C01281"; // 以下会社（合算）
        }
        // 部門
        ctrlDepartmentCode.setEditable(false);
        ctrlDepartmentCode.setOpaque(false);
        ctrlDepartmentCode.getField().setOpaque(false);
        // The department code and the three management-angle codes share label 75, field 80 and x
        // 10. Their name fields therefore start at the same x whenever the code controls come out
        // the same width.
        ctrlDepartmentCode.setLabelSize(75);
        ctrlDepartmentCode.setFieldSize(80);
        ctrlDepartmentCode.setLangMessageID(depWord);
        ctrlDepartmentCode.setLocation(10, 10);
        viewer.pnlHeader.add(ctrlDepartmentCode);
        // 部門名称
        ctrlDepartmentName.setEditable(false);
        ctrlDepartmentName.setOpaque(false);
        ctrlDepartmentName.setSize(150, 20);
        // The name field starts at the code control's right edge, read back from its current
        // position and width. The code control's location and sizes must be set before this line,
        // or the name lands in the wrong place.
        ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
        viewer.pnlHeader.add(ctrlDepartmentName);

        // 管理会計1コード
        ctrlManagementAngle1Code.setEditable(false);
        ctrlManagementAngle1Code.setOpaque(false);
        ctrlManagementAngle1Code.getField().setOpaque(false);
        ctrlManagementAngle1Code.setLabelSize(75);
        ctrlManagementAngle1Code.setFieldSize(80);
        // The label is the management-angle name resolved from the first search condition and the
        // company. get(0), get(1) and get(2) assume the list holds at least three conditions; a
        // shorter list makes List.get throw IndexOutOfBoundsException.
        ctrlManagementAngle1Code.setLangMessageID(ManagementAngle.getName(condition.getManagementAngleSearchConditions()
            .get(0).getManagementAngle(), condition.getCompany()));
        ctrlManagementAngle1Code.setLocation(10, 31);
        viewer.pnlHeader.add(ctrlManagementAngle1Code);
        // 管理会計1名称
        ctrlManagementAngle1Name.setEditable(false);
        ctrlManagementAngle1Name.setOpaque(false);
        ctrlManagementAngle1Name.setSize(150, 20);
        ctrlManagementAngle1Name.setLocation(ctrlManagementAngle1Code.getX() + ctrlManagementAngle1Code.getWidth(), 31);
        viewer.pnlHeader.add(ctrlManagementAngle1Name);

        // 管理会計2コード
        ctrlManagementAngle2Code.setEditable(false);
        ctrlManagementAngle2Code.setOpaque(false);
        ctrlManagementAngle2Code.getField().setOpaque(false);
        ctrlManagementAngle2Code.setLabelSize(75);
        ctrlManagementAngle2Code.setFieldSize(80);
        // The second angle uses index 1 and row y 52, with the same sizes as the first.
        ctrlManagementAngle2Code.setLangMessageID(ManagementAngle.getName(condition.getManagementAngleSearchConditions()
            .get(1).getManagementAngle(), condition.getCompany()));
        ctrlManagementAngle2Code.setLocation(10, 52);
        viewer.pnlHeader.add(ctrlManagementAngle2Code);
        // 管理会計2名称
        ctrlManagementAngle2Name.setEditable(false);
        ctrlManagementAngle2Name.setOpaque(false);
        ctrlManagementAngle2Name.setSize(150, 20);
        ctrlManagementAngle2Name.setLocation(ctrlManagementAngle2Code.getX() + ctrlManagementAngle2Code.getWidth(), 52);
        viewer.pnlHeader.add(ctrlManagementAngle2Name);

        // 管理会計3コード
        ctrlManagementAngle3Code.setEditable(false);
        ctrlManagementAngle3Code.setOpaque(false);
        ctrlManagementAngle3Code.getField().setOpaque(false);
        ctrlManagementAngle3Code.setLabelSize(75);
        ctrlManagementAngle3Code.setFieldSize(80);
        // The third angle uses index 2 and the bottom row, y 73.
        ctrlManagementAngle3Code.setLangMessageID(ManagementAngle.getName(condition.getManagementAngleSearchConditions()
            .get(2).getManagementAngle(), condition.getCompany()));
        ctrlManagementAngle3Code.setLocation(10, 73);
        viewer.pnlHeader.add(ctrlManagementAngle3Code);
        // 管理会計3名称
        ctrlManagementAngle3Name.setEditable(false);
        ctrlManagementAngle3Name.setOpaque(false);
        ctrlManagementAngle3Name.setSize(150, 20);
        ctrlManagementAngle3Name.setLocation(ctrlManagementAngle3Code.getX() + ctrlManagementAngle3Code.getWidth(), 73);
        viewer.pnlHeader.add(ctrlManagementAngle3Name);

        // 組織コード
        ctrlOrganizationCode.setEditable(false);
        ctrlOrganizationCode.setOpaque(false);
        ctrlOrganizationCode.getField().setOpaque(false);
        // The right-hand column at x 705 uses label 90 and field 240 for four controls:
        // organization at y 10, summation at 31, book currency at 52 and update kind at 73.
        ctrlOrganizationCode.setFieldSize(240);
        ctrlOrganizationCode.setLabelSize(90);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setLocation(705, 10);
        viewer.pnlHeader.add(ctrlOrganizationCode);
        // 以下部門合算
        ctrlDepCode.setEditable(false);
        ctrlDepCode.setOpaque(false);
        ctrlDepCode.getField().setOpaque(false);
        ctrlDepCode.setFieldSize(240);
        ctrlDepCode.setLabelSize(90);
        // This control's label is the department or company wording chosen at the start of this
        // method.
        ctrlDepCode.setLangMessageID(subDepWord);
        ctrlDepCode.setLocation(705, 31);
        viewer.pnlHeader.add(ctrlDepCode);
        // 決算
        ctrlAccounting.setEditable(false);
        ctrlAccounting.setOpaque(false);
        ctrlAccounting.getField().setOpaque(false);
        // The settlement control sits on the top row at x 570, between the date range and the
        // right-hand column. Its field is only 50 wide because drawHeader writes just a stage
        // number with a short word, or a short word alone.
        ctrlAccounting.setFieldSize(50);
        ctrlAccounting.setLabelSize(75);
        ctrlAccounting.setLangMessageID("C00610");
        ctrlAccounting.setLocation(570, 10);
        viewer.pnlHeader.add(ctrlAccounting);
        // 帳簿区分
        ctrlBookKbn.setEditable(false);
        ctrlBookKbn.setOpaque(false);
        ctrlBookKbn.getField().setOpaque(false);
        // The book kind and presentation currency share x 325 and field 295 on rows 52 and 73,
        // under the item code on row 31.
        ctrlBookKbn.setFieldSize(295);
        ctrlBookKbn.setLabelSize(75);
        ctrlBookKbn.setLangMessageID("C10961");
        ctrlBookKbn.setLocation(325, 52);
        viewer.pnlHeader.add(ctrlBookKbn);
        // 更新区分
        ctrlUpdate.setEditable(false);
        ctrlUpdate.setOpaque(false);
        ctrlUpdate.getField().setOpaque(false);
        ctrlUpdate.setFieldSize(240);
        ctrlUpdate.setLabelSize(90);
        ctrlUpdate.setLangMessageID("C01069");
        ctrlUpdate.setLocation(705, 73);
        viewer.pnlHeader.add(ctrlUpdate);
        // 帳簿通貨
        ctrlCurrency.setEditable(false);
        ctrlCurrency.setOpaque(false);
        ctrlCurrency.getField().setOpaque(false);
        ctrlCurrency.setFieldSize(240);
        ctrlCurrency.setLabelSize(90);
        ctrlCurrency.setLangMessageID("C10962");
        ctrlCurrency.setLocation(705, 52);
        viewer.pnlHeader.add(ctrlCurrency);
        // 表示通貨
        ctrlPresentationCurrency.setEditable(false);
        ctrlPresentationCurrency.setOpaque(false);
        ctrlPresentationCurrency.getField().setOpaque(false);
        ctrlPresentationCurrency.setFieldSize(295);
        ctrlPresentationCurrency.setLabelSize(75);
        ctrlPresentationCurrency.setLangMessageID("C10549");
        ctrlPresentationCurrency.setLocation(325, 73);
        viewer.pnlHeader.add(ctrlPresentationCurrency);
        // 品目
        ctrlItem.setEditable(false);
        ctrlItem.setOpaque(false);
        ctrlItem.getField().setOpaque(false);
        ctrlItem.setFieldSize(90);
        ctrlItem.setLabelSize(75);
        ctrlItem.setLangMessageID("C00609");
        ctrlItem.setLocation(325, 31);
        viewer.pnlHeader.add(ctrlItem);
        // 品目名称
        ctrlItemName.setEditable(false);
        ctrlItemName.setOpaque(false);
        ctrlItemName.setSize(205, 20);
        // Like the other name fields, the item name starts at the item control's right edge. It is
        // 205 wide.
        ctrlItemName.setLocation(ctrlItem.getX() + ctrlItem.getWidth(), 31);
        viewer.pnlHeader.add(ctrlItemName);
        // 開始
        ctrlSlipDateFrom.setEditable(false);
        ctrlSlipDateFrom.setOpaque(false);
        ctrlSlipDateFrom.setLabelSize(75);
        // The width is 150 plus the calendar button size plus 5. From sits at x 288 and To at x
        // 388 on the top row.
        ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
        ctrlSlipDateFrom.setLocation(288, 10);
        ctrlSlipDateFrom.setLangMessageID("C00599");
        viewer.pnlHeader.add(ctrlSlipDateFrom);
        // 終了
        ctrlSlipDateTo.setEditable(false);
        ctrlSlipDateTo.setOpaque(false);
        ctrlSlipDateTo.setLabelSize(75);
        ctrlSlipDateTo.setSize(150 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
        ctrlSlipDateTo.setLocation(388, 10);
        // The To control gets the literal range mark as its message ID instead of a word code.
        ctrlSlipDateTo.setLangMessageID("～");
        viewer.pnlHeader.add(ctrlSlipDateTo);

        // 明細部分
        viewer.pnlDetail.setLayout(new GridBagLayout());
        // データ持ってくるときはソートかけないようにする
        tbl.setSortOff();
        // Sets the key name that identifies this table, then links the drill-down button to the
        // table's selection changes.
        tbl.setTableKeyName("TrialBalance");
        tbl.addSpreadSheetSelectChange(btnDrillDown);

        // The table fills both directions and takes all spare space. gridy 1 puts it in the second
        // grid row, and the insets give margins of 10 above and below and 20 at the sides.
        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridy = 1;
        gc.insets = new Insets(10, 20, 10, 20);
        gc.fill = GridBagConstraints.BOTH;
        viewer.pnlDetail.add(tbl, gc);

        // Runs last, once the table has its columns, key name and place in the panel.
        tbl.restoreTable();
    }

    /**
     * ヘッダー部分のデータセット
     * 
     * @param header
     */
    public void drawHeader(LedgerSheetHeader header) {
        // The cast requires a TrialBalanceHeader, so any other LedgerSheetHeader throws
        // ClassCastException. Department and management-angle values come from the header; every
        // other field is filled from the stored condition.
        TrialBalanceHeader h = (TrialBalanceHeader) header;

        ctrlDepartmentCode.setValue(h.getDepartmentCode());
        ctrlDepartmentName.setValue(h.getDepartmentName());

        ctrlManagementAngle1Code.setValue(h.getManagementAngle1Code());
        ctrlManagementAngle1Name.setValue(h.getManagementAngle1Name());
        ctrlManagementAngle2Code.setValue(h.getManagementAngle2Code());
        ctrlManagementAngle2Name.setValue(h.getManagementAngle2Name());
        ctrlManagementAngle3Code.setValue(h.getManagementAngle3Code());
        ctrlManagementAngle3Name.setValue(h.getManagementAngle3Name());

        ctrlOrganizationCode.setValue(condition.getOutputCondition().getOrganizationCode());
        // The summation field shows one of two fixed words, chosen only by isIncludeUnder.
        if (condition.getOutputCondition().isIncludeUnder()) {
            ctrlDepCode.setValue(getWord("C00461"));
        } else {
            ctrlDepCode.setValue(getWord("C00460"));
        }
        // Both ends of the period pass through DateUtil's first-date and last-date helpers before
        // they are shown.
        ctrlSlipDateFrom.setValue(DateUtil.getFirstDate(condition.getDateFrom()));
        ctrlSlipDateTo.setValue(DateUtil.getLastDate(condition.getDateTo()));
        // The approve and entry flags give four cases: approve only, entry only, both (entry word
        // first), or neither. Each text ends with word C00169, which is shown alone when neither
        // flag is set.
        if (condition.isApprove() && !condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169"));
        } else if (condition.isEntry() && !condition.isApprove()) {
            ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169"));
        } else if (condition.isApprove() && condition.isEntry()) {
            ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169"));
        } else {
            ctrlUpdate.setValue(getWord("C00169"));
        }
        // By-currency with no currency object shows word C00310. By-currency with a currency whose
        // code is not null shows that code. Any other case, including a null code or by-currency
        // off, shows C02099. The null test comes first, so getCode is never called on a null
        // currency.
        if (condition.isByCurrency() && condition.getCurrency() == null) {
            ctrlCurrency.setValue(getWord("C00310"));
        } else if (condition.isByCurrency() && condition.getCurrency().getCode() != null) {
            ctrlCurrency.setValue(condition.getCurrency().getCode());
        } else {
            ctrlCurrency.setValue(getWord("C02099"));
        }
        // A non-zero stage such as 2 shows "2" followed by short word C00373, and zero shows short
        // word C00372 alone.
        if (condition.getSettlementStage() != 0) {
            ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));
        } else {
            ctrlAccounting.setValue(getShortWord("C00372"));
        }
        // getItemOrganization must not be null. Its code is shown as is, while its name goes
        // through Util.avoidNull.
        ctrlItem.setValue(condition.getItemOrganization().getCode());
        ctrlItemName.setValue(Util.avoidNull(condition.getItemOrganization().getName()));
        // The book kind and currency type are mapped to word IDs by their enum helpers, and then
        // translated.
        ctrlBookKbn.setValue(getWord(AccountBook.getAccountBookName(condition.getAccountBook())));
        ctrlPresentationCurrency.setValue(getWord(CurrencyType.getCurrencyTypeName(condition.getCurrencyType())));
    }

    /**
     * 明細データセット
     * 
     * @param detail
     */
    public void drawDetail(List<LedgerSheetDetail> detail) {
        // Clears the old rows first, so each draw replaces the table's contents.
        this.tbl.removeRow();

        // One precision, taken from the condition's currency type and company, formats the base
        // amounts of every row.
        int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

        for (int i = 0; i < detail.size(); i++) {
            TrialBalanceDetail row = (TrialBalanceDetail) detail.get(i);
            // Item, SubItem and DetailItem rows carry base amounts only. The array holds 17 values
            // in SC order, and the five trailing nulls leave the foreign columns blank. Rows of
            // any type not tested in this chain add no row of their own.
            if (TrialBalanceDetail.RowType.Item == row.getRowType() ||
                    TrialBalanceDetail.RowType.SubItem == row.getRowType() ||
                    TrialBalanceDetail.RowType.DetailItem == row.getRowType()) {
                this.tbl.addRow(new Object[] {
                        row.getItemCode(),
                        row.getItemName(),
                        row.getSubItemCode(),
                        row.getSubItemName(),
                        row.getDetailItemCode(),
                        row.getDetailItemName(),
                        row.getCurrencyCode(),
                        NumberFormatUtil.formatNumber(row.getPreviousBalance(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getDebit(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getCredit(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getOccur(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getBalance(), decimalPoint),
                        null,
                        null,
                        null,
                        null,
                        null });
            } else if (TrialBalanceDetail.RowType.KeyCurrency == row.getRowType()) {
                // A KeyCurrency row puts its own amounts in the base columns and takes the foreign
                // columns from the row just before it, using that row's own decimal point. With a
                // base precision of 0 and a preceding precision of 2, the base columns use 0
                // places and the foreign columns 2. The preceding entry must exist, so a
                // KeyCurrency row cannot come first.
                TrialBalanceDetail preRow = (TrialBalanceDetail) detail.get(i - 1);
                this.tbl.addRow(new Object[] { row.getItemCode(), row.getItemName(), row.getSubItemCode(),
                        row.getSubItemName(), row.getDetailItemCode(), row.getDetailItemName(), row.getCurrencyCode(),
                        NumberFormatUtil.formatNumber(row.getPreviousBalance(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getDebit(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getCredit(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getOccur(), decimalPoint),
                        NumberFormatUtil.formatNumber(row.getBalance(), decimalPoint),
                        NumberFormatUtil.formatNumber(preRow.getPreviousBalance(), preRow.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preRow.getDebit(), preRow.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preRow.getCredit(), preRow.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preRow.getOccur(), preRow.getDecimalPoint()),
                        NumberFormatUtil.formatNumber(preRow.getBalance(), preRow.getDecimalPoint()) });
            }
        }
    }

    /**
     * 抽出条件セット
     * 
     * @param condition
     */
    public void setCondition(TrialBalanceGetterCondition condition) {
        // Stores the condition that initComponent, allocateComponent, drawHeader and drawDetail
        // all read. It must be set before init, because initComponent dereferences it at once.
        this.condition = condition;
    }

    /**
     * 残高試算表ビューアコントローラーを生成する。
     * 
     * @param viewer
     * @param conditon
     * @return 残高試算表ビューアコントローラー
     */
    protected TrialBalanceViewerControler createTrialBalanceViewerControler(TFrameViewer viewer,
            TrialBalanceGetterCondition conditon) {
        // Protected factory, so a subclass can return its own controller. The viewer and condition
        // are passed straight through.
        return new TrialBalanceViewerControler(viewer, conditon);
    }

}
