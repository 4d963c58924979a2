/*
 * Lays out the city/village master list screen at a fixed 800 by 600 pixels. It has a header row
 * of six function buttons, a titled condition box holding a city reference range, and a table that
 * fills the remaining space. Each button handler shows the wait cursor, calls the matching method
 * on MF0060CityVillageMasterPanelCtrl, and then restores the default cursor, so all behavior lives
 * in the controller. The SC enum fixes the table's column order: its ordinals index the columns,
 * and initSpreadSheet sizes an empty zero-row data source from its length.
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

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.ui.TFaCityReferenceRange;

/**
 * 市区町村マスター入力パネルクラス
 */
public class MF0060CityVillageMasterPanel extends TPanelBusiness {

    /** Panelコントローラ */
    protected MF0060CityVillageMasterPanelCtrl ctrl;

    /** 上段ボタン用パネル */
    TMainHeaderPanel pnlButton;

    /** 新規ボタン */
    public TImageButton btnNew;

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** 更新ボタン */
    public TImageButton btnEdit;

    /** コピーボタン */
    public TImageButton btnCopy;

    /** 削除ボタン */
    public TImageButton btnDelete;

    /** 一覧出力ボタン */
    public TImageButton btnExcel;

    /** 市区町村参照範囲 */
    public TFaCityReferenceRange cityRangeField;

    /** スプレッドシート */
    public TTable ssFaCity;

    /**
     * カラムインデックス
     */
    public enum SC {

        /** 市区町村コード */
        cityCode,

        /** 市区町村名称 */
        cityName,

        /** 市区町村略称 */
        cityNamek,

        /** 適用開始 */
        dateFrom,

        /** 適用終了 */
        dateTo;
    }

    /**
     * コンストラクター
     * 
     * @param ctrl Panelコントローラ
     */
    public MF0060CityVillageMasterPanel(MF0060CityVillageMasterPanelCtrl ctrl) {
        // The listeners created in initComponents read this field on every click, so it is set
        // first. initPanel runs only after the full layout and tab order exist.
        this.ctrl = ctrl;

        initComponents();
        super.initPanel();
    }

