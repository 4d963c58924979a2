/*
 * Builds an 800x600 screen with a button header, a search-condition box and a spreadsheet table,
 * all laid out with GridBagLayout. Each of the three header buttons, when pressed, switches to the
 * wait cursor, calls the matching handler on the controller held in ctrl, and restores the default
 * cursor once that call returns. The table's thirteen columns follow the order of the SC enum: the
 * label and width arrays are written in that order, and the frozen-column count, the cell styles
 * and the data source width are all derived from SC ordinals or its size. Reordering SC without
 * the arrays would misalign them.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;

/**
 * グループ一括売却画面
 */
public class FA0190PackageSellPanel extends TPanelBusiness {

    /**
     * コントローラクラス(画面制御)
     */
    protected FA0190PackageSellPanelCtrl ctrl;

    /** ヘッダパネル. */
    public TMainHeaderPanel pnlButton;

    /** 検索ボタン. */
    public TImageButton btnSearch;

    /** 売却ボタン. */
    public TButton btnSell;

    /** 修正ボタン. */
    public TImageButton btnEdit;

    /** 検索条件エリア. */
    public TPanel pnlSearchCondition;

    /** 処理区分エリア. */
    public TPanel pnlProcessingKbn;

    /** 処理区分：新規. */
    public TCheckBox chkNew;

    /** 処理区分：修正. */
    public TCheckBox chkModify;

    /** 資産番号検索フィールド. */
    public TFaAssetNoRangeField ctrlFaAssetNoRangeReferField;

    /** スプレッド. */
    public TTable ss;

    /**
     * テーブルのコラム.
     */
    public enum SC {
        /** セレクト名. */
        assetUtitNo,
        /** 資産番号 名称. */
        assetName,
        /** 取得月日. */
        acqDate,
        /** 取得 区分. */
        tradeKbn,
        /** 会計売却日. */
        sellDate,
        /** 会計資産種類 コード. */
        assetKindCode,
        /** 会計資産種類 名称. */
        assetKindName,
        /** 管理部門 コード. */
        knrDepCode,
        /** 管理部門 名称. */
        knrDepNames,
        /** 取得 原価. */
        cost,
        /** 除却金額. */
        removeAmount,
        /** 資産番号. */
        assetNo,
        /** 資産枝番. */
        assetSubNo;
    }

    /**
     * コンストラクタ.
     * 
     * @param ctrl
     */
    public FA0190PackageSellPanel(FA0190PackageSellPanelCtrl ctrl) {
        // The field is stored first; the button listeners read this field when clicked, not while
        // the panel is being built.
        this.ctrl = ctrl;
        initComponents();
        // Called only after initComponents, so every component field is already assigned when the
        // inherited initPanel runs.
        super.initPanel();
    }

