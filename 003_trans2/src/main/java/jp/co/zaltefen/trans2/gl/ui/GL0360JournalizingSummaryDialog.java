/*
 * Builds a fixed 750 by 600 dialog with three areas. The header shows the chosen search
 * condition's code and name as read-only text, next to Excel and return buttons. A search-item
 * table sits on the left, and on the right are three stacked sections for the vertical axis, the
 * horizontal axis and the values, each made of an add button, a remove button and a table.
 * initComponents creates every component, adds the same three columns to all four tables and sets
 * the title, so it must run before allocateComponents and setTabIndex, which only set up and place
 * those objects. Below the header, GridBagLayout nests pnlDetail inside pnlDetail1, which sits
 * inside the inherited pnlBody.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 「集計設定画面」ダイアログ.
 */
public class GL0360JournalizingSummaryDialog extends TDialog {

    /** 画面の幅 */
    public final int DIALOG_WIDTH = 750;

    /** 集計を除外 */
    public TButton btnCoefficientInfoCancel;

    /** 集計を追加 */
    public TButton btnCoefficientInfoEntry;

    /** Excel出力ボタン */
    public TImageButton btnExcel;

    /** 横軸に追加ボタン */
    public TButton btnHorizontalAxisEntry;

    /** 横軸を除外ボタン */
    public TButton btnHorizontalCancel;

    /** 戻る */
    public TButton btnReturn;

    /** 縦軸を除外 */
    public TButton btnVerticalAxisCancel;

    /** 縦軸に追加ボタン */
    public TButton btnVerticalAxisEntry;

    /** 小計表示 */
    public TCheckBox chkSubtotalStatus;

    /** 検索条件コード */
    public TLabelField ctrlSearchCondition;

    /** 集計値 */
    public TLabel lblCoefficientInfo;

    /** 横軸 */
    public TLabel lblHorizontalAxis;

    /** 検索項目 */
    public TLabel lblSearchItem;

    /** 縦軸 */
    public TLabel lblVerticalAxis;

    /** ボタンパネル */
    public TPanel pnlButton;

    /** 集計値パネル */
    public TPanel pnlCoefficientInfo;

    /** 画面下部パネル */
    public TPanel pnlFoot;

    /** 画面上部パネル */
    public TPanel pnlDetail1;

    /** 画面上部パネル右側 */
    public TPanel pnlDetail;

    /** 横軸パネル */
    public TPanel pnlHorizontalAxis;

    /** 検索項目パネル */
    public TPanel pnlSearchItem;

    /** 縦軸パネル */
    public TPanel pnlVerticalAxis;

    /** スプレッドシート：検索項目 */
    public TTable ssSearchItem;

    /** スプレッドシート：集計値 */
    public TTable ssCoefficientInfo;

    /** スプレッドシート：横軸 */
    public TTable ssHorizontalAxis;

    /** スプレッドシート：縦軸 */
    public TTable ssVerticalAxis;

    /** 検索条件名称 */
    public TTextField txtSearchCondition;

    /**
     * スプレッドシートの列
     */
    public enum SC {

        /** コード */
        Code,

        /** 名称 */
        Name,

        /** インデックス */
        Index,
    }

    /**
     * コンストラクタ.
     * 
     * @param company 会社情報
     * @param parent 親フレーム
     * @param mordal モーダルか
     */
    public GL0360JournalizingSummaryDialog(Company company, Frame parent, boolean mordal) {
        // Company, parent frame and modality go straight to the base dialog; the components are
        // built later, in initComponents.
        super(company, parent, mordal);
    }

    /**
     * Tab順の設定
     */
    @Override
    public void setTabIndex() {
        // The numbers 1 to 13 follow the screen: first the item table, then for each right-hand
        // section from top to bottom its add button, remove button and table, then the subtotal
        // box, Excel and return.
        int i = 1;
        ssSearchItem.setTabControlNo(i++);
        btnVerticalAxisEntry.setTabControlNo(i++);
        btnVerticalAxisCancel.setTabControlNo(i++);
        ssVerticalAxis.setTabControlNo(i++);
        btnHorizontalAxisEntry.setTabControlNo(i++);
        btnHorizontalCancel.setTabControlNo(i++);
        ssHorizontalAxis.setTabControlNo(i++);
        btnCoefficientInfoEntry.setTabControlNo(i++);
        btnCoefficientInfoCancel.setTabControlNo(i++);
        ssCoefficientInfo.setTabControlNo(i++);
        chkSubtotalStatus.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
        // The two read-only header fields get -1 instead of a sequence number, which keeps them
        // outside the 1 to 13 run.
        btnReturn.setTabControlNo(i++);

        // 検索条件コード
        ctrlSearchCondition.setTabControlNo(-1);

        // 名称
        txtSearchCondition.setTabControlNo(-1);
    }

