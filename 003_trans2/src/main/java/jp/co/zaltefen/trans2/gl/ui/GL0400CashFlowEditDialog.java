/*
 * Builds a dialog with a read-only date range and edit, Excel and close buttons in its header, and
 * a table filling its body. initComponents creates the widgets, allocateComponents sizes and
 * places them, and setTabIndex orders focus. Each of the later two uses fields created by
 * initComponents.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * GL0400 Dialog
 */
public class GL0400CashFlowEditDialog extends TDialog {

    private static final long serialVersionUID = 8061673952384001897L;

    /** B編集 */
    public TButton btnEdit;

    /** Excel */
    public TImageButton btnExcel;

    /** B閉じる */
    public TButton btnClose;

    /** TSlipDateRange */
    public TSlipDateRange ctrlSlipDateRange;

    /** TTable */
    public TTable tbl;

    /** ダイアログ幅 */
    private final int DIALOG_WIDTH = 820;

    public GL0400CashFlowEditDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {

        // ダイアログタイトル
        setTitle(getWord("C10929")); // 資金繰表（見える化）
        btnEdit = new TButton();
        btnClose = new TButton();
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlSlipDateRange = new TSlipDateRange(2);
        tbl = new TTable();
    }

    /**
     * コンポーネント配置
     */
    @Override
    public void allocateComponents() {

        // The width comes from DIALOG_WIDTH and the height is fixed at 650.
        this.setSize(DIALOG_WIDTH, 650);

        int y = 10;
        int x = 0;

        ctrlSlipDateRange.dateFrom.setLabelText("C00921");
        ctrlSlipDateRange.setLocation(x, y + 5);
        // Both dates are made read-only, so the range here is only displayed, not entered.
        ctrlSlipDateRange.dateFrom.setEditable(false);
        ctrlSlipDateRange.dateTo.setEditable(false);

        // 透明にする
        ctrlSlipDateRange.setOpaque(false);
        ctrlSlipDateRange.dateFrom.setOpaque(false);
        ctrlSlipDateRange.dateTo.setOpaque(false);
        pnlHeader.add(ctrlSlipDateRange);

        // x is 415 plus the edit button's width at this point plus a 5-pixel gap, read before the
        // setSize call below.
        x += 415;
        x += btnEdit.getWidth() + 5;

        btnEdit.setLangMessageID(getShortWord("C10970"));
        btnEdit.setShortcutKey(KeyEvent.VK_F6);
        btnEdit.setSize(25, 140);
        btnEdit.setLocation(x, y);
        pnlHeader.add(btnEdit);

        // Each later button starts 5 pixels to the right of the previous one's width, so resizing
        // one button shifts all that follow it.
        x += btnEdit.getWidth() + 5;
        // Excal
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, y);
        pnlHeader.add(btnExcel);

        x += btnExcel.getWidth() + 5;
        // B閉じる
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, y);
        pnlHeader.add(btnClose);

        // Body部
        gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        pnlBody.add(tbl, gc);
    }

    /**
     * Tabインデックスの設定
     */
    @Override
    public void setTabIndex() {

        int i = 0;

        // The table comes first in tab order, followed by the buttons from left to right.
        tbl.setTabControlNo(++i);
        btnEdit.setTabControlNo(++i);
        btnExcel.setTabControlNo(++i);
        btnClose.setTabControlNo(++i);

    }

}