    /**
     * コンポーネントの配置
     */
    protected void initComponents() {
        // 自分
        setLayout(new GridBagLayout());
        // Maximum, minimum and preferred size are all 800 by 600, so the layout has one fixed size
        // to give this panel.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // 上段ボタン用エリア
        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Fill HORIZONTAL stretches the button bar across row 0 instead of centering it at its
        // preferred width.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(pnlButton, gridBagConstraints);

        // 新規ボタン
        btnNew = new TImageButton(IconType.NEW);
        btnNew.setLangMessageID("C00303");
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        // The shortcuts run from F1 to F5 across the first five buttons, and F8 is assigned to
        // list output.
        btnNew.setShortcutKey(KeyEvent.VK_F1);

        gridBagConstraints = new GridBagConstraints();
        // Only this first button gets a left inset of 10. Later buttons use 0 and rely on the
        // previous button's right inset of 10, which keeps a 10-pixel gap between buttons.
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        // The buttons are given no grid position, so RELATIVE placement lines them up left to
        // right in the order they are added.
        pnlButton.add(btnNew, gridBagConstraints);

        btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The controller call is synchronous on the event thread, so the wait cursor spans
                // all of its work. Every button below repeats this same pattern.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.btnNew_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setShortcutKey(KeyEvent.VK_F2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.btnSearch_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 更新ボタン
        btnEdit = new TImageButton(IconType.EDIT);
        btnEdit.setLangMessageID("C00481");
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        btnEdit.setShortcutKey(KeyEvent.VK_F3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnEdit, gridBagConstraints);

        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.btnEdit_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // コピー
        btnCopy = new TImageButton(IconType.COPY);
        btnCopy.setLangMessageID("C00459");
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        btnCopy.setShortcutKey(KeyEvent.VK_F4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnCopy, gridBagConstraints);

        btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.btnCopy_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 削除ボタン
        btnDelete = new TImageButton(IconType.DELETE);
        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setShortcutKey(KeyEvent.VK_F5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnDelete, gridBagConstraints);

        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.btnDelete_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 一覧出力ボタン
        btnExcel = new TImageButton(IconType.EXCEL);
        btnExcel.setLangMessageID("C01545");
        // This button is 130 pixels wide instead of the 110 used by the other buttons, and its
        // margin is zero, so its content gets the whole width.
        btnExcel.setMaximumSize(new Dimension(130, 25));
        btnExcel.setMinimumSize(new Dimension(130, 25));
        btnExcel.setPreferredSize(new Dimension(130, 25));
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setShortcutKey(KeyEvent.VK_F8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnExcel, gridBagConstraints);

        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // The list output button forwards to btnListOutput_Click, not to a method named
                // after btnExcel.
                ctrl.btnListOutput_Click();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 抽出条件エリア
        // TPanel()
        TPanel pnlCondition = new TPanel();
        pnlCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C00433")));
        // With a null layout, no layout manager sizes or places the children: each child keeps
        // only the location and size it sets itself. The box's own 350 by 80 size is set through
        // TGuiUtil.
        pnlCondition.setLayout(null); // フリーレイアウトに変更
        TGuiUtil.setComponentSize(pnlCondition, new Dimension(350, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Grid row 2 is used although row 1 holds nothing. An empty grid-bag row takes no space,
        // so the box sits directly under the button bar.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 30, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlCondition, gridBagConstraints);

        // 市区町村参照範囲
        cityRangeField = new TFaCityReferenceRange();
        // This is an absolute position inside the condition box, because the box has no layout
        // manager.
        cityRangeField.setLocation(15, 25);
        pnlCondition.add(cityRangeField);

        // スプレッドシート
        ssFaCity = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        // Weights of 1.0 with fill BOTH give the table all remaining width and height inside the
        // fixed panel.
        gridBagConstraints.weighty = 1.0;

        add(ssFaCity, gridBagConstraints);

        // This runs after the table is added and after btnEdit exists, which matters because the
        // setup passes btnEdit to the table. Tab numbers are assigned afterwards.
        initSpreadSheet();

        // インデックス設定
        // 市区町村参照範囲
        cityRangeField.setTabControlNo(1);
        // 新規ボタン
        btnNew.setTabControlNo(2);
        // 検索ボタン
        btnSearch.setTabControlNo(3);
        // 更新ボタン
        btnEdit.setTabControlNo(4);
        // コピーボタン
        btnCopy.setTabControlNo(5);
        // 削除ボタン
        btnDelete.setTabControlNo(6);
        // 一覧出力ボタン
        btnExcel.setTabControlNo(7);
    }

    /**
     * スプレットシートの設定
     */
    protected void initSpreadSheet() {
        // Labels must follow the SC enum order, because the header styling below finds columns by
        // SC ordinal. Adding a column means changing the enum, this array and the width array
        // together.
        String[] columnLabelMessageIDs = new String[] { getWord("C03926"), // 市区町村コード
                getWord("C03929"), // 市区町村名称
                getWord("C03930"), // 市区町村略称
                getWord("C00055"), // 適用開始日付
                getWord("C00261")// 適用終了日付
        };

        // There is one width per column, five in all, matching the five labels and the five SC
        // values.
        int[] columnWidths = new int[] { 10, 24, 12, 8, 8 };

        ssFaCity.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        ssFaCity.setHorizSBPosition(1);
        ssFaCity.setVertSBPosition(1);
        // btnEdit is handed to the table through addSpreadSheetSelectChange, which is why the
        // buttons must be built before this method runs.
        ssFaCity.addSpreadSheetSelectChange(btnEdit);
        CellStyleModel csm = ssFaCity.getDefaultCellStyle();

        // 適用開始・終了列のヘッダーを中央寄せ
        JCCellStyle csCenter = new JCCellStyle(csm);
        csCenter.setHorizontalAlignment(SwingConstants.CENTER);
        csCenter.setVerticalAlignment(SwingConstants.BOTTOM);
        // SC.dateFrom.ordinal() is 3 and SC.dateTo.ordinal() is 4, the fourth and fifth columns,
        // which match the two date labels above. Reordering the enum would move this styling to
        // other columns.
        ssFaCity.setCellStyle(-997, SC.dateFrom.ordinal(), csCenter);
        ssFaCity.setCellStyle(-997, SC.dateTo.ordinal(), csCenter);

        // 空のデータソースをセット
        JCVectorDataSource ds = new JCVectorDataSource();
        // SC.values().length gives 5, so the empty source has the same column count as the labels
        // and widths.
        ds.setNumColumns(SC.values().length);
        // Zero rows leave the table blank until data is put into it.
        ds.setNumRows(0);

        ssFaCity.setDataSource(ds);
    }
}