    /**
     * 各コンポーネントのPositionを設定する
     */
    public void allocateComponents() {
        // サイズ
        this.setSize(DIALOG_WIDTH, 600);
        // The window size is fixed and resizing is off, so the fixed sizes and insets below keep
        // their meaning.
        this.setResizable(false);

        // y stays 10, so the four header items share one row; before each item, x is recomputed
        // from the previous component's getX plus getWidth plus a 10-pixel gap.
        int x;
        int y = 10;

        // 選択結果を表示部
        {
            // 検索条件
            ctrlSearchCondition.setOpaque(false);
            // The wrapper, its field and its label are all transparent and the control is not
            // editable, so the code is shown as plain text rather than as an input box.
            ctrlSearchCondition.getField().setOpaque(false);
            ctrlSearchCondition.getLabel().setOpaque(false);
            ctrlSearchCondition.setEditable(false);
            ctrlSearchCondition.setFieldSize(55);
            ctrlSearchCondition.setLabelSize(80);
            ctrlSearchCondition.setLangMessageID("C01060");
            ctrlSearchCondition.setMaxLength(4);
            x = 20;
            ctrlSearchCondition.setLocation(x, y);
            pnlHeader.add(ctrlSearchCondition);

            // 検索条件名称
            {
                txtSearchCondition.setOpaque(false);
                txtSearchCondition.setEditable(false);
                txtSearchCondition.setMaxLength(30);
                TGuiUtil.setComponentSize(txtSearchCondition, 250, 20);
                // The name box starts 10 pixels right of the code control; for example, a control
                // at x 20 that is 135 wide puts it at x 165.
                x = ctrlSearchCondition.getWidth() + ctrlSearchCondition.getX() + 10;
                txtSearchCondition.setLocation(x, y);
                pnlHeader.add(txtSearchCondition);
            }

            // Excel出力ボタン
            {
                btnExcel.setActionCommand("");
                btnExcel.setLangMessageID("C01545"); // Excel出力
                btnExcel.setShortcutKey(KeyEvent.VK_F9);
                TGuiUtil.setComponentSize(btnExcel, 25, 130);
                // The Excel button (F9) follows the name box, and the return button (F12) follows
                // it in the same way.
                x = txtSearchCondition.getWidth() + txtSearchCondition.getX() + 10;
                btnExcel.setLocation(x, y);
                pnlHeader.add(btnExcel);
            }

            // 戻るボタン
            {
                btnReturn.setLangMessageID("C00405");
                btnReturn.setShortcutKey(KeyEvent.VK_F12);
                TGuiUtil.setComponentSize(btnReturn, 25, 110);
                x = btnExcel.getWidth() + btnExcel.getX() + 10;
                btnReturn.setLocation(x, y);
                pnlHeader.add(btnReturn);
            }
        }

        // 画面上部
        pnlDetail1.setLayout(new GridBagLayout());
        // Everything below the header goes into this etched-border panel, which uses its own grid.
        pnlDetail1.setBorder(BorderFactory.createEtchedBorder());
        TGuiUtil.setComponentSize(pnlDetail1, 735, 500);

        // 画面上部左側
        {
            // 検索項目
            lblSearchItem.setLangMessageID("C01059");

            TGuiUtil.setComponentSize(ssSearchItem, 280, 455);

            // The item column is column 0: the label in row 0 with 15 pixels above it, and the
            // table in row 1 with 10 pixels left below it and to its right.
            gc = new GridBagConstraints();
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.gridx = 0;
            gc.gridy = 0;
            gc.anchor = GridBagConstraints.NORTHWEST;
            gc.insets = new Insets(15, 0, 0, 0);
            pnlDetail1.add(lblSearchItem, gc);
            
            gc = new GridBagConstraints();
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.gridx = 0;
            gc.gridy = 1;
            gc.anchor = GridBagConstraints.NORTHWEST;
            gc.insets = new Insets(0, 0, 10, 10);
            pnlDetail1.add(ssSearchItem, gc);
        }

        // 画面上部右側
        {
            gc = new GridBagConstraints();
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.gridx = 1;
            gc.gridy = 0;
            // gridwidth 2 and gridheight 0, which is GridBagConstraints.REMAINDER, make the
            // right-hand panel span two columns and every remaining row, so it stands beside both
            // the label and the table of column 0.
            gc.gridwidth = 2;
            gc.gridheight = 0;
            gc.insets = new Insets(5, 0, 0, 0);
            gc.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail1.add(pnlDetail, gc);

            // pnlDetail stacks the three sections in its column 0, at rows 0, 1 and 2.
            pnlDetail.setLayout(new GridBagLayout());
            TGuiUtil.setComponentSize(pnlDetail, 430, 490);

            // 縦軸
            {
                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 0;
                gc.anchor = GridBagConstraints.NORTHWEST;
                pnlDetail.add(pnlVerticalAxis, gc);

                pnlVerticalAxis.setLayout(new GridBagLayout());
                TGuiUtil.setComponentSize(pnlVerticalAxis, 420, 170);

                lblVerticalAxis.setLangMessageID("C01153"); // 縦軸
                // The subtotal box starts disabled and is placed on the vertical-axis title line.
                chkSubtotalStatus.setEnabled(false);
                chkSubtotalStatus.setLangMessageID("C01167"); // 小計表示
                chkSubtotalStatus.setMargin(new Insets(0, 0, 0, 0));

                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 0;
                gc.gridwidth = 2;
                // The label and the subtotal box both sit in cell 0,0; only their left insets of
                // 105 and 330 pixels set them apart, so the box appears to the right of the label
                // on the same line.
                gc.insets = new Insets(0, 105, 0, 0);
                pnlVerticalAxis.add(lblVerticalAxis, gc);

                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 0;
                gc.gridwidth = 3;
                gc.insets = new Insets(0, 330, 0, 0);
                pnlVerticalAxis.add(chkSubtotalStatus, gc);

                // Button
                {
                    btnVerticalAxisEntry.setLangMessageID("C01524"); // 追加
                    btnVerticalAxisEntry.setMargin(new Insets(0, 0, 0, 0));
                    TGuiUtil.setComponentSize(btnVerticalAxisEntry, 85, 25);

                    gc = new GridBagConstraints();
                    gc.fill = GridBagConstraints.HORIZONTAL;
                    gc.gridx = 0;
                    gc.gridy = 1;
                    gc.insets = new Insets(0, 0, 0, 0);
                    gc.anchor = GridBagConstraints.NORTHWEST;
                    pnlVerticalAxis.add(btnVerticalAxisEntry, gc);

                    btnVerticalAxisCancel.setLangMessageID("C01530");
                    btnVerticalAxisCancel.setMargin(new Insets(0, 0, 0, 0));
                    TGuiUtil.setComponentSize(btnVerticalAxisCancel, 85, 25);

                    // gc is reused with only its top inset changed to 50, which puts the remove
                    // button in the add button's cell 0,1 but lower down. GridBagLayout keeps its
                    // own copy of the constraints when a component is added, so changing gc
                    // afterwards does not move the add button.
                    gc.insets = new Insets(50, 0, 0, 0);
                    pnlVerticalAxis.add(btnVerticalAxisCancel, gc);
                }

                {
                    // Each section's table sits at column 1 of row 1, 20 pixels to the right of
                    // the buttons.
                    ssVerticalAxis.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                    ssVerticalAxis.addSpreadSheetSelectChange(btnVerticalAxisCancel);
                    TGuiUtil.setComponentSize(ssVerticalAxis, 310, 130);

                    gc = new GridBagConstraints();
                    gc.fill = GridBagConstraints.HORIZONTAL;
                    gc.gridx = 1;
                    gc.gridy = 1;
                    gc.gridwidth = 2;
                    gc.insets = new Insets(0, 20, 0, 0);
                    gc.anchor = GridBagConstraints.NORTHWEST;
                    pnlVerticalAxis.add(ssVerticalAxis, gc);
                }
            }

            // 横軸
            {
                // The horizontal-axis section is built like the vertical one, but with no subtotal
                // box, in row 1 of pnlDetail.
                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 1;
                gc.anchor = GridBagConstraints.NORTHWEST;
                pnlDetail.add(pnlHorizontalAxis, gc);

                pnlHorizontalAxis.setLayout(new GridBagLayout());
                TGuiUtil.setComponentSize(pnlHorizontalAxis, 420, 170);

                lblHorizontalAxis.setLangMessageID("C01002"); // 横軸

                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 0;
                gc.gridwidth = 2;
                gc.insets = new Insets(0, 105, 0, 0);
                pnlHorizontalAxis.add(lblHorizontalAxis, gc);

                // Button
                {
                    btnHorizontalAxisEntry.setLangMessageID("C01524"); // 追加
                    btnHorizontalAxisEntry.setMargin(new Insets(0, 0, 0, 0));
                    TGuiUtil.setComponentSize(btnHorizontalAxisEntry, 85, 25);

                    gc = new GridBagConstraints();
                    gc.fill = GridBagConstraints.HORIZONTAL;
                    gc.gridx = 0;
                    gc.gridy = 1;
                    gc.insets = new Insets(0, 0, 0, 0);
                    gc.anchor = GridBagConstraints.NORTHWEST;
                    pnlHorizontalAxis.add(btnHorizontalAxisEntry, gc);

                    btnHorizontalCancel.setLangMessageID("C01530");
                    btnHorizontalCancel.setMargin(new Insets(0, 0, 0, 0));
                    TGuiUtil.setComponentSize(btnHorizontalCancel, 85, 25);

                    // As in the vertical section, the remove button shares the add button's cell
                    // and sits 50 pixels lower.
                    gc.insets = new Insets(50, 0, 0, 0);
                    pnlHorizontalAxis.add(btnHorizontalCancel, gc);
                }

                {
                    TGuiUtil.setComponentSize(ssHorizontalAxis, 310, 130);
                    ssHorizontalAxis.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                    ssHorizontalAxis.addSpreadSheetSelectChange(btnHorizontalCancel);

                    gc = new GridBagConstraints();
                    gc.fill = GridBagConstraints.HORIZONTAL;
                    gc.gridx = 1;
                    gc.gridy = 1;
                    gc.insets = new Insets(0, 20, 0, 0);
                    gc.anchor = GridBagConstraints.NORTHWEST;
                    pnlHorizontalAxis.add(ssHorizontalAxis, gc);
                }
            }

            // 集計値
            {
                // The values section goes in row 2; unlike the two axis panels, pnlCoefficientInfo
                // gets no fixed size here.
                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 2;
                gc.anchor = GridBagConstraints.NORTHWEST;
                pnlDetail.add(pnlCoefficientInfo, gc);

                pnlCoefficientInfo.setLayout(new GridBagLayout());

                lblCoefficientInfo.setLangMessageID("C01048"); // 集計値

                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.gridx = 0;
                gc.gridy = 0;
                gc.gridwidth = 2;
                gc.insets = new Insets(0, 105, 0, 0);
                pnlCoefficientInfo.add(lblCoefficientInfo, gc);

                // Button
                {
                    btnCoefficientInfoEntry.setLangMessageID("C01524"); // 追加
                    btnCoefficientInfoEntry.setMargin(new Insets(0, 0, 0, 0));
                    TGuiUtil.setComponentSize(btnCoefficientInfoEntry, 85, 25);

                    gc = new GridBagConstraints();
                    gc.fill = GridBagConstraints.HORIZONTAL;
                    gc.gridx = 0;
                    gc.gridy = 1;
                    gc.insets = new Insets(0, 0, 0, 0);
                    gc.anchor = GridBagConstraints.NORTHWEST;
                    pnlCoefficientInfo.add(btnCoefficientInfoEntry, gc);

                    btnCoefficientInfoCancel.setLangMessageID("C01530");
                    TGuiUtil.setComponentSize(btnCoefficientInfoCancel, 85, 25);
                    btnCoefficientInfoCancel.setMargin(new Insets(0, 0, 0, 0));

                    // The remove button stacks 50 pixels below the add button in the same cell, as
                    // in the other two sections.
                    gc.insets = new Insets(50, 0, 0, 0);
                    pnlCoefficientInfo.add(btnCoefficientInfoCancel, gc);
                }

                {
                    ssCoefficientInfo.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                    ssCoefficientInfo.addSpreadSheetSelectChange(btnCoefficientInfoCancel);
                    TGuiUtil.setComponentSize(ssCoefficientInfo, 310, 130);

                    gc = new GridBagConstraints();
                    gc.fill = GridBagConstraints.HORIZONTAL;
                    gc.gridx = 1;
                    gc.gridy = 1;
                    gc.insets = new Insets(0, 20, 0, 0);
                    gc.anchor = GridBagConstraints.NORTHWEST;
                    pnlCoefficientInfo.add(ssCoefficientInfo, gc);
                }
            }
        }

        // pnlDetail1 goes in body row 0 with no fill and no weight, so it keeps its set size,
        // anchored top-left with 5-pixel insets on the sides and bottom.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.insets = new Insets(0, 5, 5, 5);
        gc.anchor = GridBagConstraints.NORTHWEST;
        pnlBody.add(pnlDetail1, gc);

        // 画面下部
        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            // With weight 1 on both axes and BOTH fill, the foot panel takes up whatever space the
            // body has left below row 0.
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1;
            gridBagConstraints.weighty = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            pnlBody.add(pnlFoot, gridBagConstraints);
        }

