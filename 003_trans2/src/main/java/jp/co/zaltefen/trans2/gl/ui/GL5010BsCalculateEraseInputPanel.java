/*
 * Lays out the BS account erase input screen: function buttons in the header panel, and a body
 * panel stacked by GridBagLayout into three rows. Row 0 is a fixed-size condition area with
 * absolute positions, holding dates, erase number, item, department, customer, six management
 * references and a titled box of three sort combos. Row 1 is the table, the only row given weight,
 * so it takes any extra space. Row 2 holds read-only debit, credit and difference totals.
 * initComponents must run before allocateComponents and setTabIndex, which use every field;
 * pnlHeader, pnlBody and gc are inherited.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TEraseNoReference;
import jp.co.zaltefen.trans2.gl.model.ui.TSortComboBox;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * BS勘定消込 入力画面
 */
public class GL5010BsCalculateEraseInputPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** キー設定ボタン */
    public TButton btnKeySetting;

    /** 自動入力ボタン */
    public TButton btnAutoErase;

    /** ドリルダウンボタン */
    public TButton btnDrillDown;

    /** 消去ボタン */
    public TImageButton btnDelete;

    /** 確定ボタン */
    public TImageButton btnSettle;

    /** 消込日 */
    public TSlipDate dtEraseSlipDate;

    /** 入力日付 */
    public TSlipDate dtSlipDate;

    /**
     * Plain label placed just right of the input date control; allocateComponents sets its text
     * from message C00008.
     */
    public TLabel lblSlipDate;

    /** 消込番号 */
    public TEraseNoReference ctrlEraseNoRef;

    /** 科目 */
    public TItemGroup ctrlTItemGroup;

    /** 部門 */
    public TDepartmentReference ctrlDepartmentRef;

    /** 得意先 */
    public TCustomerReference ctrlCustomerRef;

    /** 管理1 */
    public TManagement1Reference ctrlManage1Ref;

    /** 管理2 */
    public TManagement2Reference ctrlManage2Ref;

    /** 管理3 */
    public TManagement3Reference ctrlManage3Ref;

    /** 管理4 */
    public TManagement4Reference ctrlManage4Ref;

    /** 管理5 */
    public TManagement5Reference ctrlManage5Ref;

    /** 管理6 */
    public TManagement6Reference ctrlManage6Ref;

    /** 集計 1 */
    public TSortComboBox cmbSort1;

    /** 集計 2 */
    public TSortComboBox cmbSort2;

    /** 集計 3 */
    public TSortComboBox cmbSort3;

    /** 一覧テーブル */
    public TTable tbl;

    /** 入力借方金額 */
    public TLabelNumericField ctrlDebitInputAmount;

    /** 借方金額 */
    public TNumericField ctrlDebitAmount;

    /** 入力貸方金額 */
    public TLabelNumericField ctrlCreditInputAmount;

    /** 貸方金額 */
    public TNumericField ctrlCreditAmount;

    /** 入力差額 */
    public TLabelNumericField ctrlInputDifference;

    /** 差額 */
    public TNumericField ctrlDifference;

    /**
     * Top row of the body: a fixed 800x175 area with a null layout, holding the search conditions
     * by absolute position.
     */
    public TPanel pnlBodyTop;

    /**
     * Titled box that holds the three sort combos, nested inside pnlBodyTop to the right of the
     * management references.
     */
    public TPanel pnlRenge;

    /**
     * Bottom row of the body: a fixed 800x55 area holding the read-only amount and difference
     * fields.
     */
    public TPanel pnlBodyBtm;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        // The image buttons get their icon type here at construction; everything else is
        // configured in allocateComponents.
        btnSearch = new TImageButton(IconType.SEARCH);
        btnKeySetting = new TButton();
        btnAutoErase = new TButton();
        btnDrillDown = new TButton();
        btnDelete = new TImageButton(IconType.DELETE);
        btnSettle = new TImageButton(IconType.SETTLE);
        dtEraseSlipDate = new TSlipDate();
        dtSlipDate = new TSlipDate();
        lblSlipDate = new TLabel();
        ctrlEraseNoRef = new TEraseNoReference();
        ctrlTItemGroup = new TItemGroup();
        ctrlDepartmentRef = new TDepartmentReference();
        ctrlCustomerRef = new TCustomerReference();
        ctrlManage1Ref = new TManagement1Reference();
        ctrlManage2Ref = new TManagement2Reference();
        ctrlManage3Ref = new TManagement3Reference();
        ctrlManage4Ref = new TManagement4Reference();
        ctrlManage5Ref = new TManagement5Reference();
        ctrlManage6Ref = new TManagement6Reference();
        cmbSort1 = new TSortComboBox();
        cmbSort2 = new TSortComboBox();
        cmbSort3 = new TSortComboBox();
        tbl = new TTable();
        ctrlDebitInputAmount = new TLabelNumericField();
        ctrlDebitAmount = new TNumericField();
        ctrlCreditInputAmount = new TLabelNumericField();
        ctrlCreditAmount = new TNumericField();
        ctrlInputDifference = new TLabelNumericField();
        ctrlDifference = new TNumericField();
        pnlBodyTop = new TPanel();
        pnlRenge = new TPanel();
        pnlBodyBtm = new TPanel();
    }

    /**
     * コンストラクタ
     * 
     * @param company
     */
    public GL5010BsCalculateEraseInputPanel(Company company) {
        // Only passes the company up; no controls exist until initComponents is called.
        super(company);
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // Header buttons run left to right from (5,10). Each next x is the previous button's right
        // edge plus 5, so changing one button's size moves every button after it.
        int x = 5;
        int y = 10;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");// 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F1);// F1キー
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch);

        x = x + btnSearch.getWidth() + 5;

        // キー設定ボタン
        btnKeySetting.setLangMessageID("C03038");// キー設定
        btnKeySetting.setShortcutKey(KeyEvent.VK_F2);// F2キー
        btnKeySetting.setSize(25, 130);
        btnKeySetting.setLocation(x, y);
        pnlHeader.add(btnKeySetting);

        x = x + btnKeySetting.getWidth() + 5;

        // 自動入力ボタン
        btnAutoErase.setLangMessageID("C00219");// 自動入力
        btnAutoErase.setShortcutKey(KeyEvent.VK_F3);// F3キー
        btnAutoErase.setSize(25, 130);
        btnAutoErase.setLocation(x, y);
        pnlHeader.add(btnAutoErase);

        x = x + btnAutoErase.getWidth() + 5;

        // ドリルダウンボタン
        btnDrillDown.setLangMessageID("C00409");// ﾄﾞﾘﾙﾀﾞｳﾝ
        btnDrillDown.setShortcutKey(KeyEvent.VK_F4);// F4キー
        btnDrillDown.setSize(25, 130);
        btnDrillDown.setLocation(x, y);
        pnlHeader.add(btnDrillDown);
        tbl.addSpreadSheetSelectChange(btnDrillDown);// 選択されている行が無い場合は無効

        // The extra 25 pixels opens a gap between the first four buttons and the delete and settle
        // pair.
        x = x + btnDrillDown.getWidth() + 5 + 25;

        // 消去ボタン
        btnDelete.setLangMessageID("C01544");// 消去
        btnDelete.setShortcutKey(KeyEvent.VK_F5);// F5キー
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);

        x = x + btnDelete.getWidth() + 5;

        // 確定ボタン
        btnSettle.setLangMessageID("C01019");// 確定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);// F8キー
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        // The top row uses a null layout so the conditions keep their explicit bounds. It has a
        // fixed 800x175 size and horizontal fill with no weight, so it keeps its height while the
        // table row grows.
        pnlBodyTop.setLayout(null);
        TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(800, 175));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);
        x = 5;
        y = 5;

        // 消込日
        dtEraseSlipDate.setAllowableBlank(false);// 空白は許可しない
        dtEraseSlipDate.setLangMessageID("C10969");
        dtEraseSlipDate.setLabelSize(85);
        dtEraseSlipDate.setLocation(x, y);
        // The width is label plus calendar plus 5; the height stays at the control's own value.
        dtEraseSlipDate.setSize(dtEraseSlipDate.getLabelSize() + dtEraseSlipDate.getCalendarSize() + 5,
            dtEraseSlipDate.getHeight());
        pnlBodyTop.add(dtEraseSlipDate);

        // With x=13 and a label width of 77, the input date's calendar starts at 13+77=90. That
        // matches the erase date's 5+85, so the two date fields line up.
        x = 13;
        y = y + dtEraseSlipDate.getHeight() + 20;

        // 入力日付
        dtSlipDate.setLocation(x, y);
        dtSlipDate.setLabelSize(77);
        dtSlipDate.setSize(dtSlipDate.getLabelSize() + dtSlipDate.getCalendarSize() + 5, dtSlipDate.getHeight());
        pnlBodyTop.add(dtSlipDate);

        // The label goes 13 pixels past the input date's right edge, on the same row.
        x = dtSlipDate.getX() + dtSlipDate.getWidth() + 13;
        lblSlipDate.setLocation(x, y);
        lblSlipDate.setText(getWord("C00008"));
        lblSlipDate.setSize(new Dimension(50, 20));
        pnlBodyTop.add(lblSlipDate);

        // Erase number, item and department stack down from x=15, each row moved down by the
        // previous control's own height.
        x = 15;
        y = y + dtSlipDate.getHeight();

        // 消込番号
        ctrlEraseNoRef.setLocation(x, y);
        pnlBodyTop.add(ctrlEraseNoRef);

        // 科目
        y = y + ctrlEraseNoRef.getHeight();
        ctrlTItemGroup.setLocation(x, y);
        pnlBodyTop.add(ctrlTItemGroup);
        // Sets the BS calculate erase flag on the item group's search condition while the screen
        // is being laid out.
        ctrlTItemGroup.getItemSearchCondition().setBsCalculateErase(true);

        // 部門
        y = y + ctrlTItemGroup.getHeight();
        ctrlDepartmentRef.setLocation(x, y);
        pnlBodyTop.add(ctrlDepartmentRef);

        // The customer and management column starts 15 pixels right of the item group and restarts
        // at y=5, level with the erase date.
        x = ctrlTItemGroup.getX() + ctrlTItemGroup.getWidth() + 15;
        y = 5;

        // 得意先
        ctrlCustomerRef.setLocation(x, y);
        pnlBodyTop.add(ctrlCustomerRef);

        // 管理1
        y = y + ctrlCustomerRef.getHeight();
        ctrlManage1Ref.setLocation(x, y);
        pnlBodyTop.add(ctrlManage1Ref);

        // 管理2
        y = y + ctrlManage1Ref.getHeight();
        ctrlManage2Ref.setLocation(x, y);
        pnlBodyTop.add(ctrlManage2Ref);

        // 管理3
        y = y + ctrlManage2Ref.getHeight();
        ctrlManage3Ref.setLocation(x, y);
        pnlBodyTop.add(ctrlManage3Ref);

        // 管理4
        y = y + ctrlManage3Ref.getHeight();
        ctrlManage4Ref.setLocation(x, y);
        pnlBodyTop.add(ctrlManage4Ref);

        // 管理5
        y = y + ctrlManage4Ref.getHeight();
        ctrlManage5Ref.setLocation(x, y);
        pnlBodyTop.add(ctrlManage5Ref);

        // 管理6
        y = y + ctrlManage5Ref.getHeight();
        ctrlManage6Ref.setLocation(x, y);
        pnlBodyTop.add(ctrlManage6Ref);

        // These coordinates are relative to pnlRenge. y starts at 20, leaving room for the titled
        // border, and each combo then moves down by the previous one's height.
        x = 5;
        y = 20;

        // 集計 1
        cmbSort1.setLangMessageID("C10966");// 集計 1
        cmbSort1.setLocation(x, y);
        // Each combo's width is its combo part plus its label plus 5. pnlRenge's width is then
        // derived from cmbSort1's width.
        cmbSort1.setSize(cmbSort1.getComboSize() + cmbSort1.getLabelSize() + 5, cmbSort1.getHeight());
        pnlRenge.add(cmbSort1);

        // 集計 2
        y = y + cmbSort1.getHeight();
        cmbSort2.setLangMessageID("C10967");// 集計 2
        cmbSort2.setLocation(x, y);
        cmbSort2.setSize(cmbSort2.getComboSize() + cmbSort2.getLabelSize() + 5, cmbSort2.getHeight());
        pnlRenge.add(cmbSort2);

        // 集計 3
        y = y + cmbSort2.getHeight();
        cmbSort3.setLangMessageID("C10968");// 集計 3
        cmbSort3.setLocation(x, y);
        cmbSort3.setSize(cmbSort3.getComboSize() + cmbSort3.getLabelSize() + 5, cmbSort3.getHeight());
        pnlRenge.add(cmbSort3);

        // 集計範囲Panel
        x = ctrlManage1Ref.getX() + ctrlManage1Ref.getWidth() + 5;
        // pnlRenge goes 5 pixels right of the management column, measured from ctrlManage1Ref. Its
        // width is cmbSort1's width plus 15, and its height is fixed at 90, which must fit 20 plus
        // the three combo heights.
        y = 2;
        pnlRenge.setLayout(null);
        pnlRenge.setBorder(TBorderFactory.createTitledBorder(getWord("C01504")));// 集計範囲
        pnlRenge.setLocation(x, y);
        pnlRenge.setSize(cmbSort1.getWidth() + 15, 90);
        pnlBodyTop.add(pnlRenge);

        // 一覧
        gc = new GridBagConstraints();
        // The table takes row 1 with weight 1 both ways and BOTH fill, so it absorbs all resizing.
        // The 7-pixel left inset indents it from the panel edge.
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(0, 7, 0, 0);
        pnlBody.add(tbl, gc);

        // The bottom row matches the top row: null layout, fixed 800x55 size and horizontal fill
        // only, so its height stays constant.
        pnlBodyBtm.setLayout(null);
        TGuiUtil.setComponentSize(pnlBodyBtm, new Dimension(800, 55));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyBtm, gc);

        // The debit pair sits on the left at (5,10). The credit pair starts 15 pixels after the
        // debit amount field, and the difference pair sits under the credit pair.
        x = 5;
        y = 10;

        // 入力借方金額
        ctrlDebitInputAmount.setLangMessageID("C10222");// 入力借方金額
        ctrlDebitInputAmount.setLabelSize(110);
        ctrlDebitInputAmount.setLocation(x, y);
        // reWidth comes after setLabelSize and before the getWidth call below, which sets the next
        // x.
        ctrlDebitInputAmount.reWidth();
        ctrlDebitInputAmount.setEditable(false); // 入力不可
        pnlBodyBtm.add(ctrlDebitInputAmount);

        x = ctrlDebitInputAmount.getX() + ctrlDebitInputAmount.getWidth();

        // 借方金額
        ctrlDebitAmount.setSize(ctrlDebitInputAmount.getFieldSize(), 20);
        // The bare amount field takes the labelled field's field width and a 20-pixel height, so
        // it sits flush right of the input debit amount.
        ctrlDebitAmount.setLocation(x, y);
        ctrlDebitAmount.setEditable(false); // 入力不可
        pnlBodyBtm.add(ctrlDebitAmount);

        x = ctrlDebitAmount.getX() + ctrlDebitAmount.getWidth() + 15;

        // 入力貸方金額
        ctrlCreditInputAmount.setLangMessageID("C10256");// 入力貸方金額
        ctrlCreditInputAmount.setLabelSize(110);
        ctrlCreditInputAmount.setLocation(x, y);
        ctrlCreditInputAmount.reWidth();
        ctrlCreditInputAmount.setEditable(false); // 入力不可
        pnlBodyBtm.add(ctrlCreditInputAmount);

        // The input difference goes directly below the input credit amount, at the same x.
        y = ctrlCreditInputAmount.getY() + ctrlCreditInputAmount.getHeight();

        // 入力差額
        ctrlInputDifference.setLangMessageID("C00191");// 入力差額
        ctrlInputDifference.setLabelSize(110);
        ctrlInputDifference.setLocation(x, y);
        ctrlInputDifference.reWidth();
        ctrlInputDifference.setEditable(false); // 入力不可
        pnlBodyBtm.add(ctrlInputDifference);

        x = ctrlCreditInputAmount.getX() + ctrlCreditInputAmount.getWidth();
        // y goes back to the debit row so the credit amount sits level with the debit controls.
        // All three bare fields use the debit input's field width.
        y = ctrlDebitInputAmount.getY();

        // 貸方金額
        ctrlCreditAmount.setSize(ctrlDebitInputAmount.getFieldSize(), 20);
        ctrlCreditAmount.setLocation(x, y);
        ctrlCreditAmount.setEditable(false); // 入力不可
        pnlBodyBtm.add(ctrlCreditAmount);

        // The difference field sits under the credit amount at the same x, completing a two-by-two
        // block right of the debit pair.
        y = ctrlCreditAmount.getY() + ctrlCreditAmount.getHeight();

        // 差額
        ctrlDifference.setSize(ctrlDebitInputAmount.getFieldSize(), 20);
        ctrlDifference.setLocation(x, y);
        ctrlDifference.setEditable(false); // 入力不可
        pnlBodyBtm.add(ctrlDifference);

    }

    /**
     * タブ順設定
     */
    public void setTabIndex() {
        // Post-increment numbering from 1: the condition controls get 1 to 15 in screen order, the
        // table 16, and the six header buttons 17 to 22. The buttons come last even though they
        // sit at the top of the screen, and the label and amount fields get no number.
        int i = 1;
        dtEraseSlipDate.setTabControlNo(i++); // 消込日付
        dtSlipDate.setTabControlNo(i++); // 入力日付
        ctrlEraseNoRef.setTabControlNo(i++); // 消込番号
        ctrlTItemGroup.setTabControlNo(i++); // 科目
        ctrlDepartmentRef.setTabControlNo(i++); // 部門
        ctrlCustomerRef.setTabControlNo(i++); // 得意先
        ctrlManage1Ref.setTabControlNo(i++); // 管理1
        ctrlManage2Ref.setTabControlNo(i++); // 管理2
        ctrlManage3Ref.setTabControlNo(i++); // 管理3
        ctrlManage4Ref.setTabControlNo(i++); // 管理4
        ctrlManage5Ref.setTabControlNo(i++); // 管理5
        ctrlManage6Ref.setTabControlNo(i++); // 管理6
        cmbSort1.setTabControlNo(i++); // 集計 1
        cmbSort2.setTabControlNo(i++); // 集計 2
        cmbSort3.setTabControlNo(i++); // 集計 3
        tbl.setTabControlNo(i++); // ﾃｰﾌﾞﾙ
        btnSearch.setTabControlNo(i++); // 検索
        btnKeySetting.setTabControlNo(i++); // キー設定
        btnAutoErase.setTabControlNo(i++); // 自動入力
        btnDrillDown.setTabControlNo(i++); // ドリルダウン
        btnDelete.setTabControlNo(i++); // 消去
        btnSettle.setTabControlNo(i++); // 確定
    }

}
