/*
 * Builds a fixed-size panel where the user picks a department and enters an allocation rate, then
 * adds that pair as a row to a three-column table or deletes the selected row. The panel only
 * creates and lays out the widgets. Button handling and all reads and writes of the table go to a
 * controller, which reaches back into this panel's public fields. Each table row holds a
 * department code, a name and a rate as strings, with each column's index taken from the SC enum's
 * ordinal. Callers load rows with setTradeSubDtlList, read them back with getTradeSubDtlList and
 * check the total with isAllocated100.
 */
package jp.co.zaltefen.trans2.fa.model.department;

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
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;

/**
 * 償却部門バーティカル共通
 */
public class TFaDeprDepartmentUnit extends TPanel {

    /** CTRL */
    protected TFaDeprDepartmentUnitCtrl ctrl = createController();

    /** 部門 */
    public TDepartmentReference depField;

    /** 配賦率 */
    public TLabelNumericField numPercent;

    /** パーセント */
    protected TLabel lblPercent;

    /** 実行ボタン */
    public TButton btnExecute;

    /** 削除ボタン */
    public TButton btnDelete;

    /** スプレッド */
    public TTable ss;

    /**
     * スプレッドカラム名
     */
    public static enum SC {

        /** 部門コード */
        depCode,

        /** 部門名 */
        depNames,

        /** 配賦率 */
        deprRate

    }

    /**
     * コンストラクタ
     */
    public TFaDeprDepartmentUnit() {
        // The ctrl field initializer has already run by this point, so the controller exists
        // before any widget is created and must not touch widgets in its constructor.
        initComponents();
    }

    /**
     * @return ctrl
     */
    protected TFaDeprDepartmentUnitCtrl createController() {
        // Subclasses can override this to supply another controller; it is called from a field
        // initializer, so an override runs before the subclass's own fields are initialized and
        // while depField, ss and the buttons are still null.
        return new TFaDeprDepartmentUnitCtrl(this);
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {
        // ウィンドウ設定
        this.setMinimumSize(new Dimension(845, 120));
        // Minimum, maximum and preferred sizes are all equal, so GridBagLayout in a parent cannot
        // stretch or shrink the panel.
        this.setMaximumSize(new Dimension(845, 120));
        this.setPreferredSize(new Dimension(845, 120));
        this.setLayout(new GridBagLayout());
        this.setLangMessageID("C04020");

        // 部門
        depField = new TDepartmentReference();
        depField.btn.setLangMessageID("C04020");
        depField.getSearchCondition().setSumDepartment(false);
        // The department selector takes the top-left cell (column 0, row 0); the left column
        // stacks input widgets while column 1 holds the table.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.add(depField, gridBagConstraints);

        // 配賦率
        numPercent = new TLabelNumericField();
        numPercent.setFieldSize(50);
        numPercent.setLabelSize(75);
        numPercent.setMaxLength(4);
        // One decimal place here matches the one-digit formatting applied when rows are loaded
        // from beans, so typed and loaded rates look alike.
        numPercent.setNumericFormat("##0.0");
        numPercent.setLangMessageID("C04019");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.add(numPercent, gridBagConstraints);

        lblPercent = new TLabel();
        lblPercent.setLangMessageID("C01335");
        lblPercent.setMaximumSize(new Dimension(12, 20));
        lblPercent.setMinimumSize(new Dimension(12, 20));
        lblPercent.setPreferredSize(new Dimension(12, 20));
        // The same constraints object is reused (column 0, row 1), so the percent sign shares the
        // rate field's cell and is pushed right only by its 140-pixel left inset.
        gridBagConstraints.insets = new Insets(5, 140, 0, 0);
        this.add(lblPercent, gridBagConstraints);

        // 実行
        btnExecute = new TButton();
        btnExecute.setLangMessageID("C01746");
        btnExecute.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
        btnExecute.setMargin(new Insets(0, 0, 0, 0));
        btnExecute.setMaximumSize(new Dimension(105, 20));
        btnExecute.setMinimumSize(new Dimension(105, 20));
        btnExecute.setPreferredSize(new Dimension(105, 20));
        btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The wait cursor wraps a synchronous controller call on the event thread, so it
                // shows only while validation and the table rebuild run.
                TFaDeprDepartmentUnit.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                TFaDeprDepartmentUnit.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });
        // The execute button also sits in cell (0,1), placed past the rate field and percent sign
        // by a 200-pixel inset.
        gridBagConstraints.insets = new Insets(5, 200, 0, 0);
        this.add(btnExecute, gridBagConstraints);