        // All four tables get column reordering off, sorting off and single-interval selection
        // here; for the three axis tables the selection mode repeats the setting made above.
        ssSearchItem.getTableHeader().setReorderingAllowed(false);
        ssSearchItem.setSortOff();
        ssSearchItem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        ssVerticalAxis.getTableHeader().setReorderingAllowed(false);
        ssVerticalAxis.setSortOff();
        ssVerticalAxis.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        ssHorizontalAxis.getTableHeader().setReorderingAllowed(false);
        ssHorizontalAxis.setSortOff();
        ssHorizontalAxis.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        ssCoefficientInfo.getTableHeader().setReorderingAllowed(false);
        ssCoefficientInfo.setSortOff();
        ssCoefficientInfo.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    }

    /**
     * スプレッドシートの初期化
     */
    protected void initSSVerticalAxis() {
        // Each table gets Code, Name and Index columns. The item table uses widths 95 and 135,
        // while the other three use 105 and 155. The Index column has a literal header and width
        // 0, so it takes no visible width.
        ssSearchItem.addColumn(SC.Code, getWord("C10987"), 95); // 項目コード
        ssSearchItem.addColumn(SC.Name, getWord("C02572"), 135); // 項目名称
        ssSearchItem.addColumn(SC.Index, "Index", 0); // 表示用Index

        ssVerticalAxis.addColumn(SC.Code, getWord("C10987"), 105); // 項目コード
        ssVerticalAxis.addColumn(SC.Name, getWord("C02572"), 155); // 項目名称
        ssVerticalAxis.addColumn(SC.Index, "Index", 0); // 表示用Index

        ssHorizontalAxis.addColumn(SC.Code, getWord("C10987"), 105); // 項目コード
        ssHorizontalAxis.addColumn(SC.Name, getWord("C02572"), 155); // 項目名称
        ssHorizontalAxis.addColumn(SC.Index, "Index", 0); // 表示用Index

        ssCoefficientInfo.addColumn(SC.Code, getWord("C10987"), 105); // 項目コード
        ssCoefficientInfo.addColumn(SC.Name, getWord("C02572"), 155); // 項目名称
        ssCoefficientInfo.addColumn(SC.Index, "Index", 0); // 表示用Index

    }

    /**
     * 各種初期化
     */
    public void initComponents() {
        // コンポーネントの初期化
        pnlFoot = new TPanel();
        pnlButton = new TPanel();
        ctrlSearchCondition = new TLabelField();
        txtSearchCondition = new TTextField();
        pnlDetail = new TPanel();
        btnExcel = new TImageButton(IconType.EXCEL);
        btnReturn = new TButton();
        pnlDetail1 = new TPanel();
        lblSearchItem = new TLabel();
        pnlSearchItem = new TPanel();
        ssSearchItem = new TTable();
        pnlVerticalAxis = new TPanel();
        lblVerticalAxis = new TLabel();
        btnVerticalAxisEntry = new TButton();
        btnVerticalAxisCancel = new TButton();
        chkSubtotalStatus = new TCheckBox();
        ssVerticalAxis = new TTable();
        pnlHorizontalAxis = new TPanel();
        btnHorizontalAxisEntry = new TButton();
        btnHorizontalCancel = new TButton();
        lblHorizontalAxis = new TLabel();
        ssHorizontalAxis = new TTable();
        pnlCoefficientInfo = new TPanel();
        btnCoefficientInfoEntry = new TButton();
        btnCoefficientInfoCancel = new TButton();
        lblCoefficientInfo = new TLabel();
        // All four tables must exist before initSSVerticalAxis runs next, because it adds columns
        // to every one of them.
        ssCoefficientInfo = new TTable();

        // スプレッドシート
        initSSVerticalAxis();
        // タイトル
        this.setTitle(getWord("C01527"));
    }
}