    /**
     * 初期化.
     */
    protected void initComponents() {

        // this
        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        // Children go into grid cells: the header keeps the RELATIVE defaults and so takes the
        // first cell, the search area is put at gridy 2 and the table at gridy 3.
        this.setLayout(new GridBagLayout());

        // ボタンヘッダエリア
        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // HORIZONTAL fill stretches the header across the panel's width without adding height.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(pnlButton, gridBagConstraints);

        // 検索ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnSearch.setLangMessageID("C00155"); // 検索
        // Search answers to F2, sell to F4 and edit to F5.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        // All three buttons leave gridx and gridy at RELATIVE, so each is placed to the right of
        // the one added before it: search, then sell, then edit.
        pnlButton.add(btnSearch, gridBagConstraints);
        btnSearch.addActionListener(new ActionListener() {

            // リスナー
            public void actionPerformed(ActionEvent evt) {
                // actionPerformed runs on the Swing event thread, so the wait cursor is visible
                // for exactly as long as btnSearch_Click takes to return; the sell and edit
                // listeners follow the same pattern.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 検索ボタン押下
                ctrl.btnSearch_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 売却ボタン
        btnSell = new TButton();
        btnSell.setLangMessageID("C10842"); // グループ一括売却
        btnSell.setShortcutKey(KeyEvent.VK_F4);
        btnSell.setMaximumSize(new Dimension(110, 25));
        btnSell.setMinimumSize(new Dimension(110, 25));
        btnSell.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnSell, gridBagConstraints);
        btnSell.addActionListener(new ActionListener() {

            // リスナー
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 売却ボタン押下
                ctrl.btnSell_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタン
        btnEdit = new TImageButton(IconType.EDIT);
        btnEdit.setLangMessageID("C01760"); // 修正
        btnEdit.setShortcutKey(KeyEvent.VK_F5);
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnEdit, gridBagConstraints);
        btnEdit.addActionListener(new ActionListener() {

            // リスナー
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 修正ボタン押下
                ctrl.btnEdit_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索条件エリア
        pnlSearchCondition = new TPanel();
        pnlSearchCondition.setLayout(new GridBagLayout());
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
        pnlSearchCondition.setMaximumSize(new Dimension(600, 130));
        pnlSearchCondition.setMinimumSize(new Dimension(600, 130));
        pnlSearchCondition.setPreferredSize(new Dimension(600, 130));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 0;
        // Row 2 places the search area under the header and above the table in row 3.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 0);
        add(pnlSearchCondition, gridBagConstraints);

        // 処理区分エリア
        pnlProcessingKbn = new TPanel();
        pnlProcessingKbn.setBorder(TBorderFactory.createTitledBorder(getWord("C02829"))); // 処理区分
        pnlProcessingKbn.setMaximumSize(new Dimension(160, 45));
        pnlProcessingKbn.setMinimumSize(new Dimension(160, 45));
        pnlProcessingKbn.setPreferredSize(new Dimension(160, 45));
        pnlProcessingKbn.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 50, 5, 0);
        // The processing-kind box sits in row 0 of the search area, indented 50 pixels, and the
        // asset-number range field goes in row 1 beneath it.
        pnlSearchCondition.add(pnlProcessingKbn, gridBagConstraints);

        // 処理区分：新規
        chkNew = new TCheckBox();
        chkNew.setLangMessageID("C00303");// 新規
        chkNew.setEnabled(true);
        // Both processing-kind boxes start out checked and enabled.
        chkNew.setSelected(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlProcessingKbn.add(chkNew, gridBagConstraints);

        // 処理区分：修正
        chkModify = new TCheckBox();
        // Uses the same message ID, C01760, as the edit button.
        chkModify.setLangMessageID("C01760");// 修正
        chkModify.setEnabled(true);
        chkModify.setSelected(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlProcessingKbn.add(chkModify, gridBagConstraints);

        // 資産番号検索フィールド
        ctrlFaAssetNoRangeReferField = new TFaAssetNoRangeField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlSearchCondition.add(ctrlFaAssetNoRangeReferField, gridBagConstraints);

        // TTableの作成
        ss = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Weights of 1.0 in both directions hand the table all space left after the header and
        // search area, and BOTH fill makes it grow into that space.
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(ss, gridBagConstraints);

        // スプレッドの定義
        initSpreadSheet();

        // タブオーダー
        int i = 1;
        // Tab numbers run 1 to 6: the three header buttons, then the two checkboxes, then the
        // range field; the table gets no number here.
        btnSearch.setTabControlNo(i++);
        btnSell.setTabControlNo(i++);
        btnEdit.setTabControlNo(i++);
        chkNew.setTabControlNo(i++);
        chkModify.setTabControlNo(i++);
        ctrlFaAssetNoRangeReferField.setTabControlNo(i++);
    }

    /**
     * スプレッド関連を初期化
     */
    protected void initSpreadSheet() {
        // カラムの設定
        String[] columnLabelMessageIDs = { getWord("C01105"), getWord("C00927"), getWord("C01138"), getWord("C02829"),
                getWord("C04008"), getWord("C00654"), getWord("C01881"), getWord("C10628"), getWord("C10676"),
                getWord("C03976"), getWord("C03978"), "", "" };

        // カラム幅の設定
        int[] columnWidths = { 12, 24, 6, 7, 7, 9, 12, 9, 12, -1, -1, -1, -1 };

        // スプレッド初期化
        ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 固定列
        ss.setFrozenColumns(SC.assetName.ordinal() + 1);

        // ヘッダーの設定
        CellStyleModel labelStyle = ss.getDefaultLabelStyle();
        // The label and width arrays above each hold 13 entries in SC order, and the last two, for
        // assetNo and assetSubNo, have empty labels. The frozen count works out as assetName's
        // ordinal 1 plus 1, which is 2, so assetUtitNo and assetName stay in view during
        // horizontal scrolling.
        labelStyle.setVerticalAlignment(SwingConstants.CENTER);

        // 行ヘッダーの設定
        ss.setCharWidth(-1, 3);

        // セルスタイル
        CellStyleModel stDefault = ss.getDefaultCellStyle();
        // Each alignment gets its own JCCellStyle built from the default style, so the centered
        // and the right-aligned columns do not share one style object.
        CellStyleModel tempStyle = null;

        // 中央
        tempStyle = new JCCellStyle(stDefault);
        tempStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // Centered columns are acqDate, tradeKbn and sellDate, ordinals 2, 3 and 4.
        ss.setCellStyle(-997, SC.acqDate.ordinal(), tempStyle);
        ss.setCellStyle(-997, SC.tradeKbn.ordinal(), tempStyle);
        ss.setCellStyle(-997, SC.sellDate.ordinal(), tempStyle);

        // 右揃え
        tempStyle = new JCCellStyle(stDefault);
        tempStyle.setHorizontalAlignment(SwingConstants.RIGHT);

        // tempStyle now points to a new object, so the three centered columns keep their style
        // while cost and removeAmount, ordinals 9 and 10, are right-aligned.
        ss.setCellStyle(-997, SC.cost.ordinal(), tempStyle);
        ss.setCellStyle(-997, SC.removeAmount.ordinal(), tempStyle);

        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        // データソースの設定
        JCVectorDataSource ds = new JCVectorDataSource();
        // SC.values().length is 13, matching the label and width arrays; with zero rows the table
        // starts empty.
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(0);

        ss.setDataSource(ds);
    }

}
