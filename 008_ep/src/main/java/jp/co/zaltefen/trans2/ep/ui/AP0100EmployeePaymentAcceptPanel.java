/*
 * Lays out the employee payment accept screen: search and execute buttons in the header, and a
 * payment control table in the body. AP0100EmployeePaymentAcceptPanelCtrl creates this panel and
 * attaches listeners to its public buttons.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeePaymentControlTable;

public class AP0100EmployeePaymentAcceptPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** 実行ボタン */
    public TImageButton btnExcute;

    /** 明細ヘッダ */
    public TEmployeePaymentControlTable ctrlEmployeePayment;

    @Override
    public void initComponents() {
        btnSearch = new TImageButton(IconType.SEARCH);
        btnExcute = new TImageButton(IconType.SETTLE);
        ctrlEmployeePayment = new TEmployeePaymentControlTable();
    }

    @Override
    public void allocateComponents() {
        int x = 30;
        // ボタン設定
        btnSearch.setLangMessageID("C00155");
        btnSearch.setSize(25, 120);
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // 実行（登録）
        x += btnSearch.getWidth() + 5;
        btnExcute.setLangMessageID("C00218");
        btnExcute.setShortcutKey(KeyEvent.VK_F8);
        btnExcute.setSize(25, 120);
        btnExcute.setLocation(x, 10);
        pnlHeader.add(btnExcute);

        // The table is sized 530 by 600 and added without constraints, then added again with the
        // constraints below. AWT takes a component out of its container before re-adding it, so
        // the constrained placement is the one kept.
        TGuiUtil.setComponentSize(ctrlEmployeePayment, new Dimension(530, 600));
        pnlBody.add(ctrlEmployeePayment);

        // Row 1, a top-left anchor, vertical fill and weights of 1 let the table take the spare
        // height, inset 30 pixels from the left.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ctrlEmployeePayment, gc);
    }

    @Override
    public void setTabIndex() {
        // Tab numbers start at 0 here: table, then search, then execute.
        int tabIndex = 0;
        ctrlEmployeePayment.setTabControlNo(tabIndex++);
        btnSearch.setTabControlNo(tabIndex++);
        btnExcute.setTabControlNo(tabIndex++);
    }
}