        // 削除
        btnDelete = new TButton();
        btnDelete.setLangMessageID("C01071");
        // Starts disabled because the table starts with zero rows; the controller's setData
        // re-enables it whenever at least one row exists.
        btnDelete.setEnabled(false);
        btnDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnDelete.setMargin(new Insets(0, 0, 0, 0));
        btnDelete.setMaximumSize(new Dimension(105, 20));
        btnDelete.setMinimumSize(new Dimension(105, 20));
        btnDelete.setPreferredSize(new Dimension(105, 20));
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                TFaDeprDepartmentUnit.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnDelete_Click();
                TFaDeprDepartmentUnit.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });
        // Only gridy changes, so the delete button keeps the 200-pixel inset and lines up directly
        // under the execute button.
        gridBagConstraints.gridy = 2;
        this.add(btnDelete, gridBagConstraints);

        // スプレッド
        ss = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spanning all three rows of column 1 with both weights at 1.0 lets the table take all the
        // space the fixed-size input column leaves.
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.weightx = 1.0;
        this.add(ss, gridBagConstraints);
        initSpreadSheet();
    }

    /**
     * スプレッドシート初期化
     */
    protected void initSpreadSheet() {

        // 列数、列幅
        String[] columnLabelMessageIDs = { "C04020", "C02540", "C04019" };
        // Labels and widths are given in SC order (code, name, rate); reordering either array
        // without the enum would mislabel the columns the controller reads by ordinal.
        int[] columnWidths = { 8, 20, 5 };
        ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 行ラベル列の幅
        ss.setCharWidth(-1, 2);
        CellStyleModel labelStyle = ss.getDefaultLabelStyle();
        labelStyle.setVerticalAlignment(SwingConstants.CENTER);

        // CellStyle
        CellStyleModel stDefault = ss.getDefaultCellStyle();
        // Copies the default style so only the horizontal alignment differs; the copy is applied
        // to the rate column to right-align numbers.
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        ss.setCellStyle(-997, SC.deprRate.ordinal(), stRight);
        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        // データモデル初期化
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from SC, so adding an enum constant widens the table; it starts
        // with no rows.
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(0);
        ss.setDataSource(ds);
    }

    /**
     * Applies one tab number to the four input widgets; the table is not included.
     */
    public void setTabControlNo(int no) {
        depField.setTabControlNo(no);
        numPercent.setTabControlNo(no);
        btnExecute.setTabControlNo(no);
        btnDelete.setTabControlNo(no);
    }

    /**
     * 入力されているリストを取得
     * 
     * @return リスト
     */
    public List<FaTradeSubDtl> getTradeSubDtlList() {
        // Reads the table's current rows, so the result reflects every add and delete made so far.
        return ctrl.getTradeSubDtlList();
    }

    /**
     * リストの反映
     * 
     * @param tradeList
     */
    public void setTradeSubDtlList(List<FaTradeSubDtl> tradeList) {
        // Replaces all rows; a null list empties the table and disables the delete button.
        ctrl.setTradeSubDtlList(tradeList);
    }

    /**
     * 配賦率100%確認
     * 
     * @return true:100%
     */
    public boolean isAllocated100() {
        // Sums the rate column only; it is not checked when a single row is added.
        return ctrl.isAllocated100();
    }

}
