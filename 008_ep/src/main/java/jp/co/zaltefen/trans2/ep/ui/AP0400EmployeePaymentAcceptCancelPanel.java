/*
 * Lays out the screen that cancels an accepted payment: search and execute buttons in the header
 * and a TEmployeePaymentTable in the body. Its controller uses the public fields to attach
 * listeners, fill rows and read checked entries.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeePaymentTable;

/**
 * 集計取消画面
 */
public class AP0400EmployeePaymentAcceptCancelPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** 実行 */
    public TImageButton btnExcute;

    /** コントロール */
    public TEmployeePaymentTable ctrlEmployee;

    @Override
    public void initComponents() {
        btnSearch = new TImageButton(IconType.SEARCH);
        btnExcute = new TImageButton(IconType.SETTLE);
        ctrlEmployee = new TEmployeePaymentTable();
    }

    @Override
    public void allocateComponents() {
        // x is a running left offset; the execute button sits one button width plus 5 pixels to
        // the right of search.
        int x = 30;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setSize(25, 120);
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // 実行ボタン
        btnExcute.setLangMessageID("C00218");
        btnExcute.setShortcutKey(KeyEvent.VK_F8);
        btnExcute.setSize(25, 120);
        btnExcute.setLocation(x, 10);
        pnlHeader.add(btnExcute);

        // コントロール
        ctrlEmployee.setMaximumSize(new Dimension(400, 600));
        ctrlEmployee.setMinimumSize(new Dimension(400, 600));
        ctrlEmployee.setPreferredSize(new Dimension(400, 600));
        pnlBody.add(ctrlEmployee);

        // These are the same constraints as the bank transfer screen: row 1, vertical fill,
        // top-left anchor and a 30-pixel left inset.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ctrlEmployee, gc);
    }

    @Override
    public void setTabIndex() {
        // Focus numbering starts at 0 here, with the table first and then the buttons.
        int i = 0;
        ctrlEmployee.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnExcute.setTabControlNo(i++);
    }
}
