/*
 * Lays out the bank transfer request screen: search, preview and Excel buttons across the header,
 * and a table of checkable payment rows in the body. The SC enum names the table's columns, and
 * the controller reads cells through those constants. The base panel calls initComponents to build
 * the controls, allocateComponents to place them and setTabIndex to set focus order. The
 * controller reaches the buttons and table directly through the public fields.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 銀行振込依頼書画面
 */
public class AP0210EmployeePaymentBankTransferWrittenRequestPanel extends TMainPanel {

    /** 検索 */
    public TImageButton btnSearch;

    /** プレビュー */
    public TImageButton btnPreview;

    /** Excel */
    public TImageButton btnExcel;

    /** テーブル */
    public TTable tbl;

    /**
     * コンポーネント列挙.
     */
    public static enum SC {

        /** チェック */
        CHK_BOX,

        /** 受付番号 */
        ACCEPT_NO,

        /** 振込日 */
        PAYMENT_DATE,

        /** 支払 */
        ENTITY,

    }

    @Override
    public void initComponents() {
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        tbl = new TTable();
        // Columns are added in SC order; the check-box column uses TCheckBox cells and has an
        // empty header.
        tbl.addColumn(SC.CHK_BOX, "", 30, TCheckBox.class);
        tbl.addColumn(SC.ACCEPT_NO, "C10373", 160);
        tbl.addColumn(SC.PAYMENT_DATE, "C10365", 160, SwingConstants.CENTER);
        // 附帯情報の列
        tbl.addColumn(SC.ENTITY, "", -1, false);
    }

    @Override
    public void allocateComponents() {

        // x is a running left offset: each button is placed at x, then x moves past it by the
        // button's current width plus a 5-pixel gap.
        int x = 30;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // プレビューボタン
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 120);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 120);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // テーブル一覧
        tbl.setMaximumSize(new Dimension(400, 600));
        tbl.setMinimumSize(new Dimension(400, 600));
        tbl.setPreferredSize(new Dimension(400, 600));
        pnlBody.add(tbl);

        // Grid constraints put the table in row 1 with full weight, stretch it vertically and
        // anchor it top-left. The 30-pixel left inset matches the buttons' starting x of 30.
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(tbl, gc);

    }

    @Override
    public void setTabIndex() {
        // Focus order runs from the table to the three buttons, numbered from 1.
        int i = 1;
        tbl.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
