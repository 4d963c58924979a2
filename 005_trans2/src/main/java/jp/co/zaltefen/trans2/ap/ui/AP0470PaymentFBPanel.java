/*
 * Lays out the FB output screen. The header holds a search button and an execution button, a
 * 550×80 top strip holds a kind combo box with an output path field below it, and a payment
 * control table fills the rest of the body. The controller fills the combo, reads the path and
 * drives the table through the public fields.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.ap.model.ui.TGsFbOutputPathField;
import jp.co.zaltefen.trans2.ap.model.ui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 決済 - 精算一覧画面
 */
public class AP0470PaymentFBPanel extends TMainPanel {

    /** ボタン：検索 */
    public TImageButton btnSearch;

    /** ボタン：出力 */
    public TButton btnExecution;

    /** 種類 */
    public TComboBox cboKind;

    /** 出力パス */
    public TGsFbOutputPathField ctrlPath;

    /** 伝票一覧 */
    public TPaymentControlTable ssPayment;

    /**
     * UI部品初期化
     */
    @Override
    public void initComponents() {
        // ボタン：検索
        btnSearch = new TImageButton(IconType.SEARCH);
        // ボタン：出力
        btnExecution = new TButton();

        cboKind = new TComboBox();

        ctrlPath = new TGsFbOutputPathField();

        ssPayment = new TPaymentControlTable();
    }

    /**
     * UI部品配置
     */
    @Override
    public void allocateComponents() {

        // This is the running left edge of the header buttons. The execution button starts after
        // the search button's width plus a 5-pixel gap.
        int x = 30;
        // ボタン：検索
        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155"); // 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // ボタン：実行
        btnExecution.setSize(25, 110);
        btnExecution.setLangMessageID("C00218"); // 実行
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.setLocation(x, 10);
        pnlHeader.add(btnExecution);

        // トップパネル
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        // The strip has a null layout and a fixed size, so the combo and the path field are placed
        // by absolute coordinates.
        TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(550, 80));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // コンボボックス
        TGuiUtil.setComponentWidth(cboKind, 120);
        cboKind.setLocation(30, 10);

        pnlBodyTop.add(cboKind);

        // 出力パス
        ctrlPath.setLocation(20, cboKind.getY() + cboKind.getHeight() + 10);
        pnlBodyTop.add(ctrlPath);

        // 精算一覧
        TGuiUtil.setComponentSize(ssPayment, new Dimension(400, 600));

        // BOTH fill with full weights lets the table grow in width and height in the second grid
        // row.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ssPayment, gc);
    }

    @Override
    public void setTabIndex() {
        // Numbers start at 1 because of the pre-increment, running table, search, execute, path.
        // The combo gets no number here.
        int i = 0;
        ssPayment.setTabControlNo(++i);
        btnSearch.setTabControlNo(++i);
        btnExecution.setTabControlNo(++i);
        ctrlPath.setTabControlNo(++i);
    }
}
