/*
 * Builds the layout of the screen that receives data from another system (他システムデータ受入): five header
 * buttons, a book selector, a table of received data and a table of errors. initComponents creates
 * the controls and defines the table columns, each keyed by a constant of one of the two enums.
 * allocateComponents places the buttons from left to right in the header and stacks the book field
 * and both tables in the body grid. setTabIndex numbers the tab order. Every field stays null
 * until initComponents runs, so it must come before the other two methods.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCheckBookField;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 他システムデータ受入画面
 */
public class GL0320AnotherSystemDataReceiptPanel extends TMainPanel {

    /** ヘッダボタン */
    public TImageButton btnCSVTake;
    /**
     * These fields are public and remain null until initComponents assigns them.
     */
    public TImageButton btnCSVMaking;
    public TImageButton btnDelete;
    public TImageButton btnExecution;

    public TImageButton btnExcel;

    public TCheckBookField bookField;

    public TTable ssTakeDataList;

    public TTable ssErrorDataList;

    // エラーデータテーブルのヘッダ
    public static enum SC_ERRDATA {
        /**
         * Each constant is used as a column key in ssErrorDataList; entity is added last, with an
         * empty caption.
         */
        systemType, dataType, slipNo, rowNo, error, entity
    }

    // 取込データテーブルのヘッダ
    public static enum SC_TAKEDATALABEL {
        /**
         * These are the column keys for ssTakeDataList; check is the first column and is added
         * with the TCheckBox class.
         */
        check, systemType, slipType, slipNo, acceptDate, count, entity
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        
        btnCSVTake = new TImageButton();
        btnCSVMaking = new TImageButton();
        // Only the Delete and Excel buttons get an IconType; the other three use the no-argument
        // constructor.
        btnDelete = new TImageButton(IconType.DELETE);
        btnExecution = new TImageButton();
        
        btnExcel = new TImageButton(IconType.EXCEL);

        bookField = new TCheckBookField();
        ssTakeDataList = new TTable();
        // Column widths run 40, 170, 170, 130, 90 and 100, with acceptDate centred and count
        // right-aligned.
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.check, getWord("C00347"), 40, TCheckBox.class);
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.systemType, getWord("C00980"), 170);
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.slipType, getWord("C00917"), 170);
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.slipNo, getWord("C00605"), 130);
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.acceptDate, getWord("C00019"), 90, SwingConstants.CENTER);
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.count, getWord("C03270"), 100, SwingConstants.RIGHT);
        // Both tables end with an entity column added with an empty caption, width -1 and the flag
        // false.
        ssTakeDataList.addColumn(SC_TAKEDATALABEL.entity, "", -1, false);

        ssErrorDataList = new TTable();
        ssErrorDataList.addColumn(SC_ERRDATA.systemType, getWord("C00980"), 140);
        ssErrorDataList.addColumn(SC_ERRDATA.dataType, getWord("C00567"), 80);
        ssErrorDataList.addColumn(SC_ERRDATA.slipNo, getWord("C00605"), 130);
        ssErrorDataList.addColumn(SC_ERRDATA.rowNo, getWord("C01588"), 80, SwingConstants.RIGHT);
        ssErrorDataList.addColumn(SC_ERRDATA.error, getWord("C01589"), 300);
        ssErrorDataList.addColumn(SC_ERRDATA.entity, "", -1, false);
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // x holds the left edge of the next button: it starts at 30, and after each button it
        // grows by that button's getWidth() plus a 5-pixel gap, so the buttons sit in one row at y
        // = 10.
        int x = 30;

        // CSV取込
        btnCSVTake.setLangMessageID("C10541");
        // The shortcuts run F1, F2, F3, F8 and F9 in button order.
        btnCSVTake.setShortcutKey(KeyEvent.VK_F1);
        btnCSVTake.setSize(25, 130);
        btnCSVTake.setMargin(new Insets(0, 0, 0, 0));
        btnCSVTake.setLocation(x, 10);
        pnlHeader.add(btnCSVTake);

        // CSV作成
        x = x + btnCSVTake.getWidth() + 5;

        btnCSVMaking.setLangMessageID("C10545");
        btnCSVMaking.setShortcutKey(KeyEvent.VK_F2);
        btnCSVMaking.setSize(25, 130);
        btnCSVMaking.setMargin(new Insets(0, 0, 0, 0));
        btnCSVMaking.setLocation(x, 10);
        pnlHeader.add(btnCSVMaking);

        // 削除
        x = x + btnCSVMaking.getWidth() + 5;

        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F3);
        btnDelete.setSize(25, 130);
        btnDelete.setMargin(new Insets(0, 0, 0, 0));
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        // 実行
        x = x + btnDelete.getWidth() + 5;

        btnExecution.setLangMessageID("C00218");
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.setSize(25, 130);
        btnExecution.setMargin(new Insets(0, 0, 0, 0));
        btnExecution.setLocation(x, 10);
        pnlHeader.add(btnExecution);

        // エクセル出力
        x = x + btnExecution.getWidth() + 5;

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 帳簿パネル
        this.gc = new GridBagConstraints();
        this.gc.insets = new Insets(10, 30, 10, 0);
        this.gc.anchor = GridBagConstraints.NORTHWEST;

        // Preferred and minimum sizes are both 130×75, so the grid does not stretch or shrink the
        // book field.
        bookField.setPreferredSize(new Dimension(130, 75));
        bookField.setMaximumSize(new Dimension(130, 75));
        bookField.setMinimumSize(new Dimension(130, 75));
        pnlBody.add(bookField, this.gc);

        // 取込データ一覧テーブル
        this.gc = new GridBagConstraints();
        this.gc.insets = new Insets(0, 30, 10, 30);
        this.gc.anchor = GridBagConstraints.NORTHWEST;
        // The two tables sit in rows 1 and 2 with equal weights of 0.5 and fill BOTH, so they
        // share extra space evenly.
        this.gc.gridy = 1;
        this.gc.weightx = 0.5;
        this.gc.weighty = 0.5;
        this.gc.fill = GridBagConstraints.BOTH;

        pnlBody.add(ssTakeDataList, this.gc);

        // エラーデータ一覧テーブル
        this.gc = new GridBagConstraints();
        this.gc.insets = new Insets(0, 30, 10, 30);
        this.gc.anchor = GridBagConstraints.NORTHWEST;
        this.gc.gridy = 2;
        this.gc.weightx = 0.5;
        this.gc.weighty = 0.5;
        this.gc.fill = GridBagConstraints.BOTH;

        pnlBody.add(ssErrorDataList, this.gc);
    }

    /**
     * タブオーダーの設定。
     */
    public void setTabIndex() {
        // Tab numbers 1 to 5 follow the header buttons from left to right, and the book field gets
        // 6; neither table is numbered.
        int i = 1;
        btnCSVTake.setTabControlNo(i++);
        btnCSVMaking.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExecution.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);

        bookField.setTabControlNo(i++);
    }
}
